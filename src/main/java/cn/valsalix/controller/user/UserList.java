/*
 * Answers any request to the user-list console path by forwarding it to the list page.
 */
package cn.valsalix.controller.user;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 转发至用户列表
 * 
 */
@WebServlet("/console/user-list.jsp")
public class UserList extends HttpServlet {

	private static final long serialVersionUID = 1407988950403599670L;

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// Delete, save and update forward here after setting msg, and this forward carries that
		// attribute on to the page.
		request.getRequestDispatcher("/admin/security/user/list.jsp").forward(request, response);
	}
}
