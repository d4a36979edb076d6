/*
 * Routes the page-maintenance callbacks for a Field entity and its two child lists to typed hook
 * methods. Each final entry point compares an action or element name string ("BS" or "AD" for
 * defaults, "ATTR" or "FTB" for lists), casts the generic BusinessEntity, DataTransferObject or
 * EntityId arguments to the matching Field, FieldAdditionalAttribute or Table type, and calls a
 * protected overload that a subclass can override. Unmatched names go to invalidList or
 * invalidDefaultAction. The nested STRUCTURE and DEFAULTS interfaces hold the field, list, header
 * and action-name constants whose string values match the names tested here.
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.AuditProgramTypeLookup;
import com.norritec.base.api.lookup.CachingStrategyLookup;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DataConversionRoleLookup;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.api.lookup.DateTimeDataTypeLookup;
import com.norritec.base.api.lookup.ExtendedDataTypeLookup;
import com.norritec.base.api.lookup.ExtractTranslationLookup;
import com.norritec.base.api.lookup.KeyTypeLookup;
import com.norritec.base.api.lookup.KeyUniquenessValidationTypeLookup;
import com.norritec.base.api.lookup.PiiClassLookup;
import com.norritec.base.api.lookup.TableClassificationLookup;
import com.norritec.base.api.lookup.TableTypeLookup;
import com.norritec.base.api.lookup.TableVolumeLookup;
import com.norritec.base.api.lookup.TranslatableLookup;
import com.norritec.base.api.lookup.UpgradeActionLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_DTO;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract base that a concrete Field maintenance subclass extends; the subclass must implement
 * the three abstract default methods and may override any non-final hook, while the final
 * dispatchers stay fixed so the name-to-hook mapping cannot be bypassed.
 */
abstract class FieldMaintenance_Gen extends EntityPageMaintenance<Field>
{
  /**
   * Selects the default routine by action code; the literals equal DEFAULTS.BAS_FLD and
   * DEFAULTS.ADD, so "BS" reaches defaultForBAS_FLD and "AD" reaches defaultForADD, each returning
   * at once so only one routine runs per call.
   */
  protected final void processDefault(String actionName, DataElement dataObject)
  {
    if ("BS".equals(actionName))
    {
      defaultForBAS_FLD(dataObject);
      return;
    }
    if ("AD".equals(actionName))
    {
      defaultForADD(dataObject);
      return;
    }
    // Reached for any other code, including null, since the literal-first equals calls return
    // false rather than throwing on a null actionName.
    invalidDefaultAction(dataObject, actionName);
  }
  
  abstract void defaultForBAS_FLD(DataElement dataElement);
  
  abstract void defaultForADD(DataElement dataElement);
  
  /**
   * Differs from defaultForADD only in the case of its name and in returning a DataElement; it is
   * not reached from processDefault, yet a concrete subclass must still implement it.
   */
  protected abstract DataElement defaultForAdd(DataElement dataElement);
  
  /**
   * Bridges the framework's BusinessEntity signature to the Field overload below; the cast is what
   * selects that overload, and without it the call would resolve back to this final method and
   * recurse until the stack overflows.
   */
  protected final void afterReadRoot(DataElement entityService, BusinessEntity parentEntity)
  {
    afterReadRoot(entityService, (Field)parentEntity);
  }
  
  /**
   * Empty by default, so reading a root Field has no extra effect unless a subclass overrides
   * this.
   */
  protected void afterReadRoot(DataElement entityService, Field parentEntity)
  {}
  
  /**
   * Both the transfer object and the current entity are cast, so a call with anything other than a
   * Field_DTO and a Field fails with ClassCastException before any subclass code runs.
   */
  protected final void beforeChangeRoot(DataElement entityService, DataTransferObject edoEntity, BusinessEntity parentEntity)
  {
    beforeChangeRoot(entityService, (Field_DTO)edoEntity, (Field)parentEntity);
  }
  
  protected void beforeChangeRoot(DataElement entityService, Field_DTO edoEntity, Field parentEntity)
  {}
  
  protected final void afterChangeRoot(DataElement entityService, BusinessEntity parentEntity)
  {
    afterChangeRoot(entityService, (Field)parentEntity);
  }
  
