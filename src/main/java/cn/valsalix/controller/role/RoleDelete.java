/*
 * Deletes the role named by the name parameter, then forwards to the role list mapping with a msg
 * attribute. Since service is overridden, any HTTP method performs the delete.
 */
package cn.valsalix.controller.role;

import cn.valsalix.dao.RoleDao;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/root/role-delete.jsp")
public class RoleDelete extends HttpServlet {
	private static final long serialVersionUID = -296131843946353992L;
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String name = request.getParameter("name");
		RoleDao dao = new RoleDao();
		dao.deleteRole(name);
		
		request.setAttribute("msg", "已删除！");
		// A forward keeps the msg attribute on the request that the list servlet receives.
		request.getRequestDispatcher("/root/role-list.jsp").forward(request, response);
	}
}
