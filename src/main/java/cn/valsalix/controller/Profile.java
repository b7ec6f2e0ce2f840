/*
 * Loads the account of the currently logged-in Shiro subject and shows it on the profile page;
 * ProfileUpdate forwards back to this mapping after saving, so the page is rebuilt from fresh
 * data.
 */
package cn.valsalix.controller;

import cn.valsalix.dao.UserDao;
import cn.valsalix.entity.User;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;

@WebServlet("/console/profile.jsp")
public class Profile extends HttpServlet {
	private static final long serialVersionUID = 2582969393833102427L;

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		Subject currentUser= SecurityUtils.getSubject();
		// Requires an authenticated subject: for an anonymous one getPrincipal() is null and
		// toString() throws before any lookup.
		User user = new UserDao().findByUsername(currentUser.getPrincipal().toString());
		request.setAttribute("user", user);
		request.getRequestDispatcher("/admin/profile.jsp").forward(request, response);
	}
}
