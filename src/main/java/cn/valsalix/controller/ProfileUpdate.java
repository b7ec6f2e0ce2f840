/*
 * Handles the profile form post for the logged-in user. It stores any uploaded avatar, then
 * updates password, avatar and phone separately, each only when a non-empty value arrived. Finally
 * it forwards to the Profile servlet, which reloads the user and shows the saved message.
 */
package cn.valsalix.controller;

import cn.valsalix.dao.FileDao;
import cn.valsalix.dao.UserDao;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.MultipartConfig;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;

/** 更新个人信息 */
@MultipartConfig
@WebServlet("/console/profile-update.do")
public class ProfileUpdate extends HttpServlet {
	private static final long serialVersionUID = -7190213525672160827L;

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		UserDao dao = new UserDao();
		String username = SecurityUtils.getSubject().getPrincipal().toString();
		String password = request.getParameter("password");
		String phone = request.getParameter("phone");
		FileDao fileDao = new FileDao();
		// The avatar part goes to FileDao before any field is checked, and the path string it
		// returns is what gets stored; an empty result leaves the current avatar unchanged.
		String avatar_url = fileDao.savePartToDisk(request.getPart("avatar"));
		// An empty or missing field means keep the current value, so a form carrying only a phone
		// changes just the phone.
		if (StringUtils.isNotEmpty(password)) {
			dao.updatePassword(username, password);
	    }
		if (StringUtils.isNotEmpty(avatar_url)) {
			dao.updateAvatar(username, avatar_url);
	    }
		if (StringUtils.isNotEmpty(phone)) {
			dao.updatePhone(username, phone);
	    }
		
		request.setAttribute("msg","已保存！");
		request.getRequestDispatcher("/console/profile.jsp").forward(request, response);
	}

}
