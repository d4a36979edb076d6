package com.norritec.base.support.schema.wsdl.opa;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * An entity of the model of a rules web service: its name, the attributes that are goals (the
 * outcomes the service decides) and its one to many relationships to other entities, by id.
 */
public class OPAEntity {

  private final String name;

  private final Set<String> goals;

  private final Map<String, OPAOneToManyRelationship> relationships = new HashMap<String, OPAOneToManyRelationship>();

  public OPAEntity(String name, Set<String> goals) {
    this.name = name;
    this.goals = (goals == null) ? Collections.<String>emptySet() : new HashSet<String>(goals);
  }

  public String getName() {
    return name;
  }

  /**
   * @return whether the attribute is a goal of the entity
   */
  public boolean isGoal(String attributeName) {
    return goals.contains(attributeName);
  }

  public void addRelationship(OPAOneToManyRelationship relationship) {
    relationships.put(relationship.getId(), relationship);
  }

  /**
   * @return the relationship with the id, or null
   */
  public OPAOneToManyRelationship getRelationshipWithId(String id) {
    return relationships.get(id);
  }

  @Override
  public String toString() {
    return name;
  }
}
