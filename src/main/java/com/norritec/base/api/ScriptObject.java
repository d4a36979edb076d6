/*
 * Base class for Groovy component scripts; it keeps the script id each instance was built from.
 * Methods are found by name through a static cache shared by all script classes. A lookup scans
 * the class's public methods, reports a missing or ambiguous name as a session error, and caches
 * the chosen method per class and name.
 */
package com.norritec.base.api;

import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.scripting.groovy.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * General super class for Groovy component scripts. Keeps a cache of script methods by class and method name.
 */
public class ScriptObject extends GenericBusinessObject {

  private static final Logger logger = LoggerFactory.getLogger(ScriptObject.class);

  /**
   * The outer key is the concrete script class and the inner key is the method name; entries stay
   * until a clear method runs.
   */
  private static final ConcurrentMap<Class<? extends ScriptObject>, Map<String, Method>> methodsByClass = new ConcurrentHashMap<>();

  private Script_Id scriptId;

  public void setScriptId(Script_Id scriptId) {
    this.scriptId = scriptId;
  }

  public Script_Id getScriptId() {
    return scriptId;
  }

  /**
   * Fetches the method named <i>methodName</i> of the current class extending <code>ScriptObject</code>; adds an
   * error if no method is found, or if more than one method is found.
   */
  private Method getCachedMethod(String methodName) {
    Class<? extends ScriptObject> clazz = getClass();
    // The script's own id is passed as both the called and the calling script id.
    return getCachedScriptMethod(clazz, methodName, getScriptId(), this.scriptId);
  }

  public static Method getCachedScriptMethod(Class<? extends ScriptObject> clazz, String methodName,
      Script_Id calledScriptId, Script_Id callingScriptId) {
    Map<String, Method> methodsByName = methodsByClass.get(clazz);
    if (methodsByName == null) {
      methodsByName = new ConcurrentHashMap<>();
      methodsByClass.put(clazz, methodsByName);
    }
    Method method = methodsByName.get(methodName);
    if (method == null) {

      Set<Method> matchingMethods = new HashSet<>();
      // getMethods includes inherited public methods, and overloads share a name, so two public
      // run(...) overloads count as two matches.
      for (Method each : clazz.getMethods()) {
        if (each.getName().equals(methodName)) {
          matchingMethods.add(each);
        }
      }

      Session session = SessionHolder.getSession();
      if (matchingMethods.isEmpty()) {
        session.addError(MessageRepository.noMatchingComponentScriptMethod(calledScriptId, methodName,
            callingScriptId));
        // Nothing is cached on a miss, so each later call scans again and adds the error again.
        return null;
      }
      if (matchingMethods.size() > 1) {
        session.addError(MessageRepository.moreThanOneMatchingComponentScriptMethod(calledScriptId, methodName,
            matchingMethods, callingScriptId));
      }

      // With several matches an error is added, but the first one the HashSet yields is still
      // cached and returned, so later calls get it without a new error.
      method = matchingMethods.iterator().next();
      methodsByName.put(methodName, method);
    }
    return method;
  }

  public static void clearAllMethodsInCache() {
    methodsByClass.clear();
  }

  public static void clearMethodCache(Class<? extends ScriptObject> clazz) {
    Map<String, Method> methodsForClass = methodsByClass.get(clazz);
    if (methodsForClass == null) {
      return;
    }

    // Empties the inner map but leaves it registered for the class, so later lookups refill it.
    methodsForClass.clear();
  }
}
