/*
 * Plain bean mirroring a log parameter's stored form: composite key, value text, type held as a
 * Hibernate lookup, and a version. Its getters and setters only pass values through.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class OutboundMarketMessageLogParameter_POJO {
	private OutboundMarketMessageLogParameter_POJO_Id id;
	private String messageParameterValue;
	private HibernatePOJOLookup messageParameterType;

	/**
	 * The version is public as well as exposed through its accessors.
	 */
	public long version;

	public OutboundMarketMessageLogParameter_POJO_Id getId() {
		return id;
	}

	public void setId(OutboundMarketMessageLogParameter_POJO_Id newId) {
		id = newId;
	}

	public String getMessageParameterValue() {
		return messageParameterValue;
	}

	public void setMessageParameterValue(String value) {
		messageParameterValue = value;
	}

	public HibernatePOJOLookup getMessageParameterType() {
		return messageParameterType;
	}

	public void setMessageParameterType(HibernatePOJOLookup value) {
		messageParameterType = value;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	@Override
	public String toString() {
		// Dereferences id, so it throws NullPointerException before an id is set.
		return "Entity: " + id.toString();
	}
}
