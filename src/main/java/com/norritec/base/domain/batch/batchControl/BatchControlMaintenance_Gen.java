package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.BatchCategoryLookup;
import com.norritec.base.api.lookup.BatchControlSystemEventLookup;
import com.norritec.base.api.lookup.BatchControlTypeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.api.lookup.TextSecurityLookup;
import com.norritec.base.api.lookup.TimerActiveLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Base maintenance for the BatchControl page. Each framework callback that carries a list name is
 * routed to a hook typed for that list. BATCH_CTRL_ALG goes to BatchControlAlgorithm hooks and BCP
 * goes to BatchControlParameter hooks. LOS has no entity type, so it goes to untyped hooks.
 * Subclasses must supply the default actions and defaultForAdd. The other hooks do nothing by
 * default, or copy by default.
 */
abstract class BatchControlMaintenance_Gen extends EntityPageMaintenance<BatchControl> {
   
  // DEFAULTS pseudo-enumeration
  public interface DEFAULTS {
    /**
     * Codes sent as the default action. processDefault matches them exactly against
     * defaultActionCode, so changing a value here also changes what callers must send.
     */
    String PROG_DESCR = "PD";
    String DESCR_APP_SVC = "APS";
    String USR = "USR";
    String ALG_CD = "ALG";
  }
  
