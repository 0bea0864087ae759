<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>管理平台登录</title></head>
<body>
<h2>管理平台登录</h2>
<form method="post" action="manage.htm">
    <input type="hidden" name="input" value="system_login">
    <p>用户名 <input name="userName"></p>
    <p>密码 <input type="password" name="passWord"></p>
    <p>验证码 <input name="captcha"> <img src="manage.htm?input=system_captcha" alt="captcha"></p>
    <p><button type="submit">登录</button></p>
</form>
</body>
</html>
