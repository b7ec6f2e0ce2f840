/*
 * Integration tests of login through the running web app: the admin's home page, the message for
 * each kind of failed login, MyCustomRealm's five-failure block and its rehash on login, and the
 * access rules for root pages.
 */
package cn.valsalix;

import static cn.valsalix.WebClient.*;
import static org.junit.Assert.*;

import cn.valsalix.tools.JdbcUtils;

import org.junit.Test;

public class LoginIT {
	private static final String[] SEEDED_MENUS = { "首页", "个人资料", "用户管理", "角色管理", "权限管理", "菜单管理", "开发文档",
			"功能", "安装", "部署", "控制器", "数据访问", "视图", "布局", "安全", "文件", "插件" };

	@Test
	public void adminReachesHomeWithOptionsAvatarAndEveryMenu() throws Exception {
		WebClient admin = login("admin", "admin123");
		String home = admin.get("console/home.jsp");
		assertTrue(home.contains("<title>Valsalix 管理控制台"));
		assertTrue(home.contains("Copyright © 2026 Valsalix"));
		assertTrue(home.contains("<img src=\"" + DEFAULT_AVATAR));
		for (String menu : SEEDED_MENUS) {
			assertTrue(menu, nav(home).contains(menu));
		}
		admin.get(DEFAULT_AVATAR);
		assertEquals(200, admin.status);
		assertEquals("image/png", admin.contentType);
		// DisplayFile compares the parameter with the file's bare name, pom.xml here, so this path
		// is refused with 404.
		admin.get("display-file.jsp?file=../pom.xml");
		assertEquals(404, admin.status);
	}

	@Test
	public void eachLoginErrorShowsItsMessage() throws Exception {
		// A login with an unknown user leaves the client on the login form.
		assertTrue(login(unique("nobody"), "x").get("login-page.jsp").contains("name=\"password\""));
		assertTrue(new WebClient().post("login.do", "username", unique("nobody"), "password", "x").contains("用户名不存在！"));
		assertTrue(new WebClient().post("login.do", "username", "admin", "password", "wrong").contains("密码不匹配，请重新输入！"));

		String locked = createUser("secret", null);
		admin().multipart("console/user-update.do", "", new byte[0], "username", locked, "locked", "true");
		assertTrue(new WebClient().post("login.do", "username", locked, "password", "secret").contains("账户被锁定！"));
	}

	@Test
	public void sixthTryAfterFiveWrongPasswordsIsRefused() throws Exception {
		String username = createUser("secret", null);
		// Each try uses a fresh client, so the block follows the username, not the session; the
		// sixth try is refused even with the right password.
		for (int i = 0; i < 5; i++) {
			assertTrue(new WebClient().post("login.do", "username", username, "password", "wrong").contains("密码不匹配"));
		}
		assertTrue(new WebClient().post("login.do", "username", username, "password", "secret").contains("已试登录5次"));
	}

	@Test
	public void passwordIsNotASingleShaAndAnOldSingleShaIsRehashedAtLogin() throws Exception {
		String username = createUser("secret", null);
		String notSingleSha = "select username from users where username = ? and password <> SHA2(CONCAT(password_salt, MD5('secret')), 512)";
		assertEquals(1, db(notSingleSha, username).size());

		// Stores the hash in the older single-SHA form that the realm's fallback matcher accepts.
		JdbcUtils.execute("update users set password = SHA2(CONCAT(password_salt, MD5('secret')), 512) where username = ?", username);
		assertTrue(login(username, "secret").get("console/home.jsp").contains("<h2>首页"));
		// The successful login rewrote the hash, so the row is once more not single-SHA, and the
		// next login passes the primary check.
		assertEquals(1, db(notSingleSha, username).size());
		assertTrue(login(username, "secret").get("console/home.jsp").contains("<h2>首页"));
	}

	@Test
	public void loginIsNeededAndRootPagesNeedRoot() throws Exception {
		// Without a session, a console page shows the login form.
		assertTrue(new WebClient().get("console/home.jsp").contains("name=\"password\""));

		WebClient user = login(createUser("secret", null), "secret");
		assertTrue(user.get("console/home.jsp").contains("<h2>首页"));
		assertTrue(user.get("root/role-list.jsp").contains("<h2>没有权限"));
	}
}
