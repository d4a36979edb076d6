package com.norritec.xai.adapters.cisg3;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.mpl.request.IRequest;
import com.norritec.mpl.server.IRequestProcessor;
import com.norritec.mpl.server.MPLServer;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.xai.common.CorDaptixMessage;
import com.norritec.xai.common.XAI_Exception;
import com.norritec.xai.externalparameters.IExternalParameters;
import com.norritec.xai.schema.ISchemaNode;
import com.norritec.xai.schema.SchemaNode;
import com.norritec.xai.util.xml.XMLParsingException;
import com.norritec.xai.util.xml.XMLUtil;
import com.norritec.xai.util.xml.XMLUtilSupport;

import java.io.File;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The XAI adapter of the inbound services that run a page maintenance service (the adapter class
 * that the inbound web services name). A request such as
 * <pre>
 * &lt;CDxUserMaintenance transactionType="UPDATE"&gt;&lt;CDxUserMaintenanceService&gt;
 *   &lt;CDxUserMaintenanceHeader User="JSMITH"/&gt;&lt;CDxUserMaintenanceDetails User="JSMITH" LastName="Smith"/&gt;
 * &lt;/CDxUserMaintenanceService&gt;&lt;/CDxUserMaintenance&gt;
 * </pre>
 * is read with the service's request schema, a schema layout ({@link SchemaNode#fromLayout}) whose
 * attribute nodes name their page field in {@code mapField}, whose list elements name their page
 * list in {@code mapList} (each child element of the list being a row); a header element marked
 * {@code mapHeader="true"} gives its fields to the page header only, an attribute so marked elsewhere
 * gives its field to the page header as well as to the body (the page's key). ADD adds the page body; UPDATE reads the page of the header,
 * lays the request's values over it (the list rows it gives are added) and changes it; READ reads
 * it and answers its values in the request's form; DELETE reads and deletes. A refusal of the
 * service carries its message.
 * <p>
 * Listener settings: {@code pageService} (the page maintenance service, e.g. CILTUSEP),
 * {@code requestSchema} (the schema layout file) and the optional {@code language} of the requests
 * (else the system request context's). The adapter creates the application context when the
 * listener has none yet.
 */
public class CISG3Adapter implements IRequestProcessor {

	private static final String TRANSACTION_TYPE = "transactionType";
	private static final String MAP_FIELD = "mapField";
	private static final String MAP_LIST = "mapList";
	private static final String MAP_HEADER = "mapHeader";

	private final String oPageService;
	private final ISchemaNode oRequestSchema;
	private final String oLanguage;

	public CISG3Adapter(IExternalParameters pParameters, MPLServer pServer) throws XMLParsingException {
		this(pParameters.getParameterValue("pageService"), SchemaNode.fromLayout(new XMLUtil()
				.getDomDocumentFromUri(new File(pParameters.getParameterValue("requestSchema")).toURI().toString())
				.getDocumentElement()), pParameters.getParameterValue("language"));
		synchronized (CISG3Adapter.class) {
			if (ContextHolder.getContext() == null) {
				new ContextFactory().createDefaultContext();
			}
		}
	}

	CISG3Adapter(String pPageService, ISchemaNode pRequestSchema, String pLanguage) {
		oPageService = pPageService;
		oRequestSchema = pRequestSchema;
		oLanguage = pLanguage;
	}

	@Override
	public String process(IRequest pRequest) throws XAI_Exception {
		Element service = MPLServer.getServiceElement(pRequest.getData());
		if (!localName(service).equals(oRequestSchema.getName())) {
			throw new XAI_Exception("The request " + localName(service) + " is not one of " + oRequestSchema.getName());
		}
		String transactionType = service.getAttribute(TRANSACTION_TYPE).trim().toUpperCase(Locale.ENGLISH);
		PageHeader header = new PageHeader();
		PageBody body = new PageBody();
		fill(oRequestSchema, service, header, body, false);

		RequestContext context = RequestContext.buildSystemRequestContext();
		if (!StringUtilities.isBlankOrNull(pRequest.getUserId())) {
			context.setUserId(pRequest.getUserId());
		}
		if (!StringUtilities.isBlankOrNull(oLanguage)) {
			context.setLanguageCode(oLanguage);
		}
		IServiceDispatcher dispatcher = ServiceDispatcherFactory.getServiceDispatcher();
		try {
			if ("ADD".equals(transactionType)) {
				dispatcher.add(oPageService, body, context);
			} else if ("UPDATE".equals(transactionType)) {
				IPageBody page = dispatcher.read(oPageService, header, context);
				overlay(body, (PageBody) page);
				dispatcher.change(oPageService, page, context);
			} else if ("READ".equals(transactionType)) {
				StringBuilder reply = new StringBuilder("<" + service.getTagName() + " " + TRANSACTION_TYPE + "=\"" + transactionType + "\"");
				write(oRequestSchema, (AbstractBody) dispatcher.read(oPageService, header, context), reply);
				return reply.append("</").append(service.getTagName()).append('>').toString();
			} else if ("DELETE".equals(transactionType)) {
				dispatcher.delete(oPageService, dispatcher.read(oPageService, header, context), context);
			} else {
				throw new XAI_Exception("Invalid transaction type '" + transactionType + "'");
			}
		} catch (ApplicationError e) {
			ServerMessage message = e.getServerMessage();
			throw new XAI_Exception(message.getMessageText(), new CorDaptixMessage(message.getCategory().intValue(),
					message.getNumber().intValue()));
		}
		return "<" + service.getTagName() + " " + TRANSACTION_TYPE + "=\"" + transactionType + "\"/>";
	}

	/**
	 * Puts the values of the element's attributes into the header or the body, by the schema.
	 */
	private static void fill(ISchemaNode pNode, Element pElement, PageHeader pHeader, PageBody pBody, boolean pInHeader) {
		boolean inHeader = pInHeader || "true".equals(pNode.getAttributeValue(MAP_HEADER));
		for (ISchemaNode child = pNode.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == ISchemaNode.ATTRIBUTE_NODE) {
				String field = child.getAttributeValue(MAP_FIELD);
				if (field.length() > 0 && pElement.hasAttribute(child.getName())) {
					if (inHeader || "true".equals(child.getAttributeValue(MAP_HEADER))) {
						pHeader.put(field, pElement.getAttribute(child.getName()));
					}
					if (!inHeader) {
						pBody.put(field, pElement.getAttribute(child.getName()));
					}
				}
				continue;
			}
			for (Element each : childElements(pElement, child.getName())) {
				if (child.getAttributeValue(MAP_LIST).length() > 0 && !inHeader) {
					fillList(child, each, pBody);
				} else {
					fill(child, each, pHeader, pBody, inHeader);
				}
			}
		}
	}

	private static void fillList(ISchemaNode pListNode, Element pListElement, PageBody pBody) {
		String listName = pListNode.getAttributeValue(MAP_LIST);
		ItemList<ListBody> list = pBody.getList(listName) == null ? pBody.newList(listName) : pBody.getList(listName);
		for (ISchemaNode rowNode = pListNode.getFirstChild(); rowNode != null; rowNode = rowNode.getNextSibling()) {
			for (Element rowElement : childElements(pListElement, rowNode.getName())) {
				ListBody row = list.newListBody();
				for (ISchemaNode field = rowNode.getFirstChild(); field != null; field = field.getNextSibling()) {
					if (field.getNodeType() == ISchemaNode.ATTRIBUTE_NODE && field.getAttributeValue(MAP_FIELD).length() > 0
							&& rowElement.hasAttribute(field.getName())) {
						row.put(field.getAttributeValue(MAP_FIELD), rowElement.getAttribute(field.getName()));
					}
				}
			}
		}
	}

	/**
	 * Writes the rest of the node's element, whose start tag is open: the values of its mapped
	 * fields as its attributes, then its child elements, a mapped list with one element per row.
	 */
	private static void write(ISchemaNode pNode, AbstractBody pValues, StringBuilder pXML) {
		for (ISchemaNode child = pNode.getFirstChild(); child != null; child = child.getNextSibling()) {
			String field = child.getAttributeValue(MAP_FIELD);
			if (child.getNodeType() == ISchemaNode.ATTRIBUTE_NODE && field.length() > 0 && pValues.getString(field) != null) {
				pXML.append(' ').append(child.getName()).append("=\"")
						.append(XMLUtilSupport.convertXMLSpecialCharacters(pValues.getString(field).trim())).append('"');
			}
		}
		pXML.append('>');
		for (ISchemaNode child = pNode.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == ISchemaNode.ATTRIBUTE_NODE) {
				continue;
			}
			pXML.append('<').append(child.getName());
			if (child.getAttributeValue(MAP_LIST).length() > 0) {
				pXML.append('>');
				ItemList<ListBody> rows = pValues.getList(child.getAttributeValue(MAP_LIST));
				for (ISchemaNode rowNode = child.getFirstChild(); rows != null && rowNode != null; rowNode = rowNode.getNextSibling()) {
					for (ListBody row : rows) {
						pXML.append('<').append(rowNode.getName());
						write(rowNode, row, pXML);
						pXML.append("</").append(rowNode.getName()).append('>');
					}
				}
			} else {
				write(child, pValues, pXML);
			}
			pXML.append("</").append(child.getName()).append('>');
		}
	}

	/**
	 * Lays the request's values over the page read: its fields replace those read, its list rows
	 * are added (a row equal in all its given values to one read is left as it is).
	 */
	private static void overlay(PageBody pRequest, PageBody pPage) {
		for (Map.Entry<String, Object> each : pRequest.getAttributes().entrySet()) {
			pPage.put(each.getKey(), each.getValue());
		}
		for (java.util.Iterator<String> names = pRequest.listIterator(); names.hasNext();) {
			String listName = names.next();
			ItemList<ListBody> rows = pPage.getList(listName) == null ? pPage.newList(listName) : pPage.getList(listName);
			for (ListBody each : pRequest.getList(listName)) {
				if (!contains(rows, each)) {
					ListBody row = rows.newListBody();
					for (Map.Entry<String, Object> value : each.getAttributes().entrySet()) {
						row.put(value.getKey(), value.getValue());
					}
					row.setActionFlag(ListBody.ADD);
				}
			}
		}
	}

	private static boolean contains(ItemList<ListBody> pRows, ListBody pRow) {
		for (ListBody each : pRows) {
			boolean same = true;
			for (Map.Entry<String, Object> value : pRow.getAttributes().entrySet()) {
				Object read = each.get(value.getKey());
				same = same && read != null && String.valueOf(read).trim().equals(String.valueOf(value.getValue()).trim());
			}
			if (same) {
				return true;
			}
		}
		return false;
	}

	private static java.util.List<Element> childElements(Element pParent, String pName) {
		java.util.List<Element> result = new java.util.ArrayList<Element>();
		for (Node child = pParent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE && localName((Element) child).equals(pName)) {
				result.add((Element) child);
			}
		}
		return result;
	}

	private static String localName(Element pElement) {
		return pElement.getLocalName() != null ? pElement.getLocalName() : pElement.getTagName();
	}
}
