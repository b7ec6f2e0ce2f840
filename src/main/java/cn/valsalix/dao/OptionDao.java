/*
 * Looks up one option value by name; if several rows match only the first is used, and a query
 * error also yields null.
 */
package cn.valsalix.dao;

import cn.valsalix.tools.JdbcUtils;

import java.util.List;

/**
 * 系统选项操作类
 *
 */
public class OptionDao {

	/**
	 * 读取选项的值
	 *
	 * @param name 选项名
	 * @return 选项的值，不存在时为null
	 */
	public String getValue(String name) {
		List<String> list = JdbcUtils.getColumns("select value from options where name = ?", name);
		return list.isEmpty() ? null : list.get(0);
	}
}
