<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>没有权限</h2>
<p>当前用户没有访问该页面的权限。</p>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
