/*
 * Hibernate user type that turns a stored string into a MasterConfiguration_POJO_Id. returnedClass
 * and getId must name the same class.
 */
package com.norritec.base.domain.common.masterConfiguration;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class MasterConfiguration_POJO_IdType extends HibernatePOJOStringIdType {

  public Class returnedClass() {
    return MasterConfiguration_POJO_Id.class;
  }

  protected HibernatePOJOStringId getId(String aValue) {
    return new MasterConfiguration_POJO_Id(aValue);
  }
}
