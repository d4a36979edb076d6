/*
 * Inserts one deployment row through plain JDBC into a named in-memory H2 database. It then points
 * the application at that database, opens an application context, and in a new session sets the
 * deployment's status to CREATED. The test expects an ApplicationError with message number 10005.
 * The JDBC insert has to happen before the context is created so the entity lookup finds the row.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.base.api.lookup.F1DeploymentStatusLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.H2Settings;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

class F1Deployment_CHandlerTest {

  @Test
  void anActiveDeploymentIsNotSetBackToCreated() throws Exception {
    // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the JDBC connection closes, so
    // the context later finds the inserted row. INIT runs both scripts when the database is first
    // opened. The doubled backslash gives H2 the escaped semicolon that separates the two scripts.
    String url = "jdbc:h2:mem:deploymentStatus;MODE=Oracle;DB_CLOSE_DELAY=-1;"
        + "INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'\\;RUNSCRIPT FROM 'classpath:sql/start-rows.sql'";
    try (Connection connection = DriverManager.getConnection(url); Statement statement = connection.createStatement()) {
      statement.execute("INSERT INTO F1_DEPLOYMENT (F1_DEPLOYMENT_ID, VERSION, LANGUAGE_CD, F1_DEPLOYMENT_UPTO_DATE_FLG,"
          + " F1_DEPLOYMENT_STATUS_FLG) VALUES ('12345678901234', 1, 'ENG', 'F1YS', 'F1DA')");
    }
    H2Settings.use(url);
    ApplicationContext context = new ContextFactory().createDefaultContext();
    try {
      RequestContext request = RequestContext.buildSystemRequestContext();
      request.setLanguageCode("ENG");
      // The change runs inside doInNewSession, so the error surfaces from that call and
      // assertThrows catches it.
      ApplicationError error = assertThrows(ApplicationError.class, () -> new SessionExecutable<Void>() {
        @Override
        public Void execute() {
          F1Deployment deployment = new F1Deployment_Id("12345678901234").getEntity();
          F1Deployment_DTO dto = deployment.getDTO();
          dto.setF1DeploymentStatus(F1DeploymentStatusLookup.constants.CREATED);
          deployment.setDTO(dto);
          return null;
        }
      }.doInNewSession(request));
      assertEquals(BigInteger.valueOf(10005), error.getServerMessage().getNumber());
    } finally {
      // These run even if the assertion fails, closing the context and re-initializing the
      // application properties.
      context.shutdown();
      ApplicationProperties.initialize();
    }
  }
}
