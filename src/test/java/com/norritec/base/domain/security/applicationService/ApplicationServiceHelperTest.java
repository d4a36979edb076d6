/*
 * Points the application at a named in-memory H2 database and starts an application context. It
 * then asks the helper twice, each time with a one-element list, which services SYSUSER may use in
 * ADD mode. Each answer must hold just the service that was asked for.
 */
package com.norritec.base.domain.security.applicationService;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.H2Settings;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The application services a user may use in an access mode, as the user's zones ask for them: SYSUSER holds
 * CILTUSEP and CILTUSGP through its user group (sql/start-rows.sql).
 */
class ApplicationServiceHelperTest {

	@Test
	void eachListOfServicesGetsItsOwnAnswer() {
		// The database name is specific to this test, so its rows are kept apart from other named
		// in-memory databases in the same JVM.
		H2Settings.use("jdbc:h2:mem:appServiceHelper;MODE=Oracle;DB_CLOSE_DELAY=-1;"
				+ "INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'\\;RUNSCRIPT FROM 'classpath:sql/start-rows.sql'");
		ApplicationContext context = new ContextFactory().createDefaultContext();
		try {
			assertEquals(List.of(new ApplicationService_Id("CILTUSGP")), allowed("CILTUSGP"));
			assertEquals(List.of(new ApplicationService_Id("CILTUSEP")), allowed("CILTUSEP"));
		} finally {
			// The context is shut down and the properties re-initialized even when an assertion
			// fails.
			context.shutdown();
			ApplicationProperties.initialize();
		}
	}

	/**
	 * Each call opens its own session under the system request context and asks for ADD mode on a
	 * single service.
	 */
	private static List<?> allowed(String service) {
		return new SessionExecutable<List<?>>() {
			@Override
			public List<?> execute() {
				return ApplicationServiceHelper.Factory.newInstance().getAllowedServicesForAccessMode(new User_Id("SYSUSER"),
						List.of(new ApplicationService_Id(service)), AccessModeLookup.constants.ADD);
			}
		}.doInNewSession(RequestContext.buildSystemRequestContext());
	}
}
