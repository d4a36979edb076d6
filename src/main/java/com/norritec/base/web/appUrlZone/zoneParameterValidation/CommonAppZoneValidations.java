package com.norritec.base.web.appUrlZone.zoneParameterValidation;

import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.zoneHandler.ZoneHandler;
import com.norritec.base.domain.portal.zoneHandler.ZoneHandlerParameter;
import com.norritec.base.domain.portal.zoneHandler.ZoneHandlerParameters;
import com.norritec.base.web.common.zoneParameterValidation.AlgorithmValidator;
import com.norritec.base.web.common.zoneParameterValidation.BPAScriptValidator;
import com.norritec.base.web.common.zoneParameterValidation.FieldValidator;
import com.norritec.base.web.common.zoneParameterValidation.MessageRepository;
import com.norritec.base.web.common.zoneParameterValidation.NavOptValidator;
import com.norritec.base.web.common.zoneParameterValidation.ServerScriptValidator;
import com.norritec.shared.common.StringUtilities;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * this class contains the common methods required for the App Url Zone validations.
 * 
 */
public class CommonAppZoneValidations {

    private final Map<String, Map<String, String>> parmMnemonicMap;

    private final Map<String, String> parmMap;

    /**
     * Trimmed parameter name to its language description; stays empty unless the entity is a
     * content zone or zone handler, so messages then carry a null description.
     */
    private final Map<String, String> parmDescrMap = new HashMap<String, String>();

    private final AppZoneValidator appZoneValidator;

    /**
     * Name/value pairs parsed by processInputParameters; keyed by trimmed name, so a repeated name
     * keeps its last value.
     */
    private Map<String, String> inputParmMap = new HashMap<String, String>();

    /**
     * Constructor
     * 
     * @param azValidator
     */
    public CommonAppZoneValidations(AppZoneValidator azValidator) {
        this.appZoneValidator = azValidator;
        // These are the validator's own map objects, not copies.
        parmMnemonicMap = azValidator.getParameterMnemonicMap();
        parmMap = azValidator.getParameterMap();
        // Runs in the constructor, so the validator's business entity must be set before this
        // object is created.
        setZoneParameterDescription(azValidator.getBusinessEntity());

    }

    /**
     * validates if the sourceloc parameter is valid
     * 
     * @param parm
     * @param sourceLoc
     */
    public void validateSourceLocation(String parm, String sourceLoc) {
        if (StringUtilities.isBlankOrNull(sourceLoc)) {
            return;
        }

        // Allowed values are stored in upper case, so the value is upper-cased first; e.g. "g" is
        // accepted as "G". Blank values are not checked.
        if (!ValidationConstants.isValidMnemonicValue("sourceloc", sourceLoc.toUpperCase())) {
            addInvalidMnemonicValueError(parm, "sourceloc");
        }
    }

    /**
     * validates if the dataSource parameter is valid
     * 
     * @param parm
     * @param dataSource
     */
    public void validateDataSource(String parm, String dataSource) {
        if (StringUtilities.isBlankOrNull(dataSource)) {
            return;
        }

        if (!ValidationConstants.isValidMnemonicValue("datasource", dataSource.toUpperCase())) {
            addInvalidMnemonicValueError(parm, "datasource");
        }
    }

    /**
     * Method to check the predefined values for a mnemonic.
     * 
     * @param parmName
     * @param mnemonicName
     * @param mnemonicValue
     */
    public void checkPredefinedMnemonicValue(String parmName, String mnemonicName, String mnemonicValue) {
        if (StringUtilities.isBlankOrNull(mnemonicValue)) {
            return;
        }
        // Mnemonic names with no value list in ValidationConstants accept any value.
        if (!ValidationConstants.isValidMnemonicValue(mnemonicName, mnemonicValue.toUpperCase())) {
            addInvalidMnemonicValueError(parmName, mnemonicName);
        }

    }

    /**
     * Method to validate the navigation option value.
     * 
     * @param parm
     * @param mnemonicName
     * @param navOpt
     */
    public void validateNavOptValue(String parm, String mnemonicName, String navOpt) {
        if (StringUtilities.isBlankOrNull(navOpt)) {
            return;
        }

        if (!NavOptValidator.validate(navOpt)) {
            addInvalidMnemonicValueError(parm, mnemonicName);
        }
    }

