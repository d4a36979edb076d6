/*
 * Fills a migration data set with export transactions. It resolves the data set from the business
 * object key, walks each instruction of its migration request, gathers the objects each plan
 * yields per entity, and groups those objects into numbered transactions. Objects shared by two
 * entities, or linked by a foreign key between maintenance objects, end up in one transaction
 * because their numbers are rewritten in the shared migrObjs map. The grouped transactions, the
 * collected algorithm IDs and the tables of each maintenance object involved are then written to
 * the export file. The work runs in a savepoint, and when its result reports an error the data set
 * is sent to the error status and an exception log entry is added.
 */
package com.norritec.base.domain.migration.dataset.export;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SavepointExecutable;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.lookup.ConstraintTypeLookup;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTableTreeNode;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.Constraint_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_Id;
import com.norritec.base.domain.migration.request.MigrationRequest;
import com.norritec.base.domain.migration.request.MigrationRequestInstruction;
import com.norritec.base.domain.migration.request.MigrationRequestInstructions;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.traversal.MigrationPlanTraversalConstraintProcessor;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.base.support.schema.domainOriented.RequestToIdMapper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Migration Data Set Setup Data.
 * <p>
 * The Migration Data Set Setup Data algorithm populates a migration data set with the migration transactions extracted using the Migration Plan generate request.
 **/
public class MigrationDataSetSetupDataAlg_Impl extends MigrationDataSetSetupDataAlg_Gen implements BusinessObjectEnterStatusAlgorithmSpot {
	
	private static final Logger logger = LoggerFactory.getLogger(MigrationDataSetSetupDataAlg_Impl.class);
	private static final String MDS_STATUS_ERROR = "ERROR";
	/**
	 * This maintenance object code is looked up to write the exception log entry for the data set.
	 */
	private static final String MDS_MO_NAME = "F1-MIGRDS";
	private static final String SAVEPOINT_NAME = "migrDataSetSetupData";

	/**
	 * boId and boKey are set by setBusinessObject and setBusinessObjectKey, and invoke
	 * dereferences both, so both setters must run before invoke.
	 */
	private BusinessObject_Id boId;
	private BusinessObjectInstanceKey boKey;
	/**
	 * This stays null unless the savepoint reports an error; useDefaultNextStatus is cleared at
	 * the same moment.
	 */
	private String nextStatus;
	private boolean useDefaultNextStatus = true;
	private MigrationDataSet_Id mdsId;
	/**
	 * The same set is handed to every MigrationPlanExportHelper built for this run and is later
	 * written out as the data set's algorithm list.
	 */
	private Set<Algorithm_Id> dataSetAlgs = new HashSet<Algorithm_Id>();
	/**
	 * Filled in prepareForExport with the root table and the migrateable child tables of each
	 * maintenance object seen.
	 */
	private Set<Table_Id> dataSetTables = new HashSet<Table_Id>();
	/**
	 * Holds one entry per exported object, and the transaction number in each value groups the
	 * objects. Merges change only those numbers and never the keys, so a merge made while looping
	 * over this map leaves the loop intact.
	 */
	private Map<MigrationPlanExportHelper.MigrationObjectKey, PrivateMigrationTransactionObject> migrObjs = new HashMap<MigrationPlanExportHelper.MigrationObjectKey, PrivateMigrationTransactionObject>();
	private MigrationDataSet mds;
	
	@Override
	public void setBusinessObject(BusinessObject bo) {
		boId = bo.getId();
	}

	@Override
	public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {
		boKey = boRequest;
	}	
		
