/*
 * Stand-in for the SPML v2 library's AttributeDefinition (org.openspml.v2.profiles.spmldsml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.profiles.spmldsml;

/**
 * The definition of one attribute in a DSML profile schema.
 */
public class AttributeDefinition {

  private final String name;
  private final boolean multivalued;

  public AttributeDefinition(String name, boolean multivalued) {
    this.name = name;
    this.multivalued = multivalued;
  }

  public String getName() {
    return name;
  }

  public boolean isMultivalued() {
    return multivalued;
  }
}
