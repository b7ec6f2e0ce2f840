<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>编辑权限</h2>
<form action="root/permission-update.do" method="post">
	<input type="hidden" name="name" value="<c:out value='${permission.name}'/>">
	<label>名称 <c:out value="${permission.name}"/></label>
	<label>权限 <input name="permission" value="<c:out value='${permission.permission}'/>"></label>
	<label>URI <input name="uri" value="<c:out value='${permission.uri}'/>"></label>
	<label>分组 <input name="group_name" value="<c:out value='${permission.group_name}'/>"></label>
	<button type="submit">保存</button> <a href="root/permission-list.jsp">返回</a>
</form>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
