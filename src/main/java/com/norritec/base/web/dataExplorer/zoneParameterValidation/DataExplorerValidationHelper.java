/*
 * Sorts a zone's parsed parameters into user filter, hidden filter, SQL column and post processing
 * groups, and gathers the values of a fixed set of mnemonic names as references. Each parameter is
 * keyed by name and parsed into a map of mnemonic names to values. The constructor classifies the
 * parameters at once. buildReferences then walks every parameter again and returns a map from each
 * mnemonic name to its distinct values. The group maps hold the same inner maps as the input, not
 * copies, so a change made through one is seen through the other.
 */
package com.norritec.base.web.dataExplorer.zoneParameterValidation;

import com.norritec.base.web.dataExplorer.helper.DataExplorerHelper;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class DataExplorerValidationHelper {
    private Map<String, Map<String, String>> parmMnemonicMap;
    private Map<String, Map<String, String>> userFilterMap = new HashMap<String, Map<String, String>>();
    private Map<String, Map<String, String>> hiddenFilterMap = new HashMap<String, Map<String, String>>();
    private Map<String, Map<String, String>> sqlColMap = new HashMap<String, Map<String, String>>();
    private Map<String, Map<String, String>> postProcessMap = new HashMap<String, Map<String, String>>();
    private Map<String, List<String>> referencesMap = new HashMap<String, List<String>>();
    private List<String> referenceNameList = new ArrayList<String>();
    
    public DataExplorerValidationHelper(Map<String, Map<String, String>> inputParmMnemonicMap){
        // A null input leaves the mnemonic map unset and all four group maps empty.
        if (inputParmMnemonicMap == null){
            return;
        }
        
        this.parmMnemonicMap = inputParmMnemonicMap;
        buildParameterMaps();
    }

    /**
     * Returns the keys in natural string order through a copy, so removing through the iterator
     * leaves the map untouched; lexical order puts PPCOL10 before PPCOL2.
     */
    public Iterator<String> getSortedKeys(Map<String, Map<String, String>> aMap) {
        SortedSet<String> sortSet = new TreeSet<String>();
        sortSet.addAll(aMap.keySet());
        return sortSet.iterator();
    }
    
    
    public void buildParameterMaps(){
        if (parmMnemonicMap.isEmpty()){
            return;
        }
      
        Iterator<String> keyItr = parmMnemonicMap.keySet().iterator();
        String key = "";
        while (keyItr.hasNext()){
            key = keyItr.next();
            // The tests run in this order and the first match wins, so each parameter lands in at
            // most one group, and a name matching none is kept in no group.
            if (DataExplorerHelper.isFilterColumnReference(key)){
                userFilterMap.put(key,parmMnemonicMap.get(key));
            }else if (DataExplorerHelper.isHiddenColumnReference(key)){
                hiddenFilterMap.put(key, parmMnemonicMap.get(key));
            }else if (DataExplorerHelper.isSQLColumn(key)){
                sqlColMap.put(key, parmMnemonicMap.get(key)); 
            }else if (key.startsWith("PPCOL")){
                //There are mnemonics like this PPCOL 
                //post processing column
                postProcessMap.put(key,parmMnemonicMap.get(key));
            }
        }
    }

    
    /**
     * This method go to references for all the needed mnemonics and
     * build references based on what is needed.
     * @return the referenced values keyed by mnemonic name, or null when there are no mnemonics
     */
    public Map<String,List<String>>  buildReferences(){
        // With no parameters the reference name list is never filled.
        if (parmMnemonicMap.isEmpty()){
            return null;
        }
        
        // The names must be in place before the walk below, since only mnemonics whose name is in
        // the list become references.
        initializeReferenceNames();
        
        Iterator<String> keyItr = parmMnemonicMap.keySet().iterator();
        Map<String, String> mnemonicMap = null;
        while (keyItr.hasNext()){           
            mnemonicMap = parmMnemonicMap.get(keyItr.next());
            // Every parameter is scanned whatever its group, and referencesMap keeps what earlier
            // calls added, so calling again on the same helper returns the same map object.
            privateBuildReferences(mnemonicMap);
        }

        return referencesMap;
    }

    /**
     * @param mnemonicMap
     */
    private void privateBuildReferences(Map<String, String> mnemonicMap) {
        if (mnemonicMap ==null||  mnemonicMap.isEmpty()){
            return;
        }
        
        for (Map.Entry<String, String> each: mnemonicMap.entrySet()){
            String mnemonicName = each.getKey();
            // Names are compared exactly, so BO is not taken as a reference, and the value is
            // recorded as parsed, with no trimming, quote stripping or case change.
            if (referenceNameList.contains(mnemonicName)){
                //this is where we make the reference
               addReference(mnemonicName, each.getValue());
            }
        }
    }

    /**
     * @return the userFilterMap
     */
    public Map<String, Map<String, String>> getUserFilterMap() {
        return userFilterMap;
    }

    /**
     * @return the hiddenFilterMap
     */
    public Map<String, Map<String, String>> getHiddenFilterMap() {
        return hiddenFilterMap;
    }

    /**
     * @return the sqlColMap
     */
    public Map<String, Map<String, String>> getSqlColMap() {
        return sqlColMap;
    }

    /**
     * @return the postProcessMap
     */
    public Map<String, Map<String, String>> getPostProcessMap() {
        return postProcessMap;
    }

    /**
     * This method returns true where inputStr starts with either " or '
     * @param inputStr
     * @return
     */
    public boolean ifStartsWithColon(String inputStr){
        // Null or whitespace-only input counts as not quoted.
        if (StringUtilities.isBlankOrNull(inputStr)){
            return false;
        }
        
        return (inputStr.startsWith("'") || inputStr.startsWith("\""));
        
    }
    
    private void initializeReferenceNames(){
        //Mnemonic names whose values are collected as references
        referenceNameList.add("bo");
        referenceNameList.add("ss");
        referenceNameList.add("bpa");
        referenceNameList.add("f");
        referenceNameList.add("fkref");
        referenceNameList.add("lookup");
        referenceNameList.add("navopt");
        referenceNameList.add("table");
        referenceNameList.add("cur");
        
    }
    
    private void addReference(String mnemonicName, String mnemonicValue){
        List<String> mnemonicValueList = null;
        
        // Values are kept once per mnemonic name in the order met: two parameters with bo=A and
        // one with bo=B give bo mapped to [A, B].
        if (referencesMap.containsKey(mnemonicName) 
                && referencesMap.get(mnemonicName) !=null){
            if (!referencesMap.get(mnemonicName).contains(mnemonicValue)){
                referencesMap.get(mnemonicName).add(mnemonicValue);
            }
        }else{
            mnemonicValueList = new ArrayList<String>();
            mnemonicValueList.add(mnemonicValue);
            referencesMap.put(mnemonicName, mnemonicValueList);
        }
    }
    
}
