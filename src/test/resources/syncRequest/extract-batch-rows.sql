-- Rows both sync request extract jobs need besides the start rows: the scheduler id sequence, the
-- thread start/end messages the run logs, the business intelligence configuration (data source
-- indicators of the control records) and the control record data area with the widths of its fields.
INSERT INTO CI_SEQ (SEQ_NAME, SEQ_NBR, VERSION, OWNER_FLG) SELECT 'SCHEDULER-ID', 0, 1, 'F1' FROM DUAL
  WHERE NOT EXISTS (SELECT 1 FROM CI_SEQ WHERE SEQ_NAME = 'SCHEDULER-ID');
INSERT INTO CI_MSG_CATEGORY (MESSAGE_CAT_NBR, VERSION, OWNER_FLG) SELECT 11002, 1, 'F1' FROM DUAL
  WHERE NOT EXISTS (SELECT 1 FROM CI_MSG_CATEGORY WHERE MESSAGE_CAT_NBR = 11002);
INSERT INTO CI_MSG (MESSAGE_CAT_NBR, MESSAGE_NBR, VERSION, OWNER_FLG)
  SELECT 11002, N, 1, 'F1' FROM (VALUES (90001), (90002), (90003), (90004)) V(N)
  WHERE NOT EXISTS (SELECT 1 FROM CI_MSG M WHERE M.MESSAGE_CAT_NBR = 11002 AND M.MESSAGE_NBR = V.N);
INSERT INTO CI_WFM (WFM_NAME, VERSION, EXT_SYS_TYP_FLG) VALUES ('CM-BI', 1, 'F1BC');
INSERT INTO CI_WFM_L (WFM_NAME, LANGUAGE_CD, VERSION, DESCR) VALUES ('CM-BI', 'ENG', 1, 'Business intelligence');
INSERT INTO CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, VERSION, WFM_OPT_VAL) VALUES
  ('CM-BI', 'F1D1', 1, 1, 'DS1'), ('CM-BI', 'F1D2', 1, 1, 'DS2');
INSERT INTO CI_MD_FLD (FLD_NAME, VERSION, DATA_TYPE_FLG, EXT_DATA_TYPE_FLG, SIGNED_SW, FLD_PRECISION, FLD_SCALE, OWNER_FLG, BASE_FLD_NAME) VALUES
  ('CM_BATCH_CD', 1, 'CHAR', ' ', 'N', 8, 0, 'CM', ' '),
  ('CM_DATA_SOURCE', 1, 'CHAR', ' ', 'N', 6, 0, 'CM', ' '),
  ('CM_NBR_TXT', 1, 'CHAR', ' ', 'N', 10, 0, 'CM', ' '),
  ('CM_EXT_DS_IND', 1, 'CHAR', ' ', 'N', 10, 0, 'CM', ' '),
  ('CM_DESCR', 1, 'CHAR', ' ', 'N', 60, 0, 'CM', ' ');
INSERT INTO F1_DATA_AREA (DATA_AREA_CD, VERSION, OWNER_FLG) VALUES ('F1-ExtractControlRecordForBI', 1, 'F1');
INSERT INTO F1_DATA_AREA_L (DATA_AREA_CD, LANGUAGE_CD, VERSION, OWNER_FLG, DESCR)
  VALUES ('F1-ExtractControlRecordForBI', 'ENG', 1, 'F1', 'Extract control record');
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN) VALUES ('F1-ExtractControlRecordForBI', 'F1DA', 1, 'F1',
  '<schema><batchCode mdField="CM_BATCH_CD"/><dataSource mdField="CM_DATA_SOURCE"/><batchNumber mdField="CM_NBR_TXT"/><threadNumber mdField="CM_NBR_TXT"/><recordCount mdField="CM_NBR_TXT"/><insertedRecordCount mdField="CM_NBR_TXT"/><deletedRecordCount mdField="CM_NBR_TXT"/><externalDataSourceIndicator1 mdField="CM_EXT_DS_IND"/><externalDataSourceIndicator2 mdField="CM_EXT_DS_IND"/><description mdField="CM_DESCR"/></schema>');
