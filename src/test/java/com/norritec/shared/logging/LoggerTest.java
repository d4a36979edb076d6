/*
 * Checks the start/time logging pair. A collecting appender is attached directly to the log4j core
 * logger of one name, set to INFO, so the test sees exactly the events that logger passes on. The
 * appender is removed in finally, so it does not stay on the shared logger context after the test.
 */
package com.norritec.shared.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;

/**
 * The timing pair used across the framework: a start call logs and returns the start, the time
 * call logs the message with the milliseconds elapsed since.
 */
class LoggerTest {

  /**
   * The elapsed time follows the message and ", time: " with exactly three decimals.
   */
  private static final Pattern TIMED = Pattern.compile("Done loading, time: (\\d+\\.\\d{3}) ms");

  @Test
  void timeCallReportsTheMillisecondsSinceItsStart() throws Exception {
    String name = "test.shared.logging.timing";
    List<String> lines = new CopyOnWriteArrayList<String>();
    AbstractAppender appender = new AbstractAppender("collect", null, null, true, Property.EMPTY_ARRAY) {
      @Override
      public void append(LogEvent event) {
        lines.add(event.getLevel() + " " + event.getMessage().getFormattedMessage());
      }
    };
    appender.start();
    org.apache.logging.log4j.core.Logger target = ((LoggerContext) LogManager.getContext(false)).getLogger(name);
    target.addAppender(appender);
    target.setLevel(org.apache.logging.log4j.Level.INFO);
    try {
      Logger logger = LoggerFactory.getLogger(name);
      // infoStart logs its message and returns the start value that infoTime measures from.
      long start = logger.infoStart("Loading");
      Thread.sleep(20);
      logger.infoTime("Done loading", start);
      // Both debug calls are below INFO, so neither adds a line; that is why exactly 2 lines are
      // expected.
      logger.debugTime("Not shown", logger.debugStart("Not shown either"));

      assertEquals(2, lines.size(), lines.toString());
      assertEquals("INFO Loading", lines.get(0));
      // Strips the "INFO " level prefix that the appender puts in front of each message, then
      // matches the rest.
      Matcher timed = TIMED.matcher(lines.get(1).substring("INFO ".length()));
      assertTrue(timed.matches(), lines.get(1));
      double elapsed = Double.parseDouble(timed.group(1));
      // The value must cover at least the 20 ms slept. A value in microseconds would be at least
      // 20000 and fail the upper bound.
      assertTrue(elapsed >= 20 && elapsed < 20000, lines.get(1));
    } finally {
      target.removeAppender(appender);
    }
  }
}
