package com.norritec.base.web.common;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.IServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * This class provides helper methods to generating server messages.
 */
public class ServerMessageHelper {
    private ServerMessageHelper() {
        // prevent new
    }

    private final static Logger logger = LoggerFactory
            .getLogger(ServerMessageHelper.class);

    /** Constant for the "standard" message category. */
    public static final int STANDARD_MESSAGE_CATEGORY = 11001;

    /** Constant for the standard system error message. */
    public static final int STANDARD_SYSTEM_ERROR = 502;

    /** Constant for the field invalid error message. */
    public static final int FIELD_INVALID_ERROR = 102;

    /** Constant for record not found. **/
    public static final int STANDARD_RECORD_NOT_FOUND = 401;

    /** Constant for a report server specific message category. */
    public static final int REPORT_MESSAGE_CATEGORY = 11008;

    /** Constant for a Could not access report server message number. */
    public static final int REPORT_COULD_NOT_ACCESS_REPORT_SERVER = 11209;

    /** Constant for a message specific message category. */
    public static final int MESSAGE_CATEGORY = 11002;

    /** Constant for a message number. */
    public static final int URL_VALUE_IS_NOT_ALLOWED = 21025;

    /**
     * Prepare a standard system error.
     */
    public static IServerMessage buildSystemErrorMessage(
            final IRequestContext reqCtxt) {
        return buildServerMessage(STANDARD_MESSAGE_CATEGORY,
                STANDARD_SYSTEM_ERROR, reqCtxt);
    }

    /**
     * Prepare a message that has no parameters.
     * @param intCategory The message category.
     * @param intNumber The message number.
     * @param reqCtxt The request context.
     * @return The built message.
     */
    public static IServerMessage buildServerMessage(final int intCategory,
            final int intNumber, final IRequestContext reqCtxt) {
        return buildServerMessage(intCategory, intNumber, null, reqCtxt);
    }

    public static IServerMessage buildFieldInvalidMessage(
            final IRequestContext reqCtxt) {
        return buildServerMessage(STANDARD_MESSAGE_CATEGORY,
                FIELD_INVALID_ERROR, reqCtxt);
    }

    /**
     * Prepare a message with the given parameters.
     * @param intCategory The message category.
     * @param intNumber The message number.
     * @param messageParams The message parameter values.
     * @param reqCtxt The request context.
     * @return The built message.
     */
    public static IServerMessage buildServerMessage(final int intCategory,
            final int intNumber, final Map<String, Object> messageParams,
            final IRequestContext reqCtxt) {
        BigInteger category = BigInteger.valueOf(intCategory);
        BigInteger number = BigInteger.valueOf(intNumber);
        IPageHeader pageHeader = CreationHelper.getInstance().newPageHeader();
        pageHeader.put("MESSAGE_CAT_NBR", category); //$NON-NLS-1$
        pageHeader.put("MESSAGE_NBR", number); //$NON-NLS-1$
        if (messageParams != null && !messageParams.isEmpty()) {
            pageHeader.put("MESSAGE_PARM_COLL_CNT",
                    BigInteger.valueOf(messageParams.size())); //$NON-NLS-1$
            int i = 1;
            for (String param : messageParams.keySet()) {
                pageHeader.put("MESSAGE_PARM_" + i, messageParams.get(param)); //$NON-NLS-1$
                pageHeader.put("MSG_PARM_TYP_FLG_" + i, null); //$NON-NLS-1$
                i++;
            }
        }
        IServiceDispatcher dispatcher = ServiceDispatcherFactory
                .getServiceDispatcher();
        IPageBody pageBody;
        String messageText;
        String longDescription;
        try {
            pageBody = dispatcher.readSystem("CILZMSGP", pageHeader, reqCtxt); //$NON-NLS-1$
            messageText = pageBody.getString("EXP_MSG"); //$NON-NLS-1$
            longDescription = pageBody.getString("DESCRLONG");            
        } catch (Exception t) {
            logger.error("Unable to retrieve server message for message category " + category + ", number " + number); //$NON-NLS-1$
            messageText = "(Unable to retrieve description)";
            longDescription = ""; //$NON-NLS-1$
        }
        IServerMessage serverMessage = CreationHelper.getInstance()
                .newServerMessage();
        serverMessage.setCategory(category);
        serverMessage.setNumber(number);
        serverMessage.setMessageText(messageText);
        serverMessage.setLongDescription(longDescription);
        serverMessage.setCallSequence(""); //$NON-NLS-1$
        serverMessage.setProgramName(""); //$NON-NLS-1$
        serverMessage.setPrimeKeys(new HashMap<String, String>());
        return serverMessage;
    }

    /**
     * Builds the message thrown when an invalid URL is encountered.
     * @param urlValue The reference URL.
     * @param requestContext The current request context.
     * @return The server message thrown for invalid URL.
     */
    public static IServerMessage buildURLValueNotAllowed(
            final String urlValue, final IRequestContext requestContext) {
        Map<String, Object> messageParms = new HashMap<String, Object>();
        messageParms.put("01", urlValue); //$NON-NLS-1$
        return buildServerMessage(11002, URL_VALUE_IS_NOT_ALLOWED, messageParms, requestContext);
    }
}
