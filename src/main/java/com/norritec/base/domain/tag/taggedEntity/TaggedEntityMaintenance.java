/*
 * Concrete page maintenance for tagged entities, keeping every default hook.
 */
package com.norritec.base.domain.tag.taggedEntity;

public class TaggedEntityMaintenance extends TaggedEntityMaintenance_Gen {
	
}
