/*
 * Feeds ProfilingReport log text and checks the printed report, once through main with a file path
 * and otherwise through printReport with a reader and a writer. Each PROFILE line carries, split
 * by bars, the call's correlator, its parent's correlator (empty for a top call), the
 * milliseconds, the method and an optional detail. The report nests calls under their parents,
 * totals each method's own time, warns when a child correlator number is skipped, and throws
 * LoggedException for a correlator seen twice.
 */
package com.norritec.base.support.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.shared.common.LoggedException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The profiling report read from a log holding the lines that {@link ProfilingLogger} writes (in the
 * framework's log layout, a call's line after the lines of the calls it made).
 */
class ProfilingReportTest {

  /**
   * The time, thread, level and logger category come before the PROFILE text on every line, as
   * they do in a real log of this layout.
   */
  private static final String PREFIX = "02:21:00,120 [main] INFO  (com.norritec.base.support.api.ProfilingLogger) ";

  @Test
  void nestsTheCallsGivesEachMethodItsOwnTimeAndWarnsOfAMissingCall(@TempDir Path dir) throws Exception {
    Path log = dir.resolve("profile.log");
    // The first line comes from another logger and shows up nowhere in the report; the children
    // req1#1.1 and req1#1.3 come before their parent req1#1.
    Files.write(log, Arrays.asList(
        "02:21:00,101 [main] INFO  (com.norritec.base.api.service.ServiceDispatcher) Starting service",
        PREFIX + "PROFILE|req1#1.1|req1#1|2.5|PreparedStatementImpl.execute|SELECT 1",
        PREFIX + "PROFILE|req1#1.3|req1#1|3.0|PreparedStatementImpl.execute|SELECT 1",
        PREFIX + "PROFILE|req1#1||10.0|ServiceDispatcher-read|"));
    // main prints to System.out, so its output is captured here, and the old stream is put back in
    // finally even if main throws.
    PrintStream console = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true, "UTF-8"));
    try {
      ProfilingReport.main(new String[] {log.toString()});
    } finally {
      System.setOut(console);
    }
    // The leading empty element is the blank line the report begins with.
    List<String> lines = Arrays.asList(printed.toString("UTF-8").split(System.lineSeparator()));
    // Own times: the parent's 10.0 less its children's 2.5 and 3.0 gives 4.5; the two execute
    // calls have no children, so all their 5.5 is their own, and the total counts only the top
    // call, 10.0. Entry 1.3 following 1.1 is what raises the warning for 1.2.
    assertEquals(Arrays.asList("",
        "Profiled Method Detail in Nested Order of Execution.",
        "",
        "10.000 ms - req1#1 - ServiceDispatcher-read",
        "   2.500 ms - req1#1.1 - PreparedStatementImpl.execute : SELECT 1",
        "   3.000 ms - req1#1.3 - PreparedStatementImpl.execute : SELECT 1",
        "",
        "Methods with Unaccounted Waits",
        "",
        "            5.500 ms 2 invocations - PreparedStatementImpl.execute : SELECT 1",
        "            4.500 ms 1 invocations - ServiceDispatcher-read",
        "Total time: 10.000 ms",
        "",
        "The following warnings were encountered:",
        "Expecting to find entry with correlator of req1#1.2 but the next entry was "
            + "PROFILE|req1#1.3|req1#1|3.0|PreparedStatementImpl.execute|SELECT 1"), lines);
  }

  @Test
  void keepsMethodsWithTheSameOwnTime() {
    StringWriter report = new StringWriter();
    // Two top calls with the same own time of 2.0 both appear in the ranking, and the total is
    // their sum, 4.0.
    new ProfilingReport().printReport(new StringReader(PREFIX + "PROFILE|req1#1||2.0|ServiceDispatcher-read|\n" + PREFIX
        + "PROFILE|req2#1||2.0|ServiceDispatcher-add|\n"), report);
    String printed = report.toString();
    assertTrue(printed.contains("2.000 ms 1 invocations - ServiceDispatcher-read"));
    assertTrue(printed.contains("2.000 ms 1 invocations - ServiceDispatcher-add"));
    assertTrue(printed.contains("Total time: 4.000 ms"));
  }

  @Test
  void stopsAtADuplicateCorrelator() {
    // Both lines use correlator req1#1 for a top call.
    String log = PREFIX + "PROFILE|req1#1||1.0|ServiceDispatcher-read|\n" + PREFIX
        + "PROFILE|req1#1||2.0|ServiceDispatcher-read|\n";
    assertThrows(LoggedException.class, () -> new ProfilingReport().printReport(new StringReader(log), new StringWriter()));
  }
}
