/*
 * Resolves an XSL href to a readable file under the XSL directory from system configuration and
 * returns it as a stream source; a missing or unreadable file raises an ApplicationError.
 */
package com.norritec.base.messaging.api;

import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.base.support.xaiui.XaiFileHelper;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.environ.SystemConfig;

import java.io.File;
import java.net.URL;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;


/**
 * URIResolver used for resolving XSL paths to the file system.
 * 
 */
public class FileSystemUriResolver implements URIResolver{

	/**
	 * XSL directory, taken from the system configuration.
	 */
	private static String xslDir = null;
	
	@Override
	public Source resolve(String href, String base) throws TransformerException {
		// The base argument is unused; every href is joined to the directory, which is reread on
		// each call.
		String fileName = XaiFileHelper.appendFilePath(href,getXslDirectory());
		File xslFile = new File(fileName);
		if (xslFile.exists() && xslFile.canRead()){
			return new StreamSource(xslFile);
		}
		else {
			throw new ApplicationError(MessageRepository.invalidFilePath(href));
		}
	}

	private static String getXslDirectory() {
		// The static field is overwritten on every call, so it holds only the last value read.
		xslDir = SystemConfig.getXslDirectory();
		URL schemaDirectory = XaiFileHelper.buildNormalizedFileURL(xslDir);
		return schemaDirectory.getPath();
	}

}