	@Override
	public void invoke() {
		long startTime = logger.debugStart("Starting MDSSetupData");
		
		// The key document is mapped to an entity id using the business object's schema, and
		// anything other than a data set id is rejected.
		BusinessObjectInfo boInfo = BusinessObjectInfoCache.getBusinessObjectInfo(boId.getTrimmedValue());
		EntityId id = RequestToIdMapper.convert(boInfo.getSchemaMD(), boKey.getDocument(), boInfo);
		
		if((id instanceof MigrationDataSet_Id) == false)
		{
			throw LoggedException.raised(logger,"Expected a MigrationDataSet BO");			
		}
		
		mdsId = (MigrationDataSet_Id)id;
		mds = mdsId.getEntity();
		final MigrationRequest migRequest = mds.fetchMigrationRequest();
		
		// A data set without a migration request has nothing to export from, so this fails before
		// any savepoint is opened.
		if(migRequest == null)
		{
			throw LoggedException.raised(logger,("There is no migration request for migration data set ") + mdsId + (", unable to export"));
		}
				
		//run the export within a savepoint
		SavepointExecutable<Void> spExecutable = new SavepointExecutable<Void>(){
			
			@Override
			protected void execute() {
				// When no objects were collected, an error is added instead of writing an empty
				// file.
				if (processAllTransactions(migRequest) == false){
					addError(MessageRepository.noObjectsExported(migRequest));
				}
			}
		};
		
		SavepointExecutable.SavepointResult result = spExecutable.doIt(SAVEPOINT_NAME);
		
		//error handling
		if (result.hasError()) {
			// The ERROR status replaces the default next status, and the failure message is kept
			// as an exception log entry on the data set.
			nextStatus = MDS_STATUS_ERROR;			
			this.useDefaultNextStatus = false;	
			this.addLogEntries(result.getMessage());			
		} 
		logger.debugTime("Ending MDSSetupData", startTime);
	}
	
	//gather all the object and alg IDs for each MigrationPlan
	private boolean processAllTransactions(MigrationRequest migRequest)
	{
		logDebug(logger,("gathering objects and alg IDs for mdsId ") + mdsId + (", mig req ") + migRequest);
		MigrationRequestInstructions migReqInst = migRequest.getInstructions();
		// Transaction numbers start at 1 and continue across all instructions, because 0 marks an
		// object whose transaction is not yet decided in processOneEntityForMigrationPlan.
		int nextTransNum = 1;
    	for(MigrationRequestInstruction instr : migReqInst) 
    	{
    		nextTransNum = processOneRequestInstruction(instr,nextTransNum);
    	}
    	
    	//nothing to export
    	if (migrObjs.size() == 0)
    	{
    		return false;
    	}
    	
    	//Transaction generation
    	logDebug(logger,"combining related transactions (and identifying MO tables)");
    	// Foreign key merging must finish before writing, because the file groups objects by their
    	// final transaction numbers.
    	prepareForExport();
    	
        logDebug(logger,"generating and writing out data");
    	writeFileOutput();
    	
        logDebug(logger,"Done creating all objects");
        return true;
	}
	
	private int processOneRequestInstruction(MigrationRequestInstruction instr, int nextTransNum)
	{
		int newNextTransNum = nextTransNum;
		// One helper is built for each instruction's migration plan, and each helper receives the
		// same dataSetAlgs set.
		MigrationPlanExportHelper helper = new MigrationPlanExportHelper(instr.getMigrationPlan(), dataSetAlgs);
		for(EntityId each : instr.getEntityIds()) 
		{
			newNextTransNum = processOneEntityForMigrationPlan(each, newNextTransNum, helper);
		}
		
		return newNextTransNum;
	}
	
