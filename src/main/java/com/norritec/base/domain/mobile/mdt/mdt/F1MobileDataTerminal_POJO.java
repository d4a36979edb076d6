/*
 * Plain bean mirroring the terminal's stored fields in persistence-side types. Lookups are held as
 * HibernatePOJOLookup, the type and business object as nested POJOs, the deployment as a POJO id,
 * and characteristics as a raw Set. Getters and setters copy references with no checks, defaults
 * or length handling. Only the characteristics set and the version start with a value.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

public class F1MobileDataTerminal_POJO {

	/**
	 * Uses the POJO id type, not F1MobileDataTerminal_Id, so ids must be converted when moving
	 * between this bean and the DTO.
	 */
	private F1MobileDataTerminal_POJO_Id id;
	private java.math.BigInteger f1MdtSessionId;
	private java.lang.String language;
	private com.norritec.base.api.datatypes.DateTime f1LastDeviceRegDate;
	private java.lang.String f1MdtUniqueId;
	/**
	 * Each of the three lookups is held as HibernatePOJOLookup here, where the DTO and Gen use the
	 * typed lookup classes.
	 */
	private com.norritec.base.support.api.HibernatePOJOLookup f1MdtStatus;
	private java.lang.String f1IpAddress;
	private com.norritec.base.support.api.HibernatePOJOLookup f1DataEncryption;
	private java.lang.String f1DataEncryptionKey;
	private java.math.BigInteger f1LogFileCount;
	private java.math.BigInteger f1LogFileSize;
	private org.w3c.dom.Document businessObjectXMLDataArea;
	private java.lang.String f1ClientVersion;
	private java.lang.String f1MdtTag;
	private java.lang.String f1ReleaseVersion;
	private com.norritec.base.support.api.HibernatePOJOLookup f1MdtLogLevel;
	private java.lang.String f1CurrentMdtLogLevel;
	/**
	 * The type and business object are held as whole POJOs, while the deployment below is only an
	 * id POJO. Gen exposes them the same way: getF1MdtType and getBusinessObject return entities,
	 * and the deployment is reached through its id.
	 */
	private com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType_POJO f1MdtType;
	private com.norritec.base.domain.common.businessObject.BusinessObject_POJO businessObject;
	private com.norritec.base.domain.mobile.deployment.deployment.F1Deployment_POJO_Id f1DeploymentId;
	/**
	 * The only reference field with a starting value, an empty HashSet. The set is raw, so element
	 * types are not checked when entries are added.
	 */
	private java.util.Set characteristics = new java.util.HashSet();
	/**
	 * Public, so it can be changed without setVersion; as a long it starts at 0.
	 */
	public long version;

	public F1MobileDataTerminal_POJO_Id getId() {
		return this.id;
	}

	public void setId(F1MobileDataTerminal_POJO_Id newId) {
		this.id = newId;
	}

	public java.math.BigInteger getF1MdtSessionId() {
		return this.f1MdtSessionId;
	}

	public void setF1MdtSessionId(java.math.BigInteger value) {
		this.f1MdtSessionId = value;
	}

	public java.lang.String getLanguage() {
		return this.language;
	}

	public void setLanguage(java.lang.String value) {
		this.language = value;
	}

	public com.norritec.base.api.datatypes.DateTime getF1LastDeviceRegDate() {
		return this.f1LastDeviceRegDate;
	}

	public void setF1LastDeviceRegDate(com.norritec.base.api.datatypes.DateTime value) {
		this.f1LastDeviceRegDate = value;
	}

	public java.lang.String getF1MdtUniqueId() {
		return this.f1MdtUniqueId;
	}

	public void setF1MdtUniqueId(java.lang.String value) {
		// Stores the value unchanged, with no limit; the DTO setter, by contrast, routes this
		// field through modifyVarCharString with a limit of 36.
		this.f1MdtUniqueId = value;
	}

	public com.norritec.base.support.api.HibernatePOJOLookup getF1MdtStatus() {
		return this.f1MdtStatus;
	}

	public void setF1MdtStatus(com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.f1MdtStatus = value;
	}

	public java.lang.String getF1IpAddress() {
		return this.f1IpAddress;
	}

	public void setF1IpAddress(java.lang.String value) {
		this.f1IpAddress = value;
	}

	public com.norritec.base.support.api.HibernatePOJOLookup getF1DataEncryption() {
		return this.f1DataEncryption;
	}

	public void setF1DataEncryption(com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.f1DataEncryption = value;
	}

	public java.lang.String getF1DataEncryptionKey() {
		return this.f1DataEncryptionKey;
	}

	public void setF1DataEncryptionKey(java.lang.String value) {
		this.f1DataEncryptionKey = value;
	}

	public java.math.BigInteger getF1LogFileCount() {
		return this.f1LogFileCount;
	}

	public void setF1LogFileCount(java.math.BigInteger value) {
		this.f1LogFileCount = value;
	}

	public java.math.BigInteger getF1LogFileSize() {
		return this.f1LogFileSize;
	}

	public void setF1LogFileSize(java.math.BigInteger value) {
		this.f1LogFileSize = value;
	}

	public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
		return this.businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(org.w3c.dom.Document value) {
		this.businessObjectXMLDataArea = value;
	}

	public java.lang.String getF1ClientVersion() {
		return this.f1ClientVersion;
	}

	public void setF1ClientVersion(java.lang.String value) {
		// Stores the value unchanged; the DTO setter, by contrast, applies modifyVarCharString
		// with a limit of 9.
		this.f1ClientVersion = value;
	}

	public java.lang.String getF1MdtTag() {
		return this.f1MdtTag;
	}

	public void setF1MdtTag(java.lang.String value) {
		this.f1MdtTag = value;
	}

	public java.lang.String getF1ReleaseVersion() {
		return this.f1ReleaseVersion;
	}

	public void setF1ReleaseVersion(java.lang.String value) {
		// Stores the value unchanged; the DTO setter, by contrast, applies modifyVarCharString
		// with a limit of 40.
		this.f1ReleaseVersion = value;
	}

	public com.norritec.base.support.api.HibernatePOJOLookup getF1MdtLogLevel() {
		return this.f1MdtLogLevel;
	}

	public void setF1MdtLogLevel(com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.f1MdtLogLevel = value;
	}

	public java.lang.String getF1CurrentMdtLogLevel() {
		return this.f1CurrentMdtLogLevel;
	}

	public void setF1CurrentMdtLogLevel(java.lang.String value) {
		this.f1CurrentMdtLogLevel = value;
	}

	public com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType_POJO getF1MdtType() {
		return this.f1MdtType;
	}

	public void setF1MdtType(
			com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType_POJO theValue) {
		this.f1MdtType = theValue;
	}

	public com.norritec.base.domain.common.businessObject.BusinessObject_POJO getBusinessObject() {
		return this.businessObject;
	}

	public void setBusinessObject(
			com.norritec.base.domain.common.businessObject.BusinessObject_POJO theValue) {
		this.businessObject = theValue;
	}

	public com.norritec.base.domain.mobile.deployment.deployment.F1Deployment_POJO_Id getF1DeploymentId() {
		return this.f1DeploymentId;
	}

	public void setF1DeploymentId(
			com.norritec.base.domain.mobile.deployment.deployment.F1Deployment_POJO_Id newId) {
		this.f1DeploymentId = newId;
	}

	public java.util.Set getCharacteristics() {
		// Returns the field itself, so entries added through the returned set change this bean's
		// set.
		return this.characteristics;
	}

	public void setCharacteristics(java.util.Set newSet) {
		// Replaces the set reference, so a null argument leaves characteristics null and later
		// calls to getCharacteristics return null.
		this.characteristics = newSet;
	}

	public long getVersion() {
		return this.version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String toString() {
		// Requires an id to be set: with id null, this.id.toString() throws NullPointerException.
		return "Entity: " + this.id.toString();
	}
}
