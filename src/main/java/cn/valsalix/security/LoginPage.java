/*
 * Serves /login-page.jsp by choosing a view from the Shiro subject's state. An authenticated or
 * remembered subject is forwarded to the console home page; any other subject is sent to the login
 * form under /admin.
 */
package cn.valsalix.security;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;

@WebServlet("/login-page.jsp")
public class LoginPage extends HttpServlet {
	private static final long serialVersionUID = -2687255020356156437L;

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		Subject subject = SecurityUtils.getSubject();
		// isRemembered counts as logged in here, so a remember-me user skips the form even though
		// isAuthenticated is false for them.
		if (subject.isAuthenticated() || subject.isRemembered()) {
			request.getRequestDispatcher("/console/home.jsp").forward(request, response);
		} else {
			request.getRequestDispatcher("/admin/login.jsp").forward(request, response);
		}
	}
}
