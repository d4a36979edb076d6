/*
 * Base page maintenance for cancelling steps, declaring the JOB_NAME header field that the
 * subclass reads, a JOB_NAME body field and an empty defaults interface.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class DBMSCancelSteps_Gen extends AbstractPageMaintenance {

	public static interface STRUCTURE {

		public static interface HEADER {
			public static final StringHeaderField JOB_NAME = new StringHeaderField(
					"JOB_NAME");
		}

		public static final StringField JOB_NAME = new StringField("JOB_NAME");
	}

	public static interface DEFAULTS {

	}

}
