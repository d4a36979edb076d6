/*
 * Deploys extendable lookup values into a DeploymentJSONBean. deployAsJSON expands the five key
 * values into full keys through the inherited getPartialKey and hands each to
 * privateDeployExtendableLookupAsJSON. That method reads the first two key values as the lookup
 * name and the value name, skips pairs the bean already holds, and fetches the entity. It then
 * adds a lookupValue/description object under the lookup name and calls deployBoData for the same
 * key. JSON failures are reported through addErrorToBatchRunTree instead of being thrown.
 */
package com.norritec.base.domain.mobile.batch.processors;

import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_Id;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.base.domain.mobile.batch.Utilities;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;
import java.util.Set;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * This class reads the extendable lookup values in the lookup extendedLookupValue 
 * using BO constraints and 
 * writes to the JSON file.
 */
public class ExtendableProcessorREST extends EntityProcessorREST {

	private static final Logger logger = LoggerFactory
			.getLogger(ExtendableProcessorREST.class);

	@Override
	public void deployAsJSON(String moId, String pkValue1, String pkValue2, String pkValue3, String pkValue4, String pkValue5,
			DeploymentJSONBean jSONBean) {

		
		// A blank or null moId deploys nothing, and getPartialKey is not called.
		if (!StringUtilities.isBlankOrNull(moId)) {
			Set<List<String>> determinedKeys = getPartialKey(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5);
			for (List<String> eachDeterminedEnitityKey : determinedKeys) {
				privateDeployExtendableLookupAsJSON(moId, eachDeterminedEnitityKey, jSONBean);
			}
		}
	}

	private void privateDeployExtendableLookupAsJSON(String moId, List<String> primeKeyList,
			DeploymentJSONBean deploymentJsonBean) {

		String extLookupName = primeKeyList.get(PK_VAL1);
		String extLookupValueName = primeKeyList.get(PK_VAL2);
		
		logger.info("Deploying the extendable lookup value (" + extLookupName + ", " + extLookupValueName +")");

		// Both parts of the key are needed to build ExtendedLookupValue_Id, so a blank one ends
		// the method before deployBoData runs.
		if (StringUtilities.isBlankOrNull(extLookupName) 
				|| StringUtilities.isBlankOrNull(extLookupValueName)) {
			return;
		}

		// The same bean is passed for every key in the loop, so this check keeps a value reached
		// through several keys from being added twice.
		if (deploymentJsonBean.isExtLookupValueDeployed(extLookupName, extLookupValueName)) {
			return;
		}

		try {
			ExtendedLookupValue_Id lookupValId = new ExtendedLookupValue_Id(new BusinessObject_Id(extLookupName), extLookupValueName);
			ExtendedLookupValue lookupVal = lookupValId.getEntity();
			// An inactive value is skipped entirely, and its deployBoData call is skipped with it.
			if (lookupVal.getLookupUsage().isInactive()) {
				logger.info("Skipping addition of Lookup value: " + extLookupValueName + " for Extendable Lookup: " + extLookupName + " as it is marked Inactive");
				return;
			}
			JSONObject lookupValueData = new JSONObject();
			lookupValueData.put("lookupValue", extLookupValueName);
			// The override description wins when it has text; an empty or blank override falls
			// back to the language description.
			if (StringUtilities.notEmptyOrBlank(lookupVal.fetchLanguageOverRideDescription())) {
				lookupValueData.put("description", lookupVal.fetchLanguageOverRideDescription());
			} else {
				lookupValueData.put("description", lookupVal.fetchLanguageDescription());
			}
			deploymentJsonBean.addExtendableLookupValue(extLookupName, lookupValueData);
		} catch (JSONException e) {
			List<String> messageParams = Utilities.padPKsList(primeKeyList);
			ServerMessage serverMessage = MessageRepository.unExpectedJSONExceptionWhileAppendingEntity(moId,
					messageParams);
			addErrorToBatchRunTree(logger, serverMessage, e);
		}

		deployBoData(moId, primeKeyList, deploymentJsonBean);
	}

}
