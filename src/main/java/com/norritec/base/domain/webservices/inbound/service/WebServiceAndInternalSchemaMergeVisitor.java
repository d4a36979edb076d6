package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.WebServiceElementUsageLookup;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.constants.MappedSchemaNodeAttribute;
import com.norritec.base.support.webService.schema.constants.WebServiceSchemaAttribute;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.WebServiceSchemaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.QName;
import org.dom4j.tree.DefaultAttribute;

public class WebServiceAndInternalSchemaMergeVisitor extends SchemaVisitor {

    private final static String FORWARD_SLASH = "/";
    private final static String EMPTY = "";
    private Map<String, String> webserviceSchemaPathMap = new HashMap<String, String>();
    private Document requestSchema;
    private Document responseSchema;
    private Document operationSchema;
    private List<IwsServiceHelpTextField> helpTextList;
    private String iwsName;

    public WebServiceAndInternalSchemaMergeVisitor(Map<WebServiceSchemaType, Object> webserviceSchemaMap, SchemaNodeMD schemaNodeMD, String iwsName) {

        this.requestSchema = (Document) webserviceSchemaMap.get(WebServiceSchemaType.REQUEST_SCHEMA);
        this.responseSchema = (Document) webserviceSchemaMap.get(WebServiceSchemaType.RESPONSE_SCHEMA);
        this.operationSchema = (Document) webserviceSchemaMap.get(WebServiceSchemaType.OPERATION_SCHEMA);
        this.helpTextList = (List<IwsServiceHelpTextField>) webserviceSchemaMap.get(WebServiceSchemaType.HELP_TEXT);
        this.iwsName = iwsName;
        // get the paths of elements available in webservice schema.
        this.collectWebServicePaths(requestSchema, responseSchema);
        schemaNodeMD.accept(this);
    }

    public WebServiceAndInternalSchemaMergeVisitor(Document requestSchema, Document responseSchema, Document operationSchema, List<IwsServiceHelpTextField> helpTextList, SchemaNodeMD schemaNodeMD, String iwsName) {
        this.requestSchema = requestSchema;
        this.responseSchema = responseSchema;
        this.operationSchema = operationSchema;
        this.helpTextList = helpTextList;
        this.iwsName = iwsName;
        // get the paths of elements available in webservice schema.
        this.collectWebServicePaths(requestSchema, responseSchema);
        schemaNodeMD.accept(this);
    }

    /**
     * @return a map of webservice request, response, operation schema documents and list of help text entity.
     */
    public HashMap<WebServiceSchemaType, Object> getMergedRequesResponseSchemas() {
        HashMap<WebServiceSchemaType, Object> documentsMap = new HashMap<WebServiceSchemaType, Object>();
        documentsMap.put(WebServiceSchemaType.REQUEST_SCHEMA, requestSchema);
        documentsMap.put(WebServiceSchemaType.RESPONSE_SCHEMA, responseSchema);
        documentsMap.put(WebServiceSchemaType.OPERATION_SCHEMA, operationSchema);
        documentsMap.put(WebServiceSchemaType.HELP_TEXT, helpTextList);

        return documentsMap;
    }

    @Override
    public void visitField(SchemaFieldMD field) {
        if (field.isPrivate()) {
            return;
        }

        if (removeExcludedElement(field)) {
            return;
        }
        addField(field);
        removeUsageAttributeForRequestAndResponse(field);
    }

    /**
     * Add the node into the Webservice request and response schema document.
     * 
     * @param field
     *            the field to be added
     */
    private void addField(SchemaFieldMD field) {

        String currentFielpath = field.getPath();
        String parentFieldPath = field.getParent().getPath();

        if ((requestSchema.selectSingleNode(currentFielpath) == null) && (responseSchema.selectSingleNode(currentFielpath) == null)) {

            if (!field.getParent().isGroup() && !field.getParent().isList()) {
                insertElement(requestSchema, field);
                insertElement(responseSchema, field);
            }
            else {
                if (requestSchema.selectSingleNode(parentFieldPath) != null) {
                    insertElement(requestSchema, field);
                }

                if (responseSchema.selectSingleNode(parentFieldPath) != null) {
                    insertElement(responseSchema, field);
                }
            }
        }

        if (operationSchema.selectSingleNode(currentFielpath) == null) {
            insertNodeToOperationDocument(operationSchema, field);
        }
    }

