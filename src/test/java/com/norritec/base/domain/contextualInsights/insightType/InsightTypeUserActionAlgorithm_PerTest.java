/*
 * Creates an Oracle-mode H2 database from the schema and start rows, then adds an insight type
 * with one user-action algorithm row that has no algorithm. In one session it sets the algorithm
 * id through the entity's DTO. A second session then reads the algorithm back through the entity.
 * The context is shut down and the properties reinitialized in a finally block.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.lookup.InsightActionSystemEventLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.H2Settings;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

class InsightTypeUserActionAlgorithm_PerTest {

  /**
   * Rows for the algorithm, the insight type with its own algorithm and visual setting, the user
   * action, and the user-action algorithm at sequence 10 with ALG_CD left empty.
   */
  private static final String[] ROWS = {
      "INSERT INTO CI_ALG (ALG_CD, VERSION, OWNER_FLG) VALUES ('CM-ALG', 1, 'CM')",
      "INSERT INTO F1_INSIGHT_TYPE (INSIGHT_TYPE_CD, VERSION, OWNER_FLG) VALUES ('CM-TYPE', 1, 'CM')",
      "INSERT INTO F1_INSIGHT_TYPE_ALG (INSIGHT_TYPE_CD, INSIGHT_SEVT_FLG, SEQ_NUM, VERSION, OWNER_FLG, ALG_CD) VALUES ('CM-TYPE', 'F1IS', 10, 1, 'CM', 'CM-ALG')",
      "INSERT INTO F1_INSIGHT_TYPE_VISUAL_SETTING (INSIGHT_TYPE_CD, SEQ_NUM, VERSION, VISUAL_SETTING_TYPE_FLG, OWNER_FLG) VALUES ('CM-TYPE', 10, 1, 'F1DF', 'CM')",
      "INSERT INTO F1_INSIGHT_TYPE_USER_ACT (INSIGHT_TYPE_CD, INSIGHT_ACT_CD, VERSION, OWNER_FLG) VALUES ('CM-TYPE', 'CM-ACT', 1, 'CM')",
      "INSERT INTO F1_INSIGHT_TYPE_USER_ACT_ALG (INSIGHT_TYPE_CD, INSIGHT_ACT_CD, INSIGHT_ACT_SEVT_FLG, SEQ_NUM, VERSION, OWNER_FLG)"
          + " VALUES ('CM-TYPE', 'CM-ACT', 'F1IA', 10, 1, 'CM')"};

  @Test
  void theAlgorithmDTOIsSetThroughThePersistentEntity() throws Exception {
    // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after this connection closes, so the
    // context still sees the rows. The escaped semicolon separates the two RUNSCRIPT commands
    // inside INIT.
    String url = "jdbc:h2:mem:insightUserActionAlgorithm;MODE=Oracle;DB_CLOSE_DELAY=-1;"
        + "INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'\\;RUNSCRIPT FROM 'classpath:sql/start-rows.sql'";
    // The rows are inserted and the connection closed before the context is created.
    try (Connection connection = DriverManager.getConnection(url); Statement statement = connection.createStatement()) {
      for (String each : ROWS) {
        statement.execute(each);
      }
    }
    // The context is pointed at this same URL before it is created.
    H2Settings.use(url);
    ApplicationContext context = new ContextFactory().createDefaultContext();
    try {
      RequestContext request = RequestContext.buildSystemRequestContext();
      new SessionExecutable<Void>() {
        @Override
        public Void execute() {
          InsightTypeUserActionAlgorithm_Per algorithm = (InsightTypeUserActionAlgorithm_Per) id().getEntity();
          InsightTypeUserActionAlgorithm_DTO dto = algorithm.getDTO();
          // The DTO is read, changed only in its algorithm id, and set back, so the other fields
          // keep their stored values.
          dto.setAlgorithmId(new Algorithm_Id("CM-ALG"));
          algorithm.setDTO(dto);
          return null;
        }
      }.doInNewSession(request);
      // Read in a separate session from the update, through the entity's algorithm.
      assertEquals("CM-ALG", new SessionExecutable<String>() {
        @Override
        public String execute() {
          return id().getEntity().getAlgorithm().getId().getTrimmedValue();
        }
      }.doInNewSession(request));
    } finally {
      // Runs even when the assertion fails.
      context.shutdown();
      ApplicationProperties.initialize();
    }
  }

  private static InsightTypeUserActionAlgorithm_Id id() {
    // The sequence TEN matches SEQ_NUM 10 of the inserted user-action algorithm row.
    return new InsightTypeUserActionAlgorithm_Id(new InsightTypeUserAction_Id(new InsightType_Id("CM-TYPE"), "CM-ACT"),
        InsightActionSystemEventLookup.constants.CONTEXTUAL_INSIGHT_USER_ACTION, BigInteger.TEN);
  }
}
