-- Rows of the batch runs of the README ("Batch jobs") and of the batch tests, on a database made by
-- sql/schema.sql and sql/start-rows.sql: the messages that a run logs or reports, the sequence of
-- the thread instances' numbers, and the batch controls FLUSHALL (FlushAllCaches) and UPGINSDT
-- (UpgradeBatchThreadInstanceDateTime, with its soft parameters) with their descriptions.

-- messages: category 11001 (soft parameters, look-ups), 11002 (start and end of a thread),
-- 11003 (errors of a batch run); merged, as the start rows may hold some of them
MERGE INTO CI_MSG_CATEGORY (MESSAGE_CAT_NBR, OWNER_FLG, VERSION) KEY (MESSAGE_CAT_NBR) VALUES (11001, 'F1', 1), (11002, 'F1', 1), (11003, 'F1', 1);
MERGE INTO CI_MSG (MESSAGE_CAT_NBR, MESSAGE_NBR, OWNER_FLG, VERSION) KEY (MESSAGE_CAT_NBR, MESSAGE_NBR) VALUES
  (11001, 402, 'F1', 1), (11001, 1309, 'F1', 1), (11001, 1310, 'F1', 1), (11001, 1311, 'F1', 1), (11001, 1314, 'F1', 1),
  (11002, 90001, 'F1', 1), (11002, 90002, 'F1', 1), (11002, 90003, 'F1', 1), (11002, 90004, 'F1', 1),
  (11003, 11267, 'F1', 1);
MERGE INTO CI_MSG_L (MESSAGE_CAT_NBR, MESSAGE_NBR, LANGUAGE_CD, MESSAGE_TEXT, VERSION)
  KEY (MESSAGE_CAT_NBR, MESSAGE_NBR, LANGUAGE_CD) VALUES
  (11001, 402, 'ENG', 'No %1 %2 was found.', 1),
  (11001, 1309, 'ENG', 'The batch job has no soft parameter %1.', 1),
  (11001, 1310, 'ENG', 'The batch control has no soft parameter %1.', 1),
  (11001, 1311, 'ENG', 'A restart takes the thread count of the run it restarts (%2), not %1.', 1),
  (11001, 1314, 'ENG', 'The soft parameter %1 is required.', 1),
  (11002, 90001, 'ENG', 'Thread %1 of %2 started at %3.', 1),
  (11002, 90002, 'ENG', 'Thread %1 restarted at %2.', 1),
  (11002, 90003, 'ENG', 'Thread %1 ended normally at %2.', 1),
  (11002, 90004, 'ENG', 'Thread %1 ended abnormally at %2.', 1),
  (11003, 11267, 'ENG', 'An error occurred in the batch program; see the log entry with key %1.', 1);

-- the numbers of the batch thread instances (scheduler ids)
MERGE INTO CI_SEQ (SEQ_NAME, SEQ_NBR, VERSION, OWNER_FLG) KEY (SEQ_NAME) VALUES ('SCHEDULER-ID', 0, 1, 'F1');

-- batch control FLUSHALL: asks every node of the cluster to flush its caches
INSERT INTO CI_BATCH_CTRL (BATCH_CD, F1_BATCH_CTRL_TYPE_FLG, F1_BATCH_CTGY_FLG, PGM_TYPE_FLG, PROGRAM_NAME,
  NEXT_BATCH_NBR, ACCUM_ALL_INST_SW, BATCH_THREAD_CNT, MAX_COMMIT_RECS, TRC_PGM_STRT_SW, TRC_PGM_END_SW, TRC_SQL_SW,
  TRC_STD_SW, F1_TIMER_ACTIVE_FLG, OWNER_FLG, VERSION) VALUES
  ('FLUSHALL', 'F1NT', 'F1AD', 'JAVA', 'com.norritec.base.domain.common.utilities.batch.FlushAllCaches',
   1, 'N', 2, 100, 'N', 'N', 'N', 'N', 'F1DS', 'F1', 1);
INSERT INTO CI_BATCH_CTRL_L (BATCH_CD, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION) VALUES ('FLUSHALL', 'ENG', 'Flush all caches', 'F1', 1);

-- batch control UPGINSDT: fills in the start and end of thread instances from their logged messages
INSERT INTO CI_BATCH_CTRL (BATCH_CD, F1_BATCH_CTRL_TYPE_FLG, F1_BATCH_CTGY_FLG, PGM_TYPE_FLG, PROGRAM_NAME,
  NEXT_BATCH_NBR, ACCUM_ALL_INST_SW, BATCH_THREAD_CNT, MAX_COMMIT_RECS, TRC_PGM_STRT_SW, TRC_PGM_END_SW, TRC_SQL_SW,
  TRC_STD_SW, F1_TIMER_ACTIVE_FLG, OWNER_FLG, VERSION) VALUES
  ('UPGINSDT', 'F1NT', 'F1UG', 'JAVA', 'com.norritec.base.domain.common.utilities.batch.UpgradeBatchThreadInstanceDateTime',
   1, 'N', 1, 100, 'N', 'N', 'N', 'N', 'F1DS', 'F1', 1);
INSERT INTO CI_BATCH_CTRL_L (BATCH_CD, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION) VALUES ('UPGINSDT', 'ENG', 'Thread instance start and end', 'F1', 1);
INSERT INTO CI_BATCH_CTRL_P (BATCH_CD, SEQ_NUM, BATCH_PARM_NAME, BATCH_PARM_VAL, REQUIRED_SW, OWNER_FLG, VERSION) VALUES
  ('UPGINSDT', 1, 'selectionStartDate', ' ', 'Y', 'F1', 1),
  ('UPGINSDT', 2, 'selectionEndDate', ' ', 'N', 'F1', 1),
  ('UPGINSDT', 3, 'batchControl', ' ', 'N', 'F1', 1);
