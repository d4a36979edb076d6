/*
 * Persistent currency entity: symbol, symbol position, decimal and scale positions, and an
 * external code, with the description taken from the language row for the active language. getDTO
 * snapshots these values, and setAbstractDTOValues writes a DTO back. It takes the old snapshot
 * first, so change handling can compare the old and new values. completeSetAbstractDTO then copies
 * the DTO's id and description into the existing language row.
 */
package com.norritec.base.domain.common.currency;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CurrencyPositionLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

/**
 * Persistent class for entity: Currency. Getters check freshness before reading; setters write
 * the fields directly.
 */
@SuppressWarnings("rawtypes")
public class Currency_Per extends Currency_Impl implements Currency, FrameworkBusinessEntity<Currency> {

  private String currencySymbol;
  private CurrencyPositionLookup currencyPosition;
  private BigInteger decimalPositions;
  private BigInteger scalePositions;
  private String extCurrencyCd;

  public Currency_Per() {
    // Records the fresh state that every getter checks through verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  public Currency_Id getId() {
    return (Currency_Id) getPrivateId();
  }

  public void setId(Currency_Id newId) {
    setPrivateId(newId);
  }

  public String getCurrencySymbol() {
    verifyFreshState();
    return currencySymbol;
  }

  public void setCurrencySymbol(String value) {
    currencySymbol = value;
  }

  public CurrencyPositionLookup getCurrencyPosition() {
    verifyFreshState();
    return currencyPosition;
  }

  public void setCurrencyPosition(CurrencyPositionLookup value) {
    currencyPosition = value;
  }

  public BigInteger getDecimalPositions() {
    verifyFreshState();
    return decimalPositions;
  }

  public void setDecimalPositions(BigInteger value) {
    decimalPositions = value;
  }

  public BigInteger getScalePositions() {
    verifyFreshState();
    return scalePositions;
  }

  public void setScalePositions(BigInteger value) {
    scalePositions = value;
  }

  public String getExtCurrencyCd() {
    verifyFreshState();
    return extCurrencyCd;
  }

  public void setExtCurrencyCd(String value) {
    extCurrencyCd = value;
  }

  public void setDTO(DataTransferObject<Currency> dto) {
    setDTOEtc(dto);
  }

  public Currency_DTO getDTO() {
    verifyFreshState();
    Currency_DTO dto = new Currency_DTO();
    dto.setId(getId());
    // Fields are read directly because freshness was already verified at the start of getDTO.
    dto.setCurrencySymbol(currencySymbol);
    dto.setCurrencyPosition(currencyPosition);
    dto.setDecimalPositions(decimalPositions);
    dto.setScalePositions(scalePositions);
    dto.setExtCurrencyCd(extCurrencyCd);
    dto.setVersion(getVersion());
    // Null when there is no row for the active language.
    dto.setLanguageDescription(fetchLanguageDescription());
    return dto;
  }

  public String entityName() {
    return "currency";
  }

  public Class getLanguageEntityIdClass() {
    return Currency_LanguageId.class;
  }

  public Currency_Language fetchLanguageEntity() {
    verifyFreshState();
    return (Currency_Language) super.fetchAbstractLanguageEntity();
  }

  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    Currency_DTO thisNewDTO = (Currency_DTO) newDTO;
    thisNewDTO.setId(getId());
    Currency_Language languageEntity = fetchLanguageEntity();
    if (languageEntity != null) {
      // The one-argument setDTO uses the active context language and overwrites the row's id and
      // description. With no row, no row is created here.
      languageEntity.setDTO(thisNewDTO);
    }
    // The superclass step runs only after the language row is updated.
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  /**
   * Null when there is no language row for the active language.
   */
  public String fetchLanguageDescription() {
    verifyFreshState();
    Currency_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getDescription();
  }

  @Override
  public void delete() {
    // Runs executeDelete directly.
    executeDelete();
  }

  public DataTransferObject<Currency> setAbstractDTOValues(DataTransferObject<Currency> newDto) {
    Currency_DTO dto = (Currency_DTO) newDto;
    Id id = getPrivateId();
    // An entity with no id, or with a null-valued id, counts as new.
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();

    Currency_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old DTO is captured before any field is overwritten, so it holds the previous values. It
    // stays null for a new entity or when change handling is disabled.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // Currency_Id.NULL is passed as the null id for this entity type.
    privateSetAbstractDTOValuesMiddle(beingAdded, Currency_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();
    // Fields, id and version change only when the persistence strategy allows it; otherwise this
    // method copies nothing itself.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A missing or null-valued proposed id is stored as null rather than as the null id.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      currencySymbol = dto.getCurrencySymbol();
      currencyPosition = dto.getCurrencyPosition();
      decimalPositions = dto.getDecimalPositions();
      scalePositions = dto.getScalePositions();
      extCurrencyCd = dto.getExtCurrencyCd();
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
}
