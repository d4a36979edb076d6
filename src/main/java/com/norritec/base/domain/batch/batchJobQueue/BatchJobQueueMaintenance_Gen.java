package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Base maintenance for the BatchJobQueue page. Each framework callback that carries a list name is
 * routed to a hook typed for that list: BJP goes to BatchJobExtraParameter hooks. Subclasses must
 * supply the default actions and defaultForAdd. The other hooks do nothing by default, or copy by
 * default.
 */
abstract class BatchJobQueueMaintenance_Gen extends EntityPageMaintenance<BatchJobQueue> {

  // DEFAULTS pseudo-enumeration
  public interface DEFAULTS {
    /**
     * Codes sent as the default action; processDefault matches them exactly.
     */
    String BPCTL = "BPCTL";
    String USR = "USR";
  }

  /**
   * Constants naming the elements of this service's data.
   */
  public interface STRUCTURE {
    public final BooleanField ACTION_CANCEL_SW = new BooleanField("ACTION_CANCEL_SW");
    public final BooleanField ACTION_Q_SW = new BooleanField("ACTION_Q_SW");
    public final StringField BATCH_DESCR = new StringField("BATCH_DESCR");
    public final StringField PROGRAM_NAME = new StringField("PROGRAM_NAME");
    public final StringField USER_INFO = new StringField("USER_INFO");
    public final StringField USER_FULL_NAME = new StringField("USER_FULL_NAME");
    public interface HEADER {
      public final StringHeaderField BATCH_JOB_ID = new StringHeaderField("BATCH_JOB_ID");
    }
    public interface list_BJP {
      /**
       * This name must equal the literal "BJP" used by the dispatch methods below.
       */
      public final ServiceListConstant name = new ServiceListConstant("BJP");
      public final StringRowField BATCH_JOB_ID = new StringRowField("BATCH_JOB_ID");
      public final StringRowField BATCH_PARM_NAME = new StringRowField("BATCH_PARM_NAME");
      public final StringRowField BATCH_PARM_VAL = new StringRowField("BATCH_PARM_VAL");
      public final StringField DESCR50 = new StringField("DESCR50");
      public final StringField DESCRLONG = new StringField("DESCRLONG");
      public final BooleanRowField REQUIRED_SW = new BooleanRowField("REQUIRED_SW");
    }
  }

  @Override
  protected final void processDefault(String defaultActionCode, DataElement targetElement) {
    if (DEFAULTS.BPCTL.equals(defaultActionCode)) {
      defaultForBPCTL(targetElement);
      return;
    } else if (DEFAULTS.USR.equals(defaultActionCode)) {
      defaultForUSR(targetElement);
      return;
    }
    invalidDefaultAction(targetElement, defaultActionCode);
  }

  /**
   * Package-private and abstract, so the concrete maintenance class lives in this package.
   */
  abstract void defaultForBPCTL(DataElement targetElement);
  abstract void defaultForUSR(DataElement targetElement);

