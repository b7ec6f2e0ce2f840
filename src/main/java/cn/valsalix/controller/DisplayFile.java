/*
 * Streams one uploaded file back to the browser with a guessed content type, serving the links
 * that FileDao.savePartToDisk builds. A request gets 404 when its file parameter is empty,
 * contains a directory part, or names nothing that is a regular file in the upload directory.
 */
package cn.valsalix.controller;

import cn.valsalix.dao.FileDao;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.file.Files;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

/** 输出上传目录中的文件，参数file只能是文件名 */
@WebServlet("/display-file.jsp")
public class DisplayFile extends HttpServlet {
	private static final long serialVersionUID = 5190467352183622481L;

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String name = request.getParameter("file");
		// defaultString keeps a null parameter away from the File constructor, which would throw;
		// the empty name this gives is then rejected by the check below.
		File file = new File(FileDao.getUploadDir(), StringUtils.defaultString(name));
		// Comparing with File.getName() refuses any parameter that carries path segments: for
		// file=../pom.xml the name is pom.xml, which differs, so the answer is 404.
		if (StringUtils.isEmpty(name) || !name.equals(file.getName()) || !file.isFile()) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		// The buffered wrapper supports mark/reset, which guessContentTypeFromStream needs so it
		// can peek at the first bytes and rewind; when it recognises nothing,
		// application/octet-stream is sent.
		try (InputStream in = new BufferedInputStream(Files.newInputStream(file.toPath()))) {
			response.setContentType(StringUtils.defaultString(URLConnection.guessContentTypeFromStream(in),
					"application/octet-stream"));
			response.setContentLengthLong(file.length());
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) {
				response.getOutputStream().write(buffer, 0, n);
			}
		}
	}
}
