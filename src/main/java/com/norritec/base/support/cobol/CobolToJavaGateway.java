/*
 * COBOL calls into Java through callJava, which clears the thread's stored exception, flushes
 * session caches and deferred inserts, copies message sequence and warnings into the session, and
 * then dispatches. Dispatch uses a cached per-storage dispatcher that finds a public void method
 * whose parameters are all copybooks, one per buffer, and invokes it with no target object.
 * Copybooks are read from the buffers before the call and written back after it, even when the
 * call throws. A failure becomes an "W" or "E" return code, and the exception is kept in
 * ThreadlocalData. COBOL can then call updateCICZMSGNWithError, which reads that stored exception
 * and so must follow callJava, or updateCICZMSGNWithWarning to write warnings into the CICZMSGN
 * message buffer.
 */
package com.norritec.base.support.cobol;

import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.cobol.zz.CobolCopybookCICZMSGN;
import com.norritec.base.cobol.zz.CobolCopybookCICZMSGN.PARM_GROUP.PARM_COLL;
import com.norritec.base.cobol.zz.CobolCopybookCICZMSGN.PARM_GROUP.PARM_COLL_Row;
import com.norritec.base.cobol.zz.CobolCopybookCICZMSGN.WARNING_GROUP;
import com.norritec.base.cobol.zz.CobolCopybookCICZMSGN.WARNING_GROUP.WARNING_COLL.WARNING_PARM_COLL_Row;
import com.norritec.base.cobol.zz.CobolCopybookCICZMSGN.WARNING_GROUP.WARNING_COLL.WARNING_PK_COLL_Row;
import com.norritec.base.cobol.zz.CobolCopybookCICZMSGN.WARNING_GROUP.WARNING_COLL_Row;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.cobol.host.CobolDataMemoryArea;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ApplicationException;
import com.norritec.shared.common.ApplicationWarning;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
 * Gateway for calls from COBOL into Java. Maps the COBOL copybooks passed in to their Java counterparts
 * and dispatches to the requested method.
 */
public final class CobolToJavaGateway {

  /**
   * Number of bytes from an unreadable message buffer that are included in the log line.
   */
  private static final int NUM_MESSAGE_BYTES_TO_DEBUG = 100;
  private static final Logger logger = LoggerFactory.getLogger(CobolToJavaGateway.class);
  /**
   * Upper bound on the copybook count, checked before a dispatcher resolves anything.
   */
  private final static int MAX_COPYBOOKS_USED = 50;
  /**
   * Parameter count of the referential integrity message; only this exact size triggers the
   * conversion in populateZMSGNFromAppError.
   */
  private static final int JAVA_REF_INTEGRITY_PARAM_LENGTH = 18;
  /**
   * Most message parameters the COBOL parameter collection receives, whether copied directly or
   * produced by the conversion.
   */
  private static final int MAX_COBOL_PARAM_LENGTH = 9;

  /**
   * Caches resolved reflection lookups so each class, method and copybook count is resolved once
   * per cache. The cache lives in ThreadlocalData and is created lazily by
   * getMethodDispatcherCache.
   */
  private static class MethodDispatcherCache {

    private final Map<String, MethodDispatcher> cachedMethods = new HashMap();

    /**
     * Builds a key such as "com.x.Foo/run/2" and resolves a dispatcher on a miss. If construction
     * throws, nothing is cached, so the next call with the same key tries again.
     */
    private void dispatchToRequestedMethod(CobolDataMemoryArea data) throws Exception {
      String className = data.getClassName();
      String methodName = data.getMethodName();
      // The key includes the copybook count, so each count for the same class and method gets
      // its own dispatcher.
      String cacheKey = className + "/" + methodName + "/" + data.getCopybookCount();

      MethodDispatcher methodDispatcher = cachedMethods.get(cacheKey);
      if (methodDispatcher == null) {
        methodDispatcher = new MethodDispatcher(data.getClassName(), data.getMethodName(), data.getCopybookCount());
        cachedMethods.put(cacheKey, methodDispatcher);
      }
      // The dispatcher was resolved for this same copybook count, so it expects the number of
      // buffers in this data to match its parameter list.
      methodDispatcher.dispatchToRequestedMethod(data.getCopybooks());

    }

