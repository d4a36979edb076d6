/*
 * Declares the field descriptors for the bundle read: response fields for the checksum and the
 * bundle data, and a boolean header switch that limits the response to the checksum.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BooleanHeaderField;
import com.norritec.base.support.service.constants.StringField;

abstract class GetMobileAppBundleService_Gen extends
		AbstractPageMaintenance {

	public static interface STRUCTURE {

		public static final StringField F1_CHECKSUM = new StringField(
				"F1_CHECKSUM");

		public static final StringField F1_FORMAT_DATA = new StringField(
				"F1_FORMAT_DATA");

		public static interface HEADER {

			public static final BooleanHeaderField F1_CHECKSUM_ONLY_SW = new BooleanHeaderField(
					"F1_CHECKSUM_ONLY_SW");

		}

	}

	public static interface DEFAULTS {

	}

}
