/*
 * Builds an OpenAPI JSON property tree as text by walking schema metadata with a visitor and
 * appending straight into a StringBuilder supplied by the caller. Each static entry point creates
 * a visitor, sets any optional state, lets the schema accept it, and then writes the closing
 * brace. The constructor writes the opening brace. Containers become nested objects holding "type"
 * and "properties" (or "items"), and fields become typed properties with enums, formats, size
 * limits, descriptions and examples. When a web service schema document is given, its elements
 * decide which internal nodes are written, under which names, and which role-marked parent
 * elements wrap them. Commas are written eagerly between siblings, and append strips a comma that
 * would sit right before a closing brace.
 */
package com.norritec.base.domain.webservices.inbound.query;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.lookup.LookupFieldLookups;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceHelpTextField;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.DataAreaInfo;
import com.norritec.base.support.schema.DataAreaInfoCache;
import com.norritec.base.support.schema.ExtendedLookupValueInfo;
import com.norritec.base.support.schema.metadata.AbstractSchemaIncludeMD;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldExtendedLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaPhysicalStructureVisitor;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.base.support.schema.metadata.constants.MappedSchemaNodeAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.schema.metadata.constants.SchemaElementType;
import com.norritec.base.support.webService.schema.constants.WebServiceSchemaAttribute;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Converts schemas into OpenAPI (JSON) property definitions.
 */
@SuppressWarnings("unchecked")
public final class SchemaToOpenAPIVisitor extends SchemaPhysicalStructureVisitor {
	/**
	 * Used only to log the exception raised in visitChildren for a child node of an unexpected
	 * type.
	 */
	private final static Logger logger = LoggerFactory.getLogger(SchemaToOpenAPIVisitor.class);
	//Error Message Data Area F1-IWSErrorResponse
	private static final String IWS_ERROR_DA = "F1-IWSErrorResponse";
	/**
	 * Reserved element names. When a container already has a field with either name, no generated
	 * _link or _self property is written for it.
	 */
	private static final String LINK = "_link";
	
	private static final String SELF = "_self";
	
	private static final String COLON = ":";
	
	private static final String OPEN = "{";
	
	private static final String CLOSE = "}";
	
	private static final String QUOTE = "\"";
	
	/**
	 * A backslash followed by n, which is the JSON escape for a line break. It is used because the
	 * text ends up inside a JSON string value, not as a real newline.
	 */
	private static final String NEWLINE = "\\n";
	
	/**
	 * Together with BQUOTE and HYPHENSPACE, this forms each lookup line of a description as "*
	 * `VALUE` - description".
	 */
	private static final String STARSPACE = "* ";
	
	private static final String HYPHENSPACE = " - ";
	
	private static final String BQUOTE = "`";
	
	private static final String COMMA = ",";
	
	private static final String FORMAT = "format";
	
	private static final String OPEN_SQUARE = "[";
	
	private static final String CLOSE_SQUARE = "]";
	
	private static final String FORWARD_SLASH = "/";
	
	private static final String EMPTY ="";
	
	/**
	 * True only while the mapped children of an included schema are visited. It lets
	 * addFieldProperties write included fields that have no web service schema element.
	 */
	private boolean includedSchema=false;
	
    /**
     * The caller's buffer, written in place. Several steps read its last character, and the buffer
     * is never empty because the constructor writes "{" first.
     */
    private final StringBuilder out;

    /**
     * The root node name. A container visited under this name is treated as the root: it is never
     * looked up or filtered through the web service schema.
     */
    private final String schemaName;

    /**
     * Maps an element type's attribute value to a JSON type. A value that is not in the map gives
     * null, which StringBuilder writes as the text null.
     */
    private Map<String, String> types;

    /**
     * Dates, times, URIs and both lookup kinds map to JSON strings, money to a number and duration
     * to an integer.
     */
    private Map<SchemaDataType, String> jsonTypes;
    
    /**
     * Optional web service schema. When it is null, every visited node is written under its own
     * node name.
     */
    private Document webServiceSchemaDocument = null;
    
    /**
     * Maps an internal schema path to the web service element name, for elements that carry the
     * mapTo attribute, so the output uses the web service name.
     */
    private Map<String, String> mapToElementsMap = new HashMap<String, String>();
    
    /**
     * Help texts of the error response data area, keyed by node name. Only convertErrorMessage
     * fills it; otherwise it stays empty.
     */
    private Map<String, String> helpTextForErrorSchema = new HashMap<String, String>();
    
    /**
     * Makes the first container visited, the root, write its children straight into the document
     * object without a wrapper property. It is cleared on that first use.
     */
    private boolean isErrorJSON = false;
    
    /**
     * Help text fields of the service, searched by the helpText attribute name of web service
     * elements.
     */
    private List<IwsServiceHelpTextField> helpTextForRequestResponseSchema = null;
    
    /**
     * Maps an internal schema path to the XPath of its web service element. Elements with a role
     * attribute are never recorded here.
     */
    private Map<String, String> webServicePaths = new HashMap<String, String>();
    
    /**
     * When no web service element is at hand, help texts are queried for this service name by MD
     * field.
     */
    private String iwsName = null;
    
    /**
     * Paths of FKGP role parents already written, so that later children of the same parent write
     * nothing.
     */
    private Set<String> webServiceRoleElementPath = new HashSet<String>();
    
    /**
     * The root schema, set in visitSchema. Role handling resolves web service child elements to
     * internal nodes through it.
     */
    private  SchemaMD internalSchema =null;
    
    /**
     * Role attribute value for which privateVisitRoleElement writes the whole parent element with
     * all of its field children in one pass.
     */
    private static final String FKGP = "FKGP";

    /**
     * The type maps are rebuilt for each visitor. Because the buffer already holds "{", each entry
     * point only has to append the closing brace after the visit.
     */
    private SchemaToOpenAPIVisitor(StringBuilder aBuffer, String name) {
        out = aBuffer;
        schemaName = name;
        types = new Hashtable<String, String>();
        types.put("list", "array");
        types.put("group", "object");
        types.put("raw", "object");

        jsonTypes = new Hashtable<SchemaDataType, String>();
        jsonTypes.put(SchemaDataType.STRING, "string");
        jsonTypes.put(SchemaDataType.BOOLEAN, "boolean");
        jsonTypes.put(SchemaDataType.NUMBER, "number");
        jsonTypes.put(SchemaDataType.DATE, "string");
        jsonTypes.put(SchemaDataType.DATE_TIME, "string");
        jsonTypes.put(SchemaDataType.TIME, "string");
        jsonTypes.put(SchemaDataType.MONEY, "number");
        jsonTypes.put(SchemaDataType.DURATION, "integer");
        jsonTypes.put(SchemaDataType.URI, "string");
        jsonTypes.put(SchemaDataType.LOOKUP, "string");
        jsonTypes.put(SchemaDataType.LOOKUP_BO, "string");

        out.append(OPEN); // Start the document.
    }

