/*
 * The persistence-backed implementation of the market message type characteristic entity. It
 * stores the eight string values, reads its composite key through the framework's private id, and
 * converts to and from the DTO. Each value getter and `getDTO` first calls `verifyFreshState`,
 * while the setters write fields directly. `setAbstractDTOValues` is the write path: when the
 * entity already exists and change handling is on it snapshots the old DTO, lets the framework run
 * its middle step, then copies the key, values and version from the new DTO if the persistence
 * strategy allows. Owning lists, related-entity fetches and the characteristic value lookup all
 * navigate through `getId()`.
 */
package com.norritec.base.domain.market.marketMessageType;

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

/**
 * Entity implementation class for Entity: F1MarketMessageTypeCharacteristic
 * 
 */
@SuppressWarnings("unused")
public class F1MarketMessageTypeCharacteristic_Per extends F1MarketMessageTypeCharacteristic_Impl implements F1MarketMessageTypeCharacteristic, FrameworkBusinessEntity<F1MarketMessageTypeCharacteristic>
{

    private String characteristicValueForeignKey1;
    private String characteristicValueFK2;
    private String characteristicValueFK5;
    private String characteristicValue;
    private String adhocCharacteristicValue;
    private String searchCharacteristicValue;
    private String characteristicValueFK3;
    private String characteristicValueFk4;
    
    /**
     * Freshness information is stored at construction, before any getter can reach
     * `verifyFreshState`.
     */
    public F1MarketMessageTypeCharacteristic_Per() 
    {
    	storePersistentFreshnessInfo(this);
	}

	/**
     * Returns the id of this F1MarketMessageTypeCharacteristic instance.
     */
    @Override
    public F1MarketMessageTypeCharacteristic_Id getId() {
        // The cast holds only while every id stored through `setPrivateId` is an
        // `F1MarketMessageTypeCharacteristic_Id`.
        return (F1MarketMessageTypeCharacteristic_Id) getPrivateId();
    }

    public void setId(F1MarketMessageTypeCharacteristic_Id newId) {
        setPrivateId(newId);
    }

    /**
     * <p>
     * Returns the Characteristic Value Foreign Key 1.
     * </p>
     * 
     */
    @Override
    public String getCharacteristicValueForeignKey1() {
        // Each value getter runs the freshness check before returning its field; the matching
        // setters skip it and never touch the version.
        verifyFreshState();
        return this.characteristicValueForeignKey1;
    }

    /**
     * Sets the Characteristic Value Foreign Key 1.
     */
    public void setCharacteristicValueForeignKey1(String value) {
        this.characteristicValueForeignKey1 = value;
    }

    /**
     * <p>
     * Returns the Characteristic Value FK2.
     * </p>
     * 
     */
    @Override
    public String getCharacteristicValueFK2() {
        verifyFreshState();
        return this.characteristicValueFK2;
    }

    /**
     * Sets the Characteristic Value FK2.
     */
    public void setCharacteristicValueFK2(String value) {
        this.characteristicValueFK2 = value;
    }

    /**
     * <p>
     * Returns the Characteristic Value FK5.
     * </p>
     * 
     */
    @Override
    public String getCharacteristicValueFK5() {
        verifyFreshState();
        return this.characteristicValueFK5;
    }

    /**
     * Sets the Characteristic Value FK5.
     */
    public void setCharacteristicValueFK5(String value) {
        this.characteristicValueFK5 = value;
    }

    /**
     * <p>
     * Returns the Characteristic Value.
     * </p>
     * 
     */
    @Override
    public String getCharacteristicValue() {
        verifyFreshState();
        return this.characteristicValue;
    }

    /**
     * Sets the Characteristic Value.
     */
    public void setCharacteristicValue(String value) {
        this.characteristicValue = value;
    }

    /**
     * <p>
     * Returns the Ad Hoc Characteristic Value.
     * </p>
     * 
     */
    @Override
    public String getAdhocCharacteristicValue() {
        verifyFreshState();
        return this.adhocCharacteristicValue;
    }

    /**
     * Sets the Ad Hoc Characteristic Value.
     */
    public void setAdhocCharacteristicValue(String value) {
        this.adhocCharacteristicValue = value;
    }

    /**
     * <p>
     * Returns the Search Characteristic Value.
     * </p>
     * 
     */
    @Override
    public String getSearchCharacteristicValue() {
        verifyFreshState();
        return this.searchCharacteristicValue;
    }

    /**
     * Sets the Search Characteristic Value.
     */
    public void setSearchCharacteristicValue(String value) {
        this.searchCharacteristicValue = value;
    }

    /**
     * <p>
     * Returns the Characteristic Value FK3.
     * </p>
     * 
     */
    @Override
    public String getCharacteristicValueFK3() {
        verifyFreshState();
        return this.characteristicValueFK3;
    }

    /**
     * Sets the Characteristic Value FK3.
     */
    public void setCharacteristicValueFK3(String value) {
        this.characteristicValueFK3 = value;
    }

    /**
     * <p>
     * Returns the Characteristic Value FK4.
     * </p>
     * 
     */
    @Override
    public String getCharacteristicValueFk4() {
        verifyFreshState();
        return this.characteristicValueFk4;
    }

    /**
     * Sets the Characteristic Value FK4.
     */
    public void setCharacteristicValueFk4(String value) {
        this.characteristicValueFk4 = value;
    }

	@Override
	public void setDTO(DataTransferObject<F1MarketMessageTypeCharacteristic> dto) {
		// The entity-specific copying from the DTO is done in `setAbstractDTOValues` further down.
		setDTOEtc(dto);
	}


