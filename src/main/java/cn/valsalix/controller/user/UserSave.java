/*
 * Creates a user from a multipart form. It reads username, password and phone, and either stores
 * an uploaded avatar through FileDao or falls back to a fixed default avatar URL. It then builds
 * an unlocked User and passes it to UserDao.save, which salts and hashes the password. The outcome
 * is put in a msg attribute and the request is forwarded to the user list.
 */
package cn.valsalix.controller.user;

import cn.valsalix.dao.FileDao;
import cn.valsalix.dao.UserDao;
import cn.valsalix.entity.User;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.annotation.MultipartConfig;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

import org.apache.commons.lang3.StringUtils;

/**
 * 保存用户
 * 
 */
@MultipartConfig //开启解析文件上传
@WebServlet("/console/user-save.do")
public class UserSave extends HttpServlet {

	private static final long serialVersionUID = 6061716542948789392L;

	// 获取文件名
	private String getFileName(Part part) throws IOException {
		String header = part.getHeader("content-disposition");
		// Takes the text between filename=" and the last quote, so form-data; name="avatar";
		// filename="a.png" gives a.png. Without filename=, indexOf is -1 and the start becomes 9,
		// so form-data; name="avatar" yields text beginning with ; name=", which the next check
		// turns into empty.
		String value = header.substring(header.indexOf("filename=\"") + 10, header.lastIndexOf("\""));
		if(value.startsWith("; name=\""))
			return "";
		return value;
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		UserDao dao = new UserDao();
		User user = null;
		String avatar_url = "";
		//获取参数
		String username = request.getParameter("username");//获取提交的“用户名”
		String password = request.getParameter("password");//获取提交的“密码”
		String phone = request.getParameter("phone");//获取提交的“手机号”
		FileDao fileDao = new FileDao();
		//获取提交的“头像”对应的Part对象
		Part part = request.getPart("avatar");
		//获取文件名
		String new_file_name = getFileName(part);
		// An empty file name means no file was chosen, so nothing is written to disk.
		if (StringUtils.isNotEmpty(new_file_name)) {
			avatar_url = fileDao.savePartToDisk(part);
		}else {
			avatar_url = "display-file.jsp?file=3d39275950a7cd1b273ef994249593c2";
		}
		//构造用户实体类的实例
		user = new User(username,password,false,avatar_url,phone);
		//执行添加操作
		try {
			dao.save(user);
			request.setAttribute("msg","已保存！");
		} catch (SQLException e) {
			// A failed insert still forwards to the list, only with a failure msg instead.
			request.setAttribute("msg","保存失败！");
			e.printStackTrace();
		}
		//转发到列表
		request.getRequestDispatcher("/console/user-list.jsp").forward(request, response);
	}
}
