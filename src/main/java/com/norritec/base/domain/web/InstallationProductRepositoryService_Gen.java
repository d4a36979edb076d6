package com.norritec.base.domain.web;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.DisplayOrderLookup;
import com.norritec.base.api.lookup.ProductStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/** 
 *  *** WARNING: DO NOT MODIFY THE CONTENTS OF THIS FILE ***
        --> This file contains generated code for the metadata service InstallationProductRepositoryService.
  *** WARNING: DO NOT MODIFY THE CONTENTS OF THIS FILE ***
*/

@SuppressWarnings("unchecked")
abstract class InstallationProductRepositoryService_Gen extends AbstractPageMaintenance {
   
   /**
    * 
    * Defines the top level structure fields of the service.
    */
   public interface STRUCTURE {
      /**
       * Each constant wraps its field name string. Changing the string changes which value the
       * constant reads and writes.
       */
      StringField INSTALL_OPT_ID = new StringField("INSTALL_OPT_ID");
      StringField PRODUCT_NAME = new StringField("PRODUCT_NAME");
      StringField RELEASE_ID = new StringField("RELEASE_ID");
      StringField RELEASE_ID_SFX = new StringField("RELEASE_ID_SFX");
      StringField PATCH_NBR = new StringField("PATCH_NBR");
      StringField BUILD_NBR = new StringField("BUILD_NBR");
      LookupField<ProductStatusLookup, ProductStatusLookup> PROD_STATUS_FLG = new LookupField<>("PROD_STATUS_FLG");
      BooleanField DISPLAY_SW = new BooleanField("DISPLAY_SW");
      StringField SYS_OWNER_LBL = new StringField("SYS_OWNER_LBL");
      BigIntegerField SORT_SEQ = new BigIntegerField("SORT_SEQ");

      /**
       * A header field, declared as StringHeaderField unlike the body fields above. This service
       * has only this one.
       */
      interface HEADER {
         StringHeaderField INSTALL_PROD_REQ_TYPE = new StringHeaderField("INSTALL_PROD_REQ_TYPE");
      }

      /**
       * Each list interface pairs a ServiceListConstant name with its element fields. That name
       * string is what the routers below compare against.
       */
      interface list_CUSTOMIZATION_OWNERS_LIST {
         //  attribute fields from list element.
         ServiceListConstant name = new ServiceListConstant("CUSTOMIZATION_OWNERS_LIST");
         
         
         /**
          * The owners list holds only this one field.
          */
         StringField SYS_OWNER_LBL = new StringField("SYS_OWNER_LBL");
         
      }
 
      /**
       * The dispatchers compare against this exact spelling, INSTALLED_PORD_LIST. Changing it in
       * only one place, the constant, a literal or a hook name, breaks routing for this list.
       */
      interface list_INSTALLED_PORD_LIST {
         //  attribute fields from list element.
         ServiceListConstant name = new ServiceListConstant("INSTALLED_PORD_LIST");
         
         StringField INSTALL_OPT_ID = new StringField("INSTALL_OPT_ID");
         StringField PRODUCT_NAME = new StringField("PRODUCT_NAME");
         StringField RELEASE_ID = new StringField("RELEASE_ID");
         StringField RELEASE_ID_SFX = new StringField("RELEASE_ID_SFX");
         StringField PATCH_NBR = new StringField("PATCH_NBR");
         StringField BUILD_NBR = new StringField("BUILD_NBR");
         /**
          * List elements repeat the top-level field names as separate constants. Changing one set
          * does not change the other.
          */
         LookupField<ProductStatusLookup, ProductStatusLookup> PROD_STATUS_FLG = new LookupField<>("PROD_STATUS_FLG");
         BooleanField DISPLAY_SW = new BooleanField("DISPLAY_SW");
         StringField SYS_OWNER_LBL = new StringField("SYS_OWNER_LBL");
         BigIntegerField SORT_SEQ = new BigIntegerField("SORT_SEQ");
      }
 
      /**
       * The only list here with a DisplayOrderLookup field.
       */
      interface list_SUPPORTED_LANG_LIST {
         //  attribute fields from list element.
         ServiceListConstant name = new ServiceListConstant("SUPPORTED_LANG_LIST");
         
