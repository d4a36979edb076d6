/*
 * Base for the page maintenance service of an erasure schedule page. It holds the names of the
 * page's data elements and routes each list callback of AbstractPageMaintenance to a hook for that
 * list. Every routing method is final and compares the list or element name with "MSG_PARMS". On a
 * match it calls the matching _MSG_PARMS hook; otherwise it calls invalidList. Subclasses change
 * list behaviour by overriding the hooks, which are empty except the two copy hooks, which
 * delegate to privateCopyList and privateCopyEntity.
 */
package com.norritec.base.domain.gdpr;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.ErasureActionLookup;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Generated base class for the Manage Erasure Schedule page service.
 */
@SuppressWarnings("unused")
abstract class ManageErasureScheduleService_Gen extends AbstractPageMaintenance {

  /**
   * Declares no default values for this page's fields.
   */
  public static interface DEFAULTS {

  }

  /**
   * Top-level data elements of the page, each wrapped in a typed field constant so the field's
   * type (string, date, date-time, big integer or lookup) travels with its name.
   */
  public static interface STRUCTURE {

    public static final StringField ADHOC_CHAR_VAL =
        new StringField("ADHOC_CHAR_VAL");

    public static final StringField BO_STATUS_CD =
        new StringField("BO_STATUS_CD");

    public static final StringField CHAR_TYPE_CD =
        new StringField("CHAR_TYPE_CD");

    public static final StringField CHAR_VAL =
        new StringField("CHAR_VAL");

    /**
     * The five CHAR_VAL_FK fields are separate string elements, one per numbered position, rather
     * than a list.
     */
    public static final StringField CHAR_VAL_FK1 =
        new StringField("CHAR_VAL_FK1");

    public static final StringField CHAR_VAL_FK2 =
        new StringField("CHAR_VAL_FK2");

    public static final StringField CHAR_VAL_FK3 =
        new StringField("CHAR_VAL_FK3");

    public static final StringField CHAR_VAL_FK4 =
        new StringField("CHAR_VAL_FK4");

    public static final StringField CHAR_VAL_FK5 =
        new StringField("CHAR_VAL_FK5");

    public static final StringField DESCRLONG =
        new StringField("DESCRLONG");

    public static final DateField F1_DATE =
        new DateField("F1_DATE");

    /**
     * Both type parameters are ErasureActionLookup, so the element's value is read and written as
     * the same lookup type.
     */
    public static final LookupField<ErasureActionLookup, ErasureActionLookup> F1_ERASURE_ACTION =
        new LookupField<ErasureActionLookup, ErasureActionLookup>(
            "F1_ERASURE_ACTION");

    public static final DateTimeField LOG_DTTM =
        new DateTimeField("LOG_DTTM");

    public static final LookupField<LogEntryTypeLookup, LogEntryTypeLookup> LOG_ENTRY_TYPE_FLG =
        new LookupField<LogEntryTypeLookup, LogEntryTypeLookup>(
            "LOG_ENTRY_TYPE_FLG");

    public static final StringField MAINT_OBJ_CD =
        new StringField("MAINT_OBJ_CD");

    public static final BigIntegerField MESSAGE_CAT_NBR =
        new BigIntegerField("MESSAGE_CAT_NBR");

    public static final BigIntegerField MESSAGE_NBR =
        new BigIntegerField("MESSAGE_NBR");

    /**
     * PK_VALUE1 to PK_VALUE5 use the same names as the primary key value columns that
     * ObjectErasureSchedule maps in the erasure schedule table.
     */
    public static final StringField PK_VALUE1 =
        new StringField("PK_VALUE1");

    public static final StringField PK_VALUE2 =
        new StringField("PK_VALUE2");

    public static final StringField PK_VALUE3 =
        new StringField("PK_VALUE3");

    public static final StringField PK_VALUE4 =
        new StringField("PK_VALUE4");

    public static final StringField PK_VALUE5 =
        new StringField("PK_VALUE5");

    public static final BigIntegerField SEQNO =
        new BigIntegerField("SEQNO");

    public static final StringField USER_ID =
        new StringField("USER_ID");

    /**
     * Describes the MSG_PARMS list. Its name constant holds the same string every routing method
     * below compares against, so renaming one without the other sends the list to invalidList.
     */
    public static interface list_MSG_PARMS {

      public static final ServiceListConstant name =
          new ServiceListConstant("MSG_PARMS");

      /**
       * Each row of the list pairs a parameter type lookup with its string value in MSG_PARM_VAL.
       */
      public static final LookupField<MessageParameterTypeLookup, MessageParameterTypeLookup> MSG_PARM_TYP_FLG =
          new LookupField<MessageParameterTypeLookup, MessageParameterTypeLookup>(
              "MSG_PARM_TYP_FLG");

