/*
 * Stored form of the composite key, with one request POJO and one POJO id for each of the two
 * sides. The entity setters derive the id from the POJO, and a null POJO clears both fields. The
 * id setters leave the POJO untouched, and no lazy loading happens here, so a getter can return
 * null while the matching id is set.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class IncludedMigrationRequest_POJO_Id extends HibernatePOJOCompositeId {
	private MigrationRequest_POJO _includedMigrationRequest;
	private MigrationRequest_POJO_Id _includedMigrationRequestId;

	public MigrationRequest_POJO getIncludedMigrationRequest() {
		return this._includedMigrationRequest;
	}

	/**
	 * Keeps the included POJO and its id consistent; null clears both.
	 */
	protected void setIncludedMigrationRequest(
			MigrationRequest_POJO aValue) {
		this._includedMigrationRequest = aValue;
		if (aValue == null) {
			this._includedMigrationRequestId = null;
		} else {
			this._includedMigrationRequestId = aValue.getId();
		}
	}

	/**
	 * Sets only the id, so getIncludedMigrationRequest keeps returning whatever POJO was stored
	 * before.
	 */
	protected void setIncludedMigrationRequestId(
			MigrationRequest_POJO_Id anId) {
		this._includedMigrationRequestId = anId;
	}

	public MigrationRequest_POJO_Id getIncludedMigrationRequestId() {
		return this._includedMigrationRequestId;
	}

	private MigrationRequest_POJO _migrationRequest;
	private MigrationRequest_POJO_Id _migrationRequestId;

	public MigrationRequest_POJO getMigrationRequest() {
		return this._migrationRequest;
	}

	/**
	 * Keeps the including POJO and its id consistent; null clears both.
	 */
	protected void setMigrationRequest(MigrationRequest_POJO aValue) {
		this._migrationRequest = aValue;
		if (aValue == null) {
			this._migrationRequestId = null;
		} else {
			this._migrationRequestId = aValue.getId();
		}
	}

	protected void setMigrationRequestId(MigrationRequest_POJO_Id anId) {
		this._migrationRequestId = anId;
	}

	public MigrationRequest_POJO_Id getMigrationRequestId() {
		return this._migrationRequestId;
	}

	public String getEntityName() {
		return "includedMigrationRequest";
	}

	/**
	 * Lists the same two reference parts, with no simple properties, as
	 * IncludedMigrationRequest_Id does.
	 */
	public String[] getManyToOneProperties() {
		return new String[] { "includedMigrationRequestId", "migrationRequestId" };
	}

	public String[] getSimpleProperties() {
		return new String[0];
	}
}
