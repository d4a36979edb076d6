package com.norritec.base.domain.webservices.ics;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.IcsServiceTypeLookup;
import com.norritec.base.api.lookup.ServerRoleLookup;
import com.norritec.base.api.lookup.ServiceCatalogScopeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Base for the service catalog query page. Every framework callback below dispatches on the list
 * name. Only "SERVICES" is routed to a hook, and any other name goes to invalidList. Subclasses
 * customise behaviour by overriding the protected _SERVICES hooks, because the dispatchers are
 * final.
 */
abstract class ServiceCatalogQuery_Gen extends QueryPageMaintenance {
  
  /**
   * The strings passed to these constants are the element names the page exchanges, so renaming a
   * constant is safe but changing its string is not.
   */
  public interface STRUCTURE {
    
    public interface HEADER {
      /**
       * The header and the SERVICES rows both carry SVC_CATALOG_SCOPE_FLG. They are separate
       * constants: this one is a header field and the one in list_SERVICES is a per-row field.
       */
      public LookupHeaderField<ServiceCatalogScopeLookup, ServiceCatalogScopeLookup>
          SVC_CATALOG_SCOPE_FLG = new LookupHeaderField<ServiceCatalogScopeLookup, ServiceCatalogScopeLookup>("SVC_CATALOG_SCOPE_FLG");
      public StringHeaderField REQUEST_URL = new StringHeaderField("REQUEST_URL");
    }
    
    public interface list_SERVICES {
      /**
       * This name must equal the "SERVICES" literal tested in every dispatcher, or no hook for the
       * list is reached.
       */
      public ServiceListConstant name = new ServiceListConstant("SERVICES");
      public StringField DESCR = new StringField("DESCR");
      public StringField DESCRLONG = new StringField("DESCRLONG");
      public StringField IN_SVC_NAME = new StringField("IN_SVC_NAME");
      public StringField SERVER_DESCR = new StringField("SERVER_DESCR");
      public LookupField<ServerRoleLookup, ServerRoleLookup> SERVER_ROLE_FLG = new LookupField<ServerRoleLookup, ServerRoleLookup>("SERVER_ROLE_FLG");
      public StringField SERVICE_PRODUCT = new StringField("SERVICE_PRODUCT");
      public LookupField<IcsServiceTypeLookup, IcsServiceTypeLookup> SERVICE_TYPE_FLG = new LookupField<IcsServiceTypeLookup, IcsServiceTypeLookup>("SERVICE_TYPE_FLG");
      public LookupField<ServiceCatalogScopeLookup, ServiceCatalogScopeLookup>
          SVC_CATALOG_SCOPE_FLG = new LookupField<ServiceCatalogScopeLookup, ServiceCatalogScopeLookup>("SVC_CATALOG_SCOPE_FLG");
      public StringField TARGET_NAMESPACE = new StringField("TARGET_NAMESPACE");
      public StringField WEB_SVC_CAT_CD = new StringField("WEB_SVC_CAT_CD");
      public StringField WSDL_URL = new StringField("WSDL_URL");
    }
  }
  
  public interface DEFAULTS {
  }
  
