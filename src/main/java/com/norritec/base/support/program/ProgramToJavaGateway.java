package com.norritec.base.support.program;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.standard.StandardRecordsSyncer;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.data.RecordCICZMSGN;
import com.norritec.base.domain.common.data.RecordCICZMSGNFragment;
import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.host.ProgramCallableArgument;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ApplicationWarning;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javassist.Modifier;

/**
 * Dispatches calls coming from COBOL programs to Java methods.
 */
public final class ProgramToJavaGateway {

  private static final Logger logger = LoggerFactory.getLogger(ProgramToJavaGateway.class);

  /**
   * An 11001/701 message with exactly this many raw parameters is converted to the 702 layout.
   */
  private static final int JAVA_REF_INTEGRITY_PARAM_LENGTH = 18;
  /**
   * Number of message parameter slots in ZMSGN.
   */
  private static final int MAX_COBOL_PARAM_LENGTH = 9;
  /**
   * Resolved methods, keyed by "className/methodName". Concurrent because callJava can run on
   * several threads at once.
   */
  private static final ConcurrentMap<String, MethodEntry> METHODS =
      new ConcurrentHashMap<String, MethodEntry>();

  /**
   * Unset means true, so pending changes are flushed on every return to COBOL from a mutable
   * session.
   */
  private static final Boolean JAVA_COBOL_TRANSITION_FLUSH_REQUIRED = ApplicationProperties
      .getNullableBooleanPropertyDefaultedToTrue("com.oracle.ouaf.javaCobolTransitionFlushRequired");

  /**
   * Private constructor so no one can instantiate this class.
   */
  private ProgramToJavaGateway() {

  }

  /**
   * Calls the Java side of a BASE-Cobol communication.
   * <p>
   * This method will return normally regardless of whether the called Java method threw an
   * exception.
   * 
   * @param className class containing Java method to call
   * @param methodName java method name
   * @param stdRecords standard records (Java version)
   * @param records order is important.
   */
  public static void callJava(String className, String methodName, StandardRecords stdRecords,
      Record[] records) {
    // The cast requires a FrameworkSession. A ClassCastException here happens before the try, so
    // it is not turned into a program status.
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();

    try {

      // Runs before the records are pushed and the method is invoked, so cached program selects
      // are dropped and deferred inserts are written before Java code runs. A failure here is
      // handled like one from the method itself.
      session.clearProgramSelectCache("Calling Java");
      session.flushDeferredInserts(true);

      propagateDataToSession(stdRecords, session);

      dispatch(className, methodName, stdRecords, records);
    } catch (ApplicationWarning aw) {
      // The catch order sets the status. A warning marks ZSTAT as warning and leaves ZMSGN alone;
      // an ApplicationError or any other Throwable marks error and fills ZMSGN. None rethrow, so
      // the flush below still runs.
      handleWarning(className, methodName, stdRecords, aw);
    } catch (ApplicationError ae) {
      handleAppError(className, methodName, stdRecords, ae);
    } catch (Throwable th) {
      handleSystemError(className, methodName, stdRecords, th);
    } finally {
      // Propagate the session back to the data in the 'finally'
      // block so if an application error or system error
      // occurred the session is still propagated back
      // into the data.
      propagateSessionToData(stdRecords, session);
    }

    // Flush pending changes before returning to COBOL, unless the session is read-only
    // or the transition flush is switched off.
    if (!session.isReadOnly() && JAVA_COBOL_TRANSITION_FLUSH_REQUIRED) {
      // Do not flush if this is a readOnly session.
      session.flush("returning to COBOL after Java execution in a mutable session");
    }

  }

  private static void propagateDataToSession(StandardRecords stdRecords, FrameworkSession session) {
    StandardRecordsSyncer.pushStandardRecordsToSession(stdRecords);
  }

  private static void propagateSessionToData(StandardRecords stdRecords, FrameworkSession session) {
    // Done in the finally so the sequence includes messages added by the Java call even when it
    // failed.
    stdRecords.getRecordZMSGN().refMessageSeq().setValue(session.getMessageSequence().longValue());
    // setup ZSTAT information again since code may have
    // set the random number.
    // Note: Set the ignore warning sw first and then the random number info.
    if (session.getRequestContext().ignoreWarnings()) {
      stdRecords.getRecordZSTAT().refIgnoreWarningSw().setSwYes();
    } else {
      stdRecords.getRecordZSTAT().refIgnoreWarningSw().setSwNo();
    }
    StandardRecordsSyncer.setZStatRandomNumberInfo(stdRecords.getRecordZSTAT(),
        session.getRequestContext());
  }

