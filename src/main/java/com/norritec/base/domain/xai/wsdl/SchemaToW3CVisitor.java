/*
 * Translates schema metadata into a W3C XML Schema document with dom4j by walking the metadata
 * tree. The constructor creates the xsd:schema root, imports the ouaf namespace, fills a table
 * from schema data types to XSD types, and pushes the root onto a stack of elements. Each visit
 * method appends its declaration to whatever element is on top of that stack. The schema, groups
 * and lists push their own xsd:sequence while their children are visited and pop it afterwards, so
 * nesting in the output follows nesting in the metadata. Nodes whose wsdl scope attribute is
 * "private" are skipped, and each static convert call builds a fresh document and visitor and
 * returns the filled document.
 */
package com.norritec.base.domain.xai.wsdl;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessObject.BusinessObjectAction;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.lookup.LookupField;
import com.norritec.base.domain.common.lookup.LookupFieldLookups;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.ExtendedLookupValueInfo;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.ExternalAttributeValue;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldExtendedLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaFieldNumberMD;
import com.norritec.base.support.schema.metadata.SchemaFieldStringMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;

public class SchemaToW3CVisitor extends SchemaVisitor {
	
	private static final Logger logger = LoggerFactory.getLogger(SchemaToW3CVisitor.class);
	
	private static Namespace xsd = DocumentHelper.createNamespace("xsd", "http://www.w3.org/2001/XMLSchema");
	private static Namespace ouaf = DocumentHelper.createNamespace("ouaf", "http://ouaf.oracle.com/"); 	
	private static Namespace xsi = DocumentHelper.createNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");	

	/**
	 * Fixed order of the five actions written as enumeration values for the transactionType
	 * attribute in visitSchema.
	 */
	private static List<BusinessObjectAction> boActions;
	static {
		 boActions = Arrays.asList(new BusinessObjectAction[]{BusinessObjectAction.ADD, 
	        												  BusinessObjectAction.READ, 
				                                              BusinessObjectAction.DELETE, 
	   					                                      BusinessObjectAction.UPDATE,	    										      
	                                                          BusinessObjectAction.REPLACE});	
	}	
	
	private String serviceName;
	private Schema_Id schemaId;
	
	private Document doc;
	/**
	 * The top element is the parent for the next declaration: the schema root at first, then the
	 * xsd:sequence of the container currently being visited.
	 */
	private Stack<Element> elements;
	
	/**
	 * Built once in the constructor. A data type with no entry yields null, and doVisitField then
	 * writes an element with no type attribute.
	 */
	private Map<SchemaDataType,XsdType> types;
	
	public static enum TransactionTypePolicy {
		NONE,
		OPTIONAL,
		REQUIRED
	}; 
	
	/**
	 * When false, visitSchema adds a required dateTimeTagFormat attribute fixed to xsd:strict.
	 */
	private boolean xsdDateTimeRequired = false;

	/**
	 * Defaults to OPTIONAL and is read only by visitSchema, and only for business object schemas.
	 */
	TransactionTypePolicy transactionTypePolicy = TransactionTypePolicy.OPTIONAL;
	
	/**
	 * Returns the policy value itself (NONE, OPTIONAL or REQUIRED), not a boolean.
	 */
	public TransactionTypePolicy isTransactionTypeRequired() {
		return transactionTypePolicy;
	}

	public void setTransactionTypePolicy(TransactionTypePolicy policy) {
		this.transactionTypePolicy = policy;
	}
	
	/**
	 * Pairs the type name written into a type or restriction base attribute with whether elements
	 * of that type are declared nillable.
	 */
	class XsdType {		
		private QName qname;
		private boolean nillable;		
		
		public XsdType(QName qn, Boolean isNillable) {
			qname = qn;
			nillable = isNillable;
		}

		public QName getQname() {
			return qname;
		}

		public void setQname(QName qname) {
			this.qname = qname;
		}

		public boolean isNillable() {
			return nillable;
		}

		public void setNillable(boolean nillable) {
			this.nillable = nillable;
		}
	}

