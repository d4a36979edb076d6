/*
 * Checks the parameters of a data explorer zone and reports the problems it finds by adding server
 * messages to the owning AbstractDataExplorerValidator. Each parameter is given as a raw value and
 * a map from mnemonic name to value. The constructor takes both maps from that validator and
 * builds a map of parameter descriptions from the zone handler, and every error message names its
 * parameter by that description. The public validate and check methods each take a parameter name
 * and one value; they skip blank values, often accept quoted text as a literal, and pass names on
 * to shared lookup validators such as FieldValidator or TableValidator. A reference to another
 * mnemonic is resolved by validateReference against the mnemonic map, and a bracketed input list
 * is split into name=value pairs in a scratch map that validateInput empties after each use.
 */
package com.norritec.base.web.dataExplorer.zoneParameterValidation;

import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.domain.database.table.TableField_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.zoneHandler.ZoneHandler;
import com.norritec.base.domain.portal.zoneHandler.ZoneHandlerParameter;
import com.norritec.base.domain.portal.zoneHandler.ZoneHandlerParameters;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.BusinessServiceInfo;
import com.norritec.base.support.schema.BusinessServiceInfoCache;
import com.norritec.base.support.schema.ServiceScriptInfo;
import com.norritec.base.support.schema.ServiceScriptInfoCache;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.web.common.zoneParameterValidation.BPAScriptValidator;
import com.norritec.base.web.common.zoneParameterValidation.BPAValidator;
import com.norritec.base.web.common.zoneParameterValidation.BusinessObjectValidator;
import com.norritec.base.web.common.zoneParameterValidation.BusinessServiceValidator;
import com.norritec.base.web.common.zoneParameterValidation.ClassValidator;
import com.norritec.base.web.common.zoneParameterValidation.CurrencyValidator;
import com.norritec.base.web.common.zoneParameterValidation.FieldValidator;
import com.norritec.base.web.common.zoneParameterValidation.FkRefValidator;
import com.norritec.base.web.common.zoneParameterValidation.InputValidator;
import com.norritec.base.web.common.zoneParameterValidation.LookupValidator;
import com.norritec.base.web.common.zoneParameterValidation.MessageRepository;
import com.norritec.base.web.common.zoneParameterValidation.NavOptValidator;
import com.norritec.base.web.common.zoneParameterValidation.ParameterValidationHelper;
import com.norritec.base.web.common.zoneParameterValidation.ScriptValidator;
import com.norritec.base.web.common.zoneParameterValidation.ServerScriptValidator;
import com.norritec.base.web.common.zoneParameterValidation.TableValidator;
import com.norritec.base.web.common.zoneParameterValidation.UIMapValidator;
import com.norritec.base.web.dataExplorer.helper.DataExplorerHelper;
import com.norritec.base.web.userMap.zoneParameterValidation.ResourceValidator;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ApplicationWarning;
import com.norritec.shared.common.StringUtilities;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Validator for data explorer portal data zone configuration.  
 *
 */
public class CommonDataExplorerValidator {

	/**
	 * Compared without regard to case against the type value in validateType.
	 */
	private final static String LOOKUP = "LOOKUP";
	/**
	 * Scratch map from name to value for the pairs of one bracketed input list;
	 * processInputParameters fills it and validateInput clears it.
	 */
	private Map<String,String> inputParmMap = new HashMap<String,String>();
	/**
	 * Maps each parameter name to its mnemonics (name to value); validateReference also searches
	 * its keys for referenced mnemonics.
	 */
	private Map<String,Map<String, String>> parmMnemonicMap;
	/**
	 * Maps each parameter name to its raw value; used for parameters given without mnemonics.
	 */
	private Map<String,String> parmMap;
	/**
	 * Maps each trimmed zone parameter name to its language description, which the error messages
	 * use to name the parameter.
	 */
	private Map<String,String> parmDescrMap = new HashMap<String,String>();
	/**
	 * Owner of the message list; every error method here adds its message through this validator.
	 */
	private AbstractDataExplorerValidator deValidator;
	
	/**
	 * Takes the parameter and mnemonic maps from the owning validator and fills the description
	 * map at once, because every error method looks up a description by parameter name.
	 */
	public CommonDataExplorerValidator(AbstractDataExplorerValidator inputDEValidator){
		deValidator = inputDEValidator;
		parmMnemonicMap = deValidator.getParameterMnemonicMap();
		parmMap = deValidator.getParameterMap();
		//Fetch the zone parameter description
		setZoneParameterDescription(deValidator.getBusinessEntity());
	}
	
	
	/**
	* Checks all predefined mnemonic values & parms
	*
	*/
	public void validateType( String parm, String type, Map mnemonicMap ){

		// A blank type ends the check, so the lookup and MONEY rules apply only when a type is
		// given.
		if(StringUtilities.isBlankOrNull(type)) return;
 	  	// An unknown type is reported, but the lookup and MONEY checks below still run; they
 	  	// compare without regard to case.
 	  	if(!ValidationConstants.isValidMnemonicValue("type", type.toUpperCase())){	    	
 	  		addInvalidMnemonicValueError( parm,"type" );
 	  	}
 	  	//check if lookup name is provided when type is lookup
 	  	if (type.equalsIgnoreCase(LOOKUP)) {
 	  		// A LOOKUP type needs a lookup mnemonic; this only checks that the mnemonic is
 	  		// present, not what it holds.
 	  		if (mnemonicMap.get("lookup")==null)
 	  			addMissingMnemonicValue( parm, "lookup" );
 	  	}
 	  	//Check if Money type compatible
 	  	if (type.equalsIgnoreCase("MONEY")) {
 	  		// A MONEY type takes no dec mnemonic, so having one is reported as a mnemonic name
 	  		// that is not allowed, not as a bad value.
 	  		if (mnemonicMap.get("dec") != null)
 	  			addInvalidMnemonicNameError(parm, "dec");
 	  	}
	}

	/**
	 * Validate the encryption mnemonic value  .  
	 *
	 */
	 
