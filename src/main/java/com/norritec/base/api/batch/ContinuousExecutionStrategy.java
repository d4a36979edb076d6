package com.norritec.base.api.batch;

import com.norritec.base.support.grid.node.GridExecutionContext;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

/**
 * An execution strategy used for continuous batch jobs.
 */
public class ContinuousExecutionStrategy extends AbstractExecutionStrategy {

    private final static Logger logger = LoggerFactory.getLogger(ContinuousExecutionStrategy.class);
    
    /** Maximum duration in seconds for the continuous job. */
    private final static String MAX_DURATION_PARM = "maxDuration";

    /** Minimum length of a cycle in milliseconds for the continuous job. */
    private final static String CYCLE_PERIOD_PARM = "cyclePeriod";

    /** Statistics counters for reporting to the MBean */
    private int unitsProcessed = 0;
    private int unitsInError = 0;
    private int recordsProcessed = 0; 
    private int recordsInError = 0;
    
    /** Cycle length in millisecond parameter value for the continuous job. */
    private long cyclePeriodMillis = 0;
          
    /** System time at which the current cycle started */
    private long cycleStartTimeMillis = 0;
    
    /** Maximum run duration in seconds parameter value for the continuous job. */
    private long maxDurationSecs = 0;
    
    /** System time at which the batch started */
    private long startTimeMillis = 0;
    
