/*
 * Turns a script's step tree into the source of one Groovy class, compiles it and returns the
 * Class, reusing an already loaded class when the cache has one. getCompiledScript builds a
 * short-lived instance whose lazy getters take the class, package, superclass and interface names
 * from the script entity, or use JUnit and cm when there is none. Compilation goes to the master
 * cache or to the older compilations cache, depending on which strategy is enabled. A static latch
 * map makes concurrent callers for the same script key wait for the first compile. When
 * SKIP_DEFAULT_IMPORTS is on, unresolved names in compile errors are mapped to allowed imports and
 * the class is rebuilt and recompiled, up to three times.
 */
package com.norritec.base.support.scripting.groovy;

import antlr.collections.AST;

import com.norritec.base.api.algorithms.AlgorithmHelper;
import com.norritec.base.api.serviceScript.GenericGroovyObject;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.scripting.ScriptingAST;
import com.norritec.base.support.scripting.actions.AbstractGroovySourceStep;
import com.norritec.base.support.scripting.groovy.cache.GroovyClassLoaderAdapter;
import com.norritec.base.support.scripting.groovy.cache.GroovyCompilationsCache;
import com.norritec.base.support.scripting.groovy.cache.GroovyRequiredImportsCache;
import com.norritec.base.support.scripting.groovy.validate.GroovyConfigurationHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.AlgorithmSpotDefinition;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import groovy.lang.GroovyCodeSource;
import groovy.lang.GroovyRuntimeException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.codehaus.groovy.control.ErrorCollector;
import org.codehaus.groovy.control.MultipleCompilationErrorsException;
import org.codehaus.groovy.control.messages.ExceptionMessage;
import org.codehaus.groovy.control.messages.Message;
import org.codehaus.groovy.control.messages.SyntaxErrorMessage;
import org.codehaus.groovy.syntax.SyntaxException;

/**
 * 
 * This class handles the primary path for building and referencing Groovy classes for use in scripts.
 * <p/>
 * When constructing this object use one of the static getCompiledScript methods
 */

public class GroovyScripting {

  /**
   * Static version of the property spl.runtime.groovyAllowed.
   * 
   * This is the primary instance of the value used during the runtime of the system.  Since changing
   * this property requires a system restart, there is no benefit in coding calls to go through the
   * frequent lookup in ApplicationProperties if the value is stored here.
   */
  public static final boolean GROOVY_ALLOWED = 
      ApplicationProperties.getNullableBooleanPropertyDefaultedToTrue("spl.runtime.groovyAllowed");

  static final boolean LOG_TIMES = false;

  /** Class member used to save regex patterns for retries/optimizations when attempted in groovy */
  private static final Pattern MISSING_CLASS_PATTERN = 
      Pattern.compile("unable to resolve class \\s*(\\w+)");
  /**
   * Group 1 captures the name between the square brackets, and the $ anchors the match to the end
   * of the compiler's message.
   */
  private static final Pattern MISSING_DECLARATION_PATTERN = 
      Pattern.compile("The variable \\[\\s*(\\w+)*] is undeclared\\.$");
  /**
   * Group 1 is the property name and group 2 the class name; parseExceptionToGetMissingImports
   * uses only group 2.
   */
  private static final Pattern NO_SUCH_PROPERTY_PATTERN = 
      Pattern.compile("No such property: \\s*(\\w+) for class: \\s*(\\S+)");
  
  /** 
   * Static version of the property com.oracle.ouaf.groovy.skip.defaultImports.
   * 
   * This is the primary instance of the value used during the runtime of the system.  Since changing
   * this property requires a system restart, there is no benefit in coding calls to go through the
   * frequent lookup in ApplicationProperties if the value is stored here.
   */
  private static final boolean SKIP_DEFAULT_IMPORTS = 
      ApplicationProperties.getNullableBooleanPropertyDefaultedToTrue(
          "com.oracle.ouaf.groovy.skip.defaultImports");

  /**
   * Class member to store the compiled list of imports based on what parse errors happened during the compile.
   */
  private List<String> importsToAdd = new ArrayList<String>();
  /**
   * Maps a short class name to all of its allowed fully qualified candidates, recorded only when
   * there is more than one; getCompiledScript hands it back to the caller.
   */
  private Map<String, List<String>> ambiguousImports = new HashMap<String, List<String>>();
  //Number of loops to exist while trying to catch the errors for missing classes
  private int maxCompilationPhaseLeft = 3;
  /**
   * Counts recompile attempts for this instance; it appears only in log messages.
   */
  private int retryCnt = 0;
  
  
  private static final Logger logger = LoggerFactory.getLogger(GroovyScripting.class);

  /**
   * This class is used for the caching and getting from cache for a Groovy Class (Groovy Shell Class Loader Wrapper)
   */
  private static GroovyCompilationsCache groovyCache;
  
  /**
   *  Map is used to keep track of key (package.class-version) for the scripts which are 
   *  compiling currently.
   */
  private static Map<String, CountDownLatch> scriptCompiling;
  
  /** Prefix for logs **/
  private static final String LOG_PACKAGE_NAME = "ugbu.groovy.";
 
