/*
 * Runs the User Map parameter checks on top of the shared validations, one public validate method
 * per parameter or parameter family, each reporting problems through the inherited add* methods
 * instead of returning a result. Single parameters are read by fixed name, from the raw value map
 * for map and class names or from the mnemonic map for parameters with mnemonics. Multi-row
 * families such as DISPLAY_OBJECT, XML_PARM and GLOBAL_CONTEXT are found by key prefix, while
 * implementor actions are probed by numbered keys. Each parameter's mnemonic names are checked
 * against the allowed set before its individual values are checked.
 */
package com.norritec.base.web.userMap.zoneParameterValidation;

import com.norritec.base.web.common.zoneParameterValidation.ClassValidator;
import com.norritec.base.web.common.zoneParameterValidation.ServerScriptValidator;
import com.norritec.base.web.common.zoneParameterValidation.UIMapValidator;
import com.norritec.shared.common.StringUtilities;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * This class encapsulates the logic for validating the User Map parameter values
 * A multi-row parameter is identified using the parameter prefix and index number.
 * For example, XML_PARM_1, XML_PARM_2 ...
 */
public class UserMapParameterValidator extends CommonUserMapValidations {

    /**
     * Highest index tried for implementor actions: IMPLEMENTOR_ACTION_1 to _5 and
     * OVRD_IMPL_ACTION_1 to _5, ten keys in all.
     */
    private static final int MAX_IMPLEMENTOR_ACTION = 5;

    public UserMapParameterValidator(UserMapValidator umValidator){
        super(umValidator);
    }
    
    public void validateMapXSL(){
        validateClassParameter("MAP_XSL");
    }
    
    public void validateZoneXSL(){
        validateClassParameter("XSLURL");
    }
    
    /**
     * Reads a raw parameter holding a class name; blank passes, otherwise ClassValidator decides
     * and a failure is reported as an invalid parameter value.
     */
    private void validateClassParameter(String paramName){
        String value = getNoMnemonicParmValue(paramName);
        if (StringUtilities.isBlankOrNull(value)){
            return;
        }
        if (!ClassValidator.validate(value)){
        	    addInvalidParmValueError(paramName);
        }
    }
    
    /**
     * Collects entries whose key begins with startOfKey, so XML_PARM matches XML_PARM_1 and
     * XML_PARM_12; the HashSet gives no defined order, so messages for the rows come out in no
     * fixed order.
     */
    private Set<Entry<String, Map<String, String>>> getMnemonicEntriesWithStartOfKey(final String startOfKey){
        Set<Entry<String, Map<String, String>>> result = new HashSet<>();
        Iterator<Entry<String, Map<String, String>>> entryIter = getMnemonicEntrySetIterator();
        while(entryIter.hasNext()){            
        	    Entry<String, Map<String, String>>  entry = entryIter.next();
            String key = entry.getKey();
            Map<String, String> value = entry.getValue();
            
            if (key.startsWith(startOfKey)){
                result.add(entry);
            }                
        }
        
        return result;
    }    

    
    /**
     * For each DISPLAY_OBJECT row, bo, bs and ss are checked independently, each only when
     * present.
     */
    public void validateDisplayObject(){
        for (Iterator<Entry<String, Map<String, String>>> displayObjects = getMnemonicEntriesWithStartOfKey("DISPLAY_OBJECT").iterator();displayObjects.hasNext();) {

            Entry<String, Map<String, String>> objectPair = displayObjects.next();   

            String key = objectPair.getKey();
            Map<String, String> mnemonicMap = objectPair.getValue();

            checkMnemonicName(key, mnemonicMap);

            validateBusinessObject(key, mnemonicMap.get("bo"));
            validateBusinessService(key, mnemonicMap.get("bs"));
            validateServerScript(key, "ss", mnemonicMap.get("ss"));

            String invokeObject = mnemonicMap.get("shouldinvokeobject");

            // shouldinvokeobject must read true or false in any case once surrounding quotes are
            // stripped, so 'TRUE' passes and yes fails.
            if(!StringUtilities.isBlankOrNull(invokeObject)){
                invokeObject = StringUtilities.stripQuotes(invokeObject);
                if(!"true".equalsIgnoreCase(invokeObject) && !"false".equalsIgnoreCase(invokeObject)){
                    addInvalidMnemonicValueError(key, "shouldinvokeobject");                            
                }
            }
        }
    }

    /**
     * Runs only when UI_MAP has mnemonics; the map value goes to UIMapValidator without a blank
     * check.
     */
    public void validateUIMap(){
        Map<String, String> mnemonicMap = getParameterMnemonicMap("UI_MAP");

        if(mnemonicMap == null){
            return;
        }

        checkMnemonicName("UI_MAP", mnemonicMap);

        if(!UIMapValidator.validate(mnemonicMap.get("map"))){
            addInvalidMnemonicValueError("UI_MAP", "map");
        }
    }

