package com.norritec.base.web.common;

import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.common.WriteStream;

import java.util.List;

/**
 * Writes the values of a lookup field as JavaScript: <code>oraLookupValues['FIELD'] =
 * [{value: '...', description: '...'}, ...];</code>, declaring the page wide oraLookupValues
 * object when the page has none yet.
 */
public class FieldValuesHelper extends FieldSelectHelper {

    static final String LOOKUP_VALUES = "oraLookupValues";

    private String fieldName;

    public static void execute(String fieldName, IRequestContext context, WriteStream stream) {
        // One instance a call: the field and the stream are held while the values are written.
        FieldValuesHelper newMe = new FieldValuesHelper();
        newMe.fieldName = fieldName;
        newMe.privateExecute(fieldName, context, stream);
    }

    @Override
    protected void printList(List<? extends IListBody> list) {
        printNamedValues(getStream(), LOOKUP_VALUES, fieldName, list, FIELD_VALUE, DESCRIPTION);
    }
}
