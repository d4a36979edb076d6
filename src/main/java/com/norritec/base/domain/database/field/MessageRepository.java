/*
 * Builds the ServerMessage for each rule the Field entity can break, with one static method per
 * message. Each method fetches a shared MessageRepository, fills a MessageParameters list in the
 * order the message's placeholders expect, and asks the inherited getMessage for a fixed message
 * number. Methods whose message takes no values either pass an empty list or call the one-argument
 * getMessage instead.
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.api.lookup.GenerationStatusLookup;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.database.DatabaseMessages;
import com.norritec.shared.common.ServerMessage;

/**
 * This constant is a container for all messages thrown by the Field entity.
 * 
 * To use this, call it like this:
 * 
 * Message = MessageRepository.someParticularMessage(parameters);
 * 
 */
public class MessageRepository extends DatabaseMessages {

  /**
   * Created on first use by getInstance and then reused by every static method.
   */
  private static MessageRepository instance;

  /**
   * Creates the instance lazily on the first call; later calls return that same object.
   */
  static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

	public static ServerMessage baseFieldCannotBeAddedtoExistingBaseField(Field refFld, long count) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// Parameter order is the referenced field's entity id values, then the count; swapping
		// these two lines would shift every placeholder.
		params.addEntityIdValues(refFld.getId());
  	params.addLong(count);
		
    return repo.getMessage(11108, params);
	}

	public static ServerMessage baseFieldMustBeLevelOneBaseField() {
		MessageRepository repo = getInstance();
		// Nothing is added, so the message is built from an empty parameter list.
		MessageParameters params = new MessageParameters();
		
    return repo.getMessage(11101, params);
	}

	public static ServerMessage lookupFieldMustExist() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		
    return repo.getMessage(11102, params);
	}

	public static ServerMessage dataTypeNotAllowedIfBaseFieldProvided() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		
    return repo.getMessage(11103, params);
	}

	public static ServerMessage extDataTypeNotAllowedIfBaseFieldProvided() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		
    return repo.getMessage(11106, params);
	}

	public static ServerMessage fieldPrecisionNotAllowedIfBaseFieldProvided() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		
    return repo.getMessage(11104, params);
	}

	public static ServerMessage javaFieldNameWillNotBeCopied(String parm) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		
		params.addRawString(parm);
    return repo.getMessage(11107, params);
	}

	public static ServerMessage fieldScaleNotAllowedIfBaseFieldProvided() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		
    return repo.getMessage(11105, params);
	}

	public static ServerMessage contextTypeFieldsMustHaveContextTypeLookupValue() {
		// No parameter object is built; the one-argument getMessage serves messages that take no
		// values.
		return getInstance().getMessage(11424);
	}

	public static ServerMessage dateTimeBaseContextTypeNotAllowedForDatatype() {
		return getInstance().getMessage(11425);
	}

	public static ServerMessage dateOrTimeContextTypeOnlyAllowedForDTTMDatatype() {
		return getInstance().getMessage(11426);
	}

	public static ServerMessage contextTypeFieldsMustBeUnique() {
		return getInstance().getMessage(11427);
	}

	public static ServerMessage fieldPropertyCannotBeUpdatedWhenReferringTableNotInPendingStatus(String fieldName, String tableName) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		
		params.addRawString(fieldName);
		params.addRawString(tableName);
		// The PENDING lookup constant always goes last, after the names; for example fieldName F
		// and tableName T give parameters F, T, PENDING for message 11438.
		params.addLookup(GenerationStatusLookup.constants.PENDING);
    return repo.getMessage(11438, params);
	}

	public static ServerMessage fieldPropertyCannotBeUpdatedIfItsABaseFieldToAFieldOnATableNotInPendingStatus(String fieldName, String refFieldName, String tableName) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		
		params.addRawString(fieldName);
		params.addRawString(refFieldName);
		params.addRawString(tableName);
		// Same pattern with one more name: field, referring field, table, then PENDING, so four
		// values for message 11440.
		params.addLookup(GenerationStatusLookup.constants.PENDING);
    return repo.getMessage(11440, params);
	}

	public static ServerMessage fieldAdditionalAttributeRowShouldExist(String fieldId) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		
		// The id arrives as a string and is added raw, not as entity id values as in the first
		// method.
		params.addRawString(fieldId);
    return repo.getMessage(11113, params);
	}

}
