/*
 * Turns a dom4j web-service response element into a Jettison JSON object by walking internal
 * schema metadata and matching XML children by name or by their mapTo attribute. The inherited
 * visitor drives the visit methods. When the named child has no text, scalar visits fall back to
 * mapTo or FKGP role siblings. Lists first look for role elements whose _data child maps to them,
 * and containers are handled by pointing the shared documentElement and jsonObject at the matching
 * child for a while. tempSchemaMDContainer, set in visitSchema, is the schema node that
 * role-element paths are resolved against; setType moves it down and updateTempSchemaPath moves it
 * back up. Numbers, money and booleans become typed JSON values only when
 * dataTypeConversionRequired is set or the response type is JSON_V2.
 */
package com.norritec.base.messaging.impl.json;

import com.norritec.base.support.schema.metadata.ApplicationSchemaXPathException;
import com.norritec.base.support.schema.metadata.SchemaFieldBooleanMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMoneyMD;
import com.norritec.base.support.schema.metadata.SchemaFieldNumberMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.schema.metadata.constants.SchemaFieldAttribute;
import com.norritec.base.support.webService.schema.constants.WebServiceSchemaAttribute;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ResponseType;
import com.norritec.shared.common.StringUtilities;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.dom4j.Attribute;
import org.dom4j.Element;

public class XMLToJSONSchemaVisitorForWebServiceSchema extends XMLToJSONSchemaVisitor {

    private static final String _LINK = "_link";
    private static final String _SELF = "_self";
    private static final String _DATA = "_data";

    private static final String FKGP = "FKGP";
    private static final String FORWARD_SLASH = "/";

    private static final String EMPTY = "";

    /**
     * Set by setType for the element that the recursive addElement is copying, and read right
     * after; nested calls overwrite them, so they describe only the element typed most recently.
     */
    private boolean group = false;
    private boolean list = false;

    private ResponseType responseType;

    /**
     * Schema container that getSchemaNodeMD resolves element names against; it starts as the
     * visited schema and is moved down into groups or lists, and back up, while role elements are
     * copied.
     */
    protected SchemaMDContainer tempSchemaMDContainer;

    /**
     * Filled once by the constructor and used by getSchemaNodeMD when a direct lookup fails.
     * Example: element Line under Root, reached through a role element Order, maps to internal
     * path "/Root/Line".
     */
    private Map<String, String> /*key is webserviceElementPath, value is internal schemaElementPath*/
    webserviceElementPathMap = new HashMap<String, String>();

    public XMLToJSONSchemaVisitorForWebServiceSchema(Element element, ResponseType responseType, String iwsName) {
        super(element);
        this.responseType = responseType;
        setDatatypeRequiredFlag(iwsName);
        // The path map is built from the whole element tree before any visit, so lookups made
        // during conversion can fall back on it.
        collectWebserviceElementPaths(this.documentElement);
    }

    /**
     * For JSON_V1 the converted object is wrapped in an object keyed by the root element name.
     * Other response types use the default conversion.
     */
    @Override
    public JSONObject toJSON(SchemaNodeMD schemaNode)
    {
        JSONObject result = new JSONObject();
        // For JSON_V1 with root element Order the result is {"Order": {...converted fields...}};
        // the object created above is discarded in both branches.
        if (ResponseType.JSON_V1.equals(this.responseType))
        {
            result = addRootNodeToResponse(schemaNode);
        }
        else
        {
            result = super.toJSON(schemaNode);
        }

        return result;
    }

    private JSONObject addRootNodeToResponse(SchemaNodeMD schemaNode)
    {
        JSONObject result = new JSONObject();

        try
        {
            // The default conversion is nested under the document element's name; if put throws,
            // the JSONException goes to handleException and an empty object is returned.
            result.put(this.documentElement.getName(), super.toJSON(schemaNode));
        }
        catch (JSONException e)
        {
            handleException(e);
        }

        return result;
    }

    @Override
    public void visitBoolean(SchemaFieldBooleanMD field) {
        // An empty or missing value is sought through mapTo or FKGP role siblings, and if none
        // matches nothing is written. Otherwise Boolean(String) gives true only for "true" in any
        // letter case, so "yes" becomes false.
        String nodeValueString = getText(documentElement, field.getName());
        if (StringUtilities.isEmptyOrNull(nodeValueString)) {
            appendMapToOrFKGPRoleElement(documentElement, jsonObject, field.getName());
        } else {
            if (dataTypeConversionRequired) {
                visitField(field, new Boolean(nodeValueString));
            }
            else if (ResponseType.JSON_V2.equals(responseType)) {
                visitField(field, new Boolean(nodeValueString));
            }
            else {
                visitField(field, nodeValueString);
            }
        }
    }