      public static final StringField MSG_PARM_VAL =
          new StringField("MSG_PARM_VAL");
    }

    /**
     * Declares no header fields.
     */
    public static interface HEADER {

    }
  }

  /**
   * Called after a list element has been populated from its source entity; only MSG_PARMS elements
   * reach a hook.
   */
  @Override
  protected final void afterPopulateElement(final DataElement targetElement, final String elementName,
      final BusinessEntity sourceEntity) {

    // The literal is on the left, so a null name does not throw here; it falls through to
    // invalidList like any other unknown name.
    if ("MSG_PARMS".equals(elementName)) {
      afterPopulateElement_MSG_PARMS(targetElement, sourceEntity);
      return;
    }
    // Reached for every name other than MSG_PARMS; what invalidList then does is decided in
    // AbstractPageMaintenance.
    invalidList(elementName);
  }

  /**
   * Receives both the changed DTO and the current entity before the change is applied and passes
   * both to the hook, so a subclass can compare or adjust them.
   */
  @Override
  protected final void beforeChangeElement(final DataElement currentElement, final String elementName,
      final DataTransferObject dto, final BusinessEntity entity) {
    if ("MSG_PARMS".equals(elementName)) {
      beforeChangeElement_MSG_PARMS(currentElement, dto, entity);
      return;
    }
    invalidList(elementName);
  }