	public void validateEncryptionMnemonicValue( String parm, Map<String,String> mnemonicMap) {

		// An encrypt value that does not start with a bracket passes with no check.
		String encryption = mnemonicMap.get("encrypt");

		if(StringUtilities.isBlankOrNull(encryption)) return;
		//input parm;  
		if (encryption.startsWith("[")) {
			// Drops the first and last characters, taken to be the brackets; "[T,F,P,D]" splits
			// into table, field, parameter and default parts.
			String mnemonicValue = encryption.substring(1, encryption.length() - 1);
			String[] mnemonicValues = mnemonicValue.split(",");
			
			// split drops trailing empty strings, so the array is empty only when the content is
			// nothing but commas, as in "[,,]"; this error is reported under the stripped value,
			// not under the parameter name.
			if (mnemonicValues.length == 0) {
				addInvalidMnemonicValueError( mnemonicValue,"encrypt" );
				return;
			}
			
			// A list with only one part fails when index 1 is read below; the catch turns that,
			// and any lookup failure, into the same encrypt error.
			try {
				//check table
		    		if (!TableValidator.validate(mnemonicValues[0].toUpperCase())) {
		    			addInvalidMnemonicValueError( parm,"encrypt" );
		    			return;
		    		}
		    		// The table part is used here in the case given, while the field part is
		    		// upper-cased.
		    		TableField_Id tableFieldId = new TableField_Id(new Table_Id(mnemonicValues[0]), new Field_Id(mnemonicValues[1].toUpperCase()));
		    		TableField tableFieldEntity = tableFieldId.getEntity();	
		    		if (tableFieldEntity == null) {
		    			addInvalidMnemonicValueError(parm, "encrypt");
		    			return;
		    		}
		    		
		    		//check parameter
		    		if (mnemonicValues.length <= 2) return;
		    		if (!FieldValidator.validate(mnemonicValues[2].toUpperCase())) {
		    			addInvalidMnemonicValueError( parm,"encrypt" );
		    			return;
		    		}
		    		
				//check default value
				if (mnemonicValues.length == 3) {
			    		addInvalidMnemonicValueError( parm,"encrypt" );
			    		return;
				}
				// The default passes as a single-quoted literal or as a reference to another
				// mnemonic; "[T,F,P,'X']" passes on the quote alone.
				if (mnemonicValues[3].startsWith("'") || validateReference(parm, mnemonicValues[3]))
					return;
				
				addInvalidMnemonicValueError( parm,"encrypt" );
				return;
			}
			catch (Exception e) {
	    			addInvalidMnemonicValueError( parm,"encrypt" );
				return;
			}
		}
	}
	
	/**
	*  Validates source mnemonic value
	*	
	*/
	public void validateSource(String parm, String source, Map mnemonicMap) {
		
		if(StringUtilities.isBlankOrNull(source)) return;
	  	// An unknown source is reported, but the checks below still run, so one value can produce
	  	// more than one error.
	  	if(!ValidationConstants.isValidMnemonicValue("source", source.toUpperCase())){
	    	
	    		addInvalidMnemonicValueError( parm,"source" );
	    	}
	    	
	   	// A parameter whose name starts with PPCOL cannot take its value from a SQL column; the
	   	// required-source check is then skipped.
	   	if (parm.startsWith("PPCOL")  &&  "sqlcol".equalsIgnoreCase(source) ) {
	   		addInvalidMnemonicValueError( parm,"source" );
	   		return;
	   	}
	   		    	
	    	// Some source values also need a mnemonic of the same name; see checkRequiredSource.
	    	checkRequiredSource(parm, source, mnemonicMap);
	}	
	
	/**
	 * Check if label value is valid or not
	 *  
	 */
	 public void validateLabel(String parm, String mnemonicName, String label) {
	 		
		if(StringUtilities.isBlankOrNull(label)) return;
		
		// A label in single or double quotes is literal text and needs no lookup.
		if (label.startsWith("'") || label.startsWith("\"")){
			return;
		}
	 		
	 	// A bracketed label is a list of name=value inputs, and validateInput checks each one.
	 	if (label.startsWith("[")){
	 		validateInput(parm, mnemonicName, label);
	 		return;
	 	}
 	
		// Any other label must name a mnemonic of this zone or a known field.
		if ( validateReference( parm, label ) || FieldValidator.validate(label) )
			return;
		
		addInvalidMnemonicValueError(parm, mnemonicName);
	}

	/**
	*  Validate pagination key
	*/
	public void validatePaginationKey(String parm, String mnemonicName, String mnemonicValue  ){
		
		if(StringUtilities.isBlankOrNull(mnemonicValue)) return;
		
		// Expects parm to have an entry in the mnemonic map; a parameter without one gives a null
		// map here.
		Map<String, String> mnemonicMap = (Map<String, String>)parmMnemonicMap.get(parm);
		String parmValue = mnemonicMap.get("source");
		// The key is allowed only on a parameter that has a non-blank source mnemonic.
		if(StringUtilities.isBlankOrNull(parmValue) || !parmValue.equalsIgnoreCase(mnemonicMap.get("source"))){
			addInvalidMnemonicValueError( parm, mnemonicName );
			return;
		}
		
		// Only the first character is tested, so "Yes" and "no" pass while "true" fails.
		char theChar = mnemonicValue.charAt(0);
		if(theChar != 'Y' &&  theChar != 'y' && theChar != 'N' && theChar != 'n')
			addInvalidMnemonicValueError( parm, mnemonicName );
	}

	/**
	 * Check if it sqlcol value is valid or not
	 * 
	 */
	public void validateSqlCol(String parm, String sqlCol) {
		
		// A column position such as "3" passes, and so does a blank value, because isNumber
		// returns true for it; anything else must be a known field.
		if (isNumber(sqlCol))
			return;
		
		validateField(parm, "sqlcol", sqlCol);
		
	}
	
	/**
	*  Check if decimal value is validate
	*
	*/
    
	public void validateDecimal( String parm, String decimal ){
		
		if(StringUtilities.isBlankOrNull(decimal)) return;

		// A trailing r or R is dropped before the number check, so "2r" is checked as "2", and a
		// bare "r" becomes empty and fails.
		char lastChar = decimal.charAt(decimal.length()-1); 				
		if(String.valueOf(lastChar).equalsIgnoreCase("r"))
			decimal = decimal.substring(0, decimal.length()-1);
		
		if(StringUtilities.isBlankOrNull(decimal) || !isNumber(decimal)){
			addInvalidMnemonicValueError( parm,"decimal" );
			return;
		}
		
		// isNumber has already parsed this text as an int, so this line does not throw; "-1"
		// parses but is rejected here, while "0" passes.
		int intValue = new Integer(decimal).intValue();
		if( intValue < 0)
			addInvalidMnemonicValueError( parm,"decimal" );
	}
	
	 public boolean isBoolean(String booleanValue) {
		// Blank counts as valid, so validateBoolean never reports an omitted flag; any other value
		// must be in the BOOLEAN_VALUE set after upper-casing.
		if(StringUtilities.isBlankOrNull(booleanValue)) return true;
		if (!ValidationConstants.isValidMnemonicValue("BOOLEAN_VALUE", booleanValue.toUpperCase())) {
			return false;
	    	}
		return true;
		
	 }
	/**
	*  Check if the booleanValue is valid or not
	*
	*/
	 public void validateBoolean(String parm, String mnemonicName, String mnemonicValue) {
		if (!isBoolean(mnemonicValue)) {
			addInvalidMnemonicValueError( parm, mnemonicName );
    		}
	}
	