  /**
   * Constants naming the elements of this service's data. The nested interfaces hold the header
   * and each child list's name and fields.
   */
  public interface STRUCTURE {
    public final BooleanRowField ACCUM_ALL_INST_SW = new BooleanRowField("ACCUM_ALL_INST_SW");
    public final StringRowField APP_SVC_ID = new StringRowField("APP_SVC_ID");
    public final StringRowField BATCH_CD = new StringRowField("BATCH_CD");
    /**
    *Code of the language that the batch runs under.
    */
    public final StringRowField BATCH_LANGUAGE_CD = new StringRowField("BATCH_LANGUAGE_CD");
    /**
    *The number of threads to run for this batch.
    */
    public final BigIntegerRowField BATCH_THREAD_CNT = new BigIntegerRowField("BATCH_THREAD_CNT");
    public final StringRowField DESCR = new StringRowField("DESCR");
    /**
    *Detailed description for the batch control
    */
    public final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
    public final StringField DESCR_APP_SVC = new StringField("DESCR_APP_SVC");
    /**
    *Email Id(s) to which the batch control completion/ failure message is sent.
    */
    public final StringRowField EMAILID = new StringRowField("EMAILID");
    /**
    *Category of the batch.
    */
    public final LookupRowField<BatchCategoryLookup, BatchCategoryLookup> F1_BATCH_CTGY_FLG = new LookupRowField<BatchCategoryLookup, BatchCategoryLookup>("F1_BATCH_CTGY_FLG");
    /**
    *Type of the batch control.
    */
    public final LookupRowField<BatchControlTypeLookup, BatchControlTypeLookup> F1_BATCH_CTRL_TYPE_FLG = new LookupRowField<BatchControlTypeLookup, BatchControlTypeLookup>("F1_BATCH_CTRL_TYPE_FLG");
    /**
    *Indicates if the batch is to run with a Timer or with Scheduler.
    */
    public final LookupRowField<TimerActiveLookup, TimerActiveLookup> F1_TIMER_ACTIVE_FLG = new LookupRowField<TimerActiveLookup, TimerActiveLookup>("F1_TIMER_ACTIVE_FLG");
    /**
    *The date and time of the last update to this record.
    */
    public final DateTimeRowField LAST_UPDATE_DTTM = new DateTimeRowField("LAST_UPDATE_DTTM");
    public final BigIntegerRowField LAST_UPDATE_INST = new BigIntegerRowField("LAST_UPDATE_INST");
    public final StringField LEVEL_OF_SERVICE_REASON = new StringField("LEVEL_OF_SERVICE_REASON");
    /**
    *Total number of records or business objects to process before calling commit for current batch
    */
    public final BigIntegerRowField MAX_COMMIT_RECS = new BigIntegerRowField("MAX_COMMIT_RECS");
    /**
    *Schedule batch number of next run
    */
    public final BigIntegerRowField NEXT_BATCH_NBR = new BigIntegerRowField("NEXT_BATCH_NBR");
    /**
    *Indicates which authority/organization owns the shipped feature as well as who can modify them.
    */
    public final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");
    /**
    *The type of the batch control executable.
    */
    public final LookupRowField<ProgramTypeLookup, ProgramTypeLookup> PGM_TYPE_FLG = new LookupRowField<ProgramTypeLookup, ProgramTypeLookup>("PGM_TYPE_FLG");
    public final StringRowField PROGRAM_NAME = new StringRowField("PROGRAM_NAME");
    public final StringField PROG_DESCR = new StringField("PROG_DESCR");
    /**
    *The interval between timer active iterations.
    */
    public final BigIntegerRowField TIMER_INTERVAL = new BigIntegerRowField("TIMER_INTERVAL");
    /**
    *Batch Control template code
    */
    public final StringField TMPL_CD = new StringField("TMPL_CD");
    public final StringField TRANSLATED_PROGRAM = new StringField("TRANSLATED_PROGRAM");
    /**
    *On when we have to write to trace file at pgm end
    */
    public final BooleanRowField TRC_PGM_END_SW = new BooleanRowField("TRC_PGM_END_SW");
    /**
    *On when we have to write to trace file at pgm start
    */
    public final BooleanRowField TRC_PGM_STRT_SW = new BooleanRowField("TRC_PGM_STRT_SW");
    /**
    *On when we have to write to trace file only sql statements
    */
    public final BooleanRowField TRC_SQL_SW = new BooleanRowField("TRC_SQL_SW");
    /**
    *On when standard trace output is to be written.
    */
    public final BooleanRowField TRC_STD_SW = new BooleanRowField("TRC_STD_SW");
    public final StringRowField USER_ID = new StringRowField("USER_ID");
    public final StringField USER_NAME = new StringField("USER_NAME");
    /**
    *A number that indicates the record version
    */
    public final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    public interface HEADER {
      public final StringHeaderField BATCH_CD = new StringHeaderField("BATCH_CD");
      public final StringHeaderField COPY_TO_BATCH_CD = new StringHeaderField("COPY_TO_BATCH_CD");
    }
    public interface list_BATCH_CTRL_ALG {
      /**
       * This name must equal the literal "BATCH_CTRL_ALG" used by every dispatch method below. The
       * dispatchers compare string literals, not this constant, so both must change together.
       */
      public final ServiceListConstant name = new ServiceListConstant("BATCH_CTRL_ALG");
      /**
      *Code of the algorithm.
      */
      public final StringRowField ALG_CD = new StringRowField("ALG_CD");
      public final StringRowField BATCH_CD = new StringRowField("BATCH_CD");
      public final StringField DESCR50 = new StringField("DESCR50");
      /**
      *Indicates the trigger point (event) that cause the algorithm to be invoked.
      */
      public final LookupRowField<BatchControlSystemEventLookup, BatchControlSystemEventLookup> F1_BATCH_CTRL_SEVT_FLG = new LookupRowField<BatchControlSystemEventLookup, BatchControlSystemEventLookup>("F1_BATCH_CTRL_SEVT_FLG");
      /**
      *Indicates which authority/organization owns the shipped feature as well as who can modify them.
      */
      public final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");
      /**
      *Relative position for the algorithm within this sequenced collection.
      */
      public final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
      /**
      *A number that indicates the record version
      */
      public final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      public interface HEADER {
        public final StringHeaderField BATCH_CD = new StringHeaderField("BATCH_CD");
        public final BigIntegerHeaderField LAST_SEQ_NUM = new BigIntegerHeaderField("LAST_SEQ_NUM");
      }
    }
    public interface list_BCP {
      /**
       * This name must equal the literal "BCP" used by the dispatch methods below; they compare
       * literals, not this constant.
       */
      public final ServiceListConstant name = new ServiceListConstant("BCP");
      public final StringRowField BATCH_CD = new StringRowField("BATCH_CD");
      public final StringRowField BATCH_PARM_NAME = new StringRowField("BATCH_PARM_NAME");
      public final StringRowField BATCH_PARM_VAL = new StringRowField("BATCH_PARM_VAL");
      public final StringRowField DESCR50 = new StringRowField("DESCR50");
      /**
      *Detailed description of the parameter
      */
      public final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
      /**
      *Indicates which authority/organization owns the shipped feature as well as who can modify them.
      */
      public final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");
      /**
      *Whether a value must be given for the parameter
      */
      public final BooleanRowField REQUIRED_SW = new BooleanRowField("REQUIRED_SW");
      /**
      *Relative position for this parm  within this sequenced collection.
      */
      public final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
      /**
      *Text security setting for the parameter value
      */
      public final LookupRowField<TextSecurityLookup, TextSecurityLookup> TEXT_SECURITY_FLG = new LookupRowField<TextSecurityLookup, TextSecurityLookup>("TEXT_SECURITY_FLG");
      /**
      *A number that indicates the record version
      */
      public final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      public interface HEADER {
        public final StringHeaderField BATCH_CD = new StringHeaderField("BATCH_CD");
        public final BigIntegerHeaderField LAST_SEQ_NUM = new BigIntegerHeaderField("LAST_SEQ_NUM");
      }
    }
    public interface list_LOS {
      /**
       * This name must equal the literal "LOS" in the dispatch methods. LOS has only a result
       * field and no row fields, which matches how it is handled: createList and saveList build
       * and save it, not an entity collection.
       */
      public final ServiceListConstant name = new ServiceListConstant("LOS");
      public final StringField LEVEL_OF_SERVICE_RESULT = new StringField("LEVEL_OF_SERVICE_RESULT");
    }
  }
    
