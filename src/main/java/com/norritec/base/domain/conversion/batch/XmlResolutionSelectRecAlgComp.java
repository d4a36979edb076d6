/*
 * Declares the contract for the record-selection step of the XML resolution batch. The step takes
 * batch parameters and a new-run flag and runs through invoke. It then exposes the batch strategy,
 * key field, SQL and bind variables.
 */
package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.BatchStrategyLookup;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.pluginDriven.BatchSelectRecordsAlgorithmSpot;
import com.norritec.base.domain.batch.pluginDriven.Bind;
import com.norritec.shared.logging.Logger;

import java.util.List;

public interface XmlResolutionSelectRecAlgComp
extends
	BusinessComponent,
	BatchSelectRecordsAlgorithmSpot {

	/**
	 * Shares the logger declared on the implementing class, so both log through the same logger.
	 */
	final Logger logger = XmlResolutionSelectRecAlgComp_Impl.logger;

	public void setBatchParms(List<BatchParm> batchParms);

	public void setIsNewRun(boolean newRun);

	public void invoke();

	public BatchStrategyLookup getBatchStrategy();

	public String getKeyField();

	public String getSql();

	public List<Bind> getBindVariables();
}
