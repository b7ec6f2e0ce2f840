<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>用户管理</h2>
<p><a href="console/user-add.jsp">添加用户</a></p>
<table id="grid" class="display">
	<thead><tr><th>用户名</th><th>手机号</th><th>头像</th><th>操作</th></tr></thead>
</table>
<script>
grid('console/user-data.do', ['username', 'phone', {data: 'avatar', render: function (d) {
	return $('<img height="32" alt="">').attr('src', d).prop('outerHTML');
}}], 'username',
	{'console/user-detail.jsp': '详情', 'console/user-edit.jsp': '编辑', 'console/user-delete.jsp': '删除'});
</script>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
