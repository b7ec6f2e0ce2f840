/*
 * HTTP client for integration tests that talks to a local server at BASE and keeps each instance's
 * cookies in its own CookieManager. Every request goes through open, which attaches the stored
 * cookies, and then send, which writes any body, stores the response cookies and either follows a
 * Location header with a GET or reads the body into bytes. The static helpers build on this to log
 * in, obtain an admin session and create users through the console.
 */
package cn.valsalix;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.valsalix.tools.JdbcUtils;

/** 集成测试用的HTTP客户端：每个实例保存自己的Cookie，可提交普通表单和multipart表单 */
public class WebClient {
	/**
	 * The port comes from the it.port system property and defaults to 8080; request paths are
	 * appended to this as is.
	 */
	public static final String BASE = "http://localhost:" + System.getProperty("it.port", "8080") + "/";
	public static final String DEFAULT_AVATAR = "display-file.jsp?file=3d39275950a7cd1b273ef994249593c2";
	/**
	 * Shared by all callers, so names made within the same millisecond still differ.
	 */
	private static final AtomicInteger counter = new AtomicInteger();

	private final CookieManager cookies = new CookieManager();
	/**
	 * These hold the last response; after a redirect they describe the final page.
	 */
	public int status;
	public byte[] bytes;
	public String contentType;

	/** 测试数据用的不重复名称 */
	public static String unique(String prefix) {
		// For example, prefix "u" at 1000 ms with counter 1 gives "u" + "rs" + "1", which is
		// "urs1".
		return prefix + Long.toString(System.currentTimeMillis(), 36) + counter.incrementAndGet();
	}

	public static WebClient login(String username, String password) throws IOException {
		WebClient client = new WebClient();
		client.post("login.do", "username", username, "password", password);
		return client;
	}

	public static WebClient admin() throws IOException {
		WebClient client = login("admin", "admin123");
		// The console page contains a nav element only for a logged-in session, so this confirms
		// the login worked.
		assertTrue(client.get("console/home.jsp").contains("<nav>"));
		return client;
	}

	/** 以管理员身份添加用户，role 不为null时让用户拥有该角色 */
	public static String createUser(String password, String role) throws IOException {
		String username = unique("u");
		WebClient admin = admin();
		// An empty file name with no bytes is sent like an unselected file; the roles are set by a
		// separate update call.
		admin.multipart("console/user-save.do", "", new byte[0], "username", username, "password", password, "phone", "1");
		if (role != null) {
			admin.multipart("console/user-update.do", "", new byte[0], "username", username, "roles", role);
		}
		return username;
	}

	public static List<String> db(String sql, Object... params) {
		return JdbcUtils.getColumns(sql, params);
	}

	public static JsonObject json(String body) {
		return JsonParser.parseString(body).getAsJsonObject();
	}

	/** 页面中侧边菜单的部分 */
	public static String nav(String page) {
		// Throws if either tag is missing, because indexOf returns -1; the result keeps "<nav>"
		// but not "</nav>".
		return page.substring(page.indexOf("<nav>"), page.indexOf("</nav>"));
	}

	public String get(String path) throws IOException {
		return send(open(path), null, null);
	}

	/** 提交普通表单，pairs 为 名, 值, 名, 值 ... */
	public String post(String path, String... pairs) throws IOException {
		StringBuilder body = new StringBuilder();
		// pairs must have an even length, or pairs[i + 1] goes out of range; ("a", "x y") becomes
		// "a=x+y".
		for (int i = 0; i < pairs.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(URLEncoder.encode(pairs[i], "UTF-8")).append('=')
					.append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
		}
		return send(open(path), "application/x-www-form-urlencoded", body.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** 提交multipart表单，avatar 为文件部分（文件名为空串时如同未选择文件） */
	public String multipart(String path, String fileName, byte[] file, String... pairs) throws IOException {
		String boundary = "----" + unique("b");
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// Names and values are written without escaping.
		for (int i = 0; i < pairs.length; i += 2) {
			write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pairs[i] + "\"\r\n\r\n"
					+ pairs[i + 1] + "\r\n");
		}
		// The file part is always sent, always under the name avatar.
		write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"avatar\"; filename=\"" + fileName
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
		body.write(file);
		// The leading CRLF ends the file content before the closing boundary.
		write(body, "\r\n--" + boundary + "--\r\n");
		return send(open(path), "multipart/form-data; boundary=" + boundary, body.toByteArray());
	}

	private static void write(OutputStream out, String text) throws IOException {
		out.write(text.getBytes(StandardCharsets.UTF_8));
	}

	private HttpURLConnection open(String path) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(BASE + path).openConnection();
		// Redirects are followed by hand in send, so that cookies set on the redirect response are
		// stored first.
		connection.setInstanceFollowRedirects(false);
		try {
			for (Map.Entry<String, List<String>> header : cookies
					.get(connection.getURL().toURI(), Collections.<String, List<String>>emptyMap()).entrySet()) {
				for (String value : header.getValue()) {
					connection.addRequestProperty(header.getKey(), value);
				}
			}
		} catch (Exception e) {
			// toURI can throw URISyntaxException, which is wrapped to fit the IOException
			// signature.
			throw new IOException(e);
		}
		return connection;
	}

	private String send(HttpURLConnection connection, String type, byte[] body) throws IOException {
		if (body != null) {
			// A null body means a plain GET.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", type);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body);
			}
		}
		status = connection.getResponseCode();
		// Cookies are stored under BASE, so they are sent with every path.
		cookies.put(URI.create(BASE), connection.getHeaderFields());
		contentType = connection.getContentType();
		String location = connection.getHeaderField("Location");
		if (location != null) {
			// An absolute Location under BASE becomes a relative path; each hop is one more
			// recursive get.
			return get(location.replace(BASE, ""));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// For 4xx and 5xx responses the error stream is read, and it may be null, which the loop
		// checks.
		try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
			byte[] buffer = new byte[8192];
			for (int n; in != null && (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
		}
		bytes = out.toByteArray();
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
