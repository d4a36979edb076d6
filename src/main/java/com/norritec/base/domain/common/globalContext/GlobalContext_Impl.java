/*
 * Keeps two maps from UI context field lookups to strings, one for current values and one for
 * previous values. initializeFromHeader fills them from a Header's 25 numbered name, value and
 * previous-value slots, turning each name into a lookup through GlobalContextHelper. The public
 * get, getPrevious, put and putPrevious call GlobalContextHelper.ensureInitialized before touching
 * a map; the field name iterator is delegated to the helper.
 */
package com.norritec.base.domain.common.globalContext;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.globalContext.GlobalContextHelper;
import com.norritec.base.api.lookup.UiContextFieldsLookup;
import com.norritec.base.api.service.Header;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GlobalContext_Impl extends GenericBusinessComponent implements GlobalContext {

  
  private final static Logger                   logger       = LoggerFactory.getLogger(GlobalContext.class);
  private final Map<UiContextFieldsLookup,String> map = new HashMap<UiContextFieldsLookup,String>();
  private final Map<UiContextFieldsLookup,String> previousMap = new HashMap<UiContextFieldsLookup,String>();

  public String get(UiContextFieldsLookup key) {
    GlobalContextHelper.ensureInitialized();
    return map.get(key);
  }
  
  public String getPrevious(UiContextFieldsLookup key) {
    GlobalContextHelper.ensureInitialized();
    return previousMap.get(key);
  }
  
  @Override
  public void putPrevious(UiContextFieldsLookup key, String value){
    GlobalContextHelper.ensureInitialized();
    previousMap.put(key, value);
  }
  
  @Override
  public void put(UiContextFieldsLookup key, String value){
    GlobalContextHelper.ensureInitialized();
    map.put(key, value);
  }
  
  public void initializeFromHeader(Header inputHeader) {
    
    String value, previousValue;
    
    // The header carries 25 numbered name / value / previous value slots
    for (int contextNumber = 1; contextNumber < 26; contextNumber++) {
      String keyName = "CONTEXT_NAME" + contextNumber;
      String key = inputHeader.getString(keyName);
      // A slot is skipped entirely when isEmptyOrNull holds for its name, so its value and
      // previous value are never read.
      if (!isEmptyOrNull(key)) {
        String valueName = "CONTEXT_VALUE" + contextNumber;
        String prevValueName = "PREV_CONTEXT_VALUE" + contextNumber;
        
        value = inputHeader.getString(valueName);
        previousValue = inputHeader.getString(prevValueName);
        
        if (value.length() != 0) {
          // Because key is a String, this calls the private overload, which resolves the lookup
          // and trims the value: " 42 " is stored as "42".
          put(key, value);
        }
        
        if (previousValue != null && previousValue.length() != 0) {
          putPrevious(key, previousValue);
        }
      } 
    }
  }
    
  private void put(String fieldName, String value) {
    UiContextFieldsLookup key = GlobalContextHelper.getLookupByContextField(fieldName);
    // An unknown name stops the load with a logged exception; slots stored before it stay in the
    // maps.
    if (key == null) {
      throw LoggedException.raised(logger, "Unable to find UI context field '"+fieldName+"'");
    }
    map.put(key, value.trim());
  }
  
  private void putPrevious(String fieldName, String value) {
    UiContextFieldsLookup key = GlobalContextHelper.getLookupByContextField(fieldName);
    if (key == null) {
      throw LoggedException.raised(logger, "Unable to find UI context field '"+fieldName+"'");
    }
    // Unlike put, the previous value is stored without trimming.
    previousMap.put(key, value);
  }
  
  @Override
  public Iterator<UiContextFieldsLookup> fieldNameIterator() {    
    return GlobalContextHelper.fieldNameIterator();
  }
}
