/*
 * Defines the search header and two result lists for a job-search page, and routes every per-list
 * framework callback to a list-specific hook. The header holds the filter inputs: a job-status
 * lookup, start and end dates, a return-type lookup and a job name. The list constants describe
 * the row fields of JOBS (chain, job, status, duration, start time, step) and STEPS (batch code
 * and numbers, error detail, step name and state). Each final callback compares the list name
 * against "JOBS" and "STEPS" and calls the matching protected hook, which a subclass can override.
 * Any other name goes to invalidList. The default hooks do nothing, except the copy hooks, which
 * delegate to the shared private copy routines.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.DbmsJobReturnTypeLookup;
import com.norritec.base.api.lookup.DbmsJobStatusSearchLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract, so it is used only through a subclass that supplies the per-list behaviour by
 * overriding the _JOBS and _STEPS hooks below.
 */
abstract class DBMSGetJobs_Gen extends AbstractPageMaintenance {

    /**
     * Declares no constants.
     */
    public interface DEFAULTS {
    }

    /**
     * Groups the field constants by page section: HEADER for the search inputs, and one nested
     * interface per list. Each constant carries the exact field name string used to bind it.
     */
    public interface STRUCTURE {

        interface HEADER {

            /**
             * Both type arguments are the same lookup, so the value read and the value stored
             * share one type.
             */
            LookupHeaderField<DbmsJobStatusSearchLookup, DbmsJobStatusSearchLookup> DBMS_JOB_STAT_SRCH_FLG =
                new LookupHeaderField<>("DBMS_JOB_STAT_SRCH_FLG");

            /**
             * START_DT and END_DT are separate date fields, and nothing in this class checks their
             * order against each other.
             */
            DateHeaderField START_DT = new DateHeaderField("START_DT");

            DateHeaderField END_DT = new DateHeaderField("END_DT");

            LookupHeaderField<DbmsJobReturnTypeLookup, DbmsJobReturnTypeLookup> DBMS_JOB_RETURN_TYP_FLG =
                new LookupHeaderField<>("DBMS_JOB_RETURN_TYP_FLG");

            /**
             * Shares the name "JOB_NAME" with the JOBS list field, but this one is a header field
             * and that one is a per-row field.
             */
            StringHeaderField JOB_NAME = new StringHeaderField("JOB_NAME");

        }

        interface list_JOBS {

            /**
             * The string here must equal the literal "JOBS" that every dispatcher below compares
             * against, or the JOBS hooks would never be reached.
             */
            ServiceListConstant name = new ServiceListConstant("JOBS");

            StringField CHAIN_NAME = new StringField("CHAIN_NAME");

            StringField JOB_NAME = new StringField("JOB_NAME");

            StringField JOB_STATUS = new StringField("JOB_STATUS");

            StringField RUN_DURATION = new StringField("RUN_DURATION");

            DateTimeField RUN_START_DATE = new DateTimeField("RUN_START_DATE");

            /**
             * STEP_NAME also appears in list_STEPS, as a separate constant.
             */
            StringField STEP_NAME = new StringField("STEP_NAME");

        }

        interface list_STEPS {

            /**
             * Must match the "STEPS" literal used in each dispatcher.
             */
            ServiceListConstant name = new ServiceListConstant("STEPS");

            StringField BATCH_CD = new StringField("BATCH_CD");

            /**
             * BATCH_NBR and BATCH_RERUN_NBR are held as big integers, while the rest of this list
             * is strings.
             */
            BigIntegerField BATCH_NBR = new BigIntegerField("BATCH_NBR");

            BigIntegerField BATCH_RERUN_NBR = new BigIntegerField("BATCH_RERUN_NBR");

            StringField DBMS_ERROR_DTL = new StringField("DBMS_ERROR_DTL");

            StringField STEP_NAME = new StringField("STEP_NAME");

            StringField STEP_STATE = new StringField("STEP_STATE");

        }
    }

