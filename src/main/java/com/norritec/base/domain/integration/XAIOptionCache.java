package com.norritec.base.domain.integration;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.Query;
import com.norritec.base.api.lookup.XaiOptionLookup;
import com.norritec.base.domain.common.webService.MessageRepository;
import com.norritec.base.domain.xai.xaiOption.XaiOption;
import com.norritec.base.support.api.RunnableWithResult;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URLValidator;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.environ.EnvironIniHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

/**
 * An application cache to hold all the XAI_OPTION values from the database.
 * A singleton instance is managed in this Java class and loaded lazily.
 * <p>
 * The underlying data set is unmodifiable, i.e. wrapped in an
 * UnmodifiableMap, so there is no way to modify this cache programmatically. 
 * 
 */
@ThreadSafe
public final class XAIOptionCache implements ApplicationCache {

  /**
   * The cache name, as a string that is unique within this context.
   */
  public final static String CACHE_NAME = "XAIOptionCache";

  /**
   * Logger instance.
   */
  private static Logger logger = LoggerFactory.getLogger(XAIOptionCache.class);

  /**
   * The single instance of this class, created statically.
   */
  private final static XAIOptionCache INSTANCE = new XAIOptionCache();

  /**
   * The cached data, as a mapping of the XAI_OPTION lookup values to their values.
   */
  @GuardedBy("this") private Map<String, String> xaiOptions;

  /**
   * Constructor.
   */
  private XAIOptionCache() {
    // Register the cache with the current context, so it will
    // be flushed whenever the context's caches are flushed
    ContextHolder.getContext().registerCache(this);
  }

  /**
   * Returns an unmodifiable Map containing the cached XAI Options values.
   * @return the XAI Options values; never null
   */
  public static Map<String, String> getAllXAIOptions() {
    return INSTANCE.privateGetXAIOptions();
  }

  /**
   * Returns the value for one of the cached XAI Option values,
   * accessed by its xaiOption type,
   * or null if the requested xaiOption value is not found.
   * @return the XAI Option value, or null
   */
  public static String getXAIOptionValue(
      String xaiOption) {
    Map<String, String> allOptions = INSTANCE.privateGetXAIOptions();
    return allOptions.get(xaiOption);
  }

  /**
   * Returns the value of the xaiOptions Map,
   * which will never be null, guaranteeing there are no concurrency problems.
   * <p>
   * If xaiOptions has not been set yet (i.e. null),
   * it will be fetched from the XAIOption object
   * and set to an unmodifiable map. If another thread is executing
   * while this is going on, it will be blocked, and then, when it wakes up,
   * it will receive the value that was fetched by the first thread.
   * @return the cached xaiOptions Map; never null.
   */
  private synchronized Map<String, String> privateGetXAIOptions() {
    // Loading under the instance lock means concurrent first callers wait for a single fetch and
    // then share its map. If the fetch throws, for example on a disallowed URL, xaiOptions stays
    // null and the next call tries again.
    if (xaiOptions == null) {
      xaiOptions = Collections.unmodifiableMap(fetchXAIOptions());
    }
    return xaiOptions;
  }

  /**
   * Fetches the list of all the XAI Options values from the XaiOption table, and returns
   * the data in a map.
   * <p>
   * The query is run in the current session if available; the code is executed
   * through FrameworkSession.notifyGenericCallStackJump().
   * @return XAI options
   */
  private Map<String, String> fetchXAIOptions() {

    // Jump to the framework by executing some code
    RunnableWithResult<Map<String, String>> codeToRun =
        new RunnableWithResult<Map<String, String>>() {
          public void run() {
            setResult(new SessionExecutable<Map<String, String>>() {

              @Override
              public Map<String, String> execute() throws Exception {
                Map<String, String> results = new HashMap<String, String>();

                Query<XaiOption> optionQuery = createQuery("from XaiOption", getClass().getSimpleName());
                List<XaiOption> optionList = optionQuery.list();
                for (XaiOption option : optionList) {
                  // Keys are trimmed ids, so two ids that trim to the same text leave only the
                  // later row. Validation and variable substitution run once, at load time, so an
                  // environ.ini change shows only after flush.
                  results.put(option.getId().getTrimmedValue(),
                      getValueAndValidate(option.getValue(), option.getId().getTrimmedValue()));
                }

                return results;
              }
            }.doAsReadOnlyInCurrentSessionIfAvailable(XAIOptionCache.class.getSimpleName()));

          }
        };
    return executeCallStackJump(codeToRun);
  }

  /** {@inheritDoc} */
  @Override
  public synchronized void flush() {
    // Dropping the map makes the next read reload every option from the database.
    this.xaiOptions = null;
  }

  /** {@inheritDoc} */
  @Override
  public String getName() {
    // A cache name should be a string that is meaningful within the context where
    // this code runs. It must be unique within the context.
    return CACHE_NAME;
  }

