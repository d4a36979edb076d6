/*
 * Lists the names of the top-level groups of a script's schema and keeps them in a map, keyed by
 * script id, that all instances share. The per-instance useCache flag only decides whether a
 * stored list may be returned; a fresh read is stored either way.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.constants.SchemaElementType;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implementation of ScriptSchemaStructure. The group names are those of the top-level groups of the
 * script's own schema. Unless told otherwise they are kept, by script, for later calls.
 */
public class ScriptSchemaStructure_Impl extends GenericBusinessComponent implements ScriptSchemaStructure {

	private static final Logger logger = LoggerFactory.getLogger(ScriptSchemaStructure_Impl.class);

	/**
	 * Static and concurrent, so every instance and thread reads and writes the same entries. A
	 * null script id throws on get or put.
	 */
	private static final Map<Script_Id, List<String>> GROUP_NAMES = new ConcurrentHashMap<Script_Id, List<String>>();

	private boolean useCache = true;

	@Override
	public void useCachedScript(boolean useCachedScript) {
		this.useCache = useCachedScript;
	}

	@Override
	public List<String> getGroupNames(Script_Id scriptId) {
		if (useCache) {
			List<String> names = GROUP_NAMES.get(scriptId);
			if (names != null) {
				return names;
			}
		}
		List<String> names = readGroupNames(scriptId);
		// Stored even with the cache off, so a fresh read replaces the kept list for later cached
		// calls. The caller receives the same list object that the map keeps.
		GROUP_NAMES.put(scriptId, names);
		return names;
	}

	private static List<String> readGroupNames(Script_Id scriptId) {
		Script script = scriptId.getEntity();
		if (script == null) {
			throw LoggedException.raised(logger, "No script " + scriptId);
		}
		List<String> names = new ArrayList<String>();
		Schema schema = script.getSchema();
		if (schema == null) {
			// An empty list, which getGroupNames caches like any other result.
			return names;
		}
		SchemaMD schemaMD = schema.getSchemaMD();
		for (SchemaNodeMD each : schemaMD.getChildren()) {
			// Only direct children of the schema are looked at, so a group nested inside another
			// group is not listed.
			if (each.getType() == SchemaElementType.GROUP) {
				names.add(each.getName());
			}
		}
		return names;
	}
}
