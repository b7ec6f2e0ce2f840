<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>添加权限</h2>
<form action="root/permission-save.do" method="post">
	<label>名称 <input name="name" required></label>
	<label>权限 <input name="permission"></label>
	<label>URI <input name="uri">（以 / 开头，如 /console/home.jsp）</label>
	<label>分组 <input name="group_name"></label>
	<button type="submit">保存</button> <a href="root/permission-list.jsp">返回</a>
</form>
<script>uniqueName('root/permission-exists.do', 'name');</script>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