	/**
	 * Check if Message value is valid or not  
	 * 
	 */
	public void validateMessage(String parm, String mnemonicName, String message) {
	
		// Follows the same rules as validateLabel: quoted literal, bracketed input list, or a
		// mnemonic reference or field name.
		if(StringUtilities.isBlankOrNull(message)) return;
		
		if (message.startsWith("'") || message.startsWith("\"")){
			return;
		}
		 
		if (message.startsWith("[")){
			validateInput( parm, mnemonicName, message);
			return;
		}
		
		if ( validateReference( parm, message ) || FieldValidator.validate(message) )
			return;
		
		addInvalidMnemonicValueError(parm, mnemonicName);
	}
	
	/**
	*  validate fk reference 
	*
	*/	
    
	public void validateFkRef(String parm, String fkRef) {
		
		if(StringUtilities.isBlankOrNull(fkRef)) return;
		
		// Only quoted values are checked as foreign key references; an unquoted value returns with
		// no check and no error.
		if(!fkRef.startsWith("'") && !fkRef.startsWith("\""))
			return;
		
		if(!FkRefValidator.validate(fkRef)){
			addInvalidMnemonicValueError( parm,"fkref" );
		}
	}
	
	/**
	*  validate navigation option value 
	*
	*/
	public void validateNavOpt(String parm, String navOpt){
		
		if(StringUtilities.isBlankOrNull(navOpt)) return;

			// As with fkref, only quoted values are checked; validateNavOptValue below checks any
			// non-blank value.
			if(!navOpt.startsWith("'") && !navOpt.startsWith("\"")) return;
			if (!NavOptValidator.validate(navOpt)) {
				addInvalidMnemonicValueError( parm,"navopt" );
			}
	}
	
	/**
	*  validate context value 
	*
	*/
	 public void validateContext(String parm, String context) {
			
			if(StringUtilities.isBlankOrNull(context)) return;

			// A context must be a SQL column reference or a field name; quoted literals are not
			// accepted here.
			if ((DataExplorerHelper.isColumnReference(context)) || (FieldValidator.validate(context))) return;
			
			addInvalidMnemonicValueError( parm,"context" );
	}
	
	/**
	 *  validate lookup value   
	 *
	 */
	 
	public void validateLookup(String parm, String lookup) {
		
		if(StringUtilities.isBlankOrNull(lookup)) return;
 	 		
		// Only a quoted lookup name is checked; an unquoted value passes unchecked.
		if(!lookup.startsWith("'") && !lookup.startsWith("\"")){
			return; 
		}
 	  	if(!LookupValidator.validate( lookup )) {
 	  		addInvalidMnemonicValueError( parm,"lookup" );
 	  	}	  	
	}
	
	/**
	 *  Validate Table name  
	 *
	 */
	 
	public void validateTable(String parm, String tableName) {
		
		if(StringUtilities.isBlankOrNull(tableName)) return;
 	  		 		
 	  	if(!TableValidator.validate( tableName )) {
 	  		addInvalidMnemonicValueError( parm,"table" );
 	  	}	  	
	}
	
	/**
	*  validate chartype value 
	*
	*/
	 
	public void validateCharType(String parm, String charCode){

		if(StringUtilities.isBlankOrNull(charCode)) return;
 	      		
		String charCodeStr = charCode;
		// Quotes are removed, so a quoted code and a bare code find the same characteristic type.
		if (charCode.startsWith("'") || charCode.startsWith("\"")){
			charCodeStr = ParameterValidationHelper.removeQuotes(charCode);
		}
	 	
 	  	// An unknown code (null entity) and an ApplicationError from the lookup both give the same
 	  	// chartype error.
 	  	try {
 	  		CharacteristicType_Id charValueId = new CharacteristicType_Id(charCodeStr);
	    		CharacteristicType charType = charValueId.getEntity();
 	  		
		    	if (charType==null){
		    		addInvalidMnemonicValueError(parm, "chartype");
		    	}
	    	}
 	  	catch (ApplicationError err){
	    		addInvalidMnemonicValueError( parm,"chartype" );
	    	}
 	  	
	}
	
	/**
	* Validates business object name  
	*
	*/
	 
	public void validateBusinessObject(String parm, String boName) {
		
		if(StringUtilities.isBlankOrNull(boName)) return;
	  		 		
	  	if(!BusinessObjectValidator.validate( boName )) {
	  		addInvalidMnemonicValueError( parm,"bo" );
	  	}	  	
 	  	
	}
	
	/**
	* Validates service script name  
	*
	*/
	 
	public void validateServerScript(String parm, String serviceScriptName) {
		
		if(StringUtilities.isBlankOrNull(serviceScriptName)) return;
	  		 		
	  	// Reported under the ss mnemonic, the name the server script is given under.
	  	if(!ServerScriptValidator.validate( serviceScriptName )) {
	  		addInvalidMnemonicValueError( parm,"ss" );
	  	}	
	}
	
	/**
	*  Check if a field is valid for a command parmeter or key field  
	*
	*/
	 
	public void validateField(String parm, String mnemonicName, String fieldName) {
		
		if(StringUtilities.isBlankOrNull(fieldName)) return; 			
			
 	  	// Reports under whatever mnemonic name the caller passes, so one check serves sqlcol and
 	  	// other field mnemonics.
 	  	if(!FieldValidator.validate( fieldName )) {
 	  		addInvalidMnemonicValueError( parm, mnemonicName);
 	  	}	  	
	}
	
	/**
	*  validate bpa script name
	*
	*/
	 
	public void validateBPAScript(String parm, String bpaName) {

		if(StringUtilities.isBlankOrNull(bpaName)) return; 			
	  		 		
		// An unquoted name passes unchecked; the three-argument overload further down checks any
		// value with a different validator.
		if(!bpaName.startsWith("'") && !bpaName.startsWith("\""))
			return;
		
	  	if(!BPAValidator.validate( bpaName )) {
	  		addInvalidMnemonicValueError( parm,"bpa" );
	  	}	  	

		return;
	}
		
	/**
	* Validate business service name   
	*
	*/
	 
	public void validateBusinessService(String parm, String bsName) {
		
		if(StringUtilities.isBlankOrNull(bsName)) return;
  		 		
  		if(!BusinessServiceValidator.validate( bsName )) {
  			addInvalidMnemonicValueError( parm,"bs" );
  		}	  		
     	  	
	}
	
	/**
	* Validate Currency     
	*
	*/

