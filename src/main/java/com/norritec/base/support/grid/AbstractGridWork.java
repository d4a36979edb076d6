package com.norritec.base.support.grid;

import com.norritec.base.api.batch.GridWorkId;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.grid.DistributedThreadPoolId;
import com.norritec.base.messaging.impl.jms.RealtimeJMSSenderHelperInterface;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.support.grid.node.GridExecutionContext;
import com.norritec.base.support.grid.space.AbstractEntry;
import com.norritec.base.support.grid.space.EntryId;
import com.norritec.base.support.grid.space.EntryType;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Comparator;

/**
 * The base class for {@link GridWork} in the system
 */
public abstract class AbstractGridWork extends AbstractEntry implements GridWork {

    /**
     * Comparator for sorting and comparison {@link GridWork}s
     */

    public static final Comparator< GridWork > SCHEDULING_COMPARATOR = new Comparator< GridWork >() {
        // Order comes from getSchedulingOrder: submit time first, then work id, unless a subclass
        // overrides it.
        public int compare( GridWork gridWork1, GridWork gridWork2 ) {
            return gridWork1.getSchedulingOrder().compareTo( gridWork2.getSchedulingOrder() );
        }
    };
    
    private final static Logger logger = LoggerFactory.getLogger( AbstractGridWork.class );

    /**
     * Volatile because these ids are read and written without holding the lock.
     */
    private volatile EntryId workOwnerEntryId;
    private volatile GridWorkId gridWorkId;

    private DistributedThreadPoolId distThreadPoolId;
    private DateTime submitSystemTime;

    private long maxExecutionAttempts;
    private long currentSubmissionAttempt;

    private String batchJobQueueId;
    
    // null when not executing (Plus transient always null on de-serialization)
    private transient GridExecutionContext currentExecutionContext = null;
    
    // Used to store the abort command
    private transient Runnable abortExecutionCommand = null;

    /**
     * @param submitSystemTime
     */
    public AbstractGridWork( DateTime submitSystemTime ) {
        // Zero means no limit on execution attempts; see noMoreExecutionAttempts.
        maxExecutionAttempts = 0L;
        currentSubmissionAttempt = 0L;
        currentExecutionContext = null;
        abortExecutionCommand = null;
        this.submitSystemTime = submitSystemTime;
    }

    public final void executeWork( GridExecutionContext executionContext ) {
        try {
            // The context is published under the lock so a concurrent abortCurrentContext either
            // sees it or sets a command checked later.
            synchronized( this ) {
                currentExecutionContext = executionContext;
            }
            doExecuteWork( executionContext );
        } finally {
            // The context is cleared in finally, so an abort arriving after the work ends never
            // reaches a finished session. The thread's JMS sender is released even when the work
            // throws.
            synchronized( this ) {
                executionContext.cancelWork( this );
                currentExecutionContext = null;

                RealtimeJMSSenderHelperInterface jmsHelper = ThreadlocalStorage.getLinkedStorage().getJmsSenderHelper();
                if( jmsHelper != null ) {
                    // Must release all resources held by the current thread herein.
                    jmsHelper.close();
                }
            }
        }
    }

    /**
     * The worker work invoked by an {@link GridExecutionNode} when the work is
     * performed
     * 
     * @param executionContext
     */
    protected abstract void doExecuteWork( GridExecutionContext executionContext );

    /**
     * A worker should call this method if it detects that it should terminate
     * immediately.<br/> Derive from {@link GridWorkAbortedException} if your
     * worker is expected to raise an exception as part of the scheduling
     * process.<br/> This method is not implemented immediately in order to
     * enforce a protocol for aborting.<br/>
     * 
     * 
     * @param exceptionToThrow
     *            a worker can optionally pass in an exception that should be
     *            thrown when it terminates the execution.
     */
    @SuppressWarnings("serial")
    protected final void abortCurrentContext( final GridWorkAbortedException exceptionToThrow ) {
        synchronized( this ) {
            // The command is stored even when nothing is executing; the next
            // checkIfExecutionAborted throws it. Nothing here clears it, so every later check
            // throws again.
            abortExecutionCommand = new Runnable() {
                public void run() {
                    throw exceptionToThrow;
                }
            };
            // The running session is told to abort only while work is executing.
            if( currentExecutionContext != null ) {
                currentExecutionContext.abortSession( abortExecutionCommand );
            }
        }
    }

    @SuppressWarnings("serial")
	protected final void abortCurrentContext( final RuntimeException exceptionToThrow ) {
        synchronized( this ) {
            abortExecutionCommand = new Runnable() {
                public void run() {
                    throw exceptionToThrow;
                }
            };
            if( currentExecutionContext != null ) {
                currentExecutionContext.abortSession( abortExecutionCommand );
            }
        }
    }

