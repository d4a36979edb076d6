/*
 * Bridges application code to the config-tool advanced logger: most public methods first check the
 * session's request context for advanced-logging tracing, then create, fill or end a log object
 * through AdvancedLoggerFactory. Log objects nest in a logging context whose current entry decides
 * what a call does, so start and end calls must pair up: logStartInvokeBS with logEndInvokeBS,
 * logStartBOAlgorithm with logEndBOAlgorithm, logActionBeforeInvoke with logActionAfterInvoke.
 * Script actions also share a per-session AdvancedLogScriptState whose three flags, set before
 * each action, steer the later data-area, description and cleanup calls. End calls mark
 * differences between the output data area and the logged input.
 */
package com.norritec.base.api.logging.data.logger;

import antlr.collections.AST;

import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.logging.data.AdvancedLogScriptState;
import com.norritec.base.api.logging.data.BaseLogData;
import com.norritec.base.api.logging.data.BusinessServiceLogData;
import com.norritec.base.api.logging.data.DataAreaLogData;
import com.norritec.base.api.logging.data.ExceptionLogData;
import com.norritec.base.api.logging.data.SQLLogData;
import com.norritec.base.api.logging.data.ScriptLogData;
import com.norritec.base.api.logging.data.StepLogData;
import com.norritec.base.api.logging.data.ZoneLogData;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectSystemEventLookup;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.domain.common.businessObject.BusinessObjectAlgorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAlgorithm_Id;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessServiceInfo;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.base.support.scripting.XPathExpression;
import com.norritec.base.support.scripting.actions.Action;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;

import java.util.Iterator;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.dom.DOMDocument;
import org.w3c.dom.Element;

/**
 * This utility class is used by other application code for the purpose of debugging and help logging
 * (advanced / config-tool logging).
 *
 */
public final class AdvancedLoggerUtility {

    /**
     * Private so this holder of static methods cannot be instantiated.
     */
    private AdvancedLoggerUtility() {

    }

    /**
     * Exception not logged for Config-Tool
     *
     * @param logger
     * @param exception
     * @return
     */
    public static RuntimeException raisedException(final Logger logger,
            final String exception) {
        // The log entry is written only while advanced logging is on, but the LoggedException from
        // LoggedException.raised is returned in every case.
        if (shouldConfigToolLog()) {
            logExceptionMessage(exception, null);
        }
        return LoggedException.raised(logger, exception);
    }

    /**
     * Log exceptions for config-tool from Web Layer
     *
     * @param errorText
     * @param requestContext
     */
    public static void logWebLayerExceptionText(final String errorText,
            final IRequestContext requestContext) {
        // Unlike most public methods, no advanced-logging check is made here, so the text reaches
        // the config-tool logger on every call, with the given request context passed along.
        logExceptionMessage(errorText, requestContext);
    }

    /**
     * logExceptionMessage
     *
     * @param exception
     * @param requestContext
     */
    private static void logExceptionMessage(final String exception,
            final IRequestContext requestContext) {
        // Only the text is filled in; category, number and description stay at their defaults, in
        // contrast to logApplicationErrorMessage.
        ExceptionLogData exceptionLogData = new ExceptionLogData();
        exceptionLogData.setText(exception);
        AdvancedLogger configToolLogger = AdvancedLoggerFactory
                .getLogger();
        configToolLogger.createException(exceptionLogData, requestContext);
    }

    /**
     * Log an application error message for config-tool.
     *
     * @param exception
     */
    public static void logApplicationErrorMessage(final ServerMessage exception) {
        if (!shouldConfigToolLog()) {
            return;
        }

        ExceptionLogData exceptionLogData = new ExceptionLogData();
        // Category and number are read with intValue, so the ServerMessage must carry both or the
        // call throws a NullPointerException.
        exceptionLogData.setCategory(exception.getCategory()
                .intValue());
        exceptionLogData.setNumber(exception.getNumber()
                .intValue());
        exceptionLogData.setText(exception.getMessageText());
        exceptionLogData.setDescription(exception.getLongDescription());
        AdvancedLogger configToolLogger = AdvancedLoggerFactory
                .getLogger();
        // No request context is passed, as in raisedException.
        configToolLogger.createException(exceptionLogData, null);
    }

