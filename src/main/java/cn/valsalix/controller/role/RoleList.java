/*
 * Shows the role list page by forwarding to the list view. The save, update and delete servlets
 * forward here too, carrying a msg attribute.
 */
package cn.valsalix.controller.role;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/root/role-list.jsp")
public class RoleList extends HttpServlet {
	private static final long serialVersionUID = 1407988950403599670L;

	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request
			.getRequestDispatcher("/admin/security/role/list.jsp")
			.forward(request, response);
	}

}
