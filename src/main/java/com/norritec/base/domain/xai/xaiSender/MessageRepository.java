/*
 * Builds the ServerMessage values for XAI sender errors and checks, each static method pairing a
 * fixed message number with the arguments it is given. Every method gets the one lazily created
 * repository object from getInstance and asks the getMessage inherited from XaiMessages for the
 * message. Methods with arguments first collect them into a MessageParameters in call order.
 * Methods without arguments either pass an empty parameter object or call the getMessage overload
 * that takes only the number. Apart from that shared instance, the class keeps no state.
 */
package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.SenderContextTypeLookup;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.xai.XaiMessages;
import com.norritec.shared.common.ServerMessage;

/**
 * Extends XaiMessages only to reach its getMessage overloads; the public surface is the static
 * factories below, none of which need a caller-held instance.
 */
public class MessageRepository extends XaiMessages {

    /**
     * Set on the first getInstance call and reused by every later call, so all factories resolve
     * messages through the same object.
     */
    private static MessageRepository instance;

    static MessageRepository getInstance() {
        // Creates the repository only when none exists yet; later calls skip this and return the
        // stored object.
        if (instance == null)
            instance = new MessageRepository();
        return instance;
    }


    /**
     * @param filePath
     * @return message 11808
     */
    public static ServerMessage notReadableFile(String filePath) {
        MessageRepository repository = getInstance();
        MessageParameters params = new MessageParameters();
        // The file path becomes the only parameter of message 11808.
        params.addRawParameter(filePath, null);
        return repository.getMessage(11808, params);
    }
    
    /**
     * @param filePath
     * @return message 11808
     */
    public static ServerMessage invalidFilePath(String filePath) {
        MessageRepository repository = getInstance();
        MessageParameters params = new MessageParameters();
        // Builds the same message number with the same single path parameter as notReadableFile.
        params.addRawParameter(filePath, null);
        return repository.getMessage(11808, params);
    }

    /**
     * @param reason
     * @return message 11807
     */
    public static ServerMessage problemsInvokingSender(String reason) {
        MessageRepository repository = getInstance();
        MessageParameters params = new MessageParameters();
        // The reason text is the only parameter of message 11807.
        params.addRawParameter(reason, null);
        return repository.getMessage(11807, params);
    }

	/**
	 * @param reason
	 * @return message 11806
	 */
	public static ServerMessage invalidSchema(String reason) {
		MessageRepository repository = getInstance();
		MessageParameters params = new MessageParameters();
		// The reason text is passed through as the single parameter of the schema message.
		params.addRawParameter(reason, null);
		return repository.getMessage(11806, params);
	}

    /**
     * @return message 11805
     */
    public static ServerMessage missingExternalSystem() {
    	MessageRepository repository = getInstance();
    	MessageParameters params = new MessageParameters();
    	// An empty parameter object is passed, so message 11805 is built with no substituted
    	// values.
    	return repository.getMessage(11805, params);
    }

    /**
     * @return message 11804
     */
    public static ServerMessage missingOutmsgType() {
    	MessageRepository repository = getInstance();
    	MessageParameters params = new MessageParameters();
    	return repository.getMessage(11804, params);
    }

    /**
     * @return message 11802
     */
    public static ServerMessage senderNotSupported(String senderId) {
    	MessageRepository repository = getInstance();
    	MessageParameters params = new MessageParameters();
    	// The sender id is the only parameter; noSenderDescriptor below uses the same shape for
    	// message 11803.
    	params.addRawParameter(senderId, null);
    	return repository.getMessage(11802, params);
    }

    /**
     * @return message 11803
     */
    public static ServerMessage noSenderDescriptor(String senderId) {
    	MessageRepository repository = getInstance();
    	MessageParameters params = new MessageParameters();
    	params.addRawParameter(senderId, null);
    	return repository.getMessage(11803, params);
    }

    /**
     * @return message 11108
     */
    public static ServerMessage xaiJmsConnectionIdRequiredWhenClassIsJmsSenderOrReceiver() {
        MessageRepository repository = getInstance();
        MessageParameters params = new MessageParameters();
        // The three JMS messages take no values and each passes an empty parameter object.
        return repository.getMessage(11108, params);
    }

    /**
     * @return message 11109
     */
    public static ServerMessage xaiJmsTopicRequiredWhenClassIsJmsReceiver() {
        MessageRepository repository = getInstance();
        MessageParameters params = new MessageParameters();
        return repository.getMessage(11109, params);
    }

    /**
     * @return message 11110
     */
    public static ServerMessage xaiJmsQueueRequiredWhenClassIsJmsSender() {
        MessageRepository repository = getInstance();
        MessageParameters params = new MessageParameters();
        return repository.getMessage(11110, params);
    }

