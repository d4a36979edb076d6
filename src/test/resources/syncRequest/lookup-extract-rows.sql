-- The lookup initial load extract: its batch control with its soft parameters, two lookup fields of
-- two values each, and the lookup snapshot data area with the widths of its fields (the start rows
-- hold a third lookup field, F1_UI_CTXT_FLDS_FLG, with one value).
INSERT INTO CI_BATCH_CTRL (BATCH_CD, VERSION, F1_BATCH_CTRL_TYPE_FLG, F1_BATCH_CTGY_FLG, PGM_TYPE_FLG, PROGRAM_NAME,
  NEXT_BATCH_NBR, ACCUM_ALL_INST_SW, BATCH_THREAD_CNT, MAX_COMMIT_RECS, TRC_PGM_STRT_SW, TRC_PGM_END_SW, TRC_SQL_SW,
  TRC_STD_SW, OWNER_FLG) VALUES ('CMLKPEXT', 1, 'F1NR', 'F1EX', 'JAVA',
  'com.norritec.base.domain.syncRequest.batch.GenericLookupInitialLoadSyncBatch', 1, 'N', 1, 10, 'N', 'N', 'N', 'N', 'CM');
INSERT INTO CI_BATCH_CTRL_L (BATCH_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG)
  VALUES ('CMLKPEXT', 'ENG', 1, 'Lookup initial load extract', 'CM');
INSERT INTO CI_BATCH_CTRL_P (BATCH_CD, SEQ_NUM, VERSION, BATCH_PARM_NAME, BATCH_PARM_VAL, REQUIRED_SW, OWNER_FLG) VALUES
  ('CMLKPEXT', 10, 1, 'fieldName', ' ', 'N', 'CM'),
  ('CMLKPEXT', 20, 1, 'flatFileName', ' ', 'Y', 'CM'),
  ('CMLKPEXT', 30, 1, 'isControlRecordNeeded', ' ', 'N', 'CM'),
  ('CMLKPEXT', 40, 1, 'filePath', ' ', 'N', 'CM'),
  ('CMLKPEXT', 50, 1, 'charEncoding', ' ', 'N', 'CM'),
  ('CMLKPEXT', 60, 1, 'includeRunDateTimeFlatFileName', ' ', 'N', 'CM');
INSERT INTO CI_LOOKUP_FIELD (FIELD_NAME, VERSION, CUSTOM_SW, OWNER_FLG) VALUES ('CM_COLOR_FLG', 1, 'Y', 'CM'), ('CM_SIZE_FLG', 1, 'Y', 'CM');
INSERT INTO CI_LOOKUP_VAL (FIELD_NAME, FIELD_VALUE, VERSION, VALUE_NAME, EFF_STATUS, OWNER_FLG) VALUES
  ('CM_COLOR_FLG', 'RED', 1, 'RED', 'A', 'CM'), ('CM_COLOR_FLG', 'BLUE', 1, 'BLUE', 'A', 'CM'),
  ('CM_SIZE_FLG', 'S', 1, 'SMALL', 'A', 'CM'), ('CM_SIZE_FLG', 'L', 1, 'LARGE', 'A', 'CM');
INSERT INTO CI_LOOKUP_VAL_L (FIELD_NAME, FIELD_VALUE, LANGUAGE_CD, VERSION, OWNER_FLG, DESCR) VALUES
  ('CM_COLOR_FLG', 'RED', 'ENG', 1, 'CM', 'Red'), ('CM_COLOR_FLG', 'BLUE', 'ENG', 1, 'CM', 'Blue'),
  ('CM_SIZE_FLG', 'S', 'ENG', 1, 'CM', 'Small'), ('CM_SIZE_FLG', 'L', 'ENG', 1, 'CM', 'Large');
INSERT INTO CI_MD_FLD (FLD_NAME, VERSION, DATA_TYPE_FLG, EXT_DATA_TYPE_FLG, SIGNED_SW, FLD_PRECISION, FLD_SCALE, OWNER_FLG, BASE_FLD_NAME) VALUES
  ('CM_UPD_DTTM_TXT', 1, 'CHAR', ' ', 'N', 20, 0, 'CM', ' '),
  ('CM_CHANGE_TYPE', 1, 'CHAR', ' ', 'N', 1, 0, 'CM', ' '),
  ('CM_LOOKUP_VALUE', 1, 'CHAR', ' ', 'N', 254, 0, 'CM', ' '),
  ('CM_LOOKUP_DESCR', 1, 'CHAR', ' ', 'N', 60, 0, 'CM', ' ');
INSERT INTO F1_DATA_AREA (DATA_AREA_CD, VERSION, OWNER_FLG) VALUES ('F1-LookupSnapshot', 1, 'F1');
INSERT INTO F1_DATA_AREA_L (DATA_AREA_CD, LANGUAGE_CD, VERSION, OWNER_FLG, DESCR) VALUES ('F1-LookupSnapshot', 'ENG', 1, 'F1', 'Lookup snapshot');
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN) VALUES ('F1-LookupSnapshot', 'F1DA', 1, 'F1',
  '<schema><updateDateTime mdField="CM_UPD_DTTM_TXT"/><changeType mdField="CM_CHANGE_TYPE"/><lookupValue mdField="CM_LOOKUP_VALUE"/><lookupValueDescription mdField="CM_LOOKUP_DESCR"/><dataSourceIndicator mdField="CM_DATA_SOURCE"/></schema>');
