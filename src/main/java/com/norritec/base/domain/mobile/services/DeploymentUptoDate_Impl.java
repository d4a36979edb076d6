/*
 * Checks whether a stored mobile deployment still matches the current client version and system
 * data, and flags it out of date when it does not. accessDeployment checks the client version,
 * then the stored up-to-date flag, then hands over to checkIfDeploymentOutOfDate. That method
 * recomputes each item's checksum through a processor chosen by maintenance object code, then
 * compares the stored SDK metadata JSON with a freshly built one. Findings collect in one
 * DeploymentUpToDateDetails passed along the chain. DEFAULT mode stops at the first difference,
 * while DETAILED mode lists every out-of-date item. markDeploymentOutOfDate then writes the NO
 * flag through a business object update.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.lookup.F1DeploymentExecutionModeLookup;
import com.norritec.base.api.lookup.F1DeploymentUptoDateLookup;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.domain.mobile.batch.processors.BusinessObjectProcessorREST;
import com.norritec.base.domain.mobile.batch.processors.CharacteristicTypeProcessorREST;
import com.norritec.base.domain.mobile.batch.processors.ExtendableProcessorREST;
import com.norritec.base.domain.mobile.batch.processors.FieldProcessorREST;
import com.norritec.base.domain.mobile.batch.processors.LookupProcessorREST;
import com.norritec.base.domain.mobile.batch.processors.MOIDConstants;
import com.norritec.base.domain.mobile.batch.processors.MessageProcessorREST;
import com.norritec.base.domain.mobile.batch.processors.SystemDataProcessorREST;
import com.norritec.base.domain.mobile.common.ClientVersion;
import com.norritec.base.domain.mobile.deployment.CheckDeploymentUtility;
import com.norritec.base.domain.mobile.deployment.CreateDeploymentUtility;
import com.norritec.base.domain.mobile.deployment.DeploymentUpToDateDetails;
import com.norritec.base.domain.mobile.deployment.OutOfDateMaintenanceObject;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment;
import com.norritec.base.domain.mobile.deployment.deployment.F1DeploymentItemMetadata;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class DeploymentUptoDate_Impl extends GenericBusinessComponent implements DeploymentUptoDate {
    private static final Logger logger = LoggerFactory.getLogger(DeploymentUptoDate_Impl.class);
    /**
     * Maintenance object codes for messages and message categories; both are checksummed by
     * MessageProcessorREST, not by a code from MOIDConstants.
     */
    private static final String MESSAGE_MO = "F1-MESSAGE";
    private static final String MESSAGE_CATEGORY_MO = "MESSAGE";

    /**
     * Returns all the MOs that are out of date associated with the deployment specified. It shall utilize the
     * checksum generation algorithm.
     *
     * @param deploymentId
     *            The deployment id
     * @param deloymentCheckMode
     *            DEFAULT will terminate at the first out of sync item detected. DETAILED will check all items and return out of sync
     *            items back.
     */
    @Override
    public DeploymentUpToDateDetails accessDeployment(F1Deployment_Id deploymentId,
            F1DeploymentExecutionModeLookup deloymentCheckMode) throws ApplicationError {

        F1Deployment deployment = deploymentId.getEntity();
        String javaClientVersion;
        javaClientVersion = deployment.getF1ClientVersion();

        DeploymentUpToDateDetails results = new DeploymentUpToDateDetails();

        // Any difference from the current REST-formatted client version returns at once, before
        // any checksum or SDK metadata work is done.
        if (javaClientVersion.compareTo(ClientVersion.getRESTFormatedVersion()) != 0) {
            // A changed client version marks the deployment out of date even if its data is unchanged.
            results.setClientVersionChanged(true);
            results.setLatestClientVersion(ClientVersion.getRESTFormatedVersion());
            results.setUpToDateFlag(F1DeploymentUptoDateLookup.constants.NO);
            // The flag is persisted before returning, but markDeploymentOutOfDate skips
            // deployments that are not active.
            markDeploymentOutOfDate(deployment);
            return results;
        }

        results.setClientVersionChanged(false);

        // A deployment already stored as out of date ends here in DEFAULT mode without being
        // marked again; in DETAILED mode it is still checked so that the out-of-date items can be
        // listed.
        if (deployment.getF1DeploymentUptoDate().isNo()) {
            results.setUpToDateFlag(F1DeploymentUptoDateLookup.constants.NO); // This is redundant but setting just to be
                                                                              // safe
            if (deloymentCheckMode.isDefaultExecutionMode()) {
                // In default mode an already out of date deployment needs no further checks
                logger.info("Existing Deployment " + deploymentId.getTrimmedValue()
                        + " is already Out of Sync, optimized return back to the UI as current execution mode is DEFAULT");
                return results;
            }
        }

        // The returned object is the same instance that was passed in, so this assignment keeps
        // the flags already set above.
        results = checkIfDeploymentOutOfDate(deployment, deloymentCheckMode, results);

        logger.info("Deployment " + deploymentId.getIdValue() + " is " + (results.isOutOfDate() ? "OUT OF" : "IN") + " Sync");

        return results;
    }

    private DeploymentUpToDateDetails checkIfDeploymentOutOfDate(F1Deployment deployment,
            F1DeploymentExecutionModeLookup deloymentCheckMode, DeploymentUpToDateDetails results) {
        // currentResults and results name the same object, so flags and items added through either
        // name end up in the one result.
        DeploymentUpToDateDetails currentResults = results;

        for (F1DeploymentItemMetadata itemMetadata : deployment.getDeploymentItemMetadata()) {
            String currentChecksum = itemMetadata.getF1Checksum();
            String generatedChecksum = null;
            // The maintenance object code and all five key values are trimmed, so padded stored
            // keys match the dispatch codes and are passed to the processors without padding.
            String moId = itemMetadata.fetchIdMaintenanceObject().getId().getIdValue().trim();
            String pkValue1 = itemMetadata.fetchIdPrimaryKeyValue1().trim();
            String pkValue2 = itemMetadata.fetchIdPrimaryKeyValue2().trim();
            String pkValue3 = itemMetadata.fetchIdPrimaryKeyValue3().trim();
            String pkValue4 = itemMetadata.fetchIdPrimaryKeyValue4().trim();
            String pkValue5 = itemMetadata.fetchIdPrimaryKeyValue5().trim();

            String[] pkArray = { pkValue1, pkValue2, pkValue3, pkValue4, pkValue5 };

            logger.info("Work unit being executed is MO : " + moId + " PK Val  : " + Arrays.toString(pkArray));

            // Field Export
            if (moId.equalsIgnoreCase(MOIDConstants.FIELD)) {
                FieldProcessorREST fieldProcessor = new FieldProcessorREST();
                generatedChecksum = fieldProcessor.getChecksum(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5);
            } else if (moId.equalsIgnoreCase(MOIDConstants.LOOKUP)) {
                // Lookup Export
                LookupProcessorREST lookupProcessor = new LookupProcessorREST();
                generatedChecksum = lookupProcessor.getChecksum(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5);
            } else if (moId.equalsIgnoreCase(MOIDConstants.CHARACTERISTIC_TYPE)) {
                // Char-Type Export
                CharacteristicTypeProcessorREST charTypeProcessor = new CharacteristicTypeProcessorREST();
                generatedChecksum = charTypeProcessor.getChecksum(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5);
            } else if (moId.equalsIgnoreCase(MESSAGE_MO)) {
                // Message Export - F1-MESSAGE
                MessageProcessorREST msgProcessor = new MessageProcessorREST();
                generatedChecksum = msgProcessor.getChecksum(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5);
            } else if (moId.equalsIgnoreCase(MESSAGE_CATEGORY_MO)) {
                // MsgCat Export - MESSAGE
                MessageProcessorREST msgProcessor = new MessageProcessorREST();
                generatedChecksum = msgProcessor.getChecksum(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5);
            } else if (moId.equalsIgnoreCase(MOIDConstants.BUSINESS_OBJECT)) {
                // Business Object Export
                BusinessObjectProcessorREST boProcessor = new BusinessObjectProcessorREST();
                generatedChecksum = boProcessor.getChecksum(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5);
            } else if (moId.equalsIgnoreCase(MOIDConstants.EXTENDED_LOOKUP)) {
                // Extendable Lookup Export
                ExtendableProcessorREST extendableLookupProcessor = new ExtendableProcessorREST();
                generatedChecksum = extendableLookupProcessor.getChecksum(moId, pkValue1, pkValue2, pkValue3, pkValue4,
                        pkValue5);
            } else {
                // Other system data
                SystemDataProcessorREST systemDataProcessor = new SystemDataProcessorREST();
                generatedChecksum = systemDataProcessor.getChecksum(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5);
            }

            // An item with a blank or null stored checksum is never counted as changed. For
            // example, a stored "" and a generated "ab12" leave the item in date.
            if (!StringUtilities.isBlankOrNull(currentChecksum) && (generatedChecksum.compareTo(currentChecksum) != 0)) {
                logger.info("Difference in checksum found for MO : " + moId + " PK Val  : " + Arrays.toString(pkArray));
                results.setUpToDateFlag(F1DeploymentUptoDateLookup.constants.NO);
                // In DEFAULT mode, with items A, B and C where B differs, the loop stops at B, C
                // is never checksummed, and no item is added to the list.
                if (deloymentCheckMode.isDefaultExecutionMode()) {
                    // Execution mode is default and I have found one out of sync item, get out of here
                    // There is no point traversing the rest of the list
                    break;
                } else if (deloymentCheckMode.isDetailedExecutionMode()) {
                    // DETAILED mode records the trimmed code and keys of every differing item and
                    // keeps looping.
                    OutOfDateMaintenanceObject theItem = new OutOfDateMaintenanceObject(moId, pkValue1, pkValue2, pkValue3,
                            pkValue4, pkValue5);
                    currentResults.addOutOfDateItem(theItem);
                }
            }
        }

        // We'll run this in case we are running detailed mode or results is still set to default up to date
        if (deloymentCheckMode.isDetailedExecutionMode() || !results.isOutOfDate()) {
            try {
                // A JSONException is logged and not rethrown, so the flag stays as the checksum
                // loop left it.
                if (checkIfSdkMetadataOutOfDate(deployment, deloymentCheckMode, currentResults)) {
                    results.setUpToDateFlag(F1DeploymentUptoDateLookup.constants.NO);
                }
            } catch (JSONException e) {
                logger.error("Unexpected JSONException", e);
            }
        }

        // The stored flag is written only when this check finds the deployment out of date; an
        // in-date result never rewrites it to yes.
        if (results.isOutOfDate()) {
            markDeploymentOutOfDate(deployment);
        }

        return currentResults;
    }

    /**
     * Rebuilds the SDK metadata JSON for the deployment's type and compares it with the stored
     * copy; returns true when they differ. In DETAILED mode it also adds each differing item to
     * deltaItems.
     */
    private boolean checkIfSdkMetadataOutOfDate(F1Deployment deployment,
            F1DeploymentExecutionModeLookup deloymentCheckMode, DeploymentUpToDateDetails deltaItems) throws JSONException {

        CreateDeploymentUtility currDeployment = new CreateDeploymentUtility();
        // deploy is called with the deployment's type before the JSON is built, so the fresh JSON
        // describes the same type as the stored metadata.
        currDeployment.deploy(deployment.getF1DeploymentType().getId());
        JSONObject currSdkdata = currDeployment.createDeploymentJSON();

        String prevSdkdata = deployment.getF1SdkMetadata();

        if (deloymentCheckMode.isDefaultExecutionMode()) {
            // DEFAULT mode compares the whole JSON text ignoring case and reports only whether it
            // differs, listing no items.
            return !prevSdkdata.equalsIgnoreCase(currSdkdata.toString());
        }

        // DETAILED mode lets CheckDeploymentUtility compare the fresh JSON with the stored string
        // item by item.
        CheckDeploymentUtility check = new CheckDeploymentUtility(currSdkdata, prevSdkdata);
        List<OutOfDateMaintenanceObject> outOfDateItems = check.checkIfSdkMetadataOutOfDate();
        for (OutOfDateMaintenanceObject outOfDateItem : outOfDateItems) {
            deltaItems.addOutOfDateItem(outOfDateItem);
        }

        // An empty list means the SDK metadata shows no difference.
        return !outOfDateItems.isEmpty();
    }

    /**
     * Persists the out-of-date flag for an active deployment. A read-only session runs the update
     * in a new session; otherwise the update runs in the caller's session, which this method does
     * not commit.
     */
    private void markDeploymentOutOfDate(F1Deployment deployment) {
        // Deployments that are not active are left unchanged, even when they were found out of
        // date.
        if (!deployment.getF1DeploymentStatus().isActive()) {
            logger.info("Skipping update of deployment as it is not active");
            return; // Do not do anything since the deployment is not active
        }

        // The id is read here, in the caller's session, and is final so the anonymous executable
        // below can use it.
        final F1Deployment_Id deploymentId = deployment.getId();
        final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();

        if (session.isReadOnly()) {
            // A read-only session cannot update, so the flag is written in a new session as the same user
            final String currentUser = session.getRequestContext().getUserId();
            // The user and language are captured from the read-only session so the new session can
            // act as the same user.
            final String currentUserLanguage = session.getRequestContext().getLanguageCode();
            SessionExecutable<Object> executable = new SessionExecutable<Object>() {

                @Override
                public PageBody execute() throws Exception {
                    // The new session's request context is set to the captured user and language
                    // before the update, so the update runs under that identity.
                    getSession().getRequestContext().setUserId(currentUser);
                    getSession().getRequestContext().setLanguageCode(currentUserLanguage);
                    updateDeploymentBO(deploymentId, F1DeploymentUptoDateLookup.constants.NO);
                    // The new session is committed here because nothing else commits it; the
                    // caller's read-only session is not changed.
                    getSession().commit();
                    return null;
                }
            };
            // The text passed here includes the trimmed deployment id.
            executable.doInNewSession("Deployment Id: " + deploymentId.getTrimmedValue());
        } else {
            updateDeploymentBO(deploymentId, F1DeploymentUptoDateLookup.constants.NO);
        }

    }

    /**
     * Reloads the deployment by id, so the update works inside a new session, and updates it
     * through its own business object so that object's update processing runs.
     */
    private void updateDeploymentBO(F1Deployment_Id deploymentId, F1DeploymentUptoDateLookup uptoDateFlag) {
        F1Deployment deployment = deploymentId.getEntity();
        BusinessObjectInstance deploymentBo = BusinessObjectInstance
                .create(deployment.getBusinessObjectId().getEntity());
        deploymentBo.set("deploymentId", deploymentId.getIdValue());
        // Only the id and the up-to-date flag are set on the instance before it is dispatched for
        // update.
        deploymentBo.set("deploymentUpToDate", uptoDateFlag);
        BusinessObjectDispatcher.update(deploymentBo);
    }

}
