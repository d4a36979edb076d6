package com.norritec.base.domain;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Provide access to common logger objects for global use in domain layer.
 */
public class AppLog {

		/**
		 * Created once, when the class loads, and shared by domain classes that use it.
		 */
		public final static Logger logger = LoggerFactory.getLogger(AppLog.class);

}
