/*
 * Handles the login form post by building a Shiro username/password token from the request
 * parameters and calling Subject.login. Remember-me is turned on only when the rememberMe
 * parameter equals the string "rememberMe". On success the session id is logged and the request is
 * forwarded to the console home page. Each Shiro authentication failure puts a message in the
 * request attribute "msg" and forwards back to the login page.
 */
package cn.valsalix.security;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.ExcessiveAttemptsException;
import org.apache.shiro.authc.IncorrectCredentialsException;
import org.apache.shiro.authc.LockedAccountException;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.session.Session;
import org.apache.shiro.subject.Subject;

@WebServlet("/login.do")
public class Login extends HttpServlet {
	private static final long serialVersionUID = -2430397043741402043L;
	private static final Logger log = Logger.getLogger(Login.class);
	/**
	 * Relative dispatcher path. Resolved against /login.do, it reaches the LoginPage servlet
	 * mapped to /login-page.jsp.
	 */
	private final String LOGIN = "login-page.jsp";

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String username = request.getParameter("username");
		String password = request.getParameter("password");
		UsernamePasswordToken token = new UsernamePasswordToken(username, password);
		// “记住我”功能
		if ("rememberMe".equals(request.getParameter("rememberMe"))) {
			token.setRememberMe(true);
		} else {
			token.setRememberMe(false);
		}

		// 获取当前的Subject
		Subject currentUser = SecurityUtils.getSubject();
		// 在调用了login方法后,SecurityManager会收到AuthenticationToken,并将其发送给已配置的Realm执行必须的认证检查
		// 每个Realm都能在必要时对提交的AuthenticationTokens作出反应
		Session session = null;
		try {
			// Returns only on success, so the forward to home below runs only for an authenticated
			// subject. Any failure jumps to the matching catch.
			currentUser.login(token);
			// 验证是否登录成功
			log.debug("验证成功");
			// 如果没有抛出异常就登录成功了
			session = currentUser.getSession();
			log.debug("Session Id: " + session.getId());
			// This is a forward, not a redirect, so the browser's URL stays /login.do after login.
			request.getRequestDispatcher("/console/home.jsp").forward(request, response);
		} catch (UnknownAccountException uae) {
			log.debug("用户名不存在！");
			request.setAttribute("msg", "用户名不存在！");
			request.getRequestDispatcher(LOGIN).forward(request, response);
		} catch (IncorrectCredentialsException ice) {
			log.debug("密码不匹配，请重新输入！");
			request.setAttribute("msg", "密码不匹配，请重新输入！");
			request.getRequestDispatcher(LOGIN).forward(request, response);
		} catch (LockedAccountException lae) {
			log.debug("账户被锁定！");
			request.setAttribute("msg", "账户被锁定！");
			request.getRequestDispatcher(LOGIN).forward(request, response);
		} catch (ExcessiveAttemptsException eae) {
			log.debug("已试登录5次，请过10分钟后再登录！");
			request.setAttribute("msg", "已试登录5次，请过10分钟后再登录！");
			request.getRequestDispatcher(LOGIN).forward(request, response);
		} catch (AuthenticationException ae) {
			log.debug("账户或密码错误，验证失败！");
			request.setAttribute("msg", "账户或密码错误，验证失败！");
			request.getRequestDispatcher(LOGIN).forward(request, response);
		}
	}

}
