/*
 * Declares the keys the service uses: three header fields that together identify a batch run, and
 * two date-time fields for its output, each bound to a fixed field name.
 */
package com.norritec.base.domain.batch;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class BatchStartEndDateTimeService_Gen extends AbstractPageMaintenance {

	public interface STRUCTURE {
		public interface HEADER {
			StringHeaderField BATCH_CD = new StringHeaderField("BATCH_CD");
			BigIntegerHeaderField BATCH_NBR = new BigIntegerHeaderField(
					"BATCH_NBR");
			BigIntegerHeaderField BATCH_RERUN_NBR = new BigIntegerHeaderField(
					"BATCH_RERUN_NBR");
		}
		
		/**
		 * Output keys that the subclass fills only when a run id could be formed.
		 */
		DateTimeField END_DTTM = new DateTimeField("END_DTTM");
		DateTimeField START_DTTM = new DateTimeField("START_DTTM");

	}

	public interface DEFAULTS {
	}

}
