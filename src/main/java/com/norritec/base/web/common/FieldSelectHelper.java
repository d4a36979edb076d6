package com.norritec.base.web.common;

import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.common.WriteStream;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reads the values of a lookup field (the lookup list inquiry: one row a value, FIELD_VALUE the
 * value and DESCR its description in the context's language) and hands them to printList, which
 * writes them to the stream in the subclass's form.
 */
public abstract class FieldSelectHelper extends TableSelectHelper {

    /**
     * The list service of the values of a lookup field, given FIELD_NAME in its header.
     */
    static final String LOOKUP_LIST_SERVICE = "LookupListInquiry";
    static final String FIELD_NAME = "FIELD_NAME";
    static final String FIELD_VALUE = "FIELD_VALUE";
    static final String DESCRIPTION = "DESCR";

    private WriteStream stream;

    protected WriteStream getStream() {
        return stream;
    }

    protected void privateExecute(String fieldName, IRequestContext context, WriteStream aStream) {
        this.stream = aStream;
        printList(getFieldValues(fieldName, context));
    }

    /**
     * @return the values of the lookup field, in the order the list gives them
     */
    protected List<? extends IListBody> getFieldValues(String fieldName, IRequestContext context) {
        Map<String, String> filters = Collections.singletonMap(FIELD_NAME, fieldName);
        return getList(LOOKUP_LIST_SERVICE, filters, context);
    }

    /**
     * Writes the values to the stream.
     */
    protected abstract void printList(List<? extends IListBody> list);
}