    /**
     * Final, like every dispatcher here. A subclass cannot change the routing and customises only
     * the per-list hook that is called. The pattern is the same in each: an exact, case-sensitive
     * name match, then an early return so that at most one hook runs.
     */
    @Override
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        if ("JOBS".equals(listName)) {
            this.afterPopulateElement_JOBS(targetElement, sourceEntity);
            return;
        }
        if ("STEPS".equals(listName)) {
            this.afterPopulateElement_STEPS(targetElement, sourceEntity);
            return;
        }

        // Reached only when the name is neither "JOBS" nor "STEPS". A null listName also lands
        // here, because the comparison is written as a literal .equals(listName).
        invalidList(listName);
    }

    /**
     * The framework supplies the DTO and the original entity together, so a hook can compare the
     * incoming values with the stored ones before the change is applied.
     */
    @Override
    protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
            BusinessEntity originalEntity) {
        if ("JOBS".equals(listName)) {
            this.beforeChangeElement_JOBS(element, sourceDto, originalEntity);
            return;
        }
        if ("STEPS".equals(listName)) {
            this.beforeChangeElement_STEPS(element, sourceDto, originalEntity);
            return;
        }

        invalidList(listName);
    }

    @Override
    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
        if ("JOBS".equals(listName)) {
            this.beforeAddElement_JOBS(sourceElement, newDto);
            return;
        }
        if ("STEPS".equals(listName)) {
            this.beforeAddElement_STEPS(sourceElement, newDto);
            return;
        }

        invalidList(listName);
    }

    @Override
    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        if ("JOBS".equals(listName)) {
            this.afterChangeElement_JOBS(element, entity);
            return;
        }
        if ("STEPS".equals(listName)) {
            this.afterChangeElement_STEPS(element, entity);
            return;
        }

        invalidList(listName);
    }

    @Override
    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
        if ("JOBS".equals(listName)) {
            this.afterAddElement_JOBS(sourceElement, targetEntity);
            return;
        }
        if ("STEPS".equals(listName)) {
            this.afterAddElement_STEPS(sourceElement, targetEntity);
            return;
        }

        invalidList(listName);
    }

    /**
     * Only the entity id is passed to the hook, not the loaded entity.
     */
    @Override
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
        if ("JOBS".equals(listName)) {
            this.aboutToDeleteElement_JOBS(sourceElement, targetId);
            return;
        }
        if ("STEPS".equals(listName)) {
            this.aboutToDeleteElement_STEPS(sourceElement, targetId);
            return;
        }

        invalidList(listName);
    }

    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        if ("JOBS".equals(listName)) {
            this.afterPopulateList_JOBS(targetList, sourceList, sourceListParent);
            return;
        }
        if ("STEPS".equals(listName)) {
            this.afterPopulateList_STEPS(targetList, sourceList, sourceListParent);
            return;
        }

        invalidList(listName);
    }

    /**
     * The hooks receive the query and the parent entity, so a subclass can bind values to the list
     * query before it runs. By default neither list binds anything.
     */
    @Override
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        if ("JOBS".equals(listName)) {
            this.bindListQuery_JOBS(query, parentEntity);
            return;
        }
        if ("STEPS".equals(listName)) {
            this.bindListQuery_STEPS(query, parentEntity);
            return;
        }

        invalidList(listName);
    }

    @Override
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
        if ("JOBS".equals(listName)) {
            this.copyList_JOBS(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }
        if ("STEPS".equals(listName)) {
            this.copyList_STEPS(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }

        invalidList(listName);
    }

    /**
     * Generic in E, so the copy hook returns the same entity type it was given.
     */
    @Override
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
            EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
        if ("JOBS".equals(listName)) {
            return this.copyEntity_JOBS(original, newIdFields, newId, childDefinition);

        }
        if ("STEPS".equals(listName)) {
            return this.copyEntity_STEPS(original, newIdFields, newId, childDefinition);

        }

        // If invalidList returns normally, the method falls through and returns null for an
        // unknown list name.
        invalidList(listName);
        return null;
    }

    /**
     * Has no per-list branch, so every list name, including JOBS and STEPS, goes straight to
     * invalidList.
     */
    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
            BusinessEntity parentEntity) {
        invalidList(listName);
    }

    @Override
    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        // Unlike the other dispatchers, the list name is not passed in but read from the item list
        // itself.
        String listName = itemList.getName();
        if ("JOBS".equals(listName)) {
            this.createList_JOBS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
            return;
        }
        if ("STEPS".equals(listName)) {
            this.createList_STEPS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
            return;
        }

        invalidList(listName);
    }

    @Override
    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef, ItemList<DataElement> theList) {
        if ("JOBS".equals(listName)) {
            this.saveList_JOBS(sourceParentElement, sourceParentEntity, childElementDef, theList);
            return;
        }
        if ("STEPS".equals(listName)) {
            this.saveList_STEPS(sourceParentElement, sourceParentEntity, childElementDef, theList);
            return;
        }

        invalidList(listName);
    }

    /**
     * Empty default, so a populated JOBS list is left as built unless a subclass overrides this.
     */
    protected void afterPopulateList_JOBS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {

    }

    /**
     * Default copying delegates to the shared privateCopyList. The STEPS hook does the same, so
     * both lists copy identically unless overridden.
     */
    protected void copyList_JOBS(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);

    }

    protected void afterPopulateElement_JOBS(DataElement targetElement, BusinessEntity sourceEntity) {

    }

    protected void beforeChangeElement_JOBS(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {

    }

    protected void beforeAddElement_JOBS(DataElement sourceElement, DataTransferObject newDto) {

    }

    protected void afterChangeElement_JOBS(DataElement sourceElement, BusinessEntity targetEntity) {

    }

    protected void afterAddElement_JOBS(DataElement sourceElement, BusinessEntity targetEntity) {

    }

    /**
     * Passes all arguments through to privateCopyEntity unchanged and returns its result.
     */
    protected <E extends BusinessEntity> E copyEntity_JOBS(E original, Map<String, Object> newIdFields,
            EntityId<E> newId, DataElementDefinition childDefinition) {
        return privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    protected void aboutToDeleteElement_JOBS(DataElement sourceElement, EntityId targetId) {

    }

    protected void bindListQuery_JOBS(BindableQuery query, BusinessEntity parentEntity) {

    }

    /**
     * The override point the createList dispatcher calls. It receives the ListLastInfo argument
     * that the deprecated overload below lacks.
     */
    protected void createList_JOBS(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {

    }

    /**
     * Final and returns immediately. The dispatcher never calls it, since it passes five arguments
     * and reaches the overload above.
     */
    @Deprecated
    protected final void createList_JOBS(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
        return;
    }

    /**
     * Empty by default, so saving the page writes nothing for JOBS rows unless a subclass
     * overrides this.
     */
    protected void saveList_JOBS(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef, ItemList<DataElement> theList) {

    }

    protected void afterPopulateList_STEPS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {

    }

    protected void copyList_STEPS(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);

    }

    protected void afterPopulateElement_STEPS(DataElement targetElement, BusinessEntity sourceEntity) {

    }

    protected void beforeChangeElement_STEPS(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {

    }

    protected void beforeAddElement_STEPS(DataElement sourceElement, DataTransferObject newDto) {

    }

    protected void afterChangeElement_STEPS(DataElement sourceElement, BusinessEntity targetEntity) {

    }

    protected void afterAddElement_STEPS(DataElement sourceElement, BusinessEntity targetEntity) {

    }

    /**
     * Delegates to privateCopyEntity exactly like copyEntity_JOBS.
     */
    protected <E extends BusinessEntity> E copyEntity_STEPS(E original, Map<String, Object> newIdFields,
            EntityId<E> newId, DataElementDefinition childDefinition) {
        return privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    protected void aboutToDeleteElement_STEPS(DataElement sourceElement, EntityId targetId) {

    }

    protected void bindListQuery_STEPS(BindableQuery query, BusinessEntity parentEntity) {

    }

    /**
     * The five-argument override point for STEPS, used by the createList dispatcher.
     */
    protected void createList_STEPS(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {

    }

    /**
     * Final, does nothing, and is not reached by the dispatcher, which calls the five-argument
     * form.
     */
    @Deprecated
    protected final void createList_STEPS(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
        return;
    }

    /**
     * Empty default, so STEPS rows are not saved unless a subclass overrides this.
     */
    protected void saveList_STEPS(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef, ItemList<DataElement> theList) {

    }
}