  @Override
  protected final void beforeAddElement(final DataElement currentElement, final String listName,
      final DataTransferObject dto) {
    if ("MSG_PARMS".equals(listName)) {
      beforeAddElement_MSG_PARMS(currentElement, dto);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void afterChangeElement(final DataElement currentElement, final String elementName,
      final BusinessEntity entity) {
    if ("MSG_PARMS".equals(elementName)) {
      afterChangeElement_MSG_PARMS(currentElement, entity);
      return;
    }
    invalidList(elementName);
  }

  @Override
  protected final void afterAddElement(final DataElement currentElement, final String listName,
      final BusinessEntity entity) {
    if ("MSG_PARMS".equals(listName)) {
      afterAddElement_MSG_PARMS(currentElement, entity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Only the id of the entity being deleted is passed on, not the entity itself.
   */
  @Override
  protected final void aboutToDeleteElement(final DataElement currentElement, final String elementName,
      final EntityId entityID) {
    if ("MSG_PARMS".equals(elementName)) {
      aboutToDeleteElement_MSG_PARMS(currentElement, entityID);
      return;
    }
    invalidList(elementName);

  }

  @Override
  protected final void afterPopulateList(final String listName,
      final ItemList<DataElement> targetListOfElements,
      final SimpleEntityList sourceListOfEntities, final BusinessEntity sourceListParent) {

    if ("MSG_PARMS".equals(listName)) {
      afterPopulateList_MSG_PARMS(targetListOfElements, sourceListOfEntities, sourceListParent);
      return;
    }
    invalidList(listName);
  }

  /**
   * Lets a subclass add bind values to the query that loads a list for the given parent entity.
   */
  @Override
  protected final void bindListQuery(final String listName, final BindableQuery query,
      final BusinessEntity parent) {
    if ("MSG_PARMS".equals(listName)) {
      bindListQuery_MSG_PARMS(query, parent);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void copyList(final BusinessEntity originalOwner, final BusinessEntity newOwner,
      final Map<String, Object> newIdFields, final ListDefinition listDefinition,
      final String listName) {

    if ("MSG_PARMS".equals(listName)) {
      copyList_MSG_PARMS(originalOwner, newOwner, newIdFields, listDefinition);
      return;
    }
    invalidList(listName);
  }

  /**
   * Unlike the other routers, this one returns a value: the copied entity for MSG_PARMS, or null
   * for any other name if invalidList returns normally.
   */
  @Override
  protected final <E extends BusinessEntity> E copyEntity(final E originalBusinessEntity,
      final Map<String, Object> newIdFields, final EntityId<E> newEntityID,
      final DataElementDefinition elementDefinition, final String listName) {

    if ("MSG_PARMS".equals(listName)) {
      return copyEntity_MSG_PARMS(originalBusinessEntity, newIdFields, newEntityID,
          elementDefinition);
    }
    invalidList(listName);
    return null;
  }

  /**
   * Has no MSG_PARMS branch, so every list name, MSG_PARMS included, goes to invalidList.
   */
  @Override
  protected final void afterSaveList(final String listName,
      final ItemList<DataElement> originalListOfElements,
      final SimpleEntityList listOfEntities, final BusinessEntity sourceEntity) {

    invalidList(listName);
  }

  /**
   * Takes the list name from the target list itself rather than from a parameter, so the list must
   * already carry its name when it arrives.
   */
  @Override
  protected final void createList(final ItemList<DataElement> targetListOfElements,
      final DataElement targetParentElement, final BusinessEntity sourceEntityParent,
      final DataElementDefinition elementDefinition, final ListLastInfo listLastInfo) {
    final String listName = targetListOfElements.getName();

    if ("MSG_PARMS".equals(listName)) {
      createList_MSG_PARMS(targetListOfElements, targetParentElement, sourceEntityParent,
          elementDefinition, listLastInfo);
      return;
    }
    invalidList(listName);
  }

  /**
   * Hands the hook the original elements together with the parent element, parent entity and
   * element definition.
   */
  @Override
  protected final void saveList(final String listName, final DataElement parentElement,
      final BusinessEntity entityParent, final DataElementDefinition elementDefinition,
      final ItemList<DataElement> originalListOfElements) {

    if ("MSG_PARMS".equals(listName)) {
      saveList_MSG_PARMS(parentElement, entityParent, elementDefinition,
          originalListOfElements);
      return;
    }
    invalidList(listName);
  }

  /**
   * Empty by default; a subclass overrides it to adjust MSG_PARMS elements after the whole list is
   * populated.
   */
  protected void afterPopulateList_MSG_PARMS(
      final ItemList<DataElement> targetListOfElements,
      final SimpleEntityList sourceListOfEntities, final BusinessEntity parentEntity) {

  }

  /**
   * Default copying delegates to privateCopyList, so without an override the list is copied under
   * the new owner with the given new id fields.
   */
  protected void copyList_MSG_PARMS(final BusinessEntity originalOwner,
      final BusinessEntity newOwner, final Map<String, Object> newIdFields,
      final ListDefinition listDefinition) {

    privateCopyList(originalOwner, newOwner, newIdFields, listDefinition);
  }

  protected void afterPopulateElement_MSG_PARMS(final DataElement targetElement,
      final BusinessEntity sourceEntity) {
  }

  /**
   * Empty by default, so this class adds no step before a MSG_PARMS element change unless a
   * subclass overrides it.
   */
  protected void beforeChangeElement_MSG_PARMS(DataElement sourceElement, DataTransferObject changedDto,
      final BusinessEntity originalEntity) {

  }

  protected void beforeAddElement_MSG_PARMS(final DataElement targetElement,
      final DataTransferObject dto) {
  }

  protected void afterChangeElement_MSG_PARMS(DataElement sourceElement, final BusinessEntity targetEntity) {
  }

  protected void afterAddElement_MSG_PARMS(DataElement targetElement, final BusinessEntity sourceEntity) {
  }

  /**
   * Default delegates to privateCopyEntity with the new id and id fields and returns its copy.
   */
  protected <E extends BusinessEntity> E copyEntity_MSG_PARMS(final E originalBusinessEntity,
      final Map<String, Object> newIdFields, final EntityId<E> newEntityID,
      final DataElementDefinition elementDefinition) {

    return privateCopyEntity(originalBusinessEntity, newIdFields, newEntityID, elementDefinition);
  }

  protected void aboutToDeleteElement_MSG_PARMS(DataElement targetElement,
      final EntityId entityID) {

  }

  /**
   * Adds no bind values by default.
   */
  protected void bindListQuery_MSG_PARMS(final BindableQuery query, final BusinessEntity parent) {
  }

  /**
   * Called by createList with the ListLastInfo it received; empty by default.
   */
  protected void createList_MSG_PARMS(final ItemList<DataElement> targetListOfElements,
      final DataElement targetParentElement, final BusinessEntity sourceEntityParent,
      final DataElementDefinition elementDefinition, final ListLastInfo listLastInfo) {
  }

  /**
   * @deprecated Use the method that takes ListLastInfo.
   */
  @Deprecated
  final protected void createList_MSG_PARMS(final ItemList<DataElement> targetListOfElements,
      final DataElement targetParentElement, final BusinessEntity sourceEntityParent,
      final DataElementDefinition elementDefinition) {
  }

  /**
   * Does nothing by default; a subclass overrides it to act on MSG_PARMS when the parent is saved.
   */
  protected void saveList_MSG_PARMS(final DataElement parentElement,
      final BusinessEntity entityParent, final DataElementDefinition elementDefinition,
      final ItemList<DataElement> originalListOfElements) {

  }

}
