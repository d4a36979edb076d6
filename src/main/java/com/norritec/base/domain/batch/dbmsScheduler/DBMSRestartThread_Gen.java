/*
 * Defines the field and list keys for a page maintenance. Its element carries a thread pool name,
 * user id, batch code, business date, rerun and thread numbers, thread count and a timeout in
 * minutes, plus one child list, SOFT_PARMS, of name/value pairs. The framework's list callbacks
 * are overridden as final methods that compare the list name with "SOFT_PARMS" and forward to the
 * matching protected _SOFT_PARMS hook. Any other name goes to invalidList. The hooks are empty
 * except the two copy hooks, which delegate to privateCopyList and privateCopyEntity, so a
 * subclass changes list behaviour by overriding only the hooks. afterSaveList has no SOFT_PARMS
 * branch and hands every name to invalidList.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Package-private and abstract, so only a subclass in this package can be instantiated. The
 * subclass inherits the dispatch overrides and cannot replace them, because they are final.
 */
abstract class DBMSRestartThread_Gen extends AbstractPageMaintenance {

  /**
   * Keys used to read and write values on a DataElement. Each constant wraps the element name
   * string the framework looks up, so changing a string changes which element value the key
   * reaches.
   */
  public interface STRUCTURE {
    public static final StringField THREAD_POOL_NAME = new StringField("THREAD_POOL_NAME");

    public static final StringField USER_ID = new StringField("USER_ID");

    public static final BigIntegerField BATCH_RERUN_NBR = new BigIntegerField("BATCH_RERUN_NBR");

    public static final BigIntegerField BATCH_THREAD_NBR = new BigIntegerField("BATCH_THREAD_NBR");

    public static final DateField BATCH_BUS_DT = new DateField("BATCH_BUS_DT");

    public static final StringField BATCH_CD = new StringField("BATCH_CD");

    public static final BigIntegerField BATCH_THREAD_CNT = new BigIntegerField("BATCH_THREAD_CNT");

    public static final BigIntegerField MAX_TIMEOUT_MINS = new BigIntegerField("MAX_TIMEOUT_MINS");

    /**
     * Holds the list's name constant and the keys of each row in it. The string in name must equal
     * the "SOFT_PARMS" literal tested in every dispatch method below, or the list reaches
     * invalidList.
     */
    public static interface list_SOFT_PARMS {
      public static final ServiceListConstant name = new ServiceListConstant("SOFT_PARMS");

      public static final StringField PARM_VALUE = new StringField("PARM_VALUE");

      public static final StringField PARM_NAME = new StringField("PARM_NAME");
    }

    /**
     * No header keys are declared here, unlike DBMSSchedule_Gen, whose header carries
     * SCHEDULE_NAME.
     */
    public static interface HEADER {
    }
  }

  public interface DEFAULTS {
  }

