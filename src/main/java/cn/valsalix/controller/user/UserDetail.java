/*
 * Loads one user by the username parameter, together with every non-ROOT role flagged by whether
 * that user holds it. Both go to the detail page as request attributes.
 */
package cn.valsalix.controller.user;

import cn.valsalix.dao.RoleDao;
import cn.valsalix.dao.UserDao;
import cn.valsalix.entity.Role;
import cn.valsalix.entity.User;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 转发至用户显示页面
 *
 */
@WebServlet("/console/user-detail.jsp")
public class UserDetail extends HttpServlet {

	private static final long serialVersionUID = -1713337660617529113L;

	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String username = request.getParameter("username");
		User user = new UserDao().findByUsername(username);
		request.setAttribute("user", user);
		// RoleDao.findByUsername lists all roles except ROOT and sets checked on each one the user
		// holds. It runs one count query per role.
		List<Role> roles = new RoleDao().findByUsername(username);
		request.setAttribute("roles", roles);
		request.getRequestDispatcher("/admin/security/user/detail.jsp").forward(request, response);
	}
}
