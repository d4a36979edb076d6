/*
 * Checks, before a batch run, the soft parameters submitted for a job against both the job's
 * annotated parameter definitions and the batch control's parameter list, throwing an
 * ApplicationError at the first problem found. The static validate entry point builds a one-shot
 * instance that captures the submission, the job's parameters object and whether annotation
 * membership is enforced. validateParameters then runs the checks in a fixed sequence. Typed
 * checks call the job's getters by reflection, so each getter's own conversion does the
 * validating. The standard parameters are checked last.
 */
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
 * Class to validate the soft parameters specified in the batch control and
 * aligning these to the annotation of the same batch job and discrepancies
 * reported as ApplicationErrors.
 */
public final class BatchSoftParameterValidator {
    private static final Logger logger = LoggerFactory.getLogger(BatchSoftParameterValidator.class);
    private static final String PARAMETER_TYPE_ENTITY = "entity";
    private static final String PARAMETER_TYPE_LOOKUP = "lookup";

    private SubmissionParameters submissionParameters;
    private BatchJobData batchJobData;
    private BatchRun_Id batchRunId;
    private StandardJobParameters standardJobParameters;
    /**
     * Parameters object whose getters are called reflectively; when it is null, annotated
     * parameters are checked only for presence and never for type.
     */
    private Object jobParameters;
    private BatchControl_Id batchControlId;
    /**
     * False for jobs implementing DynamicSoftParameterJob, whose submitted names need not appear
     * among the annotation definitions, although they must still be known to the batch control.
     */
    private boolean validateParameterIsInAnnotations;

    private BatchSoftParameterValidator(BatchJob batchJob,
            BatchRun_Id batchRunId,
            SubmissionParameters submissionParameters,
            BatchJobData batchJobData) {

        this.validateParameterIsInAnnotations
        		= !(batchJob instanceof DynamicSoftParameterJob);
        
        this.batchRunId = batchRunId;
        this.submissionParameters = submissionParameters;
        this.batchJobData = batchJobData;
        this.standardJobParameters = new StandardJobParameters(submissionParameters);
        
        jobParameters = ((AbstractBatchJob)batchJob).getParameters();
        
        if (jobParameters == null) {
        	logger.warn("Object JobParameters could not be obtained from class "
        			+ batchJob.getClass().getName()
        			+ " - soft parameters can not be exhaustively validated");
        	
        }
        
    }
    
    public static void validate(BatchJob batchJob,
            BatchRun_Id batchRunId,
            SubmissionParameters submissionParameters,
            BatchJobData batchJobData) {
        
        BatchSoftParameterValidator validator;

        validator = new BatchSoftParameterValidator(
                batchJob, batchRunId, submissionParameters, batchJobData);
        
        // Each call uses a new instance, so fields set during validation, such as batchControlId,
        // never carry over between runs.
        validator.validateParameters();
    }

