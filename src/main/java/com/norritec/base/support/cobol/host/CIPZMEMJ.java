/*
 * Loads a COBOL class into the runtime on first use and then invokes its touchToCobol entry point.
 * Both steps lock on the shared static logger, so loading and invocation are serialized across all
 * threads. isInitialized is set only after a successful load, so a failed load is retried on the
 * next call.
 */
package com.norritec.base.support.cobol.host;

import com.microfocus.cobol.RuntimeSystem;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CIPZMEMJ extends RuntimeSystem {
	public static final String CIPZMEMJ = "CIPZMEMJ";

    private final static Logger logger = LoggerFactory.getLogger(CIPZMEMJ.class);

	private static boolean isInitialized = false;

	private static void checkInitialized() {
		synchronized (logger) {
			if (isInitialized) {
				return;
			}
			// A nonzero return code means the class did not load, and the flag stays false.
			int returnCode = cobloadclass(CIPZMEMJ, CIPZMEMJ, CIPZMEMJ.class.getName());
			if (returnCode != 0) {
				throw LoggedException.raised(logger, "Unable to load class " + CIPZMEMJ + ".  Return code: " + returnCode);
			}
			logger.info("CIPZMEMJ initialized successfully.");
            isInitialized = true;
        }
	}
	public void touchToCobol() {
		checkInitialized();
        Object[] params = new Object[]{};
        try {
		    synchronized (logger) {
                cobinvoke_void("touchToCobol", params);
                logger.debug("Cobol thread initialized successfully.");
            }
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Unable to call 'touchToCobol'", e);
        }
	}

}
