/*
 * Component lookup with three checks, each comparing the inherited getLookup value against one
 * IwsActionFlgLookup constant read from the shared holder at call time, so the holder must be
 * initialized first; fieldName returns a space-padded name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class IwsActionFlgLookup_Gen
    extends AbstractComponentLookup<IwsActionFlgLookup> {

  public String fieldName() {
    return "IWS_ACTION_FLG                ";
  }

  public boolean isComplete() {
    return this.getLookup().equals(IwsActionFlgLookup.constants.COMPLETE);
  }

  public boolean isCancel() {
    return this.getLookup().equals(IwsActionFlgLookup.constants.CANCEL);
  }

  public boolean isGenerate() {
    return this.getLookup().equals(IwsActionFlgLookup.constants.GENERATE);
  }

}
