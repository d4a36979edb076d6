/*
 * Maps the fields of an entity id to COBOL fields. Values come from a name-to-value map, taken
 * either from an EntityId or given directly. visitIdFields visits each child element of an
 * id-fields element, and put stores each field by name in the shared results, optionally also
 * listing it as an id field.
 */
package com.norritec.base.support.cobol.entities;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.cobol.CobolField;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;

import java.util.Map;

import org.dom4j.Element;

/**
 * Maps the field values of an id to COBOL fields.
 */
final class IdMapper extends DTOToCobolFieldMapper {
  private final Map<String, Object> idValuesMap;

  private final boolean isPrimeKeyField;

  private final DTOMappingResults cobolFieldsByFieldname;

  IdMapper(DTOMappingResults cobolFieldsByFieldname, EntityId<?> otherId, boolean isPrimeKeyField) {
    this.cobolFieldsByFieldname = cobolFieldsByFieldname;
    // A null id gives a null map, so every id field is built empty.
    idValuesMap = otherId == null ? null : otherId.toMap();
    this.isPrimeKeyField = isPrimeKeyField;
  }

  /**
   * This constructor never marks fields as id fields, because isPrimeKeyField is fixed to false.
   */
  IdMapper(DTOMappingResults cobolFieldsByFieldname, Map<String, Object> idValuesMap) {
    this.cobolFieldsByFieldname = cobolFieldsByFieldname;
    this.idValuesMap = idValuesMap;
    this.isPrimeKeyField = false;
  }

  protected void visitIdFields(Element anIdFieldsElement) {
    // Children are visited in document order, which is also the order in which prime-key fields
    // enter the results' id list.
    for (Element idField : Dom4JHelper.getElements(anIdFieldsElement)) {
      visit(idField);
    }
  }

  protected Object getValue(Element aField) {
    if (idValuesMap == null)
      return null;

    // The fkName attribute takes precedence: an element with fkName "X" and name "Y" reads key
    // "X", and a blank or missing fkName falls back to "Y".
    String fieldName = aField.attributeValue("fkName");
    if (StringUtilities.isBlankOrNull(fieldName))
      fieldName = aField.attributeValue("name");
    return idValuesMap.get(fieldName);
  }

  protected String getVisitorDataType(Element aField) {
    return aField.attributeValue("type");
  }

  @Override
  protected void put(String fieldName, CobolField cobolField, boolean isLanguageField) {
    // Id fields are never language fields, and only the prime-key mapper adds them to the id list.
    cobolFieldsByFieldname.addCobolField(fieldName, cobolField, false, isPrimeKeyField);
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
