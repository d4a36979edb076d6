/*
 * Binds the F1MobileComponent entity to a page-maintenance service by naming the service's header,
 * root-row and two list fields as typed constants, and by giving subclasses typed hook methods for
 * reading, adding, changing, deleting and copying the root and its CHARACTERISTICS and
 * MOBILECOMPONENTCONTENTS lists. The EntityPageMaintenance base calls the final overrides with
 * generic BusinessEntity, DataTransferObject and EntityId arguments. Each final override matches
 * the list name, and a private overload with the same name casts the arguments to the concrete
 * types and calls the protected typed hook. Most hooks here are empty, and the copy hooks fall
 * back to privateCopyEntity and privateCopyList. Any list name other than the two known ones, and
 * every call to createList or saveList, goes to invalidList.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.F1ContentTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.base.support.service.constants.XmlTypeRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract so that a subclass supplies the behaviour; it overrides only the protected typed hooks,
 * because the generic overrides below are final and keep the casting and list routing in one
 * place.
 */
abstract class F1MobileComponentMaintenance_Gen extends EntityPageMaintenance<F1MobileComponent> {

  /**
   * Holds no default values; it is an empty interface kept alongside STRUCTURE.
   */
  static public interface DEFAULTS {
  }

  /**
   * Each constant pairs a field name string with a field class named for its value type: string,
   * big integer, XML or lookup.
   */
  static public interface STRUCTURE {
    /**
     * Header fields are kept apart from the row fields below; F1_COMPONENT_NAME_CD is declared
     * here, on the root row and in both lists, each as a separate constant of its own class, so
     * code must pick the one for the level it works on.
     */
    static public interface HEADER {

      static public final StringHeaderField F1_COMPONENT_NAME_CD = new StringHeaderField("F1_COMPONENT_NAME_CD");
    }

    static public final StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");

    static public final StringRowField F1_MOB_COMP_BUS_OBJ_CD = new StringRowField("F1_MOB_COMP_BUS_OBJ_CD");

    static public final StringRowField F1_REMOTE_MSG_BO_CD = new StringRowField("F1_REMOTE_MSG_BO_CD");

    /**
     * A BigIntegerRowField, so this duration is carried as a whole number rather than as text.
     */
    static public final BigIntegerRowField F1_EXPIRATION_TIME_DUR = new BigIntegerRowField("F1_EXPIRATION_TIME_DUR");

    static public final StringRowField F1_MOB_COMP_TYPE_CD = new StringRowField("F1_MOB_COMP_TYPE_CD");

    /**
     * The only XML-typed field in the structure; it sits on the root row beside the string
     * DATA_AREA_CD.
     */
    static public final XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField("BO_XML_DATA_AREA");

    static public final StringRowField DATA_AREA_CD = new StringRowField("DATA_AREA_CD");

    static public final StringRowField DESCR254 = new StringRowField("DESCR254");

    static public final StringRowField DESCR4000 = new StringRowField("DESCR4000");

    static public final StringRowField F1_COMPONENT_NAME_CD = new StringRowField("F1_COMPONENT_NAME_CD");

    /**
     * Uses CustomizationOwnerLookup for both type parameters; each list declares its own OWNER_FLG
     * again, so every level has a separate owner flag constant.
     */
    static public final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");

    /**
     * The root-row VERSION is a distinct constant from the VERSION constants declared inside each
     * list.
     */
    static public final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    /**
     * Constants for rows of the CHARACTERISTICS list; the routing methods below match this list by
     * the literal "CHARACTERISTICS" and not by the name constant, so changing one string means
     * changing the other too.
     */
    static public interface list_CHARACTERISTICS {

      /**
       * Kept equal to the literal compared in every dispatch method below; those methods do not
       * read this constant, so the two strings are kept matched by hand.
       */
      static public final ServiceListConstant name = new ServiceListConstant("CHARACTERISTICS");

      static public final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

      static public final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

      static public final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

      /**
       * CHAR_VAL_FK1 through CHAR_VAL_FK5 are five separate string fields on the same row, each
       * declared on its own rather than as an array.
       */
      static public final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

      static public final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

      static public final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

      static public final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

      static public final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

