package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.RestHTTPMethodLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValueCharacteristic;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTable;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.base.support.schema.metadata.constants.MappedSchemaNodeAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaElementType;
import com.norritec.base.support.webService.schema.WebServiceSchemaFieldMD;
import com.norritec.base.support.webService.schema.constants.WebServiceSchemaAttribute;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.QName;
import org.dom4j.tree.DefaultAttribute;

/**
 * Class to convert a XML Schema to define shape of the response of internal web service IWS to custom web schema XML Schema. 
 */

public class WebServiceSchemaResponseConverter {
	
	private static Logger logger = LoggerFactory.getLogger(WebServiceSchemaResponseConverter.class);
	private static final String LINK = "_link";
	private static final String SELF = "_self"; 
	private static final String URLCharType = "F1-URL";
	private static final String RESTOwnerURLComponentBO = "F1-RESTOwnerURLComponent";
	private static final String RESTResourceCategoryBO = "F1-RESTResourceCategory";
	private static final String FORWARD_SLASH = "/";
	private static final String EMPTY = "";
	private static final String NOT_AVAILABLE = "not available";
	private static final Pattern WILDCARD_PATTERN = Pattern.compile("\\{([^}]+)\\}");
	private Map<String,String> webserviceElementPathMap = new HashMap<String,String>();
	private static final String FKGP = "FKGP";
	private static final String _DATA = "_data";
	private static final String SCHEMA = "schema";
	
	/**
	 * These fields hold the state of one conversion (response root, list-entry stack and parms
	 * map), so an instance handles one conversion at a time.
	 */
	private Element internalResponseElement = null;
	private Stack<String> uniqueURIForListElement = new Stack<>();
	private Map<String,String> wildCardParamXpath = null;
	
	/**
	 * <p>
	 * converts the response of an internal web service call IWS to the response document defined by the client in respective Web Service Class
	 * </p>
	 * 
	 * @param internalResponseDocument The actual response of the internal web service call 
	 * @param webServiceResponseSchema The schema which defines the shape of response document 
	 * @return responseDocument The transformed response of custom web service call
	 */	
	public Document convertToWebServiceResponse(Document internalResponseDocument, Document webServiceResponseSchema) {

		// Get the root element of response document
		Element responserootElement = internalResponseDocument.getRootElement();	

		// Get root element of webservice response schema
		Element webServiceRootElement = webServiceResponseSchema.getRootElement();

		// Create response XML document using IWS name
		String rootName = responserootElement.getName();
		// The output root takes the internal root name, which is read before the rename below. The
		// rename lets paths derived from the schema, such as /schemaRoot/a/b, match the internal
		// response.
		Document responseDocument = Dom4JHelper.createDocument(rootName);
		
		// Set the IWS name with IWS response id
		responserootElement.setName(webServiceRootElement.getName());
		
		// Kept in a field because wildcard lookups for _link and _self read values from the whole
		// internal response, not only from the element being converted. The root has already been
		// renamed to the schema root name, so absolute paths built from schema element paths match
		// it.
		internalResponseElement = responserootElement;
		
		// Get the root element of response document
		Element responseRootElement = responseDocument.getRootElement();
	
		// Must run before createResponseDocument, because leaf lookups, list expansion and
		// wildcard resolution all translate schema paths through this map.
		collectWebserviceElementPaths(webServiceResponseSchema.getRootElement());
		
		// Create response document
		createResponseDocument(responserootElement, webServiceRootElement, responseRootElement);

		// Return created response XML document
		return responseDocument;
	}	

	/**
	 * <p>
	 * converts the request from web service operation to the internal request which IWS was triggered
	 * </p>
	 * 
	 * @param requestPayloadDocument Document received from custom web service operation 
	 * @param webServiceRequestSchemaDoc The custom schema document contains metadata information of the parameter received from custom web service operation
	 * @return requestPayloadDocument The internal update service request document
	 */
	public Document convertToInternalSchemaRequest(Document requestPayloadDocument, Document webServiceRequestSchemaDoc) {
		// The payload document is changed in place and returned. Without a schema root it is
		// returned unchanged.
		Element requestSchemaEle = webServiceRequestSchemaDoc.getRootElement();
		if (null != requestSchemaEle) {
			processWebServiceElements(requestPayloadDocument, requestSchemaEle);
		}
		return requestPayloadDocument;
	}
	
	private void processWebServiceElements(Document iwsRequestDocument, Element requestSchemaEle) {
		for (Element element : requestSchemaEle.elements()) {
			// Children are processed before their parent, so renames and role flattening below an
			// element are done before the element's own mapTo and role are applied.
			if (element.nodeCount() > 0){
				processWebServiceElements(iwsRequestDocument, element);
			}
			processMapAttribute(iwsRequestDocument, element);
			processRoleAttributes(iwsRequestDocument, element, requestSchemaEle);		
		}		
	}
	
