package com.norritec.base.domain.xai.ldap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * The LDAP import, submitted in THIN mode against an LDAP directory in memory: a group with its two
 * members, analysed in a dry run.
 */
class LdapImportTest {

  static String resource(String name) throws IOException {
    try (InputStream in = LdapImportTest.class.getClassLoader().getResourceAsStream(name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  static ThinBatchRun ldapImport(LdapDirectory directory) throws Exception {
    ThinBatchRun run = new ThinBatchRun("ldapImport");
    run.runScript(resource("syncRequest/extract-batch-rows.sql"));
    run.runScript(resource("ldap/ldap-import-rows.sql"));
    run.runScript("UPDATE CI_XAI_JNDI_SVR SET XAI_PROVIDER_URL = '" + directory.url() + "' WHERE XAI_JNDI_SVR_ID = 'CMLDAP';");
    Files.write(run.folder().resolve("ldap-import.xml"), resource("ldap/ldap-import.xml").getBytes(StandardCharsets.UTF_8));
    return run;
  }

  @Test
  void findsTheGroupAndItsMembersInADryRun() throws Exception {
    try (LdapDirectory directory = new LdapDirectory()) {
      ThinBatchRun run = ldapImport(directory);
      Files.write(run.folder().resolve("conf/spl.properties"),
          Collections.singletonList("com.oracle.ouaf.batch.F1-LDAP.dryrun=true"), StandardOpenOption.APPEND);
      Path config = run.folder().resolve("ldap-import.xml");

      assertEquals(0, run.submit("F1-LDAP", "jndiServer=CMLDAP", "group=CMLDAP", "ldapConfigFile=" + config), run.output());

      assertTrue(run.output().contains("Importing 1 groups: CMLDAP (linking users: jsmith mjones )"), run.output());
      assertTrue(run.output().contains("Importing 2 users (jsmith mjones )"), run.output());
      assertTrue(run.output().contains("dryrun mode specified -- no work units will be created"), run.output());
      assertEquals(Collections.emptyList(), run.query("SELECT USR_GRP_ID FROM SC_USER_GROUP WHERE USR_GRP_ID = 'CMLDAP'"));
    }
  }

  @Test
  void importsEitherAGroupOrAUser() throws Exception {
    try (LdapDirectory directory = new LdapDirectory()) {
      ThinBatchRun run = ldapImport(directory);
      Path config = run.folder().resolve("ldap-import.xml");

      assertNotEquals(0, run.submit("F1-LDAP", "jndiServer=CMLDAP", "group=CMLDAP", "user=jsmith",
          "ldapConfigFile=" + config));

      // LdapMessages.cantImportUserAndGroup
      assertTrue(run.output().contains("Number: 11951"), run.output());
    }
  }
}
