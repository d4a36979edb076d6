package com.norritec.base.support.expression;

import com.norritec.base.api.expression.type.ExpressionType;
import com.norritec.base.api.expression.type.ExpressionValue;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.expression.nodes.ExpressionNode;
import com.norritec.shared.common.ServerMessage;

/**
 * Messages of expression validation and evaluation, in the framework's standard message category
 * (numbers 5500 to 5509). Each names the part of the expression at fault and its position (from 1)
 * in the expression text.
 */
public final class ExpressionMessages extends StandardMessages {

    public static final int EXPRESSION_ERROR = 5500;
    public static final int SET_FUNCTION_EXPECTED_LIST_EXPRESSION = 5501;
    public static final int SET_FUNCTION_VALIDATION_ERROR = 5502;
    public static final int SET_FUNCTION_EXPECTED_LIST_VALUE = 5503;
    public static final int SET_FUNCTION_EXECUTION_ERROR = 5504;
    public static final int WRONG_RESULT_TYPE = 5505;
    public static final int OPERAND_TYPE_ERROR = 5506;
    public static final int DIVISION_BY_ZERO = 5507;
    public static final int MIXED_LIST_TYPES = 5508;

    private static ExpressionMessages instance;

    private ExpressionMessages() {
        super();
    }

    private static ExpressionMessages getMessages() {
        if (instance == null) {
            instance = new ExpressionMessages();
        }
        return instance;
    }

    private static MessageParameters about(ExpressionNode node) {
        MessageParameters params = new MessageParameters();
        params.addRawString(node.getText());
        params.addRawString(String.valueOf(node.getPosition() + 1));
        return params;
    }

    /** %1 at position %2: %3. */
    public static ServerMessage expressionError(ExpressionNode node, String reason) {
        MessageParameters params = about(node);
        params.addRawString(reason);
        return getMessages().getMessage(EXPRESSION_ERROR, params);
    }

    /** Set function %3 at position %2 needs a list, but %4 is a %5. */
    public static ServerMessage setBasedFunctionExpectedListExpression(ExpressionNode node, String functionName,
            ExpressionNode listExpression, ExpressionType type) {
        MessageParameters params = about(node);
        params.addRawString(functionName);
        params.addRawString(listExpression.getText());
        params.addRawString(type.getName());
        return getMessages().getMessage(SET_FUNCTION_EXPECTED_LIST_EXPRESSION, params);
    }

    /** Set function %3 at position %2 cannot be validated: %4. */
    public static ServerMessage setFunctionValidationError(ExpressionNode node, Exception e, String functionName) {
        MessageParameters params = about(node);
        params.addRawString(functionName);
        params.addRawString(String.valueOf(e.getMessage()));
        return getMessages().getMessage(SET_FUNCTION_VALIDATION_ERROR, params);
    }

    /** Set function %3 at position %2 needs a list, but %4 has the value %5. */
    public static ServerMessage setBasedFunctionExpectedListValue(ExpressionNode node, String functionName,
            ExpressionNode listExpression, ExpressionValue value) {
        MessageParameters params = about(node);
        params.addRawString(functionName);
        params.addRawString(listExpression.getText());
        params.addRawString(String.valueOf(value));
        return getMessages().getMessage(SET_FUNCTION_EXPECTED_LIST_VALUE, params);
    }

    /** Set function %3 at position %2 failed on element %4 (0: before the first): %5. */
    public static ServerMessage setFunctionExecutionError(ExpressionNode node, Exception e, String functionName,
            int elementNumber) {
        MessageParameters params = about(node);
        params.addRawString(functionName);
        params.addRawString(String.valueOf(elementNumber));
        params.addRawString(String.valueOf(e.getMessage()));
        return getMessages().getMessage(SET_FUNCTION_EXECUTION_ERROR, params);
    }

    /** The expression %1 gives a %4 where a %3 is needed. */
    public static ServerMessage wrongResultType(ExpressionNode node, String expectedType, ExpressionType actualType) {
        MessageParameters params = about(node);
        params.addRawString(expectedType);
        params.addRawString(actualType.getName());
        return getMessages().getMessage(WRONG_RESULT_TYPE, params);
    }

    /** The operator %1 at position %2 cannot be applied to %3. */
    public static ServerMessage operandTypeError(ExpressionNode node, String operandTypes) {
        MessageParameters params = about(node);
        params.addRawString(operandTypes);
        return getMessages().getMessage(OPERAND_TYPE_ERROR, params);
    }

    /** Division by zero at position %2. */
    public static ServerMessage divisionByZero(ExpressionNode node) {
        return getMessages().getMessage(DIVISION_BY_ZERO, about(node));
    }

    /** The list at position %2 mixes %3 and %4 elements. */
    public static ServerMessage mixedListTypes(ExpressionNode node, ExpressionType first, ExpressionType other) {
        MessageParameters params = about(node);
        params.addRawString(first.getName());
        params.addRawString(other.getName());
        return getMessages().getMessage(MIXED_LIST_TYPES, params);
    }
}
