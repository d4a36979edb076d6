/*
 * Sends an XML message to an external system in real time and returns that system's reply after
 * transformation. A call to create first checks that the outbound message type and the external
 * system exist. If persisting, it inserts an outbound message record, then looks up the profile
 * for that type and system pair. The profile supplies the date-time conversion, the request and
 * response XSL files, an optional schema and the sender, so the message is converted, transformed,
 * validated and sent, and the reply is converted back and transformed. Errors handled through
 * handleException are logged, kept as a ServerMessage for getServerMessage and written to the
 * record when one exists; create then swallows or rethrows them. Instance fields carry the inputs
 * and results from one step to the next.
 */
package com.norritec.base.domain.integration;

import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.lookup.OutboundMessageProcessingMethodLookup;
import com.norritec.base.api.lookup.OutboundMessageStatusLookup;
import com.norritec.base.api.lookup.XaiOptionLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessageMessageParameter_DTO;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessageMessageParameters;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage_DTO;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.domain.workflow.notificationExternalId.OutboundMessageProfile;
import com.norritec.base.domain.workflow.notificationExternalId.OutboundMessageProfile_Id;
import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;
import com.norritec.base.messaging.api.XSLTransformer;
import com.norritec.base.messaging.impl.IRealtimeSender;
import com.norritec.base.messaging.impl.RealtimeSenderFactory;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.OuafLocalToStandardTimeConverter;
import com.norritec.base.support.schema.OuafStandardToLocalTimeConverter;
import com.norritec.base.support.schema.OuafToXsdDateTimeConverter;
import com.norritec.base.support.schema.XsdToOuafDateTimeConverter;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.xaiui.XaiFileHelper;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

/**
 * Support for RealTime Outbound Messages.
 * 
 */

public class RealtimeOutboundMessage_Impl implements RealtimeOutboundMessage {

  /**
   * Logged under the RealtimeOutboundMessage interface name; debug output shows the message before
   * sending and the reply both raw and after the response XSL.
   */
  private static final Logger logger = LoggerFactory.getLogger(RealtimeOutboundMessage.class);

  /**
   * Length limit for the error details stored on the record; longer texts are cut down and end
   * with "...".
   */
  private static final int MAX_ERROR_MSG_LEN = 30;
  /**
   * Only key put into the extra parameters map handed to the sender; its value is the outbound
   * message type code.
   */
  private static final String OUTBOUND_MESSAGE_TYPE = "OutboundMessageType";

  private String _outboudMessageType;
  private String _externalSystemId;
  private String _message;
  /**
   * When true, create inserts an outbound message record before sending and later updates it with
   * the response or the error.
   */
  private boolean _persist = false;
  /**
   * When true, an ApplicationError raised inside create is swallowed and create returns the
   * response value reached so far, which is null if the failure came before the response step.
   */
  private boolean _trapException = false;
  /**
   * Starts true and is set true again by handleSystemException; create swallows an error only when
   * this is false or the trap flag is set.
   */
  private boolean _systemException = true;
  /**
   * Set by handleException once an error is handled; create then leaves the record in its error
   * state instead of marking it complete.
   */
  private boolean _exceptionThrown = false;

  /**
   * Record inserted by createOutboundMessage when persisting, or one supplied through
   * setOutboundMessage; while null, no record is updated.
   */
  private OutboundMessage _outboundMessage = null;
  /**
   * ServerMessage of the last error handled through handleException; stays null while no error was
   * handled.
   */
  private ServerMessage serverMessage = null;
  /**
   * Built by setExtraParameters, either from the four-argument create or in create() when still
   * null.
   */
  private Map<String, String> extraParameters = null;

  /**
   * Returns the ServerMessage details on Exception.
   * 
   * Note this method does NOT throw an exception.
   * 
   */
    @Override
    public String getServerMessage() {
    // Serialises the stored error to XML text; returns an empty string rather than null when no
    // error was recorded.
    return serverMessage == null ? "" : serverMessage.toXML().asXML();
  }

  /**
   * When controlling the persist of the outbound message this method stores the outbound message. 
   * This is not the persister.
   *
   * 
   */
  @Override
  public void setOutboundMessage(OutboundMessage outboundMessage) {
    this._outboundMessage = outboundMessage;
  }

