/*
 * Static database helpers for the DAOs: the class initialiser loads config.properties from the
 * classpath into CONFIG, which FileDao also reads, and builds one QueryRunner over a MySQL data
 * source. The query helpers log failures and return null, an empty list or 0, so callers cannot
 * tell an error from no data; update alone passes SQLException on, which BusinessDao.update relies
 * on.
 */
package cn.valsalix.tools;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.dbutils.handlers.ColumnListHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;
import org.apache.log4j.Logger;

import com.mysql.cj.jdbc.MysqlDataSource;

/**
 * 数据库操作工具类，连接信息读取自config.properties；出错时记录日志，不向调用者抛出
 *
 */
public class JdbcUtils {
	private static final Logger log = Logger.getLogger(JdbcUtils.class);

	/** config.properties 中的配置 */
	public static final Properties CONFIG = new Properties();
	/**
	 * A QueryRunner built on a DataSource takes a connection for each call and closes it
	 * afterwards.
	 */
	private static final QueryRunner runner;

	static {
		try (InputStream in = JdbcUtils.class.getResourceAsStream("/config.properties")) {
			CONFIG.load(in);
		} catch (IOException e) {
			// Failing to read the file leaves the class unusable; the error surfaces on the first
			// use of JdbcUtils.
			throw new ExceptionInInitializerError(e);
		}
		MysqlDataSource dataSource = new MysqlDataSource();
		dataSource.setURL(CONFIG.getProperty("jdbc.url"));
		dataSource.setUser(CONFIG.getProperty("jdbc.user"));
		dataSource.setPassword(CONFIG.getProperty("jdbc.password"));
		runner = new QueryRunner(dataSource);
	}

	/** 查询一行，没有结果时返回null */
	public static <T> T getBean(String sql, Class<T> type, Object... params) {
		try {
			return runner.query(sql, new BeanHandler<T>(type), params);
		} catch (SQLException e) {
			log.error(sql, e);
			return null;
		}
	}

	/** 查询多行 */
	public static <T> List<T> getBeans(String sql, Class<T> type, Object... params) {
		try {
			return runner.query(sql, new BeanListHandler<T>(type), params);
		} catch (SQLException e) {
			log.error(sql, e);
			// The empty list is immutable, so callers must not add to it.
			return Collections.emptyList();
		}
	}

	/** 查询第一列 */
	public static List<String> getColumns(String sql, Object... params) {
		try {
			return runner.query(sql, new ColumnListHandler<String>(1), params);
		} catch (SQLException e) {
			log.error(sql, e);
			return Collections.emptyList();
		}
	}

	/** 查询计数 */
	public static int count(String sql, Object[] params) {
		try {
			// Reading the value as a Number accepts whatever numeric type the driver returns for
			// count(*), such as Long; a missing value counts as 0.
			Number number = runner.query(sql, new ScalarHandler<Number>(1), params);
			return number == null ? 0 : number.intValue();
		} catch (SQLException e) {
			log.error(sql, e);
			return 0;
		}
	}

	/** 执行更新，出错时抛出异常 */
	static int update(String sql, Object... params) throws SQLException {
		return runner.update(sql, params);
	}

	/** 执行更新或删除 */
	public static void execute(String sql, Object... params) {
		try {
			update(sql, params);
		} catch (SQLException e) {
			log.error(sql, e);
		}
	}

	/** 执行插入，不返回主键 */
	public static void insertWithoutReturnId(String sql, Object... params) {
		execute(sql, params);
	}
}
