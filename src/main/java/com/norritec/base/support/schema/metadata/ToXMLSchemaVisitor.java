/*
 * Walks schema metadata and writes it as dom4j XML under a current parent element, which is
 * swapped in and out around each container so that its children land inside it. Containers, fields
 * and raws each get a new element; a schema itself only writes its attributes and children into
 * the current element. After a node, any elements it carries from other namespaces are copied in,
 * but only for namespace URIs the output context lists. If the context expands, an include is
 * replaced by the included schema's content and extending data areas are appended; otherwise an
 * include becomes a single element naming the schema.
 */
package com.norritec.base.support.schema.metadata;

import com.norritec.base.support.schema.DataAreaInfo;
import com.norritec.base.support.schema.metadata.constants.ISchemaAttribute;
import com.norritec.base.support.schema.metadata.constants.ISchemaAttributeValue;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;
import com.norritec.shared.common.Dom4JHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;

/**
 * SchemaVisitor to turn Schema metadata into its XML form.
 */
public class ToXMLSchemaVisitor<S extends SchemaOutputContext> extends
        SchemaPhysicalStructureVisitor {

    /**
     * Element that new nodes are appended to; visitContainer points it at the new container's
     * element while the children are visited and then restores it.
     */
    private Element element;
    /**
     * Context used for the node being visited; while the children of a container stored as XML are
     * visited, a modified copy takes its place.
     */
    private S outputContext;

    public ToXMLSchemaVisitor(Element parentElement, S outputContext) {
        element = parentElement;
        this.outputContext = outputContext;
    }

    protected final S getContext() {
        return outputContext;
    }

    protected final Element getElement() {
        return element;
    }

    protected final void setElement(Element element) {
        this.element = element;
    }

    @Override
    public void visitContainer(SchemaMDContainer container) {

        Element nodeElement = DocumentFactory.getInstance().createElement(container.getNodeName());
        element.add(nodeElement);

        // Restoring the parent afterwards is what lets later siblings and the trailing external
        // elements go back onto the parent rather than into this container.
        Element origElem = element;
        element = nodeElement;
        visitStandardContainer(container);
        element = origElem;

        // Elements from other namespaces that follow the container go onto the parent after the
        // container's element, so they come out as its siblings.
        addNextExternalElementsToOutputXMLElement(element, container);

    }

    private void visitStandardContainer(SchemaMDContainer container) {

        // Writes into the current element, which visitContainer has already pointed at the new
        // node; visitSchema uses the element it finds, so a schema adds no wrapper element of its
        // own.
        container.addStandardAttributes(element, outputContext);
        addExtraAttributes(container, element);
        addExternalAttributesToOutputXMLElement(element, container);
        addImmediateChildExternalElementsToOutputXMLElement(element, container);

        S childContext = outputContext;

        // The copy gets the current expand flag with false as the second argument; the caller's
        // context object is left unchanged and is put back once the base walk of the children
        // returns.
        if (container.isStoredAsXML()) {
            childContext = (S) outputContext.createCopy();
            childContext.shouldExpand(outputContext.shouldExpand(), false);
        }

        S origContext = outputContext;
        outputContext = childContext;
        super.visitContainer(container);
        outputContext = origContext;

    }

    @Override
    public void visitSchema(SchemaMD schema) {

        visitStandardContainer(schema);

        // Extending data areas are written only when expanding.
        if (!outputContext.shouldExpand()) {
            return;
        }

        visitExtendingDAs(schema);

    }

    @Override
    public void visitRaw(SchemaRawMD rawMD) {
        visitNonContainer(rawMD);
    }

    @Override
    public void visitField(SchemaFieldMD field) {
        // Private fields are dropped unless the context asks for mapping information.
        if (!outputContext.includeMappingInfo() && field.isPrivate()) {
            return;
        }

        visitNonContainer(field);
    }

    /**
     * Handles a field or raw.
     * 
     * @param node
     */
    protected void visitNonContainer(SchemaMDNonContainer node) {

        // A non-container has no children to visit, so its element is fully built before it is
        // appended and the current element is never switched.
        Element nodeElement = DocumentFactory.getInstance().createElement(node.getNodeName());
        node.addStandardAttributes(nodeElement, outputContext);
        addExtraAttributes(node, nodeElement);
        addExternalAttributesToOutputXMLElement(nodeElement, node);
        addImmediateChildExternalElementsToOutputXMLElement(nodeElement, node);
        element.add(nodeElement);

        addNextExternalElementsToOutputXMLElement(element, node);

    }

    /**
     * Hook for subclasses to add attributes
     * 
     * @param node
     * @param nodeElement
     */
    protected void addExtraAttributes(MappedSchemaNodeMD node, Element nodeElement) {
        // no-op
    }

    @Override
    public void visitSchemaInclude(AbstractSchemaIncludeMD includeMD) {

        // Expanding writes the included schema's attributes and children straight into the current
        // element; without expansion only a reference element is written.
        if (outputContext.shouldExpand()) {

            expandSchema(includeMD);

        }
        else {

            addIncludeNodeToParent(includeMD);

        }

        addNextExternalElementsToOutputXMLElement(element, includeMD);

    }

    protected void visitExtendingDAs(SchemaMD schema) {

        // Each extending data area adds its inner external elements and then its children to the
        // current element, so they follow the schema's own children.
        for (DataAreaInfo each : schema.getExtendingDataAreaInfos()) {
            addImmediateChildExternalElementsToOutputXMLElement(element, each.getSchemaMD());
            visitChildren(each.getSchemaMD());
        }

    }

    protected void expandSchema(AbstractSchemaIncludeMD includeMD) {

        visitSchema(includeMD.getIncludedSchema());

    }

    protected final Element addIncludeNodeToParent(AbstractSchemaIncludeMD node) {

        // The reference element carries only a name attribute holding the included schema's name.
        Element includeElement = Dom4JHelper.createElement(node.getNodeName());
        includeElement.addAttribute("name", node.getIncludeSchemaName());
        element.add(includeElement);
        return includeElement;

    }

    protected final void addAttribute(Element each, ISchemaAttribute attribute,
            ISchemaAttributeValue value) {

        each.addAttribute(attribute.attributeName(), value.attributeValue());
    }

    protected final void addAttribute(Element each, ISchemaAttribute attribute, String value) {

        each.addAttribute(attribute.attributeName(), value);
    }

    protected final void addAttribute(Element each, ISchemaAttribute attribute, boolean value) {

        each.addAttribute(attribute.attributeName(), value ? "true" : "false");
    }

    private void addNextExternalElementsToOutputXMLElement(Element newElement, SchemaNodeMD node) {

        addExternalElementsToOutputXMLElement(newElement, node.getNextDifferentNSElements());

    }

    private void addImmediateChildExternalElementsToOutputXMLElement(Element newElement,
            SchemaNodeMD node) {

        addExternalElementsToOutputXMLElement(newElement, node.getImmediateChildDifferentNSElements());

    }

    private void addExternalElementsToOutputXMLElement(Element newElement,
            List<Element> externalElements) {

        // A null list means the node carries no foreign elements.
        if (externalElements == null) {
            return;
        }

        // Keys are prefixes and values are namespace URIs, e.g. prefix "p" mapped to
        // "urn:example".
        Map<String, String> includeContentFromNamespaceURIs = outputContext.includeContentFromNamespaceURIs();

        if (includeContentFromNamespaceURIs.isEmpty()) {
            return; // no inclusions requested
        }

        // Reverses the map so a URI finds its prefix; if two prefixes share one URI, whichever
        // entry comes last in iteration wins.
        Map<String, String> prefixByURI = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : includeContentFromNamespaceURIs.entrySet()) {
            prefixByURI.put(entry.getValue(), entry.getKey());
        }

        Collection<String> includeURIs = includeContentFromNamespaceURIs.values();
        for (Element each : externalElements) {

            String eachURI = each.getNamespaceURI();
            if (includeURIs.contains(eachURI)) {
                // A dom4j element can belong to only one parent, so a detached clone is added and
                // the metadata's own element is left untouched.
                Element cloneElem = (Element) each.clone();
                // Only the clone's own name is put into the chosen prefix, so an element in
                // "urn:example" comes out as p:name; its descendants keep their names.
                cloneElem.setQName(new QName(cloneElem.getName(), new Namespace(prefixByURI
                        .get(eachURI), eachURI)));
                addExtraAttributesToExternalElement(cloneElem);
                newElement.add(cloneElem);
            }

        }

    }

    /**
     * Hook for subclasses to add extra attributes to elements from other namespaces.
     * 
     * @param elem
     */
    protected void addExtraAttributesToExternalElement(Element elem) {
        // no-op
    }

    /**
     * For each namespace the context asks for, the node's attributes in that namespace are written
     * with the context's prefix.
     */
    private void addExternalAttributesToOutputXMLElement(Element newElement, SchemaNodeMD node) {

        for (Map.Entry<String, String> nsEntry : outputContext.includeContentFromNamespaceURIs()
                .entrySet()) {

            String eachNS = nsEntry.getValue();
            String prefix = nsEntry.getKey();

            Namespace ns = new Namespace(prefix, eachNS);

            Map<String, String> attributes = node.getExternalAttributeValues(eachNS);

            // Null means the node has no attributes in this namespace.
            if (attributes != null) {
                for (Map.Entry<String, String> entry : attributes.entrySet()) {
                    newElement.addAttribute(new QName(entry.getKey(), ns), entry.getValue());
                }
            }

        }

    }

}
