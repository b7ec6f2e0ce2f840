/*
 * Prepares the role add form. It loads every permission and forwards the list to the add view as
 * the permissions attribute.
 */
package cn.valsalix.controller.role;

import cn.valsalix.dao.PermissionDao;
import cn.valsalix.entity.Permission;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/root/role-add.jsp")
public class RoleAdd extends HttpServlet {
	private static final long serialVersionUID = 9010904507465719715L;

	/**
	 * Loads every permission so the add form can offer them as choices; RoleSave links the chosen
	 * ones.
	 */
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		PermissionDao Pdao = new PermissionDao();
		// The list is read fresh on each request, so permissions saved since the last visit appear
		// on the form.
		List<Permission> permissions = Pdao.findAll();
		request.setAttribute("permissions", permissions);
		request
			.getRequestDispatcher("/admin/security/role/add.jsp")
			.forward(request, response);
	}

}