	private int processOneEntityForMigrationPlan(EntityId each, int nextTransNum, MigrationPlanExportHelper helper)
	{
		int newNextTransNum = nextTransNum;
		// All objects the plan yields for one entity must land in one transaction. currTransNum
		// stays 0 until an already known object is met; that object's transaction becomes the
		// target, later known objects in other transactions are merged into it, and new objects
		// met after that join it directly. Example: with A in 1 and B in 2, visiting A, C, B sets
		// the target to 1, adds C as 1 and renumbers transaction 2 to 1, leaving the next number
		// unchanged.
		Map<MigrationPlanExportHelper.MigrationObjectKey, MigrationPlanExportHelper.MigrationObjectInfo> objectSet = helper.createTransactionObjects(each);
		
		//figure out if the objects exist in the transactions or become a new transaction based on current transaction number
		Map<MigrationPlanExportHelper.MigrationObjectKey, PrivateMigrationTransactionObject> tempMap = null;
		
		
		int currTransNum = 0;
		
		//put the objects in the local list and start merging or generating transactions
		for(Entry<MigrationPlanExportHelper.MigrationObjectKey, MigrationPlanExportHelper.MigrationObjectInfo> entry : objectSet.entrySet())
		{
			MigrationPlanExportHelper.MigrationObjectKey objectKey = entry.getKey();
			PrivateMigrationTransactionObject existingEntry = migrObjs.get(objectKey);
			
			if (existingEntry == null)
			{
				PrivateMigrationTransactionObject migrInfo = new PrivateMigrationTransactionObject(currTransNum,entry.getValue());
								
				//new entries will be put into a separate temp storage
				if (currTransNum == 0)
				{
					if (tempMap == null){
						tempMap = new HashMap<MigrationPlanExportHelper.MigrationObjectKey, PrivateMigrationTransactionObject>();
					}
					
					tempMap.put(objectKey, migrInfo);
					continue;
				}
	
				migrObjs.put(objectKey, migrInfo);
			}
			else
			{
				//merge algorithm ids
				List<Algorithm_Id> algList = entry.getValue().getAlgIds();
				// A repeated object keeps its first info, and only algorithm IDs it does not yet
				// list are appended to it.
				existingEntry.addAlgorithmsToList(algList);
				
				//merge or create transactions
				int existingTransNum = existingEntry.getTransNumber();
				
				if (currTransNum == 0) 
				{
					currTransNum = existingTransNum;
				}
				else
				{
					if (currTransNum != existingTransNum)
					{
						//merge transaction.
						privateMergeTransactions(existingTransNum, currTransNum);
					}
				}
			}
		}
		
		//deal with the new entries and finish up what should be done with the new transaction number
		if (currTransNum == 0)
		{
			currTransNum = newNextTransNum++;
		}
		
		if (tempMap != null)
		{
			for(Entry<MigrationPlanExportHelper.MigrationObjectKey, PrivateMigrationTransactionObject> entry : tempMap.entrySet())
			{
				PrivateMigrationTransactionObject newEntry = entry.getValue();
				newEntry.setTransNumber(currTransNum);
				migrObjs.put(entry.getKey(), newEntry);
			}
		}
		
		return newNextTransNum;
	}
	
	private void prepareForExport()
	{
		MaintenanceObjectConstraintsCache moFkConstraintProcessorCache = new MaintenanceObjectConstraintsCache();
		Set<MaintenanceObject_Id> moIds = new HashSet<MaintenanceObject_Id>();
		
		for (Entry<MigrationPlanExportHelper.MigrationObjectKey, PrivateMigrationTransactionObject> object : migrObjs.entrySet())
		{
			MigrationPlanExportHelper.MigrationObjectKey currObjKey = object.getKey();
			MaintenanceObject_Id moId = currObjKey.getMaintObjId();
			// Tables are collected once per maintenance object, because add returns false on
			// repeats.
			if (moIds.add(moId)) {
				this.addNewTableIdsToSet(moId);
			}
		
			// Rebuilds the object's entity id from its maintenance object's primary table and its
			// stored key values, so the foreign key processors can find records related to it.
			EntityId entityId = IdHelper.createIdFromPKStrings(MaintenanceObjectInfoCache
					.getMaintenanceObjectInfo(currObjKey.getMaintObjId()).getPrimaryTableId(), currObjKey
					.getPkVals());
			
			// Processors are built once per maintenance object in this pass and reused for that
			// object's other entries.
			Set<MigrationPlanTraversalConstraintProcessor> constraintProcessors = moFkConstraintProcessorCache.get(moId);
			
			Set<MigrationPlanExportHelper.MigrationObjectKey> relatedObjs = privateGetRelatedObjsUsingFKs(entityId, constraintProcessors);
			combineTransactionsWithRelatedObjects(object.getValue(), relatedObjs);
		}
	}
	
