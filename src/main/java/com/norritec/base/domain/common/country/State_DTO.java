package com.norritec.base.domain.common.country;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * A state of a country.
 */
public class State_DTO extends AbstractDataTransferObject<State> implements Versioned {

	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public State_DTO() {

		language_description = "";
	}

	@Override
	public String entityName() {

		return "state";
	}

	@Override
	public State_Id getId() {

		return (State_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		version = newVersion;
	}

	public String getLanguageDescription() {

		return language_description;
	}

	public void setLanguageDescription(String value) {

		language_description = modifyVarCharString("language_description", value, 60);
	}

	private String language_description;

	@Override
	public State newEntity() {

		return abstractNewEntity();
	}
}
