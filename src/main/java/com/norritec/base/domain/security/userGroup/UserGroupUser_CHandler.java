/*
 * Writes a security audit entry whenever a user-group membership is added, changed or deleted.
 * Each handler builds a message naming the acting context user, the member, the group and the
 * expiry. It passes that message to ApplicationsSecurityLogger together with the entity or DTOs.
 * No validation rules are declared, so this handler only records saves.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.ApplicationsSecurityLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class UserGroupUser_CHandler extends AbstractChangeHandler<UserGroupUser> {
	
	private static final Logger logger = LoggerFactory.getLogger(UserGroupUser_CHandler.class);

	@Override
	public ValidationRule[] getValidationRules() {
		// Empty array, so this handler never rejects a membership save.
		return new ValidationRule[] {
		};
	}
	
	@Override
	public void handleAdd(UserGroupUser userGroupUser) {
		// The acting user is concatenated directly, so the message uses its string form, while
		// member and group use trimmed id values.
		User auditUser = getActiveContextUser();
		User user = userGroupUser.fetchIdUser();
		UserGroup userGroup = userGroupUser.fetchIdUserGroup();
		Date expirationDate = userGroupUser.getExpirationDate();
		
		ApplicationsSecurityLogger.logUserPrivilegeAdd(logger,
				"User " + auditUser +
				" added User " + user.getId().getTrimmedValue() +
				" userGroup privileges for " + userGroup.getId().getTrimmedValue() +
				" expiring " + expirationDate,
				auditUser, 
				userGroupUser);
	}
	
	@Override
	public void handleChange(UserGroupUser userGroupUser, DataTransferObject<UserGroupUser> oldAbstractDTO) {
		User auditUser = getActiveContextUser();
		// The cast assumes the runtime passes this entity's DTO type; any other DTO type throws
		// ClassCastException here.
		UserGroupUser_DTO oldDTO = (UserGroupUser_DTO) oldAbstractDTO;
		User user = userGroupUser.fetchIdUser();
		UserGroup userGroup = userGroupUser.fetchIdUserGroup();
		Date expirationDate = userGroupUser.getExpirationDate();
		// Taken from the pre-change DTO, so the message shows both expiries. For example, a move
		// from 2030 to 2031 logs both dates, and a null on either side prints "null".
		Date originalExpiry = oldDTO.getExpirationDate();
		
		ApplicationsSecurityLogger.logUserPrivilegeChange(logger,
				"User " + auditUser +
				" changed User " + user.getId().getTrimmedValue() +
				"  userGroup privileges for " + userGroup.getId().getTrimmedValue() +
				" expiring " + expirationDate +
				" previously expiring " + originalExpiry,
				auditUser, 
				userGroupUser, oldDTO);
	}

	@Override
	public void handleDelete(DataTransferObject<UserGroupUser> oldAbstractDTO) {
		User auditUser = getActiveContextUser();
		UserGroupUser_DTO oldDTO = (UserGroupUser_DTO) oldAbstractDTO;
		// After a delete only the old DTO remains, so the group and user are read from its
		// composite id instead of from the entity.
		UserGroup originalUserGroup = oldDTO.getId().getUserGroup();
		User user = oldDTO.getId().getUser();
		ApplicationsSecurityLogger.logUserPrivilegeDelete(logger,
				"User " + auditUser +
				" deleted User " + user.getId().getTrimmedValue() +
				" userGroup privileges for " + originalUserGroup.getId(),
				auditUser, 
				oldDTO);
	}
}
