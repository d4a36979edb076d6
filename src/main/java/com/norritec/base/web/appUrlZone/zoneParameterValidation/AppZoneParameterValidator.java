/*
 * Checks the parameters of an app zone type and records errors through methods inherited from
 * CommonAppZoneValidations. Some parameters are plain values, such as the XSL class, APP_URL, the
 * context root and the UI maps. Others are parsed into mnemonic maps, such as URL and algorithm
 * entries, the visibility script and implementor actions. Every public method reads parameters
 * through the base class and adds errors instead of throwing. A blank optional parameter is simply
 * skipped. Implementor actions go through a chain of checks that depend on their type and action
 * mnemonic values.
 */
package com.norritec.base.web.appUrlZone.zoneParameterValidation;

import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.web.appUrlZone.Constants;
import com.norritec.base.web.common.zoneParameterValidation.ClassValidator;
import com.norritec.base.web.common.zoneParameterValidation.LookupValidator;
import com.norritec.base.web.common.zoneParameterValidation.UIMapValidator;
import com.norritec.base.web.userMap.zoneParameterValidation.ResourceValidator;
import com.norritec.shared.common.StringUtilities;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class is used to validate the parameters of the zone type.
 * 
 */
public class AppZoneParameterValidator extends CommonAppZoneValidations {

	/**
	 * Inclusive upper bound, so suffixes _1 to _5 are checked for each of the two action prefixes,
	 * giving 10 keys.
	 */
	private static final int MAX_IMPLEMENTOR_ACTION = 5;
	
	/**
	 * Creates the app zone parameter validator.
	 * @param umValidator
	 */
	public AppZoneParameterValidator(AppZoneValidator umValidator)
	{
		// The given validator is passed to the base class, which supplies the parameter maps and
		// error methods used here.
		super(umValidator);
	}

	/**
	 * Validates the XSL class parameter.
	 */
	public void validateZoneXSL() 
	{
		final String paramName = Constants.XSLURL;
		validateClassParameter(paramName);
	}
	
	/**
	 * Validates the class parameter.
	 * @param paramName
	 */
	private void validateClassParameter(String paramName) 
	{
		String value = getNoMnemonicParmValue(paramName);
		
		// A blank or missing class name is allowed and adds no error.
		if (StringUtilities.isBlankOrNull(value))
		{
			return;
		}
		else if (!ClassValidator.validate(value)) 
		{
			addInvalidParmValueError(paramName);
		}
	}

	/**
	 * Gathers every mnemonic entry whose key begins with the prefix. For example, "URL_PARM"
	 * matches "URL_PARM1" and "URL_PARM2". A HashSet is returned, so the order in which entries
	 * are later checked, and errors added, is not fixed.
	 */
	private Set<Map.Entry<String, Map<String, String>>> getMnemonicEntriesWithStartOfKey(String startOfKey)
	{
		Set<Map.Entry<String, Map<String, String>>> result = new HashSet<Map.Entry<String, Map<String, String>>>();
		Iterator<Map.Entry<String, Map<String, String>>> entryIter = 
			getMnemonicEntrySetIterator();
		while (entryIter.hasNext()) 
		{
			Map.Entry<String, Map<String, String>> entry = entryIter.next();
			String key = (String)entry.getKey();
			if (key.startsWith(startOfKey))
			{
				result.add(entry);
			}
		}
		return result;
	}

