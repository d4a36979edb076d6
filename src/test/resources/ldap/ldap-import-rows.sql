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
