/*
 * Builds ServerMessage objects for a message category and number: every public createMessage
 * overload funnels into privatCreateMessage. That method loads the Message entity and resolves the
 * language, taking the explicit argument first, then the request context's language code, then the
 * installation language, then "ENG". It then picks the long description and message text for that
 * language. When no program name is given, it is taken from the call stack: the first business
 * object or test class outside the excluded packages supplies it. Placeholders %1, %2 and so on in
 * the text are replaced in order with the localized string form of each parameter, and consecutive
 * higher-numbered placeholders are blanked. The class keeps no per-call state, and its static
 * fields are fixed at class load.
 */
package com.norritec.base.domain.common.message;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.datatypes.LocalizableValue;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.testers.TestCase;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.impl.Localizer;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The implementation of the service to create ServerMessage data transfer objects when messages are needed by the
 * server.
 * 
 * This implementation will attempt to create messages in the correct language and with default program names. It will
 * substitute the parameters of formatted messages with values contained in a MessageParameters object.
 */
public class ServerMessageFactory_Impl extends GenericBusinessComponent implements ServerMessageFactory {

    private static final String EMPTY = "";
    private static Logger logger = LoggerFactory.getLogger(ServerMessageFactory_Impl.class);
    /**
     * Holds the framework TestCase class only when junit.framework.TestCase can be loaded, and
     * null otherwise, so stack frames are matched against test classes only on classpaths that
     * include JUnit.
     */
    private static final Class<?> TEST_CASE_CLASS;
    /**
     * Read once at class load; when true, a missing program name becomes empty instead of being
     * derived from the call stack.
     */
    private static final boolean DISABLE_PROGRAM_LOOKUP =
            ApplicationProperties
                    .getNullableBooleanProperty("com.oracle.ouaf.runtime.serverMessage.disableProgramLookup");
    static {
        boolean isJunitAvailable = false;
        try {
            // Only the success or failure of this load matters; the returned class is discarded.
            ClassUtils.loadClass("junit.framework.TestCase");
            isJunitAvailable = true;
        } catch (ClassNotFoundException e) {
            // JUnit is not on the classpath
        }
        TEST_CASE_CLASS = isJunitAvailable ? TestCase.class : null;
    }

    @Override
    public ServerMessage createMessage(MessageCategory_Id messageCategory, int msgNum, MessageParameters parameters) {
        // The null language and null program name resolve to the five-argument overload, so the
        // language comes from the context and the program name from the stack.
        return createMessage(messageCategory, msgNum, parameters, null, null);
    }

    @Override
    public ServerMessage createMessage(MessageCategory_Id messageCategory, int msgNum, MessageParameters parameters,
            Language_Id languageId) {
        return privatCreateMessage(messageCategory, msgNum, parameters, languageId, null);
    }

    @Override
    public ServerMessage createMessage(MessageCategory_Id messageCategory, int msgNum, MessageParameters parameters,
            String programName) {
        return privatCreateMessage(messageCategory, msgNum, parameters, null, programName);
    }

    @Override
    public ServerMessage createMessage(MessageCategory_Id messageCategory, int msgNum, MessageParameters parameters,
            Language_Id languageId, String programName) {
        return privatCreateMessage(messageCategory, msgNum, parameters, languageId, programName);
    }

    private ServerMessage privatCreateMessage(MessageCategory_Id messageCategory, int msgNum,
            MessageParameters parameters, Language_Id languageId, String programName) {
        // A message id combines the category with the number as a BigInteger; getEntity may yield
        // null, which is handled below.
        Message_Id id = new Message_Id(messageCategory, BigInteger.valueOf(msgNum));
        Message message = id.getEntity();
        ServerMessage serverMessage = new ServerMessage();
        serverMessage.setCategory(messageCategory.getIdValue());
        serverMessage.setNumber(BigInteger.valueOf(msgNum));
        if (StringUtilities.isBlankOrNull(programName)) {
            if (DISABLE_PROGRAM_LOOKUP) {
                serverMessage.setProgramName(EMPTY);
            } else {
                // Created here and never thrown, only to capture a stack trace whose frames start
                // in this method and run outward to the caller.
                Exception exceptionToGetCallStack = new Exception();
                this.defaultProgramAndCallSequence(serverMessage, exceptionToGetCallStack);
            }
        } else {
            serverMessage.setProgramName(programName);
        }
        // The call sequence is left empty on every path, including after the stack-based program
        // lookup.
        serverMessage.setCallSequence(EMPTY);
        serverMessage.setMessageParameters(parameters);
        // Each message gets its own fresh, empty prime key map.
        serverMessage.setPrimeKeys(new HashMap<String, String>());
        if (message == null) {
            // A missing message does not throw: the result keeps its category, number and
            // parameters, but it gets a placeholder long description and no message text.
            logger.error("No message with Id " + id);
            serverMessage.setLongDescription("<non-existent>");
        } else {
            Message_Language msgLang = null;
            Message_LanguageId msgLangId;
            if (languageId == null) {
                // Use the current thread context for the language

                Language_Id contextLangId = null;

                String languageCd = SessionHolder.getSession().getRequestContext().getLanguageCode();

                // Example: with a blank request language code and no installation language, the
                // lookup uses "ENG".
                if (StringUtilities.isBlankOrNull(languageCd)) {
                    Language language = InstallationHelper.getInstallation().getLanguage();

                    if (language == null || language.getId() == null) {
                        contextLangId = new Language_Id("ENG");
                    } else {
                        contextLangId = language.getId();
                    }

                } else {
                    contextLangId = new Language_Id(languageCd);
                }

                msgLangId = new Message_LanguageId(message.getId(), contextLangId);
                // A null language entity here is handled by the check below, as is the same result
                // on the explicit-language path.
                msgLang = msgLangId.getLanguageEntity();
            } else {
                msgLangId = new Message_LanguageId(message.getId(), languageId);
                msgLang = msgLangId.getLanguageEntity();
            }
            // Without a language row, only the placeholder description is set and the message text
            // stays unset.
            if (msgLang == null) {
                logger.error("No message language with Id " + msgLangId);
                serverMessage.setLongDescription("<non-existent language>");
            } else {
                // A non-blank override wins over the standard long description.
                String description = msgLang.getLongDescriptionOverride();
                if (StringUtilities.isBlankOrNull(description)) {
                    description = msgLang.getLongDescription();
                }
                serverMessage.setLongDescription(description);
                setMessageText(serverMessage, parameters, msgLang);
            }
        }
        return serverMessage;
    }

