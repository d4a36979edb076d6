/*
 * Data transfer object carrying an insight group type's sequence and version beside the id held by
 * the abstract base; InsightGroupType_Per.getDTO fills one as a snapshot.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

public class InsightGroupType_DTO
  extends AbstractDataTransferObject<InsightGroupType>
  implements Versioned {
  private long version;
  /**
   * Starts at zero, so a fresh DTO reports zero rather than null until setSequence is called.
   */
  private BigInteger sequence = BigInteger.ZERO;

  public String entityName() {
    return "insightGroupType";
  }

  /**
   * Casts the base class's id, which InsightGroupType_Per.getDTO sets via setId.
   */
  public InsightGroupType_Id getId() {
    return (InsightGroupType_Id)getAbstractId();
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public BigInteger getSequence() {
    return this.sequence;
  }

  public void setSequence(BigInteger value) {
    this.sequence = value;
  }

  public InsightGroupType newEntity() {
    return abstractNewEntity();
  }
}
