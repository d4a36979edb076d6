package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.web.dataExplorer.helper.DataExplorerHelper;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Class has utilities to check inputs
 * 
 */
public final class InputValidator {

	/*
	 * keywords for the visibility script
	 */
	private static List<String> visibilityScriptKeywords = new ArrayList<String>(); 
	
	/*
	 * keywords for the audit script
	 */
	private static List<String> auditScriptKeywords = new ArrayList<String>();
	/*
	 * keywords for input mnemonics
	 */
	private static List<String> inputMnemonicKeywords = new ArrayList<String>();
	
	 
	static {
			// Keywords are stored in lower case because every lookup lowercases its input before
			// contains().
			visibilityScriptKeywords.add("userid");
			visibilityScriptKeywords.add("language");
			
			auditScriptKeywords.add("userid");
			auditScriptKeywords.add("zone");
			auditScriptKeywords.add("portal");
			
			inputMnemonicKeywords.add("usertimezone");
	}

	/*
	 * Checks the value against the input mnemonic keywords; blank values are accepted.
	 */
	public static boolean isInputMnemonicKeywords(String inputValue) {
		
		// Blank and null values are accepted, so an unset parameter never fails this check.
		if (StringUtilities.isBlankOrNull(inputValue))
			return true;
			
		return inputMnemonicKeywords.contains(inputValue.toLowerCase());
	}

	/*
	 * Checks the value against the visibility script keywords; blank values are accepted.
	 */
	public static boolean isVisibilityScriptKeywords(String inputValue) {
		
		if (StringUtilities.isBlankOrNull(inputValue))
			return true;
		
		return visibilityScriptKeywords.contains(inputValue.toLowerCase());
	}

	
	private static final  String  XML = "xml";
	private static final  String  FILTER = "f";
	private static final  String  HIDDEN = "h";
	private static final  String LABEL = "label";
	
	/**
	 * Upper bounds are inclusive and index 0 passes, so "f25" is accepted and "f26" is not.
	 */
	private static final  int  MAX_FILTER = 25;
	private static final  int  MAX_XML = 20;
	private static final  int  MAX_HIDDEN = 10;

	/**
	 * Uses datexplorer string to check validated avlue for header defaults (for zone parameters) 
	 */
	public static boolean isAuditScriptKeywordsDE(String inputValue) {

		if (StringUtilities.isBlankOrNull(inputValue))
			return true;
		/*
		 * check against the userid, zone, portal
		 */
		if (auditScriptKeywords.contains(inputValue.toLowerCase()))
			return true;

		/*
		 * F + index range
		 */
		if (inputValue.toLowerCase().startsWith(FILTER))
		{
			String idxString = null;
			/*
			 * the string could be
			 * 			f1label
			 * 	or
			 * 			f1
			 * 
			 * extract out the 'index string'
			 */
			if (inputValue.toLowerCase().endsWith(LABEL))
			{
				// For "f12label", indexOf gives 3 and substring(1, 3) yields "12". Prefix and
				// suffix are matched without case, so "F12Label" works the same.
				idxString = inputValue.substring(1, inputValue.toLowerCase().indexOf(LABEL));
			}
			else
			{
				idxString = inputValue.substring(1);
			}
			
			if(!DataExplorerHelper.isNumeric(idxString))
				return false;
			
			/* 
			 * within acceptable range?
			 */ 
			int idx = Integer.valueOf(idxString);
			if (idx < 0 || idx > MAX_FILTER)
				return false;
			
			return true;
		}
		
		/*
		 * H + index range
		 */
		if (inputValue.toLowerCase().startsWith(HIDDEN))
		{
			String idxString = null;
			/*
			 * the string could be
			 * 			h1label
			 * 	or
			 * 			h1
			 * 
			 * etstract out the 'index string'
			 */
			if (inputValue.toLowerCase().endsWith(LABEL))
			{
				idxString = inputValue.substring(1, inputValue.toLowerCase().indexOf(LABEL));
			}
			else
			{
				idxString = inputValue.substring(1);
			}
			
			if(!DataExplorerHelper.isNumeric(idxString))
				return false;
			
			/* 
			 * within acceptable range?
			 */ 
			int idx = Integer.valueOf(idxString);
			if (idx < 0 || idx > MAX_HIDDEN)
				return false;
			
			return true;
		}

		// Values that are neither a keyword nor a well-formed f or h index are rejected.
		return false;
	}


	/**
	 * Uses XML mapper + string to check validated avlue for header defaults (for zone parameters) 
	 */
	public static boolean isAuditScriptKeywordsMAP(String inputValue) {

		if (StringUtilities.isBlankOrNull(inputValue))
			return true;
		/*
		 * check against the userid, zone, portal
		 */
		if (auditScriptKeywords.contains(inputValue.toLowerCase()))
			return true;

		/*
		 * xml + index range
		 */
		if (inputValue.toLowerCase().startsWith(XML))
		{
			String idxString = null;
			/*
			 * the string could be
			 * 			xml1label
			 * 	or
			 * 			xml1
			 * 
			 * extract out the 'index string'
			 */
			if (inputValue.toLowerCase().endsWith(LABEL))
			{
				// Skips the three letters of "xml": "xml7label" gives substring(3, 4), that is
				// "7".
				idxString = inputValue.substring(3, inputValue.toLowerCase().indexOf(LABEL));
			}
			else
			{
				idxString = inputValue.substring(3);
			}
			
			if(!DataExplorerHelper.isNumeric(idxString))
				return false;
			
			/* 
			 * within acceptable range?
			 */ 
			int idx = Integer.valueOf(idxString);
			if (idx < 0 || idx > MAX_XML)
				return false;
			
			return true;
		}
		
		// Values that are neither a keyword nor a well-formed xml index are rejected.
		return false;
	}

	
    /**
     * Only static checks, so no instances are made.
     */
    private InputValidator() {}
        
}
