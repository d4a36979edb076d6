-- Business object F1-IDMUser, which the SPML v2 router (/spml2, com.norritec.idm.spml2) runs for every request:
-- the maintenance object of users (USER, its page service, primary table SC_USER), the business object and its
-- schema, whose elements are the attributes of com.norritec.idm.spml2.ouaf.def.UserDef mapped to the fields and
-- lists of the user page service. Each statement inserts only what is missing, so the script may run again.
INSERT INTO CI_MD_MO (MAINT_OBJ_CD, VERSION, OWNER_FLG, SVC_NAME)
  SELECT 'USER', 1, 'F1', 'CILTUSEP' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM CI_MD_MO WHERE MAINT_OBJ_CD = 'USER');
INSERT INTO CI_MD_MO_L (MAINT_OBJ_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG)
  SELECT 'USER', 'ENG', 1, 'User', 'F1' FROM DUAL
  WHERE NOT EXISTS (SELECT 1 FROM CI_MD_MO_L WHERE MAINT_OBJ_CD = 'USER' AND LANGUAGE_CD = 'ENG');
INSERT INTO CI_MD_MO_TBL (MAINT_OBJ_CD, TBL_NAME, VERSION, TBL_ROLE_FLG, OWNER_FLG)
  SELECT 'USER', 'SC_USER', 1, 'PRIM', 'F1' FROM DUAL
  WHERE NOT EXISTS (SELECT 1 FROM CI_MD_MO_TBL WHERE MAINT_OBJ_CD = 'USER' AND TBL_NAME = 'SC_USER');
INSERT INTO F1_BUS_OBJ (BUS_OBJ_CD, VERSION, OWNER_FLG, INSTANCE_CTRL_FLG, MAINT_OBJ_CD)
  SELECT 'F1-IDMUser', 1, 'F1', 'F1AL', 'USER' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM F1_BUS_OBJ WHERE BUS_OBJ_CD = 'F1-IDMUser');
INSERT INTO F1_BUS_OBJ_L (BUS_OBJ_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG)
  SELECT 'F1-IDMUser', 'ENG', 1, 'User of an identity manager', 'F1' FROM DUAL
  WHERE NOT EXISTS (SELECT 1 FROM F1_BUS_OBJ_L WHERE BUS_OBJ_CD = 'F1-IDMUser' AND LANGUAGE_CD = 'ENG');
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN)
  SELECT 'F1-IDMUser', 'F1BO', 1, 'F1',
  '<schema>'
  || '<userId mapField="USER_ID"/><externalUserId mapField="EXT_USER_ID"/><firstName mapField="FIRST_NAME"/><lastName mapField="LAST_NAME"/>'
  || '<emailAddress mapField="EMAILID"/><languageCd mapField="LANGUAGE_CD"/><accessGroup mapField="ACCESS_GRP_CD"/>'
  || '<displayProfile mapField="DISP_PROF_CD"/><homeNavigationOption mapField="NAV_OPT_CD"/>'
  || '<templateUser mapField="USER_TYPE_FLG"/><toDoEntriesAge1 mapField="TD_ENTRY_AGE_DAYS1"/>'
  || '<toDoEntriesAge2 mapField="TD_ENTRY_AGE_DAYS2"/><displayAllPremises mapField="DISP_ALL_PREM_SW"/>'
  || '<dashboardWidth mapField="DASHBOARD_WIDTH"/><userEnable mapField="USER_ENABLE_FLG"/>'
  || '<tenderSource mapField="TNDR_SOURCE_CD"/><portalsProfileUser mapField="PORTAL_OVRD_USER"/>'
  || '<favoritesProfileUser mapField="FAV_OVRD_USER"/>'
  || '<Group type="list" mapList="USER_USR_GRP"><groupId mapField="USR_GRP_ID"/><expirationDate mapField="EXPIRATION_DT"/></Group>'
  || '<ToDoRole type="list" mapList="USER_ROLE"><roleId mapField="ROLE_ID"/></ToDoRole>'
  || '<Script type="list" mapList="FAV_SCR"><scriptId mapField="SCR_CD"/><sequence mapField="SORT_SEQ"/></Script>'
  || '<DataAccessRole type="list" mapList="USD"><darId mapField="DAR_CD"/><expirationDate mapField="EXPIRE_DT"/></DataAccessRole>'
  || '<Characteristic type="list" mapList="USER_CHAR"><charTypeId mapField="CHAR_TYPE_CD"/><sequence mapField="SEQ_NUM"/>'
  || '<charValue mapField="CHAR_VAL"/><adhocCharVal mapField="ADHOC_CHAR_VAL"/></Characteristic>'
  || '<FavoriteLink type="list" mapList="USR_FAV"><navOptionId mapField="NAV_OPT_CD"/><sequence mapField="SORT_SEQ"/></FavoriteLink>'
  || '</schema>' FROM DUAL
  WHERE NOT EXISTS (SELECT 1 FROM F1_SCHEMA WHERE SCHEMA_NAME = 'F1-IDMUser' AND SCHEMA_TYPE_FLG = 'F1BO');
