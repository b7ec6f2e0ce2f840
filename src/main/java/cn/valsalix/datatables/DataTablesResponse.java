/*
 * Holds one page of rows with no getters, because Gson serialises the fields directly; draw,
 * recordsTotal, recordsFiltered and data are therefore the JSON keys the client reads.
 */
package cn.valsalix.datatables;

import java.util.List;

/**
 * 返回给DataTables的数据，按字段名输出为JSON
 *
 */
public class DataTablesResponse<T> {
	private final int draw;
	private final int recordsTotal;
	private final int recordsFiltered;
	private final List<T> data;

	public DataTablesResponse(int draw, int recordsTotal, int recordsFiltered, List<T> data) {
		this.draw = draw;
		this.recordsTotal = recordsTotal;
		this.recordsFiltered = recordsFiltered;
		this.data = data;
	}
}
