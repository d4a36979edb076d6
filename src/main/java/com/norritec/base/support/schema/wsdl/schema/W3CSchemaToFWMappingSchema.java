/*
 * Walks a W3C schema from one root element and builds a dom4j document that mirrors its element
 * tree. Each node is tagged with a mapping path back into the schema and with list, group and data
 * type attributes. The walk keeps three pieces of state in fields that are replaced around each
 * nested visit and then restored: the output node being filled, the element context stack that
 * gives the path prefix, and the group counter of the current level. createFrom must run first
 * because it creates that state. Each element's children get a fresh counter, while the element's
 * own position comes from its parent's counter.
 */
package com.norritec.base.support.schema.wsdl.schema;

import com.norritec.base.support.schema.metadata.constants.MappedSchemaNodeAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaTypeAttributeValue;
import com.norritec.base.support.schema.wsdl.WSDLVisitorFilter;
import com.norritec.base.support.schema.wsdl.w3cmd.W3CElementReferenceMD;
import com.norritec.base.support.schema.wsdl.w3cmd.W3CMappingAttribute;
import com.norritec.base.support.schema.wsdl.w3cmd.W3CMappingSchemaAttribute;
import com.norritec.base.support.schema.wsdl.w3cmd.dataTypes.AbstractW3CSchemaDataTypeInfo;
import com.norritec.base.support.schema.wsdl.w3cmd.dataTypes.W3CDataType;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

import org.apache.ws.commons.schema.XmlSchemaAll;
import org.apache.ws.commons.schema.XmlSchemaAnnotated;
import org.apache.ws.commons.schema.XmlSchemaAny;
import org.apache.ws.commons.schema.XmlSchemaAttribute;
import org.apache.ws.commons.schema.XmlSchemaElement;
import org.apache.ws.commons.schema.XmlSchemaSequence;
import org.apache.ws.commons.schema.XmlSchemaSimpleType;
import org.apache.ws.commons.schema.XmlSchemaSimpleTypeContent;
import org.apache.ws.commons.schema.XmlSchemaSimpleTypeRestriction;
import org.apache.ws.commons.schema.XmlSchemaType;
import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;

public class W3CSchemaToFWMappingSchema extends W3CSchemaVisitor {
    private static final Logger logger = LoggerFactory.getLogger(W3CSchemaToFWMappingSchema.class);

    private final QName mappingAttributeName;
    private final QName wrappingAttributeName;
    private final Namespace mappingNamespace;
    private final QName referenceAttName;
    private final boolean isRequest;
    /**
     * Its current segment supplies the prefix in getMappingContextPath.
     */
    private ElementContextStack elementContextStack;
    /**
     * Output node that visited children are added to.
     */
    private ElementWithAttributeGetter ouafSchemaElement;
    /**
     * Counter for the level being visited; group and element visits inside the current element's
     * type advance it.
     */
    private GroupCounter groupCounter;

    public W3CSchemaToFWMappingSchema(final WSDLVisitorFilter filter, final boolean isRequest) {
        super(filter);
        this.isRequest = isRequest;
        this.mappingNamespace = new Namespace("w3cMap", "http://oracle.com/ouafToW3CMapping");
        this.mappingAttributeName =
                QName.get(W3CMappingAttribute.W3C_PATH.attributeName(), this.mappingNamespace);
        this.wrappingAttributeName =
                QName.get(W3CMappingAttribute.W3C_WRAPPING_LIST.attributeName(),
                        this.mappingNamespace);
        this.referenceAttName =
                DocumentFactory.getInstance().createQName(W3CMappingAttribute.REFERENCE.attributeName(),
                        getMappingNamespace());
    }

    /**
     * @return the referenceAttName
     */
    protected final QName getReferenceAttName() {
        return this.referenceAttName;
    }

    /**
     * @return the mappingNamespace
     */
    protected final Namespace getMappingNamespace() {
        return this.mappingNamespace;
    }

    /**
     * @return the mappingAttributeName
     */
    protected final QName getMappingAttributeName() {
        return this.mappingAttributeName;
    }

