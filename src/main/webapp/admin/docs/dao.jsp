<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>数据访问</h2>
<p>DAO 继承 BusinessDao：multiTable 是列表查询用的表或子查询，singleTable 是单行修改用的表。BusinessDao.findAll 响应 DataTables 的搜索、排序和分页，update 按主键列更新一行。SQL 通过 JdbcUtils 执行，参数一律绑定，连接信息读取自 config.properties。</p>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
