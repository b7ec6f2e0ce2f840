/*
 * Shows the form for adding a menu: a request with any HTTP method is forwarded to the add JSP
 * under /admin/menu.
 */
package cn.valsalix.controller.menu;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** 添加菜单 */
@WebServlet("/root/menu-add.jsp")
public class MenuAdd extends HttpServlet {
	private static final long serialVersionUID = 288034539384707309L;

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// No data is loaded here; the JSP gets the request exactly as it arrived.
		request.getRequestDispatcher("/admin/menu/add.jsp").forward(request, response);
	}

}
