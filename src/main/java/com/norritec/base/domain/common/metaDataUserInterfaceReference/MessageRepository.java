/*
 * Builds the messages that the navigation key change handler reports. Messages 11301 and 11302
 * come back as parameterless declarative templates, and 11303 to 11305 come back as finished
 * ServerMessages from empty MessageParameters. Duplicate overrides reuse the standard
 * duplicate-record error. All of these static methods go through a single lazily created
 * repository instance.
 */
package com.norritec.base.domain.common.metaDataUserInterfaceReference;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * This is a repository of available messages for the MetaDataUserInterfaceReference.
 * 
 */
public class MessageRepository extends CommonMessages {

    private static MessageRepository instance;

    /**
     * The instance is created on the first call and reused by every later call.
     */
    static MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository();
        }
        return instance;
    }

    public static ServerMessageTemplate overrideUrlNotAllowedIfLocationIsSystemRule() {
        MessageRepository repo = getInstance();

        // The empty array means the template has nothing to substitute.
        ServerMessageParameter[] messageParms = new ServerMessageParameter[0];

        return repo.getDeclarativeMessage(11301, messageParms);
    }

    /**
     * The error names the overridden navigation key id, not the id of the key being saved.
     */
    public static ServerMessage duplicateOverrideNavigationKey(MetaDataUserInterfaceReference navKey) {
        return StandardMessages.duplicateRecordError(navKey.getOverriddenNavigationKeyId());
    }

    public static ServerMessageTemplate atLeastOneUsageisRequired() {
        MessageRepository repo = getInstance();

        ServerMessageParameter[] messageParms = new ServerMessageParameter[0];

        return repo.getDeclarativeMessage(11302, messageParms);
    }

    public static ServerMessage invalidUrlLocationforSystemOverride() {
        MessageRepository repo = getInstance();

        // The parameters are empty, so any %n tokens in message 11303 are left for the message
        // factory to clear.
        MessageParameters params = new MessageParameters();

        return repo.getMessage(11303, params);
    }

    public static ServerMessage invalidUrlLocationforExternalOverride() {
        MessageRepository repo = getInstance();

        MessageParameters params = new MessageParameters();

        return repo.getMessage(11304, params);
    }

    public static ServerMessage notHavingProtocolInUrlLocationforExternalOverride() {
        MessageRepository repo = getInstance();

        MessageParameters params = new MessageParameters();

        return repo.getMessage(11305, params);
    }
}
