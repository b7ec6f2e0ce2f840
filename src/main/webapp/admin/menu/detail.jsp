<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>菜单详情</h2>
<p>名称：<c:out value="${menu.name}"/></p>
<p>位置：<c:out value="${menu.position}"/></p>
<p>上级菜单：<c:out value="${menu.pname}"/></p>
<p>URI：<c:out value="${menu.uri}"/></p>
<p>图标：<c:out value="${menu.icon}"/></p>
<p><a href="root/menu-edit.jsp?name=<c:out value='${menu.name}'/>">编辑</a> <a href="root/menu-list.jsp">返回</a></p>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
