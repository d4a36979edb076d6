-- The keys allocation job of inbound sync requests: its batch control, a business object whose status
-- RECEIVED this batch control moves on to its default next status KEYED, and two received inbound
-- sync requests of records of the sync request maintenance object (whose keys the job allocates).
INSERT INTO CI_BATCH_CTRL (BATCH_CD, VERSION, F1_BATCH_CTRL_TYPE_FLG, F1_BATCH_CTGY_FLG, PGM_TYPE_FLG, PROGRAM_NAME,
  NEXT_BATCH_NBR, ACCUM_ALL_INST_SW, BATCH_THREAD_CNT, MAX_COMMIT_RECS, TRC_PGM_STRT_SW, TRC_PGM_END_SW, TRC_SQL_SW,
  TRC_STD_SW, OWNER_FLG) VALUES ('CMKEYALL', 1, 'F1NR', 'F1PR', 'JAVA',
  'com.norritec.base.domain.common.synchronization.KeysAllocationBatchProcess', 1, 'N', 1, 100, 'N', 'N', 'N', 'N', 'CM');
INSERT INTO CI_BATCH_CTRL_L (BATCH_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('CMKEYALL', 'ENG', 1, 'Inbound sync request keys allocation', 'CM');
INSERT INTO CI_BATCH_CTRL_P (BATCH_CD, SEQ_NUM, VERSION, BATCH_PARM_NAME, BATCH_PARM_VAL, REQUIRED_SW, OWNER_FLG) VALUES
  ('CMKEYALL', 10, 1, 'maintenanceObject', ' ', 'Y', 'CM'), ('CMKEYALL', 20, 1, 'isRestrictedByBatchCode', ' ', 'N', 'CM'),
  ('CMKEYALL', 30, 1, 'restrictToType', ' ', 'N', 'CM'), ('CMKEYALL', 40, 1, 'restrictToBusinessObject', ' ', 'N', 'CM'),
  ('CMKEYALL', 50, 1, 'restrictToBOStatus', ' ', 'N', 'CM');
INSERT INTO F1_BUS_OBJ (BUS_OBJ_CD, VERSION, OWNER_FLG, INSTANCE_CTRL_FLG, MAINT_OBJ_CD) VALUES ('CM-SyncReqIn', 1, 'CM', 'F1AL', 'CM-SYNCREQIN');
INSERT INTO F1_BUS_OBJ_L (BUS_OBJ_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('CM-SyncReqIn', 'ENG', 1, 'Inbound sync request', 'CM');
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN) VALUES ('CM-SyncReqIn', 'F1BO', 1, 'CM',
  '<schema><syncRequestId mapField="SYNC_REQ_IN_ID"/><bo mapField="BUS_OBJ_CD"/><boStatus mapField="BO_STATUS_CD"/><key mapField="PK_VALUE1"/></schema>');
INSERT INTO F1_BUS_OBJ_STATUS (BUS_OBJ_CD, BO_STATUS_CD, VERSION, OWNER_FLG, STATUS_REASON_FLG, BO_STATUS_COND_FLG, ACCESS_MODE,
  BO_TRANSITORY_FLG, BO_ALERT_FLG, SORT_SEQ, BATCH_CD) VALUES
  ('CM-SyncReqIn', 'RECEIVED', 1, 'CM', 'F1OT', 'F1IN', ' ', 'F1PS', 'F1NO', 10, 'CMKEYALL'),
  ('CM-SyncReqIn', 'KEYED', 1, 'CM', 'F1OT', 'F1FL', ' ', 'F1PS', 'F1NO', 20, ' ');
INSERT INTO F1_BUS_OBJ_STATUS_L (BUS_OBJ_CD, BO_STATUS_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES
  ('CM-SyncReqIn', 'RECEIVED', 'ENG', 1, 'Received', 'CM'), ('CM-SyncReqIn', 'KEYED', 'ENG', 1, 'Keyed', 'CM');
INSERT INTO F1_BUS_OBJ_STATUS_RULE (BUS_OBJ_CD, BO_STATUS_CD, BO_NEXT_STATUS_CD, VERSION, OWNER_FLG, BO_TR_ROLE_FLG, BO_TR_COND_FLG,
  USE_AS_DEFAULT_SW) VALUES ('CM-SyncReqIn', 'RECEIVED', 'KEYED', 1, 'CM', 'F1SY', 'F1OK', 'Y');
INSERT INTO F1_BUS_OBJ_STATUS_RULE_L (BUS_OBJ_CD, BO_STATUS_CD, BO_NEXT_STATUS_CD, LANGUAGE_CD, VERSION, BO_NEXT_STATUS_LBL, OWNER_FLG)
  VALUES ('CM-SyncReqIn', 'RECEIVED', 'KEYED', 'ENG', 1, 'Allocate key', 'CM');
INSERT INTO F1_SYNC_REQ_IN (SYNC_REQ_IN_ID, VERSION, BO_STATUS_CD, PK_VALUE1, MAINT_OBJ_CD, BUS_OBJ_CD) VALUES
  ('41111111111111', 1, 'RECEIVED', ' ', 'F1-SYNC REQ', 'CM-SyncReqIn'),
  ('42222222222222', 1, 'RECEIVED', ' ', 'F1-SYNC REQ', 'CM-SyncReqIn');
