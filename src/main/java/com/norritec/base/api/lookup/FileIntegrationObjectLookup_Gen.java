package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated class for access to the lookup field:
 * FileIntegrationObject.
 *
 */
public class FileIntegrationObjectLookup_Gen extends AbstractComponentLookup<FileIntegrationObjectLookup> {

  /**
   * Field name. The field is referenced by programmers as ic:FILE_INT_OBJ_FLG.
   */
  @Override
  public String fieldName() {
    // Padded to 30 characters: 16 name characters plus 14 spaces. This class offers no value
    // tests.
    return "FILE_INT_OBJ_FLG              ";
  }
}
