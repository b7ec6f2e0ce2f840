<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>安全</h2>
<p>Apache Shiro 的过滤器保护全部地址，配置在 WEB-INF/shiro.ini。MyCustomRealm 按 UserDao.save 的方式校验密码，拒绝锁定的用户，连续 5 次密码错误后 10 分钟内拒绝登录。/root/ 下的地址需要 ROOT 角色，其他地址需要登录；菜单按用户角色拥有的权限 URI 显示。</p>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
