/*
 * Maintains a mobile data terminal and its CHARACTERISTICS child list through the
 * EntityPageMaintenance framework. STRUCTURE names the fields of the root row, the header key and
 * the characteristic list rows. Each final override of a base hook takes loosely typed arguments,
 * casts them to the terminal or characteristic types and forwards to a protected typed hook;
 * list-level hooks first check the list name and send any name other than CHARACTERISTICS to
 * invalidList. The typed hooks do nothing by default except the copy hooks, which call
 * privateCopyEntity or privateCopyList, so a subclass changes behavior by overriding only the
 * typed hooks it needs.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.F1DataEncryptionLookup;
import com.norritec.base.api.lookup.F1MdtLogLevelLookup;
import com.norritec.base.api.lookup.F1MdtStatusLookup;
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
 * Package-private and abstract, so only classes in this package, such as
 * F1MobileDataTerminalMaintenance, can extend it; the type argument fixes the root entity as
 * F1MobileDataTerminal.
 */
abstract class F1MobileDataTerminalMaintenance_Gen extends EntityPageMaintenance<F1MobileDataTerminal> {

  /**
   * Holds no default values; it stays an empty interface.
   */
  public interface DEFAULTS {

  }

  /**
   * Field name constants for the service data; each wraps the string name of one field, so code
   * reading or writing an element can refer to a typed constant instead of a bare string.
   */
  static public interface STRUCTURE {

    /**
     * Carries the business object's XML data area as one row field, typed by XmlTypeRowField
     * rather than as a plain string.
     */
    public XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField("BO_XML_DATA_AREA");
    public StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");
    public StringRowField F1_CLIENT_VERSION = new StringRowField("F1_CLIENT_VERSION");
    public StringRowField F1_CURRENT_LOG_LEVEL = new StringRowField("F1_CURRENT_LOG_LEVEL");
    /**
     * Lookup fields take the lookup type twice as type arguments; the same pattern repeats for the
     * log level and status fields below.
     */
    public LookupRowField<F1DataEncryptionLookup,F1DataEncryptionLookup> F1_DATA_ENCRYPTION_FLG = new LookupRowField<F1DataEncryptionLookup,F1DataEncryptionLookup>("F1_DATA_ENCRYPTION_FLG");
    public StringRowField F1_DATA_ENCRYPTION_KEY = new StringRowField("F1_DATA_ENCRYPTION_KEY");
    public StringRowField F1_DEPLOYMENT_ID = new StringRowField("F1_DEPLOYMENT_ID");
    public StringRowField F1_IP_ADDRESS = new StringRowField("F1_IP_ADDRESS");
    public DateTimeRowField F1_LAST_DEVICE_REG_DT = new DateTimeRowField("F1_LAST_DEVICE_REG_DT");
    public BigIntegerRowField F1_LOG_FILE_COUNT = new BigIntegerRowField("F1_LOG_FILE_COUNT");
    public BigIntegerRowField F1_LOG_FILE_SIZE = new BigIntegerRowField("F1_LOG_FILE_SIZE");
    public StringRowField F1_MDT_ID = new StringRowField("F1_MDT_ID");
    public LookupRowField<F1MdtLogLevelLookup,F1MdtLogLevelLookup> F1_MDT_LOG_LEVEL_FLG = new LookupRowField<F1MdtLogLevelLookup,F1MdtLogLevelLookup>("F1_MDT_LOG_LEVEL_FLG");
    public BigIntegerRowField F1_MDT_SESS_ID = new BigIntegerRowField("F1_MDT_SESS_ID");
    public LookupRowField<F1MdtStatusLookup,F1MdtStatusLookup> F1_MDT_STATUS = new LookupRowField<F1MdtStatusLookup,F1MdtStatusLookup>("F1_MDT_STATUS");
    public StringRowField F1_MDT_TAG = new StringRowField("F1_MDT_TAG");
    public StringRowField F1_MDT_TYPE_CD = new StringRowField("F1_MDT_TYPE_CD");
    public StringRowField F1_MDT_UNIQUE_ID = new StringRowField("F1_MDT_UNIQUE_ID");
    public StringRowField F1_RELEASE_VERSION = new StringRowField("F1_RELEASE_VERSION");
    public StringRowField LANGUAGE_CD = new StringRowField("LANGUAGE_CD");
    /**
     * VERSION appears both on the root row and on each characteristic row, so each level carries
     * its own version value.
     */
    public BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    /**
     * The header carries only F1_MDT_ID, the same name as the root row field above but typed as a
     * header field.
     */
    static public interface HEADER {

