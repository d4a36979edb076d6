package com.norritec.base.domain.tag.taggedEntity;

/**
 * Plain holder: setters store values as given, with no length limits, and fields default to null,
 * unlike TaggedEntity_DTO.
 */
public class TaggedEntity_POJO {

//---------------------------------------------------
// Id property Accessors
//---------------------------------------------------

	/**
	 * Getter for id.
	 * @return The value of id
	 */
	public TaggedEntity_POJO_Id getId() {
		return id;
	}

	public void setId(TaggedEntity_POJO_Id newId) {
		id = newId;
	}
	private TaggedEntity_POJO_Id id;

//---------------------------------------------------
// Own attribute accessors
//---------------------------------------------------

	/**
	 * Getter for primaryKeyValue1.
	 * @return The value of primaryKeyValue1
	 */
	public String getPrimaryKeyValue1() {
		return primaryKeyValue1;
	}

	public void setPrimaryKeyValue1(String value) {
		primaryKeyValue1 = value;
	}
	private String primaryKeyValue1;

	/**
	 * Getter for primaryKeyValue2.
	 * @return The value of primaryKeyValue2
	 */
	public String getPrimaryKeyValue2() {
		return primaryKeyValue2;
	}

	public void setPrimaryKeyValue2(String value) {
		primaryKeyValue2 = value;
	}
	private String primaryKeyValue2;

	/**
	 * Getter for primaryKeyValue3.
	 * @return The value of primaryKeyValue3
	 */
	public String getPrimaryKeyValue3() {
		return primaryKeyValue3;
	}

	public void setPrimaryKeyValue3(String value) {
		primaryKeyValue3 = value;
	}
	private String primaryKeyValue3;

	/**
	 * Getter for primaryKeyValue4.
	 * @return The value of primaryKeyValue4
	 */
	public String getPrimaryKeyValue4() {
		return primaryKeyValue4;
	}

	public void setPrimaryKeyValue4(String value) {
		primaryKeyValue4 = value;
	}
	private String primaryKeyValue4;

	/**
	 * Getter for primaryKeyValue5.
	 * @return The value of primaryKeyValue5
	 */
	public String getPrimaryKeyValue5() {
		return primaryKeyValue5;
	}

	public void setPrimaryKeyValue5(String value) {
		primaryKeyValue5 = value;
	}
	private String primaryKeyValue5;

	/**
	 * Getter for referenceName.
	 * @return The value of referenceName
	 */
	public String getReferenceName() {
		return referenceName;
	}

	public void setReferenceName(String value) {
		referenceName = value;
	}
	private String referenceName;

	public long getVersion() {return version;}

	public void setVersion(long newVersion) {version = newVersion;}
	/**
	 * Public, so callers can assign it without going through setVersion.
	 */
	public long version;

//---------------------------------------------------
// toString
//---------------------------------------------------

	public String toString() {
		// Requires id to be set; a null id throws NullPointerException.
		return "Entity: " + id.toString();
	}
}
