package com.norritec.base.support.schema;

import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.QName;

/**
 * This class will move leaf elements using the same name within any structure
 * shared by both documents. List elements with the same name within a list
 * will be "synchronized"; depending on the context, target elements with no
 * matching source element may be removed.
 * @see com.norritec.base.api.businessObject.SchemaMoveByNameContext
 */
public final class SchemaMoveByNameVisitor extends AbstractSchemaInstanceVisitor {

    /**
     * The Logger for this class.
     */
    private static final Logger logger = LoggerFactory.getLogger(SchemaMoveByNameVisitor.class);
    
    /**
     * The context that holds shared information about the move that is in progress.
     */
    private final com.norritec.base.api.businessObject.SchemaMoveByNameContext context;
    
    /**
     * The current source metadata to be used in determining if a source element is an element one
     * should move.
     */
    private SchemaMDContainer sourceMD;
    
    /**
     * The current target metadata to be used in determining which elements are in the target
     * schema.
     */
    private SchemaMDContainer targetMD;
    
    /**
     * The place in the source DOM we are currently visiting.
     */
    private Element source;
    
    /**
     * The place in the target DOM we are currently visiting.
     */
    private Element target;

    /**
     * Convenience form that starts the walk at the root element of each document.
     */
    private SchemaMoveByNameVisitor(SchemaMDContainer sourceMD, Document source,
            SchemaMDContainer targetMD, Document target,
            com.norritec.base.api.businessObject.SchemaMoveByNameContext context) {
        this(sourceMD, source.getRootElement(), targetMD, target.getRootElement(), context);
    }

    /**
     * The four cursor fields change during the walk and are put back on the way out, so one
     * instance must not serve two walks at once.
     */
    private SchemaMoveByNameVisitor(SchemaMDContainer sourceMD, Element source,
            SchemaMDContainer targetMD, Element target,
            com.norritec.base.api.businessObject.SchemaMoveByNameContext context) {
        this.context = context;
        this.sourceMD = sourceMD;
        this.targetMD = targetMD;
        this.source = source;
        this.target = target;
    }
    
    /**
     * Move same named elements in the source document instance to the target document.
     * @param info may be ambiguous but only child elements of this info's root object along with
     *        child elements of any included roots inside this info's root object are considered.
     * @param source must be an instance of info's root object.
     * @param target must be an instance of info's root object.
     */
    public static void moveByName(AbstractSchemaInfo info, SchemaInstance source,
            SchemaInstance target, com.norritec.base.api.businessObject.SchemaMoveByNameContext context) {
        AbstractSchemaInfo sourceInfo = source.getSchemaInfo();
        Document instanceSource = source.getDocument();
        AbstractSchemaInfo targetInfo = target.getSchemaInfo();
        Document instanceTarget = target.getDocument();
        moveByName(info, sourceInfo, instanceSource, targetInfo, instanceTarget, context);
        // The target document was changed in place, so references the instance cached from it are
        // dropped.
        target.clearCachedDocumentReferences();
    }

    /**
     * Move same named elements in the source document instance to the target document.
     * @param info may be ambiguous but only child elements of this info's root object along with
     *        child elements of any included roots inside this info's root object are considered.
     * @param sourceInfo must be the schema info that matches the source document.
     * @param source must be an instance of sourceInfo.
     * @param targetInfo must be the schema info that matches the target document.
     * @param target must be an instance of targetInfo.
     */
    public static void moveByName(AbstractSchemaInfo info, AbstractSchemaInfo sourceInfo, Document source,
            AbstractSchemaInfo targetInfo, Document target,
            com.norritec.base.api.businessObject.SchemaMoveByNameContext context) {
        // Name and type checks use the source and target metadata, while the driving info decides
        // which nodes are walked; these may differ.
        SchemaMoveByNameVisitor newMe = new SchemaMoveByNameVisitor(sourceInfo.getSchemaMD(), source,
                targetInfo.getSchemaMD(), target, context);
        // The same visitor is reused for the included schemas. Every push into a group or list is
        // undone before returning, so each pass starts again at the two roots.
        info.getSchemaMD().accept(newMe);
        for (SchemaMD each: info.getSchemaMD().getSameLevelIncludedSchemas()) {
            each.accept(newMe);
        }
    }

