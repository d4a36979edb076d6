/*
 * Applies the pending migration transactions of a migration data set when its business object
 * enters a status. The two setters store the business object's id and instance key, and invoke
 * needs both to resolve the data set. invoke then moves each transaction that is ready to apply,
 * or that failed before, toward the apply status. It records whether any transaction ended in the
 * error status. getNextStatus and getUseDefaultNextStatus report that outcome, so they only
 * reflect a run after invoke.
 */
package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_Id;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.domainOriented.RequestToIdMapper;
import com.norritec.base.support.schema.rules.BusinessObjectStateTransitioner;
import com.norritec.base.support.schema.rules.BusinessObjectStatusTransitionDetails;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;

public class MigrationDataSetImportApplyChangesAlg_Impl extends MigrationDataSetImportApplyChangesAlg_Gen implements BusinessObjectEnterStatusAlgorithmSpot {
	
	private static final Logger logger = LoggerFactory.getLogger(MigrationDataSetImportApplyChangesAlg_Impl.class);
	private static final String BO_STATUS_READY2APPLY = "READY2APPLY";
	private static final String BO_STATUS_APPLYWITHERRORS = "APPLIEDERROR";
	private static final String BO_STATUS_APPLY="APPLY";
	/**
	 * Stays null unless some transaction ends in the error status, and a null value makes
	 * getNextStatus return null.
	 */
	private String nextStatus;
	/**
	 * Starts true and is only ever set to false, so one failing transaction is enough to override
	 * the default for the whole run.
	 */
	private boolean useDefaultNextStatus=true;
	
	private BusinessObject_Id boId;
	private BusinessObjectInstanceKey boKey;
	
	public MigrationDataSetImportApplyChangesAlg_Impl() {

	}
	@Override
	public void setBusinessObject(BusinessObject businessObject) {
		this.boId=businessObject.getId();
		
	}

	@Override
	public void setBusinessObjectKey(BusinessObjectInstanceKey key) {
		this.boKey=key;
	}

	@Override
	public void invoke() {
		// The returned start time is passed to debugTime at the end of the method to log the
		// elapsed time.
		long startTime=logger.debugStart("Starting MDSImportApplyChanges");
		// Resolved outside the try block, so a failure to find the data set propagates instead of
		// being turned into an added error.
		MigrationDataSet dataSet=getTheMigrationDataSet();
		logDebug(logger, "Start invoke algorithm", dataSet.getId());
		try{
			attemptToTransitionMigrationTransaction(dataSet);
		}catch(ApplicationError e){
			throw e;
		}catch(RuntimeException e){
			String message="Error encountered in invoking Migration Data Set Apply Changes";
			// Renders the stack trace into the message text, and the exception is also passed to
			// the logger.
			StringWriter stringWriter=new StringWriter();
			PrintWriter printWriter=new PrintWriter(stringWriter);
			e.printStackTrace(printWriter);
			printWriter.flush();
			printWriter.close();
			logger.error(message+"\n"+stringWriter.toString(),e);
			// Records an error message and lets invoke return normally instead of throwing.
			addError(MessageRepository.errorApplyingChanges());
		}
		logDebug(logger, "End invoke algorithm", dataSet.getId());
		logger.debugTime("Ending MDSImportApplyChanges", startTime);

	}

	/**
	 * Processes every listed transaction, and an error result on one does not stop the rest.
	 */
	private void attemptToTransitionMigrationTransaction(MigrationDataSet dataSet) {
		Collection<MigrationTransaction> migrationTransactions=dataSet.getTransactionsToApply().list();
		for(MigrationTransaction each:migrationTransactions){
			// Comparisons use the trimmed status, so padded values still match the constants.
			String boStatus=each.getStatus().trim();
			// Only transactions ready to apply or previously failed are (re)applied
			if(!boStatus.equals(BO_STATUS_READY2APPLY) && !boStatus.equals(BO_STATUS_APPLYWITHERRORS)){
				continue;
			}
			// Requests a move to the apply status, and the status actually reached is read back
			// from the result.
			BusinessObjectStatusTransitionDetails businessObjectStatus=BusinessObjectStateTransitioner.transitionToStateOrCondition(each,  new MaintenanceObject_Id("F1-MIGRTX"),BO_STATUS_APPLY,null,true);
			String resultingStatus=businessObjectStatus.getFinalStatus().getStatusString();
			// For example, if the second of three transactions ends in the error status,
			// nextStatus stays set even when the third succeeds.
			if(resultingStatus.trim().equals(BO_STATUS_APPLYWITHERRORS)){
				useDefaultNextStatus=false;
				nextStatus=BO_STATUS_APPLYWITHERRORS;
			}
		}
	}

	private MigrationDataSet getTheMigrationDataSet() {
		// Looks up schema information by the trimmed business object id, then maps the key's
		// document to an entity id with it.
		BusinessObjectInfo boInfo = BusinessObjectInfoCache.getBusinessObjectInfo(this.boId.getTrimmedValue());
		EntityId id = RequestToIdMapper.convert(boInfo.getSchemaMD(), this.boKey.getDocument(), boInfo);
		// A null id also fails this check, because instanceof is false for null.
		if(!(id instanceof MigrationDataSet_Id)){
			throw LoggedException.raised(logger, "Expected a MigrationDataSet BO");
		}
		MigrationDataSet_Id migrationDataSetId=(MigrationDataSet_Id) id;
		MigrationDataSet dataSet=migrationDataSetId.getEntity();
		return dataSet;
	}

	@Override
	public BusinessObjectStatusCode getNextStatus() {
		if(nextStatus==null){
			return null;
		}
		// Builds the status code from the lifecycle business object of the stored entity and the
		// recorded status string.
		return new BusinessObjectStatusCode(this.boId.getEntity().getLifecycleBusinessObjectId(),this.nextStatus, true);
	}

	@Override
	public boolean getUseDefaultNextStatus() {
		return this.useDefaultNextStatus;
	}

}
