package com.norritec.base.domain.migration.dataset.export;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SavepointExecutable;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.ConstraintTypeLookup;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.Constraint_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.dataset.MigrationDataSetTable_DTO;
import com.norritec.base.domain.migration.dataset.export.MigrationExportDataSet.MigrationObjectInfo;
import com.norritec.base.domain.migration.request.IncludedMigrationRequest;
import com.norritec.base.domain.migration.request.MigrationRequest;
import com.norritec.base.domain.migration.request.MigrationRequestInstruction;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.traversal.MigrationPlanTraversalConstraintProcessor;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Generate the data definitions for all objects included in a Data Set
 *   by generating one or more Transactions for each Object & dependent
 *   Objects based on Data Set's Export Data Plan.
 */
@SuppressWarnings("deprecation")
public class MigrationDataSetSetupDataAlg_Impl extends
		MigrationDataSetSetupDataAlg_Gen implements BusinessObjectEnterStatusAlgorithmSpot {

	/** LOGGER for logging */
	private final static Logger logger = LoggerFactory.getLogger(MigrationDataSetSetupDataAlg_Impl.class);

	/** ERROR STATUS value for Dataset */
	private final static String MDS_STATUS_ERROR = "ERROR";

	/** Maintanence Object Name for Dataset */
	private final static String MDS_MO_NAME = "F1-MIGRDS";

	/** Name of the savepoint used while processing the data set */
	private final static String SAVEPOINT_NAME = "migrDataSetSetupData";

	/** business object id, set in setBusinessObject method */
	private BusinessObject_Id boId;

	/** daset business obect key  value set in setBusinessObjectKey method*/
	private BusinessObjectInstanceKey boKey;

	/** next status returned by getNextStatus method. */
	private String nextStatus;

	/** default status */
	private boolean useDefaultNextStatus = true;

	/**
	 * migration exporter data set
	 */
	private MigrationExportDataSet dataSet = new MigrationExportDataSet();

	/**
	 * non migrateable batch controls
	 */
	private static final Set<String> NON_MIGRATEABLE_BATCH_CONTROLS = new HashSet<String>();

	static {
		// Batch control codes that are removed from every export after objects are gathered.
		NON_MIGRATEABLE_BATCH_CONTROLS.add("F1-MGDPR");
		NON_MIGRATEABLE_BATCH_CONTROLS.add("F1-MGDIM");
		NON_MIGRATEABLE_BATCH_CONTROLS.add("F1-MGTPR");
		NON_MIGRATEABLE_BATCH_CONTROLS.add("F1-MGTAP");
		NON_MIGRATEABLE_BATCH_CONTROLS.add("F1-MGOPR");
		NON_MIGRATEABLE_BATCH_CONTROLS.add("F1-MGOAP");
	}

	/**
	 * migration data set
	 */
	private MigrationDataSet mds;

	/** Stores CONSTRAINT variable */
	private static final String CONSTRAINT_ID = "constraint";

	/** Stores TO MO ID variable */
	private static final String CONSTRAINT_TO_MO_ID = "toMoId";

	/** Stores FROM MO ID variable */
	private static final String CONSTRAINT_FROM_MO_ID = "fromMoId";

	/**
	 * @see BusinessObjectEnterStatusAlgorithmSpot#setBusinessObject(BusinessObject)
	 */
	@Override
	public void setBusinessObject(final BusinessObject bo) {

		// getNextStatus needs this id, so it must be set first.
		this.boId = bo.getId();

	} // end method - setBusinessObject

	/**
	 * @see BusinessObjectEnterStatusAlgorithmSpot#setBusinessObjectKey(BusinessObjectInstanceKey)
	 */
	@Override
	public void setBusinessObjectKey(final BusinessObjectInstanceKey boRequest) {

		// invoke reads the data set entity through this key, so it must be set first.
		this.boKey = boRequest;

	} // end method - setBusinessObjectKey

	/**
	 * This method does the actual algorithm work.
	 * <p>
	 * The steps are as follows:
	 * <ul>
	 * <li>call private process method <code>processAllTransactions</code>
	 * <li>If no transactions were exported set status to ERROR, this is a check to make sure
	 *     that a user is aware when nothing is being exported for the dataset
	 * </ul>
	 * Errors raised within the savepoint set the status to ERROR and are added as
	 *     exception log entries of the data set.
	 * @see BusinessObjectEnterStatusAlgorithmSpot#invoke()
	 */
	@Override
	public void invoke() {
		final long startTime = logger.debugStart("Starting MDSSetupData");

		// bypass the second level cache
		SessionHolder.getSession().ignoreL2Cache();

		// get the Migration Request associated with this MDS
		mds = this.boKey.getEntity(MigrationDataSet.class);
		final MigrationRequest migRequest = mds.fetchMigrationRequest();
		// This is raised outside the savepoint, so it does not set the ERROR status or add a log
		// entry.
		if (null == migRequest) {
			throw LoggedException.raised(logger, "There is no migration request for migration data set "
					+ mds.getId() + ", unable to export");
		}

		// Errors raised inside execute come back in result instead of propagating out of invoke.
		SavepointExecutable spExecutable = new SavepointExecutable<Void>() {

			@Override
			protected void execute() {
				if (!processAllTransactions(migRequest)) {
					// An empty export is reported through addError inside the savepoint, so it
					// reaches result like any other error.
					addError(MessageRepository.noObjectsExported(migRequest));
				}
			}
		};

		final SavepointExecutable.SavepointResult result = spExecutable.doIt(SAVEPOINT_NAME);

		if (result.hasError()) {
			// set status to ERROR if there are error message as result
			this.nextStatus = MDS_STATUS_ERROR;
			// This makes the framework use nextStatus instead of the lifecycle's default next
			// status.
			this.useDefaultNextStatus = false;
			// add migration data set log entries based on error message
			addLogEntries(result.getMessage());
		}

		logger.debugTime("Ending MDSSetupData", startTime);
	} // end invoke method


	/**
	 * Gathers, groups and writes out all objects of the migration request.
	 * @param migRequest
	 * @return false if there was nothing to export
	 */
	private boolean processAllTransactions(final MigrationRequest migRequest) {

		// actual algorithm starts here.  NOTE: dataSet.addMigrationRequest
		//   is processed within processOneMigrationRequest, so we don't
		//   need to do the fetch here
		logDebug(logger, "gathering objects and alg IDs for mdsId " + mds.getId()
				+ ", mig req " + migRequest);

		// First pass is to gather up all objects and assign them
		//   individial transactions in dataSet
		int nextTransNum = 1;
		// Numbers start at 1 because 0 means "not chosen yet" and -1 means "unassigned".
		nextTransNum = processOneMigrationRequest(migRequest, nextTransNum);

		// This runs before the emptiness check, so a request containing only these batch controls
		// counts as exporting nothing.
		this.removeNonMigrateableObjects();

		if (dataSet.isEmpty()) {

			return false;
		}

		// second pass is to glue related transactions together, as
		// well as identify containing tables - this is handled by prepareForExport
		logDebug(logger, "combining related transactions (and identifying MO tables)");
		// This must run before writeFileOutput, which groups objects by their final transaction
		// numbers.
		prepareForExport();

		// third pass is to generate the data
		logDebug(logger, "generating and writing out data");
		writeFileOutput();

		logDebug(logger, "Done creating all objects");
		return true;
	}

	/**
	 * Processes the instructions of the request and, recursively, its included requests.
	 * @param migRequest
	 * @param nextTransNum
	 * @return the next free transaction number
	 */
	private int processOneMigrationRequest(final MigrationRequest migRequest,
			final int nextTransNum) {

		// skip requests that were already processed
		if (!dataSet.addMigrationRequest(migRequest.getId())) {
			logDebug(logger, "Migration request " + migRequest.getId()
					+ " has already been processed");
			return nextTransNum;
		}

		logDebug(logger, "Processing migration request " + migRequest.getId());
		int newNextTransNum = nextTransNum;

		for (MigrationRequestInstruction instr : migRequest.getInstructions()) {
			newNextTransNum = processOneRequestInstruction(instr, newNextTransNum);
		}

		// Included requests are processed depth-first after this request's own instructions. The
		// free transaction number is threaded through every call.
		for (IncludedMigrationRequest each : migRequest.getIncludedRequests()) {
			newNextTransNum = processOneMigrationRequest(each.fetchIdIncludedMigrationRequest(),
					newNextTransNum);
		}

		return newNextTransNum;
	}

	private void removeNonMigrateableObjects() {
		// remove the non migrateable batch controls from the dataset

		// get the map of migration object info keyed by migration object key
		final MaintenanceObject_Id batchMoId = new MaintenanceObject_Id("BATCH CNTL");
		Map<MigrationObjectKey, MigrationObjectInfo> migrObjs = dataSet.getObjects();
		for (String batchCode : NON_MIGRATEABLE_BATCH_CONTROLS) {
			final List<String> pkVals = new ArrayList<String>(1);
			pkVals.add(batchCode);
			// The key matches only if it equals the BATCH CNTL key of the single code value.
			// Removing an absent key does nothing.
			final MigrationObjectKey migObjKey = new MigrationObjectKey(batchMoId, pkVals);

			migrObjs.remove(migObjKey);
		}
	}

	/**
	 * Processes every object key of the instruction with its migration plan.
	 * @param instr
	 * @param nextTransNum
	 * @return the next free transaction number
	 */
	private int processOneRequestInstruction(final MigrationRequestInstruction instr,
			final int nextTransNum) {
		int newNextTransNum = nextTransNum;

		// Invoke the dataset alg against each key.
		final MigrationPlanExportHelper helper = new MigrationPlanExportHelper(instr.getMigrationPlan(),
				dataSet);
		for (MigrationObjectKey each : instr.getMigrationObjectKeys()) {
			newNextTransNum = processOneEntityForMigrationPlan(each, newNextTransNum, helper);
		}

		return newNextTransNum;
	}

	/**
	 * Assigns the objects of one entity to a single transaction.
	 * @param eachKey
	 * @param nextTransNum
	 * @param helper
	 * @return the next free transaction number
	 */
	private int processOneEntityForMigrationPlan(final MigrationObjectKey eachKey,
			final int nextTransNum, final MigrationPlanExportHelper helper) {
		int newNextTransNum = nextTransNum;

		// Create the set of objects to export.
		final Set<MigrationObjectKey> objectSet = helper.createTransactionObjects(eachKey);

		// find the transaction for each object
		MigrationObjectInfo exportableObject;
		// Holds unassigned objects seen before any numbered one, because their transaction is not
		// known yet. It is created only on first need.
		Set<MigrationObjectKey> tempMap = null;
		int currTransNum = 0;
		int existingTransNum;
		// Objects are merged into one transaction here. A number of -1 means unassigned, and
		// currTransNum 0 means none is chosen yet. getObject is dereferenced without a null check,
		// so every key from createTransactionObjects must already be in dataSet. Example: with
		// next number 5 and objects A(-1), B(3), C(-1), D(4), A is held back, B picks 3, C gets 3,
		// D's transaction 4 is merged into 3, and A gets 3 afterwards. The method returns 5
		// unchanged.
		for (MigrationObjectKey objectKey : objectSet) {
			exportableObject = dataSet.getObject(objectKey);
			int existingEntry = exportableObject.getTransNumber();
			if (existingEntry == -1) {
				// it is possible to have both without and with transaction numbers
				if (currTransNum == 0) {
					// save off new objects to add later to whichever transaction
					//   is used
					if (null == tempMap) {
						tempMap = new HashSet<MigrationObjectKey>();
					}

					tempMap.add(objectKey);
				} else {
					// assign the current transaction to the new object
					exportableObject.setTransNumber(currTransNum);
				}
			} else {
				existingTransNum = existingEntry;

				if (currTransNum == 0) {
					// use this transaction for the alg
					currTransNum = existingTransNum;
				} else {
					// possible that each tree walk for this alg
					//   picked up objects that were part of each other.
					//   in that case, we can use either transaction #
					//   NOTE: need to make sure that all objects that
					//   are part of one transaction get change as well.
					if (currTransNum != existingTransNum) {
						// Every object in existingTransNum moves into currTransNum, not just this
						// one, so objects from earlier tree walks stay together.
						privateMergeTransactions(existingTransNum, currTransNum);
					}
				}
			}
		}

		// if didn't find any object that had transactions, this must be
		//  a new transaction #
		if (currTransNum == 0) {
			// The post-increment assigns the current free number and returns the next one.
			// Transaction numbers start at 1, so 0 never collides with a real number.
			currTransNum = newNextTransNum++;
		}

		// assign the objects to this transaction
		if (null != tempMap) {

			for (MigrationObjectKey each : tempMap) {
				dataSet.getObject(each).setTransNumber(currTransNum);
			}
		}

		return newNextTransNum;
	}

	/**
	 * Combines related transactions and records the record count of each primary table.
	 */
	private void prepareForExport() {

		final MaintenanceObjectConstraintsCache moFkConstraintProcessorCache = new MaintenanceObjectConstraintsCache(
				dataSet.getMoIds());

		Set<MigrationPlanTraversalConstraintProcessor> constraintProcessors;

		// count the number of records per table
		final Map<Table, BigInteger> tableRecordCount = new HashMap<Table, BigInteger>();

		Table primaryTable;

		MigrationObjectKey currObjKey;
		MaintenanceObject_Id moId;
		for (Map.Entry<MigrationObjectKey, MigrationObjectInfo> object : dataSet.getObjects()
				.entrySet()) {
			currObjKey = object.getKey();
			moId = currObjKey.getMaintObjId();

			// increment record count for primary table of this moId
			primaryTable = moId.getEntity().fetchPrimaryTable().fetchIdTable();
			// Each object counts once toward its MO's primary table only. Example: three objects
			// of one MO whose primary table is T give T a count of 3.
			if (tableRecordCount.containsKey(primaryTable)) {
				// increment the existing count
				tableRecordCount.put(primaryTable, tableRecordCount.get(primaryTable).add(BigInteger.ONE));
			} else {
				// there are no tuples for that type yet
				tableRecordCount.put(primaryTable, BigInteger.ONE);
			}

			// combine the transactions of objects related through foreign keys
			constraintProcessors = moFkConstraintProcessorCache.get(moId);
			// Merging happens in the same pass as the counting. Objects already visited may be
			// renumbered, which is harmless because merges move whole transactions.
			combineRelatedTransactions(currObjKey, constraintProcessors);
		}

		/****
		 * Save the record count of each table on the Migration Data Set.
		 */
		MigrationDataSetTable_DTO mdstDTO;
		for (Table table : tableRecordCount.keySet()) {
			mdstDTO = mds.getTableStructures().newChildDTO();
			mdstDTO.setRecordCount(tableRecordCount.get(table));
			mds.getTableStructures().add(mdstDTO, table.getId());
		}

	}

	/**
	 * moves related child objects into the transaction of the current object
	 * @param currObjKey
	 * @param constraintProcessors
	 */
	private void combineRelatedTransactions(final MigrationObjectKey currObjKey,
			final Set<MigrationPlanTraversalConstraintProcessor> constraintProcessors) {
		// This is read once because merges only move other transactions into this number.
		final int currObjTransNumber = dataSet.getObject(currObjKey).getTransNumber();
		MigrationObjectInfo relatedObj;

		for (MigrationPlanTraversalConstraintProcessor constProc : constraintProcessors) {
			for (MigrationObjectKey childKey : constProc.getChildObjectKeys(currObjKey)) {
				relatedObj = dataSet.getObject(childKey);
				// check if object was found and assignemnt is wrong
				if ( relatedObj != null && relatedObj.getTransNumber() != currObjTransNumber ) {
					// The child's whole transaction is moved into the current object's
					// transaction. currObjTransNumber stays valid because merges only ever move
					// other numbers into it.
					privateMergeTransactions(relatedObj.getTransNumber(), currObjTransNumber);
				}
			}
		}
	}

	/**
	 * Moves all objects of one transaction into another.
	 * @param fromTransNum
	 * @param toTransNum
	 */
	private void privateMergeTransactions(final int fromTransNum, final int toTransNum) {

		MigrationObjectInfo existingTrans;

		// look through all of the rows that have this transaction #
		//   and assign them to the new one
		for (Map.Entry<MigrationObjectKey, MigrationObjectInfo> existingObj : dataSet.getObjects()
				.entrySet()) {
			existingTrans = existingObj.getValue();
			// Only the transaction numbers change, never the map structure. That is why this scan
			// over dataSet may run inside callers' loops over the same map. Each merge scans all
			// objects. Afterwards fromTransNum is left unused, which leaves gaps in the numbering.
			if (existingTrans.getTransNumber() == fromTransNum) {
				existingTrans.setTransNumber(toTransNum);
			}
		} // end loop - for existingObj
	} // end private merge method

	/**
	 * method call to add log entry
	 * @param exceptionMessage
	 */
	private void addLogEntries(final ServerMessage exceptionMessage) {

		final MaintenanceObject_Id maintenanceObjectId = new MaintenanceObject_Id(MDS_MO_NAME);
		final MaintenanceObject maintenanceObject = maintenanceObjectId.getEntity();

		if (null == maintenanceObject) {
			addError(StandardMessages.recordNotFoundError(maintenanceObjectId));
		}

		final MaintenanceObjectLogHelper logHelper = new MaintenanceObjectLogHelper(maintenanceObject,
				mds);

		logHelper.addLogEntry(LogEntryTypeLookup.constants.EXCEPTION, exceptionMessage, null);

	} // end method - addLogEntries

	/**
	 * @see BusinessObjectEnterStatusAlgorithmSpot#getNextStatus()
	 */
	@Override
	public BusinessObjectStatusCode getNextStatus() {

		// Null unless invoke hit an error; only then is ERROR returned.
		if (null == this.nextStatus) {
			return null;
		}

		// The status code belongs to the lifecycle business object of the BO that
		// setBusinessObject supplied.
		return new BusinessObjectStatusCode(boId.getEntity().getLifecycleBusinessObjectId(), nextStatus,
				true);
	} // end method - getNextStatus

	/**
	 * @see BusinessObjectEnterStatusAlgorithmSpot#getUseDefaultNextStatus()
	 */
	@Override
	public boolean getUseDefaultNextStatus() {

		return this.useDefaultNextStatus;
	} // end method - getUseDefaultNextStatus

	/**
	 * Write out tables into the output file.
	 */
	private void writeFileOutput() {

		// Objects are grouped by transaction number; each group is written as one transaction.
		final Map<Integer, Set<MigrationObjectInfo>> transactions = new HashMap<Integer, Set<MigrationObjectInfo>>();

		Set<MigrationObjectInfo> existingTrans;
		Integer transNum;
		for (Map.Entry<MigrationObjectKey, MigrationObjectInfo> object : dataSet.getObjects()
				.entrySet()) {
			transNum = object.getValue().getTransNumber();
			existingTrans = transactions.get(transNum);
			if (null == existingTrans) {
				existingTrans = new HashSet<MigrationObjectInfo>();
				transactions.put(transNum, existingTrans);
			}
			existingTrans.add(object.getValue());
		}

		final MigrationExportFileWriterHelper helper = new MigrationExportFileWriterHelper(mds);
		try {
			// The filename is set before the file is opened. The export date-time is then fetched
			// and reused for the header.
			helper.updateExportFilename();
			helper.openFile();
			final DateTime exportDateTime = helper.updateExportDateTime();
			helper.writeOutConfigurationInfo();
			helper.writeOutHeaderInformation(exportDateTime);
			helper.writeOutAlgorithms(dataSet.getDataSetAlgs());
			helper.writeOutTableMetaData(dataSet.getDataSetTables());
			// The count is the number of distinct transaction numbers, not the highest number.
			// Example: if 1 to 5 were allocated and 2 and 4 were merged away, 3 is written.
			helper.writeOutTransactionCount(transactions.size());

			for (Map.Entry<Integer, Set<MigrationObjectInfo>> each : transactions.entrySet()) {
				// -1 marks an object that was never assigned to a transaction.
				if (-1 == each.getKey()) {
					throw LoggedException.raised(logger, "Found " + each.getValue().size()
							+ " object(s) that did not get a transaction ID, including : "
							+ each.getValue().iterator().next().getKey());
				}

				helper.writeOutTransaction(each.getValue());
			}
		} catch (final Exception e) {
			// export issues other than application errors add an error message,
			//  and the stack trace of the original exception is printed
			//  to the server log

			StringWriter stringWriter = null;
			PrintWriter printWriter = null;

			final String message = "Error Encountered in writing out migration data for " + mds.getId();
			stringWriter = new StringWriter();
			printWriter = new PrintWriter(stringWriter);
			e.printStackTrace(printWriter);
			printWriter.flush();
			printWriter.close();
			logger.error(message + "\n" + stringWriter.toString(), e);

			// if ApplicationError, raise as is
			if (e instanceof ApplicationError) {
				// Application errors propagate unchanged. Any other exception becomes the generic
				// write error below, and the savepoint reports it.
				throw (ApplicationError) e;
			}
			addError(MessageRepository.couldNotWriteExportFile());

		} finally {
			// The file is closed on success and on every failure path.
			helper.closeFile();
		}
	}

	/**
	 * This class manages constraints for a given moId within the dataset
	 * objects.
	 */
	private static class MaintenanceObjectConstraintsCache {

		/** Stores constraintProcessorMap. */
		private final Map<MaintenanceObject_Id, Set<MigrationPlanTraversalConstraintProcessor>> constraintProcessorMap = new HashMap<MaintenanceObject_Id, Set<MigrationPlanTraversalConstraintProcessor>>();

		/** Stores moIds */
		private final Set<MaintenanceObject_Id> moIds;

		/** Creates an instance of <code>MaintenanceObjectConstraintsCache</code>. */
		public MaintenanceObjectConstraintsCache(Set<MaintenanceObject_Id> moIds) {
			// Only constraints that point to these MOs produce processors.
			this.moIds = moIds;
		} // end constructor

		/**
		 * Get the cached processors for the given moId, creating them on first use.
		 *
		 * @param moId
		 * @return the constraint processors of the moId.
		 */
		public Set<MigrationPlanTraversalConstraintProcessor> get(MaintenanceObject_Id moId) {
			Set<MigrationPlanTraversalConstraintProcessor> constraintProcessors = this.constraintProcessorMap
					.get(moId);

			// if not found, then create and cache them
			if (null == constraintProcessors) {
				constraintProcessors = createProcessors(moId);
				this.constraintProcessorMap.put(moId, constraintProcessors);
			}

			return constraintProcessors;
		} // end get method -

		/**
		 * @param moId
		 * @return creates constraints processor set.
		 */
		private Set<MigrationPlanTraversalConstraintProcessor> createProcessors(MaintenanceObject_Id moId) {
			// Constraints pointing outside the data set's MOs are skipped below, so the returned
			// set may be empty.
			Set<MigrationPlanTraversalConstraintProcessor> constraintMap = new HashSet<MigrationPlanTraversalConstraintProcessor>();

			final Query<QueryResultRow> query = createReferencedConstraintsQuery(moId);

			MigrationPlanTraversalConstraintProcessor constProc;
			Constraint_Id constId;
			MaintenanceObject_Id toMoId;
			for (QueryResultRow row : query.list()) {
				toMoId = (MaintenanceObject_Id) row.getId(CONSTRAINT_TO_MO_ID, MaintenanceObject.class);

				// this moId can reference other mos that are NOT part of the moId set.
				if (!moIds.contains(toMoId)) {
					continue;
				}

				constId = (Constraint_Id) row.getId(CONSTRAINT_ID, Constraint.class);
				constProc = new MigrationPlanTraversalConstraintProcessor(moId.getEntity(), toMoId
						.getEntity(), constId.getEntity());
				constraintMap.add(constProc);
			}

			return constraintMap;
		} // end method -

		/**
		 * <p>
		 * This method will initialize a query that returns the foreign key constraints on the
		 *   tables of an MO (const1) whose referenced constraint (const2) is on a table of
		 *   another MO, excluding constraints that are used by the MO's own MO tables.
		 *
		 * @param moId
		 * @return Query<QueryResultRow>
		 */
		private Query<QueryResultRow> createReferencedConstraintsQuery(MaintenanceObject_Id moId) {
			logger.debug("Creating referenced constraints query for " + moId);

			final StringBuilder builder = new StringBuilder();
			builder.append(" from MaintenanceObject maintObj1, MaintenanceObjectTable mTable1, Constraint const1");
			builder.append(", MaintenanceObject maintObj2, MaintenanceObjectTable mTable2, Constraint const2");

			builder.append(" where mTable1.id.maintenanceObject = maintObj1.id");
			builder.append(" and mTable1.id.table = const1.tableId");
			builder.append(" and const1.constraintType = :constType");
			// A referenced constraint is identified by both constraint id and customization owner,
			// so both must match.
			builder.append(" and const1.referencedConstraintId.constraintId = const2.id.constraintId");
			builder.append(" and const1.referencedConstraintId.customizationOwner = const2.id.customizationOwner");
			builder.append(" and mTable2.id.table = const2.tableId");
			builder.append(" and mTable2.id.maintenanceObject = maintObj2.id");

			// exclude constraints that are used by an MO TABLE of the MO itself
			builder.append(" and not exists ( from MaintenanceObjectTable mTable3");
			builder.append(" where mTable3.constraintId.constraintId = const1.id.constraintId");
			builder.append(" and mTable3.id.maintenanceObject = maintObj1.id)");

			builder.append(" and maintObj1.id = :moId");

			final Query<QueryResultRow> query = SessionHolder.getSession().createQuery(builder.toString(),
					MigrationPlanExportHelper.class.getSimpleName());

			query.bindId("moId", moId);
			query.bindLookup("constType", ConstraintTypeLookup.constants.FOREIGN_KEY);
			query.addResult(CONSTRAINT_FROM_MO_ID, "maintObj1.id");
			query.addResult(CONSTRAINT_TO_MO_ID, "maintObj2.id");
			query.addResult(CONSTRAINT_ID, "const1.id");

			// Several MO table pairs can yield the same constraint row; distinct returns each
			// once.
			query.selectDistinct(true);

			return query;
		} // end method -
	} // end class MaintenanceObjectConstraintsCache

} // end class MigrationDataSetSetupDataAlg_Impl
