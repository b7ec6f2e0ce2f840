<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>权限管理</h2>
<p><a href="root/permission-add.jsp">添加权限</a></p>
<table id="grid" class="display">
	<thead><tr><th>名称</th><th>权限</th><th>URI</th><th>分组</th><th>操作</th></tr></thead>
</table>
<script>
grid('root/permission-data.do', ['name', 'permission', 'uri', 'group_name'], 'name',
	{'root/permission-detail.jsp': '详情', 'root/permission-edit.jsp': '编辑', 'root/permission-delete.jsp': '删除'});
</script>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
