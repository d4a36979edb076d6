package com.norritec.base.web.userMap.zoneParameterValidation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class should be used to extract References like BO, Script, UIMap used 
 * in UI Map parameter.
 * 
 */
public class UserMapValidationHelper {
    /**
     * Stays null when the constructor gets null, so buildReferences then returns null.
     */
    private Map<String, Map<String, String>> parmMnemonicMap;
    private Map<String, List<String>> referencesMap = new HashMap<String, List<String>>();
    private List<String> referenceNameList = new ArrayList<String>();
    
    /** 
     * Instantiates a new UserMapValidationHelper instance.
     */
    public UserMapValidationHelper(final Map<String, Map<String, String>> inputParmMnemonicMap) {
        if (inputParmMnemonicMap == null) {
            return;
        }
        parmMnemonicMap = inputParmMnemonicMap;
    }
    
    /**
     * Method to build references - If the parameter names used in the zone 
     * parameter matches with the predefined set of parameter names
     * then that parameter name - value pair are added to reference map and 
     * returned back to the user.
     * @return referencesMap - Map of references for UI Map.
     */
    public Map<String, List<String>> buildReferences() {
        // Returns null, not an empty map, when there are no parameters.
        if (parmMnemonicMap == null || parmMnemonicMap.isEmpty()) {
            return null;
        }
        // Appends the five names on every call, and referencesMap is never cleared. A second call
        // returns the same map with the earlier references still in it.
        initializeReferenceNames();
        Iterator<String> keyItr = parmMnemonicMap.keySet().iterator();
        Map<String, String> mnemonicMap = null;
        while (keyItr.hasNext()) {
            // The parameter name is dropped, so references are grouped only by mnemonic name. Two
            // parameters holding bo=A and bo=B give "bo" -> [A, B].
            mnemonicMap = parmMnemonicMap.get(keyItr.next());
            privateBuildReferences(mnemonicMap);
        }
        return referencesMap;
    }
    
    /**
     * This is the private method which does the job of building the reference map.
     * @param mnemonicMap mnemonic map of a single parameter
     */
    private void privateBuildReferences(final Map<String, String> mnemonicMap) {
        if (mnemonicMap == null || mnemonicMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> each : mnemonicMap.entrySet()) {
            String mnemonicName = each.getKey();
            // Exact, case-sensitive match against referenceNameList.
            if (referenceNameList.contains(mnemonicName)) {
                addReference(mnemonicName, each.getValue());
            }
        }
        return;
    }
    
    /**
     * Method to add the predefined parameter names which are used in Ui Map parameter
     */
    private void initializeReferenceNames() {
        referenceNameList.add("bo");
        referenceNameList.add("DERIVATION_SCRIPT");
        referenceNameList.add("bs");
        referenceNameList.add("ss");
        referenceNameList.add("map");
    }
    
    /**
     * Method to add the parameter name - value pair to the reference map.
     * @param mnemonicName name of the parameter
     * @param mnemonicValue value of the parameter
     */
    private void addReference(final String mnemonicName, final String mnemonicValue) {
        List<String> mnemonicValueList = null;
        // Keeps one copy of each value in first-seen order. For example, bo=A, bo=A, bo=B gives
        // [A, B].
        if (referencesMap.containsKey(mnemonicName) && referencesMap.get(mnemonicName) != null) {
            if (!referencesMap.get(mnemonicName).contains(mnemonicValue)) {
                referencesMap.get(mnemonicName).add(mnemonicValue);
            }
        } else {
            mnemonicValueList = new ArrayList<String>();
            mnemonicValueList.add(mnemonicValue);
            referencesMap.put(mnemonicName, mnemonicValueList);
        }
    }
}
