/*
 * Answers any request to the add-user console path by forwarding it unchanged to the add-user
 * page, reading no parameters and setting no attributes.
 */
package cn.valsalix.controller.user;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 转发至用户添加页面
 * 
 */
@WebServlet("/console/user-add.jsp")
public class UserAdd extends HttpServlet {

	private static final long serialVersionUID = 6559582180347811006L;

	/**
	 * service handles every HTTP method, so GET and POST both reach the same forward.
	 */
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		request.getRequestDispatcher("/admin/security/user/add.jsp").forward(request, response);
	}
}
