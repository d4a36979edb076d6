/*
 * Persistent redaction rule entity that holds the rule's scalar values and links to a business
 * object, a table and two fields; the rule's description lives on a per-language entity. Getters
 * call verifyFreshState before reading. Each link pairs an id with a cached entity: fetchX loads
 * the entity from the id on first use, and setXId clears it. DTOs are the exchange format: getDTO
 * copies state out, setAbstractDTOValues writes a DTO in and returns the prior state when needed,
 * and completeSetAbstractDTO passes the DTO on to the language entity.
 */
package com.norritec.base.domain.security.redaction;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.FieldSourceTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public class RedactionRule_Per extends RedactionRule_Impl implements RedactionRule,
    FrameworkBusinessEntity<RedactionRule> {

  private FieldSourceTypeLookup fieldSourceType;

  private String filterExpression;

  private String xpathExpression;

  private String redactionFunction;

  private BusinessObject_Id businessObjectId;

  private BusinessObject businessObject;

  private Table_Id tableId;

  private Table table;

  private Field_Id referenceFieldId;

  private Field referenceField;

  private Field_Id fieldId;

  private Field field;

  /**
   * Creates a new instance of the <code>RedactionRule_Per</code> class.
   * 
   */
  public RedactionRule_Per() {
    storePersistentFreshnessInfo(this);
  }

  /**
   * Returns the unique identifier for the entity. This ID can be used to retrieve the entity.
   * 
   */
  public RedactionRule_Id getId() {
    // The base class stores the id untyped. setId and setAbstractDTOValues are what put it there.
    return (RedactionRule_Id) getPrivateId();
  }

  /**
   * Sets the unique ID for the entity.
   */
  public void setId(RedactionRule_Id newId) {
    setPrivateId(newId);
  }

  public FieldSourceTypeLookup getFieldSourceType() {
    verifyFreshState();
    return this.fieldSourceType;
  }

  /**
   * Setters write straight to the field. Only reads go through verifyFreshState.
   */
  public void setFieldSourceType(FieldSourceTypeLookup value) {
    this.fieldSourceType = value;
  }

  public String getFilterExpression() {
    verifyFreshState();
    return this.filterExpression;
  }

  public void setFilterExpression(String value) {
    this.filterExpression = value;
  }

  public String getXpathExpression() {
    verifyFreshState();
    return this.xpathExpression;
  }

  public void setXpathExpression(String value) {
    this.xpathExpression = value;
  }

  public String getRedactionFunction() {
    verifyFreshState();
    return this.redactionFunction;
  }

  public void setRedactionFunction(String value) {
    this.redactionFunction = value;
  }

  public BusinessObject_Id getBusinessObjectId() {
    verifyFreshState();
    return this.businessObjectId;
  }

  /**
   * An id object whose isNull() is true is stored as Java null, so that code checking for null
   * sees a single empty form. The cached entity is always dropped, so the next fetch loads from
   * the new id.
   */
  public void setBusinessObjectId(BusinessObject_Id newId) {
    if ((newId != null) && (newId.isNull())) {
      this.businessObjectId = null;
    } else {
      this.businessObjectId = newId;
    }
    this.businessObject = null;
  }

  public BusinessObject fetchBusinessObject() {
    verifyFreshState();
    // Loads only when there is no cached copy and an id is set. With no id, this returns null.
    if ((this.businessObject == null) && (this.businessObjectId != null)) {
      this.businessObject = this.businessObjectId.getEntity();
    }
    return this.businessObject;
  }

  public Table_Id getTableId() {
    verifyFreshState();
    return this.tableId;
  }

  /**
   * Same normalising and cache-clearing rule as setBusinessObjectId.
   */
  public void setTableId(Table_Id newId) {
    if ((newId != null) && (newId.isNull())) {
      this.tableId = null;
    } else {
      this.tableId = newId;
    }
    this.table = null;
  }

  public Table fetchTable() {
    verifyFreshState();
    if ((this.table == null) && (this.tableId != null)) {
      this.table = this.tableId.getEntity();
    }
    return this.table;
  }

  public Field_Id getReferenceFieldId() {
    verifyFreshState();
    return this.referenceFieldId;
  }

  /**
   * Same rule again: a null-form id becomes Java null, and the cached reference field is dropped.
   */
  public void setReferenceFieldId(Field_Id newId) {
    if ((newId != null) && (newId.isNull())) {
      this.referenceFieldId = null;
    } else {
      this.referenceFieldId = newId;
    }
    this.referenceField = null;
  }

  public Field fetchReferenceField() {
    verifyFreshState();
    if ((this.referenceField == null) && (this.referenceFieldId != null)) {
      this.referenceField = this.referenceFieldId.getEntity();
    }
    return this.referenceField;
  }

  public Field_Id getFieldId() {
    verifyFreshState();
    return this.fieldId;
  }

  /**
   * Same rule as the other link setters, applied to the field and its cache.
   */
  public void setFieldId(Field_Id newId) {
    if ((newId != null) && (newId.isNull())) {
      this.fieldId = null;
    } else {
      this.fieldId = newId;
    }
    this.field = null;
  }

  public Field fetchField() {
    verifyFreshState();
    if ((this.field == null) && (this.fieldId != null)) {
      this.field = this.fieldId.getEntity();
    }
    return this.field;
  }

  public void setDTO(DataTransferObject<RedactionRule> dto) {
    setDTOEtc(dto);
  }

  /**
   * Scalar values are read from the fields directly and ids through their getters. The description
   * comes from the language entity, so it is null when there is none.
   */
  public RedactionRule_DTO getDTO() {
    verifyFreshState();
    RedactionRule_DTO dto = new RedactionRule_DTO();
    dto.setId(getId());
    dto.setFieldSourceType(this.fieldSourceType);
    dto.setFilterExpression(this.filterExpression);
    dto.setXpathExpression(this.xpathExpression);
    dto.setRedactionFunction(this.redactionFunction);
    dto.setVersion(getVersion());
    dto.setBusinessObjectId(getBusinessObjectId());
    dto.setTableId(getTableId());
    dto.setReferenceFieldId(getReferenceFieldId());
    dto.setFieldId(getFieldId());
    dto.setLanguageDescription(fetchLanguageDescription());
    return dto;
  }

  public String entityName() {
    return "redactionRule";
  }

  public Class getLanguageEntityIdClass() {
    return RedactionRule_LanguageId.class;
  }

  public RedactionRule_Language fetchLanguageEntity() {
    verifyFreshState();
    return (RedactionRule_Language) super.fetchAbstractLanguageEntity();
  }

  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    RedactionRule_DTO thisNewDTO = (RedactionRule_DTO) newDTO;
    // Stamped before the language entity reads the DTO, so the language row is set against this
    // rule's current id rather than whatever id the caller put in the DTO.
    thisNewDTO.setId(getId());
    RedactionRule_Language languageEntity = fetchLanguageEntity();
    // With no language entity, the DTO goes only to the base class.
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  public String fetchLanguageDescription() {
    verifyFreshState();
    RedactionRule_Language languageEntity = fetchLanguageEntity();
    // Null when there is no language entity, rather than failing.
    return languageEntity == null ? null : languageEntity.getDescription();
  }

  /**
   * Deletes this entity.
   */
  public void delete() {
    executeDelete();
  }

  /**
   * sets any attributes passed across this entities dto's. Also resets all links to null
   */
  public DataTransferObject<RedactionRule> setAbstractDTOValues(
      DataTransferObject<RedactionRule> newDto) {
    RedactionRule_DTO dto = (RedactionRule_DTO) newDto;
    Id id = getPrivateId();
    // A rule counts as new both when it has no id and when its id's isNull() is true.
    boolean beingAdded = (id == null) || (id.isNull());
    verifyFreshState();
    RedactionRule_DTO oldDTO = null;

    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The prior state is captured only for existing rules with change handling enabled, and before
    // any field is overwritten. In every other case the method returns null.
    if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, RedactionRule_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    // Fields are replaced only when the persistence strategy asks for it. Otherwise this entity
    // keeps its values, and only the old DTO is returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null-form proposed id is stored as Java null, matching the link setters.
      id = (proposedId == null) || (proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      this.fieldSourceType = dto.getFieldSourceType();
      this.filterExpression = dto.getFilterExpression();
      this.xpathExpression = dto.getXpathExpression();
      this.redactionFunction = dto.getRedactionFunction();
      // Links go through their setters, so null-form ids are normalised and stale cached entities
      // are dropped.
      setBusinessObjectId(dto.getBusinessObjectId());
      setTableId(dto.getTableId());
      setReferenceFieldId(dto.getReferenceFieldId());
      setFieldId(dto.getFieldId());
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
}