    /**
     * Holds one resolved target method together with its parameter classes. The parameter classes
     * are instantiated for each call to receive the buffer contents.
     */
    private static final class MethodDispatcher {

      private final Method dispatchMethod;
      private final Class[] inputCopybookClasses;
      private final int copybooksUsed;

      /**
       * copybooksUsed is assigned first because validation and method matching both read it. Names
       * and count are checked before any class is loaded.
       */
      private MethodDispatcher(String className, String methodName, int copybookCount) {
        this.copybooksUsed = copybookCount;
        validateClassMethodAndParameterCount(className, methodName);
        Class targetClass = loadTargetClass(className);
        Method method = findMatchingMethod(targetClass, methodName);

        this.inputCopybookClasses = method.getParameterTypes();
        this.dispatchMethod = method;
      }

      /**
       * A missing class is logged and rethrown through LoggedException, and the failure reaches
       * callJava's catch.
       */
      private Class loadTargetClass(String className) {
        Class targetClass = null;
        try {
          targetClass = ClassUtils.loadClass(className);
        } catch (ClassNotFoundException e) {
          throw LoggedException.wrap(logger, "Unable to load class to dispatch method call from cobol: " + className, e);
        }
        return targetClass;
      }

      private void validateClassMethodAndParameterCount(String className, String methodName) {
        if (StringUtilities.isBlankOrNull(className)) {
          throw LoggedException.raised(logger, "Class name is required.");
        }
        if (StringUtilities.isBlankOrNull(methodName)) {
          throw LoggedException.raised(logger, "Method name is required.");
        }
        if (copybooksUsed > MAX_COPYBOOKS_USED) {
          throw LoggedException.raised(logger, "Can only handle " + MAX_COPYBOOKS_USED + " copybooks. " + copybooksUsed + " where provided.");
        }
      }

      /**
       * Scans public methods, including inherited ones, in the order getMethods returns them. The
       * first method whose name and parameters match is used. If that method does not return void,
       * the scan fails at once instead of looking for another overload.
       */
      private Method findMatchingMethod(Class targetClass, String methodName) {

        Method[] allMethods = targetClass.getMethods();

        for (int i = 0; i < allMethods.length; i++) {
          Method method = allMethods[i];
          if (methodName.equals(method.getName())) {
            if (methodHasRightParameters(method)) {
              if (method.getReturnType() != Void.TYPE) {
                throw LoggedException.raised(logger, "Return type of method " + methodName + " on class " + targetClass.getName() + " must be void");
              }
              return method;
            }
          }
        }
        throw LoggedException.raised(logger, "Could not find method " + methodName + " on class " + targetClass.getName() + " that accepts "
            + copybooksUsed + " copybooks as arguments");
      }

      /**
       * Matches only when the parameter count equals copybooksUsed and every parameter type is
       * CobolCopybook or a subtype of it.
       */
      private boolean methodHasRightParameters(Method method) {
        Class[] parameterTypes = method.getParameterTypes();
        if (parameterTypes.length != copybooksUsed) {
          return false;
        }
        // All parameters must be CobolCopybooks
        for (int i = 0; i < parameterTypes.length; i++) {
          if (!CobolCopybook.class.isAssignableFrom(parameterTypes[i])) {
            return false;
          }
        }
        return true;
      }

