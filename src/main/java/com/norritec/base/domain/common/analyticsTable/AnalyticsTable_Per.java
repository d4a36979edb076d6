/*
 * Holds the persisted state of an analytics table: four plain values, two foreign keys kept both
 * as an id and as the loaded entity, a set of child fields, and a language entity that supplies
 * descriptions. Getters call verifyFreshState before returning, while plain setters assign
 * directly. Updates arrive through setAbstractDTOValues, which may snapshot the current values
 * through getDTO as an old DTO for change handling, lets privateSetAbstractDTOValuesMiddle work on
 * the incoming DTO, and then, if the persistence strategy allows, copies the DTO's id, values and
 * references into the fields. completeSetAbstractDTO later forwards that same DTO to the language
 * entity.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.TableTypeFlagLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

public class AnalyticsTable_Per extends AnalyticsTable_Impl implements AnalyticsTable, FrameworkBusinessEntity<AnalyticsTable> {

  private TableTypeFlagLookup tableTypeFlag;

  private CustomizationOwnerLookup customizationOwner;

  private String hierarchyDefinition;

  private String analyticsName;

  /**
   * Foreign key id kept alongside businessObject; getDTO exports this id rather than the entity,
   * so setBusinessObject and setAbstractDTOValues both update the pair together.
   */
  private BusinessObject_Id _id_businessObject;
  
  private BusinessObject businessObject;

  private Table_Id _id_table;
  
  private Table table;

  /*
   * The fields...
   */
  private Set<AnalyticsTableField> fields = new HashSet();

  /*
   * Cached holder for the list of fields objects.
   */
  private AnalyticsTableFields fieldsList;

  public AnalyticsTable_Per() {
    // Runs in the constructor so freshness data is recorded before any getter reaches
    // verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  public AnalyticsTable_Id getId() {
    return (AnalyticsTable_Id) getPrivateId();
  }

  public void setId(AnalyticsTable_Id newId) {
    setPrivateId(newId);
  }

  public TableTypeFlagLookup getTableTypeFlag() {
  	verifyFreshState();
    return tableTypeFlag;
  }

  public void setTableTypeFlag(TableTypeFlagLookup value) {
    tableTypeFlag = value;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
  	verifyFreshState();
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  public String getHierarchyDefinition() {
  	verifyFreshState();
    return hierarchyDefinition;
  }

  public void setHierarchyDefinition(String value) {
    hierarchyDefinition = value;
  }

  public String getAnalyticsName() {
  	verifyFreshState();
    return analyticsName;
  }

  public void setAnalyticsName(String value) {
    analyticsName = value;
  }

  public BusinessObject getBusinessObject() {
  	verifyFreshState();
    return businessObject;
  }

  /**
   * Keeps the id in step with the entity; passing null clears both, so getDTO then reports a null
   * business object id.
   */
  public void setBusinessObject(BusinessObject theValue) {
    businessObject = theValue;
    if (theValue == null) {
      _id_businessObject = null;
    }
    else {
      _id_businessObject = theValue.getId();
    }
  }

  public Table getTable() {
  	verifyFreshState();
    return table;
  }

  /**
   * Same pairing as setBusinessObject: the table id follows the table, and null clears both.
   */
  public void setTable(Table theValue) {
    table = theValue;
    if (theValue == null) {
      _id_table = null;
    }
    else {
      _id_table = theValue.getId();
    }
  }

  public void setDTO(DataTransferObject<AnalyticsTable> dto) {
    setDTOEtc(dto);
  }

  /**
   * Builds a new snapshot from the fields; only the ids of the two references are copied, and both
   * descriptions come from the language entity, or are null when there is none.
   */
  public AnalyticsTable_DTO getDTO() {
    verifyFreshState();
    AnalyticsTable_DTO dto = new AnalyticsTable_DTO();
    dto.setId(this.getId());
    dto.setTableTypeFlag(this.tableTypeFlag);
    dto.setCustomizationOwner(this.customizationOwner);
    dto.setHierarchyDefinition(this.hierarchyDefinition);
    dto.setAnalyticsName(this.analyticsName);
    dto.setVersion(this.getVersion());
    dto.setBusinessObjectId(this._id_businessObject);
    dto.setTableId(this._id_table);
    
    dto.setLanguageDescription(this.fetchLanguageDescription());
    dto.setLanguageLongDescription(this.fetchLanguageLongDescription());
    return dto;
  }

  public String entityName() {
  	return "analyticsTable";
  }

  /*
   * Fields
   */
  public AnalyticsTableFields getFields() {
    verifyFreshState();
    // This sets up the bi-directional link...
    if (this.fieldsList == null) {
      // Created once and reused; it wraps the same set object that getRawFields returns, so
      // changes made through either view act on one set.
      this.fieldsList = new AnalyticsTableFields_Gen(this, this.fields);
    }
    return this.fieldsList;
  }

  //
  // This returns the database set.
  //
  public Set<AnalyticsTableField> getRawFields() {
  	return this.fields;
  }
  //
  // This sets the database set.
  //
  public void setRawFields(Set<AnalyticsTableField> newSet) {
      this.fields = newSet;
      // A replaced set must be pushed into an existing wrapper, otherwise getFields would keep
      // serving the old set; when no wrapper exists yet, getFields wraps the new set on first use.
      if (this.fieldsList != null) {
        ((EntityList)this.fieldsList).updateRawList(this.fields);
      }
  }

  public Class getLanguageEntityIdClass() {
    return AnalyticsTable_LanguageId.class;
  }

  /**
   * Retrieves the associated language entity.
   */
  public AnalyticsTable_Language fetchLanguageEntity() {
    verifyFreshState();
    return (AnalyticsTable_Language) super.fetchAbstractLanguageEntity();
  }

  /**
   * Sets the newDTO's id, passes the newDTO to the language entity and completes the rest in the superclass.
   *
   * @param newDTO
   * @param oldDTO
   */
  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    AnalyticsTable_DTO thisNewDTO = (AnalyticsTable_DTO) newDTO;
    // The id is copied onto the incoming DTO before the language entity sees it, so the language
    // entity receives this entity's id even when the DTO carried another id or none.
    thisNewDTO.setId(this.getId());
    AnalyticsTable_Language languageEntity = this.fetchLanguageEntity();
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }

    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  public String fetchLanguageDescription() {
  	verifyFreshState();
    AnalyticsTable_Language languageEntity = fetchLanguageEntity();
    return (languageEntity == null) ? null : languageEntity.getDescription();
  }

  public String fetchLanguageLongDescription() {
  	verifyFreshState();
    AnalyticsTable_Language languageEntity = fetchLanguageEntity();
    return (languageEntity == null) ? null : languageEntity.getLongDescription();
  }

  public void delete() {
    executeDelete();
  }

  /**
   * Sets the values of this entity to those of the data transfer object. Returns a data transfer object containing the
   * old values.
   *
   * Only called when constructing new or updating instances of this entity.
   *
   * @param newDto
   *            The data transfer object containing the new values.
   */
  public DataTransferObject<AnalyticsTable> setAbstractDTOValues(DataTransferObject<AnalyticsTable> newDto) {
    AnalyticsTable_DTO dto = (AnalyticsTable_DTO) newDto;
    Id id = this.getPrivateId();
    // An entity counts as new when it has no id yet or its id is a null id; for example, a fresh
    // instance whose getPrivateId() returns null gives beingAdded true, and no old DTO is built.
    boolean beingAdded = ((id == null) || id.isNull());

    // Verify all of this entity's fields for staleness.
    this.verifyFreshState();

    // This will be non-null if being updated and change handling is not disabled.
    AnalyticsTable_DTO oldDTO = null;

    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // Old values are captured only for updates with change handling on; for additions, or when
    // handling is disabled, the method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = this.getDTO();
    }

    PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();

    // Do stuff to perform part of the set values
    this.privateSetAbstractDTOValuesMiddle(beingAdded, AnalyticsTable_Id.NULL, dto, persistenceStrategy);

    // get what the new id is in full - using the dto.
    Id proposedId = dto.getId();

    // Set the ID and the internal values
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null-valued id from the DTO is stored as a plain null, so a later call still sees the
      // entity as being added.
      id = ((proposedId != null) && !proposedId.isNull()) ? proposedId : null;
      this.setPrivateId(id);

		  this.tableTypeFlag = dto.getTableTypeFlag();
		  this.customizationOwner = dto.getCustomizationOwner();
		  this.hierarchyDefinition = dto.getHierarchyDefinition();
		  this.analyticsName = dto.getAnalyticsName();
		  
		  this._id_businessObject = dto.getBusinessObjectId();
		  validateForeignKeyExists(this._id_businessObject);
		  // If the referenced business object is archived, the id stays set but the loaded entity
		  // becomes null, so getBusinessObject can return null while getDTO still reports the id.
		  try {
		    this.businessObject = dto.fetchBusinessObject();
		  } catch (EntityIsArchivedError e) {
		    this.businessObject = null;
		  }
		  
		  this._id_table = dto.getTableId();
		  validateForeignKeyExists(this._id_table);
		  // Same archived handling as for the business object: the table id is kept and only the
		  // loaded table is cleared.
		  try {
		    this.table = dto.fetchTable();
		  } catch (EntityIsArchivedError e) {
		    this.table = null;
		  }
      this.touchVersion(dto.getVersion());
    }
    // Null unless an existing entity was updated with change handling enabled; callers receive the
    // values as they were before this call.
    return oldDTO;
  }
}
