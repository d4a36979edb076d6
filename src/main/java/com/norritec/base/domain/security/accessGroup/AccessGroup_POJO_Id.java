/*
 * Describes an access-group code as a plain string id: the column it maps to, the entity it
 * belongs to and its 12-character limit, each given by one override.
 */
package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Same 12-character ACCESS_GRP_CD key as AccessGroup_Id, which getSimpleIdClassName names.
 */
public class AccessGroup_POJO_Id extends HibernatePOJOStringId {

	public final static int FIELD_SIZE = 12;

	public AccessGroup_POJO_Id(String accessGroupCode) {
		super(accessGroupCode);
	}

	public String getFieldName() {
		return "ACCESS_GRP_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "accessGroup";
	}

	@Override
	public String getSimpleIdClassName() {
		return "AccessGroup_Id";
	}
}
