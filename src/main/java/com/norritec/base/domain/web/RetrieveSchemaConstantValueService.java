/*
 * Looks up a schema constant for the field name sent in the page header and returns its value as
 * CHAR_TYPE.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.schema.functions.SchemaFunctions;
import com.norritec.shared.common.ApplicationError;

public class RetrieveSchemaConstantValueService extends RetrieveSchemaConstantValueService_Gen {

  @Override
  protected DataElement read(PageHeader pageHeader) throws ApplicationError {
    String fieldName = pageHeader.getString(RetrieveSchemaConstantValueService_Gen.STRUCTURE.HEADER.FIELD_NAME);
    DataElement result = new DataElement();
    // The header value is passed to criteriaValue unchanged, and its result is stored as is.
    String charVal = SchemaFunctions.criteriaValue(fieldName);
    result.put(RetrieveSchemaConstantValueService_Gen.STRUCTURE.CHAR_TYPE, charVal);
    return result;
  }
}
