package com.norritec.base.support.schema.wsdl.opa;

import com.norritec.base.support.schema.metadata.constants.MappedSchemaNodeAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.schema.metadata.constants.SchemaExtendedLookupAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaFieldAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaTypeAttributeValue;
import com.norritec.base.support.schema.wsdl.WSDLVisitorFilter;
import com.norritec.base.support.schema.wsdl.schema.ElementContext;
import com.norritec.base.support.schema.wsdl.schema.ElementContextStack;
import com.norritec.base.support.schema.wsdl.schema.ElementWithAttributeGetter;
import com.norritec.base.support.schema.wsdl.schema.GroupCounter;
import com.norritec.base.support.schema.wsdl.schema.W3CSchemaToFWMappingSchema;
import com.norritec.base.support.schema.wsdl.w3cmd.W3CElementReferenceMD;
import com.norritec.base.support.schema.wsdl.w3cmd.W3CMappingAttribute;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ws.commons.schema.XmlSchema;
import org.apache.ws.commons.schema.XmlSchemaAll;
import org.apache.ws.commons.schema.XmlSchemaAllMember;
import org.apache.ws.commons.schema.XmlSchemaAttribute;
import org.apache.ws.commons.schema.XmlSchemaComplexType;
import org.apache.ws.commons.schema.XmlSchemaElement;
import org.apache.ws.commons.schema.XmlSchemaParticle;
import org.apache.ws.commons.schema.XmlSchemaSimpleType;
import org.apache.ws.commons.schema.XmlSchemaType;
import org.dom4j.QName;

public class OPAW3CSchemaToFWMappingSchema extends W3CSchemaToFWMappingSchema {

	/**
	 * Used both as the global entity's name and as the default value of its id.
	 */
	private static final String GLOBAL_ID = "global";
	private static final String GLOBAL_INSTANCE_ID = "global-instance";

	private static final Logger logger = LoggerFactory.getLogger(OPAW3CSchemaToFWMappingSchema.class);
	private static final String ATTRIBUTE_FIELD_PREFIX = "Attribute";
	private static final String ATTRIBUTE_FIELD_SUFFIX = "AttributeType";
	private static final int ATTRIBUTE_FIELD_PREFIX_LENGTH = ATTRIBUTE_FIELD_PREFIX
		.length();
	private static final Map<String, String> DATA_TYPE_MAPPER = new HashMap<>();
	private static final Map<String, String> OPA_DATA_TYPE_MAPPER;
	private static final Set<String> RAW_NODE_TYPE_NAMES;
	private static final Set<String> SKIP_TYPE_NAMES;

	static {
		DATA_TYPE_MAPPER.put("currency", "money");
		DATA_TYPE_MAPPER.put("text", null);
		OPA_DATA_TYPE_MAPPER = new HashMap<>();
		OPA_DATA_TYPE_MAPPER.put("currency", "number");

		RAW_NODE_TYPE_NAMES = new HashSet<>(Arrays.asList("DecisionReport",
			"DecisionReportType", "ScreenDefinition", "UserData"));
		SKIP_TYPE_NAMES = new HashSet<>(Arrays.asList(
			"AssessmentConfiguration", "ListCustomProperties", "ListEvents",
			"RelationshipInstanceToOne", "ListCustomPropertiesType",
			"CustomPropertiesType", "RelationshipToOneType",
			"ListEventsType"));
	}

	private final QName defaultAttName;
	private final Set<String> visitedEntityTypes = new HashSet<>();
	private int entityCounter = 1;
	private OPAEntity currentOPAEntity;

	public OPAW3CSchemaToFWMappingSchema(OPAEntity global, WSDLVisitorFilter filter,
		boolean isRequest) {
		super(filter, isRequest);
		this.currentOPAEntity = global;
		this.defaultAttName = new QName(W3CMappingAttribute.DEFAULT.attributeName(),
			getMappingNamespace());
	}

	@Override
	protected void privateVisitElementDecl(XmlSchemaElement decl,
		GroupCounter originalGroupCounter) {
		String elementName = decl.getName();
		String typeName = decl.getSchemaType().getName();
		// Type names are null for anonymous types, and lookups in these sets then simply miss.
		if (visitedEntityTypes.contains(typeName)) {
			return;
		}

		if (SKIP_TYPE_NAMES.contains(typeName)) {
			return;
		}

		if (elementName.equals("relationships") && onlyContainsRelationshipInstances(decl)) {
			visitRelationships(decl, originalGroupCounter);
		}
		else if ("RelationshipInstance".equals(typeName) && currentOPAEntity != null) {
			addRelationshipInstanceElement(decl, originalGroupCounter);
		}
		else {
			if (typeName != null &&
				(typeName.startsWith(ATTRIBUTE_FIELD_PREFIX) || typeName
					.endsWith(ATTRIBUTE_FIELD_SUFFIX))) {

				addDataFieldAndRelatedNodes(decl, originalGroupCounter, typeName);
			}
			else {
				if (RAW_NODE_TYPE_NAMES.contains(typeName)) {
					ElementWithAttributeGetter element = getTarget().addRealElement(
						elementName);
					element.addAttribute(MappedSchemaNodeAttribute.TYPE.attributeName(),
						SchemaTypeAttributeValue.RAW.attributeValue());
					addElementMapping(element, decl, originalGroupCounter);
				}
				else {
					// If a request, we always use the super to visit down through the element structure, so
					// that @collected attributes and @instance-id references can be created.
					// For responses, we purposely skip entity lists.
					if (isRequest() ||
						(typeName != null && !typeName.endsWith("EntityListType"))) {
						super.privateVisitElementDecl(decl, originalGroupCounter);
					}
				}
			}
		}
	}

