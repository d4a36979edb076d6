/*
 * Pairs a service body with its field metadata; newBodyAndMD builds another BodyAndMD for a row's
 * body and field, so each row pair stays this same concrete type.
 */
package com.norritec.base.support.schema;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.support.service.metainfo.AbstractBodyField;

/**
 * A service body with the metadata of its fields.
 */
public class BodyAndMD extends AbstractBodyAndMD<BodyAndMD> {

  public BodyAndMD(AbstractBody body, AbstractBodyField bodyField) {
    super(body, bodyField);
  }

  @Override
  public BodyAndMD newBodyAndMD(AbstractBody rowBody, AbstractBodyField rowField) {
    return new BodyAndMD(rowBody, rowField);
  }
}
