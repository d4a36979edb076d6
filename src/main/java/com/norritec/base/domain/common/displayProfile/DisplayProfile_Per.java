/*
 * Holds the persistent state of a display profile: date and time formats plus four number-format
 * lookups. The format getters and getDTO call verifyFreshState before reading, while the setters
 * assign fields without that check. getDTO copies the fields, the version and the active-language
 * description into a new DisplayProfile_DTO. setAbstractDTOValues goes the other way: it takes an
 * old DTO snapshot for change handling first, then copies the DTO's values into the fields.
 * Language text lives in a separate DisplayProfile_Language row, found through
 * fetchLanguageEntity.
 */
package com.norritec.base.domain.common.displayProfile;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.DecimalSymbolLookup;
import com.norritec.base.api.lookup.NegativeCurrencyFormatLookup;
import com.norritec.base.api.lookup.NegativeNumberFormatLookup;
import com.norritec.base.api.lookup.NumberGroupingSymbolLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent display profile. Getters check freshness before reading; setters write the fields
 * directly.
 */
public class DisplayProfile_Per extends DisplayProfile_Impl implements DisplayProfile, FrameworkBusinessEntity<DisplayProfile> {

  private String dateDisplayFormat;
  private String timeFormat;
  private DecimalSymbolLookup decimalSymbol;
  private NumberGroupingSymbolLookup numberGroupingSymbol;
  private NegativeNumberFormatLookup negativeNumberFormat;
  private NegativeCurrencyFormatLookup negativeCurrenyFormat;

  /**
   * Registers this instance through storePersistentFreshnessInfo, as DisplayProfile_Language's
   * constructor also does.
   */
  public DisplayProfile_Per() {
    super();
    storePersistentFreshnessInfo(this);
  }

  public DisplayProfile_Id getId() {
    return (DisplayProfile_Id) getPrivateId();
  }

  public void setId(DisplayProfile_Id newId) {
    setPrivateId(newId);
  }

  public String getDateDisplayFormat() {
    verifyFreshState();
    return dateDisplayFormat;
  }

  public void setDateDisplayFormat(String value) {
    dateDisplayFormat = value;
  }

  public String getTimeFormat() {
    verifyFreshState();
    return timeFormat;
  }

  public void setTimeFormat(String value) {
    timeFormat = value;
  }

  public DecimalSymbolLookup getDecimalSymbol() {
    verifyFreshState();
    return decimalSymbol;
  }

  public void setDecimalSymbol(DecimalSymbolLookup value) {
    decimalSymbol = value;
  }

  public NumberGroupingSymbolLookup getNumberGroupingSymbol() {
    verifyFreshState();
    return numberGroupingSymbol;
  }

  public void setNumberGroupingSymbol(NumberGroupingSymbolLookup value) {
    numberGroupingSymbol = value;
  }

  public NegativeNumberFormatLookup getNegativeNumberFormat() {
    verifyFreshState();
    return negativeNumberFormat;
  }

  public void setNegativeNumberFormat(NegativeNumberFormatLookup value) {
    negativeNumberFormat = value;
  }

  public NegativeCurrencyFormatLookup getNegativeCurrenyFormat() {
    verifyFreshState();
    return negativeCurrenyFormat;
  }

  public void setNegativeCurrenyFormat(NegativeCurrencyFormatLookup value) {
    negativeCurrenyFormat = value;
  }

  public void setDTO(DataTransferObject<DisplayProfile> dto) {
    setDTOEtc(dto);
  }

  /**
   * Checks freshness once and then reads the fields directly instead of through each getter. The
   * language description is null when the active language has no row.
   */
  public DisplayProfile_DTO getDTO() {
    verifyFreshState();
    DisplayProfile_DTO dto = new DisplayProfile_DTO();
    dto.setId(getId());
    dto.setDateDisplayFormat(dateDisplayFormat);
    dto.setTimeFormat(timeFormat);
    dto.setDecimalSymbol(decimalSymbol);
    dto.setNumberGroupingSymbol(numberGroupingSymbol);
    dto.setNegativeNumberFormat(negativeNumberFormat);
    dto.setNegativeCurrenyFormat(negativeCurrenyFormat);
    dto.setVersion(getVersion());
    dto.setLanguageDescription(fetchLanguageDescription());
    return dto;
  }

  public String entityName() {
    return "displayProfile";
  }

  public Class getLanguageEntityIdClass() {
    return DisplayProfile_LanguageId.class;
  }

  public DisplayProfile_Language fetchLanguageEntity() {
    verifyFreshState();
    return (DisplayProfile_Language) super.fetchAbstractLanguageEntity();
  }

  /**
   * Forces the new DTO's id to this entity's id, so the language row keyed from dto.getId()
   * belongs to this profile. It then copies the description into that row before the superclass
   * step. When the active language has no row, the description is not stored here.
   */
  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    DisplayProfile_DTO thisNewDTO = (DisplayProfile_DTO) newDTO;
    thisNewDTO.setId(getId());
    DisplayProfile_Language languageEntity = fetchLanguageEntity();
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  /**
   * Null when there is no language row for the active language.
   */
  public String fetchLanguageDescription() {
    verifyFreshState();
    DisplayProfile_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getDescription();
  }

  public void delete() {
    executeDelete();
  }

  public DataTransferObject<DisplayProfile> setAbstractDTOValues(DataTransferObject<DisplayProfile> newDto) {
    DisplayProfile_DTO dto = (DisplayProfile_DTO) newDto;
    Id id = getPrivateId();
    // An id that is null or reports isNull counts as an add, and then no old DTO is taken.
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();

    DisplayProfile_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old snapshot is built only for an existing entity with change handling enabled; in every
    // other case the method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // Runs the shared middle step, with DisplayProfile_Id.NULL as this type's empty id, before any
    // field changes.
    privateSetAbstractDTOValuesMiddle(beingAdded, DisplayProfile_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();
    // Fields are copied only when the persistence strategy asks for it; otherwise only the middle
    // step above acts on the DTO.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A DTO id that is null or isNull clears the private id to null rather than storing an empty
      // id.
      id = proposedId != null && !proposedId.isNull() ? proposedId : null;
      setPrivateId(id);
      dateDisplayFormat = dto.getDateDisplayFormat();
      timeFormat = dto.getTimeFormat();
      decimalSymbol = dto.getDecimalSymbol();
      numberGroupingSymbol = dto.getNumberGroupingSymbol();
      negativeNumberFormat = dto.getNegativeNumberFormat();
      negativeCurrenyFormat = dto.getNegativeCurrenyFormat();
      // Hands the DTO's version to touchVersion after all fields are set.
      touchVersion(dto.getVersion());
    }
    // This is the snapshot from before the change. It is null for an add or when change handling
    // is disabled.
    return oldDTO;
  }
}