      static public final StringRowField F1_COMPONENT_NAME_CD = new StringRowField("F1_COMPONENT_NAME_CD");

      static public final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");

      /**
       * A big-integer field, so each characteristic row has a numeric sequence value beside its
       * type and value fields.
       */
      static public final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

      static public final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");

      static public final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    /**
     * Constants for rows of the MOBILECOMPONENTCONTENTS list, routed by the literal
     * "MOBILECOMPONENTCONTENTS" in the same way as CHARACTERISTICS.
     */
    static public interface list_MOBILECOMPONENTCONTENTS {

      static public final ServiceListConstant name = new ServiceListConstant("MOBILECOMPONENTCONTENTS");

      /**
       * A plain string field, unlike the root's XML-typed BO_XML_DATA_AREA.
       */
      static public final StringRowField BO_DATA_AREA = new StringRowField("BO_DATA_AREA");

      static public final StringRowField F1_API_VERSION = new StringRowField("F1_API_VERSION");

      static public final StringRowField F1_COMPONENT_NAME_CD = new StringRowField("F1_COMPONENT_NAME_CD");

      /**
       * The only field typed with F1ContentTypeLookup; the other lookup field in this list uses
       * CustomizationOwnerLookup.
       */
      static public final LookupRowField<F1ContentTypeLookup, F1ContentTypeLookup> F1_CONTENT_TYPE_FLG = new LookupRowField<F1ContentTypeLookup, F1ContentTypeLookup>("F1_CONTENT_TYPE_FLG");

      static public final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");

      static public final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

      static public final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }
  }

  // API / SERVICE SCRIPT HOOK METHODS
  // afterReadRoot for this BO
  protected void afterReadRoot(DataElement targetElement, F1MobileComponent sourceF1MobileComponent) {
  }

  // beforeRootChanged for this BO
  protected void beforeChangeRoot(DataElement sourceElement, F1MobileComponent_DTO newDTO, F1MobileComponent originalF1MobileComponent) {
  }

  // afterRootChanged for this BO
  protected void afterChangeRoot(DataElement sourceElement, F1MobileComponent targetF1MobileComponent) {
  }

  // beforeRootAdded for this BO
  protected void beforeAddRoot(DataElement sourceElement, F1MobileComponent_DTO newDTO) {
  }

  // afterRootAdded for this BO
  protected void afterAddRoot(DataElement sourceElement, F1MobileComponent newF1MobileComponent) {
  }

  // aboutToDelete for this BO
  protected void aboutToDeleteRoot(DataElement sourceElement, F1MobileComponent targetF1MobileComponent) {
  }

  // copyEntity for the Root Element in this BO
  protected F1MobileComponent copyEntityRoot(F1MobileComponent originalF1MobileComponent, Map<String, Object> newIdFields, F1MobileComponent_Id newId, DataElementDefinition childDefinition) {
    // The default root copy adds nothing of its own and returns whatever privateCopyEntity builds
    // from the original, the new id fields, the new id and the child definition; a subclass that
    // overrides this replaces that result.
    return privateCopyEntity(originalF1MobileComponent, newIdFields, newId, childDefinition);
  }

  // afterPopulateList for the given list
  protected void afterPopulateList_CHARACTERISTICS(ItemList<DataElement> targetList, F1MobileComponentCharacteristics characteristics, F1MobileComponent sourceF1MobileComponent) {
  }

