/*
 * Plain bean for one receiver context row, holding its key, context value, context type lookup and
 * version, with a getter and setter per field and no other logic.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class XaiReceiverContext_POJO {
	private XaiReceiverContext_POJO_Id id;
	private String contextValue;
	private HibernatePOJOLookup receiverContextType;
	public long version;

	public XaiReceiverContext_POJO_Id getId() {
		return id;
	}

	public void setId(XaiReceiverContext_POJO_Id newId) {
		id = newId;
	}

	public String getContextValue() {
		return contextValue;
	}

	public void setContextValue(String value) {
		contextValue = value;
	}

	public HibernatePOJOLookup getReceiverContextType() {
		return receiverContextType;
	}

	public void setReceiverContextType(HibernatePOJOLookup value) {
		receiverContextType = value;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	/**
	 * Requires id to be set; with a null id this call throws NullPointerException.
	 */
	public String toString() {
		return "Entity: " + id.toString();
	}
}