    @Override
    public void visitNumber(SchemaFieldNumberMD field)
    {
        // In typed mode BigDecimal keeps the text's scale, so "7.50" becomes 7.50; non-numeric
        // text makes the constructor throw NumberFormatException, which is not caught here.
        String nodeValueString = getText(documentElement, field.getName());

        if (StringUtilities.isEmptyOrNull(nodeValueString))
        {
            appendMapToOrFKGPRoleElement(documentElement, jsonObject, field.getName());
        }
        else
        {
            if (dataTypeConversionRequired)
            {
                visitField(field, new BigDecimal(nodeValueString));
            }
            else if (ResponseType.JSON_V2.equals(this.responseType))
            {
                visitField(field, new BigDecimal(nodeValueString));
            }
            else
            {
                visitField(field, nodeValueString);
            }
        }
    }

    @Override
    public void visitMoney(SchemaFieldMoneyMD field) {
        // Money follows the same rules as visitNumber: a role fallback when empty, otherwise
        // BigDecimal or the raw string.
        String nodeValueString = getText(documentElement, field.getName());
        if (StringUtilities.isEmptyOrNull(nodeValueString)) {
            appendMapToOrFKGPRoleElement(documentElement, jsonObject, field.getName());
        } else {
            if (dataTypeConversionRequired) {
                visitField(field, new BigDecimal(nodeValueString));
            }
            else if (ResponseType.JSON_V2.equals(responseType)) {
                visitField(field, new BigDecimal(nodeValueString));
            }
            else {
                visitField(field, nodeValueString);
            }
        }
    }

    @Override
    public void visitSchema(SchemaMD schemaMD) {
        // Must be set before the superclass walk so that role-element lookups during the walk
        // resolve against this schema; _link and _self are copied first.
        tempSchemaMDContainer = schemaMD;
        appendLinkOrSelfElement(documentElement, jsonObject);
        super.visitSchema(schemaMD);
    }

    @Override
    public void visitField(SchemaFieldMD field) {
        String nodeValueString = getText(documentElement, field.getName());
        if (StringUtilities.isEmptyOrNull(nodeValueString)) {
            // If no mapTo or FKGP element supplies the field, an empty but non-null value is still
            // written, while a null value writes nothing.
            if (!appendMapToOrFKGPRoleElement(documentElement, jsonObject, field.getName()) && null != nodeValueString) {
                // the element is present but has no text
                visitField(field, nodeValueString);
            }
        } else {
            visitField(field, nodeValueString);
        }
    }

    @Override
    public void visitList(SchemaListMD schemaListMD) {

        // A role element whose _data child maps to this list replaces the normal list conversion
        // entirely.
        if (!appendRoleElements(documentElement, jsonObject, schemaListMD.getName())) {
            visitChildInstance(schemaListMD, new JSONArray());
        }

    }

    @Override
    public void visitGroup(SchemaGroupMD schemaGroupMD) {
        visitChildInstance(schemaGroupMD, newJSONObject());
    }

    public boolean isGroup() { return this.group; }

    public void setGroup(boolean groupFlag) { this.group = groupFlag; }

    public boolean isList() { return this.list; }

    public void setList(boolean listFlag) { this.list = listFlag; }

    /**
     * Returns on the first child that supplies the field. A JSONException for one child is
     * handled, and the scan goes on with the next child.
     */
    protected boolean appendMapToOrFKGPRoleElement(Element documentElement, JSONObject jsonObject, String fieldName) {

        boolean check = false;

        for (Element element : (List<Element>) documentElement.elements()) {
            try {
                check = validateAndAddMapToOrFKGPRoleElement(element, jsonObject, fieldName);
                if (check) {
                    break;
                }
            } catch (JSONException e) {
                handleException(e);
            }
        }
        return check;
    }

    /**
     * _link and _self children are copied as text only when they are not schema fields themselves
     * and their key is not present yet, so values written from the schema win.
     */
    protected void appendLinkOrSelfElement(Element element, JSONObject jsonObject) {
        Element link = (Element) element.selectSingleNode(_LINK);
        Element self = (Element) element.selectSingleNode(_SELF);
        try {
            if (null != link && null == getSchemaNodeMD(link) && !jsonObject.has(link.getName())) {
                jsonObject.put(link.getName(), link.getText());
            }
            if (null != self && null == getSchemaNodeMD(self) && !jsonObject.has(self.getName())) {
                jsonObject.put(self.getName(), self.getText());
            }
        } catch (JSONException e) {
            handleException(e);
        }
    }

