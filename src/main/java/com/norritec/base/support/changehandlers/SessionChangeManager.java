package com.norritec.base.support.changehandlers;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.Change;
import com.norritec.base.api.changehandling.WhenToFireRule;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.auditing.AuditHandler;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContainerRegisteredEntityData.ChangeHandlerWrapper;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * This keeps track of changes within a single session for registered data transfer object changes.
 * It runs in two phases - first eager validations and cascading changes and then processes
 * "execute upon save" validations when save processing is requested.
 */
public class SessionChangeManager {

    /**
     * Used to log messages.
     */
    private static Logger logger = LoggerFactory.getLogger(SessionChangeManager.class);

    /**
     * This is used to track the entities that have had setDTO called on them
     * but have pending changes of work done.
     */
    private Set inFlightDTOChanges = new HashSet();

    /**
     * Keyed by entity id. LinkedHashMap keeps first-registration order, so processSave validates
     * entities in the order they were first changed. Putting an existing key again does not move
     * it.
     */
    private Map<Object, List<EntityWithEventHandlers>> pendingSaveProcessing = new LinkedHashMap<Object, List<EntityWithEventHandlers>>();
    
    /**
     * This is invoked when an entity's setDTO method is invoked.
     * 
     * @param <T>
     * @param entity
     *            This is the business entity whose DTO was set.
     * @param oldDTO
     *            This is the old DTO.
     */
    public <T extends BusinessEntity> void setDTOCalled(T entity, DataTransferObject<T> oldDTO) {
        // Throws before any handler runs if the entity id is still in inFlightDTOChanges.
        checkForInflightProcessing(entity);
        
        ChangeDetailImpl<T> changeDetail = new ChangeDetailImpl<>(entity, oldDTO);

        fireEvents(changeDetail);
    }

    private void checkForInflightProcessing(BusinessEntity entity) {
        EntityId abstractId = IdHelper.getEntityIdFrom(entity);
        if (inFlightDTOChanges.contains(abstractId)) {
            throw LoggedException.raised(logger, "This entity has already had setDTO called and has pending cascading changes or validations remaining: " + entity);
        }
    }

    /**
     * This is invoked when a data transfer object change is detected.
     * @param changeDetail
     */
    private <T extends BusinessEntity> void fireEvents(ChangeDetailImpl<T> changeDetail) {
        // The suppress flag is one-shot. It is cleared here, so only this one change skips
        // handlers, audit and save queuing, and the next change fires normally.
        ThreadlocalStorage threadLocalStorage = ThreadlocalStorage.getLinkedStorage();
        if (threadLocalStorage.shouldSuppressNextEntityFireEvents()) {
            threadLocalStorage.clearSuppressNextEntityFireEvents();
            return;
        }
        
        ContainerRegisteredEntityData<T> entityData = changeDetail.getContainerRegisteredEntityData();
        ChangeHandlerWrapper<T>[] changeHandlerWrappers = entityData.getChangeHandlerWrappers();
        EntityWithEventHandlers entityWithEventHandlers = new EntityWithEventHandlers(changeDetail);
        List<ChangeEventHandler> customHandlersForCobolBackedEntities = new ArrayList<ChangeEventHandler>();
        boolean entityIsCobolBacked = entityData.isCobolPersistence();
        // Handlers run in wrapper order. Custom handlers on COBOL-backed entities are held back
        // unless the change is a delete; they neither run now nor get eager validation. Every
        // other handler does its cascading work immediately.
        for (ChangeHandlerWrapper wrapper : changeHandlerWrappers) {
            boolean isCustomHandler = wrapper.isCustomization();
            ChangeEventHandler eventHandler = new ChangeEventHandler(changeDetail, wrapper.getChangeHandler(),
                    isCustomHandler);
            if (entityIsCobolBacked  && isCustomHandler 
                    && changeDetail.getChangeType() != ChangeType.DELETE) {
                customHandlersForCobolBackedEntities.add(eventHandler);
            } else {
                entityWithEventHandlers.addChangeEventHandler(eventHandler);
                
                //the eager handlers should fire immediately and the actual work should be immediately done.
                eventHandler.executeHandlers();
            }
        }
        
        boolean bypassParentDefaultValidation = ThreadlocalStorage.getLinkedStorage().isParentEntityDefaultValidationDisabled();
        if (bypassParentDefaultValidation && changeDetail.getIsOriginatedfromChildEntity()) {
            // This runs after executeHandlers, so the default handler's cascading work has already
            // happened. Removing it only drops its eager and save validations. An empty handler
            // list throws IndexOutOfBoundsException here.
            entityWithEventHandlers.getChangeEventHandlers().remove(0); // Indicates that the first change handler is the default change handler that does the validation of the parent entity.
            if (shouldDebug()) {
            	logger.info("Removed default change handler from " + changeDetail.getEntityId().getEntityName());
            }
        }
        
        // Eager validation runs only after every handler has done its work, so it sees all
        // cascading changes from this event.
        fireEagerValidations(entityWithEventHandlers);
        ChangeType changeType = changeDetail.getChangeType();
        // COBOL-backed entities are audited here only for deletes.
        if (!entityIsCobolBacked || changeType == ChangeType.DELETE) {
            AuditHandler.handleChange(changeDetail);
        }
        // Also one-shot. Returning here also drops the held-back custom COBOL handlers, so they
        // never run for this change.
        if (threadLocalStorage.shouldSuppressSaveEvents()) {
            threadLocalStorage.clearSuppressSaveEvents();
            return;
        }
        // Appended last, so held-back custom handlers fire after the regular ones at save time.
        entityWithEventHandlers.getChangeEventHandlers().addAll(customHandlersForCobolBackedEntities);
        addToSaveProcessing(entityWithEventHandlers);
    }
    
