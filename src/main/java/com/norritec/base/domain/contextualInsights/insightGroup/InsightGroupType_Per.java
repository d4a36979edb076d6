/*
 * Persistent implementation of the insight group type entity, storing the sequence and delegating
 * id handling to the framework base. Reads go through verifyFreshState, getDTO builds a snapshot
 * DTO, and setAbstractDTOValues applies an incoming DTO and returns the prior snapshot for change
 * handling. Parent entities are resolved through the composite id, and the owning list is the
 * parent insight group's list of insight group types.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.contextualInsights.insightType.InsightType;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class InsightGroupType_Per
    extends InsightGroupType_Impl
    implements InsightGroupType, FrameworkBusinessEntity<InsightGroupType> {

  private BigInteger sequence;

  public InsightGroupType_Per() {

    // Records freshness data at construction so later verifyFreshState calls have something to
    // check against.
    storePersistentFreshnessInfo(this);
  }

  public InsightGroupType_Id getId() {
    return (InsightGroupType_Id) getPrivateId();
  }

  public void setId(InsightGroupType_Id newId) {
    setPrivateId(newId);
  }

  public BigInteger getSequence() {
    verifyFreshState();
    return this.sequence;
  }

  /**
   * Unlike the getter, this performs no freshness check.
   */
  public void setSequence(BigInteger value) {
    this.sequence = value;
  }
  public void setDTO(DataTransferObject<InsightGroupType> dto) {
    setDTOEtc(dto);
  }

  /**
   * Copies id, sequence and version into a new DTO after the freshness check.
   */
  public InsightGroupType_DTO getDTO() {
    verifyFreshState();
    InsightGroupType_DTO dto = new InsightGroupType_DTO();
    dto.setId(this.getId());
    dto.setSequence(sequence);
    dto.setVersion(this.getVersion());
    return dto;
  }

  public String entityName() {
    return "insightGroupType";
  }

  public InsightType fetchIdInsightType() {
    return getId().getInsightType();
  }

  public InsightGroup fetchIdInsightGroup() {
    return getId().getInsightGroup();
  }

  /**
   * Returns at most one list, the parent group's insight group types; the list is empty when the
   * id yields no group.
   */
  public final List<SimpleEntityList<InsightGroupType>> getOwningLists() {
    List<SimpleEntityList<InsightGroupType>> owners = new ArrayList<SimpleEntityList<InsightGroupType>> ();

    InsightGroup myInsightGroup = getId().getInsightGroup();
    if (myInsightGroup != null) {
      owners.add(myInsightGroup.getInsightGroupTypes());
    }
    return owners;
  }

  @Override()
  public DataTransferObject<InsightGroupType> setAbstractDTOValues(
      DataTransferObject<InsightGroupType> newDto) {
    // An entity is being added when its id is null or the NULL key; only existing entities with
    // change handling on get an old DTO, taken before any value changes, so a new entity always
    // returns null.
    InsightGroupType_DTO dto = (InsightGroupType_DTO)newDto;
    Id id = getPrivateId();
    boolean beingAdded = id == null || id.isNull();

    verifyFreshState();
    InsightGroupType_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();

    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
      oldDTO = this.getDTO();

    PersistenceStrategy persistenceStrategy =
        this.getPersistenceStrategy();

    // Runs the shared middle step with this entity's NULL key before internal fields are touched.
    this.privateSetAbstractDTOValuesMiddle(beingAdded, InsightGroupType_Id.NULL, dto,
                                           persistenceStrategy);

    Id proposedId = dto.getId();
    // Internal values are copied only when the persistence strategy asks; a null or NULL proposed
    // id is stored as null.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      id = (proposedId == null || proposedId.isNull()) ? null :
          proposedId;
      setPrivateId(id);
      this.sequence = dto.getSequence();
      this.touchVersion(dto.getVersion());
    }

    return oldDTO;
  }
}
