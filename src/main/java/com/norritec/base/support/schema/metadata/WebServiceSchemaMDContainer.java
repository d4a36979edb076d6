/*
 * Builds a tree of web service schema nodes from an XML definition and checks each element against
 * an internal service schema, which the constructor fully expands so that nodes from included
 * schemas can be reached by path. initialize reads the element's own attributes and then creates
 * one child per same-namespace element through createChildNode. createChildNode resolves each
 * child against the internal schema, using this container's mapped path followed by the child's
 * name or its mapTo value. Groups, lists, raws, role-bearing children and _DATA elements become
 * nested containers that carry their own mapped path. Fields, reserved names and anything that
 * fails to resolve become field nodes, with the problem passed to addParseError. Path lookups move
 * through direct children one step at a time and throw on misuse of predicates or add directives.
 */
package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.lookup.WebServiceElementRoleLookup;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.constants.SchemaElementType;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;
import com.norritec.base.support.webService.schema.MessageRepository;
import com.norritec.base.support.webService.schema.WebServiceSchemaFieldMD;
import com.norritec.base.support.webService.schema.WebServiceSchemaVisitor;
import com.norritec.base.support.webService.schema.constants.WebServiceSchemaAttribute;
import com.norritec.base.support.webService.schema.constants.WebServiceSchemaSpecialElementName;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.jcip.annotations.ThreadSafe;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

@ThreadSafe
public class WebServiceSchemaMDContainer extends SchemaNodeMD implements Serializable {

    private static final Logger logger = LoggerFactory.getLogger(WebServiceSchemaMDContainer.class);
    /**
     * Shown only in the "node does not exist" error, used when this container has no mapped path.
     */
    private static final String ROOT_PATH = "/schema";
    /**
     * Children in document order, filled by parseChildren; getChildren hands out this live list.
     */
    private final List<SchemaNodeMD> children = new ArrayList<SchemaNodeMD>();
    /**
     * Expanded copy of the internal schema, or null when the constructor was given null; nested
     * containers receive it and expand it once more in their own constructor.
     */
    protected SchemaMD internalSchemaMD = null;
    private String mapTo;
    private String usage;
    private String helpText;
    private String helpTextResponse;
    private String role;
    private String nodeName;
    /**
     * Internal schema path this container maps to, set by its parent before initialize runs; empty
     * for the top container.
     */
    private String mappedPath = "";
    /**
     * XPath of the source element in the web service definition.
     */
    private String path = "";

    public WebServiceSchemaMDContainer(SchemaMD internalSchemaMD) {
        this.internalSchemaMD = getExpandedSchema(internalSchemaMD);
    }

    @Override
    protected void initialize(Element each) {
        // nodeName must be set before super.initialize, because getAllowedAttributeNames reads it
        // to decide whether role is allowed.
        nodeName = each.getName();
        mapTo = getAttribute(each, WebServiceSchemaAttribute.MAP_TO);
        usage = getAttribute(each, WebServiceSchemaAttribute.USAGE);
        role = getAttribute(each, WebServiceSchemaAttribute.ROLE);
        helpText = getAttribute(each, WebServiceSchemaAttribute.HELP_TEXT);
        helpTextResponse = getAttribute(each, WebServiceSchemaAttribute.HELP_TEXT_RESPONSE);
        path = each.getPath();
        super.initialize(each);
        // Children are parsed last because createChildNode reads this node's role and mapped path.
        parseChildren(each);
    }

    @Override
    protected Set<String> getAllowedAttributeNames() {
        Set<String> allowedAttributeNames = super.getAllowedAttributeNames();
        allowedAttributeNames.add(WebServiceSchemaAttribute.MAP_TO.attributeName());
        allowedAttributeNames.add(WebServiceSchemaAttribute.USAGE.attributeName());
        allowedAttributeNames.add(WebServiceSchemaAttribute.HELP_TEXT.attributeName());
        allowedAttributeNames.add(WebServiceSchemaAttribute.HELP_TEXT_RESPONSE.attributeName());
        // A _DATA group may not carry a role attribute.
        if (!(isSpecialGroup(nodeName))) {
            allowedAttributeNames.add(WebServiceSchemaAttribute.ROLE.attributeName());
        }
        return allowedAttributeNames;
    }

