/*
 * Loads reference rows into an in-memory H2 database by plain JDBC, then starts the default
 * application context on the same URL. Three new sessions run in order: the first creates batch
 * control TESTBC, the second changes it, and the third queries and reads it along with other
 * entities. Each later session sees only what the earlier ones left in the database. The finally
 * block shuts the context down and re-initializes the application properties even when an
 * assertion fails.
 */
package com.norritec.base.support.hibernate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.BatchControlTypeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_DTO;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.common.installation.Installation_Id;
import com.norritec.base.domain.common.lookup.LookupField;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.H2Settings;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The entities that the application context registers are mapped: on H2 (Oracle mode) with
 * sql/schema.sql, a batch control is saved with its language row, changed and found by a query
 * binding a lookup, a Bool, an id and an entity; the installation, a user, a lookup field with its
 * values and their descriptions, and a table are read.
 */
class EntityMappingBuilderTest {

  /**
   * Reference data for the entities: the ENG language, installation '11', user SYSUSER, lookup
   * PGM_TYPE_FLG with value JAVA and its English description, and table metadata. It also holds
   * run 1 rerun 0 of TESTBC with one thread row; TESTBC itself is created by the test.
   */
  private static final String[] ROWS = {
      "INSERT INTO CI_LANGUAGE (LANGUAGE_CD, DESCR, SUPPORT_SW, OWNER_FLG) VALUES ('ENG', 'English', 'Y', 'F1')",
      "INSERT INTO F1_INSTALLATION (INSTALL_OPT_ID, OWNER_FLG, LANGUAGE_CD, CURRENCY_CD, ENV_ID, COUNTRY, TIME_ZONE_CD)"
          + " VALUES ('11', 'F1', 'ENG', 'USD', 1, 'USA', ' ')",
      "INSERT INTO SC_USER (USER_ID, FIRST_NAME, LAST_NAME, LANGUAGE_CD, OWNER_FLG) VALUES ('SYSUSER', 'System', 'User', 'ENG', 'F1')",
      "INSERT INTO CI_LOOKUP_FIELD (FIELD_NAME, OWNER_FLG, CUSTOM_SW) VALUES ('PGM_TYPE_FLG', 'F1', 'N')",
      "INSERT INTO CI_LOOKUP_VAL (FIELD_NAME, FIELD_VALUE, EFF_STATUS, OWNER_FLG) VALUES ('PGM_TYPE_FLG', 'JAVA', 'A', 'F1')",
      "INSERT INTO CI_LOOKUP_VAL_L (FIELD_NAME, FIELD_VALUE, LANGUAGE_CD, DESCR, OWNER_FLG)"
          + " VALUES ('PGM_TYPE_FLG', 'JAVA', 'ENG', 'Java', 'F1')",
      "INSERT INTO CI_MD_TBL (TBL_NAME, OBJ_ENTITY_NAME, OWNER_FLG) VALUES ('CI_MD_TBL', 'table', 'F1')",
      "INSERT INTO CI_MD_TBL (TBL_NAME, OBJ_ENTITY_NAME, OWNER_FLG) VALUES ('CI_BATCH_CTRL', 'batchControl', 'F1')",
      "INSERT INTO CI_BATCH_RUN (BATCH_CD, BATCH_NBR, BATCH_RERUN_NBR, RUN_STATUS) VALUES ('TESTBC', 1, 0, '20')",
      "INSERT INTO CI_BATCH_THD (BATCH_CD, BATCH_NBR, BATCH_RERUN_NBR, BATCH_THREAD_NBR, THREAD_STATUS)"
          + " VALUES ('TESTBC', 1, 0, 1, '20')"};

