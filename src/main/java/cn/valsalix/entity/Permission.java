/*
 * Permission row bean for the permissions table; the underscore in group_name and in its accessors
 * keeps the property name equal to the column name, both for row mapping and for JSON keys.
 */
package cn.valsalix.entity;

/**
 * 权限实体类，checked标记角色是否拥有该权限
 *
 */
public class Permission {
	private String name;
	private String permission;
	private String uri;
	private String group_name;
	private boolean checked;

	public Permission() {
	}

	/**
	 * This constructor leaves checked false; it reflects a role's holding only once set
	 * separately.
	 */
	public Permission(String name, String permission, String uri, String group_name) {
		this.name = name;
		this.permission = permission;
		this.uri = uri;
		this.group_name = group_name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPermission() {
		return permission;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