	/**
	 * Visits a relationships element that only holds relationship instances, keeping it
	 * on the context stack while its content is visited.
	 */
	private void visitRelationships(XmlSchemaElement decl, GroupCounter originalGroupCounter) {

		// The push and pop must stay paired so the relationships element is on the context stack
		// only while its own content is visited.
		getContext().push(decl, originalGroupCounter);
		superVisitElementDecl(decl);
		getContext().pop();
	}

	/**
	 * Checks that the element is a complex type whose children, if any, are all
	 * relationship instances.
	 */
	private boolean onlyContainsRelationshipInstances(XmlSchemaElement decl) {
		XmlSchemaType type = decl.getSchemaType();
		if (!(type instanceof XmlSchemaComplexType)) {
			return false;
		}

		XmlSchemaComplexType complexType = (XmlSchemaComplexType) type;
		XmlSchemaParticle onlyParticle = complexType.getParticle();
		List<String> allowedChildTypes = new ArrayList<>(2);
		allowedChildTypes.add("RelationshipInstance");
		allowedChildTypes.add("RelationshipInstanceToOne");

		// A type with no particle, a non-all particle or an empty all group counts as holding only
		// relationship instances.
		if (onlyParticle instanceof XmlSchemaAll &&
			((XmlSchemaAll) onlyParticle).getItems().size() != 0) {
			List<XmlSchemaAllMember> xmlSchemaParticle = ((XmlSchemaAll) onlyParticle)
				.getItems();
			for (XmlSchemaAllMember xmlSchemaAllMember : xmlSchemaParticle) {
				if (!(xmlSchemaAllMember instanceof XmlSchemaElement)) {
					return false;
				}

				XmlSchemaElement child = (XmlSchemaElement) xmlSchemaAllMember;
				XmlSchemaType childType = child.getSchemaType();
				if (childType == null) {
					return false;
				}

				if (!allowedChildTypes.contains(childType.getName())) {
					return false;
				}
			}
		}

		return true;
	}

	private void addDataFieldAndRelatedNodes(XmlSchemaElement decl,
		GroupCounter originalGroupCounter, String typeName) {
		// Under responses, only goal fields of the current entity are added. For requests, all fields are added
		if (currentOPAEntity != null && !isRequest() &&
			!currentOPAEntity.isGoal(decl.getName())) {
			return;
		}

		ElementWithAttributeGetter element = getTarget().addRealElement(decl.getName());
		String mappingPath = getElementMapping(decl, originalGroupCounter);

		// The prefix form strips "Attribute" and lower-cases the rest, e.g. "AttributeCurrency"
		// gives "currency", data type "money" and mapping ".../number-val{c1,1}". Any name with
		// the suffix is at least 13 characters long, so this substring cannot fail before being
		// replaced below.
		String opaDataType = StringUtilities.lowerCaseFirstCharacter(typeName
			.substring(ATTRIBUTE_FIELD_PREFIX_LENGTH));
		if (typeName.endsWith(ATTRIBUTE_FIELD_SUFFIX)) {
			opaDataType = StringUtilities.lowerCaseFirstCharacter(typeName.substring(0,
				typeName.length() - ATTRIBUTE_FIELD_SUFFIX.length()));
		}

		String dataType = getSchemaDataType(opaDataType);

		if (dataType != null) {
			element.addAttribute(SchemaFieldAttribute.DATA_TYPE.attributeName(), dataType);
		}

		String modifiedOpaDataType = getModifiedOPAType(opaDataType);
		element.addAttribute(getMappingAttributeName(), mappingPath + "/" +
			modifiedOpaDataType + "-val{c1,1}");

		// Goal fields get extra nodes in both modes: a raw decision report for responses, an
		// outcome style lookup for requests.
		if (currentOPAEntity != null && currentOPAEntity.isGoal(decl.getName())) {
			addGoalRelatedNodes(element, mappingPath);
		}
	}

