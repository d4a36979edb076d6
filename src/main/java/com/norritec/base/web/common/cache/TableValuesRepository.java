package com.norritec.base.web.common.cache;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.web.common.TableValuesHelper;

/**
 * The values of list programs as JavaScript (see TableValuesHelper), cached by program and
 * language.
 */
public final class TableValuesRepository extends AbstractSelectValuesRepository {

    private static final TableValuesRepository INSTANCE = new TableValuesRepository();

    private TableValuesRepository() {
    }

    @Override
    public String getName() {
        return "WebTableValuesRepository";
    }

    /**
     * @param programName the list program
     * @param languageCode the language of the descriptions
     * @param debug whether the service call that reads the values is traced
     * @param traceTime whether the time of that service call is traced
     * @return the JavaScript text that gives the program's values
     */
    public static String getFieldValues(String programName, String languageCode, boolean debug, boolean traceTime) {
        return INSTANCE.getValues(programName, languageCode, debug, traceTime);
    }

    @Override
    protected void write(String name, String languageCode, IRequestContext context, StringBufferStream stream) {
        TableValuesHelper.execute(name, context, stream);
    }
}
