/*
 * Inserts a new menu from the request fields name, position, pname, uri and icon, then shows the
 * menu list with a saved message.
 */
package cn.valsalix.controller.menu;

import cn.valsalix.tools.JdbcUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/root/menu-save.do")
public class MenuSave extends HttpServlet {
	private static final long serialVersionUID = 4866717001030579736L;

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String name = request.getParameter("name");
		String position = request.getParameter("position");
		String pname = request.getParameter("pname");
		String uri = request.getParameter("uri");
		String icon = request.getParameter("icon");
		String sql = "INSERT INTO menus(name,position,pname,uri,icon)VALUES(?,?,?,?,?)";
		// Values bind to the placeholders in the INSERT's column order, so this array must follow
		// that order; the generated id is not read back.
		JdbcUtils.insertWithoutReturnId(sql, new Object[] {name, position, pname, uri, icon});
		request.setAttribute("msg","已保存！");
		// Forwarding through the MenuList mapping keeps the msg attribute on the request the list
		// JSP renders.
		request.getRequestDispatcher("/root/menu-list.jsp").forward(request, response);
	}

}
