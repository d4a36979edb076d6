package com.norritec.base.web.appUrlZone.zoneParameterValidation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Helper object that is packaged along with AppZoneValidator. This class is used to build the references attribute.
 */
public class AppZoneValidationHelper {
    private Map<String, Map<String, String>> parmMnemonicMap;

    /**
     * Results accumulate in this instance; each buildReferences call adds to the same map rather
     * than starting a new one.
     */
    private Map<String, List<String>> referencesMap = new HashMap<String, List<String>>();

    private List<String> referenceNameList = new ArrayList<String>();

    /**
     * Constructor - it intakes a map of parm mnemonic key and map of mnemonic name and the mnemonic value - use this to
     * build the references
     */
    public AppZoneValidationHelper(Map<String, Map<String, String>> inputParmMnemonicMap) {
        if (inputParmMnemonicMap == null) {
            return;
        }
        this.parmMnemonicMap = inputParmMnemonicMap;
    }

    /**
     * This method needs to be invoked to build the references - returns a Map containing the names of the mnemonic and
     * it's values for the mnemonic that needs to be referred.
     * 
     * @return Map<String, List<String>> - map containing mnemonic name and values for the mnemonic
     */
    public Map<String, List<String>> buildReferences() {
        // No parameters gives null, not an empty map.
        if (parmMnemonicMap.isEmpty()) {
            return null;
        }
        // Only mnemonic names placed in referenceNameList, here "ss", are collected; all others
        // are ignored.
        initializeReferenceNames();

        Iterator<String> keyItr = parmMnemonicMap.keySet().iterator();
        Map<String, String> mnemonicMap = null;
        while (keyItr.hasNext()) {
            mnemonicMap = parmMnemonicMap.get(keyItr.next());
            privateBuildReferences(mnemonicMap);
        }
        return referencesMap;
    }

    private void privateBuildReferences(Map<String, String> mnemonicMap) {
        if (mnemonicMap == null || mnemonicMap.isEmpty())
            return;

        for (Map.Entry<String, String> each : mnemonicMap.entrySet()) {
            String mnemonicName = each.getKey();
            if (referenceNameList.contains(mnemonicName)) {
                addReference(mnemonicName, each.getValue());

            }

        }
    }

    private void initializeReferenceNames() {
        referenceNameList.add("ss");
    }


    private void addReference(String mnemonicName, String mnemonicValue) {
        List<String> mnemonicValueList = null;
        // Values are grouped by mnemonic name across all parameters, with duplicates dropped, in
        // the order parameters are iterated; e.g. ss=X in two parameters and ss=Y in one gives
        // ss=[X, Y].
        if (referencesMap.containsKey(mnemonicName) && referencesMap.get(mnemonicName) != null) {
            if (!referencesMap.get(mnemonicName).contains(mnemonicValue)) {
                referencesMap.get(mnemonicName).add(mnemonicValue);
            }
        }
        else {
            mnemonicValueList = new ArrayList<String>();
            mnemonicValueList.add(mnemonicValue);
            referencesMap.put(mnemonicName, mnemonicValueList);
        }
    }

}
