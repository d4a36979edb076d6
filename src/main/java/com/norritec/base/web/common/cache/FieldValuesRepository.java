package com.norritec.base.web.common.cache;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.web.common.FieldValuesHelper;

/**
 * The values of lookup fields as JavaScript (see FieldValuesHelper), cached by field and language.
 */
public final class FieldValuesRepository extends AbstractSelectValuesRepository {

    private static final FieldValuesRepository INSTANCE = new FieldValuesRepository();

    private FieldValuesRepository() {
    }

    @Override
    public String getName() {
        return "WebFieldValuesRepository";
    }

    /**
     * @param fieldName the lookup field
     * @param languageCode the language of the descriptions
     * @param debug whether the service call that reads the values is traced
     * @param traceTime whether the time of that service call is traced
     * @return the JavaScript text that gives the field's values
     */
    public static String getFieldValues(String fieldName, String languageCode, boolean debug, boolean traceTime) {
        return INSTANCE.getValues(fieldName, languageCode, debug, traceTime);
    }

    @Override
    protected void write(String name, String languageCode, IRequestContext context, StringBufferStream stream) {
        FieldValuesHelper.execute(name, context, stream);
    }
}
