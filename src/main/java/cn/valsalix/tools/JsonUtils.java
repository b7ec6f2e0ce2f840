/*
 * Writes any object as UTF-8 JSON with one shared Gson; the content type is set before getWriter
 * so the writer uses that charset.
 */
package cn.valsalix.tools;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import com.google.gson.Gson;

/**
 * 输出JSON
 *
 */
public class JsonUtils {
	private static final Gson gson = new Gson();

	public static void printJson(HttpServletResponse response, Object object) throws IOException {
		response.setContentType("application/json;charset=UTF-8");
		response.getWriter().print(gson.toJson(object));
	}
}
