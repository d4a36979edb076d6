package com.norritec.base.api.batch;

/**
 * Executes the work units handed to the thread, committing after every "maximum commit records"
 * units (after every unit when that parameter is not set).
 */
public class StandardCommitStrategy extends AbstractCommitStrategy {

    public StandardCommitStrategy(ThreadWorker threadWorker) {
        super(threadWorker);
    }
}
