package com.norritec.base.support.changehandlers;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomRule;
import com.norritec.base.api.changehandling.ChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.changehandling.WhenToFireRule;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.AppLog;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ApplicationException;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs one change handler against one ChangeDetailImpl: executeHandlers calls the handler callback
 * matching the change type, and executeValidation applies the handler's validation rules for a
 * given firing time. Both hand the work to the session inside a JumpToChangeHandlerRunner. They
 * rethrow ApplicationException and RuntimeException, logging the latter, and turn other exceptions
 * into a system error on the session. Rules report through addValidationError and
 * addValidationWarning, which read currentRule, so it is set before each rule runs. Rule arrays
 * are cached in a static map shared by all instances.
 */
public class ChangeEventHandler<T extends BusinessEntity> {

  private static Logger logger = LoggerFactory.getLogger(ChangeEventHandler.class);

  /**
   * Shared by every instance and thread, hence the concurrent map; clearDeclarativeRules empties
   * it so the next lookup rebuilds from the handler.
   */
  private static Map<String, ValidationRule[]> declarativeRulesForHandlers =
      new ConcurrentHashMap<String, ValidationRule[]>();

  /**
   * Set before each rule runs in executeValidation and read when a violation is reported or a rule
   * is applied; null until the first rule is set.
   */
  private ValidationRule currentRule;

  private final ChangeHandler<T> changeHandler;
  private final ChangeDetailImpl<T> changeDetail;
  /**
   * Passed to the session for handler execution; for validation it counts only when the rule is a
   * custom rule.
   */
  private final boolean isCustomization;

  public ChangeEventHandler(final ChangeDetailImpl<T> aChangeDetail,
      final ChangeHandler<T> aChangeHandler, final boolean calledFromCustomLayer) {

    this.changeDetail = aChangeDetail;
    this.changeHandler = aChangeHandler;
    isCustomization = calledFromCustomLayer;
  }

  public static void clearDeclarativeRules() {
    declarativeRulesForHandlers.clear();
  }

  public void processRuleViolation(final ServerMessage message, final Property offendingProperty) {
    // Stores the rule being applied as the thread's last violated rule, so getLastRuleViolated
    // reports it after the rule returns.
    ThreadlocalStorage.getLinkedStorage().setLastRuleViolated(currentRule);
    String propertyName = offendingProperty == null ? "(unknown)"
        : offendingProperty.getPropertyName();
    String messageNumInfo = "[unknown message cat/num]";
    // With a category the log gains a prefix in the form (category, number); without one a fixed
    // placeholder is used.
    if (message.getCategory() != null) {
      messageNumInfo = "(" + message.getCategory().toString() + ", "
          + message.getNumber().toString() + ") ";
    }
    logger.info("The following rule was violated: " + currentRule.getRuleId() + " : "
        + currentRule.getDescription() + " on property " + propertyName + "\n  "
        + message.getLongDescription() + ": " + messageNumInfo + message.getOriginalMessageText());
    AppLog.logger.info("Application error encountered: " + message.getMessageText());
  }

  public static final ValidationRule getLastRuleViolated() {
    return ThreadlocalStorage.getLinkedStorage().getLastRuleViolated();
  }

  public static final void resetLastRuleViolated() {
    ThreadlocalStorage.getLinkedStorage().setLastRuleViolated(null);
  }

  /**
   * The violation is recorded and the message tagged with the current rule before it is added to
   * the session as an error for the property.
   */
  public void addValidationError(final ServerMessage message, final Property offendingProperty) {
    processRuleViolation(message, offendingProperty);
    message.setRelatedRule(currentRule);

    SessionHolder.getSession().addError(message, offendingProperty);
  }

  public void addValidationWarning(final ServerMessage message,
      final Property offendingProperty) {
    processRuleViolation(message, offendingProperty);
    message.setRelatedRule(currentRule);

    SessionHolder.getSession().addWarning(message, offendingProperty);
  }

  /**
   * A registered change has a null type, so this check and the two below are all false for it.
   */
  public boolean isBeingAdded() {
    return changeDetail.getChangeType() == ChangeType.ADD;
  }

  public boolean isBeingDeleted() {
    return changeDetail.getChangeType() == ChangeType.DELETE;
  }

  public boolean isBeingChanged() {
    return changeDetail.getChangeType() == ChangeType.CHANGE;
  }

  public T getChangedBusinessEntity() {
    return changeDetail.getBusinessEntity();
  }

  public DataTransferObject<T> getOldDTO() {
    return changeDetail.getPrechangeDTO();
  }