  protected void afterChangeRoot(DataElement entityService, Field parentEntity)
  {}
  
  /**
   * An add has no existing entity yet, so only the incoming Field_DTO is handed on; the created
   * Field is seen afterwards in afterAddRoot.
   */
  protected final void beforeAddRoot(DataElement entityService, DataTransferObject edoEntity)
  {
    beforeAddRoot(entityService, (Field_DTO)edoEntity);
  }
  
  protected void beforeAddRoot(DataElement entityService, Field_DTO edoEntity)
  {}
  
  protected final void afterAddRoot(DataElement entityService, BusinessEntity parentEntity)
  {
    afterAddRoot(entityService, (Field)parentEntity);
  }
  
  protected void afterAddRoot(DataElement entityService, Field parentEntity)
  {}
  
  /**
   * Runs before the root Field is deleted and receives the entity itself, unlike the element-level
   * delete hook, which receives only an id.
   */
  protected final void aboutToDeleteRoot(DataElement entityService, BusinessEntity parentEntity)
  {
    aboutToDeleteRoot(entityService, (Field)parentEntity);
  }
  
  protected void aboutToDeleteRoot(DataElement entityService, Field parentEntity)
  {}
  
  /**
   * Casting the id to Field_Id selects the overridable overload below, which by default hands the
   * copy to privateCopyEntity with the same arguments.
   */
  protected final Field copyEntityRoot(Field originalEntity, Map<String, Object> parentIdFields, EntityId<? super Field> newEntityId, DataElementDefinition elementDef)
  {
    return (Field)copyEntityRoot(
      originalEntity, parentIdFields, (Field_Id)newEntityId, elementDef);
  }
  
  /**
   * Overriding this replaces the default copy entirely; an override that wants the standard copy
   * plus extra steps must call privateCopyEntity itself or call super.
   */
  protected Field copyEntityRoot(Field originalEntity, Map<String, Object> dbAccessValues, Field_Id newEntityId, DataElementDefinition elementDef)
  {
    return (Field)privateCopyEntity(originalEntity, 
      dbAccessValues, newEntityId, elementDef);
  }
  
  /**
   * Despite its name, parentEntity here is the entity of the populated row: a
   * FieldAdditionalAttribute for "ATTR" and a Table for "FTB".
   */
  protected final void afterPopulateElement(DataElement parentDataObject, String elementName, BusinessEntity parentEntity)
  {
    if ("ATTR".equals(elementName))
    {
      afterPopulateElement_ATTR(parentDataObject, (FieldAdditionalAttribute)parentEntity);
      return;
    }
    if ("FTB".equals(elementName))
    {
      afterPopulateElement_FTB(parentDataObject, (Table)parentEntity);
      return;
    }
    // Any other element name, including null, goes to invalidList; this same fallback closes every
    // element dispatcher in the class.
    invalidList(elementName);
  }
  
  /**
   * Same name-based routing as above, applied to a row about to be added: the DTO is cast to
   * FieldAdditionalAttribute_DTO or Table_DTO before the hook sees it.
   */
  protected final void beforeAddElement(DataElement element, String elementName, DataTransferObject entity)
  {
    if ("ATTR".equals(elementName))
    {
      beforeAddElement_ATTR(element, (FieldAdditionalAttribute_DTO)entity);
      return;
    }
    if ("FTB".equals(elementName))
    {
      beforeAddElement_FTB(element, (Table_DTO)entity);
      return;
    }
    invalidList(elementName);
  }
  
  protected final void afterAddElement(DataElement element, String elementName, BusinessEntity entity)
  {
    if ("ATTR".equals(elementName))
    {
      afterAddElement_ATTR(element, (FieldAdditionalAttribute)entity);
      return;
    }
    if ("FTB".equals(elementName))
    {
      afterAddElement_FTB(element, (Table)entity);
      return;
    }
    invalidList(elementName);
  }
  
