<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="v" uri="/WEB-INF/valsalix.tld" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<base href="${pageContext.request.contextPath}/">
<title><v:consoleTitle/></title>
</head>
<body>
<h1><v:systemName/></h1>
<c:if test="${not empty msg}"><p style="color: #c00"><c:out value="${msg}"/></p></c:if>
<form action="login.do" method="post">
	<p><label>用户名 <input name="username" required></label></p>
	<p><label>密码 <input type="password" name="password" required></label></p>
	<p><label><input type="checkbox" name="rememberMe" value="rememberMe"> 记住我</label></p>
	<p><button type="submit">登录</button></p>
</form>
</body>
</html>
