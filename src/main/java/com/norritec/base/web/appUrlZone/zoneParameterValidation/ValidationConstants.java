/*
 * Holds two static lookup tables, filled once when the class loads: the mnemonic names each
 * parameter accepts and the values each mnemonic accepts. isValidMnemonicName maps a parameter
 * name to its table key and checks that the mnemonic is listed; isValidMnemonicValue does the same
 * for a value after stripQuotes. Both return true for blank or null input and when no list is
 * registered, so only listed parameters and mnemonics are restricted. Callers in this package
 * upper-case values before asking, which the upper-case value lists rely on.
 */
package com.norritec.base.web.appUrlZone.zoneParameterValidation;

import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for holding constants for validating parameter names, mnemonic names and mnemonic values.
 * 
 */

public final class ValidationConstants {

    /**
     * Keeps the class from being instantiated; every member is used statically.
     */
    private ValidationConstants() {
    }

    /**
     * Key of the TRUE/FALSE list in the value table, so a mnemonic must be named by this constant
     * to be checked against it.
     */
    public static final String BOOLEAN_VALUE = "BOOLEAN_VALUE";

    /**
     * Keyed by table parameter name; each list holds the mnemonic names that parameter accepts.
     * Raw List type, so contains works on any object.
     */
    private static Map<String, List> parmMnemonicNames = new HashMap<String, List>();

    /**
     * Keyed by mnemonic name; each list holds the accepted values in upper case.
     */
    private static Map<String, List> parmMnemonicValues = new HashMap<String, List>();

    static {
        // Runs once at class load, so both maps are full before any check runs. Each call writes
        // keys no other call writes, so their order does not matter.
        populateURLParameterMnemonics();
        populateAlgorithmParameterMnemonics();
        populateVisibilityScriptMnemonics();
        populateImplementorActionMnemonics();
        populateSourceLocationParameterValues();
        populateDataSourceParameterValues();
        populateBooleanValues();
        populateTypeParameterValues();
        populateActionParameterValues();

    }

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

        // Both keys share one list instance, so a change to it would apply to both parameters.
        parmMnemonicNames.put("OVRD_IMPL_ACTION", implementorActionsMnemonics);
        parmMnemonicNames.put("IMPLEMENTOR_ACTION", implementorActionsMnemonics);
    }

    private static void populateVisibilityScriptMnemonics() {
        List<String> visScriptMnemonics = new ArrayList<String>();
        visScriptMnemonics.add("ss");
        visScriptMnemonics.add("input");
        visScriptMnemonics.add("output");
        parmMnemonicNames.put("VISIBILITYSCRIPT", visScriptMnemonics);
    }

    private static void populateURLParameterMnemonics() {
        List<String> urlParmMnemonics = new ArrayList<String>();
        urlParmMnemonics.add("name");
        urlParmMnemonics.add("urlparm");
        urlParmMnemonics.add("datasource");
        urlParmMnemonics.add("spec");
        parmMnemonicNames.put("URL_PARM", urlParmMnemonics);
    }

    private static void populateAlgorithmParameterMnemonics() {

        List<String> algParmMnemonics = new ArrayList<String>();
        algParmMnemonics.add("algorithm");
        parmMnemonicNames.put("ALGORITHM", algParmMnemonics);
    }

    private static void populateActionParameterValues() {
        List<String> implActionValues = new ArrayList<String>();
        implActionValues.add("NAVIGATION");
        implActionValues.add("SCRIPT");
        parmMnemonicValues.put("action", implActionValues);
    }

    private static void populateTypeParameterValues() {
        List<String> implActionTypeValues = new ArrayList<String>();
        implActionTypeValues.add("BUTTON");
        implActionTypeValues.add("LINK");
        implActionTypeValues.add("ICON");
        implActionTypeValues.add("ASIS");

        parmMnemonicValues.put("type", implActionTypeValues);
    }

    private static void populateBooleanValues() {
        List<String> booleanValues = new ArrayList<String>();
        booleanValues.add("TRUE");
        booleanValues.add("FALSE");
        parmMnemonicValues.put(BOOLEAN_VALUE, booleanValues);

    }

    /**
     * sourceloc and datasource share G, P and D; only datasource also accepts S.
     */
    private static void populateSourceLocationParameterValues() {
        List<String> sourceLocMnemonics = new ArrayList<String>();
        sourceLocMnemonics.add("G");
        sourceLocMnemonics.add("P");
        sourceLocMnemonics.add("D");

        parmMnemonicValues.put("sourceloc", sourceLocMnemonics);

    }

    private static void populateDataSourceParameterValues() {
        List<String> dataSourceValues = new ArrayList<String>();
        dataSourceValues.add("G");
        dataSourceValues.add("P");
        dataSourceValues.add("D");
        dataSourceValues.add("S");

        parmMnemonicValues.put("datasource", dataSourceValues);
    }

    /**
     * returns boolean result indicating whether the mnemonic name is valid or not
     * 
     * @param parmName
     * @param mnemonicName
     * @return boolean
     */
    public static boolean isValidMnemonicName(String parmName, String mnemonicName) {
        // A blank or null parameter name counts as valid for any mnemonic.
        if (StringUtilities.isBlankOrNull(parmName)) {
            return true;
        }
        String localParmName = parmName;

        // These checks are not else-if, but no two prefixes overlap, so at most one applies. For
        // example, IMPLEMENTOR_ACTION_2 maps to IMPLEMENTOR_ACTION: navopt passes, foo fails.
        if (parmName.startsWith("URL_PARM")) {
            localParmName = "URL_PARM";
        }

        if (parmName.startsWith("ALGORITHM")) {
            localParmName = "ALGORITHM";
        }

        if (parmName.startsWith("OVRD_IMPL_ACTION")) {
            localParmName = "OVRD_IMPL_ACTION";
        }

        if (parmName.startsWith("IMPLEMENTOR_ACTION")) {
            localParmName = "IMPLEMENTOR_ACTION";
        }

        // Only the four prefixed families and exact names such as VISIBILITYSCRIPT find a list;
        // any other parameter name passes every mnemonic.
        List mnemonicNameList = parmMnemonicNames.get(localParmName);

        if (mnemonicNameList == null) {
            return true;
        }
        return mnemonicNameList.contains(mnemonicName);

    }

    /**
     * returns boolean result indicating whether the mnemonic value is valid or not
     * 
     * @param mnemonicName
     * @param mnemonicValue
     * @return boolean
     */
    public static boolean isValidMnemonicValue(String mnemonicName, String mnemonicValue) {

        // A blank mnemonic name or value is never reported here; missing values are left to other
        // checks.
        if (StringUtilities.isBlankOrNull(mnemonicName) || StringUtilities.isBlankOrNull(mnemonicValue)) {
            return true;
        }

        // The comparison uses the value as returned by stripQuotes, not the raw input.
        String strippedValue = StringUtilities.stripQuotes(mnemonicValue);

        List mnemonicValueList = parmMnemonicValues.get(mnemonicName);

        if (mnemonicValueList == null) {
            return true;
        }
        else {
            // contains is case-sensitive: for sourceloc, P passes but p fails unless the caller
            // upper-cased it first.
            return mnemonicValueList.contains(strippedValue);
        }

    }

}