  @Override
  protected abstract DataElement defaultForAdd(DataElement targetElement);

  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (BatchJobQueue) sourceEntity);
  }

  /**
    * Called after the information has been read for the root
    */
  protected void afterReadRoot(DataElement targetElement, BatchJobQueue sourceBatchJobQueue) {
  }

  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, (BatchJobQueue_DTO) newDTO, (BatchJobQueue) originalEntity);
  }

  /**
    * Called before the root is changed.
    */
  protected void beforeChangeRoot(DataElement sourceElement, BatchJobQueue_DTO newDTO, BatchJobQueue originalBatchJobQueue) {
  }

  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (BatchJobQueue) targetEntity);
  }

  /**
    * Called after the root is changed.
    */
  protected void afterChangeRoot(DataElement sourceElement, BatchJobQueue targetBatchJobQueue) {
  }

  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (BatchJobQueue_DTO) newDTO);
  }

  /**
    * Called before the root is added.
    */
  protected void beforeAddRoot(DataElement sourceElement, BatchJobQueue_DTO newDTO) {
  }

  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (BatchJobQueue) newEntity);
  }

  /**
    * Called after the root is added.
    */
  protected void afterAddRoot(DataElement sourceElement, BatchJobQueue newBatchJobQueue) {
  }

  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (BatchJobQueue) targetEntity);
  }

  /**
    * Called just before deleting the root.
    */
  protected void aboutToDeleteRoot(DataElement sourceElement, BatchJobQueue targetBatchJobQueue) {
  }

  @SuppressWarnings("deprecation")
  protected final BatchJobQueue copyEntityRoot(BatchJobQueue original, java.util.Map<String, Object> newIdFields, EntityId<? super BatchJobQueue> newId, DataElementDefinition childDefinition) {
    return copyEntityRoot(original, newIdFields, (BatchJobQueue_Id) newId, childDefinition);
  }

  /**
   * Copies the entity on a root level; override to modify the copy before it is created.
   */
  protected BatchJobQueue copyEntityRoot(BatchJobQueue originalBatchJobQueue, java.util.Map<String, Object> newIdFields, BatchJobQueue_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalBatchJobQueue, newIdFields, newId, childDefinition);
  }

  @Override
  protected final void afterPopulateElement(DataElement targetElement, String childListName, BusinessEntity sourceEntity) {
    if ("BJP".equals(childListName)) {
      afterPopulateElement_BJP(targetElement, (BatchJobExtraParameter) sourceEntity);
    } else {
      invalidList(childListName);
    }
  }

  @Override
  protected final void beforeChangeElement(DataElement sourceElement, String childListName, DataTransferObject newDto, BusinessEntity originalEntity) {
    if ("BJP".equals(childListName)) {
      beforeChangeElement_BJP(sourceElement, (BatchJobExtraParameter_DTO) newDto, (BatchJobExtraParameter) originalEntity);
    } else {
      invalidList(childListName);
    }
  }

  @Override
  protected final void beforeAddElement(DataElement sourceElement, String childListName, DataTransferObject newDto) {
    if ("BJP".equals(childListName)) {
      beforeAddElement_BJP(sourceElement, (BatchJobExtraParameter_DTO) newDto);
    } else {
      invalidList(childListName);
    }
  }

  @Override
  protected final void afterChangeElement(DataElement sourceElement, String childListName, BusinessEntity targetEntity) {
    if ("BJP".equals(childListName)) {
      afterChangeElement_BJP(sourceElement, (BatchJobExtraParameter) targetEntity);
    } else {
      invalidList(childListName);
    }
  }

  @Override
  protected final void afterAddElement(DataElement sourceElement, String childListName, BusinessEntity targetEntity) {
    if ("BJP".equals(childListName)) {
      afterAddElement_BJP(sourceElement, (BatchJobExtraParameter) targetEntity);
    } else {
      invalidList(childListName);
    }
  }

  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String childListName, EntityId id) {
    if ("BJP".equals(childListName)) {
      aboutToDeleteElement_BJP(sourceElement, (BatchJobExtraParameter_Id) id);
    } else {
      invalidList(childListName);
    }
  }

  @Override
  protected final void afterPopulateList(String childListName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity parentEntity) {
    if ("BJP".equals(childListName)) {
      afterPopulateList_BJP(targetList, (BatchJobQueueExtraParameters) sourceList, (BatchJobQueue) parentEntity);
    } else {
      invalidList(childListName);
    }
  }

  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("BJP".equals(listName)) {
      bindListQuery_BJP(query, (BatchJobQueue) parentEntity);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void copyList(BusinessEntity originalParent, BusinessEntity newParent, java.util.Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("BJP".equals(listName)) {
      copyList_BJP((BatchJobQueue) originalParent, (BatchJobQueue) newParent, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  protected final <E extends BusinessEntity> E copyEntity(E original, java.util.Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("BJP".equals(listName)) {
      return (E) copyEntity_BJP((BatchJobExtraParameter) original, newIdFields, (BatchJobExtraParameter_Id) newId, childDefinition);
    }
    invalidList(listName);
    return null;
  }

  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    if ("BJP".equals(listName)) {
      afterSaveList_BJP(sourceList, (BatchJobQueueExtraParameters) entityList, (BatchJobQueue) parentEntity);
    } else {
      invalidList(listName);
    }
  }

  /** Called just after each BJP element is populated from its entity. */
  protected void afterPopulateElement_BJP(DataElement targetDataElement, BatchJobExtraParameter sourceBatchJobExtraParameter) {
  }

  /** Called before each BJP element is changed. */
  protected void beforeChangeElement_BJP(DataElement sourceDataElement, BatchJobExtraParameter_DTO changedDTO, BatchJobExtraParameter originalBatchJobExtraParameter) {
  }

  /** Called before each BJP element is added. */
  protected void beforeAddElement_BJP(DataElement sourceDataElement, BatchJobExtraParameter_DTO newDTO) {
  }

  /** Called after each BJP element is changed. */
  protected void afterChangeElement_BJP(DataElement sourceDataElement, BatchJobExtraParameter targetBatchJobExtraParameter) {
  }

  /** Called after each BJP element is added. */
  protected void afterAddElement_BJP(DataElement sourceDataElement, BatchJobExtraParameter newBatchJobExtraParameter) {
  }

  /** Called just before a BJP element is deleted. */
  protected void aboutToDeleteElement_BJP(DataElement sourceDataElement, BatchJobExtraParameter_Id targetId) {
  }

  /** Called just after the BJP list is populated. */
  protected void afterPopulateList_BJP(ItemList<DataElement> targetList, BatchJobQueueExtraParameters extraParameters, BatchJobQueue parentBatchJobQueue) {
  }

  /** Binds the variables of the BJP list query. */
  protected void bindListQuery_BJP(BindableQuery query, BatchJobQueue parentBatchJobQueue) {
  }

  /** Copies the BJP list onto the new parent. */
  protected void copyList_BJP(BatchJobQueue originalParent, BatchJobQueue newParent, java.util.Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalParent, newParent, parentIdFields, listDef);
  }

  /** Copies one BJP entity. */
  protected BatchJobExtraParameter copyEntity_BJP(BatchJobExtraParameter original, java.util.Map<String, Object> newIdFields, BatchJobExtraParameter_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /** Called after the BJP list is saved. */
  protected void afterSaveList_BJP(ItemList<DataElement> sourceList, BatchJobQueueExtraParameters extraParameters, BatchJobQueue parentBatchJobQueue) {
  }
}
