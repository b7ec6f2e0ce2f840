/*
 * Integration tests of role management: the permissions chosen when a role is saved or updated
 * show as checked on its edit form and decide which menus a holder sees; deleting a role removes
 * its permission and user links; the exists check answers true only for taken names.
 */
package cn.valsalix;

import static cn.valsalix.WebClient.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class RoleIT {
	private final WebClient admin;

	public RoleIT() throws Exception {
		admin = admin();
	}

	@Test
	public void permissionsChosenOnAddAndEditDecideTheHoldersMenu() throws Exception {
		String role = unique("r");
		assertTrue(admin.post("root/role-save.do", "name", role, "describes", "d1", "permissions", "首页", "permissions",
				"用户管理").contains("已保存！"));
		String edit = admin.get("root/role-edit.jsp?name=" + role);
		assertTrue(edit.contains("value=\"首页\" checked"));
		assertTrue(edit.contains("value=\"用户管理\" checked"));
		assertFalse(edit.contains("value=\"角色管理\" checked"));

		// The same user client is reused after the update, so the menu is expected to follow the
		// role's new permissions without logging in again.
		WebClient user = login(createUser("secret", role), "secret");
		String menu = nav(user.get("console/home.jsp"));
		assertTrue(menu.contains("首页") && menu.contains("用户管理"));
		assertFalse(menu.contains("个人资料") || menu.contains("角色管理"));

		// Update replaces the whole permission set rather than adding to it.
		assertTrue(admin.post("root/role-update.do", "name", role, "describes", "d2", "permissions", "个人资料")
				.contains("已保存！"));
		edit = admin.get("root/role-edit.jsp?name=" + role);
		assertTrue(edit.contains("value=\"d2\""));
		assertTrue(edit.contains("value=\"个人资料\" checked"));
		assertFalse(edit.contains("value=\"首页\" checked"));
		menu = nav(user.get("console/home.jsp"));
		assertTrue(menu.contains("个人资料"));
		assertFalse(menu.contains("首页") || menu.contains("用户管理"));
		assertTrue(admin.get("root/role-data.do?search%5Bvalue%5D=" + role).contains("\"describes\":\"d2\""));
	}

	@Test
	public void deleteRemovesPermissionAndUserLinks() throws Exception {
		String role = unique("r");
		admin.post("root/role-save.do", "name", role, "describes", "d", "permissions", "首页");
		String username = createUser("secret", role);
		assertTrue(admin.get("root/role-delete.jsp?name=" + role).contains("已删除！"));
		assertEquals(0, db("select name from roles where name = ?", role).size());
		assertEquals(0, db("select permission from roles_permissions where role_name = ?", role).size());
		assertEquals(0, db("select username from user_roles where role_name = ?", role).size());

		// Re-creating a role under the deleted name must not bring back the old user link.
		admin.post("root/role-save.do", "name", role, "describes", "again");
		assertFalse(admin.get("console/user-edit.jsp?username=" + username).contains("value=\"" + role + "\" checked"));
	}

	@Test
	public void existsAnswersTrueOnlyForATakenName() throws Exception {
		// ROOT is a role the seeded data holds.
		assertEquals("true", admin.get("root/role-exists.do?name=ROOT"));
		assertEquals("false", admin.get("root/role-exists.do?name=" + unique("free")));
		assertEquals("false", admin.get("root/role-exists.do?name="));
	}
}
