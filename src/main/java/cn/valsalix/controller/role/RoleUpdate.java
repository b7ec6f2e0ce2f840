/*
 * Applies a role edit in two steps: it updates the role's name and describes, then replaces the
 * role's permission links with the posted set. The replacement reads the role's current permission
 * list from findByRole, deletes each link flagged checked, then re-adds one link per posted
 * permission name.
 */
package cn.valsalix.controller.role;

import cn.valsalix.dao.PermissionDao;
import cn.valsalix.dao.RoleDao;
import cn.valsalix.entity.Permission;
import cn.valsalix.entity.Role;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.log4j.Logger;

@WebServlet("/root/role-update.do")
public class RoleUpdate extends HttpServlet {
	private static final long serialVersionUID = -7173932606277881459L;
	/**
	 * A single log4j logger shared by every request to this servlet.
	 */
	private static final Logger log = Logger.getLogger(RoleUpdate.class);
	
	/**
	 * Makes the posted permissions the role's whole set of links, removing the current ones first
	 * and then adding the new ones. Example: linked {a, b}, posted {b, c}: it deletes a and b,
	 * then adds b and c, leaving {b, c}.
	 */
	private void updatePermissions(String role_name, String[] permissions){
		PermissionDao dao = new PermissionDao();
		
		// 遍历当前角色下的全部权限
		List<Permission> list = dao.findByRole(role_name);
		for(Permission p : list){
			// 已与当前角色关联的权限，先从当前角色下删除
			if(p.isChecked()){
				dao.deleteRolePermission(role_name, p.getName());
			}
		}
		
		// 然后根据当前请求的权限参数，重新对当前角色进行关联
		if(ObjectUtils.isNotEmpty(permissions) && permissions.length > 0){
			for(String name : permissions){
				dao.addRolePermission(role_name, name);
			}
		}
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String name = request.getParameter("name");
		String describes = request.getParameter("describes");
		// Null when no permission checkbox was submitted; updatePermissions handles that case.
		String[] permissions = request.getParameterValues("permissions");
		
		// 更新角色基本信息
		RoleDao dao = new RoleDao();
		Role role = new Role(name, describes);
		// The role's own fields are updated before its links are rebuilt. Both steps key on the
		// same posted name.
		dao.update(role);
		// 保存角色与权限关系
		updatePermissions(name, permissions);
		
		request.setAttribute("msg", "已保存！");
		log.debug("已保存！");
		request
			.getRequestDispatcher("/root/role-list.jsp")
			.forward(request, response);
	}
}
