/*
 * Abstract base for the selection step. It supplies empty versions of parameter-type validation
 * and of the setters for run number, batch control, thread count and business date, so these
 * values are accepted and ignored.
 */
package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class XmlResolutionSelectRecAlgComp_Gen
	extends AbstractAlgorithmComponent
	implements XmlResolutionSelectRecAlgComp {

	protected final void validateParameterTypes(){}

	public void setBatchRunNumber(BigInteger batchNumber) {
	}

	public void setBatchControl(BatchControl batchControl) {
	}

	public void setNumOfThreads(BigInteger numOfThreads) {
	}

	public void setBusinessDate(Date businessDate) {
	}
}
