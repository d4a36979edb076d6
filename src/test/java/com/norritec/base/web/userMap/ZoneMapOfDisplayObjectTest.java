package com.norritec.base.web.userMap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.web.DeployedWebApplication;
import com.norritec.base.web.DeployedWebApplication.Response;

import org.junit.jupiter.api.Test;

/**
 * ZoneMap of a zone without UI_MAP (web/zone-bo-rows.sql): the map is made from the schema of its
 * DISPLAY_OBJECT, a business object, read by service RetrieveMapDataObjectSchemaMDService, and shows
 * the business object read with the request's key.
 */
class ZoneMapOfDisplayObjectTest {

  @Test
  void zoneWithoutUiMapShowsItsBusinessObjectInTheMapOfItsSchema() throws Exception {
    try (DeployedWebApplication application = new DeployedWebApplication().sql("bo/bo-rows.sql")
        .sql("web/portal-rows.sql").sql("web/zone-bo-rows.sql").start()) {
      Response response = application.login(DeployedWebApplication.USER, DeployedWebApplication.PASSWORD)
          .post("/ZoneMap", "application/x-www-form-urlencoded", "ZONE_CD=CM_CURMAP&CURRENCY_CD=USD");
      assertEquals(200, response.status);
      assertTrue(response.body.contains("<tr><td>Currency</td><td><span oraField=\"currency\"></span></td></tr>"),
          response.body);
      assertTrue(response.body.contains("&lt;symbol&gt;$&lt;/symbol&gt;"), response.body);
    }
  }
}