	public void validateCurrency(String parm, String currencyCode ) {
		
		if(StringUtilities.isBlankOrNull(currencyCode)) return;
 		 		
 	  	if(!CurrencyValidator.validate( currencyCode )) {
 	  		addInvalidMnemonicValueError( parm,"cur" );
 	  	}	  	
	  	
	}
	
	/**
	* Validates class from class catelog master file   
	*
	*/
	
	public void validateClass(String parmName, String className) {
		
		if(StringUtilities.isBlankOrNull(className)) return; 	    
 	    	// A bad class name is reported against the whole parameter, not against a mnemonic.
 	    	if(!ClassValidator.validate( className)) {
 	    		addInvalidParmValueError( parmName );
 	    	}	   	
	}
	
	
	/**
 	 * Validate the predefined input parm  
	 */
	public void validateInput(String parm, String mnemonicName, String input) {

		if(StringUtilities.isEmptyOrNull(input)) return; 	
		// The value must hold at least the two enclosing characters, so a lone "[" is rejected.
		if(input.length() < 2){
			addInvalidMnemonicValueError( parm, mnemonicName );
			return;
		}
	
		// Drops the enclosing characters, then parses the pairs; "[a=1 b='x y']" gives a mapped to
		// "1" and b mapped to "'x y'".
		String inputParm = input.substring(1, input.length()-1);
		int ind = processInputParameters(inputParm, 0);
  		// Each call returns the position where the next search for "=" starts, or -1 once no pair
  		// is left or the last value ran to the end of the text.
  		while(ind > -1){ 
       		ind = processInputParameters(inputParm, ind);
    		}
    	
		// Only the values are checked, each under the caller's parameter and mnemonic; a name
		// given twice keeps only its last value, since the map is keyed by name.
		Iterator<String> keyItr = inputParmMap.keySet().iterator();
		String key = "";
		String value = "";
		while(keyItr.hasNext())
		{
			key = keyItr.next();
			value = inputParmMap.get(key); 
			
			privateValidateInput( parm,mnemonicName , value);
		}
		
		// The map is a field shared by all calls, so it is emptied here; otherwise pairs from this
		// list would be checked again under the next parameter.
		inputParmMap.clear();
	}  
	
    	private void privateValidateInput(String parmName, String mnemonicName, String mnemonicValue){

	    	// Quoted values are literals and need no check.
	    	if(mnemonicValue.startsWith("'") || mnemonicValue.startsWith("\""))
			return;

		// The visibility script also accepts its own keywords as input values.
		if( "VISIBILITYSCRIPT".equals(parmName) && ( InputValidator.isVisibilityScriptKeywords(mnemonicValue) )){
			return;
		}
		// Audit script inputs follow their own rules and never fall through to the general check
		// below.
		if("AUDITSS".equals(parmName)){
			privateValidateAuditScriptInput(parmName, mnemonicName, mnemonicValue);
			return;
		}
			
		// Any other value passes as a mnemonic reference, a field name or an input keyword.
		if(validateReference(parmName, mnemonicValue) ||
				FieldValidator.validate(mnemonicValue) ||  
				InputValidator.isInputMnemonicKeywords(mnemonicValue)) 
				return;
		
		addInvalidMnemonicValueError( parmName, mnemonicName );
	}
    
    	private void privateValidateAuditScriptInput(String parmName, String mnemonicName, String mnemonicValue){
        
	        // A value starting with F or H, in either case, is taken as a reference; a trailing
	        // "label" is cut at its first occurrence, so "F1label" is looked up as "F1".
	        if(mnemonicValue.toUpperCase().startsWith("F") || mnemonicValue.toUpperCase().startsWith("H")){
	        		String parmNameValue = mnemonicValue;
	        		if(mnemonicValue.toLowerCase().endsWith("label")){
					parmNameValue = mnemonicValue.substring(0, mnemonicValue.toLowerCase().indexOf("label"));
				}
	        		// Such a value passes only as a reference; the keyword and field checks below
	        		// are not tried for it.
	        		if(validateReference(parmName, parmNameValue))
	        			return;
	        		else
	        			addInvalidMnemonicValueError( parmName, mnemonicName );

	        		return;
	        }
			
	 	// Every other value passes as a data explorer audit keyword or as a field name.
	 	if(InputValidator.isAuditScriptKeywordsDE(mnemonicValue))
	 		return;
	        
	 	if(FieldValidator.validate(mnemonicValue) )
	 		return;
				
	 	addInvalidMnemonicValueError( parmName, mnemonicName);
	}
    
	/**
 	 * Validate the predefined output parm  
 	 */
	public void validateOutput(String parmName, String output, Map<String, String> mnemonicMap){
		
		if(StringUtilities.isBlankOrNull(output)) return;
		        
       try{
           // The schema comes from the first of bo, ss and bs that is present, so with both bo and
           // ss only the business object schema is used; with none of them nothing is checked.
           if(mnemonicMap.get("bo") != null){
        	   validateBOOutput( parmName, mnemonicMap.get("bo"), output);
           }
	   	else if(mnemonicMap.get("ss") != null){
	   		validateSSOutput(parmName, mnemonicMap.get("ss"), output );
	   	}
	   	else if(mnemonicMap.get("bs") != null){
	   		validateBSOutput(parmName, mnemonicMap.get("bs"), output);
	   	}
       }
       catch(ApplicationWarning e){
    	   addInvalidMnemonicValueError( parmName, "output" );
       }
       catch(ApplicationError e){
           addInvalidMnemonicValueError( parmName, "output" );
       }

	}
	
   	/**
 	 * This Method invoked to validate SS output parm only.  
 	 *
 	 */
	public void validateAllowRowSSOutput( String parmName, String output, Map<String, String> mnemonicMap){
		
		if( StringUtilities.isBlankOrNull( output ) ) return;
		        
       try{
	   	// Only the ss mnemonic is considered here; bo and bs are ignored.
	   	if(mnemonicMap.get("ss") != null){
	   		validateSSOutput(parmName, mnemonicMap.get("ss"), output );
	   	}
       }
       catch(ApplicationWarning e){
    	   addInvalidMnemonicValueError( parmName, "output" );
       }
       catch(ApplicationError e){
           addInvalidMnemonicValueError( parmName, "output" );
       }

	}   	
	
	private void validateBOOutput(String parmName, String boName, String output)
	throws ApplicationError, ApplicationWarning{

		if(StringUtilities.isBlankOrNull(boName)) return;

		// Quotes are removed and the name is trimmed before the cache lookup; a business object
		// not found in the cache returns with no output error.
		String bizObjName = ParameterValidationHelper.removeQuotes(boName);
		BusinessObjectInfo businessObjectInfo;
		businessObjectInfo = BusinessObjectInfoCache.getBusinessObjectInfo(bizObjName.trim());
		if(businessObjectInfo == null) return;
		validateOutputNode(businessObjectInfo.getSchemaMD(), output, parmName);
	}


