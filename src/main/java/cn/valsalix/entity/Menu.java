/*
 * Menu row bean filled from query results through its setters and turned into JSON by Gson from
 * its fields, so field and property names must match the menus columns listed in MenuData.
 */
package cn.valsalix.entity;

/**
 * 菜单实体类，pname为空串时是一级菜单
 *
 */
public class Menu {
	private String name;
	private int position;
	private String pname;
	private String uri;
	private String icon;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
