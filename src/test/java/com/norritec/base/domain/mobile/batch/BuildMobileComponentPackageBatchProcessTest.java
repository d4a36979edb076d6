/*
 * Runs the F1-MCPKG batch code through ThinBatchRun against rows it seeds itself, then reads the
 * generated files under www/gen and the entry names of MobileAppBundle.zip. Before each submit,
 * the application folder setting is pointed at a new folder under the run. Every test seeds the
 * same ROWS and then changes one thing: nothing, the product configuration component removed, or
 * content owned by CM added. The two good runs are expected to end with 0 and the refused one with
 * 2.
 */
package com.norritec.base.domain.mobile.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;

/**
 * The job that writes the mobile application's files and bundles them, submitted in THIN mode on two
 * mobile components, one of them the product configuration of the installation's owner.
 */
class BuildMobileComponentPackageBatchProcessTest {

  /**
   * Seed rows shared by all three tests. They hold the batch control that maps F1-MCPKG to the
   * process class with one thread, and its English description. They add two mobile components
   * owned by F1 and mark English LTR. Message category 11024 supplies the two label texts, and
   * message 11023/10509 supplies the text the refused run prints. Last come the
   * F1-CheckInstallMode business service and a schema that maps isCloudImpl onto F1_CLD_IMPL.
   */
  static final String ROWS = String.join("\n",
      "INSERT INTO CI_BATCH_CTRL (BATCH_CD, VERSION, F1_BATCH_CTRL_TYPE_FLG, F1_BATCH_CTGY_FLG, PGM_TYPE_FLG, PROGRAM_NAME,",
      "  NEXT_BATCH_NBR, ACCUM_ALL_INST_SW, BATCH_THREAD_CNT, MAX_COMMIT_RECS, TRC_PGM_STRT_SW, TRC_PGM_END_SW, TRC_SQL_SW,",
      "  TRC_STD_SW, F1_TIMER_ACTIVE_FLG, OWNER_FLG) VALUES ('F1-MCPKG', 1, 'F1NT', 'F1AD', 'JAVA',",
      "  'com.norritec.base.domain.mobile.batch.BuildMobileComponentPackageBatchProcess', 1, 'N', 1, 100, 'N', 'N', 'N', 'N',",
      "  'F1DS', 'F1');",
      "INSERT INTO CI_BATCH_CTRL_L (BATCH_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG)",
      "  VALUES ('F1-MCPKG', 'ENG', 1, 'Build mobile component package', 'F1');",
      "INSERT INTO F1_MOBILE_COMPONENT (F1_COMPONENT_NAME_CD, VERSION, OWNER_FLG, F1_MOB_COMP_TYPE_CD)",
      "  VALUES ('F1-ProductConfig', 1, 'F1', 'F1PC');",
      "INSERT INTO F1_MOBILE_COMPONENT (F1_COMPONENT_NAME_CD, VERSION, OWNER_FLG, F1_MOB_COMP_TYPE_CD)",
      "  VALUES ('F1-MeterReadScreen', 1, 'F1', 'F1SC');",
      "UPDATE CI_LANGUAGE SET DISP_ORD_FLG = 'LTR' WHERE LANGUAGE_CD = 'ENG';",
      "INSERT INTO CI_MSG_CATEGORY (MESSAGE_CAT_NBR, VERSION, OWNER_FLG) VALUES (11024, 1, 'F1');",
      "INSERT INTO CI_MSG (MESSAGE_CAT_NBR, MESSAGE_NBR, VERSION, OWNER_FLG) VALUES (11024, 100, 1, 'F1');",
      "INSERT INTO CI_MSG (MESSAGE_CAT_NBR, MESSAGE_NBR, VERSION, OWNER_FLG) VALUES (11024, 101, 1, 'F1');",
      "INSERT INTO CI_MSG_L (MESSAGE_CAT_NBR, MESSAGE_NBR, LANGUAGE_CD, VERSION, MESSAGE_TEXT)",
      "  VALUES (11024, 100, 'ENG', 1, 'Read meter');",
      "INSERT INTO CI_MSG_L (MESSAGE_CAT_NBR, MESSAGE_NBR, LANGUAGE_CD, VERSION, MESSAGE_TEXT)",
      "  VALUES (11024, 101, 'ENG', 1, 'Meter reading saved');",
      "INSERT INTO CI_MSG_CATEGORY (MESSAGE_CAT_NBR, VERSION, OWNER_FLG) VALUES (11023, 1, 'F1');",
      "INSERT INTO CI_MSG (MESSAGE_CAT_NBR, MESSAGE_NBR, VERSION, OWNER_FLG) VALUES (11023, 10509, 1, 'F1');",
      "INSERT INTO CI_MSG_L (MESSAGE_CAT_NBR, MESSAGE_NBR, LANGUAGE_CD, VERSION, MESSAGE_TEXT)",
      "  VALUES (11023, 10509, 'ENG', 1, 'CM mobile content needs a CM product configuration');",
      "INSERT INTO F1_BUS_SVC (BUS_SVC_CD, VERSION, OWNER_FLG, SVC_NAME, APP_SVC_ID) VALUES ('F1-CheckInstallMode', 1, 'F1', 'F1-CLDIMPL', 'F1-DFLTS');",
      "INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN) VALUES ('F1-CheckInstallMode', 'F1BS',",
      "  1, 'F1', '<schema><isCloudImpl mapField=\"F1_CLD_IMPL\" dataType=\"boolean\"/></schema>');");

