<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>安装</h2>
<p>需要 JDK 17、Maven 和 MariaDB。以数据库 root 运行 mariadb -u root &lt; sql/valsalix.sql 创建数据库、应用用户、表和初始数据，然后运行 mvn -B verify 构建并测试。初始管理员为 admin。</p>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
