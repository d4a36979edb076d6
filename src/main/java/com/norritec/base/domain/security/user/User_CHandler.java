package com.norritec.base.domain.security.user;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.NavigationOptionTypeLookup;
import com.norritec.base.api.lookup.NavigationOptionUsageLookup;
import com.norritec.base.api.lookup.UserEnableLookup;
import com.norritec.base.api.lookup.UserTypeLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.common.navigationOption.NavigationOptionUsage;
import com.norritec.base.domain.security.applicationService.ApplicationServiceHelper;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.support.ApplicationsSecurityLogger;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

/**
 * 
 * @BusinessEntity com.norritec.base.domain.security.user.User
 */
@SuppressWarnings({ "serial", "rawtypes", "unchecked" })
public class User_CHandler extends AbstractChangeHandler<User> {
	private static final Logger logger = LoggerFactory.getLogger(User_CHandler.class);

	private static final String F1_MANAAGE_ERASURE_SCHEDULE_DRIVER = "F1-ManageErasureScheduleDriver";

	/**
	 * The #validateUniqueExternalId rule checks if the external id is unique.
	 * 
	 * If it's used by anyone else, you get a validation error.
	 */
	public static class ValidateUniqueExternalId extends AbstractCustomValidation<User> {

		/**
		 * We're validating the ExternalUserId here (it has the bad value). We need to mark it as an invalid property for
		 * the pre-save framework.
		 * 
		 */
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { User.properties.externalUserId };
		}

