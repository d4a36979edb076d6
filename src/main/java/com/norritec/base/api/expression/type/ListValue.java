package com.norritec.base.api.expression.type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of values of one type.
 */
public final class ListValue extends ExpressionValue {

    private final ExpressionType elementType;
    private final List<ExpressionValue> elements;

    /**
     * @throws IllegalArgumentException when an element is not of the element type.
     */
    public ListValue(ExpressionType elementType, List<ExpressionValue> elements) {
        for (ExpressionValue each : elements) {
            if (!each.getType().equals(elementType)) {
                throw new IllegalArgumentException("A " + each.getType() + " element cannot be in a " + new ListType(
                        elementType));
            }
        }
        this.elementType = elementType;
        this.elements = Collections.unmodifiableList(new ArrayList<ExpressionValue>(elements));
    }

    public ExpressionType getElementType() {
        return elementType;
    }

    @Override
    public ExpressionType getType() {
        return new ListType(elementType);
    }

    /**
     * The elements, in order; the list cannot be changed.
     */
    @Override
    public List<ExpressionValue> getValue() {
        return elements;
    }
}
