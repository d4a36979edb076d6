package com.norritec.base.support;

import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessService.BusinessService_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.AccessControl;
import com.norritec.base.domain.security.userGroup.AccessControl_DTO;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroupUser_DTO;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.norritec.shared.logging.SecurityLogger;

/**
 * A utility that is responsible for logging any authorization failures. It also
 * is responsible for logging any administrative activity.
 */
public class ApplicationsSecurityLogger implements SecurityLogger {

	/**
	 * Used only to report which implementation was chosen. The logging methods write to the
	 * sourceLogger each caller passes in.
	 */
	private static final Logger logger = LoggerFactory
			.getLogger(ApplicationsSecurityLogger.class);

	/**
	 * Chosen once, when this class is initialized, and never replaced. A later change to the
	 * property takes effect only when this class is loaded again. Every static logging method
	 * below goes through this field.
	 */
	private static final ApplicationsSecurityLogger INSTANCE;

	static {
		// An absent property selects the default implementation. That default writes each event's
		// message to the caller's logger and ignores all other arguments.
		String wrapperClassName = ApplicationProperties.getNullableProperty("com.oracle.ouaf.securityLogger.app");
		ApplicationsSecurityLogger instance;
		if (wrapperClassName == null)
			instance = new ApplicationsSecurityLogger();
		else {
			// Any Exception while loading or creating the override falls back to the default, so a
			// bad setting loses only the override, not security logging. Errors such as
			// ExceptionInInitializerError or a LinkageError are not Exceptions. They escape this
			// block, and this class then fails to initialize, so every later call to it fails as
			// well.
			try {
				// Class.forName(String) uses the class loader of this class, so the override must
				// be visible to that loader.
				Class<?> clazz = Class.forName(wrapperClassName);
				// The override must extend this class and have an accessible no-argument
				// constructor. If it does not, the cast throws ClassCastException or newInstance
				// throws, and the catch below falls back to the default.
				instance = (ApplicationsSecurityLogger) clazz.newInstance();
				logger.info("Using " + wrapperClassName
						+ " to wrap batch thread executions");
			} catch (Exception e) {
				// The exception is passed along so the log shows why the override was rejected.
				logger.error("Error loading and instantiating class "
						+ wrapperClassName
						+ " as specified in property "
						+ "com.oracle.ouaf.securityLogger.app"
						+ ", using default implementation", e);
				// The default is also used when the named class exists but cannot be created or
				// cast.
				instance = new ApplicationsSecurityLogger();
			}
		}
		// Both branches above assign instance on every path, so this final field is always set and
		// never null.
		INSTANCE = instance;
	}

	/**
	 * @return The security logger instance in use, either the default one or
	 *         the configured override.
	 */
	protected static ApplicationsSecurityLogger getInstance() {
		// Lets a subclass reach the active instance, which may be a different subclass than the
		// caller.
		return INSTANCE;
	}

	/**
	 * Logs an authorization failure, we will jump directly into our
	 * implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param userId
	 * @param serviceId
	 * @param accessMode
	 */
	public static void logAuthorizationFailure(final Logger sourceLogger,
			final String message, final User_Id userId,
			final ApplicationService_Id serviceId,
			final AccessModeLookup accessMode) {
		// Static methods cannot be overridden, so the protected instance methods are the only
		// extension points. Every argument is forwarded unchanged, so an override can record the
		// typed ids that the default ignores.
		INSTANCE.privateLogAuthorizationFailure(sourceLogger, message, userId,
				serviceId, accessMode);
	}

