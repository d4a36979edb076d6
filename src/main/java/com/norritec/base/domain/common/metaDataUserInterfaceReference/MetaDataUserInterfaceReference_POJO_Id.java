/*
 * Plain string key of the navigation key's persistence object, naming its column, size, entity and
 * the typed id class it corresponds to.
 */
package com.norritec.base.domain.common.metaDataUserInterfaceReference;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Plain key of the metaDataUserInterfaceReference persistence object, stored in NAVIGATION_KEY.
 */
public class MetaDataUserInterfaceReference_POJO_Id extends HibernatePOJOStringId {

	/**
	 * Same size as MetaDataUserInterfaceReference_Id.FIELD_SIZE.
	 */
	public static final int FIELD_SIZE = 30;

	public MetaDataUserInterfaceReference_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "NAVIGATION_KEY";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "metaDataUserInterfaceReference";
	}

	@Override
	public String getSimpleIdClassName() {
		// The simple class name of the typed id, MetaDataUserInterfaceReference_Id.
		return "MetaDataUserInterfaceReference_Id";
	}
}
