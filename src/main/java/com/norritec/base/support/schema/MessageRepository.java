/*
 * Builds the server messages reported while schema instances and schema information are checked,
 * read and updated. Each static method fills a fresh MessageParameters with the values the message
 * shows, one add call at a time, so the order of those calls is the order in which the message
 * receives them. It then asks the shared instance for the message under a key inherited from
 * StandardMessages. Several keys are used by more than one method, each passing its own values.
 */
package com.norritec.base.support.schema;

import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectOption_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.shared.common.ServerMessage;

import java.util.List;

import org.dom4j.Element;

/**
 * The messages of schema instances and schema information.
 */
public class MessageRepository extends StandardMessages {

  /**
   * The one instance whose getMessage builds every message here; it is created by the first call
   * to getInstance.
   */
  private static MessageRepository instance;

  /**
   * Creates the instance on the first call and returns that same instance on every later call.
   */
  public static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  /**
   * The schema type is optional: when it is null only the name is passed, so the message receives
   * one value instead of two.
   */
  public static ServerMessage schemaDoesNotExist(String schemaName, SchemaTypeLookup schemaType) {
    MessageParameters params = new MessageParameters();
    params.addRawString(schemaName);
    if (schemaType != null) {
      params.addLookup(schemaType);
    }
    return getInstance().getMessage(SCHEMA_DOES_NOT_EXIST, params);
  }

  /**
   * The rejected value comes first, followed by the values of the option's id.
   */
  public static ServerMessage invalidReplacementOptionValue(MaintenanceObjectOption_Id optionId, String value) {
    MessageParameters params = new MessageParameters();
    params.addRawString(value);
    params.addEntityIdValues(optionId);
    return getInstance().getMessage(MO_REPLACEMENT_OPT_VALUE_INVALID, params);
  }

  /**
   * The field's label is shown, falling back to its name when it has no label; for example, a
   * field named amount with no label shows as amount.
   */
  public static ServerMessage schemaNodeRequired(String path, SchemaFieldMD<?> field) {
    MessageParameters params = new MessageParameters();
    params.addRawString(path);
    params.addRawString(field.getLabel() == null ? field.getName() : field.getLabel());
    return getInstance().getMessage(SCHEMA_NODE_REQUIRED_IN_INPUT, params);
  }

  /**
   * Only the action and the list's path go into the message.
   */
  public static ServerMessage invalidSchemaListAction(SchemaListMD listMD, String action, Element input) {
    MessageParameters params = new MessageParameters();
    params.addRawString(action);
    params.addRawString(listMD.getPath());
    return getInstance().getMessage(INVALID_SCHEMA_LIST_ACTION, params);
  }

  /**
   * Builds the same message, from the same two values, as invalidSchemaListAction.
   */
  public static ServerMessage schemaListActionNotAllowedForReplace(SchemaListMD listMD, String action, Element input) {
    MessageParameters params = new MessageParameters();
    params.addRawString(action);
    params.addRawString(listMD.getPath());
    return getInstance().getMessage(INVALID_SCHEMA_LIST_ACTION, params);
  }

  /**
   * @param listMD the list whose elements matched, or null when unknown
   */
  public static ServerMessage multipleExistingElementsFound2(List<Element> matchingElements, Element input,
      SchemaListMD listMD) {
    // Passes the input's whole XML and the number of matches, then the list's path only when the
    // list is known, so a null listMD gives two values instead of three.
    MessageParameters params = new MessageParameters();
    params.addRawString(input.asXML());
    params.addLong(matchingElements.size());
    if (listMD != null) {
      params.addRawString(listMD.getPath());
    }
    return getInstance().getMessage(MULTIPLE_EXISTING_ELEMENTS_FOUND, params);
  }

  /**
   * Passes the input's XML and the list's path.
   */
  public static ServerMessage xmlStorageElementAddRequestedElementAlreadyExist(SchemaListMD listMD, Element input,
      Element existing) {
    MessageParameters params = new MessageParameters();
    params.addRawString(input.asXML());
    params.addRawString(listMD.getPath());
    return getInstance().getMessage(XML_STORAGE_ADD_ELEMENT_ALREADY_EXISTS, params);
  }

  /**
   * Passes the input's XML and the list's path.
   */
  public static ServerMessage xmlStorageElementDeleteRequestedButDoesNotExist(SchemaListMD listMD, Element input,
      List<Element> existing) {
    MessageParameters params = new MessageParameters();
    params.addRawString(input.asXML());
    params.addRawString(listMD.getPath());
    return getInstance().getMessage(XML_STORAGE_DELETE_EXISTING_ELEMENT_NOT_FOUND, params);
  }

  /**
   * Passes the input's XML and the list's path.
   */
  public static ServerMessage xmlStorageElementUpdateRequestedButDoesNotExist(SchemaListMD listMD, Element input) {
    MessageParameters params = new MessageParameters();
    params.addRawString(input.asXML());
    params.addRawString(listMD.getPath());
    return getInstance().getMessage(XML_STORAGE_UPDATE_EXISTING_ELEMENT_NOT_FOUND, params);
  }

  public static ServerMessage businessObjectNoSuchStatus(BusinessObject_Id businessObjectId, BusinessObjectStatusCode status) {
    MessageParameters params = new MessageParameters();
    // A null status becomes an empty string, so the message still receives its first value.
    params.addRawString(status == null ? "" : status.getStatusString());
    params.addRawString(businessObjectId.getTrimmedValue());
    return getInstance().getMessage(BUSINESS_OBJECT_NO_SUCH_STATUS, params);
  }

  public static ServerMessage businessObjectHasTooManyOptions(BusinessObject_Id businessObjectId, Object optionType,
      List<String> values) {
    MessageParameters params = new MessageParameters();
    params.addRawString(businessObjectId.getTrimmedValue());
    // String.valueOf turns a null option type into the text null, and List.toString writes the
    // values as, for example, [A, B].
    params.addRawString(String.valueOf(optionType));
    params.addRawString(values.toString());
    return getInstance().getMessage(BO_HAS_TOO_MANY_OPTIONS, params);
  }

  public static ServerMessage businessObjectStatusHasMultipleNextStatesForCondition(BusinessObject_Id businessObjectId,
      BusinessObjectStatusCode status, BusinessObjectStatusTransitionConditionLookup condition) {
    MessageParameters params = new MessageParameters();
    params.addRawString(businessObjectId.getTrimmedValue());
    // Unlike in businessObjectNoSuchStatus, the status must not be null here, because
    // getStatusString is called on it directly.
    params.addRawString(status.getStatusString());
    params.addLookup(condition);
    return getInstance().getMessage(BUSINESS_OBJECT_STATUS_HAS_MULTIPLE_NEXT_STATES_FOR_CONDITION, params);
  }

  public static ServerMessage businessObjectStatusHasNoDefaultNextState(BusinessObject_Id businessObjectId,
      BusinessObjectStatusCode status) {
    MessageParameters params = new MessageParameters();
    params.addRawString(businessObjectId.getTrimmedValue());
    params.addRawString(status.getStatusString());
    return getInstance().getMessage(BUSINESS_OBJECT_STATUS_HAS_NO_DEFAULT_NEXT_STATE, params);
  }

  public static ServerMessage businessObjectFieldRequiredForStatus(String path, BusinessObjectStatusCode status) {
    MessageParameters params = new MessageParameters();
    params.addRawString(path);
    params.addRawString(status.getStatusString());
    // Uses the key of schemaNodeRequired, with the status's string in the place where that message
    // shows the field's label.
    return getInstance().getMessage(SCHEMA_NODE_REQUIRED_IN_INPUT, params);
  }
}