    private void validateParameters() {
        // Must be set before the loops, because validateLookup reads it when building its error
        // message.
        batchControlId = batchRunId.getBatchControlId();
        List<BatchJobSoftParameterDefinition> annotationParameters = batchJobData.getBatchJobSoftParameters();
        BatchControlParameters batchControlParameters = batchControlId.getEntity().getParameters();
        
        // The order decides which error the user sees: annotated parameters first (presence and
        // type), then batch control required flags, then each submitted extra name must be known,
        // and only then the standard parameters.
        for (BatchJobSoftParameterDefinition annotationParameter : annotationParameters) {
            validateAnnotationParameter(annotationParameter);
        }

        for (BatchControlParameter batchControlParameter : batchControlParameters) {
            validateBatchControlParameter(batchControlParameter);
        }
        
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

			// The false argument loads the class without running its static initializers, so a
			// class that fails the interface check is never initialized.
			Class<?> overriderClass = Class.forName(className, false,
					BatchSoftParameterValidator.class.getClassLoader());

			if (!BatchIdRangeOverride.class.isAssignableFrom(overriderClass)) {

				throw LoggedException.raised(
						logger, "The class " + className
								+ " does not implement the BatchIdRangeOverride interface");
			}
			// The instance is discarded; creating it only proves the class can be instantiated
			// with a no-argument constructor, which InstantiationException or
			// IllegalAccessException would otherwise report.
			overriderClass.newInstance();

		} catch (ClassNotFoundException e) {

			throw LoggedException.wrap(logger, "Unexpected ClassNotFoundException for class "
					+ className, e);

		} catch (InstantiationException e) {

			throw LoggedException.wrap(logger, "Unexpected InstantiationException for class "
					+ className, e);

		} catch (IllegalAccessException e) {

			throw LoggedException.wrap(logger, "Unexpected IllegalAccessException for class "
					+ className, e);
		}

	}

	private void validateAnnotationParameter(
            BatchJobSoftParameterDefinition annotationParameter) {

        String parameterName = annotationParameter.getName();
        String submissionValue = getAndValidateParameterRequirement(parameterName, annotationParameter.isRequired());

        // An absent optional value comes back as null and needs no type check; without the
        // parameters object there is no getter to call.
        if ((submissionValue == null) || (jobParameters == null)) {
            return;
        }

        String parameterType = annotationParameter.getType();

        if (parameterType.equals(PARAMETER_TYPE_ENTITY)) {
            validateEntity(annotationParameter, submissionValue);
        } else if (parameterType.equals(PARAMETER_TYPE_LOOKUP)) {
            validateLookup(annotationParameter);
        } else {
            // For other types the getter is called only so that its conversion of the raw string
            // can throw; the result is ignored.
            invokeGeneratedAccessorMethod(parameterName);
        }
    }

    private void validateEntity(
            BatchJobSoftParameterDefinition annotationParameter, String entityIdValue) {

        String parameterName = annotationParameter.getName();
        BusinessEntity entity;

        // A null result from the getter is treated as an id that matches no entity, and the error
        // quotes the submitted id.
        entity = (BusinessEntity) invokeGeneratedAccessorMethod(parameterName);
        if (entity == null) {
            throw new ApplicationError(
                    StandardMessages.batchSoftParmHasInvalidValue(parameterName, entityIdValue));
        }
    }

    private void validateLookup(
            BatchJobSoftParameterDefinition annotationParameter) {

        String parameterName = annotationParameter.getName();
        Lookup lookup;

        lookup = (Lookup) invokeGeneratedAccessorMethod(parameterName);
        // The batch control parameter is fetched only so the error message can describe the
        // configured parameter.
        if (!lookup.isValidLookupValue()) {
            BatchControl batchControl = batchControlId.getEntity();
            BatchControlParameter parameter = batchControl.getParameterByName(parameterName);

            throw new ApplicationError(StandardMessages.batchLookupParameterIsInvalid(
                    parameter, lookup));
        }
    }
    
    private Object invokeGeneratedAccessorMethod(String parameterName) {

    	Object result = null;
        // The getter name is get followed by the capitalized parameter name with every hyphen
        // turned into an underscore, so a name like max-rows is looked up under a getter ending in
        // _rows.
        String parmMethodName = "get" + StringUtilities.capitalizeFirst(parameterName).replaceAll("-",
                "_");
        

        try {
   
        	// invoke the getter parameter accessor method
        	Method accessor = jobParameters.getClass().getMethod(parmMethodName);
        	result = accessor.invoke(jobParameters);

        } catch (InvocationTargetException e) {
        	// An ApplicationError thrown inside the getter is rethrown unwrapped, so the user sees
        	// the getter's own message; any other cause is logged as fatal and reported as a
        	// system error.
        	if(e.getCause() instanceof ApplicationError){
        		throw (ApplicationError)e.getCause();
        	} else
                abortWithFatalError(e);

        } catch (NoSuchMethodException e) {
            // should never happen
            throw new ApplicationError(
                    StandardMessages.softParmMissingFromAnnotation(parameterName));

        } catch (Exception e) {
            abortWithFatalError(e);
        }
        
        return result;
    }

    private void validateBatchControlParameter(
            BatchControlParameter batchControlParameter) {
        
        String parameterName = batchControlParameter.getBatchParameterName();
        
        // The returned value is discarded; only the required check matters, so a parameter flagged
        // required on the batch control must be submitted even when its annotation marks it
        // optional.
        getAndValidateParameterRequirement(parameterName, batchControlParameter.getIsRequired().isTrue());
    }

    private String getAndValidateParameterRequirement(String parameterName, boolean isRequired){

    	// Empty and null are both treated as absent. Absent and required throws; absent and
    	// optional returns null, which callers use to skip further checks. For example, a required
    	// parameter submitted as an empty string fails here.
    	String submissionValue = (String) submissionParameters.getExtraParameters().get(parameterName);
    	
        if (StringUtilities.isEmptyOrNull(submissionValue)) {

            if (isRequired) {
                throw new ApplicationError(StandardMessages.batchSoftParmRequired(parameterName));
            } else {
            	return null;
            }
        }
        
        return submissionValue;
    	
    }
    
    private void abortWithFatalError(Exception e) {

        // This should never happen! However the logic needs a catch all.
        logger.fatal("Fatal error encountered during soft parameter validation", e);
        // The fatal log keeps the full stack trace, while the user receives a generic system error
        // built from the exception.
        throw new ApplicationError(StandardMessages.systemError(e));
    }

    private void validateSubmittedParameter(String parameterName,
            List<BatchJobSoftParameterDefinition> annotationParameters, BatchControlParameters batchControlParameters) {
       
        // Names that SubmissionParameters marks as exempt skip both membership checks.
        if (isParameterExempt(parameterName)) {
        	return;
        }
        
        if (validateParameterIsInAnnotations) {
	        boolean foundAnnotation = false;
	        
	        for (BatchJobSoftParameterDefinition annotationParameter : annotationParameters) {
	            if (annotationParameter.getName().equals(parameterName)) {
	                foundAnnotation = true;
	                break;
	            }
	        }
	        
	        if (!foundAnnotation) {
	            throw new ApplicationError(StandardMessages.softParmMissingFromAnnotation(parameterName));
	        }
        }
        
        // Whatever the annotation outcome, the name must match a batchParameterName among the
        // batch control's parameters; a filter with no first row means the name is unknown there.
        ListFilter filter = batchControlParameters.createFilter("where this.batchParameterName = :parameterName", getClass().getSimpleName());
        filter.bindStringProperty("parameterName", BatchControlParameter.properties.batchParameterName, parameterName);
        
        if (NullHelper.isNull(filter.firstRow())) {
            throw new ApplicationError(StandardMessages.softParmUnknownToBatchCtrl(parameterName));
        }   
    }

    private boolean isParameterExempt(String parameterName) {
    	
        return SubmissionParameters.isExemptFromValidation(parameterName);
        
    }
    
    private void validateSoftMaxErrors() {

        try {
            // Called only to force the parse; the value is discarded, and a NumberFormatException
            // becomes an invalid-value error that names the parameter and quotes its raw text.
            standardJobParameters.getSoftMaxErrors();

        } catch (NumberFormatException e) {

            // Create an invalid param message instead of just propagating the
            // NumberFormatException to help the user diagnose the problem with
            // minimum confusion.

            String maxErrorsName = standardJobParameters.getSoftMaxErrorsName();
            String badValue = standardJobParameters.getSoftMaxErrorsRaw();

            throw new ApplicationError(StandardMessages.batchSoftParmHasInvalidValue(maxErrorsName,
                    badValue));
        }
    }
    
    private void validateSoftLowHighOverrides() {

        // Holds the name of the override being parsed, so the catch and finally blocks can report
        // which of the two failed; every successful path resets it to null.
        String prop = null;
        
        try {

            prop = "overrideLowIdValue";
            
            BigInteger low = standardJobParameters.getSoftOverrideLowId();
            
            prop = "overrideHighIdValue";
            BigInteger high = standardJobParameters.getSoftOverrideHighId();

            // compareTo below 1 means at or below SOFT_OVERRIDE_NONE, so if either bound is unset
            // or not above it, no override applies and the range is not compared.
            if (low.compareTo(SubmissionParameters.SOFT_OVERRIDE_NONE) < 1
                    || high.compareTo(SubmissionParameters.SOFT_OVERRIDE_NONE) < 1) {

                // At least one of the values is either not specified or not
                // above the "none" value so assume that no overrides are specified.
                prop = null;
                return;

            }

            // Both bounds are real overrides here; for example, low 500 and high 100 give
            // compareTo above 0, and the error names overrideHighIdValue with its raw value.
            if (low.compareTo(high) > 0) {

                throw new ApplicationError(StandardMessages.batchSoftParmHasInvalidValue(prop,
                        standardJobParameters.getRawSoftParameterValue(prop)));

            }

            prop = null;

        } catch (NumberFormatException e) {
            throw new ApplicationError(StandardMessages.batchSoftParmHasInvalidValue(prop,
                    standardJobParameters.getRawSoftParameterValue(prop)));
        } finally {

            // prop is still set only when a parse or the range check threw, so the fatal line is
            // written only for failed validation.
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

            // Create an invalid param message instead of just propagating
            // the NumberFormatException to help the user diagnose the
            // problem with minimum confusion.

            String badValue = standardJobParameters.getSoftMaxErrorsRaw();
            throw new ApplicationError(StandardMessages.batchSoftParmHasInvalidValue(
                            "maxReplays", badValue));

        }

    }
    
    private void validateSoftEmailMode() {

        String emailModeName = standardJobParameters.getSoftEmailModeName();
        String emailMode = standardJobParameters.getSoftEmailMode();

        // The comparison ignores case, so error or Success pass, while any other text, such as
        // NONE, fails with the submitted value in the message.
        if (!(emailMode.equalsIgnoreCase("ALL")
                || emailMode.equalsIgnoreCase("SUCCESS") 
                || emailMode.equalsIgnoreCase("ERROR"))) {
        	
            throw new ApplicationError(StandardMessages.batchSoftParmHasInvalidValue(
                    emailModeName, emailMode));
            
        }
    }
}
