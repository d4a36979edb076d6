/*
 * Caches, per script code, the import lists needed to compile Groovy scripts, keeping library
 * scripts and other scripts in separate concurrent maps keyed by the trimmed script id. The first
 * lookup runs a one-time eager compile of each library script the query returns. During that pass
 * the state moves from NOT_INITIALIZED through INITIALIZING to INITIALIZED, and a latch lets
 * non-library lookups wait for it. A flush clears only the non-library map, and a flush that
 * arrives mid-pass is put off until the pass ends. When the skip-default-imports property is
 * false, the public methods do nothing and lookups return null.
 */
package com.norritec.base.support.scripting.groovy.cache;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.CacheFlushableOnlyByName;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.scripting.InvocableScript;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Cache to save the imports required for a {@link Script} object.<br/>
 * 
 * This Cache does an eager loading for library scripts on first access, while the imports of user scripts are
 * cached as they are set.
 */

public class GroovyRequiredImportsCache implements ApplicationCache, CacheFlushableOnlyByName {

    private static final Logger logger = LoggerFactory.getLogger(GroovyRequiredImportsCache.class);

    /**
     * State of the Cache. This is used to resolve if there are any initialization of library scripts in progress
     */
    private enum LibraryScriptInititalizationState {
        /**
         * State only moves forward; nothing here resets it to NOT_INITIALIZED, so the eager pass
         * runs at most once.
         */
        INITIALIZED, NOT_INITIALIZED, INITIALIZING;
    }

    /**
     * The maximum time to wait for the initialization of library scripts.
     */

    private static final int TIMEOUT_IN_SECS = 60;
    /**
     * Setting that determines whether the required imports are cached.
     * <p>
     * Defaults to true.
     */
    private static final boolean SKIP_DEFAULT_IMPORTS = ApplicationProperties.getNullableBooleanPropertyDefaultedToTrue("com.oracle.ouaf.groovy.skip.defaultImports");

    /**
     * A shared instance between the threads.
     */
    private static GroovyRequiredImportsCache INSTANCE = new GroovyRequiredImportsCache();

    /**
     * A thread safe cache of maps of Script names and Required Imports
     */
    private static ConcurrentMap<String, List<String>> scriptCache = new ConcurrentHashMap<>();

    /**
     * Flush never clears this map, so library entries survive cache flushes.
     */
    private static ConcurrentMap<String, List<String>> libraryScriptCache = new ConcurrentHashMap<>();

    /**
     * Set when flush is called during the eager pass; the initializing thread then flushes once
     * the pass ends, before it releases waiters.
     */
    private static boolean needsToFlush = false;

    /**
     * Counted down by the initializing thread when the eager pass ends; the pass replaces it with
     * a fresh latch at its start.
     */
    private static CountDownLatch initializingLibraryscripts = new CountDownLatch(1);

    private static LibraryScriptInititalizationState state = LibraryScriptInititalizationState.NOT_INITIALIZED;

    /**
     * Runs once, when the static INSTANCE is created, registering that single instance with the
     * current context.
     */
    private GroovyRequiredImportsCache() {
        ContextHolder.getContext().registerCache(this);
    }

    /**
     * Returns null when the property is off, so callers must handle null as well as an empty list.
     */
    public static List<String> getImportsForScript(Script_Id scrId) {
        if (!GroovyRequiredImportsCache.SKIP_DEFAULT_IMPORTS) {
            return null;
        }
        return INSTANCE.privateGetImportsForScript(scrId);
    }

    public static void setImportsForScript(Script_Id scrId, List<String> imports) {
        if (!GroovyRequiredImportsCache.SKIP_DEFAULT_IMPORTS) {
            return;
        }
        INSTANCE.privateSetImportsForScript(scrId, imports);
    }

    public static void clearImportsForScript(Script_Id scrId) {
        if (!GroovyRequiredImportsCache.SKIP_DEFAULT_IMPORTS) {
            return;
        }
        INSTANCE.privateClearImportsForScript(scrId);
    }

    @Override
    public String getName() {
        return "GroovyRequiredImportsCache";
    }

    @Override
    public void flush() {
        if (state != LibraryScriptInititalizationState.INITIALIZING) {
            scriptCache.clear();
            needsToFlush = false;
        } else {
            logger.info("Flush request received but library script initialization is in progress.Flush will be done post the initialization");
            needsToFlush = true;
        }
    }

