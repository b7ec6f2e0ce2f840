<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>编辑用户</h2>
<form action="console/user-update.do" method="post" enctype="multipart/form-data">
	<input type="hidden" name="username" value="<c:out value='${user.username}'/>">
	<label>用户名 <c:out value="${user.username}"/></label>
	<label>密码 <input type="password" name="password">（留空则不修改）</label>
	<label>手机号 <input name="phone" value="<c:out value='${user.phone}'/>"></label>
	<label>头像 <img src="<c:out value='${user.avatar}'/>" height="32" alt=""> <input type="file" name="avatar" accept="image/*"></label>
	<label>状态
		<select name="locked">
			<option value="false">正常</option>
			<option value="true" ${user.locked ? 'selected' : ''}>锁定</option>
		</select>
	</label>
	<fieldset><legend>角色</legend>
	<c:forEach items="${roles}" var="role">
		<label><input type="checkbox" name="roles" value="<c:out value='${role.name}'/>" ${role.checked ? 'checked' : ''}>
			<c:out value="${role.name}"/>（<c:out value="${role.describes}"/>）</label>
	</c:forEach>
	</fieldset>
	<button type="submit">保存</button> <a href="console/user-list.jsp">返回</a>
</form>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
