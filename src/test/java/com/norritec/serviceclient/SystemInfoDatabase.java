package com.norritec.serviceclient;

import com.norritec.base.support.context.ContextFactory;
import com.norritec.shared.environ.H2Settings;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Test support for a process that runs services itself: an H2 database in memory with the
 * installation tables that the system information service (F1SystemInfo, read by the web tier)
 * reads, and the application context on it with that service registered.
 */
final class SystemInfoDatabase {

  /** The owner of the installation row. */
  static final String OWNER = "CM";

  private SystemInfoDatabase() {
  }

  /**
   * @param installed whether the installation row is there
   */
  static void start(boolean installed) {
    String url = "jdbc:h2:mem:systemInfo" + System.nanoTime() + ";MODE=Oracle;DB_CLOSE_DELAY=-1";
    try (Connection connection = DriverManager.getConnection(url); Statement statement = connection.createStatement()) {
      statement.execute("CREATE TABLE F1_INSTALLATION (INSTALL_OPT_ID CHAR(2), CURRENCY_CD CHAR(3), ENV_ID INTEGER,"
          + " OWNER_FLG CHAR(8), CHAR_DFLT_DT DATE, LANGUAGE_CD CHAR(3), TIME_ZONE_CD CHAR(10), COUNTRY CHAR(3))");
      if (installed) {
        statement.execute("INSERT INTO F1_INSTALLATION VALUES ('11', 'USD', 1, '" + OWNER
            + "', DATE '1900-01-01', 'ENG', 'UTC', 'USA')");
      }
      statement.execute("CREATE TABLE CI_INSTALL_PROD (INSTALL_OPT_ID CHAR(2), OWNER_FLG CHAR(8),"
          + " PROD_TYPE_FLG CHAR(4), SORT_SEQ INTEGER)");
      statement.execute("CREATE TABLE CI_LOOKUP_VAL (FIELD_NAME CHAR(12), FIELD_VALUE CHAR(30), VALUE_NAME CHAR(30))");
      statement.execute("CREATE TABLE CI_INSTALL_MSG_L (INST_MSG_TYPE_FLG CHAR(4), LANGUAGE_CD CHAR(3),"
          + " INST_MSG_TEXT VARCHAR(254))");
      statement.execute("CREATE TABLE CI_MD_FLD (FLD_NAME CHAR(18), BASE_FLD_NAME CHAR(18), DATA_TYPE_FLG CHAR(4),"
          + " EXT_DATA_TYPE_FLG CHAR(4), SIGNED_SW CHAR(1), FLD_PRECISION INTEGER, FLD_SCALE INTEGER)");
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
    H2Settings.use(url);
    new ContextFactory().createDefaultContext();
  }
}
