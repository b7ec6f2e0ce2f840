-- 数据库、应用用户、表和初始数据；以数据库 root 运行：mariadb -u root < sql/valsalix.sql，可重复运行
CREATE DATABASE IF NOT EXISTS valsalix DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'valsalix'@'localhost' IDENTIFIED BY 'valsalix';
CREATE USER IF NOT EXISTS 'valsalix'@'127.0.0.1' IDENTIFIED BY 'valsalix';
GRANT ALL PRIVILEGES ON valsalix.* TO 'valsalix'@'localhost';
GRANT ALL PRIVILEGES ON valsalix.* TO 'valsalix'@'127.0.0.1';
USE valsalix;

CREATE TABLE IF NOT EXISTS users (
  username VARCHAR(64) PRIMARY KEY,
  password VARCHAR(128) NOT NULL,
  password_salt VARCHAR(64) NOT NULL,
  locked VARCHAR(5) NOT NULL DEFAULT 'false',
  avatar VARCHAR(255),
  phone VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS roles (
  name VARCHAR(64) PRIMARY KEY,
  describes VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS permissions (
  name VARCHAR(64) PRIMARY KEY,
  permission VARCHAR(128),
  uri VARCHAR(255),
  group_name VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS roles_permissions (
  role_name VARCHAR(64),
  permission VARCHAR(64),
  PRIMARY KEY (role_name, permission)
);
CREATE TABLE IF NOT EXISTS user_roles (
  role_name VARCHAR(64),
  username VARCHAR(64),
  PRIMARY KEY (role_name, username)
);
CREATE TABLE IF NOT EXISTS menus (
  name VARCHAR(64) PRIMARY KEY,
  position INT NOT NULL DEFAULT 0,
  pname VARCHAR(64) NOT NULL DEFAULT '',
  uri VARCHAR(255),
  icon VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS options (
  name VARCHAR(64) PRIMARY KEY,
  value VARCHAR(1024)
);

-- 管理员 admin / admin123，密码的存法与 UserDao.save 相同：SHA-512(密码盐 + MD5(密码))，再反复对结果做 SHA-512，共 500000 次
INSERT IGNORE INTO roles VALUES ('ROOT', '超级管理员');
INSERT IGNORE INTO users VALUES ('admin',
  '4d07f3e5c7fbcc33d5cd32acd0be761e313bc3a235206d10664f474ef085c26b5ea2e12558dab2d6ed9f9159f031ffd3b77c69c9f09a698736df0d2d90678148', 'f3b0c2d4-admin',
  'false', 'display-file.jsp?file=3d39275950a7cd1b273ef994249593c2', '13800000000');
INSERT IGNORE INTO user_roles VALUES ('ROOT', 'admin');

INSERT IGNORE INTO options VALUES
  ('system_name', 'Valsalix'),
  ('console_title', 'Valsalix 管理控制台'),
  ('system_logo', 'display-file.jsp?file=3d39275950a7cd1b273ef994249593c2'),
  ('favicon', 'display-file.jsp?file=3d39275950a7cd1b273ef994249593c2'),
  ('copyright', 'Copyright &copy; 2026 Valsalix');

INSERT IGNORE INTO menus VALUES
  ('首页', 1, '', 'console/home.jsp', ''),
  ('个人资料', 2, '', 'console/profile.jsp', ''),
  ('用户管理', 3, '', 'console/user-list.jsp', ''),
  ('角色管理', 4, '', 'root/role-list.jsp', ''),
  ('权限管理', 5, '', 'root/permission-list.jsp', ''),
  ('菜单管理', 6, '', 'root/menu-list.jsp', ''),
  ('开发文档', 7, '', '', ''),
  ('功能', 1, '开发文档', 'root/docs-feature.jsp', ''),
  ('安装', 2, '开发文档', 'root/docs-install.jsp', ''),
  ('部署', 3, '开发文档', 'root/docs-deploy.jsp', ''),
  ('控制器', 4, '开发文档', 'root/docs-controller.jsp', ''),
  ('数据访问', 5, '开发文档', 'root/docs-dao.jsp', ''),
  ('视图', 6, '开发文档', 'root/docs-view.jsp', ''),
  ('布局', 7, '开发文档', 'root/docs-layout.jsp', ''),
  ('安全', 8, '开发文档', 'root/docs-security.jsp', ''),
  ('文件', 9, '开发文档', 'root/docs-files.jsp', ''),
  ('插件', 10, '开发文档', 'root/docs-plugin.jsp', '');

-- 每个菜单一条权限，uri 为 "/" + menus.uri，没有 uri 的父菜单为 /#
INSERT IGNORE INTO permissions (name, permission, uri, group_name)
  SELECT name, CONCAT('menu:', name), CONCAT('/', IF(uri = '', '#', uri)), IF(pname = '', '菜单', pname) FROM menus;
INSERT IGNORE INTO roles_permissions (role_name, permission) SELECT 'ROOT', name FROM permissions;
