/*
 * Buffers the whole response from the rest of the chain and, outside development mode, replaces
 * HTML bodies with a copy whose comments HTMLCommentStripper has removed. A request attribute
 * marks the first pass, so later passes through this filter on the same request only forward.
 * Non-HTML bodies are written back unchanged with an explicit content length, because the wrapper
 * holds the bytes until this filter writes them to the real response.
 */
package com.norritec.base.web.utility;

import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This filter removes HTML/JS comments from HTML responses.
 */
public class HTMLCommentStrippingFilter implements Filter {

  /**
   * Request attribute key; any non-null value stored under it means an outer pass of this filter
   * already owns the response.
   */
  private static final String TOP_MARKER = "HTMLCommentStripping";

  @Override
  public void init(FilterConfig config) throws ServletException {
  }

  @Override
  public void destroy() {
  }

  @Override
  public void doFilter(ServletRequest theRequest, ServletResponse theResponse, FilterChain chain)
      throws IOException, ServletException {

    // In development mode responses pass through untouched, comments included.
    if (ApplicationMode.isDevelopment()) {
      chain.doFilter(theRequest, theResponse);
      return;
    }

    if (theRequest.getAttribute(TOP_MARKER) != null) {
      // only the outermost pass through this filter processes the response
      chain.doFilter(theRequest, theResponse);
      return;
    }

    // we are first

    theRequest.setAttribute(TOP_MARKER, new Object());
    HttpServletRequest request = (HttpServletRequest) theRequest;
    HttpServletResponse response = (HttpServletResponse) theResponse;

    // The wrapper collects everything written downstream, so nothing reaches the client until the
    // bytes are written below.
    ByteAccumulatingWrappedResponse wrappedResponse = new ByteAccumulatingWrappedResponse(response, false);
    chain.doFilter(request, wrappedResponse);
    byte[] bytes = wrappedResponse.toByteArray();
    String contentType = wrappedResponse.getContentType();
    String requestReference = request.getRequestURL().toString();
    // This is a substring test, so a type such as "text/html;charset=UTF-8" also counts as HTML,
    // and a null type is handled as non-HTML.
    if (contentType != null && contentType.contains("text/html")) {
      removeComments(request, response, bytes);
    } else {
      response.setContentLength(bytes.length);
      response.getOutputStream().write(bytes);
    }
  }

  private void removeComments(HttpServletRequest request, HttpServletResponse response, byte[] bytes)
      throws IOException {
    // An empty HTML body returns without writing anything or setting a length.
    if (bytes.length == 0) {
      return;//nothing to worry about.
    }
    String characterEncoding = response.getCharacterEncoding();
    String requestReference = request.getRequestURL().toString();
    // The response encoding is used both to decode and to re-encode, and the length is set from
    // the re-encoded bytes because stripping shortens the body.
    String html = new String(bytes, characterEncoding);
    CharSequence strippedHtml = HTMLCommentStripper.strip(requestReference, html);
    byte[] finalBytes = strippedHtml.toString().getBytes(characterEncoding);
    response.setContentLength(finalBytes.length);
    response.getOutputStream().write(finalBytes);

    boolean debug = false;
    if (debug) {
      Logger logger = LoggerFactory.getLogger(HTMLCommentStrippingFilter.class);
      String original = new String(bytes, characterEncoding);
      String result = new String(finalBytes, characterEncoding);
      if (original.equals(result)) {
        logger.info("No HTML/JS comments removed from " + requestReference);
      } else {
        logger.info("Removed HTML/JS comments from " + requestReference + "-\nOriginal:\n" + original +
            "\nResult:\n" + result);
      }
    }
  }
}
