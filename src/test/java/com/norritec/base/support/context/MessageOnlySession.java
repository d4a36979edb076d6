package com.norritec.base.support.context;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.shared.common.ServerMessage;

import java.lang.reflect.Proxy;

/**
 * Test fixture: a session without a database whose only business component is a message factory
 * that gives each message its category, number and parameters (no message text). Code that
 * reports an error through the message table can then run in a test.
 */
public class MessageOnlySession extends FrameworkSession {

    public MessageOnlySession() {
        super(null, null);
    }

    /** Makes a new one the current thread's session. */
    public static void open() {
        SessionHolder.setSession(new MessageOnlySession());
    }

    public static void close() {
        SessionHolder.setSession(null);
    }

    @Override
    public void initialize() {
        // no database, no transaction
    }

    @Override
    public <T extends BusinessComponent> T getBusinessComponent(Class<T> componentInterface) {
        if (componentInterface != ServerMessageFactory.class) {
            throw new UnsupportedOperationException("No " + componentInterface.getName() + " in a test session");
        }
        return componentInterface.cast(Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ServerMessageFactory.class}, (proxy, method, args) -> {
                    if (!"createMessage".equals(method.getName())) {
                        return method.getDefaultValue();
                    }
                    ServerMessage message = new ServerMessage();
                    message.setCategory(((MessageCategory_Id) args[0]).getIdValue());
                    message.setNumber(java.math.BigInteger.valueOf((Integer) args[1]));
                    message.setMessageParameters((MessageParameters) args[2]);
                    return message;
                }));
    }
}
