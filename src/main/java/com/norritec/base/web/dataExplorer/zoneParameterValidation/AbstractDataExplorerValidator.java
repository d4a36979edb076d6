package com.norritec.base.web.dataExplorer.zoneParameterValidation;

import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.web.common.zoneParameterValidation.AbstractParameterValidator;
import com.norritec.base.web.common.zoneParameterValidation.ParameterValidationHelper;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * The purpose of this class is to contain all the methods
 * needed by concrete validator classes to validate DataExplorer zones.
 * 
 * Any outside class needs to call {@method getServerMessages()} method to 
 * get the messages from the concrete implementation.
 * 
 * 
 */
public abstract class AbstractDataExplorerValidator extends AbstractParameterValidator {
    private static final String SPACE = " ";
    /**
     * The values mnemonics take when a zone does not give them, by parameter and mnemonic name.
     */
    private static final Map<String, String> MNEMONIC_DEFAULTS = Collections.singletonMap("CONFIGAREADISPLAY.dragdroparea", "NEVER");
    private DataExplorerParameterValidator parmValidator;
    /**
     * This map is cleared and filled by buildMnemonicMap, so it holds the entries of the latest
     * initialize call on this instance.
     */
    private Map<String, Map<String, String>> parmMnemonicMap = new HashMap<String, Map<String, String>>(); 
    private Map<String, String> parmMap = new HashMap<String, String>();
    private SimpleKeyedBusinessEntity businessEntity;
    private ParameterValidationHelper parser = new ParameterValidationHelper();
    
    @Override
    public abstract List<ServerMessage> validate(Map<String,String> parameterMap, SimpleKeyedBusinessEntity changedBusinessEntity);

    @Override
    public Map<String,List<String>> getReferences(Map<String, String> parameterMap, SimpleKeyedBusinessEntity changedBusinessEntity) {
        // The helper reads the mnemonic map, which initialize builds, so this call has to come
        // first. A null parameter map throws here, because only validate checks for null.
        initialize(parameterMap, changedBusinessEntity);
        DataExplorerValidationHelper helper =
            new DataExplorerValidationHelper(getParameterMnemonicMap());
        return helper.buildReferences();
    }

    /**
     * This is where the trunk of setup/initialization is performed for validation and 
     * references
     * @param parameterMap
     * @param changedBusinessEntity
     */
    protected void initialize(Map<String, String> parameterMap,
                   SimpleKeyedBusinessEntity changedBusinessEntity) {
        // buildMnemonicMap reads the parmMap field rather than its argument, so the field must be
        // set before it runs.
        setParameterMap(parameterMap);
        setBusinessEntity(changedBusinessEntity);
        // buildMnemonicMap also creates the parameter validator, so getParameterValidator returns
        // null until initialize has run.
        buildMnemonicMap(parmMap);
    }

    /**
     * @param parameterMap The parameterMap to set.
     */
    private void setParameterMap(Map<String, String> parameterMap) {
        this.parmMap = parameterMap;
    }
    
    /**
     * @param changedBusinessEntity The changedBusinessEntity to set.
     */
    private void setBusinessEntity(SimpleKeyedBusinessEntity changedBusinessEntity) {
        this.businessEntity = changedBusinessEntity;
    }

    /**
     * Parses each parameter value into its mnemonics, keyed by the trimmed parameter name.
     * @param parameterMap The parameters to parse.
     */
    private void buildMnemonicMap(Map<String, String> parameterMap) {
        // A null parameter value throws a NullPointerException in replaceAll below.
        this.parmMnemonicMap.clear();
        for (Map.Entry<String,String> each: parameterMap.entrySet() ){
            String key = each.getKey();
            String value = each.getValue();
            //replace all carriage returns with a simple space
            value = value.replaceAll("[\\r\\f\\n]",SPACE);
            // Names are trimmed, so " FILTER1" and "FILTER1" share one entry and the later one in
            // iteration order wins. Each parameter gets its own new mnemonic map.
            this.parmMnemonicMap.put(key.trim(), parser.buildMnemonicsMap(value, new HashMap<String,String>(), SPACE));
        }
        setParmValue(this.parmMnemonicMap);
    }

    /**
     * Each call replaces the validator with a new one bound to this instance.
     */
    private void setParmValue(Map<String, Map<String, String>> parmMnemonicMap) {
        this.parmValidator = new DataExplorerParameterValidator(this);
    }

    /**
     * @return the parameter validator
     */
    protected DataExplorerParameterValidator getParameterValidator() {
        return this.parmValidator;
    }

    /**
     * @return the parameterMnemonicMap
     */
    public Map<String, Map<String, String>> getParameterMnemonicMap() {
        // This returns the live map, so changes made by a caller are seen by later validation.
        return parmMnemonicMap;
    }

    /**
     * @return the value of the parameter's mnemonic, quotes stripped and in upper case; null when
     *         the parameter or the mnemonic is not given
     */
    public String getMnemonicValue(String parmName, String mnemonicName) {
        Map<String, String> mnemonicMap = parmMnemonicMap.get(parmName);
        String value = mnemonicMap == null ? null : mnemonicMap.get(mnemonicName);
        if (StringUtilities.isBlankOrNull(value)) {
            return null;
        }
        return StringUtilities.stripQuotes(value.trim()).toUpperCase();
    }

    /**
     * @return the value of the parameter's mnemonic as getMnemonicValue gives it, or the value
     *         the zone takes when the mnemonic is not given (the drag and drop area of the
     *         configuration area is never shown unless configured)
     */
    public String getMnemonicValueWithDefaulting(String parmName, String mnemonicName) {
        String value = getMnemonicValue(parmName, mnemonicName);
        if (value == null) {
            value = MNEMONIC_DEFAULTS.get(parmName + '.' + mnemonicName);
        }
        return value;
    }

    /**
     * @return the businessEntity
     */
    public SimpleKeyedBusinessEntity getBusinessEntity() {
        return businessEntity;
    }
    
    /**
     * @return parameterMap
     */
    public Map<String, String> getParameterMap(){
        return this.parmMap;
    }




}
