/*
 * Key type of the geographic type entity: the overrides give the StringId base the column
 * GEO_TYPE_CD, the entity name, the 8-character field size and the StringIdType mapping, and tie
 * each id to the GeographicType interface.
 */
package com.norritec.base.domain.common.geographicType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id for the entity, limited to FIELD_SIZE (8) characters.
 */
public class GeographicType_Id extends StringId<GeographicType> {

	/**
	 * Shared null id of this entity type, one instance for every caller that needs it.
	 */
	public static final GeographicType_Id NULL = new GeographicType_Id("");

	public static final int FIELD_SIZE = 8;

	public GeographicType_Id(String geographicType) {

		super(geographicType);
	}

	public GeographicType_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "GEO_TYPE_CD";
	}

	@Override
	public String getEntityName() {

		return "geographicType";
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
	public Class<GeographicType> getEntityInterface() {

		return GeographicType.class;
	}
}