  /**
   * This method is used to populate data element(s) from its source list or entity.
   */
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    // The literal is the receiver of equals, so a null listName does not throw here and falls
    // through to invalidList like any other unknown name.
    if("SERVICES".equals(listName)){
       afterPopulateElement_SERVICES(targetElement, sourceEntity);
       return;
    }
    // Reached for every name other than "SERVICES", including null.
    invalidList(listName);
  }
  
  /**
   * This method is used to change data element(s) from its source list or entity.
   */
  @Override
  protected final void beforeChangeElement(DataElement element, String listName,
      DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if("SERVICES".equals(listName)){
       beforeChangeElement_SERVICES(element, sourceDto, originalEntity);
       return;
    }
    invalidList(listName);
  }
  
  /**
   * This method is used to add data element(s) to a target list.
   */
  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if("SERVICES".equals(listName)){
      beforeAddElement_SERVICES(sourceElement, newDto);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * This method is used to change data element(s) from a source list.
   */
  @Override
  protected final void afterChangeElement(DataElement element, String listName, 
      BusinessEntity entity) {
    if("SERVICES".equals(listName)){
      afterChangeElement_SERVICES(element, entity);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * This method is used to add an element to the list.
   */
  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if("SERVICES".equals(listName)){
      afterAddElement_SERVICES(sourceElement, targetEntity);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * This method is invoked when element needs to be deleted in the list.
   */
  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if("SERVICES".equals(listName)){
      aboutToDeleteElement_SERVICES(sourceElement, targetId);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * This method is used to populate the lists of this page maintenance.
   */
  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if("SERVICES".equals(listName)){
      afterPopulateList_SERVICES(targetList, sourceList ,sourceListParent);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * This method is used to bind the query with parameter(s) to retrieve instances.
   */
  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if("SERVICES".equals(listName)){
      bindListQuery_SERVICES(query, parentEntity);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * This method is used to copy the child entity lists.
   */
  @Override
  protected final void copyList(BusinessEntity originalOwner, 
      BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if("SERVICES".equals(listName)){
      copyList_SERVICES(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * This method is used to copy the entity.
   */
  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if("SERVICES".equals(listName)){
      return copyEntity_SERVICES(original, newIdFields, newId, childDefinition);
    }
    // Unknown names reach invalidList. If that returns normally, the caller receives null instead
    // of a copied entity.
    invalidList(listName);
    return null;
  }
  
  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    // No list is saved through this callback, so every name, "SERVICES" included, is passed to
    // invalidList.
    invalidList(listName);
  }
  
  /**
   * This method is used to populate lists of this type of page maintenance.
   */
  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // Here the list name comes from the item list itself rather than from a parameter, so the list
    // must already carry its name.
    String listName = itemList.getName();
    if("SERVICES".equals(listName)){
    	createList_SERVICES(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    	return;
    }
    invalidList(listName);
  }
  
  @Override
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef,  ItemList<DataElement> theList) {
    if("SERVICES".equals(listName)){
      saveList_SERVICES(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * This method is used to populate lists of list_SERVICES.
   */
  protected  void afterPopulateList_SERVICES(ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent){}
    
  /**
   * This method is used to copy the child entity lists of list_SERVICES list.
   */
  protected  void copyList_SERVICES(BusinessEntity originalOwner, 
      BusinessEntity newOwner, Map<String, Object> parentIdFields,
    ListDefinition listDef) {
    // Default behaviour delegates to privateCopyList. An override that does not call it leaves the
    // SERVICES children uncopied.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  /**
   * This method is used to populate data element(s) from its source entity.
   */
  protected  void afterPopulateElement_SERVICES(DataElement targetElement, 
    BusinessEntity sourceEntity) {}
  
   /**
   * This method is used to change data element(s) from its source entity.
   */
  protected  void beforeChangeElement_SERVICES(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {}
  
   /**
   * This method is used to add data element(s) to the list.
   */
  protected  void beforeAddElement_SERVICES(DataElement sourceElement, 
      DataTransferObject newDto) {}
  
  /**
   * This method is used to change data element(s) from source list.
   */
  protected  void afterChangeElement_SERVICES(DataElement sourceElement, 
      BusinessEntity targetEntity) {}
 
  /**
   * This method is used to add data element to the list.
   */
  protected  void afterAddElement_SERVICES(DataElement sourceElement, BusinessEntity targetEntity) {}
  
  /**
   * This method is used to copy the entity list of type list_SERVICES.
   */
  protected <E extends BusinessEntity> E copyEntity_SERVICES(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    // Default behaviour delegates to privateCopyEntity. An override must still return the new
    // entity, because copyEntity hands this result back to its caller.
    return privateCopyEntity(original, newIdFields, newId, childDefinition);
  }
  
  /**
   * This method is invoked when element needs to be deleted in the list.
   */
  protected  void aboutToDeleteElement_SERVICES(DataElement sourceElement, EntityId targetId) {}
  
  /**
   * This method is used to bind the query with parameter(s) to retrieve instance of list_SERVICES type.
   */
  protected  void bindListQuery_SERVICES(BindableQuery query, BusinessEntity parentEntity) {}
  /**
   * This method is used to populate lists of list_SERVICES type.
   */
  protected  void createList_SERVICES(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }
  
  /**
   * @deprecated Use createList_SERVICES(ItemList<DataElement> itemList, DataElement sourceParentElement,
   *      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
   */
  @Deprecated
  protected final void createList_SERVICES(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }
  
  /**
   * This method is used to save the list.
   */
  protected void saveList_SERVICES(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef,  ItemList<DataElement> theList) {
  }
}
