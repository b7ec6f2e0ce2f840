<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>权限详情</h2>
<p>名称：<c:out value="${permission.name}"/></p>
<p>权限：<c:out value="${permission.permission}"/></p>
<p>URI：<c:out value="${permission.uri}"/></p>
<p>分组：<c:out value="${permission.group_name}"/></p>
<p><a href="root/permission-edit.jsp?name=<c:out value='${permission.name}'/>">编辑</a> <a href="root/permission-list.jsp">返回</a></p>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
