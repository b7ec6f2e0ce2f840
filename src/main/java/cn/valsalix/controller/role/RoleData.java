/*
 * Supplies table data for the role list: parses the DataTables parameters from the request, asks
 * the role DAO for the matching roles and writes them as JSON. Only GET is handled.
 */
package cn.valsalix.controller.role;

import cn.valsalix.dao.RoleDao;
import cn.valsalix.datatables.DataTablesRequest;
import cn.valsalix.datatables.DataTablesResponse;
import cn.valsalix.entity.Role;
import cn.valsalix.tools.JsonUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/root/role-data.do")
public class RoleData extends HttpServlet {
	private static final long serialVersionUID = 3299053791736542922L;
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// The two column names are passed to findAll along with the parsed paging request.
		DataTablesResponse<Role> pd  = new RoleDao().findAll(new DataTablesRequest(request),new String[]{"name","describes"});
		JsonUtils.printJson(response, pd);
	}
}