    /**
     * Converts the passed schema to OpenAPI, and appends the result to the
     * output buffer.
     * 
     * @param schemaMD
     *            Schema to convert
     * @param output
     *            StringBuilder to contain the OpenAPI result
     * @param name
     *            Root node name
     * @param iwsName
     *            IWS service name
     */
    public static void convert(SchemaMD schemaMD, StringBuilder output, String name, String iwsName) {

        // Setting iwsName lets fields with no web service element still find help texts and
        // examples through a query by MD field.
        SchemaToOpenAPIVisitor me = new SchemaToOpenAPIVisitor(output, name);
        me.iwsName = iwsName;
        schemaMD.accept(me);
        output.append(CLOSE);
    }

    /**
     * No web service schema, help texts or service name is set, so descriptions come only from
     * labels and lookup values.
     */
    public static void convert(MappedSchemaNodeMD msn, StringBuilder output, String name) {

        SchemaToOpenAPIVisitor me = new SchemaToOpenAPIVisitor(output, name);
        msn.accept(me);
        output.append(CLOSE);
    }
    
    /**
     * Converts the passed schema to OpenAPI, and appends the result to the
     * output buffer.
     * 
     * @param msn
     *            Schema to convert
     * @param output
     *            StringBuilder to contain the OpenAPI result
     * @param name
     *            Root node name
     * @param webServiceSchemaDocument
     *            Web service schema that limits and renames the output elements
     * @param iwsName
     *            IWS service name
     * @param helpTextFieldList
     *            Help text fields of the IWS service
     */
    public static void convertWebServiceSchema(MappedSchemaNodeMD msn, StringBuilder output, String name, Document webServiceSchemaDocument, String iwsName, List<IwsServiceHelpTextField> helpTextFieldList) {

        // The mapTo and path maps must be built before the visit, because every container and
        // field lookup reads them.
        SchemaToOpenAPIVisitor me = new SchemaToOpenAPIVisitor(output, name);
        me.webServiceSchemaDocument = webServiceSchemaDocument;
        me.collectMapToElements();
        me.helpTextForRequestResponseSchema = helpTextFieldList;
        me.iwsName = iwsName;
        msn.accept(me);
        output.append(CLOSE);
    }

	/**
	 * Converts the passed error message schema to OpenAPI, using the help texts
	 * of the error response data area as field descriptions.
	 */
	public static void convertErrorMessage(SchemaMD schemaMD, StringBuilder output, String name) {

        // Help texts are loaded before the visit. The flag makes the root's fields appear directly
        // in the document object.
        SchemaToOpenAPIVisitor me = new SchemaToOpenAPIVisitor(output, name);
        me.collectHelpText();
        me.isErrorJSON = true;
        schemaMD.accept(me);
        output.append(CLOSE);
    }
    
    @Override
    public void visitSchema(SchemaMD schema) {
    	// The root is written under the caller's name, not its own node name, which keeps it out
    	// of web service schema filtering.
    	internalSchema = schema;
        visitArrayTypedContainer(schema, schemaName);
    }

    @Override
    public void visitList(SchemaListMD list) {
        visitArrayTypedContainer(list);
    }

    @Override
    public void visitGroup(SchemaGroupMD group) {
        visitArrayTypedContainer(group);
    }

    /**
     * Uses the mapTo name recorded for the container's path when the web service schema renames
     * it, and otherwise the container's own node name.
     */
    private void visitArrayTypedContainer(SchemaMDContainer container) {
    	String fieldName = mapToElementsMap.get(container.getPath());
    	if (null == fieldName) {
    		fieldName = container.getNodeName();
    	}
    	visitArrayTypedContainer(container, fieldName);
    }
    
    /**
     * Writes a container as "name":{"type":...,"properties":{...}}. A list instead nests its
     * properties inside "items":{"type":"object","properties":{...}}. A non-root container with no
     * counterpart in the web service schema writes nothing at all. A role-marked parent of the web
     * service element may open two extra braces before the property; these are closed at the end.
     */
    private void visitArrayTypedContainer(SchemaMDContainer container, String nodeName) {
		if(isErrorJSON) {
			// Cleared before visiting, so nested groups and lists of the error schema get normal
			// wrappers and only the root is flattened.
			isErrorJSON = false;
			super.visitContainer(container);
		}
		else {
	    	boolean roleElementVisited = false;
	        Element webServiceElement = null;
	        // Without a web service schema, every container is written. With one, a missing
	        // element drops the container together with all its children.
	        if(!schemaName.equals(nodeName) && null != webServiceSchemaDocument) {
	        	webServiceElement = getElementFromWebServiceSchema(webServiceSchemaDocument.getRootElement(), container.getPath());

		        if(null == webServiceElement) {
		        	return;
		        }
		        else {
		        	// May write a wrapper object for the element's role parent; the result decides
		        	// whether two extra closing braces follow.
		        	roleElementVisited = privateVisitRoleElement(webServiceElement);
		        }
	        }
	        appendPropertyName(nodeName);
	        append(OPEN);
	        appendMetadata(container);
	        
	        String description = null;
	        // With a null field, only the web service element's helpText attribute can supply the
	        // description.
	        IwsServiceHelpTextField iwsServiceHelpTextField = getIwsServiceHelpTextField(null, webServiceElement);
	        if(null != iwsServiceHelpTextField) {
	        	description = iwsServiceHelpTextField.getIwsHelpText();
	        }
	        if (!StringUtilities.isBlankOrNull(description)) {
	        	append(COMMA);
	        	appendStringProperty("description", WebStringUtilities.asJSON(description));
	        }
	        
	        // An empty container is written with only its type and optional description, and no
	        // properties object.
	        if (! container.getChildren().isEmpty()) {
	        	append(COMMA);
	        	if (container.getType().equals(SchemaElementType.LIST)) {
	        		appendPropertyName("items");
	                append(OPEN);
	                appendStringProperty("type", "object");
	                append(COMMA);
	        		appendPropertyName("properties");
	        	}
	        	else {
	        		appendPropertyName("properties");
	        	}
	           append(OPEN);
	           
	            // _self and _link are reserved names, so skip the _link and _self
	            // processing if the schema contains those node names.
	            if (null != container.getFieldNamed(LINK) || null != container.getFieldNamed(SELF)) {
	                // Nothing needs to be done.
	            }
	            else {
	            	// For the root, _link and _self come from the web service schema's root
	            	// element. Otherwise they come from the container's own element, which is null
	            	// without a web service schema, so nothing is written.
	            	if(null != webServiceSchemaDocument && schemaName.equals(nodeName)) {
	            		privateVisitLinkOrSelfElement(webServiceSchemaDocument.getRootElement());
	            	}
	            	else {
	            		privateVisitLinkOrSelfElement(webServiceElement);
	            	}
	            }
	            
	            

	            // visitChildren places commas between the children it writes inside the properties
	            // object.
	            super.visitContainer(container);
	            append(CLOSE);
	        }

	        // Goes through append, which first drops a trailing comma, such as one left by
	        // appendLink when no other child followed.
	        append(CLOSE);
	        // A list with children also opened an "items" object, which needs its own closing brace.
	        if (container.getType().equals(SchemaElementType.LIST) && ! container.getChildren().isEmpty()) {
	            append(CLOSE);
	        }
	        // Closes the "properties" object and the wrapper that privateVisitRoleElement left
	        // open for a non-FKGP role parent.
	        if (roleElementVisited) {
	        	append(CLOSE);
	        	append(CLOSE);
	        }
		}
    }
    