  // copyList for the given list
  protected void copyList_CHARACTERISTICS(F1MobileComponent originalOwner, F1MobileComponent newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    // The default list copy passes both owners, the parent id fields and the list definition to
    // privateCopyList; the MOBILECOMPONENTCONTENTS copy below does the same.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  // afterPopulateElement for the given list
  protected void afterPopulateElement_CHARACTERISTICS(DataElement targetDataElement, F1MobileComponentCharacteristic sourceF1MobileComponentCharacteristic) {
  }

  // beforeChangeElement for the given list
  protected void beforeChangeElement_CHARACTERISTICS(DataElement sourceDataElement, F1MobileComponentCharacteristic_DTO changedDTO, F1MobileComponentCharacteristic originalF1MobileComponentCharacteristic) {
  }

  // beforeAddElement for the given list
  protected void beforeAddElement_CHARACTERISTICS(DataElement sourceDataElement, F1MobileComponentCharacteristic_DTO newF1MobileComponentCharacteristicDTO) {
  }

  // afterChangeElement for the given list
  protected void afterChangeElement_CHARACTERISTICS(DataElement sourceDataElement, F1MobileComponentCharacteristic targetF1MobileComponentCharacteristic) {
  }

  // afterAddElement for the given list
  protected void afterAddElement_CHARACTERISTICS(DataElement sourceDataElement, F1MobileComponentCharacteristic targetF1MobileComponentCharacteristic) {
  }

  // copyEntity for the given list
  protected F1MobileComponentCharacteristic copyEntity_CHARACTERISTICS(F1MobileComponentCharacteristic originalF1MobileComponentCharacteristic, Map<String, Object> newIdFields, F1MobileComponentCharacteristic_Id newId, DataElementDefinition childDefinition) {
    // Same default as the root copy, but for one characteristic row with its own
    // F1MobileComponentCharacteristic_Id.
    return privateCopyEntity(originalF1MobileComponentCharacteristic, newIdFields, newId, childDefinition);
  }

  // aboutToDeleteElement for the given list
  protected void aboutToDeleteElement_CHARACTERISTICS(DataElement sourceElement, F1MobileComponentCharacteristic_Id targetF1MobileComponentCharacteristicId) {
  }

  // bindListQuery for the given list
  protected void bindListQuery_CHARACTERISTICS(BindableQuery query, F1MobileComponent parentF1MobileComponent) {
  }

  // afterSaveList for the given list
  protected void afterSaveList_CHARACTERISTICS(ItemList<DataElement> sourceList, F1MobileComponentCharacteristics characteristics, F1MobileComponent parentF1MobileComponent) {
  }

  // afterPopulateList for the given list
  protected void afterPopulateList_MOBILECOMPONENTCONTENTS(ItemList<DataElement> targetList, F1MobileComponentMobileComponentContents mobileComponentContents, F1MobileComponent sourceF1MobileComponent) {
  }

  // copyList for the given list
  protected void copyList_MOBILECOMPONENTCONTENTS(F1MobileComponent originalOwner, F1MobileComponent newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  // afterPopulateElement for the given list
  protected void afterPopulateElement_MOBILECOMPONENTCONTENTS(DataElement targetDataElement, F1MobileComponentContent sourceF1MobileComponentContent) {
  }

  // beforeChangeElement for the given list
  protected void beforeChangeElement_MOBILECOMPONENTCONTENTS(DataElement sourceDataElement, F1MobileComponentContent_DTO changedDTO, F1MobileComponentContent originalF1MobileComponentContent) {
  }

  // beforeAddElement for the given list
  protected void beforeAddElement_MOBILECOMPONENTCONTENTS(DataElement sourceDataElement, F1MobileComponentContent_DTO newF1MobileComponentContentDTO) {
  }

  // afterChangeElement for the given list
  protected void afterChangeElement_MOBILECOMPONENTCONTENTS(DataElement sourceDataElement, F1MobileComponentContent targetF1MobileComponentContent) {
  }

  // afterAddElement for the given list
  protected void afterAddElement_MOBILECOMPONENTCONTENTS(DataElement sourceDataElement, F1MobileComponentContent targetF1MobileComponentContent) {
  }

  // copyEntity for the given list
  protected F1MobileComponentContent copyEntity_MOBILECOMPONENTCONTENTS(F1MobileComponentContent originalF1MobileComponentContent, Map<String, Object> newIdFields, F1MobileComponentContent_Id newId, DataElementDefinition childDefinition) {
    // Default copy of one content row, reached from copyEntity through the private generic
    // overload further down.
    return privateCopyEntity(originalF1MobileComponentContent, newIdFields, newId, childDefinition);
  }

  // aboutToDeleteElement for the given list
  protected void aboutToDeleteElement_MOBILECOMPONENTCONTENTS(DataElement sourceElement, F1MobileComponentContent_Id targetF1MobileComponentContentId) {
  }

  // bindListQuery for the given list
  protected void bindListQuery_MOBILECOMPONENTCONTENTS(BindableQuery query, F1MobileComponent parentF1MobileComponent) {
  }

  // afterSaveList for the given list
  protected void afterSaveList_MOBILECOMPONENTCONTENTS(ItemList<DataElement> sourceList, F1MobileComponentMobileComponentContents mobileComponentContents, F1MobileComponent parentF1MobileComponent) {
  }

  /**
   * Each final override from here on is an entry point the base class calls; it only casts and
   * forwards, and because it is final, subclasses work only through the typed protected hooks
   * above.
   */
  @Override
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    // The cast throws ClassCastException if the base passes any entity that is not an
    // F1MobileComponent, before any hook runs.
    F1MobileComponent sourceF1MobileComponent = (F1MobileComponent) sourceEntity;
    afterReadRoot(targetElement, sourceF1MobileComponent);
  }

  @Override
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
    F1MobileComponent originalF1MobileComponent = (F1MobileComponent) originalEntity;
    // Both the DTO and the entity are narrowed here; the DTO cast to F1MobileComponent_DTO is
    // written inline in the call.
    beforeChangeRoot(sourceElement, (F1MobileComponent_DTO) newDTO, originalF1MobileComponent);
  }

