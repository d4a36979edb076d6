-- Rows that the web application's start reads, besides the tables of sql/schema.sql: one
-- installation, one user with the language of the installation and its access, the language, the currency, the
-- message categories, the UI context fields lookup with its value, and a table row (CI_MD_TBL) for each registered entity's
-- table with the entity's name. Each statement inserts its rows only into an empty table, so the
-- script may run again on an existing database (as on every connection, when the connection URL
-- runs it).

-- the language, the currency
INSERT INTO CI_LANGUAGE (LANGUAGE_CD, DESCR, SUPPORT_SW, LOCALE, OWNER_FLG, VERSION)
  SELECT * FROM (VALUES ('ENG', 'English', 'Y', 'en-US', 'F1', 1))
  WHERE NOT EXISTS (SELECT * FROM CI_LANGUAGE);
INSERT INTO CI_CURRENCY_CD (CURRENCY_CD, CUR_SYMBOL, CUR_POS_FLG, DECIMAL_POSITIONS)
  SELECT * FROM (VALUES ('USD', '$', 'PR', 2))
  WHERE NOT EXISTS (SELECT * FROM CI_CURRENCY_CD);

-- the installation and its product
INSERT INTO F1_INSTALLATION (INSTALL_OPT_ID, OWNER_FLG, LANGUAGE_CD, CURRENCY_CD, COUNTRY, TIME_ZONE_CD, ENV_ID,
  CHAR_DFLT_DT, SEAS_TM_SH_REQ_SW, VERSION)
  SELECT * FROM (VALUES ('11', 'F1', 'ENG', 'USD', 'USA', ' ', 1, DATE '1900-01-01', 'N', 1))
  WHERE NOT EXISTS (SELECT * FROM F1_INSTALLATION);
INSERT INTO CI_INSTALL_PROD (INSTALL_OPT_ID, OWNER_FLG, RELEASE_ID, PRODUCT_NAME, DISPLAY_SW, SORT_SEQ, VERSION)
  SELECT * FROM (VALUES ('11', 'F1', '1.0.0.0', 'Framework', 'Y', 1, 1))
  WHERE NOT EXISTS (SELECT * FROM CI_INSTALL_PROD);

-- the user with its display profile (read by every request and batch run of the user)
INSERT INTO CI_DISP_PROF (DISP_PROF_CD, DT_DISP_FMT, TIME_FORMAT, DECIMAL_SYMBOL, NBR_GRP_SYMBOL, NBR_NEG_FMT_FLG,
  CUR_NEG_FMT_FLG, VERSION)
  SELECT * FROM (VALUES ('DEFAULT', 'MM-dd-yyyy', 'hh:mma', '.', ',', '10', '10', 1))
  WHERE NOT EXISTS (SELECT * FROM CI_DISP_PROF);
INSERT INTO CI_DISP_PROF_L (DISP_PROF_CD, LANGUAGE_CD, DESCR, VERSION)
  SELECT * FROM (VALUES ('DEFAULT', 'ENG', 'Default display profile', 1))
  WHERE NOT EXISTS (SELECT * FROM CI_DISP_PROF_L);
INSERT INTO SC_USER (USER_ID, FIRST_NAME, LAST_NAME, LANGUAGE_CD, USER_ENABLE_FLG, OWNER_FLG, EXT_USER_ID,
  DISP_PROF_CD, F1_SECURITY_HASH, TD_ENTRY_AGE_DAYS1, TD_ENTRY_AGE_DAYS2, VERSION)
  SELECT * FROM (VALUES ('SYSUSER', 'System', 'User', 'ENG', 'ENBL', 'F1', 'SYSUSER', 'DEFAULT', ' ', 1, 2, 1))
  WHERE NOT EXISTS (SELECT * FROM SC_USER);

-- the user's access: user group SYSADMIN (SYSUSER) holds every access mode of the user maintenance's
-- application service CILTUSEP and those of the user group maintenance's CILTUSGP (the services' own names),
-- as the page services check it
-- (UserServiceSecurityCache: SC_ACCESS_CNTL through SC_USR_GRP_PROF and SC_USR_GRP_USR)
INSERT INTO SC_APP_SERVICE (APP_SVC_ID, OWNER_FLG, VERSION)
  SELECT * FROM (VALUES ('CILTUSEP', 'F1', 1), ('CILTUSGP', 'F1', 1))
  WHERE NOT EXISTS (SELECT * FROM SC_APP_SERVICE);
