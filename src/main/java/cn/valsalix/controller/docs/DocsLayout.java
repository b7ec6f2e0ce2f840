/*
 * Serves the layout documentation page: a request with any HTTP method on this mapping is
 * forwarded to its JSP under /admin/docs.
 */
package cn.valsalix.controller.docs;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/root/docs-layout.jsp")
public class DocsLayout extends HttpServlet {
	private static final long serialVersionUID = -3496841222230259323L;

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// Overriding service rather than doGet lets GET, POST and other methods all reach the same
		// page.
		request.getRequestDispatcher("/admin/docs/layout.jsp").forward(request, response);
	}
}