    /**
     * Log the FROM variable if the FROM XPath references a variable
     *
     * @param fromXPath
     * @param fromResult
     */
    public static void logFromVariable(final XPathExpression fromXPath,
            final Object fromResult) {
        if (!shouldConfigToolLog()) {
            return;
        }

        // In XPath a $ marks a variable reference; a $ anywhere in the text counts, so "$x/a" and
        // "a[@id=$x]" are both logged while "a/b" is not.
        if (fromXPath.getText().toString().contains("$")) {
            AdvancedLoggerFactory.getLogger().
                createFromVariable(fromXPath, fromResult);
        }
    }

    /**
     * Log the TO variable if the TO XPath references a variable
     *
     * @param toXPath
     * @param toResult
     */
    public static void logToVariable(final AST toXPath,
            final Object toResult) {
        if (!shouldConfigToolLog()) {
            return;
        }

        // Same $ test as logFromVariable, applied to the text of the parsed TO node.
        if (toXPath.getText().toString().contains("$")) {
            AdvancedLoggerFactory.getLogger().
                createToVariable(toXPath, toResult);
        }
    }

    /**
     * Log Business Object Input DataArea
     *
     * @param boInfo
     * @param request
     * @param action
     */
    public static void logStartInvokeBOForAction(
            final BusinessObjectInfo boInfo,
            final Document request,
            final BusinessObjectActionLookup action) {
        if (!shouldConfigToolLog()) {
            return;
        }

        AdvancedLogger configToolLogger = AdvancedLoggerFactory
                .getLogger();
        // The BO log object is created before the input data area is set; the maintenance object
        // id is stored trimmed.
        configToolLogger.createBOLogObject(boInfo.getName(), action, boInfo
                .getMaintenanceObjectId().getTrimmedValue());
        // A null request still creates the BO log object but sets no before data area.
        if (request != null) {
            configToolLogger.
                setBeforeDataArea(Dom4JHelper.
                    prettyPrintForConfigTool(request));
        }
    }

    /**
     * logEndInvokeBOForAction
     *
     * @param document
     */
    public static void logEndInvokeBOForAction(
            Document document) {

        //Copying the result DOM document into a new document
        if (null != document) {
            // A DOMDocument result is rewrapped: a new DOMDocument takes its content and name, and
            // only the local reference is switched, so the caller's variable still points at the
            // original. This runs before the logging check, so it also happens when advanced
            // logging is off.
            if (document instanceof DOMDocument) {
                Document result_new = new DOMDocument();
                result_new.setContent(document.content());
                result_new.setName(document.getName());
                document = result_new;
            }
        }

        if (!shouldConfigToolLog()) {
            return;
        }

        AdvancedLogger configToolLogger = AdvancedLoggerFactory
                .getLogger();
        DataAreaLogData beforeDataArea = AdvancedLoggerFactory.getLogger()
                                                              .getBeforeDataArea();
        // Differences are marked only when input XML was logged and there is an output; the before
        // XML is reparsed, compared root to root, and the marked document replaces the output.
        // Without logged input the output is stored unmarked.
        if ((null != beforeDataArea) && (null != beforeDataArea.getXml())
                && (null != document)) {
            Document inputDOM = XMLUtils.parseIntoDom4JDocument(beforeDataArea
                    .getXml().toString());
            document = CustomXMLDifferencer.markDifference(
                    inputDOM.getRootElement(), document.getRootElement(), false);
        }

        // A null document still reaches endOfBOLogging; only the after data area is left unset.
        if (document != null) {
            configToolLogger.
                setAfterDataArea(Dom4JHelper
                    .prettyPrintForConfigTool(document));
        }

        configToolLogger.endOfBOLogging();
    }

