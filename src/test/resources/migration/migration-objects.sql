-- What both migration apply jobs read besides the start rows: the messages of the migration category
-- (11019), the maintenance objects of migration transactions (F1-MIGRTX, table F1_MIGR_TRANS with its log tables) and of
-- migration objects (F1-MIGROBJ, table F1_MIGR_OBJ with its log tables), each with its status and business
-- object fields and the algorithm that determines a record's business object from that field; their business
-- objects, whose statuses tied to the apply batch controls run the apply algorithms when the records leave
-- them; and the maintenance object of the records the migration objects carry (CM-MSGCAT, message
-- categories).

-- messages of the migration category
INSERT INTO CI_MSG_CATEGORY (MESSAGE_CAT_NBR, OWNER_FLG, VERSION) VALUES (11019, 'F1', 1);
INSERT INTO CI_MSG (MESSAGE_CAT_NBR, MESSAGE_NBR, OWNER_FLG, VERSION) VALUES
  (11019, 11037, 'F1', 1), (11019, 11038, 'F1', 1), (11019, 11055, 'F1', 1), (11019, 11057, 'F1', 1),
  (11019, 11064, 'F1', 1);
INSERT INTO CI_MSG_L (MESSAGE_CAT_NBR, MESSAGE_NBR, LANGUAGE_CD, MESSAGE_TEXT, VERSION) VALUES
  (11019, 11037, 'ENG', 'Validation errors occurred while the changes were applied.', 1),
  (11019, 11038, 'ENG', 'The changes cannot be applied: the record was changed since it was compared.', 1),
  (11019, 11055, 'ENG', 'Changed by the import of migration data set %1, transaction %2, object %3.', 1),
  (11019, 11057, 'ENG', 'An error occurred while the changes were applied.', 1),
  (11019, 11064, 'ENG', 'The object shares a row with another object and must be applied in the transaction phase.', 1);

-- the tables: migration transactions and objects, their logs and log parameters, message categories
INSERT INTO CI_MD_TBL (TBL_NAME, OBJ_ENTITY_NAME, TBL_TYPE_FLG, OWNER_FLG, CACHE_FLG, KEY_VALIDATION_FLG, ENABLE_DD_SW,
  SYSTEM_TBL_SW, ENABLE_RI_SW, VERSION)
  SELECT T, E, 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1
  FROM (VALUES ('F1_MIGR_TRANS', 'migrationTransaction'), ('F1_MIGR_OBJ', 'migrationObject'),
    ('F1_MIGR_OBJ_LOG', 'migrationObjectLog'), ('F1_MIGR_OBJ_LOG_PARM', 'migrationObjectLogParm'),
    ('F1_MIGR_TRANS_LOG', 'migrationTransactionLog'), ('F1_MIGR_TRANS_LOG_PARM', 'migrationTransactionLogParameter'),
    ('CI_MSG_CATEGORY', 'messageCategory')) V(T, E)
  WHERE NOT EXISTS (SELECT 1 FROM CI_MD_TBL WHERE TBL_NAME = V.T);
UPDATE CI_MD_TBL SET KEY_TYPE_FLG = 'SYGN', TBL_CLASSIFICATION_FLG = 'F1AS'
  WHERE TBL_NAME IN ('F1_MIGR_TRANS', 'F1_MIGR_OBJ', 'F1_MIGR_OBJ_LOG', 'F1_MIGR_OBJ_LOG_PARM', 'F1_MIGR_TRANS_LOG',
    'F1_MIGR_TRANS_LOG_PARM');
