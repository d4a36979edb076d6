package com.norritec.base.domain.common.installation;

import com.norritec.base.api.Versioned;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * An algorithm of the installation options, for one entity type.
 */
public class InstallationAlgorithm_DTO extends AbstractDataTransferObject<InstallationAlgorithm> implements Versioned {

	private long version;

	/**
	 * String fields start as empty strings and lookups from an empty code; ids stay null until
	 * they are set.
	 */
	public InstallationAlgorithm_DTO() {

	}

	@Override
	public String entityName() {

		return "installationAlgorithm";
	}

	@Override
	public InstallationAlgorithm_Id getId() {

		return (InstallationAlgorithm_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		version = newVersion;
	}

	public Algorithm_Id getAlgorithmId() {

		return algorithmId;
	}

	public void setAlgorithmId(Algorithm_Id theValue) {

		algorithmId = theValue;
	}

	/**
	 * Returns null both when no id is set and when the id is a null id.
	 */
	public Algorithm fetchAlgorithm() {

		Algorithm_Id id = getAlgorithmId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	private Algorithm_Id algorithmId;

	@Override
	public InstallationAlgorithm newEntity() {

		return abstractNewEntity();
	}
}
