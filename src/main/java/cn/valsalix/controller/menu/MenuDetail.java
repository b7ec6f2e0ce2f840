/*
 * Looks up the menu row whose name matches the name parameter and forwards it to the detail JSP as
 * the request attribute "menu".
 */
package cn.valsalix.controller.menu;

import cn.valsalix.entity.Menu;
import cn.valsalix.tools.JdbcUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/root/menu-detail.jsp")
public class MenuDetail extends HttpServlet {
	private static final long serialVersionUID = 3263234353313152168L;

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String name = request.getParameter("name");
		// This is the same lookup MenuEdit runs; the two differ only in the JSP they forward to,
		// so a change to the query belongs in both.
		Menu menu = JdbcUtils.getBean("select * from menus where name = ?", Menu.class, new Object[] {name});
		request.setAttribute("menu", menu);
		request.getRequestDispatcher("/admin/menu/detail.jsp").forward(request, response);
	}

}