  /**
   * Passes both the incoming DTO and the row's entity as it was before the change, so an override
   * can compare old and new values.
   */
  protected final void beforeChangeElement(DataElement element, String elementName, DataTransferObject entity, BusinessEntity originalEntity)
  {
    if ("ATTR".equals(elementName))
    {
      beforeChangeElement_ATTR(element, (FieldAdditionalAttribute_DTO)entity, (FieldAdditionalAttribute)originalEntity);
      return;
    }
    if ("FTB".equals(elementName))
    {
      beforeChangeElement_FTB(element, (Table_DTO)entity, (Table)originalEntity);
      return;
    }
    invalidList(elementName);
  }
  
  protected final void afterChangeElement(DataElement element, String elementName, BusinessEntity entity)
  {
    if ("ATTR".equals(elementName))
    {
      afterChangeElement_ATTR(element, (FieldAdditionalAttribute)entity);
      return;
    }
    if ("FTB".equals(elementName))
    {
      afterChangeElement_FTB(element, (Table)entity);
      return;
    }
    invalidList(elementName);
  }
  
  /**
   * The delete hook receives only the row's id, cast to FieldAdditionalAttribute_Id or Table_Id,
   * not a loaded entity.
   */
  protected final void aboutToDeleteElement(DataElement element, String elementName, EntityId entityId)
  {
    if ("ATTR".equals(elementName))
    {
      aboutToDeleteElement_ATTR(element, (FieldAdditionalAttribute_Id)entityId);
      return;
    }
    if ("FTB".equals(elementName))
    {
      aboutToDeleteElement_FTB(element, (Table_Id)entityId);
      return;
    }
    invalidList(elementName);
  }
  
  /**
   * For "ATTR" the list is cast to FieldFieldAdditionalAttributes, while for "FTB" it is passed
   * through as a plain SimpleEntityList; in both cases the owner is cast to Field.
   */
  protected final void afterPopulateList(String elementName, ItemList<DataElement> elementList, SimpleEntityList simpleEntityList, BusinessEntity parentEntity)
  {
    if ("ATTR".equals(elementName))
    {
      afterPopulateList_ATTR(elementList, (FieldFieldAdditionalAttributes)simpleEntityList, (Field)parentEntity);
      return;
    }
    if ("FTB".equals(elementName))
    {
      afterPopulateList_FTB(elementList, simpleEntityList, (Field)parentEntity);
      return;
    }
    invalidList(elementName);
  }
  
  /**
   * Lets a subclass bind parameters on the query that loads a list's rows for the given Field;
   * both default hooks leave the query unchanged.
   */
  protected final void bindListQuery(String elementName, BindableQuery query, BusinessEntity parentEntity)
  {
    if ("ATTR".equals(elementName))
    {
      bindListQuery_ATTR(query, (Field)parentEntity);
      return;
    }
    if ("FTB".equals(elementName))
    {
      bindListQuery_FTB(query, (Field)parentEntity);
      return;
    }
    invalidList(elementName);
  }
  
  /**
   * Copies a child list from one Field to a new Field, passing the id-field map and list binding
   * through unchanged.
   */
  protected final void copyList(BusinessEntity entity, BusinessEntity newEntity, Map<String, Object> fields, ListDefinition binding, String elementName)
  {
    if ("ATTR".equals(elementName))
    {
      copyList_ATTR((Field)entity, (Field)newEntity, fields, binding);
      return;
    }
    if ("FTB".equals(elementName))
    {
      copyList_FTB((Field)entity, (Field)newEntity, fields, binding);
      return;
    }
    invalidList(elementName);
  }
  
  /**
   * The element-specific copy result is cast back to the caller's E without a runtime check, so
   * the element name and the concrete entity and id types must agree.
   */
  protected final <E extends BusinessEntity> E copyEntity(E originalEntity, Map<String, Object> parentIdFields, EntityId<E> newEntityId, DataElementDefinition elementDef, String elementName)
  {
    if ("ATTR".equals(elementName))
    {
      return (E)copyEntity_ATTR(
        (FieldAdditionalAttribute)originalEntity, parentIdFields, (FieldAdditionalAttribute_Id)newEntityId, elementDef);
    }
    if ("FTB".equals(elementName))
    {
      return (E)copyEntity_FTB(
        (Table)originalEntity, parentIdFields, (Table_Id)newEntityId, elementDef);
    }
    invalidList(elementName);
    // Only reached when invalidList returns normally, in which case the caller receives null
    // rather than a copy.
    return null;
  }
  