  /** Default wait time in millisecons , can be set through AppProperty **/
  private static final long DEFAULT_WAIT_TIME_MS = 
      ApplicationProperties.getNumericPropertyValue(
          "com.oracle.ouaf.concurrent.groovy.compile.wait.time",
          "Default Concurrent Groovy Compile Wait Milliseconds ", 600000);
  static {
    // groovyCache is created only when the master-cache strategy is off and stays null otherwise,
    // so every later use of it sits in a branch taken only when that strategy is disabled.
    if (!GroovyClassLoaderMasterCache.isNewStrategyEnabled() ) {
        groovyCache = GroovyCompilationsCache.newGroovyCompilationsCache();
    } else {
        groovyCache = null;
    }

    // A concurrent map is needed because putIfAbsent and remove(key, value) must be atomic between
    // threads compiling the same script key.
    scriptCompiling = new ConcurrentHashMap<String, CountDownLatch>();
  }
  
  /**
   * A fresh context is made for each source build and passed to every Groovy step during the tree
   * walk, so unlabeled actions share one counter and numbering restarts at 1 on each retry.
   */
  public static class GroovyContext {
    /**
     * Next index used for generating labels for actions that are unlabeled.
     */

    public int unlabeledIndex = 1;
  }
  
  /**
   * Asks the current context to flush the cache registered under the name GroovyCompilationsCache.
   */
  public static void clearCache() {
    ContextHolder.getContext().flushCache("GroovyCompilationsCache");
  }

  /**
   * groovyClassLineNumber is first recorded relative to the member source and is then shifted by
   * the header line count in constructGroovySourceCode, so that compile errors can be mapped back
   * to a script step.
   */
  public static class GroovyScriptStepLineInfo {
    public int groovyClassLineNumber; /*1 based line number of start of the script step in the groovy*/ 
    public int scriptLineNumber; /*1 based line number from the original script for the script step*/
  }

  /**
   * 
   * @param cachable  set to false when used from tools, only in runtime can we cache the constructed groovy class
   */
  public static Class<?> getCompiledScript(Script_Id scriptId, ScriptingAST ast, boolean cachable) {
    // Delegates with no extra imports and no map for ambiguous imports.
    return getCompiledScript(scriptId, ast, cachable, null);
  }
  /**
   * 
   * @param cachable  set to false when used from tools, only in runtime can we cache the constructed groovy class
   */
  public static Class<?> getCompiledScript(Script_Id scriptId, ScriptingAST ast, boolean cachable,
      List<String> importsToAdd) {
    return getCompiledScript(scriptId, ast, cachable, importsToAdd, null);
  }
  
  /**
   * 
   * @param cachable  set to false when used from tools, only in runtime can we cache the constructed groovy class
   */
  public static Class<?> getCompiledScript(Script_Id scriptId, ScriptingAST ast, boolean cachable,
          List<String> importsToAdd, Map<String, List<String>> ambigousImport) {
    
    // The error is only recorded on the session; the method does not return here, so the compile
    // below still runs.
    if (!GROOVY_ALLOWED) {
      SessionHolder.getSession().addError(
          com.norritec.base.domain.common.script.MessageRepository.groovyNotAllowed(scriptId.getEntity()));
    }

    // With a script id the cache is always used and cachable is ignored; cachable decides only for
    // id-less (JUnit-style) scripts, e.g. id present and cachable false still gives useCache true.
    boolean checkUseCache = true;
    if (scriptId == null) {
      checkUseCache = cachable;
    }
    // A new instance per call keeps the lazily derived names, the retry budget and the collected
    // imports from leaking between calls.
    GroovyScripting newMe = new GroovyScripting(scriptId, ast, checkUseCache);
    final Class<?> result = newMe.privateGetCompiledScript(importsToAdd);
    // Callers that want the ambiguous short names must pass a non-null map, which receives them.
    if (ambigousImport != null) {
      ambigousImport.putAll(newMe.getAmbiguousImports());
    } else {
      ambigousImport = newMe.getAmbiguousImports();
    }
    return result;
  }

  /**
   * Zero means the version has not been read yet; getCurrentScriptVersion loads it from the entity
   * on first use.
   */
  private long currentScriptVersion = 0L;

  private final Script_Id scriptId;
  private final ScriptingAST ast;

  /**
   * Decides whether compiled classes are registered in the caches and whether a running compile
   * for the same key is awaited.
   */
  private final boolean useCache;
  /**
   * Filled lazily from scriptId by getScriptEntity; it stays null when there is no id.
   */
  private Script scriptEntity;

  private String baseName;
  private String className;
  private String packageName;
  private String qualifiedClassName;
  private List<String> interfaces;

  private String packageString;
  private String superClassName;

  /**
   * Key into scriptCompiling: qualified name, version and compiler or loader name, built once by
   * getCurrentlyCompilingScriptKey.
   */
  private String compilingCacheKey;

  /**
   * Start timestamp from infoStart, set only when extraLogging is on; otherwise it stays 0.
   */
  private long start = 0;
  private final boolean extraLogging;
  
  /**
   * Qualified name plus version only; the old-strategy cache uses it to mark a version as
   * compiled.
   */
  private String compiledCacheKey;
  
  private GroovyScripting(Script_Id scriptId, ScriptingAST ast, boolean cachable) {
    super();
    // Evaluated once, so a session with a request context must exist when the instance is built.
    extraLogging = logger.isDebugEnabled() || SessionHolder.getSession().getRequestContext().traceStandardOut();
    this.scriptId = scriptId;
    this.ast = ast;
    this.useCache = cachable;
  }

