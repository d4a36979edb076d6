package com.norritec.shared.environ;

/**
 * Test support: the settings with which a process opens its database on H2. The framework's SQL
 * is Oracle SQL, so H2 runs in Oracle mode with the Oracle dialect, without the session tagging
 * (PL/SQL calls) that H2 cannot run.
 * {@link ApplicationProperties#initialize()} drops them again.
 */
public final class H2Settings {

  private H2Settings() {
  }

  /**
   * @param url an H2 JDBC URL in Oracle mode
   */
  public static void use(String url) {
    ApplicationProperties.putProperty("hibernate.connection.driver_class", "org.h2.Driver");
    ApplicationProperties.putProperty("hibernate.connection.url", url);
    ApplicationProperties.putProperty("hibernate.dialect", "org.hibernate.dialect.Oracle10gDialect");
    ApplicationProperties.putProperty("com.oracle.ouaf.system.database.disableTagging", "true");
  }
}