    /**
     * Finds direct _link and _self children of the element by relative XPath; each is written only
     * if present.
     */
    private void visitLink(Element element) {
        // Process the _link and _self elements.
    	Element link = (Element) element.selectSingleNode(LINK);
        if (null != link) {
            appendLink(link);
        }
        Element self = (Element) element.selectSingleNode(SELF);
        if (null != self) {
        	appendLink(self);
        }
    }

    /**
     * Writes "_link":{"type":"string","description":"_link"} plus an example from the element's
     * helpText attribute. The trailing comma is removed by the next closing brace if nothing
     * follows it.
     */
    private void appendLink(Element element) {
        appendPropertyName(element.getName());
        append(OPEN);
        appendStringProperty("type", "string");
        append(COMMA);
        appendStringProperty("description", WebStringUtilities.asJSON(element.getName()));
        appendExample(null, element);
        append(CLOSE);
        append(COMMA);
    }

    @Override
    public void visitLookup(SchemaFieldLookupMD field) {

        // All three field kinds share addFieldProperties; the field's data type, not the visit
        // method, decides the lookup handling.
        addFieldProperties(field);
    }

    @Override
    public void visitExtendedLookup(SchemaFieldExtendedLookupMD field) {

        addFieldProperties(field);
    }

    @Override
    public void visitField(SchemaFieldMD field) {

        addFieldProperties(field);
    }

    /**
     * Writes one field property. With a web service schema, a field is written only if it has a
     * mapTo name, a web service element, or lies inside an included schema. Fields under an FKGP
     * parent are written by the role handling instead.
     */
    private void addFieldProperties(SchemaFieldMD field) {
        Element webServiceElement = null;
        boolean roleElementVisited = false;
    	if(null != webServiceSchemaDocument) {
	        webServiceElement = getElementFromWebServiceSchema(webServiceSchemaDocument.getRootElement(), field.getPath());
	        
	        roleElementVisited = privateVisitRoleElement(webServiceElement);
	        
	        // Under an FKGP parent, privateVisitRoleElement has already written this field with
	        // its siblings and closed its own braces, so nothing more is added here.
	        if(roleElementVisited) {
	        	String roleValue = Dom4JHelper.getSameNameSpacedAttributeValue(webServiceElement.getParent(), WebServiceSchemaAttribute.ROLE.attributeName());
	        	if(null != roleValue && FKGP.equals(roleValue)) {
	        		return;
	        	}
	        }
	        
	        //Use the mapped element name if there is one
	        String fieldName = mapToElementsMap.get(field.getPath());
	        if (null != fieldName) {
	        	appendPropertyName(fieldName);
	        }
	        else {
	        	// A field with no web service element is dropped, unless it comes from an included
	        	// schema whose fields the web service schema may not list.
	        	if (null == webServiceElement && !includedSchema) {
	        		return;
	        	}
	        	appendPropertyName(field.getName());
	        }
    	}
    	else {
    		// Without a web service schema the node name is used; with one, and no mapTo, the
    		// field name is used.
    		appendPropertyName(field.getNodeName());
    	}
    	
        append(OPEN);
        // appendMetadata writes nothing for plain fields, so the "type" written by
        // appendFieldMetadata comes first without a leading comma.
        appendMetadata(field);
        appendFieldMetadata(field, webServiceElement);
        appendExample(field, webServiceElement);
        append(CLOSE);
        
        // Closes the role wrapper opened for this field's parent.
        if(roleElementVisited) {
        	append(CLOSE);
        	append(CLOSE);
        }
    }

	/**
	 * A blank or missing example writes nothing. A null field restricts the lookup to the
	 * element's helpText attribute.
	 */
	private void appendExample(SchemaFieldMD field, Element element) {
		IwsServiceHelpTextField iwsServiceHelpTextField = getIwsServiceHelpTextField(field, element);
		if(null != iwsServiceHelpTextField) {
			String exampleText = iwsServiceHelpTextField.getExampleText();
			if (!StringUtilities.isBlankOrNull(exampleText)) {
				append(COMMA);
				appendStringProperty("example", WebStringUtilities.asJSON(exampleText));
	        }
		}
    }

    @Override
    public void visitRaw(SchemaRawMD rawMD) {
        // The raw node's path is tried directly as an XPath on the whole document, not through
        // webServicePaths. A matching raw node is always written as a bare object with no
        // properties.
        if(validateWebServiceSchema(rawMD.getPath())) {
	        appendPropertyName(rawMD.getNodeName());
	        append(OPEN);
	        appendStringProperty("type", "object");
	        append(CLOSE);
        }
    }

