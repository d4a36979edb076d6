/*
 * Maps the MessageCategory entity onto a page-maintenance service. The STRUCTURE constants name
 * the schema's row and header fields. The final overrides of EntityPageMaintenance's generic root
 * hooks cast their arguments to MessageCategory, MessageCategory_DTO or MessageCategory_Id and
 * forward them to typed overloads of the same name. Those typed overloads do nothing by default,
 * except copyEntityRoot, which delegates to privateCopyEntity, so subclasses customize behavior by
 * overriding the typed versions. A hook that receives an object of another runtime type fails with
 * ClassCastException at the cast.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Package-private and abstract, so only subclasses in this package, such as
 * SingleMessageCategoryMaintenance, can be instantiated; the type argument ties the base class's
 * generic hooks to MessageCategory.
 */
abstract class SingleMessageCategoryMaintenance_Gen extends EntityPageMaintenance<MessageCategory> {
    /**
     * Constants for MessagePage schema fields. Subclasses can extend from this interface to access the appropriate set
     * of constants.
     */
    public interface STRUCTURE {
        /**
         * Each constant wraps a schema field name as written and is typed by the Java value that
         * field carries; DESCR holds strings.
         */
        StringRowField DESCR =
                new StringRowField("DESCR");

        /**
         * The same name appears again under HEADER as a header field; the row constant and the
         * header constant are distinct objects.
         */
        BigIntegerRowField MESSAGE_CAT_NBR =
                new BigIntegerRowField("MESSAGE_CAT_NBR");

        /**
         * Owner flag values are typed as CustomizationOwnerLookup in both type parameters.
         */
        LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
                new LookupRowField<>("OWNER_FLG");

        /**
         * The row's VERSION is carried as a BigInteger, like the category number.
         */
        BigIntegerRowField VERSION =
                new BigIntegerRowField("VERSION");

        /**
         * Nested so that header constants are reached as STRUCTURE.HEADER.MESSAGE_CAT_NBR, keeping
         * them apart from the row constant of the same name.
         */
        public interface HEADER {
            // Define constants for the HEADER fields here:
            BigIntegerHeaderField MESSAGE_CAT_NBR =
                    new BigIntegerHeaderField("MESSAGE_CAT_NBR");
        }
    }

    // Placeholder for the DEFAULTS interface to allow it to be extended:
    public interface DEFAULTS {
    }