	private void validateSSOutput( String parmName, String serviceScriptName, String output)
	throws ApplicationError, ApplicationWarning{

		if(StringUtilities.isBlankOrNull(serviceScriptName)) return;
		
		String svrScrName = ParameterValidationHelper.removeQuotes(serviceScriptName);
		ServiceScriptInfo serverScriptInfo;
		// As for business objects, a service script missing from the cache is not reported here.
		serverScriptInfo = ServiceScriptInfoCache.getServiceScriptInfo(svrScrName.trim());
		if(serverScriptInfo==null)return;
		validateOutputNode(serverScriptInfo.getSchemaMD(), output, parmName);
	}
	
	private void validateBSOutput(String parmName, String bsName, String output)
	throws ApplicationError, ApplicationWarning{

		if(StringUtilities.isBlankOrNull(bsName)) return;

		String bizSvcName = ParameterValidationHelper.removeQuotes(bsName);
		BusinessServiceInfo businessServiceInfo;
		// A business service missing from the cache is likewise skipped with no error.
		businessServiceInfo = BusinessServiceInfoCache.getBusinessServiceInfo(bizSvcName.trim());
		if(businessServiceInfo==null)return;
		validateOutputNode(businessServiceInfo.getSchemaMD(), output, parmName);
	}

	/**
 	 * Validate the schema output detail  
 	 *
 	 */
 	private void validateOutputNode(SchemaMD schemaMD, String output, String parmName) {

 		try {
			// The trimmed output is a path into the schema; a missing node gives an error, and a
			// node of another type fails the cast and reaches the catch with the same error.
			MappedSchemaNodeMD schemaNodeMD = (MappedSchemaNodeMD) schemaMD.getNodeMDForPath(output.trim());
			if (schemaNodeMD==null){
				addInvalidMnemonicValueError( parmName,"output" );
			}
		}
		catch (Exception le){
			addInvalidMnemonicValueError( parmName,"output" );
		}
		
	}

    
	
	/**
	*  Check if the number value is valid or not  
	*
	*/
	public boolean isNumber(String number) {

		// Blank is treated as a number, which is how validateSqlCol and validateDecimal let an
		// empty value through this test.
		if(StringUtilities.isBlankOrNull(number)) return true;

		try{
			// Integer.valueOf takes an optional sign but no decimals or spaces, and throws for
			// values beyond the int range, so "3000000000" returns false.
			Integer.valueOf(number);
		}
		catch(NumberFormatException e){
			return false;
		}
		return true;
	}
	
	/**
	*  Validate that SQL is a select query  
	*
	*/
	
	public void validateSQLStmt(String parm, String sqlStmt) {
		
		if(StringUtilities.isBlankOrNull(sqlStmt)) return;

		// Matching uses plain substrings of the upper-cased text: the statement must begin with
		// "SELECT " (a leading space or newline fails it), and "DELETE ", "INSERT " or "UPDATE "
		// anywhere in it, even inside a literal, makes it invalid.
		String stmtUpper = sqlStmt.toUpperCase();
		if(!stmtUpper.startsWith("SELECT ") || 
				stmtUpper.contains("DELETE ") ||
				stmtUpper.contains("INSERT ") ||
				stmtUpper.contains("UPDATE ") )
			addInvalidParmValueError(parm);
		
	}

   /**
    * Validate references to mnemonics used by the data explorer parameters.
    * This is to make sure that the column parmeterName has a corresponding mnemonic parameter declaration.
    * eg: K1SORTCOL=1 should have a mnemonic parameter
    * "<?xml version="1.0" encoding="UTF-8" ?><DataExplorer><pageSize type="INLINE" value="10"/><numRows type="INLINE" value="200"/>
    * <parm name="K1SORTCOL" source="SQLCOL" keyCol="Y" descr="Configuration Key" dec="0" usage="KEY" sqlCol="1"/></DataExplorer>"
    * @param pName
    * @param pValue
    * @return true if there is a mnemonic for the reference. false if no mnemonic exists for the reference
    */
   public boolean validateReference(String pName, String pValue){
      //A Post Processing column will be define with a parameter Name K1PPCOL (Eg)
      //Post processing may use a sql column name (eg #COL) as a mnemonic value (eg [#COL])
      // Data explorer uses 'A' prefix as an internal synonym for PPCOL.
      if ( parmMnemonicMap.containsKey(pValue) ) return true;

      boolean applicable = false;
      // The direct lookup above uses the value as given; the rewritten keys below are built from
      // the trimmed copy.
      String parmValue = pValue.trim();
      pName.trim();

      // A SQL column reference has no mnemonic of its own, so it is rewritten to a column mnemonic
      // name: the prefix from getApplicableIndex, then "COL", then pValue after its first
      // character; with pName "K1LABEL" and a tail of "2", the key sought is "KCOL2".
      if ( DataExplorerHelper.isColumnReference(parmValue) ){  //If parameter is a ref to a sql column in K1COLUMNSET, then a mnemonic name "K1COL#SQL" does not exist
    	  //  gets the index for the column.  assume thatthe columns go upto X page.  index is expected to be represented by a single char
        String index = getApplicableIndex( pName );
        parmValue = index + "COL" + pValue.substring(1);
        
      }else if( DataExplorerHelper.isPostProcessingColumnReference(parmValue) ){
    	  //If parameter is a ref to a post processing column in K1COLUMNSET, then a mnemonic name "K1PPCOL#" does exist
        //  gets the index for the column. assume thatthe columns go upto X page.  index is expected to be represented by a single char
        parmValue = "PPCOL" + parmValue.substring(1);//eg K1PPCOL1GRPBY
      }

      //Check if the value produced above has respective mnemonic
      if ( parmMnemonicMap.containsKey(parmValue) ) applicable = true;

      // A post-processing reference becomes "PPCOL" followed by its text after the first
      // character, so a tail of "1" seeks "PPCOL1"; a value of neither kind is simply looked up
      // again trimmed.
      return applicable;
   }

   /**
    * Gives the one-character prefix of a column mnemonic: "A" for a blank name or any name
    * containing PPCOL, otherwise the first character, so "K1SORTCOL" gives "K".
    */
   private String getApplicableIndex(String pName){
    if ( StringUtilities.isBlankOrNull( pName ) )
        return "A";//Set as A so that data explorer can treat it as a PPCOL

    if ( pName.contains("PPCOL") )
        return "A"; // Data explorer uses the prefix A for PPCOL

    return pName.substring(0, 1);
   }


