package com.norritec.base.domain.tag.entityTag;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Id to pojo type translation
 */
public class EntityTag_POJO_Id extends HibernatePOJOStringId {

	/**
	 * Same 30-character limit as EntityTag_Id.FIELD_SIZE.
	 */
	public static final int FIELD_SIZE = 30;

	public EntityTag_POJO_Id(String tag) {
		super (tag);
	}

	public String getFieldName() {
		return "ENTITY_TAG";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "entityTag";
	}

	/**
	 * Returns the simple class name of the matching id class.
	 */
	@Override
	public String getSimpleIdClassName() {
		// Names EntityTag_Id as the id class this POJO id corresponds to.
		return "EntityTag_Id";
	}
}