    /**
     * Move same named elements in the source document instance to the target document.
     * @param drivingMd is responsible for driving the visitor. Only elements traversed by this
     *        metadata will be considered.
     * @param sourceMD source metadata used to determine which elements are referenced by source.
     * @param source an instance of sourceMD driven by drivingMD.
     * @param targetMD target metadata used to determine which elements are in target
     * @param target may have elements changed or created as long as the new elements are driven by
     *               drivingMD and are referenced in the target instance.
     * @param context the settings that control how the move is performed.
     */
    public static void moveByName(SchemaMDContainer drivingMd, SchemaMDContainer sourceMD,
            Element source, SchemaMDContainer targetMD, Element target,
            com.norritec.base.api.businessObject.SchemaMoveByNameContext context) {
        SchemaMoveByNameVisitor newMe = new SchemaMoveByNameVisitor(sourceMD, source, targetMD, target, context);
        // Same order as above: the driving container first, then each same-level included schema,
        // all against the same pair of elements.
        drivingMd.accept(newMe);
        for (SchemaMD each: drivingMd.getSameLevelIncludedSchemas()) {
            each.accept(newMe);
        }
    }
    
    /*
     * @see com.norritec.base.support.schema.AbstractSchemaInstanceVisitor#visitInstanceField(com.norritec.base.support.schema.metadata.SchemaFieldMD)
     */
    @Override
    public void visitInstanceField(SchemaFieldMD field) {
        // Nothing moves unless the name is a field in the source and target metadata as well as in
        // the driving metadata.
        if (!validateFieldAndShouldContinue(field)) {
            return;
        }
        String fieldName = field.getName();
        // Either lookup gives null when the element, or its parent group, is absent.
        Element sourceElement = getSameNameSpacedElement(source, fieldName);
        Element targetElement = getSameNameSpacedElement(target, fieldName);
        // The field mode decides here and may already have removed the target element. A true
        // result means sourceElement is not null.
        if (!handleFieldElementMove(sourceElement, targetElement)) {
            return;
        }
        // A missing target field is appended at the end of the current target parent, not at its
        // schema position.
        if (targetElement == null) {
            targetElement = target.addElement(fieldName);
        }
        String targetValue = sourceElement.getText();
        Dom4JHelper.setFormatSensitiveText(targetElement, targetValue);
    }

    /**
     * Validate a field is "equivalent" in both source and target.
     * Return true to continue processing the field. Return false to stop
     * processing the field.
     * @param field
     */
    private boolean validateFieldAndShouldContinue(SchemaFieldMD field) {
        String fieldName = field.getName();
        SchemaNodeMD sourceFieldMD = sourceMD.getDirectChildNamed(fieldName);
        if (sourceFieldMD == null) {
            log("source", field, "does not exist");
            return false;
        }
        if (!sourceFieldMD.isField()) {
            log("source", field, " is not a field");
            return false;
        }
        SchemaNodeMD targetFieldMD = targetMD.getDirectChildNamed(fieldName);
        if (targetFieldMD == null) {
            log("target", field, "does not exist");
            return false;
        }
        if (!targetFieldMD.isField()) {
            log("target", field, " is not a field");
            return false;
        }
        return fieldDataTypesMatch(field, sourceFieldMD, targetFieldMD);
    }

    /**
     * Validate the data types on a field for the MD, source and target are "equivalent".
     * Return true to continue processing the field. Return false to stop
     * processing the field.
     * @param field
     * @param sourceFieldMD
     * @param targetFieldMD
     */
    private boolean fieldDataTypesMatch(SchemaFieldMD field, SchemaNodeMD sourceFieldMD,
            SchemaNodeMD targetFieldMD) {
        SchemaDataType fieldDataType = field.getDataType();
        // These casts hold because the caller already checked isField on both nodes.
        SchemaDataType sourceDataType = ((SchemaFieldMD)sourceFieldMD).getDataType();
        SchemaDataType targetDataType = ((SchemaFieldMD)targetFieldMD).getDataType();
        if (!targetDataType.equals(sourceDataType)) {
            if (!isLogging()) {
                return false;
            }
            log("Field", field, " has different target(" + targetDataType.attributeValue()
                    + ") and source(" + sourceDataType.attributeValue() + ") data types");
            return false;
        }
        if (!fieldDataType.equals(sourceDataType)) {
            if (!isLogging()) {
                return false;
            }
            log("Field", field, " has different MD(" +  fieldDataType.attributeValue()
                    + ") and source(" + sourceDataType.attributeValue() + ") data types");
            return false;
        }
        if (!fieldDataType.equals(targetDataType)) {
            if (!isLogging()) {
                return false;
            }
            log("Field", field, " has different MD(" +  fieldDataType.attributeValue()
                    + ") and target(" + targetDataType.attributeValue() + ") data types");
            return false;
        }
        return true;
        
    }