  /**
   * Runs after the framework fills targetList from sourceList. It is empty here, so rows arrive
   * unchanged unless a subclass overrides it.
   */
  protected void afterPopulateList_SOFT_PARMS(ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  /**
   * Hands the whole list copy to the inherited privateCopyList, so overriding this hook replaces
   * the default copy of SOFT_PARMS rows.
   */
  protected void copyList_SOFT_PARMS(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_SOFT_PARMS(DataElement targetElement,
      BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_SOFT_PARMS(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_SOFT_PARMS(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_SOFT_PARMS(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  protected void afterAddElement_SOFT_PARMS(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Returns whatever privateCopyEntity builds for the new id fields and id. A subclass can call
   * super and adjust the returned copy.
   */
  protected <E extends BusinessEntity> E copyEntity_SOFT_PARMS(E original,
      Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {
    return privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * Receives the id of the entity about to be removed. It is empty, so deletion goes ahead with no
   * extra step.
   */
  protected void aboutToDeleteElement_SOFT_PARMS(DataElement sourceElement, EntityId targetId) {
  }

  /**
   * Empty, so no extra values are bound on the list's query. A subclass that adds parameters to
   * the query would bind them here.
   */
  protected void bindListQuery_SOFT_PARMS(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * @deprecated
   */
  @Deprecated
  protected final void createList_SOFT_PARMS(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {
  }

  /**
   * This overload, with ListLastInfo, is the one createList calls. The older overload without it
   * is final and empty, so subclasses can only override this one.
   */
  protected void createList_SOFT_PARMS(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Empty, so saving SOFT_PARMS does nothing here unless a subclass supplies the logic.
   */
  protected void saveList_SOFT_PARMS(DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
  }

  /**
   * The literal is on the left of equals in every dispatcher. A null list name therefore fails the
   * check and reaches invalidList instead of causing a NullPointerException.
   */
  @Override
  protected final void copyList(final BusinessEntity originalOwner,
      final BusinessEntity newOwner, final Map<String, Object> parentIdFields,
      final ListDefinition listDef, final String listName) {
    if ("SOFT_PARMS".equals(listName)) {
      copyList_SOFT_PARMS(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final <E extends BusinessEntity> E copyEntity(final E original,
      final Map<String, Object> newIdFields, final EntityId<E> newId,
      final DataElementDefinition childDefinition, final String listName) {
    final E result;
    if ("SOFT_PARMS".equals(listName)) {
      result = copyEntity_SOFT_PARMS(original, newIdFields, newId, childDefinition);
    } else {
      invalidList(listName);
      // Reached only if invalidList returns. The method then yields null, so a caller copying an
      // unknown list gets no entity back.
      result = null;
    }
    return result;
  }

  /**
   * listName is never compared here, so every call, including one for SOFT_PARMS, goes to
   * invalidList.
   */
  @Override
  protected final void afterSaveList(final String listName, final ItemList<DataElement> sourceList,
      final SimpleEntityList entityList, final BusinessEntity parentEntity) {
    invalidList(listName);
  }

  @Override
  protected final void createList(final ItemList<DataElement> itemList,
      final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
      final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
    // Unlike the other dispatchers, the list name is taken from the item list itself rather than
    // passed in.
    final String listName = itemList.getName();
    if ("SOFT_PARMS".equals(listName)) {
      createList_SOFT_PARMS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void saveList(final String listName, final DataElement sourceParentElement,
      final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
      final ItemList<DataElement> theList) {
    if ("SOFT_PARMS".equals(listName)) {
      saveList_SOFT_PARMS(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void afterPopulateElement(final DataElement targetElement, final String listName,
      final BusinessEntity sourceEntity) {
    if ("SOFT_PARMS".equals(listName)) {
      afterPopulateElement_SOFT_PARMS(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Forwards both the DTO holding the changes and the entity as it was before the change, so the
   * hook can compare old and new values.
   */
  @Override
  protected final void beforeChangeElement(final DataElement element, final String listName,
      final DataTransferObject sourceDto, final BusinessEntity originalEntity) {
    if ("SOFT_PARMS".equals(listName)) {
      beforeChangeElement_SOFT_PARMS(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void beforeAddElement(final DataElement sourceElement, final String listName,
      final DataTransferObject newDto) {
    if ("SOFT_PARMS".equals(listName)) {
      beforeAddElement_SOFT_PARMS(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void afterChangeElement(final DataElement element, final String listName,
      final BusinessEntity entity) {
    if ("SOFT_PARMS".equals(listName)) {
      afterChangeElement_SOFT_PARMS(element, entity);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void afterAddElement(final DataElement sourceElement, final String listName,
      final BusinessEntity targetEntity) {
    if ("SOFT_PARMS".equals(listName)) {
      afterAddElement_SOFT_PARMS(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Gives the hook the element being removed and the target entity id before the delete happens.
   */
  @Override
  protected final void aboutToDeleteElement(final DataElement sourceElement,
      final String listName, final EntityId targetId) {
    if ("SOFT_PARMS".equals(listName)) {
      aboutToDeleteElement_SOFT_PARMS(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void afterPopulateList(final String listName,
      final ItemList<DataElement> targetList, final SimpleEntityList sourceList,
      final BusinessEntity sourceListParent) {
    if ("SOFT_PARMS".equals(listName)) {
      afterPopulateList_SOFT_PARMS(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Same name check as the others. It forwards the query and parent entity to
   * bindListQuery_SOFT_PARMS, which is empty here.
   */
  @Override
  protected final void bindListQuery(final String listName, final BindableQuery query,
      final BusinessEntity parentEntity) {
    if ("SOFT_PARMS".equals(listName)) {
      bindListQuery_SOFT_PARMS(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }
}