	@Override
	public F1MarketMessageTypeCharacteristic_DTO getDTO() 
	{
		// The check runs once here, and the fields below are then read directly rather than
		// through the getters, so it is not repeated for each value.
		verifyFreshState();
		F1MarketMessageTypeCharacteristic_DTO dto = new F1MarketMessageTypeCharacteristic_DTO();
		dto.setId(getId());
		dto.setCharacteristicValueForeignKey1(this.characteristicValueForeignKey1);
		dto.setCharacteristicValueFK2(this.characteristicValueFK2);
		dto.setCharacteristicValueFK5(this.characteristicValueFK5);
		dto.setCharacteristicValue(this.characteristicValue);
		dto.setAdhocCharacteristicValue(this.adhocCharacteristicValue);
		dto.setSearchCharacteristicValue(this.searchCharacteristicValue);
		dto.setCharacteristicValueFK3(this.characteristicValueFK3);
		dto.setCharacteristicValueFk4(this.characteristicValueFk4);
		// The version comes from the inherited `getVersion`, not from a field of this class, so
		// the snapshot carries the version current at call time.
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "f1MarketMessageTypeCharacteristic";
	}

	/**
	 * Gets the Market Message Type of this Market Message Type Characteristic's id.
	 */
	@Override
	public F1MarketMessageType fetchIdMarketMessageType() {
		// This needs a non-null id. The id object loads the related entity from its stored id on
		// first use and caches it in a transient field, so later calls reuse it.
		return getId().getMarketMessageType();
	}

	/**
	 * Gets the Characteristic Type of this Market Message Type Characteristic's id.
	 */
	@Override
	public CharacteristicType fetchIdCharacteristicType() {
		return getId().getCharacteristicType();
	}

	/**
	 * Gets the Sequence Number of this Market Message Type Characteristic's id.
	 */
	@Override
	public BigInteger fetchIdSequence() {
		// The sequence is the only key part kept as a plain value, so it is returned with no
		// entity lookup.
		return getId().getSequence();
	}
	
	@Override
	public final List<SimpleEntityList<F1MarketMessageTypeCharacteristic>> getOwningLists()
	{
		List<SimpleEntityList<F1MarketMessageTypeCharacteristic>> owners = new ArrayList<SimpleEntityList<F1MarketMessageTypeCharacteristic>>();
		// The parent is resolved through the key; if it resolves to null, an empty list is
		// returned rather than null.
		F1MarketMessageType myF1MarketMessageType = getId().getMarketMessageType();
		if(myF1MarketMessageType != null)
		{
			owners.add(myF1MarketMessageType.getCharacteristics());
		}
		return owners;
	}
	
	@Override
	public DataTransferObject<F1MarketMessageTypeCharacteristic> setAbstractDTOValues(DataTransferObject<F1MarketMessageTypeCharacteristic> newDto)
	{
		// The cast assumes callers pass this entity's own DTO class; any other
		// `DataTransferObject` throws `ClassCastException`.
		F1MarketMessageTypeCharacteristic_DTO dto = (F1MarketMessageTypeCharacteristic_DTO) newDto;
    	Id id = getPrivateId();
		// The entity counts as new when it has no id or its id reports `isNull()`. For example, a
		// freshly constructed instance with no id yields true, so no old snapshot is taken and the
		// method returns null.
		boolean beingAdded = (id == null || id.isNull());
		verifyFreshState();
		F1MarketMessageTypeCharacteristic_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession)getSession();
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) 
		{
			// The old values are captured before any field is overwritten, so the returned DTO
			// reflects the state prior to this update. It stays null for new entities or when the
			// session has change handling disabled.
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		
		// The framework step receives the new-entity flag, the `NULL` id constant, the DTO and the
		// strategy, and runs before the proposed id is read from the DTO.
		privateSetAbstractDTOValuesMiddle(beingAdded, F1MarketMessageTypeCharacteristic_Id.NULL, dto, persistenceStrategy);	
		
		Id proposedId = dto.getId();
		
		// When the strategy says not to set internal values, the entity's id, fields and version
		// are left unchanged, and only the old DTO (if any) is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) 
		{
			// A proposed id that is null or reports `isNull()`, such as
			// `F1MarketMessageTypeCharacteristic_Id.NULL`, is stored as null instead, so the
			// entity still has no id afterwards.
			id = (proposedId == null || proposedId.isNull() ? null : proposedId);
			setPrivateId(id);
			this.characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
			this.characteristicValueFK2 = dto.getCharacteristicValueFK2();
			this.characteristicValueFK5 = dto.getCharacteristicValueFK5();
			this.characteristicValue = dto.getCharacteristicValue();
			this.adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
			this.searchCharacteristicValue = dto.getSearchCharacteristicValue();
			this.characteristicValueFK3 = dto.getCharacteristicValueFK3();
			this.characteristicValueFk4 = dto.getCharacteristicValueFk4();
			// The version is taken from the incoming DTO after all eight value fields have been
			// copied.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}

	/**
	 * Gets an instance of the CharacteristicType/CharacteristicValue associated with this F1MarketMessageTypeCharacteristic object.
	 */
	@Override
	public CharacteristicValue fetchCharacteristicValue() 
	{
		// The lookup key pairs this entity's characteristic type (from its id) with its
		// `characteristicValue` column. Reading the value through the getter runs the freshness
		// check first.
		return new CharacteristicValue_Id(this.fetchIdCharacteristicType(), this.getCharacteristicValue()).getEntity();
	}
	
	/**
	 * Wraps this characteristic as a CharacteristicValueInterface.
	 */
	@Override
	public CharacteristicValueInterface toCharacteristicInterface()
	{
		// The wrapper receives the shared static properties of the entity interface together with
		// this instance.
		return new CharacteristicValueInstance(F1MarketMessageTypeCharacteristic.properties, this);
	}
	
}
