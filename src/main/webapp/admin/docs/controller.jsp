<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>控制器</h2>
<p>每个功能是一个 Servlet，用 @WebServlet 映射到 .jsp 或 .do 地址：以 .jsp 结尾的地址读取数据后转发到 /admin 下的页面，以 .do 结尾的地址处理表单提交或以 JSON 返回数据。保存、更新和删除之后转发到列表页，并通过请求属性 msg 显示结果。</p>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
