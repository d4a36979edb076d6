/*
 * Post-processing batch algorithm that writes the current batch run's start date/time into
 * F1_DATA_EXPORT_CTRL. The framework hands it the control id, run and rerun numbers and the
 * parameter list through the setters, and invoke then reads all of them. Thread count and business
 * date are accepted but not kept.
 */
package com.norritec.base.domain.batch;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;

import java.math.BigInteger;
import java.util.List;

public class UpdateDataExportControlAlgComp_Impl extends UpdateDataExportControlAlgComp_Gen implements
		BatchPostProcessingAlgorithmSpot {
	private BatchControl_Id batchControlId;

	private BigInteger batchRunNumber;

	private BigInteger batchRerunNumber;

	private List<BatchParm> batchParms;

	@Override
	public void invoke() {
		// Set the export-through date/time on the Data Export Control record
		// of the maintenance object given in the batch parameters to the
		// start date/time of this batch run.
		BatchRun_Id batchRunId = new BatchRun_Id(this.batchControlId, this.batchRunNumber, this.batchRerunNumber);
		// The run is looked up by the composite key of control id, run number and rerun number, so
		// all three setters must have been called before invoke.
		BatchRun batchRun = batchRunId.getEntity();
		DateTime startDateTime = batchRun.getStartDateTime();
		// A run with no start date/time leaves the table untouched.
		if (startDateTime != null) {
			String maintObj = getMaintenanceObject();
			StringBuilder sb = new StringBuilder();
			// TRIM on the column lets padded codes match the trimmed parameter value from
			// getMaintenanceObject, for example a stored 'ACCOUNT   ' matches 'ACCOUNT'.
			sb.append("UPDATE F1_DATA_EXPORT_CTRL SET F1_EXPORT_THRU_DTTM = :startDttm ").append("WHERE F1_DATA_EXPORT_CLS_FLG = 'F1SE' AND TRIM(MAINT_OBJ_CD) = :maintObjCd");
			PreparedStatement stmt = createPreparedStatement(sb.toString(), "Update start date");
			stmt.bindDateTime("startDttm", startDateTime);
			stmt.bindString("maintObjCd", maintObj, "MAINT_OBJ_CD");
			stmt.executeUpdate();
		}
	}

	/**
	 * Returns the trimmed value of the first parameter named maintenanceObject, or "" when none
	 * has that name. It throws NullPointerException if setBatchParms was never called or if that
	 * parameter's value is null.
	 */
	private String getMaintenanceObject() {
		for (BatchParm parm : batchParms) {
			if ("maintenanceObject".equals(parm.getName())) {
				return parm.getValue().trim();
			}
		}
		return "";
	}

	@Override
	public void setBatchControlId(BatchControl_Id batchControlId) {
		this.batchControlId = batchControlId;
	}

	@Override
	public void setBatchRunNumber(BigInteger runNumber) {
		this.batchRunNumber = runNumber;
	}

	@Override
	public void setBatchRerunNumber(BigInteger rerunNumber) {
		this.batchRerunNumber = rerunNumber;
	}

	@Override
	public void setNumOfThreads(BigInteger numOfThreads) {
	}

	@Override
	public void setBusinessDate(Date businessDate) {
	}

	@Override
	public void setBatchParms(List<BatchParm> batchParms) {
		this.batchParms = batchParms;
	}
}
