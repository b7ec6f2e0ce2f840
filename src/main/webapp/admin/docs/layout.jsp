<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>布局</h2>
<p>每个控制台页面包含 WEB-INF/jspf/header.jspf 和 footer.jspf：页头设置 base 地址、网站图标、标题、标志、系统名称和当前用户头像，左侧是 menu 标签生成的菜单，页脚显示版权信息，页面的 msg 显示在内容上方。</p>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