    /**
     * Method to validate a server script.
     * 
     * @param parm
     * @param mnemonicName
     *            - Mnemonic Name
     * @param serviceScriptName
     */
    public void validateServerScript(String parm, String mnemonicName, String serviceScriptName) {
        if (StringUtilities.isBlankOrNull(serviceScriptName)) {
            return;
        }
        if (!ServerScriptValidator.validate(serviceScriptName)) {
            addInvalidMnemonicValueError(parm, mnemonicName);
        }
    }

    /**
     * Method to validate a Algorithm code.
     * 
     * @param parm
     * @param mnemonicName
     *            - Mnemonic Name
     * @param algCd
     */
    public void validateAlgorithm(String parm, String mnemonicName, String algCd) {
        if (StringUtilities.isBlankOrNull(algCd)) {
            return;
        }
        if (!AlgorithmValidator.validate(algCd)) {
            addInvalidMnemonicValueError(parm, mnemonicName);
        }
    }

    /**
     * Method to validate a business process procedure.
     * 
     * @param parm
     * @param mnemonicName
     *            - Mnemonic name
     * @param serviceScriptName
     */
    public void validateBPAScript(String parm, String mnemonicName, String serviceScriptName) {
        if (StringUtilities.isBlankOrNull(serviceScriptName)) {
            return;
        }
        if (!BPAScriptValidator.validate(serviceScriptName)) {
            addInvalidMnemonicValueError(parm, mnemonicName);
        }
    }

    /**
     * Method to validate an additional parameter field.
     * 
     * @param parm
     * @param mnemonic
     *            - Mnemonic name
     * @param value
     */
    public void validateMDField(String parm, String mnemonic, String value) {
        if (StringUtilities.isBlankOrNull(value)) {
            return;
        }
        if (!FieldValidator.validate(value)) {
            addInvalidMnemonicValueError(parm, mnemonic);
        }
    }

    /**
     * returns the noMnemonic parm value
     * 
     * @param parmName
     * @return String
     */
    public String getNoMnemonicParmValue(String parmName) {
        return parmMap.get(parmName);
    }

    /**
     * returns the entire parm map
     * 
     * @return Map<String, String>
     */
    public Map<String, String> getParmMap() {
        return parmMap;
    }

    /**
     * returns the mnemonic map for the given key.
     * 
     * @param key
     * @return Map<String, String>
     */
    protected Map<String, String> getParameterMnemonicMap(String key) {
        return parmMnemonicMap.get(key);
    }

    /**
     * return the iterator for the parm mnemonic map.
     * 
     * @return Iterator<String>
     */
    protected Iterator<String> getMnemonicIterator() {
        // Copies the keys into a sorted set so parameters are visited in a stable string order,
        // e.g. URL_PARM1, URL_PARM10, URL_PARM2.
        SortedSet<String> sortSet = new TreeSet<String>();
        sortSet.addAll(parmMnemonicMap.keySet());
        return sortSet.iterator();
    }

    /**
     * returns the iterator of parm mnemonic map entrySet.
     * 
     * @return Iterator<Map.Entry<String, Map<String, String>>>
     */
    protected Iterator<Map.Entry<String, Map<String, String>>> getMnemonicEntrySetIterator() {
        // Follows the map's own order, unlike getMnemonicIterator.
        return parmMnemonicMap.entrySet().iterator();
    }

    /**
     * method to add invalid mnemonic value error message to the list
     * 
     * @param parmName
     * @param mnemonicName
     */
    protected void addInvalidMnemonicValueError(String parmName, String mnemonicName) {
        // A parameter with no entry in parmDescrMap gives a null description here.
        appZoneValidator.addServerMessage(MessageRepository.invalidMnemonicValue(
                getZoneParameterDescription(parmName), mnemonicName));
    }

    /**
     * method to add invalid parameter value error message to the list
     * 
     * @param parmName
     */
    protected void addInvalidParmValueError(String parmName) {
        appZoneValidator.addServerMessage(MessageRepository.invalidParameterValue(getZoneParameterDescription(parmName)));
    }