	/**
	 * Adds the decision report node for a goal field in a response, or the decision
	 * outcome style node for a request.
	 */
	private void addGoalRelatedNodes(ElementWithAttributeGetter element, String mappingPath) {
		ElementWithAttributeGetter parent = getTarget();
		if (!isRequest()) {
			ElementWithAttributeGetter decisionReport = parent.addRealElement(element
				.getName() + "-decision-report");
			decisionReport.addAttribute(MappedSchemaNodeAttribute.TYPE.attributeName(),
				SchemaTypeAttributeValue.RAW.attributeValue());
			decisionReport.addAttribute(getMappingAttributeName(), mappingPath +
				"/decision-report{s2,4}");
		}
		else {
			ElementWithAttributeGetter outcomeStyle = parent.addRealElement(element
				.getName() + "-outcome-style");

			outcomeStyle.addAttribute(getMappingAttributeName(), mappingPath +
				"@outcome-style");
			// Requests default to "value-only" outcome style.
			outcomeStyle.addAttribute(defaultAttName, "value-only");
			outcomeStyle.addAttribute(SchemaFieldAttribute.DATA_TYPE.attributeName(),
				SchemaDataType.LOOKUP_BO.attributeValue());
			outcomeStyle.addAttribute(
				SchemaExtendedLookupAttribute.LOOKUP_BO.attributeName(),
				"F1-OutcomeStyleLookup");
		}
	}

	/**
	 * Adds a one to many type reference, using the relationship model information to
	 * get the entity on the other side of the relationship from. For requests, it also
	 * adds a @collected field.
	 */
	private void addRelationshipInstanceElement(XmlSchemaElement decl,
		GroupCounter originalGroupCounter) {

		OPAOneToManyRelationship relationship = currentOPAEntity
			.getRelationshipWithId(decl.getName());

		if (relationship == null) {
			throw LoggedException.raised(logger, "No relationship with id " + decl
				.getName() + " defined under entity model for " + currentOPAEntity
				.getName());
		}

		// The current entity is switched to the relationship's target while its list and reference
		// are built, so goal and global checks use the target, and is put back afterwards.
		OPAEntity originalEntity = currentOPAEntity;
		currentOPAEntity = relationship.getTargetEntity();

		String targetEntityName = currentOPAEntity.getName();
		String listTypeName = "list-" + targetEntityName;

		XmlSchema schema = decl.getParent();
		XmlSchemaComplexType complexType = (XmlSchemaComplexType) schema
			.getTypeByName(targetEntityName);

		// Pre-increment with the counter starting at 1, so the first list gets "{a1,2}" and every
		// later list, here or in addInstanceElementAtt, gets the next free index.
		String groupInfoString = "{a1," + ++entityCounter + "}";
		addCollectedAttribute(listTypeName, groupInfoString);

		// The first entry of the total stack is the top element, so all list paths are rooted
		// there rather than under the current element.
		ElementContext topElementContext = getContext().getTotalStack().get(0);
		String owningNodePath = topElementContext.getName() +
			topElementContext.getGroupString() + "/";
		// For a target entity "child" the path is the top element's name and group string, then
		// "/list-child{a1,2}/child".
		String referencedPath = owningNodePath + listTypeName + groupInfoString + "/" +
			targetEntityName;

		addOneToManyReference(decl, originalGroupCounter, complexType, referencedPath,
			"target@entity-id", "@id");

		// Marking both names as visited makes privateVisitElementDecl return early for later
		// elements of these types, so an entity's list is emitted once.
		visitedEntityTypes.add(listTypeName);
		visitedEntityTypes.add(targetEntityName);

		currentOPAEntity = originalEntity;
	}

	/**
	 * Builds the serialized reference from an @instance-id to the @id of the entity
	 * list for the given entity.
	 * 
	 * @param targetEntityName the entity whose list is referenced
	 * @return the serialized reference
	 */
	private String addInstanceElementAtt(String targetEntityName) {
		String listTypeName = "list-" + targetEntityName;
		String groupInfoString = "{a1," + ++entityCounter + "}";

		ElementContext topElementContext = getContext().getTotalStack().get(0);
		String owningNodePath = topElementContext.getName() +
			topElementContext.getGroupString() + "/";
		String referencedPath = owningNodePath + listTypeName + groupInfoString + "/" +
			targetEntityName;

		String referenceString = W3CElementReferenceMD.serialize(referencedPath,
			"@instance-id", "@id");

		return referenceString;
	}