    /**
     * Resets all walk state, so each call starts a fresh document; calls must not overlap because
     * that state lives in fields.
     */
    public Document createFrom(final XmlSchemaElement decl, final String targetNamespaceURI) {
        final Element root = Dom4JHelper.createElement("schema");
        root.add(this.mappingNamespace);
        this.ouafSchemaElement =
                new ElementWithAttributeGetter.ExistingElementAndAttributeWrapper(root);
        this.elementContextStack = new ElementContextStack();
        this.groupCounter = new GroupCounter();

        final QName wsdlNameSpaceQName =
                DocumentFactory.getInstance().createQName(W3CMappingSchemaAttribute.WSDL_NAME_SPACE.attributeName(),
                        this.mappingNamespace);
        root.addAttribute(wsdlNameSpaceQName, targetNamespaceURI);

        final QName rootNameQName =
                DocumentFactory.getInstance().createQName(
                        W3CMappingSchemaAttribute.WSDL_ROOT_ELEMENT_NAME.attributeName(), this.mappingNamespace);
        root.addAttribute(rootNameQName, decl.getName());
        final XmlSchemaType type = decl.getSchemaType();

        // The root declaration must carry a resolved schema type.
        final String typeName = type.getName();

        final QName xmlTypeQName =
                DocumentFactory.getInstance().createQName(W3CMappingSchemaAttribute.XML_TYPE_NAME.attributeName(),
                        this.mappingNamespace);
        root.addAttribute(xmlTypeQName, typeName);
        // Visits the root's type rather than the root declaration, so its children are added
        // directly under the schema node and the root gets no node or context of its own.
        visit(decl.getSchemaType());

        return Dom4JHelper.createDocument(root);
    }

    @Override
    protected final void visitElementDecl(final XmlSchemaElement decl) {
        // The parent's counter counts this element before the element's position is formatted.
        if (null != this.groupCounter) {
            this.groupCounter.visitingElement();
        }

        // The element's children are numbered by a fresh counter, and the parent's counter is
        // restored afterwards so the next sibling continues its count.
        final GroupCounter originalGroupCounter = this.groupCounter;
        this.groupCounter = new GroupCounter();
        privateVisitElementDecl(decl, originalGroupCounter);
        this.groupCounter = originalGroupCounter;
    }

    protected void privateVisitElementDecl(final XmlSchemaElement decl, final GroupCounter originalGroupCounter) {
        // Example: as the third field, with minOccurs 0, of the first sequence under context path
        // order{s1,1r}, an element named item maps to order{s1,1r}/item{s1,3}.
        final String mappingPath = getElementMapping(decl, originalGroupCounter);
        final boolean isList = occursMultiply(decl);
        final String declName =
                decl.getName() != null ? decl.getName() : ((XmlSchemaElement) decl.getRef().getTarget()).getName();

        ElementContextStack.ElementContextStackListState listState = null;
        final ElementWithAttributeGetter element;
        if (isList) {
            // Starts a new path segment after this element, so the children's mapping paths are
            // relative to the list item and omit this element and its ancestors.
            listState = this.elementContextStack.pushList(decl, originalGroupCounter);

            ElementWithAttributeGetter listElement;
            // A simple-typed repeating element gets a wrapper node with a List suffix that carries
            // the list markers, and its values go into a child named after the element; a
            // complex-typed one is itself the list node.
            if (decl.getSchemaType() instanceof XmlSchemaSimpleType) {
                listElement = this.ouafSchemaElement.addPossibleElement(declName + "List");
                listElement.addAttribute(this.wrappingAttributeName, "true");
                listElement.addAttribute(this.mappingAttributeName, mappingPath);
                element = listElement.addPossibleElement(declName);

            } else {
                listElement = this.ouafSchemaElement.addPossibleElement(declName);
                element = listElement;
                listElement.addAttribute(this.mappingAttributeName, mappingPath);
            }
            listElement.addAttribute(MappedSchemaNodeAttribute.TYPE.attributeName(),
                    SchemaTypeAttributeValue.LIST.attributeValue());
        } else {
            element = this.ouafSchemaElement.addPossibleElement(declName);
            this.elementContextStack.push(decl, originalGroupCounter);
        }

        // Children are written under the new node, and the previous target is restored afterwards
        // so later siblings go under the parent again.
        final ElementWithAttributeGetter originalTarget = this.ouafSchemaElement;

        this.ouafSchemaElement = element;

        superVisitElementDecl(decl);

        this.ouafSchemaElement = originalTarget;
        // Must undo the same kind of push, since popList also restores the segment start.
        if (isList) {
            this.elementContextStack.popList(listState);
        } else {
            this.elementContextStack.pop();
        }

        final boolean exists = element.definitelyExists();
        String type = null;
        if (exists) {
            type = element.getElement().attributeValue(MappedSchemaNodeAttribute.TYPE.attributeName());
        }

        final String groupAttributeValue = SchemaTypeAttributeValue.GROUP.attributeValue();

        // A non-list node that has child elements and no type other than group is marked as a
        // group instead of getting a mapping path; lists and leaf nodes get the path.
        if (!isList && exists && (type == null || groupAttributeValue.equals(type))
                && element.getElement().elements().size() > 0) {
            element.addAttribute(MappedSchemaNodeAttribute.TYPE.attributeName(), groupAttributeValue);
        } else {
            element.addAttribute(this.mappingAttributeName, mappingPath);
        }
    }