    /**
     * Log Business Service Output DataArea
     *
     * @param document
     */
    public static void logEndInvokeBS(final Document document) {
        // Same DOMDocument rewrap as in logEndInvokeBOForAction, kept in a local because the
        // parameter is final.
        Document document_new = document;
        if (null != document_new) {
            if (document_new instanceof DOMDocument) {
                Document result_new = new DOMDocument();
                result_new.setContent(document_new.content());
                result_new.setName(document_new.getName());
                document_new = result_new;
            }
        }
        if (!shouldConfigToolLog()) {
            return;
        }

        AdvancedLogger configToolLogger = AdvancedLoggerFactory
                .getLogger();
        BusinessServiceLogData bs = null;

        // The input comes from the current log context; any context other than a
        // BusinessServiceLogData leaves bs null and skips the difference marking.
        Object logObject = AdvancedLoggerFactory.getLoggingContext()
                                                .currentLogContext();

        if (logObject instanceof BusinessServiceLogData) {
            bs = (BusinessServiceLogData) logObject;
        }

        // getInputDA is checked for null but its XML is read directly, so a logged input data area
        // must hold XML here.
        if ((null != bs) && (null != bs.getInputDA()) && (null != document_new)) {
            Document inputDOM = XMLUtils.parseIntoDom4JDocument(bs.getInputDA()
                                                                  .getXml()
                                                                  .toString());
           document_new = CustomXMLDifferencer.markDifference(inputDOM.getRootElement(),
                        document_new.getRootElement(), false);
        }
        if (null != document_new) {
            configToolLogger
                    .setAfterDataArea(Dom4JHelper.prettyPrintForConfigTool(document_new));
        }

        AdvancedLoggerFactory.getLoggingContext().currentLogContext();
        // endOfBSLogging runs whether or not an after data area was set.
        configToolLogger.endOfBSLogging();
    }

    /**
     * Log SQL Parameters
     * @param nameParameterSQL
     * @param bindings
     */
    public static void logSQLParameters(final String nameParameterSQL,
            final Map<String, Object> bindings) {
        if (!shouldConfigToolLog()) {
            return;
        }

        // SQL is attached only to a zone: under a business service a temporary DataExplorerService
        // zone is opened first and ended at the end, a zone context takes the SQL directly, and
        // any other context, or none, logs nothing.
        boolean isFromDataExplorer = false;
        Object object = AdvancedLoggerFactory.getLoggingContext().
            currentLogContext();

        if (object != null) {
            if (object instanceof BusinessServiceLogData) {
                //create a zone Log Object for the data explorer service
                AdvancedLoggerFactory.getLogger().createZoneLogObject(
                        "DataExplorerService", null, null);

                // Re-read so that object refers to the zone just created rather than the business
                // service.
                object = AdvancedLoggerFactory.getLoggingContext().
                    currentLogContext();
                isFromDataExplorer = true;
            }

            if (object instanceof ZoneLogData) {
                SQLLogData sql = new SQLLogData(nameParameterSQL);
                ((ZoneLogData) object).addSQLDS(sql);
                // Each binding is stored as a name and a string value, with null turned into an
                // empty string; e.g. {ID=null, COUNT=5} gives ID="" and COUNT="5". bindings must
                // not be null once a zone is reached.
                Iterator<Map.Entry<String, Object>> iter = bindings.entrySet().iterator();

                while (iter.hasNext()) {
                    Map.Entry<String, Object> entry = iter.next();
                    String name = entry.getKey();
                    Object val = entry.getValue();

                    ((ZoneLogData) object).getSQLExecuted().addBinding(name,
                            (val == null) ? "" : val.toString());
                }
            }

            // Ends only the zone opened above; a zone that was already current is left open.
            if (isFromDataExplorer) {
                AdvancedLoggerFactory.getLogger().endOfZoneLogging(null);
            }
        }
    }

    /**
     * Log Start BO Algorithm
     *
     * @param algorithmId
     * @param boSystemEvent
     */
    public static void logStartBOAlgorithm(final
            BusinessObjectAlgorithm_Id algorithmId,
            final BusinessObjectSystemEventLookup boSystemEvent) {
        if (!shouldConfigToolLog()) {
            return;
        }

        // Pairs with logEndBOAlgorithm, which stamps and ends the current context.
        AdvancedLoggerFactory.getLogger().createBOAlgorithmLogObject(algorithmId,
                boSystemEvent);
    }

    /**
     * setAlgorithmInputDA
     *
     * @param doc
     */
    public static void setAlgorithmInputDA(final Document doc) {
        if (!shouldConfigToolLog()) {
            return;
        }

        AdvancedLoggerFactory.getLogger().setAlgorithmInputDA(doc);
    }

    /**
     * setAlgorithmOutputDA
     *
     * @param doc
     */
    public static void setAlgorithmOutputDA(final Document doc) {
        if (!shouldConfigToolLog()) {
            return;
        }

        // Input and output are handed over as raw documents, with no pretty printing or difference
        // marking here, unlike the BO and BS end methods.
        AdvancedLoggerFactory.getLogger().setAlgorithmOutputDA(doc);
    }