    /*
     * @see
     * com.norritec.base.support.pagemaintenance.EntityPageMaintenance$SPIs#afterReadRoot(com.norritec.base.api.service.
     * DataElement, com.norritec.base.api.BusinessEntity)
     */
    @Override
    protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
        // Final, so subclasses cannot replace the cast; they override the typed afterReadRoot
        // instead, which does nothing by default.
        afterReadRoot(targetElement, (MessageCategory) sourceEntity);
    }

    /*
     * @see
     * com.norritec.base.support.pagemaintenance.EntityPageMaintenance$SPIs#beforeChangeRoot(com.norritec.base.api.service.
     * DataElement, com.norritec.base.api.DataTransferObject, com.norritec.base.api.BusinessEntity)
     */
    @Override
    protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
            BusinessEntity originalEntity) {
        // Both the new DTO and the original entity are cast before forwarding; the typed overload
        // does nothing unless a subclass overrides it.
        beforeChangeRoot(sourceElement, (MessageCategory_DTO) newDTO, (MessageCategory) originalEntity);
    }

    /*
     * @see
     * com.norritec.base.support.pagemaintenance.EntityPageMaintenance$SPIs#afterChangeRoot(com.norritec.base.api.service.
     * DataElement, com.norritec.base.api.BusinessEntity)
     */
    @Override
    protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        // Forwards the changed entity to the typed afterChangeRoot, which is empty by default.
        afterChangeRoot(sourceElement, (MessageCategory) targetEntity);
    }

    /*
     * @see
     * com.norritec.base.support.pagemaintenance.EntityPageMaintenance$SPIs#beforeAddRoot(com.norritec.base.api.service.
     * DataElement, com.norritec.base.api.DataTransferObject)
     */
    @Override
    protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
        // Only the incoming DTO is passed to this hook, so it is the one argument cast.
        beforeAddRoot(sourceElement, (MessageCategory_DTO) newDTO);
    }

    /*
     * @see
     * com.norritec.base.support.pagemaintenance.EntityPageMaintenance$SPIs#afterAddRoot(com.norritec.base.api.service.
     * DataElement, com.norritec.base.api.BusinessEntity)
     */
    @Override
    protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
        // Forwards the newly added entity to the typed afterAddRoot, which is empty by default.
        afterAddRoot(sourceElement, (MessageCategory) newEntity);
    }

    /*
     * @see
     * com.norritec.base.support.pagemaintenance.EntityPageMaintenance$SPIs#aboutToDeleteRoot(com.norritec.base.api.service.
     * DataElement, com.norritec.base.api.BusinessEntity)
     */
    @Override
    protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        // Forwards the entity about to be deleted to the typed aboutToDeleteRoot, which is empty
        // by default.
        aboutToDeleteRoot(sourceElement, (MessageCategory) targetEntity);
    }

    /*
     * @see
     * com.norritec.base.support.pagemaintenance.EntityPageMaintenance$SPIs#copyEntityRoot(com.norritec.base.api.
     * GenericPersistentEntity, java.util.Map, com.norritec.base.api.datatypes.EntityId,
     * com.norritec.shared.environ.DataElementDefinition)
     */
    @Override
    protected final MessageCategory copyEntityRoot(MessageCategory original, Map<String, Object> newIdFields,
            EntityId<? super MessageCategory> newId, DataElementDefinition childDefinition) {
        // Narrows the id to MessageCategory_Id; unless a subclass overrides it, the typed overload
        // then delegates to privateCopyEntity, so this default path performs the copy rather than
        // doing nothing.
        return copyEntityRoot(original, newIdFields, (MessageCategory_Id) newId, childDefinition);
    }

    /*
     * @see
     * com.norritec.base.support.pagemaintenance.EntityPageMaintenance$SPIs#afterReadRoot(com.norritec.base.api.service.
     * DataElement, com.norritec.base.api.BusinessEntity)
     */
    protected void afterReadRoot(DataElement targetElement, MessageCategory sourceMessageCategory) {
        // Subclasses can implement functionality as needed.
        return;
    }

    /*
     * @see
     * com.norritec.base.support.pagemaintenance.EntityPageMaintenance$SPIs#beforeChangeRoot(com.norritec.base.api.service.
     * DataElement, com.norritec.base.api.DataTransferObject, com.norritec.base.api.BusinessEntity)
     */
    protected void beforeChangeRoot(DataElement sourceElement, MessageCategory_DTO newDTO,
            MessageCategory originalMessageCategory) {
        // Subclasses can implement functionality as needed.
        return;
    }

    /*
     * @see
     * com.norritec.base.support.pagemaintenance.EntityPageMaintenance$SPIs#afterChangeRoot(com.norritec.base.api.service.
     * DataElement, com.norritec.base.api.BusinessEntity)
     */
    protected void afterChangeRoot(DataElement sourceElement, MessageCategory targetMessageCategory) {
        // Subclasses can implement functionality as needed.
        return;
    }

    /*
     * @see
     * com.norritec.base.support.pagemaintenance.EntityPageMaintenance$SPIs#beforeAddRoot(com.norritec.base.api.service.
     * DataElement, com.norritec.base.api.DataTransferObject)
     */
    protected void beforeAddRoot(DataElement sourceElement, MessageCategory_DTO newDTO) {
        // Subclasses can implement functionality as needed.
        return;
    }

    /*
     * @see
     * com.norritec.base.support.pagemaintenance.EntityPageMaintenance$SPIs#afterAddRoot(com.norritec.base.api.service.
     * DataElement, com.norritec.base.api.BusinessEntity)
     */
    protected void afterAddRoot(DataElement sourceElement, MessageCategory newMessageCategory) {
        // Subclasses can implement functionality as needed.
        return;
    }

    /*
     * @see
     * com.norritec.base.support.pagemaintenance.EntityPageMaintenance$SPIs#aboutToDeleteRoot(com.norritec.base.api.service.
     * DataElement, com.norritec.base.api.BusinessEntity)
     */
    protected void aboutToDeleteRoot(DataElement sourceElement, MessageCategory targetMessageCategory) {
        // Subclasses can implement functionality as needed.
        return;
    }

    /*
     * @see
     * com.norritec.base.support.pagemaintenance.EntityPageMaintenance$SPIs#copyEntityRoot(com.norritec.base.api.
     * GenericPersistentEntity, java.util.Map, com.norritec.base.api.datatypes.EntityId,
     * com.norritec.shared.environ.DataElementDefinition)
     */
    protected MessageCategory copyEntityRoot(MessageCategory originalMessageCategory,
            Map<String, Object> newIdFields, MessageCategory_Id newId, DataElementDefinition childDefinition) {
        // Subclasses can override this to customize the copy.
        return privateCopyEntity(originalMessageCategory, newIdFields, newId, childDefinition);
    }

}
