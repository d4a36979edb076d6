/*
 * Calls run on ProcessBuilderLogger directly with in-memory streams in place of a process's
 * output, and collects the lines its consumer receives. One test checks how lines are split; the
 * other checks how a read failure partway through the stream is reported.
 */
package com.norritec.base.domain.database.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ProcessBuilderLoggerTest {

  @Test
  void eachLineOfTheStreamReachesTheConsumerWithoutItsTerminator() {
    List<String> lines = new ArrayList<String>();
    // Mixes a CRLF and an LF terminator and ends without one, so the last line must be delivered
    // when the stream ends.
    InputStream stdout = new ByteArrayInputStream("first\r\nsecond\nlast".getBytes(StandardCharsets.UTF_8));
    new ProcessBuilderLogger(LoggerFactory.getLogger(ProcessBuilderLoggerTest.class), "stdout", stdout, lines::add)
        .run();
    assertEquals(Arrays.asList("first", "second", "last"), lines);
  }

  @Test
  void aReadFailureStopsTheRedirectionWithAnUncheckedError() {
    List<String> lines = new ArrayList<String>();
    InputStream failing = new InputStream() {
      @Override
      public int read() throws IOException {
        throw new IOException("pipe closed");
      }
    };
    // Yields 'warning' and its newline, then throws on the next read, so the failure comes after
    // some data has been read.
    InputStream stderr = new SequenceInputStream(
        new ByteArrayInputStream("warning\n".getBytes(StandardCharsets.UTF_8)), failing);
    ProcessBuilderLogger redirect =
        new ProcessBuilderLogger(LoggerFactory.getLogger(ProcessBuilderLoggerTest.class), "stderr", stderr, lines::add);
    // The IOException comes back wrapped in a RuntimeException whose message names the stream
    // given to the constructor.
    RuntimeException error = assertThrows(RuntimeException.class, redirect::run);
    assertEquals("Error redirecting stream 'stderr'", error.getMessage());
    assertEquals(IOException.class, error.getCause().getClass());
  }
}
