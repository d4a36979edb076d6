/*
 * Field constants for the operation URL service. URL is the output field, and HEADER holds the
 * input fields for the maintenance object code and the key values, whose names match the
 * "PK_VALUE" plus number strings the subclass builds.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class WebServiceMOGetOperationURLService_Gen extends AbstractPageMaintenance{
	// STRUCTURE 
	public static interface STRUCTURE {
		public static final StringField URL = new StringField("URL");
		// HEADER 
		public static interface  HEADER {
			public static final StringHeaderField MAINT_OBJ_CD = new StringHeaderField("MAINT_OBJ_CD");
			/**
			 * There are five key fields to match MAX_PK_VALS in the subclass, so adding a sixth
			 * also needs that constant raised.
			 */
			public static final StringHeaderField PK_VALUE1 = new StringHeaderField("PK_VALUE1");
			public static final StringHeaderField PK_VALUE2 = new StringHeaderField("PK_VALUE2");
			public static final StringHeaderField PK_VALUE3 = new StringHeaderField("PK_VALUE3");
			public static final StringHeaderField PK_VALUE4 = new StringHeaderField("PK_VALUE4");
			public static final StringHeaderField PK_VALUE5 = new StringHeaderField("PK_VALUE5");
		}
	}

	// DEFAULTS
	public static interface DEFAULTS {
	}
}
