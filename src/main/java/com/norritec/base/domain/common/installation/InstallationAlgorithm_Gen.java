/*
 * Declares the installation algorithm's accessors so that InstallationAlgorithm_Impl and
 * InstallationAlgorithm_Per share one set of methods; the base bodies keep no state. Three
 * fetchers expose the parts of the composite key, two give the algorithm as an id or as an entity,
 * and the rest cover the id, DTOs, owning lists and deletion.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.InstallationAlgorithmEntityTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.List;

/**
 * Base of the installation algorithm entity: every accessor throws UnsupportedOperationException until InstallationAlgorithm_Per, the
 * persistent class, overrides it.
 */
public abstract class InstallationAlgorithm_Gen extends AbstractBusinessEntity<InstallationAlgorithm> {

	/**
	 * The cast succeeds only for a subclass that implements InstallationAlgorithm, as
	 * InstallationAlgorithm_Per does.
	 */
	protected InstallationAlgorithm thisEntity() {
		return (InstallationAlgorithm) this;
	}

	public InstallationAlgorithm_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Each fetchId method returns one part of the composite id; InstallationAlgorithm_Per reads
	 * them from getId().
	 */
	public Installation fetchIdInstallationOption() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public InstallationAlgorithmEntityTypeLookup fetchIdInstallationAlgorithmEntityType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger fetchIdSequence() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Algorithm_Id getAlgorithmId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Unlike getAlgorithmId, this gives the Algorithm entity itself.
	 */
	public Algorithm fetchAlgorithm() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public InstallationAlgorithm_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Two overloads: a call whose argument is statically typed InstallationAlgorithm_DTO binds to
	 * this one, and a call with the generic DataTransferObject type binds to the next.
	 */
	public void setDTO(InstallationAlgorithm_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<InstallationAlgorithm> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<InstallationAlgorithm>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