    /**
     * Walks the captured stack from the innermost frame outward and stores the unqualified name of
     * the first class that isVisibleComponentClass accepts. Frames whose class the context class
     * loader cannot find are counted and skipped. If no frame qualifies, the program name is set
     * to empty.
     */
    private void defaultProgramAndCallSequence(ServerMessage serverMessage, Exception exceptionToGetCallStack) {
        // do not try to capture program and call sequence for code that is not running with a request context
        if (ContextHolder.getContext() == null) {
            // This early return leaves the program name untouched rather than setting it to empty.
            return;
        }
        int currentLevel = 0; // this used outside loop in case exception occurs
        int failedClassLoads = 0;
        long startTime = System.nanoTime();
        String defaultProgramName = EMPTY;
        StackTraceElement[] elements = exceptionToGetCallStack.getStackTrace();
        ClassLoader currentClassLoader = Thread.currentThread().getContextClassLoader();
        // Frame 0 is privatCreateMessage itself, and the frames near it belong to this package,
        // which isInExcludedPackage rejects, so the search moves outward to the actual caller.
        for (int i = 0; i < elements.length; i++) {
            currentLevel = i;
            try {
                Class<?> executionPointClass = Class.forName(elements[currentLevel].getClassName(), true,
                        currentClassLoader);
                if (isVisibleComponentClass(executionPointClass)) {
                    defaultProgramName = ClassUtils.getUnqualifiedName(executionPointClass);
                    break;
                }
            } catch (ClassNotFoundException e) {
                // logged only when debug is enabled to avoid noise
                failedClassLoads = failedClassLoads + 1;
                if (logger.isDebugEnabled()) {
                    logger.warn("Failed Class load in defaultProgramAndCallSequence for: "
                            + elements[currentLevel].getClassName() + " traversed stack to level: " + currentLevel
                            + " Failed Class Loads: " + failedClassLoads, e);
                }
            }
        }
        serverMessage.setProgramName(defaultProgramName);
        // Timing is logged when debug is on, when getElapsedTime reports more than 4000, or when
        // more than 20 frames failed to load.
        if (logger.isDebugEnabled() || logger.getElapsedTime(startTime) > 4000 || failedClassLoads > 20) {
            logger.infoTime("Exiting defaultProgramAndCallSequence traversed stack to level: " + currentLevel
                    + " Failed Class Loads: " + failedClassLoads + " Default Program : " + defaultProgramName,
                    startTime);
        }
    }

    private boolean isVisibleComponentClass(Class<?> executionPointClass) {
        // A class qualifies when it is a GenericBusinessObject, or a TestCase subclass when JUnit
        // is present, and is not in an excluded package; the package check runs only after a type
        // match.
        return (GenericBusinessObject.class.isAssignableFrom(executionPointClass) || (TEST_CASE_CLASS != null
                && TEST_CASE_CLASS.isAssignableFrom(executionPointClass)))
                && (!isInExcludedPackage(executionPointClass));
    }

