/*
 * Splits the web service schema of one service operation into three dom4j documents (request,
 * response and operation) and gathers the help-text records that apply to them. The constructor
 * does all the work: it loads the operation and its expanded internal schema, parses the web
 * service schema definition, maps each non-role element path to its internal schema path, places
 * the root in all three documents and then walks the tree. During the walk each element is copied
 * into the documents its usage selects, _link and _self elements get a generated url attribute,
 * and elements found only in the internal schema are added. The methods share their state through
 * instance fields, and getRequestResponseSchemas returns what the walk built.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.api.lookup.RestHTTPMethodLookup;
import com.norritec.base.api.lookup.WebServiceElementUsageLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectOption;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValueCharacteristic;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectOption;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.AbstractSchemaInfoCache;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDParser;
import com.norritec.base.support.schema.metadata.constants.MappedSchemaNodeAttribute;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;
import com.norritec.base.support.webService.schema.WebServiceSchemaFieldMD;
import com.norritec.base.support.webService.schema.constants.WebServiceSchemaAttribute;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.WebServiceSchemaType;
import com.norritec.shared.common.XMLParserHelper;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.QName;
import org.dom4j.io.SAXReader;
import org.dom4j.tree.DefaultAttribute;

public class WebServiceSchemaSplitVisitor {

	/**
	 * Children named _link or _self go through URL generation in the walk instead of the
	 * usage-based copying.
	 */
	private static final String LINK = "_link";
	private static final String SELF = "_self";
	/**
	 * A _data element whose parent has a role attribute equal to COLL gets the children of its
	 * internal schema counterpart inserted.
	 */
	private static final String _DATA = "_data";
	private static final String COLL = "COLL";
	/**
	 * Written as the url attribute when no operation can be resolved for a _link or _self element.
	 */
	private static final String NOT_AVAILABLE="not available";
	private static final String FORWARD_SLASH="/";
	/**
	 * Business object code of the extended lookup that holds the URL component for each resource
	 * category, read by getIWSResourceCategoryURIComponent.
	 */
	private static final String RESTResourceCategoryBO ="F1-RESTResourceCategory";
	/**
	 * Characteristic type whose ad hoc value on an extended lookup value is taken as a URL
	 * component.
	 */
	private static final String URLCharType="F1-URL";
	/**
	 * Business object code of the extended lookup that holds the URL component for each
	 * customization owner.
	 */
	private static final String RESTOwnerURLComponentBO ="F1-RESTOwnerURLComponent";
	
	/**
	 * Key is a web service element path such as "/root/A" and value is its internal schema path
	 * such as "/root/B" when A maps to B. It is filled once, before the walk, and iterateAndInsert
	 * searches it by value.
	 */
	private Map<String, String>  webserviceElementPathMap = new HashMap<>();
	private static final String EMPTY = "";
	private Document requestSchema;
	private Document responseSchema;
	private Document operationSchema;
	/**
	 * Expanded internal schema of the operation, set as a side effect of
	 * getWebServiceSchemaDefination; it stays null when the operation is not found.
	 */
	private Document internalSchemaDocument;

	/**
	 * Returned under HELP_TEXT; filled from helpTextMap only when getRequestResponseSchemas is
	 * called.
	 */
	private List<IwsServiceHelpTextField> helpTextList = new ArrayList<IwsServiceHelpTextField>();
	/**
	 * Keyed by help-text name or by md/map field name; created only when includeHelpText is true,
	 * and each use of it is guarded by that flag.
	 */
	private Map<String, IwsServiceHelpTextField> helpTextMap;
	private boolean includeHelpText;
	private String iwsName;
	private String operationName;
	/**
	 * Parsed source schema; insertNodeToDocument reads attributes from it by path when it creates
	 * nodes, so attributes added here later show up in nodes created afterwards.
	 */
	private Document webServiceSchema;
	
	/**
	 * Set by isBOBased when a business object supplies the GET operation, then read and reset by
	 * createLinkAndSelfElement for the element it is working on.
	 */
	private boolean boBased=false;

	/**
	 * The order matters: helpTextMap must exist before the walk records help text, and
	 * getWebServiceSchemaDefination must set internalSchemaDocument before splitSchemas reads it.
	 */
	public WebServiceSchemaSplitVisitor(String iwsName, String operationName, boolean includeHelpText)  throws DocumentException{
		this.iwsName = iwsName;
		this.operationName = operationName;
		this.includeHelpText = includeHelpText;
		if (includeHelpText) {
			helpTextMap = new HashMap<String, IwsServiceHelpTextField>();
		}
		splitSchemas(getWebServiceSchemaDefination());
	}

	private void splitSchemas(String webServiceSchemaDefination) throws DocumentException {
		// With no definition, every document stays null, and getRequestResponseSchemas then maps
		// null values.
		if (webServiceSchemaDefination == null) {
			return;
		}
		SAXReader reader = XMLParserHelper.getSAXReader();
		webServiceSchema = reader.read(new StringReader(webServiceSchemaDefination));
        Element rootElement = webServiceSchema.getRootElement();
        // The path map has to be complete before the walk, because iterateAndInsert resolves
        // internal elements back to web service paths through it.
        collectWebserviceElementPaths(rootElement);
		initializeSchemaDocuments(rootElement);
		elementIterator(rootElement);
	}

	/**
	 * Each document is entered under its schema type; help text is taken from helpTextMap only
	 * when help text was requested and the walk found at least one entry.
	 */
	public Map<WebServiceSchemaType, Object> getRequestResponseSchemas() {
		HashMap<WebServiceSchemaType, Object> documentsMap = new HashMap<WebServiceSchemaType, Object>();
		documentsMap.put(WebServiceSchemaType.REQUEST_SCHEMA, requestSchema);
		documentsMap.put(WebServiceSchemaType.RESPONSE_SCHEMA, responseSchema);
		documentsMap.put(WebServiceSchemaType.OPERATION_SCHEMA, operationSchema);
		if(includeHelpText && !helpTextMap.isEmpty()){
			//Adding HelpText OperationPerameterResourceURI to HelpTextMap
			addOperationPerameterResourceURIToHelpTextMap();

			//Adding HelpText of Request & Response document to IwsServiceHelpTextField
			if(!helpTextMap.isEmpty())
				helpTextList.addAll(helpTextMap.values());
		}
		documentsMap.put(WebServiceSchemaType.HELP_TEXT, helpTextList);
		return documentsMap;
	}

	/**
	 * Example: the resource URI "/{id}/items" splits into "", "{id}" and "items"; only "{id}"
	 * starts with a brace, so "id" is looked up among this service's help-text fields and stored
	 * when found and not already present.
	 */
	private void addOperationPerameterResourceURIToHelpTextMap() {
		IwsServiceOperation iwsServiceOperation  = getIWSServiceOperation(iwsName, operationName);
		String operResourceURI = iwsServiceOperation.getResourceURI();
		String[] uriList = operResourceURI.split(FORWARD_SLASH);
		for(int i=0;i<uriList.length;i++){
			if(!StringUtilities.isBlankOrNull(uriList[i]) && uriList[i].startsWith("{")){
				// Takes the text between the first opening and the first closing brace of the
				// segment.
				String textName = uriList[i].substring(uriList[i].indexOf("{")+1,uriList[i].indexOf("}"));
				if(!helpTextMap.containsKey(textName)){
					IwsServiceHelpTextField helpTextField = getHelpText(textName);
					if(helpTextField!=null)
					helpTextMap.put(textName, helpTextField);
				}
				
			}
		}
	}

	/**
	 * Each document starts empty and receives a copy of the root, so that later insertions have a
	 * root element to hang nodes on.
	 */
	private void initializeSchemaDocuments(Element element) {
		requestSchema = Dom4JHelper.createDocument();
		responseSchema = Dom4JHelper.createDocument();
		operationSchema = Dom4JHelper.createDocument();
		addToOperatonSchema(element);
		addToRequestSchema(element);
		addToResponseSchema(element);
	}

	/**
	 * Builds a url attribute for a _link or _self element that has none, then copies the element
	 * into the response and operation schemas. The operation is resolved in this order: an
	 * explicit service and operation on the parsed get operation; otherwise the maintenance
	 * object's GET option, then its business objects' GET option; otherwise the single operation
	 * linked to the maintenance object, accepted only when its HTTP method is GET.
	 */
	private void createLinkAndSelfElement(Element element) {
		String usage = getParentNodeUsage(element);
		// When the ancestors' usage resolves to the literal REQ, nothing is added and no URL is
		// built.
		if("REQ".equals(usage)){
			return;
		}
		String urlValue = Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.URL.attributeName());
		if(urlValue==null){
			WebServiceSchemaFieldMD fieldMD = new WebServiceSchemaFieldMD();
			WebServiceSchemaFieldMD.WebSchemaGetOperation webSchemaGetOperation = fieldMD.parseAndValidateGetOperation(element);
			if(webSchemaGetOperation!=null){
				if(webSchemaGetOperation.getIwsId()!=null){
					IwsServiceOperation iwsServiceOperation = getIWSServiceOperation(webSchemaGetOperation.getIwsId(), webSchemaGetOperation.getIwsOperationId());
					urlValue = generateURL(iwsServiceOperation);
				}
				else if(webSchemaGetOperation.getMo()!=null){
					String getOperationString = getOperationFromMOOrBO(webSchemaGetOperation);
					if(getOperationString!=null){
						String [] getIWSOperationName = getOperationString.split(",");
						// The option value is read as "serviceName,operationName"; for example
						// "SVC,getOp" resolves the operation getOp of service SVC.
						IwsServiceOperation iwsServiceOperation =  getIWSServiceOperation(getIWSOperationName[0], getIWSOperationName[1]);
						urlValue = generateURL(iwsServiceOperation);
					}
					else{
						IwsServiceOperation iwsServiceOperation = fetchOperationByMaintenenceId(webSchemaGetOperation.getMo());
						if(iwsServiceOperation != null && RestHTTPMethodLookup.constants.GET.equals(iwsServiceOperation.getRestHTTPMethod())){
							urlValue = generateURL(iwsServiceOperation);
						}
					}
				}
			}
			// Elements left unresolved still get a url attribute, with the fixed not-available
			// text.
			if(urlValue==null)
				urlValue=NOT_AVAILABLE;
			Attribute  urlAttribute = new DefaultAttribute(new QName(WebServiceSchemaAttribute.URL.attributeName()));
			urlAttribute.setValue(urlValue);
			element.add(urlAttribute);
			
			if(boBased){
				// Marks URLs that came from a business object option; the flag is cleared at once
				// so it applies only to this element.
				Attribute  boBasedAttribute = new DefaultAttribute(new QName("boBased"));
				boBasedAttribute.setValue("true");
				element.add(boBasedAttribute);
				boBased=false;
			}
			// The url and boBased attributes are added to the source element first, so the copies
			// created here, which take their attributes from the web service schema at the same
			// path, carry them.
			addToResponseSchema(element);
			addToOperatonSchema(element);
		}
		
	}
	private String getOperationFromMOOrBO(WebServiceSchemaFieldMD.WebSchemaGetOperation webSchemaGetOperation) {
		return getOperationFromMOOrBO(webSchemaGetOperation.getMo());
	}
	
	/**
	 * isBOBased runs first on every call and may set boBased; the maintenance object's own GET
	 * option value, when present, is the one returned.
	 */
	private String getOperationFromMOOrBO(String mo) {
		
		MaintenanceObject_Id maintenanceObjectId = new MaintenanceObject_Id(mo);
		MaintenanceObject maintObj = maintenanceObjectId.getEntity();
		String getBOOperationString = isBOBased(maintObj);
		String getMOOperationString = getMOGetOperation(maintObj);
		if(getMOOperationString==null) return getBOOperationString;
		else return getMOOperationString;
	}

	/**
	 * Returns the GET operation option value of the first linked business object that has one, and
	 * null when none does or the list is empty.
	 */
	private String isBOBased(MaintenanceObject maintObj) {
		
		/*
		1.Get all BO which are linked to MO.
		2.Look for the GET operation BO option.
		3.If exists set boBased=true;
		*/
		String result=null;
		List<BusinessObject> boList = fetchBOListByMaintenenceObject(maintObj);
		if(boList!=null && !boList.isEmpty()){
			for(BusinessObject businessObject:boList){
				
				result=getBOGetOperation(businessObject);
				if(result!=null){
					boBased=true;
					break;
				}
				
			}
		}
		
		
		return result;
	}

	/**
	 * Returns the value of the first option of type GET_OPERATION, or null.
	 */
	private String getMOGetOperation(MaintenanceObject maintObj) {
		String result=null;
		Iterator<MaintenanceObjectOption> iterator = maintObj.getOptions().iterator();
		while(iterator.hasNext()){
			MaintenanceObjectOption moOption = iterator.next();
			if(MaintenanceObjectOptionTypeLookup.constants.GET_OPERATION.equals(moOption.fetchIdMaintenanceObjectOptionType())){
				result = moOption.fetchIdMaintenanceObjectOptionValue();
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * Returns the value of the first option of type GET_OPERATION, or null.
	 */
	private String getBOGetOperation(BusinessObject businessObject) {
		String result=null;
		Iterator<BusinessObjectOption> iterator = businessObject.getOptions().iterator();
		while(iterator.hasNext()){
			BusinessObjectOption boOption = iterator.next();
			if(BusinessObjectOptionLookup.constants.GET_OPERATION.equals(boOption.fetchIdBusinessObjectOptionType())){
				result = boOption.fetchIdBusinessObjectOptionValue();
				break;
			}
		}
		
		return result;
	}

	/**
	 * Example: owner component "/own", resource category component "/cat", service URI component
	 * "svc" and resource URI "/{id}" give "/rest/apis/own/cat/svc/{id}". Both lookup components
	 * lose their first character, and a slash is added in front of the service component when it
	 * has none.
	 */
	private String generateURL(IwsServiceOperation iwsServiceOperation) {
		
		if(iwsServiceOperation == null) return null;
		
		IwsService iwsService = iwsServiceOperation.fetchIdIwsName();
		
		String iwsOwner = iwsService.getCustomizationOwner().value();
		
		String resourceCategory = iwsService.getResourceCategory().trim();
		
		String iwsOwnerUriComponent = getIWSOwnerURIComponent(iwsOwner);
		
		String iwsResourceCategoryUriComponent = getIWSResourceCategoryURIComponent(resourceCategory);
		
		String iwsURIComponent = iwsService.getUriComponent().trim();
		if(!iwsURIComponent.startsWith(FORWARD_SLASH))
			iwsURIComponent = FORWARD_SLASH+iwsURIComponent;
		
		String absoluteURLPath = "/rest/apis/"+iwsOwnerUriComponent+FORWARD_SLASH+iwsResourceCategoryUriComponent+iwsURIComponent+iwsServiceOperation.getResourceURI();
		
		return absoluteURLPath.trim();
		
	}

	/**
	 * Looks up the extended lookup value for the category under the resource-category business
	 * object and takes the first characteristic whose type is the URL characteristic type. That
	 * value loses its first character; when there is no lookup value or no match, an empty string
	 * is returned.
	 */
	private String getIWSResourceCategoryURIComponent(String resourceCategory) {
		String iwsResourcecategoryUriComponent = null;
		ExtendedLookupValue resourceCategoryVal = new ExtendedLookupValue_Id(new BusinessObject_Id(RESTResourceCategoryBO), resourceCategory).getEntity();
		if(resourceCategoryVal!=null){
			for(ExtendedLookupValueCharacteristic lookupChar : resourceCategoryVal.getCharacteristics()){
				
				if(lookupChar.fetchIdCharacteristicType().equals(new CharacteristicType_Id(URLCharType).getEntity())){
					iwsResourcecategoryUriComponent = lookupChar.getAdhocCharacteristicValue().toString(); //URL Component mapped to CHAR_TYPE=F1-URL
					break;
				}
			}
		}
		if(iwsResourcecategoryUriComponent!=null)
			return iwsResourcecategoryUriComponent.substring(1);
		else return EMPTY;
	}

	/**
	 * Works like the resource category lookup but with the owner business object, and returns null
	 * instead of an empty string when no URL characteristic matches.
	 */
	private String getIWSOwnerURIComponent(String iwsOwner) {
		String iwsOwnerUriComponent = null;
		ExtendedLookupValue ownerUriVal = new ExtendedLookupValue_Id(new BusinessObject_Id(RESTOwnerURLComponentBO), iwsOwner).getEntity();
		for(ExtendedLookupValueCharacteristic lookupChar : ownerUriVal.getCharacteristics()){
			if(lookupChar.fetchIdCharacteristicType().equals(new CharacteristicType_Id(URLCharType).getEntity())){
				iwsOwnerUriComponent = lookupChar.getAdhocCharacteristicValue(); //URL Component mapped to CHAR_TYPE=F1-URL
				break;
			}
		}
		
		if(iwsOwnerUriComponent!=null)
			return iwsOwnerUriComponent.substring(1);
		else return null;
	}

	

	/**
	 * Resolves the usage an element inherits from above, starting from REQUEST_RESPONSE, which is
	 * also the result for the root. A parent with a blank usage defers to its own ancestors, and a
	 * REQUEST or RESPONSE found that way wins. Otherwise the parent's own usage decides: blank
	 * gives REQUEST_RESPONSE and any value other than the three named ones gives EXCLUDED.
	 * Example: grandparent REQUEST and parent blank gives REQUEST.
	 */
	private String getParentNodeUsage(Element element) {
		String usage = WebServiceElementUsageLookup.constants.REQUEST_RESPONSE.trimmedValue();
		if(element.getParent()==null){
			return usage;
		}
		 Element parentElement = element.getParent();
		 WebServiceElementUsageLookup lookup = getLookup(parentElement);
		 if(lookup.isValidLookupValue() && lookup.isBlankLookupValue()){
			 usage = getParentNodeUsage(parentElement);
		 }
		 if(WebServiceElementUsageLookup.constants.REQUEST.trimmedValue().equals(usage)||WebServiceElementUsageLookup.constants.RESPONSE.trimmedValue().equals(usage))
			 return usage;
		 else{
			 if(lookup.isRequest())
				 usage =WebServiceElementUsageLookup.constants.REQUEST.trimmedValue();
			 else if(lookup.isResponse())
				 usage =WebServiceElementUsageLookup.constants.RESPONSE.trimmedValue();
			 else if(lookup.isRequestResponse() || lookup.isBlankLookupValue())
				 usage = WebServiceElementUsageLookup.constants.REQUEST_RESPONSE.trimmedValue();
			 else
				 usage = WebServiceElementUsageLookup.constants.EXCLUDED.trimmedValue();
		 }
		
		return usage;
	}

	/**
	 * Copies the element according to its own usage; a blank or excluded usage defers to
	 * getParentNodeUsage, and an inherited EXCLUDED copies it nowhere but the operation schema. An
	 * invalid usage value also reaches only the operation schema.
	 */
	private void createRequestResponseDocument(Element element) {
		WebServiceElementUsageLookup lookup = getLookup(element);
		if (lookup.isValidLookupValue()) {
			if (lookup.isRequest()) {
				addToRequestSchema(element);
			} else if (lookup.isResponse()) {
				addToResponseSchema(element);
			} else if (lookup.isRequestResponse()) {
				addToRequestSchema(element);
				addToResponseSchema(element);
			} else if (lookup.isBlankLookupValue() || lookup.isExcluded()) {
				String usage = getParentNodeUsage(element);
				if (WebServiceElementUsageLookup.constants.REQUEST.trimmedValue().equals(usage)) {
					addToRequestSchema(element);
				} else if (WebServiceElementUsageLookup.constants.RESPONSE.trimmedValue().equals(usage)) {
					addToResponseSchema(element);
				} else if (WebServiceElementUsageLookup.constants.REQUEST_RESPONSE.trimmedValue().equals(usage)) {
					addToRequestSchema(element);
					addToResponseSchema(element);
				}
			}
		}
		addToOperatonSchema(element);
	}

	/**
	 * Descendants are handled before the child itself. Because insertNodeToDocument builds the
	 * whole path, the child's node often exists already by the time the child is visited, and
	 * existing nodes are left as they are.
	 */
	private void elementIterator(Element element) {
		for (Element childElement : element.elements()) {
			
			// nodeCount counts text and other nodes as well as elements, so recursion can happen
			// for elements without element children; the loop inside then does nothing.
			if (childElement.nodeCount() > 0) {
				elementIterator(childElement);
			}
			if ( LINK.equals(childElement.getName()) || SELF.equals(childElement.getName()) ) {
				createLinkAndSelfElement(childElement);
			} else {
					createRequestResponseDocument(childElement);
					// A null path tells processHelpTextField to use the element's own path.
					processHelpTextField(childElement, null);
			}
			if ( _DATA.equals(childElement.getName()) && COLL.equals(Dom4JHelper.getSameNameSpacedAttributeValue(childElement.getParent(), WebServiceSchemaAttribute.ROLE.attributeName()))) {
				insertInternalSchemaValuesof_data(childElement);
			}
			// This runs for every child, including _link, _self and _data elements, after the
			// usage-based copying.
			insertMapToGroupListElements(childElement);
		}

	}

	/**
	 * Inserts the internal schema children of an element that has a map_to attribute
	 * 
	 * @param childElement
	 */
	private void insertMapToGroupListElements(Element childElement) {
		// The internal counterpart is found under the parent's path by the map_to name, and its
		// children are inserted only when it has any.
		String mapValue = getAttributeValue(childElement, WebServiceSchemaAttribute.MAP_TO.attributeName());
		if(null != mapValue){
			Element internalSchemaElement = (Element)getInternalSchemaNode(childElement);
			if(null != internalSchemaElement && !internalSchemaElement.elements().isEmpty()){
				iterateAndInsert(childElement, internalSchemaElement);
			}
		}
	}

	/**
	 * 
	 * Checks whether webservice element is mapped with map_to elemnt in the schema
	 * If a mapped element is present then ignore 
	 * @param childElement
	 * @param name
	 * @return
	 */
	private boolean isMapToElement(Element childElement, String name){
		// Only direct children are checked; for example, a child with map_to="code" makes the name
		// "code" count as mapped.
		for(Element element : childElement.elements()){
			String mapValue = Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.MAP_TO.attributeName());
			if(null != mapValue){
				if(name.equals(mapValue)){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Insertion of missing elements as per internal schema is to be done if it 
	 * is not a role.  For eg: /BP/responseElement/Element11 is present only 
	 * in the left side. All the child elements of Element11 should be inserted.
	 * This check is to avoid inserting all elements of role element like MULTICHAR.
	 * @param element
	 * @param path
	 * @return
	 */
	private String getRoleElementPath(Element element, String path){
		
		// Builds the path bottom-up to the root, using the map_to name in place of the element
		// name and leaving out elements that carry a role. Example: starting from "/", a _data
		// under role element C under root R yields "R/_data//".
		String mapTo = Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.MAP_TO.attributeName());
		if(null != mapTo){
			path = mapTo + "/" +path;
		}else{
				if (Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName()) == null)
					path = element.getName() + "/" + path;
		}
		if (element.getParent() != null)
			path = getRoleElementPath(element.getParent(), path);
		return path;
	}

	private void insertInternalSchemaValuesof_data(Element childElement) {
		// Example: "R/_data//" becomes "/schema/R/_data//" and then, after the last two characters
		// are cut, "/schema/R/_data".
		String roleElementPath = getInternalSchemaPath(childElement);
		Element internalElementGroup = (Element) internalSchemaDocument.selectSingleNode(roleElementPath);
		if (internalElementGroup != null) {
			iterateAndInsert(childElement, internalElementGroup);
		}
	}

	/**
	 * Finds the path of the role element in the internal schema
	 * @param childElement
	 * @return
	 */
	private String getInternalSchemaPath(Element childElement){
		String path = FORWARD_SLASH;
		String roleElementPath = getRoleElementPath(childElement, path);
		// A result that already begins with "schema" stays relative and gets no leading slash.
		if (roleElementPath != null && !roleElementPath.startsWith("schema"))
			roleElementPath = FORWARD_SLASH+"schema"+FORWARD_SLASH + roleElementPath;
		if(roleElementPath!=null && roleElementPath.length()>2)
			roleElementPath = roleElementPath.substring(0, roleElementPath.length() - 2);
		return roleElementPath;
	}

	/**
	 * For each child of the internal group, the web service path is found by reverse lookup of its
	 * internal path, falling back to its bare name. A child already present is recursed into when
	 * it has content and no role. A missing child is added unless a sibling maps to it by map_to
	 * or it matches a collection role _data. Its usage comes from childElement: a blank attribute
	 * means REQUEST_RESPONSE, and an absent one is inherited. Missing children always reach the
	 * operation schema.
	 */
	private void iterateAndInsert(Element childElement, Element internalElementGroup) {
		for (Element each : internalElementGroup.elements()) {
			String elementPath = getwebservicePath(each.getPath()); /* Finds the webservice path of an roleElement through internal schema path*/
			if(null == elementPath){
				elementPath = each.getName();
			}
			// getwebservicePath returns an absolute path, which selectSingleNode evaluates from
			// the document root; the name fallback is relative to childElement.
			Element currentElement = (Element) childElement.selectSingleNode(elementPath);   /* Skip Adding element if it is present*/
			if (null == currentElement) {								/* Check for AppMDSchema linked element 
																		if it is not present in the webservice schema*/
				if (!isMapToElement(childElement, each.getName()) &&
						!isCollectionRoleElement(childElement, each.getName())) {  /* Checks if the element is not role*/
					String usage = Dom4JHelper.getSameNameSpacedAttributeValue(childElement, WebServiceSchemaAttribute.USAGE.attributeName());
					if (usage != null && usage.trim().length() == 0) {
						usage = WebServiceElementUsageLookup.constants.REQUEST_RESPONSE.trimmedValue();
					}
					if (usage == null) {
						usage = getParentNodeUsage(childElement);
					}
					if (WebServiceElementUsageLookup.constants.REQUEST.trimmedValue().equals(usage)) {
						addElementToDocument(requestSchema, childElement, each, true);
					} else if (WebServiceElementUsageLookup.constants.RESPONSE.trimmedValue().equals(usage)) {
						addElementToDocument(responseSchema, childElement, each, true);
					} else if (WebServiceElementUsageLookup.constants.REQUEST_RESPONSE.trimmedValue().equals(usage)) {
						addElementToDocument(requestSchema, childElement, each, true);
						addElementToDocument(responseSchema, childElement, each, true);
					}
					addElementToDocument(operationSchema, childElement, each, false);
					// The help text path is the target web service path, because each belongs to
					// the internal schema.
					processHelpTextField(each, childElement.getPath() + FORWARD_SLASH + each.getName());
				}
			}else{
				if (each.nodeCount() > 0) {
					if (Dom4JHelper.getSameNameSpacedAttributeValue(currentElement, WebServiceSchemaAttribute.ROLE.attributeName()) == null) {

						iterateAndInsert(currentElement, each);
					}
				}
			}
		}
	}
	
	
	/**
	 * Add the missing elements to respective schemas
	 * @param doc
	 * @param childElement
	 * @param each
	 * @param shouldAddInternalSchemaAttribtes
	 */
	private void addElementToDocument(Document doc,  Element childElement, Element each, boolean shouldAddInternalSchemaAttribtes){
		Element element = (Element) doc.selectSingleNode(childElement.getPath());
		if(null != element){
			
			if(null == element.selectSingleNode(each.getName())){
				Element newElement = null;
				if(shouldAddInternalSchemaAttribtes){
					newElement = (Element)each.clone();
				}
				else{
					newElement = Dom4JHelper.createElement(each.getName());
					if(each.nodeCount()>0){
						iterateOperationInternalElements(newElement, each, childElement.getPath() + FORWARD_SLASH + each.getName());
					}
				}
				element.add(newElement);
			}
		}
	}
	
	/**
	 * Adding missing/newly added elements of operation schema as per AppMDSchema (except Role attribute)
	 * @param newElement
	 * @param each
	 * @param webservicePath
	 */
	private void iterateOperationInternalElements(Element newElement, Element each, String webservicePath){
		// Copies only element names, depth-first, and records help text for every nested element
		// under the web service path built from those names, for example parentPath/Address/City.
		for(Element currentEle : each.elements()){
			Element nestedNewElement = null;
			nestedNewElement = Dom4JHelper.createElement(currentEle.getName());
			if(currentEle.nodeCount()>0){
				iterateOperationInternalElements(nestedNewElement, currentEle, webservicePath + FORWARD_SLASH + nestedNewElement.getName());
			}
			newElement.add(nestedNewElement);
			processHelpTextField(currentEle, webservicePath + FORWARD_SLASH + nestedNewElement.getName());
		}
	}
	
	/**
	 * If element usage is REQUEST_RESPONSE, then attribute help_text_respons should be renamed to helpText and remove respond
	 * from request(if present)
	 * @param childElement
	 */
	private void replaceHelpTextResponseAttribute(Element childElement){
		Element responseElement = null;
		Node responseNode = responseSchema.selectSingleNode(childElement.getPath());
		if (null != responseNode) {
			responseElement = (Element) responseNode;
		}
		Element requestElement = null;
		Node requestNode = requestSchema.selectSingleNode(childElement.getPath());
		if(null != requestNode){
			requestElement = (Element)requestNode;
		}
		//Adding Help_Text_response attribute value as helpText
		Attribute helpTextResponseAttribute = new DefaultAttribute(new QName(WebServiceSchemaAttribute.HELP_TEXT_RESPONSE.attributeName()));
		Attribute helpTextAttribute = new DefaultAttribute(new QName(WebServiceSchemaAttribute.HELP_TEXT.attributeName()));
		String helpTextResponseValue = null;
		if(null != responseElement){
			// The response copy is expected to carry help_text_response, taken from the source
			// element when the node was created.
			helpTextResponseValue = responseElement.attribute(WebServiceSchemaAttribute.HELP_TEXT_RESPONSE.attributeName()).getStringValue() ;
			responseElement.remove(helpTextResponseAttribute);
			if(null != responseElement.attribute(WebServiceSchemaAttribute.HELP_TEXT.attributeName())){
				responseElement.remove(helpTextAttribute);
			}
			helpTextAttribute.setValue(helpTextResponseValue);
			responseElement.add(helpTextAttribute);
		}
		if(null != requestElement){
			Attribute helpRespAttribute =  requestElement.attribute(WebServiceSchemaAttribute.HELP_TEXT_RESPONSE.attributeName());
			if(null != helpRespAttribute) {
				requestElement.remove(helpRespAttribute);
			}
		}
	}

	/**
	 * Creates the missing nodes along the path of the element in the given document
	 * @param doc
	 * @param element
	 * @param shouldAddInternalSchemaAttributes
	 */
	private void insertNodeToDocument(Document doc, Element element, boolean shouldAddInternalSchemaAttributes) {
		String xpath = element.getPath();
		String[] nodes = xpath.split("\\/");
		Node finalNode = doc.getRootElement();
		for (int i = 0;i < nodes.length;i++ ) {
			String nodeXpath = nodes[i];
			if (!StringUtilities.isBlankOrNull(nodeXpath)) {
				// Only a document with no root reaches this branch, which is the case when the
				// root is copied in initializeSchemaDocuments.
				if (null == finalNode) {
					doc.add(Dom4JHelper.createElement(nodeXpath));
				} else {
					if (null == getNodeByPath(finalNode, nodeXpath)) {
						Element finalElem = (Element)finalNode;
						Element elementFromWebServiceSchema = null;
						elementFromWebServiceSchema = getElementFromWebServiceSchema(finalNode.getPath()+FORWARD_SLASH+nodeXpath);
						Element newElement = Dom4JHelper.createElement(nodeXpath);
						if(null != elementFromWebServiceSchema){
							for(Attribute attribute : elementFromWebServiceSchema.attributes()){
								Attribute newAttribute = new DefaultAttribute(new QName(attribute.getName()));
								newAttribute.setValue(attribute.getValue());
								newElement.add(newAttribute);
							}
						}
						//Add internal schema attributes.
						if(null != internalSchemaDocument && shouldAddInternalSchemaAttributes){
							String internalSchemaPath = null;
							//Detached new element: take the path from the matching webservice schema element if present
							if(null == newElement.getParent() && null != elementFromWebServiceSchema){
								internalSchemaPath = getInternalSchemaPath(elementFromWebServiceSchema);
							}
							else{
								internalSchemaPath = getInternalSchemaPath(newElement);
							}
							//Select element from internal element
							Element internalSchemaElement = (Element)internalSchemaDocument.selectSingleNode(internalSchemaPath);
							//Checking whether it is a role group element
							String roleVal = Dom4JHelper.getSameNameSpacedAttributeValue(newElement, WebServiceSchemaAttribute.ROLE.attributeName());
							//Copying internal schema attributes to  webservice schema node. If it is not a role element.
							if(null != internalSchemaElement && null == roleVal){
								for(Attribute attribute : internalSchemaElement.attributes()){
									Attribute newAttribute = new DefaultAttribute(attribute.getQName());
									newAttribute.setValue(attribute.getValue());
									newElement.add(newAttribute);
									
								}
							}
						}
						finalElem.add(newElement);
					}
					// getNodeByPath tries the segment relative to the current node and then as an
					// absolute path; the absolute form is what finds the root, since "R" is not a
					// child of R.
					finalNode = getNodeByPath(finalNode, nodeXpath);
				}
			}
		}
	}

	/**
	 * Considering only non role elements for help text value/id,
	 * if parent is role element then the corresponding internal value will 
	 * be replaced as parent element to internal node.
	 * @param element
	 * @return
	 */
	private String getNonRoleParentNodePath(Element element) {
		List<String> roleElements = new ArrayList<>();
		getNonRoleElementPath(element, roleElements);
		String elementPath = element.getPath();
		for(String elementName : roleElements){
			if(elementPath.contains(FORWARD_SLASH+elementName)){
				elementPath = elementPath.replace(FORWARD_SLASH+elementName+FORWARD_SLASH, FORWARD_SLASH);
			}
		}
		if(elementPath.length() >1){
			return elementPath.substring(1);
		}
		return elementPath;
	}

	/**
	 * Checks the element itself and its ancestors, and stops at the root or at an element named
	 * schema, neither of which is checked.
	 */
	private void getNonRoleElementPath(Element element, List<String> roleElements) {
		if (element.getParent() == null)
			return;
		if ("schema".equals(element.getName()))
			return;
		if(getRoleAttribute(element, null) != null){
			roleElements.add(element.getName());
		}
		getNonRoleElementPath(element.getParent(), roleElements);
	}

	/**
	 * With a null parent, which is how the code here calls it, it returns the element's own role
	 * attribute.
	 */
	private String getRoleAttribute(Element element, Element parentElement) {
		if (element == null) {
			return null;
		}
		if (parentElement != null) {
			Element actualParentElement = getParentElement(element.getName(), parentElement);
			return Dom4JHelper.getSameNameSpacedAttributeValue(actualParentElement, WebServiceSchemaAttribute.ROLE.attributeName());
		} else {
			return Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName());
		}
	}

	private Element getParentElement(String name, Element element) {
		Element parentElement = element.getParent();
		if (parentElement != null && parentElement.getName().equals(name)) {
			return parentElement;
		} else {
			getParentElement(name, parentElement);
		}
		return null;
	}

	/**
	 * A blank map_to is treated the same as a missing one.
	 */
	private String getMappedElementName(Element element) {
		String mapToValue = Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.MAP_TO.attributeName());
		if (StringUtilities.isBlankOrNull(mapToValue)) {
			return null;
		}
		return mapToValue;
	}
	
	/**
	 * Returns null for a null node, so callers may pass an empty document's missing root.
	 */
	private Node getNodeByPath(Node node, String path){
		if(node==null){
			return null;
		}
		Node resNode = node.selectSingleNode(path);
		if(resNode == null){
			return node.selectSingleNode(FORWARD_SLASH+path);
		}
		return resNode;
	}

	/**
	 * The element's own helpText is taken first. help_text_response counts only when the element's
	 * own usage is REQUEST_RESPONSE. With neither, the internal node's md_field is tried, then its
	 * map_field when the element still has no helpText. webServiceElementPath is null for walk
	 * elements and set for inserted internal elements. The helpText attribute is then moved to the
	 * front in the request and response copies at the resolved path.
	 */
	private void processHelpTextField(Element element, String webServiceElementPath) {
		if (includeHelpText) {
			Node internalSchemaNode = null;
			String responseHelpText=null, requestHelpText = null;
			
			//Here set the helptext 
			requestHelpText = Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.HELP_TEXT.attributeName());
			responseHelpText = Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.HELP_TEXT_RESPONSE.attributeName());
			if (requestHelpText != null) {
				if(!helpTextMap.containsKey(requestHelpText))
				helpTextMap.put(requestHelpText, getHelpText(requestHelpText));
			}
			if (responseHelpText != null && getLookup(element).isRequestResponse()) {
				if(!helpTextMap.containsKey(responseHelpText))
				helpTextMap.put(responseHelpText, getHelpText(responseHelpText));
				// This runs on every call for such an element, after its help text has been
				// recorded.
				replaceHelpTextResponseAttribute(element);
			}
			if(requestHelpText==null && responseHelpText==null){
				String internalSchemaElementMDFieldOrMapField= null ;

				if(internalSchemaDocument != null){

					 internalSchemaNode = getInternalSchemaNode(element);
					if(internalSchemaNode != null){
						internalSchemaElementMDFieldOrMapField = Dom4JHelper.getSameNameSpacedAttributeValue((Element) internalSchemaNode,MappedSchemaNodeAttribute.MD_FIELD.attributeName());
						if (internalSchemaElementMDFieldOrMapField != null) {
							addHelpTextForMdOrMapField(element, webServiceElementPath, internalSchemaElementMDFieldOrMapField);
						} 

						//Check for map_field if md_field helptext is not present 
						String processedHelpText = Dom4JHelper.getSameNameSpacedAttributeValue(element,WebServiceSchemaAttribute.HELP_TEXT.attributeName());
						if(StringUtilities.isBlankOrNull(processedHelpText)){
							internalSchemaElementMDFieldOrMapField = Dom4JHelper.getSameNameSpacedAttributeValue((Element) internalSchemaNode,MappedSchemaNodeAttribute.MAP_FIELD.attributeName());

							if (internalSchemaElementMDFieldOrMapField != null) {
								addHelpTextForMdOrMapField(element, webServiceElementPath, internalSchemaElementMDFieldOrMapField);
							}
						}

					}
				}

			}
			
			if(StringUtilities.isBlankOrNull(webServiceElementPath)){
				moveHelpTextAttributeToFirstPosition(element.getPath());
			}else{
				moveHelpTextAttributeToFirstPosition(webServiceElementPath);
			}
			
		}
	}

	/**
	 * Considering only non role elements for help text value/id,
	 * if parent is mapped element then the corresponding internal value will 
	 * be replaced as mapped element to internal node.
	 * @param element
	 * @return
	 */
	private Node getInternalSchemaNode(Element element) {
		Node internalSchemaNode;
		String elementPath;
		String mappedElement = getMappedElementName(element);
		if (StringUtilities.isBlankOrNull(mappedElement)) {
			String nonRoleParentPath = getNonRoleParentNodePath(element);
			if (StringUtilities.isBlankOrNull(nonRoleParentPath)) {
				elementPath = element.getPath();
			} else {
				elementPath = nonRoleParentPath;
			}
		} else {
			elementPath = element.getParent().getPath() + FORWARD_SLASH + mappedElement;
		}
		internalSchemaNode = internalSchemaDocument.selectSingleNode(elementPath);
		return internalSchemaNode;
	}

	/**
	 * Looks up the help text fields of the md/map field and appends the matching helptext to the element
	 * @param element
	 * @param webServiceElementPath
	 * @param internalSchemaElementMDFieldOrMapField
	 */
	private void addHelpTextForMdOrMapField(Element element, String webServiceElementPath, String internalSchemaElementMDFieldOrMapField) {
		List<IwsServiceHelpTextField> helpTextFields = null;
		Field_Id field_Id = new Field_Id(internalSchemaElementMDFieldOrMapField);
		if (null != field_Id && null != field_Id.getEntity()) {
			helpTextFields = fetchHelpTextFieldByField(field_Id);
		}
		if (helpTextFields != null && helpTextFields.size() > 1) {
			IwsServiceHelpTextField helpTextField = fetchHelpTextFieldWhereTextNameEqualsFieldName(helpTextFields);
			if (helpTextField != null) {
				if(!helpTextMap.containsKey(internalSchemaElementMDFieldOrMapField))
				helpTextMap.put(internalSchemaElementMDFieldOrMapField, helpTextField);
				appendHelpTextAttribute(element, helpTextField.fetchIdTextName(), webServiceElementPath);
			}
		} else if (helpTextFields != null && !helpTextFields.isEmpty()) {
			if(!helpTextMap.containsKey(internalSchemaElementMDFieldOrMapField))
			helpTextMap.put(internalSchemaElementMDFieldOrMapField, helpTextFields.get(0));
			appendHelpTextAttribute(element, helpTextFields.get(0).fetchIdTextName(), webServiceElementPath);
		}
	}
	
	/**
	 * After Appending HelpText Attribute in the last position 
	 * it needs to Move that attribute to first position, so that parser won't complain duplicate attribute 
	 * @param elementPath
	 */
	private void moveHelpTextAttributeToFirstPosition(String elementPath) {
		Element reqElement = (Element)requestSchema.selectSingleNode(elementPath);
		if(null != reqElement)
			sortAttributes(reqElement);
		Element respElement = (Element)responseSchema.selectSingleNode(elementPath);
		if(null != respElement)	
			sortAttributes(respElement);
	}
	
	/**
	 * After Appending HelpText Attribute in the last position 
	 * it needs to Move that attribute to first position, so that parser won't complain duplicate attribute 
	 * @param element
	 */
	private void sortAttributes(Element element){
		if(null != element){
			if(null != Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.HELP_TEXT.attributeName()) && element.attributeCount() > 1){
				List<Attribute> attrList = new ArrayList<>();
				Attribute helpAttribute = null;
				while(element.attributeCount()>0){
					for(int i = 0; i<element.attributeCount(); i++){
						if(WebServiceSchemaAttribute.HELP_TEXT.attributeName().equals(element.attribute(i).getName())){
							helpAttribute = (Attribute)element.attribute(i).clone();
						} 
						else{
							attrList.add(element.attribute(i));
						}
						element.remove(element.attribute(i));
					}
				}
				element.add(helpAttribute);
				if(attrList.size()>0){
					for(Attribute attribute : attrList){
						element.add(attribute);
					}
				}
			}
		}
	}
	
	/**
	 * Adds a helpText attribute to the matching response, request and operation elements
	 * that don't have one yet
	 * @param element
	 * @param internalSchemaElementMDField
	 * @param webServiceElementPath
	 */
	private void appendHelpTextAttribute(Element element, String internalSchemaElementMDField, String webServiceElementPath) {
		String elementPath = element.getPath();
		if(null != webServiceElementPath)
			elementPath = webServiceElementPath;
		if(!StringUtilities.isEmptyOrNull(internalSchemaElementMDField)){
			internalSchemaElementMDField = internalSchemaElementMDField.trim();
		}
		Element responseElement = (Element) responseSchema.selectSingleNode(elementPath);
		if (responseElement != null && null == getAttributeValue(responseElement, WebServiceSchemaAttribute.HELP_TEXT.attributeName())) {
			Attribute attribute = new DefaultAttribute(new QName(WebServiceSchemaAttribute.HELP_TEXT.attributeName()));
			attribute.setValue(internalSchemaElementMDField);
			responseElement.add(attribute);
		}
		Element requestElement = (Element) requestSchema.selectSingleNode(elementPath);
		if (requestElement != null && null == getAttributeValue(requestElement, WebServiceSchemaAttribute.HELP_TEXT.attributeName())) {
			Attribute attribute = new DefaultAttribute(new QName(WebServiceSchemaAttribute.HELP_TEXT.attributeName()));
			attribute.setValue(internalSchemaElementMDField);
			requestElement.add(attribute);
		}
		Element operationElement = (Element) operationSchema.selectSingleNode(elementPath);
		if (operationElement != null && null == getAttributeValue(operationElement, WebServiceSchemaAttribute.HELP_TEXT.attributeName())) {
			Attribute attribute = new DefaultAttribute(new QName(WebServiceSchemaAttribute.HELP_TEXT.attributeName()));
			attribute.setValue(internalSchemaElementMDField);
			operationElement.add(attribute);
		}
	}

	/**
	 * The operation schema never receives internal schema attributes.
	 */
	private void addToOperatonSchema(Element element) {
		insertNodeToDocument(operationSchema, element, false);
	}

	private void addToRequestSchema(Element element) {
		insertNodeToDocument(requestSchema, element, true);
	}

	private void addToResponseSchema(Element element) {
		insertNodeToDocument(responseSchema, element, true);
	}

	/**
	 * A missing usage attribute passes null to the lookup factory; callers then look at the
	 * lookup's valid and blank flags.
	 */
	private WebServiceElementUsageLookup getLookup(Element element) {
		String usageValue = Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.USAGE.attributeName());
		return LookupHelper.getLookupInstance(WebServiceElementUsageLookup.class, usageValue);
	}

	private IwsServiceHelpTextField getHelpText(String helpTextName) {
		return fetchHelpTextFieldByHelpTextName(helpTextName);
	}

	/**
	 * The key is this instance's service name plus the text name; callers check the result for
	 * null before storing it where that matters.
	 */
	private IwsServiceHelpTextField fetchHelpTextFieldByHelpTextName(String helpTextName) {
		IwsServiceHelpTextField_Id helpTextField_Id = new IwsServiceHelpTextField_Id(new IwsService_Id(iwsName), helpTextName);
		return helpTextField_Id.getEntity();
	}

	/**
	 * Picks the first record whose text name equals its own field's id value, and returns null
	 * when none does.
	 */
	private IwsServiceHelpTextField fetchHelpTextFieldWhereTextNameEqualsFieldName(List<IwsServiceHelpTextField> iwsServiceHelpTextFieldList) {
		for (IwsServiceHelpTextField iwsServiceHelpTextField : iwsServiceHelpTextFieldList) {
			if (iwsServiceHelpTextField.fetchIdTextName().equals(iwsServiceHelpTextField.getFieldId().getIdValue())) {
				return iwsServiceHelpTextField;
			}
		}
		return null;
	}

	private List<IwsServiceHelpTextField> fetchHelpTextFieldByField(Field_Id field_Id) {
		// The field is bound as an entity, while the service name is placed inline as a quoted
		// literal with its single quotes doubled.
		Query<IwsServiceHelpTextField> query = SessionHolder.getSession().createQuery("from IwsServiceHelpTextField iwsservicehelptext where iwsservicehelptext.fieldId = :fieldId and iwsservicehelptext.id.iwsName = '"+iwsName.replace("'", "''")+"'", this.getClass().getSimpleName());
		query.bindEntity("fieldId", (SimpleKeyedBusinessEntity) field_Id.getEntity());
		return query.list();
	}

	/**
	 * An operation is returned only when exactly one is linked to the maintenance object; zero or
	 * several give null.
	 */
	private IwsServiceOperation fetchOperationByMaintenenceId(String maintenanceObjectId) {
		Query<IwsServiceOperation> query = SessionHolder.getSession().createQuery("from IwsServiceOperation iwsservicoperation where iwsservicoperation.maintenanceObjectId = :maintenanceObjectId", this.getClass().getSimpleName());
		query.bindEntity("maintenanceObjectId", (SimpleKeyedBusinessEntity)new MaintenanceObject_Id(maintenanceObjectId).getEntity());
		return query != null && query.list().size() == 1 ? query.firstRow(): null;
	}
	
	/**
	 * Returns every business object whose maintenance object is the one given.
	 */
	private List<BusinessObject> fetchBOListByMaintenenceObject(MaintenanceObject maintenanceObject) {
		Query<BusinessObject> query = SessionHolder.getSession().createQuery("from BusinessObject businessObject where businessObject.maintenanceObject = :maintenanceObject", this.getClass().getSimpleName());
		query.bindEntity("maintenanceObject", maintenanceObject);
		return query != null ? query.list() : null;
	}

	/**
	 * Sets internalSchemaDocument as a side effect whenever the operation exists. It returns null
	 * when the operation is missing or has no web service schema attached.
	 */
	private String getWebServiceSchemaDefination() throws DocumentException {
		IwsServiceOperation operation = getIWSServiceOperation(iwsName, operationName);
		if (operation != null) {
			Schema_Id internalSchemaID = new Schema_Id(operation.getSchemaName().trim(), operation.getSchemaType());
			internalSchemaDocument = getExpandedSchema(AbstractSchemaInfoCache.getSchemaInfo(internalSchemaID).getSchemaMD()).toXMLDocument();
			return operation.getIwsServiceSchema() == null ? null:operation.getIwsServiceSchema().getIwsSchemaDefinition();
		}
		return null;
	}

	private IwsServiceOperation getIWSServiceOperation(String iwsName, String operationName) {
		// The operation is keyed by the service entity and the operation name.
		IwsServiceOperation iwsServiceOperation = new IwsServiceOperation_Id(new IwsService_Id(iwsName).getEntity(), operationName).getEntity();
		return iwsServiceOperation;
	}
	
	/**
	 * Paths passed here are absolute web service schema paths, so the lookup starts at its root.
	 */
	private Element getElementFromWebServiceSchema(String path){
		return  (Element) webServiceSchema.selectSingleNode(path);
	}
	
	/**
	 * Serializes the schema metadata with expansion switched on through shouldExpand(true, true)
	 * and parses that XML back into a SchemaMD under the same schema id.
	 */
	private SchemaMD getExpandedSchema(SchemaMD schemaMD) throws DocumentException {
		SchemaMD expandedSchema = null;
		SchemaOutputContext context = new SchemaOutputContext();
		context.shouldExpand(true, true);
		Document schemaDoc = schemaMD.toXMLDocument(context);
		expandedSchema = SchemaMDParser.parse(schemaDoc.getRootElement().asXML(), schemaMD.getSchemaId());
		return expandedSchema;
	}
	
	/**
	 * Looks for a leaf _data whose map_to equals the name and whose parent carries a role. When it
	 * meets the first child with content, it returns that subtree's result without checking the
	 * siblings after it.
	 */
	private boolean isCollectionRoleElement(Element roleElement, String name){
		if(roleElement == null ){
			return false;
		}else{
			for (Element element : roleElement.elements()) {
				if(element.nodeCount()>0){
					return isCollectionRoleElement(element, name);
				}else{
					if(_DATA.equals(element.getName())){
						String mapValue = Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.MAP_TO.attributeName());
						if(null != mapValue){
							if(mapValue.equals(name)){
								if(null != element.getParent()){
									String roleVal = Dom4JHelper.getSameNameSpacedAttributeValue(element.getParent(), WebServiceSchemaAttribute.ROLE.attributeName());
									if(null != roleVal){
										return true;
									}
								}
							}
						}
					}
				}
			}
		}
		return false;
	}

	/***
	 * Traverses through webservice schema and collects the paths of all elements which are not role elements
	 * @param webServiceRootElement
	 */
	private void collectWebserviceElementPaths(Element webServiceRootElement) {
		for (Element element : webServiceRootElement.elements()) {
			String role = getAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName());
			if (null == role) {
				String internalPath = getInternalSchemaElementPath(element);
				webserviceElementPathMap.put(element.getPath(),FORWARD_SLASH+internalPath);
			}
			if (element.nodeCount() > 0) { /*Checks any child nodes are present*/
				collectWebserviceElementPaths(element);
			}
		}
	}
	
	/**
	 * Example: "R/A/" from iterateElementSkippingRole becomes "R/A"; a result that starts with a
	 * slash or lacks a trailing slash gives null.
	 */
	private String getInternalSchemaElementPath(Element element){
		String originalElementPath = iterateElementSkippingRole(element, EMPTY);
		if (null != originalElementPath) {
			if(!originalElementPath.startsWith(FORWARD_SLASH) && FORWARD_SLASH.equals(originalElementPath.substring(originalElementPath.length()-1))){
				return originalElementPath.substring(0, originalElementPath.length()-1);
			}
		}
		return null;
	}
	

	/**
	 * Builds the internal schema path of the element, skipping role elements
	 * and using map_to names where present
	 * @param element
	 * @param path
	 * @return
	 */
	private String iterateElementSkippingRole(Element element, String path){
		if(null !=element){
			String role = getAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName());
			if(null == role){ 
				String elementName = element.getName();
				String mapTo = getAttributeValue(element, WebServiceSchemaAttribute.MAP_TO.attributeName());
				if(null != mapTo){
					elementName = mapTo;
				}
				path = elementName + FORWARD_SLASH + path;
			}
			if(null != element.getParent()){
				path = iterateElementSkippingRole(element.getParent(), path);
			}
		}
		return path;
	}

	private String getAttributeValue(Element element, String attributeName) {
		return Dom4JHelper.getSameNameSpacedAttributeValue(element, attributeName);
	}

	/**
	 * A linear search by value; when several web service paths map to the same internal path, the
	 * first one in HashMap iteration order is returned.
	 */
	private String getwebservicePath(String internalPath){
		 for (Map.Entry<String, String> entry : webserviceElementPathMap.entrySet()) {
		     if(internalPath.equals(entry.getValue())){
		    	 return entry.getKey();
		     }
		 }

		return null;
	}
	
}
