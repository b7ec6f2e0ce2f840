<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>个人资料</h2>
<p>用户名：<c:out value="${user.username}"/></p>
<p>手机号：<c:out value="${user.phone}"/></p>
<p>头像：<img src="<c:out value='${user.avatar}'/>" height="64" alt=""></p>
<form action="console/profile-update.do" method="post" enctype="multipart/form-data">
	<label>新密码 <input type="password" name="password">（留空则不修改）</label>
	<label>手机号 <input name="phone" value="<c:out value='${user.phone}'/>"></label>
	<label>头像 <input type="file" name="avatar" accept="image/*"></label>
	<button type="submit">保存</button>
</form>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
