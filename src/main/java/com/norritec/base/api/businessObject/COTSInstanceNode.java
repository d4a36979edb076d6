/*
 * Gives typed, schema-checked read and write access to one XML element that holds an instance of a
 * schema container. Each accessor first looks the name up in the container metadata, and typed
 * accessors also require the field's declared data type to match, throwing before any XML is
 * touched when either check fails. Getters read the text of the named direct child and return null
 * when it is absent, and most also return null when it is blank; setters turn null into empty text
 * and create the child when missing. Child groups and lists are wrapped lazily and cached by name,
 * and path methods split a path into name and predicate segments and walk nested containers
 * through their metadata.
 */
package com.norritec.base.api.businessObject;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.foreignKeyReference.ForeignKeyReferenceMD;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_Id;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldExtendedLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMoneyMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaPathNodeNameAndPredicate;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.schema.metadata.constants.SchemaTypeAttributeValue;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

/**
 * XMLHelper class for XML structures.
 */
public class COTSInstanceNode implements Serializable {
	
	/**
	 * Used both to raise logged exceptions and for the debug note in getBoolean.
	 */
	private static final Logger logger = LoggerFactory.getLogger(COTSInstanceNode.class);

    /**
     * Defines which fields, lists, groups and raw nodes this element may contain; every lookup by
     * name goes through it.
     */
    private final SchemaMDContainer schemaMD;

    /**
     * Reads and writes act only on direct children of this element, matched by name.
     */
    private Element element;

    // Map of lists/nodes keyed by their node name.
    private final Map<String, COTSInstanceList> listsByName = new HashMap<String, COTSInstanceList>();
    /**
     * These caches hold one wrapper per name, so repeated getList or getGroup calls return the
     * same object; they are only emptied by clearCachedDocumentReferences.
     */
    private final Map<String, COTSInstanceNode> groupsByName = new HashMap<String, COTSInstanceNode>();

    protected COTSInstanceNode(SchemaMDContainer schema, Element element) {
        this.schemaMD = schema;
        this.setElement(element);
    }

    public SchemaMDContainer getSchemaMD() {
        return this.schemaMD;
    }

    /**
     * Returns null only when the child element is missing; an empty child still goes to the field
     * metadata for conversion, unlike the date and number getters, which treat blank text as null.
     */
    public ExtendedLookupValue_Id getExtendedLookupId(String name) {
        SchemaFieldExtendedLookupMD fieldMD = (SchemaFieldExtendedLookupMD) getFieldMD(name,
                SchemaDataType.LOOKUP_BO);
        String raw = this.getElement().elementText(name);
        if (raw == null) {
            return null;
        }
        return fieldMD.getExtendedLookupValueId(raw);
    }

    /**
     * Same null rule as above; the lookup field metadata maps the raw text to a Lookup.
     */
    public Lookup getLookup(String name) {
        SchemaFieldLookupMD fieldMD = (SchemaFieldLookupMD) getFieldMD(name, SchemaDataType.LOOKUP);
        String raw = this.getElement().elementText(name);
        if (raw == null) {
            return null;
        }
        return fieldMD.getLookup(raw);
    }

    /**
     * The type check runs even though the text is returned as is: null when the child is missing,
     * empty text when it exists but is empty.
     */
    public String getString(String name) {
        getFieldMD(name, SchemaDataType.STRING);
        return getElement().elementText(name);
    }

    public String getUri(String name) {
        getFieldMD(name, SchemaDataType.URI);
        return getElement().elementText(name);
    }

    /**
     * Blank text, such as a child written by a setter with null, reads back as null rather than
     * failing the ISO parse.
     */
    public Date getDate(String name) {
        getFieldMD(name, SchemaDataType.DATE);
        String elementText = getElement().elementText(name);
        if (StringUtilities.isBlankOrNull(elementText)) {
            return null;
        }
        return Date.fromIso(elementText);
    }

    public DateTime getDateTime(String name) {
        getFieldMD(name, SchemaDataType.DATE_TIME);
        String elementText = getElement().elementText(name);
        if (StringUtilities.isBlankOrNull(elementText)) {
            return null;
        }
        return DateTime.fromIso(elementText);
    }

