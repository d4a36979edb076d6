package com.norritec.base.support.service.constants;

import java.io.Serializable;

/**
 * A named field of a service structure. The name is the element name the service uses, and is what
 * data elements, page bodies and headers key their values by.
 */
public abstract class AbstractField implements Serializable {
  private final String name;

  protected AbstractField(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object other) {
    return other != null && other.getClass() == getClass()
        && name.equals(((AbstractField) other).name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  @Override
  public String toString() {
    return name;
  }
}
