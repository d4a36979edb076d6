package com.norritec.base.web.appUrlZone.zoneParameterValidation;

import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.web.common.zoneParameterValidation.AbstractParameterValidator;
import com.norritec.base.web.common.zoneParameterValidation.ParameterValidationHelper;
import com.norritec.shared.common.ServerMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is the base class to validate an App URL Zone's parameters.
 * 
 * Parameter Name: URL_PARM Name Value should be one from the predefined values.
 * 
 * Algorithms: Validate the algorithm code Check the entity and validity of the algorithm Algorithm parameter should
 * contain the algorithm code.
 * 
 * OVRD_IMPL_ACTION_N/A: Name Value should be Predefined Values Mnemonics: Type Value should be Predefined value Action
 * Script Values: Check Business rule from Algorithm Navigation: Check business rule if the Navigation Option exists.
 */
public class AppZoneValidator extends AbstractParameterValidator {
    /**
     * Separator for parsing mnemonics, and the replacement for line-break characters.
     */
    private static final String SPACE = " ";

    private Map<String, Map<String, String>> parmMnemonicMap = new HashMap<String, Map<String, String>>();

    private SimpleKeyedBusinessEntity businessEntity;

    private Map<String, String> parmMap = new HashMap<String, String>();

    private AppZoneParameterValidator parmValidator;

    private ParameterValidationHelper parser = new ParameterValidationHelper();

    /**
     * Validates the parameters and returns the collected server messages.
     * 
     * @param parameterMap
     * @param changedBusinessEntity
     * @return List<ServerMessage>
     */
    @Override
    public List<ServerMessage> validate(Map<String, String> parameterMap,
            SimpleKeyedBusinessEntity changedBusinessEntity) {
        // Null or empty input returns null, not an empty list, and no check runs.
        if (parameterMap == null || parameterMap.isEmpty()) {
            return null;
        }

        // Must run first: it parses the parameters and creates the parameter validator that
        // validateMnemonics uses.
        initialize(parameterMap, changedBusinessEntity);

        validateMnemonics();

        return getServerMessages();

    }

    @Override
    public Map<String, List<String>> getReferences(Map<String, String> parameterMap,
            SimpleKeyedBusinessEntity changedBusinessEntity) {
        // Parses the parameters the same way validate does before references are built.
        initialize(parameterMap, changedBusinessEntity);

        AppZoneValidationHelper helper =
                new AppZoneValidationHelper(getParameterMnemonicMap());
        return helper.buildReferences();
    }

    private void initialize(Map<String, String> parameterMap,
            SimpleKeyedBusinessEntity changedBusinessEntity) {
        // The map and entity are set before parsing because the validator created at the end of
        // buildMnemonicMap is handed this object, whose getters return them.
        setParameterMap(parameterMap);
        setBusinessEntity(changedBusinessEntity);
        buildMnemonicMap(parmMap);
    }

    /*
     * This method parses through the parameter map and builds the mnemonic map
     */
    private void buildMnemonicMap(Map<String, String> parameterMap) {
        parmMnemonicMap.clear();
        for (Map.Entry<String, String> each : parameterMap.entrySet()) {
            String key = each.getKey();
            String value = each.getValue();
            // Carriage returns, form feeds and line feeds become spaces so a multi-line value
            // splits on the one space separator; e.g. "a=1\nb=2" is parsed as "a=1 b=2".
            value = value.replaceAll("[\\r\\f\\n]", SPACE);
            // Each parameter gets a fresh map. The field is cleared first, so it holds only the
            // keys of this call.
            parmMnemonicMap.put(key, parser.buildMnemonicsMap(value, new HashMap<String, String>(), SPACE));
        }
        setParmValue(parmMnemonicMap);
    }

    private void validateMnemonics() {
        // Every check is called in turn, whatever the earlier ones found.
        AppZoneParameterValidator parmValidator = getParmValidator();
        parmValidator.validateAppURL();
        parmValidator.validateAppCtxtRoot();
        parmValidator.validateURLParameter();
        parmValidator.validateAlgorithmParameter();
        parmValidator.validateZoneXSL();
        parmValidator.validateZoneTypeHeaderMap();
        parmValidator.validateOverrideHeaderMap();
        parmValidator.validateVisibilityScript();
        parmValidator.validateZoneHeaderMenuUIMap();
        parmValidator.validateFWActionsUIMap();
        parmValidator.validateImplementorActions();

    }

    private void setParmValue(Map<String, Map<String, String>> parmMnemonicMap) {
        parmValidator = new AppZoneParameterValidator(this);
    }

    private void setParameterMap(Map<String, String> parameterMap) {
        this.parmMap = parameterMap;
    }

    private AppZoneParameterValidator getParmValidator() {
        return parmValidator;
    }

    private void setBusinessEntity(SimpleKeyedBusinessEntity changedBusinessEntity) {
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
