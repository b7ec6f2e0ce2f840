/*
 * Integration test that every docs page is linked in the admin's sidebar, shows its title to the
 * admin, and answers a non-root user with the no-permission page.
 */
package cn.valsalix;

import static cn.valsalix.WebClient.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class DocsIT {
	/**
	 * Each entry is a page key, used in root/docs-<key>.jsp, then its heading, split at the colon.
	 */
	private static final String[] PAGES = { "controller:控制器", "dao:数据访问", "deploy:部署", "feature:功能", "files:文件",
			"install:安装", "layout:布局", "plugin:插件", "security:安全", "view:视图" };

	@Test
	public void everyDocsPageOpensFromTheSidebarForRootOnly() throws Exception {
		WebClient admin = admin();
		WebClient user = login(createUser("secret", null), "secret");
		String menu = nav(admin.get("console/home.jsp"));
		for (String page : PAGES) {
			String path = "root/docs-" + page.split(":")[0] + ".jsp";
			assertTrue(path, menu.contains("href='" + path + "'"));
			assertTrue(path, admin.get(path).contains("<h2>" + page.split(":")[1] + "</h2>\n<p>"));
			assertTrue(path, user.get(path).contains("<h2>没有权限"));
		}
	}
}
