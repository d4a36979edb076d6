package com.norritec.base.support.schema;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.base.support.schema.metadata.constants.SchemaInstanceListAction;
import com.norritec.base.support.schema.metadata.constants.SchemaListInstanceAttribute;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.Element;

public class ReplaceBusinessObjectVisitor extends AbstractSchemaInstanceVisitor {

    /**
     * The root_bo level result element we're writing to.
     */
    private Element result;

    /**
     * The root_bo level DB element we are using to do list comparison.
     */
    private Element onDB;

    /**
     * Whether or not this is a top-level list or not, which is important for knowing whether
     * attributes of version need to be maintained or not.
     */
    private boolean isTopLevel = true;

    /**
     * Whether or not we're currently in Descendants of a XMLStored list element. If we are, all
     * other lists should be treated non-intelligently.
     */
    private boolean isXMLStored;

    public ReplaceBusinessObjectVisitor(Element rootElement, Element onDB) {
        this.result = rootElement;
        this.onDB = onDB;
    }

    /**
     * Replace requests are implicitly intelligent, and require no action codes.
     */
    public static Document createUpdateRequestDocument(BusinessObjectInfo boInfo,
            Document replaceDocumentRequest) {

        // The current state is read using the replace request itself as the key.
        Document onDB = BusinessObjectDispatcher.read(replaceDocumentRequest, boInfo.getName(),
            false);

        return createUpdateRequestDocument(boInfo, replaceDocumentRequest, onDB);
    }

    /**
     * Replace requests are implicitly intelligent, and require no action codes.
     */
    public static Document createUpdateRequestDocument(BusinessObjectInfo boInfo,
            Document replaceDocumentRequest, Document onDB) {

        // Works on a clone so the caller's request document is never modified; the visitor writes
        // into the clone.
        Document doc = (Document) replaceDocumentRequest.clone();

        ReplaceBusinessObjectVisitor newMe = new ReplaceBusinessObjectVisitor(doc.getRootElement(),
                onDB.getRootElement());

        boInfo.getSchemaMD().accept(newMe);

        return doc;
    }

    @Override
    public void visitInstanceField(SchemaFieldMD field) {
        String fieldName = field.getName();

        // Clear out any version element on children fields.
        if ("VERSION".equals(field.getMappedServiceField())) {
            Element element = Dom4JHelper.getSameNameSpacedElement(this.result, fieldName);
            if (!this.isTopLevel && element != null) {
                this.result.remove(element);
            }
            return;
        }

        boolean isNonExistentField = false;
        // Restore an element that was not provided so we can do default population on it.
        if (this.result.elementText(fieldName) == null) {
            isNonExistentField = true;
            this.result.addElement(fieldName);
        }

        // Defaults apply only to blank fields of list rows with an XML storage parent, and only
        // when the field is required or was absent from the input.
        if (field.getParent().isList() && field.getXmlStorageParent() != null
                && StringUtilities.isBlankOrNull(this.result.elementText(fieldName))
                && (field.isRequired() || isNonExistentField)) {
            String stringValue = field.evaluateDefault(this.result);

            // A required field with no default is reported at the instance path and left empty.
            if (StringUtilities.isBlankOrNull(stringValue) && field.isRequired()) {
                String path = getInstancePath();
                ServerMessage message = MessageRepository.schemaNodeRequired(path, field);
                addErrorAtPath(message, field, path);
            }

            if (!StringUtilities.isBlankOrNull(stringValue)) {
                this.result.element(fieldName).setText(stringValue);
            }
        }
    }

    @Override
    public void visitInstanceGroup(SchemaGroupMD group) {
        Element originalResult = this.result;
        Element originalOnDB = this.onDB;
        boolean originalIsXMLStored = this.isXMLStored;
        // The DB pointer follows the same group in the DB document, or becomes null when the DB
        // has no such group.
        this.onDB = (this.onDB == null) ? null : Dom4JHelper.getSameNameSpacedElement(this.onDB,
            group.getName());

        // A group missing from the input is created so defaults for its fields can be written.
        this.result = getOrCreateNode(this.result, group.getName());

        // XML storage is inherited: once set, every descendant list is handled without DB
        // comparison.
        this.isXMLStored = this.isXMLStored || group.isStoredAsXML();

        // All three pointers are restored so siblings see the parent's state.
        super.visitInstanceGroup(group);
        this.onDB = originalOnDB;
        this.result = originalResult;
        this.isXMLStored = originalIsXMLStored;
    }