  private static void handleWarning(String className, String methodName,
      StandardRecords stdRecords, ApplicationWarning e) {
    stdRecords.getRecordZSTAT().refProgramStatus().setStatusWarning();
  }

  private static void handleAppError(String className, String methodName,
      StandardRecords stdRecords, ApplicationError e) {
    stdRecords.getRecordZSTAT().refProgramStatus().setStatusError();
    populateZMSGNFromAppError(stdRecords.getRecordZMSGN(), e.getServerMessage());
  }

  /**
   * @param theCalledClassName the name of the class being called.
   * @param theCalledMethodName the name of the method being called.
   * @param stdRecords standard records which ZSTAT needs to be set on.
   * @param throwableFromCall Exception thrown from Call
   */
  private static void handleSystemError(String theCalledClassName, String theCalledMethodName,
      StandardRecords stdRecords, Throwable throwableFromCall) {
    stdRecords.getRecordZSTAT().refProgramStatus().setStatusError();
    ServerMessage serverMessage = StandardMessages.systemError(throwableFromCall);

    // Only system errors are logged here; warnings and application errors reach COBOL through
    // ZSTAT and ZMSGN alone.
    logger.error("A system error occurred calling method " + theCalledMethodName + " on class "
        + theCalledClassName, throwableFromCall);

    populateZMSGNFromAppError(stdRecords.getRecordZMSGN(), serverMessage);
  }

  /**
   * Populate ZMSGN "Record" with application error data.
   */
  static void populateZMSGNFromAppError(RecordCICZMSGN updatedCICZMSGN,
      ServerMessage serverMessage) {
    BigInteger category = serverMessage.getCategory();
    BigInteger number = serverMessage.getNumber();
    List<Object> rawParameters = serverMessage.getMessageParameters().getRawParameters();

    // If we are in here then assume we have already had an application error.
    updatedCICZMSGN.refMessageSeverity().setSeverityError();

    updatedCICZMSGN.refMessageCatNbr().setValue(category.longValue());
    updatedCICZMSGN.refMessageNbr().setValue(number.longValue());
    updatedCICZMSGN.refFldName().setValue(serverMessage.getErrorElementPath());

    // Set up message parms
    RecordCICZMSGNFragment.ParmGroup parmGroup = updatedCICZMSGN.refParmGroup();

    // COBOL holds at most 9 parameters, so a 11001/701 message with its full set of
    // parameters is converted to the COBOL format.
    if (category.intValue() == 11001 && number.intValue() == 701
        && rawParameters.size() == JAVA_REF_INTEGRITY_PARAM_LENGTH) {
      // Only exactly 18 parameters take this path, because the conversion reads raw indexes up to
      // 17.
      convertToCobolFormat(updatedCICZMSGN, parmGroup, rawParameters);
    } else {
      // Copies at most MAX_COBOL_PARAM_LENGTH parameters and drops the rest. The counter ends at
      // the number copied: 12 parameters fill slots 1..9 with a count of 9, and none give a count
      // of 0.
      int index = 0;
      for (Iterator iter = rawParameters.iterator(); iter.hasNext() && index < MAX_COBOL_PARAM_LENGTH; index++) {
        String parameter = iter.next().toString();
        RecordCICZMSGNFragment.ParmGroup.ParmColl row =
            parmGroup.refParmColl().get(Integer.valueOf(index + 1));
        row.refMessageParm().setValue(parameter);
      }
      parmGroup.refParmCount().setValue(index);
    }
  }

