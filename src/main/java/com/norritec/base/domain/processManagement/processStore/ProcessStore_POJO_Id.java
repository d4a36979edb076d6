/*
 * String key for a process store in Hibernate form. It reports column PROC_STORE_ID, entity name
 * processStore, size 14 and ProcessStore_Id as its matching simple id class.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class ProcessStore_POJO_Id extends HibernatePOJOStringId {

   public static final int FIELD_SIZE = 14;

   public ProcessStore_POJO_Id(String processStoreId) {
      super(processStoreId);
   }

   public String getFieldName() {
      return "PROC_STORE_ID";
   }

   public int fieldSize() {
      return 14;
   }

   public String getEntityName() {
      return "processStore";
   }


   public String getSimpleIdClassName() {
      return "ProcessStore_Id";
   }
}
