/*
 * Shows the menu list page: a request with any HTTP method is forwarded to the list JSP under
 * /admin/menu.
 */
package cn.valsalix.controller.menu;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** 菜单列表 */
@WebServlet("/root/menu-list.jsp")
public class MenuList extends HttpServlet {
	private static final long serialVersionUID = -4838051497092364432L;

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// Save, update and delete forward here too, so any msg attribute they set reaches the JSP.
		request.getRequestDispatcher("/admin/menu/list.jsp").forward(request, response);
	}

}
