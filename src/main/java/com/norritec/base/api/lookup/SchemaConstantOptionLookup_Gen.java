/*
 * Abstract base for the schema constant option flag that supplies only its padded field name and
 * the deprecated accessor that returns this instance.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Schema Constant Option
 */
public abstract class SchemaConstantOptionLookup_Gen extends AbstractRootLookup implements SchemaConstantOptionLookup {

  @Deprecated
  protected SchemaConstantOptionLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "F1CN_OPT_TYP_FLG              ";
  }
}