      /**
       * The method is invoked with a null target, so the target method has to be static.
       */
      private void dispatchToRequestedMethod(CobolByteBuffer[] cobolByteBuffers) throws Exception {

        // Build and populate input copybooks.
        CobolCopybook[] copybookArguments = createCopybooks(cobolByteBuffers);

        try {
          // The cast to Object[] passes each copybook as a separate argument instead of passing
          // the array as a single argument.
          this.dispatchMethod.invoke(null, (Object[]) copybookArguments);

          // copy result copybooks back into buffers.
          copyArgumentCopybooksToBuffers(copybookArguments, cobolByteBuffers);

        } catch (java.lang.reflect.InvocationTargetException e) {

          // copy result copybooks back into buffers.
          try {
            // Results are written back even when the call failed, so COBOL sees whatever the
            // method changed. A failure during this copy is only logged, so the method's own
            // exception stays the one that is rethrown.
            copyArgumentCopybooksToBuffers(copybookArguments, cobolByteBuffers);
          } catch (Exception nestedError) {
            logger.error(
                "There was an error copying argument copybooks to COBOL byte buffers on an exception while calling "
                    + this.dispatchMethod.getName() + " on " + this.dispatchMethod.getDeclaringClass().getName() + ". "
                    + "Not rethrowing the nested exception, to avoid stomping on the original; Simply logging the nested exception here.",
                nestedError);
          }

          // Unwraps the method's own exception when one is present. Otherwise the reflection
          // wrapper itself is rethrown.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw LoggedException.wrap(logger, "Error invoking method " + this.dispatchMethod.getName(), cause);
          } else {
            throw LoggedException.wrap(logger, "Error invoking method " + this.dispatchMethod.getName(), e);
          }
        }

      }

      /**
       * Rewinds each buffer so writing starts from its beginning. The loop runs over the buffers,
       * and createCopybooks made one copybook per buffer.
       */
      private void copyArgumentCopybooksToBuffers(CobolCopybook[] copybookArguments, CobolByteBuffer[] cobolByteBuffers) {
        int max = cobolByteBuffers.length;
        for (int i = 0; i < max; i++) {
          cobolByteBuffers[i].rewind();
          copybookArguments[i].writeBytes(cobolByteBuffers[i]);
        }
      }

