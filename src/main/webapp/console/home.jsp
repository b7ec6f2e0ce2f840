<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>首页</h2>
<p>欢迎使用 <v:systemName/>。请从左侧菜单选择要管理的内容。</p>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
