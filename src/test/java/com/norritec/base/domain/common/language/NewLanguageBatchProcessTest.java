/*
 * Drives the language rows job F1-LANG in a JVM of its own, on a database that setUp builds again
 * for each test: the batch-rows resource first, then ROWS. The tests add French and then delete it
 * from one table, try to delete English, and point the language file setting at an archive the job
 * cannot open. Each test checks the exit code and the table rows, or the printed text, afterwards.
 */
package com.norritec.base.domain.common.language;

import static com.norritec.base.domain.MetadataRows.batchControl;
import static com.norritec.base.domain.MetadataRows.field;
import static com.norritec.base.domain.MetadataRows.message;
import static com.norritec.base.domain.MetadataRows.primaryKey;
import static com.norritec.base.domain.MetadataRows.table;
import static com.norritec.base.domain.MetadataRows.tableFields;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The job that adds or removes a language's rows, submitted in THIN mode: two language tables with
 * English rows get French copies, and the French rows go again; English is never removed.
 */
class NewLanguageBatchProcessTest {

  /**
   * MetadataRows builds this script: the control with its soft parameters, the French language,
   * the ADD and DEL action lookup, message 1322, and two tables with two English rows each, plus
   * the field, table and primary key metadata that describes them. Only "action!" ends with "!",
   * so action is the one required parameter; the four parameters get sequence numbers 10, 20, 30
   * and 40 in the order given, and constraint ids such as CMSIZELP0 are padded to 12 characters.
   */
  static final String ROWS = String.join("",
      batchControl("F1-LANG", NewLanguageBatchProcess.class, "F1", "sourceLanguage", "targetLanguage", "action!", "tables"),
      "INSERT INTO CI_LANGUAGE (LANGUAGE_CD, DESCR, SUPPORT_SW, LOCALE, OWNER_FLG, VERSION) VALUES ('FRA', 'French', 'Y', 'fr', 'F1', 1);\n",
      "INSERT INTO CI_LOOKUP_FIELD (FIELD_NAME, CUSTOM_SW, OWNER_FLG, VERSION) VALUES ('ROOT_ACTION_FLG', 'N', 'F1', 1);\n",
      "INSERT INTO CI_LOOKUP_VAL (FIELD_NAME, FIELD_VALUE, EFF_STATUS, OWNER_FLG, VERSION) VALUES",
      " ('ROOT_ACTION_FLG', 'ADD', 'A', 'F1', 1), ('ROOT_ACTION_FLG', 'DEL', 'A', 'F1', 1);\n",
      message(11001, 1322, "The English rows cannot be removed."),
      "CREATE TABLE CM_COLOR_L (COLOR_CD CHAR(8), LANGUAGE_CD CHAR(3), DESCR VARCHAR(60), OWNER_FLG CHAR(4),",
      " VERSION NUMBER(5), PRIMARY KEY (COLOR_CD, LANGUAGE_CD));\n",
      "CREATE TABLE CM_SIZE_L (SIZE_CD CHAR(8), LANGUAGE_CD CHAR(3), DESCR VARCHAR(60), OWNER_FLG CHAR(4),",
      " VERSION NUMBER(5), PRIMARY KEY (SIZE_CD, LANGUAGE_CD));\n",
      "INSERT INTO CM_COLOR_L VALUES ('RED', 'ENG', 'Red', 'CM', 1), ('BLUE', 'ENG', 'Blue', 'CM', 1);\n",
      "INSERT INTO CM_SIZE_L VALUES ('S', 'ENG', 'Small', 'CM', 1), ('L', 'ENG', 'Large', 'CM', 1);\n",
      field("COLOR_CD", "CHAR", " ", 8), field("SIZE_CD", "CHAR", " ", 8), field("LANGUAGE_CD", "CHAR", " ", 3),
      field("DESCR", "VARC", " ", 60), field("OWNER_FLG", "CHAR", "FLG", 4), field("VERSION", "NUMB", " ", 5),
      table("CM_COLOR_L", "F1", "USR", "NCNV"), tableFields("CM_COLOR_L", "COLOR_CD", "LANGUAGE_CD", "DESCR", "OWNER_FLG", "VERSION"),
      primaryKey("CMCOLORLP0", "CM_COLOR_L", "COLOR_CD", "LANGUAGE_CD"),
      table("CM_SIZE_L", "F1", "USR", "NCNV"), tableFields("CM_SIZE_L", "SIZE_CD", "LANGUAGE_CD", "DESCR", "OWNER_FLG", "VERSION"),
      primaryKey("CMSIZELP0", "CM_SIZE_L", "SIZE_CD", "LANGUAGE_CD"));

