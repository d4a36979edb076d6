/*
 * Resolves batch soft parameters by name from the submitted BatchParm list and converts them to
 * typed values. Each getter runs the private get lookup, which enforces the Batch Control's
 * required flag and rejects duplicates, then converts the raw string through SoftParameterUtils
 * or, for lookups and entities, through the lookup and id helpers. Required, lookup and
 * foreign-key problems are added to the session as errors rather than thrown. initialize must be
 * called first, since every getter reads the two fields it sets.
 */
package com.norritec.base.domain.batch.pluginDriven;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.util.SoftParameterUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/** Component Implementation for the class BatchParameterHelper. */
public class BatchParameterHelper_Impl extends GenericBusinessComponent
    implements BatchParameterHelper {

  private static final Logger logger = LoggerFactory.getLogger(BatchParameterHelper_Impl.class);

  /**
   * Both fields stay null until initialize runs; get iterates batchParameters and
   * getBatchControlId dereferences jobParameters, so any earlier call fails.
   */
  private List<BatchParm> batchParameters;
  private JobParms jobParameters;

  @Override
  public final void initialize(final JobParms theJobParameters,
      final List<BatchParm> theBatchParameters) {
    // The caller's list and JobParms are kept by reference, so later changes to them are seen by
    // this helper.
    jobParameters = theJobParameters;
    batchParameters = theBatchParameters;
  }

  @Override
  public BatchControl_Id getBatchControlId() {
    // The batch control ID comes from the job parameters, not from the BatchParm list.
    return this.jobParameters.getBatchControlId();
  }

  /**
   * Get a String batch parameter. This method will enforce whether the parameter is required or not
   * as long as the BatchControlParameter-Entity is populated.
   */
  private String get(String name) {
    // The required flag is read before the scan so both the missing case and the blank case can
    // report against it.
    boolean required = isBatchControlParameterRequired(name);

    // try to find the parameter on the submission
    List<String> results = new ArrayList<>();
    // Names are compared with equals, so matching is exact and case-sensitive, and every match is
    // collected so duplicates can be detected.
    for (BatchParm each : batchParameters) {
      if (each.getName().equals(name)) {
        results.add(each.getValue());
      }
    }

    // A missing parameter returns null even when it is required; the required error is only
    // recorded on the session.
    if (results.isEmpty()) {
      // No parameter was submitted
      if (required) {
        reportRequiredParameter(name);
      }
      return null;
    }
    if (results.size() == 1) {
      // parameter was submitted
      String value = results.get(0);

      // A required value that is null or whitespace only, such as "  " (trimmed length 0), records
      // the required error, but the raw value is still returned.
      if (required) {
        // parameter is required and submitted, but is the value empty?
        if (value == null || value.trim().length() == 0) {
          reportRequiredParameter(name);
        }
      }

      return value;
    }
    // more than one parameter was submitted
    throw LoggedException
        .raised(logger,
            "There are multiple(" + results.size()
                + ") parameter values on batch submission for batch control "
                + getBatchControlId() + " for parameter name '" + name + "':" + results);
  }

  /**
   * Determine whether the batch parameter is required. If no BatchControlParameter is defined
   * then assume not required.
   *
   * @param name the name of a parameter
   * @return a boolean
   */
  private boolean isBatchControlParameterRequired(String name) {
    // The Batch Control entity is read on every lookup; a name with no BatchControlParameter
    // definition is treated as optional.
    BatchControlParameter parameter = getBatchControlId().getEntity().getParameterByName(name);
    boolean required = false;
    if (parameter != null) {
      required = parameter.getIsRequired().value();
    }
    return required;
  }

  @Override
  public final Date getDateSoftParameter(String name) {
    // Each typed getter follows this pattern: the raw string from get, including null, goes to the
    // matching SoftParameterUtils cast together with the batch control ID.
    String rawValue = get(name);
    return SoftParameterUtils.castDateSoftParameter(rawValue, getBatchControlId());
  }

  @Override
  public final DateTime getDateTimeSoftParameter(String name) {
    String rawValue = get(name);
    return SoftParameterUtils.castDateTimeSoftParameter(rawValue, getBatchControlId());
  }

  @Override
  public final BigInteger getIntegerSoftParameter(String name) {
    String rawValue = get(name);
    return SoftParameterUtils.castIntegerSoftParameter(rawValue, getBatchControlId());
  }

  @Override
  public final BigDecimal getDecimalSoftParameter(String name) {
    String rawValue = get(name);
    return SoftParameterUtils.castDecimalSoftParameter(rawValue, getBatchControlId());
  }

  @Override
  public final Bool getBooleanSoftParameter(String name) {
    String rawValue = get(name);
    return SoftParameterUtils.castBooleanSoftParameter(rawValue, getBatchControlId());
  }

  @Override
  public final <L extends Lookup> L getLookupSoftParameter(String name,
      Class<? extends L> clazz) {
    // Lookups and entities read the raw value through getSoftParameter, so they get the same
    // required checks plus the string cast before conversion.
    String rawValue = getSoftParameter(name);
    L lookup = LookupHelper.getLookupInstance(clazz, rawValue);
    // An invalid lookup value only adds a session error, and the lookup is still returned to the
    // caller.
    validateSoftLookup(name, lookup);
    return lookup;
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override
  public final <E extends BusinessEntity> E getEntitySoftParameter(String name,
      Class<? extends E> clazz) {
    String idValue = getSoftParameter(name);
    // An absent ID returns null without resolving the entity class or checking existence.
    if (idValue == null) {
      return null;
    }
    // The table comes from the container's registration for the requested class, and the single
    // string becomes a one-element primary-key list, so the entity's key is built from this one
    // value.
    ContainerRegisteredEntityData entityData =
        ContextHolder.getContext().getContainer().getRegisteredEntityData(clazz);
    Table_Id tableId = entityData.getTableId();
    List<String> pkValues = new ArrayList<>();
    pkValues.add(idValue);
    EntityId<E> id = (EntityId<E>) IdHelper.createIdFromPKStrings(tableId, pkValues);
    E entity = id.getEntity();
    // If no entity is found for a non-null ID, a session error is recorded and the null entity is
    // still returned.
    validateSoftEntityExists(name, id, entity);
    return entity;
  }

  @Override
  public final String getSoftParameter(String name) {
    String rawValue = get(name);
    return SoftParameterUtils.castSoftParameter(rawValue, getBatchControlId(), true);
  }

  private void validateSoftEntityExists(String parameterName, EntityId id, BusinessEntity entity) {
    // No error is reported when the entity was found or when the ID itself holds no value.
    if (entity != null) {
      return;
    }
    if (id.isNull()) {
      return;
    }

    // a value was entered but the entity doesn't exist
    BatchControl batchControl = getBatchControlId().getEntity();
    BatchControlParameter parameter = batchControl.getParameterByName(parameterName);
    ServerMessage message = StandardMessages.batchFKSoftParameterNotFound(parameter, id);

    // Record the message on the session as an error instead of raising an exception, so the
    // remaining parameters are still processed.
    SessionHolder.getSession().addError(message);
  }

  private void reportRequiredParameter(String parameterName) {
    // The parameter definition is fetched again by name so the message can describe it.
    BatchControl batchControl = getBatchControlId().getEntity();
    BatchControlParameter parameter = batchControl.getParameterByName(parameterName);
    ServerMessage message = StandardMessages.batchParameterIsRequired(parameter);

    // Record the message on the session as an error instead of raising an exception, so the
    // remaining parameters are still processed.
    SessionHolder.getSession().addError(message);
  }

  private void validateSoftLookup(String parameterName, Lookup lookup) {
    // isValidLookupValue is called directly, so this check needs a non-null lookup.
    if (lookup.isValidLookupValue()) {
      return;
    }
    BatchControl batchControl = getBatchControlId().getEntity();
    BatchControlParameter parameter = batchControl.getParameterByName(parameterName);
    ServerMessage message = StandardMessages.batchLookupParameterIsInvalid(parameter, lookup);
    SessionHolder.getSession().addError(message);
  }
}
