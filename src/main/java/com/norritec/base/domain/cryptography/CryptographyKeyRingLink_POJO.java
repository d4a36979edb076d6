/*
 * Plain holder for a key-ring link's id and version, with no entity behaviour.
 */
package com.norritec.base.domain.cryptography;

public class CryptographyKeyRingLink_POJO {
	private CryptographyKeyRingLink_POJO_Id id;
	
	public CryptographyKeyRingLink_POJO_Id getId() {
		return this.id;
	}
	public void setId(CryptographyKeyRingLink_POJO_Id newId) {
		this.id = newId;
	}
	/**
	 * Public as well as exposed through accessors, so callers can write it without going through
	 * setVersion.
	 */
	public long version;
	
	public long getVersion() {
		return this.version;
	}
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}
	/**
	 * This method returns a simple String representation of this instance.
	 */
	public String toString() {
		// Requires an id to be set; with id null this throws NullPointerException.
		return "Entity: " + id.toString(); //$NON-NLS-1$
	}
}
