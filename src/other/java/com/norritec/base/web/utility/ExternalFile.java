package com.norritec.base.web.utility;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.UnavailableException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This controller serves up any file in the configured directory.
 */
public class ExternalFile extends HttpServlet {
	private static final Logger logger = LoggerFactory.getLogger(ExternalFile.class);

	private String directoryPath;

	private int bufferSize = 2048;
	/**
	 * Override the doGet method.
	 * @param request the request parameters
	 * @param response the response to write the requested file.
	 */
	public void doGet (HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException
	{
		privateDoGet(request, response);
	}

	/**
	 * Looks up the file, determines content type, and writes out the file.
	 * @param request HTTP request
	 * @param response HTTP response
	 */
	private void privateDoGet (HttpServletRequest request, HttpServletResponse response)
		throws IOException
	{
		String pathInfo = request.getPathInfo();
		// No path info, or just "/", names no file and gets a 400.
		if (pathInfo == null || pathInfo.length() < 2) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST);
			return;
		}

		String filename;
		filename = pathInfo.substring(1);
		// A name with a slash or backslash gets a 400, so the name is always a single path segment
		// under directoryPath.
		if (filename.indexOf("/") != -1 || filename.indexOf("\\") != -1) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST);
			return;
		}

		String path = directoryPath + File.separator + filename;
		String contentType = null;

		ServletContext context = getServletContext();
		contentType = context.getMimeType(path);

		response.setContentType(contentType);

		String ifNoneMatchHeader = request.getHeader("If-None-Match");
		writeFile (response, path, ifNoneMatchHeader);
	}

	/**
	 * Writes out a file from the file system.
	 * @param response Response to write to.
	 * @param path Path the file resides at.
	 * @throws IOException Thrown if there is a problem with I/O.
	 */
	private void writeFile (HttpServletResponse response, String path, String ifNoneMatchHeader)
		throws IOException
	{
		FileInputStream fis = null;
		byte[] buf;
		int len;
		ServletOutputStream out = response.getOutputStream();

		try {
			File file = new File(path);
			long lastModified = file.lastModified();
			long contentLength = file.length();
			// A weak ETag built from size and modification time: 2048 bytes modified at
			// 1700000000000 ms gives W/"2048-1700000000000".
			String etag = "W/\"" + contentLength + "-" + lastModified + "\"";

			// Check whether client has correct etag. If yes return 304 not modified
			if (etag.equals(ifNoneMatchHeader) ) {
				response.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
				return;
			}
			response.setHeader("Cache-Control", "");
			response.setHeader("Pragma", "");

			response.setContentLength((int)contentLength);
			response.setHeader("ETag", etag);
			response.setHeader("Last-Modified", this.getHTTPDate(new Date(lastModified)) );

			// Must run before any content is written. The copy loop reads chunks of the same size.
			response.setBufferSize(bufferSize);
			fis = new FileInputStream(file);
			buf = new byte[bufferSize];
			while ((len = fis.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
		} catch (FileNotFoundException fnfe) {
                    // The FileInputStream constructor throws when the file is missing or cannot be
                    // read, which gives a 404.
                    response.sendError(HttpServletResponse.SC_NOT_FOUND);
		} finally {
			if (fis != null) {
				fis.close();
			}
		}
	}
	/**
	 * Initialize the servlet.
	 * @throws ServletException
	 */
	public void init() throws ServletException {
	    // Without the "directoryPath" init parameter the servlet is marked unavailable.
	    directoryPath = getServletConfig().getInitParameter("directoryPath");
		if (directoryPath == null) {
		    logger.error("Unable to initialize external file path for ExternalFile");
            throw new UnavailableException("Unable to initialize external file path for ExternalFile");
        }
	}

	/**
	* Format a date as an HTTP date in GMT.
	* @param pDate Date to be formated
	* @return String Returns the formatted date
	*/
	private String getHTTPDate(Date pDate){
		// Locale.US keeps day and month names in English. A new format is made on each call
		// because SimpleDateFormat is not thread-safe.
		DateFormat tempdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US) ;
		tempdf.setTimeZone (TimeZone.getTimeZone("GMT"));
		return tempdf.format (pDate) ;
	}
}
