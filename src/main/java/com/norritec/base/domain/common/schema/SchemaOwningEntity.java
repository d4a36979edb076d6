package com.norritec.base.domain.common.schema;

/**
 * An entity whose structure is defined by a schema of its own (a script, for instance), which is
 * saved together with it.
 */
public interface SchemaOwningEntity {

	/**
	 * The entity's own schema; null when it has none.
	 */
	Schema getSchema();
}
