/*
 * Blocks saves of user groups by users who lack access to an application service in the needed
 * mode. A single custom rule picks the add, delete or change branch from the entity state and asks
 * ApplicationServiceHelper about access. Each failure is written to the security logger and added
 * as a validation error. When CHANGE access is missing but the save touches only the users list, a
 * second check runs. That check queries AccessControl rows in a read-only session to see whether
 * the user holds SUPER_USER on another service.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.UserEnableLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.security.applicationService.ApplicationServiceHelper;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_CHandler;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.ApplicationsSecurityLogger;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class UserGroup_CHandler extends AbstractChangeHandler<UserGroup> {
	
	private static final Logger logger = LoggerFactory.getLogger(UserGroup_CHandler.class);

	/**
	 * Static factory, so the rule can be referenced from outside this handler. It pairs the
	 * message text with the validation class the runtime runs.
	 */
	public static ValidationRule validateUserGroupAddedOrChanged() {
		return new CustomRule("UserGroup: Access Mode invalid for adding/changing/deleting user groups",
				"User's Access Mode is not valid for adding/changing/deleting user groups ",
				ValidateUserGroupAddedOrChanged.class);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		// Only one rule, so every check for this entity lives in ValidateUserGroupAddedOrChanged.
		return new ValidationRule[] {
				validateUserGroupAddedOrChanged()
		};
	}

	public static class ValidateUserGroupAddedOrChanged extends AbstractCustomValidation<UserGroup> {

		@Override
		public Property[] getValidatedProperties() {
			// Errors from the add, delete and plain change branches are attached to the id and
			// both child lists.
			return new Property[] {
					UserGroup.properties.id, 
					UserGroup.properties.users, 
					UserGroup.properties.profiles
					};
		}

		@Override
		public void validateSave(UserGroup changedUserGroup,
				ChangeDetail changeDetail) {
			ApplicationServiceHelper appSvcHelper = ApplicationServiceHelper.Factory.newInstance();
			// Service code checked for add, change and delete. The super-user fallback below
			// switches to a different code.
			String serviceName = "CILTUSGP";
			ApplicationService_Id serviceId = new ApplicationService_Id(serviceName);
			User_Id userId = getActiveContextUser().getId();
			
			// Add is checked before delete, and anything else is treated as a change.
			if (changedUserGroup.isBeingAdded()) {
				AccessModeLookup addAccessMode = AccessModeLookup.constants.ADD;
				boolean hasAccess = 
					appSvcHelper.doesUserHaveAccess(serviceId, userId, addAccessMode);

				if (!hasAccess) {
					AccessModeLookup accessMode = addAccessMode;
					ApplicationsSecurityLogger.logUserGroupAuthorizationFailure(logger,
							"User " + userId.getTrimmedValue() + 
							" attempted to add a user group " + changedUserGroup +
							" secured by service " + serviceName +
							" access mode " + accessMode +
							" they are not authorized for",
							userId,
							changedUserGroup,
							serviceId,
							accessMode);
					// The error names the service code and the ADD mode the user lacked.
					addValidationError(StandardMessages.unauthorizedActionForUser(serviceName,
							addAccessMode), 
							getValidatedProperties());
				}
			} else if (changedUserGroup.isBeingDeleted()) {
				
				// Delete needs the DELETE mode on the same service.
				boolean hasAccess = appSvcHelper.doesUserHaveAccess(
						serviceId, userId, AccessModeLookup.constants.DELETE); 

				if (!hasAccess) {
					AccessModeLookup accessMode = AccessModeLookup.constants.DELETE;
					ApplicationsSecurityLogger.logUserGroupAuthorizationFailure(logger,
							"User " + userId.getTrimmedValue() + 
							" attempted to delete a user group " + changedUserGroup + 
							" secured by service " + serviceName +
							" access mode " + accessMode +
							" they are not authorized for",
							userId,
							changedUserGroup,
							serviceId,
							accessMode);
					addValidationError(StandardMessages
							.unauthorizedActionForUser(serviceName, AccessModeLookup.constants.DELETE), 
							getValidatedProperties());
				}
			} else { // user group is being changed
				boolean hasAccess = appSvcHelper.doesUserHaveAccess(
						serviceId, userId, AccessModeLookup.constants.CHANGE);

				// Without CHANGE access, only a save that touches the users list and not the
				// profiles gets a second chance.
				if (!hasAccess) {
					// changes to the user list may still be allowed for a super user.
					if (changeDetail.getChangeToList(UserGroupUsers.class) != null
							&& changeDetail.getChangeToList(UserGroupProfiles.class) == null) {
						// we need to check if the current user is a super user.
						hasAccess = fetchUserAccess(AccessModeLookup.constants.SUPER_USER);
						
						// serviceName and serviceId are reassigned here, so the log and the error
						// name the super-user service rather than the group service.
						if (!hasAccess) {
							// log a message to the app service security log and alert the user
							serviceName = "CILTUSEP";
							serviceId = new ApplicationService_Id(serviceName);

							AccessModeLookup accessMode = AccessModeLookup.constants.SUPER_USER;
							ApplicationsSecurityLogger.logUserGroupAuthorizationFailure(logger,
									"User " + getActiveContextUser().getId().getTrimmedValue() +
									" lacks authorization to change user group " + changedUserGroup +
									", secured by service " + serviceName + 
									" access mode " + accessMode,
									getActiveContextUser().getId(),
									changedUserGroup,
									serviceId, 
									accessMode);
							
							// Unlike the other branches, this error is attached to
							// User.properties.groups.
							addValidationError(StandardMessages.unauthorizedActionForUser(serviceName, 
									AccessModeLookup.constants.SUPER_USER), User.properties.groups);
						}
					} else {
						// Reached when CHANGE is missing and the profiles list changed, or the
						// users list did not.
						AccessModeLookup accessMode = AccessModeLookup.constants.CHANGE;
						ApplicationsSecurityLogger.logUserGroupAuthorizationFailure(logger,
								"User " + userId.getTrimmedValue() + 
								" attempted to change user group " + changedUserGroup + 
								" secured by service " + serviceName +
								" access mode " + accessMode +
								" they are not authorized for",
								userId,
								changedUserGroup,
								serviceId,
								accessMode);
						addValidationError(StandardMessages
								.unauthorizedActionForUser(serviceName,AccessModeLookup.constants.CHANGE), 
								getValidatedProperties());
					}
				}
			}
		}
		
		/**
		 * Returns true when at least one AccessControl row grants the given mode on service
		 * CILTUSEP through a non-expired profile. That profile must belong to a group where the
		 * context user is an enabled member whose membership has not expired. For example, if the
		 * only qualifying group's membership expired yesterday, the subquery drops that group and
		 * the result is false.
		 */
		private boolean fetchUserAccess(final AccessModeLookup accessMode) {
			final User contextUser = getActiveContextUser();
			final ApplicationService_Id serviceId = new ApplicationService_Id("CILTUSEP");
			
			// A null expiration date means no expiry. A date equal to the current date still
			// counts, because the test uses >=.
			final String hqlQueryString =
				"from AccessControl ac " +
				"where (ac.id.userGroupProfile.expirationDate is null           " + 
				"or ac.id.userGroupProfile.expirationDate >= :currentDate) and " +
				"ac.id.userGroupProfile.id.applicationService = :appServiceId and " +
				"ac.id.accessMode = :accessMode and " +
				"ac.id.userGroupProfile.id.userGroup in " +
				"  (select ugu.id.userGroup " +
				"from UserGroupUser  ugu " +
				"     where ugu.id.user = :userId        " +
				"and ugu.id.user.userEnable = :enable       " +
				"and (ugu.expirationDate is null          " + 
				"or ugu.expirationDate >= :currentDate)  " + 
				")";
						
			// The query runs inside a SessionExecutable, so it has a session to create and run in.
			SessionExecutable<Boolean> executable = new SessionExecutable<Boolean>() {
				@Override
				public Boolean execute() {
					Query query = createQuery(hqlQueryString, getClass().getSimpleName());
					query.bindId("userId", contextUser.getId());
					// Expiry is compared with the process date, not the wall clock, and with the
					// date part only.
					query.bindDate("currentDate", getProcessDateTime().getDate()); 
					query.bindId("appServiceId", serviceId);
					query.bindLookup("accessMode", accessMode);
					query.bindLookup("enable", UserEnableLookup.constants.ENABLE_USER);
					// Only existence matters, so any non-empty result grants access.
					return query.listSize() != 0;
				}
			};

			// execute always returns a non-null Boolean, so unboxing here cannot fail on null.
			return executable.doInReadOnlySession(
					User_CHandler.ValidateUserGroupUserAddedOrChanged.class.getSimpleName()).booleanValue();
		}
	}
}