  /**
   * Returns null when the master-cache strategy is enabled.
   */
  public static GroovyCompilationsCache getCompilationsCache() {
    return groovyCache;
  }

  /**
   * Tries the loaded class first and compiles only on a miss; the compiled result, which may be
   * null, is returned unchanged.
   */
  private Class<?> privateGetCompiledScript(List<String> importsToAdd) {

    if (extraLogging) {
      start = logger.infoStart("Getting groovy script class for " + getQualifiedClassName());
    }

    // Under the master-cache strategy the loader is always checked; under the old strategy only
    // when this name-version pair is already marked as compiled.
    if (shouldLookInClassLoaderCache()) {
      Class<?> cachedClass = attemptToGetCachedClass();
      if (cachedClass != null) {
        return cachedClass;
      }
    } else {
      if (!GroovyClassLoaderMasterCache.isNewStrategyEnabled() && extraLogging) {
        logger.info("Didn't Look in Cache for Class : " + getCurrentlyCompilingScriptKey() + " Use Cache : " + useCache
        + " Script Id : " + scriptId + " Is Marked as Cached and Compiled : " + getCompilationsCache().hasCompiledVersion(getCompiledCacheKey()));
      }
    }
    
    // cached version not found compile it now for all methods
    String compileMessage = "Compile class(es) for script " + getClassName() + ", class = " + getQualifiedClassName();
    long startNano = logger.debugStart(compileMessage);
    // Null comes back when the script has no Groovy steps and is not a Groovy library.
    Class<?> result = actuallyCompileScript(importsToAdd);
    if (!GroovyClassLoaderMasterCache.isNewStrategyEnabled() ) {
      logger.infoTime("Done " + compileMessage + " cached in Groovy Class Loader " + groovyCache.getGroovyClassLoaderWrapperName(), startNano);
    } else {
      logger.infoTime("Done " + compileMessage + " cached in " + "Groovy-Master-Cache-Compiler", startNano);
    }
    return result;

  }
  
  /**
   * Builds the source first, so scripts that need no class return null without ever touching the
   * latch map. Then it claims the script key, or waits on whoever holds it, compiles with import
   * retries, and always releases the key.
   */
  private Class<?> actuallyCompileScript(List<String> importsToAdd) {

    List<GroovyScriptStepLineInfo> scriptStepLineOffsets = new ArrayList<GroovyScriptStepLineInfo>();

    String scriptClassSource = constructGroovySourceCode(scriptStepLineOffsets, importsToAdd);

    if (scriptClassSource == null) {
      return null;
    }
    
    CountDownLatch newCountDown = new CountDownLatch(1);
    // putIfAbsent claims the key atomically; a non-null result is another thread's latch for the
    // same name, version and compiler.
    CountDownLatch oldCountDown = scriptCompiling.putIfAbsent(getCurrentlyCompilingScriptKey(), newCountDown);
    // Only cached compiles wait; when useCache is false this thread compiles anyway, and its own
    // latch never enters the map.
    if (useCache && oldCountDown != null) {
      logger.info("Already Compiling Groovy Script Key : " + getCurrentlyCompilingScriptKey() +
          " Will Wait for that to complete and grab from cache. " + oldCountDown);
      try {
        // The wait is bounded by the time left in the session, or by DEFAULT_WAIT_TIME_MS when the
        // session has no expiry.
        long waitExpirationMs = getWaitExpirationMs();
        boolean successfullyWaited = oldCountDown.await(waitExpirationMs, TimeUnit.MILLISECONDS);
        if (!successfullyWaited) {
          throw LoggedException.raised(logger,
              "Session Timed Out waiting for Groovy Compile " + getCurrentlyCompilingScriptKey() + " for Latch : " + oldCountDown);
        } else {
          // The other thread counts its latch down in finally even when its compile threw, so a
          // class can still be missing here; that case is raised.
          Class<?> cachedScriptClass = getGroovyClassFromCache(false);
          if (cachedScriptClass == null) {
            throw LoggedException.raised(logger, "Class NOT retrieved from cache for " + getCurrentlyCompilingScriptKey()
                + " Waiting completed for Latch : " + oldCountDown);
          } else {
            logger.info("Waiting completed for " + getCurrentlyCompilingScriptKey() + " for Latch : " + oldCountDown
                + " Class retrieved from cache : " + cachedScriptClass + " Hash Code : " + cachedScriptClass.hashCode());
            return cachedScriptClass;
          }
        }
      } catch (InterruptedException e) {
        throw LoggedException.wrap(logger, "Interupted waiting for initial Compile of Groovy Script Key : " + getCurrentlyCompilingScriptKey(),
            e);
      }
    }

    // The key is captured before the try so that finally removes exactly the entry this thread may
    // have claimed.
    String currentlyCompilingScriptKey = getCurrentlyCompilingScriptKey();
    Class<?> groovyScriptClass = null;
    try {
      groovyScriptClass = compileScriptSource(scriptClassSource, scriptStepLineOffsets);    
      // Runs only after a successful compile, registering the class and marking the version so
      // later calls hit the cache.
      checkAndUpdateCaches();

    } catch (GroovyScriptStepParseException e) {
      // Without SKIP_DEFAULT_IMPORTS no retry is tried, groovyScriptClass stays null and the
      // original exception is rethrown below.
      if (SKIP_DEFAULT_IMPORTS)
      {
      try {
        groovyScriptClass = handleParseErrorAndRetryCompile(e.getCause(), e.getScriptStepLine() - 1,
            (e.getScriptLine() + e.getScriptStepLine() - 1), e.getColumn());
      } catch (GroovyScriptStepParseException retryException) {
        if (scriptId != null) {
          logger.info("Retry logic failed for script:" + scriptId.getTrimmedValue() + " with exception after retrying:"
              + retryCnt + "times with error:" + retryException.getMessage());
        }
        throw retryException;
      }
      }
      // Null after the retry means no allowed import matched, the retry budget was used up, or the
      // cause was not a multiple-errors exception.
      if (groovyScriptClass == null) {
        if (scriptId != null) {
          logger.info("failed to parse the script:" + scriptId.getTrimmedValue() + " with exception"
              + e.getMessage());
        }
        throw e;
      }
    } finally {
      if (extraLogging) {
        logger.info("Counting Down Latch : " + newCountDown + " and removing from the latch map : " + getCurrentlyCompilingScriptKey());
      }
      // remove(key, value) deletes the entry only if it is still this thread's latch, so a latch
      // owned by another thread is left alone; countDown then releases any waiters.
      scriptCompiling.remove(currentlyCompilingScriptKey, newCountDown);
      newCountDown.countDown();
    }

    if (extraLogging) {
      logger.infoTime("Compiled groovy class for " + getQualifiedClassName() + " Class : " + groovyScriptClass + " Hash Code : " + groovyScriptClass.hashCode(), start);
    }
    return groovyScriptClass;
  }

