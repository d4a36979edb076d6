package com.norritec.base.api.batch;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.common.NullHelper;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter;
import com.norritec.base.domain.batch.batchControl.BatchControlParameters;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.BatchJobData;
import com.norritec.shared.environ.BatchJobSoftParameterDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.List;

/**
 * The validator for all soft parameters that are passed in when a batch job is submitted.
 * The parameters are validated as follows:
 * - all parameters available via the annotations are checked for requirement.
 *   - For annotation parameters defined to be of type lookup or entity, ensure that value passed in
 *     for the parameter, is a valid lookup value, or is an existing entity.
 * - for batch_control_parameters, whenever a required parameter exists on the batch control, ensure
 *   that it is also passed in as a parameter and has a non null value, or raise an error.
 * - all non-standard parameters passed in are checked to see if they exist in the annotations and
 *   as a batch_control_parameter of the batch control being submitted.
 * - the standard parameters (max errors, low/high id overrides, max replays, email mode and
 *   id override class) are checked for valid values.
 */
public final class BatchSoftParameterValidator {

  private static final Logger logger = LoggerFactory
      .getLogger(BatchSoftParameterValidator.class);

  private static final String PARAMETER_TYPE_ENTITY = "entity";
  private static final String PARAMETER_TYPE_LOOKUP = "lookup";

  /**
   * A new instance is built for every validate call, so these fields hold the state of one
   * submission.
   */
  private SubmissionParameters submissionParameters;
  private BatchJobData batchJobData;
  private BatchRun_Id batchRunId;
  private StandardJobParameters standardJobParameters;
  private Object jobParameters;
  private BatchControl_Id batchControlId;

  /**
   * Caller should use the static <code>validate</code> <br>
   * method (below) instead of constructing this object.
   *
   * @param batchJob the batch job being executed
   * @param batchRunId the ID of this submitted job
   * @param submissionParameters the extra parameters passed in on the submission screen
   * @param batchJobData the annotation for the job class
   */
  private BatchSoftParameterValidator(BatchJob batchJob, BatchRun_Id batchRunId,
      SubmissionParameters submissionParameters, BatchJobData batchJobData) {

    this.batchRunId = batchRunId;
    this.submissionParameters = submissionParameters;
    this.batchJobData = batchJobData;
    this.standardJobParameters = new StandardJobParameters(submissionParameters);

    // When no parameters object is available, the lookup, entity and accessor checks in
    // validateAnnotationParameter are skipped. Required checks still run.
    jobParameters = ((AbstractBatchJob) batchJob).getParameters();
    if (jobParameters == null) {
      logger.warn("Object JobParameters could not be obtained from class "
          + batchJob.getClass().getName()
          + " - soft parameters can not be exhaustively validated");
    }

  }

  /**
   * Validates all job parameters.
   *
   * @param batchJob the batch job being executed
   * @param batchRunId the ID of this submitted job
   * @param submissionParameters the parameters passed in on the submission screen
   * @param batchJobData the annotation for the job class
   */
  public static void validate(BatchJob batchJob, BatchRun_Id batchRunId,
      SubmissionParameters submissionParameters, BatchJobData batchJobData) {

    BatchSoftParameterValidator validator =
        new BatchSoftParameterValidator(batchJob, batchRunId, submissionParameters, batchJobData);
    validator.validateParameters();
  }

  /**
   * The top-level validation method.
   */
  private void validateParameters() {

    // Set here before the loops because validateLookup reads it.
    batchControlId = batchRunId.getBatchControlId();
    List<BatchJobSoftParameterDefinition> annotationParameters =
        batchJobData.getBatchJobSoftParameters();
    BatchControlParameters batchControlParameters = batchControlId.getEntity().getParameters();

    // Checks run in this order and the first failure throws. Missing required annotation
    // parameters are reported before batch control requirements, unknown submitted names, and bad
    // standard values.
    for (BatchJobSoftParameterDefinition annotationParameter : annotationParameters) {
      validateAnnotationParameter(annotationParameter);
    }

    for (BatchControlParameter batchControlParameter : batchControlParameters) {
      validateBatchControlParameter(batchControlParameter);
    }

    // Now, for any parameters supplied while submitting, check that the
    // parameter exists in the annotations and that it is available to
    // this batch control

    for (String parameterName : standardJobParameters.getExtraParameterNames()) {

      validateSubmittedParameter(parameterName, annotationParameters, batchControlParameters);
    }

    validateSoftMaxErrors();
    validateSoftLowHighOverrides();
    validateSoftMaxReplays();
    validateSoftEmailMode();
    validateIdOverrideClass();
  }