    /**
     * Workers call this at safe points; it throws the stored exception on the worker's own thread.
     */
    protected final synchronized void checkIfExecutionAborted() {
        if( abortExecutionCommand != null ) {
            abortExecutionCommand.run();
        }
    }

    /**
     * @return true if number of execution attempts has exceeded
     *         maxExecutionAttempts, otherwise false.
     */
    public final synchronized boolean noMoreExecutionAttempts() {
        if( maxExecutionAttempts == 0L ) {
            return false;
        }
        // This check is strict. With a maximum of 3, attempts 1 to 3 are allowed and attempt 4
        // reports true.
        return currentSubmissionAttempt > maxExecutionAttempts;
    }

    /**
     * @return the currentSubmissionAttempt
     */
    public final synchronized long getCurrentSubmissionAttempt() {
        return currentSubmissionAttempt;
    }

    /**
     * @param currentSubmissionAttempt
     *            the currentSubmissionAttempt to set
     */
    public final synchronized void setCurrentSubmissionAttempt( long currentSubmissionAttempt ) {
        this.currentSubmissionAttempt = currentSubmissionAttempt;
    }

    /**
     * @return the maxExecutionAttempts
     */
    public synchronized long getMaxExecutionAttempts() {
        return maxExecutionAttempts;
    }

    /**
     * @param maxExecutionAttempts
     *            the maxExecutionAttempts to set
     */
    public final synchronized void setMaxExecutionAttempts( long maxExecutionAttempts ) {
        this.maxExecutionAttempts = maxExecutionAttempts;
    }

    /**
     * @param ownerEntryId
     *            the workOwnerEntryId to set
     */
    public final void setWorkOwnerEntryId( EntryId ownerEntryId ) {
        this.workOwnerEntryId = ownerEntryId;
    }

    /**
     * The work owner is the entry id of the {@link GridExecutionNode} which
     * managed this work.
     * 
     * @return the workOwnerEntryId
     */
    public final EntryId getWorkOwnerEntryId() {
        return workOwnerEntryId;
    }

    @Override
    public EntryType getEntryType() {
        return EntryType.GRID_WORK;
    }

    /**
     * @return the distThreadPoolId
     */
    public final synchronized DistributedThreadPoolId getDistThreadPoolId() {
        return distThreadPoolId;
    }

    /**
     * @return the submitSystemTime
     */
    public final synchronized DateTime getSubmitSystemTime() {
        return submitSystemTime;
    }

    /**
     * @param id
     *            the distThreadPoolId to set
     */
    public final synchronized void setDistThreadPoolId( DistributedThreadPoolId id ) {
        this.distThreadPoolId = id;
    }

    public GridWorkId getGridWorkId() {
        return gridWorkId;
    }
    
    public final String getBatchJobQueueId() {
        return batchJobQueueId;
    }

    public final void setBatchJobQueueId(String batchJobQueueId) {
        this.batchJobQueueId = batchJobQueueId;
    }

    public boolean leaseOnlyOnce() {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.norritec.base.support.grid.GridWork#getSchedulingOrder()
     */
    public Comparable getSchedulingOrder() {
        // A new object is made on each call. It can only be compared with another
        // SchedulingComparable; any other type fails the cast.
        return new SchedulingComparable();
    }

    /**
     * Inner class for comparing grid work The default order is submitSystemTime
     * first, unique id second. <br>
     * 
     * Employment of a unique id ensures 'comparability' between different tasks
     * submitted at the same time.
     */

    private class SchedulingComparable implements Comparable< SchedulingComparable > {
        public int compareTo( SchedulingComparable otherComparable ) {

            // Both works need a non-null submit time. The work id, needed for ties, keeps works
            // submitted at the same instant in a stable order.
            int highestLevelComparison = submitSystemTime.compareTo( otherComparable.getGridWork().getSubmitSystemTime() );
            if( highestLevelComparison != 0 ) {
                return highestLevelComparison;
            }
            return getGridWorkId().getWorkIdAsComparable().compareTo(
                    otherComparable.getGridWork().getGridWorkId().getWorkIdAsComparable() );
        }

        public GridWork getGridWork() {
            return AbstractGridWork.this;
        }
    }

    /**
     * @param gridWorkId
     *            the gridWorkId to set
     */
    protected final void setGridWorkId( GridWorkId gridWorkId ) {
        this.gridWorkId = gridWorkId;
    }

    /**
     * Sets distributed Thread pool Id and max execution attempts from the
     * submission parameters
     * 
     * @param submissionParameters
     */
    protected final void setExecutionPropertiesFromSubmissionParameters( SubmissionParameters submissionParameters ) {
        setDistThreadPoolId( submissionParameters.getDistThreadPoolId() );
        // The submission parameters must supply a max attempts value, because it is unboxed here.
        setMaxExecutionAttempts( submissionParameters.getMaxExecutionAttempts().longValue() );
    }

}
