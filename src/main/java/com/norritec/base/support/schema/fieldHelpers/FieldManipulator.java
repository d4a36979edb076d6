package com.norritec.base.support.schema.fieldHelpers;

import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.ServerMessage;

import org.dom4j.Element;

/**
 * Reads the value of a schema field from an input element and hands it to its mapper. A field
 * that is not in the input is left alone; an empty element gives an empty value. For a
 * maintenance object, a value that is not valid for the field's type raises the field's error.
 * Values that go to XML storage are put in the field's standard form first.
 *
 * @param <M> the mapper
 */
public class FieldManipulator<M extends FieldMapper> {

  private final M mapper;

  private final boolean isForMaintenanceObject;

  private final boolean flattened;

  public FieldManipulator(M mapper, boolean isForMaintenanceObject) {
    this(mapper, isForMaintenanceObject, false);
  }

  /**
   * @param flattened whether the values go to the flattened fields of the mapper (which must then be
   *        a {@link FlattenedFieldMapper})
   */
  public FieldManipulator(M mapper, boolean isForMaintenanceObject, boolean flattened) {
    if (flattened && !(mapper instanceof FlattenedFieldMapper)) {
      throw new IllegalArgumentException("Mapper " + mapper + " does not map flattened fields");
    }
    this.mapper = mapper;
    this.isForMaintenanceObject = isForMaintenanceObject;
    this.flattened = flattened;
  }

  protected M getMapper() {
    return mapper;
  }

  /**
   * Maps the field's value from the input element (the element holding the field's element).
   */
  public void visitField(SchemaFieldMD field, Element input) {
    if (input == null) {
      return;
    }
    Element fieldElement = Dom4JHelper.getSameNameSpacedElement(input, field.getName());
    if (fieldElement == null) {
      return;
    }
    String value = fieldElement.getText();
    if (isForMaintenanceObject) {
      ServerMessage error = field.isValidXMLStringValue(value);
      if (error != null) {
        SessionHolder.getSession().addError(error);
      }
    }
    if (mapper.isInXMLStorage() && field.isValidXMLStringValue(value) == null) {
      value = field.convertToStandardizedString(value);
    }
    setValue(field, value);
  }

  protected void setValue(SchemaFieldMD field, String value) {
    if (flattened) {
      ((FlattenedFieldMapper) mapper).setFlattenedFieldValue(field, value);
    } else {
      mapper.setFieldValue(field, value);
    }
  }
}
