package com.norritec.base.api.batch;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.domain.common.message.MessageLog;
import com.norritec.base.support.context.Session;

import java.lang.reflect.Constructor;
import java.util.List;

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

	/**
	 * Prepares the notifier for one batch run; must be called before any other method.
	 */
	void intialize(Session aSession, SubmissionParameters aSubmissionParameters, BatchRun_Id aBatchRunId);

	/**
	 * Sends the notification that applies to the ended job, if the mode allows it.
	 *
	 * @param emailMode "ERROR" to notify failures only, "SUCCESS" to notify successes only, else both
	 * @return whether a notification was sent (false while the job is running)
	 */
	boolean ended(String emailMode);

	/** @return whether the run is complete or in error (or no longer exists) */
	boolean hasJobEnded();

	/** @return whether the run completed successfully */
	boolean wasJobSuccessful();

	/** @return whether the run ended in error (or no longer exists) */
	boolean wasJobInError();

	Session getSession();

	BatchRun getBatchRun();

	SubmissionParameters getSubmissionParameters();

	/** Sends the notification for a successful job. */
	void sendForJobSuccess();

	/** Sends the notification for a failed job. */
	void sendForJobFailure();

	/** Sends one notification email. */
	void send(String toAddress, String subject, String body);

	/** @return whether the last notification was sent */
	boolean isLastEmailSent();

	String getFromAddress();

	String getToAddress();

	String getSubjectForJobSuccess();

	String getSubjectForJobFailure();

	String getBodyForJobSuccess();

	String getBodyForJobFailure();

	/** @return the job summary common to the success and failure bodies */
	String getBodyPrefix();

	/** @return the latest instance of the thread */
	BatchThreadInstance getCurrentThreadInstance(BatchThread batchThread);

	/** @return the messages of a thread instance, one a line, each after the prefix */
	String getFormattedInstanceMessages(BatchThreadInstance batchThreadInstance, String prefix);

	/** @return the messages of a thread instance, at most retrievalLimit of them (all when not positive) */
	List<MessageLog> getInstanceMessages(BatchThreadInstance batchThreadInstance, int retrievalLimit);

	/** Reads the environment details (host, installation) shown in notifications. */
	void setEnvironmentDetails();

}