    @Override
    public void visitInstanceList(ListContext context, SchemaListMD list) {
        Element originalResult = this.result;
        Element originalOnDB = this.onDB;
        boolean originalIsTopLevel = this.isTopLevel;
        boolean originalIsXMLStored = this.isXMLStored;

        // only the top-level list is a root_bo.
        this.isTopLevel = false;

        List<Element> resultElements = Dom4JHelper.getSameNameSpacedElements(this.result,
            list.getName());
        List<Element> onDBElements = (this.onDB == null) ? Collections.<Element> emptyList()
                : Dom4JHelper.getSameNameSpacedElements(this.onDB, list.getName());

        this.isXMLStored = this.isXMLStored || list.isStoredAsXML();

        // We have to do a different process for Descendants of a xml-stored list than for
        // Descendants of a non-xml-stored list.
        if (this.isXMLStored) {
            // do not send DB nodes for intelligent comparison since all xml-stored list are
            // automatically non-intelligent.

            this.onDB = null;
            for (Element each : resultElements) {
                context.startProcessingRow();

                String listElementAction = Dom4JHelper.getSameNameSpacedAttributeValue(each,
                    SchemaListInstanceAttribute.ACTION.attributeName());
                if (StringUtilities.notEmptyOrBlank(listElementAction)) {
                    ServerMessage message = MessageRepository.schemaListActionNotAllowedForReplace(list,
                        listElementAction, each);
                    addErrorAtPath(message, list, getInstancePath());
                }
                this.result = each;

                super.visitInstanceList(context, list);
            }
            context.reset();

            this.onDB = originalOnDB;
            this.result = originalResult;

        } else {
            // we're not in a xml-stored list, so we have to do the intelligent comparison to
            // assemble the data.

            ExistingListElementFinder existingElementFinder = new ExistingListElementFinder(
                list, onDBElements);

            // this is the set of elements that were referenced by elements from the input.
            // These are therefore the set of elements that DO NOT need to be deleted.
            Set<Element> referencedOnDBElements = new HashSet<Element>();

            for (Element each : resultElements) {
                context.startProcessingRow();

                String listElementAction = Dom4JHelper.getSameNameSpacedAttributeValue(each,
                    SchemaListInstanceAttribute.ACTION.attributeName());
                if (StringUtilities.notEmptyOrBlank(listElementAction)) {
                    ServerMessage message = MessageRepository.schemaListActionNotAllowedForReplace(list,
                        listElementAction, each);
                    addErrorAtPath(message, list, getInstancePath());
                }

                // Uses find, not find-and-remove, so several input rows with the same PK all reach
                // the same DB row.
                this.onDB = (originalOnDB == null) ? null : existingElementFinder
                        .findExistingElementFor(each);
                if (this.onDB != null) {
                    referencedOnDBElements.add(this.onDB);
                }
                this.result = each;

                super.visitInstanceList(context, list);
            }
            context.reset();

            // reset the on DB to be the original one now
            this.onDB = originalOnDB;

            // reset the result to be the original one as well
            this.result = originalResult;

            // for each DB element we have that wasn't referenced in the input list, we must
            // delete it.
            for (Element each : onDBElements) {
                if (!referencedOnDBElements.contains(each)) {
                    Element toDelete = createCopyWithPKsOnly(list, this.result, each);

                    // explicitly tag element as delete
                    toDelete.addAttribute(SchemaListInstanceAttribute.ACTION.attributeName(),
                        SchemaInstanceListAction.DELETE.attributeValue());
                }
            }
        }
        this.isXMLStored = originalIsXMLStored;
        this.isTopLevel = originalIsTopLevel;

    }

    /**
     * Create a new copy of the given element on this list with just the PK fields from the given
     * element.
     */
    private Element createCopyWithPKsOnly(SchemaListMD list, Element parent, Element each) {
        Element newElement = parent.addElement(each.getName());
        SchemaPKFieldCopier.copyPKFields(list, each, newElement);
        return newElement;
    }

    private Element getOrCreateNode(Element parent, String name) {

        Element element = Dom4JHelper.getSameNameSpacedElement(parent, name);
        if (element != null) {
            return element;
        }

        return parent.addElement(name);
    }

    @Override
    public void visitInstanceRaw(SchemaRawMD rawMD) {
        // An empty raw node is added only when the DB row has one and the input leaves it out.
        if (this.onDB == null) {
            // No corresponding DB node, so we don't care
            return;

        }
        String name = rawMD.getName();
        List<Element> existingRawNodes = Dom4JHelper.getSameNameSpacedElements(this.onDB, name);
        if (existingRawNodes.isEmpty()) {
            // The DB node has no node here, so we have nothing to do

            return;
        }
        if (!Dom4JHelper.getSameNameSpacedElements(this.result, name).isEmpty()) {
            // The input already provides a node, so we have nothing to do
            return;
        }

        this.result.addElement(name);
    }
}
