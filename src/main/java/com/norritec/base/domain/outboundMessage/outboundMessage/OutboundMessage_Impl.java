/*
 * Adds two text-building methods to the accessors declared in OutboundMessage_Gen.
 * fetchInformation joins the descriptions of the type, external system and status, and
 * getErrorMessage rebuilds the error text from the message id and the parameter children in
 * sequence order. Both read through accessors that OutboundMessage_Per supplies.
 */
package com.norritec.base.domain.outboundMessage.outboundMessage;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Outbound message business methods.
 */
public class OutboundMessage_Impl extends OutboundMessage_Gen {

    /**
     * The message's information: "&lt;type&gt; - &lt;external system&gt; - &lt;status&gt;", each by
     * its description.
     */
    public String fetchInformation() {
        OutboundMessageType type = getType();
        NotificationExternalId externalSystem = getNotificationExternal();
        // With no type, no external system and a status described as Error, the result is " -  -
        // Error"; the separators stay even when the parts are empty.
        return (type == null ? "" : type.fetchLanguageDescription()) + " - "
                + (externalSystem == null ? "" : externalSystem.fetchLanguageDescription()) + " - "
                + describe(getStatus());
    }

    /**
     * The text of the message the send failed with, its parameters put in; null when the outbound
     * message holds no message.
     */
    public String getErrorMessage() {
        if (getMessageId() == null) {
            return null;
        }
        // The TreeMap orders the parameters by sequence, so sequences 2, 1, 3 yield types and
        // values in the order 1, 2, 3; if two parameters share a sequence, only the later one is
        // kept.
        Map<java.math.BigInteger, OutboundMessageMessageParameter> bySequence = new TreeMap<java.math.BigInteger, OutboundMessageMessageParameter>();
        for (OutboundMessageMessageParameter each : getMessageParameters()) {
            bySequence.put(each.getId().getSequence(), each);
        }
        List<MessageParameterTypeLookup> types = new ArrayList<MessageParameterTypeLookup>();
        List<String> values = new ArrayList<String>();
        for (OutboundMessageMessageParameter each : bySequence.values()) {
            types.add(each.getMessageParameterType());
            values.add(each.getMessageParameterValue());
        }
        return MaintenanceObjectLogHelper.createServerMessage(getMessageId(), types, values).getMessageText();
    }

    private static String describe(Lookup lookup) {
        if (lookup == null) {
            return "";
        }
        LookupValue value = lookup.getLookupValue();
        // A null lookup gives an empty string, and a lookup without a lookup value falls back to
        // its trimmed code instead of a description.
        return value == null ? lookup.trimmedValue() : value.fetchLanguageDescription();
    }
}
