<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>编辑角色</h2>
<form action="root/role-update.do" method="post">
	<input type="hidden" name="name" value="<c:out value='${role.name}'/>">
	<label>角色名 <c:out value="${role.name}"/></label>
	<label>描述 <input name="describes" value="<c:out value='${role.describes}'/>"></label>
	<fieldset><legend>权限</legend>
	<c:forEach items="${permissions}" var="p">
		<label><input type="checkbox" name="permissions" value="<c:out value='${p.name}'/>" ${p.checked ? 'checked' : ''}>
			<c:out value="${p.group_name}"/> / <c:out value="${p.name}"/>（<c:out value="${p.uri}"/>）</label>
	</c:forEach>
	</fieldset>
	<button type="submit">保存</button> <a href="root/role-list.jsp">返回</a>
</form>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