UPDATE CI_MD_TBL SET KEY_TYPE_FLG = 'USR ', TBL_CLASSIFICATION_FLG = 'F1AS' WHERE TBL_NAME = 'CI_MSG_CATEGORY';
INSERT INTO CI_MD_FLD (FLD_NAME, DATA_TYPE_FLG, EXT_DATA_TYPE_FLG, SIGNED_SW, FLD_PRECISION, FLD_SCALE, BASE_FLD_NAME,
  OWNER_FLG, VERSION)
  SELECT F, D, ' ', 'N', P, 0, ' ', 'F1', 1
  FROM (VALUES ('MIGR_TRANS_ID', 'CHAR', 12), ('MIGR_OBJ_ID', 'CHAR', 12), ('BUS_OBJ_CD', 'CHAR', 30),
    ('BO_STATUS_CD', 'CHAR', 12), ('STATUS_UPD_DTTM', 'DTTM', 26), ('SEQNO', 'NUMB', 5), ('LOG_DTTM', 'DTTM', 26),
    ('PARM_SEQ', 'NUMB', 3), ('MSG_PARM_TYP_FLG', 'CHAR', 4), ('MESSAGE_CAT_NBR', 'NUMB', 5)) V(F, D, P)
  WHERE NOT EXISTS (SELECT 1 FROM CI_MD_FLD WHERE FLD_NAME = V.F);
INSERT INTO CI_MD_TBL_FLD (TBL_NAME, FLD_NAME, SEQ_NUM, REQUIRED_SW, NULLABLE_SW, OWNER_FLG, STD_TM_SRC_FLG, VERSION) VALUES
  ('F1_MIGR_TRANS', 'MIGR_TRANS_ID', 1, 'Y', 'N', 'F1', ' ', 1), ('F1_MIGR_TRANS', 'BUS_OBJ_CD', 2, 'Y', 'N', 'F1', ' ', 1),
  ('F1_MIGR_TRANS', 'BO_STATUS_CD', 3, 'Y', 'N', 'F1', ' ', 1), ('F1_MIGR_TRANS', 'STATUS_UPD_DTTM', 4, 'N', 'Y', 'F1', ' ', 1),
  ('F1_MIGR_OBJ', 'MIGR_OBJ_ID', 1, 'Y', 'N', 'F1', ' ', 1), ('F1_MIGR_OBJ', 'BUS_OBJ_CD', 2, 'Y', 'N', 'F1', ' ', 1),
  ('F1_MIGR_OBJ', 'BO_STATUS_CD', 3, 'Y', 'N', 'F1', ' ', 1), ('F1_MIGR_OBJ', 'STATUS_UPD_DTTM', 4, 'N', 'Y', 'F1', ' ', 1),
  ('F1_MIGR_OBJ_LOG', 'MIGR_OBJ_ID', 1, 'Y', 'N', 'F1', ' ', 1), ('F1_MIGR_OBJ_LOG', 'SEQNO', 2, 'Y', 'N', 'F1', ' ', 1),
  ('F1_MIGR_OBJ_LOG', 'LOG_DTTM', 3, 'Y', 'N', 'F1', ' ', 1),
  ('F1_MIGR_OBJ_LOG_PARM', 'MIGR_OBJ_ID', 1, 'Y', 'N', 'F1', ' ', 1), ('F1_MIGR_OBJ_LOG_PARM', 'SEQNO', 2, 'Y', 'N', 'F1', ' ', 1),
  ('F1_MIGR_OBJ_LOG_PARM', 'PARM_SEQ', 3, 'Y', 'N', 'F1', ' ', 1),
  ('F1_MIGR_OBJ_LOG_PARM', 'MSG_PARM_TYP_FLG', 4, 'Y', 'N', 'F1', ' ', 1),
  ('F1_MIGR_TRANS_LOG', 'MIGR_TRANS_ID', 1, 'Y', 'N', 'F1', ' ', 1), ('F1_MIGR_TRANS_LOG', 'SEQNO', 2, 'Y', 'N', 'F1', ' ', 1),
  ('F1_MIGR_TRANS_LOG', 'LOG_DTTM', 3, 'Y', 'N', 'F1', ' ', 1),
  ('F1_MIGR_TRANS_LOG_PARM', 'MIGR_TRANS_ID', 1, 'Y', 'N', 'F1', ' ', 1), ('F1_MIGR_TRANS_LOG_PARM', 'SEQNO', 2, 'Y', 'N', 'F1', ' ', 1),
  ('F1_MIGR_TRANS_LOG_PARM', 'PARM_SEQ', 3, 'Y', 'N', 'F1', ' ', 1),
  ('F1_MIGR_TRANS_LOG_PARM', 'MSG_PARM_TYP_FLG', 4, 'Y', 'N', 'F1', ' ', 1),
  ('CI_MSG_CATEGORY', 'MESSAGE_CAT_NBR', 1, 'Y', 'N', 'F1', ' ', 1);
