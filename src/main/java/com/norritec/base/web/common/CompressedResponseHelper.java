package com.norritec.base.web.common;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Helper class for use with servlets supporting compressed response via the Content-Encoding:
 * gzip.
 *
 */
public final class CompressedResponseHelper {
  /**
   * Bodies smaller than 4096 bytes are always sent uncompressed, even when every party allows
   * gzip.
   */
  private final static int GZIP_THRESHOLD = 4 * 1024;
  private final static int EXPECTED_COMPRESSION_RATIO = 4;
  private final static int PERCENTAGE_FACTOR = 100;
  private final static Logger logger = LoggerFactory
      .getLogger(CompressedResponseHelper.class);

  private HttpServletResponse response;
  private ByteArrayOutputStream rawBytes;
  private boolean allowGZIP;
  private String logPrefix;

  /**
   * Instances are created only inside writeResponse, one per call, because the fields hold the
   * state of a single response.
   */
  private CompressedResponseHelper() {
  }

  /**
   * Writes the <code>bytes</code> to the response output stream, compressing the data when
   * possible.
   * 
   * @param servletContext
   *          the servlet context
   * @param request
   *          the HTTP servlet request associated with the bytes in the response
   * 
   * @param response
   *          the HTTP servlet response to write the data to
   * @param logPrefix
   *          a prefix that is used when logging debug messages
   * @param bytes
   *          the response bytes
   * @param allowGZIP
   *          an instruction from the caller whether compression should be attempted or not. If TRUE
   *          then the client request and disableCompression flag are used to refine the final
   *          decision.
   * 
   * @throws IOException
   */

  public static void writeResponse(ServletContext servletContext,
      HttpServletRequest request,
      HttpServletResponse response, String logPrefix, byte[] bytes, boolean allowGZIP)
      throws IOException {
    // Copies the array into a stream so both overloads share one path. A null array fails here.
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    stream.write(bytes);
    CompressedResponseHelper.writeResponse(servletContext, request, response, logPrefix, stream,
        allowGZIP);
  }

  /**
   * Writes the <code>bytes</code> to the response output stream, compressing the data when
   * possible.
   * 
   * @param servletContext
   *          the servlet context
   * @param request
   *          the HTTP servlet request associated with the bytes in the response
   * 
   * @param response
   *          the HTTP servlet response to write the data to
   * @param logPrefix
   *          a prefix that is used when logging debug messages
   * @param theRawBytes
   *          the response bytes
   * @param allowGZIP
   *          an instruction from the caller whether compression should be attempted or not. If TRUE
   *          then the client request and disableCompression flag are used to refine the final
   *          decision.
   * 
   * @throws IOException
   */

  public static void writeResponse(ServletContext servletContext,
      HttpServletRequest request,
      HttpServletResponse response, String logPrefix, ByteArrayOutputStream theRawBytes,
      boolean allowGZIP)
      throws IOException {
    // A fresh helper per call keeps concurrent requests from sharing the response and buffer
    // fields.
    CompressedResponseHelper newMe = new CompressedResponseHelper();
    newMe.privateWriteResponse(servletContext, request, response, logPrefix, theRawBytes, allowGZIP);
  }

  @SuppressWarnings("boxing")
  private void privateWriteResponse(ServletContext servletContext,
      HttpServletRequest request,
      HttpServletResponse theResponse, String aLogPrefix, ByteArrayOutputStream theRawBytes,
      boolean callerAllowsGZip)
      throws IOException {
    // Only the exact init value "true" turns compression off. A missing or other value leaves it
    // on.
    boolean disableCompression =
        "true".equals(servletContext.getInitParameter("disableCompression"));
    boolean clientAllowsGZip = clientAllowsGZip(request);
    // Compression needs the client, the caller and the servlet configuration to all agree.
    this.allowGZIP = clientAllowsGZip && callerAllowsGZip && !disableCompression;
    this.response = theResponse;
    this.rawBytes = theRawBytes;
    this.logPrefix = aLogPrefix;

    int uncompressedSize = theRawBytes.size();
    ByteArrayOutputStream resultBytes;
    if (this.allowGZIP && uncompressedSize >= GZIP_THRESHOLD) {
      resultBytes = getCompressedResponse();
    } else {
      resultBytes = getUncompressedResponse();
    }

    int resultSize = resultBytes.size();
    // The content length must be the size of the bytes actually written, which is the compressed
    // size when gzip was used.
    theResponse.setContentLength(resultSize);

    OutputStream out = theResponse.getOutputStream();
    out.write(resultBytes.toByteArray());
    out.close();
  }

  private boolean clientAllowsGZip(HttpServletRequest request) {
    String encodings = request.getHeader("Accept-Encoding"); //$NON-NLS-1$
    return encodings != null && encodings.indexOf("gzip") != -1; //$NON-NLS-1$
  }

  private ByteArrayOutputStream getCompressedResponse() throws IOException {
    int uncompressedSize = this.rawBytes.size();
    // The header is set before any body bytes are written, so it is still part of the response.
    this.response.setHeader("Content-Encoding", "gzip"); //$NON-NLS-1$//$NON-NLS-2$
    // The buffer is presized at a quarter of the input, but never below 1024 bytes. For example,
    // 10000 raw bytes gives an initial capacity of 2500.
    ByteArrayOutputStream resultBytes = new ByteArrayOutputStream(Math.max(uncompressedSize
        / EXPECTED_COMPRESSION_RATIO, 1024));
    GZIPOutputStream gzOut = new GZIPOutputStream(resultBytes);
    gzOut.write(this.rawBytes.toByteArray());
    // Closing the gzip stream writes its trailer. Reading the size before this would undercount.
    gzOut.close();
    if (logger.isDebugEnabled()) {
      int theResultSize = resultBytes.size();
      logger.debug(this.logPrefix + " response size=" + uncompressedSize //$NON-NLS-1$
          + ", gzip=" + theResultSize //$NON-NLS-1$
          + ' ' + '(' + (PERCENTAGE_FACTOR * theResultSize / uncompressedSize) + "%)");//$NON-NLS-3$
    }
    return resultBytes;
  }

  private ByteArrayOutputStream getUncompressedResponse() {
    // Logs only when gzip was allowed but skipped, which means the body was below the threshold.
    if (this.allowGZIP && logger.isDebugEnabled()) {
      int uncompressedSize = this.rawBytes.size();
      logger.debug(this.logPrefix + "response size=" + uncompressedSize //$NON-NLS-1$
          + ", skip gzip"); //$NON-NLS-1$
    }
    return this.rawBytes;
  }
}
