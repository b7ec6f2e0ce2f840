/*
 * Integration tests of menu management as admin: a child menu under a new parent is saved, shown
 * to a user whose role grants it, updated, found through menu-data.do and deleted, and the exists
 * check is probed.
 */
package cn.valsalix;

import static cn.valsalix.WebClient.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class MenuIT {
	private final WebClient admin;

	/**
	 * JUnit makes a new instance for each test method, so each test logs the admin in afresh.
	 */
	public MenuIT() throws Exception {
		admin = admin();
	}

	@Test
	public void addShowUpdateAndDeleteUnderAParent() throws Exception {
		String parent = unique("m"), child = unique("m");
		admin.post("root/menu-save.do", "name", parent, "position", "90", "pname", "", "uri", "", "icon", "");
		assertTrue(admin.post("root/menu-save.do", "name", child, "position", "1", "pname", parent, "uri",
				"console/profile.jsp", "icon", "").contains("已保存！"));
		String role = unique("r");
		admin.post("root/role-save.do", "name", role, "describes", "d", "permissions", "开发文档", "permissions", "个人资料");
		String menu = nav(login(createUser("secret", role), "secret").get("console/home.jsp"));
		assertTrue(menu.contains(parent) && menu.contains(child) && menu.contains("href='console/profile.jsp'"));
		assertTrue(admin.get("root/menu-detail.jsp?name=" + child).contains("上级菜单：" + parent));

		assertTrue(admin.post("root/menu-update.do", "name", child, "position", "5", "pname", parent, "uri",
				"console/home.jsp", "icon", "fa-x").contains("已修改！"));
		assertEquals("5,console/home.jsp,fa-x", db("select concat_ws(',', position, uri, icon) from menus where name = ?", child).get(0));
		assertEquals("", db("select uri from menus where name = ?", parent).get(0));
		// The brackets are percent-encoded so the server receives the search[value] parameter that
		// DataTablesRequest reads.
		assertTrue(admin.get("root/menu-data.do?search%5Bvalue%5D=" + child).contains("\"uri\":\"console/home.jsp\""));

		// The child still names the parent as its pname, so deleting the parent first is refused
		// and its row stays.
		assertTrue(admin.get("root/menu-delete.jsp?name=" + parent).contains("删除失败，当前记录被引用！"));
		assertEquals(1, db("select name from menus where name = ?", parent).size());
		assertTrue(admin.get("root/menu-delete.jsp?name=" + child).contains("已删除！"));
		admin.get("root/menu-delete.jsp?name=" + parent);
		assertEquals(0, db("select name from menus where name in (?, ?)", parent, child).size());
	}

	@Test
	public void existsAnswersTrueOnlyForATakenName() throws Exception {
		assertEquals("true", admin.get("root/menu-exists.do?name=" + "首页"));
		assertEquals("false", admin.get("root/menu-exists.do?name=" + unique("free")));
		// An empty name counts as not taken.
		assertEquals("false", admin.get("root/menu-exists.do?name="));
	}
}