  /**
   * Only "ATTR" is handled here, so an after-save call for "FTB" goes to invalidList.
   */
  protected final void afterSaveList(String elementName, ItemList<DataElement> elementList, SimpleEntityList simpleEntityList, BusinessEntity parentEntity)
  {
    if ("ATTR".equals(elementName))
    {
      afterSaveList_ATTR(elementList, (FieldFieldAdditionalAttributes)simpleEntityList, (Field)parentEntity);
      return;
    }
    invalidList(elementName);
  }
  
  /**
   * Unlike the other dispatchers, the element name comes from the list itself via getName; only
   * "FTB" is handled, so an "ATTR" list ends in invalidList.
   */
  protected final void createList(ItemList<DataElement> elementList, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition binding, ListLastInfo lastInfo)
  {
    String elementName = elementList.getName();
    if ("FTB".equals(elementName))
    {
      // Passing a Field argument makes the five-argument overload taking Field the most specific
      // match, so the subclass hook is called directly.
      createList_FTB(elementList, parentElement, 
        (Field)parentEntity, binding, lastInfo);
      return;
    }
    invalidList(elementName);
  }
  
  /**
   * Only "FTB" has a save hook; the call takes the parent row, its entity cast to Field, the
   * binding and the list.
   */
  protected final void saveList(String elementName, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition binding, ItemList<DataElement> elementList)
  {
    if ("FTB".equals(elementName))
    {
      saveList_FTB(parentElement, (Field)parentEntity, binding, 
        elementList);
      return;
    }
    invalidList(elementName);
  }
  
  protected void afterPopulateList_ATTR(ItemList<DataElement> elementList, FieldFieldAdditionalAttributes simpleEntityList, Field parentEntity)
  {}
  
  /**
   * Default behaviour for both child lists is privateCopyList with the arguments unchanged;
   * overriding replaces it, so an override that drops that call no longer copies the list.
   */
  protected void copyList_ATTR(Field entity, Field newEntity, Map<String, Object> parentIdFields, ListDefinition binding)
  {
    privateCopyList(entity, newEntity, parentIdFields, binding);
  }
  
  protected void afterPopulateElement_ATTR(DataElement parentDataObject, FieldAdditionalAttribute parentEntity)
  {}
  
  protected void beforeChangeElement_ATTR(DataElement element, FieldAdditionalAttribute_DTO entity, FieldAdditionalAttribute originalEntity)
  {}
  
  protected void beforeAddElement_ATTR(DataElement element, FieldAdditionalAttribute_DTO entity)
  {}
  
  protected void afterChangeElement_ATTR(DataElement element, FieldAdditionalAttribute entity)
  {}
  
  protected void afterAddElement_ATTR(DataElement element, FieldAdditionalAttribute entity)
  {}
  
  /**
   * Default row copy for the attribute list, delegating to privateCopyEntity and casting the
   * result back to FieldAdditionalAttribute.
   */
  protected FieldAdditionalAttribute copyEntity_ATTR(FieldAdditionalAttribute originalEntity, Map<String, Object> parentIdFields, FieldAdditionalAttribute_Id newEntityId, DataElementDefinition elementDef)
  {
    return (FieldAdditionalAttribute)privateCopyEntity(originalEntity, 
      parentIdFields, newEntityId, elementDef);
  }
  
  protected void aboutToDeleteElement_ATTR(DataElement element, FieldAdditionalAttribute_Id entityId)
  {}
  
  protected void bindListQuery_ATTR(BindableQuery query, Field parentEntity)
  {}
  
  protected void afterSaveList_ATTR(ItemList<DataElement> elementList, FieldFieldAdditionalAttributes simpleEntityList, Field parentEntity)
  {}
  
  protected void afterPopulateList_FTB(ItemList<DataElement> elementList, SimpleEntityList simpleEntityList, Field parentEntity)
  {}
  
  protected void copyList_FTB(Field entity, Field newEntity, Map<String, Object> parentIdFields, ListDefinition binding)
  {
    privateCopyList(entity, newEntity, parentIdFields, binding);
  }
  
