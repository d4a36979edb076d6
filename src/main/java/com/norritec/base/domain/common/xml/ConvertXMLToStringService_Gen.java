package com.norritec.base.domain.common.xml;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Superclass for the Convert XML to String service.
 * This service is used to convert the input to a readable string message.
 */
abstract class ConvertXMLToStringService_Gen extends AbstractPageMaintenance {
  /**
   * This interface defines the structure names.
   */
  public interface STRUCTURE {
    /**
     * F1_HAD_ERROR_SW
     *
     * This will be set to true if the service has a business error.
     */
    public final BooleanField F1_HAD_ERROR_SW = new BooleanField ("F1_HAD_ERROR_SW");
  
    /**
     * INPUT_XML
     *
     * This is the field containing the input XML string.  This can be an escaped string or not.
     */
    public final StringField INPUT_XML = new StringField ("INPUT_XML");
  
    /**
     * MESSAGE_CAT_NBR
     *
     * The message category for the message to be displayed.
     */
    public final BigIntegerField MESSAGE_CAT_NBR = new BigIntegerField ("MESSAGE_CAT_NBR");
  
    /**
     * MESSAGE_NBR
     *
     * This is the message number to be used to display the message.
     */
    public final BigIntegerField MESSAGE_NBR = new BigIntegerField ("MESSAGE_NBR");
  
    /**
     * XML_STRING
     *
     * This is the field containing a readable string XML message.
     */
    public final StringField XML_STRING = new StringField ("XML_STRING");
  
    /**
     * MSG_PARMS
     *
     * These are the optional message parameters to be displayed.
     */
    public interface list_MSG_PARMS {
      /**
       * The dispatch methods below compare list names against this same literal, "MSG_PARMS".
       */
      public final ServiceListConstant name = new ServiceListConstant ("MSG_PARMS");

      /**
       * MSG_PARM_TYP_FLG
       *
       * This identifies the type of message parameter being used.
       */
      public final LookupField<MessageParameterTypeLookup, MessageParameterTypeLookup> MSG_PARM_TYP_FLG = new LookupField<MessageParameterTypeLookup, MessageParameterTypeLookup>("MSG_PARM_TYP_FLG");

      /**
       * MSG_PARM_VAL
       *
       * This is a value that should be substituted into the message text.
       */
      public final StringField MSG_PARM_VAL = new StringField ("MSG_PARM_VAL");
    }


    /**
     * Standard message header structure.
     */
    public interface HEADER {

    }

  }

  /**
   * This interface provides lists of custom defined defaults for the use in default algorithms.
   */
  public interface DEFAULTS {
  }