  @Override
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    F1MobileComponent targetF1MobileComponent = (F1MobileComponent) targetEntity;
    afterChangeRoot(sourceElement, targetF1MobileComponent);
  }

  @Override
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    // No entity exists yet at this point, only the DTO, so the DTO is the only value narrowed.
    F1MobileComponent_DTO dto = (F1MobileComponent_DTO) newDTO;
    beforeAddRoot(sourceElement, dto);
  }

  @Override
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    // Unlike beforeAddRoot, which gets only a DTO, this receives the new entity and narrows it.
    F1MobileComponent newF1MobileComponent = (F1MobileComponent) newEntity;
    afterAddRoot(sourceElement, newF1MobileComponent);
  }

  @Override
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    F1MobileComponent targetF1MobileComponent = (F1MobileComponent) targetEntity;
    aboutToDeleteRoot(sourceElement, targetF1MobileComponent);
  }

  /**
   * Narrows EntityId<? super F1MobileComponent> to F1MobileComponent_Id; because the parameter
   * types differ, the call below resolves to the protected copyEntityRoot above.
   */
  @Override
  protected final F1MobileComponent copyEntityRoot(F1MobileComponent original, Map<String, Object> newIdFields, EntityId<? super F1MobileComponent> newId, DataElementDefinition childDefinition) {
    // The cast fixes the overload at compile time: with newId left as EntityId, this call would
    // select this same method and recurse without end.
    return copyEntityRoot(original, newIdFields, (F1MobileComponent_Id) newId, childDefinition);
  }

  /**
   * Every list dispatcher has the same shape: compare the list name with each known literal in
   * turn, call the matching private overload and return, and pass anything unmatched to
   * invalidList; adding a third list means adding a branch to each of them.
   */
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    // The literal is the receiver of equals, so a null listName gives false instead of a
    // NullPointerException; the match is case-sensitive, so "characteristics" would not match and
    // would reach invalidList.
    if ("CHARACTERISTICS".equals(listName)) {
      // sourceEntity is still a BusinessEntity here, so this call picks the private (DataElement,
      // BusinessEntity) overload, which does the cast.
      afterPopulateElement_CHARACTERISTICS(targetElement, sourceEntity);
      // The return stops a matched name from falling through to invalidList.
      return;
    }
    if ("MOBILECOMPONENTCONTENTS".equals(listName)) {
      afterPopulateElement_MOBILECOMPONENTCONTENTS(targetElement, sourceEntity);
      return;
    }
    // Reached only when neither literal matched, for example for a null name or any other list
    // name.
    invalidList(listName);
  }

  @Override
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("CHARACTERISTICS".equals(listName)) {
      // sourceDto and originalEntity keep their generic types, so this resolves to the private
      // overload that takes DataTransferObject and BusinessEntity.
      beforeChangeElement_CHARACTERISTICS(element, sourceDto, originalEntity);
      return;
    }
    if ("MOBILECOMPONENTCONTENTS".equals(listName)) {
      beforeChangeElement_MOBILECOMPONENTCONTENTS(element, sourceDto, originalEntity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("CHARACTERISTICS".equals(listName)) {
      beforeAddElement_CHARACTERISTICS(sourceElement, newDto);
      return;
    }
    if ("MOBILECOMPONENTCONTENTS".equals(listName)) {
      beforeAddElement_MOBILECOMPONENTCONTENTS(sourceElement, newDto);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("CHARACTERISTICS".equals(listName)) {
      afterChangeElement_CHARACTERISTICS(element, entity);
      return;
    }
    if ("MOBILECOMPONENTCONTENTS".equals(listName)) {
      afterChangeElement_MOBILECOMPONENTCONTENTS(element, entity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("CHARACTERISTICS".equals(listName)) {
      afterAddElement_CHARACTERISTICS(sourceElement, targetEntity);
      return;
    }
    if ("MOBILECOMPONENTCONTENTS".equals(listName)) {
      afterAddElement_MOBILECOMPONENTCONTENTS(sourceElement, targetEntity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("CHARACTERISTICS".equals(listName)) {
      // targetId is a raw EntityId here; the private overload casts it to the list's own id class,
      // F1MobileComponentCharacteristic_Id for this branch.
      aboutToDeleteElement_CHARACTERISTICS(sourceElement, targetId);
      return;
    }
    if ("MOBILECOMPONENTCONTENTS".equals(listName)) {
      aboutToDeleteElement_MOBILECOMPONENTCONTENTS(sourceElement, targetId);
      return;
    }
    invalidList(listName);
  }

  /**
   * sourceList arrives as a SimpleEntityList and is cast in the private overload to the list's
   * concrete class, F1MobileComponentCharacteristics or F1MobileComponentMobileComponentContents.
   */
  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("CHARACTERISTICS".equals(listName)) {
      afterPopulateList_CHARACTERISTICS(targetList, sourceList, sourceListParent);
      return;
    }
    if ("MOBILECOMPONENTCONTENTS".equals(listName)) {
      afterPopulateList_MOBILECOMPONENTCONTENTS(targetList, sourceList, sourceListParent);
      return;
    }
    invalidList(listName);
  }

  /**
   * Passes the query and parent entity to the list's bindListQuery hook; both default hooks leave
   * the query untouched.
   */
  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("CHARACTERISTICS".equals(listName)) {
      bindListQuery_CHARACTERISTICS(query, parentEntity);
      return;
    }
    if ("MOBILECOMPONENTCONTENTS".equals(listName)) {
      bindListQuery_MOBILECOMPONENTCONTENTS(query, parentEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * The list name comes last in this signature, while the other dispatchers take it first or
   * second, so argument order needs care when editing.
   */
  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("CHARACTERISTICS".equals(listName)) {
      copyList_CHARACTERISTICS(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    if ("MOBILECOMPONENTCONTENTS".equals(listName)) {
      copyList_MOBILECOMPONENTCONTENTS(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    invalidList(listName);
  }

  /**
   * Generic in E so the copied child comes back as the caller's type; the private overloads cast E
   * to the concrete row class on the way in and cast the result back to E on the way out.
   */
  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("CHARACTERISTICS".equals(listName)) {
      return copyEntity_CHARACTERISTICS(original, newIdFields, newId, childDefinition);
    }
    if ("MOBILECOMPONENTCONTENTS".equals(listName)) {
      return copyEntity_MOBILECOMPONENTCONTENTS(original, newIdFields, newId, childDefinition);
    }
    // If invalidList returns instead of ending the call, the method still needs a value, so an
    // unmatched list name yields null.
    invalidList(listName);
    return null;
  }

  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    if ("CHARACTERISTICS".equals(listName)) {
      afterSaveList_CHARACTERISTICS(sourceList, entityList, parentEntity);
      return;
    }
    if ("MOBILECOMPONENTCONTENTS".equals(listName)) {
      afterSaveList_MOBILECOMPONENTCONTENTS(sourceList, entityList, parentEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * No list in this class is built through createList: the list name is read from the item list
   * only to pass it to invalidList, whatever that name is.
   */
  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    invalidList(listName);
  }

  @Override
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    // As with createList, every call goes to invalidList whatever listName holds.
    invalidList(listName);
  }

  /**
   * The private overloads from here down share names with the protected hooks but take generic
   * parameter types; each one casts and then calls the typed hook, which Java selects because the
   * arguments now have concrete static types.
   */
  private void afterPopulateList_CHARACTERISTICS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    F1MobileComponentCharacteristics list = (F1MobileComponentCharacteristics) sourceList;
    F1MobileComponent parent = (F1MobileComponent) sourceListParent;
    // The concrete local types are what select the protected hook; passing sourceListParent uncast
    // would match only this private method and call it again endlessly.
    afterPopulateList_CHARACTERISTICS(targetList, list, parent);
  }

  private void copyList_CHARACTERISTICS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    F1MobileComponent original = (F1MobileComponent) originalOwner;
    F1MobileComponent parent = (F1MobileComponent) newOwner;
    copyList_CHARACTERISTICS(original, parent, parentIdFields, listDef);
  }

  private void afterPopulateElement_CHARACTERISTICS(DataElement targetElement, BusinessEntity sourceEntity) {
    // The same bridge for one element: the row entity is narrowed to
    // F1MobileComponentCharacteristic before the typed hook receives it.
    F1MobileComponentCharacteristic f1MobileComponentCharacteristic = (F1MobileComponentCharacteristic) sourceEntity;
    afterPopulateElement_CHARACTERISTICS(targetElement, f1MobileComponentCharacteristic);
  }

  private void beforeChangeElement_CHARACTERISTICS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    F1MobileComponentCharacteristic originalF1MobileComponentCharacteristic = (F1MobileComponentCharacteristic) originalEntity;
    beforeChangeElement_CHARACTERISTICS(sourceElement, (F1MobileComponentCharacteristic_DTO) changedDto, originalF1MobileComponentCharacteristic);
  }

  private void beforeAddElement_CHARACTERISTICS(DataElement sourceElement, DataTransferObject newDto) {
    // Only the DTO needs narrowing, so the cast is written inline in the call.
    beforeAddElement_CHARACTERISTICS(sourceElement, (F1MobileComponentCharacteristic_DTO) newDto);
  }

  private void afterChangeElement_CHARACTERISTICS(DataElement sourceElement, BusinessEntity targetEntity) {
    F1MobileComponentCharacteristic targetF1MobileComponentCharacteristic = (F1MobileComponentCharacteristic) targetEntity;
    afterChangeElement_CHARACTERISTICS(sourceElement, targetF1MobileComponentCharacteristic);
  }

  private void afterAddElement_CHARACTERISTICS(DataElement sourceElement, BusinessEntity targetEntity) {
    F1MobileComponentCharacteristic targetF1MobileComponentCharacteristic = (F1MobileComponentCharacteristic) targetEntity;
    afterAddElement_CHARACTERISTICS(sourceElement, targetF1MobileComponentCharacteristic);
  }

  private <E extends BusinessEntity> E copyEntity_CHARACTERISTICS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    F1MobileComponentCharacteristic originalCharacteristic = (F1MobileComponentCharacteristic) original;
    // The generic original is cast to the concrete row class for the call, and the returned
    // characteristic is cast back to E; that cast is unchecked because of erasure, so no runtime
    // type test happens at this point.
    return (E) copyEntity_CHARACTERISTICS(originalCharacteristic, newIdFields, (F1MobileComponentCharacteristic_Id) newId, childDefinition);
  }

  private void aboutToDeleteElement_CHARACTERISTICS(DataElement sourceElement, EntityId targetId) {
    // EntityId is raw here, matching the raw type in aboutToDeleteElement; the cast selects the
    // characteristic id class.
    aboutToDeleteElement_CHARACTERISTICS(sourceElement, (F1MobileComponentCharacteristic_Id) targetId);
  }

  private void bindListQuery_CHARACTERISTICS(BindableQuery query, BusinessEntity parentEntity) {
    // Only the parent needs narrowing; the query passes through unchanged.
    F1MobileComponent parent = (F1MobileComponent) parentEntity;
    bindListQuery_CHARACTERISTICS(query, parent);
  }

  private void afterSaveList_CHARACTERISTICS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    // Narrows the saved entity list and its parent, then passes both, with the unchanged source
    // item list, to the typed afterSave hook.
    F1MobileComponentCharacteristics list = (F1MobileComponentCharacteristics) entityList;
    F1MobileComponent parent = (F1MobileComponent) parentEntity;
    afterSaveList_CHARACTERISTICS(sourceList, list, parent);
  }

  /**
   * The MOBILECOMPONENTCONTENTS bridges mirror the CHARACTERISTICS ones one for one and differ
   * only in the list, row and id classes they cast to.
   */
  private void afterPopulateList_MOBILECOMPONENTCONTENTS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    F1MobileComponentMobileComponentContents list = (F1MobileComponentMobileComponentContents) sourceList;
    F1MobileComponent parent = (F1MobileComponent) sourceListParent;
    afterPopulateList_MOBILECOMPONENTCONTENTS(targetList, list, parent);
  }

  private void copyList_MOBILECOMPONENTCONTENTS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    F1MobileComponent original = (F1MobileComponent) originalOwner;
    F1MobileComponent parent = (F1MobileComponent) newOwner;
    copyList_MOBILECOMPONENTCONTENTS(original, parent, parentIdFields, listDef);
  }

  private void afterPopulateElement_MOBILECOMPONENTCONTENTS(DataElement targetElement, BusinessEntity sourceEntity) {
    F1MobileComponentContent f1MobileComponentContent = (F1MobileComponentContent) sourceEntity;
    afterPopulateElement_MOBILECOMPONENTCONTENTS(targetElement, f1MobileComponentContent);
  }

  private void beforeChangeElement_MOBILECOMPONENTCONTENTS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    F1MobileComponentContent originalF1MobileComponentContent = (F1MobileComponentContent) originalEntity;
    beforeChangeElement_MOBILECOMPONENTCONTENTS(sourceElement, (F1MobileComponentContent_DTO) changedDto, originalF1MobileComponentContent);
  }

  private void beforeAddElement_MOBILECOMPONENTCONTENTS(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_MOBILECOMPONENTCONTENTS(sourceElement, (F1MobileComponentContent_DTO) newDto);
  }

  private void afterChangeElement_MOBILECOMPONENTCONTENTS(DataElement sourceElement, BusinessEntity targetEntity) {
    F1MobileComponentContent targetF1MobileComponentContent = (F1MobileComponentContent) targetEntity;
    afterChangeElement_MOBILECOMPONENTCONTENTS(sourceElement, targetF1MobileComponentContent);
  }

  private void afterAddElement_MOBILECOMPONENTCONTENTS(DataElement sourceElement, BusinessEntity targetEntity) {
    F1MobileComponentContent targetF1MobileComponentContent = (F1MobileComponentContent) targetEntity;
    afterAddElement_MOBILECOMPONENTCONTENTS(sourceElement, targetF1MobileComponentContent);
  }

  private <E extends BusinessEntity> E copyEntity_MOBILECOMPONENTCONTENTS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    F1MobileComponentContent originalContent = (F1MobileComponentContent) original;
    // As with characteristics, the content row goes in as F1MobileComponentContent with an
    // F1MobileComponentContent_Id, and the copy comes back through an unchecked cast to E.
    return (E) copyEntity_MOBILECOMPONENTCONTENTS(originalContent, newIdFields, (F1MobileComponentContent_Id) newId, childDefinition);
  }

  private void aboutToDeleteElement_MOBILECOMPONENTCONTENTS(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_MOBILECOMPONENTCONTENTS(sourceElement, (F1MobileComponentContent_Id) targetId);
  }

  private void bindListQuery_MOBILECOMPONENTCONTENTS(BindableQuery query, BusinessEntity parentEntity) {
    F1MobileComponent parent = (F1MobileComponent) parentEntity;
    bindListQuery_MOBILECOMPONENTCONTENTS(query, parent);
  }

  private void afterSaveList_MOBILECOMPONENTCONTENTS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    // The contents entity list is narrowed to F1MobileComponentMobileComponentContents before
    // afterSaveList_MOBILECOMPONENTCONTENTS runs with it and the parent.
    F1MobileComponentMobileComponentContents list = (F1MobileComponentMobileComponentContents) entityList;
    F1MobileComponent parent = (F1MobileComponent) parentEntity;
    afterSaveList_MOBILECOMPONENTCONTENTS(sourceList, list, parent);
  }
}
