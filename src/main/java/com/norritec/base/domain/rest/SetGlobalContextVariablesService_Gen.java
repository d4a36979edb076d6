/*
 * Declares the page-maintenance base for a service that edits one list, CONTEXT_VALUES, whose rows
 * each carry a context name and a context value. Every final framework hook routes on the list
 * name. The name CONTEXT_VALUES goes to a matching overridable method ending in _CONTEXT_VALUES,
 * and any other name goes to invalidList. Those per-list methods do nothing by default, except
 * copying, which delegates to the inherited privateCopyList and privateCopyEntity. A concrete
 * subclass in the same package adds behaviour by overriding the per-list methods, never the final
 * hooks.
 */
package com.norritec.base.domain.rest;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The class is package-private and abstract, so only a subclass in this package can put it to use.
 */
abstract class SetGlobalContextVariablesService_Gen
  extends AbstractPageMaintenance
{
  public interface DEFAULTS {}
  
  public interface STRUCTURE
  {
    public static abstract interface list_CONTEXT_VALUES
    {
      /**
       * The dispatch methods below compare list names against the literal "CONTEXT_VALUES", not
       * this constant. Renaming the list means changing this constant and every one of those
       * string checks together.
       */
      public static final ServiceListConstant name = new ServiceListConstant("CONTEXT_VALUES");
      /**
       * These are the keys for the two string fields of each row in the list.
       */
      public static final StringField CONTEXT_NAME = new StringField("CONTEXT_NAME");
      public static final StringField CONTEXT_VALUE = new StringField("CONTEXT_VALUE");
    }
    public static abstract interface HEADER {}
  }
  
  /**
   * The check "CONTEXT_VALUES".equals(listName) puts the literal first, so a null list name does
   * not throw here and falls through to invalidList(null) like any other unknown name.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity)
  {
    if ("CONTEXT_VALUES".equals(listName)) {
      afterPopulateElement_CONTEXT_VALUES(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    }
  }
  
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity)
  {
    if ("CONTEXT_VALUES".equals(listName)) {
      beforeChangeElement_CONTEXT_VALUES(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }
  
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto)
  {
    if ("CONTEXT_VALUES".equals(listName)) {
      beforeAddElement_CONTEXT_VALUES(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }
  
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity)
  {
    if ("CONTEXT_VALUES".equals(listName)) {
      afterChangeElement_CONTEXT_VALUES(element, entity);
    } else {
      invalidList(listName);
    }
  }
  
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity)
  {
    if ("CONTEXT_VALUES".equals(listName)) {
      afterAddElement_CONTEXT_VALUES(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }
  
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId)
  {
    if ("CONTEXT_VALUES".equals(listName)) {
      aboutToDeleteElement_CONTEXT_VALUES(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }
  
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
    if ("CONTEXT_VALUES".equals(listName)) {
      afterPopulateList_CONTEXT_VALUES(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    }
  }
  
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity)
  {
    if ("CONTEXT_VALUES".equals(listName)) {
      bindListQuery_CONTEXT_VALUES(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }
  
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName)
  {
    if ("CONTEXT_VALUES".equals(listName)) {
      copyList_CONTEXT_VALUES(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }
  
  /**
   * For CONTEXT_VALUES the copied entity comes from the per-list method. For any other name the
   * trailing null is reached only if invalidList returns normally.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName)
  {
    if ("CONTEXT_VALUES".equals(listName)) {
      return copyEntity_CONTEXT_VALUES(original, newIdFields, newId, childDefinition);
    }
    invalidList(listName);
    return null;
  }
  
  /**
   * No list has a save-completion handler, so every name, CONTEXT_VALUES included, is routed to
   * invalidList.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity)
  {
    invalidList(listName);
  }
  
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
  {
    // Unlike the other hooks, this one reads the list name from the item list itself instead of
    // taking it as a parameter.
    String listName = itemList.getName();
    if ("CONTEXT_VALUES".equals(listName)) {
      createList_CONTEXT_VALUES(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else {
      invalidList(listName);
    }
  }
  
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList)
  {
    if ("CONTEXT_VALUES".equals(listName)) {
      saveList_CONTEXT_VALUES(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      invalidList(listName);
    }
  }
  
  /**
   * The empty per-list hooks from here on are no-op defaults. Overriding any one of them changes
   * behaviour for CONTEXT_VALUES only, because the final dispatchers call it for no other name.
   */
  protected void afterPopulateList_CONTEXT_VALUES(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {}
  
  /**
   * By default, copying an owner's list falls back to the inherited generic list copy with the
   * same owners, parent id fields and list definition.
   */
  protected void copyList_CONTEXT_VALUES(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
  {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  protected void afterPopulateElement_CONTEXT_VALUES(DataElement targetElement, BusinessEntity sourceEntity) {}
  
  protected void beforeChangeElement_CONTEXT_VALUES(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {}
  
  protected void beforeAddElement_CONTEXT_VALUES(DataElement sourceElement, DataTransferObject newDto) {}
  
  protected void afterChangeElement_CONTEXT_VALUES(DataElement sourceElement, BusinessEntity targetEntity) {}
  
  protected void afterAddElement_CONTEXT_VALUES(DataElement sourceElement, BusinessEntity targetEntity) {}
  
  /**
   * The default entity copy passes the original entity, the new id fields and the new id straight
   * to the inherited generic copy.
   */
  protected <E extends BusinessEntity> E copyEntity_CONTEXT_VALUES(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
  {
    return privateCopyEntity(original, newIdFields, newId, childDefinition);
  }
  
  protected void aboutToDeleteElement_CONTEXT_VALUES(DataElement sourceElement, EntityId targetId) {}
  
  protected void bindListQuery_CONTEXT_VALUES(BindableQuery query, BusinessEntity parentEntity) {}
  
  protected void createList_CONTEXT_VALUES(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {}
  
  /**
   * This four-argument overload is final and empty, and the createList dispatcher never calls it.
   * Subclass code that builds the list must override the five-argument version, which also
   * receives the ListLastInfo.
   */
  @Deprecated
  protected final void createList_CONTEXT_VALUES(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {}
  
  /**
   * The default does nothing, so the saveList hook writes no CONTEXT_VALUES rows unless a subclass
   * overrides this method.
   */
  protected void saveList_CONTEXT_VALUES(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {}
}
