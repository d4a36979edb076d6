/*
 * Adapts the untyped maintenance callbacks of EntityPageMaintenance to one key-ring root and its
 * three child lists: KEYS, LOGS and MESSAGE_PARAMETERS. Each final override casts its
 * BusinessEntity, DataTransferObject or EntityId arguments to the concrete key-ring, key, log or
 * log-parameter type. List-level callbacks first pick a branch by comparing the list name with
 * those three literals, and only then cast. The cast call lands on a protected overload that is
 * empty, or that delegates to privateCopyEntity or privateCopyList for copies, so a subclass
 * changes behaviour by overriding only the typed overloads. The nested STRUCTURE interfaces hold
 * field-name constants for the root row, the header and each list.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.KeyRingCategoryLookup;
import com.norritec.base.api.lookup.KeyRingClassLookup;
import com.norritec.base.api.lookup.KeyStatusLookup;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.base.support.service.constants.XmlTypeRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The class is abstract and package-private, so a subclass must live in this package. Because the
 * overrides of the base callbacks are final, the protected typed methods are the only places where
 * a subclass can change the casting-and-dispatch flow.
 */
abstract class CryptographyKeyRingMaintenance_Gen
  extends EntityPageMaintenance<CryptographyKeyRing>
{
  /**
   * This method is final, so a subclass cannot skip the cast; it overrides the typed afterReadRoot
   * further down instead.
   */
  @Override
   protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    // The cast makes Java choose the CryptographyKeyRing overload. Without it, the call would
    // resolve to this same method and recurse until the stack overflows. A root of any other class
    // fails here with ClassCastException before any subclass code runs.
    afterReadRoot(targetElement,
      (CryptographyKeyRing) sourceEntity);
  }

  @Override
   protected final void beforeChangeRoot(DataElement sourceElement,
    DataTransferObject newDTO, BusinessEntity originalEntity) {
    // Both arguments are narrowed: the DTO to CryptographyKeyRing_DTO and the original entity to
    // CryptographyKeyRing. If either has another type, the call throws ClassCastException here.
    beforeChangeRoot(sourceElement,
      (CryptographyKeyRing_DTO) newDTO,
      (CryptographyKeyRing) originalEntity);
  }

  @Override
   protected final void afterChangeRoot(DataElement sourceElement,
    BusinessEntity targetEntity) {
    // This has the same shape as the read path: only the entity is narrowed, and sourceElement
    // passes through unchanged.
    afterChangeRoot(sourceElement,
      (CryptographyKeyRing) targetEntity);
  }

  @Override
   protected final void beforeAddRoot(DataElement sourceElement,
    DataTransferObject newDTO) {
    // The add path has no original entity, so only the DTO is narrowed here.
    beforeAddRoot(sourceElement,
      (CryptographyKeyRing_DTO) newDTO);
  }

  @Override
   protected final void afterAddRoot(DataElement sourceElement,
    BusinessEntity newEntity) {
    afterAddRoot(sourceElement,
      (CryptographyKeyRing) newEntity);
  }

  @Override
   protected final void aboutToDeleteRoot(DataElement sourceElement,
    BusinessEntity targetEntity) {
    // Delete gets the entity itself, narrowed to CryptographyKeyRing, and runs the typed hook;
    // whatever that hook does happens before this call returns.
    aboutToDeleteRoot(sourceElement,
      (CryptographyKeyRing) targetEntity);
  }

  @Override
   protected final CryptographyKeyRing copyEntityRoot(
    CryptographyKeyRing original, Map<String, Object> newIdFields,
    EntityId<? super CryptographyKeyRing> newId,
    DataElementDefinition childDefinition) {
    // The id arrives with the wide type EntityId<? super CryptographyKeyRing>. It is narrowed to
    // CryptographyKeyRing_Id so the overridable overload sees the key-ring id type, and that
    // overload's result is returned unchanged.
    return copyEntityRoot(original, newIdFields,
      (CryptographyKeyRing_Id) newId, childDefinition);
  }

  /**
   * This hook is empty by default. A subclass overrides it to act on the typed root reached
   * through the final afterReadRoot above.
   */
  protected void afterReadRoot(DataElement targetElement,
    CryptographyKeyRing sourceCryptographyKeyRing) {
  }

  /**
   * The hook receives both the incoming DTO and the unchanged entity, so an override can compare
   * old and new values before the change. It is empty by default.
   */
  protected void beforeChangeRoot(DataElement sourceElement,
    CryptographyKeyRing_DTO newDTO,
    CryptographyKeyRing originalCryptographyKeyRing) {
  }

  /**
   * This runs after the change with only the target entity, so the DTO is no longer available at
   * this point. It is empty by default.
   */
  protected void afterChangeRoot(DataElement sourceElement,
    CryptographyKeyRing targetCryptographyKeyRing) {
  }

  /**
   * Only the new DTO exists at this point, with no entity yet. The hook is empty by default.
   */
  protected void beforeAddRoot(DataElement sourceElement,
    CryptographyKeyRing_DTO newDTO) {
  }

  protected void afterAddRoot(DataElement sourceElement,
    CryptographyKeyRing newCryptographyKeyRing) {
  }

  /**
   * This hook is empty by default. It receives the entity that is about to be deleted.
   */
  protected void aboutToDeleteRoot(DataElement sourceElement,
    CryptographyKeyRing targetCryptographyKeyRing) {
  }

  /**
   * The default copy passes every argument unchanged to privateCopyEntity. An override that skips
   * that call must build and return the copy itself, because the final copyEntityRoot returns
   * exactly what this method returns.
   */
  protected CryptographyKeyRing copyEntityRoot(
    CryptographyKeyRing originalCryptographyKeyRing,
    Map<String, Object> newIdFields, CryptographyKeyRing_Id newId,
    DataElementDefinition childDefinition) {
    return privateCopyEntity(originalCryptographyKeyRing, newIdFields, newId,
      childDefinition);
  }

  /**
   * Dispatch uses an exact, case-sensitive name, so only KEYS, LOGS and MESSAGE_PARAMETERS reach a
   * typed hook. With the literal on the left, a null listName falls through to invalidList instead
   * of throwing NullPointerException. Every list-level override below repeats the same three-way
   * chain, so a new list needs a branch in each of them.
   */
  @Override
   protected final void afterPopulateElement(DataElement targetElement,
    String listName, BusinessEntity sourceEntity) {
    if ("KEYS".equals(listName)) {
      afterPopulateElement_KEYS(targetElement, sourceEntity);
    } else if ("LOGS".equals(listName)) {
      afterPopulateElement_LOGS(targetElement, sourceEntity);
    } else if ("MESSAGE_PARAMETERS".equals(listName)) {
      afterPopulateElement_MESSAGE_PARAMETERS(targetElement, sourceEntity);
    } else {
      // Any other name ends here, including a differently cased one such as "keys".
      invalidList(listName);
    }
  }

  @Override
   protected final void beforeChangeElement(DataElement element,
    String listName, DataTransferObject sourceDto,
    BusinessEntity originalEntity) {
    // The DTO and the original entity go to the typed helper still untyped; the private helper for
    // each list does the narrowing.
    if ("KEYS".equals(listName)) {
      beforeChangeElement_KEYS(element, sourceDto, originalEntity);
    } else if ("LOGS".equals(listName)) {
      beforeChangeElement_LOGS(element, sourceDto, originalEntity);
    } else if ("MESSAGE_PARAMETERS".equals(listName)) {
      beforeChangeElement_MESSAGE_PARAMETERS(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }

  @Override
   protected final void beforeAddElement(DataElement sourceElement,
    String listName, DataTransferObject newDto) {
    // On add there is no original entity, so only the element and the DTO travel on.
    if ("KEYS".equals(listName)) {
      beforeAddElement_KEYS(sourceElement, newDto);
    } else if ("LOGS".equals(listName)) {
      beforeAddElement_LOGS(sourceElement, newDto);
    } else if ("MESSAGE_PARAMETERS".equals(listName)) {
      beforeAddElement_MESSAGE_PARAMETERS(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }

  @Override
   protected final void afterChangeElement(DataElement element,
    String listName, BusinessEntity entity) {
    if ("KEYS".equals(listName)) {
      afterChangeElement_KEYS(element, entity);
    } else if ("LOGS".equals(listName)) {
      afterChangeElement_LOGS(element, entity);
    } else if ("MESSAGE_PARAMETERS".equals(listName)) {
      afterChangeElement_MESSAGE_PARAMETERS(element, entity);
    } else {
      invalidList(listName);
    }
  }

  @Override
   protected final void afterAddElement(DataElement sourceElement,
    String listName, BusinessEntity targetEntity) {
    // This is the same chain as afterChangeElement: one element and one entity per branch, with
    // the narrowing left to the private helper.
    if ("KEYS".equals(listName)) {
      afterAddElement_KEYS(sourceElement, targetEntity);
    } else if ("LOGS".equals(listName)) {
      afterAddElement_LOGS(sourceElement, targetEntity);
    } else if ("MESSAGE_PARAMETERS".equals(listName)) {
      afterAddElement_MESSAGE_PARAMETERS(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }

  @Override
   protected final void aboutToDeleteElement(DataElement sourceElement,
    String listName, EntityId targetId) {
    // Delete hooks get only the EntityId, not an entity, so a typed override sees an id object
    // alone.
    if ("KEYS".equals(listName)) {
      aboutToDeleteElement_KEYS(sourceElement, targetId);
    } else if ("LOGS".equals(listName)) {
      aboutToDeleteElement_LOGS(sourceElement, targetId);
    } else if ("MESSAGE_PARAMETERS".equals(listName)) {
      aboutToDeleteElement_MESSAGE_PARAMETERS(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }

  @Override
   protected final void afterPopulateList(String listName,
    ItemList<DataElement> targetList, SimpleEntityList sourceList,
    BusinessEntity sourceListParent) {
    // KEYS and LOGS pass their parent on as a CryptographyKeyRing. MESSAGE_PARAMETERS passes it on
    // as a CryptographyKeyRingLog, so parameter rows hang under a log entry rather than under the
    // root.
    if ("KEYS".equals(listName)) {
      afterPopulateList_KEYS(targetList, sourceList, sourceListParent);
    } else if ("LOGS".equals(listName)) {
      afterPopulateList_LOGS(targetList, sourceList, sourceListParent);
    } else if ("MESSAGE_PARAMETERS".equals(listName)) {
      afterPopulateList_MESSAGE_PARAMETERS(targetList, sourceList,
        sourceListParent);
    } else {
      invalidList(listName);
    }
  }

  @Override
   protected final void bindListQuery(String listName, BindableQuery query,
    BusinessEntity parentEntity) {
    // This follows the same parent typing as afterPopulateList: ring parent for KEYS and LOGS, log
    // parent for MESSAGE_PARAMETERS.
    if ("KEYS".equals(listName)) {
      bindListQuery_KEYS(query, parentEntity);
    } else if ("LOGS".equals(listName)) {
      bindListQuery_LOGS(query, parentEntity);
    } else if ("MESSAGE_PARAMETERS".equals(listName)) {
      bindListQuery_MESSAGE_PARAMETERS(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  @Override
   protected final void copyList(BusinessEntity originalOwner,
    BusinessEntity newOwner, Map<String, Object> parentIdFields,
    ListDefinition listDef, String listName) {
    // Both owners are narrowed per list by the private helpers. For MESSAGE_PARAMETERS they must
    // be log entries, otherwise the cast throws ClassCastException.
    if ("KEYS".equals(listName)) {
      copyList_KEYS(originalOwner, newOwner, parentIdFields, listDef);
    } else if ("LOGS".equals(listName)) {
      copyList_LOGS(originalOwner, newOwner, parentIdFields, listDef);
    } else if ("MESSAGE_PARAMETERS".equals(listName)) {
      copyList_MESSAGE_PARAMETERS(originalOwner, newOwner, parentIdFields,
        listDef);
    } else {
      invalidList(listName);
    }
  }

  @Override
   protected final <E extends BusinessEntity> E copyEntity(E original,
    Map<String, Object> newIdFields, EntityId<E> newId,
    DataElementDefinition childDefinition, String listName) {
    if ("KEYS".equals(listName)) {
      // The result keeps the caller's type parameter E, although each branch really produces one
      // concrete entity class.
      return copyEntity_KEYS(original, newIdFields, newId, childDefinition);
    } else if ("LOGS".equals(listName)) {
      return copyEntity_LOGS(original, newIdFields, newId, childDefinition);
    } else if ("MESSAGE_PARAMETERS".equals(listName)) {
      return copyEntity_MESSAGE_PARAMETERS(original, newIdFields, newId,
        childDefinition);
    } else {
      // If invalidList returns normally, execution continues to the null return below.
      invalidList(listName);
      // An unknown list name reaches the caller as null whenever invalidList does not throw, so
      // the caller must cope with that.
      return null;
    }
  }

  @Override
   protected final void afterSaveList(String listName,
    ItemList<DataElement> sourceList, SimpleEntityList entityList,
    BusinessEntity parentEntity) {
    // This is the post-save counterpart of afterPopulateList, with the same per-list parent types.
    if ("KEYS".equals(listName)) {
      afterSaveList_KEYS(sourceList, entityList, parentEntity);
    } else if ("LOGS".equals(listName)) {
      afterSaveList_LOGS(sourceList, entityList, parentEntity);
    } else if ("MESSAGE_PARAMETERS".equals(listName)) {
      afterSaveList_MESSAGE_PARAMETERS(sourceList, entityList, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  @Override
   protected final void createList(ItemList<DataElement> itemList,
    DataElement sourceParentElement, BusinessEntity sourceParentEntity,
    DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // Only the item list's name is read. A null itemList would throw NullPointerException here.
    String listName = itemList.getName();
    // Every name, including the three known lists, is passed to invalidList, so no list is created
    // through this override.
    invalidList(listName);
  }

  @Override
   protected final void saveList(String listName,
    DataElement sourceParentElement, BusinessEntity sourceParentEntity,
    DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    // Like createList, this sends every list name to invalidList, so saving does not go through
    // this method for any list here.
    invalidList(listName);
  }

  private void afterPopulateList_KEYS(ItemList<DataElement> targetList,
    SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    // This private bridge narrows the list to CryptographyKeyRingKeys and the parent to the ring.
    // After that, overload resolution picks the protected method of the same name; without the
    // casts it would call itself.
    afterPopulateList_KEYS(targetList, (CryptographyKeyRingKeys) sourceList,
      (CryptographyKeyRing) sourceListParent);
  }

  /**
   * This hook is empty by default. It runs with the filled target list and the entity list it came
   * from.
   */
  protected void afterPopulateList_KEYS(ItemList<DataElement> targetList,
    CryptographyKeyRingKeys cryptographyKeyRingKeys,
    CryptographyKeyRing sourceCryptographyKeyRing) {
  }

  private void copyList_KEYS(BusinessEntity originalOwner,
    BusinessEntity newOwner, Map<String, Object> parentIdFields,
    ListDefinition listDef) {
    // The casts select the typed copyList_KEYS; an owner that is not a CryptographyKeyRing throws
    // ClassCastException.
    copyList_KEYS((CryptographyKeyRing) originalOwner,
      (CryptographyKeyRing) newOwner, parentIdFields, listDef);
  }

  protected void copyList_KEYS(CryptographyKeyRing originalOwner,
    CryptographyKeyRing newOwner, Map<String, Object> parentIdFields,
    ListDefinition listDef) {
    // The default copies KEYS through privateCopyList and passes parentIdFields and listDef
    // through untouched.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  private void afterPopulateElement_KEYS(DataElement targetElement,
    BusinessEntity sourceEntity) {
    // Each row of KEYS is a CryptographyKey; an entity of another class fails here.
    afterPopulateElement_KEYS(targetElement,
      (CryptographyKey) sourceEntity);
  }

  private void beforeChangeElement_KEYS(DataElement sourceElement,
    DataTransferObject changedDto, BusinessEntity originalEntity) {
    // The DTO must be a CryptographyKey_DTO and the original a CryptographyKey for the typed hook
    // to run.
    beforeChangeElement_KEYS(sourceElement, (CryptographyKey_DTO) changedDto,
      (CryptographyKey) originalEntity);
  }

  private void beforeAddElement_KEYS(DataElement sourceElement,
    DataTransferObject newDto) {
    beforeAddElement_KEYS(sourceElement,
      (CryptographyKey_DTO) newDto);
  }

  private void afterChangeElement_KEYS(DataElement sourceElement,
    BusinessEntity targetEntity) {
    afterChangeElement_KEYS(sourceElement, (CryptographyKey) targetEntity);
  }

  private void afterAddElement_KEYS(DataElement sourceElement,
    BusinessEntity targetEntity) {
    afterAddElement_KEYS(sourceElement, (CryptographyKey) targetEntity);
  }

  private <E extends BusinessEntity> E copyEntity_KEYS(E original,
    Map<String, Object> newIdFields, EntityId<E> newId,
    DataElementDefinition childDefinition) {
    // E is erased, so the cast back to E is unchecked. If the caller's E is not CryptographyKey,
    // the mismatch shows up only where the result is later used.
    return (E) copyEntity_KEYS((CryptographyKey) original, newIdFields,
      (CryptographyKey_Id) newId, childDefinition);
  }

  /**
   * The KEYS hooks from here to afterAddElement_KEYS are all empty by default; a subclass
   * overrides only the ones it needs.
   */
  protected void afterPopulateElement_KEYS(DataElement targetDataElement,
    CryptographyKey sourceCryptographyKey) {
  }

  /**
   * The override receives the changed DTO and the original key together, so fields such as the key
   * status can be compared before the update.
   */
  protected void beforeChangeElement_KEYS(DataElement sourceDataElement,
    CryptographyKey_DTO changedDTO,
    CryptographyKey originalCryptographyKey) {
  }

  protected void beforeAddElement_KEYS(DataElement sourceDataElement,
    CryptographyKey_DTO newCryptographyKeyDTO) {
  }

  protected void afterChangeElement_KEYS(DataElement sourceDataElement,
    CryptographyKey targetCryptographyKey) {
  }

  protected void afterAddElement_KEYS(DataElement sourceDataElement,
    CryptographyKey targetCryptographyKey) {
  }

  /**
   * The default per-row copy for KEYS delegates to privateCopyEntity, and its result becomes the
   * value of the final copyEntity.
   */
  protected CryptographyKey copyEntity_KEYS(
    CryptographyKey originalCryptographyKey,
    Map<String, Object> newIdFields, CryptographyKey_Id newId,
    DataElementDefinition childDefinition) {
    return privateCopyEntity(originalCryptographyKey, newIdFields, newId,
      childDefinition);
  }

  private void aboutToDeleteElement_KEYS(DataElement sourceElement,
    EntityId targetId) {
    // Only the id is narrowed, to CryptographyKey_Id, and handed on.
    aboutToDeleteElement_KEYS(sourceElement, (CryptographyKey_Id) targetId);
  }

  /**
   * This hook is empty by default. It sees the key's id, not the key entity.
   */
  protected void aboutToDeleteElement_KEYS(DataElement sourceElement,
    CryptographyKey_Id targetCryptographyKeyId) {
  }

  private void bindListQuery_KEYS(BindableQuery query,
    BusinessEntity parentEntity) {
    // The parent of KEYS is the ring, narrowed before the typed bind runs.
    bindListQuery_KEYS(query, (CryptographyKeyRing) parentEntity);
  }

  /**
   * This is empty by default, so the KEYS query stays as the caller built it. An override can bind
   * values taken from the parent ring.
   */
  protected void bindListQuery_KEYS(BindableQuery query,
    CryptographyKeyRing parentCryptographyKeyRing) {
  }

  private void afterSaveList_KEYS(ItemList<DataElement> sourceList,
    SimpleEntityList entityList, BusinessEntity parentEntity) {
    // The save result is narrowed to CryptographyKeyRingKeys, the same list type the populate path
    // uses.
    afterSaveList_KEYS(sourceList, (CryptographyKeyRingKeys) entityList,
      (CryptographyKeyRing) parentEntity);
  }

  /**
   * This hook is empty by default. It runs after the KEYS list has been saved, with the source
   * items, the entity list and the parent ring.
   */
  protected void afterSaveList_KEYS(ItemList<DataElement> sourceList,
    CryptographyKeyRingKeys cryptographyKeyRingKeys,
    CryptographyKeyRing parentCryptographyKeyRing) {
  }

  private void afterPopulateList_LOGS(ItemList<DataElement> targetList,
    SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    // This bridge narrows the list to CryptographyKeyRingLogs with the ring as parent, in the same
    // pattern as KEYS.
    afterPopulateList_LOGS(targetList, (CryptographyKeyRingLogs) sourceList,
      (CryptographyKeyRing) sourceListParent);
  }

  /**
   * This hook is empty by default. It runs with the filled LOGS target list.
   */
  protected void afterPopulateList_LOGS(ItemList<DataElement> targetList,
    CryptographyKeyRingLogs cryptographyKeyRingLogs,
    CryptographyKeyRing sourceCryptographyKeyRing) {
  }

  private void copyList_LOGS(BusinessEntity originalOwner,
    BusinessEntity newOwner, Map<String, Object> parentIdFields,
    ListDefinition listDef) {
    // Both owners must be key rings; the casts route to the overridable copyList_LOGS.
    copyList_LOGS((CryptographyKeyRing) originalOwner,
      (CryptographyKeyRing) newOwner, parentIdFields, listDef);
  }

  protected void copyList_LOGS(CryptographyKeyRing originalOwner,
    CryptographyKeyRing newOwner, Map<String, Object> parentIdFields,
    ListDefinition listDef) {
    // The default copies LOGS through privateCopyList. The nested MESSAGE_PARAMETERS list has its
    // own copyList branch with log-entry owners.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  private void afterPopulateElement_LOGS(DataElement targetElement,
    BusinessEntity sourceEntity) {
    // Each row of LOGS is a CryptographyKeyRingLog.
    afterPopulateElement_LOGS(targetElement,
      (CryptographyKeyRingLog) sourceEntity);
  }

  private void beforeChangeElement_LOGS(DataElement sourceElement,
    DataTransferObject changedDto, BusinessEntity originalEntity) {
    // Both the DTO and the original are narrowed to the log types before the typed hook runs.
    beforeChangeElement_LOGS(sourceElement,
      (CryptographyKeyRingLog_DTO) changedDto,
      (CryptographyKeyRingLog) originalEntity);
  }

  private void beforeAddElement_LOGS(DataElement sourceElement,
    DataTransferObject newDto) {
    beforeAddElement_LOGS(sourceElement,
      (CryptographyKeyRingLog_DTO) newDto);
  }

  private void afterChangeElement_LOGS(DataElement sourceElement,
    BusinessEntity targetEntity) {
    afterChangeElement_LOGS(sourceElement,
      (CryptographyKeyRingLog) targetEntity);
  }

  private void afterAddElement_LOGS(DataElement sourceElement,
    BusinessEntity targetEntity) {
    afterAddElement_LOGS(sourceElement, (CryptographyKeyRingLog) targetEntity);
  }

  private <E extends BusinessEntity> E copyEntity_LOGS(E original,
    Map<String, Object> newIdFields, EntityId<E> newId,
    DataElementDefinition childDefinition) {
    // This has the same unchecked cast back to E as copyEntity_KEYS.
    return (E) copyEntity_LOGS((CryptographyKeyRingLog) original, newIdFields,
      (CryptographyKeyRingLog_Id) newId, childDefinition);
  }

  /**
   * The LOGS element hooks from here to afterAddElement_LOGS are empty by default.
   */
  protected void afterPopulateElement_LOGS(DataElement targetDataElement,
    CryptographyKeyRingLog sourceCryptographyKeyRingLog) {
  }

  /**
   * The override receives the changed log DTO alongside the stored log entry.
   */
  protected void beforeChangeElement_LOGS(DataElement sourceDataElement,
    CryptographyKeyRingLog_DTO changedDTO,
    CryptographyKeyRingLog originalCryptographyKeyRingLog) {
  }

  protected void beforeAddElement_LOGS(DataElement sourceDataElement,
    CryptographyKeyRingLog_DTO newCryptographyKeyRingLogDTO) {
  }

  protected void afterChangeElement_LOGS(DataElement sourceDataElement,
    CryptographyKeyRingLog targetCryptographyKeyRingLog) {
  }

  protected void afterAddElement_LOGS(DataElement sourceDataElement,
    CryptographyKeyRingLog targetCryptographyKeyRingLog) {
  }

  /**
   * The default per-row copy for LOGS delegates to privateCopyEntity with unchanged arguments.
   */
  protected CryptographyKeyRingLog copyEntity_LOGS(
    CryptographyKeyRingLog originalCryptographyKeyRingLog,
    Map<String, Object> newIdFields, CryptographyKeyRingLog_Id newId,
    DataElementDefinition childDefinition) {
    return privateCopyEntity(originalCryptographyKeyRingLog, newIdFields,
      newId, childDefinition);
  }

  private void aboutToDeleteElement_LOGS(DataElement sourceElement,
    EntityId targetId) {
    // The id is narrowed to CryptographyKeyRingLog_Id before the typed hook runs.
    aboutToDeleteElement_LOGS(sourceElement,
      (CryptographyKeyRingLog_Id) targetId);
  }

  /**
   * This hook is empty by default. It receives only the log entry's id.
   */
  protected void aboutToDeleteElement_LOGS(DataElement sourceElement,
    CryptographyKeyRingLog_Id targetCryptographyKeyRingLogId) {
  }

  private void bindListQuery_LOGS(BindableQuery query,
    BusinessEntity parentEntity) {
    bindListQuery_LOGS(query, (CryptographyKeyRing) parentEntity);
  }

  /**
   * This is empty by default, so the LOGS query is left as built. An override can bind values from
   * the parent ring.
   */
  protected void bindListQuery_LOGS(BindableQuery query,
    CryptographyKeyRing parentCryptographyKeyRing) {
  }

  private void afterSaveList_LOGS(ItemList<DataElement> sourceList,
    SimpleEntityList entityList, BusinessEntity parentEntity) {
    // The save result is narrowed to CryptographyKeyRingLogs with the ring as parent.
    afterSaveList_LOGS(sourceList, (CryptographyKeyRingLogs) entityList,
      (CryptographyKeyRing) parentEntity);
  }

  /**
   * This hook is empty by default. It runs after the LOGS list is saved.
   */
  protected void afterSaveList_LOGS(ItemList<DataElement> sourceList,
    CryptographyKeyRingLogs cryptographyKeyRingLogs,
    CryptographyKeyRing parentCryptographyKeyRing) {
  }

  private void afterPopulateList_MESSAGE_PARAMETERS(
    ItemList<DataElement> targetList, SimpleEntityList sourceList,
    BusinessEntity sourceListParent) {
    // Unlike KEYS and LOGS, this list's parent is cast to CryptographyKeyRingLog, not to the ring.
    // Passing a ring here throws ClassCastException.
    afterPopulateList_MESSAGE_PARAMETERS(
      targetList,
      (CryptographyKeyRingLogMessageParameters) sourceList,
      (CryptographyKeyRingLog) sourceListParent);
  }

  /**
   * This hook is empty by default. It receives the parameter list and the one log entry that owns
   * it.
   */
  protected void afterPopulateList_MESSAGE_PARAMETERS(
    ItemList<DataElement> targetList,
    CryptographyKeyRingLogMessageParameters cryptographyKeyRingLogMessageParameters,
    CryptographyKeyRingLog sourceCryptographyKeyRingLog) {
  }

  private void copyList_MESSAGE_PARAMETERS(BusinessEntity originalOwner,
    BusinessEntity newOwner, Map<String, Object> parentIdFields,
    ListDefinition listDef) {
    // Both owners are log entries. The casts select the typed copyList_MESSAGE_PARAMETERS below.
    copyList_MESSAGE_PARAMETERS((CryptographyKeyRingLog) originalOwner,
      (CryptographyKeyRingLog) newOwner, parentIdFields, listDef);
  }

  protected void copyList_MESSAGE_PARAMETERS(
    CryptographyKeyRingLog originalOwner,
    CryptographyKeyRingLog newOwner, Map<String, Object> parentIdFields,
    ListDefinition listDef) {
    // The default copies the parameter rows through privateCopyList with the log-level
    // parentIdFields.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  private void afterPopulateElement_MESSAGE_PARAMETERS(
    DataElement targetElement, BusinessEntity sourceEntity) {
    // Each row of MESSAGE_PARAMETERS is a CryptographyKeyRingLogParameter.
    afterPopulateElement_MESSAGE_PARAMETERS(targetElement,
      (CryptographyKeyRingLogParameter) sourceEntity);
  }

  private void beforeChangeElement_MESSAGE_PARAMETERS(
    DataElement sourceElement, DataTransferObject changedDto,
    BusinessEntity originalEntity) {
    // Both the DTO and the original are narrowed to the parameter types.
    beforeChangeElement_MESSAGE_PARAMETERS(sourceElement,
      (CryptographyKeyRingLogParameter_DTO) changedDto,
      (CryptographyKeyRingLogParameter) originalEntity);
  }

  private void beforeAddElement_MESSAGE_PARAMETERS(DataElement sourceElement,
    DataTransferObject newDto) {
    beforeAddElement_MESSAGE_PARAMETERS(sourceElement,
      (CryptographyKeyRingLogParameter_DTO) newDto);
  }

  private void afterChangeElement_MESSAGE_PARAMETERS(
    DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_MESSAGE_PARAMETERS(sourceElement,
      (CryptographyKeyRingLogParameter) targetEntity);
  }

  private void afterAddElement_MESSAGE_PARAMETERS(DataElement sourceElement,
    BusinessEntity targetEntity) {
    afterAddElement_MESSAGE_PARAMETERS(sourceElement,
      (CryptographyKeyRingLogParameter) targetEntity);
  }

  private <E extends BusinessEntity> E copyEntity_MESSAGE_PARAMETERS(
    E original, Map<String, Object> newIdFields, EntityId<E> newId,
    DataElementDefinition childDefinition) {
    // The unchecked cast back to E works as in the other lists; E must really be
    // CryptographyKeyRingLogParameter.
    return (E) copyEntity_MESSAGE_PARAMETERS(
      (CryptographyKeyRingLogParameter) original, newIdFields,
      (CryptographyKeyRingLogParameter_Id) newId, childDefinition);
  }

  /**
   * The parameter element hooks from here to afterAddElement_MESSAGE_PARAMETERS are empty by
   * default.
   */
  protected void afterPopulateElement_MESSAGE_PARAMETERS(
    DataElement targetDataElement,
    CryptographyKeyRingLogParameter sourceCryptographyKeyRingLogParameter) {
  }

  protected void beforeChangeElement_MESSAGE_PARAMETERS(
    DataElement sourceDataElement,
    CryptographyKeyRingLogParameter_DTO changedDTO,
    CryptographyKeyRingLogParameter originalCryptographyKeyRingLogParameter) {
  }

  protected void beforeAddElement_MESSAGE_PARAMETERS(
    DataElement sourceDataElement,
    CryptographyKeyRingLogParameter_DTO newCryptographyKeyRingLogParameterDTO) {
  }

  protected void afterChangeElement_MESSAGE_PARAMETERS(
    DataElement sourceDataElement,
    CryptographyKeyRingLogParameter targetCryptographyKeyRingLogParameter) {
  }

  protected void afterAddElement_MESSAGE_PARAMETERS(
    DataElement sourceDataElement,
    CryptographyKeyRingLogParameter targetCryptographyKeyRingLogParameter) {
  }

  /**
   * The default per-row copy for parameters delegates to privateCopyEntity.
   */
  protected CryptographyKeyRingLogParameter copyEntity_MESSAGE_PARAMETERS(
    CryptographyKeyRingLogParameter originalCryptographyKeyRingLogParameter,
    Map<String, Object> newIdFields,
    CryptographyKeyRingLogParameter_Id newId,
    DataElementDefinition childDefinition) {
    return privateCopyEntity(originalCryptographyKeyRingLogParameter,
      newIdFields, newId, childDefinition);
  }

  private void aboutToDeleteElement_MESSAGE_PARAMETERS(
    DataElement sourceElement, EntityId targetId) {
    // The id is narrowed to CryptographyKeyRingLogParameter_Id.
    aboutToDeleteElement_MESSAGE_PARAMETERS(sourceElement,
      (CryptographyKeyRingLogParameter_Id) targetId);
  }

  /**
   * This hook is empty by default. It receives only the parameter's id.
   */
  protected void aboutToDeleteElement_MESSAGE_PARAMETERS(
    DataElement sourceElement,
    CryptographyKeyRingLogParameter_Id targetCryptographyKeyRingLogParameterId) {
  }

  private void bindListQuery_MESSAGE_PARAMETERS(BindableQuery query,
    BusinessEntity parentEntity) {
    // The bind parent here is a log entry, matching the parent type used in populate and save.
    bindListQuery_MESSAGE_PARAMETERS(query,
      (CryptographyKeyRingLog) parentEntity);
  }

  /**
   * This is empty by default. An override can bind values from the owning log entry rather than
   * from the ring.
   */
  protected void bindListQuery_MESSAGE_PARAMETERS(BindableQuery query,
    CryptographyKeyRingLog parentCryptographyKeyRingLog) {
  }

  private void afterSaveList_MESSAGE_PARAMETERS(
    ItemList<DataElement> sourceList, SimpleEntityList entityList,
    BusinessEntity parentEntity) {
    // The save result is narrowed to CryptographyKeyRingLogMessageParameters, with a log entry as
    // parent.
    afterSaveList_MESSAGE_PARAMETERS(sourceList,
      (CryptographyKeyRingLogMessageParameters) entityList,
      (CryptographyKeyRingLog) parentEntity);
  }

  /**
   * This hook is empty by default. It runs after one log entry's parameter list is saved.
   */
  protected void afterSaveList_MESSAGE_PARAMETERS(
    ItemList<DataElement> sourceList,
    CryptographyKeyRingLogMessageParameters cryptographyKeyRingLogMessageParameters,
    CryptographyKeyRingLog parentCryptographyKeyRingLog) {
  }

  /**
   * The interface declares no constants.
   */
  public static interface DEFAULTS {
  }

  /**
   * Each constant wraps one field name in a typed field object. The same name, for example
   * KEY_RING_CD, is declared separately in the root, in each list and in HEADER, so each scope has
   * its own constant.
   */
  public static interface STRUCTURE {
    public static final StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");

    public static final XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField("BO_XML_DATA_AREA");

    public static final StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");

    public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

    public static final StringRowField DESCR100 = new StringRowField("DESCR100");

    public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");

    public static final StringRowField EXT_REFERENCE_ID = new StringRowField("EXT_REFERENCE_ID");

    /**
     * Lookup fields take the same lookup type as both type arguments; KEY_RING_CLASS_FLG and
     * OWNER_FLG below follow the same form.
     */
    public static final LookupRowField<KeyRingCategoryLookup, KeyRingCategoryLookup> KEY_RING_CAT_FLG = new LookupRowField<>("KEY_RING_CAT_FLG");

    public static final StringRowField KEY_RING_CD = new StringRowField("KEY_RING_CD");

    public static final LookupRowField<KeyRingClassLookup, KeyRingClassLookup> KEY_RING_CLASS_FLG = new LookupRowField<>("KEY_RING_CLASS_FLG");

    public static final StringRowField NT_XID_CD = new StringRowField("NT_XID_CD");

    public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<>("OWNER_FLG");

    public static final DateTimeRowField STATUS_UPD_DTTM = new DateTimeRowField("STATUS_UPD_DTTM");

    /**
     * VERSION is also declared in each of the three lists, as a separate BigIntegerRowField.
     */
    public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    public static interface list_KEYS {
      /**
       * The text of this constant matches the "KEYS" literal tested by every dispatch chain above.
       * Changing one without the other would send the list to invalidList.
       */
      public static final ServiceListConstant name = new ServiceListConstant("KEYS");

      public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

      public static final StringRowField KEY_ALIAS_ID = new StringRowField("KEY_ALIAS_ID");

      public static final StringRowField KEY_FINGERPRINT = new StringRowField("KEY_FINGERPRINT");

      /**
       * The ring code appears on each KEYS row as well as on the root.
       */
      public static final StringRowField KEY_RING_CD = new StringRowField("KEY_RING_CD");

      public static final LookupRowField<KeyStatusLookup, KeyStatusLookup> KEY_STATUS_FLG = new LookupRowField<>("KEY_STATUS_FLG");

      public static final StringRowField PUBLIC_KEY = new StringRowField("PUBLIC_KEY");

      public static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");

      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    public static interface list_LOGS {
      /**
       * This text must match the "LOGS" literal used in dispatch.
       */
      public static final ServiceListConstant name = new ServiceListConstant("LOGS");

      /**
       * ADHOC_CHAR_VAL, CHAR_VAL and the five CHAR_VAL_FK fields are all string row fields.
       */
      public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

      public static final StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");

      public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

      public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

      public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

      public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

      public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

      public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

      public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

      public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");

      public static final StringRowField KEY_RING_CD = new StringRowField("KEY_RING_CD");

      public static final DateTimeRowField LOG_DTTM = new DateTimeRowField("LOG_DTTM");

      public static final LookupRowField<LogEntryTypeLookup, LogEntryTypeLookup> LOG_ENTRY_TYPE_FLG = new LookupRowField<>("LOG_ENTRY_TYPE_FLG");

      /**
       * MESSAGE_CAT_NBR and MESSAGE_NBR are both big-integer fields on each log row.
       */
      public static final BigIntegerRowField MESSAGE_CAT_NBR = new BigIntegerRowField("MESSAGE_CAT_NBR");

      public static final BigIntegerRowField MESSAGE_NBR = new BigIntegerRowField("MESSAGE_NBR");

      /**
       * SEQNO appears in all three lists; this one belongs to LOGS.
       */
      public static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");

      public static final StringRowField USER_ID = new StringRowField("USER_ID");

      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    public static interface list_MESSAGE_PARAMETERS {
      /**
       * This text must match the "MESSAGE_PARAMETERS" literal used in dispatch.
       */
      public static final ServiceListConstant name = new ServiceListConstant("MESSAGE_PARAMETERS");

      /**
       * Parameter rows also carry the ring code, even though their parent in the dispatch code is
       * a log entry.
       */
      public static final StringRowField KEY_RING_CD = new StringRowField("KEY_RING_CD");

      public static final LookupRowField<MessageParameterTypeLookup, MessageParameterTypeLookup> MSG_PARM_TYP_FLG = new LookupRowField<>("MSG_PARM_TYP_FLG");

      public static final StringRowField MSG_PARM_VAL = new StringRowField("MSG_PARM_VAL");

      /**
       * PARM_SEQ exists only in this list, beside the SEQNO that LOGS also declares.
       */
      public static final BigIntegerRowField PARM_SEQ = new BigIntegerRowField("PARM_SEQ");

      public static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");

      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    public static interface HEADER {
      /**
       * KEY_RING_CD is the only header field, declared as a StringHeaderField rather than a row
       * field.
       */
      public static final StringHeaderField KEY_RING_CD = new StringHeaderField("KEY_RING_CD");
    }
  }
}
