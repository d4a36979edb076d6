/*
 * Provides the shared behaviour of persistent business entities, which either generated
 * persistence code overrides or calls. It caches XML elements parsed from the entity's DTO fields,
 * decides whether an entity may skip the fresh-state check, and validates ids and foreign keys.
 * DTO updates, validation and deletion run inside a JumpToFrameworkRunner handed to the session's
 * notifyGenericCallStackJump. When a DTO is set, the L2 cache mode is checked first, then the
 * generated setAbstractDTOValues runs, then completeSetAbstractDTO drops the changed cached XML
 * and tells the session. The meta info and the XML cache are per-instance state, filled lazily on
 * first use.
 */
package com.norritec.base.support.api;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.changehandling.Change;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.schema.SchemaOwningEntity;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.TableField_Id;
import com.norritec.base.support.auditing.DTOToTableFieldKeyedMap;
import com.norritec.base.support.changehandlers.HandlerPrepareMethodRunner;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.hibernate.KeyTableHelper;
import com.norritec.base.support.schema.walkState.XMLStorageFragmentState;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PropertyUtils;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.context.L2CacheMode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.beans.PropertyDescriptor;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;
import org.w3c.dom.Document;

/**
 * This class exists to provide common functionality for all BusinessEntity objects.
 */

public abstract class AbstractBusinessEntity<E extends BusinessEntity<E>> extends GenericPersistentEntity
        implements BusinessEntity<E> {

    private static Logger logger = LoggerFactory.getLogger(AbstractBusinessEntity.class);

    /**
     * Shared by every entity: when false, isEntityExemptFromVerifyingFreshState returns false
     * whatever the session or entity.
     */
    private static boolean useExemptMap = true;

    /**
     * Parsed XML per field name; null until the first getElementFor call, and reset to null by
     * refreshed so later reads reparse from the current DTO.
     */
    private Map<String, Element> xmlElementsByFieldName = null;

    /**
     * Filled on the first metaInfo() call and reused after that.
     */
    private ContainerRegisteredEntityData<E> metaInfo;

    public static void useExemptMap(boolean aBoolean) {
        useExemptMap = aBoolean;
    }

    protected void refreshed() {
        if (logger.isDebugEnabled()) {
            logger.info("Clearing cached XML docs on " + getAbstractId() + " due to raw DB update");
        }
        // Drops the whole cache rather than single entries, because a raw DB update may have
        // changed any field.
        xmlElementsByFieldName = null;
    }

    /**
     * Parses a field at most once per cache lifetime, then hands out copies.
     */
    public Element getElementFor(String name) {
        if (xmlElementsByFieldName == null) {
            xmlElementsByFieldName = new HashMap<String, Element>();
        }
        Element elem = xmlElementsByFieldName.get(name);
        if (elem == null) {
            elem = parseElementFrom(name);
            xmlElementsByFieldName.put(name, elem);
        }

        // Callers get a copy, so any edits they make never reach the cached element that later
        // calls copy from.
        return elem.createCopy();
    }

    /**
     * Reads the named field from the DTO's table-field map, first under the entity's own table and
     * then, if the entity has a language class, under its language table.
     */
    private Element parseElementFrom(String name) {
        @SuppressWarnings("unchecked")
        Map<TableField_Id, Object> map = DTOToTableFieldKeyedMap.buildMap((DataTransferObject) getDTO());

        ContainerRegisteredEntityData<E> info = metaInfo();
        Object object = map.get(new TableField_Id(info.getTableId(), new Field_Id(name)));
        if (object == null) {
            if (info.getLanguageClass() != null) {
                object = map.get(new TableField_Id(info.getTable().getLanguageTableId(), new Field_Id(name)));
            }
        }
        if (object != null) {
            // A present value must be a String or a DOM Document; anything else, such as a number,
            // raises.
            if ((!(object instanceof String)) && (!(object instanceof Document))) {
                throw LoggedException.raised(logger, "Field " + name
                        + " is not a string- unable to parse into XML Document");
            }
        }

        // A missing field leaves xmlString null, and that null goes on to
        // createStorageFromXMLString.
        String xmlString = null;
        if (object instanceof String) {
            xmlString = (String) object;
        } else if (object instanceof Document) {
            // DOM Documents are converted to dom4j before building the storage element.
            return XMLStorageFragmentState.createStorageFromDocument(name, XMLUtils.convertToDom4J((Document) object));
        }
        return XMLStorageFragmentState.createStorageFromXMLString(name, xmlString);
    }

    private void clearChangedCachedDocStrings(DataTransferObject newDTO, DataTransferObject oldDTO) {
        // With no cached elements there is nothing to invalidate, so the compare step is skipped.
        if (xmlElementsByFieldName != null && !xmlElementsByFieldName.isEmpty()) {
            ClearChangedDocStringCaches.clearCachedDocString(metaInfo(), xmlElementsByFieldName, newDTO, oldDTO);
        }
    }

    @Override
    public boolean isExemptFromVerifyingFreshState(FrameworkSession session) {
        return isEntityExemptFromVerifyingFreshState(metaInfo(), session);
    }

    /**
     * Checks run in this order: global flag off, then the session disabling COBOL batch
     * optimisation, then the fixed exempt-entity list, then batch sessions deferring to meta info.
     * With an online session and an entity not on the list the result is false.
     */
    public static boolean isEntityExemptFromVerifyingFreshState(ContainerRegisteredEntityData metaInfo,
            FrameworkSession session) {
        if (!useExemptMap) {
            return false;
        }
        if ((session != null) && session.isCOBOLBatchOptimizationDisabled()) {
            return false;
        }
        String entityName = metaInfo.getEntityName();
        boolean isExemptFromOnlineCOBOLUpdates = CobolReadOnlyEntities.ENTITIES_EXEMPT_FROM_COBOL_CHANGES
                .contains(entityName);
        if (isExemptFromOnlineCOBOLUpdates) {
            return true;
        }
        // Only a non-online session consults the entity's own batch exemption; a null session
        // falls through to false.
        if ((session != null) && (!session.isOnlineConnection())) {
            return metaInfo.isExemptFromCOBOLBatchChanges();
        }
        return false;
    }

    /**
     * The entity lists of the owning entities that hold this entity as a child. An entity that no
     * other entity owns has none; the persistence classes of owned child entities override this.
     */
    public List<SimpleEntityList<E>> getOwningLists() {
        return Collections.emptyList();
    }

    /**
     * The current session must be a FrameworkSession, or the cast fails.
     */
    public void registerChange(Change change) {
        ((FrameworkSession) SessionHolder.getSession()).registerChange(this, change);
    }

    public void registerChange(Change change, Boolean isOriginatedFromChildEntity) {
        ((FrameworkSession) SessionHolder.getSession()).registerChange(this, change, isOriginatedFromChildEntity);
    }

    public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
        // Cached XML is cleared before the session is told, so anything the session triggers reads
        // the new DTO.
        clearChangedCachedDocStrings(newDTO, oldDTO);
        FrameworkSession frameworkSession = (FrameworkSession) SessionHolder.getSession();
        if (!frameworkSession.isChangeHandlingDisabled()) {
            frameworkSession.setDTOCalled(this, oldDTO);
        }
    }

    protected Session getSession() {
        return SessionHolder.getSession();
    }

    protected final void validateIdOnAdd(final String entityName,
            final EntityId<? extends BusinessEntity> id) {
        // Called to check that the instance was initialized
        // with legitimate values prior to the add.

        if (id == null) {
            throw LoggedException.raised(logger, "The input argument 'id' cannot be null");
        }

        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        // A null-valued id is an error only when the entity's key is not system generated; either
        // way no duplicate check follows.
        if (id.isNull()) {
            if (!session.isKeySystemGenerated(entityName)) {
                addError(StandardMessages.incompleteIdError(id));
            }
            return;
        }

        if (!metaInfo().shouldValidateUniqueness()) {
            return;
        }

        // If the session can already read an entity with this id, the add would duplicate it.
        if (session.get(id, false) != null) {
            addError(StandardMessages.duplicateRecordError(id));
        }
    }

    /**
     * Adds a record-not-found error unless the key is null, the entity can be read, or the key
     * table helper reports the key.
     */
    protected final <T extends BusinessEntity<T>> void validateForeignKeyExists(EntityId<T> fkId) {
        if (isNull(fkId)) {
            return;
        }

        T referencedEntity = getSession().get(fkId, false);
        if (referencedEntity != null) {
            return;
        }

        // Fall back to the key table helper when the referenced entity cannot be read.
        KeyTableHelper keyTableHelper = KeyTableHelper.getKeyTableHelper(fkId.metaInfo());
        if ((keyTableHelper != null) && keyTableHelper.keyExists((SingleFieldId) fkId)) {
            return;
        }

        addError(StandardMessages.recordNotFoundError(fkId));
    }

    /**
     * Depends on entityName(), which throws unless generated code overrides it.
     */
    public ContainerRegisteredEntityData<E> metaInfo() {
        if (metaInfo == null) {
            metaInfo = (ContainerRegisteredEntityData<E>) ContextHolder.getContext().getContainer()
                    .getContainerRegisteredEntityData(entityName());
        }

        return metaInfo;
    }

    public void validate() {
        Runnable addError = new Runnable() {
            public void run() {
                privateValidate();
            }
        };

        ((FrameworkSession) SessionHolder.getSession()).notifyGenericCallStackJump(new JumpToFrameworkRunner(addError),
                false);
    }

    /**
     * Marks the current DTO as set, validates the owned schema entity, then validates every entity
     * in each SimpleEntityList-typed bean property.
     */
    private void privateValidate() {
        FrameworkSession frameworkSession = (FrameworkSession) SessionHolder.getSession();

        frameworkSession.setDTOCalled(this, getDTO());

        if (this instanceof SchemaOwningEntity) {
            FrameworkBusinessEntity schemaEntity = (FrameworkBusinessEntity) ((SchemaOwningEntity) this).getSchema();
            if (schemaEntity != null) {
                schemaEntity.validate();
            }
        }

        PropertyDescriptor[] descriptors = PropertyUtils.getPropertyDescriptors(this);

        for (int i = 0; i < descriptors.length; i++) {
            PropertyDescriptor descriptor = descriptors[i];

            Class<?> propertyType = descriptor.getPropertyType();

            // getPropertyType can be null for indexed bean properties, so those are skipped.
            if ((propertyType != null) && SimpleEntityList.class.isAssignableFrom(propertyType)) {
                try {
                    validate((EntityList) PropertyUtils.getSimpleProperty(this, descriptor.getName()));
                } catch (Exception e) {
                    // Reflection failures are rethrown as logged exceptions naming the property
                    // and entity.
                    throw LoggedException.wrap(logger,
                            "Error getting property " + descriptor.getName() + " from entity " + this, e);
                }
            }
        }
    }

    /**
     * Generated code sets the new DTO and returns the previous one, which completeSetAbstractDTO
     * uses as oldDTO.
     */
    protected DataTransferObject<E> setAbstractDTOValues(DataTransferObject<E> newDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    protected final void setDTOEtc(final DataTransferObject dto) {
        Runnable codeToRun = new Runnable() {
            public void run() {
                // With the L2 cache off, setting a DTO skips the read-only check.
                if (ApplicationMode.getL2CacheMode() != L2CacheMode.OFF) {
                    checkWhetherCacheModeAllowsModification(AbstractBusinessEntity.this);
                }

                DataTransferObject oldDTO = setAbstractDTOValues(dto);

                completeSetAbstractDTO(dto, oldDTO);
            }
        };

        executeCallStackJump(codeToRun);
    }

    /**
     * Read-only entities may be modified only under READ_WRITE cache mode, with a warning; every
     * other mode raises. Because executeDelete calls this with no mode check, deleting a read-only
     * entity with the cache OFF raises.
     */
    static void checkWhetherCacheModeAllowsModification(BusinessEntity entity) {
        if (!entity.metaInfo().isReadOnly()) {
            return;
        }

        if (ApplicationMode.getL2CacheMode() == L2CacheMode.READ_WRITE) {
            logger.warn("Performing modification of read-only entity " + entity);
        } else {
            throw LoggedException.raised(logger, "Illegal attempt to modify read-only entity " + entity);
        }
    }

    /**
     * Runs the given code through the session's call stack jump, wrapped in a JumpToFrameworkRunner.
     */

    private void executeCallStackJump(Runnable runnable) {
        ((FrameworkSession) getSession()).notifyGenericCallStackJump(new JumpToFrameworkRunner(runnable), false);
    }

    /**
     * Marker class for Runnables passed through the call stack jump.
     * 
     */

    public static final class JumpToFrameworkRunner implements Runnable {
        /**
         * The wrapped code; the runner only forwards run() to it.
         */
        private Runnable codeToRun;

        /**
         * @param codeToRun - the code to run through the call stack jump.
         */

        private JumpToFrameworkRunner(Runnable codeToRun) {
            this.codeToRun = codeToRun;
        }

        public void run() {
            codeToRun.run();
        }
    }

    private void validate(EntityList list) {
        Iterator iter = list.iterator();

        while (iter.hasNext()) {
            // Every list element must be a FrameworkBusinessEntity, or the cast fails.
            FrameworkBusinessEntity entity = (FrameworkBusinessEntity) iter.next();
            entity.validate();
        }

    }

    protected final void performPrepareAddOrChange(boolean beingAdded, BusinessEntity bo, DataTransferObject newDto) {
        HandlerPrepareMethodRunner methodRunner = new HandlerPrepareMethodRunner(beingAdded, bo, newDto);
        methodRunner.fireForAllHandlers();
    }

    /**
     * The read-only and fresh-state checks run before the delete is passed to the session.
     */
    protected final void executeDelete() {
        checkWhetherCacheModeAllowsModification(this);
        verifyFreshState();

        final SessionManagedEntity me = (SessionManagedEntity) this;
        Runnable addError = new Runnable() {
            public void run() {
                ((FrameworkSession) SessionHolder.getSession()).executeDelete(me);
            }
        };

        ((FrameworkSession) SessionHolder.getSession()).notifyGenericCallStackJump(new JumpToFrameworkRunner(addError),
                false);
    }

    public String entityName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /*
     * Returns the persistence strategy from the entity's meta info.
     */
    public PersistenceStrategy getPersistenceStrategy() {
        return metaInfo().getPersistenceStrategy();
    }

    /**
     * Order matters: prepare handlers fire, the entity is marked dirty, the backend is updated,
     * freshness is verified, and only then is the id checked on adds.
     */
    protected void privateSetAbstractDTOValuesMiddle(boolean beingAdded, EntityId<E> nullId, DataTransferObject<E> dto,
            PersistenceStrategy strategy) {
        performPrepareAddOrChange(beingAdded, this, dto);

        privateMarkDirty();

        strategy.updatePersistentBackendForChange(dto);

        verifyFreshState();

        EntityId<E> proposedId = dto.getId();

        if (beingAdded && strategy.shouldSetInternalValuesFromSetDto()) {
            // A DTO with no id is checked with the caller's nullId instead, and only when the
            // strategy sets internal values from setDTO.
            validateIdOnAdd(entityName(), proposedId == null ? nullId : proposedId);
        }
    }
}
