package com.norritec.base.web.userMap;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.common.CachedForeignKeyReference;
import com.norritec.base.web.common.ForeignKeyReferenceRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Element;
import org.w3c.dom.Node;

/**
 * A set of extension functions used to process
 * user maps.
 */
public final class UserMapXSLTExtensions {

	private static Logger logger = LoggerFactory.getLogger(UserMapXSLTExtensions.class);
	private static final String FK_REF_ATTR = "fkRef";

	/** Prevent instantiation. */
	private UserMapXSLTExtensions() {
	}

	/**
	 * Look up the information for the given foreign key reference.
	 * 
	 * @param fkRefCode
	 *            foreign key reference code; blank or null returns null
	 * @param fkRefValue
	 *            key value being searched; blank or null returns null
	 */
	public static Node getInfoNode(Object requestContext,
			Object userMapXSLTExtensionHelper, String fkRefCode,
			String fkRefValue) {

		// The stylesheet passes arguments as Object, so these casts fail with ClassCastException
		// if it passes anything of another type.
		UserMapXSLTExtensionHelper helper = (UserMapXSLTExtensionHelper) userMapXSLTExtensionHelper;
		RequestContext context = (RequestContext) requestContext;

		return helper.getInfoNode(context, fkRefCode, fkRefValue);
	}

	/**
	 * Return the foreign key reference code at the location specified by XPath.
	 */
	public static String getFkRefCode(Object schemaElement, String path) {
		// The XPath is evaluated relative to the given schema element. The result is null when
		// nothing matches or the matched element has no fkRef attribute.
		Element referenceElement = (Element) schemaElement;
		Element element = (Element) referenceElement.selectSingleNode(path);
		if(element == null) {
			return null;
		}
		String fkRefCode = element.attributeValue(FK_REF_ATTR);
		return fkRefCode;
	}

	/**
	 * Return the navigation option for the specified foreign key reference.
	 */
	public static String getFKRefNavOption(String fkRefCode) {
		CachedForeignKeyReference cachedFkRef = ForeignKeyReferenceRepository.getForeignKeyReference(fkRefCode);
		// An unknown code is logged and yields null rather than failing the whole transform.
		if(cachedFkRef == null){
			logger.warn("Foreign Key reference [" + fkRefCode + "] not found.");
			return null;
		}
		return cachedFkRef.getNavigationOption();
	}
}