    /*
     * @see com.norritec.base.support.schema.AbstractSchemaInstanceVisitor#visitInstanceGroup(com.norritec.base.support.schema.metadata.SchemaGroupMD)
     */
    @Override
    public void visitInstanceGroup(SchemaGroupMD group) {
        String groupName = group.getName();
        if (!validateGroupAndShouldContinue(group)) {
            return;
        }
        Element sourceElement = getSameNameSpacedElement(source, groupName);
        Element targetElement = getSameNameSpacedElement(target, groupName);
        // Neither side has the group, so there is nothing to move or remove below it.
        if (sourceElement == null && targetElement == null) {
            return;
        }
        // When only the target has the group, nothing is created and the walk still descends with
        // a null source. This lets DESTRUCTIVE mode remove target children that the source lacks.
        if (sourceElement != null) {
            if (targetElement == null) {
                targetElement = target.addElement(groupName);
            }
            copyAttributes(sourceElement, targetElement);
        }
        // Push into group
        Element originalSource = source;
        Element originalTarget = target;
        SchemaMDContainer originalSourceMD = sourceMD;
        SchemaMDContainer originalTargetMD = targetMD;
        source = sourceElement;
        target = targetElement;
        // The casts hold because validateGroupAndShouldContinue confirmed both nodes are groups.
        // Each line reads its field before overwriting it.
        sourceMD = (SchemaGroupMD) sourceMD.getDirectChildNamed(groupName);
        targetMD = (SchemaGroupMD) targetMD.getDirectChildNamed(groupName);
        super.visitInstanceGroup(group);
        // Pop out of group
        if (!targetElement.hasContent()) {
            targetElement.detach();
        }
        // Restoring the cursors lets the next sibling, and later included-schema passes, resume at
        // the parent.
        source = originalSource;
        target = originalTarget;
        sourceMD = originalSourceMD;
        targetMD = originalTargetMD;
        
    }

    /**
     * Validate a group is "equivalent" in both source and target.
     * Return true to continue processing the group. Return false to stop
     * processing the group.
     * @param group
     */
    private boolean validateGroupAndShouldContinue(SchemaGroupMD group) {
        String groupName = group.getName();
        SchemaNodeMD sourceGroupMD = sourceMD.getDirectChildNamed(groupName);
        if (sourceGroupMD == null) {
            log("source", group, "does not exist");
            return false;
        }
        if (!sourceGroupMD.isGroup()) {
            log("source", group, " is not a group");
            return false;
        }
        SchemaNodeMD targetGroupMD = targetMD.getDirectChildNamed(groupName);
        if (targetGroupMD == null) {
            log("target", group, "does not exist");
            return false;
        }
        if (!targetGroupMD.isGroup()) {
            log("target", group, " is not a group");
            return false;
        }
        return true;
    }

    /*
     * @see com.norritec.base.support.schema.AbstractSchemaInstanceVisitor#visitInstanceList(com.norritec.base.support.schema.AbstractSchemaInstanceVisitor.ListContext, com.norritec.base.support.schema.metadata.SchemaListMD)
     */
    @Override
    public void visitInstanceList(ListContext listContext, SchemaListMD list) {
        String listName = list.getName();
        if (!validateListAndShouldContinue(list)) {
            return;
        }
        List<Element> sourceElements = getSameNameSpacedElements(source, listName);
        List<Element> targetElements = getSameNameSpacedElements(target, listName);
        // With the clear option every existing target row is detached first. The finder then sees
        // no candidates, and each source row is appended as a new row.
        if (context.shouldInitiallyClearTargetLists()) {
            for (Element each: targetElements) {
                each.detach();
            }
            targetElements = Collections.emptyList();
        }
        // Rows are matched through the target list metadata. The set tracks which existing target
        // rows no source row has claimed.
        ExistingListElementFinder existingElementFinder = new ExistingListElementFinder(
                (SchemaListMD) targetMD.getDirectChildNamed(listName), targetElements);
        Set<Element> exisitingtargetElementsNotAddressed = new HashSet(targetElements);
        for (Element eachSource: sourceElements) {
            listContext.startProcessingRow();
            visitListElement(listContext, list, exisitingtargetElementsNotAddressed,
                    existingElementFinder, eachSource);
        }
        // Unclaimed rows are removed only when the context asks. Otherwise they are kept, and new
        // rows follow them at the end of the target parent.
        if (context.shouldDeleteTargetListElementsUnreferencedBySource()) {
            for (Element each: exisitingtargetElementsNotAddressed) {
                each.detach();
            }
        }
        
    }

