/*
 * Serialises a two-level open-content element for SPML messages: an outer tag with the external
 * attributes wraps one empty inner tag with the internal attributes. toXML(int) sets namespace,
 * optional prefix and indent on an XmlBuffer, writes the outer start tag and calls the protected
 * toXML(XmlBuffer) one indent level deeper for the inner element, then closes the outer tag. Tags
 * and URI must be set before serialising. The attribute maps start empty and can be replaced whole
 * or extended one entry at a time.
 */
package com.norritec.spml;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.openspml.v2.msg.OpenContentElement;
import org.openspml.v2.util.Spml2Exception;
import org.openspml.v2.util.xml.XmlBuffer;

public class BasicOpenContentElement implements OpenContentElement {

	private String externalTag;
	private String internalTag;
	private URI uri;
	/**
	 * HashMap, so attributes are written in no fixed order.
	 */
	private Map<String, String> externalAttributes = new HashMap<String, String>();
	private Map<String, String> internalAttributes = new HashMap<String, String>();

	private String prefix = "";

	/*
	 * (non-Javadoc)
	 *
	 * @see org.openspml.v2.msg.OpenContentElement#toXML()
	 */
	public String toXML() throws Spml2Exception {
		return toXML(0);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.openspml.v2.msg.OpenContentElement#toXML(int)
	 */
	public String toXML(final int indent) throws Spml2Exception {
		final XmlBuffer buffer = new XmlBuffer();
		buffer.setNamespace(uri);
		// A null or all-whitespace prefix skips setPrefix, so the element is written without that
		// prefix.
		if (prefix != null && prefix.trim().length() > 0) {
			buffer.setPrefix(prefix);
		}
		buffer.setIndent(indent);

		buffer.addOpenStartTag(externalTag);
		final Iterator it = externalAttributes.entrySet().iterator();
		while (it.hasNext()) {
			final Map.Entry pairs = (Map.Entry) it.next();
			buffer.addAttribute((String) pairs.getKey(),
					(String) pairs.getValue());
		}

		buffer.closeStartTag();

		buffer.incIndent();
		// Overridable hook for the inner content; it runs while the indent is raised one level.
		toXML(buffer);
		buffer.decIndent();

		buffer.addEndTag(externalTag);
		return buffer.toString();
	}

	protected void toXML(final XmlBuffer buffer) {
		buffer.addOpenStartTag(internalTag);
		final Iterator it = internalAttributes.entrySet().iterator();
		while (it.hasNext()) {
			final Map.Entry pairs = (Map.Entry) it.next();
			buffer.addAttribute((String) pairs.getKey(),
					(String) pairs.getValue());
		}
		// The inner element is always self-closing, with attributes but no children.
		buffer.closeEmptyElement();

	}

	public void setExternalTag(final String externalTag) {
		this.externalTag = externalTag;
	}

	public void setInternalTag(final String internalTag) {
		this.internalTag = internalTag;
	}

	public void setUri(final String value) throws URISyntaxException {
		// A malformed value throws URISyntaxException and leaves the previous uri in place.
		uri = new URI(value);
	}

	public void setExternalAttributes(
			final Map<String, String> externalAttributes) {
		// Keeps the caller's map itself, so addExernalAttribute later writes into that same map.
		this.externalAttributes = externalAttributes;
	}

	public void setInternalAttributes(
			final Map<String, String> internalAttributes) {
		this.internalAttributes = internalAttributes;
	}

	public void addInternalAttribute(final String key, final String value) {
		internalAttributes.put(key, value);
	}

	public void addExernalAttribute(final String key, final String value) {
		externalAttributes.put(key, value);
	}

	public void setPrefix(final String prefix) {
		this.prefix = prefix;
	}

}
