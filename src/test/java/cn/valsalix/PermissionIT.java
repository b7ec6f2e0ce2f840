/*
 * Integration tests of permission management as admin: save, detail, list search, update and edit
 * form, then deletion of a permission that a role holds, plus the exists check.
 */
package cn.valsalix;

import static cn.valsalix.WebClient.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class PermissionIT {
	private final WebClient admin;

	public PermissionIT() throws Exception {
		admin = admin();
	}

	@Test
	public void addShowEditAndDelete() throws Exception {
		String name = unique("p");
		assertTrue(admin.post("root/permission-save.do", "name", name, "permission", "x:view", "uri", "/console/x.jsp",
				"group_name", "g").contains("已保存！"));
		assertTrue(admin.get("root/permission-detail.jsp?name=" + name).contains("URI：/console/x.jsp"));
		assertTrue(admin.get("root/permission-data.do?search%5Bvalue%5D=" + name).contains("\"permission\":\"x:view\""));

		// The update page reports success with the same message as saving.
		assertTrue(admin.post("root/permission-update.do", "name", name, "permission", "y:view", "uri", "/console/y.jsp",
				"group_name", "h").contains("已保存！"));
		String edit = admin.get("root/permission-edit.jsp?name=" + name);
		assertTrue(edit.contains("value=\"y:view\"") && edit.contains("value=\"/console/y.jsp\"") && edit.contains("value=\"h\""));

		String role = unique("r");
		// Linking the permission to a role first lets the test show that deletion also removes the
		// roles_permissions rows.
		admin.post("root/role-save.do", "name", role, "describes", "d", "permissions", name);
		assertTrue(admin.get("root/permission-delete.jsp?name=" + name).contains("已删除！"));
		assertEquals(0, db("select name from permissions where name = ?", name).size());
		assertEquals(0, db("select role_name from roles_permissions where permission = ?", name).size());
	}

	@Test
	public void existsAnswersTrueOnlyForATakenName() throws Exception {
		// The first name probed is one the seeded data already holds.
		assertEquals("true", admin.get("root/permission-exists.do?name=" + "首页"));
		assertEquals("false", admin.get("root/permission-exists.do?name=" + unique("free")));
		assertEquals("false", admin.get("root/permission-exists.do?name="));
	}
}