	/**
 	 * Process the predefined input parm  
 	 */
	  private int processInputParameters(String str, int startPos){
			
		// Get the position of the first "="
		int pos1 = str.indexOf("=", startPos);
		// With no "=" left there is no pair, and -1 ends the caller's loop.
		if (pos1 == -1) return -1;
		String value = ""; 
		int result = -1;
		// endInd is two past the "="; once it reaches the last index, at most two characters
		// follow the "=", and they are taken as the value while result stays -1 and the parse
		// ends.
		int endInd = pos1+2;
		String myStr = str.substring(pos1+1, Math.min(pos1+2, str.length()));
		// A value that opens with a single quote runs to its closing quote, which stays in the
		// value, so spaces inside the quotes do not split it.
		if(myStr.equals("'")){
			// The search starts at the second character inside the quotes; in "a=1 b='x y'" the
			// "=" is at 5, the search starts at 8 and finds the quote at 10, so the value is "'x
			// y'" and the next search starts at 11.
			result = findEndingSingleQuote(str, pos1+2, "'"); 
			// With no closing quote, the rest of the text is the value and -1 ends the parse.
			if(result == -1){
				value = str.substring(pos1+1);
			}
			else{
    				result = result+1;
				value = str.substring(pos1+1, result);
			}
		}
		else if(endInd >=  str.length()-1){
			value = str.substring(pos1+1);
		}
		else{
			// An unquoted value ends at the next space; with no space it runs to the end and -1 is
			// returned.
			result = str.indexOf(" ", pos1+1);			
			if(result == -1){
				value = str.substring(pos1+1);
			}
			else{
				value = str.substring(pos1+1, result);
			}			
		}
		// The name is the text from startPos up to the "=", trimmed, which drops the space left
		// after the previous value.
		inputParmMap.put(str.substring(startPos, pos1).trim(), value.trim());
		
	  	return result;
    	}
	    
	  	private int findEndingSingleQuote(String str, int pos1, String stringToFind){
			
			// Returns the closing quote's index; if there is none, it returns the last index so
			// the caller takes the value to the end, or -1 when pos1 is already at or past the
			// last index.
			int result = str.indexOf(stringToFind, pos1+1);
			if( result > -1)
		      	return result;
	
			int length = str.length();
			if(pos1+1 >= length)
	  			return -1;
	  		
	  		return length-1;
	  	}

		/**
		 * Set zone parameter description
		 * 
		 */
		private void setZoneParameterDescription(SimpleKeyedBusinessEntity businessEntity) {

			ZoneHandler zoneHandler = null;
			String entityName = businessEntity.entityName();
			// A content zone takes its descriptions from its zone handler; any other kind of
			// entity leaves the map empty, and messages then get a null description.
			if(entityName.equalsIgnoreCase("contentZone")){
				ContentZone contZn = (ContentZone) businessEntity;
				zoneHandler = contZn.getZoneHandler();
			}
			else if(entityName.equalsIgnoreCase("zoneHandler")){
				zoneHandler = (ZoneHandler)businessEntity;
			}
			else return;
			if(zoneHandler == null) return;
			ZoneHandlerParameters zoneHandlerParms = zoneHandler.getParameters();
			Iterator<ZoneHandlerParameter> parmItr = zoneHandlerParms.iterator();
			ZoneHandlerParameter handlerParm;
			while(parmItr.hasNext()){
				handlerParm = parmItr.next();
				// Only parameters with a zone, zone type or override usage are added, under their
				// trimmed names.
				if(handlerParm.getZoneHandlerParameterUsage().isZone() 
						|| handlerParm.getZoneHandlerParameterUsage().isZoneType() 
						|| handlerParm.getZoneHandlerParameterUsage().isZoneOverride()
						|| handlerParm.getZoneHandlerParameterUsage().isZoneTypeOverride()){
					parmDescrMap.put(handlerParm.fetchIdParameterName().trim(), handlerParm.fetchLanguageDescription());
				}
			}
		}
		
		private void checkRequiredSource(String parm, String source, Map mnemonicMap){
			// Only sources listed in REQ_SOURCE_VALUE need a mnemonic; its name is the source in
			// lower case, so a listed source "ABC" needs an "abc" mnemonic.
			if(!ValidationConstants.isValidMnemonicValue("REQ_SOURCE_VALUE", source.toUpperCase())){
	    		return;
	    	}
			
			String value = (String)mnemonicMap.get(source.toLowerCase());
	      	if(value == null){
	      		addMissingMnemonicValue( parm, source );
	      	}
		}

		protected Iterator<String> getMnemonicIterator(){
       		// Iterates a sorted copy of the names, so the order is natural string order and does
       		// not change if the map is changed later.
       		SortedSet<String> sortSet = new TreeSet<String>();
       		sortSet.addAll(parmMnemonicMap.keySet());
       		return sortSet.iterator();
    		}

	    	protected Iterator getParmeterKeyIterator(){
	       		SortedSet<String> sortSet = new TreeSet<String>();
	       		sortSet.addAll(getParmMap().keySet());
	       		return sortSet.iterator();
	    	}
    
		/**
		 * Each error method adds its message through the owning validator and names the parameter
		 * by its description, which is null for a name missing from parmDescrMap.
		 */
		protected void addInvalidMnemonicValueError( String parmName, String mnemonicName){

			//Add error to list
			deValidator.addServerMessage(
					MessageRepository.invalidMnemonicValue(
							getZoneParameterDescription(parmName), mnemonicName));
		}
		
		/**
		 * Reports the parameter's value as a whole as invalid, with no mnemonic named.
		 */
		protected void addInvalidParmValueError( String parmName){
			
			deValidator.addServerMessage(
					MessageRepository.invalidParameterValue(
							getZoneParameterDescription(parmName)));
		}
		
		/**
		 * Used for a mnemonic that is not allowed, whether by its name alone or in the case at
		 * hand, such as dec on a MONEY type.
		 */
		protected void addInvalidMnemonicNameError( String parmName, String mnemonicName){

			//Add error to list
			deValidator.addServerMessage(
					MessageRepository.invalidMnemonicNameError(
							getZoneParameterDescription(parmName), mnemonicName));		
		}
		
		/**
		 * Used when another setting requires a mnemonic that is absent, such as lookup for a
		 * LOOKUP type.
		 */
		protected void addMissingMnemonicValue( String parmName, String mnemonicName ){

			deValidator.addServerMessage(
					MessageRepository.missingMnemonicValue(
							getZoneParameterDescription(parmName), mnemonicName));		
		}
		