	private Set<MigrationPlanExportHelper.MigrationObjectKey> privateGetRelatedObjsUsingFKs(EntityId entityId,
			Set<MigrationPlanTraversalConstraintProcessor> constraintProcessors) {
		Set<MigrationPlanExportHelper.MigrationObjectKey> relatedObjs = new HashSet<MigrationPlanExportHelper.MigrationObjectKey>();
		for (MigrationPlanTraversalConstraintProcessor constProc : constraintProcessors) {
			
			for (EntityId<?> childEntity : constProc.getChildEntityIds(entityId))
			{
				// Keys are built the same way as the export keys, from the child MO id and the
				// ordered primary key strings, so they can be matched against migrObjs.
				MigrationPlanExportHelper.MigrationObjectKey childKey = new MigrationPlanExportHelper.MigrationObjectKey(constProc.getChildMo().getId(), childEntity.getOrderedPKFieldStringValues());
				relatedObjs.add(childKey);
			}
		}
		
		return relatedObjs;
	}
	
	private void combineTransactionsWithRelatedObjects(PrivateMigrationTransactionObject transObj, Set<MigrationPlanExportHelper.MigrationObjectKey> referencedObjects)
	{
		for (MigrationPlanExportHelper.MigrationObjectKey referencedObjKey : referencedObjects)
		{
			// Only related objects already in this export count, and those missing from migrObjs
			// are not added. A related object in a different transaction has its whole transaction
			// renumbered to transObj's.
			PrivateMigrationTransactionObject relatedObj = migrObjs.get(referencedObjKey);
			
			if (relatedObj != null && relatedObj.getTransNumber() != transObj.getTransNumber()){
				privateMergeTransactions(relatedObj.getTransNumber(), transObj.getTransNumber());
			}
			
		}
	}
	
	/**
	 * The root of the MO's table tree is always added, whatever its migrateable flag.
	 */
	private void addNewTableIdsToSet(MaintenanceObject_Id moId) {
		MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(moId);
		MaintenanceObjectTableTreeNode node = moInfo.getTableRelationshipTree();
		dataSetTables.add(node.getTableId());
		recursivelyAddChildTableIdsToSet(node);
	}

	private void recursivelyAddChildTableIdsToSet(MaintenanceObjectTableTreeNode node) {
		for (MaintenanceObjectTableTreeNode childNode : node.getChildren()) {
			// A non-migrateable child is skipped together with its whole subtree, because the
			// recursion never goes below it.
			if (childNode.isTableNonMigrateable()) {
				continue;
			}
			dataSetTables.add(childNode.getTableId());
			recursivelyAddChildTableIdsToSet(childNode);
		}
	}
	
	/**
	 * Renumbers each object in fromTransNum to toTransNum by scanning the full map, so each merge
	 * costs time linear in the number of objects. Only the values change, which leaves callers
	 * iterating migrObjs undisturbed.
	 */
	private void privateMergeTransactions(int fromTransNum, int toTransNum){
		//now iterate through all the records looking for fromTransNum
		for (Entry<MigrationPlanExportHelper.MigrationObjectKey, PrivateMigrationTransactionObject> existingObj : migrObjs.entrySet())
		  {
			  PrivateMigrationTransactionObject existingTrans = existingObj.getValue();
			  
			  if (existingTrans.getTransNumber() == fromTransNum) {
				  existingTrans.setTransNumber(toTransNum);
			  }
		  }
	}
	
	/**
	 * Pairs one object's export info with its mutable transaction number.
	 */
	private static class PrivateMigrationTransactionObject
	{
		private int transNumber;
		private final MigrationPlanExportHelper.MigrationObjectInfo migrObject;
		
		public PrivateMigrationTransactionObject(int trans, MigrationPlanExportHelper.MigrationObjectInfo migrObject) {
			this.transNumber = trans;
			this.migrObject = migrObject;
		}

		public int getTransNumber() {
			return transNumber;
		}

		public void setTransNumber(Integer transNumber) {
			this.transNumber = transNumber;
		}

		public MigrationPlanExportHelper.MigrationObjectInfo getMigrObject() {
			return migrObject;
		}
		
