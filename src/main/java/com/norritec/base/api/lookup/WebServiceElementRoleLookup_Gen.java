package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * <Font size='3'>Specifies the role an element plays within a structure.</Font><h3> Valid Values </h3><ul><li>
 * <Font size='3'><b>Foreign Key Group</b>-Identifies the foreign key.</Font><li><Font size='3'><b>Collection of
 * Entities</b>-Defines a collection of one or more entities for a  fixed set of elements.</Font></ul>
 *
 *
 * 
 * 
 * 
**/
public class WebServiceElementRoleLookup_Gen extends AbstractComponentLookup<WebServiceElementRoleLookup> {
  /**
   * Returns the field name corresponding to this lookup.
  **/
  @Override
  public String fieldName() {
    // The name is padded to 30 characters: 16 letters plus 14 trailing spaces.
    return "IWS_ELM_ROLE_FLG              ";
  }

  /**
   * Returns the value of Foreign Key Group for WebServiceElementRoleLookup
  **/
  public boolean isFkGroup() {
    // The two codes differ. A value with any other code makes both isFkGroup and isColOfEntities
    // false.
    return getLookup().equals(WebServiceElementRoleLookup.constants.FK_GROUP);
  }

  /**
   * Returns the value of Collection of Entities for WebServiceElementRoleLookup
  **/
  public boolean isColOfEntities() {
    return getLookup().equals(WebServiceElementRoleLookup.constants.COL_OF_ENTITIES);
  }
}
