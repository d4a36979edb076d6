-- A business object, a business service and a service script as a user defines them, with the
-- inbound web service that lets the REST application run the business service and the script.

-- Application service of the three, with every access mode for the user group of SYSUSER
INSERT INTO SC_APP_SERVICE (APP_SVC_ID, OWNER_FLG, VERSION) VALUES ('CM-CURRENCY', 'CM', 1);
INSERT INTO SC_APP_SERVICE_L (APP_SVC_ID, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION) VALUES ('CM-CURRENCY', 'ENG', 'Currencies', 'CM', 1);
INSERT INTO SC_USR_GRP_PROF (USR_GRP_ID, APP_SVC_ID, EXPIRATION_DT, VERSION) VALUES ('SYSADMIN', 'CM-CURRENCY', DATE '2100-12-31', 1);
INSERT INTO SC_ACCESS_CNTL (USR_GRP_ID, APP_SVC_ID, ACCESS_MODE, OWNER_FLG, VERSION) VALUES
  ('SYSADMIN', 'CM-CURRENCY', 'A', 'CM', 1), ('SYSADMIN', 'CM-CURRENCY', 'C', 'CM', 1), ('SYSADMIN', 'CM-CURRENCY', 'D', 'CM', 1),
  ('SYSADMIN', 'CM-CURRENCY', 'R', 'CM', 1), ('SYSADMIN', 'CM-CURRENCY', 'ENBL', 'CM', 1), ('SYSADMIN', 'CM-CURRENCY', 'F1EX', 'CM', 1);

-- Maintenance object of currencies: page service CurrencyMaintenance, primary table CI_CURRENCY_CD
INSERT INTO CI_MD_MO (MAINT_OBJ_CD, VERSION, OWNER_FLG, SVC_NAME) VALUES ('CM-CURRENCY', 1, 'CM', 'CurrencyMaintenance');
INSERT INTO CI_MD_MO_L (MAINT_OBJ_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('CM-CURRENCY', 'ENG', 1, 'Currency', 'CM');
INSERT INTO CI_MD_MO_TBL (MAINT_OBJ_CD, TBL_NAME, VERSION, TBL_ROLE_FLG, OWNER_FLG) VALUES ('CM-CURRENCY', 'CI_CURRENCY_CD', 1, 'PRIM', 'CM');

-- Business object CM-Currency: two elements, each the field of the page service that it maps
INSERT INTO F1_BUS_OBJ (BUS_OBJ_CD, VERSION, OWNER_FLG, INSTANCE_CTRL_FLG, MAINT_OBJ_CD, APP_SVC_ID)
  VALUES ('CM-Currency', 1, 'CM', 'F1AL', 'CM-CURRENCY', 'CM-CURRENCY');
INSERT INTO F1_BUS_OBJ_L (BUS_OBJ_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('CM-Currency', 'ENG', 1, 'Currency', 'CM');
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN) VALUES ('CM-Currency', 'F1BO', 1, 'CM',
  '<schema><currency mapField="CURRENCY_CD"/><symbol mapField="CUR_SYMBOL"/></schema>');

-- Business service F1-CheckIWSOpRec: page service F1-CheckIWSOpRec (CheckIWSOperationRecordService)
INSERT INTO F1_BUS_SVC (BUS_SVC_CD, VERSION, OWNER_FLG, SVC_NAME, APP_SVC_ID) VALUES ('F1-CheckIWSOpRec', 1, 'F1', 'F1-CheckIWSOpRec', 'CM-CURRENCY');
INSERT INTO F1_BUS_SVC_L (BUS_SVC_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('F1-CheckIWSOpRec', 'ENG', 1, 'Inbound web service operation exists', 'F1');
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN) VALUES ('F1-CheckIWSOpRec', 'F1BS', 1, 'F1',
  '<schema><schemaName mapField="SCHEMA_NAME"/><schemaType mapField="SCHEMA_TYPE_FLG" dataType="lookup" lookup="SCHEMA_TYPE_FLG"/><haveIWSOperationRec mapField="ACCESS_SW"/></schema>');

-- Business services of the inbound web services' REST runtime: the trace switch of a service (F1-RestIwsGetTraceSW,
-- RestIwsGetTraceSW) and the operation that a name or resource URI asks for (F1-IWSAccessCheck, IwsAccessCheckQuery),
-- both for /rest/ouaf/api/iws; the service of an owner's and a service's URI components with its operations and their
-- parameters (F1-RestIwsGetDetails, RestIwsGetDetails) for /rest/apis
INSERT INTO F1_BUS_SVC (BUS_SVC_CD, VERSION, OWNER_FLG, SVC_NAME, APP_SVC_ID) VALUES
  ('F1-RestIwsGetTraceSW', 1, 'F1', 'F1-RestIwsGetTraceSW', 'CM-CURRENCY'), ('F1-IWSAccessCheck', 1, 'F1', 'F1-IWSAccessCheck', 'CM-CURRENCY'),
  ('F1-RestIwsGetDetails', 1, 'F1', 'F1-RestIwsGetDetails', 'CM-CURRENCY');
