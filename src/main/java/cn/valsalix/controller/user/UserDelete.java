/*
 * Deletes the user named by the username parameter, then forwards to the list path with a msg
 * attribute for the page to show.
 */
package cn.valsalix.controller.user;

import cn.valsalix.dao.UserDao;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 删除用户
 *
 */
@WebServlet("/console/user-delete.jsp")
public class UserDelete extends HttpServlet {

	private static final long serialVersionUID = -2853302948437858024L;

	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String username = request.getParameter("username");
		// UserDao removes the user's role links before the user row.
		new UserDao().deleteUser(username);
		request.setAttribute("msg","已删除！");
		// A forward keeps the same request, so the msg set above reaches the list servlet and its
		// page.
		request.getRequestDispatcher("/console/user-list.jsp").forward(request, response);
	}
}
