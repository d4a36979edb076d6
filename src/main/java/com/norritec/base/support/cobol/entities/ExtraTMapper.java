/*
 * Maps the extra T-copybook fields, taking each value from the DTO by field name and appending
 * each built field to the results' extra T list in visit order.
 */
package com.norritec.base.support.cobol.entities;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.cobol.CobolField;

import org.dom4j.Element;

final class ExtraTMapper extends DTOToCobolFieldMapper {

  private final DataTransferObject<?> dto;
  private final DTOMappingResults mappingResults;

  ExtraTMapper(DTOMappingResults mappingResults, DataTransferObject dto) {
    this.mappingResults = mappingResults;
    this.dto = dto;
  }

  @Override
  protected Object getValue(Element aField) {
    // Without a DTO every field is built empty, which still yields the copybook layout.
    if (dto == null)
      return null;
    
    String fieldName = aField.attributeValue("name");
    // The model's name attribute is the key passed to the DTO's extra T-copybook lookup.
    return dto.getExtraTCopybookFieldValue(fieldName);
  }

  @Override
  protected String getVisitorDataType(Element aField) {
    return aField.attributeValue("type");
  }

  @Override
  protected void put(String fieldName, CobolField cobolField, boolean isLanguageField) {
    // The name and language flag are dropped, so only list order identifies a field.
    mappingResults.addExtraTCopybookFieldName(cobolField);
  }

  @Override
  protected void visitVersion(Element aField) {
    unimplemented("version", aField);
  }

  @Override
  protected void visitForeignKey(Element aField) {
    unimplemented("foreignKey", aField);
  }

  @Override
  protected void visitId(Element aField) {
    unimplemented("id", aField);
  }
}
