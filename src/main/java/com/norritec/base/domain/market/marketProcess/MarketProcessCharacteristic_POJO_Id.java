/*
 * Holds the three parts of a marketProcessCharacteristic composite key: the owning market process,
 * the characteristic type and a sequence number. Each entity reference is kept next to its own id.
 * The entity setters keep the two in step, while the id-only setters change just the id and leave
 * the cached entity as it was. The property-name methods tell the HibernatePOJOCompositeId base
 * which key parts are many-to-one references and which are plain columns.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;

import java.math.BigInteger;

/**
 * This class represents the primary key of a marketProcessCharacteristic record.
 * 
 */
public class MarketProcessCharacteristic_POJO_Id extends
		HibernatePOJOCompositeId {
	private MarketProcess_POJO _marketProcess;
	private MarketProcess_POJO_Id _marketProcessId;
	private CharacteristicType_POJO _characteristicType;
	private CharacteristicType_POJO_Id _characteristicTypeId;
	private BigInteger _sequence;

	public MarketProcess_POJO getMarketProcess() {
		return _marketProcess;
	}

	/**
	 * A null value clears the cached id as well; otherwise the id is copied from the entity, so
	 * getMarketProcessId matches the entity after this call.
	 */
	protected void setMarketProcess(MarketProcess_POJO aValue) {
		_marketProcess = aValue;

		if (aValue == null) {
			_marketProcessId = null;
		} else {
			_marketProcessId = aValue.getId();
		}
	}

	protected void setMarketProcessId(MarketProcess_POJO_Id anId) {
		_marketProcessId = anId;
	}

	public MarketProcess_POJO_Id getMarketProcessId() {
		return _marketProcessId;
	}

	public CharacteristicType_POJO getCharacteristicType() {
		return _characteristicType;
	}

	/**
	 * Same pairing as setMarketProcess: null clears the id, and otherwise the id comes from
	 * aValue.getId().
	 */
	protected void setCharacteristicType(CharacteristicType_POJO aValue) {
		_characteristicType = aValue;

		if (aValue == null) {
			_characteristicTypeId = null;
		} else {
			_characteristicTypeId = aValue.getId();
		}
	}

	protected void setCharacteristicTypeId(CharacteristicType_POJO_Id anId) {
		_characteristicTypeId = anId;
	}

	public CharacteristicType_POJO_Id getCharacteristicTypeId() {
		return _characteristicTypeId;
	}

	public BigInteger getSequence() {
		return _sequence;
	}

	protected void setSequence(BigInteger aValue) {
		_sequence = aValue;
	}

	// Returns the name of the entity that this key is for.
	public String getEntityName() {
		return "marketProcessCharacteristic";
	}

	// Returns all the many-to-one property names.
	public String[] getManyToOneProperties() {
		// These are the id property names, not the entity ones, and sequence is listed in
		// getSimpleProperties instead; together the two arrays cover all three key parts.
		String[] props = new String[] {
		"marketProcessId", "characteristicTypeId" };

		return props;
	}

	// Returns all the simple property names.
	public String[] getSimpleProperties() {
		String[] props = new String[] { "sequence" };

		return props;
	}
}
