/*
 * Looks up a foreign key reference through the service dispatcher and returns its description as a
 * W3C DOM element that an XSLT extension can hand to a stylesheet. getInfoNode reads the
 * reference, and createInfoNode builds an fkRef element in dom4j and converts it. Blank input or
 * an empty description yields null instead of a node.
 */
package com.norritec.base.web.userMap;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.DOMWriter;
import org.w3c.dom.Node;

/**
 * 
 * Helper class for UserMapXSLTExtensions that do not have access to the called
 * into code for retrieving the session etc.
 * 
 */
public class UserMapXSLTExtensionHelper {

	private static final String INFO_TAG_NAME = "fkRef";

	private static final Logger logger = LoggerFactory
			.getLogger(UserMapXSLTExtensionHelper.class);

	private static final String NAV_OPTION_TAG_NAME = "navOpt";

	private static final String CONTEXT_MENU_TAG_NAME = "contextMenu";

	public UserMapXSLTExtensionHelper() {
	}

	public Node getInfoNode(IRequestContext context, String fkRefCode,
			String value) {
		// No service read is made unless both the reference code and the key value are non-blank.
		if (StringUtilities.isBlankOrNull(fkRefCode)
				|| StringUtilities.isBlankOrNull(value)) {
			return null;
		}
		PageHeader header = new PageHeader();
		header.put("FK_REF_CD", fkRefCode);
		header.put("FK_VALUE1", value);
		IPageBody body = ServiceDispatcherFactory.getServiceDispatcher().read(
				"FWLEFKRP", header, context);
		String infoString = body.getString("INFO_DESCR");
		String navOptionCode = body.getString("NAV_OPT_CD");
		String contextMenu = body.getString("CONTEXT_MENU_NAME");

		// A node is built only when a description came back; a key with no description returns
		// null even if a navigation option was read.
		return StringUtilities.notEmptyOrBlank(infoString) ? createInfoNode(
				infoString, navOptionCode, contextMenu) : null;

	}

	private Node createInfoNode(String infoString, String navOptionCode,
			String contextMenu) {
		Document doc = Dom4JHelper.createDocument(INFO_TAG_NAME);
		Element root = doc.getRootElement();
		root.setText(infoString);
		root.addAttribute(NAV_OPTION_TAG_NAME, navOptionCode);
		// The context menu attribute is skipped when blank, while the navigation option is added
		// without that check.
		if (!StringUtilities.isBlankOrNull(contextMenu)) {
			root.addAttribute(CONTEXT_MENU_TAG_NAME, contextMenu);
		}
		DOMWriter writer = new DOMWriter();
		org.w3c.dom.Document w3cdoc;
		try {
			// A failed conversion to a W3C document is logged and rethrown through
			// LoggedException.wrap.
			w3cdoc = writer.write(doc);
		} catch (DocumentException e) {
			throw LoggedException.wrap(logger, "Error creating info node", e);
		}
		return w3cdoc.getDocumentElement();
	}

}