	private void processRoleAttributes(Document iwsRequestDocument, Element element, Element webserviceSchemaRequest){
		String roleValue = getAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName());		
		if (roleValue != null){
			Element iwsRequestDocRootEle = iwsRequestDocument.getRootElement();
			String roleElementPath = element.getPath();
			roleElementPath = removeSchemaTag(roleElementPath);
			@SuppressWarnings("unchecked")
			List<Node> roleNodes = iwsRequestDocRootEle.selectNodes(roleElementPath);
			if (null != roleNodes && !roleNodes.isEmpty()){
				for (Node roleNode : roleNodes) {
					Element roleElement =  (Element) roleNode;
					if(null != roleElement){
						Element parentElement = roleElement.getParent();
						
						// With FKGP, the role element's children are lifted into its parent and
						// renamed by mapTo where one is set. With any other role, each _data child
						// becomes a new element in the parent, named by its mapTo or else its own
						// name, and holding the _data element's children.
						if(FKGP.equals(roleValue)){ 
							appendRoleElementsToParentTag(iwsRequestDocument, webserviceSchemaRequest, roleElement, parentElement);
						} else {
							@SuppressWarnings("unchecked")
							List<Node> dataNodes = roleElement.selectNodes(_DATA);
							if (null != dataNodes && !dataNodes.isEmpty()){
								for (Node dataNode : dataNodes) {
									Element dataElement = (Element) dataNode;
									if(null != dataElement){
										String mapToValue = getMapToValueofDataElement(iwsRequestDocument, webserviceSchemaRequest, dataElement);
										if(null == mapToValue){
											mapToValue = dataElement.getName();											
										}
										Element new_dataElement = Dom4JHelper.createElement(mapToValue);
										appendRoleElementsToParentTag(iwsRequestDocument, webserviceSchemaRequest, dataElement, new_dataElement);
										parentElement.add(new_dataElement);
									}
								}
							}						
						}
						
						// The role element is removed after its content has been moved, so only
						// the lifted content stays in the request.
						roleElement.detach();
					}
				}
			}
		}	
	}
	
	private String getMapToValueofDataElement(Document iwsRequestDocument, Element webserviceSchemaRequest, Element dataElement) {
		String dataElePath = dataElement.getPath();
		// Finds the schema element for a request element by swapping the request root name for
		// schema, so /req/acct/_data becomes /schema/acct/_data. Gives null when no schema element
		// matches or it has no mapTo.
		dataElePath = dataElePath.replace(iwsRequestDocument.getRootElement().getName(), SCHEMA);
		Element dataSchemaElement = (Element) webserviceSchemaRequest.selectSingleNode(dataElePath);
		String mapToValue = getAttributeValue(dataSchemaElement, WebServiceSchemaAttribute.MAP_TO.attributeName());
		return mapToValue;
	}

	private void appendRoleElementsToParentTag(Document iwsRequestDocument, Element webserviceSchemaRequest,
			Element roleElement, Element parentElement) {
		for (Element each : roleElement.elements()) {
			Element cloneElement = null;
			String mapToValue = getMapToValueofDataElement(iwsRequestDocument, webserviceSchemaRequest, each);
			// Without mapTo the child is copied whole. With mapTo only its text is copied, so
			// nested elements of that child are not carried over.
			if(null == mapToValue){
				 cloneElement = (Element)each.clone(); 
			}else {
				 cloneElement = Dom4JHelper.createElement(mapToValue);
				 cloneElement.setText(each.getText());
			}		
			parentElement.add(cloneElement);
		}
	}

	private String removeSchemaTag(String roleElementPath) {
		// Schema paths start at /schema/, and removing that gives a path relative to the request
		// root: /schema/acct/item becomes acct/item. replace removes every /schema/ occurrence,
		// not only the leading one.
		if(roleElementPath != null && roleElementPath.startsWith(FORWARD_SLASH+SCHEMA+FORWARD_SLASH)){
			roleElementPath = roleElementPath.replace(FORWARD_SLASH+SCHEMA+FORWARD_SLASH, EMPTY);		
		}
		return roleElementPath;
	}

	private void processMapAttribute(Document iwsRequestDocument, Element element){	
		String mapToValue = getAttributeValue(element, WebServiceSchemaAttribute.MAP_TO.attributeName());
		if (mapToValue != null && !_DATA.equals(element.getName())){
				if(getAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName()) == null){
					Element iwsRequestDocRootEle = iwsRequestDocument.getRootElement();
					// Nothing is renamed when the mapTo path already resolves relative to the
					// request root.
					if(iwsRequestDocRootEle.selectSingleNode(mapToValue) == null){
						//this step required temporarily
						String rootEleName = null;
						// The schema element's path starts with /schema, so the request root is
						// renamed to schema for the select and its own name is put back
						// afterwards.
						if(!iwsRequestDocRootEle.getName().equals(SCHEMA)){
							rootEleName = iwsRequestDocRootEle.getName();
							iwsRequestDocRootEle.setName(SCHEMA);			
						}
						@SuppressWarnings("unchecked")
						List<Node> nodes = iwsRequestDocument.selectNodes(element.getPath());
						for (Node node : nodes) {
							Element iwsRequestDocumentElement =  (Element) node;
							
							if(null != iwsRequestDocumentElement){
							iwsRequestDocumentElement.setName(mapToValue);
							}
						}
						//this step required temporarily
						// The node list was selected before, so the root's own name is put back
						// once, after every node is renamed, and also when no node was found.
						if(rootEleName != null){
							iwsRequestDocRootEle.setName(rootEleName);
						}
					}
				}
			}
	}

	/**
	 * Method responsible for storing iteration of Elements of webservice schema along 
	 * with ulimited path and element name to a map which iterated from the root node of webservice schema. 
	 * Path of elements with reference to role attribute value is excluded from map also path is changed
	 *  according to the map TO attribute.
	 * @param webServiceRootElement
	 */
	private void collectWebserviceElementPaths(Element webServiceRootElement) {
		for (Element element : webServiceRootElement.elements()) {
			String role = getAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName());
			if(null == role){
				String internalPath = getInternalSchemaElementPath(element); 
				// The key is the schema element's absolute path. The value is the internal path
				// with role levels left out and mapTo names used, so /root/list/x, with list
				// having a role and x having mapTo y, maps to /root/y. Role elements get no entry,
				// but their descendants do.
				webserviceElementPathMap.put(element.getPath(), FORWARD_SLASH+internalPath);
			}
			if(element.nodeCount() > 0){
				collectWebserviceElementPaths(element);
			}
		}
	}

	/**
	 * Builds the internal schema path of the element, without the trailing slash.
	 * @param element
	 * @return the internal path, or null if it cannot be built
	 */
	private String getInternalSchemaElementPath(Element element) {
		String originalElementPath = iterateElementSkippingRole(element, EMPTY);
		// iterateElementSkippingRole leaves a trailing slash, as in root/a/b/, and it is cut here.
		// A path of any other shape gives null.
		if(null != originalElementPath && !originalElementPath.startsWith(FORWARD_SLASH) && FORWARD_SLASH.equals(originalElementPath.substring(originalElementPath.length()-1))){
			return originalElementPath.substring(0, originalElementPath.length()-1);
		}
		return null;
	}

	/**
	 * Walks up to the root, prepending each element name (or its mapTo value) and skipping role elements.
	 * @param element
	 * @param path
	 */
	private String iterateElementSkippingRole(Element element, String path) {
		if(null != element){
			String role = getAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName());
			if(null == role){
				String elementName = element.getName();
				String mapTo =  getAttributeValue(element,WebServiceSchemaAttribute.MAP_TO.attributeName());
				if(null != mapTo){
					elementName = mapTo;
				}
				// Built bottom-up: each ancestor is prepended, so the result ends with a slash.
				path = elementName + FORWARD_SLASH + path;
			}
			if(null != element.getParent()){
				path = iterateElementSkippingRole(element.getParent(), path);
			}
		}	
		return path;
	}

	/**
	 * Method creates response document starting from the root node and goes down to create
	 * the nested child hierarchy of tags until the leaf nodes. In each recursive loop
	 * this method handles the transformation of web service response document tag
	 * to internal web service response document tag.
	 * Based on the role,mapto node attribute of the web service response document tag,
	 * corresponding internal web service response document tag is retrieved
	 * and its attribute value is stored as child tag value. Proper condition checks are 
	 * added to check for element nature and extract the new element value from the internal service response
	 * @param internalResponseElement
	 * @param webServiceResponseElement
	 * @param rootElement
	 */
	
	private void createResponseDocument(Element internalResponseElement, Element webServiceResponseElement, Element rootElement) {
		Element iwsResponseElement = null;
		if(null != internalResponseElement && null != webServiceResponseElement){
			// A schema child with any content, text or whitespace included, is treated as a group
			// and recursed into. Only an element with no content at all is a leaf that takes a
			// value.
			for (Element element : webServiceResponseElement.elements()) {
				// Create response tag with the name attribute of webservice schema tag
				Element newElement = Dom4JHelper.createElement(element.getName());			
				// Check if tag is not a data element. If condition is satisfied, this is a web service schema node tag
				if (element.nodeCount() > 0) {
					String roleVal = getAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName());
					String mapToVal = getAttributeValue(element, WebServiceSchemaAttribute.MAP_TO.attributeName());
					String type  = getAttributeValue(element, MappedSchemaNodeAttribute.TYPE.attributeName());
					
					// Check if mapTo and role nodes are available for the given tag and store its values as
					// attributes of new response tag
					if (!StringUtilities.isBlankOrNull(roleVal)) {
						Attribute attribue = setRoleAttribute(roleVal);
						newElement.add(attribue);
					}
					
					if (!StringUtilities.isBlankOrNull(mapToVal)) {
						Attribute attribue = setMapToAttribute(mapToVal);
						newElement.add(attribue);
					}
					
					// Only a list without a role is expanded here. Its entries are added straight
					// to rootElement, so the list element repeats as siblings and newElement
					// serves only as a template.
					if (SchemaElementType.LIST.attributeValue().equals(type) && roleVal == null) {
						// Each list entry is built from its own internal response element
						iterateAndAddListElemente(internalResponseElement, rootElement, element, newElement);
					} else {
						createResponseDocument(internalResponseElement, element, newElement);
						// An FKGP group whose only child ended up as _link or _self carries no
						// data of its own, so it is left out of the output.
						if(roleVal != null && roleVal.equals(FKGP) && newElement.nodeCount() == 1 && (newElement.selectSingleNode(LINK) != null || newElement.selectSingleNode(SELF) != null)) {
							continue;
						}
						rootElement.add(newElement); 
					}
				} else {
					// This is a leaf node in web service schema (IOW For data nodes, nested tags are created until it reaches leaf node)
					iwsResponseElement = getIWSResponseElement(internalResponseElement, element);
					
					// A leaf with no matching internal element is dropped. The exceptions are
					// _link and _self, whose value is a built URL, with the schema parent passed
					// as the lookup context.
					if (null != iwsResponseElement) {	
						// Store value of internal web service response document tag as child tag value
						newElement.setText(iwsResponseElement.getText());
						String mapToValue =  getAttributeValue(element,WebServiceSchemaAttribute.MAP_TO.attributeName());
						if(null != mapToValue) {
							Attribute attribue = setMapToAttribute(mapToValue);
							newElement.add(attribue);
						}
						rootElement.add(newElement);
					} else if (LINK.equals(element.getName()) || SELF.equals(element.getName())) {
						//Adding links to the webservice schema
						String url = resolveURL(element,webServiceResponseElement);
						newElement.setText(url);
						rootElement.add(newElement);
					}
				}
			}
		}
	}
	
	private Element getIWSResponseElement(Element iwsResponceDocument, Element element){
		String elementName = element.getName();
		String mapToVal =  getAttributeValue(element,WebServiceSchemaAttribute.MAP_TO.attributeName());
		if(null != mapToVal) {
			elementName = mapToVal;
		}
		// Three lookups are tried in order. First the name or mapTo relative to the current
		// internal element, then the absolute internal path from the map, then a path from
		// getRoleElementPath, which keeps the mapTo values of role elements that the map skips.
		Element iwsResponseNode = (Element) iwsResponceDocument.selectSingleNode(elementName);
		if(null == iwsResponseNode){
			String elementPath = webserviceElementPathMap.get(element.getPath());
			if(null != elementPath){
				iwsResponseNode = (Element) iwsResponceDocument.selectSingleNode(elementPath);
				if(null == iwsResponseNode) {
					// this elemennt path is from a webservice response element which is within a role attribute node.
					elementPath = getRoleElementPath(iwsResponceDocument,element,EMPTY);
					if(null != elementPath){
						// getRoleElementPath returns the path with a trailing slash, such as b/c/,
						// so the last character is dropped before selecting.
						elementPath = elementPath.trim().substring(0, elementPath.trim().length() - 1);
						iwsResponseNode = (Element) iwsResponceDocument.selectSingleNode(elementPath);
					}									
				}
			}
		}

		return iwsResponseNode;

	}

	private String getRoleElementPath(Element iwsResponceDocument, Element element, String path){
		// Checks begin once something has been collected. As soon as the path built so far, minus
		// its trailing slash, resolves under the internal element, the climb stops and that path
		// is returned.
		if(path.trim().length() > 1){
			Element iwsResponseNode = (Element)iwsResponceDocument.selectSingleNode(path.trim().substring(0, path.trim().length()-1));
			if(null != iwsResponseNode){
				return path.trim();
			}
		}		
		// Unlike iterateElementSkippingRole, a role element here still contributes its mapTo
		// value; only a role element without mapTo is skipped. For example, c under a role element
		// with mapTo b gives c/ and then b/c/.
		String mapTo = Dom4JHelper.getSameNameSpacedAttributeValue(element,WebServiceSchemaAttribute.MAP_TO.attributeName());
		if(mapTo != null ){
			path = mapTo + FORWARD_SLASH +path;
		}else if (Dom4JHelper.getSameNameSpacedAttributeValue(element,WebServiceSchemaAttribute.ROLE.attributeName()) == null){ 
			path = element.getName()+FORWARD_SLASH+ path;
		}
		 
		if(element.getParent() != null){
			path = getRoleElementPath(iwsResponceDocument,element.getParent(), path);
		}		
		
		return path;	
	}
	
	private Attribute setMapToAttribute(String mapToVal) {
		Attribute attribute = new DefaultAttribute(new QName(
				WebServiceSchemaAttribute.MAP_TO.attributeName()));
		attribute.setValue(mapToVal);
		return attribute;
	}

	private Attribute setRoleAttribute(String roleVal) {
		Attribute attribute = new DefaultAttribute(new QName(
				WebServiceSchemaAttribute.ROLE.attributeName()));
		attribute.setValue(roleVal);
		return attribute;
	}
	
	@SuppressWarnings("unchecked")
	private void iterateAndAddListElemente(Element internalResponseElement, Element rootElement,
			 Element webServiceElement, Element newparentElement) {
		
		String internalSchemaPath = webserviceElementPathMap.get(webServiceElement.getPath());
		// Below the document-rooted element, the absolute internal path is cut to the part after
		// the current element's name, so /root/acct/items/item under acct becomes items/item. An
		// element whose path starts with /schema is searched with the path unchanged.
		if(!internalResponseElement.getPath().startsWith(FORWARD_SLASH+SCHEMA) && internalSchemaPath.contains(internalResponseElement.getName()+FORWARD_SLASH) && !internalSchemaPath.endsWith(internalResponseElement.getName()+FORWARD_SLASH)){
			internalSchemaPath = internalSchemaPath.split(internalResponseElement.getName()+FORWARD_SLASH)[1];
		}
		
		List<Node> internalRespNodesList = internalResponseElement.selectNodes(internalSchemaPath);
		for (Node node : internalRespNodesList) {
			Element each = (Element) node;
			// Each entry gets its own copy of the output template. The internal entry is cloned so
			// that lookups by name during the recursion are relative to this entry only.
			Element cloneElement = (Element)newparentElement.clone();
			Element iwsResponseElement = (Element)each.clone();
			// Track the unique path of the current list entry in the internal response
			if(uniqueURIForListElement.empty()){
				// At the outermost list the entry belongs to the real response, so its unique
				// path, with positions such as item[2], can be used directly against
				// internalResponseElement.
				uniqueURIForListElement.push(each.getUniquePath());
			}else{
				String currentUniquePath = each.getUniquePath();
				if(!StringUtilities.isBlankOrNull(currentUniquePath)){
					currentUniquePath = currentUniquePath.substring(1);
					currentUniquePath = currentUniquePath.substring(currentUniquePath.indexOf(FORWARD_SLASH), currentUniquePath.length());
					// Inside a nested list the entry comes from a detached clone, so its unique
					// path starts at the clone. The clone's name is cut off and the rest is
					// appended to the enclosing entry's path to give a path in the real response.
					// For example, /root/items/item[2] plus /item/lines/line[3] gives
					// /root/items/item[2]/lines/line[3].
					uniqueURIForListElement.push(uniqueURIForListElement.lastElement()+currentUniquePath);
				}
			}	
			
			//recursive call to create all children nodes of newElement
			createResponseDocument(iwsResponseElement, webServiceElement, cloneElement);
			
			// Popped after the entry is built, so the top of the stack names the entry whose
			// children are being converted. getElementValueFromInternanSchema reads that top.
			if(!uniqueURIForListElement.empty()){
				uniqueURIForListElement.pop();
			}	
			
			rootElement.add(cloneElement);
		}
	}
	
	/**
	 * Resolves the values of the wildcards in the URL from the internal response.
	 * @param url
	 * @param webSchemaGetOperation
	 * @param internalResponseRootElement
	 * @return wildcard to value map, or null if a value is missing
	 */
	private Map<String,String> getWildCardValues(String url, WebServiceSchemaFieldMD.WebSchemaGetOperation webSchemaGetOperation, Element internalResponseRootElement){
		Map<String,String> wildCardValuesMap = new LinkedHashMap<>();		
		List<String> wildCardList = getURLWildCards(url);
		if(null != wildCardList && !wildCardList.isEmpty()){
			// Also stores the parms map in a field that replaceWildCardValuesInURL reads, so this
			// must run before that method.
			wildCardParamXpath =  getWildCardParamXpath(webSchemaGetOperation);			
			// pks are name:xpath entries separated by semicolons, such as id:acctId;seq:../seq.
			// They are used by position only when no parms are given and there are at least as
			// many pks as URL wildcards.
			String[] pksList = !StringUtilities.isBlankOrNull(webSchemaGetOperation.getPks()) ?  webSchemaGetOperation.getPks().split(";") : null;
			int pkCount = 0;
			for (String wildCard : wildCardList) {
				if(null != wildCardParamXpath && !wildCardParamXpath.isEmpty()){
					if(null != wildCardParamXpath.get(wildCard)){
						wildCard = wildCardParamXpath.get(wildCard);
					}
				}else if(null != pksList && pksList.length >= wildCardList.size()){
					String pk = pksList[pkCount];
					if(!StringUtilities.isBlankOrNull(pk)){
						wildCard = pk.substring(pk.indexOf(":")+1, pk.length());
						// A blank pk leaves the wildcard name unchanged, and the same pk position
						// is tried for the next wildcard.
						pkCount++;
					}
					
				}

				String currentElementValue = getElementBasedOnParmPKSyntax(wildCard, internalResponseRootElement);
				// One missing value discards the whole map, so the URL keeps its braces and ends
				// up as not available.
				if(null == currentElementValue)
					return null;
				String wildCardKey = wildCard;
				// To handle ../ elements value mapping with wildcard
				if(wildCard.contains("../")){
					wildCard = replaceWildCard(wildCard);	
				}
				
				int lastIndexOf_FORWARD_SLASH = wildCard.lastIndexOf(FORWARD_SLASH);
				if(lastIndexOf_FORWARD_SLASH > 0){
					wildCard = wildCard.substring(lastIndexOf_FORWARD_SLASH+1, wildCard.length());
				}
				// The key is the XPath that was used, not the URL wildcard name, when parms or pks
				// supplied one; replaceWildCardValuesInURL maps it back.
				wildCardValuesMap.put(wildCardKey, currentElementValue);
			}
		}	
		return wildCardValuesMap;
	}

	private Map<String, String> getWildCardParamXpath(WebServiceSchemaFieldMD.WebSchemaGetOperation webSchemaGetOperation) {
		Map<String,String> wildCardParamXpath = null;
		String[] params =  webSchemaGetOperation.getParms()== null ? null : webSchemaGetOperation.getParms().split(";");
		if(null != params){
			wildCardParamXpath = new HashMap<>();
			for (String param : params) {
				// Each entry must contain a colon. The text before the first colon is the URL
				// wildcard name and the rest is its XPath, as in acctId:account/id.
				String wildCard = param.substring(0, param.indexOf(":"));
				String wildCardParamXpathValue = param.substring(param.indexOf(":")+1, param.length());
				wildCardParamXpath.put(wildCard, wildCardParamXpathValue);
			}
		}
		return wildCardParamXpath;
	}
	
	/**
	 * Replacing WildCard Values in URL
	 * @param url
	 * @param wildCardValuesMap : wild card name and their corresponding values in internal web service response
	 * @return
	 */
	protected String replaceWildCardValuesInURL(String url, Map<String,String> wildCardValuesMap){
		//replacing WildCard Values in URL
		String entryKey;
		logger.debug("replacing WildCard Values in URL:: ");
		for (Map.Entry<String, String> entry : wildCardValuesMap.entrySet()) {	
				logger.debug("wildcard :: " + entry.getKey());
				logger.debug("wildcard value:: " + entry.getValue()); 					
				// An XPath key is not in the URL, so the parms map is searched for the wildcard
				// name whose XPath equals the key. For example, URL /accounts/{acctId} with key
				// account/id, value 123 and parms acctId:account/id gives /accounts/123.
				if (!url.contains("{"+entry.getKey()+"}")){
					if(null != wildCardParamXpath && !wildCardParamXpath.isEmpty()){
						entryKey = null;
						for (Map.Entry<String, String> wildCardParamXpathEntry : wildCardParamXpath.entrySet()) {
							String wildCard = wildCardParamXpathEntry.getValue();
							 if(entry.getKey().contentEquals(wildCard)){
								 entryKey = wildCardParamXpathEntry.getKey();
								 break;
							 }
						}
						if(null != entryKey && url.contains("{"+entryKey+"}")){
							url = url.replace("{"+entryKey+"}", entry.getValue());
						}				
					}
				}else{
					url = url.replace("{"+entry.getKey()+"}", entry.getValue());
				}
			}
		return url;
	}
	
	/**
	 * To resolve URL using method - getOperationURL
	 * and also Getting WildCards From URL and appending PkValue to BO/MO Based URL having wildcard.
	 * 
	 * @param linkSelfElement
	 * @param webServiceResponseCurrentRootElement
	 * @return
	 */
	private String resolveURL(Element linkSelfElement, Element webServiceResponseCurrentRootElement) {
		
		// The schema parent element is the context for wildcard and pk XPaths. A hit there is
		// translated through the path map, and the value is read from the internal response.
		String url = getAttributeValue(linkSelfElement, WebServiceSchemaAttribute.URL.attributeName());
		// The literal not available passes through unchanged as the result.
		if(null != url && !url.equals(NOT_AVAILABLE)){
			WebServiceSchemaFieldMD fieldMD = new WebServiceSchemaFieldMD();
			WebServiceSchemaFieldMD.WebSchemaGetOperation webSchemaGetOperation = fieldMD.parseAndValidateGetOperation(linkSelfElement);		
			Map<String, String> wildCardValuesMap = null;
			
			// get the url for boBased
			if(null != webSchemaGetOperation && null != getAttributeValue(linkSelfElement,"boBased")){
				logger.info("resolving web service schema URL and URL is boBased");
				List<String> pkList = getPKValuesFromInternalResponse(webSchemaGetOperation.getPks(),webServiceResponseCurrentRootElement);
				if(null!= pkList && !pkList.isEmpty()){
					String determinedBOMOUrl = getOperationURL(webSchemaGetOperation.getMo(),pkList);
					logger.info("URL from getOperationURL :: " + determinedBOMOUrl);
					if(!StringUtilities.isBlankOrNull(determinedBOMOUrl)){
						url = determinedBOMOUrl;
					}
				}
				
			}		
			logger.info("URL before resolve :: " + url);
			if (null!= url){
				wildCardValuesMap = getWildCardValues(url, webSchemaGetOperation, webServiceResponseCurrentRootElement);
				}
			if(null != wildCardValuesMap && !wildCardValuesMap.isEmpty()){
					url = replaceWildCardValuesInURL(url,wildCardValuesMap);
			}
			
			/* Wildcards left while pk(s) are given mean that the wildcard names in the url do not match. */
			if(url.contains("{") && !StringUtilities.isBlankOrNull(webSchemaGetOperation.getPks())){								
				logger.debug("Wildcard names in the URL does not matched with the wildcard provided in webservice schema");
				logger.debug("Hence, replacing WildCard Values in URL with the PK values:: ");
				
				// Get List Of Wildcards From URL
				List<String> wildCardList = getURLWildCards(url);
				// Count of wildcards in the URL matches count of pk values from internal web service response
				// This is for appending PkValue to BO/MO Based URL having wildcard.
				
				if(null != wildCardValuesMap && null != wildCardList && wildCardValuesMap.size() == wildCardList.size()){
					
					int wildCardCount = 0;
					
					// Fallback by position: the i-th URL wildcard gets the i-th map value, in the
					// map's iteration order.
					for (Map.Entry<String, String> entry : wildCardValuesMap.entrySet()) {
						 
							logger.debug("wildcard :: " + wildCardList.get(wildCardCount));
							logger.debug("wildcard value:: " + entry.getValue());
							url = url.replace("{"+wildCardList.get(wildCardCount)+"}", entry.getValue());
							wildCardCount ++;
						
				}
					
				}
			}
			
		}
		// An unresolved wildcard, or no URL at all, yields the not available text instead of a
		// partial URL.
		if(null == url  || url.contains("{")){
			url = NOT_AVAILABLE;
		}
		logger.debug("URL after resolve :: " + url);
		return url;
	}

	/**
	 * To get operation URL from MO or BO.
	 * @param mo  
	 * @param pksList
	 * @return	
	 */
	 protected String getOperationURL(String mo, List<String> pksList)
	{
		String urlValue = null;
		String getOperationString = getOperationOptionFromMOOrBO(mo,pksList);
		if(null != getOperationString){
			// The option text has the form iwsName,operationName, and only its first two parts are
			// used.
			String[] getIWSOperationName = getOperationString.split(",");
			IwsServiceOperation iwsServiceOperation = getIWSServiceOperation(getIWSOperationName[0], getIWSOperationName[1]);
			if(null != iwsServiceOperation){
				urlValue = generateURL(iwsServiceOperation);
			}
		}else{
			
			// Without a MO or BO option, the URL comes from the only operation tied to the
			// maintenance object, and only if that operation is a GET.
			IwsServiceOperation iwsServiceOperation = fetchOperationByMaintenenceId(mo);
			if(iwsServiceOperation != null &&  RestHTTPMethodLookup.constants.GET.equals(iwsServiceOperation.getRestHTTPMethod())){
				String operURLofIWSofMO = generateURL(iwsServiceOperation);
				logger.info("URL from operURLofIWSofMO :: " + operURLofIWSofMO);
				if(!StringUtilities.isBlankOrNull(operURLofIWSofMO)){
					urlValue = operURLofIWSofMO;
				}
			}			
		}  	
		return urlValue;
	}

	 
	/**
	 * To get operation at MO or BO Level.
	 * @return
	 */
	private String getOperationOptionFromMOOrBO(String mo,  List<String> pksList){
		MaintenanceObject_Id maintenanceObjectId = new MaintenanceObject_Id(mo);
		MaintenanceObject maintObj = maintenanceObjectId.getEntity();
		if(null == maintObj){
			return null;
		}
		EntityId<?> entityId = getEntityId(pksList,maintObj);
		MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(maintenanceObjectId);
		String getOperationOptionString = moInfo.getGetOperationFromMOOrBO(entityId);
		return getOperationOptionString;
	}
	
	private EntityId<?> getEntityId(List<String> pkVals, MaintenanceObject maintObj){
		MaintenanceObjectTable primaryTable = maintObj.fetchPrimaryTable();
		Table table = primaryTable.getId().getTableId().getEntity();
		return  table.getEntityId(pkVals);
	}
	
	
	/**
	 * To generate Operation URL
	 * @param iwsServiceOperation
	 * @return
	 */
	private String generateURL(IwsServiceOperation iwsServiceOperation){
		IwsService iwsService = iwsServiceOperation.fetchIdIwsName();
		String iwsOwner = iwsService.getCustomizationOwner().value();	
		String resourceCategory = iwsService.getResourceCategory().trim();

		//Get OWNER URI Component from IWS.
		String iwsOwnerUriComponent = getIWSOwnerURIComponent(iwsOwner);
		
		// Get Resource Category URI Component
		String iwsResourceCategoryUriComponent = getIWSResourceCategoryURIComponent(resourceCategory);	
		
		String iwsURIComponent = iwsService.getUriComponent() == null ? EMPTY : iwsService.getUriComponent().trim();
		if(!iwsURIComponent.startsWith(FORWARD_SLASH))
			iwsURIComponent = FORWARD_SLASH + iwsURIComponent;		
		
		// For example, owner component /abc, category /def, URI component ghi and resource URI
		// /{id} give /rest/apis/abc/def/ghi/{id}.
		return "/rest/apis/"+iwsOwnerUriComponent
				+FORWARD_SLASH+iwsResourceCategoryUriComponent+iwsURIComponent+iwsServiceOperation.getResourceURI();
	}
	
	/**
	 * To get Resource Category URI Component from the owner Resource Category 'URL'
	 * 
	 * @param resourceCategory
	 * @return
	 */
	private String getIWSResourceCategoryURIComponent(String resourceCategory) {
		String iwsResourcecategoryUriComponent = null;		
		BusinessObject_Id resourceCategoryBOId = new BusinessObject_Id(RESTResourceCategoryBO);
		ExtendedLookupValue_Id extConfigLookUpvalId = new ExtendedLookupValue_Id(resourceCategoryBOId, resourceCategory);
		ExtendedLookupValue resourceCategoryVal = extConfigLookUpvalId.getEntity();
		if(resourceCategoryVal != null){
			// Iterate the characteristics to get the URL
			for (ExtendedLookupValueCharacteristic lookupChar : resourceCategoryVal.getCharacteristics()) {
				if (lookupChar.fetchIdCharacteristicType().equals(
						new CharacteristicType_Id(URLCharType).getEntity())) {
					// Set the URL value which is OwnerURIComponent
					iwsResourcecategoryUriComponent = lookupChar
							.getAdhocCharacteristicValue().toString();
					break;
				}
			}
		}
		if(iwsResourcecategoryUriComponent != null){
			// The stored value's first character is dropped, as for the owner component. With no
			// lookup value or no URL characteristic, the category part is empty.
			return iwsResourcecategoryUriComponent.substring(1);
		}
		return EMPTY;
	}
	
	/**
	 * To get IWS Owner URI Component from the owner lookup value URL Characteristic' 
	 * 
	 * @param iwsOwner
	 * @return
	 */
	private String getIWSOwnerURIComponent(String iwsOwner) {
		String iwsOwnerUriComponent = null;		
		BusinessObject_Id ownerExtBOId = new BusinessObject_Id(RESTOwnerURLComponentBO);
		ExtendedLookupValue_Id extConfigLookUpvalId = new ExtendedLookupValue_Id(ownerExtBOId, iwsOwner);
		ExtendedLookupValue ownerUriVal = extConfigLookUpvalId.getEntity();
		// Iterate the characteristics of the owner uri component lookup value to get the Owner URI Component
		if(ownerUriVal != null){
		for (ExtendedLookupValueCharacteristic lookupChar : ownerUriVal.getCharacteristics()) {
			if (lookupChar.fetchIdCharacteristicType().equals(
					new CharacteristicType_Id(URLCharType).getEntity())) {
				// Set the URL value which is OwnerURIComponent
				iwsOwnerUriComponent = lookupChar
						.getAdhocCharacteristicValue();
				break;
			}
		}
		}
		if(iwsOwnerUriComponent != null){
			// Unlike the category lookup, this gives null when no URL characteristic is found.
			return iwsOwnerUriComponent.substring(1);
		}
		return null;
	}
	

	/**
	 * To get list of Wild Cards from given URL
	 * @param url
	 * @return
	 */
	protected ArrayList<String> getURLWildCards(String url){
		ArrayList<String> res = new ArrayList<>();
		// Returns an empty list rather than null. Each match is the text between braces, so
		// /a/{id}/{seq} gives id and seq.
		if(null != url){
		// collect the names written inside braces
		Matcher wildCardMatcher = WILDCARD_PATTERN.matcher(url);
		while(wildCardMatcher.find()){
			res.add(wildCardMatcher.group(1));
		}}

		return res;
	}
	
	/**
	 * To get IWS Service operation.
	 * 
	 * @param iwsName
	 * @param operationName
	 * @return
	 */
	private IwsServiceOperation getIWSServiceOperation(String iwsName,
			String operationName) {
		IwsServiceOperation_Id iwsOperationId = new IwsServiceOperation_Id(
				new IwsService_Id(iwsName).getEntity(), operationName);
		IwsServiceOperation iwsServiceOperation = iwsOperationId.getEntity();
		return iwsServiceOperation;
	}
	
	private String getAttributeValue(Element element, String attributeName) {
		if(null == element)
			return null;
		return Dom4JHelper.getSameNameSpacedAttributeValue(element, attributeName);
	}
	
	private List<String> getPKValuesFromInternalResponse(String pks,Element internalResponseRootElement) {		
		List<String> pkValuesList = null;
		if(!StringUtilities.isBlankOrNull(pks)){
			pkValuesList = new ArrayList<>();
			
			String[] pksList = pks.split(";");
			for(String pk : pksList){
				String pkXpath = pk.substring(pk.indexOf(":")+1, pk.length());
				if(!StringUtilities.isBlankOrNull(pkXpath)){
					String currentElementValue = getElementBasedOnParmPKSyntax(pkXpath, internalResponseRootElement);
					if(null ==  currentElementValue){
						return  null;
					}
					pkValuesList.add(currentElementValue);
				}
			}
		}			
			
		return pkValuesList;
	}
	
	
	/**
	 *  To fetch operation by Maintenance Object.
	 * @param maintenanceObjectId
	 *            Use the maintenance owned by that business object.
	 * @return If exactly one operation is found, the operation with the Maintenance Object specified is returned. Otherwise a null value is returned.
	 */
	private IwsServiceOperation fetchOperationByMaintenenceId(String maintenanceObjectId) {
		Query<IwsServiceOperation> query = SessionHolder.getSession().createQuery("from IwsServiceOperation iwsservicoperation where iwsservicoperation.maintenanceObjectId = :maintenanceObjectId",getClass().getSimpleName());
		query.bindEntity("maintenanceObjectId", (SimpleKeyedBusinessEntity) new MaintenanceObject_Id(maintenanceObjectId).getEntity());
		// Exactly one matching operation is required; none or several gives null.
		return (query != null && query.list().size() == 1) ? query.firstRow() : null;

	}

	/**
	 * Gets the value of the element the wildcard points to, following leading ../ steps.
	 * @param wildCard
	 * @param currentRootElement
	 * @return the element value, or null if not found
	 */
	private String getElementBasedOnParmPKSyntax(String wildCard,Element currentRootElement){			
		String elementValue = null;
		
		// A wildcard starting with ../ climbs that many parents from the current element before
		// the value is looked up. If nothing is found, the climb is retried from the internal
		// response element mapped to the current schema element.
		if(!StringUtilities.isBlankOrNull(wildCard) && null != currentRootElement){
			// To handle ../ elements value mapping with wildcard
			if(wildCard.contains("../")){
				Element wildCardElement = traverseToElement(wildCard, currentRootElement);  
				if(null != wildCardElement){
					elementValue = getElementValueFromInternanSchema(wildCard, wildCardElement);
					if(null == elementValue){
						String internalPath = webserviceElementPathMap.get(currentRootElement.getPath());
						currentRootElement = internalPath != null ? (Element)internalResponseElement.selectSingleNode(internalPath) : null;
						if(null != currentRootElement){
							wildCardElement = traverseToElement(wildCard, currentRootElement);  
							elementValue = null != wildCardElement ? getElementValueFromInternanSchema(wildCard, wildCardElement) : null;
						}
					}
				}
				
			}else{
				elementValue = getElementValueFromInternanSchema(wildCard, currentRootElement);
			}
		}

		return elementValue;
	}

	private String getElementValueFromInternanSchema(String wildCard, Element currentRootElement) {
		Element internalSchemaElement;
		Element internalListElement = null;
		String result = null;
		// Inside a list entry, the value is looked up relative to the entry on top of the stack in
		// the real response. The result, even null, is returned without trying the lookup outside
		// lists.
		if(!uniqueURIForListElement.empty()){
			internalListElement = (Element)internalResponseElement.selectSingleNode(uniqueURIForListElement.lastElement());
			if(null != internalListElement){
				internalListElement = traverseToElement(wildCard,internalListElement);
				if(null != internalListElement){
					if(wildCard.contains("../") ){
						wildCard = replaceWildCard(wildCard);
					}				
					internalSchemaElement = (Element) internalListElement.selectSingleNode(wildCard);
			
					if(null == internalSchemaElement){
						// Not found under the entry by this path, so the wildcard is resolved on
						// the schema side and its schema path is translated to an internal path.
						internalSchemaElement = (Element)currentRootElement.selectSingleNode(wildCard);
						if(null != internalSchemaElement){
							String wildCardPath = webserviceElementPathMap.get(internalSchemaElement.getPath());
							if(null != wildCardPath){
								internalSchemaElement = (Element)internalListElement.selectSingleNode(wildCardPath);
							}
							
						}
					}
					if(null != internalSchemaElement){
						result = internalSchemaElement.getText();
					}
					return result;
				}
			}
		}
		if(wildCard.contains("../") ){
			wildCard = replaceWildCard(wildCard);
		}

		// Outside lists the wildcard is resolved on the context element. If that hits a schema
		// element with a map entry, its internal path is used, and the final select runs on the
		// internal response.
		internalSchemaElement = (Element) currentRootElement.selectSingleNode(wildCard);
		if(null != internalSchemaElement){
			String path = webserviceElementPathMap.get(internalSchemaElement.getPath());
			if(null != path){
				wildCard = path;
			}
		}
		internalSchemaElement = (Element) internalResponseElement.selectSingleNode(wildCard);
		if(null == internalSchemaElement){
			return null;
		}							
		
		return internalSchemaElement.getText();
	}
	
	private Element traverseToElement(String wildCard, Element currentRootElement) {
		Element wildCardElement;
		// Only leading ../ steps count. The climb gives null when the element runs out of parents,
		// so ../../id needs a grandparent.
		int syntaxCount = countWildCard(wildCard);
		for(int i=0; i < syntaxCount; i++){
			if(null == currentRootElement || null == currentRootElement.getParent()){
				return null;
			}
			currentRootElement = currentRootElement.getParent();
		}
		wildCardElement = currentRootElement;
		return wildCardElement;
	}
	
	private static String replaceWildCard(String wildCardString){
		 // Removes every ../ anywhere, so ../../id becomes id. The loop repeats because one
		 // removal can join characters into a new ../.
		 while (wildCardString.contains("../")) 
		 { 
			 wildCardString = wildCardString.replace("../", EMPTY); 
		 }
		 
		 return wildCardString;
	}
	
	private static int countWildCard(String wildCardString){
		int count = 0;
		int startIndex = 0;
		int lastIndex = 3;
		
		// Counts consecutive ../ at the start only: ../../id gives 2 and a/../b gives 0.
		while (lastIndex <= wildCardString.length() && "../".equals(wildCardString.substring(startIndex, lastIndex))) 
		{ 
			count++;
			startIndex  = lastIndex ;
			lastIndex = lastIndex + 3 ;
		} 
		return count;
	}
	
}
