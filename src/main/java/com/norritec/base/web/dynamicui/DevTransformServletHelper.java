package com.norritec.base.web.dynamicui;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * Class that contains all development/debug-only logic for {@link TransformServlet}
 * Note that methods in this class do not have 'dev' prefix, so they could potentially
 * be called at runtime from ordinary code.
 * <p/>
 */
public class DevTransformServletHelper extends TransformServletHelper {

	/**
	 * Path relative to the web application root; debugLangIndXSL resolves it with getRealPath and
	 * writes one debug XSL file per page below it.
	 */
	protected static final String TEMPORARY_XSL_DEBUG_DIRECTORY = "/WEB-INF/debugXSL/";
	private static Logger logger = LoggerFactory.getLogger(DevTransformServletHelper.class);

	/*
	 * The following are for the file timestamp cache (in development only).
	 */
	private static Map<String, Long> xslTimestamps = new HashMap<String, Long>();
	/**
	 * Every read and replacement of xslTimestamps happens inside this lock, because the map is a
	 * plain HashMap shared by all requests.
	 */
	private static final Object LOCK = new Object();

	/*
	 * This is set when the debug request parameter is true.
	 */
	private boolean _debug;

	public DevTransformServletHelper(ServletContext servletContext) {
		super(servletContext);
	}

	public DevTransformServletHelper(ServletContext servletContext, RequestContext requestContext) {
		super(servletContext, requestContext);
	}

	public static void outputHTMLResult(ServletContext servletContext, HttpServletRequest request,
			HttpServletResponse response, String navigationKey, String language) throws IOException {
		// A fresh helper is built for each request because _debug is per-instance state taken from
		// that request.
		DevTransformServletHelper newMe = new DevTransformServletHelper(servletContext);
		newMe.privateOutputHTMLResult(servletContext, request, response, navigationKey, language);
	}

	protected void privateOutputHTMLResult(ServletContext servletContext, HttpServletRequest request,
			HttpServletResponse response, String navigationKey, String language) throws IOException {
		// Only the exact value "true" turns debug on, and nothing resets _debug afterwards, so an
		// instance serves a single request.
		String debug = request.getParameter("debug");
		if ("true".equals(debug)) {
			_debug = true;
		}
		// Caches are checked before the transform so that this request already renders with the
		// edited XSL files.
		conditionallyFlushCaches(servletContext);
		super.privateOutputHTMLResult(request, response, navigationKey, language);
	}

	/**
	 * This checks if files in the XSL directory has changed, or if there are new files.
	 * If yes, this will force a flush of the XSL cache. This is used only in development mode.
	 *<p>
	 */
	public void conditionallyFlushCaches(ServletContext servletContext) {
		File xslDirectory = new File(servletContext.getRealPath("/WEB-INF/uiXSL/"));

		// if no XSL directory, then not in development environment
		if (!xslDirectory.exists())
			return;

		File[] files = xslDirectory.listFiles();

		synchronized (LOCK) {
			/*
			 * Check if a file is changed/new and need to flush the cache
			 */
			boolean differs = false;
			/* Set when the cached time stamps no longer match the directory contents.
			 */
			boolean shouldRebuildCachedTimeStamps = false;

			// A changed timestamp flushes the caches and stops the scan. A new file only marks the
			// timestamps for rebuilding without flushing. On the first call the map is empty, so
			// every file is new and the map is filled without a flush.
			for (int i = 0; i < files.length; i += 1) {
				File theFile = files[i];
				Long cachedFileTimeStamp = xslTimestamps.get(theFile.getName());
				if (cachedFileTimeStamp != null) {
					if (cachedFileTimeStamp.longValue() != theFile.lastModified()) {
						differs = true;
						shouldRebuildCachedTimeStamps = true;
						break;
					}
				} else { // cache doesn't contain file.. the file is new
					shouldRebuildCachedTimeStamps = true;
				}
			}
			flushAndRebuildTimestampCache(files, differs, shouldRebuildCachedTimeStamps);
		}
	}

