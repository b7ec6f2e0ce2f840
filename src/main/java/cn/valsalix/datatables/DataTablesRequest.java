/*
 * Parses the DataTables server-side parameters once into immutable values that BusinessDao.findAll
 * reads.
 */
package cn.valsalix.datatables;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * DataTables服务器端处理模式发来的请求参数
 *
 */
public class DataTablesRequest {
	private final int draw;
	private final int start;
	/** -1 表示全部 */
	private final int length;
	private final String search;
	private final int orderColumn;
	private final String orderDir;

	public DataTablesRequest(HttpServletRequest request) {
		// Missing or non-numeric numbers become 0, except length and order column, which fall back
		// to -1: no limit and no ordering.
		draw = NumberUtils.toInt(request.getParameter("draw"));
		start = NumberUtils.toInt(request.getParameter("start"));
		length = NumberUtils.toInt(request.getParameter("length"), -1);
		// search and order direction stay null when absent; findAll treats a null search as no
		// filter and any direction other than desc as ascending.
		search = request.getParameter("search[value]");
		orderColumn = NumberUtils.toInt(request.getParameter("order[0][column]"), -1);
		orderDir = request.getParameter("order[0][dir]");
	}

	public int getDraw() {
		return draw;
	}

	public int getStart() {
		return start;
	}

	public int getLength() {
		return length;
	}

	public String getSearch() {
		return search;
	}

	public int getOrderColumn() {
		return orderColumn;
	}

	public String getOrderDir() {
		return orderDir;
	}
}
