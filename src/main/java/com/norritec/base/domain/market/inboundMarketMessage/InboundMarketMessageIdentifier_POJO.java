/*
 * Plain holder for an identifier row: its POJO id, the value string, and a version field that is
 * public and also has accessors.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

public class InboundMarketMessageIdentifier_POJO {
	private InboundMarketMessageIdentifier_POJO_Id id;
	private String marketProcessIdentifierValue;

	public long version;

	public InboundMarketMessageIdentifier_POJO() {
	}

	public InboundMarketMessageIdentifier_POJO_Id getId() {
		return id;
	}

	public void setId(InboundMarketMessageIdentifier_POJO_Id newId) {
		id = newId;
	}



	public String getMarketProcessIdentifierValue() {
		return marketProcessIdentifierValue;
	}

	public void setMarketProcessIdentifierValue(String value) {
		marketProcessIdentifierValue = value;
	}


	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	

	public String toString() {
		// Throws NullPointerException while id is unset.
		return "Entity: " + id.toString();
	}
}
