-- Rows of the data export runs of the README ("Data export") and of their tests, on a database made by
-- sql/schema.sql, sql/start-rows.sql and batch/batch-rows.sql: the maintenance object BATCH CTRL to
-- export (the batch controls, with their parameters as child table) and the table metadata its export
-- reads; the maintenance objects of the data export controls (F1-DAEXPCTRL, read when a control's status
-- changes) and of the maintenance objects (MAIN OBJ, whose key the ongoing export's threads iterate
-- with); the data export control of BATCH CTRL; the messages of the data export programs.

-- messages of the data export programs (category 11002)
INSERT INTO CI_MSG (MESSAGE_CAT_NBR, MESSAGE_NBR, OWNER_FLG, VERSION) VALUES
  (11002, 21033, 'F1', 1), (11002, 22101, 'F1', 1), (11002, 22102, 'F1', 1), (11002, 22108, 'F1', 1),
  (11002, 22109, 'F1', 1), (11002, 22111, 'F1', 1), (11002, 22117, 'F1', 1);
INSERT INTO CI_MSG_L (MESSAGE_CAT_NBR, MESSAGE_NBR, LANGUAGE_CD, MESSAGE_TEXT, VERSION) VALUES
  (11002, 21033, 'ENG', 'The parameter %1 may hold letters and digits only.', 1),
  (11002, 22101, 'ENG', 'Maintenance object %1 is not eligible for the generalized data export.', 1),
  (11002, 22102, 'ENG', 'The initial export of data export control %1 has already started or ended.', 1),
  (11002, 22108, 'ENG', 'The job runs with %1 threads at most.', 1),
  (11002, 22109, 'ENG', 'The number of records in a file must be positive.', 1),
  (11002, 22111, 'ENG', 'The automatic backlog clearance is Y or N.', 1),
  (11002, 22117, 'ENG', '%1 records of the change queue were exported.', 1);

