/*
 * Declares the field constants for a menu search. The inputs filter on menu name and menu type
 * flag, and each result row returns those same two fields. Input and result constants are separate
 * objects: header field types for the inputs, row field types for the results.
 */
package com.norritec.base.domain.common.menu;

import com.norritec.base.api.lookup.MenuTypeLookup;
import com.norritec.base.api.service.SQLSearchExecutionHelper;
import com.norritec.base.support.service.AbstractSearchService;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class MenuSearch_Gen extends AbstractSearchService {
  public interface INPUT_MAIN {
    StringHeaderField MENU_NAME = new StringHeaderField ("MENU_NAME");
    LookupHeaderField<MenuTypeLookup,MenuTypeLookup> MENU_TYPE_FLG = new LookupHeaderField<MenuTypeLookup,MenuTypeLookup> ("MENU_TYPE_FLG");
  }
  public interface RESULT {
    StringField MENU_NAME = new StringField ("MENU_NAME");
    LookupField<MenuTypeLookup,MenuTypeLookup> MENU_TYPE_FLG = new LookupField<MenuTypeLookup,MenuTypeLookup> ("MENU_TYPE_FLG");
  }
  
  /**
   * Declared final, so subclasses cannot override it, and it supplies no SQL helper.
   */
  protected final SQLSearchExecutionHelper getMainSQLExecutionHelper() {
    return null;
  }

 
}
