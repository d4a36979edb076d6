/*
 * Sets the session's SR info from the external reference id of the migration data set behind a
 * business object key. The framework calls setBusinessObject and setBusinessObjectKey to store the
 * BO id and key, and both must be set before invoke, which reads them. invoke looks up the BO's
 * schema info and maps the key document to a typed entity id. It then reaches the data set
 * directly, or through the owning migration object or migration transaction.
 */
package com.norritec.base.domain.migration.transaction.imports;

import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAutoTransitionAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_Id;
import com.norritec.base.domain.migration.object.MigrationObject;
import com.norritec.base.domain.migration.object.MigrationObject_Id;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.domain.migration.transaction.MigrationTransaction_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.domainOriented.RequestToIdMapper;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Stores the SR information taken from the external reference of the related migration data set
 * on the session context.
 */
public class MigrationTransactionImportSetSRInfoAlg_Impl extends  MigrationTransactionImportSetSRInfoAlg_Gen
	implements BusinessObjectStatusAutoTransitionAlgorithmSpot {
	
	private final static Logger logger = LoggerFactory
			.getLogger(MigrationTransactionImportSetSRInfoAlg_Impl.class);
	private BusinessObject_Id boId;
	private BusinessObjectInstanceKey boKey;

	/**
	 * Uses the object key and the BO schema metadata to determine the entity id (migration object,
	 * migration transaction or migration data set). The id is used to get the related data set,
	 * whose external reference id holds the SR information.
	 */
	@Override
	public void invoke() {
		// Uses the trimmed BO id stored by setBusinessObject to fetch the cached schema info.
		BusinessObjectInfo boInfo = BusinessObjectInfoCache.getBusinessObjectInfo(boId.getTrimmedValue());
		// Maps the key document through the schema metadata to a typed id, whose type picks the
		// branch below.
		EntityId id = RequestToIdMapper.convert(boInfo.getSchemaMD(), boKey.getDocument(), boInfo);
		logDebug(logger, "Start invoke algorithm", id);
		MigrationDataSet dataSet = null;
		if (id instanceof MigrationObject_Id) {
			MigrationObject migrObj = ((MigrationObject_Id) id).getEntity();
			dataSet = migrObj.getMigrationDataSet();
		} else if (id instanceof MigrationTransaction_Id) {
			MigrationTransaction migrTx = ((MigrationTransaction_Id) id).getEntity();
			dataSet = migrTx.getMigrationDataSet();
		}
		else if (id instanceof MigrationDataSet_Id ) {
		    dataSet = ((MigrationDataSet_Id) id).getEntity();
		}
		// The id is expected to be one of the three handled types, since dataSet is read here
		// without a null check.
		String extRefId = dataSet.getExternalReferenceId();
		// The blank check skips the first character and looks only at indexes 1 to 29, yet the
		// whole string is stored: "A   " is not stored, while "AB" is.
		if(extRefId != null && extRefId.length() > 1
				&& !StringUtilities.isBlankOrNull(extRefId.substring(1, Math.min(30, extRefId.length()))))
			((FrameworkSession) SessionHolder.getSession()).setSRInfo(extRefId);
		logDebug(logger, "End invoke algorithm", id);
	}

	@Override
	public void setBusinessObject(BusinessObject bo) {
		// Only the id is kept, because invoke needs nothing else from the business object.
		boId = bo.getId();
	}

	@Override
	public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {
		boKey = boRequest;
	}

	/**
	 * The action is ignored, so invoke behaves the same for every action.
	 */
	@Override
	public void setAction(BusinessObjectActionLookup boAction) {
	}

	@Override
	public boolean getUseDefaultNextStatus() {
		return false;
	}

}