-- the maintenance object BATCH CTRL: batch controls (primary table) and their parameters (child table,
-- joined by its foreign key CM_BCP_R01 to the primary key of the batch controls; a table's constraints have
-- the owner of the maintenance object's table)
INSERT INTO CI_MD_MO (MAINT_OBJ_CD, SVC_NAME, OWNER_FLG, VERSION) VALUES ('BATCH CTRL', ' ', 'CM', 1);
INSERT INTO CI_MD_MO_L (MAINT_OBJ_CD, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION) VALUES ('BATCH CTRL', 'ENG', 'Batch control', 'CM', 1);
INSERT INTO CI_MD_MO_TBL (MAINT_OBJ_CD, TBL_NAME, TBL_ROLE_FLG, PRNT_CONST_ID, OWNER_FLG, VERSION) VALUES
  ('BATCH CTRL', 'CI_BATCH_CTRL', 'PRIM', ' ', 'CM', 1),
  ('BATCH CTRL', 'CI_BATCH_CTRL_P', 'CHLD', 'CM_BCP_R01', 'CM', 1);
UPDATE CI_MD_TBL SET KEY_TYPE_FLG = 'USR ', TBL_CLASSIFICATION_FLG = 'F1AS', DTTM_DATA_TY_FLG = 'ST  '
  WHERE TBL_NAME IN ('CI_BATCH_CTRL', 'CI_BATCH_CTRL_P');
INSERT INTO CI_MD_CONST (CONST_ID, OWNER_FLG, CONST_TYPE_FLG, TBL_NAME, REF_CONST_ID, REF_CONST_OWNER, ENABLE_RI_SW,
  ADD_COND_SQL_TXT, VERSION) VALUES
  ('CM_BC_P0', 'CM', 'PK', 'CI_BATCH_CTRL', ' ', ' ', 'N', ' ', 1),
  ('CM_BCP_P0', 'CM', 'PK', 'CI_BATCH_CTRL_P', ' ', ' ', 'N', ' ', 1),
  ('CM_BCP_R01', 'CM', 'FK', 'CI_BATCH_CTRL_P', 'CM_BC_P0', 'CM', 'N', ' ', 1);
INSERT INTO CI_MD_CONST_FLD (CONST_ID, OWNER_FLG, SEQ_NUM, FLD_NAME, VERSION) VALUES
  ('CM_BC_P0', 'CM', 1, 'BATCH_CD', 1),
  ('CM_BCP_P0', 'CM', 1, 'BATCH_CD', 1), ('CM_BCP_P0', 'CM', 2, 'SEQ_NUM', 1),
  ('CM_BCP_R01', 'CM', 1, 'BATCH_CD', 1);
INSERT INTO CI_MD_TBL_FLD (TBL_NAME, FLD_NAME, SEQ_NUM, OWNER_FLG, STD_TM_SRC_FLG, VERSION) VALUES
  ('CI_BATCH_CTRL', 'BATCH_CD', 1, 'CM', ' ', 1), ('CI_BATCH_CTRL', 'PROGRAM_NAME', 2, 'CM', ' ', 1),
  ('CI_BATCH_CTRL', 'BATCH_THREAD_CNT', 3, 'CM', ' ', 1),
  ('CI_BATCH_CTRL_P', 'BATCH_CD', 1, 'CM', ' ', 1), ('CI_BATCH_CTRL_P', 'SEQ_NUM', 2, 'CM', ' ', 1),
  ('CI_BATCH_CTRL_P', 'BATCH_PARM_NAME', 3, 'CM', ' ', 1), ('CI_BATCH_CTRL_P', 'BATCH_PARM_VAL', 4, 'CM', ' ', 1);
INSERT INTO CI_MD_FLD (FLD_NAME, DATA_TYPE_FLG, EXT_DATA_TYPE_FLG, SIGNED_SW, FLD_PRECISION, FLD_SCALE, BASE_FLD_NAME,
  OWNER_FLG, VERSION) VALUES
  ('BATCH_CD', 'CHAR', ' ', 'N', 8, 0, ' ', 'CM', 1), ('PROGRAM_NAME', 'VARC', ' ', 'N', 254, 0, ' ', 'CM', 1),
  ('BATCH_THREAD_CNT', 'NUMB', ' ', 'N', 10, 0, ' ', 'CM', 1), ('SEQ_NUM', 'NUMB', ' ', 'N', 3, 0, ' ', 'CM', 1),
  ('BATCH_PARM_NAME', 'VARC', ' ', 'N', 30, 0, ' ', 'CM', 1), ('BATCH_PARM_VAL', 'VARC', ' ', 'N', 254, 0, ' ', 'CM', 1);

-- the data export control of BATCH CTRL, its initial export not started
INSERT INTO F1_DATA_EXPORT_CTRL (F1_DATA_EXPORT_CD, MAINT_OBJ_CD, F1_INIT_EXPORT_FLG, VERSION) VALUES
  ('BATCH-CTRL-EXP', 'BATCH CTRL', ' ', 1);

-- the maintenance object of the data export controls themselves: their change handler reads it, and the
-- fields of their table
INSERT INTO CI_MD_MO (MAINT_OBJ_CD, SVC_NAME, OWNER_FLG, VERSION) VALUES ('F1-DAEXPCTRL', ' ', 'F1', 1);
INSERT INTO CI_MD_MO_L (MAINT_OBJ_CD, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION) VALUES ('F1-DAEXPCTRL', 'ENG', 'Data export control', 'F1', 1);
INSERT INTO CI_MD_MO_TBL (MAINT_OBJ_CD, TBL_NAME, TBL_ROLE_FLG, PRNT_CONST_ID, OWNER_FLG, VERSION) VALUES
  ('F1-DAEXPCTRL', 'F1_DATA_EXPORT_CTRL', 'PRIM', ' ', 'F1', 1);
INSERT INTO CI_MD_TBL_FLD (TBL_NAME, FLD_NAME, SEQ_NUM, OWNER_FLG, STD_TM_SRC_FLG, VERSION) VALUES
  ('F1_DATA_EXPORT_CTRL', 'F1_DATA_EXPORT_CD', 1, 'F1', ' ', 1), ('F1_DATA_EXPORT_CTRL', 'MAINT_OBJ_CD', 2, 'F1', ' ', 1),
  ('F1_DATA_EXPORT_CTRL', 'F1_INIT_EXPORT_FLG', 3, 'F1', ' ', 1), ('F1_DATA_EXPORT_CTRL', 'CRE_DTTM', 4, 'F1', 'STPH', 1);
INSERT INTO CI_MD_FLD (FLD_NAME, DATA_TYPE_FLG, EXT_DATA_TYPE_FLG, SIGNED_SW, FLD_PRECISION, FLD_SCALE, BASE_FLD_NAME,
  OWNER_FLG, VERSION) VALUES
  ('F1_DATA_EXPORT_CD', 'VARC', ' ', 'N', 30, 0, ' ', 'F1', 1), ('MAINT_OBJ_CD', 'CHAR', ' ', 'N', 12, 0, ' ', 'F1', 1),
  ('F1_INIT_EXPORT_FLG', 'CHAR', ' ', 'N', 4, 0, ' ', 'F1', 1), ('CRE_DTTM', 'DTTM', ' ', 'N', 26, 0, ' ', 'F1', 1);

-- the maintenance object MAIN OBJ: the maintenance objects
INSERT INTO CI_MD_MO (MAINT_OBJ_CD, SVC_NAME, OWNER_FLG, VERSION) VALUES ('MAIN OBJ', ' ', 'F1', 1);
INSERT INTO CI_MD_MO_L (MAINT_OBJ_CD, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION) VALUES ('MAIN OBJ', 'ENG', 'Maintenance object', 'F1', 1);
INSERT INTO CI_MD_MO_TBL (MAINT_OBJ_CD, TBL_NAME, TBL_ROLE_FLG, PRNT_CONST_ID, OWNER_FLG, VERSION) VALUES
  ('MAIN OBJ', 'CI_MD_MO', 'PRIM', ' ', 'F1', 1);
UPDATE CI_MD_TBL SET KEY_TYPE_FLG = 'USR ', TBL_CLASSIFICATION_FLG = 'F1AS' WHERE TBL_NAME = 'CI_MD_MO';
