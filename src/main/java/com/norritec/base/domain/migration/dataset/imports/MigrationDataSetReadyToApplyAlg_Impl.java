/*
 * Checks, when a migration data set business object enters a status, that none of its objects are
 * still awaiting review. Callers must call setBusinessObject and setBusinessObjectKey before
 * invoke, because invoke reads the stored boId and boKey to find the data set. If objects are
 * still under review, invoke adds an error message.
 */
package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_Id;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.domainOriented.RequestToIdMapper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class MigrationDataSetReadyToApplyAlg_Impl extends MigrationDataSetReadyToApplyAlg_Gen implements
        BusinessObjectEnterStatusAlgorithmSpot {

    /** The Constant logger. */
    private static final Logger logger = LoggerFactory.getLogger(MigrationDataSetReadyToApplyAlg_Impl.class);

    /** The BO under edit. */
    private BusinessObject_Id boId;

    /** The BO instance key under edit. */
    private BusinessObjectInstanceKey boKey;


    /**
     * Sets the business object.
     * 
     * @param bo
     *            Business Object
     */
    @Override
    public void setBusinessObject(final BusinessObject bo) {
        // Only the id is kept; its trimmed value is later used as the lookup key into
        // BusinessObjectInfoCache.
        boId = bo.getId();
    }

    /**
     * Sets the business object instance key.
     * 
     * @param boRequest
     *            Instance key reference
     */
    @Override
    public void setBusinessObjectKey(final BusinessObjectInstanceKey boRequest) {
        // Stored without a null check; invoke later calls getDocument on it, so a missing key
        // fails there.
        boKey = boRequest;
    }

    /**
     * Raises an error if the migration data set still has objects awaiting review.
     */
    @Override
    public void invoke() {
        long startTime = logger.debugStart("Starting MDSReadyToApply");
        MigrationDataSet dataSet = getTheMigrationDataSet();
        
        logDebug(logger, "Start invoke algorithm", dataSet.getId());
        // When nothing is under review, no message is added and invoke just logs its end.
        if (dataSet.hasObjectsUnderReview()) {
            addError(MessageRepository.migrationObjectsAreStillAwaitingReview());
        }
        logDebug(logger, "End invoke algorithm", dataSet.getId());
        logger.debugTime("Ending MDSReadyToApply", startTime);

    }

    private MigrationDataSet getTheMigrationDataSet() {
        // The BO's schema metadata lets RequestToIdMapper turn the instance key document into the
        // entity id it identifies.
        BusinessObjectInfo boInfo = BusinessObjectInfoCache.getBusinessObjectInfo(boId.getTrimmedValue());
        EntityId id = RequestToIdMapper.convert(boInfo.getSchemaMD(), boKey.getDocument(), boInfo);
        // A null id also fails this test, since instanceof is false for null, so both cases raise
        // the logged exception.
        if (!(id instanceof MigrationDataSet_Id)) {
            throw LoggedException.raised(logger, "Expected a MigrationDataSet BO");
        }
        MigrationDataSet_Id migrationDataSetId=(MigrationDataSet_Id)id;
        // Loads the entity for the converted id.
        MigrationDataSet dataSet=migrationDataSetId.getEntity();
        return dataSet;
    }
}
