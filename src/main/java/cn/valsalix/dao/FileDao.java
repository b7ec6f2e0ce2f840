/*
 * Stores uploaded files in the directory named by upload.dir, naming each file after the MD5 of
 * its content so identical uploads share one file, and returns the display-file.jsp link that
 * DisplayFile serves.
 */
package cn.valsalix.dao;

import cn.valsalix.tools.JdbcUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.servlet.http.Part;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 上传文件操作类，文件以内容的MD5命名，保存在 upload.dir 目录
 *
 */
public class FileDao {

	/** 上传目录 */
	public static File getUploadDir() {
		// A relative path resolves against the process's working directory.
		return new File(JdbcUtils.CONFIG.getProperty("upload.dir", "upload"));
	}

	/**
	 * 保存上传的文件
	 *
	 * @param part 上传的文件
	 * @return 文件的访问地址，没有文件时为空串
	 */
	public String savePartToDisk(Part part) throws IOException {
		if (part == null || StringUtils.isEmpty(part.getSubmittedFileName()) || part.getSize() == 0) {
			return "";
		}
		String md5;
		try (InputStream in = part.getInputStream()) {
			md5 = DigestUtils.md5Hex(in);
		}
		File dir = getUploadDir();
		dir.mkdirs();
		// The part is read a second time for the copy; a duplicate upload overwrites a file
		// holding the same bytes.
		try (InputStream in = part.getInputStream()) {
			Files.copy(in, new File(dir, md5).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return "display-file.jsp?file=" + md5;
	}
}