INSERT INTO SC_APP_SERVICE_L (APP_SVC_ID, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION)
  SELECT * FROM (VALUES ('CILTUSEP', 'ENG', 'User', 'F1', 1), ('CILTUSGP', 'ENG', 'User group', 'F1', 1))
  WHERE NOT EXISTS (SELECT * FROM SC_APP_SERVICE_L);
INSERT INTO SC_USER_GROUP (USR_GRP_ID, OWNER_FLG, VERSION)
  SELECT * FROM (VALUES ('SYSADMIN', 'F1', 1))
  WHERE NOT EXISTS (SELECT * FROM SC_USER_GROUP);
INSERT INTO SC_USER_GROUP_L (USR_GRP_ID, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION)
  SELECT * FROM (VALUES ('SYSADMIN', 'ENG', 'System administrators', 'F1', 1))
  WHERE NOT EXISTS (SELECT * FROM SC_USER_GROUP_L);
INSERT INTO SC_USR_GRP_USR (USR_GRP_ID, USER_ID, EXPIRATION_DT, OWNER_FLG, VERSION)
  SELECT * FROM (VALUES ('SYSADMIN', 'SYSUSER', DATE '2100-12-31', 'F1', 1))
  WHERE NOT EXISTS (SELECT * FROM SC_USR_GRP_USR);
INSERT INTO SC_USR_GRP_PROF (USR_GRP_ID, APP_SVC_ID, EXPIRATION_DT, VERSION)
  SELECT * FROM (VALUES ('SYSADMIN', 'CILTUSEP', DATE '2100-12-31', 1), ('SYSADMIN', 'CILTUSGP', DATE '2100-12-31', 1))
  WHERE NOT EXISTS (SELECT * FROM SC_USR_GRP_PROF);
INSERT INTO SC_ACCESS_CNTL (USR_GRP_ID, APP_SVC_ID, ACCESS_MODE, OWNER_FLG, VERSION)
  SELECT * FROM (VALUES ('SYSADMIN', 'CILTUSEP', 'A', 'F1', 1), ('SYSADMIN', 'CILTUSEP', 'C', 'F1', 1),
    ('SYSADMIN', 'CILTUSEP', 'D', 'F1', 1), ('SYSADMIN', 'CILTUSEP', 'R', 'F1', 1),
    ('SYSADMIN', 'CILTUSEP', 'ENBL', 'F1', 1), ('SYSADMIN', 'CILTUSEP', 'F1SU', 'F1', 1),
    ('SYSADMIN', 'CILTUSGP', 'A', 'F1', 1), ('SYSADMIN', 'CILTUSGP', 'C', 'F1', 1), ('SYSADMIN', 'CILTUSGP', 'D', 'F1', 1),
    ('SYSADMIN', 'CILTUSGP', 'R', 'F1', 1))
  WHERE NOT EXISTS (SELECT * FROM SC_ACCESS_CNTL);

-- the categories of the framework's messages (11001) and of the batch messages (11003, which the batch control
-- maintenance reads for a batch control's level of service), the message of a read of a key that does not
-- exist (11001/401), in the words the SPML executors look for, and that of a required schema element that the
-- input lacks (11001/1853: the path of its parent, its label)
INSERT INTO CI_MSG_CATEGORY (MESSAGE_CAT_NBR, OWNER_FLG, VERSION)
  SELECT * FROM (VALUES (11001, 'F1', 1), (11003, 'F1', 1))
  WHERE NOT EXISTS (SELECT * FROM CI_MSG_CATEGORY);
INSERT INTO CI_MSG (MESSAGE_CAT_NBR, MESSAGE_NBR, OWNER_FLG, VERSION)
  SELECT * FROM (VALUES (11001, 401, 'F1', 1), (11001, 1853, 'F1', 1))
  WHERE NOT EXISTS (SELECT * FROM CI_MSG);
