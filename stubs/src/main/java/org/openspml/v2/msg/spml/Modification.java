/*
 * Stand-in for the SPML v2 library's Modification (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

/**
 * One change of a modify request. Its changes are open content, such as DSML modifications.
 */
public class Modification extends Extensible {

  private ModificationMode modificationMode;

  public ModificationMode getModificationMode() {
    return modificationMode;
  }

  public void setModificationMode(ModificationMode modificationMode) {
    this.modificationMode = modificationMode;
  }
}
