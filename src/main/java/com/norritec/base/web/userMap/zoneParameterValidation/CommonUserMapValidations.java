/*
 * Checks the mnemonic values of User Map zone parameters and reports each failure as a server
 * message on the UserMapValidator given to the constructor. The constructor takes that validator's
 * parameter maps and builds a lookup from trimmed parameter name to language description, drawn
 * from the zone handler's zone-level parameters. Every add* error method goes through that lookup,
 * so messages show the description rather than the raw name. The validate methods accept a blank
 * value as absent and otherwise delegate to a type-specific validator. validateInput parses an
 * input mnemonic into name/value pairs held in inputParmMap and checks each value as a literal, a
 * parameter reference or a field name.
 */
package com.norritec.base.web.userMap.zoneParameterValidation;

import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.zoneHandler.ZoneHandler;
import com.norritec.base.domain.portal.zoneHandler.ZoneHandlerParameter;
import com.norritec.base.domain.portal.zoneHandler.ZoneHandlerParameters;
import com.norritec.base.web.common.zoneParameterValidation.BPAScriptValidator;
import com.norritec.base.web.common.zoneParameterValidation.BusinessObjectValidator;
import com.norritec.base.web.common.zoneParameterValidation.BusinessServiceValidator;
import com.norritec.base.web.common.zoneParameterValidation.FieldValidator;
import com.norritec.base.web.common.zoneParameterValidation.InputValidator;
import com.norritec.base.web.common.zoneParameterValidation.MessageRepository;
import com.norritec.base.web.common.zoneParameterValidation.NavOptValidator;
import com.norritec.base.web.common.zoneParameterValidation.ServerScriptValidator;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Common User Map validations, shared by the contentZone and zoneHandler entities
 * which use the same validations.
 **/

public class CommonUserMapValidations {

    /**
     * Per parameter name, the mnemonic name/value pairs parsed from its value; validateReference
     * treats any key here as a valid reference.
     */
    private final Map<String, Map<String, String>> parmMnemonicMap;
    /**
     * Raw parameter values by name, read for parameters that carry no mnemonics.
     */
    private final Map<String, String> parmMap;
    /**
     * Trimmed zone parameter name to language description, filled only by
     * setZoneParameterDescription; a name missing here gives a null description in messages.
     */
    private final Map<String, String> parmDescrMap = new HashMap<String, String>();
    private final UserMapValidator userMapValidator;
    /**
     * Scratch map rebuilt by each validateInput call; a name repeated in the input keeps only its
     * last value.
     */
    private Map<String, String> inputParmMap = new HashMap<String, String>();

    /**
     * Field initializers have already run before this body, so parmDescrMap exists when
     * setZoneParameterDescription fills it.
     */
    public CommonUserMapValidations(UserMapValidator umValidator){
        this.userMapValidator = umValidator;
        this.parmMnemonicMap = umValidator.getParameterMnemonicMap();
        this.parmMap = umValidator.getParameterMap();
        setZoneParameterDescription(umValidator.getBusinessEntity());
        initialize();
    }

    private static void initialize(){
        // The list is static, so it is filled only once
        if (!SOURCE_LOCATION_VALUES.isEmpty()){
            return;
        }
        SOURCE_LOCATION_VALUES.add("G");
        SOURCE_LOCATION_VALUES.add("P");
        SOURCE_LOCATION_VALUES.add("S");
        SOURCE_LOCATION_VALUES.add("D");
    }

    private static final List<String> SOURCE_LOCATION_VALUES = new ArrayList<>();

    /**
     * The value is upper-cased before the lookup, so lower-case codes pass.
     */
    public void validateSourceLocation(final String parm, final String sourceLoc){

        if (StringUtilities.isBlankOrNull(sourceLoc)){
            return;
        }

        if(!ValidationConstants.isValidMnemonicValue("sourceloc", sourceLoc.toUpperCase())){
            addInvalidMnemonicValueError(parm, "sourceloc");
        }
    }

    /**
     * Same pattern for any mnemonic with a fixed value set: the value is upper-cased and checked
     * against the set ValidationConstants keeps for mnemonicName.
     */
    public void checkPredefinedMnemonicValue(final String parmName, final String mnemonicName, final String mnemonicValue) {
        if (StringUtilities.isBlankOrNull(mnemonicValue)){
            return;
        }

        if(!ValidationConstants.isValidMnemonicValue(mnemonicName, mnemonicValue.toUpperCase())){
            addInvalidMnemonicValueError(parmName, mnemonicName);
        }
    }

