/*
 * Holds the editable values of a characteristic type as they pass between callers and the entity.
 * The constructor gives the lookups blank instances, isCustom false and the strings empty. The
 * foreign key reference and algorithm ids are left null. The fetch methods turn those ids into
 * entities and return null when no id is set. The version field backs the Versioned contract, and
 * newEntity hands the DTO to the base class to create the entity.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.AllowSearchByCharacteristicValueLookup;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CharacteristicType_DTO extends AbstractDataTransferObject<CharacteristicType> implements Versioned  {
	

	public String entityName() 
	{
		// Returns the fixed name "characteristicType" for this DTO.
		return "characteristicType";
	}

	private long version;

	private CharacteristicTypeLookup characteristicType;

	private AllowSearchByCharacteristicValueLookup allowSearchByCharacteristicValue;

	private CustomizationOwnerLookup customizationOwner;

	private Bool isCustom;

	private String field;

	/**
	 * Unlike the lookups, the two id fields are not defaulted, so a fresh DTO holds null here
	 * until a setter runs.
	 */
	private ForeignKeyReference_Id foreignKeyReferenceId;

	private Algorithm_Id algorithmId;
	
	private String language_description;


	public CharacteristicType_DTO() 
	{
		super();
		// Blank lookups built from "" mean a freshly built DTO returns lookup objects rather than
		// null from these getters.
		characteristicType = LookupHelper.getLookupInstance(CharacteristicTypeLookup.class, "");
		allowSearchByCharacteristicValue = LookupHelper.getLookupInstance(AllowSearchByCharacteristicValueLookup.class, "");
		customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
		isCustom = Bool.FALSE;
		field = "";
		language_description = "";
	}

	public CharacteristicType_Id getId()
	{
		// Casts the id kept by the base class, so that id must be a CharacteristicType_Id.
		return (CharacteristicType_Id)getAbstractId();
	}

	public long getVersion()
	{
		return version;
	}
	
	public void setVersion(long newVersion)
	{
		version = newVersion;
	}

	/**
	* Characteristic Type
	* @return com.norritec.base.api.lookup.CharacteristicTypeLookup
	*/
	public CharacteristicTypeLookup getCharacteristicType()
	{
		return characteristicType;
	}	

	public void setCharacteristicType(CharacteristicTypeLookup value)
	{
		characteristicType = value;
	}
	/**
	* Allow Search by Characteristic Value
	* @return com.norritec.base.api.lookup.AllowSearchByCharacteristicValueLookup
	*/
	public AllowSearchByCharacteristicValueLookup getAllowSearchByCharacteristicValue()
	{
		return allowSearchByCharacteristicValue;
	}	

	public void setAllowSearchByCharacteristicValue(AllowSearchByCharacteristicValueLookup value)
	{
		allowSearchByCharacteristicValue = value;
	}
	/**
	* Customization Owner
	* @return com.norritec.base.api.lookup.CustomizationOwnerLookup
	*/
	public CustomizationOwnerLookup getCustomizationOwner()
	{
		return customizationOwner;
	}	

	public void setCustomizationOwner(CustomizationOwnerLookup value)
	{
		customizationOwner = value;
	}
	/**
	* Is Custom
	* @return com.norritec.base.api.datatypes.Bool
	*/
	public Bool getIsCustom()
	{
		return isCustom;
	}	

	public void setIsCustom(Bool value)
	{
		isCustom = value;
	}
	/**
	* Field
	* @return java.lang.String
	*/
	public String getField()
	{
		return field;
	}	

	public void setField(String value)
	{
		field = value;
	}

	/**
	* Foreign Key Reference
	*@return com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id
	*/
	public ForeignKeyReference_Id getForeignKeyReferenceId() {
		return foreignKeyReferenceId;
	}

	public void setForeignKeyReferenceId(ForeignKeyReference_Id theValue) {
		foreignKeyReferenceId = theValue;
	}
	public ForeignKeyReference fetchForeignKeyReference() {
		ForeignKeyReference_Id id = getForeignKeyReferenceId();
		// A missing id and an id reporting isNull both give null without asking for the entity.
		if (id == null || id.isNull())
			return null;
		else
			return id.getEntity();
	}
	/**
	* Algorithm Code
	* @return com.norritec.base.domain.common.algorithm.Algorithm_Id
	*/
	public Algorithm_Id getAlgorithmId()
	{
		return algorithmId;
	}

	public void setAlgorithmId(Algorithm_Id theValue)
	{
		algorithmId = theValue;
	}
	public Algorithm fetchAlgorithm()
	{
		Algorithm_Id id = getAlgorithmId();
		if (id == null || id.isNull())
			return null;
		else
			return id.getEntity();
	}
	/**
	* Language Description
	*@return java.lang.String
	*/

	public String getLanguageDescription() {
		return language_description;
	}

	public void setLanguageDescription(String value) {
		// The value goes through modifyVarCharString under the column name with a limit of 60.
		// What is stored follows that helper's handling of the 60-character column.
		language_description = modifyVarCharString("language_description", value, 60);
	}
	public CharacteristicType newEntity() 
	{
		return abstractNewEntity();
	}
}