    /**
     * Here context is the ListContext parameter, which hides the move-settings field of the same
     * name.
     */
    private void visitListElement(ListContext context, SchemaListMD list,
            Set<Element> exisitingtargetElementsNotAddressed,
            ExistingListElementFinder existingElementFinder, Element eachSource) {
        String listName = list.getName();
        // A matched target row is claimed so it survives the removal of unreferenced rows; with no
        // match a new row is appended.
        Element eachTarget = existingElementFinder.findExistingElementFor(eachSource);
        if (eachTarget != null) {
            exisitingtargetElementsNotAddressed.remove(eachTarget);
        } else {
            eachTarget = target.addElement(listName);
        }
        copyAttributes(eachSource, eachTarget);
        // Push into list element
        Element originalSource = source;
        Element originalTarget = target;
        SchemaMDContainer originalSourceMD = sourceMD;
        SchemaMDContainer originalTargetMD = targetMD;
        source = eachSource;
        target = eachTarget;
        // The list metadata of source and target become the containers for the row's children.
        sourceMD = (SchemaListMD) sourceMD.getDirectChildNamed(listName);
        targetMD = (SchemaListMD) targetMD.getDirectChildNamed(listName);
        // Visits the children of this one row against its matched or new target row.
        super.visitInstanceList(context, list);
        // Pop out of list element
        source = originalSource;
        target = originalTarget;
        sourceMD = originalSourceMD;
        targetMD = originalTargetMD;
        
    }

    /**
     * Validate a list is "equivalent" in both source and target.
     * Return true to continue processing the list. Return false to stop
     * processing the list.
     * @param list
     */
    private boolean validateListAndShouldContinue(SchemaListMD list) {
        String listName = list.getName();
        SchemaNodeMD sourceListMD = sourceMD.getDirectChildNamed(listName);
        if (sourceListMD == null) {
            log("source", list, "does not exist");
            return false;
        }
        if (!sourceListMD.isList()) {
            log("source", list, " is not a list");
            return false;
        }
        SchemaNodeMD targetListMD = targetMD.getDirectChildNamed(listName);
        if (targetListMD == null) {
            log("target", list, "does not exist");
            return false;
        }
        if (!targetListMD.isList()) {
            log("target", list, " is not a list");
            return false;
        }
        return true;
    }

    /**
     * Attributes follow the same field mode as leaf elements. Every name found on either side is
     * offered to handleFieldElementMove, so DESTRUCTIVE strips target-only attributes and KEEP
     * leaves existing ones alone.
     */
    private void copyAttributes(Element eachSource, Element eachTarget) {
        if (context.shouldCopyAttributes()) {
            // Copy all attributes found on either element, following the field mode.
            Set<QName> attributeQNames = getAttributeQNamesFrom(eachSource, eachTarget);
            for (QName qName : attributeQNames) {
                Attribute newValue = eachSource.attribute(qName);
                Attribute existingValue = eachTarget.attribute(qName);
                if (!handleFieldElementMove(newValue, existingValue)) {
                    continue;
                }
                // handleFieldElementMove returned true, so newValue is not null. addAttribute
                // replaces an existing value with the same name.
                eachTarget.addAttribute(qName, newValue.getValue());
            }
        }
    }

    /**
     * Union of names; a name present on both elements appears once.
     */
    private Set<QName> getAttributeQNamesFrom(Element eachSource, Element eachTarget) {
        Set<QName> names = new HashSet();
        for (Attribute each: Dom4JHelper.getAttributes(eachSource)) {
            names.add(each.getQName());
        }
        for (Attribute each: Dom4JHelper.getAttributes(eachTarget)) {
            names.add(each.getQName());
        }
        return names;
    }

