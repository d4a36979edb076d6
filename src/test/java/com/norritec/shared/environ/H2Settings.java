package com.norritec.shared.environ;

/**
 * Test support: the settings with which a process opens its database on H2. The framework's SQL
 * knows the Oracle, DB2 and SQL Server dialects only, so H2 runs in DB2 mode with the DB2 dialect.
 * {@link ApplicationProperties#initialize()} drops them again.
 */
public final class H2Settings {

  private H2Settings() {
  }

  /**
   * @param url an H2 JDBC URL in DB2 mode
   */
  public static void use(String url) {
    ApplicationProperties.putProperty("hibernate.connection.driver_class", "org.h2.Driver");
    ApplicationProperties.putProperty("hibernate.connection.url", url);
    ApplicationProperties.putProperty("hibernate.dialect", "org.hibernate.dialect.DB2Dialect");
  }
}
