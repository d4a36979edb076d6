/*
 * Typed string key of the navigation key entity, naming its column, size, Hibernate user type and
 * entity interface.
 */
package com.norritec.base.domain.common.metaDataUserInterfaceReference;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of metaDataUserInterfaceReference, stored in NAVIGATION_KEY (at most FIELD_SIZE characters).
 */
public class MetaDataUserInterfaceReference_Id extends StringId<MetaDataUserInterfaceReference> {

	/**
	 * Returned by fieldSize.
	 */
	public static final int FIELD_SIZE = 30;

	/**
	 * Shared empty id; the persistent class passes it to privateSetAbstractDTOValuesMiddle.
	 */
	public static final MetaDataUserInterfaceReference_Id NULL = new MetaDataUserInterfaceReference_Id("");

	public MetaDataUserInterfaceReference_Id(String value) {
		super(value);
	}

	/**
	 * Builds the id from column-value pairs, as handled by StringId.
	 */
	public MetaDataUserInterfaceReference_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "NAVIGATION_KEY";
	}

	@Override
	public String getEntityName() {
		return "metaDataUserInterfaceReference";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		// Selects StringIdType as the Hibernate user type for this id.
		return StringIdType.class;
	}

	@Override
	public Class<MetaDataUserInterfaceReference> getEntityInterface() {
		return MetaDataUserInterfaceReference.class;
	}
}
