package com.norritec.base.messaging.api;

import com.norritec.base.domain.integration.xsl.XslManagedContent;
import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.io.StringReader;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

/**
 * URIResolver used for resolving XSL paths to managed content.
 * 
 */
public class ManagedContentUriResolver implements URIResolver{
	/**
	 * base is ignored, and href is the lookup key into managed content. Null or blank content
	 * raises ApplicationError naming href.
	 */
	@Override
	public Source resolve(String href, String base) throws TransformerException {
		String xslString = getManagedContent(href);
		if (!StringUtilities.isBlankOrNull(xslString)){
			// href is passed as the system id, so the source carries an identifier for relative
			// references and error locations.
			return new StreamSource(new StringReader(xslString),href);
		}
		else {
			throw new ApplicationError(MessageRepository.invalidFilePath(href));
		}
	}
	
	/**
	 * Retrieves the XSL source from managed content and returns it as a string.
	 */
	private String getManagedContent(String xsl) {
		return XslManagedContent.getXslSource(xsl);
	}
}