      /**
       * i is declared outside the loop so the catch block can name the class that failed. Each
       * parameter class is created with newInstance, so it needs a no-argument constructor.
       */
      private CobolCopybook[] createCopybooks(CobolByteBuffer[] cobolByteBuffers) {
        int numberOfCopybooks = cobolByteBuffers.length;
        CobolCopybook[] copybookArguments = new CobolCopybook[numberOfCopybooks];
        int i = 0;
        try {
          for (i = 0; i < numberOfCopybooks; i++) {
            copybookArguments[i] = (CobolCopybook) this.inputCopybookClasses[i].newInstance();
            copybookArguments[i].readFrom(cobolByteBuffers[i]);
          }
        } catch (Exception e) {
          throw LoggedException.wrap(logger, "Cannot instantiate input copybook of class " + this.inputCopybookClasses[i].getName(), e);
        }
        return copybookArguments;
      }
    }
  }

  /**
   * Returns "W" for an ApplicationWarning and "E" for anything else. An ApplicationException is
   * stored for the later message update, and any other throwable goes through handleSystemError.
   */
  private static String captureThrowable(String calledClassName, String calledMethodName, Throwable throwableFromCall) {
    String programStatus = throwableFromCall instanceof ApplicationWarning ? "W" : "E";

    if (throwableFromCall instanceof ApplicationException) {
      ThreadlocalStorage.getLinkedStorage().getCobolToJavaGatewayData().setThrownException(throwableFromCall);
    } else {
      handleSystemError(calledClassName, calledMethodName, throwableFromCall);
    }
    return programStatus;
  }

  /**
   * Logs the failure and adds a standard system-error message to the session. If addError throws
   * an ApplicationException, that exception is stored. Any other throwable stores a new
   * ApplicationError built from the system message. If addError returns normally, nothing is
   * stored.
   */
  private static void handleSystemError(String theCalledClassName, String theCalledMethodName, Throwable throwableFromCall) {
    ServerMessage serverMessage = StandardMessages.systemError(throwableFromCall);
    String calledClassName = theCalledClassName;
    String calledMethodName = theCalledMethodName;
    try {
      if (calledClassName == null) {
        calledClassName = "UNKNOWN";
      }
      if (calledMethodName == null) {
        calledMethodName = "UNKNOWN";
      }
      logger.error("A system error occurred calling method " + calledMethodName + " on class " + calledClassName, throwableFromCall);
      SessionHolder.getSession().addError(serverMessage);
    } catch (ApplicationException e) {
      ThreadlocalStorage.getLinkedStorage().getCobolToJavaGatewayData().setThrownException(e);
    }
    catch (Throwable e) {
      logger.error("Unexpected error handling behaviour.  Expected a " + ApplicationException.class.getName() + " to be thrown but a "
          + e.getClass().getName() + " was thrown. " + "Original exception was " + throwableFromCall.getLocalizedMessage(), throwableFromCall);
      ThreadlocalStorage.getLinkedStorage().getCobolToJavaGatewayData().setThrownException(new ApplicationError(serverMessage));
    }
  }

  /**
   * Creates the dispatcher cache the first time a storage needs it and saves it for later calls.
   */
  private static MethodDispatcherCache getMethodDispatcherCache(ThreadlocalStorage storage) {
    MethodDispatcherCache result = storage.getCobolToJavaGatewayData().getDispatcherCache();
    if (result == null) {
      result = new MethodDispatcherCache();
      storage.getCobolToJavaGatewayData().setDispatcherCache(result);
    }
    return result;
  }

  /**
   * On any failure, the buffer is overwritten with a fresh copybook in which only severity ERROR
   * is set, so COBOL still sees an error.
   */
  public static Serializable updateCICZMSGNWithError(CobolByteBuffer messageBuffer) {
    try {
      basicUpdateCICZMSGNWithError(messageBuffer);
      return messageBuffer;
    } catch (Throwable e) {
      logger.error("An unexpected error occurred building error information to pass to cobol from a Java call from cobol.", e);
      CobolCopybookCICZMSGN updatedCICZMSGN = new CobolCopybookCICZMSGN();

      updatedCICZMSGN.set_MESSAGE_SEVERITY(MessageSeverityLookup.constants.ERROR.value());
      messageBuffer.rewind();
      updatedCICZMSGN.writeBytes(messageBuffer);
      return messageBuffer;
    }
  }

  /**
   * Starts from the bytes COBOL passed in, so fields this code does not set keep their values.
   * Unreadable bytes are replaced by an empty copybook. Only an ApplicationError changes the
   * content; the other branches only log before the write-back.
   */
  private static void basicUpdateCICZMSGNWithError(CobolByteBuffer messageBuffer) {
    CobolCopybookCICZMSGN updatedCICZMSGN = new CobolCopybookCICZMSGN();
    try {
      updatedCICZMSGN.readFrom(messageBuffer);
    } catch (Throwable e) {
      logger.error("Cannot process CICZMSGN bytes passed from cobol." + messageBuffer.readTrimmedString(NUM_MESSAGE_BYTES_TO_DEBUG) + "...", e);
      updatedCICZMSGN = new CobolCopybookCICZMSGN();
    }

    ApplicationException e = (ApplicationException) ThreadlocalStorage.getLinkedStorage().getCobolToJavaGatewayData().getThrownException();

    if ((Object) e instanceof ApplicationError) {
      ApplicationError applicationError = (ApplicationError) (Object) e;
      populateZMSGNFromAppError(updatedCICZMSGN, applicationError);
    } else if ((Object) e instanceof ApplicationWarning) {
      logger.error("Unexpected error while calling java from cobol", e);
    } else {
      logger.error("Unsupported exception type: " + e.getClass().getName(), e);
    }
    messageBuffer.rewind();
    updatedCICZMSGN.writeBytes(messageBuffer);
  }

  /**
   * Sets severity ERROR, category and number, then copies the parameters. For example, 12
   * parameters give 9 rows and PARM_COUNT 9, while 3 parameters give 3 rows and PARM_COUNT 3.
   */
  static void populateZMSGNFromAppError(CobolCopybookCICZMSGN updatedCICZMSGN, ApplicationError applicationError) {
    ServerMessage serverMessage = applicationError.getServerMessage();
    BigInteger category = serverMessage.getCategory();
    BigInteger number = serverMessage.getNumber();
    List parameters = serverMessage.getMessageParameters().getRawParameters();

    updatedCICZMSGN.set_MESSAGE_SEVERITY(MessageSeverityLookup.constants.ERROR.value());
    updatedCICZMSGN.set_MESSAGE_CAT_NBR(category);
    updatedCICZMSGN.set_MESSAGE_NBR(number);
    PARM_COLL cobolParameters = updatedCICZMSGN.get_PARM_GROUP().get_PARM_COLL();

    /*
     * A referential integrity violation (category 11001, number 701) carries 18 parameters, while COBOL accepts at most 9.
     * In that case the message is reported as number 702 with parameter 2 and parameters 11 through 18.
     */
    if (category.intValue() == 11001 && number.intValue() == 701 && parameters.size() == JAVA_REF_INTEGRITY_PARAM_LENGTH) {
      // convert the 18 parameters format to 9
      convertToCobolFormat(updatedCICZMSGN, cobolParameters, parameters);
    } else {
      // index both selects the row and ends up as the count written to PARM_COUNT, capped at
      // MAX_COBOL_PARAM_LENGTH.
      int index = 0;
      for (Iterator iter = parameters.iterator(); iter.hasNext();) {
        if (index >= MAX_COBOL_PARAM_LENGTH) {
          break;
        }
        String parameter = iter.next().toString();
        PARM_COLL_Row row = cobolParameters.getArrayElement(index);
        row.setFieldValue("MESSAGE_PARM", parameter, true);
        index++;
      }
      updatedCICZMSGN.get_PARM_GROUP().set_PARM_COUNT(java.math.BigInteger.valueOf(index));
    }
  }

  /**
   * Sets the message number to 702 and PARM_COUNT to 9. Raw parameter 1 goes to slot 0, and slots
   * 1 to 8 take raw parameters 10 to 17 (zero-based): for slot 3, 3 + 9 = 12. The caller has
   * already checked that the list has exactly 18 entries.
   */
  static void convertToCobolFormat(CobolCopybookCICZMSGN updatedCICZMSGN, PARM_COLL cobolParameters, List parameters) {
    updatedCICZMSGN.set_MESSAGE_NBR(BigInteger.valueOf(702));
    updatedCICZMSGN.get_PARM_GROUP().set_PARM_COUNT(BigInteger.valueOf(MAX_COBOL_PARAM_LENGTH));

    // Write the 2nd parameter into the first slot
    String parameter = parameters.get(1).toString();
    PARM_COLL_Row row = cobolParameters.getArrayElement(0);
    row.setFieldValue("MESSAGE_PARM", parameter, true);

    // write the last 8 parameters of the 18
    for (int index = 1; index < MAX_COBOL_PARAM_LENGTH; index++) {
      parameter = (parameters.get(index + MAX_COBOL_PARAM_LENGTH)).toString();
      row = cobolParameters.getArrayElement(index);
      row.setFieldValue("MESSAGE_PARM", parameter, true);
    }
  }

  /**
   * Clearing the stored exception first keeps an earlier call's error from being reported for this
   * call. If dispatch throws, propagateSessionToData is skipped, so warnings added during the
   * failed call are not copied back. The session is flushed whenever it is not read-only, whether
   * or not the call failed.
   */
  public static Serializable callJava(CobolDataMemoryArea data) {
    ThreadlocalStorage storage = ThreadlocalStorage.getLinkedStorage();
    storage.getCobolToJavaGatewayData().setThrownException(null);

    FrameworkSession session = (FrameworkSession) storage.getSession();

    try {
      session.flushCobolQueryCache();
      // Flush deferred statements, but not the savepoints, so that the invoked code sees their effect.
      session.flushDeferredInserts(true);

      propagateDataToSession(data, session);

      // Dispatch to the requested void method whose parameters are the passed copybooks.
      getMethodDispatcherCache(storage).dispatchToRequestedMethod(data);

      propagateSessionToData(data, session);

    } catch (Throwable e) {
      String programStatus = captureThrowable(data.getClassName(), data.getMethodName(), e);
      data.setReturnCode(programStatus);
    }

    // This runs after the try block, so pending changes are flushed before control returns to
    // COBOL even when a return code was set.
    if (!session.isReadOnly()) {
      session.flush("returning to COBOL after Java execution in a mutable session");
    }

    return data;
  }

  /**
   * The ignore-warnings flag goes to the request context. Warnings carried in from COBOL are added
   * to the session only when they are not being ignored.
   */
  private static void propagateDataToSession(CobolDataMemoryArea data, FrameworkSession session) {

    session.setMessageSequence(data.getMessageSequence());
    session.getRequestContext().ignoreWarnings(data.getIngoreWarnings());
    if (!data.getIngoreWarnings()) {
      if (data.getWarnings() != null) {
        Iterator<ServerMessage> msgIterator = data.getWarnings().iterator();
        while (msgIterator.hasNext()) {
          ServerMessage warning = msgIterator.next();
          session.addWarning(warning);
        }
      }
    }
  }

  /**
   * Copies the sequence and flag back. Warnings replace the data's list only when they are not
   * ignored and the session has some; otherwise the data's existing warnings stay as they were.
   */
  private static void propagateSessionToData(CobolDataMemoryArea data, FrameworkSession session) {

    data.setMessageSequence(session.getMessageSequence());
    data.setIgnoreWarnings(session.getRequestContext().ignoreWarnings());
    if (!session.getRequestContext().ignoreWarnings()) {
      if (session.hasWarnings()) {
        data.setWarnings(session.getWarnings());
      }
    }
  }

  /**
   * Per-storage holder shared across the gateway's calls. callJava and the error handlers write
   * thrownException, and basicUpdateCICZMSGNWithError reads it.
   */
  public static class ThreadlocalData {

    private MethodDispatcherCache dispatcherCache;
    private Throwable thrownException;

    public MethodDispatcherCache getDispatcherCache() {
      return dispatcherCache;
    }

    public void setDispatcherCache(MethodDispatcherCache dispatcherCache) {
      this.dispatcherCache = dispatcherCache;
    }

    public Throwable getThrownException() {
      return thrownException;
    }

    public void setThrownException(Throwable thrownException) {
      this.thrownException = thrownException;
    }
  }

  /**
   * Private constructor, because the class is used only through its static methods.
   */
  private CobolToJavaGateway() {
    super();
  }

  /**
   * Failures are logged and the buffer is returned. If the failure happens before the final write,
   * the buffer still holds its earlier bytes.
   */
  public static Serializable updateCICZMSGNWithWarning(CobolByteBuffer messageBuffer, ArrayList<ServerMessage> warnings) {
    try {
      basicUpdateCICZMSGNWithWarning(messageBuffer, warnings);
      return messageBuffer;
    } catch (Throwable e) {
      logger.error("An unexpected error occurred building warning information to pass to cobol from a Java call from cobol.", e);
      return messageBuffer;
    }
  }

  /**
   * Keeps the buffer's existing content but clears the warning group so no earlier rows remain. At
   * most 10 warnings are written, in list order: 14 warnings give 10 rows and WARNING_COLL_CNT 10.
   */
  private static void basicUpdateCICZMSGNWithWarning(CobolByteBuffer messageBuffer, ArrayList<ServerMessage> warnings) {
    CobolCopybookCICZMSGN msgn = new CobolCopybookCICZMSGN();
    try {
      msgn.readFrom(messageBuffer);
    } catch (Throwable e) {
      logger.error("Cannot process CICZMSGN bytes passed from cobol." + messageBuffer.readTrimmedString(NUM_MESSAGE_BYTES_TO_DEBUG) + "...", e);
      msgn = new CobolCopybookCICZMSGN();
    }

    int messageCount = warnings.size();
    if (messageCount > 10) {
      messageCount = 10; // at most 10 warnings are passed back
    }

    WARNING_GROUP warningGroup = msgn.get_WARNING_GROUP();
    warningGroup.clear();

    warningGroup.set_WARNING_COLL_CNT(BigInteger.valueOf(messageCount));

    for (int i = 0; i < messageCount; i++) {
      ServerMessage warning = warnings.get(i);
      WARNING_COLL_Row warningCollectionRow = warningGroup.get_WARNING_COLL().newRow();

      warningCollectionRow.set_WARNING_CAT_NBR(warning.getCategory());
      warningCollectionRow.set_WARNING_NBR(warning.getNumber());
      warningCollectionRow.set_WARNING_TBL_NAME(warning.getTableName());
      warningCollectionRow.set_WARNING_PROGRAM_NAME(warning.getProgramName());
      warningCollectionRow.set_WARNING_FLD_NAME(warning.getFieldName());
      populateParameters(warning, warningCollectionRow);
      populatePKs(warning, warningCollectionRow);
    }
    messageBuffer.rewind();
    msgn.writeBytes(messageBuffer);
  }

  /**
   * Writes every parameter, with no cap. The types list is read by the same index, so it is
   * expected to be at least as long as the parameters list. Each type's value goes into the flag
   * field.
   */
  private static void populateParameters(ServerMessage warning, WARNING_COLL_Row warningCollectionRow) {
    List parameters = warning.getMessageParameters().getRawParameters();
    List types = warning.getMessageParameters().getParameterTypes();

    int parameterCount = parameters.size();
    warningCollectionRow.set_WARNING_PARM_CNT(BigInteger.valueOf(parameterCount));

    for (int j = 0; j < parameterCount; j++) {
      WARNING_PARM_COLL_Row parmRow = warningCollectionRow.get_WARNING_PARM_COLL().newRow();
      parmRow.setFieldValue("WARNING_PARM", parameters.get(j).toString());

      MessageParameterTypeLookup type = (MessageParameterTypeLookup) types.get(j);
      parmRow.setFieldValue("WRN_PARM_TYP_FLG", type.value());
    }
  }

  /**
   * Underscores in key names become hyphens, so "ACCT_ID" is written as "ACCT-ID". Rows follow the
   * map's key iteration order, and the count is the map's size.
   */
  private static void populatePKs(ServerMessage warning, WARNING_COLL_Row warningCollectionRow) {
    Map<String, String> primeKeys = warning.getPrimeKeys();

    int pkCount = primeKeys.size();
    warningCollectionRow.set_WARNING_PK_CNT(BigInteger.valueOf(pkCount));

    Iterator<String> primeKeysIterator = primeKeys.keySet().iterator();
    while (primeKeysIterator.hasNext()) {
      String key = primeKeysIterator.next();
      WARNING_PK_COLL_Row pkRow = warningCollectionRow.get_WARNING_PK_COLL().newRow();
      pkRow.setFieldValue("WARNING_PK_NAME", key.replaceAll("_", "-"));
      pkRow.setFieldValue("WARNING_PK_VAL", primeKeys.get(key));
    }
  }
}
