/*
 * isInactive and isActive each compare the inherited getLookup value with one shared
 * IwsAnnotationTypeStatusFlagLookup constant, so initialize must run first; fieldName returns a
 * space-padded name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class IwsAnnotationTypeStatusFlagLookup_Gen
    extends AbstractComponentLookup<IwsAnnotationTypeStatusFlagLookup> {

  public String fieldName() {
    return "ANN_TYPE_STATUS_FLG           ";
  }

  public boolean isInactive() {
    return this.getLookup().equals(IwsAnnotationTypeStatusFlagLookup.constants.INACTIVE);
  }

  public boolean isActive() {
    return this.getLookup().equals(IwsAnnotationTypeStatusFlagLookup.constants.ACTIVE);
  }

}
