package cn.valsalix.dao;

import cn.valsalix.entity.Role;
import cn.valsalix.tools.BusinessDao;
import cn.valsalix.tools.JdbcUtils;

import java.util.List;

/**
 * 角色操作类
 * 
 */
public class RoleDao extends BusinessDao<Role> {

	/** 列表查询使用的表 */
	private final String table = "(SELECT * FROM roles WHERE name<>'ROOT') t";
	
	/**
	 * List queries use a subquery that excludes the ROOT role; single-row operations use the roles
	 * table.
	 */
	public RoleDao(){
		super(Role.class);
		super.multiTable = table;
		super.singleTable = "roles";
	}
    
    /**
     * 查找全部角色（不含ROOT）
     *
     * @return 角色列表
     */
    public List<Role> findAll() {
        String sql = "select * from "+table; 
        return JdbcUtils.getBeans(sql, Role.class);
    }
    
    /**
     * 根据角色名查找角色
     * 
     * @param name 角色名
     * @return 角色对象
     */
    public Role findByName(String name) {
        String sql = "select * from roles where name = ?"; // 待执行的SQL语句
        return JdbcUtils.getBean(sql, Role.class, name); //执行SQL语句
    }
    
    /**
     * 保存角色
     * 
     * @param role 要保存的角色数据
     */
    public void save(Role role) {
		String sql = "INSERT INTO roles(name , describes)VALUES(? ,?)";
		JdbcUtils.insertWithoutReturnId(sql, role.getName(), role.getDescribes());
	}
	
	/**
	 * 更新角色
	 * 
	 * @param role 要更改的角色数据
	 */
	public void update(Role role) {
		String sql = "update roles set describes = ? where name = ? ";
		JdbcUtils.execute(sql, role.getDescribes(),role.getName());		
	}
	
	/**
	 * 删除角色
	 * 
	 * @param name 角色名
	 */
	public void deleteRole(String name) {
		// Permission and user links go first, then the role.
		JdbcUtils.execute("delete from roles_permissions where role_name = ?", name);
		JdbcUtils.execute("delete from user_roles where role_name = ?", name);
		JdbcUtils.execute("delete from roles where name = ?", name);
	}
	
	private Boolean hasRole(String rolename, String username) {
		String sql = "SELECT count(*) as sum FROM user_roles where role_name = ? and username = ? ";
        int size = JdbcUtils.count(sql, new Object[]{rolename,username});
        if (size > 0) {
        	return true;
        }
        return false;
    }
	
	/**
	 * 查找全部角色，并标记该用户是否拥有各角色
	 * 
	 * @param username 用户名
	 * @return 角色列表
	 */
	public List<Role> findByUsername(String username){
		List<Role> list = findAll();
		for(Role role:list) {
			role.setChecked(hasRole(role.getName(), username));
		}
		return list;
	}
	
    /**
     * 添加用户角色关联关系
     * 
     * @param username 用户名
     * @param rolename 角色名
     */
	public void addUserRole(String username, String rolename) {
		// Inserts without checking for an existing link, so calling twice for the same pair adds a
		// duplicate row unless the table forbids it.
		String sql = "INSERT INTO user_roles(role_name,username) VALUES(?,?) ";
		JdbcUtils.execute(sql, rolename,username);
	}
	
	/**
	 * 删除用户角色关联关系
	 * 
	 * @param username 用户名
	 * @param rolename 角色名
	 */
	public void deleteUserRole(String username, String rolename) {
		String sql = "DELETE FROM user_roles where role_name = ? and username = ?";
		JdbcUtils.execute(sql, rolename,username);
    }
}
