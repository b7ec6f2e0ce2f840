<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>视图</h2>
<p>页面是 JSP + JSTL，数据库中的值都用 c:out 转义输出。valsalix.tld 中的标签输出系统名称、标题、标志、网站图标、头像、菜单和版权。列表页是 DataTables 表格，数据来自对应的 *-data.do，添加表单提交前通过 *-exists.do 检查名称是否已存在。</p>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
