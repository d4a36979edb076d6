/*
 * Persistence strategy in which entities live in the JVM session rather than being written to a
 * store. A change only marks the session dirty. An add builds the entity from the DTO, registers
 * it with the session and writes its id back into the DTO. For SystemData entities, the
 * customization owner is first replaced with the context's system owner, either through a
 * "customizationOwner" DTO property or through the "OWNER_FLG" field of the DTO's id. Key-table
 * entities get their key inserted if it is absent, and locale-dependent entities get language
 * entities, while validateForSave does nothing.
 */
package com.norritec.base.support.api;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.hibernate.AbstractThreadsafeGenerator;
import com.norritec.base.support.hibernate.KeyTableHelper;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PropertyUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.beans.PropertyDescriptor;
import java.util.Map;

/**
 * This class is to be used for the case where the Java VM maintains the concept of
 * persistence - making it a domain object. I.e. writing the code that once we instantiated the Java
 * object, it is permanently persisted. Therefore, updates consist of modifying the object instance
 * attribute and deletion consists of garbage collecting the object. Since we do not need to do any
 * extra work at the end of a session, validateForSave is a no-op.
 */
public class JavaPersistenceStrategy<T extends BusinessEntity<T>> extends PersistenceStrategy<T> {
    /**
     * Shared raw-typed instance; the class has no instance fields, so one object can serve every
     * entity type.
     */
    public static final JavaPersistenceStrategy INSTANCE = new JavaPersistenceStrategy();
    private static Logger logger = LoggerFactory.getLogger(JavaPersistenceStrategy.class);
    
    @Override
    public boolean shouldSetInternalValuesFromSetDto() {
    	return true;
    }

    @Override
    public void updatePersistentBackendForChange(DataTransferObject<T> dto) {
        // The cast requires the session bound to SessionHolder to be a FrameworkSession; marking
        // it dirty is the whole effect of a change here.
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.markDirty();
    }

    @Override
    public T updatePersistentBackendForAdd(DataTransferObject<T> dto) {
        T entity;
        try {
            // The entity class from the DTO's metadata needs an accessible no-arg constructor; any
            // exception from creating it is wrapped and logged.
            entity = (T) dto.metaInfo().getEntityClass().newInstance();
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Unable to create entity for DTO instance " + dto, e);
        }
        // This runs before the DTO values are handed to the entity, so the adjusted owner or
        // rebuilt id is already in the DTO when setAbstractDTOValues reads it.
        populateSystemDefaultCustomizationOwner(dto, entity);
        ((FrameworkBusinessEntity) entity).setAbstractDTOValues(dto);
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.addEntity(entity);

        // The id is derived from the populated entity and stored back on the DTO, so a caller
        // holding only the DTO can find the new entity.
        EntityId<T> theId = (EntityId<T>) IdHelper.getEntityIdFrom(entity);
        dto.setId(theId);

        // A null helper means the entity type has no key table, and the key insert step is
        // skipped.
        KeyTableHelper keyTableHelper = KeyTableHelper.getKeyTableHelper(entity.metaInfo());
        if (keyTableHelper != null) {
            // When a key table helper exists, the id must be a SingleFieldId, otherwise this cast
            // throws ClassCastException.
            SingleFieldId theSingleFieldId = (SingleFieldId) theId;

            if (!keyTableHelper.keyExists(theSingleFieldId)) {
                // The insert runs only for a key not yet in the table; a false result aborts the
                // add with a logged error.
                if (!AbstractThreadsafeGenerator.insertIdIntoKeyTableForBatchIfNeeded(theSingleFieldId, keyTableHelper)) {
                    throw LoggedException.raised(logger, "Error inserting new key " + theSingleFieldId + " into "
                            + keyTableHelper.getKeyTableName() + ": expected 1 row insert");
                }
            }
        }

        // Each language the session supports gets its own language entity, all built from the same
        // DTO.
        if (entity instanceof LocaleDependentBusinessEntity) {
            addLanguageEntitiesTo((LocaleDependentBusinessEntity) entity, dto, session);
        }

        return entity;
    }

    private void addLanguageEntitiesTo(LocaleDependentBusinessEntity entity, DataTransferObject dto,
            FrameworkSession session) {
        for (Language each : session.getSupportedLanguages()) {
            entity.addLanguageEntity(each, dto);
        }
    }

    /**
     * Only SystemData entities are changed. Any Throwable from the property lookup counts as "no
     * such property", and then the owner is looked for in the id instead of the DTO.
     */
    private void populateSystemDefaultCustomizationOwner(DataTransferObject dto, BusinessEntity entity) {
        if (!(entity instanceof SystemData)) {
            return;
        }
        PropertyDescriptor propertyDescriptor = null;
        try {
            propertyDescriptor = PropertyUtils.getPropertyDescriptor(dto, "customizationOwner");
        } catch (Throwable t) {
            // property descriptor doesn't exist
        }
        if (propertyDescriptor == null) {
            populateSystemOwnerInId(dto);
        } else {
            populateSystemOwnerInDTO(dto);
        }
    }

    private void populateSystemOwnerInDTO(DataTransferObject dto) {
        try {
            CustomizationOwnerLookup ownerFlg = (CustomizationOwnerLookup) PropertyUtils.getSimpleProperty(dto,
                    "customizationOwner");
            // A CM owner is kept as it is. A null owner throws NullPointerException here, which
            // the catch below wraps.
            if (ownerFlg.isCm()) {
                return; // Nothing to populate.
            }
            validateOwnerFlag(ownerFlg, dto);
            PropertyUtils.setSimpleProperty(dto, "customizationOwner", ContextHolder.getContext()
                    .getSystemOwner());
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Unable to assign customization owner for " + dto, e);
        }
    }

    /**
     * The id is turned into a map, its OWNER_FLG value is replaced, and a new id of the same class
     * is built from the map and set on the DTO.
     */
    private void populateSystemOwnerInId(DataTransferObject dto) {
        EntityId oldId = dto.getId();
        if (oldId == null) {
            throw LoggedException.raised(logger, "Unable to populate customization owner-- no ID");
        }
        Map<String, Object> values = oldId.toMap();
        // The OWNER_FLG value must be a CustomizationOwnerLookup for the cast to succeed.
        CustomizationOwnerLookup ownerFlg = (CustomizationOwnerLookup) values.get("OWNER_FLG");
        if (ownerFlg.isCm()) {
            return; // Leave it as is.
        }
        validateOwnerFlag(ownerFlg, dto);
        values.put("OWNER_FLG", ContextHolder.getContext().getSystemOwner());
        EntityId id = IdHelper.createId(oldId.getClass(), values);
        dto.setId(id);
    }

    @Override
    public void validateForSave(DataTransferObject dto) {
        // nothing to be validated necessarily
    }

    /**
     * Called only after the isCm check, so a CM flag never reaches here. For example, a flag
     * naming another owner outside a maintenance dialog raises ownerSystemOwnerMismatch with the
     * DTO's id. Passing this check lets the caller overwrite the flag with the system owner.
     */
    private void validateOwnerFlag(CustomizationOwnerLookup ownerFlg, DataTransferObject dto) {
        if (ownerFlg.isBlankLookupValue() || ownerFlg.equals(ContextHolder.getContext().getSystemOwner())
                || SessionHolder.getSession().getRequestContext().isFromMaintenanceDialog()) {
            // Okay if it is blank or system owner, or coming from a maintenance dialog.
        } else {
            throw new ApplicationError(StandardMessages.ownerSystemOwnerMismatch(dto.getId()));
        }
    }
}
