package com.norritec.base.domain.batch.monitoring;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the fields returned by the probe service.
 */
abstract class BatchMonitoringProbeService_Gen extends AbstractPageMaintenance {

	public interface DEFAULTS {
	}

	/**
	 * Structure interface contains the data fields exposed by the object in the
	 * service.
	 */
	public interface STRUCTURE {

		/*
		 * BEGIN DATA FIELDS - These can be primitives or database keys
		 */

		StringField BATCH_CD = new StringField("BATCH_CD");
		/**
		 * Filled with long values taken from the job's step details.
		 */
		BigIntegerField BATCH_NBR = new BigIntegerField("BATCH_NBR");
		BigIntegerField BATCH_RERUN_NBR = new BigIntegerField("BATCH_RERUN_NBR");

		/** Structure interface for defining the data fields for a header */
		public interface HEADER {
			/**
			 * Optional. When blank, the service uses BATCH_MONITOR_JOB.
			 */
			StringHeaderField JOB_NAME = new StringHeaderField("JOB_NAME");
		} // end header

	} // end structure
}
