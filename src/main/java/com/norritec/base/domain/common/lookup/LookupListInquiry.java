/*
 * Fills in the list hooks for the LOOK_LIST inquiry. The bind hook uses the header's field name as
 * a lookup-field id and also binds the active status and the context language. The row hook then
 * copies an override description, if one is present, and the row version into each element.
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.lookup.EffectiveStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ListHeader;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;

public class LookupListInquiry
  extends LookupListInquiry_Gen
{
  protected void bindListQuery_LOOK_LIST(BindableQuery query, BusinessEntity parentEntity)
  {
    ListHeader header = getHeader();
    
    LookupField_Id lookupFieldId = new LookupField_Id(
      header.get(LookupListInquiry_Gen.STRUCTURE.HEADER.FIELD_NAME));
    
    query.bindId("fieldName", lookupFieldId);
    query.bindLookup("active", EffectiveStatusLookup.constants.ACTIVE);
    query.bindEntity("language", getActiveContextLanguage());
    // Adds the value's version as an extra result column, so the row hook below can read it back
    // from each result row.
    query.addResult("version", "lookupValue.version");
  }
  
  protected void afterPopulateElement_LOOK_LIST(DataElement targetElement, BusinessEntity sourceEntity)
  {
    Long version = (Long)getCurrentListQueryResultRow().get("version");
    String overRideDescription = (String)getCurrentListQueryResultRow().get("DESCR_OVRD");
    // A blank or null override leaves the description that was already populated in place.
    if (!StringUtilities.isBlankOrNull(overRideDescription)) {
      targetElement.put(LookupListInquiry_Gen.STRUCTURE.list_LOOK_LIST.DESCR, overRideDescription);
    }
    // The version is read from the result row as a Long and stored in the element as a BigInteger.
    targetElement.put(LookupListInquiry_Gen.STRUCTURE.list_LOOK_LIST.VERSION, BigInteger.valueOf(version.longValue()));
  }
}