INSERT INTO CI_MD_CONST (CONST_ID, OWNER_FLG, CONST_TYPE_FLG, TBL_NAME, REF_CONST_ID, REF_CONST_OWNER, ENABLE_RI_SW,
  ADD_COND_SQL_TXT, VERSION) VALUES
  ('F1T183P0', 'F1', 'PK', 'F1_MIGR_TRANS', ' ', ' ', 'N', ' ', 1),
  ('F1T188P0', 'F1', 'PK', 'F1_MIGR_OBJ', ' ', ' ', 'N', ' ', 1),
  ('F1T203P0', 'F1', 'PK', 'F1_MIGR_OBJ_LOG', ' ', ' ', 'N', ' ', 1),
  ('F1T203R01', 'F1', 'FK', 'F1_MIGR_OBJ_LOG', 'F1T188P0', 'F1', 'N', ' ', 1),
  ('F1T204P0', 'F1', 'PK', 'F1_MIGR_OBJ_LOG_PARM', ' ', ' ', 'N', ' ', 1),
  ('F1T204R01', 'F1', 'FK', 'F1_MIGR_OBJ_LOG_PARM', 'F1T203P0', 'F1', 'N', ' ', 1),
  ('F1T184P0', 'F1', 'PK', 'F1_MIGR_TRANS_LOG', ' ', ' ', 'N', ' ', 1),
  ('F1T184R01', 'F1', 'FK', 'F1_MIGR_TRANS_LOG', 'F1T183P0', 'F1', 'N', ' ', 1),
  ('F1T180P0', 'F1', 'PK', 'F1_MIGR_TRANS_LOG_PARM', ' ', ' ', 'N', ' ', 1),
  ('F1T180R01', 'F1', 'FK', 'F1_MIGR_TRANS_LOG_PARM', 'F1T184P0', 'F1', 'N', ' ', 1),
  ('CI_C0001P0', 'F1', 'PK', 'CI_MSG_CATEGORY', ' ', ' ', 'N', ' ', 1);
INSERT INTO CI_MD_CONST_FLD (CONST_ID, OWNER_FLG, SEQ_NUM, FLD_NAME, VERSION) VALUES
  ('F1T183P0', 'F1', 1, 'MIGR_TRANS_ID', 1),
  ('F1T188P0', 'F1', 1, 'MIGR_OBJ_ID', 1),
  ('F1T203P0', 'F1', 1, 'MIGR_OBJ_ID', 1), ('F1T203P0', 'F1', 2, 'SEQNO', 1),
  ('F1T203R01', 'F1', 1, 'MIGR_OBJ_ID', 1),
  ('F1T204P0', 'F1', 1, 'MIGR_OBJ_ID', 1), ('F1T204P0', 'F1', 2, 'SEQNO', 1), ('F1T204P0', 'F1', 3, 'PARM_SEQ', 1),
  ('F1T204R01', 'F1', 1, 'MIGR_OBJ_ID', 1), ('F1T204R01', 'F1', 2, 'SEQNO', 1),
  ('F1T184P0', 'F1', 1, 'MIGR_TRANS_ID', 1), ('F1T184P0', 'F1', 2, 'SEQNO', 1),
  ('F1T184R01', 'F1', 1, 'MIGR_TRANS_ID', 1),
  ('F1T180P0', 'F1', 1, 'MIGR_TRANS_ID', 1), ('F1T180P0', 'F1', 2, 'SEQNO', 1), ('F1T180P0', 'F1', 3, 'PARM_SEQ', 1),
  ('F1T180R01', 'F1', 1, 'MIGR_TRANS_ID', 1), ('F1T180R01', 'F1', 2, 'SEQNO', 1),
  ('CI_C0001P0', 'F1', 1, 'MESSAGE_CAT_NBR', 1);

