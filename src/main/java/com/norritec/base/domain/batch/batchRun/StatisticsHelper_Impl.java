package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

/**
 * Implementation for the StatisticsHelper component.
 * 
 * This is an 'accumulator' object that is used for calculating statistical values from
 * the thread instances.
 * 
 * Here are some of the items it is used for: <ul>
 * <li> Calculating the statistics of BatchRun.
 * <li> Providing the parameters for the various statistics-related messages.
 * </ul>
 */
public class StatisticsHelper_Impl extends GenericBusinessComponent implements StatisticsHelper {
  /** number of records processed total */
  private long recordsProcessed = 0;

  /** number of records in Error */
  private long recordsInError = 0;

  /** total Duration */
  private TimeInterval totalDuration = new TimeInterval(0L);

  /** maximum Duration */
  private TimeInterval maxDuration = new TimeInterval(0L);
 
  /** Batch Control to use when calculating statistics */
  private BatchControl batchControl = null;

  /** Earliest instance start date found in the counted batch threads */
  private DateTime startDateTime = null;

  /**
   * Default constructor.
   */
  public StatisticsHelper_Impl() {
  }
  
  /**
   * Add records processed.
   * 
   * @param recordsProcessedCount
   *            The number to add in
   * 
   * @deprecated Use the 
   * {@linkplain #accumulateStatisticsFrom(BatchThreadInstance) accumulateStatisticsFrom}
   * method, instead.
   */
  @Deprecated
  public void addRecordsProcessed(BigInteger recordsProcessedCount) {
    // BigInteger.longValue keeps only the low 64 bits, so a count beyond the long range is added
    // wrapped. A null argument throws.
    this.recordsProcessed += recordsProcessedCount.longValue();
  } // -- end addRecordsProcessed()
  /**
   * Add records in Error.
   * 
   * @param recordsInErrorCount
   *            The number to add in
   * 
   * @deprecated Use the 
   * {@linkplain #accumulateStatisticsFrom(BatchThreadInstance) accumulateStatisticsFrom}
   * method, instead.
   */
  @Deprecated
  public void addRecordsInError(BigInteger recordsInErrorCount) {
    this.recordsInError += recordsInErrorCount.longValue();
  } // -- end addRecordsInError()
  /** Add the information from every errored or completed BatchThread of a BatchRun.
   * @param batchRun the batchRun in which Threads are searched to determine the statistics
   */
  public void accumulateStatisticsFrom(BatchRun batchRun) {
    // Only threads whose status is error or complete contribute, both to the counts and to the
    // earliest start date.
    for (BatchThread each : batchRun.getThreads()) {
      if (each.getThreadStatus().isError() || each.getThreadStatus().isComplete()) {
        setDate(each);
        accumulateStatisticsFrom(each);
      }
    }
  }

  /** Add the information from a single BatchThread.
   * @param batchThread BatchThread
   */
  public void accumulateStatisticsFrom(BatchThread batchThread) {
    // The batch control is taken from the first thread seen and cached. Every later thread is
    // counted under that same control's flag.
    if (batchControl == null) {
      batchControl = batchThread.getId().getBatchRun().getId().getBatchControlId().getEntity();
    }
    // The flag decides between two modes: sum every instance of the thread, or count only its
    // highest-numbered one.
    if (batchControl.getShouldAccumulateAllInstances().isTrue()) {
      for (BatchThreadInstance each
          : batchThread.getThreadInstances()) {
        accumulateStatisticsFrom(each);
      }
    } else {
      // only the highest-numbered instance is counted.
      BatchThreadInstance lastInstance = getHighestExistingInstance(batchThread);
      if (lastInstance != null) {
        accumulateStatisticsFrom(lastInstance);
      }
    }
  }

  /**
   * @param batchThread BatchThread
   * @return the newest instance for BatchThread
   */
  private BatchThreadInstance getHighestExistingInstance(BatchThread batchThread) {
    BatchThreadInstance highestExistingInstance = null;
    
    // The search starts at zero, so only positive instance numbers can be picked. Null is returned
    // when there are none. Example: instances 1, 2, 3 give 3.
    BigInteger highestInstanceNumber = BigInteger.ZERO;
    for ( BatchThreadInstance instance : batchThread.getThreadInstances() ) {
      BigInteger instanceNumber = instance.getId().getBatchInstance();
      // BigInteger.compareTo returns -1, 0 or 1, so 1 means strictly greater. On a tie, the first
      // instance found is kept.
      if (instanceNumber.compareTo(highestInstanceNumber) == 1) {
        highestInstanceNumber = instanceNumber;
        highestExistingInstance = instance;
      }
    }
    return highestExistingInstance;
  }
  