INSERT INTO CI_MSG_L (MESSAGE_CAT_NBR, MESSAGE_NBR, LANGUAGE_CD, MESSAGE_TEXT, VERSION)
  SELECT * FROM (VALUES (11001, 401, 'ENG', 'There is nothing on the database that corresponds to the value entered', 1),
    (11001, 1853, 'ENG', '%2 is required', 1))
  WHERE NOT EXISTS (SELECT * FROM CI_MSG_L);

-- the UI context fields lookup (UiContextFieldsLookup) and its value
INSERT INTO CI_LOOKUP_FIELD (FIELD_NAME, CUSTOM_SW, OWNER_FLG, VERSION)
  SELECT * FROM (VALUES ('F1_UI_CTXT_FLDS_FLG', 'N', 'F1', 1))
  WHERE NOT EXISTS (SELECT * FROM CI_LOOKUP_FIELD);
INSERT INTO CI_LOOKUP_VAL (FIELD_NAME, FIELD_VALUE, VALUE_NAME, EFF_STATUS, OWNER_FLG, VERSION)
  SELECT * FROM (VALUES ('F1_UI_CTXT_FLDS_FLG', 'F1MR', 'MIGR_REQ_CD', 'A', 'F1', 1))
  WHERE NOT EXISTS (SELECT * FROM CI_LOOKUP_VAL);
INSERT INTO CI_LOOKUP_VAL_L (FIELD_NAME, FIELD_VALUE, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION)
  SELECT * FROM (VALUES ('F1_UI_CTXT_FLDS_FLG', 'F1MR', 'ENG', 'Migration Request', 'F1', 1))
  WHERE NOT EXISTS (SELECT * FROM CI_LOOKUP_VAL_L);

