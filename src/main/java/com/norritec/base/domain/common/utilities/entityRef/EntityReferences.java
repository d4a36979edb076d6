package com.norritec.base.domain.common.utilities.entityRef;

import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.schema.metadata.SchemaFieldLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields and lookup fields that schemas refer to, each with the schema elements (and their
 * paths) that refer to it.
 */
public class EntityReferences {

	/**
	 * A schema element that refers to a field or lookup field.
	 */
	public static final class SchemaReference {
		private final SchemaFieldMD schemaField;
		private final String schemaPath;

		SchemaReference(SchemaFieldMD schemaField, String schemaPath) {
			this.schemaField = schemaField;
			this.schemaPath = schemaPath;
		}

		public SchemaFieldMD getSchemaField() {
			return schemaField;
		}

		public String getSchemaPath() {
			return schemaPath;
		}

		@Override
		public String toString() {
			return schemaPath;
		}
	}

	private final Map<Field_Id, List<SchemaReference>> fieldReferences = new LinkedHashMap<Field_Id, List<SchemaReference>>();
	private final Map<LookupField_Id, List<SchemaReference>> lookupReferences =
			new LinkedHashMap<LookupField_Id, List<SchemaReference>>();

	public void addSchemaMDFieldReference(Field_Id fieldId, SchemaFieldMD schemaField, String schemaPath) {
		add(fieldReferences, fieldId, new SchemaReference(schemaField, schemaPath));
	}

	public void addSchemaLookupReference(LookupField_Id lookupFieldId, SchemaFieldLookupMD schemaField, String schemaPath) {
		add(lookupReferences, lookupFieldId, new SchemaReference(schemaField, schemaPath));
	}

	private static <K> void add(Map<K, List<SchemaReference>> map, K key, SchemaReference reference) {
		List<SchemaReference> references = map.get(key);
		if (references == null) {
			references = new ArrayList<SchemaReference>();
			map.put(key, references);
		}
		references.add(reference);
	}

	/**
	 * The referenced fields, each with its references, in the order first referred to.
	 */
	public Map<Field_Id, List<SchemaReference>> getFieldReferences() {
		return Collections.unmodifiableMap(fieldReferences);
	}

	public Map<LookupField_Id, List<SchemaReference>> getLookupReferences() {
		return Collections.unmodifiableMap(lookupReferences);
	}
}
