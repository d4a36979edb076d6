/*
 * Validates UI map zone parameters and extracts the business objects, scripts and maps they
 * reference. Both public entry points first call initialize, which stores the raw parameter map
 * and the entity, parses each parameter value into a mnemonic map, and then builds a fresh
 * UserMapParameterValidator bound to this instance. validate then runs the validator's checks and
 * returns getServerMessages() from the base class, while getReferences hands the parsed mnemonics
 * to UserMapValidationHelper. State is replaced on every call, so an instance holds only the last
 * input.
 */
package com.norritec.base.web.userMap.zoneParameterValidation;

import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.web.common.zoneParameterValidation.AbstractParameterValidator;
import com.norritec.base.web.common.zoneParameterValidation.ParameterValidationHelper;
import com.norritec.shared.common.ServerMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Validates the mnemonics of UI map zone parameters and extracts their references.
 * 
 */
public class UserMapValidator extends AbstractParameterValidator {
    private static final String SPACE = " ";
    /**
     * Keyed by parameter name. Rebuilt on each call, so it holds only the keys of the current
     * input.
     */
    private Map<String, Map<String, String>> parmMnemonicMap  = new HashMap<String, Map<String, String>>();
    private SimpleKeyedBusinessEntity businessEntity; 
    private Map<String, String> parmMap = new HashMap<String, String>();
    private UserMapParameterValidator parmValidator;
    private ParameterValidationHelper parser = new ParameterValidationHelper();
    
    @Override
    public List<ServerMessage> validate(final Map<String, String> parameterMap, 
        final SimpleKeyedBusinessEntity changedBusinessEntity) {
            
        // A null or empty input returns null rather than an empty message list, and leaves the
        // stored state unchanged.
        if (parameterMap == null || parameterMap.isEmpty()) {
            return null;
        }
        // Order matters here: the parameter validator is created inside initialize, so
        // validateMnemonics would find a null validator without this call.
        initialize(parameterMap, changedBusinessEntity);
        validateMnemonics();
        return getServerMessages();
    }  
    
    @Override
    public Map<String, List<String>> getReferences(final Map<String, String> parameterMap, 
        final SimpleKeyedBusinessEntity changedBusinessEntity) {
        // Reuses initialize so the references come from the same parsed mnemonics that validate
        // checks.
        initialize(parameterMap, changedBusinessEntity);
        // The helper keeps only the bo, DERIVATION_SCRIPT, bs, ss and map mnemonics and lists each
        // distinct value once per name across all parameters. For example, two parameters that
        // both carry bo with the same value give one entry under bo. It returns null when nothing
        // was parsed.
        UserMapValidationHelper helper = new UserMapValidationHelper(getParameterMnemonicMap());
        return helper.buildReferences(); 
    }
    
    private void initialize(final Map<String, String> parameterMap, 
        final SimpleKeyedBusinessEntity changedBusinessEntity) {
        setParameterMap(parameterMap);
        setBusinessEntity(changedBusinessEntity);
        buildMnemonicMap(parmMap);
    }
    
    private void buildMnemonicMap(final Map<String, String> parameterMap) {
        // A new map is assigned rather than cleared, so a map returned earlier by
        // getParameterMnemonicMap keeps the previous call's data.
        parmMnemonicMap = new HashMap<String, Map<String, String>>();
        for(Map.Entry<String, String> each : parameterMap.entrySet()) {
            String key = each.getKey();
            String value = each.getValue();
            //Replace line break characters present in the value with a space.
            value = value.replaceAll("[\\r\\f\\n]", SPACE);
            // Each value gets its own fresh result map, so mnemonics from one parameter never mix
            // into another.
            parmMnemonicMap.put(key, parser.buildMnemonicsMap(value, new HashMap<String,String>(), SPACE));
        }
        // This must run after parmMnemonicMap is assigned, because the new validator is given this
        // instance once all of the call's state is in place.
        setParmValue(parmMnemonicMap);
    }
    
    /**
     * Depends on initialize having run in the same call, and runs the checks in this fixed order
     * against the current parameter state.
     */
    private void validateMnemonics() {
        getParmValidator().validateDisplayObject();
        getParmValidator().validateDerivationScript();
        getParmValidator().validateUIMap();
        getParmValidator().validateXMLParameter();
        getParmValidator().validateGlobalContext();
        getParmValidator().validateMapXSL();
        getParmValidator().validateZoneXSL();
        getParmValidator().validateZoneHeaderMap();
        getParmValidator().validateOverrideHeaderMap();
        getParmValidator().validateVisibilityScript();
        getParmValidator().validateZoneHeaderMenuUIMap();
        getParmValidator().validateFWActionsUIMap();
        getParmValidator().validateImplementorActions();
        getParmValidator().validateAuditServiceScript();         
    }
  
    @SuppressWarnings("unused")
    private void setParmValue(final Map<String, Map<String, String>> parmMnemonicMap1) {
        parmValidator = new UserMapParameterValidator(this);
    }

    private void setParameterMap(final Map<String, String> parameterMap) {
        this.parmMap = parameterMap; 
    }
    
    private UserMapParameterValidator getParmValidator() {
        return parmValidator;
    }
    
    private void setBusinessEntity(
        final SimpleKeyedBusinessEntity changedBusinessEntity) {
        this.businessEntity = changedBusinessEntity;    
    }
    
    public SimpleKeyedBusinessEntity getBusinessEntity() {
        return businessEntity;
    }

    public Map<String, String> getParameterMap() {
        return parmMap;
    }

    public Map<String, Map<String, String>> getParameterMnemonicMap() {
        return parmMnemonicMap;
    }
}
