-- Rows of PageServletsTest besides sql/start-rows.sql: the application service of the test's batch
-- controls, and the user NOACCESS (enabled, in no user group: no access to any application service).
INSERT INTO SC_APP_SERVICE (APP_SVC_ID, OWNER_FLG, VERSION) VALUES ('CMBATCH', 'CM', 1);
INSERT INTO SC_USER (USER_ID, FIRST_NAME, LAST_NAME, LANGUAGE_CD, USER_ENABLE_FLG, OWNER_FLG, EXT_USER_ID,
  DISP_PROF_CD, F1_SECURITY_HASH, VERSION)
  VALUES ('NOACCESS', 'No', 'Access', 'ENG', 'ENBL', 'CM', 'NOACCESS', 'DEFAULT', ' ', 1);
-- the application function USERNAME: reads the user page (CILTUSEP) of the user the caller supplies (USER_ID)
-- and answers the user's first and last name
INSERT INTO CI_FUNC (FUNC_CD, SVC_NAME, VERSION) VALUES ('USERNAME', 'CILTUSEP', 1);
INSERT INTO CI_FUNC_FLD (FUNC_CD, FUNC_FLD_USAGE_FLG, SEQ_NUM, FLD_NAME, FUNC_FLD_SRC_FLG, VERSION)
  VALUES ('USERNAME', 'SEND', 10, 'USER_ID', 'SUPP', 1), ('USERNAME', 'RECV', 10, 'FIRST_NAME', ' ', 1),
    ('USERNAME', 'RECV', 20, 'LAST_NAME', ' ', 1);
-- a run of batch control CM-LST with one thread that ran twice (two thread instances), for ListRead
INSERT INTO CI_BATCH_RUN (BATCH_CD, BATCH_NBR, BATCH_RERUN_NBR, RUN_STATUS, VERSION) VALUES ('CM-LST', 1, 0, '50', 1);
INSERT INTO CI_BATCH_THD (BATCH_CD, BATCH_NBR, BATCH_RERUN_NBR, BATCH_THREAD_NBR, THREAD_STATUS, VERSION)
  VALUES ('CM-LST', 1, 0, 1, '50', 1);
INSERT INTO CI_BATCH_INST (BATCH_CD, BATCH_NBR, BATCH_RERUN_NBR, BATCH_THREAD_NBR, SCHEDULER_ID, REC_PROC_CNT, REC_ERR_CNT,
  RESTART_DATA, START_DTTM, END_DTTM, VERSION)
  VALUES ('CM-LST', 1, 0, 1, 101, 7, 1, ' ', TIMESTAMP '2026-12-15 06:00:00', TIMESTAMP '2026-12-15 06:01:00', 1),
    ('CM-LST', 1, 0, 1, 102, 3, 0, ' ', TIMESTAMP '2026-12-15 07:00:00', NULL, 1);