    public void validateXMLParameter(){
        for (Iterator<Entry<String, Map<String, String>>> xmlParameters = getMnemonicEntriesWithStartOfKey("XML_PARM").iterator(); xmlParameters.hasNext();){

            Entry<String, Map<String, String>> parmPair = xmlParameters.next();   

            String key = parmPair.getKey();
            Map<String, String> mnemonicMap = parmPair.getValue();

            checkMnemonicName(key, mnemonicMap);

            // sourceloc and poprule are each checked against a fixed value set after upper-casing.
            validateSourceLocation(key, mnemonicMap.get("sourceloc"));
            checkPredefinedMnemonicValue(key, "poprule", mnemonicMap.get("poprule"));
        }
    }

    public void validateGlobalContext(){
        for (Iterator<Entry<String, Map<String, String>>> globalContexts = getMnemonicEntriesWithStartOfKey("GLOBAL_CONTEXT").iterator(); globalContexts.hasNext();){

            Entry<String, Map<String, String>> gcPair = globalContexts.next();   

            String key = gcPair.getKey();
            Map<String, String> mnemonicMap = gcPair.getValue();

            checkMnemonicName(key, mnemonicMap);
            validateName(key, mnemonicMap.get("name"));
        }
    }

    public void validateDerivationScript(){
        Map<String,String> mnemonicMap = getParameterMnemonicMap("DERIVATION_SCRIPT");

        if (mnemonicMap == null){
            return;
        }

        checkMnemonicName("DERIVATION_SCRIPT", mnemonicMap);
        // Uses the inherited three-argument overload so a failure names dss.
        validateServerScript("DERIVATION_SCRIPT", "dss", mnemonicMap.get("dss"));
    }

    public void validateZoneHeaderMap(){
        validateNonMnemonicUIMap("ZONETYPEHEADERMAP");
    }

    public void validateOverrideHeaderMap(){
        validateNonMnemonicUIMap("OVERRIDEHEADERMAP");
    }

    /**
     * Reads a raw parameter naming a UI map; blank passes, otherwise a failure is reported as an
     * invalid parameter value.
     */
    private void validateNonMnemonicUIMap(String paramName){
        String mapName = getNoMnemonicParmValue(paramName);
        if (StringUtilities.isBlankOrNull(mapName)){
            return;
        }
        if (!UIMapValidator.validate(mapName)){
            addInvalidParmValueError(paramName);
        }
    }

    public void validateVisibilityScript(){
        Map<String, String> mnemonicMap = getParameterMnemonicMap("VISIBILITYSCRIPT");

        if(mnemonicMap == null){
            return;
        }

        checkMnemonicName("VISIBILITYSCRIPT", mnemonicMap);
        // Uses the private two-argument overload below, which always reports the mnemonic as ss.
        validateServerScript("VISIBILITYSCRIPT", mnemonicMap.get("ss"));
    }

    /**
     * Overloads the inherited validateServerScript with the mnemonic name fixed to ss.
     */
    private void validateServerScript(String parm, String ssName){
        if(StringUtilities.isBlankOrNull(ssName)){
            return;
        }

        if(!ServerScriptValidator.validate(ssName)){
            addInvalidMnemonicValueError(parm, "ss");
        }
    }

    public void validateZoneHeaderMenuUIMap(){
        validateNonMnemonicUIMap("ZONEHEADER_MENU_MAP");
    }

    public void validateFWActionsUIMap(){
        validateNonMnemonicUIMap("FW_ACTIONS_MAP");
    }

    public void validateImplementorActions(){
        for (int i = 1; i <= MAX_IMPLEMENTOR_ACTION; i++){
            String key = "IMPLEMENTOR_ACTION_".concat(Integer.toString(i));
            validateImplementorAction(key);

            key = "OVRD_IMPL_ACTION_".concat(Integer.toString(i));
            validateImplementorAction(key);
        }
    }

    /**
     * An absent key means that action row is not configured and is skipped.
     */
    private void validateImplementorAction(String key){
        Map<String, String> mnemonicMap = getParameterMnemonicMap(key);
        if(mnemonicMap != null){
            validateImplementorActionMnemonic(key, mnemonicMap);
        }
    }

    /**
     * An empty mnemonic map with a non-blank raw value means the value held no recognisable
     * mnemonics, so the whole value is reported invalid, and an empty map stops further checks.
     * Otherwise names, fixed value sets, type rules, action rules and label are checked in that
     * order, each adding its own messages.
     */
    private void validateImplementorActionMnemonic(String key, Map<String, String> mnemonicMap){
        if(mnemonicMap.size() <= 0){
            if(StringUtilities.notEmptyOrBlank(getParmMap().get(key))){
                addInvalidParmValueError(key);
            }
        }

        if(mnemonicMap.size() <= 0){
            return;
        }

        checkMnemonicName(key, mnemonicMap);
        checkPredefinedMnemonicValue(key, "type", mnemonicMap.get("type"));
        checkPredefinedMnemonicValue(key, "action", mnemonicMap.get("action"));
        validateTypeMnemonicValues(key, mnemonicMap);
        validateActionMenmoicValues(key, mnemonicMap);
        validateLabel(key, mnemonicMap);
    }

