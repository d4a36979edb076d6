package com.norritec.base.web.schemaView;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.StringUtilities;

/**
 * Helper class for transforming the schema; adds methods to
 * look up the feature config given the option type and obtain the
 * value out of that option
 *
 */
public class SchemaTransformHelper {
	
	private static final String OUTPUT_WFM_OPT_VAL = "WFM_OPT_VAL";
	/**
	 * A reference to the ExtSysTypFlg field.
	 */
	private static final String INPUT_EXT_SYS_TYP_FLG = "EXT_SYS_TYP_FLG";
	/**
	 * A reference to the EXT_OPT_TYPE field.
	 */
	private static final String INPUT_EXT_OPT_TYPE = "EXT_OPT_TYPE";
	private static final String FEATURE_CONFIG_VALUE_RETRIEVER_SERVICE_NAME = "F1FeatureOpt";

	public static final String DISPLAY_XSL_URL = "/WEB-INF/xsl/uiMapForDisplay.xsl";
	public static final String INPUT_XSL_URL = "/WEB-INF/xsl/uiMapForInput.xsl";
	
	public static final String DISPLAY_XSL_MC = "F1-UIMapForDisplayFusion";
	public static final String INPUT_XSL_MC = "F1-UIMapForInputFusion";
	
	/**
	 * Feature configuration type whose options hold the stylesheet overrides.
	 */
	private static final String  FEATURE_CONFIG_LOOKUP = "F1LF";
	public static final String DISPLAY_XSL_OVERRIDE_LOOKUP_FIELD = "F1DO";
	public static final String EDIT_XSL_OVERRIDE_LOOKUP_FIELD = "F1EO";
	
	
	/**
	 * Private constructor to prevent instantiation.
	 */
	private SchemaTransformHelper() {		
	}
	
	/**
	 * Returns the managed content stylesheet configured for the given feature option type,
	 * or the default display / input stylesheet when none is configured.
	 */
	public static String getManagedContentOverrideStylesheet(String customStyleSheetFeatureOptionTypeLookupField) {
		IPageHeader header = CreationHelper.getInstance().newPageHeader();
		header.put(INPUT_EXT_SYS_TYP_FLG,FEATURE_CONFIG_LOOKUP);
		header.put(INPUT_EXT_OPT_TYPE, customStyleSheetFeatureOptionTypeLookupField);
		
		// The lookup runs under a system request context rather than the caller's context.
		IRequestContext context = CreationHelper.getInstance().buildSystemRequestContext();
		IPageBody featureType = ServiceDispatcherFactory.getServiceDispatcher().readSystem(
				FEATURE_CONFIG_VALUE_RETRIEVER_SERVICE_NAME, header, context );
		
	    String managedContentName = featureType.getString(OUTPUT_WFM_OPT_VAL);
	    
	    // An empty or missing option value means no override is configured. F1DO falls back to the
	    // display default, and any other field, including F1EO, falls back to the input default.
	    if(StringUtilities.isBlankOrNull(managedContentName)){
	    		
	    	 managedContentName = DISPLAY_XSL_OVERRIDE_LOOKUP_FIELD.equals(customStyleSheetFeatureOptionTypeLookupField) 
	    	    		? DISPLAY_XSL_MC : INPUT_XSL_MC;
	    }

		return managedContentName;
	}

}