  @Override
  protected final void processDefault(String defaultActionCode, DataElement targetElement) {
    String code = defaultActionCode;
    // The constant is compared against the code, not the reverse. A null code therefore matches
    // nothing and falls through to invalidDefaultAction instead of throwing. Matching is exact and
    // case-sensitive.
    if (DEFAULTS.PROG_DESCR.equals(code)) {
      defaultForPROG_DESCR(targetElement);
      return;
    } else if (DEFAULTS.DESCR_APP_SVC.equals(code)) {
      defaultForDESCR_APP_SVC(targetElement);
      return;
    } else if (DEFAULTS.USR.equals(code)) {
      defaultForUSR(targetElement);
      return;
    } else if (DEFAULTS.ALG_CD.equals(code)) {
      defaultForALG_CD(targetElement);
      return;
    } 
    // Reached only when no DEFAULTS code matched, because every matched branch returns first.
    invalidDefaultAction(targetElement, defaultActionCode);
  }
  
  /**
   * These four hooks are package-private and abstract, so the concrete maintenance class must live
   * in this same package to implement them. Each hook receives the element whose default was
   * requested.
   */
  abstract void defaultForPROG_DESCR(DataElement targetElement);
  abstract void defaultForDESCR_APP_SVC(DataElement targetElement);
  abstract void defaultForUSR(DataElement targetElement);
  abstract void defaultForALG_CD(DataElement targetElement);
 