    private void parseChildren(Element node) {

        for (Element each : Dom4JHelper.getSameNameSpacedElements(node)) {
            SchemaNodeMD newNode = createChildNode(each);
            newNode.setParent(this);
            // initialize runs after createChildNode has set the child's mapped path, so
            // grandchildren resolve relative to the child's own mapping.
            newNode.initialize(each);
            children.add(newNode);
        }

    }

    private SchemaNodeMD createChildNode(Element childNode) {
        String childName = childNode.getName();
        String childMapToValue = getAttribute(childNode, WebServiceSchemaAttribute.MAP_TO);
        String childPath = "";
        SchemaNodeMD internalNode = null;
        WebServiceSchemaMDContainer newChildNode = null;

        // Reserved field names always become field nodes; child elements under them are reported
        // as an error but do not stop parsing.
        if (isSpecialField(childName)) {
            if (childNode.elements().size() != 0) {
                addParseError(MessageRepository.cantAssignReservedFieldName(childName,
                        childNode.getPath()));
            }
            return new WebServiceSchemaFieldMD();
        }

        if (childMapToValue != null) {
            childMapToValue = childMapToValue.trim();
            // An empty mapTo is reported, yet the lookup below still runs with it.
            if (childMapToValue.length() == 0) {
                addParseError(MessageRepository.emptyAttributeValues(childName,
                        childNode.getPath(), WebServiceSchemaAttribute.MAP_TO.attributeName(), childMapToValue));
            }

            internalNode = validateMapToAttribute(childNode, childMapToValue);
            if (internalNode == null) {
                addParseError(MessageRepository.invalidMapToAttributeValue(childName,
                        childNode.getPath(), WebServiceSchemaAttribute.MAP_TO.attributeName(), childMapToValue));
                // An unresolved mapTo yields a placeholder field so that parsing of the siblings
                // can continue.
                return new WebServiceSchemaFieldMD();
            }
            childPath = internalNode.getPath();
        }

        if (isSpecialGroup(childName)) {
            // A _DATA group with a mapTo must point at a list; any other target is reported, but a
            // container is built anyway.
            if (!(internalNode == null || internalNode.isList())) {
                addParseError(MessageRepository.dataToBeMappedToList(childName,
                        childNode.getPath(), WebServiceSchemaAttribute.MAP_TO.attributeName(), childMapToValue));
            }
            newChildNode = new WebServiceSchemaMDContainer(internalSchemaMD);
            if (internalNode != null) {
                childPath = internalNode.getPath();
            }
            else {
                // Without a mapTo, a _DATA group under a parent whose role is
                // collection-of-entities is an error; in every case it takes the parent's mapped
                // path.
                if (role != null && role.trim().equals(WebServiceElementRoleLookup.constants.COL_OF_ENTITIES.trimmedValue()))
                {
                    addParseError(MessageRepository.dataMustHaveMapToAttribute(childName,
                            childNode.getPath(),
                            WebServiceSchemaAttribute.MAP_TO.attributeName()));
                }
                childPath = getMappedPath();
            }
            newChildNode.setMappedPath(childPath);
            return newChildNode;
        }

        // No mapTo: a child with a role becomes a container on the parent's mapped path, with no
        // lookup.
        if (internalNode == null) {
            //a child with a role but no mapTo has nothing to be mapped to
            String childRoleValue = getAttribute(childNode, WebServiceSchemaAttribute.ROLE);
            if (StringUtilities.notEmptyOrBlank(childRoleValue)) {
                newChildNode = new WebServiceSchemaMDContainer(internalSchemaMD);
                newChildNode.setMappedPath(getMappedPath());
                return newChildNode;
            }

            //try to get the element that is mapped to.
            internalNode = getInternalNodeForPath(internalSchemaMD, getMappedPath().concat(childName));
            //doesn't exist in the internal service schema so report an error
            if (internalNode == null) {
                // At the top level the mapped path is empty, so the error names the root path
                // instead.
                String internalPath = mappedPath.isEmpty() ? ROOT_PATH : mappedPath;
                addParseError(MessageRepository.nodeDoesNotExist(childName,
                        childNode.getPath(), internalPath));
                return new WebServiceSchemaFieldMD();
            }
            childPath = internalNode.getPath();
        }

        //internalNode exists in service schema so create containers or fields
        if (internalNode.isGroup() || internalNode.isList() || internalNode.isRaw()) {
            newChildNode = new WebServiceSchemaMDContainer(internalSchemaMD);
            newChildNode.setMappedPath(childPath);
        }
        else if (internalNode.isField()) {
            // A field cannot have children; only the first child element is reported.
            if (childNode.elements().size() != 0) {
                Element grandChild = (Element) childNode.elements().get(0);
                addParseError(MessageRepository.nodeDoesNotExist(grandChild.getName(),
                        grandChild.getPath(), internalNode.getPath()));

            }
            return new WebServiceSchemaFieldMD();
        }
        else {
            // Any other internal node type stops parsing with an exception.
            throw LoggedException.raised(logger, "Unexpected element type '" + childNode
                    + "'");
        }
        return newChildNode;
    }