    /**
     * The text is parsed by fromSecondsString here and written back by toSecondsString in the
     * matching setter.
     */
    public TimeInterval getTimeInterval(String name) {
        getFieldMD(name, SchemaDataType.DURATION);
        String elementText = getElement().elementText(name);
        if (StringUtilities.isBlankOrNull(elementText)) {
            return null;
        }
        return TimeInterval.fromSecondsString(elementText);
    }

    public Time getTime(String name) {
        getFieldMD(name, SchemaDataType.TIME);
        String elementText = getElement().elementText(name);
        if (StringUtilities.isBlankOrNull(elementText)) {
            return null;
        }
        return Time.fromIso(elementText);
    }

    /**
     * The currency is resolved from this node's element before the amount is checked, so that
     * lookup happens even when the result is null; a missing currency gives a Money with a null
     * currency id.
     */
    public Money getMoney(String name) {
        SchemaFieldMoneyMD fieldMD = (SchemaFieldMoneyMD) getFieldMD(name, SchemaDataType.MONEY);
        Currency currency = fieldMD.getCurrency(getElement());

        String elementText = getElement().elementText(name);
        if (StringUtilities.isBlankOrNull(elementText)) {
            return null;
        }
        return new Money(elementText, currency == null ? null : currency.getId());
    }

    /**
     * Non-numeric text makes the ICU BigDecimal constructor throw NumberFormatException.
     */
    public BigDecimal getNumber(String name) {
        getFieldMD(name, SchemaDataType.NUMBER);
        // Precision from XML maintained using object
        String elementText = getElement().elementText(name);
        if (StringUtilities.isBlankOrNull(elementText)) {
            return null;
        }
        return new BigDecimal(elementText);
    }

    /**
     * Only the exact text true yields Bool.TRUE, and a missing child gives null; any other present
     * text yields Bool.FALSE. For example, True and empty text both give FALSE and both log the
     * debug message, while false gives FALSE silently.
     */
    public Bool getBoolean(String name) {
        getFieldMD(name, SchemaDataType.BOOLEAN);
        String elementText = getElement().elementText(name);
        if (elementText == null) {
            return null;
        }
        if (elementText.equals("true")) {
            return Bool.TRUE;
        }
        if (!elementText.equals("false")) {
        	logger.debug("Encountered neither 'true' nor 'false' as xml value.");
        }
        return Bool.FALSE;
    }

    /**
     * No data type is checked here; the field metadata converts the raw text, which is null when
     * the child is missing.
     */
    public <E extends BusinessEntity> E getEntity(String name, Class<E> businessInterface) {
        SchemaFieldMD<?> field = getFieldMD(name);
        return field.getEntity(getElement().elementText(name), businessInterface);
    }

    /**
     * Writes the lookup's trimmed value; null clears the text to empty rather than removing the
     * element.
     */
    public void set(String name, Lookup value) {
        SchemaFieldMD field = getFieldMD(name, SchemaDataType.LOOKUP);
        updateOrAddElementText(field, value != null ? value.trimmedValue() : null);
    }

    /**
     * Stores the trimmed text without the business object check that set with an
     * ExtendedLookupValue_Id performs.
     */
    public void setExtendedLookupValue(String name, String value) {
        SchemaFieldMD field = getFieldMD(name, SchemaDataType.LOOKUP_BO);
        updateOrAddElementText(field, value != null ? value.trim() : null);
    }

    /**
     * A non-null id must belong to the same business object the field is defined for, otherwise a
     * logged exception is raised and nothing is written; null skips the check and writes empty
     * text.
     */
    public void set(String name, ExtendedLookupValue_Id id) {
        SchemaFieldExtendedLookupMD field = (SchemaFieldExtendedLookupMD) getFieldMD(name,
                SchemaDataType.LOOKUP_BO);

        if (id != null) {
            BusinessObject_Id setBOId = id.getBusinessObjectId();
            BusinessObject_Id fieldBOId = field.getBusinessObjectId();

            if (!fieldBOId.equals(setBOId))
                throw LoggedException.raised(logger,
                        "Extended Lookup value being set " + id + " has incorrect BO " + setBOId + " but field is defined for "
                                + fieldBOId);
        }

        updateOrAddElementText(field, id != null ? id.getValue().trim() : null);
    }

    public void setUri(String name, String value) {
        SchemaFieldMD field = getFieldMD(name, SchemaDataType.URI);
        updateOrAddElementText(field, value);
    }

