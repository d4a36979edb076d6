package com.norritec.base.api.datatypes;

import java.io.Serializable;

/**
 * Common type of every key: entity ids, language ids and transient ids used by batch work units.
 */
public interface Id extends Serializable, Appendable {

  /**
   * True when the id carries no key value (for example the NULL constant of a generated id).
   */
  boolean isNull();
}
