/*
 * Persisted state of one market process type characteristic: a composite key kept as the private
 * id, eight string characteristic values and a version. Getters run verifyFreshState before
 * reading, while setters assign directly. getDTO copies the state out into a new DTO.
 * setAbstractDTOValues copies a DTO back in and returns a snapshot of the prior state. Parent
 * lookups and fetchCharacteristicValue go through the key, which resolves the entities on demand.
 */
package com.norritec.base.domain.market.marketProcessType;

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
 * Persistence implementation for entity "Market Process Type Characteristic".
 *
 */

public class MarketProcessTypeCharacteristic_Per
	extends MarketProcessTypeCharacteristic_Impl
	implements MarketProcessTypeCharacteristic,
		FrameworkBusinessEntity<MarketProcessTypeCharacteristic>
{

	public MarketProcessTypeCharacteristic_Per()
	{
		// Save fresh state for checking later
		storePersistentFreshnessInfo(this);
	}

	/**
	 * The private id is held as a general Id, so this cast fails if anything other than a
	 * MarketProcessTypeCharacteristic_Id was stored there.
	 */
	@Override public MarketProcessTypeCharacteristic_Id getId()
	{
		return ((MarketProcessTypeCharacteristic_Id) getPrivateId());
	}

	public void setId(MarketProcessTypeCharacteristic_Id newId)
	{
		setPrivateId(newId);
	}

	// Fetch-All properties
	private String characteristicValueForeignKey1;
	private String characteristicValueFK2;
	private String characteristicValueFK5;
	private String characteristicValue;
	private String adhocCharacteristicValue;
	private String searchCharacteristicValue;
	private String characteristicValueFK3;
	private String characteristicValueFk4;

	/**
	 * Get CharacteristicValueForeignKey1
	 */
	@Override
	public String getCharacteristicValueForeignKey1()
	{
		verifyFreshState();
		return characteristicValueForeignKey1;
	}

    /**
     * Setters skip verifyFreshState and write the field directly; only the reads are checked.
     */
    public void setCharacteristicValueForeignKey1(String value)
	{
		characteristicValueForeignKey1 = value;
	}

	/**
	 * Get CharacteristicValueFK2
	 */
	@Override
	public String getCharacteristicValueFK2()
	{
		verifyFreshState();
		return characteristicValueFK2;
	}

    public void setCharacteristicValueFK2(String value)
	{
		characteristicValueFK2 = value;
	}

	/**
	 * Get characteristicValueFK5
	 */
	@Override
	public String getCharacteristicValueFK5()
	{
		verifyFreshState();
		return characteristicValueFK5;
	}

    public void setCharacteristicValueFK5(String value)
	{
		characteristicValueFK5 = value;
	}

	/**
	 * Get CharacteristicValue
	 */
	@Override
	public String getCharacteristicValue()
	{
		verifyFreshState();
		return characteristicValue;
	}

    public void setCharacteristicValue(String value)
	{
		characteristicValue = value;
	}

	/**
	 * Get adhocCharacteristicValue
	 */
	@Override
	public String getAdhocCharacteristicValue()
	{
		verifyFreshState();
		return adhocCharacteristicValue;
	}

    public void setAdhocCharacteristicValue(String value)
	{
		adhocCharacteristicValue = value;
	}

	/**
	 * Get SearchCharacteristicValue
	 */
	@Override
	public String getSearchCharacteristicValue()
	{
		verifyFreshState();
		return searchCharacteristicValue;
	}

    public void setSearchCharacteristicValue(String value)
	{
		searchCharacteristicValue = value;
	}

	/**
	 * Get CharacteristicValueFK3
	 */
	@Override
	public String getCharacteristicValueFK3()
	{
		verifyFreshState();
		return characteristicValueFK3;
	}

    public void setCharacteristicValueFK3(String value)
	{
		characteristicValueFK3 = value;
	}

	/**
	 * Get CharacteristicValueFk4
	 */
	@Override
	public String getCharacteristicValueFk4()
	{
		verifyFreshState();
		return characteristicValueFk4;
	}

    public void setCharacteristicValueFk4(String value)
	{
		characteristicValueFk4 = value;
	}

	@Override public void setDTO(
		DataTransferObject<MarketProcessTypeCharacteristic> dto)
	{
		setDTOEtc(dto);
	}

	/**
	 * After a single freshness check, the fields are read directly instead of through the getters.
	 * A new DTO is built on every call, so changes to it do not reach this entity until the DTO is
	 * passed back in.
	 */
	@Override public MarketProcessTypeCharacteristic_DTO getDTO()
	{
		verifyFreshState();
		MarketProcessTypeCharacteristic_DTO dto = 
		    new MarketProcessTypeCharacteristic_DTO();

		dto.setId(getId());
		dto.setCharacteristicValueForeignKey1(characteristicValueForeignKey1);
		dto.setCharacteristicValueFK2(characteristicValueFK2);
		dto.setCharacteristicValueFK5(characteristicValueFK5);
		dto.setCharacteristicValue(characteristicValue);
		dto.setAdhocCharacteristicValue(adhocCharacteristicValue);
		dto.setSearchCharacteristicValue(searchCharacteristicValue);
		dto.setCharacteristicValueFK3(characteristicValueFK3);
		dto.setCharacteristicValueFk4(characteristicValueFk4);
    dto.setVersion(this.getVersion());
		return dto;
	}

	@Override public String entityName()
	{
		return "marketProcessTypeCharacteristic";
	}

	/**
	 * Delegates to the key, which loads the parent entity on first use and caches it in the key.
	 */
	@Override public MarketProcessType fetchIdMarketProcessType()
	{
		return getId().getMarketProcessType();
	}

	@Override public CharacteristicType fetchIdCharacteristicType()
	{
		return getId().getCharacteristicType();
	}

	@Override public java.math.BigInteger fetchIdSequence()
	{
		return getId().getSequence();
	}

	@Override public final List<SimpleEntityList
		<MarketProcessTypeCharacteristic>> getOwningLists()
	{
		List<SimpleEntityList
			<MarketProcessTypeCharacteristic>>
			owners = new ArrayList<SimpleEntityList
			<MarketProcessTypeCharacteristic>>();
		// The only possible owner is the parent market process type's characteristics list; when
		// the parent is null, the result is an empty list rather than null.
		MarketProcessType myMarketProcessType = getId().getMarketProcessType();

		if (myMarketProcessType != null)
		{
			owners.add(myMarketProcessType.getCharacteristics());
		}

		return owners;
	}

	@Override public
		DataTransferObject<MarketProcessTypeCharacteristic> setAbstractDTOValues(
		DataTransferObject<MarketProcessTypeCharacteristic> newDto)
	{
		MarketProcessTypeCharacteristic_DTO dto =
			(MarketProcessTypeCharacteristic_DTO) newDto;
		// The entity counts as new when it has no id yet or its id reports isNull. This is decided
		// before the DTO's id is applied further down.
		Id id = getPrivateId();
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();

		MarketProcessTypeCharacteristic_DTO oldDTO = null;
		FrameworkSession frameworkSession =
			(FrameworkSession) getSession();

		// The snapshot must be taken before the fields are overwritten below. It is skipped for
		// new entities and when change handling is disabled, so the method returns null in those
		// cases.
		if (!beingAdded && !(frameworkSession.isChangeHandlingDisabled()))
		{
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		privateSetAbstractDTOValuesMiddle(beingAdded,
			MarketProcessTypeCharacteristic_Id.NULL, dto, persistenceStrategy);
		
		
	Id proposedId = dto.getId();
		
		
if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
{
// A missing or NULL proposed id is stored as null rather than as a NULL key, so the next call
// again treats the entity as being added.
id= (proposedId==null || proposedId.isNull())?null :proposedId;
		setPrivateId(id);

		// Set fetch-all properties
		characteristicValueForeignKey1 =
			dto.getCharacteristicValueForeignKey1();
		characteristicValueFK2 = dto.getCharacteristicValueFK2();
		characteristicValueFK5 = dto.getCharacteristicValueFK5();
		characteristicValue = dto.getCharacteristicValue();
		adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
		searchCharacteristicValue = dto.getSearchCharacteristicValue();
		characteristicValueFK3 = dto.getCharacteristicValueFK3();
		characteristicValueFk4 = dto.getCharacteristicValueFk4();

		// The DTO's version is applied only after all values have been copied, and only under the
		// same strategy check.
		touchVersion(dto.getVersion());
}

		return oldDTO;
	}
	/**
	 * Builds a CharacteristicValue_Id from this row's characteristic type and its
	 * characteristicValue string, then resolves it with getEntity; the adhoc, search and
	 * foreign-key values play no part.
	 */
	@Override public CharacteristicValue fetchCharacteristicValue()
	{
		return new CharacteristicValue_Id(fetchIdCharacteristicType(), 
				getCharacteristicValue()).
					getEntity();
	}

	/**
	 * Get the CharacteristicValueInterface for this characteristic.
	 */

	@Override public CharacteristicValueInterface toCharacteristicInterface()
	{
		// Exposes this entity as a CharacteristicValueInterface through the shared
		// MarketProcessTypeCharacteristic.properties descriptor.
		return new CharacteristicValueInstance(MarketProcessTypeCharacteristic.properties, this);
	}
}