    /**
     * Returns true when there is no web service schema; otherwise returns whether the path selects
     * any node in the document.
     */
    private boolean validateWebServiceSchema(String path) {
    	if (null == webServiceSchemaDocument) {
    		return true;
    	}
    	else {
    		if(null != webServiceSchemaDocument.selectSingleNode(path)) {
    			return true;
    		}
    	}
		return false;
	}

	/**
	 * Resolves an internal path through webServicePaths to an XPath and selects that element.
	 * Unknown paths, and paths of role elements (which are never recorded), give null.
	 */
	private Element getElementFromWebServiceSchema(Element rootElement, String path) {
    	Element webServiceElement = null;
		String webServiceElementPath = webServicePaths.get(path);
		if(!StringUtilities.isBlankOrNull(webServiceElementPath)) {
			webServiceElement = (Element) webServiceSchemaDocument.selectSingleNode(webServiceElementPath);
		}
		return webServiceElement;
    }

	@Override
    public void visitChildren(SchemaMDContainer container) {
        List<SchemaNodeMD> children = container.getChildren();
        Iterator<SchemaNodeMD> iter = children.iterator();
        while (iter.hasNext()) {
            SchemaNodeMD node = iter.next();
            if (node instanceof MappedSchemaNodeMD) {
                node.accept(this);
            }
            else if (node instanceof AbstractSchemaIncludeMD) {
            	// The flag is set only for the duration of the include, so fields of the include
            	// survive filtering without a web service element.
            	includedSchema=true;
                privateVisitIncludedSchema((AbstractSchemaIncludeMD) node);
                includedSchema=false;
            }
            else {
                // Only mapped nodes and includes are expected as children; anything else stops the
                // conversion.
                throw LoggedException.raised(logger, "Unanticipated node type " + node.getClass().getName());
            }

            // No comma after last item, but comma after other items.
            if (iter.hasNext() && !out.substring(out.length()-1).equals(COMMA) && !OPEN.equals(out.substring(out.length()-1))) {
            	// A separator follows each child except the last. It is skipped when the last
            	// character is already a comma or "{". That happens when a child wrote nothing,
            	// for example because it was filtered out.
            	append(COMMA);
            }
        }
    }
    
	/**
	 * A null element, as for containers without a web service schema, writes no links.
	 */
	private void privateVisitLinkOrSelfElement(Element webServiceElement) {
		if (null != webServiceElement) {
			visitLink(webServiceElement);
        }
	}

	/**
     * Visits the mapped children of an included schema, using the included schema's table.
     */
    private void privateVisitIncludedSchema(AbstractSchemaIncludeMD node) {
        // The table id is switched to the included schema's table only while the include's
        // children are visited, and the previous id is put back afterwards.
        Table_Id originalTableId = getTableId();
        overrideTableIdFromSchemaId(node.getIncludedSchemaId());

        List<MappedSchemaNodeMD> result = new ArrayList<MappedSchemaNodeMD>();
        node.addMappedChildren(result);
        // An include with no mapped children would leave the comma written after the previous
        // sibling with nothing after it, so that comma is removed here.
        if (result.isEmpty() && out.substring(out.length()-1).equals(COMMA)) {
        	out.setLength(out.length()-1);
        }
        visitIterator(result.iterator());
        overrideTableId(originalTableId);
    }

    /**
     * Uses the same separator rule as visitChildren.
     */
    private void visitIterator(Iterator<MappedSchemaNodeMD> mappedNodeIter) {
        while (mappedNodeIter.hasNext()) {
            SchemaNodeMD node = mappedNodeIter.next();
            node.accept(this);
            if (mappedNodeIter.hasNext() && !out.substring(out.length()-1).equals(COMMA) && !OPEN.equals(out.substring(out.length()-1))) {
            	append(COMMA);
            }
        }
    }

    /**
     * Schema nodes are written as objects, fields get no type here, and other kinds go through the
     * types map.
     */
    private void appendMetadata(MappedSchemaNodeMD field) {
        SchemaElementType type = field.getType();

        if (SchemaElementType.SCHEMA.equals(type)) {
            appendStringProperty(MappedSchemaNodeAttribute.TYPE.attributeName(), "object");
        }
        else if (! SchemaElementType.FIELD.equals(type)) {
            appendStringProperty(MappedSchemaNodeAttribute.TYPE.attributeName(), types.get(type.attributeValue()));
        }
    }

    /**
     * Writes type, enum, format, size limits and description. The description joins, in order, the
     * service help text, the lookup value list and the error schema help text. For example, a
     * LOOKUP field with no help text gives "Label:\n* `A` - First,\n* `B` - Second".
     */
    private void appendFieldMetadata(SchemaFieldMD field, Element webServiceElement) {
        SchemaDataType schemaDataType = field.getDataType();
        appendStringProperty("type", jsonTypes.get(schemaDataType));
        
        if (schemaDataType.equals(SchemaDataType.LOOKUP)) {
            append(COMMA);
        	appendLookupValues((SchemaFieldLookupMD) field);
        }
        
        if (schemaDataType.equals(SchemaDataType.LOOKUP_BO)) {
        	append(COMMA);
        	appendExtendableLookupValues((SchemaFieldExtendedLookupMD) field);
        }
        
        if (schemaDataType.equals(SchemaDataType.DATE_TIME)) {
        	append(COMMA);
            appendStringProperty(FORMAT, "date-time");
        }
        
        if (schemaDataType.equals(SchemaDataType.DATE)) {
        	append(COMMA);
            appendStringProperty(FORMAT, "date");
        }
        
        appendSizeInformation(field, schemaDataType);
        
        // The description is written for every field, so this comma is unconditional.
        append(COMMA);
        String helpTextDescription = null;
        StringBuilder description = new StringBuilder();
        IwsServiceHelpTextField iwsServiceHelpTextField = getIwsServiceHelpTextField(field, webServiceElement);
        if(null != iwsServiceHelpTextField) {
        	helpTextDescription = iwsServiceHelpTextField.getIwsHelpText();
            if (!StringUtilities.isBlankOrNull(helpTextDescription)) {
                description.append(WebStringUtilities.asJSON(helpTextDescription));
            }
        }
        if (schemaDataType.equals(SchemaDataType.LOOKUP) || schemaDataType.equals(SchemaDataType.LOOKUP_BO)) {
        	// When a help text was found, the label is skipped and the value list follows the help
        	// text without a colon.
        	String addDescription = appendDescInformation(field, schemaDataType, description.length() > 0);
        	if(null != addDescription) {
        		description.append(addDescription);
        	}
        }
        if (null != helpTextForErrorSchema && !helpTextForErrorSchema.isEmpty()) {
        	// The key is the field name, while the map was filled with node names of the error
        	// data area.
        	String errorSchemaDescription = helpTextForErrorSchema.get(field.getName());
        	if (!StringUtilities.isBlankOrNull(errorSchemaDescription)) {
        		description.append(WebStringUtilities.asJSON(errorSchemaDescription));
        	}
        }
        if(description.length() > 0) {
        	appendStringProperty("description", description.toString());
        }
        else {
            //Description property is always written for fields, so output empty string if no values
            String defaultString = appendDescInformation(field, schemaDataType, false);
            if (null == defaultString) {
            	defaultString = EMPTY;
            }
        	appendStringProperty("description", defaultString);
        }
    }
    