    private boolean isInExcludedPackage(Class<?> executionPointClass) {
        if (executionPointClass == null) {
            // The stack walk catches only ClassNotFoundException, so this exception, and the one
            // for a class without a package, propagates out of message creation.
            throw LoggedException.raised(logger, "Cannot pass null as executionPointClass argument.");
        }
        // The prefixes end in a dot, so only subpackages match: a class in
        // com.norritec.base.api.lookup is excluded, but one directly in com.norritec.base.api is
        // not, unless it is an entity.
        Package executionPointPackage = executionPointClass.getPackage();

        if (executionPointPackage == null) {
            throw LoggedException.raised(logger, "Class " + executionPointClass.getName() + " must have a package.");
        }

        // Excluded: this package, the com.norritec.base.api and com.norritec.base.support packages, and entities.
        return executionPointPackage.equals(ServerMessageFactory_Impl.class.getPackage())
                || executionPointPackage.getName().startsWith("com.norritec.base.api.")
                || executionPointPackage.getName().startsWith("com.norritec.base.support.")
                ||
                // Entities
                GenericPersistentEntity.class.isAssignableFrom(executionPointClass);
    }

    private void setMessageText(ServerMessage serverMessage, MessageParameters parameters, Message_Language msgLang) {
        // Customer-specific text takes precedence over the standard text unless it is blank.
        String messageText = msgLang.getCustomerSpecificMessageText();
        if (StringUtilities.isBlankOrNull(messageText)) {
            messageText = msgLang.getMessageText();
        }
        // Reached only when the standard text is null; the text then becomes empty and no
        // parameters are applied.
        if (messageText == null) {
            logger.error("Server message " + serverMessage.getCategory() + "/" + serverMessage.getNumber()
                    + " has null message text!");
            serverMessage.setMessageText(EMPTY);
            return;
        }
        serverMessage.setMessageText(messageText);
        Iterator iter = parameters.iterator();
        // Placeholders are numbered from 1 in the parameters' iteration order, so the third
        // parameter fills %3.
        int i = 1;
        while (iter.hasNext()) {
            replaceParameter(serverMessage, i, iter.next());
            i++;
        }
        // i is now one past the last parameter, e.g. 3 after two parameters, so clearing starts at
        // %3.
        clearRemainingParameters(serverMessage, i);
    }

    private void clearRemainingParameters(ServerMessage serverMessage, int startFrom) {
        String messageText = serverMessage.getMessageText();
        // The condition tests the text as it was before clearing and stops at the first missing
        // number: with "%3 and %5" and two parameters, %3 is blanked but %5 stays because %4 is
        // absent. Being a substring test, it also counts %3 as present when the text holds only
        // %30, whose replacement the digit guard then skips.
        for (int i = startFrom; messageText.matches("[\\s\\S]*%" + i + "[\\s\\S]*"); i++) {
            replaceParameter(serverMessage, i, EMPTY);
        }
    }

    private void replaceParameter(ServerMessage message, int index, Object value) {
        // A null value leaves its placeholder in the text, which is why clearRemainingParameters
        // passes EMPTY rather than null.
        if (value == null) {
            return;
        }

        String theStringValue = getStringValue(value);

        // Remove a trailing space when a parameter value is empty
        boolean eatSpace = theStringValue.length() == 0;

        // \ and $ are special in regex replacement strings and must be escaped using \
        theStringValue = theStringValue.replaceAll("\\\\", "\\\\\\\\");
        // Example: a value of "$5" becomes "\$5", so replaceAll inserts a literal $5 instead of
        // reading it as a group reference.
        theStringValue = theStringValue.replaceAll("\\$", "\\\\\\$");

        String regExString = "%" + index;

        // For an empty value, one following space is also consumed: "Hello %1 world" becomes
        // "Hello world".
        if (eatSpace) {
            regExString = regExString + " ?";
        }

        // But not %11 if looking for %1
        regExString = regExString + "(\\z|[^\\d])";

        try {
            // The captured following character, or nothing at the end of the text, is put back
            // through $1, and every occurrence is replaced. With "%1 and %11" and index 1, only
            // the first placeholder matches, because %1 inside %11 is followed by a digit.
            message.setMessageText(message.getMessageText().replaceAll(regExString, theStringValue + "$1"));
        } catch (Exception e) {
            // Any failure in the replacement is wrapped and logged, naming the index and the
            // escaped value.
            throw LoggedException.wrap(logger, "Error replacing %" + index + " with " + theStringValue, e);
        }
    }

    private String getStringValue(Object value) {
        // The types are checked in this order, so a value that matches several of them uses the
        // first branch.
        if (value instanceof LocalizableValue) {
            return Localizer.localize((LocalizableValue) value);
        }
        if (value instanceof BigInteger) {
            return Localizer.localize((BigInteger) value);
        }
        // This is ICU's BigDecimal; java.math.BigDecimal values fall through to the toString
        // branch.
        if (value instanceof BigDecimal) {
            return Localizer.localize((BigDecimal) value);
        }
        if (value instanceof Money) {
            Money money = (Money) value;
            if (money.getCurrencyId() != null) {
                return Localizer.localizeMoney(money, money.getCurrencyId().getEntity());
            }
            // A Money without a currency id is formatted against the fixed "nul" currency id.
            return Localizer.localizeMoney(money, new Currency_Id("nul"));
        }
        // Any other value uses its trimmed toString, so surrounding whitespace never reaches the
        // message.
        return value.toString().trim();
    }
}
