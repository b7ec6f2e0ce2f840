/*
 * Prepares the role edit form. It loads the role named by the name parameter and the permission
 * list for that role, puts both into request attributes and forwards to the edit view.
 */
package cn.valsalix.controller.role;

import cn.valsalix.dao.PermissionDao;
import cn.valsalix.dao.RoleDao;
import cn.valsalix.entity.Permission;
import cn.valsalix.entity.Role;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/root/role-edit.jsp")
public class RoleEdit extends HttpServlet {
	private static final long serialVersionUID = 9010904507465719715L;

	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// 接收请求的参数，发过来一个 name 为请求参数 
		String name = request.getParameter("name");
		
		RoleDao Rdao = new RoleDao();
		Role role = Rdao.findByName(name);
		request.setAttribute("role", role);
		
		// 根据角色获取对应的权限列表，并返回带 checked 属性的权限列表
		PermissionDao Pdao = new PermissionDao();
		// RoleUpdate reads this same findByRole list and treats entries with isChecked true as the
		// permissions linked to the role. So both the form's checkboxes and the update's deletions
		// depend on how findByRole sets that flag.
		List<Permission> permissions = Pdao.findByRole(name);
		request.setAttribute("permissions", permissions);
		
		request
			.getRequestDispatcher("/admin/security/role/edit.jsp")
			.forward(request, response);
	}

}
