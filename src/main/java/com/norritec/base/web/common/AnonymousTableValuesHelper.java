package com.norritec.base.web.common;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.common.WriteStream;

import java.util.Map;

/**
 * Writes the values a list program gives for the input filters (KEY_VALUE and FIELD_VALUE of each
 * row) as a JavaScript statement returning them, <code>return [{value: '...', description:
 * '...'}, ...];</code>, for the body of a function or of one case of its switch.
 */
public class AnonymousTableValuesHelper extends TableSelectHelper {

    public static void execute(String programName, IRequestContext context, Map<String, String> inputFilters,
            WriteStream stream) {
        AnonymousTableValuesHelper newMe = new AnonymousTableValuesHelper();
        stream.print("      return ");
        printValues(stream, newMe.getList(programName, inputFilters, context), TableValuesHelper.KEY_VALUE,
                TableValuesHelper.FIELD_VALUE);
        stream.print(";\n");
    }
}
