package com.norritec.base.support.interception;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Callable;

/**
 * Decides, for one session, when the validation of changed entities runs. It is deferred while an
 * entity's business method runs (until the outermost one returns), while the change manager
 * records a change, and between startChanges and saveChanges; once nothing defers it any more,
 * the session's pending changes are validated.
 */
public class SessionInterceptionManager {

  private static final Logger logger = LoggerFactory.getLogger(SessionInterceptionManager.class);

  private final FrameworkSession session;
  private final Deque<BusinessMethodInterceptor> businessMethods = new ArrayDeque<BusinessMethodInterceptor>();
  private final Deque<Boolean> customizationCalls = new ArrayDeque<Boolean>();
  private int changeManagerDepth;
  private int startedChanges;

  public SessionInterceptionManager(FrameworkSession session) {
    this.session = session;
  }

  public void notifyBusinessMethodIntercepted(BusinessMethodInterceptor interceptor) {
    interceptor.countInvocation();
    businessMethods.push(interceptor);
  }

  /**
   * Leaves the innermost business method; returning from the outermost one validates the pending
   * changes.
   */
  public void notifyBusinessMethodReturned() {
    if (businessMethods.isEmpty()) {
      throw LoggedException.raised(logger, "Business method returned without being intercepted");
    }
    businessMethods.pop();
    validateIfNotDeferred();
  }

  /**
   * The business method running innermost, or null.
   */
  public BusinessMethodInterceptor getCurrentBusinessMethod() {
    return businessMethods.peek();
  }

  public void deferValidationWhileInChangeManager(boolean inChangeManager) {
    if (inChangeManager) {
      changeManagerDepth++;
    } else if (changeManagerDepth > 0) {
      changeManagerDepth--;
    }
  }

  public boolean isValidationDeferred() {
    return changeManagerDepth > 0 || startedChanges > 0 || !businessMethods.isEmpty();
  }

  public void startChangesCalled() {
    startedChanges++;
  }

  /**
   * Ends the group of changes started last; when no group is left open, the changes are
   * validated.
   */
  public void saveChangesCalled() {
    if (startedChanges == 0) {
      throw LoggedException.raised(logger, "saveChanges called without a matching startChanges");
    }
    startedChanges--;
    validateIfNotDeferred();
  }

  private void validateIfNotDeferred() {
    if (!isValidationDeferred()) {
      session.processSave();
    }
  }

  /**
   * True while code called as customization (e.g. a plug-in) runs.
   */
  public boolean isInCustomization() {
    return !customizationCalls.isEmpty() && customizationCalls.peek().booleanValue();
  }

  /**
   * Runs code that the framework calls on behalf of an entity, marking it as customization or
   * framework code for its duration.
   */
  public void notifyGenericCallStackJump(Runnable codeToExecute, boolean treatAsCustomization) {
    customizationCalls.push(Boolean.valueOf(treatAsCustomization));
    try {
      codeToExecute.run();
    } finally {
      customizationCalls.pop();
    }
  }

  public <T> T notifyGenericCallStackJump(Callable<T> codeToExecute, boolean treatAsCustomization) {
    customizationCalls.push(Boolean.valueOf(treatAsCustomization));
    try {
      return codeToExecute.call();
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Error executing call", e);
    } finally {
      customizationCalls.pop();
    }
  }

  /**
   * Runs framework code.
   */
  public <T> T notifyFWCallStackJump(Callable<T> codeToExecute) {
    return notifyGenericCallStackJump(codeToExecute, false);
  }
}
