package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.shared.common.ServerMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base of the validators of a zone type's parameters. The checks of a validation add their
 * messages here; {@link #getServerMessages()} gives those found so far.
 */
public abstract class AbstractParameterValidator {

    private final List<ServerMessage> serverMessages = new ArrayList<ServerMessage>();

    /**
     * Validates the parameter values of a zone.
     *
     * @param parameterMap the zone's parameter values by parameter name
     * @param changedBusinessEntity the entity being changed (the zone)
     * @return the messages of the errors found
     */
    public abstract List<ServerMessage> validate(Map<String, String> parameterMap,
            SimpleKeyedBusinessEntity changedBusinessEntity);

    /**
     * @return the objects the parameter values refer to, by kind of object
     */
    public abstract Map<String, List<String>> getReferences(Map<String, String> parameterMap,
            SimpleKeyedBusinessEntity changedBusinessEntity);

    public void addServerMessage(ServerMessage message) {
        if (message != null) {
            serverMessages.add(message);
        }
    }

    public List<ServerMessage> getServerMessages() {
        return serverMessages;
    }
}
