/*
 * Apache Shiro realm that authenticates users from the users table and authorises them from their
 * roles and each role's permissions. Shiro calls doGetAuthenticationInfo first, which rejects
 * unknown, locked or temporarily blocked users and returns the stored hash and salt, then
 * assertCredentialsMatch, which runs the matcher set in the constructor and updates a per-username
 * failure count. That count lives in memory in this realm instance only.
 */
package cn.valsalix.security;

import cn.valsalix.dao.UserDao;
import cn.valsalix.entity.User;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.ExcessiveAttemptsException;
import org.apache.shiro.authc.IncorrectCredentialsException;
import org.apache.shiro.authc.LockedAccountException;
import org.apache.shiro.authc.SaltedAuthenticationInfo;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.crypto.hash.Sha512Hash;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.util.ByteSource;

/**
 * 从users表认证用户；连续5次密码错误后，10分钟内的登录都被拒绝
 *
 */
public class MyCustomRealm extends AuthorizingRealm {
	private static final int MAX_ATTEMPTS = 5;
	private static final long LOCK_MILLIS = 10 * 60 * 1000L;

	private final UserDao userDao = new UserDao();
	/** 用户名 -> {连续失败次数, 最后一次失败的时间} */
	private final Map<String, long[]> failures = new ConcurrentHashMap<String, long[]>();

	public MyCustomRealm() {
		// 用与UserDao.save相同的hashPassword核对密码
		setCredentialsMatcher((token, info) -> {
			String password = new String((char[]) token.getCredentials());
			// The cast holds because doGetAuthenticationInfo returns a SimpleAuthenticationInfo
			// carrying the salt; info's credentials are the stored hash from the users row.
			ByteSource salt = ((SaltedAuthenticationInfo) info).getCredentialsSalt();
			if (UserDao.hashPassword(password, salt).equals(info.getCredentials())) {
				return true;
			}
			// 以前只做一次SHA-512存下的密码仍可登录，并按新的存法重新保存
			boolean old = new Sha512Hash(DigestUtils.md5Hex(password), salt).toHex().equals(info.getCredentials());
			if (old) {
				userDao.updatePassword((String) token.getPrincipal(), password);
			}
			return old;
		});
	}

	@Override
	protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) throws AuthenticationException {
		String username = (String) token.getPrincipal();
		User user = userDao.findByUsername(username);
		if (user == null) {
			throw new UnknownAccountException();
		}
		if (user.isLocked()) {
			throw new LockedAccountException();
		}
		long[] failure = failures.get(username);
		// Once five failures are recorded, any attempt within ten minutes of the last one is
		// refused before the password is checked, even a correct one; after that the entry is
		// dropped and counting restarts. Example: fifth failure at minute 0, a try at minute 9 is
		// refused, a try at minute 11 is checked normally.
		if (failure != null && failure[0] >= MAX_ATTEMPTS) {
			if (System.currentTimeMillis() - failure[1] < LOCK_MILLIS) {
				throw new ExcessiveAttemptsException();
			}
			failures.remove(username);
		}
		return new SimpleAuthenticationInfo(username, user.getPassword(),
				ByteSource.Util.bytes(user.getPassword_salt()), getName());
	}

	@Override
	protected void assertCredentialsMatch(AuthenticationToken token, AuthenticationInfo info)
			throws AuthenticationException {
		String username = (String) token.getPrincipal();
		try {
			super.assertCredentialsMatch(token, info);
			failures.remove(username);
		} catch (IncorrectCredentialsException e) {
			// Only a wrong password counts, and a success clears the entry, so the failures must
			// be consecutive to reach the limit.
			long[] failure = failures.computeIfAbsent(username, k -> new long[2]);
			failure[0]++;
			failure[1] = System.currentTimeMillis();
			throw e;
		}
	}

	@Override
	protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
		String username = (String) getAvailablePrincipal(principals);
		Set<String> roles = userDao.findRoleNamesByUsername(username);
		SimpleAuthorizationInfo info = new SimpleAuthorizationInfo(roles);
		// Permissions are the union over all the user's roles, fetched one role at a time.
		for (String role : roles) {
			info.addStringPermissions(userDao.findPermissionByRolename(role));
		}
		return info;
	}
}