	/**
	 * Logs an authorization failure, we will jump directly into our
	 * implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param userId
	 * @param boId
	 * @param boAction
	 * @param serviceId
	 * @param accessMode
	 */
	public static void logBusinessObjectAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final BusinessObject_Id boId,
			final BusinessObjectActionLookup boAction,
			final ApplicationService_Id serviceId,
			final AccessModeLookup accessMode) {
		// Forwards the business object id and action as well as the message. The default writes
		// only the message.
		INSTANCE.privateLogBusinessObjectAuthorizationFailure(sourceLogger,
				message, userId, boId, boAction, serviceId, accessMode);
	}

	/**
	 * Logs a status transition authorization failure, we will jump directly
	 * into our implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param userId
	 * @param businessObjectId
	 * @param statusId
	 * @param appServiceId
	 * @param accessMode
	 */
	public static void logBusinessObjectTransitionAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final BusinessObject_Id businessObjectId,
			final BusinessObjectStatusCode statusId,
			final ApplicationService_Id appServiceId,
			final AccessModeLookup accessMode) {
		// Forwards the business object id and status code. The default writes only the message.
		INSTANCE.privateLogBusinessObjectTransitionAuthorizationFailure(
				sourceLogger, message, userId, businessObjectId, statusId,
				appServiceId, accessMode);
	}

	/**
	 * Logs a business service authorization failure, we will jump directly into
	 * our implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param userId
	 * @param bsId
	 * @param appServiceId
	 * @param accessMode
	 */
	public static void logBusinessServiceAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final BusinessService_Id bsId,
			final ApplicationService_Id appServiceId,
			final AccessModeLookup accessMode) {
		// Forwards the business service id. The default writes only the message.
		INSTANCE.privateLogBusinessServiceAuthorizationFailure(sourceLogger,
				message, userId, bsId, appServiceId, accessMode);
	}

	/**
	 * Logs a server script authorization failure, we will jump directly into
	 * our implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param userId
	 * @param scriptId
	 * @param appserviceId
	 * @param accessMode
	 */
	public static void logServerScriptAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final Script_Id scriptId,
			final ApplicationService_Id appserviceId,
			final AccessModeLookup accessMode) {
		// Forwards the script id. The default writes only the message.
		INSTANCE.privateLogServerScriptAuthorizationFailure(sourceLogger,
				message, userId, scriptId, appserviceId, accessMode);
	}

	/**
	 * Logs a batch submission authorization failure, we will jump directly into
	 * our implementation as this message was sent
	 * 
	 * @param sourceLogger
	 * @param message
	 * @param userId
	 * @param batchControlId
	 * @param appServiceId
	 * @param executeAccessMode
	 */
	public static void logBatchSubmitAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final BatchControl_Id batchControlId,
			final ApplicationService_Id appServiceId,
			final AccessModeLookup executeAccessMode) {
		// The access mode is forwarded under the name executeAccessMode. The default ignores it.
		INSTANCE.privateLogBatchSubmitAuthorizationFailure(sourceLogger,
				message, userId, batchControlId, appServiceId,
				executeAccessMode);
	}

	/**
	 * Logs a data explorer authorization failure, we will jump directly into
	 * our implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param userId
	 * @param zoneId
	 * @param appServiceId
	 * @param accessMode
	 */
	public static void logDataExplorerAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final ContentZone_Id zoneId,
			final ApplicationService_Id appServiceId,
			final AccessModeLookup accessMode) {
		// Forwards the content zone id. The default writes only the message.
		INSTANCE.privateLogDataExplorerAuthorizationFailure(sourceLogger,
				message, userId, zoneId, appServiceId, accessMode);
	}

	/**
	 * Logs a feature configuration option authorization failure, we will jump
	 * directly into our implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param userId
	 * @param featureConfigurationOptionId
	 * @param serviceId
	 * @param accessMode
	 */
	public static void logFeatureConfigurationAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId,
			final FeatureConfigurationOption_Id featureConfigurationOptionId,
			final ApplicationService_Id serviceId,
			final AccessModeLookup accessMode) {
		// Forwards the feature configuration option id. The default writes only the message.
		INSTANCE.privateLogFeatureConfigurationAuthorizationFailure(
				sourceLogger, message, userId, featureConfigurationOptionId,
				serviceId, accessMode);
	}

	/**
	 * Logs a report history authorization failure, we will jump directly into
	 * our implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param userId
	 * @param reportId
	 * @param appServiceId
	 * @param accessMode
	 */
	public static void logReportHistoryAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final ReportDefinition_Id reportId,
			final ApplicationService_Id appServiceId,
			final AccessModeLookup accessMode) {
		// Report history and report submission have separate entry points, so an override can tell
		// them apart even though both take a ReportDefinition_Id.
		INSTANCE.privateLogReportHistoryAuthorizationFailure(sourceLogger,
				message, userId, reportId, appServiceId, accessMode);
	}

	/**
	 * Logs a report submission authorization failure, we will jump directly
	 * into our implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param userId
	 * @param reportId
	 * @param appServiceId
	 * @param accessMode
	 */
	public static void logReportSubmissionAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final ReportDefinition_Id reportId,
			final ApplicationService_Id appServiceId,
			final AccessModeLookup accessMode) {
		// Same arguments as the report history method, but dispatched to a separate protected
		// method.
		INSTANCE.privateLogReportSubmissionAuthorizationFailure(sourceLogger,
				message, userId, reportId, appServiceId, accessMode);
	}

	/**
	 * Logs a page service authorization failure, we will jump directly into our
	 * implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param userId
	 * @param serviceName
	 * @param appServiceId
	 * @param accessMode
	 */
	public static void logPageServiceAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final String serviceName,
			final ApplicationService_Id appServiceId,
			final AccessModeLookup accessMode) {
		// The page service is identified by a plain String name, not a typed id.
		INSTANCE.privateLogPageServiceAuthorizationFailure(sourceLogger,
				message, userId, serviceName, appServiceId, accessMode);
	}

	/**
	 * Logs an authorization failure, we will jump directly into our
	 * implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param userId
	 * @param changedUser
	 * @param serviceId
	 * @param accessMode
	 */
	public static void logUserGroupUserAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final User changedUser,
			final ApplicationService_Id serviceId,
			final AccessModeLookup accessMode) {
		// userId is the acting user, and changedUser is the user entity the action targeted.
		INSTANCE.privateLogUserGroupUserAuthorizationFailure(sourceLogger,
				message, userId, changedUser, serviceId, accessMode);
	}

	/**
	 * Logs an authorization failure, we will jump directly into our
	 * implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param userId
	 * @param changedUserGroup
	 * @param serviceId
	 * @param accessMode
	 */
	public static void logUserGroupAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final UserGroup changedUserGroup,
			final ApplicationService_Id serviceId,
			final AccessModeLookup accessMode) {
		// Forwards the user group that was to be changed.
		INSTANCE.privateLogUserGroupAuthorizationFailure(sourceLogger, message,
				userId, changedUserGroup, serviceId, accessMode);
	}

	/**
	 * Logs an authorization failure, we will jump directly into our
	 * implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param userId
	 * @param newUser
	 * @param serviceId
	 * @param accessMode
	 */
	public static void logDisableUserAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final User newUser,
			final ApplicationService_Id serviceId,
			final AccessModeLookup accessMode) {
		// Forwards newUser as given. The default ignores it.
		INSTANCE.privateLogDisableUserAuthorizationFailure(sourceLogger,
				message, userId, newUser, serviceId, accessMode);
	}

	/**
	 * Logs the addition of a user privilege, we will jump directly into our
	 * implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param auditUser
	 * @param userGroupUser
	 */
	public static void logUserPrivilegeAdd(final Logger sourceLogger,
			final String message, final User auditUser,
			final UserGroupUser userGroupUser) {
		// Administrative activity rather than a failure. The default logs it at info level, not
		// error.
		INSTANCE.privateLogUserPrivilegeAdd(sourceLogger, message, auditUser,
				userGroupUser);
	}

	/**
	 * Logs the change of a user privilege, we will jump directly into our
	 * implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param auditUser
	 * @param userGroupUser
	 * @param oldDTO
	 */
	public static void logUserPrivilegeChange(final Logger sourceLogger,
			final String message, final User auditUser,
			final UserGroupUser userGroupUser, final UserGroupUser_DTO oldDTO) {
		// Passes both the current entity and oldDTO, so an override can compare values before and
		// after the change.
		INSTANCE.privateLogUserPrivilegeChange(sourceLogger, message,
				auditUser, userGroupUser, oldDTO);
	}

	/**
	 * Logs the deletion of a user privilege, we will jump directly into our
	 * implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param auditUser
	 * @param oldDTO
	 */
	public static void logUserPrivilegeDelete(final Logger sourceLogger,
			final String message, final User auditUser,
			final UserGroupUser_DTO oldDTO) {
		// Only a DTO is passed here, with no live UserGroupUser entity.
		INSTANCE.privateLogUserPrivilegeDelete(sourceLogger, message,
				auditUser, oldDTO);
	}

	/**
	 * Logs the addition of an access control, we will jump directly into our
	 * implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param user
	 * @param accessControl
	 */
	public static void logAccessControlAdd(final Logger sourceLogger,
			final String message, final User user,
			final AccessControl accessControl) {
		// Administrative activity, logged at info level by default.
		INSTANCE.privateLogAccessControlAdd(sourceLogger, message, user,
				accessControl);
	}

	/**
	 * Logs the change of an access control, we will jump directly into our
	 * implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param user
	 * @param accessControl
	 * @param oldDTO
	 */
	public static void logAccessControlChange(final Logger sourceLogger,
			final String message, final User user,
			final AccessControl accessControl, final AccessControl_DTO oldDTO) {
		// Passes both the current access control and oldDTO, so an override can compare them.
		INSTANCE.privateLogAccessControlChange(sourceLogger, message, user,
				accessControl, oldDTO);
	}

	/**
	 * Logs the delete of an access control, we will jump directly into our
	 * implementation as this message was sent
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param user
	 * @param oldDTO
	 */
	public static void logAccessControlDelete(final Logger sourceLogger,
			final String message, final User user,
			final AccessControl_DTO oldDTO) {
		// As with privilege deletion, only the DTO is available.
		INSTANCE.privateLogAccessControlDelete(sourceLogger, message, user,
				oldDTO);
	}

	/**
	 * Logs an authorization failure, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 */
	protected void privateLogBusinessObjectAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final BusinessObject_Id boId,
			final BusinessObjectActionLookup boAction,
			final ApplicationService_Id serviceId,
			final AccessModeLookup accessMode) {
		// The default ignores every argument except the message. It logs the message at error
		// level through the caller's logger, so filtering and output follow that logger's
		// configuration. A null sourceLogger throws NullPointerException.
		sourceLogger.error(message);
	}

	/**
	 * Logs an authorization failure, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 */
	protected void privateLogBusinessObjectTransitionAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final BusinessObject_Id businessObjectId,
			final BusinessObjectStatusCode statusId,
			final ApplicationService_Id appServiceId,
			final AccessModeLookup accessMode) {
		// Same default as the other authorization failures: only the message, at error level.
		sourceLogger.error(message);
	}

	/**
	 * Logs an authorization failure, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 */
	protected void privateLogBusinessServiceAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final BusinessService_Id bsId,
			final ApplicationService_Id appServiceId,
			final AccessModeLookup accessMode) {
		// Only the message is logged. bsId, appServiceId and accessMode are ignored.
		sourceLogger.error(message);
	}

	/**
	 * Logs an authorization failure, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 */
	protected void privateLogServerScriptAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final Script_Id scriptId,
			final ApplicationService_Id appserviceId,
			final AccessModeLookup accessMode) {
		// Only the message is logged. scriptId is ignored.
		sourceLogger.error(message);
	}

	/**
	 * Logs an authorization failure, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 */
	protected void privateLogAuthorizationFailure(final Logger sourceLogger,
			final String message, final User_Id userId,
			final ApplicationService_Id serviceId,
			final AccessModeLookup accessMode) {
		// Only the message is logged, at error level.
		sourceLogger.error(message);
	}

	/**
	 * Logs a batch submission authorization failure, the default
	 * 
	 * @param sourceLogger
	 * @param message
	 * @param userId
	 * @param batchControlId
	 * @param appServiceId
	 * @param executeAccessMode
	 */
	protected void privateLogBatchSubmitAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final BatchControl_Id batchControlId,
			final ApplicationService_Id appServiceId,
			final AccessModeLookup executeAccessMode) {
		// Only the message is logged. batchControlId and executeAccessMode are ignored.
		sourceLogger.error(message);
	}

	/**
	 * Logs a data explorer authorization failure, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param userId
	 * @param zoneId
	 * @param appServiceId
	 * @param accessMode
	 */
	protected void privateLogDataExplorerAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final ContentZone_Id zoneId,
			final ApplicationService_Id appServiceId,
			final AccessModeLookup accessMode) {
		// Only the message is logged. zoneId is ignored.
		sourceLogger.error(message);
	}

	/**
	 * Logs a feature configuration option authorization failure, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param userId
	 * @param featureConfigurationOptionId
	 * @param serviceId
	 * @param accessMode
	 */
	protected void privateLogFeatureConfigurationAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId,
			final FeatureConfigurationOption_Id featureConfigurationOptionId,
			final ApplicationService_Id serviceId,
			final AccessModeLookup accessMode) {
		// Only the message is logged. The option id is ignored.
		sourceLogger.error(message);
	}

	/**
	 * Logs a report history authorization failure, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param userId
	 * @param reportId
	 * @param appServiceId
	 * @param accessMode
	 */
	protected void privateLogReportHistoryAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final ReportDefinition_Id reportId,
			final ApplicationService_Id appServiceId,
			final AccessModeLookup accessMode) {
		// Identical to the report submission default, so only an override can distinguish the two.
		sourceLogger.error(message);
	}

	/**
	 * Logs a report submission authorization failure, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param userId
	 * @param reportId
	 * @param appServiceId
	 * @param accessMode
	 */
	protected void privateLogReportSubmissionAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final ReportDefinition_Id reportId,
			final ApplicationService_Id appServiceId,
			final AccessModeLookup accessMode) {
		// Only the message is logged, at error level.
		sourceLogger.error(message);
	}

	/**
	 * Logs a page services authorization failure, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 * @param userId
	 * @param serviceName
	 * @param appServiceId
	 * @param accessMode
	 */
	protected void privateLogPageServiceAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final String serviceName,
			final ApplicationService_Id appServiceId,
			final AccessModeLookup accessMode) {
		// Only the message is logged. serviceName is ignored.
		sourceLogger.error(message);
	}

	/**
	 * Logs an authorization failure, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 */
	protected void privateLogUserGroupUserAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final User changedUser,
			final ApplicationService_Id serviceId,
			final AccessModeLookup accessMode) {
		// Only the message is logged. changedUser is ignored.
		sourceLogger.error(message);
	}

	/**
	 * Logs an authorization failure, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 */
	protected void privateLogDisableUserAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final User newUser,
			final ApplicationService_Id serviceId,
			final AccessModeLookup accessMode) {
		// Only the message is logged. newUser is ignored.
		sourceLogger.error(message);
	}

	/**
	 * Logs an authorization failure, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 */
	protected void privateLogUserGroupAuthorizationFailure(
			final Logger sourceLogger, final String message,
			final User_Id userId, final UserGroup changedUserGroup,
			final ApplicationService_Id serviceId,
			final AccessModeLookup accessMode) {
		// Only the message is logged. changedUserGroup is ignored.
		sourceLogger.error(message);
	}

	/**
	 * Logs the addition of a user privilege, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 */
	protected void privateLogUserPrivilegeAdd(final Logger sourceLogger,
			final String message, final User auditUser,
			final UserGroupUser userGroupUser) {
		// Administrative changes are logged at info by default, one level below authorization
		// failures. A logger configured for errors only will drop them.
		sourceLogger.info(message);
	}

	/**
	 * Logs the change of a user privilege, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 */
	protected void privateLogUserPrivilegeChange(final Logger sourceLogger,
			final String message, final User auditUser,
			final UserGroupUser userGroupUser, final UserGroupUser_DTO oldDTO) {
		// Only the message is logged. oldDTO is ignored.
		sourceLogger.info(message);
	}

	/**
	 * Logs the deletion of a user privilege, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 */
	protected void privateLogUserPrivilegeDelete(final Logger sourceLogger,
			final String message, final User auditUser,
			final UserGroupUser_DTO oldDTO) {
		// Only the message is logged, at info level.
		sourceLogger.info(message);
	}

	/**
	 * Logs the addition of an access control, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 */
	protected void privateLogAccessControlAdd(final Logger sourceLogger,
			final String message, final User user,
			final AccessControl accessControl) {
		// Only the message is logged. accessControl is ignored.
		sourceLogger.info(message);
	}

	/**
	 * Logs the change of an access control, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 */
	protected void privateLogAccessControlChange(final Logger sourceLogger,
			final String message, final User user,
			final AccessControl accessControl, final AccessControl_DTO oldDTO) {
		// Only the message is logged. oldDTO is ignored.
		sourceLogger.info(message);
	}

	/**
	 * Logs the delete of an access control, the default
	 * 
	 * @param sourceLogger
	 *            The logger used that made this call that should be perhaps
	 *            used if the default impl just passes through.
	 * @param message
	 */
	protected void privateLogAccessControlDelete(final Logger sourceLogger,
			final String message, final User user,
			final AccessControl_DTO oldDTO) {
		// Only the message is logged, at info level.
		sourceLogger.info(message);
	}
}