  /**
   * Executes the change handler for the change.
   */
  public final void executeHandlers() {

    final DataTransferObject<T> prechangeDTO = changeDetail.getPrechangeDTO();

    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();

    Runnable codeToRun = new Runnable() {
      @Override
      public void run() {
        if (changeHandler instanceof AbstractChangeHandler) {
          ((AbstractChangeHandler) changeHandler).verifyValidChangeHandler();
        }

        // An add calls handleAddOrChange with a null old DTO and then handleAdd; a delete passes
        // only the prechange DTO; a change passes entity and prechange DTO to handleAddOrChange
        // and then handleChange.
        if (isBeingAdded()) {
          T businessEntity = changeDetail.getBusinessEntity();
          changeHandler.handleAddOrChange(businessEntity, null);
          changeHandler.handleAdd(businessEntity);
        } else if (isBeingDeleted()) {
          changeHandler.handleDelete(prechangeDTO);
        } else if (isBeingChanged()) {
          T businessEntity = changeDetail.getBusinessEntity();
          changeHandler.handleAddOrChange(businessEntity, prechangeDTO);
          changeHandler.handleChange(businessEntity, prechangeDTO);
        } else {
          // No change type: a registered change.
          T businessEntity = changeDetail.getBusinessEntity();
          changeHandler.handleRegisteredChange(businessEntity, changeDetail);
        }
      }
    };

    try {
      JumpToChangeHandlerRunner jumpToChangeHandlerRunner =
          new JumpToChangeHandlerRunner(codeToRun);
      // The handler code runs only through the runner handed to the session, together with the
      // customization-layer flag.
      session.notifyGenericCallStackJump(jumpToChangeHandlerRunner, isCustomization);
    } catch (ApplicationException e) {
      // exception thrown for errors, we only care about programming thrown errors
      // and/or bugs
      throw e;
    } catch (RuntimeException e) {
      // For a delete the prechange DTO's id is logged rather than the entity; for other types the
      // entity itself is logged.
      logger.error("Encountered an unexpected exception while performing '"
          + changeDetail.getChangeType() + "' for '" + changeDetail.getChangeType()
          + "' of "
          + (isBeingDeleted() ? prechangeDTO.getId() : changeDetail.getBusinessEntity()), e);
      throw e;
    } catch (Exception e) {
      logger.error("Encountered an unexpected exception while performing '"
          + changeDetail.getChangeType() + "' for '" + changeDetail.getChangeType()
          + "' of "
          + (isBeingDeleted() ? prechangeDTO.getId() : changeDetail.getBusinessEntity()), e);
      // Checked exceptions are not rethrown; they become a system error on the session and the
      // method returns normally.
      SessionHolder.getSession().addError(StandardMessages.systemError(e));
    }
  }

  public boolean deferredChangeHandlingStillRelevant() {
    // May rewrite the detail's change type to DELETE as a side effect, which changes what the
    // isBeing methods report afterwards.
    return changeDetail.updateChangeTypeForSaveProcessing();
  }

  /**
   * Executes all validation rules associated with the change.
   */
  public final void executeValidation(final WhenToFireRule whenToFire) {

    // Only save-time validation rechecks relevance: e.g. an entity added and then removed before
    // save skips every rule.
    if (WhenToFireRule.ON_SAVE.equals(whenToFire)) {
      boolean stillRelevantChange = deferredChangeHandlingStillRelevant();
      if (!stillRelevantChange) {
        return;
      }
    }

    ValidationRule[] rules = getDeclarativeRules();

    for (int i = 0; i < rules.length; i++) {
      // Every rule must be an AbstractValidationRule, or this cast throws ClassCastException.
      final AbstractValidationRule<T> rule = (AbstractValidationRule) rules[i];

      // Cleared per rule so a violation recorded by an earlier rule is not reported for this one.
      resetLastRuleViolated();

      setCurrentRule(rule);
      if (currentRule == null) {
        throw LoggedException.raised(logger, "A null was found in the array of rules for entity "
            + changeDetail.getBusinessEntity().entityName());
      }

      // Captured because this inside the anonymous Runnable would be the Runnable, not the event
      // handler the rule needs.
      final ChangeEventHandler<T> thisEventHandler = this;

      // Example: a handler created for the customization layer running an ordinary rule is not
      // treated as customization; only both together are.
      final boolean treatAsCustomization =
          isCustomization && (currentRule instanceof AbstractCustomRule);

      FrameworkSession session = (FrameworkSession) SessionHolder.getSession();

      Runnable codeToRun = new Runnable() {
        @Override
        public void run() {
          applyRule(whenToFire, rule, thisEventHandler);
        }
      };

      try {
        JumpToChangeHandlerRunner jumpToChangeHandlerRunner =
            new JumpToChangeHandlerRunner(codeToRun);
        session.notifyGenericCallStackJump(jumpToChangeHandlerRunner, treatAsCustomization);
      } catch (ApplicationException e) {
        // exception thrown for errors, we only care
        // about programming thrown errors and/or bugs
        throw e;
      } catch (RuntimeException e) {
        logger.error(
            "Encountered an unexpected exception while applying validation rule '"
                + rule.getRuleId() + "': '" + rule.getDescription() + "' for '"
                + changeDetail.getChangeType() + "' of " + changeDetail.getBusinessEntity(), e);
        // A runtime failure aborts the remaining rules, whereas a checked exception below is
        // recorded and the loop goes on to the next rule.
        throw e;
      } catch (Exception e) {
        logger.error(
            "Encountered an unexpected exception while applying validation rule '"
                + rule.getRuleId() + "': '" + rule.getDescription() + "' for '"
                + changeDetail.getChangeType() + "' of " + changeDetail.getBusinessEntity(), e);
        SessionHolder.getSession().addError(StandardMessages.systemError(e));
      }
    }
  }

