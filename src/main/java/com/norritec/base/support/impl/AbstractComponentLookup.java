package com.norritec.base.support.impl;

import com.norritec.base.api.datatypes.Lookup;

/**
 * Base of the generated lookup implementations (XLookup_Gen). The concrete lookup class extends
 * the generated one and implements the lookup interface L.
 *
 * @param <L> the lookup interface
 */
public abstract class AbstractComponentLookup<L extends Lookup> extends AbstractRootLookup {

  private static final long serialVersionUID = 1L;

  /**
   * This lookup as its lookup interface.
   */
  @SuppressWarnings("unchecked")
  protected L getLookup() {
    return (L) this;
  }
}
