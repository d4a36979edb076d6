package com.norritec.base.support.schema.validation;

import com.norritec.base.support.schema.validation.BasicSchemaInstanceValidator.RequiredFieldsValidationType;

/**
 * How a business object instance is checked on its own (without being saved): how its foreign
 * keys are checked and whether its required fields are.
 */
public class BOStandaloneValidationContext {

  /**
   * How the foreign keys of the instance are checked.
   */
  public enum BOFKValidationType {
    /**
     * Each foreign key must name an existing record.
     */
    NORMAL,
    /**
     * Foreign keys are not checked.
     */
    NONE;

    public boolean shouldValidate() {
      return this == NORMAL;
    }
  }

  private final BOFKValidationType fkValidationType;

  private final RequiredFieldsValidationType requiredFieldsValidationType;

  public BOStandaloneValidationContext(BOFKValidationType fkValidationType,
      RequiredFieldsValidationType requiredFieldsValidationType) {
    this.fkValidationType = fkValidationType;
    this.requiredFieldsValidationType = requiredFieldsValidationType;
  }

  public BOFKValidationType getFkValidationType() {
    return fkValidationType;
  }

  public RequiredFieldsValidationType getRequiredFieldsValidationType() {
    return requiredFieldsValidationType;
  }
}