    /**
     * Writes the schema to XML with expansion on and parses that text back, so the result has
     * included schemas and extending data areas written inline; a parse failure is logged and
     * rethrown wrapped.
     */
    private SchemaMD getExpandedSchema(SchemaMD schemaMD) {
        if (null == schemaMD) {
            return null;
        }

        SchemaMD expandedSchema = null;

        SchemaOutputContext context = new SchemaOutputContext();
        context.shouldExpand(true, true);
        Document schemaDoc = schemaMD.toXMLDocument(context);

        try {
            expandedSchema = SchemaMDParser.parse(schemaDoc.getRootElement().asXML(),
                    schemaMD.getSchemaId());

        }

        catch (DocumentException e) {

            throw LoggedException.wrap(
                    logger,
                    "Exception occerred while expanding the schema: '" + schemaMD.getName()
                            + "'" + e.getLocalizedMessage(), e);

        }

        return expandedSchema;

    }

    private SchemaNodeMD validateMapToAttribute(Element childNode, String mapToValue) {

        // Reserved names are reported, but the lookup is still attempted.
        if (isSpecialField(mapToValue) || isSpecialGroup(mapToValue)) {
            addParseError(MessageRepository.mapToAttributeValueCantBeReservedElement(childNode.getName(),
                    childNode.getPath(), WebServiceSchemaAttribute.MAP_TO.attributeName(), mapToValue));
        }

        SchemaNodeMD mappedToInternalNode = null;
        // A mapTo starting with "." such as "./name" is rejected; null comes back, so
        // createChildNode also reports the value as invalid.
        if (!mapToValue.startsWith(".")) {
            mappedToInternalNode = getInternalNodeForPath(internalSchemaMD, getMappedPath().concat(mapToValue));

        } else {
            addParseError(MessageRepository.mapToAttributeValueShouldBeRelativeXpath(childNode.getName(),
                    childNode.getPath(), WebServiceSchemaAttribute.MAP_TO.attributeName(), mapToValue));
        }

        return mappedToInternalNode;
    }

    /**
     * Gets the internal schema node by following a relative or absolute path expression.
     * Supports a subset of XPATH.
     * 
     * @param internalSchemaMD
     * @param path
     * @return node in the schema
     */

