/*
 * Extends the generic schema-to-XML writer for the schema editor. When the context asks for UI
 * labels, each written node and external element gets an seLabel where it has none, and a
 * sequential seId. The context also decides whether extending data areas are visited and whether
 * include nodes stay as wrappers around their expanded content.
 */
package com.norritec.base.domain.web;

import com.norritec.base.domain.common.uiMap.UiMap_Id;
import com.norritec.base.support.schema.metadata.AbstractSchemaIncludeMD;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.ToXMLSchemaVisitor;
import com.norritec.base.web.common.FieldLabelRepository;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;

class SchemaEditorToXMLVisitor extends ToXMLSchemaVisitor<SchemaEditorOutputContext> {
    /**
     * Shared by both attribute hooks, so nodes and external elements draw from one sequence in
     * visit order, starting at 1 for each visitor.
     */
    private int seId = 0;

    public SchemaEditorToXMLVisitor(Element parentElement, SchemaEditorOutputContext outputContext) {
        super(parentElement, outputContext);
        seId = 0;
    }

    @Override
    protected void addExtraAttributes(MappedSchemaNodeMD node, Element nodeElement) {

        // If we should add the label, and if the label attr is not present
        if (getContext().shouldAddUILabelAttribute()) {

            // seComment placeholders and nodes that already carry a label, as an attribute or in
            // metadata, get no seLabel, yet every node, placeholders included, still takes the
            // next seId.
            if (!StringUtils.equalsIgnoreCase(nodeElement.getName(), "seComment")
                && StringUtils.isEmpty(nodeElement.attributeValue("seLabel"))
                && node.getLabelAttributeValue() == null) {
                nodeElement.addAttribute("seLabel", node.getLabel());
            }
            seId++;
            nodeElement.addAttribute("seId", Integer.toString(seId));
        }

    }

    @Override
    protected void visitExtendingDAs(SchemaMD schema) {

        if (!getContext().isSkipExtendingDA()) {
            super.visitExtendingDAs(schema);
        }
    }

    @Override
    protected void expandSchema(AbstractSchemaIncludeMD includeMD) {

        // The include node is added under the current element and made current while the included
        // schema expands, so that content lands inside it; the previous element is restored
        // afterwards. Its label is the included schema's info text.
        if (getContext().shouldKeepIncludeNode()) {
            Element childElement = addIncludeNodeToParent(includeMD);
            Element origElement = getElement();

            childElement.addAttribute("seLabel", includeMD.getIncludedSchemaId()
                .getEntity().getInfo());
            setElement(childElement);
            super.expandSchema(includeMD);
            setElement(origElement);
        } else {
            super.expandSchema(includeMD);
        }
    }

    @Override
    protected void addExtraAttributesToExternalElement(Element elem) {

        if (getContext().shouldAddUILabelAttribute()) {
            // Label priority: a map attribute gives the UI map's description; otherwise, only when
            // there is no label attribute, the mdField's field label is used.
            if (StringUtils.isNotEmpty(elem.attributeValue("map"))) {
                UiMap_Id mapId = new UiMap_Id(elem.attributeValue("map"));
                elem.addAttribute("seLabel", mapId.getEntity()
                    .fetchLanguageDescription());
            } else if (StringUtils.isEmpty(elem.attributeValue("label"))) {
                String mdFieldValue = elem.attributeValue("mdField");
                if (StringUtils.isNotEmpty(mdFieldValue)) {
                    elem.addAttribute("seLabel", FieldLabelRepository
                        .getFieldLabel(mdFieldValue));
                }
            }
            // endSection markers take no seId. Example: with the counter at 4, startSection, a
            // field and endSection written in that order get seIds 5 and 6, and the endSection
            // gets none.
            if (!StringUtils.equalsIgnoreCase(elem.getName(), "endSection")) {
                seId++;
                elem.addAttribute("seId", Integer.toString(seId));
            }
        }

    }

}
