<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>功能</h2>
<p>控制台提供：登录与记住我，用户、角色、权限和菜单的增删改查，个人资料与头像修改，按权限显示的侧边菜单，以及这些开发文档。</p>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
