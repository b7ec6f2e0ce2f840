/*
 * Builds the sidebar navigation as HTML list items. Top-level menus, the rows with an empty pname,
 * are read in position order. Each top-level menu the current user may open becomes either a
 * single link or, when other rows name it as their pname, a tree whose children are filtered by
 * permission again. Permission keys are the uri with a leading slash, checked through
 * UserDao.hasPermission. Every value placed in a template is escaped first.
 */
package cn.valsalix.tag;

import cn.valsalix.dao.UserDao;
import cn.valsalix.tools.JdbcUtils;

import java.io.IOException;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.apache.log4j.Logger;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;

public class Menu extends SimpleTagSupport {
    private static final Logger log = Logger.getLogger(Menu.class);

    @Override
    public void doTag() throws JspException, IOException {
        // single is a top-level item without children. parentHtmlTemplate and the joined
        // childHtmlTemplate items fill the two %s slots of htmlTemplate. Attributes are
        // single-quoted, which is why escape also encodes apostrophes.
        String single = "<li class='nav-item'>\r\n\t<a href='%s' class='nav-link'>\r\n\t\t<i class='nav-icon %s'></i>\r\n\t\t<p>\r\n\t\t%s\r\n\t\t</p>\r\n\t</a>\r\n</li>";
        String parentHtmlTemplate = "<a href='%s' class='nav-link'>\r\n              <i class='nav-icon %s'></i>\r\n              <p>\r\n                %s\r\n                <i class='fas fa-angle-left right'></i>\r\n              </p>\r\n            </a>";
        String childHtmlTemplate = "<li class='nav-item'>\r\n                <a href='%s' class='nav-link'>\r\n                  <i class='%s nav-icon'></i>\r\n                  <p>%s</p>\r\n                </a>\r\n              </li>";
        String htmlTemplate = "<li class=\"nav-item\">\r\n\t%s\r\n\t<ul class=\"nav nav-treeview\">\r\n\t  %s\r\n\t</ul>\r\n</li>\t";

        String html = "";
        // 父级菜单
        String p_sql = "select * from menus where pname ='' order by position asc";
        List<cn.valsalix.entity.Menu> menus = JdbcUtils.getBeans(p_sql, cn.valsalix.entity.Menu.class);
        String parent = "";
        // A null or empty result leaves html empty, so the tag prints only a blank line.
        if (ObjectUtils.isNotEmpty(menus) && menus.size() > 0) {
            // 一级菜单
            for (cn.valsalix.entity.Menu menu : menus) {
                String uri = menu.getUri();
                // A missing uri becomes "#", so its permission key is "/#".
                if (StringUtils.isEmpty(uri)) {
                    uri = "#";
                }
                String icon = menu.getIcon();
                if (StringUtils.isEmpty(icon)) {
                    icon = "far fa-circle";
                }
                // Permission key for this menu: for example, uri "user/list" is checked as
                // "/user/list".
                String p_url = "/" + uri;
                // 获取当前用户
                Subject currentUser = SecurityUtils.getSubject();
                // 通过principal来取得该用户信息
                String username = (String) currentUser.getPrincipal();
                log.debug("get logined user:" + username);

                UserDao userDao = new UserDao();
                // If the user cannot open a parent, its whole subtree is hidden, even children
                // that would pass their own check.
                if (userDao.hasPermission(username, p_url)) {
                    String c_sql = "select * from menus where pname = ? order by position asc";
                    List<cn.valsalix.entity.Menu> list = JdbcUtils.getBeans(c_sql, cn.valsalix.entity.Menu.class,
                            new Object[] { menu.getName() });
                    String child = "";
                    // 二级菜单
                    if (ObjectUtils.isNotEmpty(list) && list.size() > 0) {
                        for (cn.valsalix.entity.Menu m : list) {
                            String c_uri = m.getUri();
                            if (StringUtils.isEmpty(c_uri)) {
                                c_uri = "#";
                            }
                            String c_icon = m.getIcon();
                            if (StringUtils.isEmpty(c_icon)) {
                                c_icon = "far fa-circle";
                            }
                            if (userDao.hasPermission(username, "/" + c_uri)) {
                                // Each allowed child is appended in position order. The "/" +
                                // c_uri key above follows the same rule as the parent's key.
                                child += String.format(childHtmlTemplate, escape(c_uri), escape(c_icon),
                                        escape(m.getName()));
                            }
                        }
                        // parent is overwritten for each top-level menu and used only in the
                        // format call right after it.
                        parent = String.format(parentHtmlTemplate, escape(uri), escape(icon), escape(menu.getName()));
                        html += String.format(htmlTemplate, parent, child);

                    } else {
                        // No child rows means a plain link using the parent's own uri and icon.
                        html += String.format(single, escape(uri), escape(icon), escape(menu.getName()));
                    }
                }
            }
        }

        JspWriter out = getJspContext().getOut();
        // Emits the accumulated markup in one write after all database and permission lookups are
        // done.
        out.println(html);
    }

    /**
     * escapeHtml4 does not encode apostrophes, so they become &#39; to keep values from ending the
     * single-quoted attributes in the templates. Null stays null.
     */
    private static String escape(String value) {
        return value == null ? null : StringEscapeUtils.escapeHtml4(value).replace("'", "&#39;");
    }
}