  private ValidationRule[] getDeclarativeRules() {

    String changeHandlerClassName = changeHandler.getClass().getName();

    // The two names are joined without a separator, e.g. handler a.H with DTO a.D gives the key
    // a.Ha.D.
    String cacheKey = changeHandlerClassName + changeDetail.getDTOClass().getName();
    ValidationRule[] cachedResults = declarativeRulesForHandlers.get(cacheKey);
    if (cachedResults != null) {
      return cachedResults;
    }

    // On a cache miss the handler is asked for its rules; a null entry stops the build with a
    // logged exception before anything is cached.
    ValidationRule[] handcodedRules = changeHandler.getValidationRules();
    for (int i = 0; i < handcodedRules.length; i++) {
      if (handcodedRules[i] == null) {
        throw LoggedException.raised(logger,
            "A null rule was returned by the getValidationRules() method on the change handler class "
                + changeHandlerClassName);
      }
    }

    final List<ValidationRule> ruleList = new ArrayList<ValidationRule>();

    ruleList.addAll(Arrays.asList(handcodedRules));

    // toArray yields a new array, so the cached array is separate from the one the handler
    // returned.
    ValidationRule[] results = ruleList.toArray(new ValidationRule[0]);

    declarativeRulesForHandlers.put(cacheKey, results);

    return results;
  }

  public Class<? extends DataTransferObject<T>> getDTOClass() {
    return changeDetail.getDTOClass();
  }

  public ChangeDetailImpl<T> getChangeDetail() {
    return changeDetail;
  }

  void setCurrentRule(final ValidationRule currentRule) {
    this.currentRule = currentRule;
  }

  private void applyRule(final WhenToFireRule whenToFire, final AbstractValidationRule<T> rule,
      final ChangeEventHandler<T> thisEventHandler) {
    // Ordinary rules fire only when their own firing time equals the requested one; custom rules
    // run applyRule for EAGERLY and validateSave for any other firing time.
    if (!(currentRule instanceof AbstractCustomRule)) {
      if (currentRule.getWhenToFireRule().equals(whenToFire)) {
        rule.applyRule(thisEventHandler);
      }
    } else {
      if (whenToFire.equals(WhenToFireRule.EAGERLY)) {
        rule.applyRule(thisEventHandler);
      } else {
        try {
          ((AbstractCustomRule) rule).validateSave(thisEventHandler);
        } catch (ApplicationError e) {
          // Attaches the entity's key values, as strings, to the error's message before the same
          // error is rethrown.
          ServerMessage message = e.getServerMessage();
          Map<String, String> thePrimeKeys = getIdValueMap(changeDetail.getEntityId());
          message.setPrimeKeys(thePrimeKeys);
          throw e; // Re-throw the same exception
        }
      }
    }
  }

  /**
   * Converts the id's values to strings and drops null ones, e.g. {id=42, version=null} becomes
   * {id="42"}.
   */
  private Map<String, String> getIdValueMap(EntityId entityId) {
    Map<String, String> valueMap = new HashMap<String, String>();

    Map<String, Object> idValues = entityId.toMap();

    Iterator<Map.Entry<String, Object>> iter = idValues.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry<String, Object> each = iter.next();

      Object value = each.getValue();
      if (value == null) {
        continue;
      }

      valueMap.put(each.getKey(), value.toString());

    }
    return valueMap;
  }

  /**
   * Wraps a Runnable and delegates run to it; the private constructor means only this class can
   * create one.
   */
  public static final class JumpToChangeHandlerRunner implements Runnable {
    private Runnable codeToRun;

    private JumpToChangeHandlerRunner(final Runnable codeToRun) {
      this.codeToRun = codeToRun;
    }

    @Override
    public void run() {
      codeToRun.run();
    }
  }

}
