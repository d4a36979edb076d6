package com.oracle.ouaf.ws.page.dynamicObject;

import com.norritec.shared.common.StringUtilities;
import com.oracle.ouaf.ws.XaiServiceDefinition;
import com.oracle.ouaf.ws.page.PageRequestContext;
import com.oracle.ouaf.ws.page.XaiException;
import com.oracle.ouaf.ws.page.XaiMessage;
import com.oracle.ouaf.ws.page.request.RequestType;
import com.oracle.ouaf.ws.page.schema.W3CSchemaNode;
import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.DynamicAttributeObject;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.SearchHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds the data of a page service call from a request document, as its request schema maps it
 * (see {@link SchemaMapping}): a page header for a read, update or copy, a search header for a
 * search (searching by the request's searchType attribute, else the schema's, else the service
 * definition's, else the main search), a list header for a list, and a page body otherwise.
 * <p>
 * A row of a list may carry an action attribute (A, C or D, or add, change or delete) that gives
 * it its action. For an update the request is laid over the object that was read: its fields
 * replace those read, and its rows replace the fields of the rows read at the same position, rows
 * beyond those read being added.
 */
public class Xml2DynamicObject {

	private static final String SEARCH_TYPE = "searchType";
	private static final String ACTION = "action";
	private static final String XSI_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";

	private final XaiServiceDefinition serviceDefinition;
	private final Map<String, List<Element>> requestMap;
	private final PageRequestContext pageRequestContext;

	/**
	 * @param requestMap the elements of the request by path (see {@link com.oracle.ouaf.ws.page.RequestMap})
	 */
	public Xml2DynamicObject(XaiServiceDefinition serviceDefinition, Map<String, List<Element>> requestMap,
			PageRequestContext pageRequestContext) {
		this.serviceDefinition = serviceDefinition;
		this.requestMap = requestMap;
		this.pageRequestContext = pageRequestContext;
	}

	/**
	 * @param baseObject the object read, to lay an update over; null to build a new object
	 * @throws XaiException if the request's root is not the schema's or a value has not its type
	 */
	public DynamicAttributeObject prepareDynamicAttributeObject(RequestType requestType,
			W3CSchemaNode requestSchemaRoot, Element requestRootElement, DynamicAttributeObject baseObject)
			throws XaiException {
		String rootName = localName(requestRootElement);
		if (!rootName.equals(requestSchemaRoot.getName())) {
			throw new XaiException(new XaiMessage(XaiMessage.REQUEST_DOES_NOT_MATCH_SCHEMA, "the root element is "
					+ rootName + ", the schema's is " + requestSchemaRoot.getName()));
		}
		boolean overlay = baseObject != null;
		DynamicAttributeObject target = overlay ? baseObject : newObject(requestType, requestSchemaRoot,
				requestRootElement);
		fill(requestSchemaRoot, requestRootElement, target, overlay);
		return target;
	}

	private DynamicAttributeObject newObject(RequestType requestType, W3CSchemaNode schemaRoot, Element root) {
		switch (requestType) {
		case READ:
		case UPDATE:
		case COPY:
			return new PageHeader();
		case SEARCH:
			SearchHeader searchHeader = new SearchHeader();
			String searchType = root.getAttribute(SEARCH_TYPE);
			if (StringUtilities.isBlankOrNull(searchType)) {
				searchType = schemaRoot.getAttributeValue(SEARCH_TYPE);
			}
			if (StringUtilities.isBlankOrNull(searchType) && serviceDefinition != null) {
				searchType = serviceDefinition.getSearchType();
			}
			if (!StringUtilities.isBlankOrNull(searchType)) {
				searchHeader.setSearchByFlag(searchType.trim().toUpperCase(Locale.ENGLISH));
			}
			return searchHeader;
		case LIST:
			return new ListHeader();
		default:
			return new PageBody();
		}
	}

	private void fill(W3CSchemaNode node, Element element, DynamicAttributeObject target, boolean overlay)
			throws XaiException {
		for (W3CSchemaNode child : node.getChildren()) {
			List<Element> elements = childElements(child, element);
			if (SchemaMapping.isList(child)) {
				if (target instanceof AbstractBody && (!elements.isEmpty() || !overlay)) {
					fillList(child, elements, (AbstractBody) target, overlay);
				}
			} else if (elements.isEmpty()) {
				continue;
			} else if (SchemaMapping.isField(child)) {
				Element field = elements.get(0);
				Object value = isNil(field) ? null : SchemaMapping.toServiceValue(child, field.getTextContent(),
						pageRequestContext.getFormats());
				target.put(SchemaMapping.fieldName(child), value);
			} else {
				fill(child, elements.get(0), target, overlay);
			}
		}
	}

	private void fillList(W3CSchemaNode node, List<Element> elements, AbstractBody target, boolean overlay)
			throws XaiException {
		String listName = SchemaMapping.listName(node);
		ItemList<ListBody> list = target.getList(listName);
		if (list == null || !overlay) {
			if (elements.isEmpty()) {
				return;
			}
			list = target.newList(listName);
		}
		int existing = overlay ? list.size() : 0;
		for (int i = 0; i < elements.size(); i++) {
			Element rowElement = elements.get(i);
			ListBody row;
			if (i < existing) {
				row = list.get(i);
			} else {
				row = list.newListBody();
				if (overlay) {
					row.setActionFlag(ListBody.ADD);
				}
			}
			String action = actionFlag(node, rowElement);
			if (action != null) {
				row.setActionFlag(action);
			}
			fill(node, rowElement, row, overlay && i < existing);
		}
	}

	private String actionFlag(W3CSchemaNode node, Element rowElement) throws XaiException {
		String action = rowElement.getAttribute(ACTION).trim().toUpperCase(Locale.ENGLISH);
		if (action.length() == 0) {
			return null;
		}
		if ("A".equals(action) || "ADD".equals(action)) {
			return ListBody.ADD;
		}
		if ("C".equals(action) || "CHANGE".equals(action)) {
			return ListBody.CHANGE;
		}
		if ("D".equals(action) || "DELETE".equals(action)) {
			return ListBody.DELETE;
		}
		throw new XaiException(new XaiMessage(XaiMessage.INVALID_VALUE, "action '" + action + "' of a row of "
				+ node.getPath()));
	}

	/**
	 * @return the elements of the request at the node's path that are children of the element
	 */
	private List<Element> childElements(W3CSchemaNode node, Element parent) {
		List<Element> all = requestMap.get(node.getPath());
		if (all == null) {
			return Collections.emptyList();
		}
		List<Element> children = new ArrayList<Element>();
		for (Element each : all) {
			if (each.getParentNode() == parent) {
				children.add(each);
			}
		}
		return children;
	}

	private static boolean isNil(Element element) {
		String nil = element.getAttributeNS(XSI_NAMESPACE, "nil");
		return "true".equals(nil) || "1".equals(nil);
	}

	private static String localName(Node node) {
		String name = node.getLocalName();
		if (name == null) {
			name = node.getNodeName();
			name = name.substring(name.indexOf(':') + 1);
		}
		return name;
	}
}
