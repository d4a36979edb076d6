/*
 * String key of a feature configuration, stored in the WFM_NAME column and reporting a field size
 * of 50. It maps through Hibernate's StringIdType and resolves to the FeatureConfiguration entity.
 */
package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id for the entity, limited to FIELD_SIZE (50) characters.
 */
public class FeatureConfiguration_Id extends StringId<FeatureConfiguration> {

	/**
	 * Shared id over the empty string.
	 */
	public static final FeatureConfiguration_Id NULL = new FeatureConfiguration_Id("");

	public static final int FIELD_SIZE = 50;

	public FeatureConfiguration_Id(String featureConfiguration) {

		super(featureConfiguration);
	}

	/**
	 * Builds the id from field name and value pairs, as handled by StringId.
	 */
	public FeatureConfiguration_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "WFM_NAME";
	}

	@Override
	public String getEntityName() {

		return "featureConfiguration";
	}

	@Override
	public int fieldSize() {

		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {

		// Hibernate maps this id through StringIdType.
		return StringIdType.class;
	}

	@Override
	public Class<FeatureConfiguration> getEntityInterface() {

		return FeatureConfiguration.class;
	}
}
