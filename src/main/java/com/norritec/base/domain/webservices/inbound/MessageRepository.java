/*
 * Builds the server messages for web-service validation and deployment checks. Each static method
 * takes the shared instance from getInstance, puts the values the message needs into a
 * MessageParameters in a fixed order, and asks the inherited getMessage for a fixed message
 * number. Methods whose message needs no values pass the number alone. A static flag with its own
 * accessors sits beside the factories, and none of them reads it.
 */
package com.norritec.base.domain.webservices.inbound;

import com.oracle.ouaf.formatconversions.ConverterMode;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.webservices.inbound.service.IwsService;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationParameter;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation_Id;
import com.norritec.base.domain.webservices.inbound.service.IwsService_Id;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class MessageRepository extends StandardMessages {

    /**
     * Created on first use by getInstance and then reused by every factory method.
     */
    private static MessageRepository instance;

    /**
     * Static, so one value is shared by all callers; it starts false and changes only through the
     * setter below.
     */
    private static boolean           shouldIncrementSR = false;

    public static boolean isShouldIncrementSR() {
        return shouldIncrementSR;
    }

    public static void setShouldIncrementSR(boolean shouldIncrementSR) {
        MessageRepository.shouldIncrementSR = shouldIncrementSR;
    }

    /**
     * Creates the single instance lazily, the first time any message factory runs.
     */
    public static MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository();
        }
        return instance;
    }

    /**
     * The only value passed is the operation name taken from the id.
     */
    public static ServerMessage transTypeNotAllowd(IwsServiceOperation_Id operationName) {
        MessageRepository express = MessageRepository.getInstance();
        MessageParameters mp = new MessageParameters();
        mp.addRawString(operationName.getOperationName());

        return express.getMessage(4611, mp);
    }

    /**
     * Messages that need no values, like this one, are fetched by number alone without a
     * MessageParameters.
     */
    public static ServerMessage atLeastOneOperation() {
        MessageRepository express = MessageRepository.getInstance();

        return express.getMessage(4601);
    }

    public static ServerMessage schemaNameAndTypeMustExists() {
        MessageRepository express = MessageRepository.getInstance();

        return express.getMessage(4603);
    }

    public static ServerMessage schemaTypeAndNameNotEmpty() {
        MessageRepository express = MessageRepository.getInstance();

        return express.getMessage(4604);
    }

    /**
     * Added as a lookup rather than as raw text, so its display text is left to the message layer.
     */
    public static ServerMessage schemaTypeNotSupported(SchemaTypeLookup schemaType) {
        MessageRepository express = MessageRepository.getInstance();
        MessageParameters mp = new MessageParameters();
        mp.addLookup(schemaType);
        return express.getMessage(4616, mp);
    }

    public static ServerMessage deploymentInProgress() {
        MessageRepository express = MessageRepository.getInstance();

        return express.getMessage(4605);
    }

    public static ServerMessage deploymentStarted() {
        MessageRepository express = MessageRepository.getInstance();

        return express.getMessage(4606);
    }

    /**
     * Three values in order: the timestamp already converted to localized text, then the processed
     * and the failed counts as numbers.
     */
    public static ServerMessage deploymentStatus(DateTime timestamp, BigInteger processed,
            BigInteger failed) {
        MessageRepository express = MessageRepository.getInstance();
        MessageParameters mp = new MessageParameters();
        mp.addRawString(timestamp.toLocalizedString());
        mp.addBigInteger(processed);
        mp.addBigInteger(failed);

        return express.getMessage(4607, mp);
    }

    public static ServerMessage couldNotStartBuild() {
        MessageRepository express = MessageRepository.getInstance();

        return express.getMessage(4610);
    }

    /**
     * Values in order: the operation name from the id, then the missing element name as given.
     */
    public static ServerMessage schemaDoesNotDeclareElement(IwsServiceOperation_Id iwsName,
            String missingElementName) {
        MessageRepository express = MessageRepository.getInstance();
        MessageParameters mp = new MessageParameters();

        mp.addRawString(iwsName.getOperationName());
        mp.addRawString(missingElementName);

        return express.getMessage(4612, mp);
    }

    public static ServerMessage noTimeZoneInInstallationOptions() {
        MessageRepository express = MessageRepository.getInstance();

        return express.getMessage(4614);
    }

    /**
     * Values in order: the converter mode's text, then the exception's message text; the exception
     * itself is not passed on.
     */
    public static ServerMessage dateTimeConversionError(ConverterMode mode, Exception e) {
        MessageRepository express = MessageRepository.getInstance();
        MessageParameters mp = new MessageParameters();
        mp.addRawString(mode.toString());
        mp.addRawString(e.getMessage());

        return express.getMessage(4618, mp);
    }

    /**
     * Reads the operation's name, transaction type and REST HTTP method, and passes the last two
     * as localized text, in that order.
     */
    public static ServerMessage transactionTypeNotAllowedForHttpMethod(IwsServiceOperation op) {
        MessageRepository express = MessageRepository.getInstance();
        MessageParameters mp = new MessageParameters();
        mp.addRawString(op.fetchIdOperationName());
        mp.addRawString(op.getTransactionType().toLocalizedString());
        mp.addRawString(op.getRestHTTPMethod().toLocalizedString());
        return express.getMessage(4623, mp);
    }

    /**
     * Passes the operation name and then the parameter's external reference.
     */
    public static ServerMessage parameterHasInvalidXpath(IwsServiceOperation op,
            IwsServiceOperationParameter param) {
        MessageRepository express = MessageRepository.getInstance();
        MessageParameters mp = new MessageParameters();
        mp.addRawString(op.fetchIdOperationName());
        mp.addRawString(param.fetchIdParameterExternalReference());
        return express.getMessage(4624, mp);
    }

    /**
     * The missing parameter names arrive as one preformatted string, so the caller decides how
     * they are joined.
     */
    public static ServerMessage requiredParameterNotDefined(IwsServiceOperation op,
            String missingRequiredParams) {
        MessageRepository express = MessageRepository.getInstance();
        MessageParameters mp = new MessageParameters();
        mp.addRawString(op.fetchIdOperationName());
        mp.addRawString(missingRequiredParams);
        return express.getMessage(4625, mp);
    }

    public static ServerMessage uriElementNotDefinedAsPathParam(IwsServiceOperation op,
            String uriElemName) {
        MessageRepository express = MessageRepository.getInstance();
        MessageParameters mp = new MessageParameters();
        mp.addRawString(op.fetchIdOperationName());
        mp.addRawString(uriElemName);
        return express.getMessage(4626, mp);
    }

    /**
     * The value is the display name of the service's REST engine version property, not a version
     * value.
     */
    public static ServerMessage iwsRestEngineVersionRequired() {
        MessageRepository express = MessageRepository.getInstance();
        MessageParameters mp = new MessageParameters();
        mp.addRawString(IwsService.properties.iwsRestVersion
                .getNameForDisplay());
        return express.getMessage(1853, mp);
    }

    public static ServerMessage helpTextFieldOnlySupportedForRest() {
        MessageRepository express = MessageRepository.getInstance();
        return express.getMessage(4627);
    }

    public static ServerMessage invalidOperationParameterOwner() {
        MessageRepository express = MessageRepository.getInstance();
        return express.getMessage(4628);
    }

    public static ServerMessage invalidServiceOperationOwner() {
        MessageRepository express = MessageRepository.getInstance();
        return express.getMessage(4629);
    }

    public static ServerMessage webServiceSchemaOnlySupportedForRest() {
        MessageRepository express = MessageRepository.getInstance();
        return express.getMessage(4630);
    }

    public static ServerMessage maintenanceObjectApplicableOnlyForGetHttpMethod() {
        MessageRepository express = MessageRepository.getInstance();
        return express.getMessage(4631);
    }

    /**
     * Both values are used as given, operation name first and maintenance object second.
     */
    public static ServerMessage maintenanceObjectUniqueForEachOperation(String opName,
            String maintObj) {
        MessageRepository express = MessageRepository.getInstance();
        MessageParameters mp = new MessageParameters();
        mp.addRawString(opName);
        mp.addRawString(maintObj);
        return express.getMessage(4632, mp);
    }

    public static ServerMessage maintenanceObjectOwnerShouldMatchOperationOwner() {
        MessageRepository express = MessageRepository.getInstance();
        return express.getMessage(4633);
    }

    /**
     * The schema name goes in as raw text, followed by the key values of the service id.
     */
    public static ServerMessage iwsSchemaNameShouldBeValidOperName(String schemaName, IwsService_Id iwsName) {
        MessageRepository express = MessageRepository.getInstance();
        MessageParameters mp = new MessageParameters();
        mp.addRawString(schemaName);
        mp.addEntityIdValues(iwsName);
        return express.getMessage(4634, mp);
    }
    
    public static ServerMessage webServiceSchemaDefinitionIsInvalidXml(String reason) {
        MessageRepository express = MessageRepository.getInstance();
        MessageParameters mp = new MessageParameters();
        mp.addRawString(reason);
        return express.getMessage(4635, mp);
    }
    
    /**
     * Joins the detail texts into one value with a line break before each one, so details A and B
     * give a break, A, a break, then B; an empty list gives an empty string.
     */
    public static ServerMessage webServiceSchemaMappingIsInvalid(List<ServerMessage> invalidMapping) {
        MessageRepository express = MessageRepository.getInstance();
        MessageParameters mp = new MessageParameters();
        StringBuilder warningMsgBuilder = new StringBuilder();
        Iterator<ServerMessage> iterator = invalidMapping.iterator();
		while (iterator.hasNext()) {
			ServerMessage errorDetail = iterator.next();
			warningMsgBuilder.append('\n');
			warningMsgBuilder.append(errorDetail.getMessageText());
		}
        mp.addRawString(warningMsgBuilder.toString());
        return express.getMessage(4636, mp);
    }

}