    /**
     * A failure is reported under the fixed mnemonic name bo, whatever mnemonic the caller read
     * the value from.
     */
    public void validateBusinessObject(final String parm, final String boName) {

        if (StringUtilities.isBlankOrNull(boName)){
            return;
        }

        if (!BusinessObjectValidator.validate(boName)){
            addInvalidMnemonicValueError(parm, "bo");
        }
    }

    /**
     * The caller passes the mnemonic name so the message names the mnemonic the value came from.
     */
    public void validateNavOptValue(final String parm, final String mnemonicName, final String navOpt) {

    	if (StringUtilities.isBlankOrNull(navOpt)){
            return;
        }

        if (!NavOptValidator.validate(navOpt)){
            addInvalidMnemonicValueError(parm, mnemonicName);
        }
    }

    public void validateServerScript(final String parm, final String mnemonicName, final String serviceScriptName){
        if (StringUtilities.isBlankOrNull(serviceScriptName)){
            return;
        }
        if (!ServerScriptValidator.validate(serviceScriptName)){
            addInvalidMnemonicValueError(parm, mnemonicName);
        }
    }

    public void validateBPAScript(final String parm, final String mnemonicName, final String serviceScriptName){
        if (StringUtilities.isBlankOrNull(serviceScriptName)){
            return;
        }
        if (!BPAScriptValidator.validate(serviceScriptName)){
            addInvalidMnemonicValueError(parm, mnemonicName);
        }
    }

    public void validateBusinessService(final String parm, final String serviceScriptName){
        if (StringUtilities.isBlankOrNull(serviceScriptName)){
            return;
        }
        if (!BusinessServiceValidator.validate(serviceScriptName)){
            addInvalidMnemonicValueError(parm, "bs");
        }
    }

    public void validateName(final String parm, final String name){
        if (StringUtilities.isBlankOrNull(name)){
            return;
        }
        if (!FieldValidator.validate(name)){
            addInvalidMnemonicValueError(parm, "name");
        }
    }

    /**
     * Checks a metadata field name supplied under any mnemonic and reports under that mnemonic.
     */
    public void validateMDField(final String parm, final String mnemonic, final String value){
        if (StringUtilities.isBlankOrNull(value)) {
            return;
        }
        if (!FieldValidator.validate(value)) {
            addInvalidMnemonicValueError(parm, mnemonic);
        }
    }

    public String getNoMnemonicParmValue(final String parmName){
        return this.parmMap.get(parmName);
    }

    public Map<String, String> getParmMap() {
        return this.parmMap;
    }

    protected Map<String, String> getParameterMnemonicMap(final String key){
        return this.parmMnemonicMap.get(key);
    }

    /**
     * Returns parameter names in natural string order from a fresh TreeSet copy of the keys,
     * independent of the backing map's order.
     */
    protected Iterator<String> getMnemonicIterator(){
        SortedSet<String> sortSet = new TreeSet<>();
        sortSet.addAll(parmMnemonicMap.keySet());
        return sortSet.iterator();
    }

    /**
     * Iterates the backing map's live entry set in that map's own order.
     */
    protected Iterator<Entry<String, Map<String, String>>> getMnemonicEntrySetIterator(){
        return this.parmMnemonicMap.entrySet().iterator();
    }

    /**
     * Each add* method turns the parameter name into its description before building the message.
     */
    protected void addInvalidMnemonicValueError(final String parmName, final String mnemonicName){
        userMapValidator.addServerMessage(MessageRepository.invalidMnemonicValue(getZoneParameterDescription(parmName), mnemonicName));
    }

    protected void addInvalidParmValueError(final String parmName){
        userMapValidator.addServerMessage(MessageRepository.invalidParameterValue(getZoneParameterDescription(parmName)));
    }

    protected void addInvalidMnemonicNameError(final String parmName, final String mnemonicName){
        userMapValidator.addServerMessage(MessageRepository.invalidMnemonicNameError(getZoneParameterDescription(parmName), mnemonicName));
    }

