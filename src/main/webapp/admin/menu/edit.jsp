<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>编辑菜单</h2>
<form action="root/menu-update.do" method="post">
	<input type="hidden" name="name" value="<c:out value='${menu.name}'/>">
	<label>名称 <c:out value="${menu.name}"/></label>
	<label>位置 <input type="number" name="position" value="<c:out value='${menu.position}'/>" required></label>
	<label>上级菜单 <input name="pname" value="<c:out value='${menu.pname}'/>"></label>
	<label>URI <input name="uri" value="<c:out value='${menu.uri}'/>"></label>
	<label>图标 <input name="icon" value="<c:out value='${menu.icon}'/>"></label>
	<button type="submit">保存</button> <a href="root/menu-list.jsp">返回</a>
</form>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
