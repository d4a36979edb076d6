/*
 * Answers a page read for a batch run: it takes the batch code, batch number and rerun number from
 * the request header, builds a batch run id from them, and copies that run's effective start and
 * end date-times into the returned data element.
 */
package com.norritec.base.domain.batch;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.shared.common.ApplicationError;

import java.math.BigInteger;

public class BatchStartEndDateTimeService extends
		BatchStartEndDateTimeService_Gen {

	protected DataElement read(PageHeader header) throws ApplicationError {
		DataElement result = new DataElement();
		populateInputOutputFields(result, header);
		return result;
	}

	/**
	 * Fills the element that read creates and returns, so read hands back an empty element when no
	 * run id could be formed.
	 */
	private void populateInputOutputFields(DataElement result,
			PageHeader header) {
		String batchCode = header
				.getRequired(BatchStartEndDateTimeService_Gen.STRUCTURE.HEADER.BATCH_CD);
		BigInteger batchNumber = header
				.getRequired(BatchStartEndDateTimeService_Gen.STRUCTURE.HEADER.BATCH_NBR);

		BigInteger batchRerunNumber = header
				.getRequired(BatchStartEndDateTimeService_Gen.STRUCTURE.HEADER.BATCH_RERUN_NBR);

		BatchControl_Id batchControlId = new BatchControl_Id(batchCode);
		BatchRun_Id batchRunId = new BatchRun_Id(batchControlId, batchNumber,
				batchRerunNumber);

		// A null run id skips both puts, so START_DTTM and END_DTTM are left out of the result
		// rather than set to null.
		if (!batchRunId.isNull()) {
			BatchRun batchRun = batchRunId.getEntity();

			result
					.put(
							BatchStartEndDateTimeService_Gen.STRUCTURE.START_DTTM,
							batchRun.getEffectiveStartDateTime());
			result
					.put(
							BatchStartEndDateTimeService_Gen.STRUCTURE.END_DTTM,
							batchRun.getEffectiveEndDateTime());
		}
	}

}
