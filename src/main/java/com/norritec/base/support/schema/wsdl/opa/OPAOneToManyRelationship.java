package com.norritec.base.support.schema.wsdl.opa;

/**
 * A one to many relationship of the model of a rules web service: from an entity to the instances of
 * its target entity.
 */
public class OPAOneToManyRelationship {

  private final String id;

  private final OPAEntity targetEntity;

  public OPAOneToManyRelationship(String id, OPAEntity targetEntity) {
    this.id = id;
    this.targetEntity = targetEntity;
  }

  public String getId() {
    return id;
  }

  public OPAEntity getTargetEntity() {
    return targetEntity;
  }

  @Override
  public String toString() {
    return id + " to " + targetEntity;
  }
}
