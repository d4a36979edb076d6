/*
 * Maps variable names to declared types for validation, with no values involved; defining a name
 * again replaces its type.
 */
package com.norritec.base.api.expression.context;

import com.norritec.base.api.expression.type.ExpressionType;

import java.util.HashMap;
import java.util.Map;

/**
 * Variable types kept in a map.
 */
public class SimpleVariableDefinitionContext implements VariableDefinitionContext {

    private final Map<String, ExpressionType> types = new HashMap<String, ExpressionType>();

    public void defineVariable(String name, ExpressionType type) {
        types.put(name, type);
    }

    /**
     * An undefined name, or one defined as null, throws NoSuchVariableException instead of
     * returning null.
     */
    public ExpressionType getType(String name) throws NoSuchVariableException {
        ExpressionType type = types.get(name);
        if (type == null) {
            throw new NoSuchVariableException(name);
        }
        return type;
    }
}