  @Test
  void savesReadsAndQueriesRegisteredEntities() throws Exception {
    // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after this connection closes, so the
    // context finds the rows. INIT runs the schema script when a connection is opened.
    String url = "jdbc:h2:mem:entityMapping;MODE=Oracle;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'";
    try (Connection connection = DriverManager.getConnection(url); Statement statement = connection.createStatement()) {
      for (String each : ROWS) {
        statement.execute(each);
      }
    }
    // Points the settings at the same database before the context is created.
    H2Settings.use(url);
    ApplicationContext context = new ContextFactory().createDefaultContext();
    try {
      // Saves a new batch control with its English description; fields with no value are set to
      // null explicitly.
      new SessionExecutable<Void>() {
        @Override
        public Void execute() {
          BatchControl_DTO dto = new BatchControl_DTO();
          dto.setId(new BatchControl_Id("TESTBC"));
          dto.setProgramName("com.example.TestJob");
          dto.setProgramType(ProgramTypeLookup.constants.JAVA);
          dto.setBatchControlType(BatchControlTypeLookup.constants.NOT_TIMED);
          dto.setIsTracingSQL(Bool.TRUE);
          dto.setThreadCount(BigInteger.ONE);
          dto.setTimerInterval(null);
          dto.setTimerActivity(null);
          dto.setEmailAddress(null);
          dto.setLanguageDescription("Test batch");
          // Inserts the batch control together with its language row.
          dto.newEntity();
          return null;
        }
      }.doInNewSession(englishRequest());

      // Reads and changes the entity in a fresh session; the description is found through the ENG
      // language of the request.
      new SessionExecutable<Void>() {
        @Override
        public Void execute() {
          BatchControl batchControl = new BatchControl_Id("TESTBC").getEntity();
          assertEquals("Test batch", batchControl.fetchLanguageDescription());
          BatchControl_DTO dto = batchControl.getDTO();
          dto.setProgramName("com.example.OtherJob");
          dto.setLanguageDescription("Changed batch");
          // Applies the changed program name and description to the entity.
          batchControl.setDTO(dto);
          return null;
        }
      }.doInNewSession(englishRequest());

      new SessionExecutable<Void>() {
        @Override
        public Void execute() {
          // Binds a lookup, a Bool, an id and another lookup in one query.
          Query<BatchControl> byValues = SessionHolder.getSession().createQuery("from BatchControl batchControl"
              + " where batchControl.programType = :type and batchControl.isTracingSQL = :tracing"
              + " and batchControl.id = :id and batchControl.customizationOwner = :owner", "test");
          byValues.bindLookup("type", ProgramTypeLookup.constants.JAVA);
          byValues.bindBoolean("tracing", Bool.TRUE);
          byValues.bindId("id", new BatchControl_Id("TESTBC"));
          // The rows carry OWNER_FLG 'F1', and the installation check below expects that to read
          // as BASE.
          byValues.bindLookup("owner", CustomizationOwnerLookup.constants.BASE);
          BatchControl batchControl = byValues.firstRow();
          assertEquals("Changed batch", batchControl.fetchLanguageDescription());
          assertEquals("com.example.OtherJob", batchControl.getProgramName());
          // One insert and one change leave version 2.
          assertEquals(2L, batchControl.getVersion());

          // Run number 1 with rerun 0 matches the CI_BATCH_RUN row, and the thread query finds the
          // one CI_BATCH_THD row by that run.
          BatchRun run = new BatchRun_Id(batchControl, BigInteger.ONE, BigInteger.ZERO).getEntity();
          Query<Object> threads = SessionHolder.getSession().createQuery(
              "from BatchThread batchThread where batchThread.id.batchRun = :batchRun", "test");
          threads.bindEntity("batchRun", run);
          assertEquals(1, threads.list().size());

          assertEquals(CustomizationOwnerLookup.constants.BASE, new Installation_Id("11").getEntity().getCustomizationOwner());
          assertEquals("System", new User_Id("SYSUSER").getEntity().getFirstName());
          assertNotNull(new Table_Id("CI_BATCH_CTRL").getEntity());
          LookupField field = new LookupField_Id("PGM_TYPE_FLG").getEntity();
          Query<LookupValue> values = SessionHolder.getSession().createQuery(
              "from LookupValue lookupValue where lookupValue.id.fieldName = :field", "test");
          values.bindEntity("field", field);
          List<LookupValue> found = values.list();
          assertEquals(1, found.size());
          assertEquals("Java", found.get(0).fetchLanguageDescription());
          // The lookup constant reaches the same description through its lookup value.
          assertEquals("Java", ProgramTypeLookup.constants.JAVA.getLookupValue().fetchLanguageDescription());
          return null;
        }
      }.doInNewSession(englishRequest());
    } finally {
      context.shutdown();
      // Resets the properties changed by H2Settings.use, so later tests start from the normal
      // settings.
      ApplicationProperties.initialize();
    }
  }

  private static RequestContext englishRequest() {
    // A system request with language ENG, so language descriptions resolve against the ENG rows.
    RequestContext request = RequestContext.buildSystemRequestContext();
    request.setLanguageCode("ENG");
    return request;
  }
}
