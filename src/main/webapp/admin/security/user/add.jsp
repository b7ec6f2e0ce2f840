<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>添加用户</h2>
<form action="console/user-save.do" method="post" enctype="multipart/form-data">
	<label>用户名 <input name="username" required></label>
	<label>密码 <input type="password" name="password" required></label>
	<label>手机号 <input name="phone"></label>
	<label>头像 <input type="file" name="avatar" accept="image/*">（不选择时使用默认头像）</label>
	<button type="submit">保存</button> <a href="console/user-list.jsp">返回</a>
</form>
<script>uniqueName('console/user-exists.do', 'username');</script>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
