<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>用户详情</h2>
<p>用户名：<c:out value="${user.username}"/></p>
<p>手机号：<c:out value="${user.phone}"/></p>
<p>头像：<img src="<c:out value='${user.avatar}'/>" height="64" alt=""></p>
<p>状态：${user.locked ? '已锁定' : '正常'}</p>
<p>角色：</p>
<ul>
<c:forEach items="${roles}" var="role">
	<li>${role.checked ? '&#9745;' : '&#9744;'} <c:out value="${role.name}"/>（<c:out value="${role.describes}"/>）</li>
</c:forEach>
</ul>
<p><a href="console/user-edit.jsp?username=<c:out value='${user.username}'/>">编辑</a> <a href="console/user-list.jsp">返回</a></p>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
