package com.norritec.base.api.program.sql;

import com.norritec.base.api.program.types.NullIndicator;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.program.sql.AbstractSQLWrapper;

import java.util.List;

/**
 * A field that is a host variable of a program's SQL: bound as input, or set from a column of a
 * fetched row. A null indicator, when given, tells (or is told) whether the value is SQL NULL.
 */
public interface SQLBindableType {

    /**
     * Binds the field's value to the named parameter of the statement.
     */
    void bindInto(FrameworkPreparedStatement statement, String name, NullIndicator nullInd);

    /**
     * The value as it is bound, to compare bindings of cached queries.
     */
    AbstractSQLWrapper.BindingSnapshot getSnapshot(NullIndicator nullInd);

    /**
     * Sets the field from the (0-based) column of the fetched row's values; null is SQL NULL.
     */
    void setFrom(List<String> columnValues, int index, NullIndicator nullInd);

    /**
     * Sets the field to its initial value (when no row was fetched).
     */
    void initialize();
}