  private void validateIdOverrideClass() {

    String className = submissionParameters.getIdOverrideClass();
    if (StringUtilities.isEmptyOrNull(className)) {
      return;
    }

    try {
      // Checks the type before instantiating the class, then discards the instance. A matching class
      // must have an accessible no-argument constructor, and that constructor runs during validation.
      Class<?> overriderClass = Class.forName(className, false,
          BatchSoftParameterValidator.class.getClassLoader());
      if (!BatchIdRangeOverride.class.isAssignableFrom(overriderClass)) {
        throw LoggedException.raised(logger, "The class " + className
            + " does not implement the BatchIdRangeOverride interface");
      }
      overriderClass.newInstance();
    } catch (ClassNotFoundException e) {
      throw LoggedException.wrap(logger, "Unexpected ClassNotFoundException for class " + className,
          e);
    } catch (InstantiationException e) {
      throw LoggedException.wrap(logger,
          "Unexpected InstantiationException for class " + className, e);
    } catch (IllegalAccessException e) {
      throw LoggedException.wrap(logger, "Unexpected IllegalAccessException for class " + className,
          e);
    }
  }

  /**
   * Validate the given annotation parameter: check for required annotation parameters, and
   * perform lookup/entity validation or ensure the accessor for the soft parameter exists.
   */
  private void validateAnnotationParameter(BatchJobSoftParameterDefinition annotationParameter) {

    String parameterName = annotationParameter.getName();
    String submissionValue =
        getAndValidateParameterRequirement(parameterName, annotationParameter.isRequired());

    // An absent optional parameter needs no further check.
    if (submissionValue == null || jobParameters == null) {
      return;
    }

    // Parameter should now exist - invoke the accessor method for this parameter,
    // and it will raise an error if the parameter doesn't exist

    String parameterType = annotationParameter.getType();
    // Type names are compared case-sensitively. Any other type is checked only by calling its
    // accessor, which parses the submitted value.
    if (parameterType.equals(PARAMETER_TYPE_ENTITY)) {

      // The submitted string is used only in the error message. Existence is decided by the
      // accessor.
      validateEntity(annotationParameter, submissionValue);
    } else if (parameterType.equals(PARAMETER_TYPE_LOOKUP)) {
      validateLookup(annotationParameter);
    } else {
      invokeGeneratedAccessorMethod(parameterName);
    }
  }

  /**
   * Validate that the entity ID exists as an entity.
   */
  private void validateEntity(BatchJobSoftParameterDefinition annotationParameter,
      String entityIdValue) {

    String parameterName = annotationParameter.getName();
    // A null result means the accessor found no entity for the submitted id.
    BusinessEntity entity = (BusinessEntity) invokeGeneratedAccessorMethod(parameterName);

    if (entity == null) {
      throw new ApplicationError(StandardMessages.batchSoftParmHasInvalidValue(parameterName,
          entityIdValue));
    }
  }

  /**
   * Validate that the lookup value is valid.
   */
  private void validateLookup(BatchJobSoftParameterDefinition annotationParameter) {

    String parameterName = annotationParameter.getName();
    Lookup lookup = (Lookup) invokeGeneratedAccessorMethod(parameterName);

    if (!lookup.isValidLookupValue()) {
      // need to get at the lookup name
      BatchControl batchControl = batchControlId.getEntity();
      // The batch control parameter with the same name supplies the lookup details for the error
      // message.
      BatchControlParameter parameter = batchControl.getParameterByName(parameterName);
      throw new ApplicationError(StandardMessages.batchLookupParameterIsInvalid(parameter, lookup));
    }

  }