  protected void afterPopulateElement_FTB(DataElement parentDataObject, Table parentEntity)
  {}
  
  protected void beforeChangeElement_FTB(DataElement element, Table_DTO entity, Table originalEntity)
  {}
  
  protected void beforeAddElement_FTB(DataElement element, Table_DTO entity)
  {}
  
  protected void afterChangeElement_FTB(DataElement element, Table entity)
  {}
  
  protected void afterAddElement_FTB(DataElement element, Table entity)
  {}
  
  /**
   * Default row copy for the table list, built the same way as copyEntity_ATTR but for Table rows
   * and Table_Id ids.
   */
  protected Table copyEntity_FTB(Table originalEntity, Map<String, Object> parentIdFields, Table_Id newEntityId, DataElementDefinition elementDef)
  {
    return (Table)privateCopyEntity(originalEntity, 
      parentIdFields, newEntityId, elementDef);
  }
  
  protected void aboutToDeleteElement_FTB(DataElement element, Table_Id entityId)
  {}
  
  protected void bindListQuery_FTB(BindableQuery query, Field parentEntity)
  {}
  
  /**
   * Final adapter from a BusinessEntity owner to the Field overload; the cast to Field is what
   * avoids calling this method again.
   */
  protected final void createList_FTB(ItemList<DataElement> elementList, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition binding, ListLastInfo lastInfo)
  {
    createList_FTB(elementList, parentElement, (Field)parentEntity, binding, lastInfo);
  }
  
  /**
   * The overridable list-building hook for "FTB"; the ListLastInfo argument is passed along from
   * createList unchanged.
   */
  protected void createList_FTB(ItemList<DataElement> elementList, DataElement parentElement, Field parentEntity, DataElementDefinition binding, ListLastInfo lastInfo)
  {}
  
  /**
   * Final with an empty body, so it cannot be given behaviour; the createList dispatch above
   * reaches the overload that also takes ListLastInfo.
   */
  @Deprecated
  protected final void createList_FTB(ItemList<DataElement> elementList, DataElement parentElement, Field parentEntity, DataElementDefinition binding)
  {}
  
  /**
   * Empty by default, so saving an "FTB" list does nothing unless a subclass overrides this.
   */
  protected void saveList_FTB(DataElement parentElement, Field parentEntity, DataElementDefinition binding, ItemList<DataElement> elementList)
  {}
  