	public SchemaToW3CVisitor(String servName, Schema_Id id, Document document, String targetNamespace) {
		serviceName = servName;
		schemaId = id;
		doc = document;
		elements = new Stack<Element>();		
	    // With no namespace given, one is built from a fixed base plus the lowercased trimmed
	    // schema type value and the trimmed schema name as the last two path segments.
	    String tns = targetNamespace;
		if (tns == null){
			tns = "http://ouaf.oracle.com/schemas/" + id.getSchemaType().trimmedValue().toLowerCase() + "/" + id.getSchemaName().trim();
		}
		// With elementFormDefault set to qualified, local element declarations also belong to the
		// target namespace, so instance documents must qualify nested elements.
		Element root = doc.addElement((QName.get("schema", xsd))).
				addNamespace(xsd.getPrefix(), xsd.getURI()).
				addNamespace(xsi.getPrefix(), xsi.getURI()).
				addNamespace(ouaf.getPrefix(), ouaf.getURI()).
				addAttribute("targetNamespace", tns).
				addAttribute("elementFormDefault", "qualified");
		// Imported so that references such as ouaf:money and ouaf:listAction resolve.
		root.addElement(QName.get("import", xsd)).
				addAttribute("namespace", ouaf.getURI());
		
		types = new Hashtable<SchemaDataType,XsdType>();
		
		// STRING is the only mapped type that is not nillable; elements of every other mapped type
		// get nillable="true".
		types.put(SchemaDataType.STRING, new XsdType(QName.get("string", xsd), false));
		types.put(SchemaDataType.BOOLEAN, 	new XsdType(QName.get("boolean", xsd), true));
		types.put(SchemaDataType.NUMBER, 	new XsdType(QName.get("decimal", xsd), true));
		types.put(SchemaDataType.DATE, 		new XsdType(QName.get("date", xsd), true));
		types.put(SchemaDataType.DATE_TIME, new XsdType(QName.get("dateTime", xsd), true));
		types.put(SchemaDataType.TIME, 		new XsdType(QName.get("time", xsd), true));
		types.put(SchemaDataType.MONEY, 	new XsdType(QName.get("money", ouaf),  true));
		types.put(SchemaDataType.DURATION, 	new XsdType(QName.get("int", xsd), true));
		types.put(SchemaDataType.URI, 		new XsdType(QName.get("anyURI", xsd), true));
		// lookup types are mapped to ouaf:invalid; doVisitField rejects them
		types.put(SchemaDataType.LOOKUP, 	new XsdType(QName.get("invalid", ouaf), true));
		types.put(SchemaDataType.LOOKUP_BO, new XsdType(QName.get("invalid", ouaf), true));

		
 		// This push must come last: every visit method peeks at this stack, so the first
 		// declaration becomes a direct child of xsd:schema.
 		elements.push(root);
	}
		
	/**
	 * Each call gets its own document and visitor, because the element stack and the policies are
	 * per-instance state; accept drives the visit methods below.
	 */
	public static Document convert(String serviceName, Schema_Id id, SchemaMD schemaMD, boolean xsdDateTimeRequired, TransactionTypePolicy transactionTypePolicy, String targetNamespace) {
		Document document = Dom4JHelper.createDocument();
		SchemaToW3CVisitor me = new SchemaToW3CVisitor(serviceName, id, document,targetNamespace);
		me.setXsdDateTimeRequired(xsdDateTimeRequired);
		me.setTransactionTypePolicy(transactionTypePolicy);
		schemaMD.accept(me);
		
		return document;
	}

	/**
	 * Uses the defaults: the dateTimeTagFormat attribute is added, transactionType is optional,
	 * and the namespace is derived from the schema id.
	 */
	public static Document convert(String serviceName, Schema_Id id, SchemaMD schemaMD) {
		return convert(serviceName, id, schemaMD, false, TransactionTypePolicy.OPTIONAL, null);
	}
	
	/**
	 * Works like the SchemaMD overload but starts the walk at a mapped schema node.
	 */
	public static Document convert(String serviceName, Schema_Id id, MappedSchemaNodeMD msn, boolean xsdDateTimeRequired, TransactionTypePolicy transactionTypePolicy, String targetNamespace) {
		Document document = Dom4JHelper.createDocument();
		SchemaToW3CVisitor me = new SchemaToW3CVisitor(serviceName, id, document, targetNamespace);
		me.setXsdDateTimeRequired(xsdDateTimeRequired);
		me.setTransactionTypePolicy(transactionTypePolicy);
		msn.accept(me);
		return document;
	}

