/*
 * Splits a maintenance object's primary-key range evenly across batch threads, then walks each
 * thread's slice one work unit at a time. initializeThreadWork reads the key precision into the
 * worker and derives the thread's inclusive limits from it, so it must run before any unit is
 * requested. Units carry their state in supplemental data: each executed unit records NEXT_LOW,
 * and the next request starts one key past it until that passes the thread's high limit.
 */
package com.norritec.base.domain.dataExport.initialExportBatch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadIterationStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.domain.dataExport.RestrictByDate;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;

import java.math.BigInteger;

/**
 * Thread iterator strategy.
 */
public class InitialExportBatchThreadIteratorStratergyHelper extends AbstractInitialExportBatchStratergyHelper {
	/**
	 * Supplemental-data keys: LOW and HIGH hold a unit's zero-padded bounds, and NEXT_LOW holds
	 * where the last unit stopped.
	 */
	private static final String LOW_KEY = "LOW";
	private static final String HIGH_KEY = "HIGH";
	private static final String NEXT_LOW_KEY = "NEXT_LOW";

	public InitialExportBatchThreadIteratorStratergyHelper(InitialExportBatchProcess_Gen.JobParameters pJobParams,
			RestrictByDate pRestrictByDate) {
		super(pJobParams, pRestrictByDate);
	}

	/**
	 * @see com.norritec.base.domain.dataExport.initialExportBatch.AbstractInitialExportBatchStratergyHelper#getJobWork(com.norritec.base.domain.dataExport.initialExportBatch.InitialExportBatchProcess)
	 */
	@Override
	protected JobWork getJobWork(final InitialExportBatchProcess pBatch) {
		return pBatch.superGetJobWork();
	}

	@Override
	public ThreadExecutionStrategy createExecutionStrategy(
		final InitialExportBatchProcess.InitialExportBatchProcessWorker worker) {
		return new ThreadIterationStrategy(worker);
	}

	@Override
	public void initializeThreadWork(final InitialExportBatchProcess.InitialExportBatchProcessWorker worker,
		final boolean initializationPreviouslySuccessful) {
		MaintenanceObjectInfo moInfo =
			MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(getParameters()
				.getMaintenanceObject().getId());
		Table table = moInfo.getMetaInfo().getTable();
		// This is the precision of the first primary-key field. It sets the digit width for the
		// job's ID bounds and the zero padding of unit keys, so it must be assigned before the
		// limits are computed.
		worker.keySize =
			((ConstraintField) table.fetchPrimeKeyConstraint().getFields().iterator().next()).fetchField()
				.getActiveFieldPrecision();
		setLowAndHighLimitForThread(worker);
		Class<? extends SingleFieldId> idClass =
			(Class<? extends SingleFieldId>) moInfo.getMetaInfo().getIdClass();
		worker.startResultRowQueryIteratorForThread(idClass);
		worker.setBatchFileHelper(new InitialExportBatchHelper(worker));
	}

	/*
	 * Get low and high limit for the thread
	 */
	private void setLowAndHighLimitForThread(InitialExportBatchProcess.InitialExportBatchProcessWorker worker) {
		int keySize = worker.keySize.intValue();
		BigInteger minValue = worker.superGetLowIdForJob(keySize);
		BigInteger maxValue = worker.superGetHighIdForJob(keySize);
		BigInteger threadNumber = worker.getSubmissionParameters().getBatchThreadNumber();
		BigInteger threadCount = worker.getSubmissionParameters().getThreadCount();
		// The slice start is min + span*(n-1)/count, where span = max-min+1. For example, with min
		// 1, max 100, 4 threads and thread 2, this gives 1 + 100*1/4 = 26. Integer division keeps
		// adjacent slices contiguous.
		BigInteger lowId =
			((maxValue.subtract(minValue).add(BigInteger.ONE)
				.multiply(threadNumber.subtract(BigInteger.ONE))).divide(threadCount)).add(minValue);
		worker.lowThreadLimit = lowId;
		// The slice end is min + span*n/count - 1. Thread 2 above ends at 1 + 50 - 1 = 50, and
		// thread 4 ends at 100, the job maximum.
		BigInteger highId =
			(((maxValue.subtract(minValue).add(BigInteger.ONE)).multiply(threadNumber))
				.divide(threadCount).subtract(BigInteger.ONE)).add(minValue);
		worker.highThreadLimit = highId;
	}

	@Override
	public ThreadWorkUnit getNextWorkUnit(final InitialExportBatchProcess.InitialExportBatchProcessWorker worker,
		final ThreadWorkUnit lastWorkUnit, final boolean isNewSession) {
		/*
		 * Comparing low and high limit for thread
		 */
		String nextLowStr = (String) lastWorkUnit.getSupplementallData(NEXT_LOW_KEY);
		BigInteger lowSetLimit = worker.lowThreadLimit;
		BigInteger highSetLimit = worker.highThreadLimit;
		// A previous unit recorded where it stopped, so work resumes one key past it; for example,
		// "0000000050" gives 51.
		if (nextLowStr != null) {
			BigInteger nextLowSetLimit = new BigInteger(nextLowStr.trim());
			lowSetLimit = nextLowSetLimit.add(BigInteger.ONE);
		}
		// Returning null ends this thread's iteration once the resume point falls outside the
		// thread's limits, such as after a unit that finished its whole range.
		if (lowSetLimit.compareTo(worker.highThreadLimit) > 0
			|| lowSetLimit.compareTo(worker.lowThreadLimit) < 0) {
			return null;
		}
		ThreadWorkUnit unit = new ThreadWorkUnit();
		// Keys are left-padded with zeros to keySize digits, so 26 with keySize 10 becomes
		// "0000000026". The high bound is always the thread's upper limit.
		unit.addSupplementalData(LOW_KEY,
			(String.format("%0" + worker.keySize + "d", lowSetLimit)));
		unit.addSupplementalData(HIGH_KEY,
			(String.format("%0" + worker.keySize + "d", highSetLimit)));
		return unit;
	}

	@Override
	public WorkUnitResult executeWorkUnitDetailedResult(
		final InitialExportBatchProcess.InitialExportBatchProcessWorker worker, final ThreadWorkUnit unit,
		final BigInteger batchNumber) throws ThreadAbortedException, RunAbortedException {
		/*
		 * Calling executeWorkForRange for the given low and high limit
		 */
		String lowId = (String) unit.getSupplementallData(LOW_KEY);
		String highId = (String) unit.getSupplementallData(HIGH_KEY);
		InitialExportBatchHelper helper = worker.getBatchFileHelper();
		int recsProcessed = helper.executeWorkForRange(lowId, highId, getRestrictByDate());
		// Processing fewer records than the helper's maximum means the range was exhausted.
		// NEXT_LOW then becomes the high bound and the next request returns null; otherwise the
		// helper's next low ID marks the resume point.
		if (recsProcessed < helper.getMaxRecordsToProcess()) {
			unit.addSupplementalData(NEXT_LOW_KEY, highId);
		}
		else {
			unit.addSupplementalData(NEXT_LOW_KEY, helper.getNextLowId());
		}

		WorkUnitResult result = new WorkUnitResult(true);
		result.setUnitsProcessed(recsProcessed);
		return result;
	}

}
