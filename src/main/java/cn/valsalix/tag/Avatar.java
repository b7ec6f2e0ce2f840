/*
 * JSP tag that prints the current user's avatar value, HTML-escaped. The user is looked up by the
 * string form of the Shiro principal.
 */
package cn.valsalix.tag;

import cn.valsalix.dao.UserDao;
import cn.valsalix.entity.User;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;

public class Avatar extends SimpleTagSupport {
	@Override
	public void doTag() throws JspException, IOException {
		// 获取当前用户
		Subject currentUser = SecurityUtils.getSubject();
		// Needs a logged-in or remembered subject. A null principal throws NullPointerException at
		// toString.
		User user = new UserDao().findByUsername(currentUser.getPrincipal().toString());
		JspWriter out = getJspContext().getOut();
		// defaultString turns a null avatar into an empty string, so an empty line is printed
		// instead of "null".
		out.println(escape(StringUtils.defaultString(user.getAvatar())));
	}

	/**
	 * escapeHtml4 leaves apostrophes alone, so they are also encoded to stop the value from
	 * closing a single-quoted attribute.
	 */
	private static String escape(String value) {
		return value == null ? null : StringEscapeUtils.escapeHtml4(value).replace("'", "&#39;");
	}
}