	/**
	 * Validates all the URL parameters. 
	 */
	public void validateURLParameter() {
		Iterator<Map.Entry<String, Map<String, String>>> entryIter = 
			getMnemonicEntriesWithStartOfKey(Constants.URL_PARAMETER_NAME).iterator();

		while (entryIter.hasNext()) 
		{
			Map.Entry<String, Map<String, String>> entry = entryIter.next();
			String key = (String)entry.getKey();
			Map<String, String> mnemonicMap = entry.getValue();
			// Entries whose value produced no mnemonics are skipped without any error.
			if (mnemonicMap.size() <= 0)
			{
				continue;
			}
			// The mnemonic names are checked first. The later checks then look only at urlparm,
			// datasource, name and spec.
			checkMnemonicName(key, mnemonicMap);
			validateURLParm(key, mnemonicMap);
			// The datasource value may be null here when that mnemonic is absent.
			validateDataSource(key, mnemonicMap.get(Constants.DATA_SOURCE_PARM));
			validateName(key, mnemonicMap);
			validateSpec(key, mnemonicMap);
		}
	}

	
	
	
	/**
	 * Validates all the Algorithm parameters. 
	 */
	public void validateAlgorithmParameter() {
		Iterator<Map.Entry<String, Map<String, String>>> entryIter = 
			getMnemonicEntriesWithStartOfKey(Constants.ALGORITHM_PARAMETER_NAME).iterator();

		while (entryIter.hasNext()) 
		{
			Map.Entry<String, Map<String, String>> entry = entryIter.next();
			String key = (String)entry.getKey();
			Map<String, String> mnemonicMap = entry.getValue();
			if (mnemonicMap.size() <= 0)
			{
				continue;
			}
			checkMnemonicName(key, mnemonicMap);
			// Only the algorithm mnemonic is validated; any other mnemonic is left to
			// checkMnemonicName.
			validateAlgorithm(key, Constants.ALGORITHM_PARM_ALGORITHM, mnemonicMap.get(Constants.ALGORITHM_PARM_ALGORITHM));
		}
	}


	/**
	 * Validates the APP_URL parameter.
	 */
	public void validateAppURL()
	{
		final String paramName = Constants.APP_URL;
		String appURL = getNoMnemonicParmValue(paramName);
		if (StringUtilities.isBlankOrNull(appURL))
		{
			return;
		}
		if (!appURL.startsWith("/"))
		{
			addInvalidParmValueError(paramName);
		}
	}
	
	/**
	 * Validate the APP_CTXT_ROOT_CD parameter.
	 */
	public void validateAppCtxtRoot()
	{
		final String paramName = Constants.CONTEXT_ROOT_PARAMETER_NAME;
		String contextRootCd = getNoMnemonicParmValue(paramName);
		if (StringUtilities.isBlankOrNull(contextRootCd))
		{
			return;
		}
		// The lookup field name is the context root constant with "_OPT_TYP_FLG" appended. The
		// value must be one of that lookup's entries.
		if (!LookupValidator.validate(new LookupField_Id(
					ExternalSystemTypeLookup.constants.APPLICATION_CONTEXT_ROOT + "_OPT_TYP_FLG").getEntity(), 
					contextRootCd)) 
		{
			addInvalidParmValueError(paramName);
		}
	}
	
	private void validateURLParm(String key, Map<String, String> mnemonicMap) {
		if (StringUtilities.isBlankOrNull(mnemonicMap.get(Constants.URL_PARM_MNEMONIC)))
		{
			addMissingMnemonicValue(key, Constants.URL_PARM_MNEMONIC);
		}
	}
	
	private void validateName(String key, Map<String, String> mnemonicMap) {
		// name is required unless datasource, with quotes stripped, equals "s" ignoring case. With
		// datasource='s', name may be blank. With datasource=g or no datasource, a blank name is
		// reported missing.
		if (StringUtilities.isBlankOrNull(mnemonicMap.get(Constants.DATA_SOURCE_PARM)) ||
				!StringUtilities.stripQuotes(mnemonicMap.get(Constants.DATA_SOURCE_PARM)).equalsIgnoreCase(Constants.DATA_SOURCE_SPEC))
		{
			if (StringUtilities.isBlankOrNull(mnemonicMap.get(Constants.NAME_PARM)))
			{
				addMissingMnemonicValue(key, Constants.NAME_PARM);
			}
		}
	}

