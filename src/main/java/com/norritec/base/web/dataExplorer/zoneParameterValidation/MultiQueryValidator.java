/*
 * Validates a multi-query zone the same way DataExplorerValidator does a standard one: it parses
 * the parameters into mnemonics and then runs a fixed series of checks. This series begins with
 * the multi-query zone check and adds the multi-query flag check. It leaves out the filter, SQL,
 * paging and column checks.
 */
package com.norritec.base.web.dataExplorer.zoneParameterValidation;

import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.shared.common.ServerMessage;

import java.util.List;
import java.util.Map;

public class MultiQueryValidator extends AbstractDataExplorerValidator {

    @Override
    public List<ServerMessage> validate(
            Map<String, String> parameterMap,
            SimpleKeyedBusinessEntity changedBusinessEntity) {
        if (parameterMap == null || parameterMap.isEmpty()){
            return null;
        }
        
        // As in the standard validator, empty input returns null before initialize, and initialize
        // must run before getParameterValidator is used.
        initialize(parameterMap, changedBusinessEntity);
        validateMnemonics();     
        return getServerMessages();
    }

    
    
    /**
     * validateIsMultiQuery runs between the filter area and zone header menu checks.
     */
    private void validateMnemonics() {
        //Below are validating the mnemonic name pattern meaning whether
        //the user entered the right names such as 'FILTER* *' and hidden
        getParameterValidator().validateMultiQueryZone();
        getParameterValidator().validateReportHeight();
        getParameterValidator().validateConfigAreaDisplay();
        getParameterValidator().validateFilterLocation();
        getParameterValidator().validateIsDataQuery();
        getParameterValidator().validateVisibilityScript();
        getParameterValidator().validateDisplayDescr();
        getParameterValidator().validateRecordCountDisplay();
        getParameterValidator().validateXSLFile();
        getParameterValidator().validateJavaClass();
        getParameterValidator().validateDataExportClass();
        getParameterValidator().validateFilterAreaUIMap();
        getParameterValidator().validateIsMultiQuery();
        getParameterValidator().validateZoneHeaderMenuUIMap();
        getParameterValidator().validateFWActionsUIMap();
        getParameterValidator().validateImplementorActions();
        
    }
    
}
