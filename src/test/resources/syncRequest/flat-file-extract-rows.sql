-- The flat file extract of sync requests: its batch control with its soft parameters, two sync
-- requests with two extract records each, the general process rows that hand them to run 1 of the
-- batch control, and the snapshot data area named by the requests' data area, whose labels make
-- the header line.
INSERT INTO CI_BATCH_CTRL (BATCH_CD, VERSION, F1_BATCH_CTRL_TYPE_FLG, F1_BATCH_CTGY_FLG, PGM_TYPE_FLG, PROGRAM_NAME,
  NEXT_BATCH_NBR, ACCUM_ALL_INST_SW, BATCH_THREAD_CNT, MAX_COMMIT_RECS, TRC_PGM_STRT_SW, TRC_PGM_END_SW, TRC_SQL_SW,
  TRC_STD_SW, OWNER_FLG) VALUES ('CMSRFLAT', 1, 'F1NR', 'F1EX', 'JAVA',
  'com.norritec.base.domain.syncRequest.batch.FlatFileFromGeneralProcessBatch', 1, 'N', 1, 10, 'N', 'N', 'N', 'N', 'CM');
INSERT INTO CI_BATCH_CTRL_L (BATCH_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG)
  VALUES ('CMSRFLAT', 'ENG', 1, 'Sync request flat file extract', 'CM');
INSERT INTO CI_BATCH_CTRL_P (BATCH_CD, SEQ_NUM, VERSION, BATCH_PARM_NAME, BATCH_PARM_VAL, REQUIRED_SW, OWNER_FLG) VALUES
  ('CMSRFLAT', 10, 1, 'flatFileName', ' ', 'Y', 'CM'),
  ('CMSRFLAT', 20, 1, 'isControlRecordNeeded', ' ', 'N', 'CM'),
  ('CMSRFLAT', 30, 1, 'maxErrors', ' ', 'N', 'CM'),
  ('CMSRFLAT', 40, 1, 'filePath', ' ', 'N', 'CM'),
  ('CMSRFLAT', 50, 1, 'charEncoding', ' ', 'N', 'CM'),
  ('CMSRFLAT', 60, 1, 'addColumnHeader', ' ', 'N', 'CM'),
  ('CMSRFLAT', 70, 1, 'includeRunDateTimeFlatFileName', ' ', 'N', 'CM');
INSERT INTO CI_MD_MO (MAINT_OBJ_CD, VERSION, OWNER_FLG) VALUES ('F1-SYNC REQ', 1, 'F1');
INSERT INTO F1_SYNC_REQ (SYNC_REQ_ID, VERSION, BO_STATUS_CD, PK_VALUE1, MAINT_OBJ_CD, BUS_OBJ_CD, BO_DATA_AREA) VALUES
  ('11111111111111', 1, 'EXTRACTED', 'A1', 'F1-SYNC REQ', 'CM-SyncReq', '<snapshotDA>CM-SyncSnapshot</snapshotDA><delimiter>,</delimiter>'),
  ('22222222222222', 1, 'EXTRACTED', 'A2', 'F1-SYNC REQ', 'CM-SyncReq', '<snapshotDA>CM-SyncSnapshot</snapshotDA><delimiter>,</delimiter>');
-- the change type (U insert or update, D delete) is the 21st character of a record
INSERT INTO F1_SYNC_REQ_EXTRACT (SYNC_REQ_ID, SEQNO, VERSION, EXTRACT_DATA) VALUES
  ('11111111111111', 1, 1, '20250101000000000000UA1,first record of request 1'),
  ('11111111111111', 2, 1, '20250101000000000000UA1,second record of request 1'),
  ('22222222222222', 1, 1, '20250101000000000000DA2,first record of request 2'),
  ('22222222222222', 2, 1, '20250101000000000000UA2,second record of request 2');
INSERT INTO F1_GEN_PROC (GEN_PROC_ID, VERSION, BATCH_NBR, PK_VALUE1, MAINT_OBJ_CD, BATCH_CD) VALUES
  ('50000000000001', 1, 1, '11111111111111', 'F1-SYNC REQ', 'CMSRFLAT'),
  ('50000000000002', 1, 1, '22222222222222', 'F1-SYNC REQ', 'CMSRFLAT');
INSERT INTO F1_DATA_AREA (DATA_AREA_CD, VERSION, OWNER_FLG) VALUES ('CM-SyncSnapshot', 1, 'CM');
INSERT INTO F1_DATA_AREA_L (DATA_AREA_CD, LANGUAGE_CD, VERSION, OWNER_FLG, DESCR) VALUES ('CM-SyncSnapshot', 'ENG', 1, 'CM', 'Sync request snapshot');
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN) VALUES ('CM-SyncSnapshot', 'F1DA', 1, 'CM',
  '<schema><updateDateTime label="Update Date/Time"/><key label="Key"/><text label="Text"/></schema>');
