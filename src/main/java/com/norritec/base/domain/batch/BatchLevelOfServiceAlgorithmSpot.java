package com.norritec.base.domain.batch;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.lookup.BatchLevelOfServiceLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.shared.common.ServerMessage;

/**
 * This is the Level of Service algorithm spot interface: it works out how well the batch control's
 * processing keeps up.
 */
public interface BatchLevelOfServiceAlgorithmSpot extends AlgorithmSpot {

    /**
     * This sets the batchControlId.
     *
     * @param batchControlId
     *                The batchControlId.
     */
    public void setBatchControlId(BatchControl_Id batchControlId);

    /**
     * @return the level of service found, or null when none was
     */
    public BatchLevelOfServiceLookup getLevelOfService();

    /**
     * @return the reason of the level of service, or null
     */
    public ServerMessage getLevelOfServiceReason();
}
