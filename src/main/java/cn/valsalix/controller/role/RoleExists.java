/*
 * Reports whether a role name is already in use. It writes JSON true only when a non-empty name is
 * given and the role DAO finds a record for it, and false otherwise.
 */
package cn.valsalix.controller.role;

import cn.valsalix.dao.RoleDao;
import cn.valsalix.entity.Role;
import cn.valsalix.tools.JsonUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

@WebServlet("/root/role-exists.do")
public class RoleExists extends HttpServlet {
	private static final long serialVersionUID = 4956185769011907934L;
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		boolean flag = false;
		String name = request.getParameter("name");
		// isNotEmpty rejects both null and an empty string. So an absent or blank name answers
		// false without a lookup.
		if(StringUtils.isNotEmpty(name)){
			// 有提供名字的数据
			Role role = new RoleDao().findByName(name);
			// A null result counts as empty, so an unknown role name yields false.
			if(ObjectUtils.isEmpty(role)){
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
