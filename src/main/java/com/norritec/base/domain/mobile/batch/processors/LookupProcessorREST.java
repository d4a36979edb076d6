/*
 * Deploys lookups into a DeploymentJSONBean as arrays of lookupValue/description objects, keyed by
 * lookup name. deployAsJSON expands partial keys through getPartialKey, while the three-argument
 * overload deploys pkValue1 alone. Both paths end in privateDeployLookupAsJSON, which skips names
 * the bean already holds and reads every value of the lookup entity. It leaves out inactive values
 * and adds the finished array in one call. A JSON failure is reported through
 * addErrorToBatchRunTree instead of being thrown.
 */
package com.norritec.base.domain.mobile.batch.processors;

import com.norritec.base.domain.common.lookup.LookupField;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.base.domain.mobile.batch.Utilities;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class LookupProcessorREST extends EntityProcessorREST {

    private static final Logger logger = LoggerFactory.getLogger(LookupProcessorREST.class);

    @Override
    public void deployAsJSON(String moId, String pkValue1, String pkValue2, String pkValue3, String pkValue4, String pkValue5,
            DeploymentJSONBean jSONBean) {

        if (!StringUtilities.isBlankOrNull(moId)) {

            Set<List<String>> determinedKeys = getPartialKey(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5);
            for (List<String> eachDeterminedEnitityKey : determinedKeys) {
                privateDeployLookupAsJSON(moId, eachDeterminedEnitityKey, jSONBean);
            }
        }
    }

	/**
	 * Bypasses getPartialKey and treats pkValue1 alone as the whole key.
	 */
	public void deployAsJSON(String moId, String pkValue1, DeploymentJSONBean jSONBean) {
		if (!StringUtilities.isBlankOrNull(moId)) {
			List<String> eachDeterminedEnitityKey = new ArrayList<>(1);
			eachDeterminedEnitityKey.add(pkValue1);
			privateDeployLookupAsJSON(moId, eachDeterminedEnitityKey, jSONBean);
		}
	}

    private void privateDeployLookupAsJSON(String moId, List<String> primeKeyList, DeploymentJSONBean deploymentJsonBean) {

        // The name is trimmed first, so " STATUS " and "STATUS" share one dedupe entry and one
        // entity lookup.
        String lookupName = primeKeyList.get(PK_VAL1).trim();
        logger.info("Deploying the lookup : " + lookupName);
        
        if (StringUtilities.isBlankOrNull(lookupName)) {
            return;
        }
        // A name seen before returns here, before the entity is fetched.
        if (deploymentJsonBean.isLookupDeployed(lookupName)) {
            logger.debug("Already deployed lookup " + lookupName);
            return;
        }

        LookupField_Id lookupId = new LookupField_Id(lookupName);
        LookupField lookup = lookupId.getEntity();

        try {
        	JSONArray lookupData = new JSONArray();
        	for (LookupValue value : lookup.getLookups()) {
        		// Inactive values are dropped from the array, so a lookup whose values are all
        		// inactive is added as an empty array.
        		if (value.getEffectiveStatus().isInactive()) {
        			logger.info("Skipping addition of Lookup value: " + value.getId().getFieldValue().trim() + " to Lookup: " + lookupName  + " as its Inactive");
        			continue;
        		}
        		JSONObject lookupValue = new JSONObject();
        		// Value codes are trimmed, while descriptions are stored exactly as returned.
        		lookupValue.put("lookupValue", value.getId().getFieldValue().trim());
        		// The override description is preferred when it has text; otherwise the language
        		// description is used.
        		if (StringUtilities.notEmptyOrBlank(value.fetchLanguageOverRideDescription())) {
        			lookupValue.put("description", value.fetchLanguageOverRideDescription());
        		} else {
        			lookupValue.put("description", value.fetchLanguageDescription());
        		}
        		lookupData.put(lookupValue);
        	}
        	deploymentJsonBean.addLookup(lookupName, lookupData);
        } catch (JSONException e) {
            List<String> messageParams = Utilities.padPKsList(primeKeyList);
            ServerMessage serverMessage = MessageRepository.unExpectedJSONExceptionWhileAppendingEntity(moId,
                    messageParams);
            addErrorToBatchRunTree(logger, serverMessage, e);
        }

        // This message is also logged when the JSON step failed.
        logger.info("Deployed the lookup : " + lookupName);
    }

}