    /**
     * Log End BO Algorithm
     */
    public static void logEndBOAlgorithm() {
        // Once logging is on, the current log context is cast to BaseLogData and stamped with the
        // end time before endOfAlgorithmLogging, so a context must be current; unlike
        // logEndBOLifecycleAlgorithm there is no null guard.
        if (!shouldConfigToolLog()) {
            return;
        }

        ((BaseLogData) AdvancedLoggerFactory.getLoggingContext().
            currentLogContext()).setEndTime(System.currentTimeMillis());
        AdvancedLogger configToolLogger = AdvancedLoggerFactory
                .getLogger();
        configToolLogger.endOfAlgorithmLogging();
    }

    /**
     * Log Start BO Life Cycle Algorithm
     * @param autoTransitionAlgorithm
     * @param willChangeToBoStatus
     */
    public static void logStartBOLifecycleAlgorithm(
            final BusinessObjectStatusAlgorithm_Id autoTransitionAlgorithm,
            final BusinessObjectStatusCode willChangeToBoStatus) {
        if (!shouldConfigToolLog()) {
            return;
        }

        // Pairs with logEndBOLifecycleAlgorithm, which stamps the current context's end time and
        // pops it.
        AdvancedLoggerFactory.getLogger().createLifecycleAlgorithm(
                autoTransitionAlgorithm, willChangeToBoStatus);
    }

    /**
     * Log End BO Life Cycle Algorithm
     */
    public static void logEndBOLifecycleAlgorithm() {
        if (!shouldConfigToolLog()) {
            return;
        }

        // Returns quietly when there is no logging context or nothing is current, so an unmatched
        // end call does not fail.
        if ((AdvancedLoggerFactory.getLoggingContext() == null)
                || (AdvancedLoggerFactory.getLoggingContext().
                    currentLogContext() == null)) {
            return;
        }

        ((BaseLogData) AdvancedLoggerFactory.getLoggingContext().
            currentLogContext()).setEndTime(System.currentTimeMillis());
        // The context is popped directly rather than through an end method on the logger.
        AdvancedLoggerFactory.getLoggingContext().pop();
    }

    /**
     * Determines whether to log or not for scripting actions.
     *
     * @param actionAST
     * @return boolean
     */
    public static boolean logActionBeforeInvoke(final AST actionAST) {
        // Returning false here does no harm to logActionAfterInvoke, which checks logging itself
        // and returns first.
        if (!shouldConfigToolLog()) {
            return false;
        }

        int actionType = actionAST.getType();

        // reset the script state object to false for all values
        updateAdvancedLogScriptState(false, false, false);

        // True means at most one log object was added, so logActionAfterInvoke pops once; it turns
        // false only when a step plus a statement or dynamic data area were created from a script
        // context, which asks for two pops.
        boolean fromEditData = true;

        AdvancedLogger configToolLogger = AdvancedLoggerFactory
                .getLogger();
        // Read once before the switch, so the second test in a case still sees the context as it
        // was before the first test created anything.
        Object currentContext = AdvancedLoggerFactory.getLoggingContext().
            currentLogContext();

        // action token types of the script parser
        switch (actionType) {
        // These types get a step under a script or a statement under a step and keep the reset
        // flags, so their data areas are not logged; type 60 under a step also sets
        // createStatement, which makes cleanUpLogForTerminate pop twice.
        case 8:
        case 9:
        case 18:
        case 51:
        case 60:

            if (currentContext instanceof ScriptLogData) {
                configToolLogger.createStep();
            } else if (currentContext instanceof StepLogData) {
                configToolLogger.createStatement();
                if (actionType == 60) {
                    updateAdvancedLogScriptState(true, false, false);
                }
            }

            break;

        // Always opens a step, whatever the current context, and keeps the reset flags.
        case 14:
            configToolLogger.createStep();
            break;

        // Under a step only a statement is added; under a script a step and a statement are added
        // and fromEditData turns false. Either way this action's data areas are marked to be
        // logged.
        case 21:

            if (currentContext instanceof StepLogData) {
                configToolLogger.createStatement();
            }

            if (currentContext instanceof ScriptLogData) {
                configToolLogger.createStep();
                configToolLogger.createStatement();
                fromEditData = false;
            }

            updateAdvancedLogScriptState(false, false, true);
            break;

        // Same shape as type 21, with a dynamic data area in place of the statement.
        case 32:
        case 33:
        case 37:
        case 38:

            if (currentContext instanceof StepLogData) {
                configToolLogger.createDyamicDataArea();
            }

            if (currentContext instanceof ScriptLogData) {
                configToolLogger.createStep();
                configToolLogger.createDyamicDataArea();
                fromEditData = false;
            }

            updateAdvancedLogScriptState(false, false, true);
            break;

        // A statement is added only under a step; under any other context nothing is created, yet
        // the data areas are still marked to be logged.
        case 54:
        case 56:
        case 57:
        case 58:
        case 59:

            if (currentContext instanceof StepLogData) {
                configToolLogger.createStatement();
            }

            updateAdvancedLogScriptState(false, false, true);
            break;

        // Unlisted types set skipAction, which makes logDescription and both data-area methods do
        // nothing for this action; logActionAfterInvoke pops nothing for them.
        default:
            // action is not logged
            updateAdvancedLogScriptState(false, true, false);
        }

        // E.g. type 21 with a ScriptLogData current returns false, and the matching after call
        // pops twice.
        return fromEditData;
    }

