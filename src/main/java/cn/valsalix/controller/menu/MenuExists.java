/*
 * Answers a name check for menus by writing true as JSON when a menu with that name already
 * exists, and false otherwise.
 */
package cn.valsalix.controller.menu;

import cn.valsalix.dao.MenuDao;
import cn.valsalix.entity.Menu;
import cn.valsalix.tools.JsonUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

@WebServlet("/root/menu-exists.do")
public class MenuExists extends HttpServlet {
	private static final long serialVersionUID = -6660075744124048280L;

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		boolean flag = false;
		String name = request.getParameter("name");
		// A null or empty name skips the database lookup and reports false, the same answer given
		// for a name no menu uses.
		if (StringUtils.isNotEmpty(name)) {
			Menu menu = new MenuDao().findByName(name);
			// ObjectUtils.isEmpty is true for null, so a lookup that returns null counts as no
			// match.
			if (ObjectUtils.isEmpty(menu)) {
				flag = false;
			} else {
				flag = true;
			}
		} else {
			flag = false;
		}
		JsonUtils.printJson(response, flag);
	}

}
