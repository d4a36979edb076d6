/*
 * Describes the string key of the mapped application service: the APP_SVC_ID column, a width taken
 * from the shared FIELD_SIZE constant, the entity name, and the name of the matching simple id
 * class.
 */
package com.norritec.base.domain.security.applicationService;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Same 15-character APP_SVC_ID key as ApplicationService_Id, which getSimpleIdClassName names.
 */
public class ApplicationService_POJO_Id extends HibernatePOJOStringId {

	public final static int FIELD_SIZE = 15;

	public ApplicationService_POJO_Id(String applicationServiceId) {
		super(applicationServiceId);
	}

	public String getFieldName() {
		return "APP_SVC_ID";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "applicationService";
	}

	@Override
	public String getSimpleIdClassName() {
		return "ApplicationService_Id";
	}
}