	private void validateSpec(String key, Map<String, String> mnemonicMap) {
		if (StringUtilities.isBlankOrNull(mnemonicMap.get(Constants.DATA_SOURCE_PARM)))
		{
			return;
		}
		// spec matters only for datasource s. Only an absent spec counts as missing here, so a
		// present blank value gets no error.
		if (StringUtilities.stripQuotes(mnemonicMap.get(Constants.DATA_SOURCE_PARM)).equalsIgnoreCase(Constants.DATA_SOURCE_SPEC))
		{
			String specParm = mnemonicMap.get(Constants.SPEC_PARM_MNEMONIC);
			if (specParm == null)
			{
				addMissingMnemonicValue(key, Constants.SPEC_PARM_MNEMONIC);
			}
		}
	}

	/**
	 * Validates the VISIBILITYSCRIPT parameter.
	 */
	public void validateVisibilityScript()
	{
		Map<String, String> mnemonicMap = getParameterMnemonicMap(Constants.VISIBILITY_SCRIPT);
		// The parameter is optional, so an absent or empty mnemonic map adds no error.
		if ((mnemonicMap == null) || (mnemonicMap.isEmpty()))
		{
			return;
		}

		checkMnemonicName(Constants.VISIBILITY_SCRIPT, mnemonicMap);

		if (StringUtilities.isBlankOrNull(mnemonicMap.get(Constants.SERVICE_SCRIPT_PARM)))
        {
			addMissingMnemonicValue(Constants.VISIBILITY_SCRIPT, Constants.SERVICE_SCRIPT_PARM);
        }
		
		if (StringUtilities.isBlankOrNull(mnemonicMap.get(Constants.OUTPUT_PARM)))
        {
			addMissingMnemonicValue(Constants.VISIBILITY_SCRIPT, Constants.OUTPUT_PARM);
        }
		
		// This runs even when ss was just reported missing, and then receives that blank or null
		// value.
		validateServerScript(Constants.VISIBILITY_SCRIPT, Constants.SERVICE_SCRIPT_PARM, mnemonicMap.get(Constants.SERVICE_SCRIPT_PARM));	
	}

	/**
	 * Validates the ZONETYPEHEADERMAP parameter.
	 */
	public void validateZoneTypeHeaderMap()
	{
		validateNonMnemonicUIMap(Constants.ZONETYPE_HEADERMAP);
	}

	/**
	 * Validates the OVERRIDEHEADERMAP parameter.
	 */
    public void validateOverrideHeaderMap()
	{
    	validateNonMnemonicUIMap(Constants.OVERRIDEHEADERMAP);
	}
    
    /**
     * Validation for the ZONEHEADER UI Map parameter.
     */
    public void validateZoneHeaderMenuUIMap()
    {
    	validateNonMnemonicUIMap(Constants.ZONEHEADER_MENU_MAP);
    }
    
    /**
     * Validation for the FW_ACTIONS UI Map parameter.
     */
    public void validateFWActionsUIMap()
    {
    	validateNonMnemonicUIMap(Constants.FW_ACTIONS_MAP);
    }
	
	/**
	 * Shared by the four UI map parameters. A blank value is allowed, and a non-blank value must
	 * name a valid UI map.
	 */
	private void validateNonMnemonicUIMap(String paramName)
	{
		String mapName = getNoMnemonicParmValue(paramName);
		if (StringUtilities.isBlankOrNull(mapName))
		{
			return;
		}
		if (!UIMapValidator.validate(mapName)) 
		{
			addInvalidParmValueError(paramName);
		}
	}
	
    /**
     * Validates Implementor Action parameters in an appzone.
     */
    public void validateImplementorActions()
    {
    	// always validate the IMPLEMENTOR_ACTION first
     	for (int i = 1; i <= MAX_IMPLEMENTOR_ACTION; i++)
    	{
    		// For each i, the IMPLEMENTOR_ACTION key is checked before its OVRD_IMPL_ACTION
    		// counterpart, e.g. IMPLEMENTOR_ACTION_1, then OVRD_IMPL_ACTION_1, then
    		// IMPLEMENTOR_ACTION_2.
    		String key = Constants.IMPLEMENTOR_ACTIONS + "_" + i;
    		validateImplementorAction(key);
    		key = Constants.OVERRIDE_IMPLEMENTOR_ACTIONS + "_" + i;
    		validateImplementorAction(key);
    	} 
    }
 