  /**
   * Executes a runnable through a generic call stack jump of the current
   * framework session and returns its result.
   * @param runnable the RunnableWithResult to execute
   */
  private <T> T executeCallStackJump(RunnableWithResult<T> runnable) {
    // Since the jump method requires a Runnable, we need to wrap the
    // runnable in a class that just implements Runnable.
    // That's what the JumpToFWRunner class is for.
    ((FrameworkSession) SessionHolder.getSession()).notifyGenericCallStackJump(
        new JumpToFWRunner(runnable), false);
    // The result is read after the jump call returns, so the wrapped runnable must have run by
    // then.
    return runnable.getResult();
  }

  /**
   * The jump accepts a plain Runnable, so this wrapper hides the RunnableWithResult type while the
   * caller keeps its reference to read the result.
   */
  public static final class JumpToFWRunner implements Runnable {
    private Runnable runnable;

    private JumpToFWRunner(Runnable runnable) {
      this.runnable = runnable;
    }

    public void run() {
      this.runnable.run();
    }
  }
  
  /**
   * This is the only valid place to call getValueAfterReplacingVariables().
   * It first validates the raw value of URL-type options and throws the application error
   * in case it is not allowed, and then calls getValueAfterReplacingVariables().
   */
  private static String getValueAndValidate(final String pRawValue, final String optionType) {
    // Only these three option types are checked, and only when non-blank; the type match ignores
    // case. The check runs on the raw value, before any @variable@ substitution.
    if (StringUtilities.notEmptyOrBlank(pRawValue)
        && (optionType.equalsIgnoreCase(XaiOptionLookup.constants.XAI_OUBOUND_SCHEMA_LOC.value()) 
            || optionType.equalsIgnoreCase(XaiOptionLookup.constants.EMAIL_X_S_L_FILE_LOCATION.value())
            || optionType.equalsIgnoreCase(XaiOptionLookup.constants.EMAIL_ATTACHMENT_FILE_LOCATION.value()))) {
      boolean isValid = URLValidator.isAllowed(pRawValue);
      if(!isValid) {
        // One disallowed URL aborts the whole load, not just this option, so no option is cached.
        throw new ApplicationError(MessageRepository.urlValueIsNotAllowed(pRawValue));
      }
    }
    return getValueAfterReplacingVariables(pRawValue);
  }

  private static String getValueAfterReplacingVariables(final String pRawValue) {

    // This is the character use to delimit variables in values read from the database.
    final char parameterVariableNameSeparatorChar = '@';

    // Performance enhancement: do nothing if it's obvious that there are no variables
    if (!containsVariable(pRawValue, parameterVariableNameSeparatorChar)) {
      return pRawValue;
    }

    final EnvironIniHelper environIniHelper = new EnvironIniHelper();
    // Without environ.ini, development mode returns the raw value with a warning; any other mode
    // throws out of validateEnvironIni instead.
    if (!validateEnvironIni(environIniHelper)) {
      return pRawValue;
    }

    final Properties pParmVarValueMap = environIniHelper.getProperties();
    // Now we can parse the database value for substitutable variables
    return replaceVariables(pRawValue, parameterVariableNameSeparatorChar, pParmVarValueMap);
  }

  private static boolean containsVariable(final String value, char separator) {
    // The shortest variable, such as "@x@", needs three characters, so null values, values of two
    // characters or fewer, and values without the delimiter are returned unchanged.
    return value != null && value.length() > 2 && value.indexOf(separator) >= 0;
  }

  private static boolean validateEnvironIni(final EnvironIniHelper environIniHelper) {
    // Check for the environ.ini file, depending on whether
    // this method is being called in development mode or not.
    if (!environIniHelper.environFileExists()) {
      if (ApplicationMode.isDevelopment()) {
          // Don't throw exception in development mode; only log a warning
          logger.warn("ENVIRON.INI file doesn't exist!");
      } else {
        // The environ.ini properties file could not be found outside development mode
        throw LoggedException.raised(logger, "ENVIRON.INI file doesn't exist");
      }
      return false;
    }
    return true;
  }

  /**
   * Performs substitution of variables using the format:
   * <i>delimiter</i><i>variable_name</i><i>delimiter</i>, where <i>delimiter</i> is typically @.
   * Unknown variables are kept as they are.
   */
  private static String replaceVariables(final String rawValue,
      final char delimiter, final Properties vars) {
    StringBuilder newValue = new StringBuilder();

    StringBuilder currVarName = new StringBuilder();
    boolean inParmName = false;

    for (int iLoop = 0; iLoop < rawValue.length(); iLoop ++) {
      char charVal = rawValue.charAt(iLoop);
      if (charVal == delimiter) {
        if (!inParmName) {
          inParmName = true;
        } else {
          String varValue = (String) vars.get(currVarName.toString());
          if (varValue != null) {
              newValue.append(varValue);
            } else {
              // Unknown variables are written back with their delimiters so the value keeps its
              // original text.
              newValue.append(delimiter).append(currVarName).append(delimiter);
            }
            // Reset so the next delimiter opens a new variable name.
            currVarName.setLength(0);
            inParmName = false;
        }
      } else {
        if (inParmName) {
          currVarName.append(charVal);
        } else {
          newValue.append(charVal);
        }
      }
    }
    
    // Text after an unmatched delimiter at the end of the value is kept as it is.
    if (inParmName) {
      newValue.append(delimiter).append(currVarName);
    }

    // Return the new value
    return newValue.toString();
  }

}