    protected void addMissingMnemonicValue(final String parmName, final String mnemonicName){
        userMapValidator.addServerMessage(MessageRepository.missingMnemonicValue(getZoneParameterDescription(parmName), mnemonicName));
    }

    protected void addMissingMnemonicError(final String parmName, final String mnemonicName){
        userMapValidator.addServerMessage(MessageRepository.requiredMnemonic(getZoneParameterDescription(parmName), mnemonicName));
    }

    public String getZoneParameterDescription(final String parmName){
        return this.parmDescrMap.get(parmName);
    }

    /**
     * Only a contentZone (through its zone handler) or a zoneHandler supplies descriptions; for
     * any other entity name, or a content zone without a handler, the map stays empty. Only
     * parameters whose usage is zone, zone type or one of their overrides are kept, keyed by the
     * trimmed parameter name.
     */
    private void setZoneParameterDescription(final SimpleKeyedBusinessEntity businessEntity){
        String entityName = businessEntity.entityName();
        ZoneHandler zoneHandler = null;
        if(entityName.equalsIgnoreCase("contentZone")){
            ContentZone contZn = (ContentZone) businessEntity;
            zoneHandler = contZn.getZoneHandler();
        } else if(entityName.equalsIgnoreCase("zoneHandler")){
            zoneHandler = (ZoneHandler) businessEntity;
        }
        if(zoneHandler == null){
            return;
        }
        ZoneHandlerParameters zoneHandlerParms = zoneHandler.getParameters();
        for(ZoneHandlerParameter handlerParm:zoneHandlerParms)
        {
            if(handlerParm.getZoneHandlerParameterUsage().isZone() || handlerParm.getZoneHandlerParameterUsage().isZoneType()
                    || handlerParm.getZoneHandlerParameterUsage().isZoneOverride() || handlerParm.getZoneHandlerParameterUsage().isZoneTypeOverride()){
                parmDescrMap.put(handlerParm.fetchIdParameterName().trim(), handlerParm.fetchLanguageDescription());
            }
        }
    }

    /**
     * Reports each key of mnemonicMap that ValidationConstants does not allow for parmName; an
     * empty map reports nothing.
     */
    public void checkMnemonicName(final String parmName, final Map<String,String> mnemonicMap){

        for (Iterator<String> mnemonicNames = mnemonicMap.keySet().iterator(); mnemonicNames.hasNext();){
            String mnemonicName = mnemonicNames.next();
            if (!ValidationConstants.isValidMnemonicName(parmName, mnemonicName)){
                addInvalidMnemonicNameError(parmName, mnemonicName);
            }
        }
    }

    /**
     * True when parameterName is a key of the mnemonic map, that is, a parameter that had
     * mnemonics.
     */
    public boolean validateReference(String parameterName){
    	    return this.parmMnemonicMap.containsKey(parameterName);
    }

    /**
     * The input must be wrapped in one delimiter character on each side, which is dropped before
     * parsing; for example (a=b c='x y') becomes a=b c='x y' and yields a→b and c→'x y'.
     */
    public void validateInput(final String parm, String mnemonicName, String input) {
        if (StringUtilities.isEmptyOrNull(input)){
            return;
        }

        // Clears pairs left from the previous call, since the map is an instance field.
        this.inputParmMap.clear();
        // A value shorter than two characters cannot hold both delimiters.
        if (input.length() < 2){
            addInvalidMnemonicValueError(parm, mnemonicName);
            return;
        }
        String inputParm = input;
        inputParm = input.substring(1, (input.length() - 1));

        int ind = 0;
        // Each call parses one name=value pair from ind and returns where the next search starts,
        // or -1 once no pair or no further text remains.
        ind = processInputParameters(inputParm, ind);
        while (ind > -1){
            ind = processInputParameters(inputParm, ind);
        }

        Iterator<String> keyItr = this.inputParmMap.keySet().iterator();
     
        String key = "";
        String value = "";
        while(keyItr.hasNext()){
            key = keyItr.next();
            value = this.inputParmMap.get(key);
            // Only the values are checked; pair names are not validated here, and the HashMap
            // gives no defined order.
            privateValidateInput(parm, mnemonicName, value);
        }
    }

