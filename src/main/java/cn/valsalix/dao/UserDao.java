package cn.valsalix.dao;

import cn.valsalix.entity.User;
import cn.valsalix.tools.BusinessDao;
import cn.valsalix.tools.JdbcUtils;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.shiro.crypto.hash.Sha512Hash;

/**
 * 用户操作类
 * 
 */
public class UserDao extends BusinessDao<User> {
	/** 密码做SHA-512的次数，使离线穷举变慢 */
	private static final int HASH_ITERATIONS = 500000;

	/** 多表关联查询 */
	private final String table = "(select u.* from users u left join user_roles ur on ur.username = u.username where ur.role_name <>'ROOT' and u.username<>'devuser' union select u.* from users u left join user_roles ur on ur.username = u.username where ur.role_name is null) t";
	
	/**
	 * The list subquery unions users with a non-ROOT role, excluding devuser, and users with no
	 * role at all, so ROOT holders are hidden from listings.
	 */
	public UserDao(){
		super(User.class);
		super.multiTable = table;
		super.singleTable = "users";
	}
	
	/**
	 * 根据用户名查找用户
	 * 
	 * @param username 用户名
	 * @return 用户对象
	 */
    public User findByUsername(String username) {
        String sql = "select * from users where username = ?"; // 待执行的SQL语句
        return JdbcUtils.getBean(sql, User.class, username); //执行SQL语句
    }
    
    /**
     * 判断用户是否拥有传入的权限
     * @param username 用户名
     * @param uri 权限URI
     * @return 是否拥有该权限
     */
    public boolean hasPermission(String username, String uri) {
        // Left joins then filtering on p.uri keeps only rows where some held role grants that URI;
        // any row means access.
        String sql = "select * from users u left join user_roles ur on u.username= ur.username left join roles r \r\n" + 
        		"  on ur.role_name=r.name left join roles_permissions rp on r.name=rp.role_name left join permissions p \r\n" + 
        		" on rp.permission=p.name where u.username=? and p.uri=?";
        //执行查询
        List<User> list = JdbcUtils.getBeans(sql, User.class, username, uri);
        //定义返回值
        boolean result = false;
        if (ObjectUtils.isNotEmpty(list) && list.size() > 0) {
            result = true;
        }
        //返回结果
        return result;
    }
    
    /**
     * 根据用户名查找拥有的全部角色
     * @param username 用户名
     * @return 角色列表
     */
    public Set<String> findRoleNamesByUsername(String username) {
        // A set drops duplicate role names from repeated user_roles rows.
        Set<String> set = new HashSet<String>();
        //sql语句
        String sql = "select role_name from user_roles where username = ?";
        //执行查询
        List<String> list = JdbcUtils.getColumns(sql, username);
        //生成集合
        for (String role : list) {
            set.add(role);
        }
        //返回结果
        return set;
    }
    
    /**
     * 根据角色名查找拥有的全部权限
     * @param rolename 角色名
     * @return 权限列表
     */
    public Set<String> findPermissionByRolename(String rolename) {
        Set<String> set = new HashSet<String>();
        //sql语句
        String sql = "select p.permission from roles_permissions rp left join permissions p on rp.permission=p.name where rp.role_name = ?";
        //执行查询
        List<String> list = JdbcUtils.getColumns(sql, rolename);
        //生成集合
        for (String permission : list) {
            set.add(permission);
        }
        //返回结果
        return set;
    }
	
	/**
	 * 密码的存法：先对密码做MD5，再用密码盐做HASH_ITERATIONS次SHA-512
	 * 
	 * @param password 明文密码
	 * @param salt 密码盐
	 * @return 十六进制的哈希
	 */
	public static String hashPassword(String password, Object salt) {
		return new Sha512Hash(DigestUtils.md5Hex(password), salt, HASH_ITERATIONS).toHex();
	}
	
	/**
	 * 保存用户
	 * 
	 * @param user 要保存的用户数据
	 */
	public void save(User user) throws SQLException {
		//获取参数
		String username = user.getUsername();
		// A fresh random salt per save; the password is MD5 hex first, then SHA-512 with that
		// salt repeated HASH_ITERATIONS times, and both hash and salt are stored.
		String password_salt = UUID.randomUUID().toString();//密码盐
		String password = hashPassword(user.getPassword(), password_salt);
		// Locked is stored as the text true or false, matching what updateStatus writes.
		String locked = user.isLocked() ? "true" : "false";//是否锁定
		String avatar = user.getAvatar(); //头像
		String phone = user.getPhone(); //手机号
		
		//构造SQL语句
		String sql = "INSERT INTO users (username,password,password_salt,locked,avatar,phone) VALUES(?,?,?,?,?,?)";
		Object[] params = {username,password,password_salt,locked,avatar,phone};
		//执行SQL语句
		JdbcUtils.insertWithoutReturnId(sql, params);
	}
	
	/**
	 * 更新用户密码
	 * @param username 用户名
	 * @param new_pwd 新密码
	 */
	public void updatePassword(String username, String new_pwd) {
		// A new salt is generated on every password change, using the same MD5 then repeated salted
		// SHA-512 steps as save, so login checks stay consistent.
		String password_salt = UUID.randomUUID().toString();//密码盐
		String password = hashPassword(new_pwd, password_salt);
		//构造SQL语句
		String sql = "update users set password = ?,password_salt = ? where username = ?";
		//执行SQL
		JdbcUtils.execute(sql, password,password_salt,username);		
	}
    
    /**
     * 更新用户的手机号码
     * @param username 用户名
     * @param phone 手机号
     */
	public void updatePhone(String username, String phone) {
		String sql = "update users set phone = ? where username = ?";
		JdbcUtils.execute(sql, phone, username);		
	}
	
	/**
	 * 更新用户的头像
	 * @param username 用户名
	 * @param avatar 头像
	 */
	public void updateAvatar(String username, String avatar) {
		String sql = "update users set avatar = ? where username = ?";
		JdbcUtils.execute(sql, avatar, username);		
	}
	
	/**
	 * 更新用户状态
	 * @param username 用户名
	 * @param locked 是否锁定
	 */
	public void updateStatus(String username, String locked) {
		// Stores the submitted string as is; callers pass the form value.
		String sql = "update users set locked = ? where username = ?";
		JdbcUtils.execute(sql, locked, username);		
	}
	
	/**
	 * 删除用户
	 * 
	 * @param username 用户名
	 */
	public void deleteUser(String username) {
		// Role links are deleted first so no user_roles row refers to a removed user.
		JdbcUtils.execute("delete from user_roles where username = ?", username);
		JdbcUtils.execute("delete from users where username = ?", username);
	}
}
