package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * <Font size='3'>Specifies the role an element plays within a structure.</Font><h3> Valid Values </h3><ul><li>
 * <Font size='3'><b>Foreign Key Group</b>-Identifies the foreign key.</Font><li><Font size='3'><b>Collection of
 * Entities</b>-Defines a collection of one or more entities for a  fixed set of elements.</Font></ul>
 *
 *
 * 
**/
public interface WebServiceElementRoleLookup extends Lookup {
  /**
   * FK_GROUP and COL_OF_ENTITIES stay null until initialize() is called on this shared instance.
   */
  public final static WebServiceElementRoleLookup.Constants constants = new WebServiceElementRoleLookup.Constants();

  public static class Constants {
    public WebServiceElementRoleLookup FK_GROUP;
    public WebServiceElementRoleLookup COL_OF_ENTITIES;

    public void initialize() {
      // Both codes already fill the four-character width, so neither carries padding.
      FK_GROUP = LookupHelper.getLookupInstance(WebServiceElementRoleLookup.class, "FKGP");
      COL_OF_ENTITIES = LookupHelper.getLookupInstance(WebServiceElementRoleLookup.class, "COLL");
    }
  }

  public boolean isFkGroup();

  public boolean isColOfEntities();
}
