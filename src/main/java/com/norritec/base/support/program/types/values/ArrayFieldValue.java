package com.norritec.base.support.program.types.values;

import com.norritec.base.api.program.md.ArrayMD;
import com.norritec.base.api.program.md.FieldMetaData;
import com.norritec.base.api.program.md.InitializeType;
import com.norritec.base.api.program.md.InstanceToStringContext;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.RecordImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an array that were used so far; null for a row not made yet. Rows made later are
 * initialized as the array was, or copied from a template frame.
 *
 * @param <R> the type of the rows
 */
public class ArrayFieldValue<R extends Record> implements FieldValue<List<R>, ArrayMD<R>> {

    private final ArrayMD<R> md;

    private final List<R> rows = new ArrayList<R>();

    private InitializeType initializeType = InitializeType.VALUES_ONLY;

    private Frame overrideInitializationTemplate;

    public ArrayFieldValue(ArrayMD<R> md) {
        this.md = md;
    }

    public int size() {
        return rows.size();
    }

    /**
     * The row at the (0-based) index; null when it was not made yet.
     */
    public R get(int index) {
        return rows.get(index);
    }

    public void set(int index, R row) {
        rows.set(index, row);
    }

    public void add(R row) {
        rows.add(row);
    }

    public void clear() {
        rows.clear();
    }

    public InitializeType getInitializeType() {
        return initializeType;
    }

    public void setInitializeType(InitializeType initializeType) {
        this.initializeType = initializeType;
    }

    /**
     * The frame rows made from now on are copies of; null when they are initialized.
     */
    public Frame getOverrideInitializationTemplate() {
        return overrideInitializationTemplate;
    }

    public void setOverrideInitializationTemplate(Frame template) {
        this.overrideInitializationTemplate = template;
    }

    /**
     * A value with copies of the rows, for a copy of the frame holding this one.
     */
    @SuppressWarnings("unchecked")
    public ArrayFieldValue<R> copy() {
        ArrayFieldValue<R> result = new ArrayFieldValue<R>(md);
        result.initializeType = initializeType;
        result.overrideInitializationTemplate = overrideInitializationTemplate;
        for (R each : rows) {
            if (each == null) {
                result.rows.add(null);
            } else {
                RecordImpl<R> row = (RecordImpl<R>) each.getFWImpl();
                result.rows.add(md.getBaseMD().getChildRecordFactory().newInstance(row.getMd(), row.getFrame().copy()));
            }
        }
        return result;
    }

    @Override
    public List<R> getValue(ArrayMD<R> arrayMD) {
        return rows;
    }

    @Override
    public void toString(StringBuilder builder, InstanceToStringContext context, FieldMetaData fieldMD) {
        builder.append("ArrayFieldValue(rows=");
        builder.append(rows.size());
        builder.append(")");
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        toString(builder, new InstanceToStringContext(), md);
        return builder.toString();
    }
}
