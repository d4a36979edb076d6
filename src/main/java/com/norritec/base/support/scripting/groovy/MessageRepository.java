/*
 * Factory methods for server messages about failed Groovy component script calls and setup. Each
 * one logs an error with context for the log, fills MessageParameters in a fixed order, and
 * returns the message with a fixed number from a shared instance through the inherited getMessage.
 * None of them throws; callers decide what to do with the returned ServerMessage.
 */
package com.norritec.base.support.scripting.groovy;

import com.norritec.base.api.ScriptObject;
import com.norritec.base.api.serviceScript.AbstractGroovyAlgorithmComponent;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Set;

public class MessageRepository extends StandardMessages {

  /**
   * Created on the first call to getInstance and then reused by every factory method.
   */
  private static MessageRepository instance;
  private static final Logger logger = LoggerFactory.getLogger(MessageRepository.class);

  public static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  /**
   * Parameters are the called script's id followed by the method name. The calling script id
   * appears only in the log.
   */
  public static ServerMessage noMatchingComponentScriptMethod(Script_Id calledScriptId,
      String methodName, Script_Id callingScriptId) {
    logger.error("No matching method by name '" + methodName + "' on scriptId=" + calledScriptId
        + " as called from " + callingScriptId);
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(calledScriptId);
    params.addRawString(methodName);
    return getInstance().getMessage(5000, params);
  }

  /**
   * Adds the number of candidate methods, as a BigInteger, after the script id and method name.
   * The set itself is not passed on.
   */
  public static ServerMessage moreThanOneMatchingComponentScriptMethod(Script_Id calledScriptId,
      String methodName, Set<Method> matchingMethods, Script_Id callingScriptId) {
    logger.error("More than one matching method by name '" + methodName + "' on scriptId="
        + calledScriptId + " as called from " + callingScriptId);
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(calledScriptId);
    params.addRawString(methodName);
    params.addBigInteger(BigInteger.valueOf(matchingMethods.size()));
    return getInstance().getMessage(5001,
        params);
  }

  /**
   * The message parameters take the script id from scriptObject, and the exception is passed to
   * the logger so its stack trace is kept.
   */
  public static ServerMessage badArgumentsForComponentScriptMethod(ScriptObject scriptObject,
      Method method, Object[] args, Script_Id callingScriptId, IllegalArgumentException e) {

    logger.error("Bad arguments while invoking '" + method.getName() + "' on script "
        + scriptObject.getClass() + "(scriptId=" + callingScriptId + ") with arguments " + args, e);

    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(scriptObject.getScriptId());
    params.addRawString(method.getName());
    return getInstance().getMessage(5002, params);
  }

  /**
   * Only the missing script's id becomes a parameter.
   */
  public static ServerMessage noSuchScript(Script_Id scriptId, Script_Id callingScriptId) {
    logger.error("There is no Script '" + scriptId + "' as called from " + callingScriptId);
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(scriptId);
    return getInstance().getMessage(5003, params);
  }

  public static ServerMessage scriptIsNotAGroovyComponent(Script_Id scriptId,
      Script_Id callingScriptId) {
    logger.error(
        "Script '" + scriptId + "' is not a Groovy component, as called from " + callingScriptId);
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(scriptId);
    return getInstance().getMessage(5004, params);
  }

  /**
   * Used for any exception other than bad arguments raised while invoking a script method. It
   * carries the same parameters as the bad-arguments message under a different message number.
   */
  public static ServerMessage unexpectedScriptMethodCallException(ScriptObject scriptObject,
      Method method, Object[] args, Script_Id callingScriptId, Exception e) {
    logger.error("Unexpected Exception while invoking '" + method.getName() + "' on script "
        + scriptObject.getClass() + "(scriptId=" + scriptObject.getScriptId()
        + ") as called from " + callingScriptId + " with arguments " + args, e);
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(scriptObject.getScriptId());
    params.addRawString(method.getName());
    return getInstance().getMessage(5006, params);
  }

  /**
   * The creation exception is logged with its stack trace, and only the script id becomes a
   * parameter.
   */
  public static ServerMessage unexpectedScriptComponentCreationError(Script_Id scriptId,
      Script_Id callingScriptId, Exception e) {
    logger.error("Unexpected Exception while instantiating the groovy script class for " + scriptId
        + ", as called from " + callingScriptId, e);
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(scriptId);
    return getInstance().getMessage(5005,
        params);
  }

  public static ServerMessage duplicateSoftParameterSequence(Script_Id scriptId,
      Class<? extends AbstractGroovyAlgorithmComponent> clazz, Set<Integer> duplicateSequences) {

    logger.error("Duplicate sequence numbers for soft parameters in  groovy script class for "
        + scriptId + ", " + clazz.getName() + ": Duplicates " + duplicateSequences);
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(scriptId);
    params.addRawString(clazz.getName());
    // The duplicates are passed as the set's string form, e.g. "[10, 20]".
    params.addRawString(duplicateSequences.toString());
    return getInstance().getMessage(5007, params);
  }

  /**
   * The parameters are the script id and the offending class's name.
   */
  public static ServerMessage incorrectGroovyHierarchy(Script_Id scriptId, Class<?> clazz) {
    logger.error("Invalid groovy class hierarchy " + scriptId + ", " + clazz.getName());
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(scriptId);
    params.addRawString(clazz.getName());
    return getInstance().getMessage(5008, params);
  }

  public static ServerMessage unsupportedSoftParameterVariableType(Script_Id scriptId,
      Class<? extends AbstractGroovyAlgorithmComponent.SoftParameterField> clazz, Class<?> type,
      String name) {
    logger.error("Invalid groovy soft parameter type in script" + scriptId + ", " + clazz.getName()
        + ", parameter " + name + ", type " + type);
    MessageParameters params = new MessageParameters();
    // A null scriptId is replaced by the raw string "<?>", so the class, type and name parameters
    // keep their positions.
    if (scriptId == null) {
      params.addRawString("<?>");
    } else {
      params.addEntityIdValues(scriptId);
    }
    params.addRawString(clazz.getName());
    params.addRawString(type.getName());
    params.addRawString(name);
    return getInstance().getMessage(5009, params);
  }

}
