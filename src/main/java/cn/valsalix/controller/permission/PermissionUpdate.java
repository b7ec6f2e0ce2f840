/*
 * Applies an edit to a permission. It reads the same four form fields as the save servlet, builds
 * an entity from them and passes it to the DAO's update, then logs and forwards to the list
 * mapping with a msg attribute. Only POST is handled.
 */
package cn.valsalix.controller.permission;

import cn.valsalix.dao.PermissionDao;
import cn.valsalix.entity.Permission;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * 要更新的权限数据，PermissionUpdate 利用权限数据编辑保存
 */
@WebServlet("/root/permission-update.do")
public class PermissionUpdate extends HttpServlet {
	private static final long serialVersionUID = 6125439250335370109L;
	/**
	 * A single log4j logger for the class, shared by every request.
	 */
	private static final Logger log = Logger.getLogger(PermissionUpdate.class);
	
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// 接收来自表单的请求数据
		String name = request.getParameter("name");
		String permission = request.getParameter("permission");
		String uri = request.getParameter("uri");
		String group_name = request.getParameter("group_name");

		PermissionDao dao = new PermissionDao();
		// The entity is built exactly as on save; the only difference from the save servlet is the
		// call to update instead of save.
		Permission per = new Permission(name, permission, uri, group_name);
		dao.update(per);
		request.setAttribute("msg", "已保存！");
		// The debug message is written only when log4j has debug enabled for this class.
		log.debug("已保存！");
		request.getRequestDispatcher("/root/permission-list.jsp").forward(request, response); // 内部跳转
	}
}