  /**
   * We want to display as much information from Java regarding a 11001/701 error.
   * 
   * @param updatedCICZMSGN record we are setting the message parameters on
   * @param parmGroup parm group of updatedCICZMSGN
   * @param rawParameters raw message parameters
   */
  static void convertToCobolFormat(RecordCICZMSGN updatedCICZMSGN,
      RecordCICZMSGNFragment.ParmGroup parmGroup, List rawParameters) {
    // The message goes out as 11001/702 with nine slots. Slot 1 takes raw parameter 1 and slots
    // 2..9 take raw parameters 10..17, so raw parameters 0 and 2..9 are not passed on.
    updatedCICZMSGN.refMessageNbr().setValue(702L);
    updatedCICZMSGN.refParmGroup().refParmCount().setValue(9L); // if modify how many parms need to
                                                                // modify below as well.
    // map the first parm as is
    String parameter = rawParameters.get(1).toString();
    RecordCICZMSGNFragment.ParmGroup.ParmColl row =
        parmGroup.refParmColl().get(Integer.valueOf(1));
    row.refMessageParm().setValue(parameter);
    // map the remaining parms
    for (int index = 1; index < 9; index++) {
      parameter = rawParameters.get(index + 9).toString(); // start from rawParameters index 10
      row = parmGroup.refParmColl().get(Integer.valueOf(index + 1));
      row.refMessageParm().setValue(parameter);
    }

  }

  /**
   * A cache entry for the type of parameters that could be invoked on a specific method from a
   * program.
   */
  @SuppressWarnings({
      "unchecked"
  })
  private static class MethodEntry {

    private final Method method;
    private final Constructor<? extends ProgramCallableArgument>[] argumentConstructors;

    MethodEntry(Method method, Constructor<? extends ProgramCallableArgument>[] argConstructors) {
      this.method = method;
      this.argumentConstructors = argConstructors;
    }

    @SuppressWarnings("rawtypes")
    private static MethodEntry createEntry(String className, String methodName,
        Class<? extends Record>[] clazzes) {

      Class clazz;
      try {
        // A missing class is wrapped and thrown before anything is cached, so the lookup is tried
        // again on the next call.
        clazz = ClassUtils.loadClass(className);
      } catch (ClassNotFoundException e) {
        throw LoggedException.wrap(logger, "Class " + className + " was not found to "
            + "execute method " + methodName, e);
      }

      return findMatchingMethod(clazz, methodName, clazzes);
    }

    @SuppressWarnings({
        "rawtypes",
        "unchecked"
    })
    private static MethodEntry findMatchingMethod(Class targetClass, String methodName,
        Class<? extends Record>[] clazzes) {

      // The first public method with the requested name and parameter count decides the outcome.
      // If it is not void or not static, an error is raised at once without trying other
      // overloads. Parameter types are not compared with the record classes.
      Method[] allMethods = targetClass.getMethods();
      for (int i = 0; i < allMethods.length; i++) {
        Method eachMethod = allMethods[i];
        if (methodName.equals(eachMethod.getName())) {
          Class[] parameterTypes = eachMethod.getParameterTypes();
          // Found a method with the correct name
          if (parameterTypes.length == clazzes.length) {
            // found a method with the correct name, and the proper number of parameters
            if (eachMethod.getReturnType() == void.class) {
              // found a method with the correct name, the proper number of parameters,
              // and the correct return type
              int modifiers = eachMethod.getModifiers();
              if (Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers)) {

                Constructor<? extends ProgramCallableArgument>[] constructors =
                    getParameterConstructors(parameterTypes, clazzes);

                return new MethodEntry(eachMethod, constructors);
              } else {
                throw LoggedException.raised(logger, "The method " + methodName
                    + " on class " + targetClass.getName() + " must be public, static");
              }
            } else {
              throw LoggedException.raised(logger, "Return type of method "
                  + methodName + " on class " + targetClass.getName() + " must be void");
            }
          }
        }
      }
      // If none found
      throw LoggedException.raised(logger, "Could not find method " + methodName
          + " on class " + targetClass.getName() + " that accepts "
          + Arrays.toString(clazzes) + " copybooks as arguments");
    }

    /**
     * For each of the parameter class types, get an appropriate constructor.
     */
    @SuppressWarnings({
        "rawtypes",
        "unchecked"
    })
    private static Constructor<? extends ProgramCallableArgument>[] getParameterConstructors(
        Class[] parameterTypes, Class<? extends Record>[] clazzes) {

      int max = parameterTypes.length;
      // Built as a raw array and returned as the narrower type through the unchecked cast. Each
      // slot lines up with the method parameter of the same index.
      Constructor<? extends ProgramCallableArgument>[] result = new Constructor[max];

      for (int i = 0; i < max; i++) {
        Class copyClass = parameterTypes[i];
        Constructor constructor = getConstructor(copyClass, clazzes[i]);
        result[i] = constructor;
      }

      return result;
    }

