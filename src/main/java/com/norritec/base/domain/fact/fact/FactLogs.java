package com.norritec.base.domain.fact.fact;

import com.norritec.base.api.SimpleEntityList;

/**
 * FactLog rows owned by a Fact.
 */
public interface FactLogs extends SimpleEntityList<FactLog> {

  public Fact getOwner();
}
