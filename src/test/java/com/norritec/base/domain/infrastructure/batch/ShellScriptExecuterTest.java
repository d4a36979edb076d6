/*
 * Submits the CM-SHELL job through ThinBatchRun after writing its configuration and a shell
 * script. It checks what the script wrote, the run's output, its exit code and the logged
 * messages. setUp adds the script directory to spl.properties and writes a job properties file
 * asking for two threads run as SYSUSER. Each test then writes greet.sh into the CM folder with
 * script(). The script reads run values from B_ variables and soft parameters from X_ variables,
 * as the echoed lines show.
 */
package com.norritec.base.domain.infrastructure.batch;

import static com.norritec.base.domain.MetadataRows.batchControl;
import static com.norritec.base.domain.MetadataRows.displayProfileOfSysuser;
import static com.norritec.base.domain.MetadataRows.message;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The job that runs a script of the machine's shell, submitted in THIN mode in two threads: the
 * script of the batch control's owner (CM) runs once in each thread with the run's values and the
 * soft parameters in its environment.
 */
class ShellScriptExecuterTest {

  /**
   * The batch control's scriptName is fixed to 'greet.sh' in the database; the second test submits
   * another name against it.
   */
  static final String ROWS = String.join("",
      batchControl("CM-SHELL", ShellScriptExecuter.class, "CM", "scriptName!", "greeting"),
      "UPDATE CI_BATCH_CTRL_P SET BATCH_PARM_VAL = 'greet.sh' WHERE BATCH_CD = 'CM-SHELL' AND BATCH_PARM_NAME = 'scriptName';\n",
      message(11001, 1319, "The script name of the batch control cannot be changed."),
      message(11003, 11270, "The script ended with return code %1."),
      // the submitting user's display profile
      displayProfileOfSysuser());

  private ThinBatchRun run;
  private Path scripts;

  @BeforeEach
  void setUp() throws Exception {
    run = new ThinBatchRun("shellScript");
    run.runScript(resource("batch/batch-rows.sql"));
    run.runScript(ROWS);
    Path conf = run.folder().resolve("conf");
    scripts = run.folder().resolve("scripts");
    // APPEND without CREATE needs spl.properties to exist already in the run's conf folder, or
    // write throws NoSuchFileException.
    Files.write(conf.resolve("spl.properties"), Arrays.asList("com.oracle.ouaf.batch.scriptDir=" + scripts),
        StandardCharsets.ISO_8859_1, StandardOpenOption.APPEND);
    // Written without APPEND, so it replaces any such file; threadCount 2 makes the script run
    // once in each of two threads.
    Files.write(conf.resolve("job.CM-SHELL.properties"), Arrays.asList("com.norritec.batch.submitter.threadCount=2",
        "com.norritec.batch.submitter.maximumCommitRecords=1", "com.norritec.batch.submitter.userId=SYSUSER"),
        StandardCharsets.ISO_8859_1);
  }

  @Test
  void runsTheScriptInEachThread() throws Exception {
    // The first line goes to standard output and shows up in run.output(). The second appends to
    // greetings.txt by a relative path, and the file is expected in scripts/CM.
    script("greet.sh", "echo \"thread $B_batchThreadNumber of $B_threadCount says $X_greeting\"",
        "echo \"$B_batchCode $B_batchThreadNumber $B_userId $X_greeting\" >> greetings.txt");

    assertEquals(0, run.submit("CM-SHELL", "scriptName=greet.sh", "greeting=hello"), run.output());

    // One line per thread, thread 1 first, each with the batch code, the user from the job
    // properties and the soft parameter.
    assertEquals(Arrays.asList("CM-SHELL 1 SYSUSER hello", "CM-SHELL 2 SYSUSER hello"),
        Files.readAllLines(scripts.resolve("CM").resolve("greetings.txt")));
    assertTrue(run.output().contains("thread 2 of 2 says hello"), run.output());
    assertEquals(Arrays.asList("1|40"), run.query("SELECT BATCH_NBR, RUN_STATUS FROM CI_BATCH_RUN"));
  }

  @Test
  void theScriptOfTheBatchControlCannotBeReplaced() throws Exception {
    script("greet.sh", "echo hello >> greetings.txt");

    // Exit code 2, and greet.sh does not run either, so no greetings.txt appears.
    assertEquals(2, run.submit("CM-SHELL", "scriptName=other.sh"), run.output());

    assertTrue(run.output().contains("The script name of the batch control cannot be changed."), run.output());
    assertTrue(Files.notExists(scripts.resolve("CM").resolve("greetings.txt")));
  }

  @Test
  void aScriptEndingInErrorEndsTheRunInError() throws Exception {
    script("greet.sh", "echo failing", "exit 3");

    // The script's exit code 3 becomes a failed run with exit code 2, and message 11270 carries
    // the 3.
    assertEquals(2, run.submit("CM-SHELL", "scriptName=greet.sh"), run.output());

    assertTrue(run.output().contains("The script ended with return code 3."), run.output());
    // logged on the thread that ran the script
    assertEquals(Collections.singletonList("11270"), run.query("SELECT DISTINCT MESSAGE_NBR FROM CI_MSG_LOG"
        + " WHERE MESSAGE_CAT_NBR = 11003 AND MESSAGE_NBR = 11270"));
  }

  /**
   * Writes an executable /bin/sh script into scripts/CM and creates the folders if needed.
   * setPosixFilePermissions throws UnsupportedOperationException on a file system without POSIX
   * permissions.
   */
  private void script(String name, String... lines) throws IOException {
    Path file = Files.createDirectories(scripts.resolve("CM")).resolve(name);
    StringBuilder text = new StringBuilder("#!/bin/sh\n");
    for (String each : lines) {
      text.append(each).append('\n');
    }
    Files.write(file, text.toString().getBytes(StandardCharsets.UTF_8));
    Files.setPosixFilePermissions(file, PosixFilePermissions.fromString("rwxr-xr-x"));
  }

  /**
   * Reads a classpath resource as UTF-8; a missing resource leads to a NullPointerException.
   */
  private static String resource(String name) throws IOException {
    try (InputStream in = ShellScriptExecuterTest.class.getClassLoader().getResourceAsStream(name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