    public SchemaNodeMD getInternalNodeForPath(SchemaMD internalSchemaMD, String path) {

        List<SchemaPathNodeNameAndPredicate> pathElements =
                SchemaMDContainer.getNameAndPredicates(path);

        // Walks from the schema root; a path with no steps returns the schema itself.
        SchemaNodeMD node = internalSchemaMD;
        SchemaMDContainer containerNode = internalSchemaMD;
        Iterator<SchemaPathNodeNameAndPredicate> iter = pathElements.iterator();

        while (iter.hasNext()) {

            SchemaPathNodeNameAndPredicate pathElement = iter.next();
            String nodeName = pathElement.getName();

            // Only direct children are searched at each step, so nodes deeper down cannot be
            // skipped over.
            node = containerNode.getDirectChildNamed(nodeName);

            if (node != null) {
                if (!(node instanceof SchemaListMD)) {
                    // addXPathParseError throws, so the first such misuse ends the walk with
                    // ApplicationSchemaXPathException instead of being recorded.
                    if (pathElement.getPredicate() != null) {
                        addXPathParseError(MessageRepository.schemaNonListPredicateInPath(
                                internalSchemaMD, path, containerNode, nodeName));
                    }
                    if (pathElement.shouldAddListElement()) {
                        addXPathParseError(MessageRepository.schemaNonListAddDirectiveInPath(
                                internalSchemaMD, path, containerNode, nodeName));
                    }
                }

                // A non-container is accepted only as the last step; if more steps follow, the
                // walk throws.
                if (!(node instanceof SchemaMDContainer)) {
                    if (iter.hasNext()) {
                        addXPathParseError(MessageRepository.schemaNonTerminalNonContainer(
                                internalSchemaMD, path, containerNode, nodeName));
                    }
                }
                else {
                    containerNode = (SchemaMDContainer) node;
                }
            }
            else {
                // A missing step leaves node null, so null is returned for the whole path.
                break;
            }
        }

        return node;
    }

    /**
     * Matching ignores case, so any capitalisation of the reserved names counts.
     */
    protected Boolean isSpecialField(String value) {
        return value.equalsIgnoreCase(WebServiceSchemaSpecialElementName._LINK.elementName())
                || value.equalsIgnoreCase(WebServiceSchemaSpecialElementName._SELF.elementName());
    }

    protected Boolean isSpecialGroup(String value) {
        return value.equalsIgnoreCase(WebServiceSchemaSpecialElementName._DATA.elementName());
    }

    public List<SchemaNodeMD> getChildren() {
        return children;
    }

    public SchemaNodeMD getDirectChildNamed(String name) {

        for (SchemaNodeMD each : getChildren()) {
            // Names compare case-sensitively; the first match wins and null is returned when none
            // matches.
            if (name.equals(each.getNodeName())) {
                return each;
            }
        }

        return null;

    }

    private static void addXPathParseError(ServerMessage message) {
        throw new ApplicationSchemaXPathException(message);
    }

    public final String getMapToValue() {
        return mapTo;
    }

    public final String getUsageValue() {
        return usage;
    }

    public final String getRoleValue() {
        return role;
    }

    public final String getHelpTextValue() {
        return helpText;
    }

    public final String getHelpTextResponseValue() {
        return helpTextResponse;
    }

    @Override
    public void accept(WebServiceSchemaVisitor visitor) {
        // Routes the web service visitor to its container handler; the plain SchemaVisitor
        // overload below does nothing.
        visitor.visitContainer(this);
    }

    @Override
    public String getNodeName() {
        return this.nodeName;
    }

    @Override
    public SchemaElementType getType() {
        // Resolves the CONTAINER constant by name on each call; valueOf throws
        // IllegalArgumentException if no constant has that name.
        return SchemaElementType.valueOf("CONTAINER");
    }

    /**
     * @see com.norritec.base.support.schema.metadata.SchemaNodeMD#accept(com.norritec.base.support.schema.SchemaVisitor)
     */
    @Override
    public void accept(SchemaVisitor visitor) {
        // visited only through WebServiceSchemaVisitor

    }

    public String getMappedPath() {
        // Adds a trailing slash so a child name can be appended, e.g. a mapped path of "customer"
        // gives "customer/" and child "name" is looked up as "customer/name"; a blank or null path
        // gives "".
        return StringUtilities.isBlankOrNull(mappedPath) ? "" : mappedPath + "/";
    }

    public void setMappedPath(String mappedPath) {
        this.mappedPath = mappedPath;
    }

    public String getWebSchemaPath() {
        // Path of the web service element, as opposed to the internal path in mappedPath.
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
