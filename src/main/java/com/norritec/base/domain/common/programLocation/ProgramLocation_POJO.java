/*
 * A plain getter-and-setter holder for a program location's key and version, with no entity logic.
 */
package com.norritec.base.domain.common.programLocation;

/**
 * Plain data holder for a program location row.
 */
public class ProgramLocation_POJO {

	private ProgramLocation_POJO_Id id;
	private long version;

	public ProgramLocation_POJO_Id getId() {
		return id;
	}

	public void setId(ProgramLocation_POJO_Id newId) {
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
		// With no id set, this prints "Entity: null", because string concatenation renders a null
		// reference that way.
		return "Entity: " + id;
	}
}
