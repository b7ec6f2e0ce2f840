/*
 * Serves the user table's data as JSON. It wraps the request parameters in a DataTablesRequest,
 * has UserDao run the query with three named columns, and writes the resulting DataTablesResponse
 * straight to the response.
 */
package cn.valsalix.controller.user;

import cn.valsalix.dao.UserDao;
import cn.valsalix.datatables.DataTablesRequest;
import cn.valsalix.datatables.DataTablesResponse;
import cn.valsalix.entity.User;
import cn.valsalix.tools.JsonUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 供DataTables异步获取数据
 * 
 */
@WebServlet("/console/user-data.do")
public class UserData extends HttpServlet {

	private static final long serialVersionUID = 4870709130551042431L;

	/**
	 * Only GET is overridden, so other methods get HttpServlet's default reply.
	 */
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// 执行查询
		DataTablesResponse<User> pd = new UserDao().findAll(new DataTablesRequest(request), new String[]{"username", "phone", "avatar"});
		//输出json
		JsonUtils.printJson(response, pd);
	}
}
