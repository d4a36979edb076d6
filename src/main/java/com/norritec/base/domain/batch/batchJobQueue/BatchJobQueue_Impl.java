/*
 * Turns a batch job queue entry into submission parameters and returns information about the job.
 * createParameters copies the entry's fields into a new SubmissionParameters, sets the thread
 * count only when it is positive, and marks the submission as bulk. It then copies each extra
 * parameter into a properties object, decrypting the values of parameters that the batch control
 * marks for encryption and dropping blank values. getSecuredParameters supplies those encrypted
 * names by querying the batch control's parameter rows once per call.
 */
package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter;
import com.norritec.shared.common.Cryptography;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

@SuppressWarnings("unused")
public class BatchJobQueue_Impl extends BatchJobQueue_Gen {

  public SubmissionParameters createParameters() {
    SubmissionParameters parms = new SubmissionParameters();
    parms.setBatchControlId(getBatchControl().getId());
    parms.setBatchRerunNumber(getBatchRerunNumber());
    parms.setBatchThreadNumber(getBatchThreadNumber());
    parms.setIsTracingProgramEnd(getIsTracingProgramEnd());
    parms.setIsTracingProgramStart(getIsTracingProgramStart());
    parms.setIsTracingSQL(getIsTracingSQL());
    parms.setIsTracingStandardOut(getIsTracingStandardOut());
    parms.setLanguageId(getLanguageId());
    parms.setMaximumCommitRecords(getMaximumCommitRecords());
    parms.setMaximumTimeoutMinutes(getMaximumTimeoutMinutes());
    parms.setProcessDate(getProcessDate());
    BigInteger threadCount = getThreadCount();
    // A count of zero or less is not copied, so the parameters keep their own default thread
    // count.
    if (threadCount.compareTo(BigInteger.ZERO) > 0) {
      parms.setThreadCount(getThreadCount());
    }
    parms.setUserId(getUserId());
    parms.setNotificationEmailAddress(getEmailAddress());
    // Every submission built from a queue entry is flagged as a bulk submission.
    parms.setIsBulkSubmission();
    parms.setSubmissionMethod(getSubmissionMethod());
    parms.setSubmissionUserId(getSubmissionUserId());
    Properties extraParms = parms.getExtraParameters();
    // The secured names are loaded once, before the loop, rather than once for each extra
    // parameter.
    List<String> securedParams = getSecuredParameters();
    // secured parameter values are decrypted before being passed on
    for (Iterator iter = getExtraParameters().iterator(); iter.hasNext();) {
      BatchJobExtraParameter extraParm = (BatchJobExtraParameter) iter.next();
      String parmName = extraParm.getBatchParameterName();
      String parmValue = extraParm.getBatchParameterValue();
      // The name is recorded as secured even when its value turns out blank and is dropped below.
      if (securedParams.contains(parmName)) {
        parms.addSecuredParam(parmName);
        parmValue = Cryptography.decryptIfNeeded(parmValue);
      }
      // For example, an extra parameter with a blank value, whether plain or after decryption, is
      // left out of the properties entirely.
      if (!isBlankOrNull(parmValue)) {
        extraParms.setProperty(parmName, parmValue);
      }
    }
    return (parms);
  }

  private List<String> getSecuredParameters() {
    List<String> securedParameters = new ArrayList<String>();
    // Selects every BatchControlParameter whose key points at this entry's batch control.
    Query query = getSession()
        .createQuery(
            "from BatchControlParameter as parameter where parameter.id.batchControl.id = :id",
            "Get secured job parameters");
    query.bindId("id", getBatchControl().getId());
    List<BatchControlParameter> bcpList = query.list();
    for (BatchControlParameter bcp : bcpList) {
      // Only parameters whose text security says encrypt are collected; the others are passed on
      // unchanged.
      if (bcp.getTextSecurity().isEncrypt()) {
        securedParameters.add(bcp.getBatchParameterName());
      }
    }
    return securedParameters;
  }

  @Override
  public String getInfo() {
    // A new BatchJobInformation is created through its factory on every call.
    return BatchJobInformation.Factory.newInstance().getInfo(thisEntity().getId());
  }
}