  /**
   * Field-name constants for the Field service data; each constant's class fixes the value type
   * read or written (String, BigInteger, Boolean or a lookup), and the Row versus Header classes
   * separate per-row fields from header fields.
   */
  public static abstract interface STRUCTURE
  {
    /**
     * Unlike its neighbours this is a plain StringField rather than a StringRowField, so it is
     * typed differently from the row fields around it.
     */
    public static final StringField BASE_FLD_DESCR = new StringField("BASE_FLD_DESCR");
    public static final StringRowField BASE_FLD_NAME = new StringRowField("BASE_FLD_NAME");
    public static final StringRowField CONTEXT_LABEL1 = new StringRowField("CONTEXT_LABEL1");
    public static final StringRowField CONTEXT_LABEL2 = new StringRowField("CONTEXT_LABEL2");
    public static final StringRowField CONTEXT_LABEL3 = new StringRowField("CONTEXT_LABEL3");
    public static final StringRowField CONTEXT_LABEL_TYPE1 = new StringRowField("CONTEXT_LABEL_TYPE1");
    public static final StringRowField CONTEXT_LABEL_TYPE2 = new StringRowField("CONTEXT_LABEL_TYPE2");
    public static final StringRowField CONTEXT_LABEL_TYPE3 = new StringRowField("CONTEXT_LABEL_TYPE3");
    /**
     * Built with the raw LookupRowField constructor, so the lookup type arguments come only from
     * the declared field type, with an unchecked conversion.
     */
    public static final LookupRowField<DataTypeLookup, DataTypeLookup> DATA_TYPE_FLG = new LookupRowField("DATA_TYPE_FLG");
    public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
    public static final StringRowField DESCRLONG_OVRD = new StringRowField("DESCRLONG_OVRD");
    public static final LookupRowField<ExtendedDataTypeLookup, ExtendedDataTypeLookup> EXT_DATA_TYPE_FLG = new LookupRowField("EXT_DATA_TYPE_FLG");
    public static final LookupRowField<TranslatableLookup, TranslatableLookup> F1_TRANSLATABLE_FLG = new LookupRowField("F1_TRANSLATABLE_FLG");
    public static final StringRowField F1_TRANSLATION_CONTEXT = new StringRowField("F1_TRANSLATION_CONTEXT");
    public static final StringRowField FLD_NAME = new StringRowField("FLD_NAME");
    /**
     * Precision and scale are held as BigInteger values through BigIntegerRowField.
     */
    public static final BigIntegerRowField FLD_PRECISION = new BigIntegerRowField("FLD_PRECISION");
    public static final BigIntegerRowField FLD_SCALE = new BigIntegerRowField("FLD_SCALE");
    public static final StringRowField FLD_VAL_CB = new StringRowField("FLD_VAL_CB");
    public static final StringRowField LABEL_LONG = new StringRowField("LABEL_LONG");
    public static final StringRowField OBJ_PROPERTY_NAME = new StringRowField("OBJ_PROPERTY_NAME");
    public static final StringRowField OVRD_CONTEXT_LABEL1 = new StringRowField("OVRD_CONTEXT_LABEL1");
    public static final StringRowField OVRD_CONTEXT_LABEL2 = new StringRowField("OVRD_CONTEXT_LABEL2");
    public static final StringRowField OVRD_CONTEXT_LABEL3 = new StringRowField("OVRD_CONTEXT_LABEL3");
    public static final StringRowField OVRD_LABEL = new StringRowField("OVRD_LABEL");
    public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField("OWNER_FLG");
    /**
     * Boolean row fields; the constants carry only the field name, and the BooleanRowField class
     * fixes their value type.
     */
    public static final BooleanRowField SIGNED_SW = new BooleanRowField("SIGNED_SW");
    public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    public static final BooleanRowField WORK_FLD_SW = new BooleanRowField("WORK_FLD_SW");
    
    /**
     * Constants for the "ATTR" child list; name must match the "ATTR" literal used by every
     * dispatcher above, or rows of this list fall through to invalidList.
     */
    public static abstract interface list_ATTR
    {
      /**
       * Its value "ATTR" is the same string the dispatchers compare against.
       */
      public static final ServiceListConstant name = new ServiceListConstant("ATTR");
      public static final StringRowField FLD_NAME = new StringRowField("FLD_NAME");
      public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField("OWNER_FLG");
      /**
       * A lookup field that this list has and the root Field constants do not.
       */
      public static final LookupRowField<PiiClassLookup, PiiClassLookup> PII_CLASS_FLG = new LookupRowField("PII_CLASS_FLG");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }
    
