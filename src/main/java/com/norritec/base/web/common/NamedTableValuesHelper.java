package com.norritec.base.web.common;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.common.WriteStream;

import java.util.Map;

/**
 * Writes the values a list program gives for the input filters (KEY_VALUE and FIELD_VALUE of each
 * row) as JavaScript under a name, as the values of a table:
 * <code>oraTableValues['NAME'] = [{value: '...', description: '...'}, ...];</code>, declaring the
 * page wide oraTableValues object when the page has none yet.
 */
public class NamedTableValuesHelper extends TableSelectHelper {

    static final String TABLE_VALUES = "oraTableValues";

    public static void execute(String programName, IRequestContext context, Map<String, String> inputFilters,
            WriteStream stream, String name) {
        NamedTableValuesHelper newMe = new NamedTableValuesHelper();
        printNamedValues(stream, TABLE_VALUES, name, newMe.getList(programName, inputFilters, context),
                TableValuesHelper.KEY_VALUE, TableValuesHelper.FIELD_VALUE);
    }
}
