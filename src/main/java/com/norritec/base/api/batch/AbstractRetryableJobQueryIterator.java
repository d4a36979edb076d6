package com.norritec.base.api.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Id;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Iterates over the objects of a thread's id range whose processing may make them qualify again
 * (for example a status transition to another status handled by the same batch): when a pass
 * over the query has processed something, the query is run again, until a pass processes
 * nothing. An object handed out and not processed (its processing failed and is retried) is
 * handed out again. After a failure the framework resets the iterator to resume from a retry low
 * id (the high bound stays the thread's).
 *
 * @param <T> the class of the ids of the objects
 */
public abstract class AbstractRetryableJobQueryIterator<T extends Id> implements QueryIterator<T> {

    private static final Logger logger = LoggerFactory.getLogger(AbstractRetryableJobQueryIterator.class);

    private final T thisLowId;
    private final T thisHighId;
    private T retryLowId = null;

    private QueryIterator<T> queryIterator = null;
    private boolean wasAnythingProcessed = false;
    private boolean gotNextWithoutProcessing = false;
    private T previouslyGottenId = null;

    protected AbstractRetryableJobQueryIterator(T lowId, T highId) {
        this.thisLowId = lowId;
        this.thisHighId = highId;
    }

    /**
     * @return the query of the ids of the objects to process, from the retry low id when there is
     *         one, else from this thread's low id, to this thread's high id
     */
    protected abstract Query<T> getQueryOfObjectsToProcess();

    /**
     * Processes one object.
     */
    protected abstract void processOneWorkUnit(ThreadWorkUnit unit);

    /**
     * Runs the query again from the given ids (a retry after a failure).
     */
    public void resetQueryIterator(T lowId, T highId) {
        // the high bound stays this thread's high id
        this.retryLowId = lowId;
        this.gotNextWithoutProcessing = false;
        closeAndReopenIterator();
    }

    /**
     * Processes the unit handed out last.
     *
     * @return true
     */
    public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
        this.gotNextWithoutProcessing = false;
        processOneWorkUnit(unit);
        this.wasAnythingProcessed = true;
        return true;
    }

    public boolean hasNext() {
        if (queryIterator == null) {
            closeAndReopenIterator();
        }
        if (queryIterator.hasNext() || gotNextWithoutProcessing) {
            return true;
        }
        if (!wasAnythingProcessed) {
            logger.debug("Nothing was processed during the pass - ending the query iterator");
            return false;
        }
        closeAndReopenIterator();
        return queryIterator.hasNext();
    }

    /**
     * @return the next id; the same id again while the one handed out last has not been processed
     */
    public T next() {
        if (gotNextWithoutProcessing) {
            logger.debug("Previously got next() without processing it.  Returning same one again.");
            return previouslyGottenId;
        }
        if (queryIterator == null) {
            closeAndReopenIterator();
        }
        gotNextWithoutProcessing = true;
        previouslyGottenId = queryIterator.next();
        return previouslyGottenId;
    }

    public QueryResultRow nextRow() {
        throw LoggedException.raised(logger, "Rows are not handed out by " + getClass().getName() + "; use next()");
    }

    public void remove() {
        throw LoggedException.raised(logger, "No one should call remove on this query iterator.");
    }

    public void close() {
        if (queryIterator != null) {
            queryIterator.close();
            queryIterator = null;
        }
    }

    public String getQueryText() {
        return queryIterator == null ? null : queryIterator.getQueryText();
    }

    protected final T getRetryLowId() {
        return retryLowId;
    }

    protected final T getThisLowId() {
        return thisLowId;
    }

    protected final T getThisHighId() {
        return thisHighId;
    }

    private void closeAndReopenIterator() {
        close();
        wasAnythingProcessed = false;
        Query<T> query = getQueryOfObjectsToProcess();
        // the retry ids apply to this pass only
        retryLowId = null;
        queryIterator = query.iterate();
    }
}
