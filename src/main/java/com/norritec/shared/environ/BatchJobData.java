package com.norritec.shared.environ;

import java.util.List;

/**
 * What a batch job declares of itself: its soft parameters and whether it may run multi-threaded
 * and be rerun.
 */
public class BatchJobData {

	private List<BatchJobSoftParameterDefinition> batchJobSoftParameters;
	private boolean multiThreaded;
	private boolean rerunnable;

	public List<BatchJobSoftParameterDefinition> getBatchJobSoftParameters() {
		return batchJobSoftParameters;
	}

	public void setBatchJobSoftParameters(List<BatchJobSoftParameterDefinition> batchJobSoftParameters) {
		this.batchJobSoftParameters = batchJobSoftParameters;
	}

	public boolean isMultiThreaded() {
		return multiThreaded;
	}

	public void setMultiThreaded(boolean multiThreaded) {
		this.multiThreaded = multiThreaded;
	}

	public boolean isRerunnable() {
		return rerunnable;
	}

	public void setRerunnable(boolean rerunnable) {
		this.rerunnable = rerunnable;
	}
}
