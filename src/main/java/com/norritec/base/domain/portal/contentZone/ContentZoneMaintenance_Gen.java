package com.norritec.base.domain.portal.contentZone;

import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Page maintenance of a zone and its parameter list (ZONE_PRM). STRUCTURE names the elements of
 * the zone service's page, which other services read and fill when they copy a zone.
 */
public abstract class ContentZoneMaintenance_Gen extends EntityPageMaintenance<ContentZone> {

  public interface DEFAULTS {
  }

  /**
   * Field name constants of the service structure. Each string must match the element name the
   * service uses.
   */
  public static interface STRUCTURE {

    interface HEADER {

      StringHeaderField ZONE_CD = new StringHeaderField("ZONE_CD");
    }

    /**
     * The zone's parameter values, one row per zone type parameter.
     */
    interface list_ZONE_PRM {

      ServiceListConstant name = new ServiceListConstant("ZONE_PRM");

      interface HEADER {

        StringHeaderField ZONE_CD = new StringHeaderField("ZONE_CD");
      }

      StringRowField ZONE_CD = new StringRowField("ZONE_CD");
      StringRowField ZONE_HDL_PRM_NAME = new StringRowField("ZONE_HDL_PRM_NAME");
      StringRowField ZONE_PARM_VAL = new StringRowField("ZONE_PARM_VAL");
      StringRowField OWNER_FLG = new StringRowField("OWNER_FLG");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    StringRowField ZONE_CD = new StringRowField("ZONE_CD");
    StringRowField DESCR = new StringRowField("DESCR");
    StringRowField APP_SVC_ID = new StringRowField("APP_SVC_ID");
    StringRowField OWNER_FLG = new StringRowField("OWNER_FLG");
    BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
  }
}
