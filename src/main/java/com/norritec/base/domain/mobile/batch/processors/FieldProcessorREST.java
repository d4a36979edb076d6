/*
 * Deploys field labels into a DeploymentJSONBean. Each key's first value is taken as a field name,
 * and the field's effective language label is added under that name unless the bean already holds
 * a label for it. Keys come either from getPartialKey or, through the three-argument overload,
 * straight from pkValue1.
 */
package com.norritec.base.domain.mobile.batch.processors;

import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FieldProcessorREST extends EntityProcessorREST {
	
	private static final Logger logger = LoggerFactory.getLogger(FieldProcessorREST.class);
	
	@Override
	public void deployAsJSON(String moId, String pkValue1, String pkValue2, String pkValue3, String pkValue4, String pkValue5,
			DeploymentJSONBean jSONBean) {
		if (!StringUtilities.isBlankOrNull(moId)) {
			Set<List<String>> determinedKeys = getPartialKey(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5);
			for (List<String> eachDeterminedEnitityKey : determinedKeys) {
				privateDeployFieldAsJSON(eachDeterminedEnitityKey, jSONBean);
			}
		}
	}
	
	/**
	 * Skips getPartialKey: pkValue1 alone is wrapped in a one-element list and deployed as the
	 * key, while moId only decides whether anything runs.
	 */
	public void deployAsJSON(String moId, String pkValue1, DeploymentJSONBean jSONBean) {
		if (!StringUtilities.isBlankOrNull(moId)) {
			List<String> eachDeterminedEnitityKey = new ArrayList<>(1);
			eachDeterminedEnitityKey.add(pkValue1);
			privateDeployFieldAsJSON(eachDeterminedEnitityKey, jSONBean);
		}
	}
	
	private void privateDeployFieldAsJSON(List<String> primeKeyList, DeploymentJSONBean deploymentJsonBean) {
        String pkValue1 = primeKeyList.get(PK_VAL1);
        
        logger.info("Deploying the field : " + pkValue1);
        
        if(!StringUtilities.isBlankOrNull(pkValue1))
        {
        	// Label names are the dedupe key, so a field already added for an earlier key is not
        	// fetched again.
        	if (deploymentJsonBean.isLabelDeployed(pkValue1))
        	{
        		logger.debug("Skipping addition of Field as already exists in labels list " + pkValue1);
        		return;
        	}
        	        	
        	Field_Id fieldName = new Field_Id(pkValue1);
        	Field field = fieldName.getEntity();
        	
       		// Only the effective language label is stored; no other attribute of the field goes
       		// into the bean.
       		String label = field.fetchEffectiveLanguageLabel();
       		       			
       		deploymentJsonBean.addLabel(pkValue1, label);
        		
        	logger.info("Deployed the field : " + pkValue1);
        }
	}
}
