package com.norritec.base.web.utility;

import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.UnavailableException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This servlet serves files which are located in an external file system.
 * The file system location can be
 * configured using the init-param of directoryPath
 * (note that the directoryPath is the name of a property in ApplicationProperties).
 * 
 * It includes logic for setting etag values and getting data.
 */
public class ExternalFile extends HttpServlet{

	private static final Logger logger = LoggerFactory.getLogger(ExternalFile.class);
	
	private String directoryPath = null;
	
	/**
	 * In bytes
	 */
	private int bufferSize = 2048;
	
	@Override
	public void doGet(final HttpServletRequest request,
			final HttpServletResponse response) throws ServletException,
			IOException {
		
		privateDoGet(request, response);
		
	}

	private void privateDoGet(final HttpServletRequest request,
			final HttpServletResponse response) throws IOException {
		final String pathInfo = request.getPathInfo();
		// The path info is "/" followed by the file name, so anything shorter than two characters
		// names no file; "/a.txt" gives "a.txt".
		if( pathInfo == null || pathInfo.length() < 2 ){
			response.sendError(HttpServletResponse.SC_BAD_REQUEST);
			return;
		}
		final String filename = pathInfo.substring(1);
		
		// don't allow any / or \ in the filename
		if( filename.indexOf("/") != -1 || filename.indexOf("\\") != -1 ){
			response.sendError(HttpServletResponse.SC_BAD_REQUEST);
			return;
		}
		
		// The file name has no "/" or "\" at this point. The directory comes from the property
		// resolved in init.
		final String path = directoryPath + File.separator + filename;

		// set the content type based on the file name
		final String contentType = getServletContext().getMimeType(path);
		// getMimeType returns null for an extension the container doesn't know, which leaves the
		// content type unset.
		response.setContentType(contentType);
		
		// check for etag
		final String ifNoneMatchHeader = request.getHeader("If-None-Match");
		
		writeFile( response, path, ifNoneMatchHeader );
		
	}

	private void writeFile( final HttpServletResponse response, final String path, final String ifNoneMatchHeader ) throws IOException{
		FileInputStream fis = null;
		final ServletOutputStream out = response.getOutputStream();
		try{
			
			final File file = Paths.get(path).normalize().toFile();
			
			// weak etag built from the file length and last modified time
			final long lastModified = file.lastModified();
			final long contentLength = file.length();
			// A file of 1024 bytes with a lastModified of 5000 gives W/"1024-5000". A missing file
			// reports 0 for both values, which gives W/"0-0", and opening it later produces the
			// 404.
			final String etag = "W/\"" + contentLength + "-" + lastModified + "\"";
			
			// Only an exact string match counts. A header listing several tags, or "*", falls
			// through to a full response.
			if(etag.equals(ifNoneMatchHeader)){
				response.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
			}else{
				// set cache headers
				response.setHeader("Cache-Control", "");
				response.setHeader("Pragma", "");
				response.setContentLength((int) contentLength);
				response.setHeader("ETag", etag);
				response.setHeader("Last-Modified", getHTTPDate(new Date(lastModified)));
				// The servlet API rejects setBufferSize once any content has been written, so this
				// has to stay ahead of the copy loop.
				response.setBufferSize(bufferSize);
				fis = new FileInputStream(file);
				
				// Write bytes to user
				final byte buf[] = new byte[bufferSize];
				int bytesRead;
				while ((bytesRead = fis.read(buf)) != -1) {
					out.write(buf, 0, bytesRead);
				}
			}
		}catch (FileNotFoundException e) {
			// This is reached only when the file cannot be opened. In that case no body bytes have
			// been written yet.
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
		}finally {
			if (fis != null) {
				fis.close();
			}
		}
	}
	
	@Override
	public void init() throws ServletException {
		// initialize variables
		String directoryPathProperty = "";
		// The init parameter holds the name of an ApplicationProperties entry, not the directory
		// itself.
		directoryPathProperty = getServletConfig().getInitParameter("directoryPath");
		if (directoryPathProperty == null) {
			logger.error("Unable to initialize external file path for ExternalFile");
			throw new UnavailableException("Unable to initialize external file path for ExternalFile");
		}
		
		// Set the path for where files reside
		try {
			directoryPath = ApplicationProperties.getProperty(directoryPathProperty);
		} catch(Exception e){
			logger.error("Unable to initialize external file path for ExternalFile");
			throw new UnavailableException("Unable to initialize external file path for ExternalFile");
		}
	}
	
	private String getHTTPDate(final Date date) {
		final DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
		// The US locale keeps day and month names in English. GMT is the zone that HTTP dates
		// require.
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		return dateFormat.format(date);
	}
	
}
