package com.oracle.ouaf.ws.context;

import com.norritec.base.support.context.SimpleAppContext;

/**
 * Access to the application context of the web services runtime. The startup listener or bean
 * sets it once; the repositories register their caches with it and the management bean flushes
 * them through it.
 */
public final class WSContextHolder {

	private static volatile SimpleAppContext context;

	private WSContextHolder() {
	}

	/**
	 * The context set at startup, or null before startup.
	 */
	public static SimpleAppContext getContext() {
		return context;
	}

	public static void setDefaultContext(SimpleAppContext defaultContext) {
		context = defaultContext;
	}
}