	/**
	 * Two strategies. With a web service schema and element, the element's helpText attribute
	 * names the entry, and the first help text field whose trimmed text name matches is picked.
	 * Otherwise, given a service name and a field, entries are queried by MD field name first and
	 * then by mapped service field.
	 */
	private IwsServiceHelpTextField getIwsServiceHelpTextField(SchemaFieldMD field, Element webServiceElement) {
		IwsServiceHelpTextField iwsServiceHelpTextField = null;
		if(null != webServiceSchemaDocument && null != webServiceElement ) {
        	String helpTextName = Dom4JHelper.getSameNameSpacedAttributeValue(webServiceElement, WebServiceSchemaAttribute.HELP_TEXT.attributeName());
        	if(!StringUtilities.isBlankOrNull(helpTextName) && null != helpTextForRequestResponseSchema && !helpTextForRequestResponseSchema.isEmpty()) {
        		for (IwsServiceHelpTextField helpTextField: helpTextForRequestResponseSchema) {
        			String helpTextFieldName = helpTextField.fetchIdTextName();
        			if (!StringUtilities.isBlankOrNull(helpTextFieldName)) {
        	            helpTextFieldName = helpTextFieldName.trim();
        	        }
        			if(helpTextName.equals(helpTextFieldName)) {
        				iwsServiceHelpTextField = helpTextField;
        				break;
        			}
        			
        		}
        	}
        }
		else if(null != iwsName && null == iwsServiceHelpTextField && null != field) {
			String mdField = field.getMdFieldName();
			if(!StringUtilities.isBlankOrNull(mdField)) {
				iwsServiceHelpTextField = getHelpTextField(iwsName, mdField);
			}
			String mapField = field.getMappedServiceField();
			if (null == iwsServiceHelpTextField && !StringUtilities.isBlankOrNull(mapField)) {
				iwsServiceHelpTextField = getHelpTextField(iwsName, mapField);
			}
		}
		return iwsServiceHelpTextField;
	}

    /**
     * Limits come from the metadata of the MD field, and missing metadata writes nothing.
     * String-based types get maxLength from the integer precision, where 0 writes no limit. NUMBER
     * gets maximum and minimum when the metadata defines them; other types get no limits.
     */
    private void appendSizeInformation(SchemaFieldMD field, SchemaDataType schemaDataType){
    	String fieldName = field.getMdFieldName();
    	FieldMetaData  fieldMd = FieldMetaDataRepository.getFieldMetaData(fieldName);
        
    	if (fieldMd == null) {
    		return;
    	}
    	int precision;
    	if (schemaDataType.isStringBased()) {
        	precision = fieldMd.getIntPrecision();
        	if (precision == 0) {
        		return;
        	}
        	append(COMMA); 
        	appendIntProperty("maxLength", new Integer(precision));
        } 
    	else if (schemaDataType.equals(SchemaDataType.NUMBER)) {
	    	// The false argument is passed through to the metadata for both bounds.
	    	BigDecimal maxNum = fieldMd.getMaxNumber(false);
	    	BigDecimal minNum = fieldMd.getMinNumber(false);
	    	if (maxNum != null){
	    		append(COMMA); 
	    		appendDoubleProperty("maximum", maxNum);
	    	}
	    	if (minNum != null){
	    		append(COMMA); 
	    		appendDoubleProperty("minimum", minNum);
	    	}
    	}
   }
    
    /**
     * Writes "enum":["A","B"] from the lookup field's values. A null lookups list writes an empty
     * "enum":[].
     */
    private void appendLookupValues(SchemaFieldLookupMD field) {
        appendPropertyName("enum");
        append(OPEN_SQUARE);
        LookupField_Id fieldId = field.getLookupFieldId();
        LookupFieldLookups lookupsList = fieldId.getEntity().getLookups();
        if (lookupsList != null){
	        Iterator<LookupValue> lookupsListIter = lookupsList.iterator();
	        while (lookupsListIter.hasNext()) {
	            LookupValue lookupValue = lookupsListIter.next();
	            append(QUOTE);
	            append(lookupValue.getId().getFieldValue());
	            append(QUOTE);
	            if (lookupsListIter.hasNext()) {
	            	append(COMMA);
	            }
	        }
        }
        append(CLOSE_SQUARE);
    }
    
    /**
     * Builds "\n* `A` - First,\n* `B` - Second", where \n is the two-character escape. A null
     * lookups list gives an empty builder without the leading newline.
     */
    private StringBuilder appendLookupValuesDescription(SchemaFieldLookupMD field) {
    	
    	StringBuilder description = new StringBuilder();
    	
        LookupField_Id fieldId = field.getLookupFieldId();
        LookupFieldLookups lookupsList = fieldId.getEntity().getLookups();
        if (lookupsList != null){
	        Iterator<LookupValue> lookupsListIter = lookupsList.iterator();
	        description.append(NEWLINE);
	        while (lookupsListIter.hasNext()) {
	            LookupValue lookupValue = lookupsListIter.next();
	            description.append(STARSPACE);
	            description.append(BQUOTE);
	            description.append(lookupValue.getId().getFieldValue());
	            description.append(BQUOTE);
	            description.append(HYPHENSPACE);
	            description.append(WebStringUtilities.asJSON(lookupValue.fetchLanguageDescription()));
	            if (lookupsListIter.hasNext()) {
	            	description.append(COMMA);
	            	description.append(NEWLINE);
	            }
	        }
        }
    	return description;
    }
    
