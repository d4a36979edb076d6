/*
 * Stand-in for the SPML v2 library's DSMLModification (org.openspml.v2.profiles.dsml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.profiles.dsml;

import org.openspml.v2.msg.OpenContentElement;
import org.openspml.v2.msg.spml.ModificationMode;
import org.openspml.v2.util.Spml2Exception;

/**
 * A change of one attribute (DSML v2 {@code modification}): its name, values and operation,
 * carried as open content of an SPML modification.
 */
public class DSMLModification implements OpenContentElement {

  private final String name;
  private final DSMLValue[] values;
  private final ModificationMode operation;

  public DSMLModification(String name, DSMLValue[] values, ModificationMode operation) {
    this.name = name;
    this.values = values == null ? new DSMLValue[0] : values;
    this.operation = operation;
  }

  public String getName() {
    return name;
  }

  public DSMLValue[] getValues() {
    return values;
  }

  /**
   * @return the operation; null when the modification names none
   */
  public ModificationMode getOperation() {
    return operation;
  }

  @Override
  public String toXML() throws Spml2Exception {
    return toXML(0);
  }

  @Override
  public String toXML(int indent) throws Spml2Exception {
    return DSMLAttr.write("modification", name, operation == null ? null : operation.xmlValue(), values,
        indent);
  }
}