  /**
   * Assigned afresh in setUp, so no test sees another test's database or output.
   */
  private ThinBatchRun run;

  @BeforeEach
  void setUp() throws Exception {
    run = new ThinBatchRun("newLanguage");
    run.runScript(resource("batch/batch-rows.sql"));
    run.runScript(ROWS);
  }

  @Test
  void addsTheTargetLanguageRowsOfEachTableAndRemovesThemAgain() throws Exception {
    // Each table's two English rows get one French copy each, so both tables hold four rows
    // afterwards.
    assertEquals(0, run.submit("F1-LANG", "action=ADD", "sourceLanguage=ENG", "targetLanguage=FRA",
        "tables=CM_COLOR_L,CM_SIZE_L"), run.output());

    // copies of the English rows, owned by the installation's owner
    assertEquals(Arrays.asList("BLUE|ENG|Blue|CM", "BLUE|FRA|Blue|F1", "RED|ENG|Red|CM", "RED|FRA|Red|F1"),
        run.query("SELECT COLOR_CD, LANGUAGE_CD, DESCR, OWNER_FLG FROM CM_COLOR_L ORDER BY 1, 2"));
    assertEquals(Arrays.asList("L|ENG|Large", "L|FRA|Large", "S|ENG|Small", "S|FRA|Small"),
        run.query("SELECT SIZE_CD, LANGUAGE_CD, DESCR FROM CM_SIZE_L ORDER BY 1, 2"));
    // The first run of the control is recorded as batch number 1, with run status 40.
    assertEquals(Arrays.asList("1|40"), run.query("SELECT BATCH_NBR, RUN_STATUS FROM CI_BATCH_RUN"));

    // The delete names only CM_SIZE_L, so the French colors stay and CM_COLOR_L still counts 4
    // rows.
    assertEquals(0, run.submit("F1-LANG", "action=DEL", "targetLanguage=FRA", "tables=CM_SIZE_L"), run.output());

    assertEquals(Arrays.asList("L|ENG", "S|ENG"), run.query("SELECT SIZE_CD, LANGUAGE_CD FROM CM_SIZE_L ORDER BY 1"));
    assertEquals(Arrays.asList("4"), run.query("SELECT COUNT(*) FROM CM_COLOR_L"));
  }

  @Test
  void englishCannotBeRemoved() throws Exception {
    // Exit code 2 with message 1322; CM_COLOR_L keeps exactly its 2 English rows, and nothing is
    // added or removed.
    assertEquals(2, run.submit("F1-LANG", "action=DEL", "targetLanguage=ENG"), run.output());

    assertTrue(run.output().contains("The English rows cannot be removed."), run.output());
    assertEquals(Arrays.asList("2"), run.query("SELECT COUNT(*) FROM CM_COLOR_L"));
  }

  @Test
  void aLanguageFileThatCannotBeOpenedIsReportedWithItsCause() throws Exception {
    Path pack = run.folder().resolve("languages.jar");
    try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(pack))) {
      // The archive holds a single folder entry under FRA/CM/old/ and no files.
      zip.putNextEntry(new ZipEntry("FRA/CM/old/"));
    }
    // Appended to the run's spl.properties, which the submitted JVM finds ahead of the class path.
    run.setting("spl.runtime.environ.languageFiles.fullFilePath", pack.toString());
    // Message 5209 is added only for this test, and the output must carry FileSystemException, the
    // cause of the failure.
    run.runScript(message(11001, 5209, "The file %1 cannot be reached."));

    assertEquals(2, run.submit("F1-LANG", "action=ADD", "sourceLanguage=ENG", "targetLanguage=FRA"), run.output());
    assertTrue(run.output().contains("FileSystemException"), run.output());
  }

  /**
   * Reads a class path resource as UTF-8 text, the same way AutoTransitionBatchProcessTest.rows
   * does.
   */
  private static String resource(String name) throws IOException {
    try (InputStream in = NewLanguageBatchProcessTest.class.getClassLoader().getResourceAsStream(name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
