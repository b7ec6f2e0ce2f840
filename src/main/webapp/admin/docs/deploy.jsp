<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>部署</h2>
<p>用 mvn jetty:run 启动，访问 http://localhost:8080/login-page.jsp。mvn -B verify 会打包 war，并在 18080 端口启动 Jetty 运行集成测试。上传的文件保存在 upload.dir 指定的目录中。</p>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