    public void set(String name, String value) {
        SchemaFieldMD field = getFieldMD(name, SchemaDataType.STRING);
        updateOrAddElementText(field, value);
    }

    public void set(String name, TimeInterval value) {
        SchemaFieldMD field = getFieldMD(name, SchemaDataType.DURATION);
        updateOrAddElementText(field, value != null ? value.toSecondsString() : null);
    }

    public void set(String name, Date date) {
        SchemaFieldMD field = getFieldMD(name, SchemaDataType.DATE);
        updateOrAddElementText(field, date != null ? date.toString() : null);
    }

    public void set(String name, DateTime dateTime) {
        SchemaFieldMD field = getFieldMD(name, SchemaDataType.DATE_TIME);
        updateOrAddElementText(field, dateTime != null ? dateTime.toString() : null);
    }

    public void set(String name, Time time) {
        SchemaFieldMD field = getFieldMD(name, SchemaDataType.TIME);
        updateOrAddElementText(field, time != null ? time.toString() : null);
    }

    /**
     * Only the amount's string form is written; the Money's currency is not stored by this setter.
     */
    public void set(String name, Money value) {
        SchemaFieldMD field = getFieldMD(name, SchemaDataType.MONEY);
        updateOrAddElementText(field, value != null ? value.getAmount().toString() : null);
    }

    public void set(String name, BigDecimal value) {
        SchemaFieldMD field = getFieldMD(name, SchemaDataType.NUMBER);
        updateOrAddElementText(field, value != null ? value.toString() : null);
    }

    public void set(String name, Bool val) {
        SchemaFieldMD field = getFieldMD(name, SchemaDataType.BOOLEAN);
        updateOrAddElementText(field, val != null ? val.toString() : null);
    }

    /**
     * The FK reference check runs before the null check, so even clearing the value needs a field
     * with an FK reference.
     */
    public void set(String name, BusinessEntity entity) {
        SchemaFieldMD field = getFieldMD(name);
        if (!field.hasFKReference()) {
            throw LoggedException.raised(logger,
                    "Cannot set FK entity into field " + name + "- it has no FKReference associated with it");
        }
        if (entity == null) {
            updateOrAddElementText(field, null);
            return;
        }
        ForeignKeyReferenceMD foreignKeyReferenceMD = field.getForeignKeyReferenceMD();

        String fkReferencedEntityName = foreignKeyReferenceMD.getObjectEntityName();
        String inputEntityName = entity.entityName();
        // The entity's name must equal the entity name the FK reference targets; a mismatch raises
        // before anything is written.
        if (!inputEntityName.equals(fkReferencedEntityName)) {
            throw LoggedException.raised(logger, "Input entity " + entity + " is invalid for FK reference "
                    + foreignKeyReferenceMD.getId());
        }

        // The cast requires a single-field id; its value is written trimmed as text.
        SingleFieldId entityId = (SingleFieldId) IdHelper.getEntityIdFrom(entity);
        updateOrAddElementText(field, entityId.getAbstractIdValue().toString().trim());
    }

    /**
     * Built on first call from the current children with this name and then cached, so later calls
     * return the same list object until the caches are cleared.
     */
    public COTSInstanceList getList(String name) {
        COTSInstanceList list = this.listsByName.get(name);
        if (list != null) {
            return list;
        }

        SchemaListMD listMD = getListMD(name);
        List<Element> elements = getElements(name);
        list = new COTSInstanceList(elements, listMD, this);
        this.listsByName.put(name, list);
        return list;
    }

    /**
     * Reading a group that has no element yet adds an empty one, so this call can change the
     * document; the wrapper is then cached under the name.
     */
    public COTSInstanceNode getGroup(String name) {
        COTSInstanceNode node = this.groupsByName.get(name);
        if (node != null) {
            return node;
        }
        SchemaGroupMD groupMD = getGroupMD(name);
        Element group = Dom4JHelper.getSameNameSpacedElement(getElement(), name);
        if (group == null) {
            group = addElement(groupMD);
        }
        node = new COTSInstanceNode(groupMD, group);
        this.groupsByName.put(name, node);
        return node;
    }

    /**
     * The name must be a raw node in the schema; all matching children are returned, possibly
     * none.
     */
    public List<Element> getRawElements(String name) {
        getRawMD(name);
        return getElements(name);
    }

