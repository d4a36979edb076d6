package com.norritec.base.support.service.constants;

import com.norritec.base.api.datatypes.Lookup;

/**
 * A lookup field of a service row.
 */
public class LookupRowField<S extends Lookup, G extends S> extends LookupField<S, G> {
  public LookupRowField(String name) {
    super(name);
  }
}