  /**
   * Same build and compile as actuallyCompileScript but without the latch; it runs inside the
   * outer call, whose finally releases the key after all retries finish.
   */
  private Class<?> retryCompileScript(List<String> importsToAdd) {

    List<GroovyScriptStepLineInfo> scriptStepLineOffsets = new ArrayList<GroovyScriptStepLineInfo>();

    String scriptClassSource = constructGroovySourceCode(scriptStepLineOffsets, importsToAdd);

    if (scriptClassSource == null) {
      return null;
    }

    Class<?> groovyScriptClass = null;
    try {
      groovyScriptClass = compileScriptSource(scriptClassSource, scriptStepLineOffsets);    
      checkAndUpdateCaches();

    } catch (GroovyScriptStepParseException e) {

      // Recurses through handleParseErrorAndRetryCompile; depth is bounded by
      // maxCompilationPhaseLeft, and an exception from a deeper retry propagates unchanged.
      groovyScriptClass = handleParseErrorAndRetryCompile(e.getCause(), e.getScriptStepLine() - 1,
          (e.getScriptLine() + e.getScriptStepLine() - 1), e.getColumn());

      if (groovyScriptClass == null) {
          throw e;
        }
    }

    if (extraLogging) {
      logger.infoTime("Compiled groovy class for " + getQualifiedClassName() + " Class : " + groovyScriptClass + " Hash Code : " + groovyScriptClass.hashCode(), start);
    }
    return groovyScriptClass;
  }


  /**
   * Reads the new class back with errorIfMissing true to confirm it reached the loader, then,
   * under the old strategy, marks the name-version key as compiled for
   * shouldLookInClassLoaderCache.
   */
  private void checkAndUpdateCaches() {

    if (hasScriptId() && useCache) {
      getGroovyClassFromCache(true);
      if (!GroovyClassLoaderMasterCache.isNewStrategyEnabled() ) {
        getCompilationsCache().setAsCompiledAndCached(getCompiledCacheKey());
      }
    }
  }


  /**
   * Appends the import statements of the script (its groovy imports steps, with the imports found
   * to be required) to the source being built.
   */
  public static void addImportsSource(Script script, StringBuilder source) {
    // Appends nothing when the script has no imports source.
    String imports = script.getGroovyImportsSource();
    if (imports != null) {
      source.append(imports);
    }
  }