    /**
     * After quote stripping, action script needs bpa and forbids navopt, action navigation needs
     * navopt and forbids bpa, and other values get no further check here.
     */
    private void validateActionMenmoicValues(String key, Map<String,String> mnemonicMap){
        String action = mnemonicMap.get("action");

        if(StringUtilities.isBlankOrNull(action)){
            return;
        }

        action = StringUtilities.stripQuotes(action);

        if("script".equalsIgnoreCase(action)){
            validateScriptMnemonicValues(key, mnemonicMap);
        } else if("navigation".equalsIgnoreCase(action)){
            validateNavigationOptionMnemonicValues(key, mnemonicMap);
        }
    }

    private void validateNavigationOptionMnemonicValues(String key, Map<String,String> mnemonicMap){
        if(!StringUtilities.isBlankOrNull(mnemonicMap.get("bpa"))){
            // bpa does not belong with a navigation action, so its presence is reported as an
            // invalid mnemonic name.
            addInvalidMnemonicNameError(key, "bpa");
        }

        if(!StringUtilities.isBlankOrNull(mnemonicMap.get("navopt"))){
            validateNavOptValue(key, "navopt", mnemonicMap.get("navopt"));
        } else {
            addMissingMnemonicValue(key, "navopt");
        }
    }

    private void validateScriptMnemonicValues(String key, Map<String, String> mnemonicMap){
        if(!StringUtilities.isBlankOrNull(mnemonicMap.get("navopt"))){
            addInvalidMnemonicNameError(key, "navopt");
        }

        if(!StringUtilities.isBlankOrNull(mnemonicMap.get("bpa"))){
        	   validateBPAScript(key, "bpa", mnemonicMap.get("bpa"));
        } else {
            addMissingMnemonicValue(key, "bpa");
        }
    }

    /**
     * A quoted label is literal text and must be non-empty inside the quotes, so '' gives a
     * missing-value error; an unquoted label must be a valid field name.
     */
    private void validateLabel(String key, Map<String, String> mnemonicMap){
        String label = mnemonicMap.get("label");
        if(StringUtilities.isBlankOrNull(label)){
            return;
        }

        if(label.charAt(0) == '"' || label.charAt(0) == '\''){
            if(StringUtilities.stripQuotes(label).length() == 0){
                addMissingMnemonicValue(key, "label");
            }
        } else {
        	   validateMDField(key, "label", label);
        }
    }

    /**
     * type is required; after quote stripping, icon needs a valid icon resource, asis forbids
     * seven display mnemonics and needs asis itself, and other types get no further check.
     */
    private void validateTypeMnemonicValues(String key, Map<String, String> mnemonicMap){
        String type = mnemonicMap.get("type");

        if(StringUtilities.isBlankOrNull(type)){
            addMissingMnemonicValue(key, "type");
            return;
        }

        type = StringUtilities.stripQuotes(type);

        if("icon".equalsIgnoreCase(type)){
            validateIconTypeMnemonics(key, mnemonicMap);
        } else if("asis".equalsIgnoreCase(type)){
        	   validateAsIsTypeMnemonics (key, mnemonicMap);
        }
    }

    private void validateAsIsTypeMnemonics(String key, Map<String, String> mnemonicMap){
        String[] invalidMnemonicsForTypeAsis = {"navopt", "bpa", "context", "icon", "label", "class", "style"};
        for (int i = 0; i < invalidMnemonicsForTypeAsis.length; i++){
            String paramName = invalidMnemonicsForTypeAsis[i];
            if (!StringUtilities.isBlankOrNull(mnemonicMap.get(paramName))){
                addInvalidMnemonicNameError(key, paramName);
            }
        }
        if(StringUtilities.isBlankOrNull(mnemonicMap.get("asis"))){
            addMissingMnemonicValue(key, "asis");
        }
    }

    /**
     * icon is required; when present it is checked as a resource with its quotes stripped.
     */
    private void validateIconTypeMnemonics(String key, Map<String,String> mnemonicMap){
        if(StringUtilities.isBlankOrNull(mnemonicMap.get("icon"))){
            addMissingMnemonicValue(key, "icon");
        } else if(!ResourceValidator.validate(StringUtilities.stripQuotes(mnemonicMap.get("icon")))){
            addInvalidMnemonicValueError(key, "icon");
        }
    }
    
    /**
     * Runs only when AUDITSS has mnemonics and requires both ss and input: with exactly one
     * mnemonic, anything other than ss reports ss missing, while ss alone reports input missing.
     * Each value is then validated, input through the shared name=value parser with the
     * audit-script rules.
     */
    public void validateAuditServiceScript(){
        Map<String, String> mnemonicMap = getParameterMnemonicMap("AUDITSS");

        if(mnemonicMap == null){
            return;
        }

        checkMnemonicName("AUDITSS", mnemonicMap);

        if(mnemonicMap.size() == 1){
            if(mnemonicMap.get("ss") == null){
                addMissingMnemonicError("AUDITSS", "ss");
            } else {
                addMissingMnemonicError("AUDITSS", "input");
            }
        }

        validateServerScript("AUDITSS", mnemonicMap.get("ss"));
        validateInput("AUDITSS", "input", mnemonicMap.get("input"));
    }
}