    /**
     * Returns a list of all {@link ExtendedLookupValueInfo} values with a status of active.
     * appended to a description
     * @param field the field containing the business object to find the extended lookup values
     * @return a String of values to be appended to a description
     */
    private StringBuilder appendExtLookupValuesDescription(SchemaFieldExtendedLookupMD field) {
    	
    	StringBuilder description = new StringBuilder();
    	
    	BusinessObject_Id lookupBoCode = field.getBusinessObjectId();
        BusinessObject lookUpBO =  lookupBoCode.getEntity();
        if (lookUpBO != null) {
	        BusinessObjectInfo boInfo = BusinessObjectInfoCache.getBusinessObjectInfo(lookUpBO.getId().getIdValue());
	        // The active extended values are copied into a new list before iterating. A missing
	        // business object leaves the description empty.
	        List<ExtendedLookupValueInfo> extendedLookupValueInfoList = new ArrayList<ExtendedLookupValueInfo>(boInfo.getActiveExtendedLookupValues());
	        Iterator<ExtendedLookupValueInfo> lookupsListIter =  extendedLookupValueInfoList.iterator();
	        description.append(NEWLINE);
	        while (lookupsListIter.hasNext()) {
	            ExtendedLookupValueInfo lookupValue = lookupsListIter.next();
	            description.append(STARSPACE);
	            description.append(BQUOTE);
	            description.append(lookupValue.getValue());
                description.append(BQUOTE);
                description.append(HYPHENSPACE);
                description.append(WebStringUtilities.asJSON(lookupValue.fetchLanguageDescription()));
                if (lookupsListIter.hasNext()) {
                    description.append(COMMA);
                    description.append(NEWLINE);
                }
	        }
        }
    	return description;
    }
    
    /**
     * Appends all {@link ExtendedLookupValueInfo} values with a status of active as an enum.
     * @param field the field containing the business object to find the extended lookup values
     */
    private void appendExtendableLookupValues(SchemaFieldExtendedLookupMD field) {
        // Same shape as appendLookupValues, using the active extended lookup values of the
        // business object. A missing business object gives an empty enum.
        appendPropertyName("enum");
        append(OPEN_SQUARE);
        BusinessObject_Id lookupBoCode = field.getBusinessObjectId();
        BusinessObject lookUpBO =  lookupBoCode.getEntity();
        if (lookUpBO != null) {
        	BusinessObjectInfo boInfo = BusinessObjectInfoCache.getBusinessObjectInfo(lookUpBO.getId().getIdValue());
			List<ExtendedLookupValueInfo> extendedLookupValueInfoList = new ArrayList<ExtendedLookupValueInfo>(boInfo.getActiveExtendedLookupValues());
			Iterator<ExtendedLookupValueInfo>  lookupsListIter =  extendedLookupValueInfoList.iterator();
	        while (lookupsListIter.hasNext()) {
	            ExtendedLookupValueInfo lookupValue = lookupsListIter.next();
	            append(QUOTE);
	            append(lookupValue.getValue());
	            append(QUOTE);
	            if (lookupsListIter.hasNext()) {
	                append(COMMA);
	            }
	        }
        }
        append(CLOSE_SQUARE);
    }
    
    /**
     * Unless skipFieldName is set, starts with the schema label, replaced by the effective label
     * of the MD field's base field when one exists. For lookup types it adds a colon (only after a
     * label) and then the value list. Non-lookup types return just the label, or an empty string
     * when skipping.
     */
    private String appendDescInformation(SchemaFieldMD field, SchemaDataType schemaDataType, boolean skipFieldName) {
    	StringBuilder description = new StringBuilder();
    	if (!skipFieldName) {
    		description.append(WebStringUtilities.asJSON(field.getLabel()));
    	}
    	// An MD field that does not exist leaves the schema label in place.
    	Field mdFieldName = new Field_Id(field.getMdFieldName()).getEntity();
    	if (null != mdFieldName) {
    		if (!skipFieldName) {
	    		Field baseField = mdFieldName.fetchBaseField();
	    		if (baseField != null) {
	    			description.setLength(0);
	    			description.append(WebStringUtilities.asJSON(baseField.fetchEffectiveLanguageLabel()));
	    		}
    		}
    	}
    	String descriptionString = null;
    	if(schemaDataType.equals(SchemaDataType.LOOKUP)){
    		if(!skipFieldName) {
    			description.append(COLON);
    		}
    		description.append(appendLookupValuesDescription((SchemaFieldLookupMD) field));
    		descriptionString =description.toString();
    	} else if (schemaDataType.equals(SchemaDataType.LOOKUP_BO)) {
    		if(!skipFieldName) {
    			description.append(COLON);
    		}
    		description.append(appendExtLookupValuesDescription((SchemaFieldExtendedLookupMD) field));
    		descriptionString=description.toString();
    	}else{
    		descriptionString=description.toString();
    	}
    	
    	return descriptionString;
    }

    /**
     * The value is written between quotes exactly as given. Callers pass data-derived text through
     * WebStringUtilities.asJSON first.
     */
    private void appendStringProperty(String name, String value) {
        appendPropertyName(name);
        append(QUOTE);
        append(value);
        append(QUOTE);
    }

    private void appendPropertyName(String name) {
        append(QUOTE);
        append(name);
        append(QUOTE);
        append(COLON);
    }

    /**
     * Every closing brace passes through here and first loses one trailing comma, so the last
     * member of an object never carries one. Brackets and other text are appended unchanged.
     */
    private void append(String aString) {
    	if (CLOSE.equals(aString)){
    		// Truncate last trailing comma if it exists
    		if(out.substring(out.length()-1).equals(COMMA)) {
    			out.replace(out.length()-1, out.length(), EMPTY);
    		}
    	}
        out.append(aString);
    }
    
    /**
     * Appends a number to the string builder. 
     */
    private void appendDoubleProperty(String name, BigDecimal value) {
        // The number is converted to a java.math.BigDecimal via its string form, so toPlainString
        // writes it without exponent notation; 1E+3, for instance, becomes 1000.
        appendPropertyName(name);
        String s = value.toString();
        java.math.BigDecimal bd = new java.math.BigDecimal(s);
        out.append(bd.toPlainString());
    }
    
    /**
     * Appends a number to the string builder.
     */
    private void appendIntProperty(String name, int value) {

        // Written as a bare JSON number, without quotes.
        appendPropertyName(name);
        out.append(value);
    }
    
