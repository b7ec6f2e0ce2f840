<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>添加角色</h2>
<form action="root/role-save.do" method="post">
	<label>角色名 <input name="name" required></label>
	<label>描述 <input name="describes"></label>
	<fieldset><legend>权限</legend>
	<c:forEach items="${permissions}" var="p">
		<label><input type="checkbox" name="permissions" value="<c:out value='${p.name}'/>">
			<c:out value="${p.group_name}"/> / <c:out value="${p.name}"/>（<c:out value="${p.uri}"/>）</label>
	</c:forEach>
	</fieldset>
	<button type="submit">保存</button> <a href="root/role-list.jsp">返回</a>
</form>
<script>uniqueName('root/role-exists.do', 'name');</script>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
