/*
 * Reads and writes permissions and their links to roles. Permissions live in the permissions table
 * keyed by name, and roles_permissions holds role_name and permission pairs. findByRole builds on
 * findAll plus one count query per permission to mark what a role has, while the add and delete
 * methods change single pairs. The constructor sets the inherited BusinessDao table names.
 */
package cn.valsalix.dao;

import cn.valsalix.entity.Permission;
import cn.valsalix.tools.BusinessDao;
import cn.valsalix.tools.JdbcUtils;

import java.util.List;

/**
 * 权限操作类
 * 
 */
public class PermissionDao extends BusinessDao<Permission> {

	/** 列表查询使用的表 */
	private final String table = "(SELECT * FROM permissions) t";
	
	public PermissionDao(){
		super(Permission.class);
		super.multiTable = table;
		super.singleTable = "permissions";
	}
	
	/**
	 * 查找全部权限
     * 
     * @return 权限列表
	 */
    public List<Permission> findAll() {
        // Ordering by group_name and then name keeps the permissions of one group next to each
        // other in the result.
        String sql = "select * from "+table+" order by group_name,name"; // 待执行的SQL语句
        return JdbcUtils.getBeans(sql, Permission.class); //执行SQL语句
    }
    
    /**
     * 保存权限
     * 
     * @param permission 要保存的权限
     */
	public void save(Permission permission) {
		String sql = "INSERT INTO permissions(name,permission,uri,group_name)VALUES(?,?,?,?)";
		JdbcUtils.insertWithoutReturnId(sql, permission.getName(), permission.getPermission(),
				permission.getUri(),permission.getGroup_name());
	}
	
	/**
	 * 更新权限
	 * 
	 * @param permission 要更新的权限
	 */
	public void update(Permission permission) {
		String sql = "update permissions set permission = ?, uri = ?,group_name =? where name = ? ";
		JdbcUtils.insertWithoutReturnId(sql, permission.getPermission(),
				permission.getUri(),permission.getGroup_name(),permission.getName());		
	}
	
	/**
	 * 删除权限
	 * 
	 * @param name 权限名
	 */
	public void deletePermission(String name) {
		// Links are removed before the permission row, so no roles_permissions pair is left naming
		// a deleted permission.
		JdbcUtils.execute("delete from roles_permissions where permission = ?", name);
		JdbcUtils.execute("delete from permissions where name = ?", name);
	}
	
	/**
	 * 根据名称查找权限
     * 
     * @param name 权限名
     * @return 权限对象
	 */
    public Permission findByName(String name) {
        String sql = "select * from permissions where name = ? "; // 待执行的SQL语句
        return JdbcUtils.getBean(sql, Permission.class,name); //执行SQL语句
    }
    
    /**
     * 判断角色是否关联了该权限
     */
    private Boolean hasPermission(String permission, String role_name) {
    	String sql = "SELECT count(*) as sum FROM roles_permissions where permission = ? and role_name = ? ";
        // Any count above zero means the pair exists, so duplicate rows still give true.
        int size = JdbcUtils.count(sql, new Object[]{permission,role_name});
        if (size > 0) {
        	return true;
        }
        return false;
    }
    
    /**
     * Returns all permissions, each marked checked when the role holds it.
     */
    public List<Permission> findByRole(String role_name){
    	// One list query plus one count per permission runs here; 20 permissions means 21 queries
    	// in total.
    	List<Permission> list = findAll();
    	for(Permission permission:list) {
    		permission.setChecked(hasPermission(permission.getName(), role_name));
    	}
    	return list;
    }
    
    public void addRolePermission(String role_name, String permission) {
    	String sql = "INSERT INTO roles_permissions(role_name,permission) VALUES(?,?) ";
    	JdbcUtils.execute(sql, role_name,permission);
    }
	
	public void deleteRolePermission(String role_name, String permission) {
		// Removes only the given pair, so other roles keep the permission.
		String sql = "DELETE FROM roles_permissions where role_name = ? and permission = ?";
		JdbcUtils.execute(sql, role_name,permission);
    }
}
