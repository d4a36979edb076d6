/*
 * Typed string id for process store records, built from a string or from a map of values. It
 * reports the column PROC_STORE_ID, the entity name, a field size of 14 and StringIdType as its
 * user type. NULL wraps the empty string.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class ProcessStore_Id extends StringId<ProcessStore> {
   public static final int FIELD_SIZE = 14;
   public static final ProcessStore_Id NULL = new ProcessStore_Id("");

   public ProcessStore_Id(String processStoreId) {
      super(processStoreId);
   }

   public ProcessStore_Id(Map valuePairs) {
      super(valuePairs);
   }

   public String getFieldName () {
      return "PROC_STORE_ID";
   }

   public String getEntityName () {
      return "processStore";
   }

   public int fieldSize () {
      return FIELD_SIZE;
   }

   protected Class getUserTypeClass () {
      return StringIdType.class;
   }

   public Class<ProcessStore> getEntityInterface () {
      return ProcessStore.class;
   }
}