  /**
   * This is abstract, so every subclass must build the element returned for an add.
   */
  @Override
  protected abstract DataElement defaultForAdd(DataElement targetElement);
  /**
    * Called after the information has been read for the root
    */
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    // Final bridge: the framework calls this untyped version, which casts and forwards to the
    // overridable BatchControl overload below. The same pattern is used by every root hook in this
    // class.
    afterReadRoot(targetElement, (BatchControl) sourceEntity);
  }
  

  /**
    * Called after the information has been read for the root
    */
  protected void afterReadRoot(DataElement targetElement, BatchControl sourceBatchControl) {
  }

  /**
    * Called before the root is changed.
    */
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
    // The casts assume the framework passes the BatchControl DTO and entity. Any other type fails
    // with ClassCastException before the typed hook runs.
    beforeChangeRoot(sourceElement, (BatchControl_DTO) newDTO, (BatchControl) originalEntity);
  }
  

  /**
    * Called before the root is changed.
    */
  protected void beforeChangeRoot(DataElement sourceElement, BatchControl_DTO newDTO, BatchControl originalBatchControl) {
  }

  /**
    * Called after the root is changed.
    */
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (BatchControl) targetEntity);
  }
  

  /**
    * Called after the root is changed.
    */
  protected void afterChangeRoot(DataElement sourceElement, BatchControl targetBatchControl) {
  }

  /**
    * Called before the root is added.
    */
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (BatchControl_DTO) newDTO);
  }
  

  /**
    * Called before the root is added.
    */
  protected void beforeAddRoot(DataElement sourceElement, BatchControl_DTO newDTO) {
  }

  /**
    * Called after the root is added.
    */
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (BatchControl) newEntity);
  }
  

  /**
    * Called after the root is added.
    */
  protected void afterAddRoot(DataElement sourceElement, BatchControl newBatchControl) {
  }

  /**
    * Called just before deleting the root.
    */
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (BatchControl) targetEntity);
  }
  

  /**
    * Called just before deleting the root.
    */
  protected void aboutToDeleteRoot(DataElement sourceElement, BatchControl targetBatchControl) {
  }

  /**
   * If copy is supported for the maintenance object, this method can be overridden to modify a copy of the entity before it is created.
   */
  @SuppressWarnings("deprecation")
  protected final BatchControl copyEntityRoot(BatchControl original, java.util.Map<String, Object> newIdFields, EntityId<? super BatchControl> newId, DataElementDefinition childDefinition) {
    // newId is narrowed to BatchControl_Id, so an id of another entity type throws
    // ClassCastException. To override, use the typed overload, because this one is final.
    return copyEntityRoot(original, newIdFields, (BatchControl_Id)newId, childDefinition);
  }
  
  /**
   * If copy is supported for the maintenance object, this method can be overridden to modify a copy of the entity before it is created.
   */
  protected BatchControl copyEntityRoot(BatchControl originalBatchControl, java.util.Map<String, Object> newIdFields, BatchControl_Id newId, DataElementDefinition childDefinition) {
    // The default copy goes straight to privateCopyEntity. An override can adjust the returned
    // copy before it is created.
    return privateCopyEntity(originalBatchControl, newIdFields, newId, childDefinition);
  }

  @Override
  protected final void afterPopulateElement(DataElement targetElement, String childListName, BusinessEntity sourceEntity) {
    // List names are compared as literal.equals(name), so a null name takes the else branch to
    // invalidList. Each matched branch returns, so at most one typed hook runs.
    if ("BATCH_CTRL_ALG".equals(childListName)) {
      afterPopulateElement_BATCH_CTRL_ALG(targetElement, sourceEntity);
      return;
    } else if ("BCP".equals(childListName)) {
      afterPopulateElement_BCP(targetElement, sourceEntity);
      return;
    } else if ("LOS".equals(childListName)) {
      afterPopulateElement_LOS(targetElement, sourceEntity);
      return;
    } else {
      invalidList(childListName);
    }
  }

  @Override
  protected final void beforeChangeElement(DataElement sourceElement, String childListName, DataTransferObject newDto, BusinessEntity originalEntity) {
    if ("BATCH_CTRL_ALG".equals(childListName)) {
      beforeChangeElement_BATCH_CTRL_ALG(sourceElement, newDto, originalEntity);
      return;
    } else if ("BCP".equals(childListName)) {
      beforeChangeElement_BCP(sourceElement, newDto, originalEntity);
      return;
    } else if ("LOS".equals(childListName)) {
      beforeChangeElement_LOS(sourceElement, newDto, originalEntity);
      return;
    } else {
      invalidList(childListName);
    }
  }
  
  @Override
  protected final void beforeAddElement(DataElement sourceElement, String childListName, DataTransferObject newDto) {
    if ("BATCH_CTRL_ALG".equals(childListName)) {
      beforeAddElement_BATCH_CTRL_ALG(sourceElement, newDto);
      return;
    } else if ("BCP".equals(childListName)) {
      beforeAddElement_BCP(sourceElement, newDto);
      return;
    } else if ("LOS".equals(childListName)) {
      beforeAddElement_LOS(sourceElement, newDto);
      return;
    } else {
      invalidList(childListName);
    }
  }
    
  
  @Override
  protected final void afterChangeElement(DataElement sourceElement, String childListName, BusinessEntity targetEntity) {
    if ("BATCH_CTRL_ALG".equals(childListName)) {
      afterChangeElement_BATCH_CTRL_ALG(sourceElement, targetEntity);
      return;
    } else if ("BCP".equals(childListName)) {
      afterChangeElement_BCP(sourceElement, targetEntity);
      return;
    } else if ("LOS".equals(childListName)) {
      afterChangeElement_LOS(sourceElement, targetEntity);
      return;
    } else {
      invalidList(childListName);
    }
  }
    
    

  
  @Override
  protected final void afterAddElement(DataElement sourceElement, String childListName, BusinessEntity targetEntity) {
    if ("BATCH_CTRL_ALG".equals(childListName)) {
      afterAddElement_BATCH_CTRL_ALG(sourceElement, targetEntity);
      return;
    } else if ("BCP".equals(childListName)) {
      afterAddElement_BCP(sourceElement, targetEntity);
      return;
    } else if ("LOS".equals(childListName)) {
      afterAddElement_LOS(sourceElement, targetEntity);
      return;
    } else {
      invalidList(childListName);
    }
  }
    
  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String childListName, EntityId id) {
    if ("BATCH_CTRL_ALG".equals(childListName)) {
      aboutToDeleteElement_BATCH_CTRL_ALG(sourceElement, id);
      return;
    } else if ("BCP".equals(childListName)) {
      aboutToDeleteElement_BCP(sourceElement, id);
      return;
    } else if ("LOS".equals(childListName)) {
      aboutToDeleteElement_LOS(sourceElement, id);
      return;
    } else {
      invalidList(childListName);
    }
  }
  
  @Override
  protected final void afterPopulateList(String childListName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity parentEntity) {
    if ("BATCH_CTRL_ALG".equals(childListName)) {
      // These branches have no return, unlike the element dispatchers. The else-if chain still
      // ensures exactly one branch runs.
      afterPopulateList_BATCH_CTRL_ALG(targetList, sourceList, parentEntity);
    } else if ("BCP".equals(childListName)) {
      afterPopulateList_BCP(targetList, sourceList, parentEntity);
    } else if ("LOS".equals(childListName)) {
      afterPopulateList_LOS(targetList, sourceList, parentEntity);
    } else {
      invalidList(childListName);
    }
  }
  
  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("BATCH_CTRL_ALG".equals(listName)) {
      bindListQuery_BATCH_CTRL_ALG(query, parentEntity);
    } else if ("BCP".equals(listName)) {
      bindListQuery_BCP(query, parentEntity);
    } else if ("LOS".equals(listName)) {
      bindListQuery_LOS(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }
  
  @Override
  protected final void copyList(BusinessEntity originalParent, BusinessEntity newParent, java.util.Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("BATCH_CTRL_ALG".equals(listName)) {
      copyList_BATCH_CTRL_ALG(originalParent, newParent, parentIdFields, listDef);
    } else if ("BCP".equals(listName)) {
      copyList_BCP(originalParent, newParent, parentIdFields, listDef);
    } else if ("LOS".equals(listName)) {
      copyList_LOS(originalParent, newParent, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }
  
  @Override
  @SuppressWarnings("unchecked")
  protected final <E extends BusinessEntity> E copyEntity(E original, java.util.Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("BATCH_CTRL_ALG".equals(listName)) {
      return (E) copyEntity_BATCH_CTRL_ALG(original, newIdFields, newId, childDefinition);
    } else if ("BCP".equals(listName)) {
      return (E) copyEntity_BCP(original, newIdFields, newId, childDefinition);
    } else if ("LOS".equals(listName)) {
      return (E) copyEntity_LOS(original, newIdFields, newId, childDefinition);
    } else {
      invalidList(listName);
      // The return is here only because the compiler needs one after invalidList. If invalidList
      // ever returned normally, an unknown list name would give the caller null instead of a
      // copied entity.
      return null;  // keep compiler happy
    }
  }
  
  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    // Only BATCH_CTRL_ALG and BCP are accepted here. LOS has no entity-backed collection, so an
    // after-save call for LOS goes to invalidList, the same as an unknown name.
    if ("BATCH_CTRL_ALG".equals(listName)) {
      afterSaveList_BATCH_CTRL_ALG(sourceList, entityList, parentEntity);
    } else if ("BCP".equals(listName)) {
      afterSaveList_BCP(sourceList, entityList, parentEntity);
    } else {
      invalidList(listName);
    }
  }
  
  @Override
  protected final void createList(ItemList<DataElement> list, DataElement parentElement, 
      BusinessEntity parentEntity, DataElementDefinition listDefinition, ListLastInfo listLastInfo) {
  // Unlike the other dispatchers, this one takes the list name from the list itself, not from a
  // separate parameter.
  String listName = list.getName();
    // This is the reverse of the list hooks above: only LOS is built here. BATCH_CTRL_ALG and BCP
    // are populated from their entity collections. Any other name, including those two entity
    // lists, goes to invalidList.
    if ("LOS".equals(listName)) {
      createList_LOS(list, parentElement, parentEntity, listDefinition,listLastInfo);
    } else {
      invalidList(listName);
    }
  }
  
  @Override
  protected final void saveList(String listName, DataElement parentElement, 
      BusinessEntity parentEntity, DataElementDefinition listDefinition, ItemList<DataElement> list) {
    // Only LOS is saved through this hook. Its rows are handed to saveList_LOS, whose default body
    // is empty, so nothing is saved for LOS unless a subclass overrides it.
    if ("LOS".equals(listName)) {
      saveList_LOS(parentElement, parentEntity, listDefinition,list);
    } else {
      invalidList(listName);
    }
  }
  
  
  private void afterPopulateList_BATCH_CTRL_ALG(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity parentEntity) {
    afterPopulateList_BATCH_CTRL_ALG(targetList, (BatchControlAlgorithms)sourceList, (BatchControl)parentEntity);
  }

  /** Called just after the target item list is populated using the aBatchControlAlgorithms value.
    * This method is the place where the values required for the return DTO can be set
    * and calculated fields can be set from the source entity.  */
  protected void afterPopulateList_BATCH_CTRL_ALG(ItemList<DataElement> targetList, BatchControlAlgorithms aBatchControlAlgorithms, BatchControl parentBatchControl) {
  }

  private void copyList_BATCH_CTRL_ALG(BusinessEntity originalParent, BusinessEntity newParent, java.util.Map<String, Object> parentIdFields, ListDefinition listDef ) {
    copyList_BATCH_CTRL_ALG((BatchControl)originalParent, (BatchControl)newParent, parentIdFields, listDef);
  }

  protected void copyList_BATCH_CTRL_ALG(BatchControl originalParent, BatchControl newParent, java.util.Map<String, Object> parentIdFields, ListDefinition listDef ) {
    // By default the whole algorithm list is copied onto the new parent with privateCopyList.
    // Override this to change how the list is copied.
    privateCopyList(originalParent, newParent, parentIdFields, listDef);
  }

  private void afterPopulateElement_BATCH_CTRL_ALG(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_BATCH_CTRL_ALG(targetElement, (BatchControlAlgorithm)sourceEntity);
  }

  private void beforeChangeElement_BATCH_CTRL_ALG(DataElement sourceElement, DataTransferObject newDto, BusinessEntity originalEntity) {
    beforeChangeElement_BATCH_CTRL_ALG(sourceElement, (BatchControlAlgorithm_DTO)newDto, (BatchControlAlgorithm)originalEntity);
  }

  private void beforeAddElement_BATCH_CTRL_ALG(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_BATCH_CTRL_ALG(sourceElement, (BatchControlAlgorithm_DTO)newDto);
  }

  private void afterChangeElement_BATCH_CTRL_ALG(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_BATCH_CTRL_ALG(sourceElement, (BatchControlAlgorithm)targetEntity);
  }

  private void afterAddElement_BATCH_CTRL_ALG(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_BATCH_CTRL_ALG(sourceElement, (BatchControlAlgorithm)targetEntity);
  }

  /**
   * The unchecked cast back to E holds only because the dispatcher calls this for the
   * BATCH_CTRL_ALG list. An entity of another list's type fails with ClassCastException on the
   * inner cast.
   */
  @SuppressWarnings("unchecked")
  private <E extends BusinessEntity> E copyEntity_BATCH_CTRL_ALG(E original, java.util.Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition){
    return (E)copyEntity_BATCH_CTRL_ALG((BatchControlAlgorithm)original, newIdFields, (BatchControlAlgorithm_Id)newId, childDefinition);
  }

  /** Called just after each List element is populated from the matching entity.  This
    * is the place where the values required for the return DTO can be set
    * and calculated fields can be set from the source entity. */
  protected void afterPopulateElement_BATCH_CTRL_ALG(DataElement targetDataElement, BatchControlAlgorithm sourceBatchControlAlgorithm) {
  }

  /** Called before each List element is changed. There is an opportunity to 
    * intercept the DTO before it updates the entity. */
  protected void beforeChangeElement_BATCH_CTRL_ALG(DataElement sourceDataElement, BatchControlAlgorithm_DTO changedDTO, BatchControlAlgorithm originalBatchControlAlgorithm) {
  }

  /** Called before each List element is added to the List for Add processing.
    * This method allows any clearing or setting of values of calculated fields
    * that may be required for add processing. */
  protected void beforeAddElement_BATCH_CTRL_ALG(DataElement sourceDataElement, BatchControlAlgorithm_DTO newBatchControlAlgorithmDTO) {
  }

  /** Called after each List element is changed to the Entity.
    * This method allows for reformatting or modifying information on the
    * entity as necessary */
  protected void afterChangeElement_BATCH_CTRL_ALG(DataElement sourceDataElement, BatchControlAlgorithm targetBatchControlAlgorithm) {
  }

  /** Called after each List element is added to the Entity.
    * This method allows for reformatting or modifying information on the
    * entity as necessary */
  protected void afterAddElement_BATCH_CTRL_ALG(DataElement sourceDataElement, BatchControlAlgorithm targetBatchControlAlgorithm) {
  }

  /** For facilitating Copy of the page. If copy is supported for the maintenance object,
    * then this method can be modified to do any necessary modifications to the
    * copy of the entity prior to its creation */
  protected BatchControlAlgorithm copyEntity_BATCH_CTRL_ALG(BatchControlAlgorithm originalBatchControlAlgorithm,
    java.util.Map<String, Object> newParentIdFields, BatchControlAlgorithm_Id newBatchControlAlgorithmId, DataElementDefinition childElementDef) {
    return privateCopyEntity(originalBatchControlAlgorithm, newParentIdFields, newBatchControlAlgorithmId, childElementDef);
  }

  
  /**
   * The untyped id is narrowed to BatchControlAlgorithm_Id, so an id from another list fails with
   * ClassCastException.
   */
  private void aboutToDeleteElement_BATCH_CTRL_ALG(DataElement sourceElement, EntityId Id) {
    aboutToDeleteElement_BATCH_CTRL_ALG(sourceElement, (BatchControlAlgorithm_Id)Id);
  }
  
  /** Called just before a BatchControlAlgorithm element of the list is deleted. */
  protected void aboutToDeleteElement_BATCH_CTRL_ALG(DataElement sourceElement, BatchControlAlgorithm_Id targetBatchControlAlgorithmId) {
  }

  
  private void bindListQuery_BATCH_CTRL_ALG(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_BATCH_CTRL_ALG(query, (BatchControl)parentEntity);
  }
  
  /** Binds the parent keys to the variables of the list query, for example:
    * query.setVariable(variable, parentBatchControl.getId());
    */
  protected void bindListQuery_BATCH_CTRL_ALG(BindableQuery query, BatchControl parentBatchControl){
  }

  private void afterSaveList_BATCH_CTRL_ALG(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_BATCH_CTRL_ALG(sourceList, (BatchControlAlgorithms)entityList, (BatchControl)parentEntity);
  }

  /** Called after the list has been saved. */
  protected void afterSaveList_BATCH_CTRL_ALG(ItemList<DataElement> sourceList, BatchControlAlgorithms entityList, BatchControl parentBatchControl) {
  }

  private void afterPopulateList_BCP(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity parentEntity) {
    afterPopulateList_BCP(targetList, (BatchControlParameters)sourceList, (BatchControl)parentEntity);
  }

  /** Called just after the target item list is populated using the aBatchControlParameters value.
    * This method is the place where the values required for the return DTO can be set
    * and calculated fields can be set from the source entity.  */
  protected void afterPopulateList_BCP(ItemList<DataElement> targetList, BatchControlParameters aBatchControlParameters, BatchControl parentBatchControl) {
  }

  private void copyList_BCP(BusinessEntity originalParent, BusinessEntity newParent, java.util.Map<String, Object> parentIdFields, ListDefinition listDef ) {
    copyList_BCP((BatchControl)originalParent, (BatchControl)newParent, parentIdFields, listDef);
  }

  protected void copyList_BCP(BatchControl originalParent, BatchControl newParent, java.util.Map<String, Object> parentIdFields, ListDefinition listDef ) {
    // By default the whole parameter list is copied onto the new parent with privateCopyList.
    privateCopyList(originalParent, newParent, parentIdFields, listDef);
  }

  private void afterPopulateElement_BCP(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_BCP(targetElement, (BatchControlParameter)sourceEntity);
  }

  private void beforeChangeElement_BCP(DataElement sourceElement, DataTransferObject newDto, BusinessEntity originalEntity) {
    beforeChangeElement_BCP(sourceElement, (BatchControlParameter_DTO)newDto, (BatchControlParameter)originalEntity);
  }

  private void beforeAddElement_BCP(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_BCP(sourceElement, (BatchControlParameter_DTO)newDto);
  }

  private void afterChangeElement_BCP(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_BCP(sourceElement, (BatchControlParameter)targetEntity);
  }

  private void afterAddElement_BCP(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_BCP(sourceElement, (BatchControlParameter)targetEntity);
  }

  /**
   * This works the same way as the algorithm copy: it is reached only for the BCP list. An entity
   * or id of another type fails with ClassCastException on the inner cast.
   */
  @SuppressWarnings("unchecked")
  private <E extends BusinessEntity> E copyEntity_BCP(E original, java.util.Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition){
    return (E)copyEntity_BCP((BatchControlParameter)original, newIdFields, (BatchControlParameter_Id)newId, childDefinition);
  }

  /** Called just after each List element is populated from the matching entity.  This
    * is the place where the values required for the return DTO can be set
    * and calculated fields can be set from the source entity. */
  protected void afterPopulateElement_BCP(DataElement targetDataElement, BatchControlParameter sourceBatchControlParameter) {
  }

  /** Called before each List element is changed. There is an opportunity to 
    * intercept the DTO before it updates the entity. */
  protected void beforeChangeElement_BCP(DataElement sourceDataElement, BatchControlParameter_DTO changedDTO, BatchControlParameter originalBatchControlParameter) {
  }

  /** Called before each List element is added to the List for Add processing.
    * This method allows any clearing or setting of values of calculated fields
    * that may be required for add processing. */
  protected void beforeAddElement_BCP(DataElement sourceDataElement, BatchControlParameter_DTO newBatchControlParameterDTO) {
  }

  /** Called after each List element is changed to the Entity.
    * This method allows for reformatting or modifying information on the
    * entity as necessary */
  protected void afterChangeElement_BCP(DataElement sourceDataElement, BatchControlParameter targetBatchControlParameter) {
  }

  /** Called after each List element is added to the Entity.
    * This method allows for reformatting or modifying information on the
    * entity as necessary */
  protected void afterAddElement_BCP(DataElement sourceDataElement, BatchControlParameter targetBatchControlParameter) {
  }

  /** For facilitating Copy of the page. If copy is supported for the maintenance object,
    * then this method can be modified to do any necessary modifications to the
    * copy of the entity prior to its creation */
  protected BatchControlParameter copyEntity_BCP(BatchControlParameter originalBatchControlParameter,
    java.util.Map<String, Object> newParentIdFields, BatchControlParameter_Id newBatchControlParameterId, DataElementDefinition childElementDef) {
    return privateCopyEntity(originalBatchControlParameter, newParentIdFields, newBatchControlParameterId, childElementDef);
  }

  
  /**
   * The untyped id is narrowed to BatchControlParameter_Id, so an id from another list fails with
   * ClassCastException.
   */
  private void aboutToDeleteElement_BCP(DataElement sourceElement, EntityId Id) {
    aboutToDeleteElement_BCP(sourceElement, (BatchControlParameter_Id)Id);
  }
  
  /** This hook is to let code detect that one of the entities of this type
    * is being deleted.  */
  protected void aboutToDeleteElement_BCP(DataElement sourceElement, BatchControlParameter_Id targetBatchControlParameterId) {
  }

  
  private void bindListQuery_BCP(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_BCP(query, (BatchControl)parentEntity);
  }
  
  /** Binds the parent keys to the variables of the list query, for example:
    * query.setVariable(variable, parentBatchControl.getId());
    */
  protected void bindListQuery_BCP(BindableQuery query, BatchControl parentBatchControl){
  }

  private void afterSaveList_BCP(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_BCP(sourceList, (BatchControlParameters)entityList, (BatchControl)parentEntity);
  }

  /** Called after the list has been saved. */
  protected void afterSaveList_BCP(ItemList<DataElement> sourceList, BatchControlParameters entityList, BatchControl parentBatchControl) {
  }

  private void afterPopulateList_LOS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity parentEntity) {
    // LOS has no typed collection, so the source list is passed on as a plain SimpleEntityList.
    // Only the parent is cast.
    afterPopulateList_LOS(targetList, sourceList, (BatchControl)parentEntity);
  }

  /** Called just after the target item list is populated using the aLOS value.
    * This method is the place where the values required for the return DTO can be set
    * and calculated fields can be set from the source entity.  */
  protected void afterPopulateList_LOS(ItemList<DataElement> targetList, SimpleEntityList aLOS, BatchControl parentBatchControl) {
  }

  private void copyList_LOS(BusinessEntity originalParent, BusinessEntity newParent, java.util.Map<String, Object> parentIdFields, ListDefinition listDef ) {
    copyList_LOS((BatchControl)originalParent, (BatchControl)newParent, parentIdFields, listDef);
  }

  protected void copyList_LOS(BatchControl originalParent, BatchControl newParent, java.util.Map<String, Object> parentIdFields, ListDefinition listDef ) {
    // By default LOS is copied with privateCopyList, like the entity-backed lists.
    privateCopyList(originalParent, newParent, parentIdFields, listDef);
  }

  /** Called just after each List element is populated from the matching entity.  This
    * is the place where the values required for the return DTO can be set
    * and calculated fields can be set from the source entity. */
  protected void afterPopulateElement_LOS(DataElement targetDataElement, BusinessEntity sourceCommittable) {
  }

  /** Called before each List element is changed. There is an opportunity to 
    * intercept the DTO before it updates the entity. */
  protected void beforeChangeElement_LOS(DataElement sourceDataElement, DataTransferObject newDTO, BusinessEntity originalCommittable) {
  }

  /** Called before each List element is added to the List for Add processing.
    * This method allows any clearing or setting of values of calculated fields
    * that may be required for add processing. */
  protected void beforeAddElement_LOS(DataElement sourceDataElement, DataTransferObject newDTO) {
  }

  /** Called after each List element is changed to the Entity.
    * This method allows for reformatting or modifying information on the
    * entity as necessary */
  protected void afterChangeElement_LOS(DataElement sourceDataElement, BusinessEntity targetCommittable) {
  }

  /** Called after each List element is added to the Entity.
    * This method allows for reformatting or modifying information on the
    * entity as necessary */
  protected void afterAddElement_LOS(DataElement sourceDataElement, BusinessEntity targetCommittable) {
  }

  /** For facilitating Copy of the page. If copy is supported for the maintenance object,
    * then this method can be modified to do any necessary modifications to the
    * copy of the entity prior to its creation */
  protected <E extends BusinessEntity> E copyEntity_LOS(E originalCommittable,
    java.util.Map<String, Object> newParentIdFields, EntityId<E> newId, DataElementDefinition childElementDef) {
    // LOS elements have no dedicated entity class here, so this copy stays generic in E rather
    // than casting to a concrete id type.
    return privateCopyEntity(originalCommittable, newParentIdFields, newId, childElementDef);
  }

  /**
   * Unlike the other lists, LOS has no private adapter, so the id arrives as a raw EntityId with
   * no cast.
   */
  protected void aboutToDeleteElement_LOS(DataElement sourceElement, EntityId targetId) {
  }

  
  private void bindListQuery_LOS(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_LOS(query, (BatchControl)parentEntity);
  }
  
  /** Binds the parent keys to the variables of the list query, for example:
    * query.setVariable(variable, parentBatchControl.getId());
    */
  protected void bindListQuery_LOS(BindableQuery query, BatchControl parentBatchControl){
  }

  
  /**
   * This adapter is protected and final rather than private. Subclasses override the BatchControl
   * overload, which is the one this cast selects.
   */
  protected final void createList_LOS(ItemList<DataElement> list, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition listDefinition, ListLastInfo listLastInfo) {
    createList_LOS(list, parentElement, (BatchControl)parentEntity, listDefinition, listLastInfo);
  }
  
  /** Implement this method to populate the list with elements.
    * listDefinition is the definition information for the list.
    * listLastInfo is the pagination information (if any ) for the list.
    */
  protected void createList_LOS(ItemList<DataElement> list, DataElement dataElement,
      BatchControl entity, DataElementDefinition listDefinition, ListLastInfo listLastInfo) {
  }
  
  /**
    * Please use the createList_LOS method that also takes the ListLastInfo parameter.
    */
  @Deprecated
  protected final void createList_LOS(ItemList<DataElement> list, DataElement dataElement,
      BatchControl entity, DataElementDefinition def) {
  }
  private void saveList_LOS(DataElement parentElement,
      BusinessEntity parentEntity, DataElementDefinition listDefinition, ItemList<DataElement> list) {
    saveList_LOS(parentElement, (BatchControl)parentEntity, listDefinition, list);
  }
 
  
  /** Implement this method to save the data from the list
    * into the parent entity.
    */
  
  protected void saveList_LOS(DataElement dataElement, BatchControl entity, 
      DataElementDefinition listDefinition, ItemList<DataElement> list) {
  }
}
