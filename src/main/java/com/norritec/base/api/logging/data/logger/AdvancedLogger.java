package com.norritec.base.api.logging.data.logger;

import antlr.collections.AST;

import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.logging.data.AdvancedLogScriptState;
import com.norritec.base.api.logging.data.AlgorithmLogData;
import com.norritec.base.api.logging.data.BaseLogData;
import com.norritec.base.api.logging.data.BusinessObjectLogData;
import com.norritec.base.api.logging.data.BusinessServiceLogData;
import com.norritec.base.api.logging.data.DataAreaLogData;
import com.norritec.base.api.logging.data.DynamicDALogData;
import com.norritec.base.api.logging.data.DynamicExceptionLogData;
import com.norritec.base.api.logging.data.ExceptionLogData;
import com.norritec.base.api.logging.data.ScriptLogData;
import com.norritec.base.api.logging.data.StatementLogData;
import com.norritec.base.api.logging.data.StepLogData;
import com.norritec.base.api.logging.data.VariableLogData;
import com.norritec.base.api.logging.data.ZoneLogData;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectSystemEventLookup;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.businessObject.BusinessObjectAlgorithm;
import com.norritec.base.domain.common.businessObject.BusinessObjectAlgorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAlgorithm;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAlgorithm_Id;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.schema.BusinessServiceInfo;
import com.norritec.base.support.scripting.XPathExpression;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.dom4j.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The advanced (config-tool) log of one user. It builds a tree of log objects: zones, business
 * services, business objects, algorithms and scripts at the top, with steps, statements and
 * variables below scripts. Objects that are opened inside another object are linked to it through
 * a {@link DynamicDALogData}. When such a nested object is closed it is written to its own file
 * (named by its reference, "AFL-&lt;user&gt;-&lt;yyyyMMddHHmmss&gt;-&lt;n&gt;") when the user log
 * directory is known, and only the reference is kept in memory. Objects opened with nothing open
 * become the top-level entries returned by {@link #getLoggedObjects()}.
 */
public class AdvancedLogger {

    /** Data area type of a nested business object. */
    public static final String TYPE_BO = "BO";
    /** Data area type of a nested business service. */
    public static final String TYPE_BUSINESS_SERVICE = "BusinessService";
    /** Data area type of a nested zone. */
    public static final String TYPE_ZONE = "Zone";
    /** Data area type of a nested script. */
    public static final String TYPE_SCRIPT = "Script";
    /** Data area type of a nested algorithm. */
    public static final String TYPE_ALGORITHM = "Algorithm";
    /** Data area type of a nested information entry. */
    public static final String TYPE_INFORMATION = "Information";

    /** Prefix of every advanced log file; the delete handlers look for it. */
    public static final String FILE_PREFIX = "AFL";

    private static final Logger logger = LoggerFactory.getLogger(AdvancedLogger.class);
    private static final AtomicLong REFERENCE_COUNTER = new AtomicLong();

    private final String userId;
    private final List<BaseLogData> loggedObjects =
            Collections.synchronizedList(new ArrayList<BaseLogData>());
    private final AdvancedLoggingContext loggingContext = new AdvancedLoggingContext();
    private final Map<Object, DynamicDALogData> links = new IdentityHashMap<Object, DynamicDALogData>();
    private AdvancedLogScriptState logScriptState;
    private Boolean fileDirectoryAvailable;

    /**
     * Creates the logger of the given user.
     */
    public AdvancedLogger(final String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The top-level log objects, oldest first. The list is live; removing from it forgets the
     * entries.
     */
    public List<BaseLogData> getLoggedObjects() {
        return loggedObjects;
    }

    /**
     * The stack of open log objects.
     */
    public AdvancedLoggingContext getLoggingContext() {
        return loggingContext;
    }

    public AdvancedLogScriptState getLogScriptState() {
        return logScriptState;
    }

    public void setLogScriptState(final AdvancedLogScriptState logScriptState) {
        this.logScriptState = logScriptState;
    }

    // ------------------------------------------------------------------ exceptions and info

    /**
     * Records an exception on the innermost open object that can hold one. With a request context
     * the exception goes to that request's user instead of this logger's user.
     */
    public void createException(final ExceptionLogData exceptionLogData,
            final IRequestContext requestContext) {
        if (requestContext != null && requestContext.getUserId() != null
                && !requestContext.getUserId().trim().equals(userId)) {
            AdvancedLoggerFactory.getLoggerForSession(requestContext.getUserId())
                    .createException(exceptionLogData, null);
            return;
        }
        DynamicExceptionLogData dynamicException = new DynamicExceptionLogData();
        dynamicException.setException(exceptionLogData);
        synchronized (this) {
            for (Object open : openObjectsInnermostFirst()) {
                if (setDynamicException(open, dynamicException)) {
                    return;
                }
            }
            // Nothing open can hold it, so it is kept as a top-level information entry.
            InfoLogData info = new InfoLogData();
            start(info, "Exception");
            info.setLogData(exceptionLogData.getText());
            info.setEndTime(info.getStartTime());
            loggedObjects.add(info);
        }
    }

    /**
     * Records an information message under the innermost open object.
     */
    public synchronized void createInfoLogDataObject(final Object message) {
        InfoLogData info = new InfoLogData();
        start(info, TYPE_INFORMATION);
        info.setLogData(message == null ? null : String.valueOf(message));
        info.setEndTime(info.getStartTime());
        attach(info, TYPE_INFORMATION);
        finish(info);
    }

    // ------------------------------------------------------------------ variables

    /**
     * Records the variable read by a FROM XPath on the open statement.
     */
    public synchronized void createFromVariable(final XPathExpression fromXPath, final Object fromResult) {
        addVariable(fromXPath == null ? null : fromXPath.getText(), fromResult);
    }

    /**
     * Records the variable written by a TO XPath on the open statement.
     */
    public synchronized void createToVariable(final AST toXPath, final Object toResult) {
        addVariable(toXPath == null ? null : toXPath.getText(), toResult);
    }

    private void addVariable(final String name, final Object value) {
        Object current = loggingContext.currentLogContext();
        if (current instanceof StatementLogData) {
            ((StatementLogData) current).addVariable(new VariableLogData(name, valueText(value)));
        }
    }

    // ------------------------------------------------------------------ business objects

    /**
     * Opens a business object entry.
     */
    public synchronized void createBOLogObject(final String businessObjectName,
            final BusinessObjectActionLookup action, final String moCode) {
        BusinessObjectLogData bo = new BusinessObjectLogData(businessObjectName);
        start(bo, businessObjectName);
        bo.setAction(action == null ? null : action.trimmedValue());
        bo.setMoValue(moCode);
        attach(bo, TYPE_BO);
        loggingContext.push(bo);
    }

    /**
     * Closes the innermost open business object entry.
     */
    public synchronized void endOfBOLogging() {
        close(BusinessObjectLogData.class);
    }

    // ------------------------------------------------------------------ business services

    /**
     * Opens a business service entry.
     */
    public synchronized void createBSLogObject(final BusinessServiceInfo businessServiceInfo) {
        BusinessServiceLogData bs = new BusinessServiceLogData();
        start(bs, serviceName(businessServiceInfo));
        attach(bs, TYPE_BUSINESS_SERVICE);
        loggingContext.push(bs);
    }

    /**
     * Names the open business service entry after the service.
     */
    public synchronized void setBSServiceName(final BusinessServiceInfo businessServiceInfo) {
        Object current = loggingContext.currentLogContext();
        if (current instanceof BusinessServiceLogData) {
            ((BusinessServiceLogData) current).setServiceName(serviceName(businessServiceInfo));
        }
    }

    /**
     * Closes the innermost open business service entry.
     */
    public synchronized void endOfBSLogging() {
        close(BusinessServiceLogData.class);
    }

    // ------------------------------------------------------------------ zones

    /**
     * Opens a zone entry. The request context is accepted for symmetry with the end call.
     */
    public synchronized void createZoneLogObject(final String zoneName,
            final IRequestContext requestContext, final String uiMapName) {
        ZoneLogData zone = new ZoneLogData();
        start(zone, zoneName);
        zone.setUiMapName(uiMapName);
        attach(zone, TYPE_ZONE);
        loggingContext.push(zone);
    }

    /**
     * Closes the innermost open zone entry.
     */
    public synchronized void endOfZoneLogging(final IRequestContext requestContext) {
        close(ZoneLogData.class);
    }

    // ------------------------------------------------------------------ algorithms

    /**
     * Opens an entry for a business object algorithm. Under an open business object the algorithm
     * is listed with that business object.
     */
    public synchronized void createBOAlgorithmLogObject(final BusinessObjectAlgorithm_Id algorithmId,
            final BusinessObjectSystemEventLookup systemEvent) {
        BusinessObjectSystemEventLookup event = systemEvent;
        if (event == null && algorithmId != null) {
            event = algorithmId.getBusinessObjectSystemEvent();
        }
        Algorithm algorithm = null;
        try {
            BusinessObjectAlgorithm boAlgorithm = algorithmId == null ? null : algorithmId.getEntity();
            algorithm = boAlgorithm == null ? null : boAlgorithm.fetchIdAlgorithm();
        } catch (RuntimeException e) {
            logger.debug("Algorithm of " + algorithmId + " not available for the advanced log", e);
        }
        AlgorithmLogData algorithmLog = newAlgorithmLog(algorithm, algorithmId,
                event == null ? null : event.trimmedValue(),
                algorithmId == null ? null : algorithmId.getSequence());
        Object current = loggingContext.currentLogContext();
        if (current instanceof BusinessObjectLogData) {
            ((BusinessObjectLogData) current).setAlgorithm(algorithmLog, event);
        } else {
            attach(algorithmLog, TYPE_ALGORITHM);
        }
        loggingContext.push(algorithmLog);
    }

    /**
     * Opens an entry for a life cycle (status) algorithm. Under an open business object the
     * algorithm is listed with that business object under the status it leads to.
     */
    public synchronized void createLifecycleAlgorithm(final BusinessObjectStatusAlgorithm_Id algorithmId,
            final BusinessObjectStatusCode toStatus) {
        Algorithm algorithm = null;
        try {
            BusinessObjectStatusAlgorithm statusAlgorithm = algorithmId == null ? null : algorithmId.getEntity();
            algorithm = statusAlgorithm == null ? null : statusAlgorithm.fetchIdAlgorithm();
        } catch (RuntimeException e) {
            logger.debug("Algorithm of " + algorithmId + " not available for the advanced log", e);
        }
        String event = null;
        if (algorithmId != null && algorithmId.getBusinessObjectStatusSystemEvent() != null) {
            event = algorithmId.getBusinessObjectStatusSystemEvent().trimmedValue();
        }
        AlgorithmLogData algorithmLog = newAlgorithmLog(algorithm, algorithmId, event,
                algorithmId == null ? null : algorithmId.getSequence());
        Object current = loggingContext.currentLogContext();
        if (current instanceof BusinessObjectLogData) {
            ((BusinessObjectLogData) current).setLifeCycleAlgorithm(algorithmLog,
                    toStatus == null || toStatus.getStatusString() == null ? "" : toStatus.getStatusString());
        } else {
            attach(algorithmLog, TYPE_ALGORITHM);
        }
        loggingContext.push(algorithmLog);
    }

    /**
     * Records the input data area of the open algorithm.
     */
    public synchronized void setAlgorithmInputDA(final Document document) {
        Object current = loggingContext.currentLogContext();
        if (current instanceof AlgorithmLogData && document != null) {
            ((AlgorithmLogData) current).setInputDA(
                    new DataAreaLogData(Dom4JHelper.prettyPrintForConfigTool(document)));
        }
    }

    /**
     * Records the output data area of the open algorithm.
     */
    public synchronized void setAlgorithmOutputDA(final Document document) {
        Object current = loggingContext.currentLogContext();
        if (current instanceof AlgorithmLogData && document != null) {
            ((AlgorithmLogData) current).setOutputDA(
                    new DataAreaLogData(Dom4JHelper.prettyPrintForConfigTool(document)));
        }
    }

    /**
     * Closes the innermost open algorithm entry.
     */
    public synchronized void endOfAlgorithmLogging() {
        close(AlgorithmLogData.class);
    }

    // ------------------------------------------------------------------ scripts

    /**
     * Opens a script entry.
     */
    public synchronized void createScriptLogObject(final Script_Id scriptId) {
        ScriptLogData script = new ScriptLogData();
        start(script, scriptId == null ? null : scriptId.getTrimmedValue());
        attach(script, TYPE_SCRIPT);
        loggingContext.push(script);
    }

    /**
     * Closes the innermost open script entry, with everything still open inside it.
     */
    public synchronized void endOfScriptLogging() {
        close(ScriptLogData.class);
    }

    /**
     * Opens a step; under an open script it becomes that script's next step.
     */
    public synchronized void createStep() {
        StepLogData step = new StepLogData();
        start(step, null);
        Object current = loggingContext.currentLogContext();
        if (current instanceof ScriptLogData) {
            ScriptLogData script = (ScriptLogData) current;
            step.setStepSeqNo(String.valueOf(script.getSteps() == null ? 1 : script.getSteps().size() + 1));
            script.addStep(step);
        }
        loggingContext.push(step);
    }

    /**
     * Opens a statement; under an open step it becomes that step's next statement.
     */
    public synchronized void createStatement() {
        loggingContext.push(newStatement());
    }

    /**
     * Opens a statement that calls something (a business object, service or script) whose log is
     * linked to the statement once it starts.
     */
    public synchronized void createDyamicDataArea() {
        StatementLogData statement = newStatement();
        statement.setDynamicDA(new DynamicDALogData());
        loggingContext.push(statement);
    }

    private StatementLogData newStatement() {
        StatementLogData statement = new StatementLogData();
        start(statement, null);
        Object current = loggingContext.currentLogContext();
        if (current instanceof StepLogData) {
            ((StepLogData) current).addStatement(statement);
        }
        return statement;
    }

    /**
     * Sets the description of the innermost open object.
     */
    public synchronized void setDesc(final String description) {
        Object current = loggingContext.currentLogContext();
        if (current instanceof BaseLogData) {
            ((BaseLogData) current).setDescr(description);
        }
    }

    /**
     * Called when a script stops with an error: the innermost open object that can hold an
     * exception is marked, and the steps and statements of the innermost script are closed so
     * the script's own end call finds the script on top.
     */
    public synchronized void terminateLogging() {
        ExceptionLogData exception = new ExceptionLogData();
        exception.setText(BaseLogData.exceptionText);
        DynamicExceptionLogData dynamicException = new DynamicExceptionLogData();
        dynamicException.setException(exception);
        for (Object open : openObjectsInnermostFirst()) {
            if (setDynamicException(open, dynamicException)) {
                break;
            }
        }
        if (!containsOpen(ScriptLogData.class)) {
            return;
        }
        long now = System.currentTimeMillis();
        while (!(loggingContext.currentLogContext() instanceof ScriptLogData)) {
            Object popped = loggingContext.pop();
            if (popped instanceof BaseLogData && ((BaseLogData) popped).getEndTime() == 0) {
                ((BaseLogData) popped).setEndTime(now);
            }
            finish(popped);
        }
    }

    // ------------------------------------------------------------------ data areas

    /**
     * Records the data area before the work of the innermost open object.
     */
    public synchronized void setBeforeDataArea(final String xml) {
        Object current = loggingContext.currentLogContext();
        DataAreaLogData dataArea = new DataAreaLogData(xml);
        if (current instanceof BusinessObjectLogData) {
            ((BusinessObjectLogData) current).setBeforeDA(dataArea);
        } else if (current instanceof BusinessServiceLogData) {
            ((BusinessServiceLogData) current).setInputDA(dataArea);
        } else if (current instanceof StatementLogData) {
            ((StatementLogData) current).setBeforeDA(dataArea);
        } else if (current instanceof ScriptLogData) {
            ((ScriptLogData) current).setBeforeDA(dataArea);
        } else if (current instanceof AlgorithmLogData) {
            ((AlgorithmLogData) current).setInputDA(dataArea);
        }
    }

    /**
     * The data area recorded before the work of the innermost open object, or null.
     */
    public synchronized DataAreaLogData getBeforeDataArea() {
        Object current = loggingContext.currentLogContext();
        if (current instanceof BusinessObjectLogData) {
            return ((BusinessObjectLogData) current).getBeforeDA();
        } else if (current instanceof BusinessServiceLogData) {
            return ((BusinessServiceLogData) current).getInputDA();
        } else if (current instanceof StatementLogData) {
            return ((StatementLogData) current).getBeforeDA();
        } else if (current instanceof ScriptLogData) {
            return ((ScriptLogData) current).getBeforeDA();
        } else if (current instanceof AlgorithmLogData) {
            return ((AlgorithmLogData) current).getInputDA();
        }
        return null;
    }

    /**
     * Records the data area after the work of the innermost open object.
     */
    public synchronized void setAfterDataArea(final String xml) {
        Object current = loggingContext.currentLogContext();
        DataAreaLogData dataArea = new DataAreaLogData(xml);
        if (current instanceof BusinessObjectLogData) {
            ((BusinessObjectLogData) current).setAfterDA(dataArea);
        } else if (current instanceof BusinessServiceLogData) {
            ((BusinessServiceLogData) current).setOutputDA(dataArea);
        } else if (current instanceof StatementLogData) {
            ((StatementLogData) current).setAfterDA(dataArea);
        } else if (current instanceof ScriptLogData) {
            ((ScriptLogData) current).setAfterDA(dataArea);
        } else if (current instanceof AlgorithmLogData) {
            ((AlgorithmLogData) current).setOutputDA(dataArea);
        }
    }

    // ------------------------------------------------------------------ internals

    private static void start(final BaseLogData logData, final String name) {
        if (name != null) {
            logData.setName(name);
        }
        logData.setCreationDateTime(new Date());
        logData.setStartTime(System.currentTimeMillis());
    }

    private static String serviceName(final BusinessServiceInfo businessServiceInfo) {
        if (businessServiceInfo == null || businessServiceInfo.getBusinessServiceId() == null) {
            return null;
        }
        return businessServiceInfo.getBusinessServiceId().getTrimmedValue();
    }

    private static AlgorithmLogData newAlgorithmLog(final Algorithm algorithm, final Object algorithmId,
            final String event, final Object sequence) {
        String name = String.valueOf(algorithmId);
        String programName = null;
        if (algorithm != null) {
            try {
                name = algorithm.getId().getTrimmedValue();
                if (algorithm.getAlgorithmType() != null) {
                    programName = algorithm.getAlgorithmType().getProgramName();
                }
            } catch (RuntimeException e) {
                logger.debug("Algorithm details not available for the advanced log", e);
            }
        }
        AlgorithmLogData algorithmLog = new AlgorithmLogData(name, event,
                sequence == null ? null : sequence.toString());
        algorithmLog.setProgramName(programName == null ? null : programName.trim());
        start(algorithmLog, null);
        return algorithmLog;
    }

    private static String valueText(final Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Node) {
            return ((Node) value).getTextContent();
        }
        if (value instanceof NodeList) {
            NodeList nodes = (NodeList) value;
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < nodes.getLength(); i++) {
                if (i > 0) {
                    text.append(' ');
                }
                text.append(nodes.item(i).getTextContent());
            }
            return text.toString();
        }
        if (value instanceof org.dom4j.Node) {
            return ((org.dom4j.Node) value).getText();
        }
        return String.valueOf(value);
    }

    /**
     * Links a new object to the innermost open object that can hold nested logs, or makes it a
     * top-level entry when there is none.
     */
    private void attach(final BaseLogData child, final String type) {
        for (Object open : openObjectsInnermostFirst()) {
            DynamicDALogData link = null;
            if (open instanceof StatementLogData) {
                StatementLogData statement = (StatementLogData) open;
                link = statement.getDynamicDA();
                if (link != null && link.getDataAreaType() != null) {
                    continue;
                }
                if (link == null) {
                    link = new DynamicDALogData();
                    statement.setDynamicDA(link);
                }
            } else if (open instanceof ZoneLogData) {
                link = new DynamicDALogData();
                ((ZoneLogData) open).addDynamicDA(link);
            } else if (open instanceof BusinessServiceLogData) {
                link = new DynamicDALogData();
                ((BusinessServiceLogData) open).addDynamicDA(link);
            } else if (open instanceof AlgorithmLogData) {
                link = new DynamicDALogData();
                ((AlgorithmLogData) open).addDynamicDA(link);
            }
            if (link != null) {
                link.setDataAreaType(type);
                link.setDataAreaName(child.getName());
                setLinkedObject(link, child, type);
                links.put(child, link);
                return;
            }
        }
        loggedObjects.add(child);
    }

    private static void setLinkedObject(final DynamicDALogData link, final Object child, final String type) {
        if (TYPE_BO.equals(type)) {
            link.setBo((BusinessObjectLogData) child);
        } else if (TYPE_BUSINESS_SERVICE.equals(type)) {
            link.setBs((BusinessServiceLogData) child);
        } else if (TYPE_ZONE.equals(type)) {
            link.setZone((ZoneLogData) child);
        } else if (TYPE_SCRIPT.equals(type)) {
            link.setScript((ScriptLogData) child);
        } else if (TYPE_ALGORITHM.equals(type)) {
            link.setAlgorithm((AlgorithmLogData) child);
        } else if (TYPE_INFORMATION.equals(type)) {
            link.setInfoLogData((InfoLogData) child);
        }
    }

    /**
     * Pops open objects down to and including the innermost one of the given class. Nothing is
     * popped when no such object is open.
     */
    private void close(final Class<?> type) {
        if (!containsOpen(type)) {
            return;
        }
        long now = System.currentTimeMillis();
        Object popped;
        do {
            popped = loggingContext.pop();
            if (popped instanceof BaseLogData && ((BaseLogData) popped).getEndTime() == 0) {
                ((BaseLogData) popped).setEndTime(now);
            }
            finish(popped);
        } while (!type.isInstance(popped));
    }

    /**
     * A closed object that is linked into a parent is written to its own file, after which the
     * link only keeps the file reference.
     */
    private void finish(final Object closed) {
        DynamicDALogData link = links.remove(closed);
        if (link == null || !isFileDirectoryAvailable((BaseLogData) closed)) {
            return;
        }
        String reference = newReference();
        try {
            if (closed instanceof BusinessObjectLogData) {
                ((BusinessObjectLogData) closed).writeToFile(reference);
                link.setFkRef(reference);
                link.setBo(null);
            } else if (closed instanceof BusinessServiceLogData) {
                ((BusinessServiceLogData) closed).writeToFile(reference);
                link.setFkRef(reference);
                link.setBs(null);
            } else if (closed instanceof ZoneLogData) {
                ((ZoneLogData) closed).writeToFile(reference);
                link.setFkRef(reference);
                link.setZone(null);
            } else if (closed instanceof ScriptLogData) {
                ((ScriptLogData) closed).writeToFile(reference);
                link.setFkRef(reference);
                link.setScript(null);
            } else if (closed instanceof AlgorithmLogData) {
                ((AlgorithmLogData) closed).writeToFile(reference);
                link.setFkRef(reference);
                link.setAlgorithm(null);
            } else if (closed instanceof InfoLogData) {
                ((InfoLogData) closed).writeToFile(reference);
                link.setFkRef(reference);
                link.setInfoLogData(null);
            }
        } catch (RuntimeException e) {
            // The object stays linked in memory, so nothing of the log is lost.
            logger.warn("Advanced log entry could not be written to " + reference, e);
        }
    }

    private boolean isFileDirectoryAvailable(final BaseLogData logData) {
        if (fileDirectoryAvailable == null) {
            fileDirectoryAvailable = Boolean.valueOf(logData.getDirectoryPath() != null);
        }
        return fileDirectoryAvailable.booleanValue();
    }

    private String newReference() {
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        return FILE_PREFIX + "-" + userId + "-" + stamp + "-" + REFERENCE_COUNTER.incrementAndGet();
    }

    private boolean containsOpen(final Class<?> type) {
        for (Object open : openObjectsInnermostFirst()) {
            if (type.isInstance(open)) {
                return true;
            }
        }
        return false;
    }

    private List<Object> openObjectsInnermostFirst() {
        return loggingContext.openObjectsInnermostFirst();
    }

    private static boolean setDynamicException(final Object open, final DynamicExceptionLogData exception) {
        if (open instanceof StatementLogData) {
            ((StatementLogData) open).setDynamicEx(exception);
        } else if (open instanceof AlgorithmLogData) {
            ((AlgorithmLogData) open).setDynamicEx(exception);
        } else if (open instanceof ScriptLogData) {
            ((ScriptLogData) open).setDynamicEx(exception);
        } else if (open instanceof BusinessObjectLogData) {
            ((BusinessObjectLogData) open).setDynamicEx(exception);
        } else if (open instanceof BusinessServiceLogData) {
            ((BusinessServiceLogData) open).setDynamicEx(exception);
        } else if (open instanceof ZoneLogData) {
            ((ZoneLogData) open).setDynamicEx(exception);
        } else {
            return false;
        }
        return true;
    }
}
