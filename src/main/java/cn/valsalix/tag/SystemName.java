/*
 * JSP tag that prints the system_name option from OptionDao. The value is HTML-escaped, with
 * apostrophes also encoded, for page text or attributes.
 */
package cn.valsalix.tag;

import cn.valsalix.dao.OptionDao;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.commons.text.StringEscapeUtils;

public class SystemName extends SimpleTagSupport {
	@Override
	public void doTag() throws JspException, IOException {
		String system_name = new OptionDao().getValue("system_name");
		JspWriter out = getJspContext().getOut();
		// A null option is not replaced with a default, so JspWriter.println writes the text
		// "null".
		out.println(escape(system_name));
	}

	private static String escape(String value) {
		return value == null ? null : StringEscapeUtils.escapeHtml4(value).replace("'", "&#39;");
	}
}
