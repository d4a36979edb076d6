package com.norritec.base.web.userMap.zoneParameterValidation;

import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is a ValidationConstants class which holds static Map of mnemonic attribute names
 * defined against each mnemonic names. Each attribute inside a parameter mnemonic will 
 * have a specific set of possible values. In order to validate them, this Map is defined.
 * 
 */
public final class ValidationConstants {
    /**
     * Keyed by parameter name, with numbered names reduced to their base name in
     * isValidMnemonicName.
     */
    private static Map<String, List> parmMnemonicNames = new HashMap<String, List>();
    /**
     * Keyed by mnemonic name and shared by all parameters. The "sourceloc" values, for example,
     * apply to XML_PARM and to both implementor action parameters alike.
     */
    private static Map<String, List> parmMnemonicValues = new HashMap<String, List>();
    /**
     * This is a lookup key in parmMnemonicValues, not a mnemonic name. Callers pass it as
     * mnemonicName to check a value against TRUE/FALSE.
     */
    public static final String BOOLEAN_VALUE = "BOOLEAN_VALUE";
    
    static {
        // Both maps are initialized above this block. If they were moved below it, the populate
        // methods would see null maps. Each method writes distinct keys, so the call order within
        // the block does not matter.
        populateDisplayObjectMnemonics();
        populateXMLParameterMnemonics();
        populateGlobalContextMnemonics();
        populateDerivationScriptMnemonics();
        populateZoneHeaderMapMnemonics();
        populateVisibilityScriptMnemonics();
        populateImplementorActionMnemonics();
        populateAuditScriptMnemonics();
        populateSourceLocationParameterValues();
        populateBooleanValues();
        popluatePopulationRuleParameterValues();
        populateTypeParameterValues();
        populateActionParameterValues();
    }
    
    /**
     * Private constructor since this is a util class.
     */
    private ValidationConstants() {
        //Do Nothing
    }
    
    /**
     * Method to add possible list of mnemonics allowed inside implementor action parameters.
     */
    private static void populateImplementorActionMnemonics() {
        List<String> implementorActionsMnemonics = new ArrayList<String>();
        implementorActionsMnemonics.add("type");
        implementorActionsMnemonics.add("action");
        implementorActionsMnemonics.add("navopt");
        implementorActionsMnemonics.add("bpa");
        implementorActionsMnemonics.add("icon");
        implementorActionsMnemonics.add("label");
        implementorActionsMnemonics.add("context");
        implementorActionsMnemonics.add("class");
        implementorActionsMnemonics.add("style");
        implementorActionsMnemonics.add("asis");
        implementorActionsMnemonics.add("sourceloc");
        // The same list instance backs both keys, so any change to it affects both parameters.
        parmMnemonicNames.put("OVRD_IMPL_ACTION", implementorActionsMnemonics);
        parmMnemonicNames.put("IMPLEMENTOR_ACTION", implementorActionsMnemonics);
    }
    
    /**
     * Method to add possible list of mnemonics allowed inside visibility script parameters.
     */
    private static void populateVisibilityScriptMnemonics() {
        List<String> visScriptMnemonics = new ArrayList<String>();
        visScriptMnemonics.add("ss");
        visScriptMnemonics.add("input");
        visScriptMnemonics.add("output");
        parmMnemonicNames.put("VISIBILITYSCRIPT", visScriptMnemonics);
    }
    
    /**
     * Method to add possible list of mnemonics allowed inside zone header map parameters.
     */
    private static void populateZoneHeaderMapMnemonics() {
        List<String> zoneHdrMapMnemonics = new ArrayList<String>();
        zoneHdrMapMnemonics.add("UI_MAP");
        zoneHdrMapMnemonics.add("fragment");
        parmMnemonicNames.put("ZONE_HEADER_MAP", zoneHdrMapMnemonics);
    }
    
    /**
     * Method to add possible list of mnemonics allowed inside derivation script parameters.
     */
    private static void populateDerivationScriptMnemonics() {
        List<String> derivationScriptMnemonics = new ArrayList<String>();
        derivationScriptMnemonics.add("dss");
        derivationScriptMnemonics.add("bopath");
        derivationScriptMnemonics.add("bspath");
        derivationScriptMnemonics.add("sspath");
        derivationScriptMnemonics.add("shouldinvokeobjectpath");
        parmMnemonicNames.put("DERIVATION_SCRIPT", derivationScriptMnemonics);
    }
    
    /**
     * Method to add possible list of mnemonics allowed inside global context parameters.
     */
    private static void populateGlobalContextMnemonics() {
        List<String> globalContextMnemonics = new ArrayList<String>();
        globalContextMnemonics.add("name");
        globalContextMnemonics.add("sourcepath");
        parmMnemonicNames.put("GLOBAL_CONTEXT", globalContextMnemonics);
    }
    
    /**
     * Method to add possible list of mnemonics allowed inside xml parameters.
     */
    private static void populateXMLParameterMnemonics() {
        List<String> xmlParmMnemonics = new ArrayList<String>();
        xmlParmMnemonics.add("name");
        xmlParmMnemonics.add("targetpath");
        xmlParmMnemonics.add("sourceloc");
        xmlParmMnemonics.add("spec");
        xmlParmMnemonics.add("poprule");
        parmMnemonicNames.put("XML_PARM", xmlParmMnemonics);
    }
    
