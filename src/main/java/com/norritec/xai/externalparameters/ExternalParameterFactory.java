package com.norritec.xai.externalparameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Creates parameter sets: empty ones to fill, and ones read from a configuration element.
 */
public final class ExternalParameterFactory {

	private ExternalParameterFactory() {
	}

	/**
	 * @return an empty parameter set without name
	 */
	public static IUpdatableExternalParameters createUpdatableExternalParameterObject() {
		return new ExternalParameters(null);
	}

	/**
	 * Reads a parameter set from a configuration element: its attributes are the parameter
	 * values, and its "name" attribute is also the set's name. Each child element is a list named
	 * by its tag, whose items are the child's own child elements, read the same way. For example
	 * <pre>
	 * &lt;LDAPEntry name="Users" baseDN="ou=people" cdxEntity="User"&gt;
	 *   &lt;LDAPCDXAttrMappings&gt;
	 *     &lt;LDAPCDXAttrMapping ldapAttr="uid" cdxName="user"/&gt;
	 *   &lt;/LDAPCDXAttrMappings&gt;
	 * &lt;/LDAPEntry&gt;
	 * </pre>
	 * is the set "Users" with values baseDN and cdxEntity and a list LDAPCDXAttrMappings of one
	 * set.
	 */
	public static IExternalParameters createExternalParameterObject(Element pElement) {
		String name = pElement.getAttribute("name");
		ExternalParameters result = new ExternalParameters(name.length() == 0 ? pElement.getTagName() : name);
		NamedNodeMap attributes = pElement.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Attr attribute = (Attr) attributes.item(i);
			result.setParameter(attribute.getName(), attribute.getValue());
		}
		for (Node list = pElement.getFirstChild(); list != null; list = list.getNextSibling()) {
			if (list.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			List<IExternalParameters> items = new ArrayList<IExternalParameters>();
			for (Node item = list.getFirstChild(); item != null; item = item.getNextSibling()) {
				if (item.getNodeType() == Node.ELEMENT_NODE) {
					items.add(createExternalParameterObject((Element) item));
				}
			}
			result.oLists.put(((Element) list).getTagName(), items);
		}
		return result;
	}

	private static final class ExternalParameters implements IUpdatableExternalParameters {

		private final String oId;
		private final Map<String, String> oValues = new LinkedHashMap<String, String>();
		private final Map<String, List<IExternalParameters>> oLists =
				new LinkedHashMap<String, List<IExternalParameters>>();

		private ExternalParameters(String pId) {
			oId = pId;
		}

		@Override
		public String getId() {
			return oId;
		}

		@Override
		public String getParameterValue(String pName) {
			return oValues.get(pName);
		}

		@Override
		public Iterator getListParameterIterator(String pListName) {
			List<IExternalParameters> list = oLists.get(pListName);
			return list == null ? null : Collections.unmodifiableList(list).iterator();
		}

		@Override
		public void setParameter(String pName, String pValue) {
			oValues.put(pName, pValue);
		}

		@Override
		public String toString() {
			return "ExternalParameters " + oId + " " + oValues + " lists " + oLists.keySet();
		}
	}
}