    /**
     * method to add invalid mnemonic name error in the list
     * 
     * @param parmName
     * @param mnemonicName
     */
    protected void addInvalidMnemonicNameError(String parmName, String mnemonicName) {
        appZoneValidator.addServerMessage(MessageRepository.invalidMnemonicNameError(
                getZoneParameterDescription(parmName), mnemonicName));
    }

    /**
     * method to add missing mnemonic value error in the list
     * 
     * @param parmName
     * @param mnemonicName
     */
    protected void addMissingMnemonicValue(String parmName, String mnemonicName) {
        appZoneValidator.addServerMessage(MessageRepository.missingMnemonicValue(
                getZoneParameterDescription(parmName), mnemonicName));
    }

    /**
     * method to add missing mnemonic error in the list
     * 
     * @param parmName
     * @param mnemonicName
     */
    protected void addMissingMnemonicError(String parmName, String mnemonicName) {
        appZoneValidator.addServerMessage(MessageRepository.requiredMnemonic(getZoneParameterDescription(parmName),
                mnemonicName));
    }

    /**
     * method to get the zone/zone type parameter descripiton of the given parameter.
     * 
     * @param parmName
     * @return String
     */
    public String getZoneParameterDescription(String parmName) {
        return parmDescrMap.get(parmName);
    }

    /**
     * method to build a map to hold the parm name and the corresponding description
     * 
     * @param businessEntity
     */
    private void setZoneParameterDescription(SimpleKeyedBusinessEntity businessEntity) {

        String entityName = businessEntity.entityName();
        ZoneHandler zoneHandler = null;

        // Only content zones and zone handlers supply parameters, matched case-insensitively; any
        // other entity leaves the description map empty.
        if (entityName.equalsIgnoreCase("contentZone")) {
            ContentZone contZn = (ContentZone) businessEntity;
            zoneHandler = contZn.getZoneHandler();
        }
        else if (entityName.equalsIgnoreCase("zoneHandler")) {
            zoneHandler = (ZoneHandler) businessEntity;
        }

        if (zoneHandler == null) {
            return;
        }

        ZoneHandlerParameters zoneHandlerParms = zoneHandler.getParameters();
        for (ZoneHandlerParameter handlerParm : zoneHandlerParms) {
            // Only zone, zone type and their override usages get a description.
            if (handlerParm.getZoneHandlerParameterUsage().isZone()
                    || handlerParm.getZoneHandlerParameterUsage().isZoneType()
                    || handlerParm.getZoneHandlerParameterUsage().isZoneOverride()
                    || handlerParm.getZoneHandlerParameterUsage().isZoneTypeOverride()) {

                // The name is trimmed, so lookups must use the trimmed parameter name.
                parmDescrMap.put(handlerParm.fetchIdParameterName().trim(), handlerParm.fetchLanguageDescription());
            }
        }
    }

    /**
     * method to check if the mnemonic name is a valid mnemonic name
     * 
     * @param parmName
     * @param mnemonicMap
     */
    public void checkMnemonicName(String parmName, Map<String, String> mnemonicMap) {
        String mnemonicName;
        Iterator<String> mnemonicNames = mnemonicMap.keySet().iterator();
        while (mnemonicNames.hasNext()) {
            mnemonicName = mnemonicNames.next();
            // One message per unknown mnemonic name; the scan continues after a failure.
            if (!ValidationConstants.isValidMnemonicName(parmName, mnemonicName)) {
                addInvalidMnemonicNameError(parmName, mnemonicName);
            }
        }

    }

    /**
     * method to check if the value belongs to another parameter.
     * 
     * @param parameterName
     * @return boolean
     */
    public boolean validateReference(String parameterName) {
        // A value counts as a reference only when it equals a parameter name exactly.
        return parmMnemonicMap.containsKey(parameterName);
    }

