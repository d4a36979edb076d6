/*
 * Key type for application services: it wraps one string value and tells the StringId base its
 * column name, entity name, 15-character limit and the Hibernate user type that maps it.
 */
package com.norritec.base.domain.security.applicationService;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of an application service: the APP_SVC_ID column of SC_APP_SERVICE.
 */
public class ApplicationService_Id extends StringId<ApplicationService> {

	/**
	 * Application service ids hold at most 15 characters.
	 */
	public final static int FIELD_SIZE = 15;
	public final static ApplicationService_Id NULL = new ApplicationService_Id("");

	public ApplicationService_Id(String applicationServiceId) {
		super(applicationServiceId);
	}

	/**
	 * Builds the key from a map of column values, which the StringId base reads.
	 */
	public ApplicationService_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "APP_SVC_ID";
	}

	@Override
	public String getEntityName() {
		return "applicationService";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	/**
	 * Gives the business interface that keys of this type identify.
	 */
	public Class<ApplicationService> getEntityInterface() {
		return ApplicationService.class;
	}
}
