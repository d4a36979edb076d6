/*
 * Data transfer object for an insight group visual structure, carrying only a version beside the
 * id held by the abstract base, with no sequence field.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class InsightGroupVisualStructure_DTO
  extends AbstractDataTransferObject<InsightGroupVisualStructure>
  implements Versioned {

  private long version;

  public String entityName() {
    return "insightGroupVisualStructure";
  }

  /**
   * Casts the abstract id held by the base class to this entity's key type.
   */
  public InsightGroupVisualStructure_Id getId() {
    return (InsightGroupVisualStructure_Id)getAbstractId();
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public InsightGroupVisualStructure newEntity() {
    return abstractNewEntity();
  }
}