    /**
     * method to validate the input mnemonic value. The paremeter could be in one of the following formats 1. A single
     * reference, with no spaces = ^<paramname> 2. A string containing the reference, with no spaces =
     * "^param1^param2" where param is the parameter name 1. or 2. preceded by SimpleField specified in the V1 format
     * =12345 2. P = Fixed value = "TestValue" = 'TestValue' 3. Then it could be followed by SimpleField specified in the
     * V1 format, the field value is valid when the supplied value matches the field length and Data type of the
     * simplefield
     * 
     * @param parm
     * @param mnemonicName
     * @param input
     */
    public void validateInput(String parm, String mnemonicName, String input) {
        if (StringUtilities.isEmptyOrNull(input)) {
            return;
        }

        inputParmMap.clear();
        if (input.length() < 2) {
            addInvalidMnemonicValueError(parm, mnemonicName);
            return;
        }

        String inputParm = input;
        // The first and last characters are dropped as delimiters; e.g. "(a=1 b='x y')" becomes
        // "a=1 b='x y'", which parses to a=1 and b='x y'.
        inputParm = input.substring(1, input.length() - 1);
        int ind = processInputParameters(inputParm, 0);

        // Each call resumes where the previous value ended; -1 means nothing is left to parse.
        while (ind > -1) {
            ind = processInputParameters(inputParm, ind);
        }
        Iterator<String> keyItr = inputParmMap.keySet().iterator();
        String key = "";
        String value = "";
        while (keyItr.hasNext()) {
            key = keyItr.next();
            value = inputParmMap.get(key);
            privateValidateInput(parm, mnemonicName, value);
        }
    }

    /**
     * method to parse the input parameter to get a map of parameter mnemonic and value
     * 
     * @param str
     * @param startPos
     * @return int
     */
    private int processInputParameters(String str, int startPos) {
        String key, value = "";
        String blank = " ";
        String singleQuote = "'";
        int endInd;
        int result = -1;

        // Everything from startPos up to the next "=" becomes the key; e.g. in "a=1 b=2" from 3
        // the key is "b".
        int pos1 = str.indexOf("=", startPos);

        if (pos1 == -1) {
            return -1;
        }

        endInd = pos1 + 2;
        // The character right after "=" decides whether the value is quoted.
        String myStr = str.substring(pos1 + 1, Math.min(pos1 + 2, str.length()));

        if (myStr.equals(singleQuote)) {
            result = findEndingSingleQuote(str, pos1 + 2, singleQuote);

            if (result == -1) {
                value = str.substring(pos1 + 1);
            }
            else {
                // Moves past the closing quote so the value keeps both quotes.
                result += 1;
                value = str.substring(pos1 + 1, result);
            }
        }
        else {
            // A value starting in the last two characters runs to the end and result stays -1,
            // ending the parse.
            if (endInd >= str.length() - 1) {
                value = str.substring(pos1 + 1);
            }
            else {
                // An unquoted value ends at the next space; without one it runs to the end.
                result = str.indexOf(blank, pos1 + 1);
                if (result == -1) {
                    value = str.substring(pos1 + 1);
                }
                else {
                    value = str.substring(pos1 + 1, result);
                }
            }
        }

        key = str.substring(startPos, pos1).trim();
        value = value.trim();
        inputParmMap.put(key, value);

        return result;

    }

    /**
     * method to find the ending single quote
     * 
     * @param str
     * @param pos1
     * @param stringToFind
     * @return
     */
    private int findEndingSingleQuote(String str, int pos1, String stringToFind) {
        // Searches from one past the given position; a quote found there is the closing one.
        int result = str.indexOf(stringToFind, pos1 + 1);
        int length;

        if (result > -1)
            return result;

        // With no closing quote the last index is returned, so the value takes the rest of the
        // string; -1 only when the search start is already past the end.
        length = str.length();
        if (pos1 + 1 >= length)
            return -1;

        return length - 1;
    }

    /**
     * method to validate the mnemonic value.
     * 
     * @param parmName
     * @param mnemonicName
     * @param mnemonicValue
     */
    private void privateValidateInput(String parmName, String mnemonicName, String mnemonicValue) {

        // Values starting with a single quote or ending with a double quote are fixed text and not
        // checked.
        if (mnemonicValue.startsWith("'") || mnemonicValue.endsWith("\""))
            return;

        // Otherwise the value must name another parameter or pass FieldValidator.
        if (!validateReference(mnemonicValue) && !FieldValidator.validate(mnemonicValue)) {

            addInvalidMnemonicValueError(parmName, mnemonicName);
        }

    }

}