    /**
     * This may be invoked from a dto where, the change, if any, cannot be registered back to the session change manager.
     * 
     * @param dto
     */
    public <E extends BusinessEntity<E>> void executeValidationsWithoutRI(DataTransferObject<E> dto) {
        // Only eager validations run here. Handlers do no cascading work, nothing is audited or
        // queued for save, and the suppress flags are neither checked nor cleared.
        ContainerRegisteredEntityData<E> entityData = dto.metaInfo();
        ChangeDetailImpl<E> changeDetail = new ChangeDetailImpl<>(dto.getEntity(), dto);

        ChangeHandlerWrapper<E>[] changeHandlerWrappers = entityData.getChangeHandlerWrappers();
        EntityWithEventHandlers entityWithEventHandlers = new EntityWithEventHandlers(changeDetail);
        
        for (ChangeHandlerWrapper<E> wrapper : changeHandlerWrappers) {
            ChangeEventHandler<E> eventHandler = new ChangeEventHandler<E>(changeDetail,
                    wrapper.getChangeHandler(), wrapper.isCustomization());
            entityWithEventHandlers.addChangeEventHandler(eventHandler);
        }

        fireEagerValidations(entityWithEventHandlers);
    }

    
    /**
     * This method is used to add a COBOL call to the change handling framework.
     */
    public void addCobolCallToChangeProcessing(ChangeDetailImpl changeDetail, ChangeEventHandler handler) {
        // Skips eager validation. It is queued under the same entity id as other changes, so
        // processSave consolidates it with them.
        EntityWithEventHandlers entityWithEventHandlers = new EntityWithEventHandlers(changeDetail);
        entityWithEventHandlers.getChangeEventHandlers().add(handler);

        addToSaveProcessing(entityWithEventHandlers);
        
    }
    
