/*
 * Standard strategy. At job level it reads all primary-key values of the MO's primary table, with
 * a date-range filter when RestrictByDate is present. It groups the keys into ExportId batches and
 * turns each batch into one ThreadWorkUnit for the thread pool. Per thread, it gives the worker a
 * new InitialExportBatchHelper, and each work unit passes its key list to that helper. The count
 * the helper returns becomes the unit's processed count, and threads commit through
 * StandardCommitStrategy.
 */
package com.norritec.base.domain.dataExport.initialExportBatch;

import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.DefaultJobWork;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.dataExport.RestrictByDate;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.ConstraintFields;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InitialExportBatchStandardStratergyHelper extends AbstractInitialExportBatchStratergyHelper {


	/**
	 * Registered entity data for the primary table's entity; createQueryString takes the table and
	 * its primary-key constraint from it.
	 */
	private final ContainerRegisteredEntityData<?> metaInfo;
	private static final int MAX_PK_LIMIT = 100;
	/**
	 * Number of primary-key columns: it starts at 1 and only createQueryString raises it, never
	 * resetting it, so getAllIds must build the query before reading rows.
	 */
	private int pkCount = 1;

	public InitialExportBatchStandardStratergyHelper(InitialExportBatchProcess_Gen.JobParameters jobParameters,
			RestrictByDate restrictByDate) {
		super(jobParameters, restrictByDate);

		String entityName = jobParameters.getMaintenanceObject().fetchPrimaryTable().fetchIdTable().getObjectEntityName();
		metaInfo = ContextHolder.getContext().getContainer().getContainerRegisteredEntityData(entityName);

	}

	@Override
	public ThreadExecutionStrategy createExecutionStrategy(InitialExportBatchProcess.InitialExportBatchProcessWorker worker) {
		return new StandardCommitStrategy(worker);

	}

	@Override
	protected JobWork getJobWork(InitialExportBatchProcess batch) {

		List<ThreadWorkUnit> threadWorkUnits  = new ArrayList<>();
		
		List<ExportId> ids = getAllIds();
		
		for(ExportId id: ids) {
			
			ThreadWorkUnit newUnit = new ThreadWorkUnit(id);
			threadWorkUnits.add(newUnit);
		}

		// One work unit per ExportId, spread over the submitted thread count.
		return DefaultJobWork.createForThreadWorkUnitList(threadWorkUnits, getParameters().getThreadCount());
			
	}

	private List<ExportId> getAllIds() {

		List<ExportId> result = new ArrayList<ExportId>();
		String statement = createQueryString();
		PreparedStatement query = SessionHolder.getSession().createPreparedStatement(statement, this.getClass().getName());
		// Dates are bound only when the query string included the :startDate and :endDate
		// placeholders, which happens under the same condition.
		if (null != getRestrictByDate()) {
			query.bindDate("startDate", getRestrictByDate().getStartDate());
			query.bindDate("endDate", getRestrictByDate().getEndDate());
		}

		ExportId id = new ExportId();
		int count = 0;
		for (QueryResultRow row : query.list()) {
			List<String> pks = new ArrayList<String>();
			for (int i = 1; i <= pkCount; i++) {
				// Columns are aliased ID1..IDn in createQueryString, in primary-key constraint
				// order.
				pks.add(row.getString("ID" + i));
			}
			id.addToList(pks);
			count++;
			// The batch size is min(100, 240/pkCount), so a unit never holds more than 240 key
			// values: 1 or 2 keys give 100 rows, 3 give 80, 4 give 60.
			if(count >= Math.min(MAX_PK_LIMIT,240/pkCount)) {
				result.add(id);
				id = new ExportId();
				count = 0;
			}
		}
		// Adds the last partial batch; an empty table yields an empty list and so no work units.
		if(count > 0) {
			result.add(id);
		}
		return result;
	}
	

	private String createQueryString() {

		String pkFieldNameAlias = "ID";
		Table table = metaInfo.getTable();
		ConstraintFields fields = table.fetchPrimeKeyConstraint().getFields();
		Iterator<ConstraintField> iter = fields.iterator();

		StringBuilder builder = new StringBuilder();
		builder.append("select ");
		// Takes the first key field without a hasNext check, so the table's primary-key constraint
		// must have at least one field.
		String pkFieldName = iter.next().fetchField().getId().getTrimmedValue();

		builder.append("   MO.");
		builder.append(pkFieldName);
		// Example result: "select MO.A as ID1 , MO.B as ID2 from T MO WHERE MO.F BETWEEN
		// :startDate AND :endDate".
		builder.append(" as " + pkFieldNameAlias + pkCount + " ");

		while (iter.hasNext()) {
			pkCount++;
			pkFieldName = iter.next().fetchField().getId().getTrimmedValue();
			builder.append(", MO.");
			builder.append(pkFieldName);
			builder.append(" as " + pkFieldNameAlias + pkCount + " ");
		}

		builder.append(" from ");
		builder.append(table.getId().getTrimmedValue());
		builder.append(" MO ");
		if (null != getRestrictByDate()) {
			builder.append("WHERE ");
			builder.append("MO.");
			builder.append(getRestrictByDate().getFieldName());
			builder.append(" BETWEEN :startDate");
			builder.append(" AND :endDate");
		}

		return builder.toString();
	}

	@Override
	public void initializeThreadWork(InitialExportBatchProcess.InitialExportBatchProcessWorker worker,
			boolean initializationPreviouslySuccessful) {

		// Each thread gets its own file helper, built from the worker after its fileName and
		// records per file are set.
		worker.setBatchFileHelper(new InitialExportBatchHelper(worker));

	}

	@Override
	public WorkUnitResult executeWorkUnitDetailedResult(InitialExportBatchProcess.InitialExportBatchProcessWorker worker,
			ThreadWorkUnit unit, BigInteger batchNumber) throws ThreadAbortedException, RunAbortedException {
		
		// The cast holds because getJobWork builds every unit around an ExportId.
		ExportId id = (ExportId) unit.getPrimaryId();
		
		int recsProcessed = worker.getBatchFileHelper().executeWorkForList(id.getKeyList());
		// The result is always marked successful; failures surface as exceptions instead.
		WorkUnitResult result = new WorkUnitResult(true);
		result.setUnitsProcessed(recsProcessed);
		return result;

	}

}
