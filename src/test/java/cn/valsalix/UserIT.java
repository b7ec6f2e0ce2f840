/*
 * Integration tests of user management as admin: list data with search, sort and paging, saving
 * with and without an avatar upload, the exists check, updates to password, phone, lock and roles,
 * deletion, and a user's own profile update.
 */
package cn.valsalix;

import static cn.valsalix.WebClient.*;
import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class UserIT {
	private final WebClient admin;

	public UserIT() throws Exception {
		admin = admin();
	}

	/**
	 * Posts the user form as multipart; an empty file name with no bytes stands for no upload.
	 */
	private void save(String username, String fileName, byte[] avatar) throws Exception {
		assertTrue(admin.multipart("console/user-save.do", fileName, avatar, "username", username, "password", "secret",
				"phone", "13900000000").contains("已保存！"));
	}

	private JsonObject data(String query) throws Exception {
		// draw is fixed at 7 so its echo can be checked, and the brackets in the DataTables
		// parameter names are percent-encoded.
		return json(admin.get("console/user-data.do?draw=7&" + query.replace("[", "%5B").replace("]", "%5D")));
	}

	private static String username(JsonObject page, int row) {
		return page.getAsJsonArray("data").get(row).getAsJsonObject().get("username").getAsString();
	}

	@Test
	public void listDataSearchesOrdersPagesAndHidesRootHolders() throws Exception {
		String prefix = unique("list");
		// The users are saved out of order so that sorting, not insertion order, decides the
		// result.
		for (String suffix : new String[] { "b", "c", "a" }) {
			save(prefix + suffix, "", new byte[0]);
		}
		// Descending on the first column, here the username, orders b, c, a as c, b, a; the first
		// page of two holds c then b.
		JsonObject first = data("start=0&length=2&search[value]=" + prefix + "&order[0][column]=0&order[0][dir]=desc");
		assertEquals(7, first.get("draw").getAsInt());
		assertEquals(3, first.get("recordsFiltered").getAsInt());
		assertEquals(2, first.getAsJsonArray("data").size());
		assertEquals(prefix + "c", username(first, 0));
		assertEquals(prefix + "b", username(first, 1));
		// Ascending gives a, b, c, and start 2 skips two rows, leaving only c.
		JsonObject second = data("start=2&length=2&search[value]=" + prefix + "&order[0][column]=0&order[0][dir]=asc");
		assertEquals(1, second.getAsJsonArray("data").size());
		assertEquals(prefix + "c", username(second, 0));

		// length -1 turns the limit off, and with no search the filtered count equals the total;
		// the admin account is expected to be absent from the list.
		JsonObject all = data("start=0&length=-1");
		JsonArray rows = all.getAsJsonArray("data");
		assertEquals(all.get("recordsTotal").getAsInt(), rows.size());
		assertEquals(all.get("recordsTotal").getAsInt(), all.get("recordsFiltered").getAsInt());
		assertFalse(rows.toString().contains("\"username\":\"admin\""));
	}

	@Test
	public void savedUserHasUploadedOrDefaultAvatarAndIsUnlocked() throws Exception {
		String plain = unique("u"), withAvatar = unique("u");
		byte[] avatar = ("avatar of " + withAvatar).getBytes(StandardCharsets.UTF_8);
		save(plain, "", new byte[0]);
		save(withAvatar, "a.png", avatar);

		String detail = admin.get("console/user-detail.jsp?username=" + plain);
		assertTrue(detail.contains(DEFAULT_AVATAR));
		assertTrue(detail.contains("状态：正常"));
		// The link is the display-file URL for the MD5 of the uploaded bytes, and fetching it must
		// return exactly those bytes.
		String url = "display-file.jsp?file=" + DigestUtils.md5Hex(avatar);
		assertTrue(admin.get("console/user-detail.jsp?username=" + withAvatar).contains(url));
		assertEquals(url, data("search[value]=" + withAvatar).getAsJsonArray("data").get(0).getAsJsonObject()
				.get("avatar").getAsString());
		admin.get(url);
		assertArrayEquals(avatar, admin.bytes);
	}

	@Test
	public void existsAnswersTrueOnlyForATakenName() throws Exception {
		assertEquals("true", admin.get("console/user-exists.do?username=admin"));
		assertEquals("false", admin.get("console/user-exists.do?username=" + unique("free")));
		assertEquals("false", admin.get("console/user-exists.do?username="));
	}

	@Test
	public void updateChangesPhonePasswordLockAndRoles() throws Exception {
		String role = unique("r");
		admin.post("root/role-save.do", "name", role, "describes", "test");
		String username = createUser("old", null);
		admin.multipart("console/user-update.do", "", new byte[0], "username", username, "password", "new", "phone",
				"555", "locked", "false", "roles", role);

		assertTrue(admin.get("console/user-edit.jsp?username=" + username).contains("value=\"" + role + "\" checked"));
		String detail = admin.get("console/user-detail.jsp?username=" + username);
		assertTrue(detail.contains("555"));
		assertTrue(detail.contains("&#9745; " + role));
		// Logging in with the new password shows the update stored it; the old password is then
		// rejected.
		assertTrue(login(username, "new").get("console/home.jsp").contains("<h2>首页"));
		assertTrue(new WebClient().post("login.do", "username", username, "password", "old").contains("密码不匹配"));

		// An update that sends no roles parameter leaves the user with no role links, as the last
		// assertion shows.
		admin.multipart("console/user-update.do", "", new byte[0], "username", username, "locked", "true");
		assertTrue(new WebClient().post("login.do", "username", username, "password", "new").contains("账户被锁定！"));
		assertEquals(0, db("select role_name from user_roles where username = ?", username).size());
	}

	@Test
	public void deleteRemovesUserAndRoleLinks() throws Exception {
		// With the ROOT role the user has one role link before deletion, so the test shows
		// deletion clears it.
		String username = createUser("secret", "ROOT");
		assertEquals(1, db("select role_name from user_roles where username = ?", username).size());
		assertTrue(admin.get("console/user-delete.jsp?username=" + username).contains("已删除！"));
		assertEquals(0, db("select username from users where username = ?", username).size());
		assertEquals(0, db("select role_name from user_roles where username = ?", username).size());
	}

	@Test
	public void profileShowsAndUpdatesOwnData() throws Exception {
		String username = createUser("secret", null);
		WebClient user = login(username, "secret");
		assertTrue(user.get("console/profile.jsp").contains("用户名：" + username));

		byte[] avatar = ("profile of " + username).getBytes(StandardCharsets.UTF_8);
		// The profile update page echoes the new phone and the new avatar link, and the changed
		// password must work for the next login.
		String page = user.multipart("console/profile-update.do", "me.png", avatar, "password", "changed", "phone", "777");
		assertTrue(page.contains("已保存！"));
		assertTrue(page.contains("手机号：777"));
		assertTrue(page.contains("display-file.jsp?file=" + DigestUtils.md5Hex(avatar)));
		assertTrue(login(username, "changed").get("console/home.jsp").contains("<h2>首页"));
	}
}