  /**
   * Each framework list hook is final and routes MSG_PARMS to its overridable per-list method. Any
   * other list name goes to invalidList.
   */
  @Override
  protected final void afterPopulateElement(DataElement targetElement,
      String listName, BusinessEntity sourceEntity) {
    if ("MSG_PARMS".equals(listName)) {
      afterPopulateElement_MSG_PARMS(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void beforeChangeElement(DataElement element,
      String listName, DataTransferObject sourceDto,
      BusinessEntity originalEntity) {
    // The original entity is passed along so the per-list hook can compare it with the incoming
    // DTO before the change is applied.
    if ("MSG_PARMS".equals(listName)) {
      beforeChangeElement_MSG_PARMS(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void beforeAddElement(DataElement sourceElement,
      String listName, DataTransferObject newDto) {
    // Called before the new element is added, with the DTO that wraps the element's data.
    if ("MSG_PARMS".equals(listName)) {
      beforeAddElement_MSG_PARMS(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void afterChangeElement(DataElement element,
      String listName, BusinessEntity entity) {
    // Called after the change has been applied to the entity.
    if ("MSG_PARMS".equals(listName)) {
      afterChangeElement_MSG_PARMS(element, entity);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void afterAddElement(DataElement sourceElement,
      String listName, BusinessEntity targetEntity) {
    // Called after the entity for the added element exists.
    if ("MSG_PARMS".equals(listName)) {
      afterAddElement_MSG_PARMS(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement,
      String listName, EntityId targetId) {
    // Only the id is passed, not the entity being deleted.
    if ("MSG_PARMS".equals(listName)) {
      aboutToDeleteElement_MSG_PARMS(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void afterPopulateList(String listName,
      ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
    // Called once for the whole list, after every element has been populated.
    if ("MSG_PARMS".equals(listName)) {
      afterPopulateList_MSG_PARMS(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void bindListQuery(String listName, BindableQuery query,
      BusinessEntity parentEntity) {
    // Lets the per-list hook bind parameters before the list query runs.
    if ("MSG_PARMS".equals(listName)) {
      bindListQuery_MSG_PARMS(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void copyList(BusinessEntity originalOwner,
      BusinessEntity newOwner, Map<String,Object> parentIdFields,
      ListDefinition listDef, String listName) {
    // Defaults to privateCopyList. An override of copyList_MSG_PARMS replaces that copy entirely.
    if ("MSG_PARMS".equals(listName)) {
      copyList_MSG_PARMS(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original,
      Map<String,Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition, String listName) {
    // Defaults to privateCopyEntity. An override of copyEntity_MSG_PARMS must return the copied
    // entity itself.
    if ("MSG_PARMS".equals(listName)) {
      return copyEntity_MSG_PARMS(original, newIdFields, newId, childDefinition);
    } else {
      invalidList(listName);
    }
    // Only reached for a list name other than MSG_PARMS.
    return null;
  }

  @Override
  protected final void afterSaveList(String listName,
      ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    // There is no MSG_PARMS branch here, so every list name goes to invalidList.
    invalidList(listName);
  }

  @Override
  protected final void createList(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    // The list name comes from the item list itself, not from a parameter. Only the five-argument
    // overload is called; the deprecated four-argument one is final and empty.
    if ("MSG_PARMS".equals(listName)) {
      createList_MSG_PARMS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void saveList(String listName,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("MSG_PARMS".equals(listName)) {
      saveList_MSG_PARMS(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Perform additional actions after the given list has been populated in the target DataElement.
   */
  protected void afterPopulateList_MSG_PARMS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  /**
   * Copy a list from the given original owner entity to the given new owner entity using the given parent id
   * fields.
   *
   * @param originalOwner the owner of the list in the original service data.
   * @param newOwner the owner of the new list.
   * @param parentIdFields the new parent id field values.
   * @param listDef the list definition
   */
  protected void copyList_MSG_PARMS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String,Object> parentIdFields, ListDefinition listDef) {
    // Any override of copyList_MSG_PARMS must call this itself to keep the standard copy.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * Perform additional actions after the given element has been populated in the target list.
   */
  protected void afterPopulateElement_MSG_PARMS(DataElement targetElement,
      BusinessEntity sourceEntity) {
  }

  /**
   * Perform additional actions before the given change element is applied.
   *
   * @param sourceElement contains the data from the the service document
   * that the user wants to save.
   * @param changedDto the dto that wraps the sourceElement data.
   * @param originalEntity the entity that represents the persistent state
   * of the list element.
   */
  protected void beforeChangeElement_MSG_PARMS(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  /**
   * Perform additional actions before the given add element is applied.
   *
   * @param sourceElement contains the new element data.
   * @param newDto is the dto that wraps the sourceElement data.
   */
  protected void beforeAddElement_MSG_PARMS(DataElement sourceElement,
      DataTransferObject newDto) {
  }

  /**
   * Perform additional actions after the given element has been changed.
   *
   * @param sourceElement provides additional data that may be needed to perform the after change.
   * @param targetEntity the changed entity.
   */
  protected void afterChangeElement_MSG_PARMS(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  /**
   * Perform additional actions after the given element has been added.
   *
   * @param sourceElement contains the service document data for the added element.
   * @param targetEntity the newly added entity.
   */
  protected void afterAddElement_MSG_PARMS(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  /**
   * Copy a list entity to a new list.
   * The new id fields are provided in the map.
   *
   * @param original the original entity to be copied.
   * @param newIdFields the map containing the new id fields.
   * @param newId the new id for this entity.
   * @param childDefinition the element definition for the entity to be copied.
   *
   * @return the copied entity.
   */
  protected <E extends BusinessEntity> E copyEntity_MSG_PARMS(E original,
      Map<String,Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {
    // Any override of copyEntity_MSG_PARMS must call this itself or build the copy another way.
    return privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * Perform any additional clean up required before the given element is deleted.
   *
   * @param elementToBeDeleted the data to be deleted.
   * @param targetId the id of the element to be deleted.
   */
  protected void aboutToDeleteElement_MSG_PARMS(
      DataElement elementToBeDeleted, EntityId targetId) {
  }

  /**
   * Bind list query prior to populating the service document.
   */
  protected void bindListQuery_MSG_PARMS(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * Perform additional actions for the list save.
   */
  protected void saveList_MSG_PARMS(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * Perform any custom processing for creating the list.
   * 
   * @param itemList the dataelement list to be populated.
   * @param sourceParentElement provides the parent service document.
   * @param sourceParentEntity provides the parent of this list.
   * @param elementDef defines the standard list element definition.
   *
   * @deprecated use
   * {@link #createList_MSG_PARMS(ItemList, DataElement, BusinessEntity, DataElementDefinition, ListLastInfo)}
   */
  @Deprecated
  protected final void createList_MSG_PARMS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * Perform any custom processing for creating the list.
   * 
   * @param itemList the dataelement list to be populated.
   * @param sourceParentElement provides the parent service document.
   * @param sourceParentEntity provides the parent of this list.
   * @param elementDef defines the standard list element definition.
   * @param lastInfo provides information about the previous iterator, if applicable.
   */
  protected void createList_MSG_PARMS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

}
