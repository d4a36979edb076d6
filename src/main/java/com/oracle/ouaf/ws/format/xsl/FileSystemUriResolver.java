package com.oracle.ouaf.ws.format.xsl;

import com.norritec.base.support.xaiui.XaiFileHelper;
import com.norritec.shared.common.ApplicationError;

import java.io.File;
import java.net.URL;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

/**
 * This resolver will resolve the xsl import locations as file system file
 * locations.
 * 
 * To ensure that the xsl stylesheet transformation can succeed we need to
 * always have all the layers in the transformation pipeline able to handle the
 * import and include statements. This is one of
 * layers that accomplishes this task (others examples in this package are for
 * resolving against managed content definitions and define xsl statements as
 * string within memory.
 * 
 * Also see the following code:
 * {@link com.norritec.shared.common.XMLParserHelper}
 * 
 * 
 */
public class FileSystemUriResolver implements URIResolver {

	private static String xslDirectory;

	/**
	 * The directory is static, so one call sets it for every resolver instance. Only the path part
	 * of the normalized file URL is kept.
	 */
	public static synchronized void setXslDir(String xslDir) {
		URL schemaDirectory = XaiFileHelper.buildNormalizedFileURL(xslDir);
		xslDirectory = schemaDirectory.getPath();
	}

	/**
	 * return the Source give an href in the stylesheet
	 * 
	 * @return the Source
	 */
	@Override
	public Source resolve(String href, String base) throws TransformerException {
		// The href is joined to the configured directory and base is ignored, so nested imports
		// and includes all resolve against that same directory.
		String fileName = XaiFileHelper.appendFilePath(href,
				getXslDirectory());
		File file = new File(fileName);

		// A missing or unreadable file raises ApplicationError with the invalid-path message
		// instead of returning null.
		if (file.exists() && file.canRead()) {
			return new StreamSource(file);
		} else {
			throw new ApplicationError(XslErrorMessage.invalidFilePath(href));
		}
	}

	private static String getXslDirectory() {
		return xslDirectory;
	}
}
