/*
 * Gives data access for the menus table. The constructor points the inherited BusinessDao list and
 * single-row tables at menus, and findByName fetches one menu by name with a bound parameter.
 */
package cn.valsalix.dao;

import cn.valsalix.entity.Menu;
import cn.valsalix.tools.BusinessDao;
import cn.valsalix.tools.JdbcUtils;

/**
 * 菜单操作类
 *
 */
public class MenuDao extends BusinessDao<Menu> {

    /** 列表查询使用的表 */
    private final String table = "(SELECT * FROM menus) t";

    public MenuDao(){
        super(Menu.class);
        super.multiTable = table;
        super.singleTable = "menus";
    }

    /**
     * 根据菜单名查找菜单
     * @param name 菜单名
     * @return 菜单对象
     */
    public Menu findByName(String name) {
        String sql = "select * from menus where name = ? "; // 待执行的SQL语句
        return JdbcUtils.getBean(sql, Menu.class, name); //执行SQL语句
    }
}