    /**
     * Updates variables in the AdvancedLogScriptState for the thread.
     *
     * @param createStatement
     * @param skipAction
     * @param dataAreasLogged
     */
    private static void updateAdvancedLogScriptState(final boolean createStatement,
            final boolean skipAction, final boolean dataAreasLogged) {
        // The session's state object is fetched, all three flags are overwritten and it is pushed
        // back, so each call fully replaces the flags read by isSkipAction, isDataAreasLogged and
        // isCreateStatement.
        AdvancedLogScriptState scriptState = AdvancedLoggerFactory
                .getLogScriptStateForSession();
        scriptState.setSkipAction(skipAction);
        scriptState.setCreateStatement(createStatement);
        scriptState.setDataAreasLogged(dataAreasLogged);
        AdvancedLoggerFactory.pushLogScriptStateForSession(scriptState);

    }

    /**
     * Determines whether to pop the context.
     *
     * @param actionAST
     * @param fromEditData
     */
    public static void logActionAfterInvoke(final AST actionAST,
            final boolean fromEditData) {
        if (!shouldConfigToolLog()) {
            return;
        }

        int actionType = actionAST.getType();

        // action token types logged by logActionBeforeInvoke
        switch (actionType) {
        // Exactly the non-default types of logActionBeforeInvoke; a change to one switch must be
        // mirrored in the other, or log objects are left on the context or popped too often.
        case 8:
        case 9:
        case 14:
        case 18:
        case 21:
        case 32:
        case 33:
        case 37:
        case 38:
        case 51:
        case 54:
        case 56:
        case 57:
        case 58:
        case 59:
        case 60:

            // Two pops undo a step plus its statement or dynamic data area created under a script;
            // one pop serves every other logged case.
            if (!fromEditData) {
                AdvancedLoggerFactory.getLoggingContext().pop();
                AdvancedLoggerFactory.getLoggingContext().pop();
            } else {
                AdvancedLoggerFactory.getLoggingContext().pop();
            }

            break;

        default:
            break;
        }
    }

    /**
     * Logs the BeforeDataArea for the script
     *
     * @param invocationContext
     */
    public static void logBeforeDataAreaForScript(final InvocationContext invocationContext) {
        if (!shouldConfigToolLog()) {
            return;
        }

        // Only types 21, 32, 33, 37, 38, 54 and 56 to 59 leave dataAreasLogged set, so other
        // actions log no data areas; the flags are those written by the latest
        // logActionBeforeInvoke.
        if (isSkipAction() || !isDataAreasLogged()) {
            return;
        }

        // The data areas are read as a W3C DOM element and formatted without the XML declaration;
        // logAfterDataAreaForScript later reparses the stored before XML as its comparison input.
        Element dataAreaElement =
                invocationContext.getDataAreas().getDocument().getDocumentElement();
        String dataArea = getFormattedValueForConfigToolLogging(dataAreaElement);

        AdvancedLoggerFactory.getLogger()
        .setBeforeDataArea(dataArea);
    }

    /**
     * Returns the isDataAreasLogged
     *
     * @return boolean
     */
    private static boolean isDataAreasLogged() {
        AdvancedLogScriptState scriptState = AdvancedLoggerFactory.
            getLogScriptStateForSession();
        return scriptState.isDataAreasLogged();
    }

