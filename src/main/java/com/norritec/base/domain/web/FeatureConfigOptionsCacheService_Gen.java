package com.norritec.base.domain.web;

import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * This class contains the generated code for the FeatureConfigOptionsCacheService.
 * Modify the derived class instead of this class.
 */
abstract class FeatureConfigOptionsCacheService_Gen extends AbstractPageMaintenance {
   
   /**
    * This inner interface specifies the methods of the data structure.
    */
   public static interface STRUCTURE {
      
      /** Returns field representing WFM_OPT_VAL. */
      public static StringField WFM_OPT_VAL = new StringField("WFM_OPT_VAL");
      
      /**
       * This inner interface specifies accesses to header information.
       */
      public interface HEADER {
         
         /** Returns field representing EXT_SYS_TYP_FLG. */
      	 public static LookupHeaderField<ExternalSystemTypeLookup, ExternalSystemTypeLookup> EXT_SYS_TYP_FLG = new LookupHeaderField<ExternalSystemTypeLookup, ExternalSystemTypeLookup>("EXT_SYS_TYP_FLG");
         
         /** Returns field representing EXT_OPT_TYPE. */
      	 public static StringHeaderField EXT_OPT_TYPE = new StringHeaderField("EXT_OPT_TYPE");
      }
   }
   
   /**
    * This inner interface specifies accesses to the default values.
    */
   public interface DEFAULTS {
   }
}
