/*
 * JSP tag that prints the favicon option from OptionDao. The value is HTML-escaped, with
 * apostrophes also encoded, so it can sit inside an attribute.
 */
package cn.valsalix.tag;

import cn.valsalix.dao.OptionDao;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.commons.text.StringEscapeUtils;

public class Favicon extends SimpleTagSupport {
	@Override
	public void doTag() throws JspException, IOException {
		String favicon = new OptionDao().getValue("favicon");
		JspWriter out = getJspContext().getOut();
		// A null option passes through escape as null and is printed as "null".
		out.println(escape(favicon));
	}

	private static String escape(String value) {
		return value == null ? null : StringEscapeUtils.escapeHtml4(value).replace("'", "&#39;");
	}

}