    /**
     * Returns the skipAction
     *
     * @return boolean
     */
    private static boolean isSkipAction() {
        AdvancedLogScriptState scriptState = AdvancedLoggerFactory.
            getLogScriptStateForSession();
        return scriptState.isSkipAction();
    }

    /**
     * Returns the createStatement
     *
     * @return boolean
     */
    private static boolean isCreateStatement() {
        // Set only when type 60 ran under a step; read by cleanUpLogForTerminate.
        AdvancedLogScriptState scriptState = AdvancedLoggerFactory.
            getLogScriptStateForSession();
        return scriptState.isCreateStatement();
    }

    /**
     * Logs the AfterDataArea for the script
     *
     * @param invocationContext
     */
    public static void logAfterDataAreaForScript(final InvocationContext invocationContext) {
        if (!shouldConfigToolLog()) {
            return;
        }

        if (isSkipAction() || !isDataAreasLogged()) {
            return;
        }

        // Stays null, so no after data area is set, unless before XML was logged and the
        // invocation still has a data-area document.
        Document result = null;

        DataAreaLogData beforeDataArea = AdvancedLoggerFactory.getLogger()
                .getBeforeDataArea();
        if ((null != beforeDataArea) && (null != beforeDataArea.getXml())
                && (null != invocationContext.getDataAreas())
                && (null != invocationContext.getDataAreas().getDocument())) {
            Document inputDOM = XMLUtils.parseIntoDom4JDocument(beforeDataArea
                    .getXml().toString());
            // The current data areas are converted to dom4j so both sides of markDifference use
            // the same model.
            result = XMLUtils.convertToDom4J(invocationContext.getDataAreas().getDocument());
            result = CustomXMLDifferencer.markDifference(
                    inputDOM.getRootElement(), result.getRootElement(), false);
        }

        if (null != result) {
            AdvancedLoggerFactory.getLogger().
            setAfterDataArea(Dom4JHelper
                    .prettyPrintForConfigTool(result));
        }
    }

    /**
     * Clean up the logging context in case of unexpected
     * termination with error.
     *
     */
    public static void cleanUpLogForTerminateWithError() {
        if (!shouldConfigToolLog()) {
            return;
        }
        // Hands the whole teardown to the logger, unlike cleanUpLogForTerminate, which pops only
        // the current action's entries.
        AdvancedLoggerFactory.getLogger().terminateLogging();
    }

    /**
     * Clean up the logging context in case of termination.
     *
     */
    public static void cleanUpLogForTerminate() {
        if (!shouldConfigToolLog()) {
            return;
        }

        // Pops once, and once more when createStatement was set by the latest
        // logActionBeforeInvoke.
        AdvancedLoggerFactory.getLoggingContext().pop();
        if (isCreateStatement()) {
            AdvancedLoggerFactory.getLoggingContext().pop();
        }
    }

    /**
     * Logs the description for the script
     *
     * @param action
     */
    public static void logDescription(final Action action) {
        if (!shouldConfigToolLog()) {
            return;
        }

        //if advance logging is on and skip action is false
        if (!isSkipAction()) {
            //take out the step description
            String stepDescription = action.getDescription();
            // Reached only when the latest logActionBeforeInvoke saw a logged action type;
            // unlisted types set skipAction and leave no description.
            AdvancedLoggerFactory.getLogger()
            .setDesc(stepDescription);
        }
    }

    /**
     * Log the start or end of a zone and, if given, the multi-query zone value
     *
     * @param zoneName
     * @param requestContext
     */
    public static void logZone(final String zoneName,
            final IRequestContext requestContext, final boolean action, final String multiZoneValue,
            final String uiMapName) {

        // true starts a zone and false ends the current one; a non-null multiZoneValue is then
        // added to whatever zone is current after that. None of this path calls
        // shouldConfigToolLog; only logMultiZone consults the request's own tracing flag.
        if (action) {
            logStartZone(zoneName, requestContext, uiMapName);
        } else {
            logEndZone(requestContext);
        }
        if (multiZoneValue != null) {
            logMultiZone(multiZoneValue, requestContext);
        }
    }

