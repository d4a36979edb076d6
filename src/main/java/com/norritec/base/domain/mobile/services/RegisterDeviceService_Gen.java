/*
 * Declares the typed field keys that the registration service reads from and writes to its request
 * item, on top of the page-maintenance base class.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.StringField;

abstract class RegisterDeviceService_Gen extends AbstractPageMaintenance {

	public interface DEFAULTS {
	}

	/**
	 * Each constant pairs a typed field with its element name; UPDATE_DTTM is the only date-time
	 * key and the rest are strings, while DEFAULTS and HEADER declare nothing.
	 */
	public interface STRUCTURE {
		public static final StringField ERROR_MSG = new StringField("ERROR_MSG");

		public static final StringField F1_CLIENT_VERSION = new StringField("F1_CLIENT_VERSION");

		public static final StringField F1_DVC_ID = new StringField("F1_DVC_ID");

		public static final StringField F1_MDT_ID = new StringField("F1_MDT_ID");

		public static final StringField F1_MDT_TAG = new StringField("F1_MDT_TAG");

		public static final StringField F1_RELEASE_VERSION = new StringField("F1_RELEASE_VERSION");

		public static final StringField LANGUAGE_CD = new StringField("LANGUAGE_CD");
		
		public static final DateTimeField UPDATE_DTTM = new DateTimeField("UPDATE_DTTM");

		public static final StringField USER_ID = new StringField("USER_ID");

		public interface HEADER {
		}
	}

}