  /**
   * Invoke the generated parameter accessor method (get{Parm}()) on the job parameters object.
   * Application errors raised by the accessor are rethrown; a missing accessor means the
   * parameter is missing from the annotation.
   */
  private Object invokeGeneratedAccessorMethod(String parameterName) {

    Object result = null;
    // For example, "run-mode" becomes "getRun_mode". Dashes are not legal in Java method names, so
    // the generated accessor uses underscores.
    String parmMethodName =
        "get" + StringUtilities.capitalizeFirst(parameterName).replaceAll("-", "_");

    try {
      Method accessor = jobParameters.getClass().getMethod(parmMethodName);
      result = accessor.invoke(jobParameters);
    } catch (InvocationTargetException e) {
      // An ApplicationError from the accessor is rethrown unchanged so the user sees its own
      // message rather than a system error.
      if (e.getCause() instanceof ApplicationError) {
        throw (ApplicationError) e.getCause();
      }
      // An unknown exception has been thrown
      abortWithFatalError(e);
    } catch (NoSuchMethodException e) {
      // A submitted parameter with no generated accessor is treated as not declared in the
      // annotation.
      throw new ApplicationError(StandardMessages.softParmMissingFromAnnotation(parameterName));
    } catch (Throwable e) {
      // An unknown exception has been thrown
      abortWithFatalError(e);
    }

    // Reached only after a successful invoke, because abortWithFatalError always throws.
    return result;
  }

  private void validateBatchControlParameter(BatchControlParameter batchControlParameter) {

    // Raise an error here if the parameter is required and not passed in as a parameter

    String parameterName = batchControlParameter.getBatchParameterName();
    // The returned value is not needed here; only the required check matters.
    getAndValidateParameterRequirement(parameterName, batchControlParameter.getIsRequired()
        .isTrue());
  }

  /**
   * Return the submission value for the specified parameter, and verify that any required parameter
   * has a non-null, non-empty-string value
   */
  private String getAndValidateParameterRequirement(String parameterName, boolean isRequired) {

    // Get the value out of the extra parameters; an empty or null value is only
    // acceptable when the parameter is not required

    String submissionValue =
        (String) submissionParameters.getExtraParameters().get(parameterName);

    // An empty string counts the same as an absent parameter.
    if (StringUtilities.isEmptyOrNull(submissionValue)) {
      if (isRequired) {
        throw new ApplicationError(StandardMessages.batchSoftParmRequired(parameterName));
      } else {
        return null;
      }
    }
    return submissionValue;
  }

  /**
   * Always throws. Callers rely on this instead of returning.
   */
  private void abortWithFatalError(Throwable e) {
    logger.fatal("Fatal error encountered during soft parameter validation", e);
    throw new ApplicationError(StandardMessages.systemError(e));
  }

  /**
   * Check that this parameter exists in the list of annotation parameters and matches a parameter
   * of this batch control
   */
  private void validateSubmittedParameter(String parameterName,
      List<BatchJobSoftParameterDefinition> annotationParameters,
      BatchControlParameters batchControlParameters) {

    // Standard parameters skip both the annotation and the batch control checks.
    if (isParameterExempt(parameterName)) {
      return;
    }

    boolean foundAnnotation = false;

    // Names must match exactly, including case.
    for (BatchJobSoftParameterDefinition annotationParameter : annotationParameters) {
      if (annotationParameter.getName().equals(parameterName)) {
        foundAnnotation = true;
        break;
      }
    }

    if (!foundAnnotation) {
      throw new ApplicationError(StandardMessages.softParmMissingFromAnnotation(parameterName));
    }

    ListFilter filter =
        batchControlParameters.createFilter(
            "where this.batchParameterName = :parameterName", this.getClass()
                .getSimpleName());
    filter.bindStringProperty("parameterName", BatchControlParameter.properties.batchParameterName,
        parameterName);

    // A submitted name must be both declared in the annotation and defined on this batch control.
    if (NullHelper.isNull(filter.firstRow())) {
      throw new ApplicationError(StandardMessages.softParmUnknownToBatchCtrl(parameterName));
    }
  }

