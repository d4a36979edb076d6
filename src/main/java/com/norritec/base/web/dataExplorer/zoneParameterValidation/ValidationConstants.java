package com.norritec.base.web.dataExplorer.zoneParameterValidation;

import com.norritec.shared.common.StringUtilities;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mnemonic names each data explorer zone parameter allows, and the values each mnemonic
 * allows. A parameter without a list of mnemonic names allows any name, and a mnemonic without a
 * list of values any value. Values are compared in upper case with their quotes stripped.
 */
public final class ValidationConstants {

    public static final String BOOLEAN_VALUE = "BOOLEAN_VALUE";

    private static final Map<String, List<String>> parmMnemonicNames = new HashMap<String, List<String>>();

    private static final Map<String, List<String>> parmMnemonicValues = new HashMap<String, List<String>>();

    static {
        // Implementor actions of the zone header, as for the other zone types
        List<String> implementorActionMnemonics = Collections.unmodifiableList(Arrays.asList("type", "action", "navopt",
                "bpa", "icon", "label", "context", "class", "style", "asis", "sourceloc"));
        parmMnemonicNames.put("IMPLEMENTOR_ACTION", implementorActionMnemonics);
        parmMnemonicNames.put("OVRD_IMPL_ACTION", implementorActionMnemonics);
        parmMnemonicNames.put("VISIBILITYSCRIPT", Collections.unmodifiableList(Arrays.asList("ss", "input", "output")));
        // The mnemonics of a visual option, by its option type
        parmMnemonicNames.put("VISUAL_OPTION_CHART", Collections.unmodifiableList(Arrays.asList("optiontype", "orachart",
                "orachartseries1", "orachartseries2", "orachartseries3", "orachartseries4", "orachartseries5",
                "orachartbroadcast")));
        parmMnemonicNames.put("VISUAL_OPTION_MAP", Collections.unmodifiableList(Arrays.asList("optiontype", "map",
                "schemapath")));

        parmMnemonicValues.put(BOOLEAN_VALUE, Collections.unmodifiableList(Arrays.asList("TRUE", "FALSE")));
        // The kinds of hidden filter whose values are shown by description
        parmMnemonicValues.put("hidden_filter_type", Collections.unmodifiableList(Arrays.asList("TABLE", "CHARTYPE", "LOOKUP")));
        parmMnemonicValues.put("optiontype", Collections.unmodifiableList(Arrays.asList("GRID", "CHART", "MAP")));
        parmMnemonicValues.put("dragdroparea", Collections.unmodifiableList(Arrays.asList("OPEN", "CLOSED", "NEVER")));
        parmMnemonicValues.put("action", Collections.unmodifiableList(Arrays.asList("NAVIGATION", "SCRIPT")));
        parmMnemonicValues.put("sourceloc", Collections.unmodifiableList(Arrays.asList("G", "P", "D")));
    }

    private ValidationConstants() {
    }

    /**
     * @return whether the mnemonic name is allowed for the parameter; numbered parameters
     *         (IMPLEMENTOR_ACTION_1, OVRD_IMPL_ACTION_2) use the list of their base name
     */
    public static boolean isValidMnemonicName(String parmName, String mnemonicName) {
        if (StringUtilities.isBlankOrNull(parmName) || StringUtilities.isBlankOrNull(mnemonicName)) {
            return true;
        }
        String localParmName = parmName;
        if (parmName.startsWith("OVRD_IMPL_ACTION")) {
            localParmName = "OVRD_IMPL_ACTION";
        } else if (parmName.startsWith("IMPLEMENTOR_ACTION")) {
            localParmName = "IMPLEMENTOR_ACTION";
        }
        List<String> mnemonicNameList = parmMnemonicNames.get(localParmName);
        return mnemonicNameList == null || mnemonicNameList.contains(mnemonicName);
    }

    /**
     * @return whether the value (quotes stripped) is allowed for the mnemonic
     */
    public static boolean isValidMnemonicValue(String mnemonicName, String mnemonicValue) {
        if (StringUtilities.isBlankOrNull(mnemonicName) || StringUtilities.isBlankOrNull(mnemonicValue)) {
            return true;
        }
        List<String> mnemonicValueList = parmMnemonicValues.get(mnemonicName);
        return mnemonicValueList == null || mnemonicValueList.contains(StringUtilities.stripQuotes(mnemonicValue));
    }
}
