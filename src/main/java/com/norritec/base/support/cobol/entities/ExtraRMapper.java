/*
 * Records only the layout of the extra R-copybook fields. getValue always yields null, so each
 * field is built empty, and put appends it to the results' extra R list in visit order, ignoring
 * its name and language flag.
 */
package com.norritec.base.support.cobol.entities;

import com.norritec.base.support.cobol.CobolField;

import org.dom4j.Element;

final class ExtraRMapper extends DTOToCobolFieldMapper {

  private final DTOMappingResults mappingResults;

  ExtraRMapper(DTOMappingResults mappingResults) {
    this.mappingResults = mappingResults;
  }
  
  /**
   * The element's type attribute chooses which visit method handles it.
   */
  protected String getVisitorDataType(Element aField) {
    return aField.attributeValue("type");
  }

  @Override
  protected Object getValue(Element aField) {
    return null;
  }

  @Override
  protected void put(String fieldName, CobolField cobolField, boolean isLanguageField) {
    mappingResults.addExtraRCopybookFieldName(cobolField);
  }

  @Override
  protected void visitVersion(Element aField) {
    // Version, foreign-key and id elements are rejected through unimplemented instead of being
    // mapped.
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
