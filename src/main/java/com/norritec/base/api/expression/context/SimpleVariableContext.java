/*
 * Stores variable values in a name-keyed map; the typed setValue overloads wrap Java values as
 * expression values and all go through one put, so setting a name again replaces its value.
 */
package com.norritec.base.api.expression.context;

import com.norritec.base.api.expression.type.BooleanValue;
import com.norritec.base.api.expression.type.ExpressionType;
import com.norritec.base.api.expression.type.ExpressionValue;
import com.norritec.base.api.expression.type.NumberValue;
import com.norritec.base.api.expression.type.StringValue;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Variable values kept in a map.
 */
public class SimpleVariableContext implements VariableContext {

    private final Map<String, ExpressionValue> values = new HashMap<String, ExpressionValue>();

    public void setValue(String name, ExpressionValue value) {
        values.put(name, value);
    }

    public void setValue(String name, BigDecimal value) {
        setValue(name, new NumberValue(value));
    }

    public void setValue(String name, String value) {
        setValue(name, new StringValue(value));
    }

    public void setValue(String name, boolean value) {
        setValue(name, BooleanValue.valueOf(value));
    }

    /**
     * A missing name, or one set to null, throws.
     */
    public ExpressionValue getValue(String name) throws NoSuchVariableException {
        ExpressionValue value = values.get(name);
        if (value == null) {
            throw new NoSuchVariableException(name);
        }
        return value;
    }

    /**
     * The type is read off the current value, so a variable has a type only once it has a value.
     */
    public ExpressionType getType(String name) throws NoSuchVariableException {
        return getValue(name).getType();
    }
}
