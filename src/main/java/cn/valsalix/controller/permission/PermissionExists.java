/*
 * Reports whether a permission name is already in use. It writes JSON true only when a non-empty
 * name is given and the DAO finds a record for it, and false in every other case.
 */
package cn.valsalix.controller.permission;

import cn.valsalix.dao.PermissionDao;
import cn.valsalix.entity.Permission;
import cn.valsalix.tools.JsonUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

@WebServlet("/root/permission-exists.do")
public class PermissionExists extends HttpServlet {
	private static final long serialVersionUID = 6046854475248778963L;
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		boolean flag = false;
		String name = request.getParameter("name");
		// isNotEmpty is false both for a missing parameter and for an empty string. So a request
		// with name= answers false without a database lookup.
		if(StringUtils.isNotEmpty(name)){
			// 有提供名字的数据
			Permission permission = new PermissionDao().findByName(name);
			// ObjectUtils.isEmpty is true for a null result, so a name with no record yields
			// false.
			if(ObjectUtils.isEmpty(permission)){
				flag = false;
			} else {
				flag = true;
			}
		} else {
			flag = false;
		}
		
		JsonUtils.printJson(response, flag);
	}
}
