/*
 * Supplies an execution strategy whose batch thread instance id and grid execution context are
 * fixed at construction, and whose program name and submission parameters are taken from the given
 * CobolBatchWork. It only holds the three constructor values and answers its overridden methods
 * from them.
 */
package com.norritec.base.api.batch;

import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_Id;
import com.norritec.base.support.batch.CobolBatchWork;
import com.norritec.base.support.grid.node.GridExecutionContext;
import com.norritec.shared.common.ServerMessage;

/**
 * An execution strategy used in cobol programs.
 */
public class CobolBasedExecutionStrategy extends AbstractBaseExecutionStrategy {

	private BatchThreadInstance_Id batchThreadInstanceId;
	private GridExecutionContext executionContext;
	private CobolBatchWork cobolBatchWork;

	/**
	 * Constructor.
	 */
	public CobolBasedExecutionStrategy( BatchThreadInstance_Id batchThreadInstanceId,
			GridExecutionContext executionContext, CobolBatchWork cobolBatchWork) {
		this.batchThreadInstanceId = batchThreadInstanceId;
		this.executionContext = executionContext;
		this.cobolBatchWork = cobolBatchWork;
	}
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public GridExecutionContext getExecutionContext() {
		return this.executionContext;
	}

	@Override
	public BatchThreadInstance_Id getBatchThreadInstanceId() {
		return batchThreadInstanceId;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setProgramNameToWorkerClass(final ServerMessage serverMessage) {
		// The message is labelled with the work item's program name rather than a Java class name.
		serverMessage.setProgramName(this.cobolBatchWork.getProgramName());
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected SubmissionParameters getSubmissionParameters() {
		return cobolBatchWork.getSubmissionParameters();
	}
}