  /** Sets what the start date is from this batch thread.  It will choose
   * the earliest start date and sets that value as the startDateTime.
   * @param batchThread BatchThread to use
   */
  private void setDate(BatchThread batchThread) {
    for (BatchThreadInstance eachInstance : batchThread.getThreadInstances()) {
      DateTime dt = eachInstance.getInstanceStartDateTime();
      // Instances without a start time are skipped. startDateTime stays null if no counted
      // instance has one.
      if (dt == null) {
        continue;
      }
      if ((startDateTime == null) || (dt.isBefore(startDateTime))) {
        startDateTime = dt;
      }
    }
  }


  /** 
   * Accumulates statistics from an instance.
   * @param eachInstance the instance from which to accumulate the statistics.
   */
  public void accumulateStatisticsFrom(BatchThreadInstance eachInstance) {
    // A null instance adds nothing. A null count or duration is skipped on its own without
    // blocking the others.
    if (eachInstance == null) {
      return;
    }
    BigInteger count = eachInstance.getRecordsProcessed();
    if (count != null) {
      this.addRecordsProcessed(count);
    }
    count = eachInstance.getRecordsInError();
    if (count != null) {
      this.addRecordsInError(count);
    }
    TimeInterval duration = eachInstance.getRunDuration();
    if (duration != null) {
      this.addDuration(duration);
    }
  }


  /** 
   * @return Returns the Start Date Time of the earlier Thread this object was asked to count.
   */
  public DateTime getStartDateTime() {
    return startDateTime;
  }
  
  /**
   * Adds the duration to the total duration; the 
   * maximum duration 'recorded' will also be updated if appropriate.
   * @param duration the duration to add in.
   * 
   * @deprecated Use the 
   * {@linkplain #accumulateStatisticsFrom(BatchThreadInstance) accumulateStatisticsFrom}
   * method, instead.
   */
  @Deprecated
  public void addDuration(TimeInterval duration) {
    this.totalDuration = this.totalDuration.add(duration);
    // The test is strict, so of equal durations the first one stays the maximum. Example:
    // durations of 10s and 30s give a total of 40s and a maximum of 30s.
    if (duration.isLongerThan(this.maxDuration)) {
      this.maxDuration = duration;
    }
  } // -- end addDuration(TimeInterval duration)

  /**
   * @return the Total Duration message for this StatisticsHelper
   */
  public ServerMessage computeTotalDurationMessage() {
    return (MessageRepository.getRecordProcessInfo(recordsProcessed, recordsInError, totalDuration));
  }
  /**
   * @return the Maximum Duration message for this StatisticsHelper
   */
  public ServerMessage computeMaxDurationMessage() {
    // Same record counts as the total message, but worded by the longest single duration.
    return (MessageRepository.getRecordProcessInfo(recordsProcessed, recordsInError, maxDuration));
  }
  /**
   * @return true if any records are in error.
   */
  public boolean hasRecordsInError() {
    // Zero or negative totals both count as no errors.
    return (this.recordsInError > 0);
  }
  /**
   * 
   * @return Returns the max duration.
   */
  public TimeInterval getMaxDuration() {
    return this.maxDuration;
  } // -- end getMaxDuration()
  /**
   * 
   * @return Returns the number of records in error.
   */
  public long getRecordsInError() {
    return this.recordsInError;
  } // -- end getRecordsInError()
  /**
   * 
   * @return Returns the number of records processed.
   */
  public long getRecordsProcessed() {
    return this.recordsProcessed;
  } // -- end getRecordsProcessed()
  /**
   * 
   * @return Returns the total duration.
   */
  public TimeInterval getTotalDuration() {
    return this.totalDuration;
  } // -- end getTotalDuration()
} // end StatisticsHelper_Impl.java
