/*
 * Checks whether an index includes a given field by scanning its index fields in order.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.NonCustomizableChildEntity;
import com.norritec.base.domain.database.field.Field;

import java.util.Iterator;

// START OF ENTITY 1
public class Index_Impl extends Index_Gen implements NonCustomizableChildEntity {
  
  public boolean containsField(Field field) {
    IndexFields fields = this.getFields();
    Iterator fieldsIter = fields.iterator();
    while (fieldsIter.hasNext()) {
      // Matches by id equality, not object identity, and stops at the first hit.
      if (((IndexField) fieldsIter.next()).getField().getId().equals(field.getId())) {
        return true;
      }
    }
    return false;
  }
  

}
// END OF ENTITY 1
