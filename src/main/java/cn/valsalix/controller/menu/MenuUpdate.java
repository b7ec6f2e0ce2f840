/*
 * Writes new position, pname, uri and icon values for a menu from the edit form, then returns to
 * the menu list with a success or failure message.
 */
package cn.valsalix.controller.menu;

import cn.valsalix.dao.MenuDao;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/root/menu-update.do")
public class MenuUpdate extends HttpServlet {
	private static final long serialVersionUID = -8350914616406383767L;

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String name = request.getParameter("name");
		String position = request.getParameter("position");
		String pname = request.getParameter("pname");
		String uri = request.getParameter("uri");
		String icon = request.getParameter("icon");
		
		MenuDao dao = new MenuDao();
		try {
			// Column names and values are paired by position, so reordering one array without the
			// other writes values into the wrong columns.
			dao.update(new String[] {"position", "pname", "uri", "icon", "name"}, new Object[] {position, pname, uri, icon, name}, 4);
			request.setAttribute("msg","已修改！");
		} catch (SQLException e) {
			request.setAttribute("msg","修改失败！");
			e.printStackTrace();
		}
		request.getRequestDispatcher("/root/menu-list.jsp").forward(request, response);
		
		
	}

}