    /**
     * Method to add possible list of mnemonics allowed inside display object parameters.
     */
    private static void populateDisplayObjectMnemonics() {
        List<String> dispObjlMnemonics = new ArrayList<String>();
        dispObjlMnemonics.add("bo");
        dispObjlMnemonics.add("bs");
        dispObjlMnemonics.add("ss");
        dispObjlMnemonics.add("shouldinvokeobject");
        parmMnemonicNames.put("DISPLAY_OBJECT", dispObjlMnemonics);
    }
    
    /**
     * Method to add possible list of mnemonics allowed inside audit script parameter.
     */
    private static void populateAuditScriptMnemonics() {
        List<String> auditSSMnemonics = new ArrayList<String>();
        auditSSMnemonics.add("ss");
        auditSSMnemonics.add("input");
        parmMnemonicNames.put("AUDITSS", auditSSMnemonics);
    }
    
    /**
     * Method to add possible list of values allowed inside action attribute in implementor 
     * action parameter.
     */
    private static void populateActionParameterValues() {
        List<String> implActionValues = new ArrayList<String>();
        implActionValues.add("NAVIGATION");
        implActionValues.add("SCRIPT");
        parmMnemonicValues.put("action", implActionValues);
    }
    
    /**
     * Method to add possible list of values allowed inside type attribute in implementor 
     * action parameter.
     */
    private static void populateTypeParameterValues() {
        List<String> implActionTypeValues = new ArrayList<String>();
        implActionTypeValues.add("BUTTON");
        implActionTypeValues.add("LINK");
        implActionTypeValues.add("ICON");
        implActionTypeValues.add("ASIS");
        parmMnemonicValues.put("type", implActionTypeValues);
    }
    
    /**
     * Method to add possible list of values allowed inside population rule attribute in XML parameter.
     */
    private static void popluatePopulationRuleParameterValues() {
        List<String> popruleValues = new ArrayList<String>();
        popruleValues.add("O");
        popruleValues.add("R");
        parmMnemonicValues.put("poprule", popruleValues);
    }
    
    /**
     * Method to add possible boolean values (True / False).
     */
    private static void populateBooleanValues() {
        List<String> booleanValues = new ArrayList<String>();
        booleanValues.add("TRUE");
        booleanValues.add("FALSE");
        parmMnemonicValues.put(BOOLEAN_VALUE, booleanValues);
    }
    
    /**
     * Method to add possible source location values(G,P,S,D).
     */
    private static void populateSourceLocationParameterValues() {
        List<String> sourceLocMnemonics = new ArrayList<String>();
        sourceLocMnemonics.add("G");
        sourceLocMnemonics.add("P");
        sourceLocMnemonics.add("S");
        sourceLocMnemonics.add("D");
        parmMnemonicValues.put("sourceloc", sourceLocMnemonics);
    }

    /**
     * Method to check whether a particular mnemonic name is valid in the given parameter name.
     * @param parmName parameter name against which the mnemonic name has to be validated.
     * @param mnemonicName attribute name of the mnemonic which has to be validated.
     * @return true or false depending on whether the mnemonic is valid in the given parameter or not.
     */
    public static boolean isValidMnemonicName(final String parmName, final String mnemonicName) {
        // A blank or null parameter name accepts any mnemonic.
        if (StringUtilities.isBlankOrNull(parmName)) {
            return true;
        }
        String localParmName = parmName;
        // Prefix match, so a suffixed name such as "XML_PARM2" is checked against the "XML_PARM"
        // list. Other names, like DISPLAY_OBJECT, must match exactly. None of these four prefixes
        // starts another, so at most one applies.
        if (parmName.startsWith("XML_PARM")) {
            localParmName = "XML_PARM";
        }
        if (parmName.startsWith("GLOBAL_CONTEXT")) {
            localParmName = "GLOBAL_CONTEXT";
        }
        if (parmName.startsWith("OVRD_IMPL_ACTION")) {
            localParmName = "OVRD_IMPL_ACTION";
        }
        if (parmName.startsWith("IMPLEMENTOR_ACTION")) {
            localParmName = "IMPLEMENTOR_ACTION";
        }
        List mnemonicNameList =  parmMnemonicNames.get(localParmName);
        // A parameter with no registered list accepts any mnemonic name.
        if (mnemonicNameList == null) {
            return true;
        }
        // Case-sensitive list lookup, so "BO" is rejected where "bo" is allowed.
        return mnemonicNameList.contains(mnemonicName);
    }
    
    /**
     * Method to check whether a particular mnemonic value is valid or not.
     * @param mnemonicName the name of the attribute inside mnemonic tag.
     * @param mnemonicValue the value which has to be validated.
     * @return true or false depending on whether the mnemonic value is valid or not.
     */
    public static boolean isValidMnemonicValue(final String mnemonicName, final String mnemonicValue) {
        String strippedValue;
        // A blank name or blank value is accepted without checking.
        if (StringUtilities.isBlankOrNull(mnemonicName) || StringUtilities.isBlankOrNull(mnemonicValue)) {
            return true; 
        }
        
        // Comparison uses the value after stripQuotes, not the raw value.
        strippedValue = StringUtilities.stripQuotes(mnemonicValue);
        List mnemonicValueList = parmMnemonicValues.get(mnemonicName);
        // A mnemonic with no registered value list accepts any value.
        if (mnemonicValueList == null) {
            return true;
        }
        // Case-sensitive, so "true" does not match the BOOLEAN_VALUE list and "g" does not match
        // "G".
        return mnemonicValueList.contains(strippedValue);
    }
}
