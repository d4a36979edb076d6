/*
 * Plain holder of a message category's key and version, with no framework behavior.
 */
package com.norritec.base.domain.common.message;

/**
 * Plain data holder for a message category row.
 */
public class MessageCategory_POJO {

	private MessageCategory_POJO_Id id;
	private long version;

	public MessageCategory_POJO_Id getId() {
		return id;
	}

	public void setId(MessageCategory_POJO_Id newId) {
		id = newId;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public String toString() {
		// With no id set, the string concatenation prints "Entity: null".
		return "Entity: " + id;
	}
}
