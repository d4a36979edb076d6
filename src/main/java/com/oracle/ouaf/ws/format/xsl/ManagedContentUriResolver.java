package com.oracle.ouaf.ws.format.xsl;

import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.integration.xsl.XslManagedContentService_Gen;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.io.StringReader;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

/**
 * This Resolver will resolve the the uris of xsl includes to the managed
 * content xsl definitions.
 * 
 * To ensure that the xsl stylesheet transformation can succeed we need to
 * always have all the layers in the transformation pipeline able to handle the
 * import and include statements. This is one of
 * layers that accomplishes this task (others examples in this package are for
 * resolving against file system definitions and define xsl statements as string
 * within memory.
 * 
 * Also see the following code:
 * {@link com.norritec.shared.common.XMLParserHelper}
 *
 */
public class ManagedContentUriResolver implements URIResolver {

	/**
	 * return the Source give an href in the stylesheet
	 * 
	 * @return the Source
	 */
	@Override
	public Source resolve(String href, String base) throws TransformerException {
		// The href is used as the managed content code, not as a file path; base is ignored.
		String xslString = getManagedContent(href);
		// Blank content is reported with the same invalid-path message as a missing file in the
		// file system resolver.
		if (StringUtilities.isBlankOrNull(xslString)) {
			throw new ApplicationError(XslErrorMessage.invalidFilePath(href));
		}
		// Passing href as the system id lets the transformer name it in errors and hand it back as
		// the base for nested includes.
		return new StreamSource(new StringReader(xslString),
				href);

	}

	private String getManagedContent(String href) {
		// Reads the managed content record keyed by href through the service dispatcher, using a
		// system request context rather than the caller's.
		IPageHeader header = new PageHeader();
		header.put(XslManagedContentService_Gen.STRUCTURE.HEADER.MANAG_CONTENT_CD
				.getName(), href);
		header.put("PAGE_READ_SW",  Boolean.TRUE);
		
		IRequestContext context =RequestContext.buildSystemRequestContext();		
		
		IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory
		.getServiceDispatcher();
		
		IPageBody body = serviceDispatcher.read("F1XSL", header, context);
		
		return body.getString(
				XslManagedContentService_Gen.STRUCTURE.MANAG_CONTENT_DATA
						.getName()).toString();

	}
}
