/*
 * Looks up one permission by the name request parameter and forwards it to the detail view as the
 * permission attribute.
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

@WebServlet("/root/permission-detail.jsp")
public class PermissionDetail extends HttpServlet {
	private static final long serialVersionUID = -3240625527720536531L;
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String name = request.getParameter("name");
		PermissionDao dao = new PermissionDao();
		// A missing parameter gives a null name, and an unknown name gives whatever findByName
		// returns for no match. In both cases the view gets that value unchanged.
		Permission permission = dao.findByName(name);
		request.setAttribute("permission", permission);
		request.getRequestDispatcher("/admin/security/permission/detail.jsp").forward(request, response);
	}
}
