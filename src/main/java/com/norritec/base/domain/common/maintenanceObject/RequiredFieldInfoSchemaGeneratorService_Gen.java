package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Holds the field constants for the schema query service: SVC_NAME in the page header as input and
 * SCHEMA_DEFN for the returned schema.
 */
abstract class RequiredFieldInfoSchemaGeneratorService_Gen extends QueryPageMaintenance {

	public static interface STRUCTURE {
		public static interface HEADER {
			public static final StringHeaderField SVC_NAME = new StringHeaderField("SVC_NAME");
		}
		public static final StringField SCHEMA_DEFN = new StringField("SCHEMA_DEFN");
	}

	public static interface DEFAULTS {
	}
}
