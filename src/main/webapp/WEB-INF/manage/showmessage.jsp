<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>提示信息</title></head>
<body>
<p>${requestScope.globalMessage}</p>
<% if (request.getAttribute("chooseForwardURL") != null) { %>
<p><a href="${requestScope.chooseForwardURL}">${requestScope.chooseForwardMessage}</a></p>
<% } %>
<p><a href="manage.htm?input=system_login">登录</a> | <a href="manage.htm?input=system_index">首页</a></p>
</body>
</html>
