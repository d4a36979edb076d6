/*
 * Development-mode transform helper for dynamic XAI pages. A static entry point builds one helper
 * per request, stores the error text on it and renders, while getMetaDataHolder supplies a
 * DynamicXAINavMDHolder carrying that text. After the parent's cache check,
 * conditionallyFlushCaches compares the last-modified times of the XAI XSL directory's files with
 * a map held in static state shared by all instances. It flushes the XSLT template and page caches
 * when a known file has changed, then refreshes the map, all under one static lock.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.web.dynamicui.DevTransformServletHelper;
import com.norritec.base.web.dynamicui.NavMetaDataHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DevXAITransformServletHelper extends DevTransformServletHelper {

  private static Logger logger = LoggerFactory.getLogger(DevXAISubmissionTransformServletHelper.class);
  /**
   * Maps file name to lastModified value as of the last rebuild; it is replaced as a whole rather
   * than updated, and is only touched under _xaiLock.
   */
  private static Map<String, Long> _xaiXslTimestamps = new HashMap<String, Long>();
  private static Object _xaiLock = new Object();
  private String errorText;

  public DevXAITransformServletHelper(ServletContext servletContext) {
    super(servletContext);
  }

  public static void outputHTMLResult(ServletContext servletContext, HttpServletRequest request,
      HttpServletResponse response, String navigationKey, String language, String theErrorText)
      throws IOException {

    DevXAITransformServletHelper newMe = new DevXAITransformServletHelper(servletContext);

    newMe.errorText = theErrorText;
    newMe.privateOutputHTMLResult(request, response, navigationKey, language);
  }

  @Override
  protected NavMetaDataHolder getMetaDataHolder(HttpServletRequest request, ServletContext servletContext,
      IRequestContext aRequestContext, String navigationKey) {
    return DynamicXAINavMDHolder.forNavigationKey(request, servletContext, (RequestContext) aRequestContext, navigationKey, errorText);
  }

  @Override
  public void conditionallyFlushCaches(ServletContext servletContext) {
    super.conditionallyFlushCaches(servletContext);

    File xslDirectory;
    try {
      // getRealPath may return null, in which case the File constructor throws and the error is
      // rethrown wrapped with a log entry.
      xslDirectory = new File(servletContext.getRealPath(WebXaiSchemaRepository.xslPath()));
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Error getting XAI XAL Path", e);
    }
    if (!xslDirectory.exists()) {
      return;
    }
    File[] files = xslDirectory.listFiles();
    // Comparison and rebuild share one lock, so two requests cannot both see stale stamps and swap
    // the map at the same time.
    synchronized (_xaiLock) {
      flushCachedFiles(files);
    }
  }

  private void flushCachedFiles(File[] files) {
    boolean differs = false;
    boolean shouldRebuildCachedTimeStamps = false;
    // Example: a map {a.xsl=100} and a.xsl now modified at 200 gives differs and a rebuild. An
    // unchanged a.xsl plus a new b.xsl gives only a rebuild, with no cache flush. The first call
    // finds an empty map and only records stamps.
    for (int i = 0; i < files.length; ++i) {
      File theFile = files[i];
      if (theFile.getName().endsWith(".tmp.xsl")) {
        continue;
      }
      Long cachedFileTimeStamp = _xaiXslTimestamps.get(theFile.getName());
      if ((cachedFileTimeStamp != null) && (cachedFileTimeStamp.longValue() != theFile.lastModified())) {
        differs = true;
        shouldRebuildCachedTimeStamps = true;
        break;
      } else if (cachedFileTimeStamp == null) {

        shouldRebuildCachedTimeStamps = true;
      }
    }
    flushAndRebuildCaches(files, differs, shouldRebuildCachedTimeStamps);
  }

  private void flushAndRebuildCaches(File[] files, boolean differs, boolean shouldRebuildCachedTimeStamps) {
    if (differs) {
      logger.debug("XAI XSLT directory has changed/new files-- forcing flush of XSLT caches");
      ContextHolder.getContext().flushCaches(
          new String[] { "XSLTemplateCache", "LanguageIndependentXSLPageCache" });
    }

    if (shouldRebuildCachedTimeStamps) {
      // The map is rebuilt from every listed file, so entries for files no longer present drop
      // out.
      _xaiXslTimestamps = new HashMap<String, Long>();
      for (int i = 0; i < files.length; ++i) {
        File theFile = files[i];
        _xaiXslTimestamps.put(theFile.getName(), theFile.lastModified());
      }
    }
  }

  void setErrorText(String theErrorText) {
    errorText = theErrorText;
  }

  String getErrorText() {
    return errorText;
  }
}