		/**
		 * Reports through the required-mnemonic message, which differs from the missing-value
		 * message above.
		 */
		protected void addMissingMnemonicError( String parmName, String mnemonicName ){
			
			//Add error to list
			deValidator.addServerMessage(
					MessageRepository.requiredMnemonic(
							getZoneParameterDescription(parmName), mnemonicName));
		}
		
		protected void addInvalidValueForAllowRowSS(String parmName, String mnemonicName){
			
			deValidator.addServerMessage(
					MessageRepository.invalidValueForAllowRowSSError(
						getZoneParameterDescription(parmName), mnemonicName));
		}
		
   		/**
   		 * Reports by entity id rather than by parameter description.
   		 */
   		protected void addPaginationNotSupportedError(EntityId anId){
   			
        		deValidator.addServerMessage(MessageRepository.paginationNotSupportedForMultiSql(anId));
    		}
		
   		public void checkMnemonicName(String parmName, Map<String, String> mnemonicMap) {
   			
			Iterator<String> mnemonicNames = mnemonicMap.keySet().iterator();
			String mnemonicName = "";
			while(mnemonicNames.hasNext()){
		    		mnemonicName = (String)mnemonicNames.next();
		    		// Names are checked against those allowed for this parameter name; each bad
		    		// name gives its own error.
		    		if(!ValidationConstants.isValidMnemonicName(parmName, mnemonicName)){
		    			addInvalidMnemonicNameError( parmName, mnemonicName );
		    		}
		    }
	}
	
	/**
	*  Check predefined mnemonic value  
	*
	*/
	public void checkPredefinedMnemonicValue( String parmName, String mnemonicName, String mnemonicValue) {
		
		if(StringUtilities.isBlankOrNull(mnemonicValue)) return; 	    
 	    		// The mnemonic name selects the set of allowed values, and upper-casing the value
 	    		// makes the match ignore case.
 	    		if(!ValidationConstants.isValidMnemonicValue(mnemonicName, mnemonicValue.toUpperCase())) {
 	    			addInvalidMnemonicValueError( parmName, mnemonicName );
 	    		}	   	
	}

    	public void checkPredefinedMnemonicValue( String parmName,  String mnemonicValue){
		
		if(StringUtilities.isBlankOrNull(mnemonicValue)) return; 	    
 	    	// Here the parameter name itself selects the set, and a bad value is reported against
 	    	// the parameter rather than a mnemonic.
 	    	if(!ValidationConstants.isValidMnemonicValue(parmName, mnemonicValue.toUpperCase())) {
 	    		addInvalidParmValueError( parmName );
 	    	}	   	
	}

    	
		/*
		* gets parm value when parm has no mnemonic
		*/
		public String getNoMnemonicParmValue( String parmName)
		{
			// Returns null for a parameter that is not in the map.
			return parmMap.get( parmName );
		}
		
	/**
	* @return Returns the parmMap.
	*/
	public Map<String,String> getParmMap() {
		return parmMap;
	}
	/**
	* Returns the zone parameter Description from Zone Parameter Description Map
	* 
	* */
	
	public String getZoneParameterDescription(String parmName){
		// Returns null for a name not found among the zone-level parameters.
		return parmDescrMap.get(parmName);
	}

	/**
	*  validate bpa script name
	*
	*/
	 
	public void validateBPAScript(String parm, String mnemonicName, String serviceScriptName) {

		if(StringUtilities.isBlankOrNull(serviceScriptName)) return; 			
	  		 		
	  	// Checks any non-blank value, quoted or not, and reports under the mnemonic name the
	  	// caller gives.
	  	if(!BPAScriptValidator.validate( serviceScriptName )) {
	  		addInvalidMnemonicValueError( parm, mnemonicName );
	  	}	  	

		return;
	}

	/**
	*  validate bpa or server script name
	*
	*/
	 
	public void validateBPAOrSSScript(String parm, String mnemonicName, String serviceScriptName) {

		if(StringUtilities.isBlankOrNull(serviceScriptName)) return; 			
	
	  	// Passes if the name is either a BPA script or a server script.
	  	if(!ScriptValidator.validateBPAOrSS( serviceScriptName )) {
	  		addInvalidMnemonicValueError( parm, mnemonicName );
	  	}	  	

		return;
	}


	/**
	*  validate navigation option value 
	*
	*/
	public void validateNavOptValue(String parm, String mnemonicName, String navOpt){
		
		if(StringUtilities.isBlankOrNull(navOpt)) return;
		
			// Checks any non-blank value, quoted or not.
			if (!NavOptValidator.validate(navOpt)) {
				addInvalidMnemonicValueError( parm, mnemonicName);
			}
		}
		
	
	/**
	* Validates field if it is an MD field
	* @param parm
	* @param mnemonic
	* @param value
	*/
   	public void validateMDField(String parm, String mnemonic, String value){
   		
   		if(StringUtilities.isBlankOrNull(value)) return;
	  	// The same check as validateField, reported under the mnemonic given.
	  	if(!FieldValidator.validate( value )) {
	  		addInvalidMnemonicValueError( parm, mnemonic );
	  	}	  	
	}
   	
   	


	/**
	 * Reports an invalid value (or argument name) given under a mnemonic that holds several, e.g.
	 * the type argument of orachart.
	 */
	protected void addInvalidMultiMnemonicValueError(String parmName, String mnemonicName, String subMnemonic) {
		deValidator.addServerMessage(MessageRepository.invalidMultiMnemonicValue(
				getZoneParameterDescription(parmName), mnemonicName, subMnemonic));
	}

	/**
	 * Reports a missing value under a mnemonic that holds several.
	 */
	protected void addMissingMultiMnemonicValue(String parmName, String mnemonicName, String subMnemonic) {
		deValidator.addServerMessage(MessageRepository.missingMultiMnemonicValue(
				getZoneParameterDescription(parmName), mnemonicName, subMnemonic));
	}

	/**
	 * Checks the mnemonic names of a parameter against those its kind allows (e.g. the kind of a
	 * visual option, VISUAL_OPTION_CHART); errors are reported under the parameter.
	 */
	public void checkParmTypeMnemonicName(String parmName, String parmType, Map<String, String> mnemonicMap) {
		// Unlike checkMnemonicName, the allowed names are looked up by parmType, while errors
		// still name parmName.
		for (String mnemonicName : mnemonicMap.keySet()) {
			if (!ValidationConstants.isValidMnemonicName(parmType, mnemonicName)) {
				addInvalidMnemonicNameError(parmName, mnemonicName);
			}
		}
	}