	/**
	 * Constructor.
	 */
	public ContinuousExecutionStrategy(ThreadWorker threadWorker) {
		super(threadWorker);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void concreteExecuteWork(
			GridExecutionContext executionContext, 
			List<ThreadWorkUnit> threadWorkUnits, 
			BigInteger startingWorkUnitIndex) 
		throws ThreadAbortedException, RunAbortedException {
	
	    // Initialize the soft parameters for this job execution
	    initializeParms();
	    
		// First call the thread worker to initialize the work. The initInternal parameter
		// is based on whether the initial processing was successful.
		getThreadWorker().initializeThreadWork(getCurrentRestartData().wasInitialProcessingSuccessful());

		// Keep a record of initial processing
		commitAfterInitialProcessing();
		
		// Now process the work units
		processWorkUnits(executionContext, startingWorkUnitIndex, threadWorkUnits);
	
		// Finalization runs only after the cycle loop ends normally. An abort thrown during
		// processing skips it.
		getThreadWorker().finalizeThreadWork();

		commitAfterFinalProcessing();
	}

	/**
	 * Execute the work units one at a time. Keep track of errors and update the batch control statistics 
	 * appropriately. Insert ToDo entries or BatchLog rows for any failures and commit work unit 
	 * restart data.
	 * @param executionContext
	 * @param workUnitIndex
	 * @param threadWorkUnits
	 */
	private void processWorkUnits(GridExecutionContext executionContext, BigInteger workUnitIndex, List<ThreadWorkUnit> threadWorkUnits)
	{
	    
	    // Set once before the first cycle, so maxDuration covers all cycles together rather than
	    // each one.
	    startTimeMillis = System.currentTimeMillis();
	    
	    // At least one cycle always runs. Each cycle restarts at the same starting index over the
	    // same list of units.
	    do {
    		this.cycleStartTimeMillis = System.currentTimeMillis();
    		
    		int workUnitSize = threadWorkUnits.size();
    		
	    	for (int i=workUnitIndex.intValue();i<workUnitSize;i++) {
	    		
	    		ThreadWorkUnit threadWorkUnit = threadWorkUnits.get(i);
	    		
	    		try {
	    			
	    			// Counted before execution, so units that throw are included in the processed
	    			// total.
	    			this.unitsProcessed += 1;
	    			
	    			WorkUnitResult workUnitResult = ThreadWorkerExecuteUnitWrapper.executeWrappedWorkUnitDetailedResult(
	    					getBatchThreadInstanceId(), getThreadWorker(), threadWorkUnit);
	    			
	    			// Persist the warnings accumulated during the execution of the unit.
					
					logAccumulatedWarnings();
					
					// check for user requested cancellation of the work request
					getThreadWorker().abortThreadIfCancelRequested();
					
					this.recordsProcessed += workUnitResult.getUnitsProcessed();
					this.recordsInError += workUnitResult.getUnitsInError();

					// Also checked after units that succeed, because a unit can report its own
					// records in error.
					abortIfMaxErrorsExceeded(this.recordsInError, null);

				} catch (OutOfMemoryError oOME) {
					
					// This is likely to cause memory errors in subsequent batch work units on this Thread, 
					// so terminate the batch JVM. 
					logger.error("Out of Memory was caught and logged. " +
							"Performing a subsequent system exit with a return code of -1",
							oOME);
					// Ends the whole JVM, not just this thread.
					System.exit(-1);
					
				} catch (ThreadAbortedException tAE) {
					
					// Cancellation ends processing; it is not a unit error.
					throw tAE;
					
				} catch (RunAbortedException rAE) {
					
					// Already counted before the run was aborted.
					throw rAE;
					
				} catch (Throwable t) {

					logAccumulatedWarnings();
					
					// A unit that throws counts as one record processed and one record in error.
					this.unitsInError += 1;
					this.recordsProcessed++;
					this.recordsInError++;
					
					// Throw an exception if maxErrors exceeded.
					abortIfMaxErrorsExceeded(this.recordsInError, t);
					
					// Roll back the failed unit of work before logging the error.
					
					executionContext.rollback();
					
					// The error is logged and processing of the remaining work continues.
					
					createToDoOrBatchLogEntry(t, threadWorkUnit);
	    		}
	    		
	    		// Put the accumulated thread stats into the MBean.
	    		updateMBeanOnTheRun(this.recordsProcessed, this.recordsInError, this.unitsProcessed, this.unitsInError);
    			// The restart point i + 1 is committed after every unit, failed ones included, so
    			// a restart resumes after the last unit handled.
    			updateRestartDataAndCommit(BigInteger.valueOf(i + 1),
							    		   BigInteger.valueOf(this.recordsProcessed),
							    		   BigInteger.valueOf(this.recordsInError));
	    		updateMBeanAfterCommit(this.recordsProcessed - this.recordsInError, 
	    				this.unitsProcessed - this.unitsInError);
	    		
	    	}
	    	
	    	// This end-of-cycle commit still records progress when the list is empty or the start
	    	// index is already past its end.
	    	updateRestartDataAndCommit(BigInteger.valueOf(workUnitSize),
						    		   BigInteger.valueOf(this.recordsProcessed),
						    		   BigInteger.valueOf(this.recordsInError));
	    	updateMBeanAfterCommit(this.recordsProcessed - this.recordsInError, 
	    				this.unitsProcessed - this.unitsInError);
	    	
	    	// Check if processing of the work units should continue or terminate, based on elapsed time
	    	// Delay the next cycle if it would be too frequent, based on cycle period
	    	
    	} while (!isMaxDurationReached() && !delayToAchieveCyclePeriod());
	}

	/**
	 * @return 
	 * 	true if the maximum duration was reached after delaying
	 */
	private boolean delayToAchieveCyclePeriod() {
	    
	    // If the parameter cyclePeriod was not specified (or was explicitly set to zero) 
	    // then no delay is needed at the end of a cycle.
	    
	    if (this.cyclePeriodMillis == 0) return false;
	    
	    // For example, with a cyclePeriod of 5000 and a cycle that took 1200 ms, the thread sleeps
	    // for 3800 ms.
	    long sleepMillis = this.cyclePeriodMillis - (System.currentTimeMillis() - cycleStartTimeMillis);
	    
	    // If there is already enough, or more than enough, time that has elapsed within the cycle 
	    // then do not sleep for a negative amount of time (that would be wrong), just return.
	    
	    if (sleepMillis <= 0) return false;
	    
	    // Sleep for the remaining part of the cycle.
	    
	    try {

	        TimeUnit.MILLISECONDS.sleep(sleepMillis);
	        
            // Re-checked after sleeping, so a sleep that crosses maxDuration ends the run without
            // starting another cycle.
            return isMaxDurationReached();
            
        } catch (InterruptedException e) {
            
            throw LoggedException.wrap(logger, "Unexpected InterruptedException", e);
            
        }
	    
	}
	
	/**
	 * @return
	 * 	true if the maximum duration was reached, or if no maximum duration was specified
	 */
	private boolean isMaxDurationReached() {
	    
	    // If the parameter maxDuration was not specified (or was explicitly set to zero) 
	    // then only a single cycle is run.
	    
	    if (this.maxDurationSecs == 0) return true;

	    // For example, a maxDuration of 60 stops the run once more than 60000 ms have passed. The
	    // check happens only between cycles, so the last cycle can overrun.
	    return (System.currentTimeMillis()- startTimeMillis) > (this.maxDurationSecs * 1000); 
	    
	}
	
    private void initializeParms() {
        Properties batchParms = getSubmissionParameters().getExtraParameters();
        
        String durationString = batchParms.getProperty(MAX_DURATION_PARM);
        
        // An absent or blank value leaves 0, which means a single cycle for maxDuration and no
        // delay for cyclePeriod.
        if (StringUtilities.notEmptyOrBlank(durationString)) {

            try {
                this.maxDurationSecs = Long.parseLong(durationString);
            } catch (NumberFormatException e) {
                throw LoggedException.wrap("Cannot parse maxDuration parameter: '" + durationString + "'", e);
            }
            
            // Zero is allowed and means a single cycle.
            if (this.maxDurationSecs < 0) {
                throw LoggedException.raised(logger, "Cannot specify negative maxDuration parameter: " + this.maxDurationSecs);
            }
            
        }

        String cyclePeriodString = batchParms.getProperty(CYCLE_PERIOD_PARM);
        
        if (StringUtilities.notEmptyOrBlank(cyclePeriodString)) {

            try {
                this.cyclePeriodMillis = Long.parseLong(cyclePeriodString);
            } catch (NumberFormatException e) {
                throw LoggedException.wrap("Cannot parse cyclePeriod parameter: '" + cyclePeriodString + "'", e);
            }
            
            // Zero is allowed and means cycles follow each other without delay.
            if (this.cyclePeriodMillis < 0) {
                throw LoggedException.raised(logger, "Cannot specify negative cyclePeriod parameter");
            }
            
        }
    }
}
