package com.norritec.base.domain.common.message;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.testers.TestCase;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.impl.Localizer;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Builds a ServerMessage from the stored message entity. It fills in the calling program's name,
 * the long description and the message text with its %n tokens replaced.
 */
public class ServerMessageFactory_Impl extends GenericBusinessComponent implements ServerMessageFactory {

    private final static String EMPTY = "";

    private static Logger logger = LoggerFactory.getLogger(ServerMessageFactory_Impl.class);

    /**
     * The test case class when JUnit is available, so that unit tests count as calling programs.
     */
    private static final Class<?> TEST_CASE_CLASS;
    static {
        boolean isJunitAvailable = false;
        try {
            ClassUtils.loadClass("junit.framework.TestCase");
            isJunitAvailable = true;
        } catch (ClassNotFoundException e) {
            // don't care
        }
        // TestCase.class is referenced only after junit.framework.TestCase has loaded. Without
        // JUnit, test classes are never taken as the calling program.
        TEST_CASE_CLASS = isJunitAvailable ? TestCase.class : null;
    }

    public ServerMessageFactory_Impl() {
        super();
    }

    @Override  
    public ServerMessage createMessage(MessageCategory_Id messageCategory, int msgNum,
            MessageParameters parameters) {
        Message_Id id = new Message_Id(messageCategory, BigInteger.valueOf(msgNum));
        Message message = id.getEntity();
        ServerMessage serverMessage = new ServerMessage();
        serverMessage.setCategory(messageCategory.getIdValue());
        serverMessage.setNumber(BigInteger.valueOf(msgNum));
        // This exception is never thrown; it exists only so its stack trace records who called
        // createMessage.
        Exception exceptionToGetCallStack = new Exception();
        defaultProgramAndCallSequence(serverMessage, exceptionToGetCallStack);
        serverMessage.setMessageParameters(parameters);
        serverMessage.setPrimeKeys(new HashMap<String, String>());
        if (message == null) {
            logger.error("No message with Id " + id);
            // In this branch the message text is never set; only the placeholder description marks
            // the unknown message.
            serverMessage.setLongDescription("<non-existent>");
        } else {
            // A customer override of the description wins unless it is blank or null.
            String description = message.fetchLanguageLongDescriptionOverride();
            if (StringUtilities.isBlankOrNull(description)) {
                description = message.fetchLanguageLongDescription();
            }
            serverMessage.setLongDescription(description);
            setMessageText(serverMessage, parameters, message);
        }
        return serverMessage;
    }

    // Walks the call stack to find the first visible component class and uses its
    // unqualified name as the programName of the ServerMessage; the call sequence is cleared.
    private void defaultProgramAndCallSequence(ServerMessage serverMessage,
            Exception exceptionToGetCallStack) {
        // The name is defaulted only when none is set and a context exists. In that case the call
        // sequence is always cleared as well.
        if (!StringUtilities.notEmptyOrBlank(serverMessage.getProgramName())
                && ContextHolder.getContext() != null) {
            String defaultProgramName = EMPTY;
            StackTraceElement[] elements = exceptionToGetCallStack.getStackTrace();
            ClassLoader currentClassLoader = Thread.currentThread().getContextClassLoader();
            // Stack frames run from innermost outward, so the nearest qualifying caller wins. If
            // no frame qualifies, the program name becomes the empty string.
            for (int i = 0; i < elements.length; i++) {
                Class<?> executionPointClass;
                try {
                    executionPointClass = Class.forName(elements[i].getClassName(), true,
                            currentClassLoader);
                    if (isVisibleComponentClass(executionPointClass)) {
                        defaultProgramName = ClassUtils.getUnqualifiedName(executionPointClass);
                        logger.debug("Default program name: " + defaultProgramName);
                        break;
                    }
                } catch (ClassNotFoundException e) {
                    // If this happens, just walk to the next node in the trace.
                    if (logger.isDebugEnabled()) {
                        logger.warn(
                                "Unable to load class while examing call stack to discover default programName field: "
                                        + elements[i].getClassName(), e);
                    }
                }
            }
            serverMessage.setProgramName(defaultProgramName);
            serverMessage.setCallSequence(EMPTY);
        }
    }

    private boolean isVisibleComponentClass(Class<?> executionPointClass) {
        // A frame qualifies if it is a business object or a test case and is not in an excluded
        // package.
        return (GenericBusinessObject.class.isAssignableFrom(executionPointClass) || (TEST_CASE_CLASS != null && TEST_CASE_CLASS
                .isAssignableFrom(executionPointClass)))
                && !isInExcludedPackage(executionPointClass);
    }

    /**
     * A null class or a class without a package throws rather than returning false. Only
     * ClassNotFoundException is caught by the caller, so this aborts createMessage.
     */
    private boolean isInExcludedPackage(Class<?> executionPointClass) {
        if (executionPointClass == null) {
            throw LoggedException.raised(logger,
                    "Cannot pass null as executionPointClass argument.");
        }
        Package pkg = executionPointClass.getPackage();
        if (pkg == null) {
            throw LoggedException.raised(logger, "Class " + executionPointClass.getName()
                    + " must have a package.");
        }
        return pkg.equals(ServerMessageFactory_Impl.class.getPackage()) ||
        // Classes in the api package are not taken as the program name.
                pkg.getName().startsWith("com.norritec.base.api.") ||
                // Same for classes in the support package
                        pkg.getName().startsWith("com.norritec.base.support.") ||
                        // Subclasses of GenericPersistentEntity are excluded as well.
                        GenericPersistentEntity.class.isAssignableFrom(executionPointClass);
    }