    /**
     * Constants for the "FTB" child list, whose rows are Table entities; its name must stay equal
     * to the "FTB" literal in the dispatchers.
     */
    public static abstract interface list_FTB
    {
      public static final ServiceListConstant name = new ServiceListConstant("FTB");
      public static final StringRowField AUDIT_PGM_NAME = new StringRowField("AUDIT_PGM_NAME");
      public static final LookupRowField<AuditProgramTypeLookup, AuditProgramTypeLookup> AUDIT_PGM_TYPE_FLG = new LookupRowField("AUDIT_PGM_TYPE_FLG");
      public static final StringRowField AUDIT_TBL_NAME = new StringRowField("AUDIT_TBL_NAME");
      public static final LookupRowField<CachingStrategyLookup, CachingStrategyLookup> CACHE_FLG = new LookupRowField("CACHE_FLG");
      public static final LookupRowField<CharacteristicEntityLookup, CharacteristicEntityLookup> CHAR_ENTITY_FLG = new LookupRowField("CHAR_ENTITY_FLG");
      public static final LookupRowField<DataConversionRoleLookup, DataConversionRoleLookup> DATA_CNV_ROLE_FLG = new LookupRowField("DATA_CNV_ROLE_FLG");
      public static final StringRowField DATA_GRP_ID = new StringRowField("DATA_GRP_ID");
      public static final StringRowField DESCR = new StringRowField("DESCR");
      public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
      public static final LookupRowField<DateTimeDataTypeLookup, DateTimeDataTypeLookup> DTTM_DATA_TY_FLG = new LookupRowField("DTTM_DATA_TY_FLG");
      public static final BooleanRowField ENABLE_DD_SW = new BooleanRowField("ENABLE_DD_SW");
      public static final BooleanRowField ENABLE_RI_SW = new BooleanRowField("ENABLE_RI_SW");
      public static final LookupRowField<ExtractTranslationLookup, ExtractTranslationLookup> F1_EXTRACT_TRANSLATION_FLG = new LookupRowField("F1_EXTRACT_TRANSLATION_FLG");
      public static final StringRowField F1_TRANSLATION_CONTEXT = new StringRowField("F1_TRANSLATION_CONTEXT");
      public static final StringRowField HELP_TEXT_URL = new StringRowField("HELP_TEXT_URL");
      public static final StringRowField KEY_PREFIX_FLD_NAME = new StringRowField("KEY_PREFIX_FLD_NAME");
      public static final BigIntegerRowField KEY_PREFIX_LENGH = new BigIntegerRowField("KEY_PREFIX_LENGH");
      public static final StringRowField KEY_TBL_NAME = new StringRowField("KEY_TBL_NAME");
      public static final LookupRowField<KeyTypeLookup, KeyTypeLookup> KEY_TYPE_FLG = new LookupRowField("KEY_TYPE_FLG");
      public static final LookupRowField<KeyUniquenessValidationTypeLookup, KeyUniquenessValidationTypeLookup> KEY_VALIDATION_FLG = new LookupRowField("KEY_VALIDATION_FLG");
      /**
       * A plain StringField in a list otherwise made of row fields, typed like BASE_FLD_DESCR at
       * the root.
       */
      public static final StringField LABEL_LONG = new StringField("LABEL_LONG");
      public static final StringRowField LANG_TBL_NAME = new StringRowField("LANG_TBL_NAME");
      public static final StringRowField MAINT_PROG_NAME = new StringRowField("MAINT_PROG_NAME");
      public static final StringRowField OBJ_ENTITY_NAME = new StringRowField("OBJ_ENTITY_NAME");
      public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField("OWNER_FLG");
      public static final BooleanRowField SYSTEM_TBL_SW = new BooleanRowField("SYSTEM_TBL_SW");
      public static final LookupRowField<TableClassificationLookup, TableClassificationLookup> TBL_CLASSIFICATION_FLG = new LookupRowField("TBL_CLASSIFICATION_FLG");
      public static final StringRowField TBL_NAME = new StringRowField("TBL_NAME");
      public static final LookupRowField<TableTypeLookup, TableTypeLookup> TBL_TYPE_FLG = new LookupRowField("TBL_TYPE_FLG");
      public static final LookupRowField<TableVolumeLookup, TableVolumeLookup> TBL_VOLUME_FLG = new LookupRowField("TBL_VOLUME_FLG");
      public static final LookupRowField<UpgradeActionLookup, UpgradeActionLookup> UPGRADE_ACT_FLG = new LookupRowField("UPGRADE_ACT_FLG");
      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
      
      /**
       * Header fields for the "FTB" list, kept apart from its row fields above.
       */
      public static abstract interface HEADER
      {
        public static final StringHeaderField FLD_NAME = new StringHeaderField("FLD_NAME");
        public static final StringHeaderField LAST_TBL_NAME = new StringHeaderField("LAST_TBL_NAME");
      }
    }
    
    /**
     * Header fields of the root service, covering FLD_NAME and COPY_TO_FLD_NAME.
     */
    public static abstract interface HEADER
    {
      public static final StringHeaderField FLD_NAME = new StringHeaderField("FLD_NAME");
      public static final StringHeaderField COPY_TO_FLD_NAME = new StringHeaderField("COPY_TO_FLD_NAME");
    }
  }
  
  /**
   * Action codes for processDefault; these values are the literals tested there, so changing one
   * here alone would send that action to invalidDefaultAction.
   */
  public static abstract interface DEFAULTS
  {
    public static final String BAS_FLD = "BS";
    public static final String ADD = "AD";
  }
}
