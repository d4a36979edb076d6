package com.norritec.base.domain.tag.taggedEntity;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries TaggedEntity field values plus a version for Versioned. Text setters pass values through
 * modifyVarCharString with a per-field maximum. Getters return the stored value unchanged.
 */
public class TaggedEntity_DTO extends AbstractDataTransferObject<TaggedEntity>
		implements Versioned {
	/**
	 * Generated constructor.
	 */
	public TaggedEntity_DTO() {
	}

	/**
	 * @see DataTransferObject#entityName()
	 * @return The name of the entity corresponding to this DTO
	 */
	@Override
	public String entityName() {
		// Must stay equal to the name returned by TaggedEntity_Id and TaggedEntity_Per, so the DTO
		// and the entity name the same entity.
		return "taggedEntity";
	}

	/**
	 * Always returns TaggedEntity_Id
	 * @return identifier of entity corresponding to this DTO
	 */
	@Override
	public TaggedEntity_Id getId() {
		// The cast holds only while the stored id is a TaggedEntity_Id; any other id type throws
		// ClassCastException here.
		return (TaggedEntity_Id)getAbstractId();
	}

	/**
	 * Getter for version.
	 * @return The value of version
	 */
	@Override
	public long getVersion() {
		return version;
	}
	/**
	 * Setter for version.
	 *
	 * @param newVersion Value to be set as the version of this entity
	 */
	public void setVersion(long newVersion) {
		version = newVersion;
	}
	/**
	 * Defaults to 0 until setVersion runs.
	 */
	private long version;

	/**
	 * Getter for primaryKeyValue1.
	 * @return The value of primaryKeyValue1
	 */
	public String getPrimaryKeyValue1() {
		return primaryKeyValue1;
	}
	/**
	 * Setter for primaryKeyValue1.
	 *
	 * @param value Value to be set as the primaryKeyValue1 of this entity
	 */
	public void setPrimaryKeyValue1(String value) {
		// All five key-value fields use a maximum of 254 and referenceName uses 60.
		// TaggedEntity_Per setters apply no such limit, so these are the length checks a value
		// meets.
		primaryKeyValue1 = modifyVarCharString("primaryKeyValue1", value, 254);
	}
	/**
	 * Starts as an empty string, not null, until the setter runs.
	 */
	private String primaryKeyValue1 = "";

	/**
	 * Getter for primaryKeyValue2.
	 * @return The value of primaryKeyValue2
	 */
	public String getPrimaryKeyValue2() {
		return primaryKeyValue2;
	}
	/**
	 * Setter for primaryKeyValue2.
	 *
	 * @param value Value to be set as the primaryKeyValue2 of this entity
	 */
	public void setPrimaryKeyValue2(String value) {
		primaryKeyValue2 = modifyVarCharString("primaryKeyValue2", value, 254);
	}
	private String primaryKeyValue2 = "";

	/**
	 * Getter for primaryKeyValue3.
	 * @return The value of primaryKeyValue3
	 */
	public String getPrimaryKeyValue3() {
		return primaryKeyValue3;
	}
	/**
	 * Setter for primaryKeyValue3.
	 *
	 * @param value Value to be set as the primaryKeyValue3 of this entity
	 */
	public void setPrimaryKeyValue3(String value) {
		primaryKeyValue3 = modifyVarCharString("primaryKeyValue3", value, 254);
	}
	private String primaryKeyValue3 = "";

	/**
	 * Getter for primaryKeyValue4.
	 * @return The value of primaryKeyValue4
	 */
	public String getPrimaryKeyValue4() {
		return primaryKeyValue4;
	}
	/**
	 * Setter for primaryKeyValue4.
	 *
	 * @param value Value to be set as the primaryKeyValue4 of this entity
	 */
	public void setPrimaryKeyValue4(String value) {
		primaryKeyValue4 = modifyVarCharString("primaryKeyValue4", value, 254);
	}
	private String primaryKeyValue4 = "";

	/**
	 * Getter for primaryKeyValue5.
	 * @return The value of primaryKeyValue5
	 */
	public String getPrimaryKeyValue5() {
		return primaryKeyValue5;
	}
	/**
	 * Setter for primaryKeyValue5.
	 *
	 * @param value Value to be set as the primaryKeyValue5 of this entity
	 */
	public void setPrimaryKeyValue5(String value) {
		primaryKeyValue5 = modifyVarCharString("primaryKeyValue5", value, 254);
	}
	private String primaryKeyValue5 = "";

	/**
	 * Getter for referenceName.
	 * @return The value of referenceName
	 */
	public String getReferenceName() {
		return referenceName;
	}
	/**
	 * Setter for referenceName.
	 *
	 * @param value Value to be set as the referenceName of this entity
	 */
	public void setReferenceName(String value) {
		referenceName = modifyVarCharString("referenceName", value, 60);
	}
	private String referenceName = "";

	/**
	 * Create a new Entity object of type TaggedEntity
	 * @return Newly created entity
	 */
	@Override
	public TaggedEntity newEntity() {
		return abstractNewEntity();
	}

}
