/*
 * Loads the permission named by the name request parameter and forwards it to the edit view as the
 * permission attribute, so the form can be filled in.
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

@WebServlet("/root/permission-edit.jsp")
public class PermissionEdit extends HttpServlet {
	private static final long serialVersionUID = 4183005957856983248L;
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String name = request.getParameter("name");
		PermissionDao dao = new PermissionDao();
		// The lookup works as it does on the detail page; only the target view differs. An unknown
		// name passes findByName's no-match result to the form.
		Permission permission = dao.findByName(name);
		request.setAttribute("permission", permission);
		request.getRequestDispatcher("/admin/security/permission/edit.jsp").forward(request, response);
	}
}
