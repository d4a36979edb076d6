/*
 * Builds server message templates for file integration record checks from a single lazily created
 * instance. Each static method fetches that instance and asks it for a declarative message by
 * number, either with no parameters or with the algorithm id and system event properties.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;

public class MessageRepository extends FileIntegrationMessages {

    private static MessageRepository instance = null;

    static MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository();
        }
        return instance;
    }

    public static ServerMessageTemplate atLeastOneExtractAlgorithmIsRequired() {
        MessageRepository repo = getInstance();
        return repo.getDeclarativeMessage(11001, new ServerMessageParameter[0]);
    }

    public static ServerMessageTemplate invalidAlgorithm() {
        MessageRepository repo = getInstance();
        // The parameters are passed in this order: the algorithm id, then the system event.
        ServerMessageParameter msgParm[] = { new ServerMessageParameter(
                FileIntegrationRecordAlgorithm.properties.algorithmId), new ServerMessageParameter(
                        FileIntegrationRecordAlgorithm.properties.fileIntegrationRecordSystemEvent) };
        return repo.getDeclarativeMessage(11003, msgParm);
    }
}