-- the maintenance objects: migration transactions and migration objects (with their logs), message categories
INSERT INTO CI_MD_MO (MAINT_OBJ_CD, SVC_NAME, OWNER_FLG, VERSION) VALUES
  ('F1-MIGRTX', 'CM-MIGRTX', 'F1', 1), ('F1-MIGROBJ', 'CM-MIGROBJ', 'F1', 1), ('CM-MSGCAT', ' ', 'CM', 1);
INSERT INTO CI_MD_MO_L (MAINT_OBJ_CD, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION) VALUES
  ('F1-MIGRTX', 'ENG', 'Migration transaction', 'F1', 1), ('F1-MIGROBJ', 'ENG', 'Migration object', 'F1', 1),
  ('CM-MSGCAT', 'ENG', 'Message category', 'CM', 1);
INSERT INTO CI_MD_MO_TBL (MAINT_OBJ_CD, TBL_NAME, TBL_ROLE_FLG, PRNT_CONST_ID, OWNER_FLG, VERSION) VALUES
  ('F1-MIGRTX', 'F1_MIGR_TRANS', 'PRIM', ' ', 'F1', 1),
  ('F1-MIGRTX', 'F1_MIGR_TRANS_LOG', 'CHLD', 'F1T184R01', 'F1', 1),
  ('F1-MIGRTX', 'F1_MIGR_TRANS_LOG_PARM', 'CHLD', 'F1T180R01', 'F1', 1),
  ('F1-MIGROBJ', 'F1_MIGR_OBJ', 'PRIM', ' ', 'F1', 1),
  ('F1-MIGROBJ', 'F1_MIGR_OBJ_LOG', 'CHLD', 'F1T203R01', 'F1', 1),
  ('F1-MIGROBJ', 'F1_MIGR_OBJ_LOG_PARM', 'CHLD', 'F1T204R01', 'F1', 1),
  ('CM-MSGCAT', 'CI_MSG_CATEGORY', 'PRIM', ' ', 'CM', 1);
INSERT INTO CI_MD_MO_OPT (MAINT_OBJ_CD, MAINT_OBJ_OPT_FLG, SEQ_NUM, MAINT_OBJ_OPT_VAL, OWNER_FLG, VERSION) VALUES
  ('F1-MIGRTX', 'F1ST', 1, 'BO_STATUS_CD', 'F1', 1), ('F1-MIGRTX', 'F1BF', 1, 'BUS_OBJ_CD', 'F1', 1),
  ('F1-MIGROBJ', 'F1ST', 1, 'BO_STATUS_CD', 'F1', 1), ('F1-MIGROBJ', 'F1BF', 1, 'BUS_OBJ_CD', 'F1', 1);
INSERT INTO CI_ALG_TYPE (ALG_TYPE_CD, PGM_TYPE_FLG, PGM_NAME, ALG_ENTITY_FLG, OWNER_FLG, VERSION) VALUES
  ('CM-MGDETBO', 'JAVA', 'com.norritec.base.domain.common.maintenanceObject.DetermineBusinessObjectFromFieldAlgorithm',
    'F1BO', 'CM', 1),
  ('CM-MGTAPPLY', 'JAVA', 'com.norritec.base.domain.migration.transaction.imports.MigrationTransactionImportApplyChangesAlg',
    'F1AT', 'CM', 1),
  ('CM-MGOAPPLY', 'JAVA', 'com.norritec.base.domain.migration.object.imports.MigrationObjectImportApplyChangesAlg',
    'F1AT', 'CM', 1);
INSERT INTO CI_ALG_TYPE_L (ALG_TYPE_CD, LANGUAGE_CD, DESCR50, OWNER_FLG, VERSION) VALUES
  ('CM-MGDETBO', 'ENG', 'Business object of the business object field', 'CM', 1),
  ('CM-MGTAPPLY', 'ENG', 'Apply the objects of a migration transaction', 'CM', 1),
  ('CM-MGOAPPLY', 'ENG', 'Apply a migration object', 'CM', 1);
INSERT INTO CI_ALG (ALG_CD, ALG_TYPE_CD, OWNER_FLG, VERSION) VALUES
  ('CM-MGDETBO', 'CM-MGDETBO', 'CM', 1), ('CM-MGTAPPLY', 'CM-MGTAPPLY', 'CM', 1), ('CM-MGOAPPLY', 'CM-MGOAPPLY', 'CM', 1);
