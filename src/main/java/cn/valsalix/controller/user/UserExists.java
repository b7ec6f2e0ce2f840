/*
 * Answers whether a username is already taken by writing a JSON boolean, which is true only when a
 * non-empty username matches a stored user.
 */
package cn.valsalix.controller.user;

import cn.valsalix.dao.UserDao;
import cn.valsalix.entity.User;
import cn.valsalix.tools.JsonUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 判断用户名是否存在
 * 
 */
@WebServlet("/console/user-exists.do")
public class UserExists extends HttpServlet {

	private static final long serialVersionUID = 6254161255754697910L;

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		boolean flag = false;
		String username = request.getParameter("username");
		// A missing or empty parameter skips the database and yields false.
		if (StringUtils.isNotEmpty(username)) {
			User user = new UserDao().findByUsername(username);
			// ObjectUtils.isEmpty is true for null, so a lookup that finds no row gives false;
			// username=alice with an alice row gives true.
			if (ObjectUtils.isEmpty(user)) {
				flag = false;
			}else {
				flag = true;
			}
		}else {
			flag = false;
		}
		JsonUtils.printJson(response, flag);
	}
}
