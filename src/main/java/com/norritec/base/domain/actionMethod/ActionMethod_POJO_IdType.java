/*
 * Hibernate type that turns string values into ActionMethod_POJO_Id instances for the POJO
 * mapping.
 */
package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * 
 *  --------------------------------------------------------------------- ----------------
 * 
 * 
 * This is the Hibernate type for the POJO id class of the entity.
 * 
 *  --------------------------------------------------------------------- ----------------**
 */
public class ActionMethod_POJO_IdType extends HibernatePOJOStringIdType {
  @SuppressWarnings("rawtypes")
  @Override
  public Class returnedClass() {
    return ActionMethod_POJO_Id.class;
  }

  @Override
  protected HibernatePOJOStringId getId(String value) {
    // Wraps the given string in a new ActionMethod_POJO_Id, the same class that returnedClass
    // reports.
    return new ActionMethod_POJO_Id(value);
  }

}
