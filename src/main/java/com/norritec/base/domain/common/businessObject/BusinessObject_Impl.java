package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.Schema_Id;

/**
 * Business methods of a business object: its parent, its lifecycle business object and its schema.
 */
public abstract class BusinessObject_Impl extends BusinessObject_Gen implements BusinessObject {

	/**
	 * The business object named as lifecycle business object; this one when none is named.
	 */
	public BusinessObject fetchLifecycleBusinessObject() {
		BusinessObject_Id lifecycleId = getLifecycleBusinessObjectId();
		return lifecycleId == null || lifecycleId.isNull() ? thisEntity() : lifecycleId.getEntity();
	}

	/**
	 * The parent business object; null when none is named.
	 */
	public BusinessObject fetchParent() {
		BusinessObject_Id parentId = getParentId();
		return parentId == null || parentId.isNull() ? null : parentId.getEntity();
	}

	/**
	 * The schema of type business object whose name is the business object's code.
	 */
	public Schema getSchema() {
		return new Schema_Id(getId().getTrimmedValue(), SchemaTypeLookup.constants.BUSINESS_OBJECT).getEntity();
	}
}