    private void validateImplementorAction(String key)
    {
    	Map<String, String> mnemonicMap = getParameterMnemonicMap(key);
		// Only a key with a non-null mnemonic map is validated.
		if (mnemonicMap != null)
		{
			validateImplementorActionMnemonic(key, mnemonicMap);
		}
    }

	private void validateImplementorActionMnemonic(String key,
			Map<String, String> mnemonicMap)
	{
		// When the raw parameter text is non-blank but no mnemonics were parsed from it, the whole
		// value is reported invalid.
		if (mnemonicMap.size() <= 0 && StringUtilities.notEmptyOrBlank((String) getParmMap().get(key))) 
		{
			addInvalidParmValueError(key);
		}

		// An empty map stops here whether or not the error above was added.
		if (mnemonicMap.size() <= 0)
		{
			return;
		}

		checkMnemonicName(key, mnemonicMap);

		String type =  mnemonicMap.get(Constants.TYPE_PARM);
		checkPredefinedMnemonicValue(key, Constants.TYPE_PARM, type);
		validateLabel(key, mnemonicMap);
		
		// type is compared here as given, without stripping quotes. asis takes a separate branch,
		// and every other type is checked for action, type and action-specific mnemonics.
		if (Constants.ASIS_PARM.equalsIgnoreCase(type))
		{
			validateAsIsTypeParameters(key, mnemonicMap);
		}
		else 
		{
			checkPredefinedMnemonicValue(key, Constants.ACTION_PARM, mnemonicMap.get(Constants.ACTION_PARM));
     		validateActionType(key, mnemonicMap);
			validateActionParameters(key, mnemonicMap);
		}
	}
	
	private void validateActionParameters(String key, Map<String, String> mnemonicMap) 
	{
    	String action = mnemonicMap.get(Constants.ACTION_PARM);
    	// action counts as missing when it is blank, or when only quotes remain after stripping,
    	// e.g. ''.
    	if ( StringUtilities.isBlankOrNull(action))
    	{
    		addMissingMnemonicValue(key, Constants.ACTION_PARM);
			return;
    	} 
    	else
    	{
    		action = StringUtilities.stripQuotes(action);
    		if ( StringUtilities.isBlankOrNull(action))
    		{
    			addMissingMnemonicValue(key, Constants.ACTION_PARM);
    			return;
    		}
    	}
    	// Action values other than script and navigation get no further mnemonic checks here.
    	if (Constants.SCRIPT_PARM.equalsIgnoreCase(action))
    	{
    		validateScriptActionParameter(key, mnemonicMap);
    	} 
    	else if (Constants.NAVIGATION_PARM.equalsIgnoreCase(action)) 
    	{
    		validateNavigationActionParameters(key, mnemonicMap);
    	}
	}

	private void validateNavigationActionParameters(String key,
			Map<String, String> mnemonicMap)
	{
		// For navigation, bpa must be blank and navopt must be present and valid.
		if (!StringUtilities.isBlankOrNull(mnemonicMap.get(Constants.BPA_PARM)))
		{
			// bpa if populated, is invalid
			addInvalidMnemonicNameError(key, Constants.BPA_PARM);
		}
    	if (!StringUtilities.isBlankOrNull(mnemonicMap.get(Constants.NAV_OPT_PARM))) 
    	{
    		validateNavOptValue(key, Constants.NAV_OPT_PARM, mnemonicMap.get(Constants.NAV_OPT_PARM));
    	}
    	else
    	{
    		// navopt is required
    		addMissingMnemonicValue(key, Constants.NAV_OPT_PARM);
    	}
	}
	
