/*
 * Builds a list from its children, checking in both passes that every element has the type of the
 * first; the first mismatch raises an ExpressionException on the offending child.
 */
package com.norritec.base.support.expression.nodes;

import com.norritec.base.api.expression.ExpressionException;
import com.norritec.base.api.expression.context.ExpressionContext;
import com.norritec.base.api.expression.context.ValidationContext;
import com.norritec.base.api.expression.type.ExpressionType;
import com.norritec.base.api.expression.type.ExpressionValue;
import com.norritec.base.api.expression.type.ListType;
import com.norritec.base.api.expression.type.ListValue;
import com.norritec.base.support.expression.ExpressionMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * A list written out, such as [1, 2, 3]: its elements are the children, all of one type.
 */
public class ListNode extends ExpressionNode {

    @Override
    public ExpressionType validate(ValidationContext context) {
        // Stays null until the first child is seen; for an empty list it is still null when the
        // ListType is built.
        ExpressionType elementType = null;
        for (ExpressionNode each : getChildren()) {
            ExpressionType type = each.validate(context);
            if (elementType == null) {
                elementType = type;
            } else if (!elementType.equals(type)) {
                // For [1, "a"] the first child fixes the element type to the number type and the
                // second child, a string, fails here.
                throw new ExpressionException(each, ExpressionMessages.mixedListTypes(this, elementType, type));
            }
        }
        return new ListType(elementType);
    }

    @Override
    public ExpressionValue value(ExpressionContext context) {
        List<ExpressionValue> elements = new ArrayList<ExpressionValue>();
        ExpressionType elementType = null;
        for (ExpressionNode each : getChildren()) {
            // Children are evaluated in order, so later elements are not computed once an earlier
            // one has failed.
            ExpressionValue value = each.value(context);
            if (elementType == null) {
                elementType = value.getType();
            } else if (!elementType.equals(value.getType())) {
                throw new ExpressionException(each, ExpressionMessages.mixedListTypes(this, elementType,
                        value.getType()));
            }
            elements.add(value);
        }
        return new ListValue(elementType, elements);
    }
}
