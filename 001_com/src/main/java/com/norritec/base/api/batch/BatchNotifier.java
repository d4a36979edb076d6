package com.norritec.base.api.batch;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Constructor;

public interface BatchNotifier {

	final static class Factory {

	    private static final Logger logger = LoggerFactory.getLogger(BatchNotifier.Factory.class);

		private static final String CUSTOM_NOTIFIER_PROPERTY = "com.norritec.batch.custom.notifier";

		private static Class<?> batchNotifierClass = null;

		private static volatile Constructor batchNotifierConstructor = null;

		private Factory() {
		}

		/**
		 * The class is chosen on the first call only. A blank or unset
		 * com.norritec.batch.custom.notifier selects StandardBatchNotifier, and later property
		 * changes are ignored. Each call returns a new instance.
		 */
		public static synchronized BatchNotifier newInstance() {

			String customNotifierName = ApplicationProperties.getNullableProperty(CUSTOM_NOTIFIER_PROPERTY);
			if (batchNotifierClass == null) {
				if (StringUtilities.isBlankOrNull(customNotifierName)) {
					batchNotifierClass = StandardBatchNotifier.class;
					logger.info("Using standard batch notifier class "
							+ batchNotifierClass.getName());
				} else {
					loadCustomNotifier(customNotifierName);
					logger.info("Using custom batch notifier class " + batchNotifierClass.getName());
				}
			}
			return newBatchNotifier();
		}

		private static void loadCustomNotifier(String className) {
			try {
				// If loading fails, the class stays null, so the next call tries again.
				batchNotifierClass = Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw LoggedException.wrap(logger, "Unable to load custom batch notifier class "
						+ className, e);
			}
		}

		private static BatchNotifier newBatchNotifier() {
			try {
				if (batchNotifierConstructor == null) {
					// This needs a public no-argument constructor, and it is cached after the
					// first lookup. A class not implementing BatchNotifier fails at the cast, and
					// that failure is wrapped too.
					batchNotifierConstructor = batchNotifierClass.getConstructor();
				}
				return (BatchNotifier) batchNotifierConstructor.newInstance();
			} catch (Exception e) {
				throw LoggedException.wrap(logger, "Unable to instantiate batch notifier class "
						+ batchNotifierClass.getName(), e);
			}
		}

	}

}
