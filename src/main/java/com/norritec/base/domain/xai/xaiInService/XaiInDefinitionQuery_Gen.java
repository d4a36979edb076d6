/*
 * Declares the field keys for the inbound service definition query. STRUCTURE lists the output
 * fields that read fills, and each is typed as boolean, string or lookup to match the value stored
 * in it. HEADER holds the one input field, the service name taken from the page header. DEFAULTS
 * is empty, and the class is an abstract, package-private base for XaiInDefinitionQuery.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.lookup.TransactionTypeLookup;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class XaiInDefinitionQuery_Gen extends QueryPageMaintenance {

  public interface DEFAULTS {
  }
  
  public interface STRUCTURE {
    static final BooleanField ACTIVE_SW = new BooleanField("ACTIVE_SW");
    static final BooleanField DEBUG_SW = new BooleanField("DEBUG_SW");
    static final StringField INPUT_XSL = new StringField("INPUT_XSL");
    static final BooleanField POST_ERROR_SW = new BooleanField("POST_ERROR_SW");
    static final StringField REQUEST_SCHEMA = new StringField("REQUEST_SCHEMA");
    static final StringField RESPONSE_SCHEMA = new StringField("RESPONSE_SCHEMA");
    static final StringField RESPONSE_XSL = new StringField("RESPONSE_XSL");
    static final StringField SCHEMA_NAME = new StringField("SCHEMA_NAME");
    /**
     * Both type parameters name the same lookup class, the one read() converts the column into.
     */
    static final LookupField<SchemaTypeLookup, SchemaTypeLookup> SCHEMA_TYPE_FLG = new LookupField<SchemaTypeLookup,SchemaTypeLookup>("SCHEMA_TYPE_FLG");
    static final LookupField<SearchTypeLookup, SearchTypeLookup> SEARCH_TYPE_FLG = new LookupField<SearchTypeLookup,SearchTypeLookup>("SEARCH_TYPE_FLG");
    static final BooleanField TRACE_SW = new BooleanField("TRACE_SW");
    static final LookupField<TransactionTypeLookup, TransactionTypeLookup> TRANS_TYPE_FLG = new LookupField<TransactionTypeLookup,TransactionTypeLookup>("TRANS_TYPE_FLG");
    /**
     * It is declared as a string field because read stores the plain id value of the
     * XaiInService_Id, not the id object.
     */
    static final StringField XAI_IN_SVC_ID = new StringField("XAI_IN_SVC_ID");
    static final StringField XAI_IN_SVC_NAME = new StringField("XAI_IN_SVC_NAME");
    
    public interface HEADER {
      /**
       * It shares its name with the output field XAI_IN_SVC_NAME, but as a header field it is the
       * input that read takes from the PageHeader.
       */
      static final StringHeaderField XAI_IN_SVC_NAME = new StringHeaderField("XAI_IN_SVC_NAME");
    }

  }


}