	private void validateScriptActionParameter(String key,
			Map<String, String> mnemonicMap)
	{
		// For script, navopt must be blank and bpa must be present and valid.
		if (!StringUtilities.isBlankOrNull(mnemonicMap.get(Constants.NAV_OPT_PARM)))
		{
			// navopt, if populated, is invalid
			addInvalidMnemonicNameError(key, Constants.NAV_OPT_PARM);
		}
    	if (!StringUtilities.isBlankOrNull(mnemonicMap.get(Constants.BPA_PARM)))
    	{
    		validateBPAScript(key, Constants.BPA_PARM, mnemonicMap.get(Constants.BPA_PARM));
    	} 
    	else
    	{
    		// bpa is required
    		addMissingMnemonicValue(key, Constants.BPA_PARM);
    	}
	}

	private void validateLabel(String key, Map<String, String> mnemonicMap)
	{
		String label = mnemonicMap.get(Constants.LABEL_PARM);
		if (StringUtilities.isBlankOrNull(label))
		{
			return;
		}
		// A label that starts with a quote is literal text and only has to be non-empty once the
		// quotes are stripped. An unquoted label, e.g. SAVE_LBL, is checked as a metadata field.
		if ((label.charAt(0) == '\'') || (label.charAt(0) == '"')) 
		{
			if (StringUtilities.stripQuotes(label).length() == 0)
			{
				addMissingMnemonicValue(key, Constants.LABEL_PARM);
			}
		}
		else
		{
			validateMDField(key, Constants.LABEL_PARM, label);
		}
	}

	private void validateActionType(String key,
			Map<String, String> mnemonicMap)
	{
    	String type =  mnemonicMap.get(Constants.TYPE_PARM);
		if (StringUtilities.isBlankOrNull(type))
		{
    		addMissingMnemonicValue(key, Constants.TYPE_PARM);
			return;
		}
		else
		{
			// Quotes are stripped before the icon comparison, so 'icon' and icon both select the
			// icon checks.
			type = StringUtilities.stripQuotes(type);
			if (StringUtilities.isBlankOrNull(type))
    		{
				// type is not populated
				addMissingMnemonicValue(key, Constants.TYPE_PARM);
				return;
    		}
		}
		if (Constants.ICON_PARM.equalsIgnoreCase(type))
		{
			validateIconTypeParameters(key, mnemonicMap);
		}
	}

	private void validateAsIsTypeParameters(String key,
			Map<String, String> mnemonicMap)
	{
		String asis =  mnemonicMap.get(Constants.ASIS_PARM);
		if (StringUtilities.isBlankOrNull(asis))
		{
    		addMissingMnemonicValue(key, Constants.ASIS_PARM);
			return;
		}
		else
		{
			// A quoted but empty asis value, e.g. "", is reported missing, like an absent one.
			asis = StringUtilities.stripQuotes(asis);
			if (StringUtilities.isBlankOrNull(asis))
    		{
				// asis is not populated
				addMissingMnemonicValue(key, Constants.ASIS_PARM);
				return;
    		}
		}
		// With type asis, these seven mnemonics must be blank. Each one that is populated adds its
		// own invalid name error.
		String[] requiredNullParameters = {
				Constants.NAV_OPT_PARM, Constants.BPA_PARM, Constants.CONTEXT_PARM, 
				Constants.ICON_PARM, Constants.LABEL_PARM, Constants.CLASS_PARM, 
				Constants.STYLE_PARM };
		for (String paramName : requiredNullParameters)
		{
			if (!StringUtilities.isBlankOrNull(mnemonicMap.get(paramName)))
			{
				// if asis and type is "asis", these parameters must be null
				addInvalidMnemonicNameError(key, paramName);
			}
		}
	}
	
	private void validateIconTypeParameters(String key,	Map<String, String> mnemonicMap)
	{
		// if type = "icon" then icon is required
		if (StringUtilities.isBlankOrNull(mnemonicMap.get(Constants.ICON_PARM)))
		{
			addMissingMnemonicValue(key, Constants.ICON_PARM);
		}
		else if (
				!ResourceValidator.validate(StringUtilities.stripQuotes(mnemonicMap.get(Constants.ICON_PARM))))
		{
			addInvalidMnemonicValueError(key, Constants.ICON_PARM);
		}
	}

}
