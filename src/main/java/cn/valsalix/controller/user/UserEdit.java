/*
 * Loads one user by the username parameter, together with every non-ROOT role flagged by whether
 * that user holds it. Both go to the edit page as request attributes.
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
 * 转发至用户编辑页面
 * 
 */
@WebServlet("/console/user-edit.jsp")
public class UserEdit extends HttpServlet {

	private static final long serialVersionUID = 5756661872280413128L;

	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String username = request.getParameter("username");
		User user = new UserDao().findByUsername(username);
		request.setAttribute("user", user);
		// The checked flags let the edit page pre-tick current roles; UserUpdate later deletes
		// exactly the checked links before re-adding the submitted set.
		List<Role> roles = new RoleDao().findByUsername(username);
		request.setAttribute("roles", roles);
		request.getRequestDispatcher("/admin/security/user/edit.jsp").forward(request, response);
	}
}