    /**
     * logStartZone
     *
     * @param zoneName
     * @param requestContext
     * @param uiMapName
     */
    public static void logStartZone(final String zoneName,
            final IRequestContext requestContext, final String uiMapName) {
        // The logger is looked up by the request's user id, so requestContext must not be null;
        // there is no advanced-logging check here.
        AdvancedLoggerFactory.getLoggerForSession(requestContext
                .getUserId())
                .createZoneLogObject(zoneName, requestContext, uiMapName);
    }

    /**
     * logEndZone
     *
     * @param requestContext
     */
    public static void logEndZone(final IRequestContext requestContext) {
        // Same lookup by user id as logStartZone; requestContext must not be null.
        AdvancedLoggerFactory.getLoggerForSession(requestContext
                .getUserId())
                .endOfZoneLogging(requestContext);
    }

    /**
     * logStartScript
     *
     * @param scriptId
     */
    public static void logStartScript(final Script_Id scriptId) {
        if (!shouldConfigToolLog()) {
            return;
        }

        AdvancedLoggerFactory.getLogger().createScriptLogObject(scriptId);
    }

    /**
     * logEndScript
     */
    public static void logEndScript() {
        if (!shouldConfigToolLog()) {
            return;
        }
        AdvancedLoggerFactory.getLogger().endOfScriptLogging();
    }

    /**
     * Adds the multi-query zone value to the current zone log
     *
     * @param multiZoneValue
     * @param requestContext
     */
    public static void logMultiZone(final String multiZoneValue,
            final IRequestContext requestContext) {
        IRequestContext requestContextForLogging = requestContext;
        // A null context falls back to the session's request context, and that request's tracing
        // flag is used in place of shouldConfigToolLog.
        if (requestContextForLogging == null) {
            requestContextForLogging = SessionHolder.getSession()
                    .getRequestContext();
        }
        boolean isAdvancedLogging = requestContextForLogging
                .traceAdvancedLogging();
        if (!isAdvancedLogging) {
            return;
        }
        // The current context for that user must be a ZoneLogData, or the cast throws
        // ClassCastException.
        ZoneLogData zone = (ZoneLogData) AdvancedLoggerFactory
        .getLoggingContextForSession(requestContextForLogging.getUserId())
        .currentLogContext();
        zone.addMultiQueryZone(multiZoneValue);
    }

    /**
     * Log Service Name and Input DataArea for Business Service
     *
     * @param bsInfo
     * @param request
     */
    public static void logStartInvokeBS(final BusinessServiceInfo bsInfo,
            final Document request) {
        if (!shouldConfigToolLog()) {
            return;
        }

        AdvancedLogger configToolLogger = AdvancedLoggerFactory
                .getLogger();
        configToolLogger.createBSLogObject(bsInfo);
        configToolLogger.setBSServiceName(bsInfo);
        // Pairs with logEndInvokeBS, which looks for a BusinessServiceLogData as the current
        // context to find the input for difference marking.
        configToolLogger
                .setBeforeDataArea(Dom4JHelper.prettyPrintForConfigTool(request));
    }

    /**
     * Utility method to log the message for advanced logging
     *
     * @param logger
     * @param messageText
     */
    public static void logInfo(final Logger logger,
            final String messageText) {
        if (!shouldConfigToolLog()) {
            return;
        }

        // Writes to the caller's logger, and only while advanced logging is on for the session.
        logger.info(messageText);
    }

    /**
     * Utility method to store the Information Log data for advanced logging
     *
     * @param message
     */
    public static void logInfo(final Object message) {
        if (!shouldConfigToolLog()) {
            return;
        }
        // Stores the message as an info log object in the advanced log instead of writing it to a
        // logger.
        AdvancedLoggerFactory.getLogger().createInfoLogDataObject(message);
    }

    /**
     * Formats the data area without the declaration
     *
     * @param dataAreaElement
     * @return String
     */
    private static String getFormattedValueForConfigToolLogging(final Element dataAreaElement) {
        return XMLUtils
                .formatXMLObjectWithoutDeclarationStt(dataAreaElement);
    }

    /**
     * shouldConfigToolLog
     *
     * @return boolean
     */
    private static boolean shouldConfigToolLog() {
        // Requires a session with a request context; the result is exactly that context's
        // traceAdvancedLogging flag.
        boolean isAdvancedLogging = SessionHolder.getSession()
                .getRequestContext().traceAdvancedLogging();
        if (isAdvancedLogging) {
            return true;
        }
        return false;
    }
}