      public StringHeaderField F1_MDT_ID = new StringHeaderField("F1_MDT_ID");

    }

    /**
     * Constants for the CHARACTERISTICS list: the list name plus the fields of each list row.
     */
    static public interface list_CHARACTERISTICS {

      /**
       * Its text must match the "CHARACTERISTICS" literal checked by every list dispatch method
       * below; renaming one without the other sends the list to invalidList.
       */
      public ServiceListConstant name = new ServiceListConstant("CHARACTERISTICS");
      public StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
      public StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
      public StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
      public StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
      public StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
      public StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
      public StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
      public StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
      /**
       * Each row also repeats the parent terminal's F1_MDT_ID.
       */
      public StringRowField F1_MDT_ID = new StringRowField("F1_MDT_ID");
      public BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
      public StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
      public BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    }

  }

  /**
   * Root hooks follow one pattern: the base class calls the final override with generic types,
   * which casts to the terminal entity or DTO and calls the typed overload of the same name; a
   * wrong runtime type fails with ClassCastException before any subclass code runs.
   */
  @Override
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (F1MobileDataTerminal)sourceEntity);
  }

  @Override
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, (F1MobileDataTerminal_DTO)newDTO, (F1MobileDataTerminal)originalEntity);
  }

  @Override
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (F1MobileDataTerminal)targetEntity);
  }

  @Override
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (F1MobileDataTerminal_DTO)newDTO);
  }

  @Override
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (F1MobileDataTerminal)newEntity);
  }

  @Override
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (F1MobileDataTerminal)targetEntity);
  }

  /**
   * The newId parameter is typed as an EntityId of a supertype, so this cast relies on the rule in
   * the comment below that the root id is a F1MobileDataTerminal_Id.
   */
  @Override
  protected final F1MobileDataTerminal copyEntityRoot(F1MobileDataTerminal original, Map<String, Object> newIdFields, EntityId<? super F1MobileDataTerminal> newId, DataElementDefinition childDefinition) {
    //Maintenance Entity ID will always be F1MobileDataTerminal_Id
    return copyEntityRoot(original, newIdFields, (F1MobileDataTerminal_Id)newId, childDefinition);
  }

  /**
   * Typed root hooks are empty by default; a subclass overrides the ones it needs without touching
   * the casts above.
   */
  protected void afterReadRoot(DataElement targetElement, F1MobileDataTerminal sourceF1MobileDataTerminal){}
  protected void beforeChangeRoot(DataElement sourceElement, F1MobileDataTerminal_DTO newDTO, F1MobileDataTerminal originalF1MobileDataTerminal){}
  protected void afterChangeRoot(DataElement sourceElement, F1MobileDataTerminal targetF1MobileDataTerminal){}
  protected void beforeAddRoot(DataElement sourceElement, F1MobileDataTerminal_DTO newDTO){}
  protected void afterAddRoot(DataElement sourceElement, F1MobileDataTerminal newF1MobileDataTerminal){}
  protected void aboutToDeleteRoot(DataElement sourceElement, F1MobileDataTerminal targetF1MobileDataTerminal){}

  /**
   * Default copy of the root entity delegates to privateCopyEntity with the new id fields and id;
   * override this to adjust the copy.
   */
  protected F1MobileDataTerminal copyEntityRoot(F1MobileDataTerminal originalF1MobileDataTerminal, Map<String, Object> newIdFields, F1MobileDataTerminal_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalF1MobileDataTerminal, newIdFields, newId, childDefinition);
  }

  /**
   * List-level hooks each compare listName to "CHARACTERISTICS" with the literal first, so a null
   * listName raises no NullPointerException here and falls to invalidList like any unknown name.
   * Example: afterPopulateElement(e, "CHARACTERISTICS", c) reaches
   * afterPopulateElement_CHARACTERISTICS with c cast to a characteristic, while "NOTES" goes to
   * invalidList.
   */
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("CHARACTERISTICS".equals(listName)) {
      afterPopulateElement_CHARACTERISTICS(targetElement, sourceEntity);
    }
    else {
      invalidList(listName); // List not defined on this object
    }
  }

  /**
   * Passes both the changed DTO and the original entity, so the typed hook receives the new values
   * alongside the current entity.
   */
  @Override
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("CHARACTERISTICS".equals(listName)) {
      beforeChangeElement_CHARACTERISTICS(element, sourceDto, originalEntity);
    }
    else {
      invalidList(listName); // List not defined on this object
    }
  }

  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("CHARACTERISTICS".equals(listName)) {
      beforeAddElement_CHARACTERISTICS(sourceElement, newDto);
    }
    else {
      invalidList(listName); // List not defined on this object
    }
  }

  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("CHARACTERISTICS".equals(listName)) {
      afterChangeElement_CHARACTERISTICS(element, entity);
    }
    else {
      invalidList(listName); // List not defined on this object
    }
  }

  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("CHARACTERISTICS".equals(listName)) {
      afterAddElement_CHARACTERISTICS(sourceElement, targetEntity);
    }
    else {
      invalidList(listName); // List not defined on this object
    }
  }

  /**
   * Delete passes only the target id, not a loaded entity, so the typed hook receives a
   * F1MobileDataTerminalCharacteristic_Id.
   */
  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("CHARACTERISTICS".equals(listName)) {
      aboutToDeleteElement_CHARACTERISTICS(sourceElement, targetId);
    }
    else {
      invalidList(listName); // List not defined on this object
    }
  }

  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("CHARACTERISTICS".equals(listName)) {
      afterPopulateList_CHARACTERISTICS(targetList, sourceList, sourceListParent);
    }
    else {
      invalidList(listName); // List not defined on this object
    }
  }

  /**
   * Lets a subclass bind parameters on the CHARACTERISTICS list query against the parent terminal;
   * the default binds nothing.
   */
  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("CHARACTERISTICS".equals(listName)) {
      bindListQuery_CHARACTERISTICS(query, parentEntity);
    }
    else {
      invalidList(listName); // List not defined on this object
    }
  }

  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("CHARACTERISTICS".equals(listName)) {
      copyList_CHARACTERISTICS(originalOwner, newOwner, parentIdFields, listDef);
    }
    else {
      invalidList(listName); // List not defined on this object
    }
  }

  /**
   * If invalidList returns normally for an unknown list, this method returns null, so callers must
   * not assume a non-null copy.
   */
  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("CHARACTERISTICS".equals(listName)) {
      return copyEntity_CHARACTERISTICS(original, newIdFields, newId, childDefinition);
    }
    else {
      invalidList(listName); // List not defined on this object
      return null;
    }
  }

  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    if ("CHARACTERISTICS".equals(listName)) {
      afterSaveList_CHARACTERISTICS(sourceList, entityList, parentEntity);
    }
    else {
      invalidList(listName); // List not defined on this object
    }
  }

  /**
   * No custom service lists exist, so every list name, including CHARACTERISTICS, goes to
   * invalidList here; the name is read from the item list because no name argument is passed.
   */
  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    // No custom service list defined.
    invalidList(listName); // List not defined on this object
  }

  /**
   * As with createList, any list name is sent to invalidList.
   */
  @Override
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    // No custom service list defined.
    invalidList(listName); // List not defined on this object
  }

  /**
   * Private bridges like this one take the framework's generic types and cast them for the
   * protected hook of the same name; Java picks the typed overload because the cast arguments
   * match its narrower parameter types.
   */
  private void afterPopulateList_CHARACTERISTICS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    afterPopulateList_CHARACTERISTICS(targetList, (F1MobileDataTerminalCharacteristics)sourceList, (F1MobileDataTerminal)sourceListParent);
  }

  /**
   * Called with the filled list, the characteristics entity list and the parent terminal; does
   * nothing unless overridden.
   */
  protected void afterPopulateList_CHARACTERISTICS(ItemList<DataElement> targetList, F1MobileDataTerminalCharacteristics characteristics, F1MobileDataTerminal sourceF1MobileDataTerminal){}

  private void copyList_CHARACTERISTICS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_CHARACTERISTICS((F1MobileDataTerminal)originalOwner, (F1MobileDataTerminal)newOwner, parentIdFields, listDef);
  }

  /**
   * Default list copy delegates to privateCopyList with the parent's id fields and the list
   * definition.
   */
  protected void copyList_CHARACTERISTICS(F1MobileDataTerminal originalOwner, F1MobileDataTerminal newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  private void afterPopulateElement_CHARACTERISTICS(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_CHARACTERISTICS(targetElement, (F1MobileDataTerminalCharacteristic)sourceEntity);
  }

  private void beforeChangeElement_CHARACTERISTICS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    beforeChangeElement_CHARACTERISTICS(sourceElement, (F1MobileDataTerminalCharacteristic_DTO)changedDto, (F1MobileDataTerminalCharacteristic)originalEntity);
  }

  private void beforeAddElement_CHARACTERISTICS(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_CHARACTERISTICS(sourceElement, (F1MobileDataTerminalCharacteristic_DTO)newDto);
  }

  private void afterChangeElement_CHARACTERISTICS(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_CHARACTERISTICS(sourceElement, (F1MobileDataTerminalCharacteristic)targetEntity);
  }

  private void afterAddElement_CHARACTERISTICS(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_CHARACTERISTICS(sourceElement, (F1MobileDataTerminalCharacteristic)targetEntity);
  }

  /**
   * The cast back to E is unchecked; it holds only when E is F1MobileDataTerminalCharacteristic,
   * which is the case when the dispatcher matched CHARACTERISTICS and the original is a
   * characteristic.
   */
  private <E extends BusinessEntity> E copyEntity_CHARACTERISTICS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    //F1MobileDataTerminalCharacteristic is defined on the F1MobileDataTerminal
    return (E)copyEntity_CHARACTERISTICS((F1MobileDataTerminalCharacteristic)original, newIdFields, (F1MobileDataTerminalCharacteristic_Id)newId, childDefinition);
  }

  /**
   * Element-level hooks for the characteristics list are empty by default, mirroring the root
   * hooks.
   */
  protected void afterPopulateElement_CHARACTERISTICS(DataElement targetDataElement, F1MobileDataTerminalCharacteristic sourceF1MobileDataTerminalCharacteristic){}
  protected void beforeChangeElement_CHARACTERISTICS(DataElement sourceDataElement, F1MobileDataTerminalCharacteristic_DTO changedDTO, F1MobileDataTerminalCharacteristic originalF1MobileDataTerminalCharacteristic){}
  protected void beforeAddElement_CHARACTERISTICS(DataElement sourceDataElement, F1MobileDataTerminalCharacteristic_DTO newF1MobileDataTerminalCharacteristicDTO){}
  protected void afterChangeElement_CHARACTERISTICS(DataElement sourceDataElement, F1MobileDataTerminalCharacteristic targetF1MobileDataTerminalCharacteristic){}
  protected void afterAddElement_CHARACTERISTICS(DataElement sourceDataElement, F1MobileDataTerminalCharacteristic targetF1MobileDataTerminalCharacteristic){}

  /**
   * Default characteristic copy also delegates to privateCopyEntity, so root and child copies
   * share one path unless overridden.
   */
  protected F1MobileDataTerminalCharacteristic copyEntity_CHARACTERISTICS(F1MobileDataTerminalCharacteristic originalF1MobileDataTerminalCharacteristic, Map<String, Object> newIdFields, F1MobileDataTerminalCharacteristic_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalF1MobileDataTerminalCharacteristic, newIdFields, newId, childDefinition);
  }

  /**
   * The cast to the characteristic id fails with ClassCastException if the framework passes
   * another id type.
   */
  private void aboutToDeleteElement_CHARACTERISTICS(DataElement sourceElement, EntityId targetId) {
    //F1MobileDataTerminalCharacteristic is defined on the F1MobileDataTerminal
    aboutToDeleteElement_CHARACTERISTICS(sourceElement, (F1MobileDataTerminalCharacteristic_Id)targetId);
  }

  protected void aboutToDeleteElement_CHARACTERISTICS(DataElement sourceElement, F1MobileDataTerminalCharacteristic_Id targetF1MobileDataTerminalCharacteristicId){}

  private void bindListQuery_CHARACTERISTICS(BindableQuery query, BusinessEntity parentEntity) {
    //F1MobileDataTerminal is defined on root entity
    bindListQuery_CHARACTERISTICS(query, (F1MobileDataTerminal)parentEntity);
  }

  /**
   * Empty by default, so the list query gets no extra bindings from this class.
   */
  protected void bindListQuery_CHARACTERISTICS(BindableQuery query, F1MobileDataTerminal parentF1MobileDataTerminal){}

  /**
   * Bridge for the after-save hook: casts the entity list to the characteristics list and the
   * parent to the terminal.
   */
  private void afterSaveList_CHARACTERISTICS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_CHARACTERISTICS(sourceList, (F1MobileDataTerminalCharacteristics)entityList, (F1MobileDataTerminal)parentEntity);
  }

  /**
   * Does nothing unless a subclass overrides it.
   */
  protected void afterSaveList_CHARACTERISTICS(ItemList<DataElement> sourceList, F1MobileDataTerminalCharacteristics characteristics, F1MobileDataTerminal parentF1MobileDataTerminal){}
}