	@Override
	public void visitSchema(SchemaMD schema) {
		// The top-level element is named after the service, not the schema; false means no list
		// action attribute is added.
		Element element = visitArrayTypedContainer(schema, serviceName, false); 

		// Selects the complexType just created, so that attributes are appended after its
		// sequence, because XSD requires attributes to follow the content model.
		Element complexType = (Element)element.selectSingleNode("xsd:complexType");		

		if(!xsdDateTimeRequired) {
			complexType.addElement(QName.get("attribute", xsd))
					   .addAttribute("name", "dateTimeTagFormat")
					   .addAttribute("type", QName.get("string", xsd).getQualifiedName())
					   .addAttribute("fixed", "xsd:strict")
					   .addAttribute("use", "required");
		}

		// For a business object schema, the root gets a transactionType attribute restricted to
		// the action lookup strings. REQUIRED also adds use="required", and NONE adds nothing.
		if(this.schemaId.getSchemaType().isBusinessObject() && (transactionTypePolicy != TransactionTypePolicy.NONE)) {
			Element attribute = complexType.addElement(QName.get("attribute", xsd)).addAttribute("name", "transactionType");
			if (transactionTypePolicy == TransactionTypePolicy.REQUIRED)
				attribute.addAttribute("use", "required");
			Element restriction = attribute.addElement(QName.get("simpleType", xsd)).addElement(QName.get("restriction", xsd)).addAttribute("base", QName.get("token", xsd).getQualifiedName());
			for (BusinessObjectAction each : boActions)
				restriction.addElement(QName.get("enumeration", xsd)).addAttribute("value", each.getLookupValueString());
		}
	}
	
	@Override
	public void visitList(SchemaListMD list) {		
		// A list may repeat any number of times, including zero; both limits are left out when the
		// list is a direct child of the schema root.
		Element element = visitArrayTypedContainer(list, list.getName(), true);
		addMinOccurs(element, 0).addMaxOccurs(element, "unbounded");		
	}
	
	@Override
	public void visit(SchemaNodeMD node) {
		// A null raw value does not equal "private", so nodes without a scope value are still
		// visited.
		ExternalAttributeValue scope = node.getExternalAttributeValue("http://oracle.com/ouaf/wsdl", "scope");
		if (!"private".equals(scope.getRawValue()))
			node.accept(this);
	}
	
	@Override
	public void visitGroup(SchemaGroupMD group) {		
		// A group is optional but appears at most once, since no maxOccurs is written.
		Element element = visitArrayTypedContainer(group, group.getName(), false);
		addMinOccurs(element, 0);
	}	

	/**
	 * Direct children of xsd:schema get no minOccurs, because XSD forbids occurrence limits on
	 * global elements; an element with no parent is also left alone. Returns this so that calls
	 * can chain.
	 */
	private SchemaToW3CVisitor addMinOccurs(Element element, int minOccurs) {
		Element parent = element.getParent();
		if(parent != null && !parent.isRootElement())
			element.addAttribute("minOccurs", String.valueOf(minOccurs));
		return this;
	}

	private SchemaToW3CVisitor addMaxOccurs(Element element, int maxOccurs) {
		if(!element.getParent().isRootElement())
			element.addAttribute("maxOccurs", String.valueOf(maxOccurs));
		return this;
	}
	
	/**
	 * Follows the same rule as addMinOccurs: nothing is written for a detached element or for a
	 * direct child of the schema root.
	 */
	private SchemaToW3CVisitor addMaxOccurs(Element element, String maxOccurs) {
		if(element.getParent() != null) {
			if(!element.getParent().isRootElement()){
				element.addAttribute("maxOccurs", maxOccurs);
			}
		}	
		return this;
	}
	
	/**
	 * Writes element > complexType > sequence, then visits the children with the sequence on top
	 * of the stack so they land inside it. The pop restores the caller's parent. An empty
	 * container still gets an empty sequence. Returns the new xsd:element so that callers can add
	 * occurrence limits or attributes.
	 */
	private Element visitArrayTypedContainer(SchemaMDContainer container, String name, boolean isList) {
		Element element = elements.peek();				
		Element newElement = element.addElement(QName.get("element", xsd)).addAttribute("name", name);
		
		Element complexType = newElement.addElement(QName.get("complexType", xsd));		
		Element sequence = complexType.addElement(QName.get("sequence", xsd));
		
		// Lists in business object and business service schemas carry an action attribute of type
		// ouaf:listAction.
		if(isList) {			
			SchemaTypeLookup schemaType = this.schemaId.getSchemaType();	
			if(schemaType.isBusinessObject() || schemaType.isBusinessService()) {				
				QName listAction = QName.get("listAction", ouaf);			
				complexType.addElement(QName.get("attribute", xsd))
						   .addAttribute("name", "action")
						   .addAttribute("type", listAction.getQualifiedName());			
			}
		}
		
		elements.push(sequence);
		
		if(!container.getChildren().isEmpty())
			super.visitContainer(container);					
		
		elements.pop();
		return newElement;		
	}
	
