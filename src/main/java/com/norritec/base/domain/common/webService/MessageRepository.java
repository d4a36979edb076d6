/*
 * Turns web service and rulebase error conditions into ServerMessage objects through static
 * factory methods. Each factory fills a MessageParameters list in the order the message text
 * expects, then asks one lazily created MessageRepository to resolve the numbered message through
 * the getMessage it inherits from CommonMessages. One factory instead returns a
 * ServerMessageTemplate from getDeclarativeMessage, whose parameter values are filled in later
 * from a property and the offending row. Some message numbers are literals and others are named
 * constants reached through CommonMessages.
 */
package com.norritec.base.domain.common.webService;

import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Builds server messages for web service and rulebase errors. Each method picks a fixed message
 * number and passes its arguments as raw strings.
 */
public class MessageRepository extends CommonMessages {

    /**
     * Created on the first call and reused for every later one.
     */
    private static MessageRepository instance;

    /**
     * getMessage and getDeclarativeMessage are instance methods, so every static factory goes
     * through this accessor to get an object to call them on.
     */
    private static MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository();
        }
        return instance;
    }

    public static ServerMessage wsdlError(String baseException) {
        MessageParameters msgParm = new MessageParameters();
        // The exception text is passed unchanged as the message's only parameter.
        msgParm.addRawString(baseException);
        return getInstance().getMessage(21002, msgParm);
    }

    /**
     * Same shape as wsdlError, but resolves message 21003 with the exception text as the one
     * parameter.
     */
    public static ServerMessage webServiceError(String baseException) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(baseException);
        return getInstance().getMessage(21003, msgParm);
    }

    /**
     * The URL text is passed as given, with no parsing or checking.
     */
    public static ServerMessage badURL(String badURL) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(badURL);
        return getInstance().getMessage(21001, msgParm);
    }

    /**
     * Resolves message 21009 with the element name as its only parameter.
     */
    public static ServerMessage elementNotFound(String elementName) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(elementName);
        return getInstance().getMessage(21009, msgParm);
    }

    /**
     * Resolves message 21009 with the web service name as its only parameter.
     */
    public static ServerMessage webServiceNotFound(String webService) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(webService);
        return getInstance().getMessage(21009, msgParm);
    }

    public static ServerMessage webServiceOperationNotFound(String webServiceOperation) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(webServiceOperation);
        return getInstance().getMessage(21010, msgParm);
    }

    /**
     * The message number comes from the constant URL_VALUE_IS_NOT_ALLOWED rather than a literal.
     */
    public static ServerMessage urlValueIsNotAllowed(String url) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(url);
        return getInstance().getMessage(URL_VALUE_IS_NOT_ALLOWED, msgParm);
    }

    public static ServerMessage webServiceAdapterNotActive(String webService) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(webService);
        return getInstance().getMessage(21019, msgParm);
    }

    public static ServerMessage webServiceOperationNotActive(String webServiceOperation) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(webServiceOperation);
        return getInstance().getMessage(21011, msgParm);
    }

    /**
     * The request and response variants differ only in message number: 21012 here and 21013 in the
     * next method.
     */
    public static ServerMessage webServiceOperationRequestDANotDefined(String webServiceOperation) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(webServiceOperation);
        return getInstance().getMessage(21012, msgParm);
    }

    public static ServerMessage webServiceOperationResponseDANotDefined(String webServiceOperation) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(webServiceOperation);
        return getInstance().getMessage(21013, msgParm);
    }
    
    /**
     * Returns a template, not a finished message. Its parameters are the property's displayed
     * value and the offending row id, in that order.
     */
    public static ServerMessageTemplate webServiceOperationActiveFlgIsEmpty(SingleValueProperty webServiceOperationProperty) {
        // Unlike the other factories, no values are known yet. The array order sets the parameter
        // positions, so swapping the two entries would swap the property's displayed value and the
        // row id in the text.
        ServerMessageParameter[] messageParms = new ServerMessageParameter[] {
                ServerMessageParameter.createDisplayingValue(webServiceOperationProperty),
                ServerMessageParameter.OFFENDING_ROW_ID };
        return getInstance().getDeclarativeMessage(21017, messageParms);
    }
    
    public static ServerMessage webServiceTransitionToPendingWarning(String pendingStatus) {
        // The local variable only holds the shared repository; the steps match the other
        // single-argument factories.
        final MessageRepository repo = getInstance();
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(pendingStatus);
        return repo.getMessage(21018, msgParm);
    } 
    
    public static ServerMessage webServiceGenerateRequestDADescription(String webServiceOperation, String webServiceDescription) {
        MessageParameters msgParm = new MessageParameters();
        // Order matters: the operation fills the first parameter position and the description the
        // second.
        msgParm.addRawString(webServiceOperation);
        msgParm.addRawString(webServiceDescription);
        return getInstance().getMessage(21014, msgParm);
    } 
    
    /**
     * Same parameter order as the request variant, with the operation first and the description
     * second; only the number, 21015, differs.
     */
    public static ServerMessage webServiceGenerateResponseDADescription(String webServiceOperation, String webServiceDescription) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(webServiceOperation);
        msgParm.addRawString(webServiceDescription);
        return getInstance().getMessage(21015, msgParm);
    }
    
    public static ServerMessage specifyAtLeastOneDA() {
        // Messages with no arguments still pass an empty parameter list rather than null.
        MessageParameters msgParm = new MessageParameters();
        return getInstance().getMessage(21016, msgParm);
    }

    public static ServerMessage requestError(String message) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(message);
        return getInstance().getMessage(21007, msgParm);
    }

    public static ServerMessage rulebaseReadError(String fileName) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(fileName);
        return getInstance().getMessage(21020, msgParm);
    }
    
    /**
     * Like specifyAtLeastOneDA, this and the next three factories pass an empty parameter list and
     * differ only in message number.
     */
    public static ServerMessage rulebaseNotExist() {
        MessageParameters msgParm = new MessageParameters();
        return getInstance().getMessage(21021, msgParm);
    }

    public static ServerMessage opaServerNotDefined() {
        MessageParameters msgParm = new MessageParameters();
        return getInstance().getMessage(21022, msgParm);
    }
 
    public static ServerMessage wsdlNotInRulebase() {
        MessageParameters msgParm = new MessageParameters();
        return getInstance().getMessage(21023, msgParm);
    }

    public static ServerMessage gttError() {
        MessageParameters msgParm = new MessageParameters();
        return getInstance().getMessage(21024, msgParm);
    }

    /**
     * Neither an operation name nor a resource URI was given to check access by.
     */
    public static ServerMessage webServiceOperationNameOrResourceURIRequired() {
        MessageParameters msgParm = new MessageParameters();
        return getInstance().getMessage(WEB_SVC_OP_NAME_OR_RESOURCEURI_REQUIRED, msgParm);
    }

    /**
     * The resource URI is passed unchanged as the one parameter of the
     * WEB_SVC_RESOURCE_URI_NOT_FOUND message.
     */
    public static ServerMessage webServiceResourceURINotFound(String resourceURI) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(resourceURI);
        return getInstance().getMessage(WEB_SVC_RESOURCE_URI_NOT_FOUND, msgParm);
    }

    /**
     * Uses the WEB_SVC_NOT_ACTIVE constant, not the 21019 literal that webServiceAdapterNotActive
     * uses.
     */
    public static ServerMessage webServiceNotActive(String webService) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(webService);
        return getInstance().getMessage(WEB_SVC_NOT_ACTIVE, msgParm);
    }

    /**
     * The owner URI component names no owner flag.
     */
    public static ServerMessage webSrerviceOwnerUriComponentInvalid(String ownerUriComponent) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(ownerUriComponent);
        return getInstance().getMessage(WEB_SVC_OWNER_URI_COMPONENT_INVALID, msgParm);
    }

    /**
     * No web service has the URI component for the owner of the owner URI component.
     */
    public static ServerMessage webServiceNotFoundForUriComponentandOwnerComponent(String uriComponent,
            String ownerUriComponent) {
        // uriComponent fills the first parameter position and ownerUriComponent the second, in the
        // same order as the arguments.
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(uriComponent);
        msgParm.addRawString(ownerUriComponent);
        return getInstance().getMessage(WEB_SVC_FOR_URI_COMPONENT_AND_OWNER_COMPONENT_NOT_FOUND, msgParm);
    }

}
