/*
 * Wraps one search header and reads its criteria by typed field constant. Each get overload passes
 * the constant to the header's own get, so the value comes back as that field's type.
 * getSearchByFlag tells which criteria set the header selects.
 */
package com.norritec.base.api.service;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;

import java.math.BigInteger;

/**
 * The criteria of a search, read from its header by field constant.
 */
public class SearchInputs {
  private final SearchHeader header;

  /**
   * The header is held, not copied, so later changes to it show through every getter here.
   */
  public SearchInputs(SearchHeader header) {
    this.header = header;
  }

  public SearchHeader getHeader() {
    return header;
  }

  public String get(StringField field) {
    return header.get(field);
  }

  public BigInteger get(BigIntegerField field) {
    return header.get(field);
  }

  public com.norritec.base.api.datatypes.Bool get(BooleanField field) {
    return header.get(field);
  }

  public com.norritec.base.api.datatypes.Date get(DateField field) {
    return header.get(field);
  }

  /**
   * G is the specific lookup type that the field constant carries, so the caller gets it without a
   * cast.
   */
  public <S extends Lookup, G extends S> G get(LookupField<S, G> field) {
    return header.get(field);
  }

  public String getSearchByFlag() {
    return header.getSearchByFlag();
  }
}
