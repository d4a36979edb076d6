/*
 * Builds user group security messages by filling message parameters and asking a shared repository
 * instance for a numbered message.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.security.SecurityMessages;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.shared.common.ServerMessage;

public class MessageRepository extends SecurityMessages {
    private static MessageRepository instance;

    /**
     * Creates the repository on first use and returns that same instance on later calls.
     */
    static MessageRepository getInstance() {
        if (instance == null) {
            instance =  new MessageRepository();
        }
        return instance;
    }
        
	/** User group security label message for the given count. */
	public static ServerMessage userGroupSecurityMsgLabel(java.lang.Integer count){
		MessageRepository repo= getInstance();
        MessageParameters messageParms = new MessageParameters();
        // The count is added as a raw string, so a null count throws NullPointerException here.
        messageParms.addRawString(count.toString());
        return repo.getMessage(11306, messageParms);
	}

	/** Access mode is not valid for the application service. */
	public static ServerMessage invalidAccessModeMessage(AccessModeLookup accessMode,ApplicationService_Id applicationServiceId){
		MessageRepository repo= getInstance();
        MessageParameters messageParms = new MessageParameters();
        // Parameters are added in this order: the access mode lookup first, then the service id
        // values.
        messageParms.addLookup(accessMode);
        messageParms.addEntityIdValues(applicationServiceId);
        return repo.getMessage(11307, messageParms);
	}

	/** Application service is not part of an installed product. */
	public static ServerMessage applicationServiceProductNotInstalled(ApplicationService_Id applicationServiceId){
		MessageRepository repo= getInstance();
        MessageParameters messageParms = new MessageParameters();
        // This message is given only the service id values.
        messageParms.addEntityIdValues(applicationServiceId);
        return repo.getMessage(11308, messageParms);
	}
	
	
}