    /**
     * @param decl
     */
    protected final void superVisitElementDecl(final XmlSchemaElement decl) {
        super.visitElementDecl(decl);
    }

    /**
     * @param decl
     * @param newGroupCounter
     * @param childStructure
     * @param referencedPath
     * @param referenceIdPath
     * @param idPath
     */
    protected final void addOneToManyReference(final XmlSchemaElement decl, final GroupCounter newGroupCounter,
            final XmlSchemaAnnotated childStructure, final String referencedPath, final String referenceIdPath,
            final String idPath) {
        // Counts the reference element in the given counter before formatting its position, as
        // visitElementDecl does with the parent's counter.
        newGroupCounter.visitingElement();
        final String declName =
                decl.getName() != null ? decl.getName() : ((XmlSchemaElement) decl.getRef().getTarget()).getName();
        final String mappingPath = getElementMapping(decl, newGroupCounter);
        // The reference becomes a list node with a mapping path and a serialized reference built
        // from the three paths. The child structure is then visited beneath it in a new path
        // segment.
        final ElementWithAttributeGetter relationshipRef = getTarget().addPossibleElement(declName);
        relationshipRef.addAttribute(MappedSchemaNodeAttribute.TYPE.attributeName(),
                SchemaTypeAttributeValue.LIST.attributeValue());
        relationshipRef.addAttribute(getMappingAttributeName(), mappingPath);
        final String referenceString =
                W3CElementReferenceMD.serialize(referencedPath, referenceIdPath, idPath);
        relationshipRef.addAttribute(this.referenceAttName, referenceString);

        final ElementContextStack.ElementContextStackListState listState =
                getContext().pushList(decl, newGroupCounter);
        final ElementWithAttributeGetter originalTarget = getTarget();
        setTarget(relationshipRef);
        visit(childStructure);
        setTarget(originalTarget);
        getContext().popList(listState);
    }

    /**
     * @param element
     * @param decl
     * @param originalGroupCounter
     */
    protected final void addElementMapping(final ElementWithAttributeGetter element, final XmlSchemaElement decl,
            final GroupCounter originalGroupCounter) {
        element.addAttribute(this.mappingAttributeName, getElementMapping(decl, originalGroupCounter));
    }

    /**
     * @param decl
     * @param originalGroupCounter
     * @return
     */
    protected final String getElementMapping(final XmlSchemaElement decl, final GroupCounter originalGroupCounter) {
        // The counter is used here only to resolve the name, including for ref elements.
        final String declName = originalGroupCounter.getElementName(decl);
        String path = getMappingContextPath();
        // The separator is added only after a non-empty prefix, so an element directly at a
        // segment start has no leading slash.
        if (path.length() > 0) {
            path = path + "/";
        }
        path = path + declName;
        if (originalGroupCounter != null) {
            path = path + originalGroupCounter.toPathString(decl);
        }
        return path;
    }

    // //Simple Type//////////////

    @Override
    protected void visitSimpleType(final XmlSchemaSimpleType type, final String attributeName,
            final String schemaTypeName) {
        super.visitSimpleType(type, attributeName, schemaTypeName);
        final Element element = this.ouafSchemaElement.getElement();
        // Nothing is added when neither a type nor a type name is given.
        if (schemaTypeName == null && type == null) {
            return;
        }
        final AbstractW3CSchemaDataTypeInfo dataType = getDataType(type, schemaTypeName);
        if (null == dataType) {
            return;
        }
        dataType.addOuafSchemaAttributes(element, getMappingNamespace());
    }

