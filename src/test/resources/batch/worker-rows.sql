-- Rows of the batch worker's runs (README "Batch worker"), after batch-rows.sql: the application service
-- that lets SYSUSER submit jobs (checked when a job is queued), and two timed batch controls flushing
-- the caches: TIMEDFLS, whose timer came long ago, and TIMEDLTR, whose last job started now and whose
-- timer comes in an hour.

-- application service BATCHSUBMIT: the user group BATCH (SYSUSER) may execute it
INSERT INTO SC_APP_SERVICE (APP_SVC_ID, OWNER_FLG, VERSION) VALUES ('BATCHSUBMIT', 'F1', 1);
INSERT INTO SC_APP_SERVICE_L (APP_SVC_ID, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION)
  VALUES ('BATCHSUBMIT', 'ENG', 'Batch job submission', 'F1', 1);
INSERT INTO SC_USER_GROUP (USR_GRP_ID, OWNER_FLG, VERSION) VALUES ('BATCH', 'F1', 1);
INSERT INTO SC_USER_GROUP_L (USR_GRP_ID, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION) VALUES ('BATCH', 'ENG', 'Batch users', 'F1', 1);
INSERT INTO SC_USR_GRP_USR (USR_GRP_ID, USER_ID, EXPIRATION_DT, OWNER_FLG, VERSION)
  VALUES ('BATCH', 'SYSUSER', DATE '2100-12-31', 'F1', 1);
INSERT INTO SC_USR_GRP_PROF (USR_GRP_ID, APP_SVC_ID, EXPIRATION_DT, VERSION) VALUES ('BATCH', 'BATCHSUBMIT', DATE '2100-12-31', 1);
INSERT INTO SC_ACCESS_CNTL (USR_GRP_ID, APP_SVC_ID, ACCESS_MODE, OWNER_FLG, VERSION) VALUES ('BATCH', 'BATCHSUBMIT', 'F1EX', 'F1', 1);

-- timed batch controls (F1TM, timer enabled F1EN, interval in seconds), run by SYSUSER in English
INSERT INTO CI_BATCH_CTRL (BATCH_CD, F1_BATCH_CTRL_TYPE_FLG, F1_BATCH_CTGY_FLG, PGM_TYPE_FLG, PROGRAM_NAME,
  NEXT_BATCH_NBR, ACCUM_ALL_INST_SW, BATCH_THREAD_CNT, MAX_COMMIT_RECS, TRC_PGM_STRT_SW, TRC_PGM_END_SW, TRC_SQL_SW,
  TRC_STD_SW, F1_TIMER_ACTIVE_FLG, TIMER_INTERVAL, USER_ID, BATCH_LANGUAGE_CD, APP_SVC_ID, OWNER_FLG, VERSION) VALUES
  ('TIMEDFLS', 'F1TM', 'F1AD', 'JAVA', 'com.norritec.base.domain.common.utilities.batch.FlushAllCaches',
   1, 'N', 1, 100, 'N', 'N', 'N', 'N', 'F1EN', 3600, 'SYSUSER', 'ENG', 'BATCHSUBMIT', 'F1', 1),
  ('TIMEDLTR', 'F1TM', 'F1AD', 'JAVA', 'com.norritec.base.domain.common.utilities.batch.FlushAllCaches',
   2, 'N', 1, 100, 'N', 'N', 'N', 'N', 'F1EN', 3600, 'SYSUSER', 'ENG', 'BATCHSUBMIT', 'F1', 1);
INSERT INTO CI_BATCH_CTRL_L (BATCH_CD, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION) VALUES
  ('TIMEDFLS', 'ENG', 'Flush all caches every hour', 'F1', 1),
  ('TIMEDLTR', 'ENG', 'Flush all caches every hour, later', 'F1', 1);
-- their last jobs: TIMEDFLS one in 2020, TIMEDLTR one that started now
INSERT INTO CI_BATCH_JOB (BATCH_JOB_ID, BATCH_CD, USER_ID, LANGUAGE_CD, BATCH_NBR, BATCH_RERUN_NBR, BATCH_START_DTTM,
  BATCH_THREAD_CNT, BATCH_THREAD_NBR, MAX_TIMEOUT_MINS, TRC_PGM_STRT_SW, TRC_PGM_END_SW, TRC_SQL_SW, TRC_STD_SW,
  BATCH_JOB_STAT_FLG, SUBMIT_METH_FLG, VERSION) VALUES
  ('20200101000001', 'TIMEDFLS', 'SYSUSER', 'ENG', 0, 0, TIMESTAMP '2020-01-01 00:00:00', 1, 0, 0, 'N', 'N', 'N', 'N',
   'ED', 'F1TD', 1),
  ('20200101000002', 'TIMEDLTR', 'SYSUSER', 'ENG', 1, 0, LOCALTIMESTAMP, 1, 0, 0, 'N', 'N', 'N', 'N',
   'ED', 'F1TD', 1);
