-- A job that runs for a while, for watching the worker: batch control SLEEPJOB runs the shell script
-- sleep.sh of the script folder (com.oracle.ouaf.batch.scriptDir, owner folder F1) in one thread, which
-- sleeps as many seconds as its soft parameter "seconds" says; and a pending job of it in the queue.
INSERT INTO CI_BATCH_CTRL (BATCH_CD, F1_BATCH_CTRL_TYPE_FLG, F1_BATCH_CTGY_FLG, PGM_TYPE_FLG, PROGRAM_NAME,
  NEXT_BATCH_NBR, ACCUM_ALL_INST_SW, BATCH_THREAD_CNT, MAX_COMMIT_RECS, TRC_PGM_STRT_SW, TRC_PGM_END_SW, TRC_SQL_SW,
  TRC_STD_SW, F1_TIMER_ACTIVE_FLG, OWNER_FLG, VERSION) VALUES
  ('SLEEPJOB', 'F1NT', 'F1AD', 'JAVA', 'com.norritec.base.domain.infrastructure.batch.ShellScriptExecuter',
   1, 'N', 1, 100, 'N', 'N', 'N', 'N', 'F1DS', 'F1', 1);
INSERT INTO CI_BATCH_CTRL_L (BATCH_CD, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION) VALUES ('SLEEPJOB', 'ENG', 'Runs a script that sleeps', 'F1', 1);
INSERT INTO CI_BATCH_CTRL_P (BATCH_CD, SEQ_NUM, BATCH_PARM_NAME, BATCH_PARM_VAL, REQUIRED_SW, OWNER_FLG, VERSION) VALUES
  ('SLEEPJOB', 1, 'scriptName', 'sleep.sh', 'Y', 'F1', 1),
  ('SLEEPJOB', 2, 'seconds', '30', 'N', 'F1', 1);
INSERT INTO CI_BATCH_JOB (BATCH_JOB_ID, BATCH_CD, USER_ID, LANGUAGE_CD, BATCH_NBR, BATCH_RERUN_NBR, BATCH_START_DTTM,
  BATCH_THREAD_CNT, BATCH_THREAD_NBR, MAX_COMMIT_RECS, MAX_TIMEOUT_MINS, TRC_PGM_STRT_SW, TRC_PGM_END_SW, TRC_SQL_SW,
  TRC_STD_SW, BATCH_JOB_STAT_FLG, SUBMIT_METH_FLG, VERSION) VALUES
  ('20260101000009', 'SLEEPJOB', 'SYSUSER', 'ENG', 0, 0, TIMESTAMP '2020-01-01 00:00:00', 1, 0, 100, 0, 'N', 'N', 'N', 'N',
   'PD', 'ONLN', 1);
INSERT INTO CI_BATCH_JOB_PRM (BATCH_JOB_ID, SEQ_NUM, BATCH_PARM_NAME, BATCH_PARM_VAL, VERSION) VALUES
  ('20260101000009', 1, 'scriptName', 'sleep.sh', 1), ('20260101000009', 2, 'seconds', '30', 1);
