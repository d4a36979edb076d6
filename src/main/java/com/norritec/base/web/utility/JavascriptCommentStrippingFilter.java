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

public class JavascriptCommentStrippingFilter implements Filter {

  @Override
  public void init(FilterConfig config) throws ServletException {
  }

  @Override
  public void destroy() {
  }

  @Override
  public void doFilter(ServletRequest theRequest, ServletResponse theResponse, FilterChain chain)
      throws IOException, ServletException {

    // Development mode skips both the buffering and the stripping.
    if (ApplicationMode.isDevelopment()) {
      chain.doFilter(theRequest, theResponse);
      return;
    }

    HttpServletRequest request = (HttpServletRequest) theRequest;
    HttpServletResponse response = (HttpServletResponse) theResponse;

    // Nothing written downstream reaches the client directly; the bytes come back only through
    // toByteArray.
    ByteAccumulatingWrappedResponse wrappedResponse = new ByteAccumulatingWrappedResponse(response, false);
    chain.doFilter(request, wrappedResponse);
    byte[] bytes = wrappedResponse.toByteArray();
    removeJavascriptComments(request, response, bytes);
  }

  private void removeJavascriptComments(HttpServletRequest request, HttpServletResponse response, byte[] bytes)
      throws IOException {
    // An empty body returns without writing anything to the response.
    if (bytes.length == 0) {
      return;//nothing to worry about.
    }
    String characterEncoding = response.getCharacterEncoding();
    String requestReference = request.getRequestURL().toString();
    String js = new String(bytes, characterEncoding);
    // strip returns the input string itself when it finds no quote or slash, so unchanged scripts
    // cost only the decode and the re-encode.
    CharSequence strippedJs = JavascriptCommentStripper.strip(requestReference, js);
    byte[] finalBytes = strippedJs.toString().getBytes(characterEncoding);
    response.setContentLength(finalBytes.length);
    response.getOutputStream().write(finalBytes);

    boolean debug = false;
    if (debug) {
      Logger logger = LoggerFactory.getLogger(JavascriptCommentStrippingFilter.class);
      String original = new String(bytes, characterEncoding);
      String result = new String(finalBytes, characterEncoding);
      if (original.equals(result)) {
        logger.info("No JS comments removed from " + requestReference);
      } else {
        logger.info("Removed JS comments from " + requestReference + "-\nOriginal:\n" + original + "\nResult:\n"
            + result);
      }
    }
  }
}
