<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>添加菜单</h2>
<form action="root/menu-save.do" method="post">
	<label>名称 <input name="name" required></label>
	<label>位置 <input type="number" name="position" value="0" required></label>
	<label>上级菜单 <input name="pname">（留空为一级菜单）</label>
	<label>URI <input name="uri">（不以 / 开头，如 console/home.jsp）</label>
	<label>图标 <input name="icon"></label>
	<button type="submit">保存</button> <a href="root/menu-list.jsp">返回</a>
</form>
<script>uniqueName('root/menu-exists.do', 'name');</script>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
