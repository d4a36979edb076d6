package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.xai.XaiMessages;
import com.norritec.shared.common.ServerMessage;

/**
 * Builds the server messages of the XAI inbound services. Each method looks up one message number
 * in the XaiMessages category and supplies the message's substitution values.
 */
public class MessageRepository extends XaiMessages {

  public static final int XAI_IN_SERVICE_NAME_ALREADY_EXISTS = 11201;

  public static final int REQUEST_SCHEMA_REQUIRED_FOR_ADAPTER = 11202;

  public static final int RESPONSE_SCHEMA_REQUIRED_FOR_ADAPTER = 11203;

  public static final int STAGE_UP_TYPE_REQUIRED_FOR_STAGING_UPLOAD = 11204;

  public static final int SCHEMA_TYPE_AND_NAME_MUST_BE_BLANK = 11205;

  public static final int SERVICE_NAME_IS_REQUIRED = 11206;

  public static final int SERVICE_NAME_MUST_BE_BLANK = 11207;

  public static final int SCHEMA_TYPE_AND_NAME_IS_REQUIRED = 11208;

  public static final int SCHEMA_TYPE_IS_INVALID = 11209;

  public static final int XAI_IN_SERVICE_NAME_INVALID_XML_ELEMENT_NAME = 11210;

  public static final int PARAMETERS_DELETED_WARNING = 11211;

  private static MessageRepository instance;

  /**
   * The instance is created on the first call and then reused for every later call.
   */
  static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  // Another inbound service is already named &1.
  public static ServerMessage xaiInServiceNameAlreadyExist(String inServiceName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(inServiceName);
    return getInstance().getMessage(XAI_IN_SERVICE_NAME_ALREADY_EXISTS, params);
  }

  // The request schema is required for the adapter of this service.
  public static ServerMessage requestSchemaRequiredWhenAdapterIsCorDaptixOrCISStagingUpload() {
    return getInstance().getMessage(REQUEST_SCHEMA_REQUIRED_FOR_ADAPTER);
  }

  // The response schema is required for the adapter of this service.
  public static ServerMessage responseSchemaRequiredWhenAdapterIsCorDaptixOrCISStagingUpload() {
    return getInstance().getMessage(RESPONSE_SCHEMA_REQUIRED_FOR_ADAPTER);
  }

  // The staging upload type is required for a staging upload adapter.
  public static ServerMessage stageUpTypeRequiredWhenAdapterIsStagingUpload() {
    return getInstance().getMessage(STAGE_UP_TYPE_REQUIRED_FOR_STAGING_UPLOAD);
  }

  // The schema type and name must be blank for this adapter.
  public static ServerMessage schemaTypeAndNameMustBeBlank() {
    return getInstance().getMessage(SCHEMA_TYPE_AND_NAME_MUST_BE_BLANK);
  }

  // The service name is required for this adapter.
  public static ServerMessage serviceNameIsRequired() {
    return getInstance().getMessage(SERVICE_NAME_IS_REQUIRED);
  }

  // The service name must be blank for this adapter.
  public static ServerMessage serviceNameMustBeBlank() {
    return getInstance().getMessage(SERVICE_NAME_MUST_BE_BLANK);
  }

  // The schema type and name are required for this adapter.
  public static ServerMessage schemaTypeAndNameIsRequired() {
    return getInstance().getMessage(SCHEMA_TYPE_AND_NAME_IS_REQUIRED);
  }

  // The schema type is not valid for this adapter.
  public static ServerMessage schemaTypeIsInvalid() {
    return getInstance().getMessage(SCHEMA_TYPE_IS_INVALID);
  }

  // The inbound service name &1 is not a valid XML element name.
  public static ServerMessage xaiInServiceNameInvalidXMLElementName(String name) {
    MessageParameters params = new MessageParameters();
    params.addRawString(name);
    return getInstance().getMessage(XAI_IN_SERVICE_NAME_INVALID_XML_ELEMENT_NAME, params);
  }

  // The service parameters are deleted when the adapter no longer takes parameters.
  public static ServerMessage aiipParamDeleteWarning() {
    return getInstance().getMessage(PARAMETERS_DELETED_WARNING);
  }
}
