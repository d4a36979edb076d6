-- The LDAP import (batch control F1-LDAP) with its soft parameters, and the JNDI server CMLDAP whose
-- provider URL the test sets to its directory's.
INSERT INTO CI_BATCH_CTRL (BATCH_CD, VERSION, F1_BATCH_CTRL_TYPE_FLG, F1_BATCH_CTGY_FLG, PGM_TYPE_FLG, PROGRAM_NAME,
  NEXT_BATCH_NBR, ACCUM_ALL_INST_SW, BATCH_THREAD_CNT, MAX_COMMIT_RECS, TRC_PGM_STRT_SW, TRC_PGM_END_SW, TRC_SQL_SW,
  TRC_STD_SW, OWNER_FLG) VALUES ('F1-LDAP', 1, 'F1NR', 'F1AD', 'JAVA',
  'com.norritec.base.domain.xai.ldap.LdapImport', 1, 'N', 1, 10, 'N', 'N', 'N', 'N', 'F1');
INSERT INTO CI_BATCH_CTRL_L (BATCH_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('F1-LDAP', 'ENG', 1, 'LDAP import', 'F1');
INSERT INTO CI_BATCH_CTRL_P (BATCH_CD, SEQ_NUM, VERSION, BATCH_PARM_NAME, BATCH_PARM_VAL, REQUIRED_SW, OWNER_FLG) VALUES
  ('F1-LDAP', 10, 1, 'jndiServer', ' ', 'Y', 'F1'), ('F1-LDAP', 20, 1, 'jndiUser', ' ', 'N', 'F1'),
  ('F1-LDAP', 30, 1, 'password', ' ', 'N', 'F1'), ('F1-LDAP', 40, 1, 'ldapPageSize', ' ', 'N', 'F1'),
  ('F1-LDAP', 50, 1, 'group', ' ', 'N', 'F1'), ('F1-LDAP', 60, 1, 'user', ' ', 'N', 'F1'),
  ('F1-LDAP', 70, 1, 'ldapConfigFile', ' ', 'Y', 'F1'), ('F1-LDAP', 80, 1, 'securityAuthentication', ' ', 'N', 'F1');
INSERT INTO CI_XAI_JNDI_SVR (XAI_JNDI_SVR_ID, VERSION, XAI_INIT_CTX_FACT, XAI_PROVIDER_URL) VALUES
  ('CMLDAP', 1, 'com.sun.jndi.ldap.LdapCtxFactory', 'ldap://localhost:389');
-- The run's user (SYSUSER) has a display profile and may add, change and delete user groups (application
-- service CILTUSGP) and users (CILTUSEP).
INSERT INTO CI_DISP_PROF (DISP_PROF_CD, VERSION, DT_DISP_FMT, TIME_FORMAT, DECIMAL_SYMBOL, NBR_GRP_SYMBOL, NBR_NEG_FMT_FLG, CUR_NEG_FMT_FLG)
  SELECT 'CM-DEFAULT', 1, 'MM-dd-yyyy', 'hh:mma', '.', ',', '10', '10' FROM DUAL
  WHERE NOT EXISTS (SELECT 1 FROM CI_DISP_PROF WHERE DISP_PROF_CD = 'CM-DEFAULT');
UPDATE SC_USER SET DISP_PROF_CD = 'CM-DEFAULT' WHERE USER_ID = 'SYSUSER' AND (DISP_PROF_CD IS NULL OR DISP_PROF_CD = ' ');
-- (application services CILTUSEP and CILTUSGP: sql/start-rows.sql)
INSERT INTO SC_USER_GROUP (USR_GRP_ID, VERSION, OWNER_FLG) VALUES ('CMADMIN', 1, 'CM');
INSERT INTO SC_USER_GROUP_L (USR_GRP_ID, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('CMADMIN', 'ENG', 1, 'Administrators', 'CM');
INSERT INTO SC_USR_GRP_USR (USR_GRP_ID, USER_ID, VERSION, EXPIRATION_DT, OWNER_FLG) VALUES ('CMADMIN', 'SYSUSER', 1, DATE '2100-01-01', 'CM');
INSERT INTO SC_USR_GRP_PROF (USR_GRP_ID, APP_SVC_ID, VERSION, EXPIRATION_DT) VALUES
  ('CMADMIN', 'CILTUSGP', 1, DATE '2100-01-01'), ('CMADMIN', 'CILTUSEP', 1, DATE '2100-01-01');
INSERT INTO SC_ACCESS_CNTL (USR_GRP_ID, APP_SVC_ID, ACCESS_MODE, VERSION, OWNER_FLG) VALUES
  ('CMADMIN', 'CILTUSGP', 'A', 1, 'CM'), ('CMADMIN', 'CILTUSGP', 'C', 1, 'CM'), ('CMADMIN', 'CILTUSGP', 'D', 1, 'CM'),
  ('CMADMIN', 'CILTUSEP', 'A', 1, 'CM'), ('CMADMIN', 'CILTUSEP', 'C', 1, 'CM'), ('CMADMIN', 'CILTUSEP', 'D', 1, 'CM');
-- Business object F1-IDMUser, which each user's work unit runs: the maintenance object of users (USER, its
-- page service UserMaintenance, primary table SC_USER) and the schema that maps the elements the LDAP
-- configuration names to the service's fields.
INSERT INTO CI_MD_MO (MAINT_OBJ_CD, VERSION, OWNER_FLG, SVC_NAME) VALUES ('USER', 1, 'F1', 'UserMaintenance');
INSERT INTO CI_MD_MO_L (MAINT_OBJ_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('USER', 'ENG', 1, 'User', 'F1');
INSERT INTO CI_MD_MO_TBL (MAINT_OBJ_CD, TBL_NAME, VERSION, TBL_ROLE_FLG, OWNER_FLG) VALUES ('USER', 'SC_USER', 1, 'PRIM', 'F1');
INSERT INTO F1_BUS_OBJ (BUS_OBJ_CD, VERSION, OWNER_FLG, INSTANCE_CTRL_FLG, MAINT_OBJ_CD) VALUES ('F1-IDMUser', 1, 'F1', 'F1AL', 'USER');
INSERT INTO F1_BUS_OBJ_L (BUS_OBJ_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('F1-IDMUser', 'ENG', 1, 'User of an identity manager', 'F1');
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN) VALUES ('F1-IDMUser', 'F1BO', 1, 'F1',
  '<schema><user mapField="USER_ID"/><externalUserId mapField="EXT_USER_ID"/><firstName mapField="FIRST_NAME"/><lastName mapField="LAST_NAME"/><emailAddress mapField="EMAILID"/><language mapField="LANGUAGE_CD"/><userEnable mapField="USER_ENABLE_FLG"/><displayProfile mapField="DISP_PROF_CD"/><toDoEntryAge1 mapField="TD_ENTRY_AGE_DAYS1"/><toDoEntryAge2 mapField="TD_ENTRY_AGE_DAYS2"/></schema>');
