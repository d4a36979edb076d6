/*
 * Composite key of an inclusion link, made from the including request's id and the included
 * request's id. It can be built from two request entities, from two request ids or from a
 * column-keyed map, and toMap turns it back into such a map. Each side keeps both an id and a
 * transient entity cache, and the entity is loaded from the id when first asked for. Static
 * metadata lists the key columns and marks both parts as many-to-one references.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IncludedMigrationRequest_Id extends
		EntityCompositeId<IncludedMigrationRequest> {
	/**
	 * Empty-key marker built from two null request ids; the entity's setAbstractDTOValues passes
	 * it on as the null-id value.
	 */
	public static final IncludedMigrationRequest_Id NULL = new IncludedMigrationRequest_Id(
			MigrationRequest_Id.NULL, MigrationRequest_Id.NULL);
	/**
	 * Shared by all instances and filled by the static block with the two key column names, in the
	 * same order toMap writes them.
	 */
	private static Collection<String> constructorFields = new ArrayList();

	/**
	 * Takes each id from the given entity and keeps the entity as its cache; a null entity leaves
	 * that side's id null.
	 */
	public IncludedMigrationRequest_Id(
			MigrationRequest includedMigrationRequest,
			MigrationRequest migrationRequest) {
		setIncludedMigrationRequest(includedMigrationRequest);
		setMigrationRequest(migrationRequest);
	}

	/**
	 * Stores the ids only, so each entity is loaded from its id on first access.
	 */
	public IncludedMigrationRequest_Id(
			MigrationRequest_Id includedMigrationRequestId,
			MigrationRequest_Id migrationRequestId) {
		setIncludedMigrationRequestId(includedMigrationRequestId);
		setMigrationRequestId(migrationRequestId);
	}

	/**
	 * Example: {INCL_MIGR_REQ_CD: X, MIGR_REQ_CD: Y} yields an included id built from
	 * {MIGR_REQ_CD: X} and an including id built from {MIGR_REQ_CD: Y}. A missing key puts null
	 * into that sub-map.
	 */
	public IncludedMigrationRequest_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map subMap = new HashMap();
		subMap.put("MIGR_REQ_CD",
				valuePairs.get("INCL_MIGR_REQ_CD"));
		setIncludedMigrationRequestId(new MigrationRequest_Id(subMap));
		subMap = new HashMap();
		subMap.put("MIGR_REQ_CD",
				valuePairs.get("MIGR_REQ_CD"));
		setMigrationRequestId(new MigrationRequest_Id(subMap));
	}

	private IncludedMigrationRequest_Id() {
	}

	/**
	 * Reverses the map constructor, and the LinkedHashMap keeps INCL_MIGR_REQ_CD ahead of
	 * MIGR_REQ_CD. A side whose id is null takes its value from MigrationRequest_Id.NULL.
	 */
	public Map<String, Object> toMap() {
		Map map = new LinkedHashMap();
		Map subMap;
		if (this._includedMigrationRequestId != null) {
			subMap = this._includedMigrationRequestId.toMap();
		} else {
			subMap = MigrationRequest_Id.NULL.toMap();
		}
		map.put("INCL_MIGR_REQ_CD",
				subMap.get("MIGR_REQ_CD"));
		if (this._migrationRequestId != null) {
			subMap = this._migrationRequestId.toMap();
		} else {
			subMap = MigrationRequest_Id.NULL.toMap();
		}
		map.put("MIGR_REQ_CD",
				subMap.get("MIGR_REQ_CD"));
		return map;
	}

	/**
	 * Transient cache, so it is not serialised; afterwards it is rebuilt from the id on first
	 * access.
	 */
	private transient MigrationRequest _includedMigrationRequest;
	private MigrationRequest_Id _includedMigrationRequestId;

	public MigrationRequest getIncludedMigrationRequest() {
		// Loads and caches the entity on first call; this needs the included id to be set.
		if (this._includedMigrationRequest == null) {
			this._includedMigrationRequest = this._includedMigrationRequestId
					.getEntity();
		}
		return this._includedMigrationRequest;
	}

	/**
	 * Keeps the cached entity and its id consistent; passing null clears both.
	 */
	private void setIncludedMigrationRequest(MigrationRequest aValue) {
		this._includedMigrationRequest = aValue;
		if (aValue == null) {
			this._includedMigrationRequestId = null;
		} else {
			this._includedMigrationRequestId = aValue.getId();
		}
	}

	private void setIncludedMigrationRequestId(MigrationRequest_Id anId) {
		this._includedMigrationRequestId = anId;
	}

	public MigrationRequest_Id getIncludedMigrationRequestId() {
		return this._includedMigrationRequestId;
	}

	private transient MigrationRequest _migrationRequest;
	private MigrationRequest_Id _migrationRequestId;

	/**
	 * Same lazy load as the included side; this needs the including id to be set.
	 */
	public MigrationRequest getMigrationRequest() {
		if (this._migrationRequest == null) {
			this._migrationRequest = this._migrationRequestId.getEntity();
		}
		return this._migrationRequest;
	}

	private void setMigrationRequest(MigrationRequest aValue) {
		this._migrationRequest = aValue;
		if (aValue == null) {
			this._migrationRequestId = null;
		} else {
			this._migrationRequestId = aValue.getId();
		}
	}

	private void setMigrationRequestId(MigrationRequest_Id anId) {
		this._migrationRequestId = anId;
	}

	public MigrationRequest_Id getMigrationRequestId() {
		return this._migrationRequestId;
	}

	public String getEntityName() {
		return "includedMigrationRequest";
	}

	/**
	 * Both key parts are references to requests, so no simple properties follow.
	 */
	public String[] getManyToOneProperties() {
		return new String[] { "includedMigrationRequestId", "migrationRequestId" };
	}

	public String[] getSimpleProperties() {
		return new String[0];
	}

	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	/**
	 * A new empty list on each call, so neither key part is allowed to be null.
	 */
	public List<String> getAllowedNullProperties() {
		List props = new ArrayList();
		return props;
	}

	public Class<IncludedMigrationRequest> getEntityInterface() {
		return IncludedMigrationRequest.class;
	}

	static {
		constructorFields.add("INCL_MIGR_REQ_CD");
		constructorFields.add("MIGR_REQ_CD");
	}
}
