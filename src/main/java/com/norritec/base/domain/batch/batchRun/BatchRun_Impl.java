/*
 * Supplies the behaviour of a batch run: derived start, end and elapsed times, statistics, its
 * grid work process id, and the running of its batch control's post-processing algorithms. The
 * timing methods read the stored start and end values first and only fall back to the threads'
 * instances when those are missing, and getBatchRunTime is built on the two effective-time
 * methods. Both post-processing paths share one flow: fetch the batch control's algorithms for one
 * event type, turn the job parameters into a BatchParm list once, then configure and invoke each
 * algorithm component in the list's order.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.batch.GridWorkProcessId;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.lookup.BatchControlSystemEventLookup;
import com.norritec.base.domain.batch.BatchErrorPostProcessingAlgorithmSpot;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.BatchPostProcessingAlgorithmSpot;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlAlgorithm;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.support.batch.BatchRunGridWorkProcessIdValue;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BatchRun_Impl extends BatchRun_Gen {

  private static final Logger logger = LoggerFactory.getLogger(BatchRun_Impl.class);

  /**
   * 
   * @see com.norritec.base.domain.batch.batchRun.BatchRun_Gen#computeStatistics()
   */
  @Override
  public StatisticsHelper computeStatistics() {
    // A new helper is created on every call and fills its totals from this run's own entity, so
    // each call returns a separate result.
    StatisticsHelper runStats = StatisticsHelper.Factory.newInstance();
    runStats.accumulateStatisticsFrom(this.thisEntity());
    return runStats;
  }
  
  /**
   * Get the GridWorkProcessId (GWP.ID) value for this BatchRun.
   * @return the GridWorkProcessId for this Batch Run
   */
  @Override
  public GridWorkProcessId getGridWorkProcessId() {
      // The run's full id becomes the process-specific part of the grid work process id, and the
      // batch control's grid work type supplies the type part.
      Serializable idValues = new BatchRunGridWorkProcessIdValue(getId());
      return new GridWorkProcessId(getId().getBatchControl().getGridWorkTypeId(), idValues);
  }
  
  /**
   * Returns the start date/time of the run, or, when it is not set,
   * the earliest start of the threads' first instances.
   */
  @Override
  public DateTime getEffectiveStartDateTime() {
	  // A stored start time always wins, and the thread scan below runs only when it is null.
	  DateTime startDateTime = getStartDateTime();
	  if (startDateTime != null) {
		  return startDateTime;
	  }
	  
	  // If we have no start DT, make it the first thread's instance start datetime
      for (BatchThread batchThread : this.getThreads()) {
        // Only the first instance yielded by each thread's instance collection is considered, and
        // the earliest non-null start among them is kept.
        // A thread with no instance yet contributes nothing to the start time.
        Iterator<BatchThreadInstance> instances = batchThread.getThreadInstances().iterator();
        if (!instances.hasNext()) {
          continue;
        }
        // While no start has been found, even a null instance start is taken, so a later thread
        // with a real start can still replace it; e.g. thread starts of null, 10:05 and 10:02 give
        // null, then 10:05, then 10:02.
        DateTime instanceStartDateTime = instances.next().getInstanceStartDateTime();
        // Get the earliest start
        if (startDateTime == null || (instanceStartDateTime != null && instanceStartDateTime.isBefore(startDateTime)))
          startDateTime = instanceStartDateTime;
      }
      // Null when there are no threads, no thread has an instance, or no first instance has a
      // start time.
      return startDateTime;

  }

  /**
   * Returns the end date/time of the run, or, when neither start nor end is set,
   * the latest end of the threads' last instances.
   */
  @Override
  public DateTime getEffectiveEndDateTime() {
    // The stored end is returned as is whenever either stored value exists, so a run with a start
    // but no end gives null here; only when both are null is the end derived from the threads.
    DateTime startDateTime = getStartDateTime();
    DateTime endDateTime = getEndDateTime();
    if (endDateTime != null || startDateTime != null) {
      return endDateTime;
    } else {
      // Compute as the time the last thread finishes
      for (BatchThread batchThread : this.getThreads()) {

    	// TODO: This may not be good enough for restart! 
    	// Take into account error instances.
        BatchThreadInstance instance = batchThread.getLastInstance();
        if (instance == null) {
          continue;
        }
        // Each thread's last instance is used, and its end comes from the typed end time or,
        // failing that, from its end time string.
        DateTime instanceEndDateTime = privateGetInstanceDateTime(instance);
        // Get the latest end of all
        if (instanceEndDateTime != null && (endDateTime == null || (instanceEndDateTime != null && instanceEndDateTime.isAfter(endDateTime)))) {
          endDateTime = instanceEndDateTime;
        }
      }
      return endDateTime;
    }
  }

  /**
   * Prefers the instance's typed end time and only parses the string form when that is null; a
   * null or blank string gives null without a parse attempt.
   */
  private DateTime privateGetInstanceDateTime(BatchThreadInstance instance) {
    DateTime instanceEndDateTime = instance.getEndDateTime();
    if (instanceEndDateTime != null) {
      return instanceEndDateTime;
    } else {
      String dateTimeString = instance.getInstanceEndTime();
      if (StringUtilities.isBlankOrNull(dateTimeString))
        return null;
      instanceEndDateTime = DateTime.fromIso(dateTimeString);
      return instanceEndDateTime;
    }
  }

  /**
   * computes the batch run time
   */
  @Override
  public TimeInterval getBatchRunTime() {
	// A run with no effective end is measured up to the current system time, so the value grows
	// while the run stays open; e.g. an effective start of 10:00 and end of 10:45 give the
	// 45-minute interval between them.
	DateTime endDateTime = getEffectiveEndDateTime();
	if (endDateTime == null) {
	  return DateTime.getSystemDateTime().difference(this.getEffectiveStartDateTime());
    }
    return endDateTime.difference(this.getEffectiveStartDateTime());
  }

  /**
   * Gets the time of the latest thread that completed.
   */
  @Override
  public DateTime getLatestThreadTimestamp() {

    // Holds the latest parsed end time of the threads' last instances; it stays null when no
    // thread has a last instance.
    DateTime dateTime = null;
    BatchThreadInstance instance;
    String timeStr;

    for (BatchThread thd : getThreads()) {
      instance = thd.getLastInstance();
      if (instance == null) {
        continue;
      }
      timeStr = instance.getInstanceEndTime();

      DateTime dt = null;

      try {
        // The first parsed value is taken without comparison, and later ones replace it only when
        // compareTo shows they are later; e.g. 10:20, then 10:35, then 10:30 leaves 10:35.
        if (dateTime == null) {
          dateTime = DateTime.parseIso(timeStr);
        }
        else {
          dt = DateTime.parseIso(timeStr);

          if (dt != null) {
            if (dt.compareTo(dateTime) > 0) {
              dateTime = dt;
            }
          }
        }
      }
      catch (DateFormatParseException e) {
        // A string that fails to parse ends the scan, and the latest time found among the threads
        // visited before it is returned.
        break;
      }
    }

    return dateTime;
  }

  /**
   * 
   * @see com.norritec.base.domain.batch.batchRun.BatchRun_Gen#executePostProcessingAlgorithms(java.util.Map,
   *      java.math.BigInteger).
   */
  @Override
  public void executePostProcessingAlgorithms(Map jobParms, BigInteger threadCount) {
    logger.debug("Executing post-process algorithms for " + this.getId());

    // The batch control is loaded as an entity from the run id's batch control id, and its
    // post-processing algorithms are run in the order the list gives.
    BatchControl batchControl = this.getId().getBatchControlId().getEntity();
    List<BatchControlAlgorithm> postProcAlgs = batchControl
        .getAlgorithmsByType(BatchControlSystemEventLookup.constants.POST_PROCESSING);
    // The parameters are converted once, and the same list is handed to every algorithm.
    List<BatchParm> batchSoftParms = getBatchParms(jobParms);
    // A failing algorithm throws out of this loop, so the algorithms after it in the list do not
    // run.
    for (BatchControlAlgorithm eachAlg : postProcAlgs) {
      executeOnePostProcessingAlg(eachAlg, threadCount, batchSoftParms);
    }
    logger.debug("Done executing post-process algorithms for " + this.getId());

  }

  /**
   * @see com.norritec.base.domain.batch.batchRun.BatchRun_Gen#executeErrorPostProcessingAlgorithms(java.util.Map, java.math.BigInteger)
   */
  @Override
  public void executeErrorPostProcessingAlgorithms(Map jobParms, BigInteger numThreads) {
    logger.debug("Executing error post-process algorithms for " + this.getId());

    // Unlike the normal post-processing path, any exception here, including the wrapped one from a
    // single algorithm, is logged with the batch code and run number and not rethrown; the
    // algorithms after the failing one are skipped.
    try {
      BatchControl batchControl = this.getId().getBatchControlId().getEntity();
      List<BatchControlAlgorithm> errorPostProcAlgs = batchControl
              .getAlgorithmsByType(BatchControlSystemEventLookup.constants.ERROR_POST_PROCESSING);

      List<BatchParm> batchSoftParms = this.getBatchParms(jobParms);

      for (BatchControlAlgorithm eachAlg : errorPostProcAlgs) {
        this.executeOneErrorPostProcessingAlg(eachAlg, numThreads, batchSoftParms);
      }
    } catch (Exception ex) {
        logger.error("Error occured while executing Batch Error Post Processing Algorithm for batch:" + this.getId().getBatchControlId().getTrimmedValue() + ", Run:" + this.getId().getBatchNumber(), ex);
    }
    logger.debug("Done executing error post-process algorithms for " + this.getId());
  }

  /**
   * BatchParam & value parameters converted to an ArrayList
   * to be passed to algorithms.
   */
  private List<BatchParm> getBatchParms(Map softParms) {
    // Each key and value is cast to String, so a non-String entry throws ClassCastException; an
    // empty map gives an empty list, and the order follows the map's key iteration.
    List<BatchParm> batchSoftParms = new ArrayList<BatchParm>();
    for (Object eachParm : softParms.keySet()) {
      batchSoftParms.add(new BatchParm((String) eachParm, (String) softParms.get(eachParm)));
    }
    return batchSoftParms;
  }

  /**
   * Executes a single post-processing algorithm.
   */
  private void executeOnePostProcessingAlg(BatchControlAlgorithm alg, BigInteger threadCount,
      List<BatchParm> batchSoftParms) {
    logger.debug("Executing post-processing algorithm " + alg.getAlgorithm().getId());
    // The component for the algorithm's id is fetched from the algorithm component cache as the
    // post-processing spot type and is given the run's context before invoke.
    BatchPostProcessingAlgorithmSpot algComp = AlgorithmComponentCache
        .getAlgorithmComponent(alg.getAlgorithm().getId(), BatchPostProcessingAlgorithmSpot.class);

    // This spot receives the batch control id, whereas the error spot below is given the batch
    // control entity.
    algComp.setBatchControlId(getId().getBatchControlId());
    algComp.setBatchRunNumber(getId().getBatchNumber());
    algComp.setBatchParms(batchSoftParms);
    algComp.setNumOfThreads(threadCount);
    algComp.setBatchRunNumber(getId().getBatchNumber());
    algComp.setBusinessDate(getBatchBusinessDate());
    algComp.setBatchRerunNumber(getId().getBatchRerunNumber());
    try {
      algComp.invoke();
    }
    catch (Exception e) {
      // Any exception from invoke is logged and rethrown wrapped, naming the algorithm and the
      // run, so the caller's loop stops.
      throw LoggedException.wrap(logger, "Error invoking post-processing algorithm "
          + alg.getAlgorithm().getId() + " for batch run " + getId(), e);
    }
    logger.debug("Execution of post-processing algorithm " + alg.getAlgorithm().getId() + " done.");
  }

  /**
   * Executes a single failure post-processing algorithm.
   */
  private void executeOneErrorPostProcessingAlg(BatchControlAlgorithm alg, BigInteger threadCount,
      List<BatchParm> batchSoftParms) {
    logger.debug("Executing error post-processing algorithm " + alg.getAlgorithm().getId());
    try {
      // The component lookup is inside the try, so a failed lookup is logged and wrapped the same
      // way as a failed invoke.
      BatchErrorPostProcessingAlgorithmSpot algComp = AlgorithmComponentCache
          .getAlgorithmComponent(alg.getAlgorithm().getId(),
              BatchErrorPostProcessingAlgorithmSpot.class);

      algComp.setBatchParms(batchSoftParms);
      algComp.setNumOfThreads(threadCount);
      algComp.setBatchControl(getId().getBatchControl());
      algComp.setBatchRunNumber(getId().getBatchNumber());
      algComp.setBusinessDate(getBatchBusinessDate());
      algComp.setBatchRerunNumber(getId().getBatchRerunNumber());
      algComp.invoke();
    }
    catch (Exception e) {
      throw LoggedException.wrap(logger, "Error invoking failure-post-processing algorithm "
          + alg.getAlgorithm().getId() + " for batch run " + getId(), e);
    }

    logger.debug("Execution of error post-processing algorithm " + alg.getAlgorithm().getId()
        + " done.");
  }
}
