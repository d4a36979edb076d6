/*
 * Loads into a thin batch run the lookup, message, batch control and three script rows, then
 * submits the batch code. It checks that all three scripts were compiled, that two succeeded, that
 * the broken one is listed in the output, and that it is logged under message 11128 with its code
 * as parameter. The batch must end with code 0 despite the failure.
 */
package com.norritec.base.domain.common.script;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The job that compiles the Groovy scripts, submitted in THIN mode: two plug-in scripts whose Groovy
 * members compile and one whose members do not.
 */
class CompileAllGroovyScriptsBatchProcessTest {

  /**
   * All rows are one newline-joined script run in one call. The category row is inserted only when
   * absent, so the script does not fail where that category already exists. The message text's %1
   * is what receives the failing script's code.
   */
  static final String ROWS = String.join("\n",
      "INSERT INTO CI_LOOKUP_FIELD (FIELD_NAME, VERSION, CUSTOM_SW, OWNER_FLG) VALUES ('ALG_ENTITY_FLG', 1, 'N', 'F1');",
      "INSERT INTO CI_LOOKUP_VAL (FIELD_NAME, FIELD_VALUE, VERSION, VALUE_NAME, EFF_STATUS, OWNER_FLG)",
      "  VALUES ('ALG_ENTITY_FLG', 'F1BP', 1, 'F1BP', 'A', 'F1');",
      "INSERT INTO CI_MSG_CATEGORY (MESSAGE_CAT_NBR, VERSION, OWNER_FLG) SELECT 11002, 1, 'F1' FROM DUAL",
      "  WHERE NOT EXISTS (SELECT 1 FROM CI_MSG_CATEGORY WHERE MESSAGE_CAT_NBR = 11002);",
      "INSERT INTO CI_MSG (MESSAGE_CAT_NBR, MESSAGE_NBR, VERSION, OWNER_FLG) VALUES (11002, 11128, 1, 'F1');",
      "INSERT INTO CI_MSG_L (MESSAGE_CAT_NBR, MESSAGE_NBR, LANGUAGE_CD, VERSION, MESSAGE_TEXT)",
      "  VALUES (11002, 11128, 'ENG', 1, 'Groovy compilation failed for script %1');",
      "INSERT INTO CI_BATCH_CTRL (BATCH_CD, VERSION, F1_BATCH_CTRL_TYPE_FLG, F1_BATCH_CTGY_FLG, PGM_TYPE_FLG, PROGRAM_NAME,",
      "  NEXT_BATCH_NBR, ACCUM_ALL_INST_SW, BATCH_THREAD_CNT, MAX_COMMIT_RECS, TRC_PGM_STRT_SW, TRC_PGM_END_SW, TRC_SQL_SW,",
      "  TRC_STD_SW, F1_TIMER_ACTIVE_FLG, OWNER_FLG) VALUES ('F1-CAGVY', 1, 'F1NT', 'F1AD', 'JAVA',",
      "  'com.norritec.base.domain.common.script.CompileAllGroovyScriptsBatchProcess', 1, 'N', 1, 100, 'N', 'N', 'N', 'N', 'F1DS', 'F1');",
      "INSERT INTO CI_BATCH_CTRL_L (BATCH_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG)",
      "  VALUES ('F1-CAGVY', 'ENG', 1, 'Compile all Groovy scripts', 'F1');",
      script("CMHELLO", "void invoke() {\n    logger.info(\"hello\")\n}"),
      script("CMCOUNT", "int count = 0\nvoid invoke() {\n    count = count + 1\n}"),
      script("CMBROKEN", "void invoke() {\n    undefinedVariable.call(\n}"));

  /** A plug-in script (Groovy engine, Process Record algorithm entity) with one Groovy members step. */
  static String script(String code, String groovy) {
    // Each script is a header row plus one step, sequence 10, holding the Groovy text. Single
    // quotes are doubled so the text stays one SQL literal; it's a fine day becomes it''s a fine
    // day.
    return "INSERT INTO CI_SCR (SCR_CD, VERSION, SCR_TYPE_FLG, SCR_ENGINE_VER_FLG, ALG_ENTITY_FLG, OWNER_FLG)\n"
        + "  VALUES ('" + code + "', 1, 'PISC', 'F1GV', 'F1BP', 'F1');\n"
        + "INSERT INTO CI_SCR_STEP (SCR_CD, SCR_STEP_SEQ, VERSION, SORT_SEQ, STEP_TYPE_FLG, EDIT_DATA_AREA, OWNER_FLG)\n"
        + "  VALUES ('" + code + "', 10, 1, 10, 'GVYM', '" + groovy.replace("'", "''") + "', 'F1');";
  }

  @Test
  void compilesEachScriptAndLogsTheOneThatFails() throws Exception {
    ThinBatchRun run = new ThinBatchRun("compileAllGroovy");
    run.runScript(ROWS);

    // The output is passed as the assertion message, so a failing run shows its log.
    assertEquals(0, run.submit("F1-CAGVY"), run.output());

    assertTrue(run.output().contains("Total 3 Groovy Scripts were compiled"), run.output());
    // CMHELLO and CMCOUNT compile; CMBROKEN leaves its call unclosed and does not.
    assertTrue(run.output().contains("Successful compiles without auto-imports:2"), run.output());
    assertTrue(run.output().contains("1.CMBROKEN"), run.output());
    // The log and its parameter row are joined on scheduler id and message sequence. Columns come
    // back joined by "|", so one row is expected: the message number and the failing code.
    assertEquals(Arrays.asList("11128|CMBROKEN"), run.query("SELECT L.MESSAGE_NBR, P.MESSAGE_PARM FROM CI_MSG_LOG L,"
        + " CI_MSG_LOGPARM P WHERE P.SCHEDULER_ID = L.SCHEDULER_ID AND P.MESSAGE_SEQ = L.MESSAGE_SEQ"
        + " AND L.MESSAGE_NBR = 11128"));
    // Exactly one run row, numbered 1, matching NEXT_BATCH_NBR 1 in the control row.
    assertEquals(Arrays.asList("F1-CAGVY|1"), run.query("SELECT BATCH_CD, BATCH_NBR FROM CI_BATCH_RUN"));
  }
}