    /**
     * Finds the first child that has a role attribute and a _data child whose mapTo equals the
     * list name. It copies all of that role element's children into a new object and stores it
     * under the role element's name unless the key exists. Returns true only when such an element
     * was found.
     */
    protected boolean appendRoleElements(Element documentElement, JSONObject jsonObject, String schemaNodeName) {
        boolean check = false;
        try {
            for (Element element : (List<Element>) documentElement.elements()) {
                String roleValue = Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName());
                if (null != roleValue) {
                    Element dataElement = (Element) element.selectSingleNode(_DATA);
                    if (null != dataElement) {
                        String mapValue = Dom4JHelper.getSameNameSpacedAttributeValue(dataElement,
                                WebServiceSchemaAttribute.MAP_TO.attributeName());
                        if (null != mapValue && mapValue.equals(schemaNodeName)) {
                            check = true;
                            JSONObject newObject = newJSONObject();
                            // The current container path is the level that updateTempSchemaPath
                            // returns to after each nested group or list.
                            addElement(element, newObject, tempSchemaMDContainer.getPath());
                            if (!jsonObject.has(element.getName())) {
                                jsonObject.put(element.getName(), newObject);
                            }
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            handleException(e);
        }
        return check;
    }

    private boolean validateAndAddMapToOrFKGPRoleElement(Element element, JSONObject jsonObject, String fieldName) throws JSONException {
        boolean check = false;
        // Direct match: the element itself maps to the field and is added as a scalar under its
        // own name.
        String mapToValue = Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.MAP_TO.attributeName());
        // map to role
        if (!StringUtilities.isBlankOrNull(mapToValue) && mapToValue.equals(fieldName)) {
            check = true;
            addElement(jsonObject, element);
        } else if (Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName()) != null &&
                Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName()).equals(FKGP)) {
            // element with FKGP role
            JSONObject fkgpRoleObject = new JSONObject();
            // Every child of an FKGP element, _link and _self included, is copied into one object.
            // The object is stored under the FKGP element's name only when a child other than
            // _link or _self is named like the field or maps to it.
            for (Element FKGPRoleElement : (List<Element>) element.elements()) {
                if (!(_LINK.equals(FKGPRoleElement.getName())) && !(_SELF.equals(FKGPRoleElement.getName()))) {
                    if (FKGPRoleElement.getName().equals(fieldName)) {
                        check = true;
                    } else {
                        mapToValue = Dom4JHelper.getSameNameSpacedAttributeValue(FKGPRoleElement, WebServiceSchemaAttribute.MAP_TO.attributeName());
                        if (fieldName.equals(mapToValue)) {
                            check = true;
                        }
                    }
                }
                addElement(fkgpRoleObject, FKGPRoleElement);
            }
            if (check) {
                jsonObject.put(element.getName(), fkgpRoleObject);
            }
        }

        return check;
    }

