/*
 * Loads the menu named by the name parameter and passes it as the request attribute "menu" to the
 * edit JSP.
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

/** 编辑 */
@WebServlet("/root/menu-edit.jsp")
public class MenuEdit extends HttpServlet {
	private static final long serialVersionUID = 288034539384707309L;

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String name = request.getParameter("name");
		// The name is bound to the single placeholder through the Object[] argument rather than
		// spliced into the SQL text; the same query appears in MenuDetail.
		Menu menu = JdbcUtils.getBean("select * from menus where name = ?", Menu.class, new Object[] {name});
		request.setAttribute("menu", menu);
		request.getRequestDispatcher("/admin/menu/edit.jsp").forward(request, response);
	}

}