	/**
	 * The visibility script: a server script (ss) with its input and output.
	 */
	public void validateVisibilityScript() {
		Map<String, String> mnemonicMap = parmMnemonicMap.get("VISIBILITYSCRIPT");
		// An absent VISIBILITYSCRIPT parameter needs no check.
		if (mnemonicMap == null) {
			return;
		}
		checkMnemonicName("VISIBILITYSCRIPT", mnemonicMap);
		// Only the mnemonic names and the ss value are checked here.
		validateServerScript("VISIBILITYSCRIPT", mnemonicMap.get("ss"));
	}

	/**
	 * The stylesheet the zone is shown with must be an XSL file.
	 */
	public void validateXSLFile() {
		String xslFile = getNoMnemonicParmValue("XSLURL");
		if (StringUtilities.isBlankOrNull(xslFile)) {
			return;
		}
		// Quotes are stripped and case is ignored, so "'Zone.XSL'" passes and "zone.xml" fails.
		if (!StringUtilities.stripQuotes(xslFile.trim()).toLowerCase().endsWith(".xsl")) {
			addInvalidParmValueError("XSLURL");
		}
	}

	public void validateOverrideHeaderMap() {
		validateHeaderUIMap("OVERRIDEHEADERMAP");
	}

	public void validateZoneHeaderMenuUIMap() {
		validateHeaderUIMap("ZONEHEADER_MENU_MAP");
	}

	public void validateFWActionsUIMap() {
		validateHeaderUIMap("FW_ACTIONS_MAP");
	}

	public void validateZoneTypeHeaderMap() {
		validateHeaderUIMap("ZONETYPEHEADERMAP");
	}

	/**
	 * A header or menu map given as a plain value must be a UI map.
	 */
	private void validateHeaderUIMap(String parmName) {
		// Reads the raw value of a parameter given without mnemonics; a blank value means no map
		// is set.
		String mapName = getNoMnemonicParmValue(parmName);
		if (StringUtilities.isBlankOrNull(mapName)) {
			return;
		}
		if (!UIMapValidator.validate(mapName)) {
			addInvalidParmValueError(parmName);
		}
	}

	/**
	 * The implementor actions of the zone header, IMPLEMENTOR_ACTION_n and OVRD_IMPL_ACTION_n.
	 */
	public void validateImplementorActions() {
		// Checks ten keys, IMPLEMENTOR_ACTION_1 to _5 and OVRD_IMPL_ACTION_1 to _5; keys missing
		// from the mnemonic map are skipped.
		for (int i = 1; i <= MAX_IMPLEMENTOR_ACTION; i++) {
			validateImplementorAction("IMPLEMENTOR_ACTION_" + i);
			validateImplementorAction("OVRD_IMPL_ACTION_" + i);
		}
	}

	private void validateImplementorAction(String key) {
		Map<String, String> mnemonicMap = parmMnemonicMap.get(key);
		// No entry means this action is not configured.
		if (mnemonicMap == null) {
			return;
		}
		// A parameter with a non-blank plain value but no mnemonics is reported as an invalid
		// value.
		if (mnemonicMap.isEmpty()) {
			if (StringUtilities.notEmptyOrBlank(getParmMap().get(key))) {
				addInvalidParmValueError(key);
			}
			return;
		}
		checkMnemonicName(key, mnemonicMap);
		// An action or sourceloc outside its allowed set is reported here; an invalid action then
		// matches neither branch below.
		checkPredefinedMnemonicValue(key, "action", mnemonicMap.get("action"));
		checkPredefinedMnemonicValue(key, "sourceloc", mnemonicMap.get("sourceloc"));

		String type = mnemonicMap.get("type");
		// A type is required: icon needs a valid icon resource, asis forbids the mnemonics listed
		// below and needs an asis value, and other types add no checks.
		if (StringUtilities.isBlankOrNull(type)) {
			addMissingMnemonicValue(key, "type");
		} else if ("icon".equalsIgnoreCase(StringUtilities.stripQuotes(type))) {
			String icon = mnemonicMap.get("icon");
			if (StringUtilities.isBlankOrNull(icon)) {
				addMissingMnemonicValue(key, "icon");
			} else if (!ResourceValidator.validate(StringUtilities.stripQuotes(icon))) {
				addInvalidMnemonicValueError(key, "icon");
			}
		} else if ("asis".equalsIgnoreCase(StringUtilities.stripQuotes(type))) {
			// Each of these that is present with a value is reported as a mnemonic name not
			// allowed for asis.
			for (String invalid : new String[] {"navopt", "bpa", "context", "icon", "label", "class", "style"}) {
				if (!StringUtilities.isBlankOrNull(mnemonicMap.get(invalid))) {
					addInvalidMnemonicNameError(key, invalid);
				}
			}
			if (StringUtilities.isBlankOrNull(mnemonicMap.get("asis"))) {
				addMissingMnemonicValue(key, "asis");
			}
		}

		// Quotes are stripped before comparing; a script action needs bpa and forbids navopt, and
		// a navigation action needs navopt and forbids bpa.
		String action = mnemonicMap.get("action");
		if (!StringUtilities.isBlankOrNull(action)) {
			action = StringUtilities.stripQuotes(action);
			if ("script".equalsIgnoreCase(action)) {
				if (!StringUtilities.isBlankOrNull(mnemonicMap.get("navopt"))) {
					addInvalidMnemonicNameError(key, "navopt");
				}
				if (StringUtilities.isBlankOrNull(mnemonicMap.get("bpa"))) {
					addMissingMnemonicValue(key, "bpa");
				} else {
					// Uses the overload that checks the name whether quoted or not.
					validateBPAScript(key, "bpa", mnemonicMap.get("bpa"));
				}
			} else if ("navigation".equalsIgnoreCase(action)) {
				if (!StringUtilities.isBlankOrNull(mnemonicMap.get("bpa"))) {
					addInvalidMnemonicNameError(key, "bpa");
				}
				if (StringUtilities.isBlankOrNull(mnemonicMap.get("navopt"))) {
					addMissingMnemonicValue(key, "navopt");
				} else {
					validateNavOptValue(key, "navopt", mnemonicMap.get("navopt"));
				}
			}
		}

		String label = mnemonicMap.get("label");
		if (!StringUtilities.isBlankOrNull(label)) {
			// A quoted label must hold text once the quotes are stripped, so "''" is reported as
			// missing; an unquoted label must be a field name.
			if (label.charAt(0) == '"' || label.charAt(0) == '\'') {
				if (StringUtilities.stripQuotes(label).length() == 0) {
					addMissingMnemonicValue(key, "label");
				}
			} else {
				validateMDField(key, "label", label);
			}
		}
	}

	/**
	 * The most implementor actions a zone header has, of each kind.
	 */
	private static final int MAX_IMPLEMENTOR_ACTION = 5;
}
