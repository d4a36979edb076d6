package com.norritec.base.domain.common.currency;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CurrencyPositionLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Data transfer object for the currency entity. It also carries the version for Versioned checks.
 */
public class Currency_DTO extends AbstractDataTransferObject<Currency> implements Versioned {

  private long version;

  private String currencySymbol;

  private CurrencyPositionLookup currencyPosition;

  private BigInteger decimalPositions;

  private BigInteger scalePositions;

  private String extCurrencyCd;

  private String language_description;

  /**
   * Default constructor for the "Currency" DTO wrapper class.
   */
  public Currency_DTO() {
    // Fields start as empty strings and zero, not null, so a new DTO never returns null from its
    // getters.
    currencySymbol = "";
    // The blank lookup value stands for an unset symbol position.
    currencyPosition = LookupHelper.getLookupInstance(CurrencyPositionLookup.class, "");
    decimalPositions = BigInteger.ZERO;
    scalePositions = BigInteger.ZERO;
    extCurrencyCd = "";
    language_description = "";
  }

  @Override
  public String entityName() {
    return "currency";
  }

  // Keys
  /**
   * Gets the instance ID of the "Currency" business entity represented by this data transfer
   * object.
   */
  @Override
  public Currency_Id getId() {
    // The abstract ID is cast to Currency_Id. It is null until an ID has been assigned.
    return (Currency_Id) getAbstractId();
  }

  // Attributes

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  /**
   * The symbol associated with the currency.
   */
  public String getCurrencySymbol() {
    return currencySymbol;
  }

  /**
   * The symbol associated with the currency.
   */
  public void setCurrencySymbol(String value) {
    // These setters store the value as given, with no length handling, unlike
    // setLanguageDescription.
    currencySymbol = value;
  }

  /**
   * The position in which the currency symbol is displayed.
   */
  public CurrencyPositionLookup getCurrencyPosition() {
    return currencyPosition;
  }

  /**
   * The position in which the currency symbol is displayed.
   */
  public void setCurrencyPosition(CurrencyPositionLookup value) {
    currencyPosition = value;
  }

  /**
   * The number of decimal positions of amounts in this currency.
   */
  public BigInteger getDecimalPositions() {
    return decimalPositions;
  }

  /**
   * The number of decimal positions of amounts in this currency.
   */
  public void setDecimalPositions(BigInteger value) {
    decimalPositions = value;
  }

  /**
   * The number of scale positions of amounts in this currency.
   */
  public BigInteger getScalePositions() {
    return scalePositions;
  }

  /**
   * The number of scale positions of amounts in this currency.
   */
  public void setScalePositions(BigInteger value) {
    scalePositions = value;
  }

  /**
   * External reference to a currency code.
   */
  public String getExtCurrencyCd() {
    return extCurrencyCd;
  }

  /**
   * External reference to a currency code.
   */
  public void setExtCurrencyCd(String value) {
    extCurrencyCd = value;
  }

  /**
   * Retrieves the entity's language description.
   */
  public String getLanguageDescription() {
    return language_description;
  }

  /**
   * Sets the entity's language description.
   */
  public void setLanguageDescription(String value) {
    // Goes through modifyVarCharString with a limit of 60, the same length as the
    // languageDescription property metadata.
    language_description = modifyVarCharString("language_description", value, 60);
  }

  /**
   * Creates a new Currency instance.
   */
  @Override
  public Currency newEntity() {
    // Builds the entity from this DTO's values.
    return abstractNewEntity();
  }
}
