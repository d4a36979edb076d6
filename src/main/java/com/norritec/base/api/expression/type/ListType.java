package com.norritec.base.api.expression.type;

/**
 * A list whose elements all have one type. Two list types are equal when their element types
 * are.
 */
public final class ListType extends ExpressionType {

    private final ExpressionType elementType;

    public ListType(ExpressionType elementType) {
        this.elementType = elementType;
    }

    public ExpressionType getElementType() {
        return elementType;
    }

    @Override
    public boolean isList() {
        return true;
    }

    @Override
    public String getName() {
        return "list of " + elementType.getName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListType && elementType.equals(((ListType) other).elementType);
    }

    @Override
    public int hashCode() {
        return 31 + elementType.hashCode();
    }
}
