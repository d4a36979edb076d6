package com.norritec.base.api.expression;

import com.norritec.shared.common.ServerMessage;

/**
 * Makes the message of an expression error when it is reported. A function gives one to the
 * exception it throws, so that the message (which may be costly to build) is only made for errors
 * that reach the user.
 */
public interface ExpressionMessageCreator {

    ServerMessage createMessage();
}
