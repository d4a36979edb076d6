package com.norritec.base.support.schema.metadata;

/**
 * Keeps validations added to schema fields over time from rejecting instances of schemas written
 * before them: a schema gets such a validation only once it says it follows a version of the schema
 * rules that has it (the "version" attribute of its root).
 */
public final class SchemaFieldValidationUpgradeSafety {

  private SchemaFieldValidationUpgradeSafety() {
  }

  /**
   * @return whether the length of string values is validated for the schema's fields
   */
  public static boolean enableStringLengthValidation(SchemaMD schema) {
    return schema != null && schema.getVersion() >= SchemaMD.STRING_LENGTH_VALIDATION_VERSION;
  }
}
