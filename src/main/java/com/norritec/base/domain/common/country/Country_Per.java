/*
 * Persistent form of a country: an availability flag and a usage string for each address part, a
 * set of State children, and access to the Country_Language row of the active language. Data comes
 * in through setAbstractDTOValues, which snapshots the old DTO and copies the scalar fields and
 * version, and through completeSetAbstractDTO, which pushes the DTO's language texts onto the
 * existing language row. getDTO goes the other way, copying the fields and reading the language
 * texts back through fetchLanguageEntity. Getters call verifyFreshState first, while the public
 * setters write fields without checks. The states set is wrapped by a lazily built
 * CountryStates_Gen, which setRawStates keeps in step.
 */
package com.norritec.base.domain.common.country;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.HashSet;
import java.util.Set;

/**
 * Persistent class for entity: Country, with its language rows (Country_Language) and its states.
 * Getters check freshness before reading; setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class Country_Per extends Country_Gen implements Country, FrameworkBusinessEntity<Country> {
  /**
   * One Bool per address part, copied to and from Country_DTO by getDTO and setAbstractDTOValues.
   */
  private Bool address1Available;
  private Bool address2Available;
  private Bool address3Available;
  private Bool address4Available;
  private Bool cityAvailable;
  private Bool number1Available;
  private Bool number2Available;
  private Bool houseTypeAvailable;
  private Bool countyAvailable;
  private Bool stateAvailable;
  private Bool postalAvailable;
  private Bool inCityLimitAvailable;
  private Bool geoCodeAvailable;
  /**
   * Usage strings per address part; like the flags they move only through the DTO methods and the
   * plain setters, with no length check in this class.
   */
  private String number1Usage;
  private String countyUsage;
  private String stateUsage;
  private String inCityLimitUsage;
  private String address1Usage;
  private String geoCodeUsage;
  private String number2Usage;
  private String postalUsage;
  private String cityUsage;
  private String address3Usage;
  private String address4Usage;
  private String houseTypeUsage;
  private String address2Usage;
  /**
   * Backing set of child states, created empty in the constructor and replaced by setRawStates.
   */
  private Set<State> states;
  /**
   * Wrapper over states, built on the first getStates call and null until then.
   */
  private CountryStates statesList;

  public Country_Per() {
    // Freshness info is stored first, and states starts as an empty HashSet, so it is non-null
    // unless setRawStates is later given null.
    storePersistentFreshnessInfo(this);
    states = new HashSet<State>();
  }

  @Override
  public Country_Id getId() {
    // Throws ClassCastException if the private id was set to another Id type.
    return (Country_Id) getPrivateId();
  }

  public void setId(Country_Id newId) {
    setPrivateId(newId);
  }

  @Override
  public Bool getAddress1Available() {
    verifyFreshState();
    return address1Available;
  }

  public void setAddress1Available(Bool value) {
    address1Available = value;
  }

  @Override
  public Bool getAddress2Available() {
    verifyFreshState();
    return address2Available;
  }

  public void setAddress2Available(Bool value) {
    address2Available = value;
  }

  @Override
  public Bool getAddress3Available() {
    verifyFreshState();
    return address3Available;
  }

  public void setAddress3Available(Bool value) {
    address3Available = value;
  }

  @Override
  public Bool getAddress4Available() {
    verifyFreshState();
    return address4Available;
  }

  public void setAddress4Available(Bool value) {
    address4Available = value;
  }

  @Override
  public Bool getCityAvailable() {
    verifyFreshState();
    return cityAvailable;
  }

  public void setCityAvailable(Bool value) {
    cityAvailable = value;
  }

  @Override
  public Bool getNumber1Available() {
    verifyFreshState();
    return number1Available;
  }

  public void setNumber1Available(Bool value) {
    number1Available = value;
  }

  @Override
  public Bool getNumber2Available() {
    verifyFreshState();
    return number2Available;
  }

  public void setNumber2Available(Bool value) {
    number2Available = value;
  }

  @Override
  public Bool getHouseTypeAvailable() {
    verifyFreshState();
    return houseTypeAvailable;
  }

  public void setHouseTypeAvailable(Bool value) {
    houseTypeAvailable = value;
  }

  @Override
  public Bool getCountyAvailable() {
    verifyFreshState();
    return countyAvailable;
  }

  public void setCountyAvailable(Bool value) {
    countyAvailable = value;
  }

  @Override
  public Bool getStateAvailable() {
    verifyFreshState();
    return stateAvailable;
  }

  public void setStateAvailable(Bool value) {
    stateAvailable = value;
  }

  @Override
  public Bool getPostalAvailable() {
    verifyFreshState();
    return postalAvailable;
  }

  public void setPostalAvailable(Bool value) {
    postalAvailable = value;
  }

  @Override
  public Bool getInCityLimitAvailable() {
    verifyFreshState();
    return inCityLimitAvailable;
  }

  public void setInCityLimitAvailable(Bool value) {
    inCityLimitAvailable = value;
  }

  @Override
  public Bool getGeoCodeAvailable() {
    verifyFreshState();
    return geoCodeAvailable;
  }

  public void setGeoCodeAvailable(Bool value) {
    geoCodeAvailable = value;
  }

  @Override
  public String getNumber1Usage() {
    verifyFreshState();
    return number1Usage;
  }

  public void setNumber1Usage(String value) {
    number1Usage = value;
  }

  @Override
  public String getCountyUsage() {
    verifyFreshState();
    return countyUsage;
  }

  public void setCountyUsage(String value) {
    countyUsage = value;
  }

  @Override
  public String getStateUsage() {
    verifyFreshState();
    return stateUsage;
  }

  public void setStateUsage(String value) {
    stateUsage = value;
  }

  @Override
  public String getInCityLimitUsage() {
    verifyFreshState();
    return inCityLimitUsage;
  }

  public void setInCityLimitUsage(String value) {
    inCityLimitUsage = value;
  }

  @Override
  public String getAddress1Usage() {
    verifyFreshState();
    return address1Usage;
  }

  public void setAddress1Usage(String value) {
    address1Usage = value;
  }

  @Override
  public String getGeoCodeUsage() {
    verifyFreshState();
    return geoCodeUsage;
  }

  public void setGeoCodeUsage(String value) {
    geoCodeUsage = value;
  }

  @Override
  public String getNumber2Usage() {
    verifyFreshState();
    return number2Usage;
  }

  public void setNumber2Usage(String value) {
    number2Usage = value;
  }

  @Override
  public String getPostalUsage() {
    verifyFreshState();
    return postalUsage;
  }

  public void setPostalUsage(String value) {
    postalUsage = value;
  }

  @Override
  public String getCityUsage() {
    verifyFreshState();
    return cityUsage;
  }

  public void setCityUsage(String value) {
    cityUsage = value;
  }

  @Override
  public String getAddress3Usage() {
    verifyFreshState();
    return address3Usage;
  }

  public void setAddress3Usage(String value) {
    address3Usage = value;
  }

  @Override
  public String getAddress4Usage() {
    verifyFreshState();
    return address4Usage;
  }

  public void setAddress4Usage(String value) {
    address4Usage = value;
  }

  @Override
  public String getHouseTypeUsage() {
    verifyFreshState();
    return houseTypeUsage;
  }

  public void setHouseTypeUsage(String value) {
    houseTypeUsage = value;
  }

  @Override
  public String getAddress2Usage() {
    verifyFreshState();
    return address2Usage;
  }

  public void setAddress2Usage(String value) {
    address2Usage = value;
  }

  @Override
  public CountryStates getStates() {
    verifyFreshState();
    // Built once and then reused; it gets the states set current at that moment, and setRawStates
    // passes any later set to it through updateRawList.
    if (statesList == null) {
      statesList = new CountryStates_Gen(this, states);
    }
    return statesList;
  }

  public Set<State> getRawStates() {
    // Returns the backing set itself rather than the wrapper, and skips verifyFreshState.
    return states;
  }

  public void setRawStates(Set<State> newSet) {
    // Without the updateRawList call, a wrapper built earlier would not be given the new set, so
    // getStates and getRawStates could disagree.
    states = newSet;
    if (statesList != null) {
      ((EntityList) statesList).updateRawList(states);
    }
  }

  @Override
  public void setDTO(Country_DTO dto) {
    // Both overloads go to setDTOEtc, so typed and untyped DTOs take the same path.
    setDTOEtc(dto);
  }

  @Override
  public void setDTO(DataTransferObject<Country> dto) {
    setDTOEtc(dto);
  }

  @Override
  public Country_DTO getDTO() {
    verifyFreshState();
    // A new DTO is built on each call, so assigning fields on it does not change this entity.
    Country_DTO dto = new Country_DTO();
    dto.setId(getId());
    dto.setAddress1Available(address1Available);
    dto.setAddress2Available(address2Available);
    dto.setAddress3Available(address3Available);
    dto.setAddress4Available(address4Available);
    dto.setCityAvailable(cityAvailable);
    dto.setNumber1Available(number1Available);
    dto.setNumber2Available(number2Available);
    dto.setHouseTypeAvailable(houseTypeAvailable);
    dto.setCountyAvailable(countyAvailable);
    dto.setStateAvailable(stateAvailable);
    dto.setPostalAvailable(postalAvailable);
    dto.setInCityLimitAvailable(inCityLimitAvailable);
    dto.setGeoCodeAvailable(geoCodeAvailable);
    dto.setNumber1Usage(number1Usage);
    dto.setCountyUsage(countyUsage);
    dto.setStateUsage(stateUsage);
    dto.setInCityLimitUsage(inCityLimitUsage);
    dto.setAddress1Usage(address1Usage);
    dto.setGeoCodeUsage(geoCodeUsage);
    dto.setNumber2Usage(number2Usage);
    dto.setPostalUsage(postalUsage);
    dto.setCityUsage(cityUsage);
    dto.setAddress3Usage(address3Usage);
    dto.setAddress4Usage(address4Usage);
    dto.setHouseTypeUsage(houseTypeUsage);
    dto.setAddress2Usage(address2Usage);
    // getVersion comes from the base class; setAbstractDTOValues later passes the DTO's version
    // back through touchVersion.
    dto.setVersion(getVersion());
    // The language texts come from the fetchLanguage methods, so null is passed for each when no
    // language row is found.
    dto.setLanguageDescription(fetchLanguageDescription());
    dto.setLanguageAddress1(fetchLanguageAddress1());
    dto.setLanguageAddress2(fetchLanguageAddress2());
    dto.setLanguageAddress3(fetchLanguageAddress3());
    dto.setLanguageAddress4(fetchLanguageAddress4());
    dto.setLanguageCity(fetchLanguageCity());
    dto.setLanguageNumber1(fetchLanguageNumber1());
    dto.setLanguageNumber2(fetchLanguageNumber2());
    dto.setLanguageHouseType(fetchLanguageHouseType());
    dto.setLanguageCounty(fetchLanguageCounty());
    dto.setLanguageState(fetchLanguageState());
    dto.setLanguagePostal(fetchLanguagePostal());
    dto.setLanguageInCityLimit(fetchLanguageInCityLimit());
    dto.setLanguageGeographicCode(fetchLanguageGeographicCode());
    return dto;
  }

  public String entityName() {
    return "country";
  }

  @Override
  public Class getLanguageEntityIdClass() {
    // Tells the base class which id type keys the language rows.
    return Country_LanguageId.class;
  }

  @Override
  public Country_Language fetchLanguageEntity() {
    verifyFreshState();
    // Narrows the base lookup to Country_Language; callers in this class treat a null result as no
    // row for the language.
    return (Country_Language) super.fetchAbstractLanguageEntity();
  }

  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    Country_DTO thisNewDTO = (Country_DTO) newDTO;
    // The country's id goes on the new DTO first, because Country_Language.setDTO builds the row's
    // id from dto.getId(); without it the row could be keyed to another country or to a null id.
    thisNewDTO.setId(getId());
    Country_Language languageEntity = fetchLanguageEntity();
    // Only an existing row is updated; when none is found, no language row is created here.
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }
    // The base step runs only after the language row has been updated.
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  /**
   * Null when there is no language row for the active language.
   */
  @Override
  public String fetchLanguageDescription() {
    verifyFreshState();
    // Every fetchLanguage method repeats this pattern: verify freshness, look up the row, then
    // return one of its fields or null.
    Country_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getDescription();
  }

  /**
   * Null when there is no language row for the active language.
   */
  @Override
  public String fetchLanguageAddress1() {
    verifyFreshState();
    Country_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getAddress1();
  }

  /**
   * Null when there is no language row for the active language.
   */
  @Override
  public String fetchLanguageAddress2() {
    verifyFreshState();
    Country_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getAddress2();
  }

  /**
   * Null when there is no language row for the active language.
   */
  @Override
  public String fetchLanguageAddress3() {
    verifyFreshState();
    Country_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getAddress3();
  }

  /**
   * Null when there is no language row for the active language.
   */
  @Override
  public String fetchLanguageAddress4() {
    verifyFreshState();
    Country_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getAddress4();
  }

  /**
   * Null when there is no language row for the active language.
   */
  @Override
  public String fetchLanguageCity() {
    verifyFreshState();
    Country_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getCity();
  }

  /**
   * Null when there is no language row for the active language.
   */
  @Override
  public String fetchLanguageNumber1() {
    verifyFreshState();
    Country_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getNumber1();
  }

  /**
   * Null when there is no language row for the active language.
   */
  @Override
  public String fetchLanguageNumber2() {
    verifyFreshState();
    Country_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getNumber2();
  }

  /**
   * Null when there is no language row for the active language.
   */
  @Override
  public String fetchLanguageHouseType() {
    verifyFreshState();
    Country_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getHouseType();
  }

  /**
   * Null when there is no language row for the active language.
   */
  @Override
  public String fetchLanguageCounty() {
    verifyFreshState();
    Country_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getCounty();
  }

  /**
   * Null when there is no language row for the active language.
   */
  @Override
  public String fetchLanguageState() {
    verifyFreshState();
    Country_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getState();
  }

  /**
   * Null when there is no language row for the active language.
   */
  @Override
  public String fetchLanguagePostal() {
    verifyFreshState();
    Country_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getPostal();
  }

  /**
   * Null when there is no language row for the active language.
   */
  @Override
  public String fetchLanguageInCityLimit() {
    verifyFreshState();
    Country_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getInCityLimit();
  }

  /**
   * Null when there is no language row for the active language.
   */
  @Override
  public String fetchLanguageGeographicCode() {
    verifyFreshState();
    Country_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getGeographicCode();
  }

  @Override
  public void delete() {
    // Deletion is left entirely to executeDelete in the base class.
    executeDelete();
  }

  /**
   * Copies the DTO's scalar fields and version into this entity and returns the prior state as a
   * DTO, or null. Example: a country with no id yet gives beingAdded true, so no snapshot is taken
   * and null is returned; an existing country with change handling on returns the getDTO result
   * taken before any field was overwritten.
   */
  public DataTransferObject<Country> setAbstractDTOValues(DataTransferObject<Country> newDto) {
    Country_DTO dto = (Country_DTO) newDto;
    Id id = getPrivateId();
    // An entity counts as new when it has no id or when its id reports isNull.
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();

    Country_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The snapshot must be taken before the writes below; it is skipped for new entities and when
    // the session has change handling disabled.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // This shared base step, given Country_Id.NULL as this type's null id, runs before the
    // proposed id is read from the DTO.
    privateSetAbstractDTOValuesMiddle(beingAdded, Country_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();
    // When the strategy declines, the id, fields and version stay unchanged and only the snapshot
    // is returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A missing or null-valued proposed id is stored as null, not as a null-valued id object.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      // Language texts are not copied here; completeSetAbstractDTO writes them to the language
      // row.
      address1Available = dto.getAddress1Available();
      address2Available = dto.getAddress2Available();
      address3Available = dto.getAddress3Available();
      address4Available = dto.getAddress4Available();
      cityAvailable = dto.getCityAvailable();
      number1Available = dto.getNumber1Available();
      number2Available = dto.getNumber2Available();
      houseTypeAvailable = dto.getHouseTypeAvailable();
      countyAvailable = dto.getCountyAvailable();
      stateAvailable = dto.getStateAvailable();
      postalAvailable = dto.getPostalAvailable();
      inCityLimitAvailable = dto.getInCityLimitAvailable();
      geoCodeAvailable = dto.getGeoCodeAvailable();
      number1Usage = dto.getNumber1Usage();
      countyUsage = dto.getCountyUsage();
      stateUsage = dto.getStateUsage();
      inCityLimitUsage = dto.getInCityLimitUsage();
      address1Usage = dto.getAddress1Usage();
      geoCodeUsage = dto.getGeoCodeUsage();
      number2Usage = dto.getNumber2Usage();
      postalUsage = dto.getPostalUsage();
      cityUsage = dto.getCityUsage();
      address3Usage = dto.getAddress3Usage();
      address4Usage = dto.getAddress4Usage();
      houseTypeUsage = dto.getHouseTypeUsage();
      address2Usage = dto.getAddress2Usage();
      // The DTO's version is passed to touchVersion last, after all fields are set.
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
}
