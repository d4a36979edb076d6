package com.norritec.base.web.common;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.common.WriteStream;

import java.util.Map;

/**
 * Writes the values a list program gives for the input filters as the HTML options of a select
 * element: an empty option, then one option a row, KEY_VALUE its value and FIELD_VALUE its text.
 */
public class TableOptionsHelper extends TableSelectHelper {

    public static void execute(String programName, IRequestContext context, Map<String, String> inputFilters,
            WriteStream stream) {
        TableOptionsHelper newMe = new TableOptionsHelper();
        printOptions(stream, newMe.getList(programName, inputFilters, context), TableValuesHelper.KEY_VALUE,
                TableValuesHelper.FIELD_VALUE);
    }
}
