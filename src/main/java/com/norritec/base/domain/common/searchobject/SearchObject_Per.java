package com.norritec.base.domain.common.searchobject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.domain.common.programComponent.ProgramComponent_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.HashSet;
import java.util.Set;

/**
 * This is the persistent implementation of the SearchObject interface.
 */
public class SearchObject_Per extends SearchObject_Impl
    implements SearchObject, FrameworkBusinessEntity<SearchObject> {
  /**
   * customizationOwner field holds the value for getCustomizationOwner/setCustomizationOwner
   */
  private CustomizationOwnerLookup customizationOwner;

  /**
   * serviceName field holds the value for getServiceName/setServiceName
   */
  private String serviceName;

  /**
   * tableId field holds the value for getTableId/setTableId
   */
  private Table_Id tableId;

  /**
   * _opt_table is a lazy loaded variable that holds the instance of the optional Table entity
   * referenced by tableId
   */
  private Table _opt_table;

  /**
   * gridProgramComponentId field holds the value for
   * getGridProgramComponentId/setGridProgramComponentId
   */
  private ProgramComponent_Id gridProgramComponentId;

  /**
   * _opt_gridProgramComponent is a lazy loaded variable that holds the instance of the optional
   * ProgramComponent entity referenced by gridProgramComponentId
   */
  private ProgramComponent _opt_gridProgramComponent;

  /**
   * programComponentId field holds the value for getProgramComponentId/setProgramComponentId
   */
  private ProgramComponent_Id programComponentId;

  /**
   * _opt_programComponent is a lazy loaded variable that holds the instance of the optional
   * ProgramComponent entity referenced by programComponentId
   */
  private ProgramComponent _opt_programComponent;

  /**
   * uiProgramComponentId field holds the value for getUiProgramComponentId/setUiProgramComponentId
   */
  private ProgramComponent_Id uiProgramComponentId;

  /**
   * _opt_uiProgramComponent is a lazy loaded variable that holds the instance of the optional
   * ProgramComponent entity referenced by uiProgramComponentId
   */
  private ProgramComponent _opt_uiProgramComponent;

  /**
   * resultfields field holds the raw set behind getResultfields/setRawResultfields
   */
  private java.util.Set<SearchObjectResultField> resultfields =
      new HashSet<SearchObjectResultField>();

  /**
   * Lazily created typed list view over the resultfields set.
   */
  private SearchObjectResultfields resultfieldsList;

  /**
   * criteriaGroups field holds the raw set behind getCriteriaGroups/setRawCriteriaGroups
   */
  private java.util.Set<SearchObjectCriteriaGroup> criteriaGroups =
      new HashSet<SearchObjectCriteriaGroup>();

  /**
   * Lazily created typed list view over the criteriaGroups set.
   */
  private SearchObjectCriteriaGroups criteriaGroupsList;

  /**
   * Constructs a persistent instance
   */
  public SearchObject_Per() {
    // Freshness info is recorded at construction because every getter and fetch method below calls
    // verifyFreshState against it.
    storePersistentFreshnessInfo(this);
  }

  /**
   * Returns the Id associated with the SearchObject.
   */
  public SearchObject_Id getId() {
    return (SearchObject_Id) getPrivateId();
  }

  /**
   * Sets the Id value for the SearchObject instance.
   */
  public void setId(SearchObject_Id newId) {
    setPrivateId(newId);
  }

  /**
   * Gets the value of the customizationOwner field
   */
  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();

    return customizationOwner;
  }

  /**
   * Sets the value to be stored in the customizationOwner field
   */
  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  /**
   * Gets the value of the serviceName field
   */
  public String getServiceName() {
    verifyFreshState();

    return serviceName;
  }

  /**
   * Sets the value to be stored in the serviceName field
   */
  public void setServiceName(String value) {
    serviceName = value;
  }

  /**
   * Gets the value of the tableId field
   */
  public Table_Id getTableId() {
    verifyFreshState();

    return tableId;
  }

  /**
   * Sets the value to be stored in the tableId field
   */
  public void setTableId(Table_Id newId) {
    // An id whose isNull() is true is stored as null. The field is therefore either null or a real
    // id, and the fetch methods only need to test for null.
    if ((newId != null) && newId.isNull()) {
      tableId = null;
    } else {
      tableId = newId;
    }
    // Clearing the cached Table makes the next fetchTable load the entity for the new id instead
    // of returning the one for the old id.
    _opt_table = null;
  }

  /**
   * Returns a Table based on the value of getTableId(). If no Table exists for this id,
   * returns null.
   */
  public Table fetchTable() {
    verifyFreshState();

    // The cache fills only while it is null. If getEntity returns null, the lookup is repeated on
    // every call.
    if ((_opt_table == null) && (tableId != null)) {
      _opt_table = tableId.getEntity();
    }

    return _opt_table;
  }

  /**
   * Gets the value of the gridProgramComponentId field
   */
  public ProgramComponent_Id getGridProgramComponentId() {
    verifyFreshState();

    return gridProgramComponentId;
  }

  /**
   * Sets the value to be stored in the gridProgramComponentId field
   */
  public void setGridProgramComponentId(ProgramComponent_Id newId) {
    // This follows the same normalize-then-clear-cache rule as setTableId.
    if ((newId != null) && newId.isNull()) {
      gridProgramComponentId = null;
    } else {
      gridProgramComponentId = newId;
    }
    _opt_gridProgramComponent = null;
  }

  /**
   * Returns a ProgramComponent based on the value of getGridProgramComponentId(). If no
   * ProgramComponent exists for this id, returns null.
   */
  public ProgramComponent fetchGridProgramComponent() {
    verifyFreshState();

    // This follows the same lazy-load rule as fetchTable. A null result is not cached.
    if ((_opt_gridProgramComponent == null) && (gridProgramComponentId != null)) {
      _opt_gridProgramComponent = gridProgramComponentId.getEntity();
    }

    return _opt_gridProgramComponent;
  }

  /**
   * Gets the value of the programComponentId field
   */
  public ProgramComponent_Id getProgramComponentId() {
    verifyFreshState();

    return programComponentId;
  }

  /**
   * Sets the value to be stored in the programComponentId field
   */
  public void setProgramComponentId(ProgramComponent_Id newId) {
    // This follows the same normalize-then-clear-cache rule as setTableId.
    if ((newId != null) && newId.isNull()) {
      programComponentId = null;
    } else {
      programComponentId = newId;
    }
    _opt_programComponent = null;
  }

  /**
   * Returns a ProgramComponent based on the value of getProgramComponentId(). If no
   * ProgramComponent exists for this id, returns null.
   */
  public ProgramComponent fetchProgramComponent() {
    verifyFreshState();

    if ((_opt_programComponent == null) && (programComponentId != null)) {
      _opt_programComponent = programComponentId.getEntity();
    }

    return _opt_programComponent;
  }

  /**
   * Gets the value of the uiProgramComponentId field
   */
  public ProgramComponent_Id getUiProgramComponentId() {
    verifyFreshState();

    return uiProgramComponentId;
  }

  /**
   * Sets the value to be stored in the uiProgramComponentId field
   */
  public void setUiProgramComponentId(ProgramComponent_Id newId) {
    // This follows the same normalize-then-clear-cache rule as setTableId.
    if ((newId != null) && newId.isNull()) {
      uiProgramComponentId = null;
    } else {
      uiProgramComponentId = newId;
    }
    _opt_uiProgramComponent = null;
  }

  /**
   * Returns a ProgramComponent based on the value of getUiProgramComponentId(). If no
   * ProgramComponent exists for this id, returns null.
   */
  public ProgramComponent fetchUiProgramComponent() {
    verifyFreshState();

    if ((_opt_uiProgramComponent == null) && (uiProgramComponentId != null)) {
      _opt_uiProgramComponent = uiProgramComponentId.getEntity();
    }

    return _opt_uiProgramComponent;
  }

  /**
   * Establishes the state of this entity to match the state of the DTO provided.
   */
  public void setDTO(DataTransferObject<SearchObject> dto) {
    setDTOEtc(dto);
  }

  /**
   * Returns a SearchObject_DTO.
   */
  public SearchObject_DTO getDTO() {
    verifyFreshState();

    SearchObject_DTO dto = new SearchObject_DTO();
    dto.setId(getId());
    dto.setCustomizationOwner(customizationOwner);
    dto.setServiceName(serviceName);
    dto.setVersion(getVersion());
    dto.setTableId(getTableId());
    dto.setGridProgramComponentId(getGridProgramComponentId());
    dto.setProgramComponentId(getProgramComponentId());
    dto.setUiProgramComponentId(getUiProgramComponentId());
    // Both titles come through the language entity and are null when no language entity exists.
    dto.setLanguageTitle(fetchLanguageTitle());
    dto.setLanguageOverrideTitle(fetchLanguageOverrideTitle());

    return dto;
  }

  public String entityName() {
    return "searchObject";
  }

  /**
   * Method to obtain list of SearchObject_ResultField for the lazy load
   *
   * @return SearchObjectResultfields collection
   */
  public SearchObjectResultfields getResultfields() {
    verifyFreshState();
    // The view is built once around the current raw set. Later replacements reach it only through
    // setRawResultfields.
    if (this.resultfieldsList == null)
      this.resultfieldsList = new SearchObjectResultfields_Gen(this, this.resultfields);
    return this.resultfieldsList;
  }

  /**
   * Direct access to the SearchObject_ResultField set
   *
   * @return raw resultfields Set
   */
  public java.util.Set<SearchObjectResultField> getRawResultfields() {
    // This returns the raw set without a freshness check, unlike getResultfields.
    return this.resultfields;
  }

  /**
   * Set value for the lazy load raw resultfields Set
   */
  public void setRawResultfields(java.util.Set<SearchObjectResultField> newSet) {
    this.resultfields = newSet;
    // Before the view exists there is nothing to update. The view picks up the current set when
    // getResultfields first builds it.
    if (this.resultfieldsList != null) {
      ((EntityList) this.resultfieldsList).updateRawList(this.resultfields);
    }
  }

  /**
   * Gets the value of the criteriaGroups field, which is List of criteria Groups.
   */
  public SearchObjectCriteriaGroups getCriteriaGroups() {
    verifyFreshState();

    // If null, lazily wrap the raw set
    if (criteriaGroupsList == null) {
      criteriaGroupsList =
          new SearchObjectCriteriaGroups_Gen(this, this.criteriaGroups);
    }

    return criteriaGroupsList;
  }

  /**
   * Direct access to the SearchObject_CriteriaGroup set
   */
  public java.util.Set<SearchObjectCriteriaGroup> getRawCriteriaGroups() {
    // This returns the raw set without a freshness check, unlike getCriteriaGroups.
    return this.criteriaGroups;
  }

  /**
   * Sets the value to be stored in the criteriaGroups field
   */
  public void setRawCriteriaGroups(java.util.Set<SearchObjectCriteriaGroup> newSet) {
    this.criteriaGroups = newSet;

    // If the list view was already created, update it
    if (criteriaGroupsList != null) {
      ((EntityList) criteriaGroupsList).updateRawList(this.criteriaGroups);
    }
  }

  /**
   * Return the class to be used when creating a new instance of the language entity
   *
   * @return Class
   */
  public Class getLanguageEntityIdClass() {
    return SearchObject_LanguageId.class;
  }

  /**
   * Access the language entity
   *
   * @return SearchObject_Language
   */
  public SearchObject_Language fetchLanguageEntity() {
    verifyFreshState();

    return (SearchObject_Language) super.fetchAbstractLanguageEntity();
  }

  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {

    SearchObject_DTO thisNewDTO = (SearchObject_DTO) newDTO;

    thisNewDTO.setId(getId());
    // The id is copied onto the new DTO first, so the language entity is handed a DTO carrying
    // this entity's id.
    SearchObject_Language languageEntity = fetchLanguageEntity();
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }

    // The superclass step runs only after the language entity has taken its values from the DTO.
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  public java.lang.String fetchLanguageTitle() {

    verifyFreshState();

    SearchObject_Language languageEntity = fetchLanguageEntity();

    // This returns null rather than failing when no language entity exists.
    return languageEntity == null ? null : languageEntity.getTitle();
  }

  public java.lang.String fetchLanguageOverrideTitle() {

    verifyFreshState();

    SearchObject_Language languageEntity = fetchLanguageEntity();

    return languageEntity == null ? null : languageEntity.getOverrideTitle();
  }

  public void delete() {
    this.executeDelete();
  }

  public DataTransferObject<SearchObject> setAbstractDTOValues(DataTransferObject<SearchObject> newDto) {
    SearchObject_DTO dto = (SearchObject_DTO) newDto;

    boolean beingAdded = false;
    Id id = getPrivateId();

    // A missing or null-valued id marks the entity as being added, so no old snapshot is taken.
    if ((id == null) || id.isNull()) {
      beingAdded = true;
    }

    verifyFreshState();

    SearchObject_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old snapshot must be taken before any field below is overwritten. It stays null for new
    // entities or when change handling is disabled.
    if ((!beingAdded) && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();

    // This step runs while the entity still holds its previous values, before the internal fields
    // are assigned.
    privateSetAbstractDTOValuesMiddle(beingAdded, SearchObject_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();

    // Without this permission the entity's fields and id are left unchanged. The old snapshot is
    // still returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null-valued proposed id is normalized to null, matching the id setters.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);

      customizationOwner = dto.getCustomizationOwner();
      serviceName = dto.getServiceName();
      // The reference ids go through their setters so null-valued ids become null and cached
      // entities are dropped. Assigning the fields directly would leave a stale cached entity.
      setTableId(dto.getTableId());
      setGridProgramComponentId(dto.getGridProgramComponentId());
      setProgramComponentId(dto.getProgramComponentId());
      setUiProgramComponentId(dto.getUiProgramComponentId());

      touchVersion(dto.getVersion());
    }

    // This is the pre-change snapshot, or null when the entity is being added or change handling
    // is disabled.
    return oldDTO;
  }

}
