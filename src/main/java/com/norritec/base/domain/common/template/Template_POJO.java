/*
 * Plain holder of a template row's key and version, with no entity logic; toString prints the id
 * after the fixed text "Entity: ".
 */
package com.norritec.base.domain.common.template;

/**
 * Plain data holder for a template row.
 */
public class Template_POJO {

	private Template_POJO_Id id;
	private long version;

	public Template_POJO_Id getId() {
		return id;
	}

	public void setId(Template_POJO_Id newId) {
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
		return "Entity: " + id;
	}
}
