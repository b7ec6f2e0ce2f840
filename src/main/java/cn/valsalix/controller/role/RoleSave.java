/*
 * Creates a role from the posted name and describes, then links each permission ticked on the add
 * form to it by role name. It ends by forwarding to the role list mapping with a msg attribute.
 */
package cn.valsalix.controller.role;

import cn.valsalix.dao.PermissionDao;
import cn.valsalix.dao.RoleDao;
import cn.valsalix.entity.Role;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/root/role-save.do")
public class RoleSave extends HttpServlet {
	private static final long serialVersionUID = 2256400022413041207L;

	/**
	 * Saves name and describes, then links the permissions chosen on the add form.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String name = request.getParameter("name");
		String describes = request.getParameter("describes");
		
		// 保存表单提交请求的角色信息
		RoleDao dao = new RoleDao();
		Role role = new Role(name, describes);
		// The role is saved before any links are added, so every addRolePermission call refers to
		// a role that has already gone through save.
		dao.save(role);
		// getParameterValues returns null, not an empty array, when no checkbox was ticked.
		// Example: a role submitted with no permissions skips the loop entirely.
		String[] permissions = request.getParameterValues("permissions");
		if (permissions != null) {
			PermissionDao permissionDao = new PermissionDao();
			for (String permission : permissions) {
				// Each value is a permission name; if a value is repeated, it is passed to
				// addRolePermission once per occurrence.
				permissionDao.addRolePermission(name, permission);
			}
		}
		
		request.setAttribute("msg", "已保存！");
		request
			.getRequestDispatcher("/root/role-list.jsp")
			.forward(request, response);
	}
}
