/*
 * Abstract base for the characteristic type entity, with locale-dependent behaviour from
 * GenericLocaleDependentBusinessEntity. Almost every accessor, both setDTO overloads and delete
 * throw UnsupportedOperationException, so a concrete subclass must override them before any of
 * them can be used. Only thisEntity and addLanguageEntity do work here. addLanguageEntity builds a
 * CharacteristicType_Language from a DTO and adds it to the language entities. The two abstract
 * methods leave checking and reformatting of adhoc values to subclasses.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.AllowSearchByCharacteristicValueLookup;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

public abstract class CharacteristicType_Gen extends GenericLocaleDependentBusinessEntity<CharacteristicType> {
	
	/**
	 * Get a reference to this entity.
	 */
	protected CharacteristicType thisEntity() {
		// The cast only succeeds when the runtime object is a CharacteristicType, which holds for
		// subclasses of that type.
		return (CharacteristicType) this;
	}

	public CharacteristicType_Id getId() 
	{
		// This throw stands for every accessor in the class. A call that reaches this base version
		// fails at runtime instead of returning a default.
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	public CharacteristicTypeLookup getCharacteristicType()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	public AllowSearchByCharacteristicValueLookup getAllowSearchByCharacteristicValue()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	public CustomizationOwnerLookup getCustomizationOwner()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	public Bool getIsCustom()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	public String getField()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	public ForeignKeyReference_Id getForeignKeyReferenceId() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public ForeignKeyReference fetchForeignKeyReference() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	public Algorithm_Id getAlgorithmId()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	public Algorithm fetchAlgorithm()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	/**
	 * This overload takes the concrete DTO type, and the one further down takes the generic
	 * DataTransferObject; both must be overridden.
	 */
	public void setDTO(CharacteristicType_DTO lowestDto) 
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public CharacteristicType_DTO getDTO() 
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	  public CharacteristicTypeEntities getEntities() 
	  {
	  throw new UnsupportedOperationException(
	  "This method should be overridden by generated persistence code");
	  }
	  public CharacteristicTypeValues getValues() 
	  {
	  throw new UnsupportedOperationException(
	  "This method should be overridden by generated persistence code");
	  }
	public CharacteristicType_Language fetchLanguageEntity(){
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		// The state check runs before the language row is built, so nothing is added to the
		// language entities when it fails.
		verifyFreshState();
		
		CharacteristicType_Language languageEntity = new CharacteristicType_Language();
		// The DTO is cast to CharacteristicType_DTO, so passing any other DTO type throws
		// ClassCastException. The new row gets its description and customization owner from that
		// DTO for the given language.
		languageEntity.setDTO((CharacteristicType_DTO)dto, language);
		getLanguageEntities().add(languageEntity);
	}
	public String fetchLanguageDescription(){
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	/**
	 * Subclasses decide how an adhoc value is checked and which property any problem is reported
	 * against.
	 */
	public abstract void validateAdhocValue(String adhocValue, SingleValueProperty property);
    
	public abstract String reformatAdhocValue(String adhocValue);
	 
	public void setDTO(DataTransferObject<CharacteristicType> dto) 
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public void delete() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

}
