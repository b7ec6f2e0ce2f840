package cn.valsalix.tag;

import cn.valsalix.dao.OptionDao;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.commons.text.StringEscapeUtils;

public class Copyright extends SimpleTagSupport {
	@Override
	public void doTag() throws JspException, IOException {
		String copyright = new OptionDao().getValue("copyright");
		JspWriter out = getJspContext().getOut();
		// A null option stays null through unescapeHtml4, and println then writes "null".
		out.println(StringEscapeUtils.unescapeHtml4(copyright));
	}

}
