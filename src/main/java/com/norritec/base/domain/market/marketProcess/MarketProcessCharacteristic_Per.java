/*
 * Persistent form of a market process characteristic: it keeps eight string value columns, exposes
 * them through getters that first call verifyFreshState, and copies them to and from
 * MarketProcessCharacteristic_DTO. The key parts (market process, characteristic type, sequence)
 * are not stored as fields here; they are read through the composite id. setAbstractDTOValues is
 * the write path: it captures the old DTO for change handling and lets the persistence strategy
 * record the change. Only then does it overwrite the id, fields and version, and only when the
 * strategy allows it. getOwningLists ties each record to its market process's characteristics
 * list.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.changehandling.CharacteristicValueInterface;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.changehandlers.CharacteristicValueInstance;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class MarketProcessCharacteristic_Per extends MarketProcessCharacteristic_Impl
  implements MarketProcessCharacteristic, FrameworkBusinessEntity<MarketProcessCharacteristic>{

  /**
   * Value columns: the setters write them without a freshness check, while each getter calls
   * verifyFreshState before reading.
   */
  private String characteristicValueForeignKey1;
  private String characteristicValueFK2;
  private String characteristicValueFK5;
  private String characteristicValue;
  private String adhocCharacteristicValue;
  private String searchCharacteristicValue;
  private String characteristicValueFK3;
  private String characteristicValueFk4;

  /**
   * Runs storePersistentFreshnessInfo once per instance, before any getter or getDTO can call
   * verifyFreshState.
   */
  public MarketProcessCharacteristic_Per() {
    //
    // Store off the persistence "Freshness Info".
    //
    this.storePersistentFreshnessInfo(this);
  }

  public MarketProcessCharacteristic_Id getId() {
    // The cast assumes the private id was set as a MarketProcessCharacteristic_Id; any other Id
    // type fails here with a ClassCastException.
    return (MarketProcessCharacteristic_Id)getPrivateId();
  }

  public void setId(MarketProcessCharacteristic_Id newId) {
    this.setPrivateId(newId);
  }

  public String getCharacteristicValueForeignKey1() {
    this.verifyFreshState();
    return characteristicValueForeignKey1;
  } // getCharacteristicValueForeignKey1

  public void setCharacteristicValueForeignKey1(String value) {
    characteristicValueForeignKey1 = value;
  } // setCharacteristicValueForeignKey1

  public String getCharacteristicValueFK2() {
    this.verifyFreshState();
    return characteristicValueFK2;
  } // getCharacteristicValueFK2

  public void setCharacteristicValueFK2(String value) {
    characteristicValueFK2 = value;
  } // setCharacteristicValueFK2

  public String getCharacteristicValueFK5() {
    this.verifyFreshState();
    return characteristicValueFK5;
  } // getCharacteristicValueFK5

  public void setCharacteristicValueFK5(String value) {
    characteristicValueFK5 = value;
  } // setCharacteristicValueFK5

  public String getCharacteristicValue() {
    this.verifyFreshState();
    return characteristicValue;
  } // getCharacteristicValue

  public void setCharacteristicValue(String value) {
    characteristicValue = value;
  } // setCharacteristicValue

  public String getAdhocCharacteristicValue() {
    this.verifyFreshState();
    return adhocCharacteristicValue;
  } // getAdhocCharacteristicValue

  public void setAdhocCharacteristicValue(String value) {
    adhocCharacteristicValue = value;
  } // setAdhocCharacteristicValue

  public String getSearchCharacteristicValue() {
    this.verifyFreshState();
    return searchCharacteristicValue;
  } // getSearchCharacteristicValue

  public void setSearchCharacteristicValue(String value) {
    searchCharacteristicValue = value;
  } // setSearchCharacteristicValue

  public String getCharacteristicValueFK3() {
    this.verifyFreshState();
    return characteristicValueFK3;
  } // getCharacteristicValueFK3

  public void setCharacteristicValueFK3(String value) {
    characteristicValueFK3 = value;
  } // setCharacteristicValueFK3

  public String getCharacteristicValueFk4() {
    this.verifyFreshState();
    return characteristicValueFk4;
  } // getCharacteristicValueFk4

  public void setCharacteristicValueFk4(String value) {
    characteristicValueFk4 = value;
  } // setCharacteristicValueFk4

  public void setDTO(DataTransferObject<MarketProcessCharacteristic> dto) {
    this.setDTOEtc(dto);
  } // setDTO

  @Override
  public MarketProcessCharacteristic_DTO getDTO() {
    // Builds a new DTO on every call, copying the id, all eight value fields and the version, so
    // editing the returned DTO does not alter this entity's fields.
    this.verifyFreshState();
    MarketProcessCharacteristic_DTO dto = new MarketProcessCharacteristic_DTO();
    //
    // ID
    //
    dto.setId(this.getId());
    //
    // Fields
    //
    dto.setCharacteristicValueForeignKey1(characteristicValueForeignKey1);
    dto.setCharacteristicValueFK2(characteristicValueFK2);
    dto.setCharacteristicValueFK5(characteristicValueFK5);
    dto.setCharacteristicValue(characteristicValue);
    dto.setAdhocCharacteristicValue(adhocCharacteristicValue);
    dto.setSearchCharacteristicValue(searchCharacteristicValue);
    dto.setCharacteristicValueFK3(characteristicValueFK3);
    dto.setCharacteristicValueFk4(characteristicValueFk4);
    //
    // Version
    //
    dto.setVersion(this.getVersion());

    return dto;
  } // getDTO

  @Override
  public String entityName(){
    return "marketProcessCharacteristic";
  } // entityName

  @Override
  public MarketProcess fetchIdMarketProcess() {
    // Each fetchId method reads straight from the composite id, so it throws a
    // NullPointerException while the id is still unset.
    return getId().getMarketProcess();
  }

  @Override
  public CharacteristicType fetchIdCharacteristicType() {
    return getId().getCharacteristicType();
  }

  @Override
  public BigInteger fetchIdSequence() {
    return getId().getSequence();
  }

  @Override
  public final List<SimpleEntityList<MarketProcessCharacteristic>> getOwningLists() {
    List<SimpleEntityList<MarketProcessCharacteristic>> owners = new ArrayList<SimpleEntityList<MarketProcessCharacteristic>>();
    // Yields at most one owning list, the parent's characteristics; an id without a market process
    // gives an empty list.
    MarketProcess myMarketProcess = getId().getMarketProcess();
    if (myMarketProcess != null)
      owners.add(myMarketProcess.getCharacteristics());
    return owners;
  } // getOwningLists

  @Override
  public DataTransferObject<MarketProcessCharacteristic> setAbstractDTOValues(DataTransferObject<MarketProcessCharacteristic> newDto) {
    MarketProcessCharacteristic_DTO dto = (MarketProcessCharacteristic_DTO) newDto;

   Id id = getPrivateId();
   // A missing id, or one whose isNull() is true, marks the entity as being added. This flag
   // decides whether an old DTO is captured and is passed on to the strategy's recording step.
   boolean beingAdded = (id == null) || id.isNull();

    this.verifyFreshState();

    // Get the DTO before the values are changed, so that change handling can see the old values.
    // The old DTO is only fetched for existing entities when change handling is not disabled.
    MarketProcessCharacteristic_DTO oldDTO = null;
    // The cast assumes the current session is a FrameworkSession.
    FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
	// For new entities, or when change handling is disabled, oldDTO stays null, and null is what
	// the method returns.
	if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {	
    	// This must run before the fields are overwritten below; otherwise the returned old DTO
    	// would carry the new values.
    	oldDTO = this.getDTO();
	}
    //
    // Perform all modifications according to the given persistence strategy.
    //

    PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
    // Record any modifications (if allowed by the given strategy) ...
    this.privateSetAbstractDTOValuesMiddle(
      beingAdded, MarketProcessCharacteristic_Id.NULL, dto, persistenceStrategy);
    //
    // Save INTERNAL values as required by the given strategy.
    //
    //  ... but get this DTO's Id BEFORE doing so.
    Id proposedId = dto.getId();

    // When the strategy declines, this object's id, fields and version are left as they were.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

      // ID
      id = (((proposedId == null) || proposedId.isNull())) ? null : proposedId;
      // A proposed id whose isNull() is true is stored as plain null, so both forms of an empty
      // key end up the same way.
      this.setPrivateId(id);
      //
      // Fields
      //
      this.characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
      this.characteristicValueFK2 = dto.getCharacteristicValueFK2();
      this.characteristicValueFK5 = dto.getCharacteristicValueFK5();
      this.characteristicValue = dto.getCharacteristicValue();
      this.adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
      this.searchCharacteristicValue = dto.getSearchCharacteristicValue();
      this.characteristicValueFK3 = dto.getCharacteristicValueFK3();
      this.characteristicValueFk4 = dto.getCharacteristicValueFk4();
      //
      // Version field
      //
      touchVersion(dto.getVersion());
    } 

    return oldDTO;
  }

  public CharacteristicValue fetchCharacteristicValue() {
// Looks up the value entity keyed by this row's characteristic type together with its
// characteristicValue string; the adhoc and search values play no part in the lookup.
return new CharacteristicValue_Id(fetchIdCharacteristicType(), getCharacteristicValue()).getEntity();
}

  public CharacteristicValueInterface toCharacteristicInterface() {
	  // Wraps this row with the shared MarketProcessCharacteristic.properties metadata so it can
	  // be handled through the generic characteristic value interface.
	  return new CharacteristicValueInstance(MarketProcessCharacteristic.properties, this);
	  }

} // MarketProcessCharacteristic_Per
