/*
 * Validates a standard data explorer zone. It parses each parameter value into mnemonics, runs a
 * long fixed series of checks on the shared parameter validator, and returns the messages
 * collected. The series covers filter, hidden, SQL, paging, display, UI map and script checks,
 * unlike the shorter series in MultiQueryValidator.
 */
package com.norritec.base.web.dataExplorer.zoneParameterValidation;

import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.shared.common.ServerMessage;

import java.util.List;
import java.util.Map;

public class DataExplorerValidator extends AbstractDataExplorerValidator {

    @Override
    public List<ServerMessage> validate(
            Map<String, String> parameterMap,
            SimpleKeyedBusinessEntity changedBusinessEntity) {
        // Null or empty parameters return null, not an empty list, and skip initialize, so state
        // from an earlier call on this instance is left as it was.
        if (parameterMap == null || parameterMap.isEmpty()){
            return null;
        }

        // initialize must come first, since it rebuilds the mnemonic map and creates the
        // DataExplorerParameterValidator that getParameterValidator returns, which is null before
        // the first call.
        initialize(parameterMap, changedBusinessEntity);
        validateMnemonics();     
        return getServerMessages();
    }

    /**
     * No result is tested between calls, and each check reads the parameters and mnemonics that
     * initialize stored on this instance.
     */
    private void validateMnemonics() {
        //Below are validating the mnemonic name pattern meaning whether
        //the user entered the right names with patterns such as 'FILTER* *' and hidden
        getParameterValidator().validateUserFilter();
        getParameterValidator().validateHiddenFilter();
        getParameterValidator().validateFilterTest();
        getParameterValidator().validateHiddenEmpty();
        getParameterValidator().validateNoSqlExecute();
        getParameterValidator().validatePaging();
        getParameterValidator().validateInitialDisplay();
        getParameterValidator().validateNumOfRows();
        getParameterValidator().validateNumOfRowToRetrieve();
        getParameterValidator().validateExcelRows();
        getParameterValidator().validateSQLCondition();
        getParameterValidator().validatePaginationSql();
        getParameterValidator().validateColumnForSQL();
        getParameterValidator().validateBroadcastInfo();
        getParameterValidator().validatePostProcessingColumn();
        getParameterValidator().validateReportHeight();
        getParameterValidator().validateConfigAreaDisplay();
        getParameterValidator().validateFilterLocation();
        getParameterValidator().validateIsDataQuery();
        getParameterValidator().validateVisibilityScript();
        getParameterValidator().validateDisplayDescr();
        getParameterValidator().validateRecordCountDisplay();
        getParameterValidator().validateRowNumColumnDisplay();
        getParameterValidator().validateAllowColSort();
        getParameterValidator().validateXSLFile();
        getParameterValidator().validateJavaClass();
        getParameterValidator().validateDataExportClass();
        getParameterValidator().validateFilterAreaUIMap();
        getParameterValidator().validateOverrideHeaderMap();
        getParameterValidator().validateZoneHeaderMenuUIMap();
        getParameterValidator().validateFWActionsUIMap();
        getParameterValidator().validateZoneTypeHeaderMap();
        getParameterValidator().validateImplementorActions();
        getParameterValidator().validateMultiSelectActions();
        getParameterValidator().validateAuditServiceScript();
        getParameterValidator().validateAllowRowServiceServiceScript();
        getParameterValidator().validatePreProcessSS();	
    }

}