    private boolean isParentNotExist(SchemaMDContainer field) {

        // if the current element is already present in request or response nothing to do.
        if ((requestSchema.selectSingleNode(field.getPath()) != null) || (responseSchema.selectSingleNode(field.getPath()) != null)) {
            return false;
        }

        String[] fullPath = field.getPath().split(FORWARD_SLASH);
        String currentPath = "";
        for (String path : fullPath) {
            currentPath = currentPath + FORWARD_SLASH + path;
            if ("/schema".equals(currentPath)) {
                continue;
            }

            // if any parent exist then we don't need to add the current element.
            if ((requestSchema.selectSingleNode(currentPath) != null) || (responseSchema.selectSingleNode(currentPath) != null)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void visitGroup(SchemaGroupMD group) {

        if (removeExcludedElement(group)) {
            return;
        }

        if (isParentNotExist(group)) {
            insertElement(requestSchema, group);
            insertElement(responseSchema, group);
        }

        insertNodeToDocument(group);
    }

    @Override
    public void visitList(SchemaListMD list) {
        if (removeExcludedElement(list)) {
            return;
        }

        if (isParentNotExist(list)) {
            insertElement(requestSchema, list);
            insertElement(responseSchema, list);
        }
        insertNodeToDocument(list);
    }

    private void insertNodeToDocument(SchemaMDContainer containerMD) {
        for (SchemaNodeMD schemaNodeMD : containerMD.getChildren()) {
            if (schemaNodeMD.isGroup() || schemaNodeMD.isList()) {
                insertElement(requestSchema, schemaNodeMD);
                insertElement(responseSchema, schemaNodeMD);
            }
            visit(schemaNodeMD);
        }
    }

    /**
     * Insert an element into the document, before inserting the element here we ensure whether the element was available in webservice schema or not. If the element available in webservice schema, we don't allow the element into the webservice schema.
     * 
     * @param document
     *            corresponding request or response document
     * @param schemaNodeMD
     *            schema node to be inserted into the document
     */
    private void insertElement(Document document, SchemaNodeMD schemaNodeMD) {

        if ((document.selectSingleNode(schemaNodeMD.getPath()) == null) && (null == webserviceSchemaPathMap.get("/" + schemaNodeMD.getPath()))) {

            // If map to attribute was there in web service document then internal schema element was added to a different path.
            // so we are skipping to insert the current path.
            if (isMapToElement(document, schemaNodeMD)) {
                return;
            }

            if (isRoleElement(document, schemaNodeMD)) {
                return;
            }

            Node finalDoc = document.selectSingleNode(schemaNodeMD.getParent().getPath());
            if (finalDoc == null) {
                return;
            }
            Element finalElem = (Element) finalDoc;
            Element currentSchemaNodeElement = Dom4JHelper.createElement(schemaNodeMD.getNodeName());
            // copy the attibutes in to the element
            for (Attribute attribute : schemaNodeMD.getAttributes()) {
                Attribute newAttribute = new DefaultAttribute(attribute.getQName());
                newAttribute.setValue(attribute.getValue());
                currentSchemaNodeElement.add(newAttribute);
            }

            finalElem.add(currentSchemaNodeElement);
            processHelpText(document, schemaNodeMD.getPath());
        }

    }

    /**
     * This method checks if the element is involved in map to operation, i.e. a sibling element in the document maps to its name.
     * 
     * @param document
     *            corresponding request or response document
     * @param schemaNodeMD
     *            the schema node to check
     * @return true if a sibling element maps to the node's name
     */
    private boolean isMapToElement(Document document, SchemaNodeMD schemaNodeMD) {

        if (schemaNodeMD.getParent() == null) {
            return false;
        }

        String parentPath = schemaNodeMD.getParent().getPath();
        Element parentElement = (Element) document.selectSingleNode(parentPath);
        if (parentElement == null) {
            return false;
        }

        for (Element element : parentElement.elements()) {
            String mapValue = Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.MAP_TO.attributeName());
            if ((mapValue != null) && (schemaNodeMD.getNodeName().equals(mapValue))) {
                return true;
            }

        }

        return false;

    }

    /**
     * This method responsible for avoiding to copy the internal elements with role attribute.
     * 
     * @param document
     *            corresponding request or response document
     * @param schemaNodeMD
     *            the internal schema node
     * @return returns {@code boolean} true or false
     */
    private boolean isRoleElement(Document document, SchemaNodeMD schemaNodeMD) {
        Element parentElement = getParent(document, schemaNodeMD);
        if (null == parentElement) {
            return false;
        }
        if (null != Dom4JHelper.getSameNameSpacedAttributeValue(parentElement, WebServiceSchemaAttribute.ROLE.attributeName())) {
            return true;
        }
        else if (parentElement.getName().equals("_data") && null != Dom4JHelper.getSameNameSpacedAttributeValue(parentElement.getParent(), WebServiceSchemaAttribute.ROLE.attributeName())) {
            return true;
        }

        if (isCollectionRoleElement(parentElement, schemaNodeMD.getNodeName())) {
            return true;
        }

        return false;
    }

    private Element getParent(Document document, SchemaNodeMD schemaNodeMD) {
        Element currenttElement = null;
        if ((null != schemaNodeMD) && (null != schemaNodeMD.getParent())) {
            SchemaNodeMD parentNode = schemaNodeMD.getParent();
            String parentPath = parentNode.getPath();
            currenttElement = (Element) document.selectSingleNode(parentPath);
            if (currenttElement == null) {
                return getParent(document, parentNode);
            }
        }

        return currenttElement;
    }

    /**
     * Checks whether the named internal element is wrapped by an element with role attribute.
     * 
     * @param roleElement
     *            the element to search in
     * @param name
     *            the internal element name
     * @return true if a role-wrapped data element maps to the name
     */
    private boolean isCollectionRoleElement(Element roleElement, String name) {
        if (roleElement == null) {
            return false;
        }

        for (Element element : roleElement.elements()) {
            if ("_data".equals(element.getName())) {
                String mapValue = Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.MAP_TO.attributeName());
                if ((null != mapValue) && (mapValue.equals(name)) && (null != element.getParent())) {
                    String roleVal = Dom4JHelper.getSameNameSpacedAttributeValue(element.getParent(), WebServiceSchemaAttribute.ROLE.attributeName());
                    if (null != roleVal) {
                        return true;
                    }
                }
            }
            if ((element.nodeCount() > 0) && isCollectionRoleElement(element, name)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Insert the node and its missing ancestors into the operation document, unless the node is mapped or wrapped by a role in the webservice schema.
     * 
     * @param doc
     *            the operation document
     * @param schemaNode
     *            schema node to be inserted into the document
     */
    private void insertNodeToOperationDocument(Document doc, SchemaNodeMD schemaNode) {

        if (isMapToElement(requestSchema, schemaNode) || isMapToElement(responseSchema, schemaNode)) {
            return;
        }

        if (isRoleElement(requestSchema, schemaNode.getParent()) || isRoleElement(responseSchema, schemaNode.getParent())) {
            return;
        }

        if (null != webserviceSchemaPathMap.get("/" + schemaNode.getPath())) {
            return;
        }

        String xpath = schemaNode.getPath();
        String nodes[] = xpath.split("\\/");
        Node finalNode = doc.getRootElement();
        for (int i = 0; i < nodes.length; i++) {
            String nodeXpath = nodes[i];
            if (StringUtilities.isBlankOrNull(nodeXpath)) {
                continue;
            }

            if (getNodeByPath(finalNode, nodeXpath) == null) {

                Element finalElem = (Element) finalNode;
                Element newElement = Dom4JHelper.createElement(nodeXpath);
                finalElem.add(newElement);

            }
            finalNode = getNodeByPath(finalNode, nodeXpath);
        }

        Element currentElement = (Element) doc.selectSingleNode(schemaNode.getPath());
        List<Attribute> attributeList = schemaNode.getAttributes();
        for (Attribute attribute : attributeList) {
            if (!attribute.getName().equals(MappedSchemaNodeAttribute.MD_FIELD.attributeName())) {
                continue;
            }
            Attribute helpTextAttribute = getHelpTextAttributeForMdField(attribute.getValue());
            if (null != helpTextAttribute) {
                currentElement.add(helpTextAttribute);
                break;
            }
        }
    }

    private Node getNodeByPath(Node node, String path) {
        if (node == null) {
            return null;
        }
        Node resNode = node.selectSingleNode(path);
        if (resNode == null) {
            return node.selectSingleNode(FORWARD_SLASH + path);
        }
        else {
            return resNode;
        }
    }

    /**
     * Removes the excluded elements from request and response schema document.
     * 
     * @param schemaNodeMD
     *            the schema node whose element is checked
     * @return true if an element was removed
     */
    private boolean removeExcludedElement(SchemaNodeMD schemaNodeMD) {

        boolean removed = false;
        String path = webserviceSchemaPathMap.get("/" + schemaNodeMD.getPath());
        if (StringUtilities.isBlankOrNull(path)) {
            path = schemaNodeMD.getPath();
        }

        Node requestExcludedNode = requestSchema.selectSingleNode(path);
        Node responseExcludedNode = responseSchema.selectSingleNode(path);

        if ((requestExcludedNode != null) && getLookup((Element) requestExcludedNode).isExcluded()) {
            requestExcludedNode.detach();
            removed = true;
        }

        if ((responseExcludedNode != null) && getLookup((Element) responseExcludedNode).isExcluded()) {
            responseExcludedNode.detach();
            removed = true;
        }
        return removed;

    }

    /**
     * Removes the usage attribute from the node's element in request and response schema document.
     * 
     * @param schemaNodeMD
     *            the schema node whose element is processed
     */
    private void removeUsageAttributeForRequestAndResponse(SchemaNodeMD schemaNodeMD) {

        String requestUsageAttribute = null;
        String responseUsageAttribute = null;

        String path = webserviceSchemaPathMap.get("/" + schemaNodeMD.getPath());
        if (StringUtilities.isBlankOrNull(path)) {
            path = schemaNodeMD.getPath();
        }

        Element requestElement = (Element) requestSchema.selectSingleNode(path);
        Element responseElement = (Element) responseSchema.selectSingleNode(path);

        if (requestElement != null) {
            requestUsageAttribute = Dom4JHelper.getSameNameSpacedAttributeValue(requestElement, WebServiceSchemaAttribute.USAGE.attributeName());
        }
        if (responseElement != null) {
            responseUsageAttribute = Dom4JHelper.getSameNameSpacedAttributeValue(responseElement, WebServiceSchemaAttribute.USAGE.attributeName());
        }
        if (!StringUtilities.isBlankOrNull(requestUsageAttribute)) {
            Attribute attribute = new DefaultAttribute(new QName(WebServiceSchemaAttribute.USAGE.attributeName()));
            requestElement.remove(attribute);
        }
        if (!StringUtilities.isBlankOrNull(responseUsageAttribute)) {
            Attribute attribute = new DefaultAttribute(new QName(WebServiceSchemaAttribute.USAGE.attributeName()));
            responseElement.remove(attribute);
        }
    }

    private WebServiceElementUsageLookup getLookup(Element element) {
        String usageValue = Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.USAGE.attributeName());
        return LookupHelper.getLookupInstance(WebServiceElementUsageLookup.class, usageValue);
    }

    private List<IwsServiceHelpTextField> fetchHelpTextFieldByField(Field_Id fieldId) {
        Query<IwsServiceHelpTextField> query = SessionHolder.getSession().createQuery("from IwsServiceHelpTextField iwsservicehelptext where iwsservicehelptext.fieldId = :fieldId and iwsservicehelptext.id.iwsName = '" + this.iwsName.replace("'", "''") + "'", getClass().getSimpleName());
        query.bindEntity("fieldId", (SimpleKeyedBusinessEntity) fieldId.getEntity());
        return query.list();
    }

    private IwsServiceHelpTextField fetchHelpTextFieldWhereTextNameEqualsFieldName(List<IwsServiceHelpTextField> iwsServiceHelpTextFieldList) {
        for (IwsServiceHelpTextField iwsServiceHelpTextField : iwsServiceHelpTextFieldList) {
            if (iwsServiceHelpTextField.fetchIdTextName().equals(iwsServiceHelpTextField.getFieldId().getIdValue())) {
                return iwsServiceHelpTextField;
            }
        }
        return null;
    }

    /**
     * Process HelpText attribute of the specifired element from the service schema.
     * 
     * @param document
     *            The service schema
     * @param path
     *            The path of the element
     */
    private void processHelpText(Document document, String path) {
        if (null != document && !StringUtilities.isBlankOrNull(path)) {
            validateAndAddHelpTextAttribute(document, path);
        }
    }

    /**
     * Validates and Add helptext attribute to the specified element from the input schema.
     * 
     * @param schema
     *            The input schema
     * @param path
     *            The path of the element
     */
    private void validateAndAddHelpTextAttribute(Document schema, String path) {
        Element element = null;
        Node node = schema.selectSingleNode(path);
        if (null != node) {

            element = (Element) node;

            if (null != element && null == Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.HELP_TEXT.attributeName())) {
                // if element is field element from business object
                // then copy the helptext.
                addHelpText(element);
            }
        }
    }

    /**
     * Helper method handles adding Help Text to webservice schema based on business element: <b>mapField</b>, <b>mdField</b> attribute.
     * 
     * @param internalElement
     *            The corresponding internal element
     */
    private void addHelpText(Element internalElement) {
        Attribute attribute = null;

        String internalSchemaElementMDFieldOrMapField = getAttributeValue(internalElement, MappedSchemaNodeAttribute.MD_FIELD.attributeName());

        if (null != internalSchemaElementMDFieldOrMapField) {

            attribute = getHelpTextAttributeForMdField(internalSchemaElementMDFieldOrMapField);
            if (null != attribute) {
                internalElement.add(attribute);
                sortAttributes(internalElement);
            }

        }

        // if helptext existed for mdfield then we are not adding help text for mapfield.
        if (null == attribute) {

            internalSchemaElementMDFieldOrMapField = getAttributeValue(internalElement, MappedSchemaNodeAttribute.MAP_FIELD.attributeName());

            if (null != internalSchemaElementMDFieldOrMapField) {

                attribute = getHelpTextAttributeForMdField(internalSchemaElementMDFieldOrMapField);
                if (null != attribute) {
                    internalElement.add(attribute);
                    sortAttributes(internalElement);
                }
            }
        }
    }

    /**
     * Get an {@code Attribute} defined for help text associated to specified field name.
     * 
     * @param mdField
     *            the field name
     * @return returns an {@code Attribute}
     */
    private Attribute getHelpTextAttributeForMdField(String mdField) {
        List<IwsServiceHelpTextField> helpTextFields = null;
        final Field_Id field_Id = new Field_Id(mdField);
        if (null != field_Id && null != field_Id.getEntity()) {
            helpTextFields = fetchHelpTextFieldByField(field_Id);
        }
        Attribute attribute = null;
        if (null != helpTextFields && helpTextFields.size() > 1) {
            IwsServiceHelpTextField helpTextField = fetchHelpTextFieldWhereTextNameEqualsFieldName(helpTextFields);
            // with several help texts, use only the one whose text name equals the field name
            if (null != helpTextField) {
                attribute = new DefaultAttribute(new QName(WebServiceSchemaAttribute.HELP_TEXT.attributeName()));
                attribute.setValue(helpTextField.fetchIdTextName());
                addToHelpTextList(helpTextField);
            }
        }
        else if (null != helpTextFields && !helpTextFields.isEmpty()) {
            attribute = new DefaultAttribute(new QName(WebServiceSchemaAttribute.HELP_TEXT.attributeName()));
            attribute.setValue(helpTextFields.get(0).fetchIdTextName().trim());
            addToHelpTextList(helpTextFields.get(0));
        }

        return attribute;
    }

    private void addToHelpTextList(IwsServiceHelpTextField currentHelpTextField) {
        boolean newRecord = true;
        for (IwsServiceHelpTextField helpTextField : helpTextList) {
            if (helpTextField.fetchIdTextName().equals(currentHelpTextField.fetchIdTextName())) {
                newRecord = false;
                break;
            }
        }
        if (newRecord) {
            helpTextList.add(currentHelpTextField);
        }
    }

    /**
     * Sorts the attribute of the given {@link Element}, such that elements help text attribute is last.
     * 
     * @param element
     *            the element whose attributes are sorted
     */
    private void sortAttributes(Element element) {
        if (null != element && null != getAttributeValue(element, WebServiceSchemaAttribute.HELP_TEXT.attributeName())) {
            if (!(element.attributeCount() > 1)) {
                return;
            }

            List<Attribute> originalAttributes = Dom4JHelper.getAttributes(element);

            List<Attribute> attrList = new ArrayList<Attribute>();

            while (originalAttributes.size() != 1) {
                for (Attribute attribute : originalAttributes) {
                    if (!WebServiceSchemaAttribute.HELP_TEXT.attributeName().equals(attribute.getName())) {
                        attrList.add(attribute);
                        element.remove(attribute);
                    }

                    if (originalAttributes.size() == 1) {
                        break;
                    }
                }
            }

            if (attrList.size() > 0) {
                for (Attribute attribute : attrList) {
                    element.add(attribute);
                }
            }
        }
    }

    /**
     * Get the value of an attribute from the specified element by name.
     * 
     * @param element
     *            the element
     * @param attributeName
     *            the attribute name
     * @return returns the attribute value
     */
    private String getAttributeValue(Element element, String attributeName) {
        return Dom4JHelper.getSameNameSpacedAttributeValue(element, attributeName);
    }

    /**
     * Method to navigate through all elements in the given Document and interface element path in key value pair.
     * 
     * @param requestSchema
     * @param responseSchema
     */
    private void collectWebServicePaths(Document requestSchema, Document responseSchema) {
        collectWebserviceElementPaths(requestSchema.getRootElement(), webserviceSchemaPathMap);
        collectWebserviceElementPaths(responseSchema.getRootElement(), webserviceSchemaPathMap);
    }

    private void collectWebserviceElementPaths(Element webServiceRootElement, Map<String, String> webserviceElementPathMap) {
        for (Element element : webServiceRootElement.elements()) {
            String role = getAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName());
            if (null == role) {
                String internalPath = getInternalSchemaElementPath(element);
                webserviceElementPathMap.put(FORWARD_SLASH + internalPath, element.getPath());
            }

            if (element.nodeCount() > 0) {
                collectWebserviceElementPaths(element, webserviceElementPathMap);
            }

        }

    }

    /**
     * Method to provide the substituted internal service element path.
     * 
     * @param element
     *            the webservice element
     * @return the internal path, or null if it cannot be formed
     */
    private String getInternalSchemaElementPath(Element element) {
        String originalElementPath = iterateElementSkippingRole(element, "");
        if (null != originalElementPath && !(originalElementPath.startsWith(FORWARD_SLASH))) {
            if ("/".equals(originalElementPath.substring(originalElementPath.length() - 1))) {
                return originalElementPath.substring(0, originalElementPath.length() - 1);
            }
        }
        return null;
    }

    /**
     * Method to form the internal service element path.
     * 
     * @param element
     *            the current element
     * @param path
     *            the path formed so far
     * @return the path prefixed with the element and its ancestors
     */
    private String iterateElementSkippingRole(Element element, String path) {
        if (null != element) {
            String role = getAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName());
            if (null == role) {
                String elementName = element.getName();
                String mapTo = getAttributeValue(element, WebServiceSchemaAttribute.MAP_TO.attributeName());
                if (null != mapTo) {
                    elementName = mapTo;
                }
                path = elementName + FORWARD_SLASH + path;
            }
            if (null != element.getParent()) {
                path = iterateElementSkippingRole(element.getParent(), path);
            }
        }
        return path;
    }
}
