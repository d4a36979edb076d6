/*
 * Deploys system data records into a DeploymentJSONBean. For each key from getPartialKey, it reads
 * the maintenance object's foreign key reference option and asks that reference for the record's
 * entity id and info text. When both exist, it adds a lookupValue/description object under the
 * moId. It then calls deployBoData, and for the attachment maintenance object it also appends an
 * attachment entry. JSON failures are logged to the batch run tree through addErrorToBatchRunTree
 * rather than thrown.
 */
package com.norritec.base.domain.mobile.batch.processors;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.base.domain.mobile.batch.Utilities;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;
import java.util.Set;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * This class read the data from system data tables using BO constraints
 * write to json.
 * <p>
 * Writes the json with pkInfo added to it.
 */
public class SystemDataProcessorREST extends EntityProcessorREST {

    private static final String ATTACHMENT_LIST = "attachmentList";

    /**
     * These are the property names of each attachment entry built by addToattachmentList.
     */
    private static final String ATTACHMENT_ID = "attachmentId";

    private static final String AUTO_DOWNLOADED = "autodownload";

    private static final Logger logger = LoggerFactory.getLogger(SystemDataProcessorREST.class);

    @Override
    public void deployAsJSON(String moId, String pkValue1, String pkValue2, String pkValue3, String pkValue4, String pkValue5,
            DeploymentJSONBean jSONBean) {

        if (!StringUtilities.isBlankOrNull(moId)) {

            Set<List<String>> determinedKeys = getPartialKey(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5);
            for (List<String> eachDeterminedEnitityKey : determinedKeys) {
                privateDeploySystemDataAsJSON(moId, eachDeterminedEnitityKey, jSONBean);
            }
        }
    }

    private void privateDeploySystemDataAsJSON(String moId, List<String> primeKeyList, DeploymentJSONBean deploymentJsonBean) {

        String pkValue1 = primeKeyList.get(PK_VAL1);

        logger.info("Deploying the system data : " + pkValue1);

        // A blank first key value skips only the description step; deployBoData and the attachment
        // step below still run.
        if (!StringUtilities.isBlankOrNull(pkValue1)) {
            MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache
                    .getRequiredMaintenanceObjectInfo(new MaintenanceObject_Id(moId));
            // The foreign key reference comes from the maintenance object's options, not from the
            // key. An empty or null option means no description is added.
            String fkRefName = moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.FOREIGN_KEY_REFERENCE);
            if (!StringUtilities.isEmptyOrNull(fkRefName)) {
                ForeignKeyReference_Id fkId = new ForeignKeyReference_Id(fkRefName);
                ForeignKeyReference fkReference = fkId.getEntity();

                // The whole key list goes to the reference, which builds the entity id; a null id
                // skips the description.
                EntityId<?> id = fkReference.getEntityId(primeKeyList);

                String infoDescription = "";
                if (notNull(id)) {
                    infoDescription = fkReference.getInfo(id);
                    // An empty info string adds nothing, so a record without info text gets no
                    // entry through addMoPkInfoString.
                    if (!StringUtilities.isEmptyOrNull(infoDescription)) {
                        try {
                            JSONObject lookupValue = new JSONObject();
                            // Only the first key value is stored as lookupValue; for example, the
                            // key [A1, B2] yields lookupValue "A1".
                            lookupValue.put("lookupValue", pkValue1);
                            lookupValue.put("description", infoDescription);
                            deploymentJsonBean.addMoPkInfoString(moId, lookupValue);
                        } catch (JSONException e) {
                            List<String> messageParams = Utilities.padPKsList(primeKeyList);
                            ServerMessage serverMessage = MessageRepository.unExpectedJSONExceptionWhileAppendingEntity(moId,
                                    messageParams);
                            addErrorToBatchRunTree(logger, serverMessage, e);
                        }
                    }
                }
            }
        }
        deployBoData(moId, primeKeyList, deploymentJsonBean);

        // Attachments are listed by their first key value, with autodownload set to the string
        // "true" rather than a boolean.
        if (MOIDConstants.ATTACHMENT.equals(moId)) {
            addToattachmentList(pkValue1, "true", deploymentJsonBean);
        }
        logger.info("Deployed the system data : " + pkValue1);
    }

    private void addToattachmentList(String attachmentId, String autoDownload, DeploymentJSONBean deploymentJsonBean) {
        try {
            JSONObject attachment = new JSONObject();
            // The attachment id is trimmed before storing, unlike the lookupValue written above.
            attachment.put(ATTACHMENT_ID, attachmentId.trim());
            attachment.put(AUTO_DOWNLOADED, autoDownload);
            deploymentJsonBean.addAttachment(attachment);
        } catch (JSONException e) {
            // The error message parameters carry the attachment id, with null for each of the four
            // other key positions.
            List<String> messageParams = Utilities.getPKsList(attachmentId, null, null, null, null);
            ServerMessage serverMessage = MessageRepository.unExpectedJSONExceptionWhileAppendingEntity(MOIDConstants.ATTACHMENT,
                    messageParams);
            addErrorToBatchRunTree(logger, serverMessage, e);
        }

    }
}