    /**
     * @param requestContextTypeValue
     * @return message 11811
     */
    public static ServerMessage invalidRequestContextURL(String requestContextTypeValue) {
        MessageRepository repository = getInstance();
        MessageParameters params = new MessageParameters();
        // Uses addRawString instead of addRawParameter, but still adds the context type value as
        // the only parameter.
        params.addRawString(requestContextTypeValue);
        return repository.getMessage(11811, params);
    }

	/**
	 * @param senderId
	 * @param reason
	 * @return message 11813
	 */
	public static ServerMessage invalidRequestURLForSender(String senderId, String reason) {
		MessageRepository repository = getInstance();
		MessageParameters params = new MessageParameters();
		// Parameters are added in call order, so senderId is first and reason second; swapping
		// these two lines swaps their positions in the message parameters.
		params.addRawParameter(senderId, null);
		params.addRawParameter(reason, null);
		return repository.getMessage(11813, params);
	}

    /**
     * @param validXAIClasses
     * @return message 11501
     */
    public static ServerMessage xaiClassInvalidForXAISender(String validXAIClasses) {
        MessageRepository repository = getInstance();
        MessageParameters params = new MessageParameters();
        // The whole list of valid classes arrives as one string and is added as one parameter.
        params.addRawString(validXAIClasses);
        return repository.getMessage(11501, params);
    }

    /**
     * @param message
     * @return message 11331
     */
    public static ServerMessage messageDoesNotExist(String message) {
        MessageRepository repository = getInstance();
        MessageParameters params = new MessageParameters();
        params.addRawParameter(message, null);
        return repository.getMessage(11331, params);
    }

    /**
     * @return message 11332
     */
    public static ServerMessage messageTypeNotSupported() {
        MessageRepository repository = getInstance();
        MessageParameters params = new MessageParameters();
        return repository.getMessage(11332, params);
    }   

	/**
	 * @return message 11850
	 */
    public static ServerMessage payloadSchemaMissing() {
        MessageRepository repository = getInstance();
        MessageParameters params = new MessageParameters();
        return repository.getMessage(11850, params);
	}

	/**
	 * @param contextType
	 * @param xaiClass
	 * @return message 11502
	 */
	public static ServerMessage invalidContextTypeForXaiSenderClass(String contextType, String xaiClass) {
		MessageRepository repository = getInstance();
		MessageParameters params = new MessageParameters();
		// contextType is added before xaiClass, matching the method's argument order.
		params.addRawParameter(contextType, null);
		params.addRawParameter(xaiClass, null);
		return repository.getMessage(11502, params);
	}
	
	/**
	 * @param lookup
	 * @param externalSystem
	 * @return message 11503
	 */
	public static ServerMessage cannotDeleteContextTypeReferencedByExternalSystem(SenderContextTypeLookup lookup, EntityId externalSystem) {
		MessageRepository repository = getInstance();
		MessageParameters params = new MessageParameters();
		// The lookup value goes in first, followed by whatever values addEntityIdValues takes from
		// the external system id.
		params.addLookup(lookup);
		params.addEntityIdValues(externalSystem);
		return repository.getMessage(11503, params);
	}

	/**
	 * @return message 11334
	 */
	public static ServerMessage ownerHasNoAccessToModifyMessageSenderContextValues() {
		MessageRepository repository = getInstance();
		// Calls the number-only getMessage overload, so no parameter object is built at all.
		return repository.getMessage(11334);
	}

	/**
	 * @param keyRingCd
	 * @return message 11816
	 */
	public static ServerMessage invalidKeyRing(String keyRingCd) {
		MessageRepository repository = getInstance();
		MessageParameters params = new MessageParameters();
		params.addRawParameter(keyRingCd, null);
		// The key ring code is the only parameter of message 11816.
		return repository.getMessage(11816, params);
	}
	
	/**
	 * @return message 11817
	 * */
	public static ServerMessage invalidKeyRingClass() {
		MessageRepository repository = getInstance();
		// Number-only overload; message 11817 carries no values.
		return repository.getMessage(11817);
	}
	
	/**
	 * @return message 11818
	 * */
	public static ServerMessage invalidOAuthTokenInBody() {
		MessageRepository repository = getInstance();
		// Number-only overload, like the other two OAuth token messages.
		return repository.getMessage(11818);
	}
	
	/**
	 * @return message 11819
	 * */
	public static ServerMessage invalidOAuthTokenInBodyIfGrantTypeIsBlank() {
		MessageRepository repository = getInstance();
		return repository.getMessage(11819);
	}
}