    /**
     * Returns a new list copied from the cached one, so callers may change it without touching the
     * cache; a script with no entry yields an empty list, and only a null id yields null.
     */
    private List<String> privateGetImportsForScript(Script_Id scrId) {
        if (null == scrId) {
            return null;
        }
        // Runs before the map is read so the eager library pass has either finished or been waited
        // on.
        initializeLibraryScriptsIfNeeded(scrId);
        List<String> imports = new ArrayList<>();
        List<String> temp = new ArrayList<>();
        if (isLibraryScript(scrId)) {
            temp = libraryScriptCache.get(scrId.getTrimmedValue());
        } else {
            temp = scriptCache.get(scrId.getTrimmedValue());
        }
        if (null != temp) {
            imports.addAll(temp);
        }
        return imports;
    }

    private void initializeLibraryScriptsIfNeeded(Script_Id scrId) {
        // INITIALIZED matches no case and needs no work.
        switch (state) {
            case NOT_INITIALIZED:
                synchronized (this) {
                    // Rechecked under the lock so that, of several threads arriving together, only
                    // the first runs the pass; later ones find INITIALIZED and skip it.
                    if (state == LibraryScriptInititalizationState.NOT_INITIALIZED) {
                        try {
                            initializeLibraryScripts();
                        } finally {
                            // The deferred flush runs after state is INITIALIZED, so it clears at
                            // once, and before countDown, so waiters are released only after it.
                            if (needsToFlush) {
                                flush();
                            }
                            initializingLibraryscripts.countDown();
                        }
                    }
                    break;
                }
            case INITIALIZING:
                // Only non-library scripts wait, so a library-script lookup made while the pass
                // runs, including one on the initializing thread, never blocks on the latch that
                // thread has yet to release.
                if (!scrId.getEntity().isScriptTypeGroovyLibrary()) {
                    try {
                        logger.info("Groovy library script initialization is in progress. Will wait a max of 60 seconds for it to complete");
                        // A timeout or an interrupt is only logged; the lookup then reads whatever
                        // the maps hold at that moment.
                        if (!initializingLibraryscripts.await(TIMEOUT_IN_SECS, TimeUnit.SECONDS)) {
                            logger.warn("Initialization of library scripts not over yet.Took more than 60 seconds.Continuing with compilation.");
                        }
                    } catch (InterruptedException e) {
                        logger.error("Thread interrupted while waiting for library scripts to initialize.Continuing with compilation.");
                    }
                }
                break;
        }

    }

    private void privateClearImportsForScript(Script_Id scrId) {
        if (null == scrId) {
            return;
        }
        if (isLibraryScript(scrId)) {
            libraryScriptCache.remove(scrId.getTrimmedValue());
        } else {
            scriptCache.remove(scrId.getTrimmedValue());
        }
    }

    /**
     * Stores a copy, so later changes to the caller's list don't reach the cache; imports must be
     * non-null because addAll throws NullPointerException, and a second set for the same id
     * replaces the first.
     */
    private void privateSetImportsForScript(Script_Id scrId, List<String> imports) {
        if (null == scrId) {
            return;
        }
        List<String> importsToAdd = new ArrayList<>();
        importsToAdd.addAll(imports);
        if (isLibraryScript(scrId)) {
            libraryScriptCache.put(scrId.getTrimmedValue(), importsToAdd);
        } else {
            scriptCache.put(scrId.getTrimmedValue(), importsToAdd);
        }
    }

    private void initializeLibraryScripts() {
        // The fresh latch is installed before state becomes INITIALIZING, the state in which other
        // threads start awaiting it.
        initializingLibraryscripts = new CountDownLatch(1);
        state = LibraryScriptInititalizationState.INITIALIZING;
        try {
            getAllLibraryScripts().forEach(script -> {
                try {
                    // Construction is the eager step and the instance is discarded; any exception
                    // is swallowed so one failing script does not stop the rest.
                    new InvocableScript(script);
                } catch (Exception e) {
                    // Compilation failures are ignored during eager loading
                }
            });
        } finally {
            // Set in finally so that even if the query throws, initialization ends, though the
            // exception still reaches the first caller.
            state = LibraryScriptInititalizationState.INITIALIZED;
        }
    }

    private List<Script> getAllLibraryScripts() {
        List<Script> result = new ArrayList<>();
        // Selects library-type script codes, leaving out codes starting with ZZ in either case.
        String statement = "SELECT SCR_CD FROM CI_SCR WHERE SCR_TYPE_FLG='GVLB' AND UPPER(SCR_CD) NOT LIKE 'ZZ%'";
        PreparedStatement query = SessionHolder.getSession().createPreparedStatement(statement, this.getClass().getName());
        for (QueryResultRow row : query.list()) {
            result.add(new Script_Id(row.getString("SCR_CD")).getEntity());
        }
        return result;
    }

    /**
     * Chooses the map by loading the script entity, so every get, set and clear does an entity
     * lookup.
     */
    private boolean isLibraryScript(Script_Id scrId) {
        return scrId.getEntity().isScriptTypeGroovyLibrary();
    }
}
