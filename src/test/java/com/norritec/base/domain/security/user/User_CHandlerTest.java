/*
 * Calls User_CHandler.ValidateUserIsEnabled.validateChangeOnly inside an InMemorySession opened
 * for user ADMIN. The users come from Fakes, and a proxy is registered as the
 * ApplicationServiceHelper. The proxy records each access check in accessChecks and answers with
 * hasAccess, so a test sets the answer and can see which service, user and mode were asked about.
 * Each test opens a fresh session before it runs and closes it afterwards.
 */
package com.norritec.base.domain.security.user;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.UserEnableLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.Fakes;
import com.norritec.base.domain.InMemorySession;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.domain.common.message.ServerMessageFactory_Impl;
import com.norritec.base.domain.security.applicationService.ApplicationServiceHelper;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.shared.common.ApplicationError;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Enabling or disabling a user: only a change of the flag is checked; it needs ENABLE access on the
 * user service, and no user may disable itself.
 */
class User_CHandlerTest {

	/**
	 * Each doesUserHaveAccess call adds one entry of the form service/user/mode.
	 */
	private final List<String> accessChecks = new ArrayList<String>();
	/**
	 * The answer the proxy gives; it starts false for each new test instance.
	 */
	private boolean hasAccess;
	private InMemorySession session;
	private User admin;

	/**
	 * The lookup constants are initialized once, before any test builds users or passes access
	 * modes.
	 */
	@BeforeAll
	static void lookups() {
		UserEnableLookup.constants.initialize();
		AccessModeLookup.constants.initialize();
	}

	@BeforeEach
	void openSession() {
		RequestContext requestContext = new RequestContext();
		requestContext.setUserId("ADMIN");
		session = InMemorySession.open(requestContext);
		session.register(ServerMessageFactory.class, new ServerMessageFactory_Impl());
		// Any call other than doesUserHaveAccess throws, so a rule that asked the helper for
		// anything else would fail the test.
		session.register(ApplicationServiceHelper.class, (ApplicationServiceHelper) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] {ApplicationServiceHelper.class}, (proxy, method, args) -> {
					if (!method.getName().equals("doesUserHaveAccess")) {
						throw new UnsupportedOperationException(method.getName());
					}
					accessChecks.add(((ApplicationService_Id) args[0]).getTrimmedValue() + "/"
							+ ((User_Id) args[1]).getTrimmedValue() + "/" + ((AccessModeLookup) args[2]).trimmedValue());
					return hasAccess;
				}));
		// The requesting user ADMIN is put into the session as an enabled user.
		admin = user("ADMIN", UserEnableLookup.constants.ENABLE_USER);
		session.put(new User_Id("ADMIN"), admin);
	}

	@AfterEach
	void closeSession() {
		session.close();
	}

	private static User user(String id, UserEnableLookup enable) {
		return Fakes.of(User.class, "getId", new User_Id(id), "getUserEnable", enable);
	}

	/**
	 * A DTO holding only the earlier enable flag, which the rule compares with the user's current
	 * flag.
	 */
	private static User_DTO was(UserEnableLookup enable) {
		return Fakes.set(new User_DTO(), "userEnable", enable);
	}

	/**
	 * Expects the error whose message number is StandardMessages.UNAUTHORIZED_SERVICE.
	 */
	private static void assertUnauthorized(Runnable change) {
		ApplicationError error = assertThrows(ApplicationError.class, change::run);
		assertEquals(BigInteger.valueOf(StandardMessages.UNAUTHORIZED_SERVICE), error.getServerMessage().getNumber());
	}

	@Test
	void changingTheFlagNeedsEnableAccessOnTheUserService() {
		User_CHandler.ValidateUserIsEnabled rule = new User_CHandler.ValidateUserIsEnabled();
		UserEnableLookup enabled = UserEnableLookup.constants.ENABLE_USER;
		UserEnableLookup disabled = UserEnableLookup.constants.DISABLE_USER;

		// The flag is unchanged, so no access check is made at all.
		rule.validateChangeOnly(user("CLERK", disabled), was(disabled));
		assertEquals(0, accessChecks.size());

		hasAccess = false;
		// The check is made for the requesting ADMIN, not for CLERK, on CILTUSEP with mode ENBL.
		assertUnauthorized(() -> rule.validateChangeOnly(user("CLERK", disabled), was(enabled)));
		assertEquals("CILTUSEP/ADMIN/ENBL", accessChecks.get(0));
		// A null earlier flag counts as a change, so access is checked again and refused.
		assertUnauthorized(() -> rule.validateChangeOnly(user("CLERK", enabled), was(null)));

		hasAccess = true;
		rule.validateChangeOnly(user("CLERK", disabled), was(enabled));
	}

	@Test
	void noUserMayDisableItselfEvenWithAccess() {
		hasAccess = true;
		User_CHandler.ValidateUserIsEnabled rule = new User_CHandler.ValidateUserIsEnabled();
		// A disabled ADMIN replaces the enabled one in the session, so the user being changed is
		// the requesting user; the change is refused even though hasAccess is true.
		User self = Fakes.of(User.class, "getId", new User_Id("ADMIN"), "getUserEnable", UserEnableLookup.constants.DISABLE_USER);
		session.put(new User_Id("ADMIN"), self);
		assertUnauthorized(() -> rule.validateChangeOnly(self, was(UserEnableLookup.constants.ENABLE_USER)));
	}
}
