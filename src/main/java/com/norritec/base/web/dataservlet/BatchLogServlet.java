/*
 * Streams one batch log file from the directory named by the ouaf.batch.onlineLogDir property back
 * to the client as a gzip download. The request path info picks the file; validatePathInfo must
 * accept it before it is resolved under that directory. Each failure shown here (no directory
 * configured, no or too-short path, a rejected path, a missing file) answers 400 Bad Request.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.web.utility.ExternalFile;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class BatchLogServlet extends HttpServlet {

  private static final Logger logger = LoggerFactory.getLogger(ExternalFile.class);

  private static final int BUFFER_SIZE = 4096;

  public BatchLogServlet() {
  }

  /**
   * Handles GET request
   *
   * @param request  HttpServletRequest
   * @param response HttpServletResponse
   * @throws ServletException
   * @throws IOException
   */
  @Override
  public void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    privateDoGet(request, response);
  }

  private void privateDoGet(HttpServletRequest request, HttpServletResponse response)
      throws IOException {
    String logDir = ApplicationProperties.getNullableProperty("ouaf.batch.onlineLogDir");
    if (logDir == null) {
      logger.warn("Batch online log directory not set");
      response.sendError(HttpServletResponse.SC_BAD_REQUEST);
      return;
    }

    String pathInfo = request.getPathInfo();
    // At least two characters are needed: the leading slash plus one name character, e.g. "/a".
    if (pathInfo != null && pathInfo.length() >= 2) {
      if (!validatePathInfo(pathInfo)) {
        logger.warn("Invalid Path Info provided " + pathInfo.substring(1));
        response.sendError(HttpServletResponse.SC_BAD_REQUEST);
        return;
      }
      // substring(1) drops the leading slash, and normalize collapses . and .. segments in the
      // joined path.
      File file = Paths.get(logDir + File.separatorChar, pathInfo.substring(1)).normalize()
          .toFile();
      // A missing file is reported as 400, not 404.
      if (!file.exists()) {
        logger.warn("File " + file.getAbsolutePath() + " not found");
        response.sendError(HttpServletResponse.SC_BAD_REQUEST);
        return;
      }

      InputStream in = null;
      OutputStream out = null;

      try {
        // The content type is gzip whatever the file holds, and the download name is the bare file
        // name without its directory.
        response.setContentType("application/gzip");
        response.setHeader("Content-disposition", "attachment; filename=\"" + file.getName() + "\"");

        out = response.getOutputStream();
        in = new FileInputStream(file);

        // Copy the contents of the file to the output stream
        byte buf[] = new byte[BUFFER_SIZE];
        int count;
        // Copies in BUFFER_SIZE chunks until read signals end of stream.
        while ((count = in.read(buf)) > 0) {
          out.write(buf, 0, count);
        }

      } finally {
        // Runs even when the copy fails: the response stream is flushed and closed first, then the
        // file stream.
        if (out != null) {
          out.flush();

          out.close();
        }
        if (in != null) {
          in.close();
        }
      }
      return;
    }
    logger.warn("File not specified");
    response.sendError(HttpServletResponse.SC_BAD_REQUEST);
  }

  /**
   * Protected so a subclass can replace the rule; matches() requires the entire path info, leading
   * slash included, to fit one of the three patterns.
   */
  protected boolean validatePathInfo(String pathInfo) {

    Pattern pattern = Pattern.compile("");
    Pattern dailyBatchFilePattern = Pattern.compile("");
    Pattern batchRunLogPattern = Pattern.compile("");
    Matcher matcher = pattern.matcher(pathInfo);
    Matcher dailyBatchFilematcher = dailyBatchFilePattern.matcher(pathInfo);
    Matcher batchRunLogMatcher = batchRunLogPattern.matcher(pathInfo);
    return (matcher.matches() || dailyBatchFilematcher.matches() || batchRunLogMatcher.matches());

  }
}