    /*
     * @see com.norritec.base.support.schema.AbstractSchemaInstanceVisitor#visitInstanceRaw(com.norritec.base.support.schema.metadata.SchemaRawMD)
     */
    @Override
    public void visitInstanceRaw(SchemaRawMD rawMD) {
        if (!validateRawAndShouldContinue(rawMD)) {
            return;
        }
        String rawName = rawMD.getName();
        List<Element> sourceElements = getSameNameSpacedElements(source, rawName);
        List<Element> targetElements = getSameNameSpacedElements(target, rawName);
        
        // Raw content is moved as whole elements under the separate raw mode, not the field mode.
        switch (context.getRawMode())
        {
            case KEEP :
                // KEEP: any existing target raw content wins, and an empty source leaves nothing
                // to copy.
                if (!targetElements.isEmpty())
                {
                    return;
                }
                if (sourceElements.isEmpty())
                {
                    return;
                }
                break;
                
            case MERGE :
                // MERGE: an empty source leaves the target untouched. Otherwise the target content
                // is replaced.
                if (sourceElements.isEmpty())
                {
                    return;
                }
                for (Element targetElement : targetElements)
                {
                    targetElement.detach();
                }
                break;
                
            case DESTRUCTIVE :
                // DESTRUCTIVE: the target is always cleared, so an empty source leaves no raw
                // content.
                for (Element targetElement : targetElements)
                {
                    targetElement.detach();
                }
                break;
                
            // A mode added to the enum must be handled here, or every raw move fails.
            default :
                throw LoggedException.raised(logger, "Unhandled MoveByName mode "
                        + context.getRawMode());
        }
        for (Element each: sourceElements) {
            // Each source element is deep-copied, because a dom4j node can have only one parent
            // and the source must stay intact. Copies go after the target's existing children.
            Element copy = (Element) each.clone();
            target.add(copy);
        }
        
    }

    /**
     * Validate a raw is "equivalent" in both source and target.
     * Return true to continue processing the raw. Return false to stop
     * processing the raw.
     * @param rawMD
     */
    private boolean validateRawAndShouldContinue(SchemaRawMD rawMD) {
        String rawName = rawMD.getName();
        SchemaNodeMD sourceRawMD = sourceMD.getDirectChildNamed(rawName);
        if (sourceRawMD == null) {
            log("source", rawMD, "does not exist");
            return false;
        }
        if (!sourceRawMD.isRaw()) {
            log("source", rawMD, " is not a raw");
            return false;
        }
        SchemaNodeMD targetRawMD = targetMD.getDirectChildNamed(rawName);
        if (targetRawMD == null) {
            log("target", rawMD, "does not exist");
            return false;
        }
        if (!targetRawMD.isRaw()) {
            log("target", rawMD, " is not a raw");
            return false;
        }
        return true;
    }

    /**
     * Take the context's current field mode into consideration. Return true if one should
     * continue moving values. Return false if one should not continue moving values.
     * @param sourceElement
     * @param targetElement
     */
    private boolean handleFieldElementMove(Node sourceElement, Node targetElement) {
        // Serves both elements and attributes, since both are dom4j Nodes. Example: source lacks x
        // and target has x=5; KEEP and MERGE keep 5, DESTRUCTIVE removes it. Source has x=7; KEEP
        // writes 7 only when the target lacks x, MERGE and DESTRUCTIVE write 7.
        switch (context.getFieldMode()) {
        case KEEP:
            if (targetElement != null) {
                return false;
            }
            break;
        case MERGE:
            // Nothing to worry about for merging.
            break;
        case DESTRUCTIVE:
            if (sourceElement == null && targetElement != null) {
                targetElement.detach();
            }
            break;
        default: {
            throw LoggedException.raised(logger, "Unhandled MoveByName mode "
                    + context.getFieldMode());
        }
        }
        // Whatever the mode, nothing can be copied without a source node.
        if (sourceElement == null) {
            return false;
        }
        return true;
    }

    /**
     * Returns true if debug logging is enabled, so callers can skip building debug strings.
     */
    private boolean isLogging() {
        return logger.isDebugEnabled();
    }
    
    /**
     * Logs the message at debug level; does nothing when debug logging is disabled.
     */
    private void log(String descriptiptor, MappedSchemaNodeMD field,
            String message) {
        if (!logger.isDebugEnabled()) {
            return;
        }
        logger.debug(descriptiptor + " " + field.getName() + " " + message);
    }
    
    /**
     * Will look for a child of the given parent element with the given namespace qualified name.
     * @param parentElement may be null
     * @param groupName cannot be null
     * @return null if the parent is null or that element can't be found in that namespace.
     */
    private Element getSameNameSpacedElement(Element parentElement, String groupName) {
        // A null parent stands for a group that is missing on one side. Returning null lets the
        // walk carry on below it.
        if (parentElement == null) {
            return null;
        }
        return Dom4JHelper.getSameNameSpacedElement(parentElement, groupName);
    }
    
    /**
     * Will look for all children of the given parent element with the given namespace qualified
     * name.
     * @param parentElement may be null, in which case an empty list is returned
     * @param listName cannot be null
     */
    private List<Element> getSameNameSpacedElements(Element parentElement, String listName) {
        // An empty list for a missing parent means no rows are matched, copied or claimed.
        if (parentElement == null) {
            return Collections.emptyList();
        }
        return Dom4JHelper.getSameNameSpacedElements(parentElement, listName);
    }
}
