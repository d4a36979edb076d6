/*
 * Runs the LDAP import batch control F1-LDAP end to end in THIN mode against the in-memory
 * directory. Each test first prepares a run: it loads the extract and import rows, points JNDI
 * server CMLDAP at the directory's URL and copies the import configuration into the run's folder.
 * Tests that write users also create a system key store and set the submitting user. The job is
 * then submitted with jndiServer, group or user and ldapConfigFile parameters. The checks look at
 * the run's output or at rows queried from the database.
 */
package com.norritec.base.domain.xai.ldap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;

import javax.crypto.KeyGenerator;

import org.junit.jupiter.api.Test;

/**
 * The LDAP import, submitted in THIN mode against an LDAP directory in memory: a group with its two
 * members, analysed in a dry run, then imported (the users added, later changed, through business
 * object F1-IDMUser).
 */
class LdapImportTest {

  /**
   * Reads a classpath resource as UTF-8 text. A missing resource gives a null stream, and the read
   * then fails with NullPointerException.
   */
  static String resource(String name) throws IOException {
    try (InputStream in = LdapImportTest.class.getClassLoader().getResourceAsStream(name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /**
   * The UPDATE changes the CMLDAP row of CI_XAI_JNDI_SVR, so it runs after the row scripts. It
   * sets the provider URL to the directory's port, which is picked anew for each directory.
   */
  static ThinBatchRun ldapImport(LdapDirectory directory) throws Exception {
    ThinBatchRun run = new ThinBatchRun("ldapImport");
    run.runScript(resource("syncRequest/extract-batch-rows.sql"));
    run.runScript(resource("ldap/ldap-import-rows.sql"));
    run.runScript("UPDATE CI_XAI_JNDI_SVR SET XAI_PROVIDER_URL = '" + directory.url() + "' WHERE XAI_JNDI_SVR_ID = 'CMLDAP';");
    // The configuration is written next to the run so that its path can be passed as
    // ldapConfigFile.
    Files.write(run.folder().resolve("ldap-import.xml"), resource("ldap/ldap-import.xml").getBytes(StandardCharsets.UTF_8));
    return run;
  }

  /**
   * A system key store in the run's folder, named by its settings: the security hash of each user added
   * is made with its key. The run works for SYSUSER.
   */
  static void systemKeyStoreAndUser(ThinBatchRun run) throws Exception {
    char[] password = "changeit".toCharArray();
    KeyStore keyStore = KeyStore.getInstance("JCEKS");
    // Loading with a null stream creates an empty key store.
    keyStore.load(null, password);
    KeyGenerator generator = KeyGenerator.getInstance("AES");
    generator.init(256);
    // A 256-bit AES key stored under alias 'system', the alias the settings below name.
    keyStore.setEntry("system", new KeyStore.SecretKeyEntry(generator.generateKey()), new KeyStore.PasswordProtection(password));
    Path store = run.folder().resolve("system.jceks");
    try (OutputStream out = Files.newOutputStream(store)) {
      keyStore.store(out, password);
    }
    // The password file holds the same password on one line. The type, file, password file and
    // alias settings must all match what was written above.
    Files.write(run.folder().resolve("system.pwd"), Collections.singletonList("changeit"));
    run.setting("com.oracle.ouaf.system.keystore.type", "JCEKS");
    run.setting("com.oracle.ouaf.system.keystore.file", store.toString());
    run.setting("com.oracle.ouaf.system.keystore.passwordFileName", run.folder().resolve("system.pwd").toString());
    run.setting("com.oracle.ouaf.system.keystore.alias", "system");
    Files.write(run.folder().resolve("conf/job.F1-LDAP.properties"),
        Collections.singletonList("com.norritec.batch.submitter.userId=SYSUSER"));
  }

  @Test
  void importsTheGroupWithItsUsersThenChangesThem() throws Exception {
    try (LdapDirectory directory = new LdapDirectory()) {
      ThinBatchRun run = ldapImport(directory);
      systemKeyStoreAndUser(run);
      String config = "ldapConfigFile=" + run.folder().resolve("ldap-import.xml");

      // Exit code 0 means the job succeeded. The run's output serves as the failure message, so a
      // failing import shows its log.
      assertEquals(0, run.submit("F1-LDAP", "jndiServer=CMLDAP", "group=CMLDAP", config), run.output());

      assertEquals(Collections.singletonList("Imported from LDAP"),
          run.query("SELECT DESCR FROM SC_USER_GROUP_L WHERE USR_GRP_ID = 'CMLDAP'"));
      // Query rows come back as column values joined by '|'. The user ids are the upper-cased
      // uids, while EXT_USER_ID keeps the directory's spelling.
      assertEquals(Arrays.asList("JSMITH|jsmith|John|Smith|john.smith@example.com|ENG|CM-DEFAULT|ENBL",
          "MJONES|mjones|Mary|Jones|mary.jones@example.com|ENG|CM-DEFAULT|ENBL"),
          run.query("SELECT USER_ID, EXT_USER_ID, FIRST_NAME, LAST_NAME, EMAILID, LANGUAGE_CD, DISP_PROF_CD, USER_ENABLE_FLG"
              + " FROM SC_USER WHERE USER_ID <> 'SYSUSER' ORDER BY USER_ID"));
      // Both users are linked to group CMLDAP, each with the same expiration date.
      assertEquals(Arrays.asList("JSMITH|2100-10-03", "MJONES|2100-10-03"), run.query("SELECT USER_ID,"
          + " TO_CHAR(EXPIRATION_DT, 'YYYY-MM-DD') FROM SC_USR_GRP_USR WHERE USR_GRP_ID = 'CMLDAP' ORDER BY USER_ID"));

      // After one attribute changes in the directory, the second run updates MJONES instead of
      // adding it again.
      directory.replace("uid=mjones,ou=people", "mail", "mary.jones@example.org");
      assertEquals(0, run.submit("F1-LDAP", "jndiServer=CMLDAP", "group=CMLDAP", config), run.output());

      assertTrue(run.output().contains("<F1-IDMUser transactionType=\"UPDATE\">"), run.output());
      // The new mail address is stored, the language is kept, and VERSION reads 1 after the second
      // run.
      assertEquals(Collections.singletonList("mary.jones@example.org|ENG|1"),
          run.query("SELECT EMAILID, LANGUAGE_CD, VERSION FROM SC_USER WHERE USER_ID = 'MJONES'"));
    }
  }

  @Test
  void importsAGroupWithoutMembers() throws Exception {
    try (LdapDirectory directory = new LdapDirectory()) {
      ThinBatchRun run = ldapImport(directory);
      systemKeyStoreAndUser(run);

      // CMTEAM has no member attribute in the directory.
      assertEquals(0, run.submit("F1-LDAP", "jndiServer=CMLDAP", "group=CMTEAM",
          "ldapConfigFile=" + run.folder().resolve("ldap-import.xml")), run.output());

      assertEquals(Collections.singletonList("Team without members"),
          run.query("SELECT DESCR FROM SC_USER_GROUP_L WHERE USR_GRP_ID = 'CMTEAM'"));
      // The group row is written, but it has no user links.
      assertEquals(Collections.emptyList(), run.query("SELECT USER_ID FROM SC_USR_GRP_USR WHERE USR_GRP_ID = 'CMTEAM'"));
    }
  }

  @Test
  void findsTheGroupAndItsMembersInADryRun() throws Exception {
    try (LdapDirectory directory = new LdapDirectory()) {
      ThinBatchRun run = ldapImport(directory);
      // Appending the dry-run property for F1-LDAP makes the job only log what it would import.
      // This test creates no key store and still expects success.
      Files.write(run.folder().resolve("conf/spl.properties"),
          Collections.singletonList("com.oracle.ouaf.batch.F1-LDAP.dryrun=true"), StandardOpenOption.APPEND);
      Path config = run.folder().resolve("ldap-import.xml");

      assertEquals(0, run.submit("F1-LDAP", "jndiServer=CMLDAP", "group=CMLDAP", "ldapConfigFile=" + config), run.output());

      // Each uid in the log is followed by a blank, hence the space before each closing
      // parenthesis.
      assertTrue(run.output().contains("Importing 1 groups: CMLDAP (linking users: jsmith mjones )"), run.output());
      assertTrue(run.output().contains("Importing 2 users (jsmith mjones )"), run.output());
      assertTrue(run.output().contains("dryrun mode specified -- no work units will be created"), run.output());
      // Nothing was written: the group row is absent.
      assertEquals(Collections.emptyList(), run.query("SELECT USR_GRP_ID FROM SC_USER_GROUP WHERE USR_GRP_ID = 'CMLDAP'"));
    }
  }

  @Test
  void importsEitherAGroupOrAUser() throws Exception {
    try (LdapDirectory directory = new LdapDirectory()) {
      ThinBatchRun run = ldapImport(directory);
      Path config = run.folder().resolve("ldap-import.xml");

      // Giving both group and user is refused, so the exit code is not zero.
      assertNotEquals(0, run.submit("F1-LDAP", "jndiServer=CMLDAP", "group=CMLDAP", "user=jsmith",
          "ldapConfigFile=" + config));

      // LdapMessages.cantImportUserAndGroup
      assertTrue(run.output().contains("Number: 11951"), run.output());
    }
  }
}