  /**
   * Lays out the class as package line, imports, an optional generated-source comment, the
   * CompileStatic class header with superclass and interfaces, a logger field, the step members
   * and a closing brace. Returns null when there are no Groovy steps and the script is not a
   * library.
   */
  private String constructGroovySourceCode(List<GroovyScriptStepLineInfo> scriptStepLineOffsets,
      List<String> importsToAdd) {
    StringBuilder groovyMethodsSource = new StringBuilder();
    String groovyImportsSource = "";

    GroovyContext context = new GroovyContext();
    // Fills the member source and step line offsets; those offsets are still relative to the
    // member source at this point.
    boolean anyGroovySteps = appendGroovyMemberSources(groovyMethodsSource, context, ast, scriptStepLineOffsets);

    // no groovy steps and not a groovy library: no class is needed
    if (!anyGroovySteps && !isGroovyLibrary()) {
      if (extraLogging) {
        logger.infoTime("No groovy steps, no need for groovy class for " + getQualifiedClassName(), start);
      }
      return null;
    }
    // A script entity supplies its own imports; without one, the given list becomes import lines
    // only for a class named Junit in any case (the id-less default JUnit), e.g. ["a.B"] gives
    // "import a.B\n".
    if (hasScriptEntity()) {
      groovyImportsSource = getScriptEntity().getGroovyImportsSource();
    } else if (null != importsToAdd && !importsToAdd.isEmpty() && getClassName().equalsIgnoreCase("Junit")) {
      StringBuilder imports = new StringBuilder();
      for (String imp : importsToAdd) {
        imports.append("import ");
        imports.append(imp);
        imports.append("\n");
      }
      groovyImportsSource = imports.toString();
    }

    String implementsClause = getImplementsClause();
    StringBuffer scriptClassSource = new StringBuffer();

    scriptClassSource.append(getPackageString());
    scriptClassSource.append("\n");
    scriptClassSource.append(groovyImportsSource);
    if (hasScriptEntity()) {
      scriptClassSource.append(
          "//Generated source for script:" + scriptId.getTrimmedValue() + "-" + scriptEntity.getVersion() + "\n");
    }
    scriptClassSource.append("@groovy.transform.CompileStatic\n class ");
    scriptClassSource.append(getClassName());
    scriptClassSource.append(" extends ");
    scriptClassSource.append(getSuperClassName());           
    scriptClassSource.append(implementsClause);
    scriptClassSource.append(" {\n");
    // Add a "logger" variable to the class, instanced with a logger whose name is "ugbu.groovy.<ClassName>"
    // Groovy Scripts can then use logger.debug( "message" ) and it should log at DEBUG level
    scriptClassSource.append("    private static final com.norritec.shared.logging.Logger logger = com.norritec.shared.logging.LoggerFactory.getLogger(\"");
    scriptClassSource.append(LOG_PACKAGE_NAME + getClassName() + "\") \n ");

    int numPrefixLines = AbstractGroovySourceStep.numberOfLinesIn(scriptClassSource.toString());
    for (GroovyScriptStepLineInfo lineInfo : scriptStepLineOffsets) {
      lineInfo.groovyClassLineNumber = lineInfo.groovyClassLineNumber + numPrefixLines;
    }

    scriptClassSource.append(groovyMethodsSource.toString() + "\n}");
    return scriptClassSource.toString();
  }

  /**
   * Returns null on a missing class unless errorIfMissing is set, in which case a LoggedException
   * is raised.
   */
  private Class<?> getGroovyClassFromCache(boolean errorIfMissing) {

    Class<?> cls = null;
    try {
      if (GroovyClassLoaderMasterCache.isNewStrategyEnabled() ) {
        // Scripts compiled from JUnit are not looked up in the cache
        if (scriptId != null && "Y".equalsIgnoreCase(
                SessionHolder.getSession().getRequestContext().getVariable("IsFromJunit"))) {
          return null;
        }

        cls = GroovyClassLoaderMasterCache.getInstance().loadClass(getQualifiedClassName());
      } else {
        cls = groovyCache.getGroovyClassLoader().loadClass(getQualifiedClassName());
      }
    } catch (ClassNotFoundException e) {
      if (errorIfMissing) {
        throw LoggedException.raised(logger, "Expected Class NOT retrieved from cache for " + getCurrentlyCompilingScriptKey());
      }
    }
    return cls;
  }


  private Class<?> compileScriptSource(String scriptClassSource, 
      List<GroovyScriptStepLineInfo> scriptStepLineOffsets) {

    if (extraLogging) {
      logger.info("\n" + scriptClassSource);
    }

    String codeBase = "/groovy/shell";
    GroovyCodeSource source = null;
    Class<?> groovyScriptClass = null;
    try {
      long compileStart = 0;
      if (extraLogging) {
        compileStart = logger.infoStart(" compiling " + getQualifiedClassName());
      }
      // The scriptEntity field is read directly; it was already loaded by hasScriptEntity during
      // source construction whenever a script id exists.
      if (GroovyClassLoaderMasterCache.isNewStrategyEnabled()) {
        if (null != scriptEntity) {
          source = new OuafGroovyCodeSource(scriptClassSource, getClassName(),
                  codeBase, scriptId.getTrimmedValue(), scriptEntity.getVersion(),
              scriptEntity.isScriptTypeGroovyLibrary(), getPackageName());
        } else {
          source = new OuafGroovyCodeSource(scriptClassSource, getClassName(), codeBase);
        }
        groovyScriptClass = GroovyClassLoaderMasterCache.getInstance()
                .compileAndAddToCache((OuafGroovyCodeSource) source);
      } else {
        source = new GroovyCodeSource(scriptClassSource, getClassName(),
            codeBase);
        groovyScriptClass = ((GroovyClassLoaderAdapter) groovyCache.getGroovyClassLoader()).parseClass(source);
      }
      if (extraLogging) {
        logger.infoTime(" done compiling " + getQualifiedClassName(), compileStart);
      }

    } catch (MultipleCompilationErrorsException e) {
      if (extraLogging) {
        logger.infoTime(" Groovy compile error for " + getQualifiedClassName(), start);
      }
      ErrorCollector collector = e.getErrorCollector();
      @SuppressWarnings("unchecked")
      List<? extends Message> errors = collector.getErrors();
      // Only the first reported error decides the mapped line and column.
      Message firstError = errors.get(0);
      // throwGroovyScriptParseException always throws, so a syntax error never reaches the checks
      // below.
      if (firstError instanceof SyntaxErrorMessage) {
        SyntaxException syntaxException = ((SyntaxErrorMessage) firstError).getCause();
        int groovyLine = syntaxException.getLine();
        int column = syntaxException.getStartColumn();
        throwGroovyScriptParseException(scriptStepLineOffsets, e, firstError, groovyLine, column);
      }
      // A runtime cause carries an AST node whose position is mapped; any other exception message
      // is reported with -1 positions.
      if (firstError instanceof ExceptionMessage) {
        ExceptionMessage exMsg = (ExceptionMessage) firstError;
        Exception cause = exMsg.getCause();
        if (cause instanceof GroovyRuntimeException) {
          GroovyRuntimeException rtCause = (GroovyRuntimeException) cause;
          throwGroovyScriptParseException(scriptStepLineOffsets, e, firstError, rtCause.getNode().getLineNumber(),
              rtCause.getNode().getColumnNumber());
        }
        throw new GroovyScriptStepParseException(-1, -1, -1, firstError, e);
      }

      if (extraLogging) {
        logger.error("Compile error", e);
      }
      // Other first-error types are rethrown as is, not as a step parse exception, so the import
      // retry in actuallyCompileScript does not run for them.
      throw e;
    } catch (LoggedException e) {
      //we have already thrown and logged
      throw e;
    } catch (Exception e) {
      // Any other failure is wrapped in a LoggedException.
      throw LoggedException.wrap(logger, "Error compiling groovy ", e);
    }

    return groovyScriptClass;
  }


