/*
 * Supplies table data for the permission list: wraps the request's parameters in a
 * DataTablesRequest, asks the DAO for the matching permissions and writes the result back as JSON.
 */
package cn.valsalix.controller.permission;

import cn.valsalix.dao.PermissionDao;
import cn.valsalix.datatables.DataTablesRequest;
import cn.valsalix.datatables.DataTablesResponse;
import cn.valsalix.entity.Permission;
import cn.valsalix.tools.JsonUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/root/permission-data.do")
public class PermissionData extends HttpServlet {
	private static final long serialVersionUID = -3910504357063171883L;
	/**
	 * Only GET is overridden, so other methods get HttpServlet's default error response.
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// The four column names are handed to findAll together with the parsed paging request.
		DataTablesResponse<Permission> pd  = new PermissionDao().findAll(new DataTablesRequest(request),new String[]{"name","permission","uri","group_name"});
		JsonUtils.printJson(response, pd);
	}
}
