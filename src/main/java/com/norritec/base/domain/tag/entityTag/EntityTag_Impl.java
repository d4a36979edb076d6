/*
 * Concrete subclass of EntityTag_Gen with no members of its own; EntityTag_Per extends it.
 */
package com.norritec.base.domain.tag.entityTag;

public class EntityTag_Impl extends com.norritec.base.domain.tag.entityTag.EntityTag_Gen {
}