    /**
     * When there is only one raw field, then use this method to directly get the element. If the raw field does not exist, a new empty element is added
     * to this node and returned.
     * 
     * @param name
     * @return the raw element
     */
    public Element getSingleRawElement(String name) {
        // Zero matches adds and returns a new empty element, one match returns it, and two or more
        // raise a logged exception.
        SchemaRawMD rawMD = getRawMD(name);
        List<Element> list = getElements(name);
        int size = list.size();
        if (size > 1) {
            throw LoggedException.raised(logger, "There are more than 1 raw '" + name
                    + "' elements, when only one expected");
        } else if (size == 1) {
            return list.get(0);
        }
        return addElement(rawMD);
    }

    /**
     * When there is only one raw field, then use this method to replace the existing element with the provided element. If the raw field exists, that
     * element is detached from this node and the passed in element is added in its place. If the raw field does not exist, then the passed in element is
     * added to this node.
     * 
     * @param newElement
     * @return the added element
     */
    public Element replaceSingleRawElement(Element newElement) {
        // The raw node name comes from the new element itself. An existing single match is
        // detached and the new element is appended after the remaining children, so its position
        // can change; dom4j rejects an element that already has a parent.
        String name = newElement.getName();
        getRawMD(name);
        List<Element> list = getElements(name);
        int size = list.size();
        if (size > 1) {
            throw LoggedException.raised(logger, "There are more than 1 raw '" + name
                    + "' elements, when only one expected");
        } else if (size == 1) {
            Element rawElement = list.get(0);
            rawElement.detach();
        }
        this.getElement().add(newElement);
        return newElement;
    }

    /**
     * Adds a new, empty raw element with the given name to this node and returns it.
     * 
     * @param name
     * @return the new raw element
     */
    public Element newRawElement(String name) {
        // Always appends, even when a raw element with this name exists; a second call leaves two,
        // after which getSingleRawElement and replaceSingleRawElement throw.
        SchemaRawMD rawMD = getRawMD(name);
        return addElement(rawMD);
    }

    private List<Element> getElements(String name) {
        return Dom4JHelper.getBackedSameNameSpacedElements(getElement(), name);
    }

    /**
     * Each of these metadata lookups throws NoSuchSchemaNodeException, carrying the element,
     * schema and expected node kind, when the name is not of that kind.
     */
    private SchemaRawMD getRawMD(String name) {
        SchemaRawMD rawMD = this.schemaMD.getRawNamed(name);
        if (rawMD == null) {
            throw new NoSuchSchemaNodeException(getElement(), this.schemaMD, name, SchemaTypeAttributeValue.RAW);
        }
        return rawMD;
    }

    private SchemaListMD getListMD(String name) {
        SchemaListMD listMD = this.schemaMD.getListNamed(name);
        if (listMD == null) {
            throw new NoSuchSchemaNodeException(getElement(), this.schemaMD, name, SchemaTypeAttributeValue.LIST);
        }
        return listMD;
    }

    private SchemaGroupMD getGroupMD(String name) {
        SchemaGroupMD groupMD = this.schemaMD.getGroupNamed(name);
        if (groupMD == null) {
            throw new NoSuchSchemaNodeException(getElement(), this.schemaMD, name, SchemaTypeAttributeValue.GROUP);
        }
        return groupMD;
    }

    /**
     * Null becomes empty text, so a cleared field keeps an empty child element: getString then
     * returns empty text while getDate returns null. A missing child is appended first.
     */
    private void updateOrAddElementText(SchemaFieldMD field, String value) {
        Element fieldElement = Dom4JHelper.getSameNameSpacedElement(getElement(), field.getName());
        String setValue = value;
        if (setValue == null) {
            setValue = "";
        }
        if (fieldElement == null) {
            fieldElement = addElement(field);
        }
        Dom4JHelper.setFormatSensitiveText(fieldElement, setValue);
    }

    private Element addElement(MappedSchemaNodeMD node) {
        return getElement().addElement(node.getName());
    }

    /**
     * The name must exist and its declared data type must match exactly; for example, getDate on a
     * field declared as STRING raises a logged exception naming both types.
     */
    private SchemaFieldMD getFieldMD(String name, SchemaDataType expectedDataType) {
        SchemaFieldMD field = getFieldMD(name);
        SchemaDataType dataType = field.getDataType();
        if (!dataType.equals(expectedDataType)) {
            throw LoggedException.raised(logger, "Schema data type '" + dataType
                    + "' but trying to retrieve '" + expectedDataType + "' for field '" + name + "' in schema md "
                    + this.schemaMD);
        }
        return field;
    }

