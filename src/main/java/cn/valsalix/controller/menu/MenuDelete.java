/*
 * Deletes a menu by name only when no other menu names it as its parent, then shows the menu list
 * with a message saying whether the delete happened.
 */
package cn.valsalix.controller.menu;

import cn.valsalix.entity.Menu;
import cn.valsalix.tools.JdbcUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.ObjectUtils;

/** 删除菜单 */
@WebServlet("/root/menu-delete.jsp")
public class MenuDelete extends HttpServlet {
	private static final long serialVersionUID = -837199851714432550L;

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String name = request.getParameter("name");
		String sql = "select * from menus where pname = ?";
		// Looks for any row whose pname equals the given name; finding one blocks the delete, so
		// child menus are never left pointing at a missing parent.
		Menu menu = JdbcUtils.getBean(sql, Menu.class, new Object[] {name});
		if (ObjectUtils.isEmpty(menu)) {
			JdbcUtils.execute("delete from menus where name = ?", new Object[] {name});
			request.setAttribute("msg", "已删除！");
		} else {
			request.setAttribute("msg", "删除失败，当前记录被引用！");
		}
		// Forwarding to the MenuList mapping rather than straight to its JSP keeps the msg
		// attribute on the same request.
		request.getRequestDispatcher("/root/menu-list.jsp").forward(request, response);
	}

}
