package com.norritec.base.api.expression;

import com.norritec.base.api.expression.function.ExpressionFunctionException;
import com.norritec.base.support.expression.ExpressionMessages;
import com.norritec.base.support.expression.nodes.ExpressionNode;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

/**
 * An expression cannot be validated or evaluated. It names the part of the expression at fault.
 */
public class ExpressionException extends ApplicationError {

    private static final long serialVersionUID = 1L;

    private final transient ExpressionNode node;

    public ExpressionException(ExpressionNode node, ServerMessage message) {
        super(message);
        this.node = node;
    }

    /**
     * An error of the node whose cause is the exception: the message comes from the cause's
     * message creator when it has one, else from its text.
     */
    public ExpressionException(ExpressionNode node, Exception cause) {
        this(node, messageFor(node, cause));
        initCause(cause);
    }

    private static ServerMessage messageFor(ExpressionNode node, Exception cause) {
        if (cause instanceof ExpressionFunctionException
                && ((ExpressionFunctionException) cause).getMessageCreator() != null) {
            return ((ExpressionFunctionException) cause).getMessageCreator().createMessage();
        }
        return ExpressionMessages.expressionError(node, cause.getMessage());
    }

    /**
     * The part of the expression at fault.
     */
    public ExpressionNode getNode() {
        return node;
    }
}
