/*
 * Holds the per-thread mutable state of the framework: behaviour flags, lazily built helpers, the
 * current sessions, and maps used by validation, business object rules, COBOL bridging, messaging
 * and batch code. A thread reaches its instance through a ThreadLocal, and getLinkedStorage
 * creates and binds one on first use. Each new instance is also registered under a string id in a
 * global map of weak references, so another thread can adopt it by id through linkThreadToStorage.
 * Entries whose storage has been garbage collected are pruned from that map only while new
 * storages are created, after a configurable number of creations and once the map reaches a
 * minimum size.
 */
package com.norritec.base.support.context;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.PersistentEntity;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.testers.WrappedTestSuiteHelper;
import com.norritec.base.messaging.impl.jms.RealtimeJMSSenderHelper;
import com.norritec.base.messaging.impl.jms.RealtimeJMSSenderHelperInterface;
import com.norritec.base.support.api.ProfilingLogger;
import com.norritec.base.support.changehandlers.deleteValidation.DelayedIRCheck;
import com.norritec.base.support.cobol.JavaPageUserExitHandler;
import com.norritec.base.support.cobol.JavaRowUserExitHandler;
import com.norritec.base.support.cobol.host.RemoteRequestTimer;
import com.norritec.base.support.schema.rules.BusinessObjectRuleProcessingState;
import com.norritec.base.support.schema.rules.BusinessObjectStateTransitioner;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.FrameworkLogger;
import com.norritec.shared.logging.Level;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadlocalStorage {
    /**
     * The instance bound to the current thread. It is null until getLinkedStorage or
     * linkThreadToStorage sets it, and again after clearThreadStorage or destroyThreadStorage.
     */
    private final static ThreadLocal<ThreadlocalStorage> STORAGE = new ThreadLocal<>();
    /**
     * Registry of every storage by id, held through weak references so registration alone never
     * keeps a storage alive. Dead entries stay until performActualThreadStorageCleanup removes
     * them, and any thread may add or remove entries.
     */
    private final static Map<String, Reference<ThreadlocalStorage>> ALL_STORAGE_BY_ID = new ConcurrentHashMap<>();
    private static final Logger logger = LoggerFactory.getLogger(ThreadlocalStorage.class);

    /**
     * Shared generator used here only to seed each storage's own Random in getRandom, so threads
     * get distinct sequences without contending on one generator.
     */
    private final static Random MASTER_RANDOM_SEED = new Random();
    
    /**
     * Cached configuration values where 0 means not yet read. If the property itself yields 0, the
     * lookup and its log line repeat on every call.
     */
    private static int STORAGE_CACHE_CLEANUP_INTERVAL_VALUE = 0;
    private static int STORAGE_CACHE_MIN_CLEANUP_SIZE_VALUE = 0;
    /**
     * Null means the property has not been read yet.
     */
    private static Boolean ALLOW_CONCURRENT_CLEANUP_VALUE;
    /**
     * Prefix for generated ids. Changing it affects only storages created afterwards.
     */
    private static String idHiLevelQualifier = "";

    /**
     * incrementAndGet makes the first generated suffix 1.
     */
    private final static AtomicInteger NEXT_THREADLOCAL_ID = new AtomicInteger(0);
    /**
     * Counts storage creations since the last cleanup pass; performActualThreadStorageCleanup
     * resets it to 0.
     */
    private final static AtomicInteger CURRENT_CLEANUP_ITERATION = new AtomicInteger(0);
    /**
     * Used only when concurrent cleanups are disallowed, to let a single thread scan at a time.
     */
    private final static AtomicBoolean cleanupInProgress = new AtomicBoolean();
    /**
     * Key of this storage in ALL_STORAGE_BY_ID.
     */
    private final String threadLocalStorageId;
    
    private final Map<String, WrappedTestSuiteHelper> wrappedTestSuiteHelpers = new HashMap<>();

    private Random random;
    private SubmissionParameters callbackFromCIPBTPNParameters;
    /**
     * Lists of deferred checks keyed by entity, opened and closed together with riCheckEntities.
     */
    private HashMap<PersistentEntity, List<DelayedIRCheck>> delayedRIChecks = new HashMap<>();
    private Session session;
    private Session holdableSession;
    private ValidationRule lastRuleViolated;
    private Object sqlLogState;
    private Map statementPrefetchStatistics = new HashMap();
    private final RemoteRequestTimer remoteRequestTimer = new RemoteRequestTimer();
    private final ProfilingLogger profilingLogger = new ProfilingLogger();
    private final CobolToJavaGatewayData cobolToJavaGatewayData = new CobolToJavaGatewayData();
    /**
     * Starts at 1, so the first value handed out by nextRequestContextCounterValue is 1.
     */
    private long requestContextCounterForThread = 1;

    private boolean shouldSuppressNextEntityFireEvents = false;
    private boolean shouldSuppressSaveEvents = false;
    private boolean throwException = true;
    private boolean toDoUpdateProcessingIsEnabled = true;
    private boolean shouldPerformCOBOLPageSecurityCheck;
    private boolean skipSameMORefIntChecks = false;
    private boolean parentEntityDefaultValidationDisabled = false;
    
    private Map<EntityId<BusinessEntity>, BusinessObjectRuleProcessingState> boRuleProcessingState = new HashMap<>();
    private Map<EntityId<BusinessEntity>, BusinessObjectStateTransitioner.BusinessObjectTransition> transitioningBOs = new HashMap<>();
    private Map<String, JavaRowUserExitHandler.RowState> rowStateByCobolProgramName = new HashMap<>();
    private Map<String, JavaPageUserExitHandler.PageState> pageStateByCobolProgramName = new HashMap<>();
    private final Map<FrameworkLogger, Level> logLevels = new HashMap<>();
    private RealtimeJMSSenderHelperInterface jmsSenderHelper;
    private boolean dontTouchVersionOfParentOfDirtyCollection = false;
    private boolean dontModifyUninitializedCollection = false;
    /**
     * Volatile, so a value written by one thread is visible to any other thread holding this
     * storage.
     */
    private volatile long preferredRemoteJVMConnectionId = 0L;
    private volatile boolean isWithinCOBOLCallbackChain = false;

    private volatile boolean cancelBatchThreadRequested = false;
    
    private long scriptAstExecutionCounter = 0;
	/**
	 * Entities with an open delayed-check scope; the top is the current one.
	 */
	private Stack<PersistentEntity> riCheckEntities = new Stack<>();
    
    /**
     * Builds the id from the qualifier and the next counter value, e.g. qualifier "APP" and
     * counter 7 give "APP7", or just "7" with the default empty qualifier. Registration is left to
     * the caller.
     */
    private ThreadlocalStorage() {
        int currentNumber = NEXT_THREADLOCAL_ID.incrementAndGet();
        threadLocalStorageId = idHiLevelQualifier+ currentNumber;        
    }

    /**
     * Reuses an id chosen by the caller; linkThreadToStorage uses it to recreate a storage under a
     * known id.
     */
    private ThreadlocalStorage(String threadLocalStorageId) {
        this.threadLocalStorageId = threadLocalStorageId;
    }

    public boolean isThrowException() {
        return throwException;
    }

    public void setThrowException(boolean throwException) {
        this.throwException = throwException;
    }
    
    public boolean isToDoUpdateProcessingEnabled() {
    	return toDoUpdateProcessingIsEnabled;
    }
    
    public void enableToDoUpdateProcessing() {
    	toDoUpdateProcessingIsEnabled = true;
    }
    
    public void disableToDoUpdateProcessing() {
    	toDoUpdateProcessingIsEnabled = false;
    }
    
    /**
     * Post-increment returns the current value, then advances it: 1, then 2, and so on, counted
     * per storage.
     */
    public long nextRequestContextCounterValue() {
    	return requestContextCounterForThread++;
    }
    
    public RemoteRequestTimer getRemoteRequestTimer() {
        return remoteRequestTimer;
    }
    
    public Map<String, WrappedTestSuiteHelper> getWrappedTestSuiteHelpers() {
    	return wrappedTestSuiteHelpers;
    }
    
    public String getThreadLocalStorageId() {
        return threadLocalStorageId;
    }

    /**
     * Returns the bound storage, or creates, binds and registers a new one. Cleanup runs before
     * the put, so the size gate counts only the existing entries.
     */
    public static ThreadlocalStorage getLinkedStorage() {
        ThreadlocalStorage storage = STORAGE.get();

        if (storage != null) {
            return storage;
        }
        storage = new ThreadlocalStorage();
        STORAGE.set(storage);
        cleanUpStorageMapIfNecessary();
        Reference<ThreadlocalStorage> ref = new WeakReference<>(storage);
        ALL_STORAGE_BY_ID.put(storage.getThreadLocalStorageId(), ref);
        logger.debug("Added entry to ThreadlocalStorage Id : " + storage.getThreadLocalStorageId() + " global map, current size: " + ALL_STORAGE_BY_ID.size());
        return storage;
    }

    private static void cleanUpStorageMapIfNecessary() {
        // Worked case with interval 100: after a reset, creations 1 to 100 see counter values 0 to
        // 99, only increment and return; creation 101 sees 100 and goes on to the size check.
        if (CURRENT_CLEANUP_ITERATION.get() < getCleanupIterval()) {
            CURRENT_CLEANUP_ITERATION.incrementAndGet();
            return;
        }
        // Returns without resetting the counter, so every later creation repeats this size check
        // until the map reaches the minimum.
        if (getMinimumCleanupSize() > ALL_STORAGE_BY_ID.size()) {
            return;
        }
        // When concurrent cleanups are allowed, every caller that gets here scans. Otherwise
        // compareAndSet lets one thread scan while others log and skip, and finally releases the
        // flag even if the scan throws.
        if (areConcurrentCleanupsAllowed()) {
            performActualThreadStorageCleanup();
        } else {
            if (cleanupInProgress.compareAndSet(false, true)) {
                try {
                    performActualThreadStorageCleanup();
                } finally {
                    cleanupInProgress.set(false);
                }
            } else {
                logger.info("Cleanup skipped, as another thread is currently cleaning up");
            }
        }
    }
    
    // Drops map entries whose storage has already been garbage collected
    private static void performActualThreadStorageCleanup() {
        long start = logger.infoStart("Cleanup started");
        int sizeBefore = ALL_STORAGE_BY_ID.size();
        int numRemoved = 0;
        // ConcurrentHashMap iterators tolerate concurrent puts and support remove, so
        // registrations by other threads can proceed during the scan.
        for (Iterator<Map.Entry<String, Reference<ThreadlocalStorage>>> iter = ALL_STORAGE_BY_ID.entrySet().iterator(); iter.hasNext();) {
            Map.Entry<String, Reference<ThreadlocalStorage>> entry = iter.next();
            Reference<ThreadlocalStorage> ref = entry.getValue();
            if (null == ref.get()) {
                logger.debug("Removing Reference for ThreadlocalStorage Id : " + entry.getKey());
                iter.remove();
                numRemoved++;
            }
        }
        // Resets the counter so the next pass waits another full interval of creations.
        CURRENT_CLEANUP_ITERATION.set(0);
        logger.infoTime("Cleanup issued: size before = " + sizeBefore + "; size after = " + ALL_STORAGE_BY_ID.size() + ", explicitly removed " + numRemoved, start);
    }

    private static int getCleanupIterval() {
    	if(STORAGE_CACHE_CLEANUP_INTERVAL_VALUE == 0) {
        // Read once from the property, with 100 as the default.
        STORAGE_CACHE_CLEANUP_INTERVAL_VALUE = ApplicationProperties.getNumericPropertyValue("com.oracle.ouaf.cleanup.interval", "Default Storage Cleanup Interval", 100);
        logger.info("Using storage cleanup interval : " + STORAGE_CACHE_CLEANUP_INTERVAL_VALUE);
    	}
        return STORAGE_CACHE_CLEANUP_INTERVAL_VALUE;
    }

    private static int getMinimumCleanupSize() {
    	if(STORAGE_CACHE_MIN_CLEANUP_SIZE_VALUE == 0) {
        // Read once from the property, with 100 as the default.
        STORAGE_CACHE_MIN_CLEANUP_SIZE_VALUE = ApplicationProperties.getNumericPropertyValue("com.oracle.ouaf.minimum.cleanup.size", "Default Storage Cleanup Min Size", 100);
        logger.info("Using minimum cleanup size : " + STORAGE_CACHE_MIN_CLEANUP_SIZE_VALUE);
    	}
        return STORAGE_CACHE_MIN_CLEANUP_SIZE_VALUE;
    }
    
    private static boolean areConcurrentCleanupsAllowed() {
        if(ALLOW_CONCURRENT_CLEANUP_VALUE != null) {
            return ALLOW_CONCURRENT_CLEANUP_VALUE;
        }
        // Cached after the first read, so a property change is not seen until restart.
        ALLOW_CONCURRENT_CLEANUP_VALUE = ApplicationProperties.getNullableBooleanPropertyDefaultedToTrue("com.oracle.ouaf.allow.concurrent.cleanup");
        logger.info("Concurrent Cleanups Allowed : " + ALLOW_CONCURRENT_CLEANUP_VALUE);
        return ALLOW_CONCURRENT_CLEANUP_VALUE;        
    }

    /**
     * Registers under an arbitrary id without binding the storage to a thread or running cleanup.
     */
    protected static void addValueToStorage(String id, ThreadlocalStorage value) {
        Reference<ThreadlocalStorage> ref = new WeakReference<>(value);
        ALL_STORAGE_BY_ID.put(id, ref);
    }

    protected static int getStorageSize() {
        return ALL_STORAGE_BY_ID.size();
    }

    /**
     * Goes through the same interval and size gates, so a call may do nothing.
     */
    protected static void cleanUpStorageMap() {
        cleanUpStorageMapIfNecessary();
    }
    
    /**
     * Binds the calling thread to the storage registered under the id, replacing whatever the
     * thread had bound. If the id is unknown or its storage was collected, a fresh empty storage
     * with that id is created, bound and registered over any dead entry.
     */
    public static ThreadlocalStorage linkThreadToStorage(String threadLocalStorageId) {
        logger.debug("linkThreadToStorage called for threadLocalStorageId : " + threadLocalStorageId );
        Reference<ThreadlocalStorage> ref = ALL_STORAGE_BY_ID.get(threadLocalStorageId);
        ThreadlocalStorage storage = (ref != null) ? ref.get() : null;
        if (storage != null) {
            STORAGE.set(storage);
            logger.debug("Storage found and returned for threadLocalStorageId : "  + threadLocalStorageId );
            return storage;
        }
        storage = new ThreadlocalStorage(threadLocalStorageId);
        STORAGE.set(storage);
        cleanUpStorageMapIfNecessary();
        Reference<ThreadlocalStorage> newRef = new WeakReference<>(storage);
        ALL_STORAGE_BY_ID.put(threadLocalStorageId, newRef);
        logger.debug("Storage not found, New reference created and returned for threadLocalStorageId : "  + threadLocalStorageId );
        return storage;
    } 
    
    /**
     * Unbinds only. The map entry stays, so while the storage is still referenced elsewhere,
     * linkThreadToStorage can find it by id.
     */
    public static void clearThreadStorage() {
    	STORAGE.set(null);
    }
    
    /**
     * Unbinds and unregisters, so a later linkThreadToStorage with this id builds a new empty
     * storage. Nothing happens if no storage is bound.
     */
    public static void destroyThreadStorage() {
        ThreadlocalStorage storage = STORAGE.get();
        if(storage == null) {
        	return;
        }
        
        STORAGE.set(null);
        ALL_STORAGE_BY_ID.remove(storage.getThreadLocalStorageId());    	
    }
    
    /**
     * Created on first use from the master seed. setRandom replaces it, and setting null makes the
     * next call seed a new one.
     */
    public Random getRandom() {
    	if (random == null) {
    		random = new Random(MASTER_RANDOM_SEED.nextLong());
    	}
    	return random;
    }
    
    public void setRandom(Random random) {
    	this.random = random;
    }

    public SubmissionParameters getCallbackFromCIPBTPNParameters() {
        return callbackFromCIPBTPNParameters;
    }

    public void setCallbackFromCIPBTPNParameters(SubmissionParameters callbackFromCIPBTPNParameters) {
        this.callbackFromCIPBTPNParameters = callbackFromCIPBTPNParameters;
    }

    /**
     * Returns null for an entity whose scope is not open.
     */
    public List<DelayedIRCheck> getDelayedRIChecks(PersistentEntity entity) {
        return delayedRIChecks.get(entity);
    }

    /**
     * Opens a scope by pushing the entity and starting an empty list. An existing list for the
     * same entity is replaced, and the entity is pushed a second time.
     */
    public void initializeDelayedRIChecks(PersistentEntity entity) {
    	riCheckEntities.push(entity);
        delayedRIChecks.put(entity, new ArrayList<DelayedIRCheck>());
    }
    
    public PersistentEntity getCurrentRIEntity() {
    	if(!riCheckEntities.empty()) {
    		return riCheckEntities.peek();
    	}
    	return null;
    }

    /**
     * Pops the top entry whatever entity is passed, so calls must close scopes in reverse order of
     * opening. Popping an empty stack throws EmptyStackException.
     */
    public void resetDelayedRIChecks(PersistentEntity entity) {
        delayedRIChecks.remove(entity);
        riCheckEntities.pop();
    }
    
    public Session getSession() {
        return session;
    }

    public void setSession(Session aSession) {
        // Passing the session already held skips re-linking.
        if (session == aSession) {
        	return;
        }
        this.session = aSession;
        // A non-null session must be a FrameworkSession because of the cast; it is given a link
        // back to this storage. Setting null leaves the old session's link in place.
        if(aSession != null) {
        	((FrameworkSession)aSession).setThreadStorage(this);
        }
    }

    public Session getHoldableSession() {
        return holdableSession;
    }
    
    public void setHoldableSession(Session readOnlySession) {
        holdableSession = readOnlySession;
    }
        
    public ValidationRule getLastRuleViolated() {
        return lastRuleViolated;
    }

    public void setLastRuleViolated(ValidationRule violatedRule) {
        this.lastRuleViolated = violatedRule;
    }

    public Object getSQLLogState() {
        return sqlLogState;
    }

    public void setSQLLogState(Object logState) {
        this.sqlLogState = logState;
    }
    
	public static void setIdHiLevelQualifier(String idHiLevelQualifier) {
		ThreadlocalStorage.idHiLevelQualifier = idHiLevelQualifier;
	}

    public ProfilingLogger getProfilingLogger() {
        return profilingLogger;
    }

    public Map getStatementPrefetchStatistics() {
        return statementPrefetchStatistics;
    }

    public boolean shouldSuppressNextEntityFireEvents() {
        return shouldSuppressNextEntityFireEvents;
    }
    
    public void setSuppressNextEntityFireEvents() {
        shouldSuppressNextEntityFireEvents = true;
    }

    public void clearSuppressNextEntityFireEvents() {
        shouldSuppressNextEntityFireEvents = false;
    }
    
    public boolean shouldSuppressSaveEvents() {
        return shouldSuppressSaveEvents;
    }

    public void setSuppressSaveEvents() {
        shouldSuppressSaveEvents = true;
    }

    public void clearSuppressSaveEvents() {
        shouldSuppressSaveEvents = false;
    }

    public boolean getSkipSameMORefIntChecks() {
        return skipSameMORefIntChecks;
    }
    
    public void setSkipSameMORefIntChecks(boolean skipSameMORefIntChecks) {
        this.skipSameMORefIntChecks = skipSameMORefIntChecks;
    }

    public Map<EntityId<BusinessEntity>, BusinessObjectRuleProcessingState> getBusinessObjectRuleProcessingState() {
        return boRuleProcessingState;
    }

    public Map<EntityId<BusinessEntity>, BusinessObjectStateTransitioner.BusinessObjectTransition> getBusinessObjectTransitions() {
        return transitioningBOs;
    }
    
    public Map<String, JavaRowUserExitHandler.RowState> getRowStatesByCobolProgramName() {
        return rowStateByCobolProgramName;
    }
    
    public Map<String, JavaPageUserExitHandler.PageState> getPageStatesByCobolProgramName() {
        return pageStateByCobolProgramName;
    }
    
    /**
     * Per-thread level for a logger; getLogLevel returns null when none was set.
     */
    public void setLogLevel(final FrameworkLogger aLogger, final Level level) {
        logLevels.put(aLogger, level);
    }
    
    public Level getLogLevel(final FrameworkLogger aLogger) {
        return logLevels.get(aLogger);
    }
    
    public void dontTouchVersionOfParentOfDirtyCollection(boolean value) {
        this.dontTouchVersionOfParentOfDirtyCollection = value;
    }
    
    public boolean dontTouchVersionOfParentOfDirtyCollection() {
        return dontTouchVersionOfParentOfDirtyCollection;
    }

    public void dontModifyUninitializedCollection(boolean value) {
        this.dontModifyUninitializedCollection = value;
    }
    
    public boolean dontModifyUninitializedCollection() {
        return dontModifyUninitializedCollection;
    }
    
    public void setPreferredRemoteJVMConnectionId(long id) {
    	preferredRemoteJVMConnectionId = id;
    }
    
    public long getPreferredRemoteJVMConnectionId() {
    	return preferredRemoteJVMConnectionId;
    }

	public boolean isWithinCOBOLCallbackChain() {
		return isWithinCOBOLCallbackChain;
	}

	public void setIsWithinCOBOLCallbackChain(boolean value) {
		isWithinCOBOLCallbackChain = value;
	}
	
	/**
	 * Only clearCancelBatchThreadRequest resets the flag.
	 */
	public void cancelBatchThreadRequested() {
		this.cancelBatchThreadRequested = true;
	}
	
	public void clearCancelBatchThreadRequest() {
		this.cancelBatchThreadRequested = false;
	}

	public boolean isCancelBatchThreadRequested() {
		return cancelBatchThreadRequested;
	}

	/**
	 * Created on first call and reused for the life of this storage, with each call logged.
	 */
	public RealtimeJMSSenderHelperInterface getJmsSenderHelper() { 
		if(jmsSenderHelper == null) {
			jmsSenderHelper = new RealtimeJMSSenderHelper();
			logger.debug("In Thread Local Storage Instance : " + this + " Created New RealtimeJMSSenderHelper instance : " + jmsSenderHelper);
		} else {
			logger.debug("In Thread Local Storage Instance : " + this + " Reusing     RealtimeJMSSenderHelper instance : " + jmsSenderHelper);			
		}
		return jmsSenderHelper;
	}

	public boolean shouldPerformCOBOLPageSecurityChecks() {
		return shouldPerformCOBOLPageSecurityCheck;
	}

	public void setPerformCOBOLPageSecurityChecks(boolean originalShouldPerformCOBOLPageSecurityCheck) {
		this.shouldPerformCOBOLPageSecurityCheck = originalShouldPerformCOBOLPageSecurityCheck;
	}
	
	/**
	 * Clears rule processing state only; business object transitions are left untouched.
	 */
	public void clearBusinessObjectRuleProcessingState() {
		boRuleProcessingState.clear();
	}

    public boolean isParentEntityDefaultValidationDisabled() {
        return parentEntityDefaultValidationDisabled;
    }

    public void setParentEntityDefaultValidationDisabled(boolean isparentEntityDefaultValidationDisabled) {
        this.parentEntityDefaultValidationDisabled = isparentEntityDefaultValidationDisabled;
    }
    
    /**
     * Pre-increment, so the first call returns 1.
     */
    public long incrementAstExecutions() {
        return ++this.scriptAstExecutionCounter;
    }

    /**
     * The per-thread state of the COBOL-to-Java gateway: its method dispatcher cache and the
     * exception thrown by the last Java call made for COBOL.
     */
    public CobolToJavaGatewayData getCobolToJavaGatewayData() {
        return cobolToJavaGatewayData;
    }

    /**
     * Per-thread state of the COBOL-to-Java gateway. The dispatcher cache is typed by the gateway,
     * which reads it back as its own cache class.
     */
    public static final class CobolToJavaGatewayData {
        private Object dispatcherCache;
        private Throwable thrownException;

        /**
         * The cast is unchecked, so a mismatched type shows up as a ClassCastException where the
         * caller assigns the result.
         */
        @SuppressWarnings("unchecked")
        public <C> C getDispatcherCache() {
            return (C) dispatcherCache;
        }

        public void setDispatcherCache(Object dispatcherCache) {
            this.dispatcherCache = dispatcherCache;
        }

        public Throwable getThrownException() {
            return thrownException;
        }

        /**
         * Stored as given; a later call overwrites it, and nothing here clears it.
         */
        public void setThrownException(Throwable thrownException) {
            this.thrownException = thrownException;
        }
    }
}