         StringField LOCALE = new StringField("LOCALE");
         StringField LANGUAGE_CD = new StringField("LANGUAGE_CD");
         StringField DESCR = new StringField("DESCR");
         LookupField<DisplayOrderLookup, DisplayOrderLookup> DISP_ORD_FLG = new LookupField<>("DISP_ORD_FLG");
      }
 
   }
   /**
    * 
    * Define Default interface
    */
   public interface DEFAULTS {
   }
   /**
    * Routes on the exact, case-sensitive list name. The literal sits on the left, so a null name
    * reaches invalidList instead of throwing. Each branch returns, so at most one hook runs per
    * call. The literals must stay equal to the name constants in STRUCTURE, or calls for that list
    * end in invalidList. The method is final, so subclasses tailor through the per-list hooks
    * rather than by overriding the router.
    */
   protected final void afterPopulateElement(DataElement element, String listName, BusinessEntity entity){
      if ("CUSTOMIZATION_OWNERS_LIST".equals(listName)) {
         afterPopulateElement_CUSTOMIZATION_OWNERS_LIST(element,entity);
         return;
      }
      if ("INSTALLED_PORD_LIST".equals(listName)) {
         afterPopulateElement_INSTALLED_PORD_LIST(element,entity);
         return;
      }
      if ("SUPPORTED_LANG_LIST".equals(listName)) {
         afterPopulateElement_SUPPORTED_LANG_LIST(element,entity);
         return;
      }
      invalidList(listName);
   }  
   protected final void beforeChangeElement(DataElement sourceElement, String listName, DataTransferObject changedDto, BusinessEntity originalEntity){
      if ("CUSTOMIZATION_OWNERS_LIST".equals(listName)) {
         beforeChangeElement_CUSTOMIZATION_OWNERS_LIST(sourceElement, changedDto, originalEntity);
         return;
      }
      if ("INSTALLED_PORD_LIST".equals(listName)) {
         beforeChangeElement_INSTALLED_PORD_LIST(sourceElement, changedDto, originalEntity);
         return;
      }
      if ("SUPPORTED_LANG_LIST".equals(listName)) {
         beforeChangeElement_SUPPORTED_LANG_LIST(sourceElement, changedDto, originalEntity);
         return;
      }
      invalidList(listName); 
   }
   /**
    * An add has no original entity, so only the new DTO is passed. The change router above also
    * passes the original entity.
    */
   protected final void beforeAddElement( DataElement sourceElement, String listName, DataTransferObject newDto){   
      if ("CUSTOMIZATION_OWNERS_LIST".equals(listName)) {
         beforeAddElement_CUSTOMIZATION_OWNERS_LIST(sourceElement, newDto);
         return;
      }
      if ("INSTALLED_PORD_LIST".equals(listName)) {
         beforeAddElement_INSTALLED_PORD_LIST(sourceElement, newDto);
         return;
      }
      if ("SUPPORTED_LANG_LIST".equals(listName)) {
         beforeAddElement_SUPPORTED_LANG_LIST(sourceElement, newDto);
         return;
      }
      invalidList(listName); 
   }
   protected final void afterChangeElement(DataElement sourceElement, String listName, BusinessEntity targetEntity){
      if ("CUSTOMIZATION_OWNERS_LIST".equals(listName)) {
         afterChangeElement_CUSTOMIZATION_OWNERS_LIST(sourceElement, targetEntity);
         return;
      }
      if ("INSTALLED_PORD_LIST".equals(listName)) {
         afterChangeElement_INSTALLED_PORD_LIST(sourceElement, targetEntity);
         return;
      }
      if ("SUPPORTED_LANG_LIST".equals(listName)) {
         afterChangeElement_SUPPORTED_LANG_LIST(sourceElement, targetEntity);
         return;
      }
      invalidList(listName); 
   }
   protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity){
      if ("CUSTOMIZATION_OWNERS_LIST".equals(listName)) {
         afterAddElement_CUSTOMIZATION_OWNERS_LIST(sourceElement, targetEntity);
         return;
      }
      if ("INSTALLED_PORD_LIST".equals(listName)) {
         afterAddElement_INSTALLED_PORD_LIST(sourceElement, targetEntity);
         return;
      }
      if ("SUPPORTED_LANG_LIST".equals(listName)) {
         afterAddElement_SUPPORTED_LANG_LIST(sourceElement, targetEntity);
         return;
      }
      invalidList(listName); 
   }
   /**
    * This is called when an element of a list is about to be deleted.
    */
   protected final void aboutToDeleteElement( DataElement sourceElement, String listName, EntityId targetId){
      // A delete passes only the entity id, so these hooks get no loaded entity to inspect.
      if ("CUSTOMIZATION_OWNERS_LIST".equals(listName)) {
         aboutToDeleteElement_CUSTOMIZATION_OWNERS_LIST(sourceElement, targetId);
         return;
      }
      if ("INSTALLED_PORD_LIST".equals(listName)) {
         aboutToDeleteElement_INSTALLED_PORD_LIST(sourceElement, targetId);
         return;
      }
      if ("SUPPORTED_LANG_LIST".equals(listName)) {
         aboutToDeleteElement_SUPPORTED_LANG_LIST(sourceElement, targetId);
         return;
      }
      invalidList(listName);
   }

   protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity parent){
      if ("CUSTOMIZATION_OWNERS_LIST".equals(listName)) {
         afterPopulateList_CUSTOMIZATION_OWNERS_LIST(targetList, sourceList, parent);
         return;
      }
      if ("INSTALLED_PORD_LIST".equals(listName)) {
         afterPopulateList_INSTALLED_PORD_LIST(targetList, sourceList, parent);
         return;
      }
      if ("SUPPORTED_LANG_LIST".equals(listName)) {
         afterPopulateList_SUPPORTED_LANG_LIST(targetList, sourceList, parent);
         return;
      }
      invalidList(listName); 
   }

   protected final void bindListQuery(String listName, BindableQuery boundEntityCriteria, BusinessEntity parent){
      if ("CUSTOMIZATION_OWNERS_LIST".equals(listName)) {
         bindListQuery_CUSTOMIZATION_OWNERS_LIST(boundEntityCriteria, parent);
         return;
      }
      if ("INSTALLED_PORD_LIST".equals(listName)) {
         bindListQuery_INSTALLED_PORD_LIST(boundEntityCriteria, parent);
         return;
      }
      if ("SUPPORTED_LANG_LIST".equals(listName)) {
         bindListQuery_SUPPORTED_LANG_LIST(boundEntityCriteria, parent);
         return;
      }
      invalidList(listName);
   }
   /**
    * Each default copy hook just calls privateCopyList, so all three lists are copied unless a
    * hook is overridden.
    */
   protected final void copyList(BusinessEntity original, BusinessEntity newTarget, Map<String, Object> newIdFields, ListDefinition listDef, String listName){
      if ("CUSTOMIZATION_OWNERS_LIST".equals(listName)) {
         copyList_CUSTOMIZATION_OWNERS_LIST(original, newTarget, newIdFields, listDef);
         return;
      }
      if ("INSTALLED_PORD_LIST".equals(listName)) {
         copyList_INSTALLED_PORD_LIST(original, newTarget, newIdFields, listDef);
         return;
      }
      if ("SUPPORTED_LANG_LIST".equals(listName)) {
         copyList_SUPPORTED_LANG_LIST(original, newTarget, newIdFields, listDef);
         return;
      }
      invalidList(listName);
   }
   /**
    * Generic, so the copy keeps the entity type E shared by original and newId without a cast.
    */
   protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName){
      if ("CUSTOMIZATION_OWNERS_LIST".equals(listName)) {
         return copyEntity_CUSTOMIZATION_OWNERS_LIST(original, newIdFields, newId, childDefinition);
      }
      if ("INSTALLED_PORD_LIST".equals(listName)) {
         return copyEntity_INSTALLED_PORD_LIST(original, newIdFields, newId, childDefinition);
      }
      if ("SUPPORTED_LANG_LIST".equals(listName)) {
         return copyEntity_SUPPORTED_LANG_LIST(original, newIdFields, newId, childDefinition);
      }
      invalidList(listName);
      // Java needs a return after invalidList. Callers get null only if invalidList returns
      // normally for the unknown name.
      return null;
   }
   /**
    * Unlike the other routers, this one has no branch for any of the three lists. Every call,
    * whatever the list name, ends in invalidList.
    */
   protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList nullList, BusinessEntity parentEntity) {
      invalidList(listName);
   }
   
   protected final void createList(ItemList<DataElement> itemList, DataElement parentElement, BusinessEntity parent, DataElementDefinition childElementDef,
      ListLastInfo lastInfo) {
      // The name comes from the item list itself, not from a parameter as in the other routers.
      // The list must therefore already carry one of the three names.
      String listName = itemList.getName();
      if ("CUSTOMIZATION_OWNERS_LIST".equals(listName)) {
         createList_CUSTOMIZATION_OWNERS_LIST(itemList, parentElement, parent, childElementDef, lastInfo);
         return;
      }
      if ("INSTALLED_PORD_LIST".equals(listName)) {
         createList_INSTALLED_PORD_LIST(itemList, parentElement, parent, childElementDef, lastInfo);
         return;
      }
      if ("SUPPORTED_LANG_LIST".equals(listName)) {
         createList_SUPPORTED_LANG_LIST(itemList, parentElement, parent, childElementDef, lastInfo);
         return;
      }
      invalidList(listName);
   }
   protected final void saveList( String listName, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition childElementDef, ItemList<DataElement> itemList)  {
      if ("CUSTOMIZATION_OWNERS_LIST".equals(listName)) {
         saveList_CUSTOMIZATION_OWNERS_LIST(parentElement, parentEntity, childElementDef, itemList);
         return;
      }
      if ("INSTALLED_PORD_LIST".equals(listName)) {
         saveList_INSTALLED_PORD_LIST(parentElement, parentEntity, childElementDef, itemList);
         return;
      }
      if ("SUPPORTED_LANG_LIST".equals(listName)) {
         saveList_SUPPORTED_LANG_LIST(parentElement, parentEntity, childElementDef, itemList);
         return;
      }
      invalidList(listName);
   }
   /**
    * 
    * List hook method for tailoring the saving of the list.
    */
   protected void saveList_CUSTOMIZATION_OWNERS_LIST( DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition childElementDef, ItemList<DataElement> itemList)  {
      
   }
   /**
    * 
    * List hook method for tailoring.
    */
   protected void copyList_CUSTOMIZATION_OWNERS_LIST(BusinessEntity original, BusinessEntity newTarget, Map<String, Object> newIdFields, ListDefinition listDef) {
      // The default copies the whole list. An override that does not call privateCopyList leaves
      // this list uncopied on the new target.
      privateCopyList(original, newTarget, newIdFields, listDef);
   }
   /**
    * 
    * List hook method for tailoring.
    */
   protected void afterPopulateList_CUSTOMIZATION_OWNERS_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity parent) {

   }
   /**
    * 
    * <p>
    * This is the hook method for tailoring the copy of an entity of the list.
    * By default the entity is copied with the new id fields.
    */
   protected <E extends BusinessEntity> E copyEntity_CUSTOMIZATION_OWNERS_LIST( E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
      // Returns what privateCopyEntity builds from the new id values. Whatever an override returns
      // is what copyEntity hands back to its caller.
      return privateCopyEntity(original, newIdFields, newId, childDefinition);
   }

   /**
    * 
    * The hook method for bindListQuery.
    * Tailor method to add additional bind criterias.
    */
   protected void bindListQuery_CUSTOMIZATION_OWNERS_LIST(BindableQuery boundEntityCriteria, BusinessEntity parent) {
   }
   /**
    * This is called when an element of a list is about to be deleted.
    * The sourceElement is the source element, targetId is the entity id.  
    */
   protected void aboutToDeleteElement_CUSTOMIZATION_OWNERS_LIST( DataElement sourceElement, EntityId targetId ) {
   }
   /**
    * 
    * This is a hook method for tailoring the creation of the list.
    */
   protected void createList_CUSTOMIZATION_OWNERS_LIST(ItemList<DataElement> itemList, DataElement parentElement, BusinessEntity parent, DataElementDefinition childElementDef,
      ListLastInfo lastInfo) {
   }

   /**
    * This overload is final and empty, so subclasses cannot tailor through it. createList only
    * calls the overload that also takes a ListLastInfo, so tailoring belongs there.
    */
   @Deprecated
   protected final void createList_CUSTOMIZATION_OWNERS_LIST(ItemList<DataElement> itemList, DataElement parentElement, BusinessEntity parent, DataElementDefinition childElementDef) {
   }

   /**
    * 
    * This is a hook method for tailoring.  It gives an opportunity to add custom data to an element
    * after it has been populated from its entity.
    */
   protected void afterPopulateElement_CUSTOMIZATION_OWNERS_LIST(DataElement element, BusinessEntity entity) {
   }

   /**
    * 
    * This is a hook method for tailoring.  Invoked before an element of the list is changed.
    */
   protected void beforeChangeElement_CUSTOMIZATION_OWNERS_LIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
   }
   
   /**
    * 
    * This is a hook method for tailoring.  Invoked before an element of the list is added.
    */
   protected void beforeAddElement_CUSTOMIZATION_OWNERS_LIST( DataElement sourceElement, DataTransferObject newDto) {
   }
   
   /**
    * 
    * This is a hook method for tailoring.  Invoked after an element of the list is added.
    */
   protected void afterAddElement_CUSTOMIZATION_OWNERS_LIST( DataElement sourceElement, BusinessEntity targetEntity) {
   }  
   
   /**
    * 
    * This is a hook method for tailoring.  Invoked after an element of the list is changed.
    */
   protected void afterChangeElement_CUSTOMIZATION_OWNERS_LIST( DataElement sourceElement, BusinessEntity targetEntity) {
   }   

   /**
    * 
    * This is a hook method for tailoring.  Invoked after the list used by the DTO
    * has been populated.
    */
   protected void afterPopulateList_INSTALLED_PORD_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity parent) {
   }
   /**
    * 
    * List hook method for tailoring.
    */
   protected void copyList_INSTALLED_PORD_LIST(BusinessEntity original, BusinessEntity newTarget, Map<String, Object> newIdFields, ListDefinition listDef)  {
      // Same default as the owners list: overriding without calling privateCopyList stops this
      // list from being copied.
      privateCopyList(original, newTarget, newIdFields, listDef);            
   }
   /**
    * 
    * List hook method for tailoring.  It gives an opportunity to add custom data to an element
    * after it has been populated from its entity.
    */
   protected void afterPopulateElement_INSTALLED_PORD_LIST(DataElement element, BusinessEntity entity) {
   }

   /**
    * 
    * This is a hook method for tailoring.  Invoked before an element of the list is changed.
    */
   protected void beforeChangeElement_INSTALLED_PORD_LIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
   }
   
   /**
    * 
    * This is a hook method for tailoring.  Invoked before an element of the list is added.
    */
   protected void beforeAddElement_INSTALLED_PORD_LIST( DataElement sourceElement, DataTransferObject newDto) {
   }
   
   /**
    * 
    * This is a hook method for tailoring.  Invoked after an element of the list is added.
    */
   protected void afterAddElement_INSTALLED_PORD_LIST( DataElement sourceElement, BusinessEntity targetEntity) {
   }  
   
   /**
    * 
    * This is a hook method for tailoring.  Invoked after an element of the list is changed.
    */
   protected void afterChangeElement_INSTALLED_PORD_LIST( DataElement sourceElement, BusinessEntity targetEntity) {
   }   

   /**
    * 
    * This is the hook method for tailoring the copy of an entity of the list.
    * By default the entity is copied with the new id fields.
    */
   protected <E extends BusinessEntity> E copyEntity_INSTALLED_PORD_LIST( E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
      // Returns what privateCopyEntity builds. An override's result is what copyEntity returns.
      return privateCopyEntity(original, newIdFields, newId, childDefinition);
   }

   /**
    * This is called when an element of a list is about to be deleted.
    * The sourceElement is the source element, targetId is the entity id.  
    */
   protected void aboutToDeleteElement_INSTALLED_PORD_LIST( DataElement sourceElement, EntityId targetId ) {
   }
   
   /**
    * 
    * The hook method for bindListQuery.
    * Tailor method to add additional bind criterias.
    */
   protected void bindListQuery_INSTALLED_PORD_LIST(BindableQuery boundEntityCriteria, BusinessEntity parent) {
   }

   /**
    * 
    * This is a hook method for tailoring the creation of the list.
    */
   protected void createList_INSTALLED_PORD_LIST(ItemList<DataElement> itemList, DataElement parentElement, BusinessEntity parent, DataElementDefinition childElementDef,
      ListLastInfo lastInfo) {
   }

   /**
    * Final and empty, and never called by createList. Tailor through the overload that takes a
    * ListLastInfo.
    */
   @Deprecated
   protected final void createList_INSTALLED_PORD_LIST(ItemList<DataElement> itemList, DataElement parentElement, BusinessEntity parent, DataElementDefinition childElementDef) {
   }

   /**
    * 
    * List hook method for tailoring the saving of the list.
    */
   protected void saveList_INSTALLED_PORD_LIST( DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition childElementDef, ItemList<DataElement> itemList)  {
   }

   /**
    * 
    * This is a hook method for tailoring.  Invoked after the list used by the DTO
    * has been populated.
    */
   protected void afterPopulateList_SUPPORTED_LANG_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity parent) {
   }
   /**
    * 
    * List hook method for tailoring.
    */
   protected void copyList_SUPPORTED_LANG_LIST(BusinessEntity original, BusinessEntity newTarget, Map<String, Object> newIdFields, ListDefinition listDef)  {
      // Same default as the owners list: overriding without calling privateCopyList stops this
      // list from being copied.
      privateCopyList(original, newTarget, newIdFields, listDef);            
   }
   /**
    * 
    * List hook method for tailoring.  It gives an opportunity to add custom data to an element
    * after it has been populated from its entity.
    */
   protected void afterPopulateElement_SUPPORTED_LANG_LIST(DataElement element, BusinessEntity entity) {
   }

   /**
    * 
    * This is a hook method for tailoring.  Invoked before an element of the list is changed.
    */
   protected void beforeChangeElement_SUPPORTED_LANG_LIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
   }
   
   /**
    * 
    * This is a hook method for tailoring.  Invoked before an element of the list is added.
    */
   protected void beforeAddElement_SUPPORTED_LANG_LIST( DataElement sourceElement, DataTransferObject newDto) {
   }
   
   /**
    * 
    * This is a hook method for tailoring.  Invoked after an element of the list is added.
    */
   protected void afterAddElement_SUPPORTED_LANG_LIST( DataElement sourceElement, BusinessEntity targetEntity) {
   }  
   
   /**
    * 
    * This is a hook method for tailoring.  Invoked after an element of the list is changed.
    */
   protected void afterChangeElement_SUPPORTED_LANG_LIST( DataElement sourceElement, BusinessEntity targetEntity) {
   }   

   /**
    * 
    * This is the hook method for tailoring the copy of an entity of the list.
    * By default the entity is copied with the new id fields.
    */
   protected <E extends BusinessEntity> E copyEntity_SUPPORTED_LANG_LIST( E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
      // Returns what privateCopyEntity builds. An override's result is what copyEntity returns.
      return privateCopyEntity(original, newIdFields, newId, childDefinition);
   }

   /**
    * This is called when an element of a list is about to be deleted.
    * The sourceElement is the source element, targetId is the entity id.  
    */
   protected void aboutToDeleteElement_SUPPORTED_LANG_LIST( DataElement sourceElement, EntityId targetId ) {
   }
   
   /**
    * 
    * The hook method for bindListQuery.
    * Tailor method to add additional bind criterias.
    */
   protected void bindListQuery_SUPPORTED_LANG_LIST(BindableQuery boundEntityCriteria, BusinessEntity parent) {
   }

   /**
    * 
    * This is a hook method for tailoring the creation of the list.
    */
   protected void createList_SUPPORTED_LANG_LIST(ItemList<DataElement> itemList, DataElement parentElement, BusinessEntity parent, DataElementDefinition childElementDef,
      ListLastInfo lastInfo) {
   }

   /**
    * Final and empty, and never called by createList. Tailor through the overload that takes a
    * ListLastInfo.
    */
   @Deprecated
   protected final void createList_SUPPORTED_LANG_LIST(ItemList<DataElement> itemList, DataElement parentElement, BusinessEntity parent, DataElementDefinition childElementDef) {
   }

   /**
    * 
    * List hook method for tailoring the saving of the list.
    */
   protected void saveList_SUPPORTED_LANG_LIST( DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition childElementDef, ItemList<DataElement> itemList)  {
   }

}