	/**
	 * A lookup field becomes a nillable string element restricted to the lookup's values. The
	 * lookup entity is loaded through the field's lookup field id, and each id value is trimmed,
	 * so a padded "A  " is enumerated as "A".
	 */
	@Override
	public void visitLookup(SchemaFieldLookupMD field) {
		if (!field.isPrivate()) {
		    Element element = elements.peek();
		    Element newElement = element.addElement(QName.get("element", xsd)).
						    			addAttribute("name", field.getName()).
						    			addAttribute("nillable", "true");
		    
		    Element simpleType = newElement.addElement(QName.get("simpleType", xsd));
		
			if(!field.isRequired()) 
				addMinOccurs(newElement, 0);
			
			Element restriction = simpleType.addElement(QName.get("restriction", xsd)).
						     		  			 addAttribute("base", QName.get("string", xsd).getQualifiedName());
			
			LookupField_Id lid = field.getLookupFieldId();
			LookupField lkup = lid.getEntity();
			
			LookupFieldLookups lkups = lkup.getLookups();
			
			for (LookupValue value : lkups)
			    restriction.addElement(QName.get("enumeration", xsd)).addAttribute("value", value.fetchIdFieldValue().trim());
		}
	}
		
	/**
	 * Has the same shape as visitLookup, but the enumeration comes from the extended lookup values
	 * in the field's business object info, written untrimmed.
	 */
	@Override
	public void visitExtendedLookup(SchemaFieldExtendedLookupMD field) {
		if (!field.isPrivate()) {
		    Element element = elements.peek();
		    Element newElement = element.addElement(QName.get("element", xsd)).
						    			addAttribute("name", field.getName()).
						    			addAttribute("nillable", "true");
		    
		    Element simpleType = newElement.addElement(QName.get("simpleType", xsd));
		
			if(!field.isRequired()) 
				addMinOccurs(newElement, 0);
			
			Element restriction = simpleType.addElement(QName.get("restriction", xsd)).
						     		  			 addAttribute("base", QName.get("string", xsd).getQualifiedName());						
			
			BusinessObjectInfo boInfo = field.getBusinessObjectInfo();
		    			    
		    for (ExtendedLookupValueInfo each : boInfo.getExtendedLookupValues())		    		    	        			    
		    	restriction.addElement(QName.get("enumeration", xsd)).addAttribute("value", each.getValue());		    
		    				
		}		
	}
	
	/**
	 * A generic field takes its XSD type from the table; lookup data types end up at the rejection
	 * in doVisitField.
	 */
	@Override
	public void visitField(SchemaFieldMD field) {
		XsdType xsdType = types.get(field.getDataType());	
		doVisitField(field, xsdType);
	}
	
	/**
	 * Writes one element declaration and returns it, or returns null for a private field, so
	 * callers must check. Passing null for xsdType leaves out both type and nillable, which lets
	 * visitString and visitNumber attach an anonymous simpleType instead, since an element may not
	 * have both.
	 */
	private Element doVisitField(SchemaFieldMD field, XsdType xsdType) {
		Element fieldElement = null;
		if (!field.isPrivate()) {
			if (xsdType!= null && xsdType.getQname().equals(QName.get("invalid", ouaf))) {
				throw LoggedException.raised(logger, "SchemaDataType " + field.getDataType().toString() + " is mapped to ouaf:invalid in  SchemaToW3Visitor");
			}
			Element element = elements.peek();

			fieldElement = element.addElement(QName.get("element", xsd)).
							     addAttribute("name", field.getName());
			if (xsdType!= null && xsdType.isNillable()) fieldElement.addAttribute("nillable", "true");
			if (xsdType!= null && xsdType.getQname()!= null)
				fieldElement.addAttribute("type", xsdType.getQname().getQualifiedName());
			
			if(!field.isRequired()) 
				addMinOccurs(fieldElement, 0);
				
			String defaultValue = field.getDefaultValue();
			// The % check uses the trimmed value, but the default is written as given, including
			// any surrounding spaces.
			if (!StringUtilities.isBlankOrNull(defaultValue)) {
				 // defaults beginning with % are not written to the schema
				 if(!defaultValue.trim().startsWith("%"))
					 fieldElement.addAttribute("default", defaultValue);
			}
		}
		return fieldElement;
	}
	
