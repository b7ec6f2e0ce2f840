/*
 * Deletes the permission named by the name parameter, then forwards to the list mapping with a msg
 * attribute for the confirmation. Because service is overridden, every HTTP method triggers the
 * delete.
 */
package cn.valsalix.controller.permission;

import cn.valsalix.dao.PermissionDao;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/root/permission-delete.jsp")
public class PermissionDelete extends HttpServlet {
	private static final long serialVersionUID = 1153630611660808533L;
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String name = request.getParameter("name");
		PermissionDao dao = new PermissionDao();
		dao.deletePermission(name);
		request.setAttribute("msg", "已删除！");
		// A forward rather than a redirect keeps the msg attribute, because the list servlet
		// receives this same request.
		request.getRequestDispatcher("/root/permission-list.jsp").forward(request, response);
	}
}
