package com.oracle.ouaf.ws.page.dynamicObject;

import com.oracle.ouaf.ws.XaiServiceDefinition;
import com.oracle.ouaf.ws.page.PageRequestContext;
import com.oracle.ouaf.ws.page.request.RequestType;
import com.oracle.ouaf.ws.page.schema.W3CSchema;
import com.oracle.ouaf.ws.page.schema.W3CSchemaNode;
import com.oracle.ouaf.ws.page.schema.W3CSchemaRepository;
import com.norritec.base.api.service.IAbstractBody;
import com.norritec.base.api.service.IDynamicAttributeObject;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.ISearchList;
import com.norritec.shared.common.XMLParserHelper;

import java.util.Collections;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes what a page service returned as the response document its response schema describes, the
 * schema's nodes mapping to the service's data as {@link SchemaMapping} tells. The elements are
 * in the schema's target namespace. A search or list result fills the list nodes of the schema
 * with its rows (a list only the node of its name) and the other fields from its header. Fields
 * without a value are left out, and so are groups that hold nothing.
 */
public class DynamicObject2Xml {

	private static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

	private final XaiServiceDefinition serviceDefinition;
	private final PageRequestContext pageRequestContext;

	public DynamicObject2Xml(XaiServiceDefinition serviceDefinition, PageRequestContext pageRequestContext) {
		this.serviceDefinition = serviceDefinition;
		this.pageRequestContext = pageRequestContext;
	}

	/**
	 * @param requestType the kind of the request answered
	 * @param returnedObject what the service returned; null gives the response's root element alone
	 * @throws Exception if the response schema cannot be read
	 */
	public Document generateResponseXML(RequestType requestType, Object returnedObject) throws Exception {
		W3CSchema schema = W3CSchemaRepository.getW3CSchema(serviceDefinition.getResponseSchema());
		String namespace = schema.getPropertyValue("targetNamespace");
		Document document = XMLParserHelper.getDocumentBuilderFactory().newDocumentBuilder().newDocument();
		W3CSchemaNode rootNode = schema.getRootElement();
		Element root = document.createElementNS(namespace, rootNode.getName());
		if (namespace != null) {
			root.setAttributeNS(XMLNS_NAMESPACE, "xmlns", namespace);
		}
		document.appendChild(root);
		if (returnedObject != null) {
			write(rootNode, root, returnedObject, namespace);
		}
		return document;
	}

	private void write(W3CSchemaNode node, Element element, Object source, String namespace) {
		Document document = element.getOwnerDocument();
		for (W3CSchemaNode child : node.getChildren()) {
			if (SchemaMapping.isList(child)) {
				for (IListBody row : rows(source, SchemaMapping.listName(child))) {
					Element rowElement = document.createElementNS(namespace, child.getName());
					element.appendChild(rowElement);
					write(child, rowElement, row, namespace);
				}
			} else if (SchemaMapping.isField(child)) {
				String text = SchemaMapping.toXmlText(child, value(source, SchemaMapping.fieldName(child)),
						pageRequestContext.getFormats());
				if (text != null) {
					Element field = document.createElementNS(namespace, child.getName());
					field.setTextContent(text);
					element.appendChild(field);
				}
			} else {
				Element group = document.createElementNS(namespace, child.getName());
				write(child, group, source, namespace);
				if (group.hasChildNodes()) {
					element.appendChild(group);
				}
			}
		}
	}

	private static List<? extends IListBody> rows(Object source, String listName) {
		if (source instanceof IAbstractBody) {
			IItemList<? extends IListBody> list = ((IAbstractBody) source).getList(listName);
			return list == null ? Collections.<IListBody> emptyList() : list.getListBodies();
		}
		if (source instanceof IItemList) {
			IItemList<?> list = (IItemList<?>) source;
			String name = list.getName();
			boolean named = name == null || name.trim().length() == 0 || name.trim().equals(listName);
			return named ? list.getListBodies() : Collections.<IListBody> emptyList();
		}
		if (source instanceof ISearchList) {
			return ((ISearchList<?>) source).getListBodies();
		}
		return Collections.<IListBody> emptyList();
	}

	private static Object value(Object source, String fieldName) {
		if (source instanceof IDynamicAttributeObject) {
			return ((IDynamicAttributeObject) source).get(fieldName);
		}
		if (source instanceof IItemList) {
			IDynamicAttributeObject header = ((IItemList<?>) source).getHeader();
			return header == null ? null : header.get(fieldName);
		}
		if (source instanceof ISearchList) {
			IDynamicAttributeObject header = ((ISearchList<?>) source).getHeader();
			return header == null ? null : header.get(fieldName);
		}
		return null;
	}
}
