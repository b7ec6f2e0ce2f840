<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>菜单管理</h2>
<p><a href="root/menu-add.jsp">添加菜单</a></p>
<table id="grid" class="display">
	<thead><tr><th>名称</th><th>位置</th><th>上级菜单</th><th>URI</th><th>图标</th><th>操作</th></tr></thead>
</table>
<script>
grid('root/menu-data.do', ['name', 'position', 'pname', 'uri', 'icon'], 'name',
	{'root/menu-detail.jsp': '详情', 'root/menu-edit.jsp': '编辑', 'root/menu-delete.jsp': '删除'});
</script>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
