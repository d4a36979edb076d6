/*
 * Describes a group node in a schema, a container whose children are handled by the superclass. A
 * group can be stored as XML in a mapped service field and can carry a store-empty-nodes setting.
 * During path navigation a group resolves to a single node and rejects predicates and '+'
 * directives. When the schema is written out, the group type is always emitted, while the
 * mapping-related attributes appear only when the output context asks for mapping info.
 */
package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.constants.MappedSchemaNodeAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaElementType;
import com.norritec.base.support.schema.metadata.constants.SchemaGroupAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaTypeAttributeValue;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.jcip.annotations.ThreadSafe;

import org.dom4j.Element;

@ThreadSafe
public class SchemaGroupMD extends SchemaMDContainer {

    private static final Logger logger = LoggerFactory.getLogger(SchemaGroupMD.class);

    /**
     * Service field named by the map-XML attribute; a non-null value marks the group as stored as
     * XML.
     */
    private String mappedServiceField;

    /**
     * Kept as a Boolean so that an absent attribute stays null, distinct from an explicit false;
     * output omits it when null.
     */
    private Boolean storeEmptyNodes;

    @Override
    public SchemaElementType getType() {
        return SchemaElementType.GROUP;
    }
    
    @Override
    protected void initialize(Element each) {
        mappedServiceField = getAttribute(each, SchemaGroupAttribute.MAP_XML);
        storeEmptyNodes = getNullableBooleanAttribute(each, SchemaGroupAttribute.STORE_EMPTY_NODES);
        super.initialize(each);
    }

    @Override
    public void accept(SchemaVisitor visitor) {
        visitor.visitGroup(this);
    }

    @Override
    public boolean isStoredAsXML() {
        return mappedServiceField != null;
    }

    @Override
    public String getMappedServiceField() {
        return mappedServiceField;
    }

    @Override
    public boolean isGroup() {
        return true;
    }

    @Override
    protected Set<String> getAllowedAttributeNames() {
        Set<String> allowedAttributeNames = super.getAllowedAttributeNames();
        for (SchemaGroupAttribute each : SchemaGroupAttribute.values()) {
            allowedAttributeNames.add(each.attributeName());
        }
        return allowedAttributeNames;
    }

    @Override
    public COTSInstanceNode getNode(COTSInstanceNode node, SchemaPathNodeNameAndPredicate nameAndPossiblePredicate) {
        // A path step that names a group may carry neither a predicate nor a '+' add-element
        // directive; either one is logged and thrown before the node is fetched.
        if (nameAndPossiblePredicate.getPredicate() != null) {
            throw LoggedException.raised(logger, "Encountered a group name " + getName()
                    + " in path, but has an unexpected predicate " + nameAndPossiblePredicate.getPredicate());
        }
        if (nameAndPossiblePredicate.shouldAddListElement()) {
            throw LoggedException.raised(logger, "Encountered a group name " + getName()
                    + " in path, but has an unexpected 'add element' (+) directive");
        }
        return node.getGroup(getName());
    }
    
    @Override
    public List<COTSInstanceNode> getPossibleNodes(COTSInstanceNode node,
            SchemaPathNodeNameAndPredicate nameAndPossiblePredicate) {
        // Wraps the single group node in a one-element list for callers that iterate over possible
        // nodes; getNode's path checks apply here as well.
        COTSInstanceNode resultNode = getNode(node, nameAndPossiblePredicate);
        List<COTSInstanceNode> result = new ArrayList<COTSInstanceNode>();
        result.add(resultNode);
        return result;
    }

    public Boolean storeEmptyNodes() {
        return storeEmptyNodes;
    }

    @Override
    protected void addStandardAttributes(Element newElement, SchemaOutputContext context) {
        super.addStandardAttributes(newElement, context);
        // The group type attribute is written regardless of the context.
        addAttribute(newElement, MappedSchemaNodeAttribute.TYPE, SchemaTypeAttributeValue.GROUP);
        if (getMappedServiceField() != null && context.includeMappingInfo()) {
            addAttribute(newElement, SchemaGroupAttribute.MAP_XML, getMappedServiceField());
        }
        // Example: with mapping info requested and the attribute given as false, false is written;
        // with the attribute absent, nothing is written.
        if (context.includeMappingInfo() && storeEmptyNodes() != null) {
            addAttribute(newElement, SchemaGroupAttribute.STORE_EMPTY_NODES, storeEmptyNodes().booleanValue());
        }
    }
}