INSERT INTO CI_ALG_L (ALG_CD, LANGUAGE_CD, DESCR50, OWNER_FLG, VERSION) VALUES
  ('CM-MGDETBO', 'ENG', 'Business object of the business object field', 'CM', 1),
  ('CM-MGTAPPLY', 'ENG', 'Apply the objects of a migration transaction', 'CM', 1),
  ('CM-MGOAPPLY', 'ENG', 'Apply a migration object', 'CM', 1);
INSERT INTO CI_ALG_VER (ALG_CD, EFFDT, OWNER_FLG, VERSION) VALUES
  ('CM-MGDETBO', DATE '2000-01-01', 'CM', 1), ('CM-MGTAPPLY', DATE '2000-01-01', 'CM', 1),
  ('CM-MGOAPPLY', DATE '2000-01-01', 'CM', 1);
INSERT INTO CI_MD_MO_ALG (MAINT_OBJ_CD, MO_SYS_EVENT_FLG, SEQ_NUM, ALG_CD, OWNER_FLG, VERSION) VALUES
  ('F1-MIGRTX', 'F1BO', 10, 'CM-MGDETBO', 'CM', 1), ('F1-MIGROBJ', 'F1BO', 10, 'CM-MGDETBO', 'CM', 1);

-- the business objects of migration transactions and objects: a transaction waiting in READY2APPLY, an object
-- in APPROVED, leaves that status only under its apply batch control, through the apply algorithm
INSERT INTO F1_BUS_OBJ (BUS_OBJ_CD, MAINT_OBJ_CD, LIFE_CYCLE_BO_CD, INSTANCE_CTRL_FLG, OWNER_FLG, VERSION) VALUES
  ('CM-MigrTransaction', 'F1-MIGRTX', 'CM-MigrTransaction', 'F1AL', 'CM', 1),
  ('CM-MigrObject', 'F1-MIGROBJ', 'CM-MigrObject', 'F1AL', 'CM', 1);
INSERT INTO F1_BUS_OBJ_L (BUS_OBJ_CD, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION) VALUES
  ('CM-MigrTransaction', 'ENG', 'Migration transaction', 'CM', 1), ('CM-MigrObject', 'ENG', 'Migration object', 'CM', 1);
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, SCHEMA_DEFN, OWNER_FLG, VERSION) VALUES
  ('CM-MigrTransaction', 'F1BO',
    '<schema><migrationTransactionId mapField="MIGR_TRANS_ID"/><bo mapField="BUS_OBJ_CD"/><boStatus mapField="BO_STATUS_CD"/></schema>',
    'CM', 1),
  ('CM-MigrObject', 'F1BO',
    '<schema><migrationObjectId mapField="MIGR_OBJ_ID"/><bo mapField="BUS_OBJ_CD"/><boStatus mapField="BO_STATUS_CD"/></schema>',
    'CM', 1);
INSERT INTO F1_BUS_OBJ_STATUS (BUS_OBJ_CD, BO_STATUS_CD, STATUS_REASON_FLG, BO_STATUS_COND_FLG, ACCESS_MODE,
  BO_TRANSITORY_FLG, BO_ALERT_FLG, SORT_SEQ, BATCH_CD, OWNER_FLG, VERSION) VALUES
  ('CM-MigrTransaction', 'READY2APPLY', 'F1OT', 'F1IN', ' ', 'F1PS', 'F1NO', 10, 'F1-MGTAP', 'CM', 1),
  ('CM-MigrTransaction', 'APPLIED', 'F1OT', 'F1FL', ' ', 'F1PS', 'F1NO', 20, ' ', 'CM', 1),
  ('CM-MigrTransaction', 'APPLIEDERROR', 'F1OT', 'F1TM', ' ', 'F1PS', 'F1NO', 30, ' ', 'CM', 1),
  ('CM-MigrObject', 'APPROVED', 'F1OT', 'F1IN', ' ', 'F1PS', 'F1NO', 10, 'F1-MGOAP', 'CM', 1),
  ('CM-MigrObject', 'APPLIED', 'F1OT', 'F1FL', ' ', 'F1PS', 'F1NO', 20, ' ', 'CM', 1),
  ('CM-MigrObject', 'CANNOTAPPLY', 'F1OT', 'F1FL', ' ', 'F1PS', 'F1NO', 30, ' ', 'CM', 1),
  ('CM-MigrObject', 'APPLIEDERROR', 'F1OT', 'F1TM', ' ', 'F1PS', 'F1NO', 40, ' ', 'CM', 1);
