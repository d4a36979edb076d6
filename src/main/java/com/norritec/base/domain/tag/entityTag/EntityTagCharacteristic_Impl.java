package com.norritec.base.domain.tag.entityTag;

/**
 * @generated
 */
public class EntityTagCharacteristic_Impl extends EntityTagCharacteristic_Gen {

}
