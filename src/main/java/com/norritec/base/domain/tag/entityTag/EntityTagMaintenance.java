package com.norritec.base.domain.tag.entityTag;

/**
 * @generated
 */
public class EntityTagMaintenance extends EntityTagMaintenance_Gen {

}
