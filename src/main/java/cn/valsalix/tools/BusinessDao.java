/*
 * Generic DAO base: a subclass assigns multiTable, the table or view that is listed and searched,
 * and singleTable, the table that is updated, before findAll or update is called; rows are mapped
 * into type through JdbcUtils.
 */
package cn.valsalix.tools;

import cn.valsalix.datatables.DataTablesRequest;
import cn.valsalix.datatables.DataTablesResponse;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * DAO基类：multiTable 供列表查询，singleTable 供单行修改
 *
 */
public class BusinessDao<T> {
	private final Class<T> type;
	protected String multiTable;
	protected String singleTable;

	public BusinessDao(Class<T> type) {
		this.type = type;
	}

	/**
	 * 响应DataTables服务器端分页请求：全局搜索值对每一列做LIKE匹配，按请求的列和方向排序，按start/length分页
	 *
	 * @param request DataTables请求
	 * @param columns 可搜索、可排序的列，顺序与表格的列相同
	 * @return DataTables响应
	 */
	public DataTablesResponse<T> findAll(DataTablesRequest request, String[] columns) {
		List<Object> params = new ArrayList<Object>();
		String where = "";
		// Each column gets its own LIKE placeholder bound to the same pattern: columns {name, uri}
		// with search ab give where name like ? or uri like ? and params %ab%, %ab%.
		if (StringUtils.isNotEmpty(request.getSearch())) {
			List<String> likes = new ArrayList<String>();
			for (String column : columns) {
				likes.add(column + " like ?");
				params.add("%" + request.getSearch() + "%");
			}
			where = " where " + StringUtils.join(likes, " or ");
		}
		int recordsTotal = JdbcUtils.count("select count(*) from " + multiTable, new Object[0]);
		int recordsFiltered = JdbcUtils.count("select count(*) from " + multiTable + where, params.toArray());

		String sql = "select * from " + multiTable + where;
		int column = request.getOrderColumn();
		// Only names taken from columns enter the SQL; an out-of-range index adds no order by.
		if (column >= 0 && column < columns.length) {
			sql += " order by " + columns[column] + ("desc".equalsIgnoreCase(request.getOrderDir()) ? " desc" : " asc");
		}
		// Limit values are appended after the search values so the placeholders stay in order;
		// start 2, length 2 skips two rows and returns up to two, while length -1 returns every
		// row.
		if (request.getLength() >= 0) {
			sql += " limit ?, ?";
			params.addAll(Arrays.asList(request.getStart(), request.getLength()));
		}
		List<T> data = JdbcUtils.getBeans(sql, type, params.toArray());
		return new DataTablesResponse<T>(request.getDraw(), recordsTotal, recordsFiltered, data);
	}

	/**
	 * 更新单行：keyIndex 之前的列被赋值，keyIndex 处的列选定要更新的行
	 *
	 * @param columns 列名
	 * @param values 与列名一一对应的值
	 * @param keyIndex 主键列的下标
	 */
	public void update(String[] columns, Object[] values, int keyIndex) throws SQLException {
		List<String> sets = new ArrayList<String>();
		for (int i = 0; i < keyIndex; i++) {
			sets.add(columns[i] + " = ?");
		}
		// Example: columns {uri, icon, name} with keyIndex 2 give update ... set uri = ?, icon = ?
		// where name = ?, and copyOf drops any values after keyIndex.
		String sql = "update " + singleTable + " set " + StringUtils.join(sets, ", ") + " where " + columns[keyIndex] + " = ?";
		JdbcUtils.update(sql, Arrays.copyOf(values, keyIndex + 1));
	}
}