    private void setMessageText(ServerMessage serverMessage, MessageParameters parameters,
            Message message) {
        // Customer-specific text wins unless it is blank or null.
        String messageText = message.fetchLanguageCustomerSpecificMessageText();
        if (StringUtilities.isBlankOrNull(messageText)) {
            messageText = message.fetchLanguageMessageText();
        }
        // Only null counts as missing. An empty standard text is kept and parameters are still
        // applied to it.
        if (messageText == null) {
            logger.error("Server message " + serverMessage.getCategory() + "/"
                    + serverMessage.getNumber() + " has null message text!");
            serverMessage.setMessageText("");
            return;
        }
        serverMessage.setMessageText(messageText);
        // Parameter k replaces %k in iteration order. A null parameter is skipped but still uses
        // up its number. Clearing starts after the last parameter, so that null parameter's token
        // stays in the text.
        Iterator<?> iter = parameters.iterator();
        int i = 1;
        while (iter.hasNext()) {
            replaceParameter(serverMessage, i, iter.next());
            ++i;
        }
        clearRemainingParameters(serverMessage, i);
    }

    /**
     * For any parameters not set by the caller, clear the associated % token. For example, with the message
     * "GISSetUp error %1(%2) for entity (%3)" and only %1 supplied, %2 and %3 are replaced with EMPTY.
     * 
     * @param serverMessage
     * @param startFrom
     */
    private void clearRemainingParameters(ServerMessage serverMessage, int startFrom) {
        String messageText = serverMessage.getMessageText();
        // Clearing stops at the first number absent from the text. With "%1 and %3" and no
        // parameters, %1 is cleared but %3 stays. The presence check has no digit guard, so %1
        // counts as present when only %12 appears.
        int i = startFrom;
        // Keep clearing while the original text still contains the next %digit token.
        while (messageText.matches("[\\s\\S]*%" + i + "[\\s\\S]*")) {
            replaceParameter(serverMessage, i, EMPTY);
            ++i;
        }

    }

    /**
     * Replace a parameter in the message. The token must not be followed by a digit,
     * so that %1 does not match inside %12.
     * <p>
     * This method will also eat the optional space between the numeric token and the
     * replacement value.
     * 
     * @param message
     *            The message whose text is changed.
     * @param index
     *            The %# to replace.
     * @param value
     *            The value to put in its place. This value can be null.
     */
    private void replaceParameter(ServerMessage message, int index, Object value) {
        if (value == null) {
            return;
        }
        String theStringValue = getStringValue(value);
        // An empty value also removes one space after its token: "Error %1 here" becomes "Error
        // here".
        boolean eatSpace = (theStringValue.length() == 0);
        // Escape certain characters that will ruin the regexp replacement.
        theStringValue = theStringValue.replaceAll("\\\\", "\\\\\\\\");
        // Backslashes were doubled above and each $ gets a backslash here. This way a value like
        // "$5" is inserted literally rather than read as a group reference by replaceAll.
        theStringValue = theStringValue.replaceAll("\\$", "\\\\\\$");
        String regExString = "%" + index;
        if (eatSpace) {
            // Treat an empty string with special care so it behaves the way one expects
            regExString += " ?";
        }
        // Next, the token must be at the end of the message or be followed by a non-digit.
        regExString += "(\\z|[^\\d])";
        // $1 puts back the character matched after the token.
        try {
            // Example: in "%1 of %12" with value "A", "%1" followed by a space becomes "A " and
            // %12 is untouched. Every occurrence of the token is replaced, not just the first.
            message.setMessageText(message.getMessageText().replaceAll(regExString,
                    theStringValue + "$1"));
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Error replacing %" + index + " with "
                    + theStringValue, e);
        }
    }

    /**
     * Localizable values, BigInteger, ICU BigDecimal and Money are localized. Anything else is its
     * toString with surrounding spaces trimmed, so an all-blank value becomes empty and also
     * removes the following space.
     */
    private String getStringValue(Object value) {
        if (value instanceof com.norritec.base.api.datatypes.LocalizableValue) {
            return Localizer.localize((com.norritec.base.api.datatypes.LocalizableValue) value);
        } else if (value instanceof BigInteger) {
            return Localizer.localize(((BigInteger) value));
        } else if (value instanceof com.ibm.icu.math.BigDecimal) {
            return Localizer.localize((com.ibm.icu.math.BigDecimal) value);
        } else if (value instanceof Money) {
            Money money = (Money) value;
            if (money.getCurrencyId() != null) {
                return Localizer
                        .localizeMoney(money, money.getCurrencyId().getEntity());
            } else {
                // use NuL currency ID to indicate that it's not set
                return Localizer.localizeMoney(money, new Currency_Id("nul"));
            }
        } else {
            // trim incoming spaces
            return value.toString().trim();
        }
    }
}
