/*
 * Hibernate id type that maps a stored string to a LegacyObject_POJO_Id, reporting that class and
 * building each id from the raw string.
 */
package com.norritec.base.domain.common.legacyObject;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class LegacyObject_POJO_IdType extends HibernatePOJOStringIdType {
   public LegacyObject_POJO_IdType() {
   }

   public Class returnedClass() {
      return LegacyObject_POJO_Id.class;
   }

   protected HibernatePOJOStringId getId(String name) {
      return new LegacyObject_POJO_Id(name);
   }
}
