/*
 * A persistent statistics-characteristic entity holding eight string characteristic values: the
 * value, an ad hoc value, five foreign-key values and a search value. Getters call
 * verifyFreshState before reading, while setters write fields directly with no check. getDTO
 * copies the fields, id and version into a new StatisticsCharacteristic_DTO. setAbstractDTOValues
 * goes the other way: it first captures the current state as a DTO for change handling, then lets
 * the persistence strategy decide whether the DTO's values are copied in. The key parts are not
 * stored here; they are read through the composite id.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.support.changehandlers.CharacteristicValueInstance;

import java.util.ArrayList;

public class StatisticsCharacteristic_Per
	extends com.norritec.base.domain.statistics.StatisticsCharacteristic_Impl
	implements com.norritec.base.domain.statistics.StatisticsCharacteristic,
		com.norritec.base.support.api.FrameworkBusinessEntity<com.norritec.base.domain.statistics.StatisticsCharacteristic>{
	
	private java.lang.String characteristicValue;
	private java.lang.String adhocCharacteristicValue;
	private java.lang.String characteristicValueForeignKey1;
	private java.lang.String characteristicValueFK2;
	private java.lang.String characteristicValueFK3;
	private java.lang.String characteristicValueFk4;
	private java.lang.String characteristicValueFK5;
	private java.lang.String searchCharacteristicValue;
	
	/**
	 * Records freshness information at construction, so it exists before any getter calls
	 * verifyFreshState.
	 */
	public StatisticsCharacteristic_Per() {
		storePersistentFreshnessInfo(this);
	}

	public com.norritec.base.domain.statistics.StatisticsCharacteristic_Id getId() {
		return (com.norritec.base.domain.statistics.StatisticsCharacteristic_Id)getPrivateId();
	}	

	public void setId(
		com.norritec.base.domain.statistics.StatisticsCharacteristic_Id newId) {
		setPrivateId(newId);
	}

	/**
	 * Each getter below checks freshness before returning its field. Each setter skips that check
	 * and simply overwrites the field.
	 */
	public java.lang.String getCharacteristicValue() {
		verifyFreshState();
		return this.characteristicValue;
	}

	public void setCharacteristicValue(java.lang.String value){
		this.characteristicValue=value;
	}

	public java.lang.String getAdhocCharacteristicValue() {
		verifyFreshState();
		return this.adhocCharacteristicValue;
	}

	public void setAdhocCharacteristicValue(java.lang.String value){
		this.adhocCharacteristicValue=value;
	}

	public java.lang.String getCharacteristicValueForeignKey1() {
		verifyFreshState();
		return this.characteristicValueForeignKey1;
	}

	public void setCharacteristicValueForeignKey1(java.lang.String value){
		this.characteristicValueForeignKey1=value;
	}

	public java.lang.String getCharacteristicValueFK2() {
		verifyFreshState();
		return this.characteristicValueFK2;
	}

	public void setCharacteristicValueFK2(java.lang.String value){
		this.characteristicValueFK2=value;
	}

	public java.lang.String getCharacteristicValueFK3() {
		verifyFreshState();
		return this.characteristicValueFK3;
	}

	public void setCharacteristicValueFK3(java.lang.String value){
		this.characteristicValueFK3=value;
	}

	public java.lang.String getCharacteristicValueFk4() {
		verifyFreshState();
		return this.characteristicValueFk4;
	}

	public void setCharacteristicValueFk4(java.lang.String value){
		this.characteristicValueFk4=value;
	}

	public java.lang.String getCharacteristicValueFK5() {
		verifyFreshState();
		return this.characteristicValueFK5;
	}

	public void setCharacteristicValueFK5(java.lang.String value){
		this.characteristicValueFK5=value;
	}

	public java.lang.String getSearchCharacteristicValue() {
		verifyFreshState();
		return this.searchCharacteristicValue;
	}

	public void setSearchCharacteristicValue(java.lang.String value){
		this.searchCharacteristicValue=value;
	}

	public void setDTO(
		com.norritec.base.api.DataTransferObject<com.norritec.base.domain.statistics.StatisticsCharacteristic> dto) {
		setDTOEtc(dto);
	}

	/**
	 * Checks freshness once and then reads the fields directly rather than through the getters, so
	 * the check is not repeated for each of the eight values.
	 */
	public com.norritec.base.domain.statistics.StatisticsCharacteristic_DTO getDTO() {
		verifyFreshState();
		com.norritec.base.domain.statistics.StatisticsCharacteristic_DTO dto=new com.norritec.base.domain.statistics.StatisticsCharacteristic_DTO();
		dto.setId(getId());
		dto.setCharacteristicValue(this.characteristicValue);
		dto.setAdhocCharacteristicValue(this.adhocCharacteristicValue);
		dto.setCharacteristicValueForeignKey1(this.characteristicValueForeignKey1);
		dto.setCharacteristicValueFK2(this.characteristicValueFK2);
		dto.setCharacteristicValueFK3(this.characteristicValueFK3);
		dto.setCharacteristicValueFk4(this.characteristicValueFk4);
		dto.setCharacteristicValueFK5(this.characteristicValueFK5);
		dto.setSearchCharacteristicValue(this.searchCharacteristicValue);
		dto.setVersion(getVersion());
		return dto;
	}

	public java.lang.String entityName() {
		return "statisticsCharacteristic";
	}

	/**
	 * These three fetch methods read the key parts from the composite id returned by getId rather
	 * than from fields of this class.
	 */
	public com.norritec.base.domain.statistics.Statistics fetchIdStatistics() {
		return getId().getStatistics();
	}

	public com.norritec.base.domain.common.characteristicType.CharacteristicType fetchIdCharacteristicType() {
		return getId().getCharacteristicType();
	}

	public java.math.BigInteger fetchIdSequence() {
		return getId().getSequence();
	}

	/**
	 * Returns at most one list: the owning statistics' characteristics list. If the id carries no
	 * statistics, the result is an empty list.
	 */
	public final java.util.List<com.norritec.base.api.
	SimpleEntityList<com.norritec.base.domain.statistics.StatisticsCharacteristic>> getOwningLists() {
		java.util.List<com.norritec.base.api.
			SimpleEntityList<com.norritec.base.domain.statistics.StatisticsCharacteristic>> owners = 
			new ArrayList<com.norritec.base.api.
				SimpleEntityList<com.norritec.base.domain.statistics.StatisticsCharacteristic>>();
		com.norritec.base.domain.statistics.Statistics myStatistics = getId().getStatistics();
		if (myStatistics!=null){
			owners.add(myStatistics.getCharacteristics());
		}
		return owners;
	}

	public com.norritec.base.api.DataTransferObject<com.norritec.base.domain.statistics.StatisticsCharacteristic> setAbstractDTOValues(
		com.norritec.base.api.DataTransferObject<com.norritec.base.domain.statistics.StatisticsCharacteristic> newDto) {
 
	    com.norritec.base.domain.statistics.StatisticsCharacteristic_DTO dto =
	      (com.norritec.base.domain.statistics.StatisticsCharacteristic_DTO)newDto;
	    
	    com.norritec.base.api.datatypes.Id id = getPrivateId();
	    // An entity with no id, or with a null-valued id, counts as being added. Only entities
	    // that are not being added get an old-state snapshot.
	    boolean beingAdded = id==null || id.isNull() ? true : false;

	    verifyFreshState();

	    com.norritec.base.domain.statistics.StatisticsCharacteristic_DTO oldDTO = null;
    // The cast requires the session to be a FrameworkSession; any other session type raises a
    // ClassCastException.
    com.norritec.base.support.context.FrameworkSession frameworkSession = (com.norritec.base.support.context.FrameworkSession)getSession();

        // The old state is captured only for existing entities and only while change handling is
        // enabled. Otherwise oldDTO stays null, and null is what the caller receives.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = this.getDTO();
        }
	    

	    com.norritec.base.support.api.PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

	    // Passes the NULL id constant along with the added flag, the DTO and the strategy, before
	    // any field of this entity is changed.
	    privateSetAbstractDTOValuesMiddle(beingAdded,
	    	com.norritec.base.domain.statistics.StatisticsCharacteristic_Id.NULL
	    	, dto
	    	, persistenceStrategy);
	    com.norritec.base.api.datatypes.Id proposedId = dto.getId();
	    // Runs only when the strategy allows it. A null or null-valued proposed id becomes a plain
	    // null id, then all eight values are copied and the version is taken from the DTO. When
	    // the strategy declines, the fields keep their values but the old-state DTO is still
	    // returned.
	    if(persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
	      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
	      setPrivateId(id);
		this.characteristicValue=dto.getCharacteristicValue();
		this.adhocCharacteristicValue=dto.getAdhocCharacteristicValue();
		this.characteristicValueForeignKey1=dto.getCharacteristicValueForeignKey1();
		this.characteristicValueFK2=dto.getCharacteristicValueFK2();
		this.characteristicValueFK3=dto.getCharacteristicValueFK3();
		this.characteristicValueFk4=dto.getCharacteristicValueFk4();
		this.characteristicValueFK5=dto.getCharacteristicValueFK5();
		this.searchCharacteristicValue=dto.getSearchCharacteristicValue();

	      touchVersion(dto.getVersion());
	    }	    

	    return oldDTO;
	}

	/**
	 * Builds a lookup key from the characteristic type in this entity's id and the current value,
	 * then resolves it through getEntity. Reading the value through its getter applies the
	 * freshness check.
	 */
	public com.norritec.base.domain.common.characteristicType.CharacteristicValue fetchCharacteristicValue() {
		return new CharacteristicValue_Id(fetchIdCharacteristicType(), getCharacteristicValue()).getEntity();
	}

	/**
	 * Wraps this entity together with the shared static property metadata of
	 * StatisticsCharacteristic.
	 */
	public com.norritec.base.api.changehandling.CharacteristicValueInterface toCharacteristicInterface() {
		return new CharacteristicValueInstance(StatisticsCharacteristic.properties, this);
	}

}
