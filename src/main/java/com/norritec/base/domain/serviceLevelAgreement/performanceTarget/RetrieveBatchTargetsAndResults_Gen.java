package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.DesireResultLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.TimeField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Generated base class - do not edit
 */
abstract class RetrieveBatchTargetsAndResults_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public static interface STRUCTURE {
    public static interface HEADER {
      public static final StringHeaderField PERF_TARGET_CD = new StringHeaderField("PERF_TARGET_CD");
    }

    public static interface list_BATCH_TARGET {
      public static final ServiceListConstant name = new ServiceListConstant("BATCH_TARGET");

      public static final DateTimeField ACTUAL_TIME = new DateTimeField("ACTUAL_TIME");

      public static final BigDecimalField ACTUAL_VALUE = new BigDecimalField("ACTUAL_VALUE");

      public static final DateField BATCH_BUS_DT = new DateField("BATCH_BUS_DT");

      public static final LookupField<com.norritec.base.api.lookup.DesireResultLookup, DesireResultLookup> DESIRED_RESULT_FLG = new LookupField<com.norritec.base.api.lookup.DesireResultLookup, DesireResultLookup>("DESIRED_RESULT_FLG");

      public static final StringField DESIRED_RESULT_NAME = new StringField("DESIRED_RESULT_NAME");

      public static final StringField METRIC_TY_NAME = new StringField("METRIC_TY_NAME");

      public static final StringField PERF_TARGET_CD = new StringField("PERF_TARGET_CD");

      public static final StringField PERF_TGT_METRIC_NAME = new StringField("PERF_TGT_METRIC_NAME");

      public static final StringField PERF_TGT_METRIC_TYPE = new StringField("PERF_TGT_METRIC_TYPE");

      public static final StringField PERF_TGT_NAME = new StringField("PERF_TGT_NAME");

      public static final StringField TARGET_METRIC_XFLG = new StringField("TARGET_METRIC_XFLG");

      public static final TimeField TARGET_TIME = new TimeField("TARGET_TIME");

      public static final BigDecimalField TARGET_VALUE = new BigDecimalField("TARGET_VALUE");
    }
  }

  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("BATCH_TARGET".equals(listName)) {
      afterPopulateElement_BATCH_TARGET(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    }
  }

  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("BATCH_TARGET".equals(listName)) {
      beforeChangeElement_BATCH_TARGET(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }

  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("BATCH_TARGET".equals(listName)) {
      beforeAddElement_BATCH_TARGET(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }

  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("BATCH_TARGET".equals(listName)) {
      afterChangeElement_BATCH_TARGET(element, entity);
    } else {
      invalidList(listName);
    }
  }

  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("BATCH_TARGET".equals(listName)) {
      afterAddElement_BATCH_TARGET(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }

  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("BATCH_TARGET".equals(listName)) {
      aboutToDeleteElement_BATCH_TARGET(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }

  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
    if ("BATCH_TARGET".equals(listName)) {
      afterPopulateList_BATCH_TARGET(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    }
  }

  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("BATCH_TARGET".equals(listName)) {
      bindListQuery_BATCH_TARGET(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("BATCH_TARGET".equals(listName)) {
      copyList_BATCH_TARGET(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }

  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition, String listName) {
    if ("BATCH_TARGET".equals(listName)) {
      E copy = null;
      copy = copyEntity_BATCH_TARGET(original, newIdFields, newId, childDefinition);
      return copy;

    } else {
      invalidList(listName);
      return null;
    }
  }

  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    invalidList(listName);
  }

  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    if ("BATCH_TARGET".equals(listName)) {
      createList_BATCH_TARGET(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else {
      invalidList(listName);
    }
  }

  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("BATCH_TARGET".equals(listName)) {
      saveList_BATCH_TARGET(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      invalidList(listName);
    }
  }

  protected void afterPopulateList_BATCH_TARGET(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  protected void copyList_BATCH_TARGET(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_BATCH_TARGET(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_BATCH_TARGET(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_BATCH_TARGET(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_BATCH_TARGET(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_BATCH_TARGET(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected <E extends BusinessEntity> E copyEntity_BATCH_TARGET(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_BATCH_TARGET(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_BATCH_TARGET(BindableQuery query, BusinessEntity parentEntity) {
  }

  protected void createList_BATCH_TARGET(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  @Deprecated
  protected final void createList_BATCH_TARGET(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  protected void saveList_BATCH_TARGET(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }
}
