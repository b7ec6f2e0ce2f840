<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>插件</h2>
<p>页面使用 webjars 提供的 jQuery 和 DataTables，地址在 /webjars/ 下，不需要登录即可访问。</p>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
