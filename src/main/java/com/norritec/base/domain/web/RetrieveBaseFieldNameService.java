/*
 * Answers a query for a field's identifier and the identifier of its base field. read tries two
 * header labels in a fixed order and stops at the first one that names an existing field with a
 * base field. Both output fields are filled together or not at all.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

public class RetrieveBaseFieldNameService extends RetrieveBaseFieldNameService_Gen {

  /**
   * Returns the field and its base field, trying the map field label first and the
   * metadata field label second.
   */
  @Override
  protected DataElement read(PageHeader pageHeader) throws ApplicationError {
    DataElement output = new DataElement();
    Field field;
    Field baseField;

    // A blank or absent label skips straight to the second label. A label that names no field, or
    // a field without a base field, also falls through rather than failing.
    if (StringUtilities.notEmptyOrBlank(pageHeader.getString(RetrieveBaseFieldNameService_Gen.STRUCTURE.HEADER.F1_SE_MAPFLD_LBL))) {
      field = new Field_Id(pageHeader.getString(RetrieveBaseFieldNameService_Gen.STRUCTURE.HEADER.F1_SE_MAPFLD_LBL)).getEntity();
      baseField = field == null ? null : field.fetchBaseField();
      if (baseField != null) {
        output.put(RetrieveBaseFieldNameService_Gen.STRUCTURE.fieldName, field.getId());
        output.put(RetrieveBaseFieldNameService_Gen.STRUCTURE.baseFieldName, baseField.getId());

        return output;
      }
    }

    if (StringUtilities.notEmptyOrBlank(pageHeader.getString(RetrieveBaseFieldNameService_Gen.STRUCTURE.HEADER.F1_SE_MDFLD_LBL))) {
      field = new Field_Id(pageHeader.getString(RetrieveBaseFieldNameService_Gen.STRUCTURE.HEADER.F1_SE_MDFLD_LBL)).getEntity();
      baseField = field == null ? null : field.fetchBaseField();
      if (baseField != null) {
        output.put(RetrieveBaseFieldNameService_Gen.STRUCTURE.fieldName, field.getId());
        output.put(RetrieveBaseFieldNameService_Gen.STRUCTURE.baseFieldName, baseField.getId());
      }
    }

    // Reached when neither label yields a field with a base field, or after the second label
    // succeeds. In the first case the element is empty, not null, so callers find no fieldName or
    // baseFieldName.
    return output;

  }

}
