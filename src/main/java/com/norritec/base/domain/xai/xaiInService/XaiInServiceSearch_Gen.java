/*
 * Declares the field keys for searching inbound services and the columns each search returns.
 * There are four input groups: the main one by service name, an alternate by description, a second
 * alternate by schema name and schema type, and a third alternate by web service category code.
 * Results always carry the same six columns. All four SQL execution helper getters are final and
 * return null, so subclasses cannot supply a helper through them.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.service.SQLSearchExecutionHelper;
import com.norritec.base.support.service.AbstractSearchService;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class XaiInServiceSearch_Gen extends AbstractSearchService {
  
  
  /**
   * Main search input: the service name is its only field.
   */
  public interface INPUT_MAIN {
    // XAI_IN_SVC_NAME
    public final StringHeaderField XAI_IN_SVC_NAME = new StringHeaderField("XAI_IN_SVC_NAME");
  }
  
  public interface INPUT_ALT {
    // DESCR
    public final StringHeaderField DESCR = new StringHeaderField("DESCR");
  }
  
  /**
   * The second alternate search pairs a free-text schema name with a schema type held as a lookup
   * value, not a string.
   */
  public interface INPUT_ALT2 {
    // SCHEMA_NAME
    public final StringHeaderField SCHEMA_NAME = new StringHeaderField("SCHEMA_NAME");
    
    // SCHEMA_TYPE_FLG
    public final LookupHeaderField<SchemaTypeLookup, SchemaTypeLookup> SCHEMA_TYPE_FLG = new LookupHeaderField<SchemaTypeLookup, SchemaTypeLookup>("SCHEMA_TYPE_FLG");
  }
  
  public interface INPUT_ALT3 {
    // WEB_SVC_CAT_CD
    public final StringHeaderField WEB_SVC_CAT_CD = new StringHeaderField("WEB_SVC_CAT_CD");
  }
  
  /**
   * Columns of every result row, whichever input group was used; XAI_IN_SVC_ID is returned here
   * although no input group accepts it.
   */
  public interface RESULT {
    
    // XAI_IN_SVC_ID
    public final StringField XAI_IN_SVC_ID = new StringField("XAI_IN_SVC_ID");
    
    // XAI_IN_SVC_NAME
    public final StringField XAI_IN_SVC_NAME = new StringField("XAI_IN_SVC_NAME");
    
    // DESCR
    public final StringField DESCR = new StringField("DESCR");
    
    // SCHEMA_NAME
    public final StringField SCHEMA_NAME = new StringField("SCHEMA_NAME");
    
    // SCHEMA_TYPE_FLG
    public final LookupField<SchemaTypeLookup, SchemaTypeLookup> SCHEMA_TYPE_FLG = new LookupField<SchemaTypeLookup, SchemaTypeLookup>("SCHEMA_TYPE_FLG");
    
    // WEB_SVC_CAT_CD
    public final StringField WEB_SVC_CAT_CD = new StringField("WEB_SVC_CAT_CD");
    
  }
  /**
   * Each helper getter is final and returns null, so subclasses cannot override any of the four.
   */
  @Override
  protected final SQLSearchExecutionHelper getMainSQLExecutionHelper() { return null; }

  @Override
  protected final SQLSearchExecutionHelper getAltSQLExecutionHelper() { return null; }

  @Override
  protected final SQLSearchExecutionHelper getAlt2SQLExecutionHelper() { return null; }

  @Override
  protected final SQLSearchExecutionHelper getAlt3SQLExecutionHelper() { return null; }

}
