/*
 * Echoes a log file named by the request's fileName parameter to a JSP writer, one entry per
 * println. The static readMDTLog entry point builds a throwaway instance, which resolves the path
 * and checks that its canonical form lies under the expanded mobile log location, fetched in a
 * read-only session. It then reads the file as UTF-8 lines and prints them, or a placeholder when
 * the list comes back empty.
 */
package com.norritec.base.web.mobile;

import com.norritec.base.domain.mobile.common.MobileConfiguration;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

/**
 * Provides methods for reading the MDT log file.
 */
public class MDTLogReader {

  private static final Logger logger = LoggerFactory.getLogger(MDTLogReader.class);

  private MDTLogReader() {
    // nothing for constructor to do
  }

  public static void readMDTLog(HttpServletRequest request, JspWriter out)
      throws IOException {
    MDTLogReader mdtLogReader = new MDTLogReader();
    mdtLogReader.privateReadMDTLog(request, out);
  }

  private void privateReadMDTLog(HttpServletRequest request, JspWriter out)
      throws IOException {
    String fullFileName = request.getParameter("fileName");
    // A missing or blank parameter writes nothing at all, not even the placeholder.
    if (fullFileName == null || fullFileName.trim().isEmpty()) {
      return;
    }

    List<String> logEntries = getLogEntries(fullFileName);
    writeLogEntries(logEntries, out);
  }

  private void writeLogEntries(List<String> logEntries, JspWriter out)
      throws IOException {
    // The list is empty when the file fails the existence or location checks in getLogEntries.
    if (logEntries.isEmpty()) {
      out.println("[no log entries found]");
      return;
    }
    for (String each : logEntries) {
      out.println(each);
    }

  }

  private static LinkedList<String> getLogEntries(String fullFileName) throws IOException {
    LinkedList<String> logEntries = new LinkedList<String>();

    File logFile = new File(fullFileName);
    // Only a file under the mobile log location, where the terminals' logs are written, is read
    String logLocation = new SessionExecutable<String>() {
      @Override
      public String execute() {
        return MobileConfiguration.Factory.newInstance().getExpandedMobileLogLocation();
      }
    }.doAsReadOnlyInCurrentSessionIfAvailable(MDTLogReader.class.getSimpleName());
    // Canonical paths resolve links and dot segments, so a name like location/../other.txt becomes
    // a path outside the location and is rejected, as is every file when the location is blank.
    if (!logFile.exists() || !logFile.isFile() || logLocation.trim().isEmpty()
        || !logFile.getCanonicalFile().toPath().startsWith(new File(logLocation).getCanonicalFile().toPath())) {
      logger.error("Log file '" + fullFileName + "' not found ");
      return logEntries;
    }

    logEntries = populateLogEntriesFromLogFile(logFile);
    return logEntries;
  }

  private static LinkedList<String> populateLogEntriesFromLogFile(File file) {
    LinkedList<String> logEntries = new LinkedList<String>();

    FileInputStream fileInputStream = null;
    try {
      fileInputStream = new FileInputStream(file);
      BufferedReader in =
          new BufferedReader(new InputStreamReader(fileInputStream,
              "UTF-8"));
      StringBuilder chunk = new StringBuilder(1024);
      String line = null;

      // Each line waits in chunk and is queued only when the next line has been read; the last one
      // is queued after the loop ends.
      while ((line = in.readLine()) != null) {
        logEntries.offer(chunk.toString());
        chunk.setLength(0);
        chunk.append(line);
      }
      logEntries.offer(chunk.toString());
      in.close();
    } catch (IOException e) {
      LoggedException.wrap("Unable to access log file: " + file, e);
    } finally {
      // Closing the stream here also covers the case where readLine throws before in.close runs.
      if (fileInputStream != null) {
        try {
          fileInputStream.close();
        } catch (IOException e) {
          logger.error("Unable to close log file: " + file, e);
        }
      }
    }
    return logEntries;
  }

}