  /**
   * This method checks to see if the parameter is one of the standard defined parameters. If the
   * parameter is a standard parameter, then we will not check it against the annotations directly.
   */
  private boolean isParameterExempt(String parameterName) {

    // This list must cover every standard name read by StandardJobParameters. A standard name left
    // out here would be rejected as missing from the annotation.
    if (parameterName.equals("DIST-THD-POOL"))
      return true;
    for (String maxErrorName : SubmissionParameters.ALLOWABLE_MAX_ERRORS_NAMES) {
      if (maxErrorName.equals(parameterName))
        return true;
    }
    if (parameterName.equals("f1.overrideLowIdValue"))
      return true;
    if (parameterName.equals("f1.overrideHighIdValue"))
      return true;
    if (parameterName.equals("f1.autoOverrideLowHighId"))
      return true;
    if (parameterName.equals("f1.numRecordsToFlush"))
      return true;
    if (parameterName.equals("f1.maxReplays"))
      return true;
    for (String emailModeName : SubmissionParameters.ALLOWABLE_EMAIL_MODE_NAMES) {
      if (emailModeName.equals(parameterName))
        return true;
    }
    if (parameterName.equals("f1.idRangeOverrideClass"))
      return true;

    return false;
  }

  private void validateSoftMaxErrors() {

    try {
      // Called only to see whether parsing throws.
      standardJobParameters.getSoftMaxErrors();
    } catch (NumberFormatException e) {
      String maxErrorsName = standardJobParameters.getSoftMaxErrorsName();
      String badValue = standardJobParameters.getSoftMaxErrorsRaw();
      throw new ApplicationError(StandardMessages.batchSoftParmHasInvalidValue(maxErrorsName,
          badValue));
    }
  }

  private void validateSoftLowHighOverrides() {

    // Tracks which property is being handled so both the error and the finally log can name it. It
    // is cleared only on the paths that pass.
    String prop = null;
    try {
      prop = "f1.overrideLowIdValue";
      BigInteger low = standardJobParameters.getSoftOverrideLowId();

      prop = "f1.overrideHighIdValue";
      BigInteger high = standardJobParameters.getSoftOverrideHighId();

      // A value at or below SOFT_OVERRIDE_NONE means not specified. If either bound is
      // unspecified, no range check is made.
      if (low.compareTo(SubmissionParameters.SOFT_OVERRIDE_NONE) < 1
          || high.compareTo(SubmissionParameters.SOFT_OVERRIDE_NONE) < 1) {
        prop = null;
        // one of low/high is not specified - which is okay. Just return
        return;
      }

      // Equal bounds are accepted. When low exceeds high, the error names the high property.
      if (low.compareTo(high) > 0) {
        throw new ApplicationError(StandardMessages.batchSoftParmHasInvalidValue(prop,
            standardJobParameters.getRawSoftParameterValue(prop)));
      }
      prop = null;
    } catch (NumberFormatException e) {
      throw new ApplicationError(StandardMessages.batchSoftParmHasInvalidValue(prop,
          standardJobParameters.getRawSoftParameterValue(prop)));
    } finally {
      // Logs on both failure paths, a parse error and low greater than high, because prop is still
      // set on each.
      if (prop != null) {
        logger.fatal("Soft parameter " + prop + " with value \""
            + standardJobParameters.getRawSoftParameterValue(prop)
            + "\" could not be parsed - run will be terminated");
      }
    }
  }

  private void validateSoftMaxReplays() {

    try {
      standardJobParameters.getMaxReplays();
    } catch (NumberFormatException e) {
      String badValue = standardJobParameters.getRawSoftParameterValue("f1.maxReplays");
      throw new ApplicationError(StandardMessages.batchSoftParmHasInvalidValue(
          "f1.maxReplays", badValue));
    }
  }

  private void validateSoftEmailMode() {

    String emailModeName = standardJobParameters.getSoftEmailModeName();
    String emailMode = standardJobParameters.getSoftEmailMode();

    // Matched case-insensitively against the three accepted modes.
    if (!emailMode.equalsIgnoreCase("ALL")
        && !emailMode.equalsIgnoreCase("SUCCESS")
        && !emailMode.equalsIgnoreCase("ERROR")) {
      throw new ApplicationError(StandardMessages.batchSoftParmHasInvalidValue(emailModeName,
          emailMode));
    }
  }

}
