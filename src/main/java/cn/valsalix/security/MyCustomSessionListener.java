/*
 * Shiro session listener that logs the session id at debug level when a session starts, expires or
 * stops. The three messages are identical, so the text alone does not say which event happened.
 */
package cn.valsalix.security;

import org.apache.log4j.Logger;
import org.apache.shiro.session.Session;
import org.apache.shiro.session.SessionListenerAdapter;

public class MyCustomSessionListener extends SessionListenerAdapter {
	private static final Logger log = Logger.getLogger(MyCustomSessionListener.class);

	@Override
	public void onStart(Session session) {
		log.debug("SessionID:" + session.getId());
	}

	@Override
	public void onExpiration(Session session) {
		log.debug("SessionID:" + session.getId());
	}

	@Override
	public void onStop(Session session) {
		log.debug("SessionID:" + session.getId());
	}

}
