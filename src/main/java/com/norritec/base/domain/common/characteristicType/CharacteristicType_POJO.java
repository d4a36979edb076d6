/*
 * Plain mapping object for persisting a characteristic type. It keeps lookups as
 * HibernatePOJOLookup, related ids as POJO id types and child collections as raw Sets. Each field
 * has a simple getter and setter with no checks. version and languageEntities are also public
 * fields. The entity and value sets start empty, while languageEntities stays null until a setter
 * or direct assignment fills it.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.algorithm.Algorithm_POJO_Id;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

public class CharacteristicType_POJO {
	private CharacteristicType_POJO_Id id;
	private HibernatePOJOLookup characteristicType;
	private HibernatePOJOLookup allowSearchByCharacteristicValue;
	private HibernatePOJOLookup customizationOwner;
	private Bool isCustom;
	private String field;
	private ForeignKeyReference_POJO_Id foreignKeyReferenceId;
	private Algorithm_POJO_Id algorithmId;
	private Set entities;
	private Set values;
	/**
	 * Public and also reachable through getVersion and setVersion, so both paths change the same
	 * value.
	 */
	public long version; 

public Set languageEntities;

public CharacteristicType_POJO( ) {
	// The entity and value sets start as empty HashSets, while languageEntities is not initialized
	// here.
	entities = new HashSet();
	values = new HashSet();
}

public CharacteristicType_POJO_Id getId() {
	return id;
}
public void setId( CharacteristicType_POJO_Id newId ) {
	id = newId;
}

public HibernatePOJOLookup getCharacteristicType() {
	return characteristicType;
}

public void setCharacteristicType( HibernatePOJOLookup value ) {
	this.characteristicType = value;
}

public HibernatePOJOLookup getAllowSearchByCharacteristicValue() {
	return allowSearchByCharacteristicValue;
}

public void setAllowSearchByCharacteristicValue( HibernatePOJOLookup value ) {
	this.allowSearchByCharacteristicValue = value;
}

public HibernatePOJOLookup getCustomizationOwner() {
	return customizationOwner;
}

public void setCustomizationOwner( HibernatePOJOLookup value ) {
	this.customizationOwner = value;
}

public Bool getIsCustom() {
	return isCustom;
}

public void setIsCustom( Bool value ) {
	this.isCustom = value;
}

public String getField() {
	return field;
}

public void setField( String value ) {
	this.field = value;
}

public ForeignKeyReference_POJO_Id getForeignKeyReferenceId() {
	return foreignKeyReferenceId;
}
public void setForeignKeyReferenceId( ForeignKeyReference_POJO_Id newId ) {
	foreignKeyReferenceId = newId;
}


public Algorithm_POJO_Id getAlgorithmId() {
	return algorithmId;
}
public void setAlgorithmId( Algorithm_POJO_Id newId ) {
	algorithmId = newId;
}

public Set getEntities() {
  return entities;
}

public void setEntities(Set newSet) {

  entities = newSet;
}

public Set getValues() {
  return values;
}

public void setValues(Set newSet) {

  values = newSet;
}
public long getVersion() {
	return version;
}
public void setVersion( long newVersion ) {
	version = newVersion;
}

public Set getLanguageEntities()
{
	return languageEntities;
}

public void setLanguageEntities(Set newLanguageEntities)
{
	languageEntities = newLanguageEntities;
}

public String toString() {
	// Calls toString on id, so the id must be set before this is used.
	return "Entity: " + id.toString();
}
}
