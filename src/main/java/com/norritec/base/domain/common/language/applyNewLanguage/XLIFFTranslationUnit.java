package com.norritec.base.domain.common.language.applyNewLanguage;

import com.norritec.base.common.NullHelper;

import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Class to store all interesting data for each translation unit in the XLIFF file.
 *
 */
public class XLIFFTranslationUnit implements Comparable<XLIFFTranslationUnit> {

	private String source;
	private String target;
	private String note;
	private HashMap<String, String> attributes = new HashMap<>();

	/**
	 * @return the source
	 */
	public String getSource() {
		return source;
	}

	/**
	 * @param source
	 *            the source to set
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * @return the target
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * @param target
	 *            the target to set
	 */
	public void setTarget(String target) {
		this.target = target;
	}

	/**
	 * @return the note
	 */
	public String getNote() {
		return note;
	}

	/**
	 * @param note
	 *            the note to set
	 */
	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * @return the attributes
	 */
	public HashMap<String, String> getAttributes() {
		return attributes;
	}

	/**
	 * Adds a single attribute.
	 *
	 * @param id
	 *            the attribute name
	 * @param value
	 *            the attribute value
	 */
	public void addAttribute(String id, String value) {
		attributes.put(id, value);
	}

	/**
	 * @param attributes
	 *            the attributes to set
	 */
	public void setAttributes(HashMap<String, String> attributes) {
		// Stores the given map itself, not a copy, so later changes made through either reference
		// are shared.
		this.attributes = attributes;
	}

	public String getID() {
		// Returns the "id" attribute, or null when it was never added.
		return attributes.get("id");
	}

	protected Node getSourceNode(Document doc) {
		Element src = doc.createElement("source");
		src.appendChild(doc.createTextNode(source));

		return src;
	}

	protected Node getNoteNode(Document doc) {
		Element src = doc.createElement("note");
		// The note is written as CDATA, so any markup in it stays literal text.
		src.appendChild(doc.createCDATASection(note));

		return src;
	}

	protected Node getTargetNode(Document doc) {
		Element src = doc.createElement("target");
		src.appendChild(doc.createTextNode(target));
		return src;
	}

	/**
	 * Render object into an XML trans-unit node
	 *
	 * @param doc
	 *            the document used to create the node
	 * @return the trans-unit element
	 */
	public Node createXMLNode(Document doc) {
		// Attributes are written in HashMap iteration order, so their order in the output is not
		// fixed.
		Element transUnitElement = doc.createElement("trans-unit");

		for (String key : attributes.keySet()) {
			transUnitElement.setAttribute(key, attributes.get(key));
		}

		// The source element is always written. Note and target are added only when they are
		// non-null.
		transUnitElement.appendChild(getSourceNode(doc));

		if (NullHelper.notNull(note)) {
			transUnitElement.appendChild(getNoteNode(doc));
		}

		if (NullHelper.notNull(target)) {
			transUnitElement.appendChild(getTargetNode(doc));
		}

		return transUnitElement;
	}

	@Override
	public int hashCode() {
		// Hashing and ordering use only the ID.
		return getID().hashCode();
	}

	@Override
	public String toString() {

		String retStr = "";
		retStr += "Source: " + source;
		retStr += "\nTarget: " + target;
		retStr += "\nNote: " + note;
		for (String key : attributes.keySet()) {
			retStr += "\n\tATTR:" + key + " = " + attributes.get(key);
		}

		return retStr;
	}

	@Override
	public int compareTo(XLIFFTranslationUnit arg0) {
		// Orders units by the lexicographic order of their ID strings.
		return this.getID().compareTo(arg0.getID());
	}

}
