package com.norritec.base.domain.common.script;

import com.norritec.base.api.lookup.AlgorithmEntityLookup;

import java.util.Arrays;
import java.util.List;

/**
 * Tells which plug-in spots run on behalf of a business object: a plug-in script for one of them
 * works on the instances of a business object, which the script must name.
 */
public final class PluginScriptBusinessObjectRelatedHelper {

	private PluginScriptBusinessObjectRelatedHelper() {
	}

	private static List<AlgorithmEntityLookup> businessObjectRelated() {
		AlgorithmEntityLookup.Constants each = AlgorithmEntityLookup.constants;
		return Arrays.asList(each.VALIDATE_BUSINESS_OBJECT, each.PREPROCESS_BUSINESS_OBJECT, each.POSTPROCESS_BUSINESS_OBJECT,
				each.BUSINESS_OBJECT_INFO, each.BUSINESS_OBJECT_AUDIT, each.ENTER_BUSINESS_OBJECT_STATUS, each.EXIT_BUSINESS_OBJECT_STATUS,
				each.AUTOTRANSITION_BUSINESS_OBJECT_STATUS);
	}

	/**
	 * True when the plug-in spot of the algorithm entity runs for the instances of a business object.
	 */
	public static boolean isAlgEntityRelatedToBusinessObject(AlgorithmEntityLookup algorithmEntity) {
		return algorithmEntity != null && businessObjectRelated().contains(algorithmEntity);
	}
}