    @SuppressWarnings("rawtypes")
    private static Constructor getConstructor(Class copyClass, Class<? extends Record> recordClass) {
      try {
        // Every parameter type needs a public no-argument constructor.
        return copyClass.getConstructor();
      } catch (Exception e) {
        throw LoggedException.wrap(logger, "Unable to get constructor for " + copyClass, e);
      }
    }

    /**
     * The records must be converted into the parameters expected by the method.
     * 
     * @param records must be in the same order and count as the parameterConstructors.
     */
    public void dispatch(StandardRecords stdRecords, Record[] records) {
      int max = this.argumentConstructors.length;

      // Records and argument constructors are paired by position, so the counts must agree.
      if (records.length != max) {
        throw LoggedException.raised(logger, "Invalid number of Record arguments ("
            + records.length + ") in call to " + this.method + ", expected " + max
            + " arguments");
      }

      ProgramCallableArgument[] args = new ProgramCallableArgument[max];

      // read the arguments into the CobolCopybooks to pass
      for (int i = 0; i < max; i++) {
        try {
          // A new argument object is built for every call and filled from the record at the same
          // position.
          args[i] = this.argumentConstructors[i].newInstance();
          args[i].readFromRecord(records[i]);
        } catch (Exception e) {
          throw LoggedException.wrap(logger, "Error creating "
              + this.argumentConstructors[i].getDeclaringClass()
              + " with argument " + records[i], e);
        }
      }

      // dispatch
      int i = 0;
      try {
        // The receiver is null because only static methods are cached.
        this.method.invoke(null, args);
      } catch (Exception e) {
        // pass along any taken data
        for (i = 0; i < max; i++) {
          try {
            // Arguments are written back even when the call fails, so data the method set before
            // failing reaches the COBOL records.
            args[i].writeToRecord(records[i]);
          } catch (Exception e1) {
            // Only one exception can be thrown, so the invocation error is logged before the
            // write-back failure replaces it.
            logger.error("Original error while invoking Java method " + this.method
                + " from a Program", e);
            throw LoggedException.wrap(logger, "Error writing "
                + this.argumentConstructors[i].getDeclaringClass()
                + " to record " + records[i], e1);
          }
        }

        // Method.invoke wraps what the method throws in InvocationTargetException. Its cause is
        // passed on instead, and the reflection exception itself only when it has no cause.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw LoggedException.wrap(logger, "Error invoking method " + this.method, cause);
        } else {
          throw LoggedException.wrap(logger, "Error invoking method " + this.method, e);
        }
      }

      // write the arguments back out to the records
      for (i = 0; i < max; i++) {
        try {
          args[i].writeToRecord(records[i]);
        } catch (Exception e) {
          throw LoggedException.wrap(logger, "Error writing "
              + this.argumentConstructors[i].getDeclaringClass()
              + " to record " + records[i], e);
        }
      }
    }
  }

  /**
   * Execute the method on the class named.
   */
  private static void dispatch(String className, String methodName, StandardRecords stdRecords,
      Record[] records) {
    // The key holds only class and method names, so the first call's records decide the cached
    // entry. A later call with a different record count fails the count check in
    // MethodEntry.dispatch rather than building a new entry.
    String key = className + "/" + methodName;

    MethodEntry entry = METHODS.get(key);

    if (entry == null) {
      // put one in here.

      entry = createEntry(className, methodName, records, key);
    }

    entry.dispatch(stdRecords, records);
  }

  private static MethodEntry createEntry(String className, String methodName, Record[] records,
      String key) {
    // Only the count of these classes selects the method. Their names appear in the error text
    // when no method matches.
    Class<? extends Record>[] clazzes = new Class[records.length];
    for (int i = 0; i < clazzes.length; i++) {
      clazzes[i] = (Class<? extends Record>) records[i].getClass();
    }

    MethodEntry entry = MethodEntry.createEntry(className, methodName, clazzes);

    // Two threads may build an entry for the same key at once. putIfAbsent keeps the first one
    // stored, every caller uses it, and the extra is discarded.
    MethodEntry originalEntry = METHODS.putIfAbsent(key, entry);
    if (originalEntry != null) {
      // somebody beat us to it. Use the original one.
      entry = originalEntry;
    }

    return entry;
  }
}