    /**
     * Recursive copy of a role element's subtree. setType classifies each child. Groups become
     * nested objects, and lists add one object per occurrence to an array under the shared name,
     * so two Line elements give "Line": [{...},{...}]. Other children go to the scalar addElement.
     */
    private void addElement(Element roleElement, JSONObject jsonObject, String schemaPath) throws JSONException {
        for (Element element : (List<Element>) roleElement.elements()) {
            setType(element);
            if (isGroup()) {
                JSONObject newObject = newJSONObject();
                addElement(element, newObject, schemaPath);
                jsonObject.put(element.getName(), newObject);
                // setType does not move tempSchemaMDContainer for role-marked groups, so only
                // groups taken from the schema step back up.
                if (null == Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName())) {
                    updateTempSchemaPath(schemaPath);
                }
            } else if (isList()) {
                JSONArray newArray;
                if (jsonObject.has(element.getName())) {
                    newArray = (JSONArray) jsonObject.get(element.getName());
                } else {
                    newArray = new JSONArray();
                }
                JSONObject newObject = newJSONObject();
                addElement(element, newObject, schemaPath);
                newArray.put(newObject);
                jsonObject.put(element.getName(), newArray);
                updateTempSchemaPath(schemaPath);
            }
            // After a group or list branch the key exists, so only leaves reach the scalar copy; a
            // repeated leaf name keeps its first value.
            if (!jsonObject.has(element.getName())) {
                addElement(jsonObject, element);
            }
        }
    }

    private void addElement(JSONObject jsonObject, Element element) throws JSONException
    {
        // Because && binds before ||, empty text always stays a string and never reaches new
        // BigDecimal or new Boolean; otherwise conversion happens when dataTypeConversionRequired
        // is set or the response type is JSON_V2.
        String dataType = getDataType(element);
        if (SchemaDataType.MONEY.attributeValue().equals(dataType) || SchemaDataType.NUMBER.attributeValue().equals(dataType))
        {
            if (!dataTypeConversionRequired && !ResponseType.JSON_V2.equals(this.responseType) || StringUtilities.isEmptyOrNull(element.getText()))
            {
                jsonObject.put(element.getName(), element.getText());
            }
            else
            {
                jsonObject.put(element.getName(), new BigDecimal(element.getText()));
            }
        }
        else if (SchemaDataType.BOOLEAN.attributeValue().equals(dataType))
        {
            if (!dataTypeConversionRequired && !ResponseType.JSON_V2.equals(this.responseType) || StringUtilities.isEmptyOrNull(element.getText()))
            {
                jsonObject.put(element.getName(), element.getText());
            }
            else
            {
                jsonObject.put(element.getName(), new Boolean(element.getText()));
            }
        }
        else
        {
            jsonObject.put(element.getName(), element.getText());
        }
    }

    /**
     * Returns the schema node's data-type attribute, or STRING when the node is not found, has no
     * attributes, or has no data-type attribute.
     */
    private String getDataType(Element element) {
        SchemaNodeMD schemaNodeMD = getSchemaNodeMD(element);
        if (null != schemaNodeMD && null != schemaNodeMD.getAttributes() && !schemaNodeMD.getAttributes().isEmpty()) {
            for (Attribute attribute : (List<Attribute>) schemaNodeMD.getAttributes()) {
                if (SchemaFieldAttribute.DATA_TYPE.attributeName().equals(attribute.getQualifiedName())) {
                    return attribute.getValue();
                }
            }
            return SchemaDataType.STRING.attributeValue();
        }
        return SchemaDataType.STRING.attributeValue();
    }

    /**
     * Undoes one descent made by setType: if the current container is not at the starting level
     * given in schemaPath, it moves to its parent; at the starting level nothing changes.
     */
    private void updateTempSchemaPath(String schemaPath) {
        if (!schemaPath.equals(tempSchemaMDContainer.getPath())) {
            tempSchemaMDContainer = (SchemaMDContainer) tempSchemaMDContainer.getParent();
        }
    }

    /**
     * Resolves the element's mapTo name, or else its own name, relative to tempSchemaMDContainer.
     * If that lookup throws, the exception goes to LoggedException.wrap and the internal path
     * recorded for the element's XML path is tried with its first segment dropped:
     * "/Root/Order/Line" gives index 5 and "Order/Line". Returns null when both fail, and _link or
     * _self never use the fallback.
     */
    private SchemaNodeMD getSchemaNodeMD(Element element) {
        String elementName = element.getName();
        SchemaNodeMD resultNode = null;
        String mapToValue = Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.MAP_TO.attributeName());
        if (null != mapToValue) {
            elementName = mapToValue;
        }
        try {
            resultNode = tempSchemaMDContainer.findNodeMDForPath(elementName);
        } catch (ApplicationSchemaXPathException e) {
            LoggedException.wrap("Exception occured while findNodeMDForPath ::::\n ", e);
            try {
                if (null != element && !_LINK.equals(element.getName()) && !_SELF.equals(element.getName())) {
                    String internalPath = webserviceElementPathMap.get(element.getPath());
                    int index = null == internalPath ? -1 : internalPath.indexOf(FORWARD_SLASH, 1);
                    if (index > 0) {
                        internalPath = internalPath.substring(index + 1);
                        resultNode = tempSchemaMDContainer.findNodeMDForPath(internalPath);
                    }
                }
            } catch (ApplicationSchemaXPathException ex) {
                LoggedException.wrap("Exception occured while findNodeMDForPath ::::\n ", ex);
            }
        }
        return resultNode;
    }

    /**
     * Resets both flags. A role element is marked as a group without changing the schema position.
     * A schema group or list sets its flag and moves tempSchemaMDContainer down to that node.
     * _link, _self and unmatched elements stay scalar.
     */
    private void setType(Element element) {
        setGroup(false);
        setList(false);
        if (null != element && !_LINK.equals(element.getName()) && !_SELF.equals(element.getName())) {
            if (null != Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName())) {
                setGroup(true);
            } else {
                SchemaNodeMD schemaNodeMD = getSchemaNodeMD(element);
                if (null != schemaNodeMD && schemaNodeMD.isGroup()) {
                    setGroup(true);
                    tempSchemaMDContainer = (SchemaMDContainer) getSchemaNodeMD(element);
                } else if (null != schemaNodeMD && schemaNodeMD.isList()) {
                    setList(true);
                    tempSchemaMDContainer = (SchemaMDContainer) getSchemaNodeMD(element);
                }
            }
        }
    }

    // Converts every child element whose name (or mapTo name) matches the container
    // and adds it to the given array, or uses it as the given object
    @Override
    protected void visitChildInstance(SchemaMDContainer containerMD, Object object)
    {
        try
        {
            Element tempElement = this.documentElement;
            JSONObject curObject = jsonObject;
            String containerName = containerMD.getName();
            // Only children that have child elements are candidates. For each match the shared
            // documentElement and jsonObject are pointed at the child, so toJSON on each schema
            // child writes into a fresh object.
            for (Element element : (List<Element>)this.documentElement.elements())
            {
                if (!element.elements().isEmpty())
                {
                    String elementName = element.getName();
                    String mapToName = Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.MAP_TO.attributeName());
                    if (null != mapToName)
                    {
                        elementName = mapToName;
                    }

                    if (elementName.equals(containerMD.getName()))
                    {
                        JSONObject newArrayObject = newJSONObject();
                        appendLinkOrSelfElement(element, newArrayObject);

                        List<SchemaNodeMD> schemaList = containerMD.getChildren();
                        for (SchemaNodeMD schema : schemaList)
                        {
                            this.documentElement = element;
                            this.jsonObject = newArrayObject;
                            toJSON(schema);
                        }

                        // With an array each match adds one object; with an object the local
                        // reference is replaced, so when several children match, the last one is
                        // kept.
                        if (object instanceof JSONArray)
                        {
                            ((JSONArray)object).put(this.jsonObject);
                        }
                        else if (object instanceof JSONObject)
                        {
                            object = this.jsonObject;
                        }

                        // A match made through mapTo is keyed by the XML element's own name rather
                        // than by the schema name.
                        if (null != mapToName)
                        {
                            containerName = element.getName();
                        }
                    }
                }
            }

            // The shared state must be restored before the put, or the container would be written
            // into the last child's object; it is written only if validateValue accepts it.
            this.documentElement = tempElement;
            this.jsonObject = curObject;

            if(validateValue(object))
            {
            jsonObject.put(containerName, object);
            }
        }
        catch (JSONException e)
        {
            handleException(e);
        }
    }

    /**
     * Walks every descendant depth first; elements with a role get no entry, but their children
     * are still visited.
     */
    private void collectWebserviceElementPaths(Element webServiceRootElement) {
        for (Element element : ((List<Element>)webServiceRootElement.elements())) {
            String role = getAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName());
            if (null == role) {
                String internalPath = getInternalSchemaElementPath(element);
                webserviceElementPathMap.put(element.getPath(), FORWARD_SLASH + internalPath);
            }

            if (element.nodeCount() > 0) {
                collectWebserviceElementPaths(element);
            }
        }
    }

    /**
     * Example: for Root containing Order (with a role) containing Line, the walk gives
     * "Root/Line/", and "Root/Line" is returned once the trailing slash is removed. Paths that
     * don't fit this pattern give null.
     */
    private String getInternalSchemaElementPath(Element element) {
        String originalElementPath = iterateElementSkippingRole(element, EMPTY);
        if (null != originalElementPath && !originalElementPath.startsWith(FORWARD_SLASH) && FORWARD_SLASH.equals(originalElementPath.substring(originalElementPath.length() - 1))) {
            // remove trailing '/'
            originalElementPath = originalElementPath.substring(0, originalElementPath.length() - 1);
            return originalElementPath;
        }
        return null;
    }

    /**
     * Builds the path upward to the root by putting each ancestor's mapTo name, or its own name,
     * plus "/" in front. Ancestors with a role attribute are left out, but the climb continues
     * through them.
     */
    private String iterateElementSkippingRole(Element element, String path) {
        if (null != element) {
            String role = getAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName());
            if( null == role)
            {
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

    private String getAttributeValue(Element element, String attributeName) {
        if (null == element) {
            return null;
        }
        return Dom4JHelper.getSameNameSpacedAttributeValue(element, attributeName);
    }
}
