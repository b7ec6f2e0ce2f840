/*
 * Creates a permission from the posted fields name, permission, uri and group_name, stores it
 * through the DAO, and forwards to the list mapping with a msg attribute. Only POST is handled.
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

@WebServlet("/root/permission-save.do")
public class PermissionSave extends HttpServlet {
	private static final long serialVersionUID = 1834596875853613550L;

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String name = request.getParameter("name");
		String permission = request.getParameter("permission");
		String uri = request.getParameter("uri");
		String group_name = request.getParameter("group_name");
		PermissionDao dao = new PermissionDao();
		// A field missing from the form is null here and goes into the constructor as it is.
		Permission per = new Permission(name, permission, uri, group_name);
		dao.save(per);
		request.setAttribute("msg", "已保存！");
		// Forwarding to the list servlet's mapping, not straight to the view, sends the request
		// through the list servlet, which keeps the msg attribute.
		request.getRequestDispatcher("/root/permission-list.jsp").forward(request, response); // 内部跳转
	}
}