		/**
		 * Adds into the info's own algorithm list, so the change shows wherever that info is held;
		 * a linear contains check skips duplicates.
		 */
		public void addAlgorithmsToList(List<Algorithm_Id> algList)
		{
			for (Algorithm_Id algId : algList)
			{
				List<Algorithm_Id> existingAlgIds = this.getMigrObject().getAlgIds();
				
				if (existingAlgIds.contains(algId) == false){
					existingAlgIds.add(algId);
				}
			}
		}
	}
	
	/**
	 * Writes the given message as an exception entry in the current data set's log, using the
	 * maintenance object looked up by MDS_MO_NAME.
	 */
	private void addLogEntries(ServerMessage exceptionMessage) {
    	// Initialize the Migration Data Set log entry handler
    	MaintenanceObject_Id maintenanceObjectId = new MaintenanceObject_Id(MDS_MO_NAME);
    	MaintenanceObject maintenanceObject = maintenanceObjectId.getEntity();
    	if(maintenanceObject == null)
    	{
    		addError(StandardMessages.recordNotFoundError(maintenanceObjectId));
    	}  	
		MaintenanceObjectLogHelper logHelper = new MaintenanceObjectLogHelper<>(maintenanceObject, mds);
		logHelper.addLogEntry(LogEntryTypeLookup.constants.EXCEPTION, exceptionMessage, null);
    }	
	
	@Override
	public BusinessObjectStatusCode getNextStatus() {
		// Null while no failure occurred; the only status ever set is ERROR, built against the
		// lifecycle business object of this algorithm's business object.
		if(nextStatus == null){
			return null;
		}
		return new BusinessObjectStatusCode(boId.getEntity().getLifecycleBusinessObjectId(), nextStatus, true);
	}

	@Override
	public boolean getUseDefaultNextStatus() {
		return this.useDefaultNextStatus;
	}
	
	private void writeFileOutput ()
	{
		// Groups the object infos by final transaction number, and the number of keys is the
		// transaction count written to the file.
		Map<Integer, Set<MigrationPlanExportHelper.MigrationObjectInfo>> transactions = new HashMap<Integer, Set<MigrationPlanExportHelper.MigrationObjectInfo>>();
		
		for (Entry<MigrationPlanExportHelper.MigrationObjectKey, PrivateMigrationTransactionObject> object : migrObjs.entrySet())
		{
			PrivateMigrationTransactionObject migrTrans = object.getValue();
			Integer transNum = migrTrans.getTransNumber();
			Set<MigrationPlanExportHelper.MigrationObjectInfo> existingTrans = transactions.get(transNum);
			
			if (existingTrans == null)
			{
				existingTrans = new HashSet<MigrationPlanExportHelper.MigrationObjectInfo>();
				transactions.put(transNum, existingTrans);
			}
			
			existingTrans.add(object.getValue().getMigrObject());
		}
		
		MigrationExportFileWriterHelper helper = new MigrationExportFileWriterHelper(mdsId.getEntity());
		try
		{
			// The steps run in a fixed order: set the file name and open the file, take the export
			// time (which is also written into the header), then write configuration, algorithms,
			// table metadata, the count and one block per transaction.
			helper.updateExportFilename();
			helper.openFile();
			DateTime exportDateTime = helper.updateExportDateTime();
			helper.writeOutConfigurationInfo();
			helper.writeOutHeaderInformation(exportDateTime);
			helper.writeOutAlgorithms(dataSetAlgs);
			helper.writeOutTableMetaData(dataSetTables);
			helper.writeOutTransactionCount(transactions.size());
			
			for (Entry<Integer, Set<MigrationPlanExportHelper.MigrationObjectInfo>> each : transactions.entrySet())
			{
				helper.writeOutTransaction(each.getValue());
			}
			helper.closeFile();
		}
		catch (Exception e) {
			String message = "Error Encoutered in writing out migration data";
			StringWriter stringWriter = new StringWriter();
			PrintWriter printWriter = new PrintWriter(stringWriter);
			e.printStackTrace(printWriter);
			printWriter.flush();
			printWriter.close();	
			logger.error(message  + "\n" + stringWriter.toString(),e);
			addError(MessageRepository.couldNotWriteExportFile());
	    } 
	}

