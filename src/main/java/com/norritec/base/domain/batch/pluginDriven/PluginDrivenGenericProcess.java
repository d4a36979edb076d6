package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.batch.DynamicSoftParameterJob;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.PluginDrivenProcess;
import com.norritec.base.api.batch.ThreadWorker;

/**
 * Generic plug-in driven batch process.
 * <p>
 * When records are selected at job level, the work is run with the standard commit worker;
 * otherwise the thread iteration worker is used.
 */
public final class PluginDrivenGenericProcess extends PluginDrivenGenericProcess_Gen
  implements PluginDrivenProcess, DynamicSoftParameterJob {

  /**
   * Assigned only in validateSoftParameters. getJobWork and getThreadWorkerClass both need that
   * call to happen first.
   */
  private PluginDrivenJobHelper jobHelper;

  /**
   * Validates soft parameters
   * 
   * @param isNewRun <code>true</code> if this is a new run; <code>false</code> if it is a resubmission
   */
  @Override
  public void validateSoftParameters(boolean isNewRun) { 
    // Building the helper also prepares and binds the selection SQL once, so bind errors surface
    // during validation.
    jobHelper = new PluginDrivenJobHelper(this, isNewRun);
  }
  
  /**
   * Returns the information about the work to be executed.
   * 
   * @return The information about the work to be executed.
   */
  @Override
  public JobWork getJobWork() {
    return jobHelper.getJobWork();
  }

  /**
   * Returns the worker class associated with this job.
   * 
   * @return the worker class associated with this job.
   */
  @Override
  public Class<? extends ThreadWorker> getThreadWorkerClass() {
    // Must branch on the same flag as PluginDrivenJobHelper.getJobWork, so the worker type matches
    // the kind of job work produced.
    if (jobHelper.getSelectRecordsHelper().getStrategy().isJobLevelSelect()) {
      return PluginDrivenGenericStandardCommitWorker.class;
    } else {
      return PluginDrivenGenericThreadIterationWorker.class;
    }
  }
}
