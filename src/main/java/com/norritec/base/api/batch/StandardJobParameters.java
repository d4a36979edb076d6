package com.norritec.base.api.batch;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.util.SoftParameterUtils;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * The parameters of a batch submission: the standard ones, and the soft (extra) parameters read by
 * name and cast to their type. Problems with soft parameters are recorded as errors on the
 * session, so every parameter is checked before the submission fails.
 */
public class StandardJobParameters {

    private final SubmissionParameters submissionParameters;

    public StandardJobParameters(SubmissionParameters submissionParameters) {
        this.submissionParameters = submissionParameters;
    }

    protected final SubmissionParameters getSubmissionParameters() {
        return submissionParameters;
    }

    /**
     * Checks the type of every soft parameter by reading it; generated subclasses call each of
     * their accessors.
     */
    protected void validateParameterTypes() {
    }

    public final BatchControl_Id getBatchControlId() {
        return submissionParameters.getBatchControlId();
    }

    public final BigInteger getThreadCount() {
        return submissionParameters.getThreadCount();
    }

    public final BigInteger getBatchRerunNumber() {
        return submissionParameters.getBatchRerunNumber();
    }

    public final User_Id getUserId() {
        return submissionParameters.getUserId();
    }

    public final BigInteger getBatchThreadNumber() {
        return submissionParameters.getBatchThreadNumber();
    }

    public final Date getProcessDate() {
        return submissionParameters.getProcessDate();
    }

    public final BigInteger getMaximumCommitRecords() {
        return submissionParameters.getMaximumCommitRecords();
    }

    public final BigInteger getMaximumTimeoutMinutes() {
        return submissionParameters.getMaximumTimeoutMinutes();
    }

    public final String getSoftMaxErrorsName() {
        return submissionParameters.getSoftMaxErrorsName();
    }

    public final String getSoftMaxErrorsRaw() {
        return submissionParameters.getSoftMaxErrorsRaw();
    }

    public final BigInteger getSoftMaxErrors() {
        return submissionParameters.getSoftMaxErrors();
    }

    public final BigInteger getMaxReplays() {
        return submissionParameters.getMaxReplays();
    }

    public final String getSoftEmailModeName() {
        return submissionParameters.getSoftEmailModeName();
    }

    public final String getSoftEmailMode() {
        return submissionParameters.getSoftEmailMode();
    }

    public final BigInteger getSoftOverrideLowId() {
        return submissionParameters.getSoftOverrideLowId();
    }

    public final BigInteger getSoftOverrideHighId() {
        return submissionParameters.getSoftOverrideHighId();
    }

    /**
     * @return whether the low id is to be found automatically
     */
    public final boolean isSoftOverrideLowIdAuto() {
        return submissionParameters.isSoftOverrideLowIdAuto();
    }

    /**
     * @return whether the high id is to be found automatically
     */
    public final boolean isSoftOverrideHighIdAuto() {
        return submissionParameters.isSoftOverrideHighIdAuto();
    }

    /**
     * @return the names of the soft parameters submitted, sorted
     */
    public final List<String> getExtraParameterNames() {
        Properties extra = submissionParameters.getExtraParameters();
        List<String> names = new ArrayList<String>();
        if (extra != null) {
            names.addAll(extra.stringPropertyNames());
        }
        Collections.sort(names);
        return names;
    }

    /**
     * @return the soft parameter's value as submitted, or null
     */
    public final String getRawSoftParameterValue(String name) {
        Properties extra = submissionParameters.getExtraParameters();
        return extra == null || name == null ? null : extra.getProperty(name);
    }

    /**
     * @return the soft parameter as text; a required parameter with no value is reported
     */
    protected final String privateGetSoftParameter(String name) {
        return SoftParameterUtils.castSoftParameter(getCheckedRawValue(name), getBatchControlId(), true);
    }

    protected final Date privateGetDateSoftParameter(String name) {
        return SoftParameterUtils.castDateSoftParameter(getCheckedRawValue(name), getBatchControlId());
    }

    protected final BigInteger privateGetIntegerSoftParameter(String name) {
        return SoftParameterUtils.castIntegerSoftParameter(getCheckedRawValue(name), getBatchControlId());
    }

    protected final Bool privateGetBooleanSoftParameter(String name) {
        return SoftParameterUtils.castBooleanSoftParameter(getCheckedRawValue(name), getBatchControlId());
    }

    /**
     * Records that a required parameter has no value.
     */
    protected final void reportRequiredParameter(String parameterName) {
        BatchControlParameter parameter = getParameter(parameterName);
        ServerMessage message = parameter != null ? StandardMessages.batchParameterIsRequired(parameter)
                : StandardMessages.batchSoftParmRequired(parameterName);
        SessionHolder.getSession().addError(message);
    }

    /**
     * Records an entity parameter whose value names no entity; an empty value is not checked.
     */
    @SuppressWarnings("rawtypes")
    protected final void validateSoftEntityExists(String parameterName, EntityId id, BusinessEntity entity) {
        if (entity != null || id == null || id.isNull()) {
            return;
        }
        SessionHolder.getSession().addError(
                StandardMessages.batchFKSoftParameterNotFound(getParameter(parameterName), id));
    }

    /**
     * Records a lookup parameter whose value is not a value of the lookup.
     */
    protected final void validateSoftLookup(String parameterName, Lookup lookup) {
        if (lookup == null || lookup.isValidLookupValue()) {
            return;
        }
        SessionHolder.getSession().addError(
                StandardMessages.batchLookupParameterIsInvalid(getParameter(parameterName), lookup));
    }

    private String getCheckedRawValue(String name) {
        String value = getRawSoftParameterValue(name);
        if ((value == null || value.trim().isEmpty()) && isRequired(name)) {
            reportRequiredParameter(name);
        }
        return value;
    }

    private boolean isRequired(String name) {
        BatchControlParameter parameter = getParameter(name);
        return parameter != null && parameter.getIsRequired() != null && parameter.getIsRequired().value();
    }

    private BatchControlParameter getParameter(String name) {
        BatchControl_Id id = getBatchControlId();
        if (id == null || id.isNull()) {
            return null;
        }
        BatchControl batchControl = id.getEntity();
        return batchControl == null ? null : batchControl.getParameterByName(name);
    }
}
