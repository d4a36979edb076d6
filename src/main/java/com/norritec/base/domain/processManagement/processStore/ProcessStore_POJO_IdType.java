/*
 * Hibernate user type for process store keys: it declares ProcessStore_POJO_Id as its returned
 * class, and getId wraps a given string in a new one.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class ProcessStore_POJO_IdType extends HibernatePOJOStringIdType {

   public Class returnedClass() {
      return ProcessStore_POJO_Id.class;
   }

   protected HibernatePOJOStringId getId(String theValue) {
      return new ProcessStore_POJO_Id(theValue);
   }
}
