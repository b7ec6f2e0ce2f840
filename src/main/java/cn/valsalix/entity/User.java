/*
 * User row bean whose property names match the users columns; Gson skips transient fields, so a
 * serialised user carries username, locked, avatar and phone but never the hash or salt.
 */
package cn.valsalix.entity;

/**
 * 用户实体类，属性与users表的列同名
 *
 */
public class User {
	private String username;
	/** 密码与密码盐不输出到JSON */
	private transient String password;
	/**
	 * transient affects only serialisation; the setters still let row mapping load the salt, which
	 * MyCustomRealm passes to the password check.
	 */
	private transient String password_salt;
	private boolean locked;
	private String avatar;
	private String phone;

	public User() {
	}

	/**
	 * This constructor sets no salt.
	 */
	public User(String username, String password, boolean locked, String avatar, String phone) {
		this.username = username;
		this.password = password;
		this.locked = locked;
		this.avatar = avatar;
		this.phone = phone;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword_salt() {
		return password_salt;
	}

	public void setPassword_salt(String password_salt) {
		this.password_salt = password_salt;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
