/*
 * Holds the three key parts of a migration request instruction entity as flat fields: the
 * request's Hibernate key and two sequences, with no link to the instruction's own key class. The
 * setters are protected, so only this class, its subclasses or its package can fill them in.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

/**
 * Hibernate-side key of an entity of a migration request instruction: the migration request
 * (MIGR_REQ_CD), the instruction sequence (REQ_INSTR_SEQ) and the entity sequence (ENTITY_SEQ).
 */
public class MigrationRequestInstructionEntity_POJO_Id extends HibernatePOJOCompositeId {

	private MigrationRequest_POJO_Id _migrationRequestId;
	private BigInteger _requestInstrSeq;
	private BigInteger _entitySeq;

	public MigrationRequest_POJO_Id getMigrationRequestId() {
		return _migrationRequestId;
	}

	protected void setMigrationRequestId(MigrationRequest_POJO_Id anId) {
		_migrationRequestId = anId;
	}

	public BigInteger getRequestInstrSeq() {
		return _requestInstrSeq;
	}

	protected void setRequestInstrSeq(BigInteger value) {
		_requestInstrSeq = value;
	}

	public BigInteger getEntitySeq() {
		return _entitySeq;
	}

	protected void setEntitySeq(BigInteger value) {
		_entitySeq = value;
	}

	@Override
	public String getEntityName() {
		return "migrationRequestInstructionEntity";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"migrationRequestId"};
	}

	/**
	 * Both sequences are simple properties; only the request key is a many-to-one reference.
	 */
	@Override
	public String[] getSimpleProperties() {
		return new String[] {"requestInstrSeq", "entitySeq"};
	}
}
