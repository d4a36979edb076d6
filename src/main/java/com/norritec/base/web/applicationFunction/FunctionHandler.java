package com.norritec.base.web.applicationFunction;

import com.norritec.base.api.lookup.FieldSourceLookup;
import com.norritec.base.api.lookup.FunctionFieldUsageLookup;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.function.Function;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;

/**
 * Invokes an application function: the page service the function names (CI_FUNC.SVC_NAME) is read
 * with a header of the function's send fields, and the function's receive fields are taken from
 * the page read (CI_FUNC_FLD, in sequence order). A send field's value is the one the function
 * defines for it (source DEFN) or the one the caller supplies under the field's name (source
 * SUPP). Runs in the current session.
 */
public final class FunctionHandler {

    private static final Logger logger = LoggerFactory.getLogger(FunctionHandler.class);

    private FunctionHandler() {
    }

    /**
     * @param function the application function
     * @param parameters the values the caller supplies, by field name
     * @param requestContext the context the service is read in
     * @return the receive fields of the function and their values
     */
    public static Map<String, String> invoke(Function function, Map<String, String> parameters, RequestContext requestContext) {
        if (function == null) {
            throw LoggedException.raised(logger, "The application function does not exist");
        }
        String functionCode = function.getId().getTrimmedValue();
        String serviceName = readServiceName(functionCode);
        List<SQLResultRow> fields = readFields(functionCode);

        PageHeader header = new PageHeader();
        for (SQLResultRow each : fields) {
            if (isUsage(each, FunctionFieldUsageLookup.constants.SEND)) {
                String fieldName = each.getString("FLD_NAME").trim();
                String value = FieldSourceLookup.constants.DEFINED.trimmedValue().equals(StringUtils.trimToNull(each.getString("FUNC_FLD_SRC_FLG")))
                        ? StringUtils.trimToNull(each.getString("FUNC_FLD_VALUE"))
                        : parameters.get(fieldName);
                header.put(fieldName, value);
            }
        }

        PageBody body = ServiceDispatcher.readItem(serviceName, header, requestContext);

        Map<String, String> result = new LinkedHashMap<>();
        for (SQLResultRow each : fields) {
            if (isUsage(each, FunctionFieldUsageLookup.constants.RECEIVE)) {
                String fieldName = each.getString("FLD_NAME").trim();
                result.put(fieldName, body.getString(fieldName));
            }
        }
        return result;
    }

    private static boolean isUsage(SQLResultRow field, FunctionFieldUsageLookup usage) {
        return usage.trimmedValue().equals(StringUtils.trimToNull(field.getString("FUNC_FLD_USAGE_FLG")));
    }

    private static String readServiceName(String functionCode) {
        PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(
                "select SVC_NAME from CI_FUNC where FUNC_CD = :function", "FunctionHandler");
        try {
            statement.bindString("function", functionCode, "FUNC_CD");
            SQLResultRow row = statement.firstRow();
            String serviceName = row == null ? null : StringUtils.trimToNull(row.getString("SVC_NAME"));
            if (serviceName == null) {
                throw LoggedException.raised(logger, "Application function " + functionCode + " names no service");
            }
            return serviceName;
        } finally {
            statement.close();
        }
    }

    private static List<SQLResultRow> readFields(String functionCode) {
        PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(
                "select FUNC_FLD_USAGE_FLG, FLD_NAME, FUNC_FLD_SRC_FLG, FUNC_FLD_VALUE from CI_FUNC_FLD "
                        + "where FUNC_CD = :function order by FUNC_FLD_USAGE_FLG, SEQ_NUM", "FunctionHandler");
        try {
            statement.bindString("function", functionCode, "FUNC_CD");
            return statement.list();
        } finally {
            statement.close();
        }
    }
}
