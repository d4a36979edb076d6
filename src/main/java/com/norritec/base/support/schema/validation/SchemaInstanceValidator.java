package com.norritec.base.support.schema.validation;

import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.validation.BasicSchemaInstanceValidator.RequiredFieldsValidationType;
import com.norritec.base.support.scripting.WrappedDom4JElement;
import com.norritec.base.support.scripting.WrappedElement;

import org.dom4j.Document;

/**
 * Checks schema instances against their schemas (see {@link BasicSchemaInstanceValidator}).
 */
public final class SchemaInstanceValidator {

  private SchemaInstanceValidator() {
  }

  /**
   * Checks the instance's values and, when asked, its required fields.
   */
  public static void validateIncludingRequiredFields(Document instance, SchemaMD schema,
      RequiredFieldsValidationType requiredFieldsValidationType) {
    if (instance == null || schema == null) {
      return;
    }
    RequiredFieldsValidationType type = (requiredFieldsValidationType == null) ? RequiredFieldsValidationType.ON
        : requiredFieldsValidationType;
    new BasicSchemaInstanceValidator(new WrappedDom4JElement(instance.getRootElement()), type).visit(schema);
  }

  /**
   * Checks the parameters a script is called with (the element holding them) against the script's
   * parameter schema, required fields included. Nothing is checked without a schema.
   */
  public static void validateFromScriptInvocation(WrappedElement parameters, SchemaMD schema) {
    if (schema == null) {
      return;
    }
    new BasicSchemaInstanceValidator(parameters, RequiredFieldsValidationType.ON).visitChildren(schema);
  }
}