    private SchemaFieldMD getFieldMD(String name) {
        SchemaFieldMD field = this.schemaMD.getFieldNamed(name);

        if (field == null) {
            throw new NoSuchSchemaNodeException(getElement(), this.schemaMD, name, SchemaTypeAttributeValue.FIELD);
        }
        return field;
    }

    public Element getElement() {
        return this.element;
    }

    /**
     * The path is split into name and predicate segments, and every segment must name a container
     * rather than a field.
     */
    public COTSInstanceNode getGroupFromPath(String path) {
        List<SchemaPathNodeNameAndPredicate> groupNames = SchemaMDContainer.getNameAndPredicates(path);
        return privateGetContainerFromPath(groupNames);
    }

    /**
     * Each segment must name a container child of the current metadata; that container resolves
     * the instance node for the segment and its predicate, and null at any step ends the walk with
     * null. An empty segment list returns this node.
     */
    private COTSInstanceNode privateGetContainerFromPath(
            List<SchemaPathNodeNameAndPredicate> nodeAndPredicateNames) {
        COTSInstanceNode node = this;
        SchemaMDContainer container = this.schemaMD;
        for (SchemaPathNodeNameAndPredicate nameAndPossiblePredicate : nodeAndPredicateNames) {
            String name = nameAndPossiblePredicate.getName();
            SchemaNodeMD childMDNamed = container.getDirectChildNamed(name);
            validateIsContainerSchemaMD(name, childMDNamed);
            container = (SchemaMDContainer) childMDNamed;
            node = container.getNode(node, nameAndPossiblePredicate);
            if (node == null) {
                return null;
            }
        }
        return node;
    }

    /**
     * Unlike getGroupFromPath, a segment may match several nodes and all leaves are gathered; no
     * match gives an empty list.
     */
    public List<COTSInstanceNode> getPossibleMultipleContainersFromPath(String path) {
        List<SchemaPathNodeNameAndPredicate> groupNames = SchemaMDContainer.getNameAndPredicates(path);
        return getPossibleMultipleContainersFromPath(groupNames);
    }

    public List<COTSInstanceNode> getPossibleMultipleContainersFromPath(
            List<SchemaPathNodeNameAndPredicate> groupNames) {
        List<COTSInstanceNode> result = new ArrayList<COTSInstanceNode>();
        privateAppendGetMultipleContainersFromPath(this.schemaMD, this, groupNames, result);
        return result;
    }

    /**
     * Resolves the first segment to every matching node, then recurses on the rest for each,
     * adding leaf matches depth-first. For example, a path a/b where two a nodes each hold three b
     * nodes yields six nodes. The segment list must not be empty, since get(0) would throw.
     */
    private void privateAppendGetMultipleContainersFromPath(SchemaMDContainer container, COTSInstanceNode node,
            List<SchemaPathNodeNameAndPredicate> nodeAndPredicateNames, List<COTSInstanceNode> result) {
        SchemaPathNodeNameAndPredicate nameAndPossiblePredicate = nodeAndPredicateNames.get(0);
        String name = nameAndPossiblePredicate.getName();
        SchemaNodeMD childMDNamed = container.getDirectChildNamed(name);
        validateIsContainerSchemaMD(name, childMDNamed);
        SchemaMDContainer childContainer = (SchemaMDContainer) childMDNamed;
        List<COTSInstanceNode> nodes = childContainer.getPossibleNodes(node, nameAndPossiblePredicate);
        if (nodes.isEmpty()) {
            return;
        }
        if (nodeAndPredicateNames.size() == 1) {
            result.addAll(nodes);
        } else {
            // A view of the remaining segments; the recursion only reads it and never changes it.
            List<SchemaPathNodeNameAndPredicate> subList = nodeAndPredicateNames.subList(1,
                    nodeAndPredicateNames.size());
            for (COTSInstanceNode each : nodes) {
                privateAppendGetMultipleContainersFromPath(childContainer, each, subList, result);
            }
        }
    }

