/*
 * Type-checks and evaluates an operator chosen by its text and operand count: one child means not
 * or negation, two children go through logical, equality, ordering, string joining and then
 * arithmetic, in that order. validate works on declared types, value on runtime values, and both
 * report mismatches through typeError.
 */
package com.norritec.base.support.expression.nodes;

import com.norritec.base.api.expression.ExpressionException;
import com.norritec.base.api.expression.context.ExpressionContext;
import com.norritec.base.api.expression.context.ValidationContext;
import com.norritec.base.api.expression.type.BooleanType;
import com.norritec.base.api.expression.type.BooleanValue;
import com.norritec.base.api.expression.type.ComparableValue;
import com.norritec.base.api.expression.type.ExpressionType;
import com.norritec.base.api.expression.type.ExpressionValue;
import com.norritec.base.api.expression.type.NumberType;
import com.norritec.base.api.expression.type.NumberValue;
import com.norritec.base.api.expression.type.StringType;
import com.norritec.base.api.expression.type.StringValue;
import com.norritec.base.support.expression.ExpressionMessages;

import java.math.BigDecimal;
import java.util.List;

/**
 * An operator applied to one or two operands; its text is the operator.
 * <ul>
 * <li>or, and: booleans; the right operand is only evaluated when it decides the result.</li>
 * <li>not: a boolean.</li>
 * <li>=, !=: two values of one type.</li>
 * <li>&lt;, &lt;=, &gt;, &gt;=: two numbers or two strings.</li>
 * <li>+: two numbers (sum) or two strings (joined).</li>
 * <li>-, *, /: two numbers; division is rounded as the context's math context says. A single
 * operand "-" negates a number.</li>
 * </ul>
 */
public class OperatorNode extends ExpressionNode {

    @Override
    public ExpressionType validate(ValidationContext context) {
        List<ExpressionNode> operands = getChildren();
        String operator = getText();
        // The first operand is read before the count is checked, so the node needs at least one
        // child.
        ExpressionType left = operands.get(0).validate(context);
        if (operands.size() == 1) {
            if ("not".equals(operator) && left.isBoolean()) {
                return BooleanType.INSTANCE;
            }
            if ("-".equals(operator) && left.isNumber()) {
                return NumberType.INSTANCE;
            }
            // Any other single-operand use, such as not on a number, fails with that one operand's
            // type.
            throw typeError(left.getName());
        }
        ExpressionType right = operands.get(1).validate(context);
        if ("or".equals(operator) || "and".equals(operator)) {
            if (left.isBoolean() && right.isBoolean()) {
                return BooleanType.INSTANCE;
            }
        } else if ("=".equals(operator) || "!=".equals(operator)) {
            if (left.equals(right)) {
                return BooleanType.INSTANCE;
            }
        } else if (isComparison(operator)) {
            if (left.equals(right) && (left.isNumber() || left.isString())) {
                return BooleanType.INSTANCE;
            }
        } else if ("+".equals(operator) && left.isString() && right.isString()) {
            return StringType.INSTANCE;
        } else if (left.isNumber() && right.isNumber()) {
            return NumberType.INSTANCE;
        }
        // Reached when a branch above matched the operator but not the types, for example and on a
        // number and a boolean.
        throw typeError(left.getName() + " and " + right.getName());
    }

    @Override
    public ExpressionValue value(ExpressionContext context) {
        List<ExpressionNode> operands = getChildren();
        String operator = getText();
        ExpressionValue left = operands.get(0).value(context);
        if (operands.size() == 1) {
            if ("not".equals(operator) && left instanceof BooleanValue) {
                return BooleanValue.valueOf(!((BooleanValue) left).booleanValue());
            }
            if ("-".equals(operator) && left instanceof NumberValue) {
                return new NumberValue(((NumberValue) left).getValue().negate());
            }
            throw typeError(left.getType().getName());
        }
        if ("or".equals(operator) || "and".equals(operator)) {
            if (!(left instanceof BooleanValue)) {
                throw typeError(left.getType().getName());
            }
            boolean leftTruth = ((BooleanValue) left).booleanValue();
            // For or a true left operand decides the result, for and a false one; the left value
            // is then returned and the right operand is never evaluated, so in false and x, x
            // cannot fail.
            if ("or".equals(operator) ? leftTruth : !leftTruth) {
                return left;
            }
            ExpressionValue right = operands.get(1).value(context);
            if (!(right instanceof BooleanValue)) {
                throw typeError(right.getType().getName());
            }
            return right;
        }
        ExpressionValue right = operands.get(1).value(context);
        if ("=".equals(operator)) {
            // Equality uses the values' equals method, with no type check at this stage.
            return BooleanValue.valueOf(left.equals(right));
        }
        if ("!=".equals(operator)) {
            return BooleanValue.valueOf(!left.equals(right));
        }
        if (isComparison(operator)) {
            // Values of different types are rejected before compareTo, so 1 < "a" fails here.
            if (!(left instanceof ComparableValue) || !left.getType().equals(right.getType())) {
                throw typeError(left.getType().getName() + " and " + right.getType().getName());
            }
            // Only the sign of the comparison is used, so the four operators map to below, up to,
            // above and at least zero.
            int comparison = ((ComparableValue) left).compareTo((ComparableValue) right);
            if ("<".equals(operator)) {
                return BooleanValue.valueOf(comparison < 0);
            } else if ("<=".equals(operator)) {
                return BooleanValue.valueOf(comparison <= 0);
            } else if (">".equals(operator)) {
                return BooleanValue.valueOf(comparison > 0);
            }
            return BooleanValue.valueOf(comparison >= 0);
        }
        // String joining is checked before the number test, so + on two strings never reaches the
        // numeric path.
        if ("+".equals(operator) && left instanceof StringValue && right instanceof StringValue) {
            return new StringValue(((StringValue) left).getValue() + ((StringValue) right).getValue());
        }
        if (!(left instanceof NumberValue) || !(right instanceof NumberValue)) {
            throw typeError(left.getType().getName() + " and " + right.getType().getName());
        }
        BigDecimal a = ((NumberValue) left).getValue();
        BigDecimal b = ((NumberValue) right).getValue();
        if ("+".equals(operator)) {
            // Each operation rounds to the context's math context; with 7 digits of precision, 1 /
            // 3 gives 0.3333333.
            return new NumberValue(a.add(b, context.getMathContext()));
        } else if ("-".equals(operator)) {
            return new NumberValue(a.subtract(b, context.getMathContext()));
        } else if ("*".equals(operator)) {
            return new NumberValue(a.multiply(b, context.getMathContext()));
        }
        // Every two-number operator other than +, - and * ends here as division; a zero divisor is
        // reported as an expression error instead of the ArithmeticException BigDecimal.divide
        // would throw.
        if (b.signum() == 0) {
            throw new ExpressionException(this, ExpressionMessages.divisionByZero(this));
        }
        return new NumberValue(a.divide(b, context.getMathContext()));
    }

    private static boolean isComparison(String operator) {
        return "<".equals(operator) || "<=".equals(operator) || ">".equals(operator) || ">=".equals(operator);
    }

    /**
     * Returns the exception instead of throwing it, so each caller writes throw and the compiler
     * sees that branch end.
     */
    private ExpressionException typeError(String operandTypes) {
        return new ExpressionException(this, ExpressionMessages.operandTypeError(this, operandTypes));
    }
}
