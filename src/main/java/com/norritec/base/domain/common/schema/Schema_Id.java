/*
 * Identifies one schema by its name and its schema type lookup. An id can be built from the two
 * values or from a column map keyed by the same column names that toMap writes. It tells the
 * framework which properties form the key, and that none of them may be null. NULL holds an empty
 * name and the type looked up with the empty code, and Schema_Per passes it when a DTO is set.
 */
package com.norritec.base.domain.common.schema;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of schema: schemaName, schemaType.
 */
public class Schema_Id extends EntityCompositeId<Schema> {

	public static final Schema_Id NULL = new Schema_Id("", LookupHelper.getLookupInstance(com.norritec.base.api.lookup.SchemaTypeLookup.class, ""));

	/**
	 * These column names are shared by all instances and filled once by the static block, in the
	 * same order that toMap writes them.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("SCHEMA_NAME");
		constructorFields.add("SCHEMA_TYPE_FLG");
	}

	private String _schemaName;
	private com.norritec.base.api.lookup.SchemaTypeLookup _schemaType;

	public Schema_Id(String schemaName, com.norritec.base.api.lookup.SchemaTypeLookup schemaType) {
		setSchemaName(schemaName);
		setSchemaType(schemaType);
	}

	public Schema_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		setSchemaName((String) valuePairs.get("SCHEMA_NAME"));
		// The type column arrives as a generic Lookup and is converted to the schema type lookup
		// class. The name is cast as it is, so a map without SCHEMA_NAME gives a null name.
		setSchemaType(LookupHelper.getLookupInstance(com.norritec.base.api.lookup.SchemaTypeLookup.class, (Lookup) valuePairs.get("SCHEMA_TYPE_FLG")));
	}

	private Schema_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		// LinkedHashMap keeps the name before the type, matching the order of the constructor
		// fields.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SCHEMA_NAME", _schemaName);
		map.put("SCHEMA_TYPE_FLG", _schemaType);
		return map;
	}

	public String getSchemaName() {
		return _schemaName;
	}

	private void setSchemaName(String value) {
		_schemaName = value;
	}

	public com.norritec.base.api.lookup.SchemaTypeLookup getSchemaType() {
		return _schemaType;
	}

	private void setSchemaType(com.norritec.base.api.lookup.SchemaTypeLookup value) {
		_schemaType = value;
	}

	@Override
	public String getEntityName() {
		return "schema";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"schemaName", "schemaType"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// A new empty list is returned on each call, so neither key part is allowed to be null.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<Schema> getEntityInterface() {
		return Schema.class;
	}

	/**
	 * The schema name without its trailing blanks.
	 */
	public String getTrimmedValue() {
		// A null name stays null. trim also drops leading blanks, and the type is not part of the
		// result.
		return _schemaName == null ? null : _schemaName.trim();
	}
}