    /**
     * @param type
     * @param schemaTypeName
     * @return
     */
    protected AbstractW3CSchemaDataTypeInfo getDataType(final XmlSchemaSimpleType type, final String schemaTypeName) {

        // Resolution order: the explicit schema type name, then the simple type's own name, then
        // for an anonymous restriction the local part of its base type; other anonymous content
        // leaves the name null.
        String typeName = schemaTypeName;
        if (schemaTypeName == null) {
            if (type.getName() != null) {
                typeName = type.getName();
            } else {
                final XmlSchemaSimpleTypeContent xmlSchemaContent = type.getContent();
                if (xmlSchemaContent instanceof XmlSchemaSimpleTypeRestriction) {
                    typeName =
                            ((XmlSchemaSimpleTypeRestriction) xmlSchemaContent).getBaseTypeName()
                                    .getLocalPart();
                }
            }
        }

        // ID, IDREF and types without a resolvable name get no data type attributes.
        if (typeName == null || typeName.equals("ID") || typeName.equals("IDREF")) {
            return null;
        }

        final W3CDataType w3cDataType = W3CDataType.fromString(typeName);

        // Names that W3CDataType does not recognise get no data type attributes.
        if (w3cDataType == null) {
            return null;
        }

        return w3cDataType.createDataTypeInfo(type);
    }

    @Override
    protected void visitGroup(final XmlSchemaSequence group) {
        // Advancing this level's counter resets its field number, so the group's elements are
        // numbered from 1.
        this.groupCounter.visitingGroup(group);
        super.visitGroup(group);
    }

    @Override
    protected void visitGroup(final XmlSchemaAll group) {
        this.groupCounter.visitingGroup(group);
        super.visitGroup(group);
    }

    @Override
    protected void visitWildCard(final XmlSchemaAny wildcard) {
        // Any wildcard aborts the whole conversion with a logged exception.
        throw LoggedException.raised(W3CSchemaToFWMappingSchema.logger, "Don't know how to handle wild card!");
    }

    @Override
    protected void visitAttributeDecl(final XmlSchemaAttribute attributeDecl) {
        // Attributes become real nodes with an Attribute suffix, mapped as the context path plus
        // @name, with no slash and no position suffix. Example: under order{s1,1r}, attribute id
        // maps to order{s1,1r}@id, and at an empty segment it maps to @id.
        final ElementWithAttributeGetter attributeVal =
                this.ouafSchemaElement.addRealElement(attributeDecl.getName() + "Attribute");
        attributeVal.addAttribute(this.mappingAttributeName, getMappingContextPath() + "@" + attributeDecl.getName());
        final ElementWithAttributeGetter originalTarget = this.ouafSchemaElement;
        // The target is swapped so the base visit of the attribute's type writes data type
        // attributes onto the attribute node.
        this.ouafSchemaElement = attributeVal;
        super.visitAttributeDecl(attributeDecl);
        this.ouafSchemaElement = originalTarget;
    }

    /**
     * @return the groupCounter
     */
    protected final GroupCounter getGroupCounter() {
        return this.groupCounter;
    }

    /**
     * @param counter the groupCounter to set
     */
    protected final void setGroupCounter(final GroupCounter counter) {
        this.groupCounter = counter;
    }

    /**
     * @return
     */
    protected final ElementContextStack getContext() {
        return this.elementContextStack;
    }

    /**
     * @return
     */
    protected final String getMappingContextPath() {
        final StringBuilder builder = new StringBuilder();
        // Only the segment after the innermost list element is used, so paths are relative to the
        // nearest enclosing list item.
        for (final Iterator<ElementContext> iter = this.elementContextStack.getCurrentContextStack().iterator(); iter
                .hasNext();) {
            final ElementContext each = iter.next();
            builder.append(each.getName());
            final GroupCounter eachGroupCounter = each.getGroupCounter();
            if (eachGroupCounter != null) {
                // The counter is formatted with its state at call time. This still matches the
                // element's position, because the counter belongs to the parent level, which is
                // not advanced while the element's children are visited.
                builder.append(eachGroupCounter.toPathString(each.getElementDecl()));
            }

            if (iter.hasNext()) {
                builder.append("/");
            }
        }
        return builder.toString();
    }

    /**
     * @return the target
     */
    protected final ElementWithAttributeGetter getTarget() {
        return this.ouafSchemaElement;
    }

    /**
     * @param newTarget the target to set
     */
    protected final void setTarget(final ElementWithAttributeGetter newTarget) {
        // Callers that replace the target restore the previous one after the nested visit, as
        // addOneToManyReference does.
        this.ouafSchemaElement = newTarget;
    }

    /**
     * @return the request
     */
    protected final boolean isRequest() {
        return this.isRequest;
    }
}
