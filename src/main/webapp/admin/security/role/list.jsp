<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>角色管理</h2>
<p><a href="root/role-add.jsp">添加角色</a></p>
<table id="grid" class="display">
	<thead><tr><th>角色名</th><th>描述</th><th>操作</th></tr></thead>
</table>
<script>
grid('root/role-data.do', ['name', 'describes'], 'name', {'root/role-edit.jsp': '编辑', 'root/role-delete.jsp': '删除'});
</script>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
