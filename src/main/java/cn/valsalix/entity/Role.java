/*
 * Role row bean holding the name and describes columns; checked is not a column and stays false
 * until set, since neither constructor touches it.
 */
package cn.valsalix.entity;

/**
 * 角色实体类，checked标记用户是否拥有该角色
 *
 */
public class Role {
	private String name;
	private String describes;
	private boolean checked;

	public Role() {
	}

	public Role(String name, String describes) {
		this.name = name;
		this.describes = describes;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescribes() {
		return describes;
	}

	public void setDescribes(String describes) {
		this.describes = describes;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