INSERT INTO F1_BUS_SVC_L (BUS_SVC_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES
  ('F1-RestIwsGetTraceSW', 'ENG', 1, 'Trace switch of an inbound web service', 'F1'), ('F1-IWSAccessCheck', 'ENG', 1, 'Inbound web service operation', 'F1'),
  ('F1-RestIwsGetDetails', 'ENG', 1, 'Inbound web service of URI components', 'F1');
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN) VALUES
  ('F1-RestIwsGetTraceSW', 'F1BS', 1, 'F1', '<schema><iwsName mapField="IN_SVC_NAME"/><isTracing mapField="TRACE_SW"/></schema>'),
  ('F1-IWSAccessCheck', 'F1BS', 1, 'F1', '<schema><webServiceName mapField="IN_SVC_NAME"/><operationName mapField="OPERATION_NAME"/><resourceURI mapField="RESOURCE_URI"/><activeSwitch mapField="ACTIVE_SW"/><schemaName mapField="SCHEMA_NAME"/><schemaType mapField="SCHEMA_TYPE_FLG"/><transactionTypeFlag mapField="TRANS_TYPE_FLG"/></schema>'),
  ('F1-RestIwsGetDetails', 'F1BS', 1, 'F1', '<schema><uriComponent mapField="URI_COMPONENT"/><ownerURIComponent mapField="OWNER_URI_COMP"/><iwsName mapField="IN_SVC_NAME"/><resourceCategoryURIComponent mapField="RESOURCE_CAT_URI_COMP"/><isActive mapField="ACTIVE_SW"/><isTracing mapField="TRACE_SW"/><iwsRestVersion mapField="IWS_REST_VER_FLG"/><operations type="list" mapList="OPERATIONS"><operationName mapField="OPERATION_NAME"/><schemaName mapField="SCHEMA_NAME"/><schemaType mapField="SCHEMA_TYPE_FLG"/><transactionType mapField="TRANS_TYPE_FLG"/><restHTTPMethod mapField="REST_HTTP_METHOD_FLG"/><resourceURI mapField="RESOURCE_URI"/><operationParameters type="list" mapList="OPERATION_PARAMETERS"><parameterExternalReference mapField="PARM_EXT_REF"/><operationParameterType mapField="OPER_PARM_TYPE_FLG"/><parameterSchemaXpath mapField="OPER_PARM_XPATH"/></operationParameters></operations></schema>');

