<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>管理平台</title></head>
<body>
<h2>管理平台</h2>
<p>欢迎, ${sessionScope.manage_base_user.userName}</p>
<p><a href="manage.htm?input=system_logout">退出</a></p>
</body>
</html>
