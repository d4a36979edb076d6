-- Rows of PageServletsTest besides sql/start-rows.sql: the application service of the test's batch
-- controls, and the user NOACCESS (enabled, in no user group: no access to any application service).
INSERT INTO SC_APP_SERVICE (APP_SVC_ID, OWNER_FLG, VERSION) VALUES ('CMBATCH', 'CM', 1);
INSERT INTO SC_USER (USER_ID, FIRST_NAME, LAST_NAME, LANGUAGE_CD, USER_ENABLE_FLG, OWNER_FLG, EXT_USER_ID,
  DISP_PROF_CD, F1_SECURITY_HASH, VERSION)
  VALUES ('NOACCESS', 'No', 'Access', 'ENG', 'ENBL', 'CM', 'NOACCESS', 'DEFAULT', ' ', 1);