    /**
     * Takes the name from startPos up to the next '=' and the value after it: a value opening with
     * a single quote runs to its closing quote, quotes included, otherwise to the next space.
     * Tracing a=b c='x y' from 0: '=' at 1, the space at 3 ends value b and 3 is returned; from 3,
     * '=' at 5, the quote at 6 opens, the quote at 10 closes, giving 'x y' and returning 11; from
     * 11 no '=' remains, so -1 ends the loop.
     */
    private int processInputParameters(String text, int startPos){

        int equalsIndex = text.indexOf("=", startPos);
        if (equalsIndex == -1){
            return -1;
        }

        //Find the value, either quoted or up to the next space
        String value = "";
        int result = -1;
        int endInd = equalsIndex + 2;
        String myStr = text.substring(equalsIndex + 1, Math.min(equalsIndex + 2, text.length()));

        if (myStr.equals("'")){
            result = findEndingSingleQuote(text, equalsIndex + 2, "'");
            if (result == -1){
                value = text.substring(equalsIndex + 1);
            } else {
            	// Steps past the closing quote so it is kept in the value and the next search
            	// starts after it.
            	result++;
                value = text.substring(equalsIndex + 1, result);
            }
        } else {
            // When at most one character follows the '=', the rest of the text is the value and
            // result stays -1, ending the loop.
            if (endInd >= text.length() - 1){
                value = text.substring(equalsIndex + 1);
            } else {
                result = text.indexOf(" ", equalsIndex + 1);
                if (result == -1){
                    value = text.substring(equalsIndex + 1);
                } else {
                    value = text.substring(equalsIndex + 1, result);
                }
            }
        }

        this.inputParmMap.put(text.substring(startPos, equalsIndex).trim(), value.trim());
        return result; 
    }

    /**
     * Searches from startPos + 1, two characters after the opening quote. With no closing quote it
     * returns the last index, so the caller takes the rest of the text, or -1 when nothing follows
     * the search start.
     */
    private int findEndingSingleQuote(String text, int startPos, String stringToFind){
        int result = text.indexOf(stringToFind, startPos + 1);
        if (result > -1){
            return result;
        }

        int length = text.length();
        if ((startPos + 1) >= length){
            return -1;
        }

        return length - 1;
    }

    /**
     * Values starting with a single quote or ending with a double quote are literals and pass. For
     * AUDITSS the audit-script rules apply; otherwise a value passes when it names a parameter
     * with mnemonics or is a valid field.
     */
    private void privateValidateInput(final String parmName, final String mnemonicName, final String mnemonicValue){

    	if ( mnemonicValue.startsWith("'") || mnemonicValue.endsWith("\"") ){
            return;
        }

        if ("AUDITSS".equals(parmName)){
            privateValidateAuditScriptInput(parmName, mnemonicName, mnemonicValue);
            return;
        }

        if (!validateReference(mnemonicValue) && !FieldValidator.validate(mnemonicValue)){
            addInvalidMnemonicValueError(parmName, mnemonicName);
        }
    }

    /**
     * A value starting with XML in any case must reference an XML_PARM_ parameter: XML2LABEL and
     * XML2 both map to XML_PARM_2, the index being the text between XML and a trailing LABEL.
     * Separately the value must also be an audit-script keyword or a valid field, so one value can
     * produce two errors.
     */
    private void privateValidateAuditScriptInput(final String parmName, final String mnemonicName, final String mnemonicValue){
        /* User-defined XML parameter name 
         * or Context value reserved word 
         * or any Zone parameter name or Zone-level context variable name.*/
        String idxString;

        if (mnemonicValue.toUpperCase().startsWith("XML")){
            if (mnemonicValue.toUpperCase().endsWith("LABEL")){
                idxString = mnemonicValue.substring(3, (mnemonicValue.toUpperCase().indexOf("LABEL")));
                if (!validateReference("XML_PARM_".concat(idxString))){
                    addInvalidMnemonicValueError(parmName, mnemonicName);
                }
            } else {
                idxString = mnemonicValue.substring(3);
                if (!validateReference("XML_PARM_".concat(idxString))){
                    addInvalidMnemonicValueError(parmName, mnemonicName);
                }
            }
        }

        if (InputValidator.isAuditScriptKeywordsMAP(mnemonicValue)){
            return;
        } else if (FieldValidator.validate(mnemonicValue)){
            return;
        }
        addInvalidMnemonicValueError(parmName, mnemonicName);

    }
}
