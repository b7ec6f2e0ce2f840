/*
 * Answers the menu table's DataTables requests with JSON: the request parameters are parsed,
 * MenuDao's findAll searches, sorts and pages the rows, and JsonUtils writes the result.
 */
package cn.valsalix.controller.menu;

import cn.valsalix.dao.MenuDao;
import cn.valsalix.datatables.DataTablesRequest;
import cn.valsalix.datatables.DataTablesResponse;
import cn.valsalix.entity.Menu;
import cn.valsalix.tools.JsonUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/root/menu-data.do")
public class MenuData extends HttpServlet {
	private static final long serialVersionUID = -1843256213440237659L;
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// The order here must match the table's columns, since the requested sort index picks a
		// name from this array, and every listed column is searched.
		DataTablesResponse<Menu> pd  = new MenuDao().findAll(new DataTablesRequest(request),new String[]{"name","position","pname","uri","icon"});
		JsonUtils.printJson(response, pd);
	}
}
