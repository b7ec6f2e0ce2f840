/*
 * Applies an edit-form submission for one user. Password, avatar, phone and lock status are each
 * written only when the submitted value is non-empty, so blank fields keep their stored values.
 * Roles are then replaced, and the request is forwarded to the user list with a msg. A password
 * change goes through UserDao.updatePassword, which draws a fresh salt.
 */
package cn.valsalix.controller.user;

import cn.valsalix.dao.FileDao;
import cn.valsalix.dao.RoleDao;
import cn.valsalix.dao.UserDao;
import cn.valsalix.entity.Role;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.annotation.MultipartConfig;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * 保存更新用户
 * 
 */
@MultipartConfig //开启解析文件上传
@WebServlet("/console/user-update.do")
public class UserUpdate extends HttpServlet {

	private static final long serialVersionUID = 8137468440824756558L;
	private static final Logger log = Logger.getLogger(UserUpdate.class);

	// 先删除，再新增角色
	private void updateRoles(String username, String[] roles) {
		//删除当前角色
		RoleDao dao = new RoleDao();
		// The list holds every non-ROOT role, with checked set where the user has it, so only
		// existing links are deleted and a ROOT link is never touched.
		List<Role> list = dao.findByUsername(username);
		for(Role r : list) {
			if(r.isChecked()) {
				dao.deleteUserRole(username, r.getName());
			}
		}
		//增加新的角色
		if(ObjectUtils.isNotEmpty(roles) && roles.length > 0) {
			for(String name : roles) {
				dao.addUserRole(username, name);
			}
		}
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		//获取参数
		String username = request.getParameter("username");//获取提交的“用户名”
		String password = request.getParameter("password");//获取提交的“密码”
		String phone = request.getParameter("phone");
		//获取头像
		FileDao fileDao = new FileDao();
		// The part always goes to FileDao; when it returns an empty string, the check below leaves
		// the stored avatar as it is.
		String avatar_url = fileDao.savePartToDisk(request.getPart("avatar"));
		String locked = request.getParameter("locked");
		String[] roles = request.getParameterValues("roles");
		//执行修改操作
		UserDao dao = new UserDao();
		if(StringUtils.isNotEmpty(password)) {
			dao.updatePassword(username, password);
		}
		if(StringUtils.isNotEmpty(avatar_url)) {
			dao.updateAvatar(username, avatar_url);
		}
		if(StringUtils.isNotEmpty(phone)) {
			dao.updatePhone(username, phone);
		}
		if(StringUtils.isNotEmpty(locked)) {
			// locked is stored as the submitted string, whereas save writes true or false.
			dao.updateStatus(username, locked);
		}
		updateRoles(username, roles);
		request.setAttribute("msg","已保存！");
		log.debug("已保存！");
		//转发到列表
		request.getRequestDispatcher("/console/user-list.jsp").forward(request, response);
	}
}