    /**
     * This adds some events to the transaction's save processing (for later use),
     * grouped by entity id.
     * @param entityWithEventHandlers
     */
    private void addToSaveProcessing  (EntityWithEventHandlers entityWithEventHandlers) {
        // Grouping relies on the id's equals and hashCode; all changes for one entity share one
        // list.
        Object saveProcessingKey = entityWithEventHandlers.getEntityId();

        List<EntityWithEventHandlers> changesForAnEntity = null;

        if (pendingSaveProcessing.containsKey(saveProcessingKey)) {
            changesForAnEntity = pendingSaveProcessing.get(saveProcessingKey);

        } else {
            changesForAnEntity = new ArrayList<EntityWithEventHandlers>();
        }
        
        changesForAnEntity.add(entityWithEventHandlers);
        
        pendingSaveProcessing.put(saveProcessingKey, changesForAnEntity);
    }

    /**
     * Fires all of the "eager" validations.
     * @param entityWithEventHandlers
     */
    private void fireEagerValidations(EntityWithEventHandlers entityWithEventHandlers) {
        Iterator<ChangeEventHandler> eventHandlerIterator = entityWithEventHandlers.getChangeEventHandlers().iterator();

        while (eventHandlerIterator.hasNext()) {
            ChangeEventHandler<?> handler = eventHandlerIterator.next();
            handler.executeValidation(WhenToFireRule.EAGERLY);
        }
    }

    /**
     * This is called from a domain delete method.
     *
     * @param businessEntity
     */
    public <E extends BusinessEntity<E>> void entityDeleted(E businessEntity) {
        checkForInflightProcessing(businessEntity);
        DataTransferObject<E> oldDTO = businessEntity.getDTO();
        ChangeDetailImpl<E> changeDetail = new ChangeDetailImpl<E>(businessEntity, oldDTO);

        fireEvents(changeDetail);
    }

    /**
     * This is called by setters that indicate changes to the entity.
     * @param businessEntity
     * @param change
     */
    public <T extends BusinessEntity> void registerChange(T businessEntity, Change change) {
        ChangeDetailImpl<T> changeDetail = new ChangeDetailImpl<T>(businessEntity, change);
        fireEvents(changeDetail);
    }
    
    /**
     * This is called by setters that indicate changes to the entity.
     * @param businessEntity
     * @param change
     * @param isOriginatedFromChildEntity
     */
    public <T extends BusinessEntity> void registerChange(T businessEntity, Change change, Boolean isOriginatedFromChildEntity) {
        ChangeDetailImpl<T> changeDetail = new ChangeDetailImpl<T>(businessEntity, change, isOriginatedFromChildEntity);
        fireEvents(changeDetail);
    }

    /**
     * Fires the on-save validations for all pending changes. On failure all pending
     * state is discarded and the exception is rethrown.
     */
    public void processSave() {
        // Each entity key yields exactly one round of save validations, even when the entity was
        // changed several times.
        Iterator<List<EntityWithEventHandlers>> it = pendingSaveProcessing.values().iterator();

        try {
            while (it.hasNext()) {
                List<EntityWithEventHandlers> entityWithEventHandlersList = it.next();
                EntityWithEventHandlers entityWithEventHandlers = null;
                if (entityWithEventHandlersList.size() > 1) {
                    //consolidate changes if there's more than one entity's info.
                    entityWithEventHandlers = consolidateHandlers(entityWithEventHandlersList);
                    
                } else {
                    //If there's only one, then just do it.
                    entityWithEventHandlers = entityWithEventHandlersList.iterator().next();
                }
                
                //fire save validations.
                fireSaveValidations(entityWithEventHandlers);
                
                // An entry is removed only after its validations pass, so entries handled before a
                // later failure are already gone.
                it.remove();

                
                //entity is no longer inflight.
                inFlightDTOChanges.remove(entityWithEventHandlers.getEntityId());
            }
        } catch (RuntimeException e) {
            // This also drops unprocessed entries, so a failed save leaves nothing to revalidate
            // on the next call.
            pendingSaveProcessing.clear();
            inFlightDTOChanges.clear();
            throw e;
        }
    }