	private void flushAndRebuildTimestampCache(File[] files, boolean differs,
			boolean shouldRebuildCachedTimeStamps) {
		if (differs) {
			logger.debug("XSLT directory has changed/new files-- forcing flush of XSLT caches");
			ContextHolder.getContext().flushCaches(
				new String[] {
					"XSLTemplateCache",
					"LanguageIndependentXSLPageCache" });
		}

		if (shouldRebuildCachedTimeStamps) {
			// A fresh map replaces the old one, so names no longer in the directory drop out and
			// every listed file gets its current timestamp.
			xslTimestamps = new HashMap<String, Long>();
			for (int i = 0; i < files.length; i += 1) {
				File theFile = files[i];
				xslTimestamps.put(theFile.getName(), theFile.lastModified());
			}
		}
	}

	@Override
	protected Document retrieveMetaData() {
		return getMetaData().devGetOrCreateMetaData();
	}

	/**
	 * Sets the holder's HTML holder dependencies using the dev keys and not the
	 * regular keys.
	 */
	protected void setHTMLHolderDependencies(LanguageIndependentXSLPage htmlHolder) {
		// The dev key is stored here so that shouldConstructDevelopmentPage compares like with
		// like on later requests.
		long dependency = getMetaData().devGetDependencyKey();
		htmlHolder.setDependencyKey(dependency);
	}

	@Override
	protected Document doLanguageIndependentTransform(LanguageIndependentXSLPage htmlHolder) {
		Document doc = super.doLanguageIndependentTransform(htmlHolder);
		/* This must be set after the page is constructed.
		 */
		setHTMLHolderDependencies(htmlHolder);
		return doc;
	}

	/**
	 * This writes the language independent XSL
	 * if in debug mode, under the temporary directory.
	 */
	protected void debugLangIndXSL(Document langIndXSLDoc) {
		// Any failure writing the debug copy is only logged, so debug output never stops the page
		// from being stored and rendered.
		try {
			String relativeFilename = getMetaData().getRelativeFilename(".xsl");
			String realFileName = getServletContext().getRealPath(TEMPORARY_XSL_DEBUG_DIRECTORY + relativeFilename);
			File tempTransformFile = new File(realFileName);
			File parentDirectory = tempTransformFile.getParentFile();
			if (!parentDirectory.exists()) {
				parentDirectory.mkdirs();
			}
			// create the file
			FileOutputStream out = new FileOutputStream(tempTransformFile);

			// output the XSL transform file
			OutputFormat format = new OutputFormat("    ", true);
			XMLWriter writer = new XMLWriter(out, format);
			writer.write(langIndXSLDoc);
			writer.flush();

			// close the file
			out.close();
		} catch (Exception e) {
			logger.warn("Error writing debug language independent XSL for " + getMetaData().getNavigationKey(), e);
		}
	}

	/**
	 * In debug mode, also writes the XSL to the temporary directory before stashing it.
	 */
	@Override
	protected void storeLangIndXSLInHolder(LanguageIndependentXSLPage htmlHolder, Document langIndXSLDoc) {
		// The debug copy is written before the base class stores the document in the holder.
		if (_debug) {
			debugLangIndXSL(langIndXSLDoc);
		}
		super.storeLangIndXSLInHolder(htmlHolder, langIndXSLDoc);
	}	

	/**
	 * A page needs to be reconstructed when indicated by the base.
	 * Also, it must also be reconstructed when the development data is out of date.
	 */
	@Override
	protected boolean shouldConstructLanguageIndependentXSL(LanguageIndependentXSLPage htmlHolder) {
		if (super.shouldConstructLanguageIndependentXSL(htmlHolder)) {
			return true;
		} else {
			return shouldConstructDevelopmentPage(htmlHolder);
		}
	}
	
	/**
	 * Indicates if development updates indicate the page needs to be reconstructed.
	 */
	protected boolean shouldConstructDevelopmentPage(LanguageIndependentXSLPage htmlHolder) {
		long dependency = getMetaData().devGetDependencyKey();
		// Any difference, not only a newer key, forces the page to be rebuilt.
		if (dependency != htmlHolder.getDependencyKey()) {
			logger.debug("Meta-Data or XSL file has changed for navigation key '" + getMetaData().getNavigationKey()
					+ "', will construct HTML");
			return true;
		}
		return false;
	}

}