    /**
     * Unknown names and non-container nodes both raise logged exceptions, so path walks never cast
     * a leaf field.
     */
    private void validateIsContainerSchemaMD(String name, SchemaNodeMD childMDNamed) {
        if (childMDNamed == null) {
            throw LoggedException.raised(logger, "No MD node named " + name);
        }
        if (!(childMDNamed instanceof SchemaMDContainer)) {
            throw LoggedException.raised(logger, "Schema MD " + name + " is not a container type "
                    + childMDNamed);
        }
    }

    /**
     * Use this method if you know that the path can only ever go through fields or elements for which no predicate would ever be allowed.
     * 
     * @param path
     * @return String for the leaf node in the path
     * 
     * @precondition if any nodes in the path have the same name, then the schema MD must preclude predicates on them.
     */
    @Deprecated
    public String getXMLFieldStringFromPath(String path) {
        // The last segment is taken as the field name and any predicate on it is ignored; the rest
        // must lead to a container, and a missing one gives null. A one-segment path reads from
        // this node.
        List<SchemaPathNodeNameAndPredicate> groupNames = SchemaMDContainer.getNameAndPredicates(path);
        SchemaPathNodeNameAndPredicate pathElement = groupNames.remove(groupNames.size() - 1);
        COTSInstanceNode node = privateGetContainerFromPath(groupNames);
        if (node == null) {
            return null;
        }
        return node.getXMLString(pathElement.getName());
    }

    /**
     * Sets the value of an XML field reached from a path. Use this method only if you know (and hard code) that no predicates exist in the corresponding
     * SchemaMD for the schema definitions in the path
     * 
     * @param path The path, ending with the name of the field to set
     * @param value The value to set
     * 
     * @precondition if any nodes in the path have the same name, then the schema MD must preclude predicates on them.
     */
    @Deprecated
    public void setXMLFieldStringFromPath(String path, String value) {
        // Unlike the getter, a missing container raises a logged exception instead of returning
        // null.
        List<SchemaPathNodeNameAndPredicate> groupNames = SchemaMDContainer.getNameAndPredicates(path);
        SchemaPathNodeNameAndPredicate pathElement = groupNames.remove(groupNames.size() - 1);
        COTSInstanceNode node = privateGetContainerFromPath(groupNames);
        if (node == null) {
            throw LoggedException.raised(logger, "No list element on path " + path + " to set " + pathElement.getName());
        }
        node.setXMLString(pathElement.getName(), value);
    }

    public COTSFieldDataAndMD getFieldAndMDForPath(String path) {
        List<SchemaPathNodeNameAndPredicate> nodeAndPredicateNames = SchemaMDContainer.getNameAndPredicates(path);
        SchemaPathNodeNameAndPredicate pathElement = nodeAndPredicateNames
                .remove(nodeAndPredicateNames.size() - 1);
        // A predicate on the last segment is rejected, since that segment must name a field.
        if (pathElement.getPredicate() != null) {
            throw LoggedException.raised(logger,
                    "Lath path element is assumed to be a field, which cannot contain a predicate: "
                            + pathElement.getName() + " has predicate " + pathElement.getPredicate());
        }
        COTSInstanceNode node = privateGetContainerFromPath(nodeAndPredicateNames);
        if (node == null) {
            return null;
        }
        return node.getFieldAndMD(pathElement.getName());
    }

    /**
     * Checks only that the name is a field, of any data type, and returns its raw text.
     */
    public String getXMLString(String name) {
        getFieldMD(name);
        return this.getElement().elementText(name);
    }

    public void setXMLString(String name, String value) {
        SchemaFieldMD field = getFieldMD(name);
        updateOrAddElementText(field, value);
    }

    /**
     * Pairs the field metadata with this node; no data type check applies.
     */
    public COTSFieldDataAndMD<?> getFieldAndMD(String name) {
        SchemaFieldMD<?> field = getFieldMD(name);
        return new COTSFieldDataAndMD<>(field, this);
    }

    /**
     * After clearing, the next getList or getGroup builds fresh wrappers from the current element;
     * wrappers already handed out are no longer returned by those calls.
     */
    public void clearCachedDocumentReferences() {
        this.listsByName.clear();
        this.groupsByName.clear();
    }

    /**
     * Only replaces the backing element; the cached list and group wrappers are left as they are.
     */
    protected void setElement(Element element) {
        this.element = element;
    }
}