	/**
	 * Adds an element with the name of the list that holds the relationship instances to
	 * determine if the collected flag is true or not, i.e. if there are any instances
	 * of this relationship for the owner entity.
	 * 
	 * @param listTypeName the name of the relationship instance list
	 * @param groupInfo the group information of the list
	 */
	private void addCollectedAttribute(String listTypeName, String groupInfo) {
		if (!isRequest()) {
			return;
		}

		ElementWithAttributeGetter collectedOwner = getCollectedOwner(getTarget());
		ElementWithAttributeGetter collected = collectedOwner.addRealElement(listTypeName +
			"-collected");
		collected.addAttribute(SchemaFieldAttribute.DATA_TYPE.attributeName(), "boolean");
		collected.addAttribute(SchemaFieldAttribute.PRIVATE.attributeName(), "true");
		// The flag is private and defaults to true, and its mapping points at the list's
		// @collected attribute under the top element.
		collected.addAttribute(SchemaFieldAttribute.DEFAULT.attributeName(), "true");

		ElementContext topElement = getContext().getTotalStack().get(0);
		String owningNodePathWithGroup = topElement.getName() + topElement
			.getGroupString() + "/";
		collected.addAttribute(getMappingAttributeName(),
			owningNodePathWithGroup + listTypeName + groupInfo + "@collected");
		collected.addAttribute(defaultAttName, "true");
	}

	/**
	 * Finds the ancestor of the element that is the child of the top level parent, by
	 * scanning up until its grandparent is missing.
	 */
	private ElementWithAttributeGetter getCollectedOwner(ElementWithAttributeGetter element) {
		ElementWithAttributeGetter result = element;
		while (result != null) {
			result = result.getParent();
			// Scanning starts at the target's parent and stops at the first ancestor whose
			// grandparent is null, which is a direct child of the root.
			if (result.getParent().getParent() == null) {
				return result;
			}
		}

		throw LoggedException.raised(logger,
			"Could not find element that should own the @collected attribute for " +
				element.getElement().getUniquePath());
	}

	/**
	 * null data types mean missing data-type attribute.
	 */
	private String getSchemaDataType(String opaDataType) {

		if (DATA_TYPE_MAPPER.get(opaDataType) != null) {
			return DATA_TYPE_MAPPER.get(opaDataType);
		}

		// A key mapped to null, such as "text", means no data-type attribute at all, which get
		// alone cannot tell apart from an unknown type.
		if (DATA_TYPE_MAPPER.containsKey(opaDataType)) {
			return null;
		}

		// Unmapped types pass through lower-cased, e.g. "Date" becomes "date".
		return StringUtilities.lowerCaseFirstCharacter(opaDataType);
	}

	private String getModifiedOPAType(String opaDataType) {
		if (OPA_DATA_TYPE_MAPPER.get(opaDataType) != null) {
			return OPA_DATA_TYPE_MAPPER.get(opaDataType);
		}

		return opaDataType;
	}

	@Override
	protected void visitAttributeDecl(XmlSchemaAttribute attributeDecl) {

		if ("id".equals(attributeDecl.getName()) ||
			"inferred".equals(attributeDecl.getName())) {
			// Inferred flags are not mapped
			if ("inferred".equals(attributeDecl.getName())) {
				return;
			}
			else if ("id".equals(attributeDecl.getName()) && currentOPAEntity != null) {
				// Id attributes of entities other than the global one are dropped rather than
				// passed to the superclass.
				if (!currentEntityIsTheGlobal()) {
					return;
				}

				// Under the global instance element the id becomes a reference to the @id of the
				// list named after the current target element; otherwise it is mapped by the
				// superclass as usual.
				if (containsElementNamed(getContext())) {
					getTarget().addAttribute(getReferenceAttName(),
						addInstanceElementAtt(getTarget().getName()));
					return;
				}
			}
		}
		super.visitAttributeDecl(attributeDecl);
	}

	/**
	 * true if the context list of elements contains the global instance element.
	 * 
	 * @param context The element context stack to check.
	 * @return true if the global instance element is in the context list.
	 */
	protected Boolean containsElementNamed(ElementContextStack context) {
		if (context != null) {
			List<ElementContext> listElementStack = context.getTotalStack();
			for (ElementContext element : listElementStack) {
				if (element.getName().equals(GLOBAL_INSTANCE_ID)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected void visitSimpleType(XmlSchemaSimpleType type, String attributeName,
		String schemaTypeName) {

		super.visitSimpleType(type, attributeName, schemaTypeName);

		if (currentOPAEntity == null) {
			return;
		}

		// The match ignores case, and the global entity's id is made private with "global" as both
		// mapping default and schema default.
		if ("ID".equalsIgnoreCase(attributeName) && currentEntityIsTheGlobal()) {
			getTarget().addAttribute(defaultAttName, GLOBAL_ID);
			getTarget().addAttribute("private", "true");
			getTarget().addAttribute(new QName("default"), GLOBAL_ID);
		}
	}

	private boolean currentEntityIsTheGlobal() {
		if (currentOPAEntity == null) {
			return false;
		}

		return GLOBAL_ID.equals(currentOPAEntity.getName());
	}
}
