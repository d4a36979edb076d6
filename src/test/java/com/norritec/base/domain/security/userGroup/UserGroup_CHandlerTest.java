/*
 * Runs the user group save validation as SYSUSER against an in-memory H2 database whose CHANGE
 * access row for CILTUSGP is deleted at start-up. A save that changes only the users list must
 * pass. A save that also changes the profiles list must be refused with the unauthorized-service
 * message. The save helper builds a fake existing group and a change detail that reports only the
 * given list classes as changed. It then calls the validation inside a read-only session, so the
 * application context must exist before it runs.
 */
package com.norritec.base.domain.security.userGroup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.changehandling.Change;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.EntityListChange;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.Fakes;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.H2Settings;

import java.math.BigInteger;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A change of a user group by a user without CHANGE access on CILTUSGP: SYSUSER keeps the super user access of
 * CILTUSEP (sql/start-rows.sql), which lets it change the group's users, and nothing more.
 */
class UserGroup_CHandlerTest {

	@Test
	void superUserAccessCoversTheUsersListOnly() {
		// The INIT setting runs schema.sql and start-rows.sql, then deletes the CILTUSGP rows with
		// access mode C. The escaped semicolons keep the three statements inside the one INIT
		// value. DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the
		// context sees those rows.
		H2Settings.use("jdbc:h2:mem:userGroupCHandler;MODE=Oracle;DB_CLOSE_DELAY=-1;"
				+ "INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'\\;RUNSCRIPT FROM 'classpath:sql/start-rows.sql'"
				+ "\\;DELETE FROM SC_ACCESS_CNTL WHERE APP_SVC_ID = 'CILTUSGP' AND ACCESS_MODE = 'C'");
		ApplicationContext context = new ContextFactory().createDefaultContext();
		try {
			// Only the users list changed, so this call must return without an exception.
			save(UserGroupUsers.class);
			ApplicationError error = assertThrows(ApplicationError.class,
					() -> save(UserGroupUsers.class, UserGroupProfiles.class));
			assertEquals(BigInteger.valueOf(StandardMessages.UNAUTHORIZED_SERVICE), error.getServerMessage().getNumber());
		} finally {
			context.shutdown();
			// Runs after shutdown, in the finally block, so the properties are reinitialized even
			// when an assertion fails.
			ApplicationProperties.initialize();
		}
	}

	private static void save(Class<?>... changedLists) {
		// Both flags are false, so the save looks like a change of an existing group rather than
		// an add or delete.
		UserGroup group = Fakes.of(UserGroup.class, "isBeingAdded", false, "isBeingDeleted", false);
		ChangeDetail changeDetail = new ChangeDetail() {
			@Override
			public EntityListChange getChangeToList(Class<? extends SimpleEntityList> entityListClass) {
				// Answers a non-null change only for the listed classes. With
				// save(UserGroupUsers.class), asking for UserGroupProfiles gets null.
				return List.of(changedLists).contains(entityListClass) ? new EntityListChange(null) : null;
			}

			@Override
			public boolean hasDTOChanged() {
				return false;
			}

			@Override
			public DataTransferObject getPrechangeDTO() {
				return null;
			}

			@Override
			public BusinessEntity getBusinessEntity() {
				return group;
			}

			@Override
			public Collection<Change> getOtherChanges() {
				return List.of();
			}
		};
		RequestContext requestContext = RequestContext.buildSystemRequestContext();
		// The validation runs as SYSUSER, the user that keeps the CILTUSEP super user access from
		// the start rows.
		requestContext.setUserId("SYSUSER");
		new SessionExecutable<Void>() {
			@Override
			public Void execute() {
				// Calls the validation rule directly with the fake group and change detail, inside
				// the session the executable opens.
				new UserGroup_CHandler.ValidateUserGroupAddedOrChanged().validateSave(group, changeDetail);
				return null;
			}
		}.doInReadOnlySession(requestContext);
	}
}