    /**
     * Collects the mapped element names and element paths of the web service schema
     */
    private void collectMapToElements() {
    	// Without a web service schema, both maps stay empty and no renaming or filtering applies.
    	if(null != webServiceSchemaDocument) {
        	elementIterator(webServiceSchemaDocument.getRootElement());
        }
    }
    
    
    /**
     * Fetches help texts for fields in Error Schema
     */
    private void collectHelpText() {
  		// Replaces the empty map with help texts from the error response data area.
  		helpTextForErrorSchema = getMDFieldHelpTextForIWSErrorDA();
    }
    
    
    /**
     * Depth-first walk over every element below the root, keyed by internal path with role
     * ancestors skipped and mapTo names used. Elements with mapTo are recorded for renaming, and
     * elements without a role for XPath lookup. For example, <acct mapTo="account"> under <root>
     * gets the key "root/account" with the name "acct".
     */
    private void elementIterator(Element element) {
    	for (Element childElement : element.elements()) {
    		String roleValue = Dom4JHelper.getSameNameSpacedAttributeValue(childElement, WebServiceSchemaAttribute.ROLE.attributeName());
    		String internalSchemaPath = getInternalSchemaPath(childElement);
    		
    		String mapToValue = Dom4JHelper.getSameNameSpacedAttributeValue(childElement, WebServiceSchemaAttribute.MAP_TO.attributeName());
    		if(null != mapToValue) {
    			mapToElementsMap.put(internalSchemaPath, childElement.getName());
        	}
    		
    		if(null == roleValue) {
        		webServicePaths.put(internalSchemaPath, childElement.getPath());
        	}
        	
    		// nodeCount also counts text nodes; in that case the recursive call finds no child
    		// elements and returns.
    		if(childElement.nodeCount() > 0) {
        		elementIterator(childElement);
         	}
        }
    }
    

    /**
     * Handles a web service element whose parent carries a role attribute, and returns whether a
     * role case applied. An FKGP parent is written whole, with its type, description and field
     * children, on first sight and then closed. Later children find its path recorded and write
     * nothing. Any other role parent opens a wrapper object and leaves its "properties" open for
     * the caller to close.
     */
    private boolean privateVisitRoleElement(Element webServiceElement) {
    	boolean returnValue = false;
    	if(webServiceElement != null && webServiceElement.getParent() != null) {
        	String roleValue = Dom4JHelper.getSameNameSpacedAttributeValue(webServiceElement.getParent(), WebServiceSchemaAttribute.ROLE.attributeName());
        	if(null != roleValue) {
        		String parentELementPath = webServiceElement.getParent().getPath();
        		if(FKGP.equals(roleValue) && !webServiceRoleElementPath.contains(parentELementPath)) {
					 
					appendPropertyName(webServiceElement.getParent().getName());
			        append(OPEN);
			        appendStringProperty(MappedSchemaNodeAttribute.TYPE.attributeName(), "object");
			        
			        String description = null;
			        IwsServiceHelpTextField iwsServiceHelpTextFieldForGrp = getIwsServiceHelpTextField(null, webServiceElement.getParent());
			        if(null != iwsServiceHelpTextFieldForGrp) {
			        	description = iwsServiceHelpTextFieldForGrp.getIwsHelpText();
			        }
			        if (!StringUtilities.isBlankOrNull(description)) {
			        	append(COMMA);
			        	appendStringProperty("description", WebStringUtilities.asJSON(description));
			        }
				 	
				 	append(COMMA);
			        appendPropertyName("properties");
			        append(OPEN);
			        
				 	//Add mdField properties of all the nodes of roleElement.
				 	for (Element childElement : webServiceElement.getParent().elements()) {
				 		
					 	// Each sibling is mapped to its internal node, and only field nodes are
					 	// written. Each is followed by a comma that the closing brace strips if it
					 	// comes last.
					 	String internalSchemaElementPath = getInternalSchemaPath(childElement);
					 	//The internal schema path may or may not start with "schema/"
					 	if(internalSchemaElementPath.startsWith("schema/"))
					 		internalSchemaElementPath=internalSchemaElementPath.replace("schema/", "");
					 	if (!LINK.equals(childElement.getName()) && !SELF.equals(childElement.getName())) {
						SchemaNodeMD node = internalSchema.findNodeMDForPath(internalSchemaElementPath);
						if (node.isField()) {
					        appendPropertyName(node.getNodeName());
					        append(OPEN);
					        appendMetadata((SchemaFieldMD) node);
					        appendFieldMetadata((SchemaFieldMD) node, childElement);
					        appendExample((SchemaFieldMD) node, childElement);
					        append(CLOSE);
					        append(COMMA);
						}
					 	}
				 	
				    }
				 	// The parent's _link and _self properties come after its fields.
				 	privateVisitLinkOrSelfElement(webServiceElement.getParent());
				 	// The path is recorded once writing is done, so only the first child to arrive
				 	// writes the group.
				 	webServiceRoleElementPath.add(parentELementPath);
				 	append(CLOSE);
					append(CLOSE);
				 	returnValue = true;
	        	}
        		else if(webServiceRoleElementPath.contains(parentELementPath)){
	        		// Returns true with nothing written, which tells addFieldProperties to skip an
	        		// FKGP child.
	        		returnValue = true;
				}
	        	else {
	        		 // For a non-FKGP role, a wrapper is opened for each child element that
	        		 // arrives here, and the caller closes it after writing that child.
	        		 appendPropertyName(webServiceElement.getParent().getName());
	 		         append(OPEN);
	 		         appendStringProperty(MappedSchemaNodeAttribute.TYPE.attributeName(), "object");
	        		 
	        		 String description = null;
				     IwsServiceHelpTextField iwsServiceHelpTextField = getIwsServiceHelpTextField(null, webServiceElement.getParent());
				     if(null != iwsServiceHelpTextField) {
				      description = iwsServiceHelpTextField.getIwsHelpText();
				     }
				     if (!StringUtilities.isBlankOrNull(description)) {
				      append(COMMA);
				      appendStringProperty("description", WebStringUtilities.asJSON(description));
				     }
				 	
				 	append(COMMA);
			        appendPropertyName("properties");
			        append(OPEN);
	        		privateVisitLinkOrSelfElement(webServiceElement.getParent());
	        		returnValue = true;
	        	}
        	}
    	}
    	return returnValue;
    }


