/*
 * Provides an abstract page-maintenance base for a service that has header inputs (service name,
 * operation name, a help-text switch), three schema string outputs and one child list,
 * IWS_HELP_TEXT. Each final framework hook compares the list name with the literal
 * "IWS_HELP_TEXT". On a match it calls a private adapter that casts the generic entity, DTO or id
 * to the help-text types, then a protected typed hook a subclass can override. Other names go to
 * invalidList. The typed hooks do nothing by default, except the copy hooks, which call the
 * framework's private copy routines.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanHeaderField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Only the protected typed hooks are meant to be changed in subclasses; every dispatcher below is
 * final, so the routing by list name cannot be replaced.
 */
abstract class WebServiceSchemaInformationService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  /**
   * Each constant wraps the element name it stands for, so the string passed to each constructor
   * must match the service's element name exactly.
   */
  public interface STRUCTURE {

    /**
     * These three top-level fields hold the operation, request and response schema text, apart
     * from the header and the list.
     */
    StringField OPERATION_SCHEMA = new StringField("OPERATION_SCHEMA");
    StringField REQUEST_SCHEMA = new StringField("REQUEST_SCHEMA");
    StringField RESPONSE_SCHEMA = new StringField("RESPONSE_SCHEMA");

    /**
     * Header fields carry the request inputs: which inbound service and operation to describe, and
     * whether help text is included.
     */
    public interface HEADER {

      StringHeaderField IN_SVC_NAME = new StringHeaderField("IN_SVC_NAME");
      StringHeaderField OPERATION_NAME = new StringHeaderField("OPERATION_NAME");
      BooleanHeaderField INCLUDE_HELP_TXT_SW = new BooleanHeaderField("INCLUDE_HELP_TXT_SW");
    }

    public interface list_IWS_HELP_TEXT {

      /**
       * The dispatchers compare against the raw string "IWS_HELP_TEXT" rather than this constant,
       * so renaming the list means changing both places.
       */
      ServiceListConstant name = new ServiceListConstant("IWS_HELP_TEXT");
      StringRowField EXAMPLE_TEXT = new StringRowField("EXAMPLE_TEXT");
      StringRowField FLD_NAME = new StringRowField("FLD_NAME");
      StringRowField IN_SVC_NAME = new StringRowField("IN_SVC_NAME");
      StringRowField IWS_HELP_TEXT = new StringRowField("IWS_HELP_TEXT");
      /**
       * Owner is a lookup field typed with CustomizationOwnerLookup on both type parameters,
       * unlike the plain string and number row fields around it.
       */
      LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");
      StringRowField TEXT_NAME = new StringRowField("TEXT_NAME");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }
  }

  /**
   * The same pattern repeats in each hook below: a name match routes to the typed adapter and
   * returns at once, and without that return every valid call would also reach invalidList.
   */
  @Override
  protected final void afterPopulateElement(final DataElement targetElement, final String listName, final BusinessEntity sourceEntity) {
    if ("IWS_HELP_TEXT".equals(listName)) {
      afterPopulateElement_IWS_HELP_TEXT(targetElement, sourceEntity);
      return;
    }
    // Reached for any list name other than IWS_HELP_TEXT, including null, because the comparison
    // is made on the literal and so never throws for a null name.
    invalidList(listName);
  }

  @Override
  protected final void beforeChangeElement(final DataElement element, final String listName,
      final DataTransferObject sourceDto, final BusinessEntity originalEntity) {
    if ("IWS_HELP_TEXT".equals(listName)) {
      beforeChangeElement_IWS_HELP_TEXT(element, sourceDto, originalEntity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void beforeAddElement(final DataElement sourceElement, final String listName, final DataTransferObject newDto) {
    if ("IWS_HELP_TEXT".equals(listName)) {
      beforeAddElement_IWS_HELP_TEXT(sourceElement, newDto);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void afterChangeElement(final DataElement element, final String listName, final BusinessEntity entity) {
    if ("IWS_HELP_TEXT".equals(listName)) {
      afterChangeElement_IWS_HELP_TEXT(element, entity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void afterAddElement(final DataElement sourceElement, final String listName, final BusinessEntity targetEntity) {
    if ("IWS_HELP_TEXT".equals(listName)) {
      afterAddElement_IWS_HELP_TEXT(sourceElement, targetEntity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void aboutToDeleteElement(final DataElement sourceElement, final String listName, final EntityId targetId) {
    if ("IWS_HELP_TEXT".equals(listName)) {
      aboutToDeleteElement_IWS_HELP_TEXT(sourceElement, targetId);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void afterPopulateList(final String listName, final ItemList<DataElement> targetList, final SimpleEntityList sourceList,
      final BusinessEntity sourceListParent) {
    if ("IWS_HELP_TEXT".equals(listName)) {
      afterPopulateList_IWS_HELP_TEXT(targetList, sourceList, sourceListParent);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void bindListQuery(final String listName, final BindableQuery query, final BusinessEntity parentEntity) {
    if ("IWS_HELP_TEXT".equals(listName)) {
      bindListQuery_IWS_HELP_TEXT(query, parentEntity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void copyList(final BusinessEntity originalOwner, final BusinessEntity newOwner, final Map<String, Object> parentIdFields,
      final ListDefinition listDef, final String listName) {
    if ("IWS_HELP_TEXT".equals(listName)) {
      copyList_IWS_HELP_TEXT(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    invalidList(listName);
  }

  /**
   * Unlike the void hooks, this one returns the copied entity straight from the typed hook.
   */
  @Override
  protected final <E extends BusinessEntity> E copyEntity(final E original, final Map<String, Object> newIdFields, final EntityId<E> newId,
      final DataElementDefinition childDefinition, final String listName) {
    if ("IWS_HELP_TEXT".equals(listName)) {
      return copyEntity_IWS_HELP_TEXT(original, newIdFields, newId, childDefinition);
    }
    // The null return is only reached after invalidList for an unknown name; it satisfies the
    // compiler because invalidList is not known to end the method.
    invalidList(listName);
    return null;

  }

  /**
   * There is no IWS_HELP_TEXT branch here, so every call, whatever the list name, goes to
   * invalidList.
   */
  @Override
  protected final void afterSaveList(final String listName, final ItemList<DataElement> sourceList, final SimpleEntityList entityList,
      final BusinessEntity parentEntity) {
    invalidList(listName);
  }

  /**
   * The list name comes from itemList.getName() rather than from a parameter, so the routing
   * depends on the name the item list carries.
   */
  @Override
  protected final void createList(final ItemList<DataElement> itemList, final DataElement sourceParentElement,
      final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
    String listName = itemList.getName();
    if ("IWS_HELP_TEXT".equals(listName)) {
      // Routes to the five-argument typed hook that takes lastInfo; the four-argument overload is
      // final and empty and is never called from here.
      createList_IWS_HELP_TEXT(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void saveList(final String listName, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
      final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {
    if ("IWS_HELP_TEXT".equals(listName)) {
      saveList_IWS_HELP_TEXT(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }
    invalidList(listName);
  }

  /**
   * After all items are populated, do something additional if needed.
   * 
   */
  protected void afterPopulateList_IWS_HELP_TEXT(final ItemList<DataElement> targetList,
      final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
  }

  /**
   * Do the private copy by default.
   * 
   */
  protected void copyList_IWS_HELP_TEXT(final BusinessEntity originalOwner, final BusinessEntity newOwner,
      final Map<String, Object> parentIdFields, final ListDefinition listDef) {
    // The default behaviour copies the list with the framework's own private copy; an override
    // that does not call this leaves the new owner without copied help-text rows.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * A ClassCastException is thrown here if the framework passes an entity that is not an
   * IwsServiceHelpTextField.
   */
  private void afterPopulateElement_IWS_HELP_TEXT(final DataElement targetElement, final BusinessEntity sourceEntity) {
    afterPopulateElement_IWS_HELP_TEXT(targetElement, (IwsServiceHelpTextField) sourceEntity);
  }

  /**
   * Both the changed DTO and the original entity are cast before the typed hook sees them, so an
   * override receives the new values and the stored values side by side.
   */
  private void beforeChangeElement_IWS_HELP_TEXT(final DataElement sourceElement, final DataTransferObject changedDto,
      final BusinessEntity originalEntity) {
    beforeChangeElement_IWS_HELP_TEXT(sourceElement, (IwsServiceHelpTextField_DTO) changedDto, (IwsServiceHelpTextField) originalEntity);
  }

  /**
   * New rows arrive only as a DTO, with no entity yet, so the typed hook can adjust values before
   * the add.
   */
  private void beforeAddElement_IWS_HELP_TEXT(final DataElement sourceElement, final DataTransferObject newDto) {
    beforeAddElement_IWS_HELP_TEXT(sourceElement, (IwsServiceHelpTextField_DTO) newDto);
  }

  /**
   * Runs after the change is applied and hands over the updated entity, whereas the before-change
   * hook gets the DTO.
   */
  private void afterChangeElement_IWS_HELP_TEXT(final DataElement sourceElement, final BusinessEntity targetEntity) {
    afterChangeElement_IWS_HELP_TEXT(sourceElement, (IwsServiceHelpTextField) targetEntity);
  }

  private void afterAddElement_IWS_HELP_TEXT(final DataElement sourceElement, final BusinessEntity targetEntity) {
    afterAddElement_IWS_HELP_TEXT(sourceElement, (IwsServiceHelpTextField) targetEntity);
  }

  /**
   * The generic signature lets the final dispatcher return E while the typed hook works with
   * IwsServiceHelpTextField.
   */
  private <E extends BusinessEntity> E copyEntity_IWS_HELP_TEXT(final E original, final Map<String, Object> newIdFields, final EntityId<E> newId,
      final DataElementDefinition childDefinition) {
    // The unchecked cast back to E holds as long as the typed hook returns an
    // IwsServiceHelpTextField made from the same entity type as the original.
    return (E) copyEntity_IWS_HELP_TEXT((IwsServiceHelpTextField) original, newIdFields, (IwsServiceHelpTextField_Id) newId, childDefinition);
  }

  /**
   * 
   * @param targetDataElement
   * @param sourceIwsServiceHelpTextField
   */
  protected void afterPopulateElement_IWS_HELP_TEXT(final DataElement targetDataElement,
      final IwsServiceHelpTextField sourceIwsServiceHelpTextField) {
  }

  /**
   * 
   * @param sourceDataElement
   * @param changedDTO
   * @param originalIwsServiceHelpTextField
   */
  protected void beforeChangeElement_IWS_HELP_TEXT(final DataElement sourceDataElement, final IwsServiceHelpTextField_DTO changedDTO,
      final IwsServiceHelpTextField originalIwsServiceHelpTextField) {
  }

  /**
   * 
   * @param sourceDataElement
   * @param newIwsServiceHelpTextFieldDTO
   */
  protected void beforeAddElement_IWS_HELP_TEXT(final DataElement sourceDataElement,
      final IwsServiceHelpTextField_DTO newIwsServiceHelpTextFieldDTO) {
  }

  /**
   * 
   * @param sourceDataElement
   * @param targetIwsServiceHelpTextField
   */
  protected void afterChangeElement_IWS_HELP_TEXT(final DataElement sourceDataElement,
      final IwsServiceHelpTextField targetIwsServiceHelpTextField) {
  }

  /**
   * 
   * @param sourceDataElement
   * @param targetIwsServiceHelpTextField
   */
  protected void afterAddElement_IWS_HELP_TEXT(final DataElement sourceDataElement,
      final IwsServiceHelpTextField targetIwsServiceHelpTextField) {
  }

  /**
   * 
   * @param originalIwsServiceHelpTextField
   * @param newIdFields
   * @param newId
   * @param childDefinition
   * @return IwsServiceHelpTextField
   */
  protected IwsServiceHelpTextField copyEntity_IWS_HELP_TEXT(final IwsServiceHelpTextField originalIwsServiceHelpTextField,
      final Map<String, Object> newIdFields, final IwsServiceHelpTextField_Id newId, final DataElementDefinition childDefinition) {
    // Default copy delegates to the framework with the new id and id fields; overrides can
    // post-process the returned copy.
    return privateCopyEntity(originalIwsServiceHelpTextField, newIdFields, newId, childDefinition);
  }

  /**
   * Deletion passes only the id, not the entity, so a typed hook that needs the row's data must
   * load it from the id.
   */
  private void aboutToDeleteElement_IWS_HELP_TEXT(final DataElement sourceElement, final EntityId targetId) {
    aboutToDeleteElement_IWS_HELP_TEXT(sourceElement, (IwsServiceHelpTextField_Id) targetId);
  }

  /**
   * 
   * @param sourceElement
   * @param targetIwsServiceHelpTextFieldId
   */
  protected void aboutToDeleteElement_IWS_HELP_TEXT(final DataElement sourceElement, final IwsServiceHelpTextField_Id targetIwsServiceHelpTextFieldId) {
  }

  /**
   * 
   * @param query
   * @param parentEntity
   */
  protected void bindListQuery_IWS_HELP_TEXT(final BindableQuery query, final BusinessEntity parentEntity) {
  }

  /**
   * 
   * @param itemList
   * @param sourceParentElement
   * @param sourceParentEntity
   * @param elementDef
   * @param lastInfo
   */
  protected void createList_IWS_HELP_TEXT(final ItemList<DataElement> itemList, final DataElement sourceParentElement,
      final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
  }

  /**
   * 
   * @param itemList
   * @param sourceParentElement
   * @param sourceParentEntity
   * @param elementDef
   * 
   * This no longer gets called, and is deprecated. Do not implement.
   */
  @Deprecated
  protected final void createList_IWS_HELP_TEXT(final ItemList<DataElement> itemList, final DataElement sourceParentElement,
      final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef) {
  }

  /**
   * 
   * @param sourceParentElement
   * @param sourceParentEntity
   * @param childElementDef
   * @param theList
   */
  protected void saveList_IWS_HELP_TEXT(final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
      final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {
  }

}