	/**
	 * Builds foreign key processors lazily and keeps them per maintenance object; prepareForExport
	 * makes a new cache on each run.
	 */
	private static class MaintenanceObjectConstraintsCache {

		private Map<MaintenanceObject_Id, Set<MigrationPlanTraversalConstraintProcessor>> constraintProcessorMap;

		public MaintenanceObjectConstraintsCache() {
			constraintProcessorMap = new HashMap<MaintenanceObject_Id, Set<MigrationPlanTraversalConstraintProcessor>>();
		}

		public Set<MigrationPlanTraversalConstraintProcessor> get(MaintenanceObject_Id moId) {
			Set<MigrationPlanTraversalConstraintProcessor> constraintProcessors = constraintProcessorMap.get(moId);

			if (null == constraintProcessors) {
				constraintProcessors = createProcessors(moId);
				constraintProcessorMap.put(moId, constraintProcessors);
			}

			return constraintProcessors;
		}

		/**
		 * One processor is made per distinct row, from the queried MO, the MO owning the
		 * referenced table, and the foreign key constraint.
		 */
		private static Set<MigrationPlanTraversalConstraintProcessor> createProcessors(MaintenanceObject_Id moId) {
			Set<MigrationPlanTraversalConstraintProcessor> constraintMap = new HashSet<MigrationPlanTraversalConstraintProcessor>();

			Query<QueryResultRow> query = createReferencedConstraintsQuery(moId);
			for (QueryResultRow row : query.list()) {
				MaintenanceObject_Id fromMoId = (MaintenanceObject_Id) row.getId("fromMoId", MaintenanceObject.class);
				MaintenanceObject_Id toMoId = (MaintenanceObject_Id) row.getId("toMoId", MaintenanceObject.class);
				Constraint_Id constId = (Constraint_Id) row.getId("constraint", Constraint.class);

				MigrationPlanTraversalConstraintProcessor constProc = new MigrationPlanTraversalConstraintProcessor(
						fromMoId.getEntity(), toMoId.getEntity(), constId.getEntity());
				constraintMap.add(constProc);
			}

			return constraintMap;
		}

		private static Query<QueryResultRow> createReferencedConstraintsQuery(MaintenanceObject_Id moId) {
			logger.debug("Creating referenced constraints query for " + moId);

			StringBuilder builder = new StringBuilder();

			// Finds foreign keys on tables of the given MO that reference a constraint on some
			// MO's table, matching const2 by constraint id and customization owner. The not exists
			// clause drops foreign keys that serve as the constraintId of one of the MO's own
			// tables.
			builder.append(" from MaintenanceObject maintObj1, MaintenanceObjectTable mTable1, Constraint const1");
			builder.append(", MaintenanceObject maintObj2, MaintenanceObjectTable mTable2, Constraint const2");
			builder.append(" where mTable1.id.maintenanceObject = maintObj1.id");
			builder.append(" and mTable1.id.table = const1.tableId");
			builder.append(" and const1.constraintType = :constType");
			builder.append(" and const1.referencedConstraintId.constraintId = const2.id.constraintId");
			builder.append(" and const1.referencedConstraintId.customizationOwner = const2.id.customizationOwner");
			builder.append(" and mTable2.id.table = const2.tableId");
			builder.append(" and mTable2.id.maintenanceObject = maintObj2.id");
			builder.append(" and not exists ( from MaintenanceObjectTable mTable3");
			builder.append(" where mTable3.constraintId.constraintId = const1.id.constraintId");
			builder.append(" and mTable3.id.maintenanceObject = maintObj1.id)");
			builder.append(" and maintObj1.id = :moId");

			Query<QueryResultRow> query = SessionHolder.getSession().createQuery(builder.toString(),
					MigrationPlanExportHelper.class.getSimpleName());
			query.bindId("moId", moId);
			query.bindLookup("constType", ConstraintTypeLookup.constants.FOREIGN_KEY);
			query.addResult("fromMoId", "maintObj1.id");
			query.addResult("toMoId", "maintObj2.id");
			query.addResult("constraint", "const1.id");
			query.selectDistinct(true);

			return query;
		}
	}
}
