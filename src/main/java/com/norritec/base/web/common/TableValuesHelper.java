package com.norritec.base.web.common;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.common.WriteStream;

/**
 * Writes the values a list program gives (KEY_VALUE and FIELD_VALUE of each row) as JavaScript:
 * <code>oraServiceValues['PROGRAM'] = [{value: '...', description: '...'}, ...];</code>,
 * declaring the page wide oraServiceValues object when the page has none yet.
 */
public class TableValuesHelper extends TableSelectHelper {

    static final String SERVICE_VALUES = "oraServiceValues";
    static final String KEY_VALUE = "KEY_VALUE";
    static final String FIELD_VALUE = "FIELD_VALUE";

    public static void execute(String programName, IRequestContext context, WriteStream stream) {
        TableValuesHelper newMe = new TableValuesHelper();
        printNamedValues(stream, SERVICE_VALUES, programName, newMe.getList(programName, null, context), KEY_VALUE,
                FIELD_VALUE);
    }
}