  /**
   * Walks the tree depth-first, appending a node's members before its children's, and reports
   * whether any node held a Groovy step.
   */
  private boolean appendGroovyMemberSources(StringBuilder groovyMethodsSource, GroovyContext context, ScriptingAST anAst,
      List<GroovyScriptStepLineInfo> lineInfos) {
    boolean hadGroovyStep = false;
    if (anAst.getAction() instanceof AbstractGroovySourceStep) {
      AbstractGroovySourceStep editGroovy = (AbstractGroovySourceStep) anAst.getAction();
      editGroovy.appendMembers(anAst, context, groovyMethodsSource, lineInfos);
      hadGroovyStep = true;
    }
    AST child = anAst.getFirstChild();
    while (child != null) {
      // The recursive call comes before || so it runs for every child even after a Groovy step has
      // been found.
      hadGroovyStep = appendGroovyMemberSources(groovyMethodsSource, context, (ScriptingAST) child, lineInfos) || hadGroovyStep;
      child = child.getNextSibling();
    }
    return hadGroovyStep;
  }

  /**
   * Wraps the non-failing cache lookup with hit and miss logging; null means the caller must
   * compile.
   */
  private Class<?> attemptToGetCachedClass() {
    Class<?> theCachedClass = getGroovyClassFromCache(false);

    if (theCachedClass != null) {
      if (extraLogging) {
        logger.infoTime("Found Compiled script for " + getCurrentlyCompilingScriptKey(), start);
      }
      return theCachedClass;
    }
    if (extraLogging) {
      logger.info("Didn't find Class in Loader for : " + getCurrentlyCompilingScriptKey());
    }
    return null;
  }


  private void throwGroovyScriptParseException(List<GroovyScriptStepLineInfo> scriptStepLineOffsets,
      MultipleCompilationErrorsException referencedException, Message firstError, int line, int column) {
    GroovyScriptStepLineInfo lineInfo = null;
    int groovyMethodLine;
    for (GroovyScriptStepLineInfo each : scriptStepLineOffsets) {
      if (each.groovyClassLineNumber > line) {
        break;
      } else {
        lineInfo = each;
      }
    }
    if (lineInfo != null) {
      groovyMethodLine = line - lineInfo.groovyClassLineNumber;
    } else {
      groovyMethodLine = -1;
    }
    if (lineInfo == null) {
      throw new GroovyScriptStepParseException(-1, -1, column, firstError, referencedException);
    } else {
      throw new GroovyScriptStepParseException(lineInfo.scriptLineNumber, groovyMethodLine, column, firstError,
          referencedException);
    }
  }

  /**
   * Example: ["p.A", "q.B"] gives " \nimplements p.A, q.B\n"; an empty list gives "".
   */
  private String getImplementsClause() {
    StringBuilder interfaceStringBuilder = new StringBuilder();
    final List<String> interfaces = getInterfaces();
    if (!interfaces.isEmpty()) {
      interfaceStringBuilder.append(" \nimplements ");
      final Iterator<String> iter = interfaces.iterator();
      while (iter.hasNext()) {
        String each = iter.next();
        interfaceStringBuilder.append(each);
        if (iter.hasNext()) {
          interfaceStringBuilder.append(", ");
        }
      }
      interfaceStringBuilder.append("\n");
    }
    return interfaceStringBuilder.toString();
  }

  private boolean hasScriptId() {
    return scriptId != null;
  }

  private boolean hasScriptEntity() {
    return getScriptEntity() != null;
  }

  private boolean isGroovyLibrary() {
    if (hasScriptEntity()) {
      return getScriptEntity().isScriptTypeGroovyLibrary();
    }
    return false;
  }

