package com.norritec.base.domain.fact.fact;

import com.norritec.base.api.SimpleEntityList;

/**
 * FactCharacteristic rows owned by a Fact.
 */
public interface FactCharacteristics extends SimpleEntityList<FactCharacteristic> {

  public Fact getOwner();
}
