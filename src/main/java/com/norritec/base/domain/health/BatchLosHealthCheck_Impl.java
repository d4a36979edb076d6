/*
 * Computes level-of-service health results for batch controls. Both public methods run the same
 * query for batch controls that have an algorithm on the get-level-of-service system event, then
 * call getLos once per control. execute flattens all results into one list, while
 * getHealthCheckResult groups them by control id. getLos runs the level-of-service algorithms
 * through BatchLevelOfServiceHelper and turns each returned spot into one HealthCheckResult. A
 * missing level becomes an error level and a missing reason becomes a system-error message, so
 * every spot still yields a row.
 */
package com.norritec.base.domain.health;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.lookup.BatchControlSystemEventLookup;
import com.norritec.base.api.lookup.BatchLevelOfServiceLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.BatchLevelOfServiceAlgorithmSpot;
import com.norritec.base.domain.batch.BatchLevelOfServiceHelper;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.web.common.FieldLabelRepository;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatchLosHealthCheck_Impl extends GenericBusinessComponent implements BatchLosHealthCheck {

    private static final Logger logger = LoggerFactory.getLogger(BatchLosHealthCheck_Impl.class);

    @Override
    public List<HealthCheckResult> execute() {
        List<HealthCheckResult> resultList = new ArrayList<>();

        // Only controls with at least one algorithm on the level-of-service event are selected. A
        // control without one produces no results, and an empty query gives an empty list.
        Query<BatchControl> query =
                createQuery("from BatchControl bc where exists(from "
                                + "BatchControlAlgorithm bca where "
                                + "bc = bca.id.batchControl and "
                                + "bca.id.batchControlSystemEvent = :sysEvt)",
                        "Health Check");
        query.bindLookup("sysEvt", BatchControlSystemEventLookup.constants.GET_LEVEL_OF_SERVICE);
        List<BatchControl> batchControls = query.list();
        for (BatchControl batchControl : batchControls) {

            // A control can contribute several results, one per algorithm spot; addAll keeps them
            // grouped in query order.
            List<HealthCheckResult> hcResult = getLos(batchControl.getId());
            resultList.addAll(hcResult);
        }
        return resultList;
    }
    
    @Override
    public Map<String,List<HealthCheckResult>> getHealthCheckResult() {
    	Map<String,List<HealthCheckResult>> map = new HashMap<>();
        Query<BatchControl> query =
                createQuery("from BatchControl bc where exists(from "
                                + "BatchControlAlgorithm bca where "
                                + "bc = bca.id.batchControl and "
                                + "bca.id.batchControlSystemEvent = :sysEvt)",
                        "Health Check");
        query.bindLookup("sysEvt", BatchControlSystemEventLookup.constants.GET_LEVEL_OF_SERVICE);
        List<BatchControl> batchControls = query.list();
        for (BatchControl batchControl : batchControls) {

            List<HealthCheckResult> hcResult = getLos(batchControl.getId());
            // Results are keyed by the trimmed id value. HashMap put replaces any earlier entry
            // with an equal key, and the returned map does not keep query order.
            map.put(batchControl.getId().getTrimmedValue(),hcResult);
        }
        return map;
    }

    private List<HealthCheckResult> getLos(BatchControl_Id id) {
        String healthCompDescription = getHealthCompDescription(id);
        List<HealthCheckResult> healthCheckResults = new ArrayList<>();

        // One result is produced per element of this list, including null elements, so the number
        // of results equals the list size.
        List<BatchLevelOfServiceAlgorithmSpot> batchControlAlgComps =
                BatchLevelOfServiceHelper.executeAndGetLevelOfServiceAlgSpotList(id);
        int size = batchControlAlgComps.size();
        for (int i = 0; i < size; i++) {

            BatchLevelOfServiceLookup los = null;
            ServerMessage losReason = null;
            BatchLevelOfServiceAlgorithmSpot batchControlAlgComp = batchControlAlgComps.get(i);
            // A null spot skips both lookups and leaves los and losReason null, so the fallbacks
            // below turn it into an ERROR row with a system-error reason.
            if (batchControlAlgComp != null) {

                los = batchControlAlgComp.getLevelOfService();
                // getLosReason is called even when los is null, because it uses los only in its
                // log text.
                losReason = getLosReason(los, batchControlAlgComp, healthCompDescription);
            }
            if (los == null) {

                los = BatchLevelOfServiceLookup.constants.ERROR;
                logger.error("Level-of-service for " + healthCompDescription
                        + " is null. Probably algorithm coding error.");
            }
            if (losReason == null) {

                losReason = StandardMessages.systemError(new RuntimeException());
            }
            // Each row holds the description, the level's code value, its language description,
            // the reason text and the numeric response from getHealthResponse.
            healthCheckResults.add(new HealthCheckResult(healthCompDescription, los.value(),
                    los.getLookupValue().fetchLanguageDescription(), losReason.getMessageText(),
                    getHealthResponse(los)));
        }

        return healthCheckResults;
    }

    /**
     * Returns the spot's reason, rebuilt when it has no text. A null reason becomes a system
     * error. A reason with null text is recreated from its category, number and parameters through
     * the message factory. Any exception during that rebuild, including one from a null number, is
     * logged and replaced by a system error that wraps it.
     */
    private ServerMessage getLosReason(BatchLevelOfServiceLookup los,
            BatchLevelOfServiceAlgorithmSpot batchControlAlgComp, String healthCompId) {

        ServerMessage losReason = batchControlAlgComp.getLevelOfServiceReason();
        if (losReason == null) {

            logger.error("Level-of-service for " + healthCompId
                    + " has an invalid ServerMessage object (reason). LOS is null");
            losReason = StandardMessages.systemError(new RuntimeException());
        } else {
            if (losReason.getMessageText() == null) {

                try {
                    losReason = ServerMessageFactory.Factory.newInstance().createMessage(
                            new MessageCategory_Id(losReason.getCategory()), losReason.getNumber().intValue(),
                            losReason.getMessageParameters());
                } catch (Exception e) {

                    logger.error("Level-of-service for " + healthCompId
                            + " has an invalid ServerMessage object (reason). LOS is "
                            + (los == null ? null : los.value()), e);
                    losReason = StandardMessages.systemError(e);
                }
            }
        }
        return losReason;
    }

    /**
     * Builds the label shown for a control. For example, field label "Batch Code", id "NIGHTLY"
     * and entity description "Nightly run" give "Batch Code: NIGHTLY - Nightly run".
     */
    private String getHealthCompDescription(BatchControl_Id id) {
        String batchCode = FieldLabelRepository.getFieldLabel("BATCH_CD");
        return String.format("%s: %s - %s", batchCode, id.getIdValue(), id.getEntity().fetchLanguageDescription());
    }
    
    /**
     * NORMAL and DISABLED map to OK and WARNING maps to DEGRADED. Every other level maps to ERROR,
     * including the ERROR that getLos puts in place of a null level. los must be non-null because
     * equals is called on it.
     */
    private int getHealthResponse(BatchLevelOfServiceLookup los) {
        int healthResponse;
        if(los.equals(BatchLevelOfServiceLookup.constants.NORMAL)) {
            // set ok status.
            healthResponse = HealthCheckResult.OK;
        } else if(los.equals(BatchLevelOfServiceLookup.constants.DISABLED)) {
            // set ok status.
            healthResponse = HealthCheckResult.OK;
        } else if(los.equals(BatchLevelOfServiceLookup.constants.WARNING)) {
            // set Degraded status.
            healthResponse = HealthCheckResult.DEGRADED;
        } else {
            // set Error status.
            healthResponse = HealthCheckResult.ERROR;
        }
        return healthResponse;
    }
}
