/*
 * Adds characteristic types and their values to a shared DeploymentJSONBean for mobile deployment.
 * deployAsJSON resolves matching entity keys through getPartialKey and passes each key to
 * privateDeployCharTypeAsJSON, which stores the type's values as a JSON array under the type code.
 * A type already held by the bean is skipped, so it is written once per bean.
 */
package com.norritec.base.domain.mobile.batch.processors;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.base.domain.mobile.batch.Utilities;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;
import java.util.Set;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class CharacteristicTypeProcessorREST extends EntityProcessorREST {

	private static final Logger logger = LoggerFactory.getLogger(CharacteristicTypeProcessorREST.class);

	@Override
	public void deployAsJSON(String moId, String pkValue1, String pkValue2, String pkValue3, String pkValue4,
			String pkValue5, DeploymentJSONBean jSONBean) {

		// A blank or null MO id deploys nothing; an empty key set from getPartialKey also leaves
		// the bean unchanged.
		if (!StringUtilities.isBlankOrNull(moId)) {
			Set<List<String>> determinedKeys = getPartialKey(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5);
			for (List<String> eachDeterminedEnitityKey : determinedKeys) {
				privateDeployCharTypeAsJSON(moId, eachDeterminedEnitityKey, jSONBean);
			}
		}
	}

	/**
	 * This method deploys the characteristic type and its values.
	 * 
	 * @param moId
	 * @param primeKeyList
	 * @param deploymentJsonBean
	 */
	private void privateDeployCharTypeAsJSON(String moId, List<String> primeKeyList,
			DeploymentJSONBean deploymentJsonBean) {
		// The first key part is the characteristic type code; the other parts are not read here.
		String pkValue1 = primeKeyList.get(PK_VAL1);
		logger.info("Deploying the characteristic type " + pkValue1);
		if (!StringUtilities.isBlankOrNull(pkValue1)) {
			CharacteristicType_Id charTypeId = new CharacteristicType_Id(pkValue1);
			CharacteristicType charType = charTypeId.getEntity();

			if (!charType.getCharacteristicType().isPredefinedValue()
					&& !charType.getCharacteristicType().isAdhocValue()) {
				ServerMessage serverMessage = MessageRepository.onlyPreDefinedOrAdhocCharTypesCanBeDeployed(moId,
						pkValue1);
				addErrorToBatchRunTree(logger, serverMessage, null);
			}

			try {

				// Checking before building the array avoids reading the values again, and
				// returning here also skips the final "Deployed" log line.
				if (deploymentJsonBean.isCharTypeDeployed(pkValue1)) {
					logger.debug("Char Type " + pkValue1 + " already deployed.");
					return;
				}

				JSONArray array = new JSONArray();
				for (CharacteristicValue value : charType.getValues()) {
					JSONObject charTypeValue = new JSONObject();

					// Each value becomes an object such as {"characteristicTypeValue": "RED",
					// "description": ...}, with surrounding spaces trimmed from the stored value.
					charTypeValue.put("characteristicTypeValue", value.getId().getCharacteristicValue().trim());
					charTypeValue.put("description", value.fetchLanguageDescription());
					array.put(charTypeValue);
				}
				deploymentJsonBean.addCharType(pkValue1, array);
			} catch (JSONException e) {
				// If the exception is thrown before addCharType runs, the type stays out of the
				// bean, so a later key for the same type builds it again.
				List<String> messageParams = Utilities.padPKsList(primeKeyList);
				ServerMessage serverMessage = MessageRepository.unExpectedJSONExceptionWhileAppendingEntity(moId,
						messageParams);
				addErrorToBatchRunTree(logger, serverMessage, e);
			}
			logger.info("Deployed the characteristic type " + pkValue1);
		}
	}
}
