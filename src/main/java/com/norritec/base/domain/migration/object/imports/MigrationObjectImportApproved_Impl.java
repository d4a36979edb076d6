package com.norritec.base.domain.migration.object.imports;

import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.object.MigrationObject;
import com.norritec.base.domain.migration.object.MigrationObject_DTO;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * This class checks that the data set of an approved migration object is ready for apply and resets the object's
 * retry count.
 */

public class MigrationObjectImportApproved_Impl

extends MigrationObjectImportApproved_Gen

implements BusinessObjectEnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(MigrationObjectImportApproved_Impl.class);

	private static final String MIGR_STATUS_AWAITAPPR = "AWAITAPPR";

	private static final String MIGR_STATUS_READY2COMPARE = "READY2COMP";

	private static final String MIGR_STATUS_APPLYOBJECTS = "READY2APPLY";
	
	private static final String MIGR_STATUS_RETRYOBJECTS = "RETRYOBJ";
	
	// these are the data set statuses in which a MigrationObject is "ready" to start an apply process
	private static final Set<String> READY_STATES = new HashSet<>();
		
	static { 
		READY_STATES.add(MIGR_STATUS_READY2COMPARE);
		READY_STATES.add(MIGR_STATUS_AWAITAPPR);
		READY_STATES.add(MIGR_STATUS_APPLYOBJECTS);
		READY_STATES.add(MIGR_STATUS_RETRYOBJECTS);
		
	}
	
	private BusinessObject_Id boId;
	private BusinessObjectInstanceKey boKey;
	private MigrationObject migrationObject;

	/**
	 * Set the business object for the algorithm.
	 */
	public void setBusinessObject(BusinessObject bo) {
		boId = bo.getId();
	}

	/**
	 * Set the key to the migration object that we are applying now.
	 */
	public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {
		boKey = boRequest;
	}

	public void invoke() {

		migrationObject = boKey.getEntity(MigrationObject.class);
		logDebug(logger, "Start algorithm invoke " + migrationObject.getId());

		MigrationDataSet mds = migrationObject.getMigrationDataSet();
		// Outside these statuses the object is rejected with objectApplyNotReady, and its retry
		// count is left as it was.
		if (!READY_STATES.contains(mds.getStatus().trim()))
		{
			addError(MessageRepository.objectApplyNotReady());
		}
		else {
			MigrationObject_DTO dto = migrationObject.getDTO();
			// Starting from zero gives the apply-changes algorithm its full retry allowance again
			// after each approval.
			dto.setRetryIterationNumber(BigInteger.ZERO);
			migrationObject.setDTO(dto);
		}
		logDebug(logger, "End invoke algorithm", migrationObject.getId());
		
	}

	/**
	 * This algorithm only validates and resets the count, so it never picks a next status.
	 */
	public BusinessObjectStatusCode getNextStatus() {
		return null;
	}

	public boolean getUseDefaultNextStatus() {
		return false;
	}

}
