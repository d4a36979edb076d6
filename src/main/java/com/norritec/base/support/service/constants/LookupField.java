package com.norritec.base.support.service.constants;

import com.norritec.base.api.datatypes.Lookup;

/**
 * A field holding a lookup value; S is the lookup type stored, G the type read back.
 */
public class LookupField<S extends Lookup, G extends S> extends AbstractField {
  public LookupField(String name) {
    super(name);
  }
}
