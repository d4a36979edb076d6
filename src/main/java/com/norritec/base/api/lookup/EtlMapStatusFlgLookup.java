/*
 * Declares a two-valued status lookup with FINALIZED and PENDING. Both stay null in the shared
 * holder until initialize fetches them from LookupHelper by four-character code, and the
 * predicates depend on that call.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface EtlMapStatusFlgLookup extends Lookup {
  public static final Constants constants = new Constants();

  public boolean isFinalized();

  public boolean isPending();

  public static class Constants {
    public EtlMapStatusFlgLookup FINALIZED;

    public EtlMapStatusFlgLookup PENDING;


    public void initialize() {
      this.FINALIZED = LookupHelper.getLookupInstance(
          EtlMapStatusFlgLookup.class, "F1FN");

      this.PENDING = LookupHelper.getLookupInstance(
          EtlMapStatusFlgLookup.class, "F1PN");

    }
  }
}