		/**
		 * We validate the external user id on add or change
		 */
		@Override
		public void validateAddOrChange(User changedBusinessEntity, DataTransferObject<User> oldDTO) {
			String externalId = changedBusinessEntity.getExternalUserId();
			// The user's own row is excluded, so only another user holding the same external ID
			// makes the count non-zero.
			Query qry = createQuery(
					"" + "  from User usr " + " where usr.id != :userId " + " and usr.externalUserId = :externalId ",
					getClass().getSimpleName());
			qry.bindId("userId", changedBusinessEntity.getId());
			qry.bindStringProperty("externalId", User.properties.externalUserId, externalId);
			long recordCount = qry.listSize();
			if (recordCount > 0) {
				addValidationError(MessageRepository.externalIdMustBeUnique(externalId), User.properties.externalUserId);
			}
		}
	}

	/**
	 * The #ValidateTemplateReferences rule character checks to see if any users are still referencing this user as a
	 * template user. If there are, you get a validation error.
	 * 
	 */
	public static class ValidateTemplateReferences extends AbstractCustomValidation<User> {

		/**
		 * We're validating the User Type on changes here (it has the bad value). We need to mark it as an invalid property
		 * for the pre-save framework.
		 * 
		 */
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { User.properties.userType };
		}

		/**
		 * We validate that the new value of User Type (is template) is still valid. Counts the users that reference this
		 * user as their portal or favorites profile user.
		 * 
		 * This override of #validateChangeOnly is used when tagging a user as *NOT* a template. Any changes that make the
		 * user denoted as a template (or that later change) will be ignored.
		 */
		@Override
		public void validateChangeOnly(User newUser, DataTransferObject<User> oldDTO) {
			User_DTO oldUser = (User_DTO) oldDTO;
			// no reason to validate if the user is STILL a template, including being changed into a template
			UserTypeLookup userType = newUser.getUserType();
			// A null new user type is not treated as a template, so it falls through to the checks
			// below.
			if (userType != null && userType.isTemplateUser()) {
				return;
			}
			// no reason to validate if this wasn't a template before the change
			if (oldUser.getUserType() != null && !oldUser.getUserType().isTemplateUser()) {
				return;
			}
			// we're getting called because the new User Type is not Template
			// was it template before? If so, did it have any outstanding references?
			Query qry = createQuery(
					"" + "  from User usr " + " where usr.portalsProfileUserId = :userId " + " or usr.favoritesProfileUserId = :userId ",
					getClass().getSimpleName());
			qry.bindId("userId", newUser.getId());

			long numRefs = qry.listSize();
			if (numRefs > 0) {
				// One referencing user is passed to the message as an example, together with the
				// total count.
				User refUser = (User) qry.firstRow();
				addValidationError(MessageRepository.templateUserStillInUse(newUser, numRefs, refUser),
						User.properties.userType);
			}
		}
	}

	/**
	 * @see com.norritec.base.api.changehandling.AbstractChangeHandler#getValidationRules()
	 */
	@Override
	public ValidationRule[] getValidationRules() {
		// ValidateUserIsEnabled is registered through isAccessModeValidForUserAppSvc, and
		// ValidateUserGroupUserAddedOrChanged through validateUserGroupAddedOrChanged.
		return new ValidationRule[] { validateUniqueExternalId(),
				// toDoEntriesAge1 must be > 0
				toDoEntryAge1MustBeGreaterThanZero(), // toDoEntriesAge2 must be > 0
				toDoEntryAge2MustBeGreaterThanZero(),
				// toDoEntriesAge1 must be < toDoEntriesAge2
				toDoEntryAge1MustBeLessThanToDoEntryAge2(),
				// sort sequence of user scripts must be unique
				userScriptSortSequenceMustBeUnique(), validateNavigationOptionAllowedForMenu(),
				validatePortalProfileUserMustBeTemplateUser(), validateFavoritesProfileUserMustBeTemplateUser(),
				validateTemplateInUse(), isAccessModeValidForUserAppSvc(),
				validateUserGroupAddedOrChanged(),
				validateNavigationOptionMustBeTransaction() };
	}

	/**
	 * Adds an error if the external user id is missing or already used by another user.
	 * 
	 */
	private void checkIfExternalIdExist(User_DTO userDTO) {
		String externalId = userDTO.getExternalUserId();
		// A blank or null external ID records a missing-field error, but execution continues into
		// the uniqueness query below.
		if (StringUtilities.isBlankOrNull(externalId)) {
			addError(StandardMessages.fieldMissing(User.properties.externalUserId.getDbName()));
		}

		/* Build the Query object */
		Query qry = createQuery(
				"" + "  from User usr " + " where usr.id != :userId " + " and usr.externalUserId = :externalId ",
				getClass().getSimpleName());
		qry.bindId("userId", userDTO.getId());
		qry.bindStringProperty("externalId", User.properties.externalUserId, externalId);

		/* Fetch List of Records */
		long recordCount = qry.listSize();
		if (recordCount > 0) {
			addError(MessageRepository.externalIdMustBeUnique(externalId), User.properties.externalUserId);
		}
	}

	// The digest input is the ID's trimmed value, a "#", then the external user ID as stored. For
	// example, ID "JSMITH" with external ID "jsmith" gives "JSMITH#jsmith". Anything that changes
	// either part must go through updateSecurityHash, or the stored hash no longer matches the
	// row.
	private void updateSecurityHash(User_DTO dto) {
		StringBuilder builder = new StringBuilder();
		builder.append(dto.getId().getTrimmedValue());
		builder.append("#");
		builder.append(dto.getExternalUserId());
		String newHash = Cryptography.computeAuthenticatableDigest(builder.toString());
		dto.setSecurityHash(newHash);
	}

	/**
	 * @see com.norritec.base.api.changehandling.AbstractChangeHandler#prepareToAdd(com.norritec.base.api.DataTransferObject)
	 */
	@Override
	public void prepareToAdd(DataTransferObject newDTO) {
		User_DTO userDTO = (User_DTO) newDTO;
		checkIfExternalIdExist(userDTO);
		// A new user has no prior hash, so it is always computed on add, even after
		// checkIfExternalIdExist has recorded an error.
		updateSecurityHash(userDTO);
	}

	@Override
	public void prepareToChange(User unchangedEntity, DataTransferObject newDTO) {
		User_DTO userDTO = (User_DTO) newDTO;
		checkIfExternalIdExist(userDTO);
		String newUserId = userDTO.getId().getTrimmedValue();
		String oldUserId = unchangedEntity.getId().getTrimmedValue();
		String newExtenalUserId = userDTO.getExternalUserId().trim();
		String oldExtenalUserId = unchangedEntity.getExternalUserId().trim();
		// The comparison uses trimmed values, so a change that only adds or drops surrounding
		// spaces (for example "jsmith " to "jsmith") keeps the stored hash. This line also assumes
		// both external user IDs are non-null.
		if (!newUserId.equals(oldUserId) || !newExtenalUserId.equals(oldExtenalUserId)) {
			updateSecurityHash(userDTO);
		}
		// manage the erasure schedule when the enabled state changes
		if (!unchangedEntity.getUserEnable().equals(userDTO.getUserEnable())) {
			BusinessServiceInstance bsInst = BusinessServiceInstance.create(F1_MANAAGE_ERASURE_SCHEDULE_DRIVER);
			bsInst.set("mo", "USER");
			bsInst.set("pkValue1", unchangedEntity.getId().getTrimmedValue());
			BusinessServiceDispatcher.execute(bsInst);
		}
	}

	/**
	 * @return com.norritec.base.api.changehandling.ValidationRule
	 */
	public static final ValidationRule toDoEntryAge1MustBeGreaterThanZero() {
		// Zero fails as well as negative values; the smallest accepted age is 1.
		return RestrictRule.validWhenConditionTrue("To Do Entry Age 1 must be greater than 0",
				"To Do Entry Age 1 must be greater than 0", User.properties.toDoEntriesAge1,
				User.properties.toDoEntriesAge1.isGreaterThan(BigInteger.ZERO),
				MessageRepository.toDoEntryAgeMustBeGreaterThanZero());
	}

	/**
	 * @return com.norritec.base.api.changehandling.ValidationRule
	 */
	public static final ValidationRule toDoEntryAge2MustBeGreaterThanZero() {
		return RestrictRule.validWhenConditionTrue("To Do Entry Age 2 must be greater than 0",
				"To Do Entry Age 2 must be greater than 0", User.properties.toDoEntriesAge2,
				User.properties.toDoEntriesAge2.isGreaterThan(BigInteger.ZERO),
				MessageRepository.toDoEntryAgeMustBeGreaterThanZero());
	}

	/**
	 * @return com.norritec.base.api.changehandling.ValidationRule
	 */
	public static final ValidationRule toDoEntryAge1MustBeLessThanToDoEntryAge2() {
		// The comparison is strict, so equal ages are rejected. Ages 5 and 5 fail; 5 and 10 pass.
		return RestrictRule.validWhenConditionTrue(
				"To Do Entry Age 1 must be less than To Do Entry Age 2",
				"To Do Entry Age 1 must be less than To Do Entry Age 2", User.properties.toDoEntriesAge1,
				User.properties.toDoEntriesAge1.isLessThan(User.properties.toDoEntriesAge2),
				MessageRepository.toDoEntryAge1MustBeLessThanToDoAge2());
	}

	/**
	 * @return com.norritec.base.api.changehandling.ValidationRule
	 */
	public static final ValidationRule userScriptSortSequenceMustBeUnique() {
		// Uniqueness applies only within this user's own scripts collection. Two different users
		// may use the same sort sequence.
		return RestrictRule.collectionPropertyMustBeUnique("User:UserScriptSortSequenceNotUnique",
				"User Script sort sequence must be unique", User.properties.scripts,
				UserScript.properties.sortSequence, MessageRepository.userScriptSortSequenceMustBeUnique());
	}

	/**
	 * If Default Navigation Option is used, the usage is MENU
	 * 
	 */
	public static final ValidationRule validateNavigationOptionAllowedForMenu() {
		NavigationOption.EntityProperties.ReferenceProperty navigationOptionId = User.properties.homeNavigationOptionId;

		Condition usageIsMenu = NavigationOptionUsage.properties.navigationOptionUsage
				.isEqualTo(NavigationOptionUsageLookup.constants.MENU);
		Condition hasMenuUsage = ((User.EntityProperties) (User.properties)).lookOnHomeNavigationOption().usages
				.containsAtLeastOne(usageIsMenu);

		// An empty home navigation option passes. Otherwise at least one of its usages must be
		// MENU.
		Condition condition = navigationOptionId.isNull().or(hasMenuUsage);

		return RestrictRule.validWhenConditionTrue("User: NavigationOptionFlagMustBeMenu",
				"Navigation Option Flag must be menu.", User.properties.homeNavigationOptionId, condition,
				MessageRepository.homeNavigationOptionUsageMustBeMenu(NavigationOptionUsageLookup.constants.MENU));

	}

	/**
	 * If Default Navigation Option is used, the type is Transaction
	 * 
	 */
	public static ValidationRule validateNavigationOptionMustBeTransaction() {
		Condition isNavigationOtionTypeTransaction = ((User.EntityProperties) (User.properties))
				.lookOnHomeNavigationOption().navigationOptionType
				.isEqualTo(NavigationOptionTypeLookup.constants.TRANSACTION);

		// This rule and validateNavigationOptionAllowedForMenu both check the home navigation
		// option. A non-empty option must therefore have a MENU usage and be of type TRANSACTION.
		Condition condition = ((User.EntityProperties) (User.properties)).homeNavigationOptionId
				.isNull().or(isNavigationOtionTypeTransaction);

		return RestrictRule.validWhenConditionTrue("Home page navigation option should be Transaction",
				"The navigation option used for the home page should be of type Transaction",
				User.properties.lookOnHomeNavigationOption().navigationOptionType, condition,
				MessageRepository.homeNavigationOptionMustBeTransaction());
	}

	/**
	 * If a Portal Profile User is used, it must be a template user
	 * 
	 */
	public static final ValidationRule validatePortalProfileUserMustBeTemplateUser() {
		Condition isTemplateUser = ((User.EntityProperties) (User.properties)).lookOnPortalsProfileUser().userType
				.isEqualTo(UserTypeLookup.constants.TEMPLATE_USER);

		// An empty portal profile user passes. Only a referenced user must have type
		// TEMPLATE_USER.
		Condition condition = ((User.EntityProperties) (User.properties)).portalsProfileUserId.isNull()
				.or(isTemplateUser);

		return RestrictRule.validWhenConditionTrue("User: PortalProfileMustBeTemplateUser",
				"Portal Profile User must be template user.", User.properties.portalsProfileUserId, condition,
				MessageRepository.portalProfileUserIsNotTemplate());
	}

	/**
	 * If a Favorites Profile User is used, it must be a template user
	 * 
	 */
	public static final ValidationRule validateFavoritesProfileUserMustBeTemplateUser() {
		Condition isTemplateUser = ((User.EntityProperties) (User.properties)).lookOnFavoritesProfileUser().userType
				.isEqualTo(UserTypeLookup.constants.TEMPLATE_USER);

		// An empty favorites profile user passes. Only a referenced user must have type
		// TEMPLATE_USER.
		Condition condition = ((User.EntityProperties) (User.properties)).favoritesProfileUserId.isNull()
				.or(isTemplateUser);

		return RestrictRule.validWhenConditionTrue("User: FavoriteProfileMustBeTemplateUser",
				"Favorite Profile User must be template user.", User.properties.favoritesProfileUserId, condition,
				MessageRepository.favoriteProfileUserIsNotTemplate());
	}

	/**
	 * The #validateTemplateInUse rule creates a validation rule object for use in the change handler. See
	 * com.norritec.base.domain.security.user.User_CHandler.ValidateTemplateReferences for the contents.
	 * 
	 */
	public static final ValidationRule validateTemplateInUse() {
		return new CustomRule("User:CannotChangeFromTemplateIfReferencesExist",
				"Cannot change user from template user to not, if there are still users referencing this as its template",
				ValidateTemplateReferences.class);
	}

	/**
	 * The #validateUniqueExternalId rule creates a validation rule object for use in the change handler. See
	 * com.norritec.base.domain.security.user.User_CHandler.ValidateUniqueExternalId for the contents.
	 * 
	 */
	public static final ValidationRule validateUniqueExternalId() {
		return new CustomRule("User:External User Id must be unique",
				"External User Id/Login Id is already used by another user.", ValidateUniqueExternalId.class);
	}

	/**
	 * Under certain circumstances, disabling a user is not allowed.
	 * 
	 */
	public static class ValidateUserIsEnabled extends AbstractCustomValidation<User> {

		/**
		 * We're validating that the user can still disable/enable the context user (user is). We need to mark it as an
		 * invalid property for the pre-save framework.
		 * 
		 */
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { User.properties.userEnable };
		}

		/**
		 * We validate that the new value of User Enable is still valid. Delegates to ApplicationServiceHelper to check
		 * the context user's access to the user application service.
		 * 
		 */
		@Override
		@SuppressWarnings("hiding")
		public void validateChangeOnly(User newUser, DataTransferObject<User> oldDTO) {
			User_DTO oldUserDTO = (User_DTO) oldDTO;
			UserEnableLookup newUserEnable = newUser.getUserEnable();
			UserEnableLookup oldUserEnable = oldUserDTO.getUserEnable();
			// If both old and new are null, nothing changed. Old null with new non-null counts as
			// a change and is checked. Otherwise the values are compared with equals.
			if (oldUserEnable == null) {
				if (newUserEnable == null) {
					return;
				}
			} else if (oldUserEnable.equals(newUserEnable)) {
				return;
			}
			User contextUser = getActiveContextUser();
			String serviceName = "CILTUSEP";
			ApplicationService_Id serviceId = new ApplicationService_Id(serviceName);
			AccessModeLookup accessMode = AccessModeLookup.constants.ENABLE;
			// A user can never disable itself.
			if (newUser.equals(contextUser) && newUserEnable != null && newUserEnable.isDisableUser()) {
				ApplicationsSecurityLogger.logDisableUserAuthorizationFailure(logger, "User " + getActiveContextUser()
				+ " attempted disable to disable itself", getActiveContextUser().getId(), newUser,
						serviceId, accessMode);
				addValidationError(StandardMessages.unauthorizedActionForUser(serviceName, accessMode),
						User.properties.userEnable);
			}
			// General authority
			ApplicationServiceHelper appSvcHelper = ApplicationServiceHelper.Factory.newInstance();
			// ENABLE access on "CILTUSEP" is required for any change of the flag, both enabling
			// and disabling.
			boolean hasAccess = appSvcHelper.doesUserHaveAccess(serviceId, contextUser.getId(), accessMode);
			if (!hasAccess) {
				ApplicationsSecurityLogger.logDisableUserAuthorizationFailure(logger, "User " + getActiveContextUser()
				+ " attempted to change disabled state of " + newUser + " secured by service " + serviceName
				+ " access mode " + accessMode + " they are not authorized for",
						getActiveContextUser().getId(), newUser, serviceId, accessMode);
				addValidationError(StandardMessages.unauthorizedActionForUser(serviceName, accessMode),
						User.properties.userEnable);
			}
		}
	}

	/**
	 * @return com.norritec.base.api.changehandling.ValidationRule
	 */
	public static ValidationRule isAccessModeValidForUserAppSvc() {
		return new CustomRule("User: Access Mode invalid for the User Application Service",
				"User's  Access Mode is not valid for the  Application Service", ValidateUserIsEnabled.class);
	}

	/**
	 * @custom.validation Make sure the Group assignments are checked when a User is being ADDED or CHANGED
	 * 
	 */
	public static ValidationRule validateUserGroupAddedOrChanged() {
		return new CustomRule("User: Access Mode invalid for adding/changing user's groups",
				"User's Access Mode is not valid for adding/changing user's groups ",
				ValidateUserGroupUserAddedOrChanged.class);
	}

	/**
	 * @custom.validation Make sure the Group assignments are checked when a User is being ADDED or CHANGED
	 * 
	 */
	public static class ValidateUserGroupUserAddedOrChanged extends AbstractCustomValidation<User> {

		/**
		 * We're validating that the groups can be assigned to a user{user is) We need to mark it as an invalid property for
		 * the pre-save framework.
		 * 
		 */
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { User.properties.groups };
		}

		@Override
		@SuppressWarnings("hiding")
		public void validateSave(User changedUser, ChangeDetail changeDetail) {
			boolean throwError = false;
			// On add, groups are checked only if some are assigned, and that requires SUPER_USER
			// on "CILTUSEP". Otherwise any change to the group list passes with SUPER_USER on
			// "CILTUSEP" or CHANGE on "CILTUSGP".
			if (changedUser.isBeingAdded() && !changedUser.getGroups().isEmpty()) {
				// they actually assigned some groups... So validate their access
				if (!fetchUserAccess(new ApplicationService_Id("CILTUSEP"),
						AccessModeLookup.constants.SUPER_USER)) {
					// Yup, not a super user
					throwError = true;
				}
			} else if (changeDetail.getChangeToList(UserGroups.class) != null) {
				// Since they have changed them, are they a super user or do they at least have CHANGE acess to CILTUSGP?
				if (!fetchUserAccess(new ApplicationService_Id("CILTUSEP"), AccessModeLookup.constants.SUPER_USER)
						&& !fetchUserAccess(new ApplicationService_Id("CILTUSGP"), AccessModeLookup.constants.CHANGE)) {
					// Yup, not a super user and not change authority
					throwError = true;
				}
			}
			// The logged and reported requirement is always SUPER_USER on "CILTUSEP", even when
			// CHANGE on "CILTUSGP" would also have been accepted.
			if (throwError) {
				String serviceName = "CILTUSEP";
				ApplicationService_Id serviceId = new ApplicationService_Id(serviceName);
				AccessModeLookup accessMode = AccessModeLookup.constants.SUPER_USER;

				ApplicationsSecurityLogger.logUserGroupUserAuthorizationFailure(logger, "User "
				+ getActiveContextUser().getId().getTrimmedValue() + " lacks authorization to change the user groups for "
				+ changedUser + ", secured by service " + serviceName + " access mode " + accessMode,
						getActiveContextUser().getId(), changedUser, serviceId, accessMode);

				addValidationError(StandardMessages.unauthorizedActionForUser(serviceName, accessMode),
						User.properties.groups);
			}
		}

		/**
		 * Checks whether the context user has the access mode on the application service through an enabled user group.
		 * 
		 */
		private boolean fetchUserAccess(final ApplicationService_Id serviceId, final AccessModeLookup accessMode) {
			final User contextUser = getActiveContextUser();
			// Access comes only through a group whose profile for the service and mode has not
			// expired, and whose membership has not expired, both as of the process date. An
			// expiration equal to that date still counts. The context user must also be enabled.
			String hqlQueryString = "" + "from AccessControl ac "
					+ "where (ac.id.userGroupProfile.expirationDate is null "
					+ "          or ac.id.userGroupProfile.expirationDate >= :currentDate)"
					+ " and ac.id.userGroupProfile.id.applicationService = :appServiceId"
					+ " and ac.id.accessMode = :accessMode"
					+ " and ac.id.userGroupProfile.id.userGroup in " + "  ("
					+ "select ugu.id.userGroup from UserGroupUser  ugu " + "     where ugu.id.user = :userId "
					+ "       and ugu.id.user.userEnable = :enable " + "      and (ugu.expirationDate is null "
					+ "         or ugu.expirationDate >= :currentDate) " + " )";
			// The query runs inside a read-only session. contextUser and the parameters are final
			// so the anonymous class can capture them.
			SessionExecutable<Boolean> executable = new SessionExecutable<Boolean>() {
				@Override
				public Boolean execute() {
					Query query = createQuery(hqlQueryString, this.getClass().getSimpleName());
					query.bindId("userId", contextUser.getId());
					query.bindDate("currentDate", getProcessDateTime().getDate());
					query.bindId("appServiceId", serviceId);
					query.bindLookup("accessMode", accessMode);
					query.bindLookup("enable", UserEnableLookup.constants.ENABLE_USER);
					long records = query.listSize();
					// A single matching access-control row is enough to grant access.
					return (records != 0);
				}
			};

			return executable.doInReadOnlySession(ValidateUserGroupUserAddedOrChanged.class.getSimpleName());
		}
	}
}
