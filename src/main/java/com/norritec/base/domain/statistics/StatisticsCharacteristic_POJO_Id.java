/*
 * Holds the three parts of a statistics-characteristic composite key: the owning statistics, the
 * characteristic type and a sequence number. Each related object is kept next to its id. The
 * protected object setters also refresh the matching id field, while the id setters change only
 * the id. The entity name and the two name arrays describe the key to the base class by name, and
 * they name the id properties rather than the object ones.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;

public class StatisticsCharacteristic_POJO_Id extends HibernatePOJOCompositeId {    
    private com.norritec.base.domain.statistics.Statistics_POJO	_statistics;
    private com.norritec.base.domain.statistics.Statistics_POJO_Id	_statisticsId;
    private com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO	_characteristicType;
    private com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id	_characteristicTypeId;
    private java.math.BigInteger	_sequence;

    //
    // Get and set methods for attributes that are foreign keys
    //
    public com.norritec.base.domain.statistics.Statistics_POJO 	getStatistics() {
    	   return _statistics;
    }
    /**
     * Passing null clears the cached id as well. Otherwise the id is read from aValue once, at
     * call time, so it does not follow later changes to the object's id.
     */
    protected  void 	setStatistics(com.norritec.base.domain.statistics.Statistics_POJO aValue) {
    	_statistics=aValue;
    	if (aValue==null) {
    		_statisticsId=null;
    	} else {
        	_statisticsId=aValue.getId();
    	}
    }
    /**
     * Changes only the id and leaves _statistics as it was, so afterwards getStatistics can return
     * an object whose id differs from getStatisticsId.
     */
    protected void setStatisticsId(Statistics_POJO_Id anId) {
        this._statisticsId = anId;
    }
    public Statistics_POJO_Id getStatisticsId() {
        return this._statisticsId;
    }
    public com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO 	getCharacteristicType() {
    	   return _characteristicType;
    }
    /**
     * Same pattern as setStatistics: null clears the type id, and otherwise the id is read once
     * from aValue.
     */
    protected  void 	setCharacteristicType(com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO aValue) {
    	_characteristicType=aValue;
    	if (aValue==null) {
    		_characteristicTypeId=null;
    	} else {
        	_characteristicTypeId=aValue.getId();
    	}
    }
    /**
     * Like setStatisticsId, this updates only the id and leaves _characteristicType untouched.
     */
    protected void setCharacteristicTypeId(CharacteristicType_POJO_Id anId) {
        this._characteristicTypeId = anId;
    }
    public CharacteristicType_POJO_Id getCharacteristicTypeId() {
        return this._characteristicTypeId;
    }

    //
    // Get and set methods for attributes
    //
    public java.math.BigInteger 	getSequence() {
    	   return _sequence;
    }
    /**
     * The third key part. It is stored without any null or range check.
     */
    protected void 	setSequence(java.math.BigInteger aValue) {
    	  _sequence=aValue;
    }

    //
    // Get the entity name
    //
    public String getEntityName() {
        return "statisticsCharacteristic";
    }    
    
    //
    // Get the many to one property names
    //
    public String[] getManyToOneProperties() {
        // Lists the id-valued properties, statistics first and then characteristic type. It does
        // not list the object-valued ones.
        return new String[] { "statisticsId", "characteristicTypeId", };
    }
    
    //
    // Get the simple property names
    //
    public String[] getSimpleProperties() {
        return new String[] { "sequence", };
    }
}