  @Test
  void writesTheApplicationFilesAndBundlesThem() throws Exception {
    ThinBatchRun run = new ThinBatchRun("buildMobilePackage");
    run.runScript(ROWS);
    // createDirectories returns the path it made, so the same value is created and then handed to
    // the setting.
    Path appdir = Files.createDirectories(run.folder().resolve("mobileapp"));
    run.setting("com.oracle.ouaf.mobile.appdir", appdir.toString());

    // The output is passed as the failure message, so a non-zero exit shows the job's log.
    assertEquals(0, run.submit("F1-MCPKG"), run.output());

    Path gen = appdir.resolve("www").resolve("gen");
    // F1 is listed because the F1-ProductConfig component is owned by F1; the file is read a
    // second time only to show its content when the check fails.
    assertTrue(read(gen.resolve("init.js")).endsWith("ouml.Config.apps = [\"F1\"];"), read(gen.resolve("init.js")));
    String labels = read(gen.resolve("labels-eng.js"));
    // Labels are keyed by message number, 100 and 101 of category 11024, and carry the English
    // text seeded for each.
    assertTrue(labels.contains("\"100\": \"Read meter\"") && labels.contains("\"101\": \"Meter reading saved\""), labels);
    // The direction value comes from DISP_ORD_FLG, which ROWS sets to LTR for ENG.
    assertTrue(read(gen.resolve("language.js")).contains("{\"code\":\"ENG\",\"description\":\"English\",\"direction\":\"LTR\"}"),
        read(gen.resolve("language.js")));
    List<String> entries = new ArrayList<String>();
    // Only entry names are collected; inside the bundle the gen files sit under gen/ without the
    // www prefix they have on disk.
    try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(appdir.resolve("MobileAppBundle.zip")))) {
      for (ZipEntry each = zip.getNextEntry(); each != null; each = zip.getNextEntry()) {
        entries.add(each.getName());
      }
    }
    // containsAll lets the bundle hold further entries besides these three.
    assertTrue(entries.containsAll(Arrays.asList("gen/init.js", "gen/language.js", "gen/labels-eng.js")), entries.toString());
  }

  @Test
  void withoutAnyProductConfigurationNoApplicationIsListed() throws Exception {
    ThinBatchRun run = new ThinBatchRun("buildMobilePackageNoConfig");
    run.runScript(ROWS);
    // Removing the only product configuration component empties the apps list, and the job still
    // ends with 0.
    run.runScript("DELETE FROM F1_MOBILE_COMPONENT WHERE F1_COMPONENT_NAME_CD = 'F1-ProductConfig';");
    Path appdir = Files.createDirectories(run.folder().resolve("mobileapp"));
    run.setting("com.oracle.ouaf.mobile.appdir", appdir.toString());

    assertEquals(0, run.submit("F1-MCPKG"), run.output());

    Path gen = appdir.resolve("www").resolve("gen");
    assertTrue(read(gen.resolve("init.js")).endsWith("ouml.Config.apps = [];"), read(gen.resolve("init.js")));
  }

  @Test
  void customerContentWithoutCustomerProductConfigurationIsRefused() throws Exception {
    ThinBatchRun run = new ThinBatchRun("buildMobilePackageCmContent");
    run.runScript(ROWS);
    // Adds one content row of type F1JS owned by CM to the screen component, while the only
    // product configuration stays owned by F1.
    run.runScript("INSERT INTO F1_MOB_COMP_CNT (F1_COMPONENT_NAME_CD, F1_CONTENT_TYPE_FLG, SEQ_NUM, VERSION, OWNER_FLG)"
        + " VALUES ('F1-MeterReadScreen', 'F1JS', 1, 1, 'CM');");
    Path appdir = Files.createDirectories(run.folder().resolve("mobileapp"));
    run.setting("com.oracle.ouaf.mobile.appdir", appdir.toString());

    // Exit code 2 marks the refused run; the text checked below is the one seeded as message
    // 11023/10509.
    assertEquals(2, run.submit("F1-MCPKG"), run.output());

    assertTrue(run.output().contains("CM mobile content needs a CM product configuration"), run.output());
    // No bundle is left in the folder after the refusal.
    assertFalse(Files.exists(appdir.resolve("MobileAppBundle.zip")));
  }

  /**
   * Reads a whole generated file as UTF-8 text.
   */
  private static String read(Path file) throws java.io.IOException {
    return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
  }
}
