package com.norritec.base.domain.common.geographicType;

import com.norritec.base.api.Versioned;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Geographic Type.
 */
public class GeographicType_DTO extends AbstractDataTransferObject<GeographicType> implements Versioned {

	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public GeographicType_DTO() {

		language_description = "";
	}

	@Override
	public String entityName() {

		return "geographicType";
	}

	@Override
	public GeographicType_Id getId() {

		return (GeographicType_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		version = newVersion;
	}

	public Algorithm_Id getGeographicValueFormatAlgorithmId() {

		return geographicValueFormatAlgorithmId;
	}

	public void setGeographicValueFormatAlgorithmId(Algorithm_Id theValue) {

		geographicValueFormatAlgorithmId = theValue;
	}

	/**
	 * Returns null both when no id is set and when the id is a null id.
	 */
	public Algorithm fetchGeographicValueFormatAlgorithm() {

		Algorithm_Id id = getGeographicValueFormatAlgorithmId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public String getLanguageDescription() {

		return language_description;
	}

	public void setLanguageDescription(String value) {

		language_description = modifyVarCharString("language_description", value, 60);
	}

	private Algorithm_Id geographicValueFormatAlgorithmId;
	private String language_description;

	@Override
	public GeographicType newEntity() {

		return abstractNewEntity();
	}
}
