-- Rows of the LDAP import through the listener: the display profile the imported users get and the XAI inbound
-- service LDAPImport that the staging control rows name (the run's user SYSUSER may maintain users and user
-- groups through sql/start-rows.sql). Each runs again safely.
INSERT INTO CI_DISP_PROF (DISP_PROF_CD, VERSION, DT_DISP_FMT, TIME_FORMAT, DECIMAL_SYMBOL, NBR_GRP_SYMBOL, NBR_NEG_FMT_FLG, CUR_NEG_FMT_FLG)
  SELECT 'CM-DEFAULT', 1, 'MM-dd-yyyy', 'hh:mma', '.', ',', '10', '10' FROM DUAL
  WHERE NOT EXISTS (SELECT 1 FROM CI_DISP_PROF WHERE DISP_PROF_CD = 'CM-DEFAULT');
INSERT INTO CI_XAI_IN_SVC (XAI_IN_SVC_ID, XAI_IN_SVC_NAME) SELECT 'CMLDAPIMP', 'LDAPImport' FROM DUAL
  WHERE NOT EXISTS (SELECT 1 FROM CI_XAI_IN_SVC WHERE XAI_IN_SVC_ID = 'CMLDAPIMP');