	/**
	 * For example, a maxLength of 30 nests simpleType > restriction base="xsd:string" > maxLength
	 * value="30" inside the element; without a limit the element just gets type="xsd:string".
	 */
	@Override
	public void visitString(SchemaFieldStringMD field) {
		BigInteger maxLength = field.getMaxLength();
		XsdType mappedType = types.get(field.getDataType());
		if (maxLength == null)
			doVisitField(field, mappedType);
		else {
			// The type is withheld here so the restriction can carry it, which also means this
			// element gets no nillable attribute.
			Element fieldElement = doVisitField(field, null);
			if (fieldElement != null) {
				Element restriction = fieldElement.addElement(QName.get("simpleType", xsd)).
					addElement(QName.get("restriction", xsd));
				restriction.addAttribute("base", mappedType.getQname().getQualifiedName());
				restriction.addElement(QName.get("maxLength", xsd)).addAttribute("value", maxLength.toString());
			}
		}
	}
	
	/**
	 * With a maximum set, the lower bound is exclusive unless the minimum is zero. For example,
	 * min 0 and max 1000 allow 0 up to values below 1000, while min 5 allows only values above 5.
	 * The maximum is always exclusive, and a minimum must be present whenever a maximum is.
	 */
	@Override
	public void visitNumber(SchemaFieldNumberMD field) {
		XsdType mappedType = types.get(field.getDataType());
		if (field.getMaxNumber() == null)
			doVisitField(field, mappedType);
		else {
			// As in visitString, the type and nillable are withheld so the restriction can carry
			// the base type.
			Element fieldElement = doVisitField(field, null);
			if (fieldElement != null) {
				String restrictionType = "minExclusive";
				Element restriction = fieldElement.addElement(QName.get("simpleType", xsd)).
					addElement(QName.get("restriction", xsd));
				restriction.addAttribute("base", mappedType.getQname().getQualifiedName());
				if (field.getMinNumber().compareTo(BigDecimal.ZERO) == 0)
					restrictionType = "minInclusive";
				restriction.addElement(QName.get(restrictionType, xsd)).addAttribute("value", field.getMinNumber().toString());
				restriction.addElement(QName.get("maxExclusive", xsd)).addAttribute("value", field.getMaxNumber().toString());
			}
		}
	}
	
	/**
	 * Raw content becomes an xsd:anyType element that may repeat without limit. minOccurs is 1
	 * when required and 0 otherwise, and neither limit is written at the top level.
	 */
	@Override
	public void visitRaw(SchemaRawMD rawMD) {
		int minOccurs = rawMD.isRequired() ? 1 : 0;
		Element element = elements.peek();
		Element raw = element.addElement(QName.get("element", xsd)).
					   	     addAttribute("name", rawMD.getName()).
					   	     addAttribute("type", QName.get("anyType", xsd).getQualifiedName());
		addMinOccurs(raw, minOccurs).addMaxOccurs(raw, "unbounded");
	}
	
	/**
	 * Children are visited in list order, so element order in the sequence matches the metadata;
	 * private-scoped nodes are filtered here as in visit.
	 */
	@Override
	public void visitChildren(SchemaMDContainer container) {
	
		List<SchemaNodeMD> children = container.getChildren();
		for (Iterator<SchemaNodeMD> iter = children.iterator(); iter.hasNext();) {
			SchemaNodeMD node = iter.next();	
			ExternalAttributeValue scope = node.getExternalAttributeValue("http://oracle.com/ouaf/wsdl", "scope");
			if (!"private".equals(scope.getRawValue()))
				node.accept(this);				
		}
				
	}

	public void setXsdDateTimeRequired(boolean xsdDateTimeRequired) {
		this.xsdDateTimeRequired = xsdDateTimeRequired;
	}

	/**
	 * Returns the live table, so changes made by a caller affect later visits.
	 */
	public Map<SchemaDataType, XsdType> getMappedTypes () {
		return types;
	}

}
