/*
 * Builds server messages for attachment conditions such as malware found, scan errors, duplicate
 * file names and unsupported or missing file extensions. Each static factory gets the shared
 * instance, adds its string arguments in order to a MessageParameters, and asks the inherited
 * getMessage for a fixed message number. Factories that take no arguments pass an empty parameters
 * object.
 */
package com.norritec.base.domain.common.attachment;

import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

public class MessageRepository extends CommonMessages {

	/**
	 * Created on the first getInstance call and then reused by every factory method.
	 */
	private static MessageRepository instance;

	/**
	 * Package-private, so only code in this package can reach the instance directly; everything
	 * else goes through the static factories.
	 */
	static MessageRepository getInstance() {
		if (instance == null)
			instance = new MessageRepository();

		return instance;
	}
	
	/**
	 * The only message number that has a named constant; the other factories write their numbers
	 * inline.
	 */
	public static final int ATTACHMENT_FILE_NAME_EXTENSION_IS_REQUIRED = 90024;

	/**
	 * Unsafe Attachment Found: Malware
	 */
	public static ServerMessage unsafeAttachmentMalwareDetected(
			String attachmentFileName) {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		// The file name is added as a raw string, exactly as passed in.
		messageParms.addRawString(attachmentFileName);
		return repo.getMessage(90026, messageParms);
	}
	
	public static ServerMessage possibleClamAVEnvError(
			String hostName) {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addRawString(hostName);
		return repo.getMessage(90027, messageParms);
	}
	
	public static ServerMessage attachmentScanError(
			String errorMessage) {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addRawString(errorMessage);
		return repo.getMessage(90028, messageParms);
	}

	public static ServerMessage duplicateCommonAttachFileName(
			java.lang.String attachmentFileName) {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addRawString(attachmentFileName);
		return repo.getMessage(90015, messageParms);
	}
	
	public static ServerMessage specialCharacterValidation() {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		// Takes no arguments, so the message is requested with an empty parameters object.
		return repo.getMessage(90016, messageParms);
	}

	public static ServerMessage attachmentDoesNotSupportExtension(
			String attachmentBODescription,
			String attachmentFileExtension) {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addRawString(attachmentBODescription);
		// Order matters here: the description is the first parameter and the extension the second.
		messageParms.addRawString(attachmentFileExtension);
		return repo.getMessage(90022, messageParms);
	}
	
	public static ServerMessage attachmentFileNameExtensionIsRequired() {
		MessageRepository messageRepository = MessageRepository.getInstance();
		MessageParameters messageParmeters = new MessageParameters();
		// Uses the named constant, so this requests message 90024.
		return messageRepository.getMessage(ATTACHMENT_FILE_NAME_EXTENSION_IS_REQUIRED, messageParmeters);
	}

	public static ServerMessage attachmentMaxAllowedSizeLimitExceeded(
			String maxAllowedSizeForAttachmentInMegaBytes) {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		// The size limit is passed as a string, so callers format the number before calling.
		messageParms.addRawString(maxAllowedSizeForAttachmentInMegaBytes);
		return repo.getMessage(90025, messageParms);
	}	
}