-- the tables of the registered entities
INSERT INTO CI_MD_TBL (TBL_NAME, OBJ_ENTITY_NAME, TBL_TYPE_FLG, OWNER_FLG, CACHE_FLG, KEY_VALIDATION_FLG,
  ENABLE_DD_SW, SYSTEM_TBL_SW, ENABLE_RI_SW, VERSION)
  SELECT * FROM (VALUES
    ('CI_ACC_GRP', 'accessGroup', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_ACC_GRP_ROLE', 'accessGroupToDoRole', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_ALG', 'algorithm', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_ALG_PARM', 'algorithmParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_ALG_TYPE', 'algorithmType', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_ALG_TYPE_PRM', 'algorithmTypeParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_ALG_VER', 'algorithmVersion', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_BATCH_CTRL', 'batchControl', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_BATCH_CTRL_ALG', 'batchControlAlgorithm', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_BATCH_CTRL_P', 'batchControlParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_BATCH_INST', 'batchThreadInstance', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_BATCH_JOB', 'batchJobQueue', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_BATCH_JOB_PRM', 'batchJobExtraParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_BATCH_RUN', 'batchRun', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_BATCH_THD', 'batchThread', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_CAL_WORK', 'workCalendar', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_CHAR_TYPE', 'characteristicType', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_COUNTRY', 'country', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_CURRENCY_CD', 'currency', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_DAR_USR', 'dataAccessUser', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_DISP_PROF', 'displayProfile', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_FUNC', 'function', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_INSTALL_ALG', 'installationAlgorithm', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_INSTALL_PROD', 'installationProduct', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_LANGUAGE', 'language', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_LOOKUP_FIELD', 'lookupField', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_LOOKUP_VAL', 'lookupValue', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_CONST', 'constraint', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_CONST_FLD', 'constraintField', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_FLD', 'field', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_FLD_ADDTL', 'fieldAdditionalAttribute', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_IDX', 'index', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_IDX_FLD', 'indexField', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_MO', 'maintenanceObject', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_MO_ALG', 'maintenanceObjectAlgorithm', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_MO_OPT', 'maintenanceObjectOption', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_MO_TBL', 'maintenanceObjectTable', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_MO_WRK', 'maintenanceObjectWorktable', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_NAV', 'metaDataUserInterfaceReference', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_PRG_COM', 'programComponent', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_PRG_LOC', 'programLocation', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_SO', 'searchObject', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_SRC_TYPE', 'sourceType', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_SVC_PGM', 'metaDataServiceProgram', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_TBL', 'table', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_TBL_FLD', 'tableField', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MD_TMPL', 'template', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MSG', 'message', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MSG_CATEGORY', 'messageCategory', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MSG_LOG', 'messageLog', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_MSG_LOGPARM', 'messageLogParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_NAV_OPT', 'navigationOption', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_NAV_OPT_CTXT', 'navigationOptionContext', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_NT_XID', 'notificationExternalId', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_PHONE_TYPE', 'phoneType', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_PORTAL', 'portalPage', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_PORTAL_ZONE', 'portalZone', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_ROLE', 'role', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_ROLE_USER', 'roleUser', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_SCR', 'script', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_SCR_DA', 'scriptDataArea', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_SCR_STEP', 'scriptStep', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_STATE', 'state', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_TD_DRLKEY', 'toDoDrillKeyValue', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_TD_ENTRY', 'toDoEntry', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_TD_TYPE', 'toDoType', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_TIME_ZONE', 'timeZone', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_USR_NAV_LINK', 'userNavigationLink', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_USR_SCR', 'userScript', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_WFM', 'featureConfiguration', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_WFM_OPT', 'featureConfigurationOption', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_XAI_CLASS', 'xaiClass', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_XAI_ENV_HNDL', 'xaiEnvelopeHandler', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_XAI_JMS_CON', 'xaiJmsConnection', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_XAI_JMS_Q', 'xaiJmsQueue', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_XAI_JNDI_SVR', 'xaiJndiServer', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_XAI_OPTION', 'xaiOption', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_XAI_RCVR', 'xaiReceiver', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_XAI_RCVR_CTX', 'xaiReceiverContext', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_XAI_SENDER', 'xaiSender', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_XAI_SNDR_CTX', 'senderContext', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_XML_STGUP', 'xmlUpload', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_ZONE', 'contentZone', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_ACTION_METHOD', 'actionMethod', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_ACTION_METHOD_CHAR', 'actionMethodCharacteristic', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_ATTACHMENT', 'attachment', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_BATCH_RUN_ANALYTICS_SNAP', 'batchRunAnalyticsSnapshot', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_BATCH_THD_ANALYTICS_SNAP', 'batchThreadAnalyticsSnapshot', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_BUS_OBJ', 'businessObject', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_BUS_OBJ_ALG', 'businessObjectAlgorithm', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_BUS_OBJ_OPT', 'businessObjectOption', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_BUS_OBJ_STATUS', 'businessObjectStatus', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_BUS_OBJ_STATUS_ALG', 'businessObjectStatusAlgorithm', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_BUS_OBJ_STATUS_OPT', 'businessObjectStatusOption', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_BUS_OBJ_STATUS_RULE', 'businessObjectStatusTransitionRule', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_BUS_SVC', 'businessService', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_CALENDAR_D', 'calendarDimension', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_COLOR_OPT', 'colorOption', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_COLOR_OPT_ITEM', 'colorOptionItem', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_CRYPTO_KEY', 'cryptographyKey', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_CRYPTO_KEY_RING', 'cryptographyKeyRing', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_CUBE_TYPE', 'cubeType', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_CUBE_VIEW', 'cubeView', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_CUBE_VIEW_LOG_PARM', 'cubeViewLogParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_DATA_AREA', 'dataArea', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_DATA_EXPORT_CTRL', 'dataExportControl', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_DATA_EXPORT_CTRL_LOG', 'dataExportControlLog', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_DATA_EXPORT_CTRL_LOG_PARM', 'dataExportControlLogParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_DEPLOYMENT', 'f1Deployment', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_DEPLOYMENT_ITEM', 'f1DeploymentItem', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_DEPLOYMENT_ITEM_METADATA', 'f1DeploymentItemMetadata', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_DEPLOYMENT_PART', 'f1DeploymentPart', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_DEPLOYMENT_TYPE', 'f1DeploymentType', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_DEPTYP_DEPPART', 'f1DeployTypeDeployPart', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_DEPTYP_MDT_TYPE', 'f1DeployTypeMdtType', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_DEPTYP_MSG_CAT', 'f1DeployTypeMessageCategory', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_DEPTYP_USR_GRP', 'f1DeployTypeUserGroup', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_ERASURE_SCHED', 'objectErasureSchedule', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_ERASURE_SCHED_LOG', 'objectErasureScheduleLog', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_ETL_MP_CTRL', 'etlMappingControl', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_EXTSYS_OUTMSG_PROF', 'outboundMessageProfile', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_EXT_LOOKUP_VAL', 'extendedLookupValue', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_EXT_LOOKUP_VAL_CHAR', 'extendedLookupValueCharacteristic', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_FACT', 'fact', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_FILE_INT_REC', 'fileIntegrationRecord', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_FILE_INT_REC_ALG', 'fileIntegrationRecordAlgorithm', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_FILE_INT_TYPE', 'fileIntegrationType', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_GEN_PROC', 'generalProcess', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_INSIGHT_GRP', 'insightGroup', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_INSIGHT_GRP_TYPE', 'insightGroupType', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_INSIGHT_GRP_VISUAL_STR', 'insightGroupVisualStructure', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_INSIGHT_TYPE', 'insightType', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_INSIGHT_TYPE_ALG', 'insightTypeAlgorithm', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_INSIGHT_TYPE_CHAR', 'insightTypeCharacteristic', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_INSIGHT_TYPE_USER_ACT', 'insightTypeUserAction', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_INSIGHT_TYPE_USER_ACT_ALG', 'insightTypeUserActionAlgorithm', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_INSIGHT_TYPE_VISUAL_SETTING', 'insightTypeVisualSetting', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_INSTALLATION', 'installation', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_IWS_SVC', 'iwsService', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_IWS_SVC_ANN', 'iwsServiceAnnotation', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_IWS_SVC_FLDTEXT', 'iwsServiceHelpTextField', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_IWS_SVC_OPER', 'iwsServiceOperation', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_IWS_SVC_OPER_OPT', 'iwsServiceOperationOption', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_IWS_SVC_OPER_PARM', 'iwsServiceOperationParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_IWS_SVC_SCHEMA', 'iwsServiceSchema', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_LGCY_OBJ', 'legacyObject', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MANAG_CONTENT', 'managedContent', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MDT', 'f1MobileDataTerminal', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MDT_CHAR', 'f1MobileDataTerminalCharacteristic', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MDT_TYPE', 'f1MobileDataTerminalType', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MD_BI_TBL', 'analyticsTable', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MD_BI_TBL_FLD', 'analyticsTableField', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MIGR_DATA_ST', 'migrationDataSet', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MIGR_DATA_ST_TBL', 'migrationDataSetTable', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MIGR_OBJ', 'migrationObject', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MIGR_OBJ_ALG', 'migrationObjectAlgorithm', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MIGR_OBJ_LOG', 'migrationObjectLog', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MIGR_OBJ_LOG_PARM', 'migrationObjectLogParm', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MIGR_OBJ_SQL', 'migrationObjectSql', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MIGR_OBJ_SQL_CLOB', 'migrationObjectClob', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MIGR_OBJ_SQL_PK', 'migrationObjectSqlPk', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MIGR_REQ_INCL_REQ', 'includedMigrationRequest', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MIGR_REQ_INSTR_ENTITY', 'migrationRequestInstructionEntity', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MIGR_TRANS', 'migrationTransaction', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MIGR_TRANS_LOG', 'migrationTransactionLog', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MIGR_TRANS_LOG_PARM', 'migrationTransactionLogParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTCFG', 'marketConfiguration', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTCFG_CHAR', 'marketConfigurationCharacteristic', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTMSG_IN', 'inboundMarketMessage', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTMSG_IN_CHAR', 'inboundMarketMessageCharacteristic', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTMSG_IN_DATA', 'inboundMarketMessageData', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTMSG_IN_EXT_REF', 'inboundMarketMessageExtReference', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTMSG_IN_ID', 'inboundMarketMessageIdentifier', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTMSG_IN_LOG', 'inboundMarketMessageLog', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTMSG_IN_LOG_PARM', 'inboundMarketMessageLogParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTMSG_IN_REL_OBJ', 'inboundMarketMessageRelatedObject', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTMSG_OUT', 'outboundMarketMessage', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTMSG_OUT_CHAR', 'outboundMarketMessageCharacteristic', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTMSG_OUT_DATA', 'outboundMarketMessageData', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTMSG_OUT_EXT_REF', 'outboundMarketMessageExtReference', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTMSG_OUT_ID', 'outboundMarketMessageIdentifier', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTMSG_OUT_LOG', 'outboundMarketMessageLog', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTMSG_OUT_LOG_PARM', 'outboundMarketMessageLogParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTMSG_OUT_REL_OBJ', 'outboundMarketMessageRelatedObject', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTMSG_TYPE', 'f1MarketMessageType', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTMSG_TYPE_CHAR', 'f1MarketMessageTypeCharacteristic', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTPROC', 'marketProcess', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTPROC_CHAR', 'marketProcessCharacteristic', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTPROC_EVT', 'marketProcessEvent', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTPROC_EVT_CHAR', 'marketProcessEventCharacteristic', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTPROC_EVT_LOG', 'marketProcessEventLog', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTPROC_EVT_LOG_PARM', 'marketProcessEventLogParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTPROC_EVT_REL_OBJ', 'marketProcessEventRelatedObject', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTPROC_ID', 'marketProcessIdentifier', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTPROC_LOG', 'marketProcessLog', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTPROC_LOG_PARM', 'marketProcessLogParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTPROC_REL_OBJ', 'marketProcessRelatedObject', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTPROC_REL_PROC', 'marketProcessRelatedProcess', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTPROC_TYPE', 'marketProcessType', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTPROC_TYPE_CHAR', 'marketProcessTypeCharacteristic', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MKTPROC_TYPE_EVT', 'marketProcessTypeEvent', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MOBILE_COMPONENT', 'f1MobileComponent', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MOB_COMP_CHAR', 'f1MobileComponentCharacteristic', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MOB_COMP_CNT', 'f1MobileComponentContent', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_MST_CONFIG', 'masterConfiguration', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_OUTMSG', 'outboundMessage', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_OUTMSG_ERRPARM', 'outboundMessageMessageParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_OUTMSG_TYPE', 'outboundMessageType', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_PERF_TGT', 'performanceTarget', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_PERF_TGT_CHAR', 'performanceTargetCharacteristic', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_PERF_TGT_LOG', 'performanceTargetLog', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_PERF_TGT_LOG_PARM', 'performanceTargetLogParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_PERF_TGT_REL_OBJ', 'performanceTargetRelatedObject', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_PERF_TGT_TYPE', 'performanceTargetType', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_PROC_DEFN', 'processDefinition', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_PROC_NEXT_PANEL', 'nextPanel', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_PROC_PANEL', 'processPanel', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_PROC_STORE', 'processStore', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_PROC_STORE_DTL_ELEMENTS', 'processStoreDetailElements', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_PROC_STORE_LOG', 'processStoreLog', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_PROC_STORE_LOG_PARM', 'processStoreLogParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_REDACTION_RULE', 'redactionRule', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_REMOTE_MSG', 'f1RemoteMessage', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_REMOTE_MSG_CHAR', 'f1RemoteMessageCharacteristic', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_REMOTE_MSG_LOG', 'f1RemoteMessageLog', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_REMOTE_MSG_LOG_PARM', 'f1RemoteMessageLogParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_REQ', 'request', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_SCHEMA', 'schema', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_STATS', 'statistics', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_STATS_CHAR', 'statisticsCharacteristic', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_STATS_LOG', 'statisticsLog', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_STATS_LOG_PARM', 'statisticsLogParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_STATS_REL_OBJ', 'statisticsRelatedObject', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_STATS_SNPSHT', 'statisticsSnapshot', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_STATS_SNPSHT_CHAR', 'statisticsSnapshotCharacteristic', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_STATS_SNPSHT_LOG', 'statisticsSnapshotLog', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_STATS_SNPSHT_LOG_PARM', 'statisticsSnapshotLogParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_STATS_SNPSHT_REL_OBJ', 'statisticsSnapshotRelatedObject', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_SYNC_REQ', 'syncRequest', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_SYNC_REQ_EXTRACT', 'syncRequestExtract', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_SYNC_REQ_IN', 'syncRequestInbound', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_TAG', 'entityTag', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_TAGGED_ENTITY', 'taggedEntity', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_TAG_CHAR', 'entityTagCharacteristic', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_TIME_D', 'timeDimension', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_TREE', 'tree', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_TREE_NODE', 'treeNode', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_TREE_NODE_ALG', 'treeNodeAlgorithm', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_WEB_CAT', 'webServiceCategory', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('F1_WEB_CAT_INCL_SVC', 'webServiceCategoryIncludedService', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('SC_ACCESS_CNTL', 'accessControl', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('SC_APP_SERVICE', 'applicationService', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('SC_USER', 'user', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('SC_USER_CHAR', 'userCharacteristic', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('SC_USER_GROUP', 'userGroup', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('SC_USR_GRP_PROF', 'userGroupProfile', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('SC_USR_GRP_USR', 'userGroupUser', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1))
  WHERE NOT EXISTS (SELECT * FROM CI_MD_TBL);

-- the default stylesheets of the UI maps generated from a schema through managed content (F1LXSLTP), for display
-- and for input: as /WEB-INF/xsl/uiMapForDisplay.xsl and uiMapForInput.xsl, a row per field of the schema with
-- its label and the span or input of its path (oraField), then the empty data island; with parameter extFragment
-- (the extension fragment that a UI map's element oraDisplayExtensionUI / oraEditExtensionUI takes in) the rows only
INSERT INTO F1_MANAG_CONTENT (MANAG_CONTENT_CD, VERSION, MANAG_CONTENT_TYPE_FLG, OWNER_FLG, MANAG_CONTENT_DATA)
  SELECT * FROM (VALUES ('F1-UIMapForDisplayFusion', 1, 'F1XC', 'F1',
    '<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" omit-xml-declaration="yes"/>
  <xsl:param name="extFragment"/>
  <xsl:template match="/*"><xsl:choose>
    <xsl:when test="$extFragment = ''true''"><xsl:call-template name="fields"/></xsl:when>
    <xsl:otherwise><html><body><xsl:call-template name="fields"/><xml/></body></html></xsl:otherwise>
  </xsl:choose></xsl:template>
  <xsl:template name="fields"><table><xsl:for-each select=".//*[not(*)][namespace-uri() = '''']"><tr>
    <td><xsl:value-of select="@label"/><xsl:if test="not(@label)"><xsl:value-of select="name()"/></xsl:if></td>
    <td><span><xsl:attribute name="oraField"><xsl:call-template name="path"/></xsl:attribute></span></td>
  </tr></xsl:for-each></table></xsl:template>
  <xsl:template name="path"><xsl:for-each select="ancestor-or-self::*[parent::*]"><xsl:if test="position() &gt; 1">/</xsl:if><xsl:value-of select="name()"/></xsl:for-each></xsl:template>
</xsl:stylesheet>'),
    ('F1-UIMapForInputFusion', 1, 'F1XC', 'F1',
    '<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" omit-xml-declaration="yes"/>
  <xsl:param name="extFragment"/>
  <xsl:template match="/*"><xsl:choose>
    <xsl:when test="$extFragment = ''true''"><xsl:call-template name="fields"/></xsl:when>
    <xsl:otherwise><html><body><xsl:call-template name="fields"/><xml/></body></html></xsl:otherwise>
  </xsl:choose></xsl:template>
  <xsl:template name="fields"><table><xsl:for-each select=".//*[not(*)][namespace-uri() = '''']"><tr>
    <td><xsl:value-of select="@label"/><xsl:if test="not(@label)"><xsl:value-of select="name()"/></xsl:if></td>
    <td><input><xsl:attribute name="oraField"><xsl:call-template name="path"/></xsl:attribute></input></td>
  </tr></xsl:for-each></table></xsl:template>
  <xsl:template name="path"><xsl:for-each select="ancestor-or-self::*[parent::*]"><xsl:if test="position() &gt; 1">/</xsl:if><xsl:value-of select="name()"/></xsl:for-each></xsl:template>
</xsl:stylesheet>'))
  WHERE NOT EXISTS (SELECT * FROM F1_MANAG_CONTENT);