  /**
   * Under the master-cache strategy the loader is always consulted.
   */
  private boolean shouldLookInClassLoaderCache() {
    if (GroovyClassLoaderMasterCache.isNewStrategyEnabled() ) {
      return true;
    }
    // Are we compile for a persisted Script instance, and have we already compiled it
    // since the last Script Version change, if so we need it again.
    return useCache && hasScriptId() && getCompilationsCache().hasCompiledVersion(getCompiledCacheKey());
  }

  private boolean isGroovyPlugIn() {
    if (hasScriptEntity()) {
      return getScriptEntity().isGroovyPlugIn();
    }
    return false;
  }

  /**
   * If getEntity returns null, it is queried again on each later call.
   */
  private Script getScriptEntity() {
    if (scriptEntity == null && hasScriptId()) {
      scriptEntity = scriptId.getEntity();
    }
    return scriptEntity;
  }

  private String getBaseName() {
    if (baseName == null) {
      if (hasScriptEntity()) {
        baseName = getScriptEntity().getBaseGroovyClassName();
      } else {
        baseName = "JUnit";
      }
    }
    return baseName;
  }

  /**
   * Libraries get an _Impl suffix because the base name is used for the interface the class
   * implements, e.g. base Foo gives class Foo_Impl implementing pkg.Foo.
   */
  private String getClassName() {
    if (className == null) {
      className = getBaseName();
      if (isGroovyLibrary()) {
        className = className + "_Impl";
      }
    }
    return className;
  }

  /**
   * The entity supplies the qualified name; without one it is package plus class, i.e. cm.JUnit.
   */
  private String getQualifiedClassName() {
    if (qualifiedClassName == null) {
      if (hasScriptEntity()) {
        qualifiedClassName = getScriptEntity().getQualifiedGroovyClassName();
      } else {
        qualifiedClassName = getPackageName() + "." + getClassName();
      }
    }
    return qualifiedClassName;
  }

  private long getCurrentScriptVersion() {
    if (currentScriptVersion == 0L && hasScriptEntity()) {
      currentScriptVersion = getScriptEntity().getVersion();
    }
    return currentScriptVersion;
  }


  private String getPackageName() {
    if (packageName == null) {
      if (hasScriptEntity()) {
        packageName = getScriptEntity().getGroovyPackageName();
      } else {
        packageName = "cm";
      }
    }
    return packageName;
  }

  private String getPackageString() {
    if (packageString == null) {
      packageString = "package " + getPackageName() + "; \n";
    }
    return packageString;
  }

  /**
   * Built once: a library implements its package-qualified base name, and a plug-in implements its
   * algorithm spot's interface; both can apply.
   */
  private List<String> getInterfaces() {
    if (interfaces == null) {
      interfaces = new ArrayList<String>();
      if (isGroovyLibrary()) {
        interfaces.add(getPackageName() + "." + getBaseName());
      }
      if (isGroovyPlugIn()) {
        AlgorithmSpotDefinition spotDefinition = AlgorithmHelper
            .getAlgorithmSpotDefinition(getScriptEntity().getAlgorithmEntity());
        interfaces.add(spotDefinition.getInterfaceName());
      }
    }
    return interfaces;
  }

  /**
   * Defaults to GenericGroovyObject; plug-ins instead extend the class that
   * GroovyPluginSuperClassCache holds for their spot interface.
   */
  private String getSuperClassName() {
    if (superClassName == null) {
      superClassName = GenericGroovyObject.class.getName();
      if (isGroovyPlugIn()) {
        AlgorithmSpotDefinition spotDefinition = AlgorithmHelper
            .getAlgorithmSpotDefinition(getScriptEntity().getAlgorithmEntity());
        superClassName = GroovyPluginSuperClassCache.getAlgorithmSpotGenClass(spotDefinition.getInterfaceName()).className;
      }
    }
    return superClassName;
  }

  /**
   * Example: pkg.Foo at version 3 under the master strategy gives
   * "pkg.Foo-3-Groovy-Master-Cache-Compiler"; the version keeps a new script version from waiting
   * on an old compile.
   */
  private String getCurrentlyCompilingScriptKey() {
    if (compilingCacheKey == null) {
      compilingCacheKey = getQualifiedClassName() + "-" + getCurrentScriptVersion() + "-";
      if (GroovyClassLoaderMasterCache.isNewStrategyEnabled() ) {
        compilingCacheKey += "Groovy-Master-Cache-Compiler";
      } else {
        compilingCacheKey += groovyCache.getGroovyClassLoaderWrapperName();
      }
    }
    return compilingCacheKey;
  }
  
  /**
   * Example: "pkg.Foo-3", without the compiler or loader suffix.
   */
  private String getCompiledCacheKey() {
    if (compiledCacheKey == null) {
      compiledCacheKey = getQualifiedClassName() + "-" + getCurrentScriptVersion();
    }
    return compiledCacheKey;
  }
  
  private boolean sessionHasExpiryMs() {
    return SessionHolder.getSession().getSessionExpirationTime() != -1;
  }
  