-- Business service F1-GetOpenAPISpec (the OpenAPI description of an inbound web service, /rest/ouaf/openapi):
-- page service F1-GetOpenAPISpec (IwsOpenAPIQuery)
INSERT INTO F1_BUS_SVC (BUS_SVC_CD, VERSION, OWNER_FLG, SVC_NAME, APP_SVC_ID) VALUES ('F1-GetOpenAPISpec', 1, 'F1', 'F1-GetOpenAPISpec', 'CM-CURRENCY');
INSERT INTO F1_BUS_SVC_L (BUS_SVC_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('F1-GetOpenAPISpec', 'ENG', 1, 'OpenAPI description', 'F1');
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN) VALUES ('F1-GetOpenAPISpec', 'F1BS', 1, 'F1',
  '<schema><webServiceName mapField="IN_SVC_NAME"/><externalSystem mapField="EXT_SYS"/><outboundMessageType mapField="OUTMSG_TYPE_CD"/><openAPIVersion mapField="OPEN_API_VERSION"/><responseOpenAPISpec mapField="OPEN_API_SPEC"/></schema>');

-- The URL parts of the REST services of owner CM and of resource category CM-CURRENCY (characteristic F1-URL of
-- the extended lookup values of business objects F1-RESTOwnerURLComponent and F1-RESTResourceCategory)
INSERT INTO CI_CHAR_TYPE (CHAR_TYPE_CD, VERSION, CHAR_TYPE_FLG, OWNER_FLG) VALUES ('F1-URL', 1, 'ADV', 'F1');
INSERT INTO CI_CHAR_TYPE_L (CHAR_TYPE_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('F1-URL', 'ENG', 1, 'URL component', 'F1');
INSERT INTO CI_MD_MO (MAINT_OBJ_CD, VERSION, OWNER_FLG, SVC_NAME) VALUES ('CM-EXTLKUP', 1, 'CM', 'CM-EXTLKUP');
INSERT INTO CI_MD_MO_L (MAINT_OBJ_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('CM-EXTLKUP', 'ENG', 1, 'Extended lookup value', 'CM');
INSERT INTO CI_MD_MO_TBL (MAINT_OBJ_CD, TBL_NAME, VERSION, TBL_ROLE_FLG, OWNER_FLG) VALUES ('CM-EXTLKUP', 'F1_EXT_LOOKUP_VAL', 1, 'PRIM', 'CM');
INSERT INTO F1_BUS_OBJ (BUS_OBJ_CD, VERSION, OWNER_FLG, INSTANCE_CTRL_FLG, MAINT_OBJ_CD) VALUES
  ('F1-RESTOwnerURLComponent', 1, 'F1', 'F1AL', 'CM-EXTLKUP'), ('F1-RESTResourceCategory', 1, 'F1', 'F1AL', 'CM-EXTLKUP');
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN) VALUES
  ('F1-RESTOwnerURLComponent', 'F1BO', 1, 'F1', '<schema><lookupValue mapField="F1_EXT_LOOKUP_VALUE"/></schema>'),
  ('F1-RESTResourceCategory', 'F1BO', 1, 'F1', '<schema><lookupValue mapField="F1_EXT_LOOKUP_VALUE"/></schema>');
INSERT INTO F1_BUS_OBJ_L (BUS_OBJ_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES
  ('F1-RESTOwnerURLComponent', 'ENG', 1, 'REST owner URL component', 'F1'), ('F1-RESTResourceCategory', 'ENG', 1, 'REST resource category', 'F1');
INSERT INTO F1_EXT_LOOKUP_VAL (BUS_OBJ_CD, F1_EXT_LOOKUP_VALUE, VERSION, OWNER_FLG, F1_EXT_LOOKUP_USAGE_FLG) VALUES
  ('F1-RESTOwnerURLComponent', 'CM', 1, 'F1', 'F1AC'), ('F1-RESTResourceCategory', 'CM-CURRENCY', 1, 'CM', 'F1AC');
INSERT INTO F1_EXT_LOOKUP_VAL_L (BUS_OBJ_CD, F1_EXT_LOOKUP_VALUE, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES
  ('F1-RESTOwnerURLComponent', 'CM', 'ENG', 1, 'Customer modifications', 'F1'), ('F1-RESTResourceCategory', 'CM-CURRENCY', 'ENG', 1, 'Currencies', 'CM');
INSERT INTO F1_EXT_LOOKUP_VAL_CHAR (BUS_OBJ_CD, F1_EXT_LOOKUP_VALUE, CHAR_TYPE_CD, SEQ_NUM, VERSION, OWNER_FLG, ADHOC_CHAR_VAL) VALUES
  ('F1-RESTOwnerURLComponent', 'CM', 'F1-URL', 1, 1, 'F1', '/cm'), ('F1-RESTResourceCategory', 'CM-CURRENCY', 'F1-URL', 1, 1, 'CM', '/currencies');

-- Service script CM-GREET in the framework's script language (engine 1.0): one edit data step
INSERT INTO CI_SCR (SCR_CD, VERSION, SCR_TYPE_FLG, SCR_ENGINE_VER_FLG, OWNER_FLG, APP_SVC_ID) VALUES ('CM-GREET', 1, 'SVSC', 'F110', 'CM', 'CM-CURRENCY');
INSERT INTO CI_SCR_L (SCR_CD, LANGUAGE_CD, VERSION, DESCR254, OWNER_FLG) VALUES ('CM-GREET', 'ENG', 1, 'Greeting', 'CM');
INSERT INTO CI_SCR_STEP (SCR_CD, SCR_STEP_SEQ, VERSION, SORT_SEQ, STEP_TYPE_FLG, EDIT_DATA_AREA, OWNER_FLG) VALUES ('CM-GREET', 10, 1, 10, 'EDDT',
  'move "concat(''Hello, '', parm/name, ''!'')" to "parm/greeting";
move "string-length(parm/name)" to "parm/length";', 'CM');
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN) VALUES ('CM-GREET', 'F1SC', 1, 'CM',
  '<schema><name required="true"/><greeting/><length dataType="number"/></schema>');
INSERT INTO CI_SCR_DA (SCR_CD, DATA_AREA_NAME, VERSION, OWNER_FLG, DA_TYPE_FLG, SCHEMA_NAME, SCHEMA_TYPE_FLG)
  VALUES ('CM-GREET', 'parm', 1, 'CM', 'SCSM', 'CM-GREET', 'F1SC');

-- Inbound web service CM-CURRENCY with one operation each for the business service and the script, and two (read, add)
-- for the business object
INSERT INTO F1_IWS_SVC (IN_SVC_NAME, VERSION, ACTIVE_SW, TRACE_SW, DEBUG_SW, POST_ERROR_SW, OWNER_FLG, WEB_SVC_CLASS_FLG, IWS_REST_VER_FLG,
  RESOURCE_CAT_XFLG, URI_COMPONENT) VALUES ('CM-CURRENCY', 1, 'Y', 'N', 'N', 'N', 'CM', 'F1RT', 'F120', 'CM-CURRENCY', '/currency');
INSERT INTO F1_IWS_SVC_L (IN_SVC_NAME, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('CM-CURRENCY', 'ENG', 1, 'Currencies', 'CM');
INSERT INTO F1_IWS_SVC_OPER (IN_SVC_NAME, OPERATION_NAME, VERSION, SCHEMA_NAME, SCHEMA_TYPE_FLG, SEQ_NUM, REST_HTTP_METHOD_FLG, RESOURCE_URI, OWNER_FLG) VALUES
  ('CM-CURRENCY', 'checkOperation', 1, 'F1-CheckIWSOpRec', 'F1BS', 1, 'POST', '/checkOperation', 'CM'),
  ('CM-CURRENCY', 'greet', 1, 'CM-GREET', 'F1SC', 2, 'POST', '/greet', 'CM');
INSERT INTO F1_IWS_SVC_OPER (IN_SVC_NAME, OPERATION_NAME, VERSION, SCHEMA_NAME, SCHEMA_TYPE_FLG, TRANS_TYPE_FLG, SEQ_NUM, REST_HTTP_METHOD_FLG, RESOURCE_URI, OWNER_FLG) VALUES
  ('CM-CURRENCY', 'read', 1, 'CM-Currency', 'F1BO', 'READ', 3, 'POST', '/read', 'CM'),
  ('CM-CURRENCY', 'add', 1, 'CM-Currency', 'F1BO', 'ADD ', 4, 'POST', '/add', 'CM');
INSERT INTO F1_IWS_SVC_OPER_L (IN_SVC_NAME, OPERATION_NAME, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES
  ('CM-CURRENCY', 'checkOperation', 'ENG', 1, 'Operation exists', 'CM'), ('CM-CURRENCY', 'greet', 'ENG', 1, 'Greeting', 'CM'),
  ('CM-CURRENCY', 'read', 'ENG', 1, 'Read a currency', 'CM'), ('CM-CURRENCY', 'add', 'ENG', 1, 'Add a currency', 'CM');

-- the tables of the scripts' data areas and of the extended lookup values' characteristics (registered entities)
INSERT INTO CI_MD_TBL (TBL_NAME, OBJ_ENTITY_NAME, TBL_TYPE_FLG, OWNER_FLG, CACHE_FLG, KEY_VALIDATION_FLG, ENABLE_DD_SW, SYSTEM_TBL_SW, ENABLE_RI_SW, VERSION)
  SELECT T, E, 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1
  FROM (VALUES ('CI_SCR_DA', 'scriptDataArea'), ('F1_EXT_LOOKUP_VAL_CHAR', 'extendedLookupValueCharacteristic')) V(T, E)
  WHERE NOT EXISTS (SELECT 1 FROM CI_MD_TBL WHERE TBL_NAME = V.T);

-- the values of the schema type lookup that F1-CheckIWSOpRec's element schemaType allows, and the text of the
-- framework's message for a value that a lookup element does not allow (category 11001 of the start rows)
INSERT INTO CI_LOOKUP_FIELD (FIELD_NAME, VERSION, CUSTOM_SW, OWNER_FLG) VALUES ('SCHEMA_TYPE_FLG', 1, 'N', 'F1');
INSERT INTO CI_LOOKUP_VAL (FIELD_NAME, FIELD_VALUE, VERSION, VALUE_NAME, EFF_STATUS, OWNER_FLG) VALUES
  ('SCHEMA_TYPE_FLG', 'F1BO', 1, 'businessObject', 'A', 'F1'), ('SCHEMA_TYPE_FLG', 'F1BS', 1, 'businessService', 'A', 'F1'),
  ('SCHEMA_TYPE_FLG', 'F1SC', 1, 'serviceScript', 'A', 'F1');
INSERT INTO CI_MSG (MESSAGE_CAT_NBR, MESSAGE_NBR, OWNER_FLG, VERSION) VALUES (11001, 1857, 'F1', 1);
INSERT INTO CI_MSG_L (MESSAGE_CAT_NBR, MESSAGE_NBR, LANGUAGE_CD, MESSAGE_TEXT, VERSION) VALUES
  (11001, 1857, 'ENG', '%1 is not a value of %2', 1);

-- the algorithm entity of plug-in scripts that process a batch record (PluginSchemaView?ALG_ENTITY_FLG=F1BP)
INSERT INTO CI_LOOKUP_FIELD (FIELD_NAME, VERSION, CUSTOM_SW, OWNER_FLG) VALUES ('ALG_ENTITY_FLG', 1, 'N', 'F1');
INSERT INTO CI_LOOKUP_VAL (FIELD_NAME, FIELD_VALUE, VERSION, VALUE_NAME, EFF_STATUS, OWNER_FLG)
  VALUES ('ALG_ENTITY_FLG', 'F1BP', 1, 'batchProcessRecord', 'A', 'F1');