    private void fireSaveValidations(EntityWithEventHandlers entityWithEventHandlers) {
        // Every handler gets ON_SAVE validation. Afterwards handler holds the last one, and only
        // that one decides deletion and relevance below.
        Iterator<ChangeEventHandler> eventHandlerIterator = entityWithEventHandlers.getChangeEventHandlers().iterator();
        ChangeEventHandler handler = null;
        while (eventHandlerIterator.hasNext()) {
            handler = eventHandlerIterator.next();
            
            handler.executeValidation(WhenToFireRule.ON_SAVE);
        }
        
        boolean bypassParentDefaultValidation = ThreadlocalStorage.getLinkedStorage().isParentEntityDefaultValidationDisabled();
        // With no handlers at all, a child-originated change under the bypass returns quietly. Any
        // other entity with no handlers fails below.
        if(bypassParentDefaultValidation && entityWithEventHandlers.getChangeDetail().getIsOriginatedfromChildEntity() && handler == null) {
        	if (shouldDebug()) {
        		logger.info("Bypassing parent entity validation for "+ entityWithEventHandlers.getChangeDetail().getEntityId().getEntityName());
        	}
        	return;
        }
        
        //ensure that at least one change handler (the default) is found.
        if (handler == null) {
            throw LoggedException.raised(logger, "Expected at least one change handler for entity " + entityWithEventHandlers.getEntityId());        
        }
        
        // Whole-entity validateForSave is handed to the session once per entity, not once per
        // handler.
        if (handler.isBeingDeleted() == false
                && handler.deferredChangeHandlingStillRelevant()) {
            final FrameworkBusinessEntity fwBusinessEntity = entityWithEventHandlers.getBusinessEntity();
                //Hand the save validation to the session as a callable to be run there.
                Callable<Void> callable = new Callable<Void>() {

                    @Override
                    public Void call() throws Exception {
                        // getDTO is read when the callable runs, so it validates the DTO as it is
                        // at that time, not as it was when queued.
                        fwBusinessEntity.getPersistenceStrategy().validateForSave(fwBusinessEntity.getDTO()); 
                        return null;
                    }
                };
                ((FrameworkSession) SessionHolder.getSession()).notifyFWCallStackJump(callable);                        
        }
    }

    private EntityWithEventHandlers consolidateHandlers(List<EntityWithEventHandlers> entityWithEventHandlersList) {
        // The chosen entry is removed first so it does not merge its own changes into itself.
        EntityWithEventHandlers result = removeFirstDTOChangeOrLastChange(entityWithEventHandlersList);
        ChangeDetailImpl<?> resultChangeDetail = result.getChangeDetail();
        //consolidate the child info.
        for (EntityWithEventHandlers otherHandlers : entityWithEventHandlersList) {
            ChangeDetailImpl<?> otherDetail = otherHandlers.getChangeDetail();
            resultChangeDetail.getOtherChanges().addAll(otherDetail.getOtherChanges());
            // putAll lets later entries overwrite earlier ones for the same key. Only result's
            // handlers fire; handlers of the merged entries are dropped.
            resultChangeDetail.getEntityListChanges().putAll(otherDetail.getEntityListChanges());
        }
        return result;
    }

    private EntityWithEventHandlers removeFirstDTOChangeOrLastChange(List<EntityWithEventHandlers> entityWithEventHandlersList) {
        // Example: for [A, B, C] where only B and C changed their DTO, B is returned. If none did,
        // C is returned. Either way the returned entry is removed from the list.
        EntityWithEventHandlers result = null;
        
        Iterator<EntityWithEventHandlers> it = entityWithEventHandlersList.iterator();
        while(it.hasNext()) {
            EntityWithEventHandlers entityWithEventHandlers = it.next();
            if (entityWithEventHandlers.getChangeDetail().hasDTOChanged()) {
                result = entityWithEventHandlers;
                break;
            }
            result = entityWithEventHandlers;
        }
        
        // remove() drops the element last returned by next(), which is always result. An empty
        // list throws IllegalStateException; processSave calls this only with two or more entries.
        it.remove();
        
        return result;
    }
    
    private final boolean shouldDebug() {
		// Log lines gated by this are written at info level.
		return SessionHolder.getSession().getRequestContext().traceStandardOut();
	}
}
