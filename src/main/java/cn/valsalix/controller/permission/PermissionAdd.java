/*
 * Serves the permission add form by forwarding every request on this mapping to the add view,
 * whatever its HTTP method, without loading any data.
 */
package cn.valsalix.controller.permission;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/root/permission-add.jsp")
public class PermissionAdd extends HttpServlet {
	private static final long serialVersionUID = -7241551775151998916L;
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// A forward shares this request with the view, and the browser's address stays at the
		// mapped path.
		request.getRequestDispatcher("/admin/security/permission/add.jsp").forward(request, response);
		
	}
}
