package com.norritec.base.support.file.adapter;

/**
 * This is a wrapper class for ObjectStorage configuration properties for Object Storage.
 *
 */
public class ObjectStorageConfiguration {

	/**
	 * A plain mutable holder with no validation; every field stays null until its setter is
	 * called.
	 */
	private String tenant;
	private String user;
	private String fingerprint;
	private String key;
	private String regioncode;
	private String tenantname;
	/**
	 * Public constructor
	 */
	public ObjectStorageConfiguration() {
		
	}

	/**
	 * @return the fingerprint
	 */
	public String getFingerprint() {
		return fingerprint;
	}

	/**
	 * @param value the fingerprint to set
	 */
	public void setFingerprint(String value) {
		this.fingerprint = value;
	}
	
	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}


	/**
	 * @param value the key to set
	 */
	public void setKey(String value) {
		this.key = value;
	}

	/**
	 * @return the regioncode
	 */
	public String getRegioncode() {
		return regioncode;
	}

	/**
	 * @param value the region code to set
	 */
	public void setRegioncode(String value) {
		this.regioncode = value;
	}
	
	/**
	 * @return the tenant
	 */
	public String getTenant() {
		return tenant;
	}
	/**
	 * @param value the tenant to set
	 */
	public void setTenant(String value) {
		this.tenant = value;
	}
	
	
	/**
	 * @return the tenantname
	 */
	public String getTenantname() {
		return tenantname;
	}

	/**
	 * @param value the tenantname to set
	 */
	public void setTenatname(String value) {
		// This setter's name is spelled differently from its getter, so callers must use this
		// exact spelling.
		this.tenantname = value;
	}

	/**
	 * @return the user
	 */
	public String getUser() {
		return user;
	}
	/**
	 * @param value the user to set
	 */
	public void setUser(String value) {
		this.user = value;
	}

}
