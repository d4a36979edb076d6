package com.norritec.base.api;

/**
 * Validates schema elements of a foreign namespace; registered by namespace URI.
 */
public interface ExternalSchemaMDValidator {

  /**
   * Called once after creation with the namespace URI the validator was registered for.
   */
  void initialize(String namespaceURI);
}