  /**
   * Example: an expiry 5000 ms ahead waits 5000 ms; an expiry already past gives 0, so await times
   * out at once unless the latch is already down; an expiry of -1 uses DEFAULT_WAIT_TIME_MS.
   */
  private long getWaitExpirationMs() {
    if (!sessionHasExpiryMs()) {
      if (extraLogging) {
        logger.info("Session has NO Expiry Set will wait up to " + DEFAULT_WAIT_TIME_MS + " ms for compile");
      }
      return DEFAULT_WAIT_TIME_MS;
    }

    long expirationMs = 0L;
    long serviceTimeExpirationSystemMs = SessionHolder.getSession().getSessionExpirationTime();
    expirationMs = serviceTimeExpirationSystemMs - System.currentTimeMillis();
    if (expirationMs < 0L) {
      // its already expired, but somehow didn't cause a session expired by now
      // put a 0
      expirationMs = 0L;
    }
    if (extraLogging) {
      logger.info("Session has Expiry Set will wait up to " + expirationMs + " ms for compile");
    }
    return expirationMs;
  }
  
  /**
   * Returns null when retries are off, the cause is not a multiple-errors exception, the budget of
   * 3 is used up, or no allowed import was found. Otherwise it merges the found imports, removes
   * duplicates in order, stores them for the script id, spends one retry and recompiles.
   */
  private Class<?> handleParseErrorAndRetryCompile(Throwable e, int exceptionStepLine, int parseErrorLine,
      int parseErrorcolumn) {
    Class<?> groovyScriptClass = null;
    if (SKIP_DEFAULT_IMPORTS && e instanceof MultipleCompilationErrorsException && maxCompilationPhaseLeft > 0) {
      MultipleCompilationErrorsException me = (MultipleCompilationErrorsException) e;
      List<String> missingImports = getImportsToAdd(me);

      if (missingImports.size() > 0) {
        importsToAdd.addAll(missingImports);    
        importsToAdd = importsToAdd.stream().distinct().collect(Collectors.toList());
        if (null != scriptId) {
          GroovyRequiredImportsCache.setImportsForScript(scriptId, importsToAdd);
        }
        maxCompilationPhaseLeft--;
        retryCnt++;
        if (scriptId != null) {
          logger.info("Trying  to recompile the script:" + scriptId.getTrimmedValue() + " for " + retryCnt
              + "time by adding the missing imports:" + importsToAdd);
        }
        groovyScriptClass = retryCompileScript(importsToAdd);
      }
    }
    return groovyScriptClass;
  }

  /**
   * A short name with allowed candidates uses the first one and is recorded as ambiguous when
   * there are several, e.g. Foo mapping to [a.Foo, b.Foo] adds a.Foo; a name already in the
   * allowed fully qualified list is added as is; others are dropped.
   */
  private List<String> getImportsToAdd(MultipleCompilationErrorsException e) {
    HashSet<String> missingImports = parseExceptionToGetMissingImports(e);

    Map<String, List<String>> allowedImportsShortNames = GroovyConfigurationHelper.getAllowedImportsShortNames();
    List<String> allowedImports = GroovyConfigurationHelper.getAllowedImportClassNames();

    List<String> importsToAdd = new ArrayList<String>();

    missingImports.forEach((missingImport) -> {
      if (allowedImportsShortNames.containsKey(missingImport)) {
        List<String> availableImports = allowedImportsShortNames.get(missingImport);
        if (availableImports.size() > 1) {
          ambiguousImports.put(missingImport, availableImports);
        }
        importsToAdd.add(availableImports.get(0));
      } else if (allowedImports.contains(missingImport)) {
        importsToAdd.add(missingImport);
      }
    });
    return importsToAdd;
  }
  /**
   * Reads only syntax error messages; each can contribute up to three names through the three
   * patterns, and the set drops duplicates.
   */
  private HashSet<String> parseExceptionToGetMissingImports(MultipleCompilationErrorsException e) {
    HashSet<String> missingImports = new HashSet<String>();
    @SuppressWarnings("unchecked")
    List<? extends Message> errors = e.getErrorCollector().getErrors();
    for (Message error : errors) {
      if (error instanceof SyntaxErrorMessage) {
        SyntaxErrorMessage synError = (SyntaxErrorMessage) error;
        String internalMessage = synError.getCause().getOriginalMessage();

        Matcher classMatcher = MISSING_CLASS_PATTERN.matcher(internalMessage);
        if (classMatcher.find()) {
          missingImports.add(classMatcher.group(1));
        }

        Matcher declarationMatcher = MISSING_DECLARATION_PATTERN.matcher(internalMessage);
        if (declarationMatcher.find()) {
          missingImports.add(declarationMatcher.group(1));
        }

        Matcher propertyMatcher = NO_SUCH_PROPERTY_PATTERN.matcher(internalMessage);
        if (propertyMatcher.find()) {
          missingImports.add(propertyMatcher.group(2).trim());
        }
      }
    }
    return missingImports;
  }
  
  private Map<String, List<String>> getAmbiguousImports() {
    return this.ambiguousImports;
  }

  /**
   * Compiles an already prepared code source into whichever cache is active, without the latch,
   * source building or import retries.
   */
  static Class<?> parseClass(OuafGroovyCodeSource codeSource) {
    Class<?> groovyScriptClass = null;
    if( GroovyClassLoaderMasterCache.isNewStrategyEnabled()){
      groovyScriptClass =    GroovyClassLoaderMasterCache.getInstance().compileAndAddToCache(codeSource);
    }else{
    groovyScriptClass =groovyCache.
          getGroovyClassLoader().
          parseClass(codeSource);
    }
    return groovyScriptClass;
   
  }
}
