package com.norritec.base.support.service.constants;

import com.norritec.base.api.datatypes.Lookup;

/**
 * A lookup field of a service header.
 */
public class LookupHeaderField<S extends Lookup, G extends S> extends LookupField<S, G> {
  public LookupHeaderField(String name) {
    super(name);
  }
}