	/**
	 * Fetches the path from schema and subtract elements with @role attribute from the element path
	 */
    private String getInternalSchemaPath(Element element) {
        // The walk always ends each segment with a slash, so "root/account/" is trimmed to
        // "root/account". The method returns null when the result starts with a slash or has no
        // trailing slash.
        String originalElementPath = iterateElementSkippingRole(element, EMPTY);
        //Ensures we dont get the last / in path
        if(null != originalElementPath && !originalElementPath.startsWith(FORWARD_SLASH) 
        		&& FORWARD_SLASH.equals(originalElementPath.substring(originalElementPath.length()-1))) {
    			return originalElementPath.substring(0, originalElementPath.length()-1);
    		}
		return null;
    }
    
	/**
	 * iterate through web service schema and returns internal schema path appending element name from mapTo
	 */
    private String iterateElementSkippingRole(Element element, String path) {
    	// Walks up to the root, prepending each ancestor's name (or its mapTo value) plus a slash.
    	// Ancestors with a role attribute add nothing, so for <root><grp
    	// role="FKGP"><id/></grp></root> the element id gives "root/id/".
    	if(null != element) {
    		String role = Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.ROLE.attributeName());
    		if(null == role) {
    			String elementName = element.getName();
    			String mapTo = Dom4JHelper.getSameNameSpacedAttributeValue(element, WebServiceSchemaAttribute.MAP_TO.attributeName());
    			if(null != mapTo) {
    				elementName = mapTo;
    			}
    			path = elementName +FORWARD_SLASH+ path;
    		}
    		if(null != element.getParent()) {
    			path = iterateElementSkippingRole(element.getParent(), path);
    		}
    	}
		return path;
	}
    
    /**
	 * This helper method is to get the help text for MD fields 
	 * used in error message schema
	 */
	private static Map<String, String> getMDFieldHelpTextForIWSErrorDA() {
		// Returns an empty map when the data area info is null.
		Map<String, String> helpTextsMap = new HashMap<String, String>();
		DataAreaInfo dataAreaInfo = DataAreaInfoCache.getDataAreaInfo(IWS_ERROR_DA);
		if (dataAreaInfo == null) {
			return helpTextsMap;
		}
		SchemaMD schemaMD = dataAreaInfo.getSchemaMD();
		schemaMDIterator(schemaMD, helpTextsMap);
		return helpTextsMap;
	}
	
	/**
	 * Collects the long descriptions of the MD fields in the schema, keyed by node name.
	 */
	private static void schemaMDIterator (SchemaMDContainer schemaMD, Map<String, String> helpTextsMap) {
		// Groups and lists are searched recursively. A later field with the same node name
		// overwrites an earlier one, and fields whose MD field has a blank long description are
		// left out.
		for(SchemaNodeMD schemaNodeMD : schemaMD.getChildren()) {
			if (schemaNodeMD.isGroup() || schemaNodeMD.isList()) {
				schemaMDIterator((SchemaMDContainer)schemaNodeMD, helpTextsMap);
			}
			if (schemaNodeMD.isField()) {
				SchemaFieldMD schemaFieldMD = (SchemaFieldMD)schemaNodeMD;
				String MDFieldName = schemaFieldMD.getMdFieldName();
				if (!StringUtilities.isBlankOrNull(MDFieldName)) {
					Field MDField = new Field_Id(MDFieldName).getEntity();
					String helpText = MDField.fetchEffectiveLanguageLongDescription();
					if (!StringUtilities.isBlankOrNull(helpText)) {
						helpTextsMap.put(
								schemaNodeMD.getNodeName(),
							helpText);
					}
				}
			}
		}
	}

	/**
	 * Get the IWS service Help Text Field from the list of IWS Service Help Text Fields
	 * assigned to the IWS Inbound Service given mdField is MDField.
	 * @return IwsServiceHelpTextField
	 */
	private IwsServiceHelpTextField getHelpTextField(String iwsName, String mdField) {
		// Selects one entry. With several matches, it takes the one whose text name equals the
		// field id, or null if none does. With exactly one match it takes that one. With no match,
		// or an MD field that does not exist, it returns null.
		IwsServiceHelpTextField helpTextField = null;
		/*
		 * Only look up help text fields if mdField is an existing field.
		 */
		Field mdFieldValue = new Field_Id(mdField).getEntity();
		if (null != mdFieldValue) {
			List<IwsServiceHelpTextField> helpTextFields = fetchHelpTextFieldByField(iwsName, mdField);
			if (null != helpTextFields && helpTextFields.size() > 1) {
				/*
				 * get the one whose help text name is the same as the field name
				 */
				helpTextField = fetchHelpTextFieldWhereTextNameEqualsFieldName(helpTextFields);
			} else if (null != helpTextFields && !helpTextFields.isEmpty()) {
				helpTextField = helpTextFields.get(0);
			}
		}
		return helpTextField;
	}

	/**
	 * Fetches the {@link IwsServiceHelpTextField}'s of the IWS service that are related to the provided field
	 * @param  iwsName the IWS service name
	 * @param  fieldId the field id
	 * @return list of {@link IwsServiceHelpTextField} That are related to the provided field
	 */
	@SuppressWarnings({"unchecked"})
	private List<IwsServiceHelpTextField> fetchHelpTextFieldByField (String iwsName, String fieldId) {
		// The field entity is bound as a parameter. The service name is embedded as a literal with
		// each single quote doubled, so it stays one quoted string.
		Query<IwsServiceHelpTextField> query = SessionHolder.getSession()
				.createQuery("from IwsServiceHelpTextField iwsservicehelptext "
						+ "where iwsservicehelptext.fieldId = :fieldId "
						+ "and iwsservicehelptext.id.iwsName = '" + iwsName.replace("'", "''") + "'",
						getClass().getSimpleName());
		query.bindEntity("fieldId", (SimpleKeyedBusinessEntity) new Field_Id(fieldId).getEntity());
		return query.list();
	}
	
	
	/**
	 * Returns the first entry whose text name equals its own field id, or null when none does.
	 */
	private IwsServiceHelpTextField fetchHelpTextFieldWhereTextNameEqualsFieldName(List<IwsServiceHelpTextField> iwsServiceHelpTextFieldList) {
		for (IwsServiceHelpTextField iwsServiceHelpTextField : iwsServiceHelpTextFieldList) {
			if (iwsServiceHelpTextField.fetchIdTextName().equals(iwsServiceHelpTextField.getFieldId().getIdValue())) {
				return iwsServiceHelpTextField;
			}
		}
		return null;
	}
	
}