INSERT INTO F1_BUS_OBJ_STATUS_L (BUS_OBJ_CD, BO_STATUS_CD, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION) VALUES
  ('CM-MigrTransaction', 'READY2APPLY', 'ENG', 'Ready to apply', 'CM', 1),
  ('CM-MigrTransaction', 'APPLIED', 'ENG', 'Applied', 'CM', 1),
  ('CM-MigrTransaction', 'APPLIEDERROR', 'ENG', 'Error applying', 'CM', 1),
  ('CM-MigrObject', 'APPROVED', 'ENG', 'Approved', 'CM', 1),
  ('CM-MigrObject', 'APPLIED', 'ENG', 'Applied', 'CM', 1),
  ('CM-MigrObject', 'CANNOTAPPLY', 'ENG', 'Cannot apply', 'CM', 1),
  ('CM-MigrObject', 'APPLIEDERROR', 'ENG', 'Error applying', 'CM', 1);
INSERT INTO F1_BUS_OBJ_STATUS_RULE (BUS_OBJ_CD, BO_STATUS_CD, BO_NEXT_STATUS_CD, BO_TR_ROLE_FLG, BO_TR_COND_FLG,
  USE_AS_DEFAULT_SW, OWNER_FLG, VERSION) VALUES
  ('CM-MigrTransaction', 'READY2APPLY', 'APPLIED', 'F1SY', 'F1OK', 'Y', 'CM', 1),
  ('CM-MigrTransaction', 'READY2APPLY', 'APPLIEDERROR', 'F1SY', 'F1ER', 'N', 'CM', 1),
  ('CM-MigrObject', 'APPROVED', 'APPLIED', 'F1SY', 'F1OK', 'Y', 'CM', 1),
  ('CM-MigrObject', 'APPROVED', 'CANNOTAPPLY', 'F1SY', ' ', 'N', 'CM', 1),
  ('CM-MigrObject', 'APPROVED', 'APPLIEDERROR', 'F1SY', 'F1ER', 'N', 'CM', 1);
INSERT INTO F1_BUS_OBJ_STATUS_RULE_L (BUS_OBJ_CD, BO_STATUS_CD, BO_NEXT_STATUS_CD, LANGUAGE_CD, BO_NEXT_STATUS_LBL,
  OWNER_FLG, VERSION) VALUES
  ('CM-MigrTransaction', 'READY2APPLY', 'APPLIED', 'ENG', 'Apply', 'CM', 1),
  ('CM-MigrTransaction', 'READY2APPLY', 'APPLIEDERROR', 'ENG', 'Error', 'CM', 1),
  ('CM-MigrObject', 'APPROVED', 'APPLIED', 'ENG', 'Apply', 'CM', 1),
  ('CM-MigrObject', 'APPROVED', 'CANNOTAPPLY', 'ENG', 'Cannot apply', 'CM', 1),
  ('CM-MigrObject', 'APPROVED', 'APPLIEDERROR', 'ENG', 'Error', 'CM', 1);
INSERT INTO F1_BUS_OBJ_STATUS_ALG (BUS_OBJ_CD, BO_STATUS_CD, BO_STATUS_SEVT_FLG, SEQ_NUM, ALG_CD, OWNER_FLG, VERSION) VALUES
  ('CM-MigrTransaction', 'READY2APPLY', 'F1AT', 10, 'CM-MGTAPPLY', 'CM', 1),
  ('CM-MigrObject', 'APPROVED', 'F1AT', 10, 'CM-MGOAPPLY', 'CM', 1);
