/*
 * Shows the permission list page by forwarding to the list view. The save, update and delete
 * servlets also forward here, carrying their msg attribute.
 */
package cn.valsalix.controller.permission;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/root/permission-list.jsp")
public class PermissionList extends HttpServlet {
	private static final long serialVersionUID = 8147235255646625894L;
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.getRequestDispatcher("/admin/security/permission/list.jsp").forward(request, response);
		
	}
}