  /**
   * Returns the created Outbound message if the message has been persisted.
   * 
   *
   */
  @Override
  public OutboundMessage getOutboundMessage() {
    return _outboundMessage;
  }

  /**
   * Returns true if the ApplicationError exception is to be trapped.
   * 
   *
   */
  @Override
  public boolean isTrapException() {
    return _trapException;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.domain.integration.RealtimeOutboundMessage#setTrapException(boolean)
   */
@Override
public void setTrapException(boolean _trapException) {
    this._trapException = _trapException;
  }

  /**
   * Returns true if the outbound message is to be stored.
   * 
   */
    @Override
    public boolean isPersist() {
    return _persist;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.domain.integration.RealtimeOutboundMessage#setPersist(boolean)
   */
  @Override
  public void setPersist(boolean persist) {
    this._persist = persist;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.domain.integration.RealtimeOutboundMessage#getExternalSystemId()
   */
  @Override
  public String getExternalSystemId() {
    return _externalSystemId;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.domain.integration.RealtimeOutboundMessage#setExternalSystemId(java.lang .String)
   */
  @Override
  public void setExternalSystemId(String _externalSystemId) {
    this._externalSystemId = _externalSystemId;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.domain.integration.RealtimeOutboundMessage#getMessage()
   */
  @Override
  public String getMessage() {
    return _message;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.domain.integration.RealtimeOutboundMessage#setMessage(java.lang .String)
   */
  @Override
  public void setMessage(String _message) {
    this._message = _message;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.domain.integration.RealtimeOutboundMessage#getOutboudMessageType()
   */
  @Override
  public String getOutboudMessageType() {
    return _outboudMessageType;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.domain.integration.RealtimeOutboundMessage#setOutboudMessageType(java .lang.String)
   */
  @Override
  public void setOutboudMessageType(String outboudMessageType) {
    this._outboudMessageType = outboudMessageType;
  }

  @Override
  public Map<String, String> getExtraParameters() {
    return extraParameters;
  }

  /**
   * Replaces any earlier map with a fresh one holding only the message type, so entries from an
   * earlier map do not carry over.
   */
  private void setExtraParameters(String outboudMessageType) {
    extraParameters = new HashMap<String, String>();
    extraParameters.put(OUTBOUND_MESSAGE_TYPE, outboudMessageType);
  }

  /**
   * Sets all four inputs and rebuilds the extra parameters before running create(); the boolean
   * sets persisting, and the result is whatever create() returns.
   */
  @Override
  public String create(String outboudMessageType, String externalSystemId, String message, boolean persit) throws ApplicationError {
    this.setOutboudMessageType(outboudMessageType);
    this.setExternalSystemId(externalSystemId);
    this.setMessage(message);
    this.setPersist(persit);
    setExtraParameters(outboudMessageType);
    return create();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.domain.integration.RealtimeOutboundMessage#create()
   */
  @Override
  public String create() throws ApplicationError {
    // Assigned only at the response step, so a trapped error before then gives a null result.
    String response = null;
    try {

      // Runs before the record is inserted, so an unknown type or external system fails without
      // writing a record.
      validateInputs();

      // The record stores the message as passed in, before date conversion and XSL, with status in
      // progress.
      if (isPersist())
        _outboundMessage = createOutboundMessage();

      String xslFileLocation = XAIOptionCache.getXAIOptionValue(XaiOptionLookup.constants.XSL_DIRECTORY.value());
      String xsdFileLocation = XAIOptionCache.getXAIOptionValue(XaiOptionLookup.constants.XAI_OUBOUND_SCHEMA_LOC.value());

      // fall back to the schema directory option when no outbound schema location is set
      if (xsdFileLocation == null)
        xsdFileLocation = XAIOptionCache.getXAIOptionValue(XaiOptionLookup.constants.SCHEMA_DIRECTORY.value());

      // Throws directly when no profile exists for this type and system pair, without going
      // through handleException, so no error details reach the record or getServerMessage.
      OutboundMessageProfile outboundMessageProfile = fechOutboundProfile();

      // prepare the message for transmission
      // convert dateTime according to different mapping
      if (outboundMessageProfile.getDateTimeFormat().isXsd()) {
        // The profile's date-time format decides both directions: xsd converts OUAF to
        // xsd:dateTime going out and back on the reply, otherwise standard time becomes local time
        // going out and local becomes standard on the reply.
        convertToXsdDateTime();
      } else {
        convertStandardTimeToLocalTime();
      }

      // The transformed text replaces _message, so schema validation and sending both see the
      // post-XSL message; a blank XSL name leaves it unchanged.
      _message = applyXSL(xslFileLocation, _message, outboundMessageProfile.getOutboundMessageXSL());
      // Runs after the XSL, so the schema must describe the transformed message; a failure is
      // handled as a system error and stops the send.
      validateAgainstSchema(xsdFileLocation, outboundMessageProfile.getOutboundMessageSchema());
      XaiSender_Id xaiSenderId = outboundMessageProfile.getXaiSenderId();

      if (logger.isDebugEnabled()) {
        logger.debug("sending Realtime Outbound message  " + _message);

      }
      // When create() is used without the four-argument form and no map exists yet, the map is
      // built here from the current type.
      if (extraParameters == null)
        setExtraParameters(getOutboudMessageType());

      // Any exception from the sender is wrapped as a problems-invoking-sender error and handled
      // as an application error.
      String rawResponse = send(xaiSenderId, _message, extraParameters);
      if (logger.isDebugEnabled()) {
        logger.debug("Raw Response from External System is " + rawResponse);
      }


      // A blank or null reply skips the date conversion and the response XSL; both values become
      // empty strings, so the record stores an empty response.
      if (StringUtilities.isBlankOrNull(rawResponse)) {
        rawResponse = "";
        response = "";
      } else {
        // prepare response for conversion
        // convert dateTime according to different mapping
        if (outboundMessageProfile.getDateTimeFormat().isXsd()) {
          rawResponse = convertFromXsdDateTime(rawResponse);
        } else {
          rawResponse = convertLocalTimeToStandardTime(rawResponse);
        }

        // Uses the profile's response XSL; when none is configured the converted raw reply is
        // returned as is.
        response = applyXSL(xslFileLocation, rawResponse, outboundMessageProfile.getOutboundMessageResponseXSL());
      }

      if (logger.isDebugEnabled()) {
        logger.debug("Response from after applying response XSL is  " + response);

      }

      // The record is completed only when one exists and no error was handled; the raw reply is
      // kept as well only when a response XSL exists, since otherwise it is the same text as the
      // response.
      if (_outboundMessage != null && !_exceptionThrown) {
        OutboundMessage_DTO dto = _outboundMessage.getDTO();
        if (StringUtilities.notEmptyOrBlank(outboundMessageProfile.getOutboundMessageResponseXSL()))
          dto.setXmlRawResponse(rawResponse);
        dto.setXmlResponse(response);
        dto.setStatus(OutboundMessageStatusLookup.constants.COMPLETE);
        _outboundMessage.setDTO(dto);
      }

    } catch (ApplicationError ae) {
      // Swallows the error when the trap flag is set or the system flag is false, otherwise
      // rethrows it; only ApplicationError is caught here, so other runtime exceptions propagate.
      if (_systemException == false || isTrapException()) {

      } else {
        throw ae;
      }
    }
    return response;
  }

  /**
   * Checks the type first, then the external system; each handler call throws, so only the first
   * failing check is reported. A null id and an id with no stored entity give different messages.
   */
  private void validateInputs() {
    OutboundMessageType_Id outTypeId = new OutboundMessageType_Id(getOutboudMessageType());
    if (outTypeId.isNull()) {
      handleApplicationException(MessageRepository.missingOutmsgType(), null);
    }

    if (outTypeId.getEntity() == null) {
      handleApplicationException(StandardMessages.recordNotFoundError(outTypeId), null);
    }
    NotificationExternalId_Id notificationExternalId = new NotificationExternalId_Id(getExternalSystemId());
    if (notificationExternalId.isNull()) {
      handleApplicationException(MessageRepository.missingExternalSystem(), null);
    }

    if (notificationExternalId.getEntity() == null) {
      handleApplicationException(StandardMessages.recordNotFoundError(notificationExternalId), null);
    }

  }

  /**
   * Rewrites _message in place, using the schema metadata of the business object behind the
   * outbound message type. Any failure is logged at info level and the message is sent
   * unconverted.
   */
  private void convertStandardTimeToLocalTime() {
    String message = getMessage();
    try {
      OutboundMessageType_Id outTypeId = new OutboundMessageType_Id(getOutboudMessageType());
      OutboundMessageType outType = outTypeId.getEntity();
      BusinessObject bo = outType.getBusinessObject();
      Schema schema = bo.getSchema();
      SchemaMD schemaMD = schema.getSchemaMD();
      // Wrapping in a document element gives the converter a single root even for a fragment; the
      // wrapper is removed again below.
      Document xmlDoc = Dom4JHelper.wrapXml(message, "document");
      OuafStandardToLocalTimeConverter.convert(xmlDoc, schemaMD);
      // Takes the first child element of the wrapper, which is the original root after conversion;
      // the copy detaches it so the wrapper never reaches the output.
      Element root = (Element) xmlDoc.getRootElement().selectSingleNode("*");
      Document converted = DocumentHelper.createDocument(root.createCopy());

      String newString = formatXML(converted);
      setMessage(newString);

    } catch (Exception e) {
      logger.info("unable to convert outbound message " + message + " from OUAF standard time to OUAF Local time: " + e.getMessage());
    }
  }

  /**
   * Same wrap, convert and unwrap steps as the outbound conversion but for the reply, returned
   * instead of stored; on failure the reply is returned unchanged.
   */
  private String convertLocalTimeToStandardTime(String response) {
    String newResponse = response;
    try {
      OutboundMessageType_Id outTypeId = new OutboundMessageType_Id(getOutboudMessageType());
      OutboundMessageType outType = outTypeId.getEntity();
      BusinessObject bo = outType.getBusinessObject();
      Schema schema = bo.getSchema();
      SchemaMD schemaMD = schema.getSchemaMD();
      Document xmlDoc = Dom4JHelper.wrapXml(response, "document");
      OuafLocalToStandardTimeConverter.convert(xmlDoc, schemaMD);
      Element root = (Element) xmlDoc.getRootElement().selectSingleNode("*");
      Document converted = DocumentHelper.createDocument(root.createCopy());

      newResponse = formatXML(converted);

    } catch (Exception e) {
      logger.info("unable to convert outbound message " + response + " from OUAF standard time to OUAF Local time: " + e.getMessage());
    }
    return newResponse;
  }

  /**
   * Used when the profile format is xsd; passes the business object schema metadata to the
   * converter, and on failure logs and keeps the original message.
   */
  private void convertToXsdDateTime() {
    String message = getMessage();
    try {
      OutboundMessageType_Id outTypeId = new OutboundMessageType_Id(getOutboudMessageType());
      OutboundMessageType outType = outTypeId.getEntity();
      BusinessObject bo = outType.getBusinessObject();
      Schema schema = bo.getSchema();
      SchemaMD schemaMD = schema.getSchemaMD();
      Document xmlDoc = Dom4JHelper.wrapXml(message, "document");
      OuafToXsdDateTimeConverter.convert(xmlDoc, schemaMD);
      Element root = (Element) xmlDoc.getRootElement().selectSingleNode("*");
      Document converted = DocumentHelper.createDocument(root.createCopy());

      String newString = formatXML(converted);
      setMessage(newString);

    } catch (Exception e) {
      logger.info("unable to convert outbound message " + message + " from OUAF format to xsd:dateTime: " + e.getMessage());
    }
  }

  /**
   * Reverse of convertToXsdDateTime for the reply; returns the input unchanged if parsing or
   * conversion fails.
   */
  private String convertFromXsdDateTime(String response) {
    String newResponse = response;
    try {
      OutboundMessageType_Id outTypeId = new OutboundMessageType_Id(getOutboudMessageType());
      OutboundMessageType outType = outTypeId.getEntity();
      BusinessObject bo = outType.getBusinessObject();
      Schema schema = bo.getSchema();
      SchemaMD schemaMD = schema.getSchemaMD();
      Document xmlDoc = Dom4JHelper.wrapXml(response, "document");
      XsdToOuafDateTimeConverter.convert(xmlDoc, schemaMD);
      Element root = (Element) xmlDoc.getRootElement().selectSingleNode("*");
      Document converted = DocumentHelper.createDocument(root.createCopy());

      newResponse = formatXML(converted);

    } catch (Exception e) {
      logger.info("unable to convert outbound message response " + response + " from xsd:dateTime to OUAF dateTime: " + e.getMessage());
    }
    return newResponse;
  }

  /**
   * Pretty-prints without the XML declaration and trims surrounding whitespace.
   */
  private String formatXML(Document doc) throws IOException {
    OutputFormat format = OutputFormat.createPrettyPrint();
    format.setSuppressDeclaration(true);
    StringWriter stringWriter = new StringWriter();
    XMLWriter writer = new XMLWriter(stringWriter, format);
    writer.write(doc);
    writer.close();
    return stringWriter.toString().trim();
  }

  /**
   * A blank schema name skips validation; otherwise the file is resolved against the location and
   * checked before loading.
   */
  private void validateAgainstSchema(String xsdFileLocation, String _xsdFileName) {

    if (StringUtilities.isBlankOrNull(_xsdFileName)) {
      return;
    }
    String xsdFile = XaiFileHelper.appendFilePath(_xsdFileName, xsdFileLocation);
    isValidFile(xsdFile);

    // create a SchemaFactory capable of understanding WXS schemas
    String language = "http://www.w3.org/2001/XMLSchema";
    SchemaFactory oSchemaFactory = SchemaFactory.newInstance(language);

    // load a WXS schema, represented by a Schema instance
    StreamSource ss = new StreamSource(xsdFile);
    javax.xml.validation.Schema schema = null;
    try {
      schema = oSchemaFactory.newSchema(ss);
    } catch (SAXException e) {
      // An unreadable or invalid schema file is reported with the parser's message, and the
      // record, if any, is set to error.
      handleSystemException(MessageRepository.invalidSchema(e.getMessage()), e);
      return;
    }

    // create a Validator instance, which can be used to validate an instance document
    Validator oValidator = schema.newValidator();

    // validate the message
    try {
      // Validates the current _message, which by now holds the converted and transformed text.
      oValidator.validate(new StreamSource(new StringReader(_message)));
    } catch (SAXException e) {
      handleSystemException(MessageRepository.invalidSchema(e.getMessage()), e);
    } catch (IOException e) {
      handleSystemException(MessageRepository.invalidSchema(e.getMessage()), e);
    }

  }

  /**
   * Looks up the profile keyed by both the outbound message type and the external system.
   */
  private OutboundMessageProfile fechOutboundProfile() {
    OutboundMessageProfile_Id outboundMessageProfileId = new OutboundMessageProfile_Id(new OutboundMessageType_Id(getOutboudMessageType()),
        new NotificationExternalId_Id(getExternalSystemId()));

    OutboundMessageProfile outboundMessageProfile = outboundMessageProfileId.getEntity();
    if (outboundMessageProfile == null)
      throw new ApplicationError(StandardMessages.recordNotFoundError(outboundMessageProfileId));
    return outboundMessageProfile;
  }

  /**
   * Returns the input unchanged when no XSL is named; otherwise checks that the file exists before
   * transforming.
   */
  private String applyXSL(String xslFileLocation, String xmlMessage, String xslFileName) {
    if (StringUtilities.isBlankOrNull(xslFileName)) {
      return xmlMessage;
    }
    String xslFile = XaiFileHelper.appendFilePath(xslFileName, xslFileLocation);

    isValidFile(xslFile);

    XSLTransformer transformer = new XSLTransformer();
    return transformer.transformMessage(xslFile, xmlMessage, null);

  }


  /**
   * Builds the record from a session DTO; the returned entity is later updated by handleException
   * or by the completion step in create.
   */
  private OutboundMessage createOutboundMessage() {
    Session session = SessionHolder.getSession();
    OutboundMessage_DTO dto = (OutboundMessage_DTO) session.createDTO(OutboundMessage.class);
    dto.setNotificationExternalId(new NotificationExternalId_Id(getExternalSystemId()));
    dto.setTypeId(new OutboundMessageType_Id(getOutboudMessageType()));
    dto.setXmlSource(_message);
    dto.setProcessingMethod(OutboundMessageProcessingMethodLookup.constants.REAL_TIME);
    dto.setStatus(OutboundMessageStatusLookup.constants.IN_PROGRESS);
    dto.setCreationDateTime(session.getSystemDateTime());
    return dto.newEntity();
  }

  /**
   * A sender is created from the profile's sender id on each call; an exception without a message
   * uses its toString text so the error still carries a parameter.
   */
  private String send(XaiSender_Id xaiSenderId, String message, Map extraParams) {

    String response = null;

    try {
      IRealtimeSender sender = RealtimeSenderFactory.createSender(xaiSenderId);
      response = sender.send(message, extraParams);
    } catch (Exception e) {
      handleApplicationException(
          MessageRepository.problemsInvokingSender(e.getMessage() == null ? "" + e : e.getMessage()), e);
    }
    return response;
  }

  /**
   * An ApplicationError from the file helper keeps its own server message; any other exception
   * becomes an invalid file path error naming the file.
   */
  private void isValidFile(String fileName) {
    try {
      XaiFileHelper.isValidFile(fileName);
    } catch (Exception e) {
      if (e instanceof ApplicationError)
        handleApplicationException(((ApplicationError) e).getServerMessage(), null);
      else
        handleSystemException(MessageRepository.invalidFilePath(fileName), e);
    }

  }

  /**
   * Records the error, marks it as a system error and throws an ApplicationError built from the
   * stored ServerMessage.
   */
  private void handleSystemException(ServerMessage sm, Exception e) {
    handleException(sm, e);
    this._systemException = true;
    throw new ApplicationError(serverMessage);
  }

  /**
   * Same as the system handler but leaves the system flag untouched; both always throw.
   */
  private void handleApplicationException(ServerMessage sm, Exception e) {
    handleException(sm, e);
    throw new ApplicationError(serverMessage);
  }

  /*
   * logs the message and, if an outbound message record exists, updates it with the error message and its parameters
   */
  private void handleException(ServerMessage sm, Exception e) {

    String sMessage = sm.getMessageText();
    if (e == null) {
      logger.error(sMessage);
    } else
      logger.error(sMessage, e);
    // Set before any record update, so create skips marking the record complete.
    _exceptionThrown = true;
    if (_outboundMessage != null) {
      OutboundMessage_DTO dto = _outboundMessage.getDTO();
      dto.setStatus(OutboundMessageStatusLookup.constants.ERROR);
      // For example, a 50-character text keeps its first 27 characters plus "...", giving exactly
      // 30; texts of 30 characters or fewer are stored whole.
      String value = sMessage.length() > MAX_ERROR_MSG_LEN ? sMessage.substring(0, MAX_ERROR_MSG_LEN - 3) + "..." : sMessage;
      dto.setErrorDetails(value);
      MessageCategory_Id messageCategoryId = new MessageCategory_Id(sm.getCategory());
      // The message id pairs the category entity with the message number of the error.
      dto.setMessageId(new Message_Id(messageCategoryId.getEntity(), sm.getNumber()));
      _outboundMessage.setDTO(dto);

      OutboundMessageMessageParameters mp = _outboundMessage.getMessageParameters();
      // Parameters from any earlier error are removed, so the record holds only this error's
      // parameters.
      mp.removeAll();

      // add parameters
      MessageParameters theMessageParameters = sm.getMessageParameters();
      int messageParametersSize = theMessageParameters.getSize();
      List rawParams = theMessageParameters.getRawParameters();
      List<MessageParameterTypeLookup> parmTypes = theMessageParameters.getParameterTypes();
      // Raw values and types are read by the same index; sequence numbers start at 1, so three
      // parameters get 1, 2 and 3.
      for (int iLoop = 0; iLoop < messageParametersSize; iLoop++) {
        OutboundMessageMessageParameter_DTO mpdto = mp.newChildDTO();
        mpdto.setMessageParameterValue((String) rawParams.get(iLoop));
        mpdto.setMessageParameterType(parmTypes.get(iLoop));
        mp.add(mpdto, BigInteger.valueOf(iLoop + 1));
      }
    }
    // Stored last, after the record update, and read by getServerMessage and by both handlers when
    // they build the thrown ApplicationError.
    this.serverMessage = sm;

  }
}
