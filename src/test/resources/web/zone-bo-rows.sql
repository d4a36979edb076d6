-- A business object with a schema of labelled fields (on the maintenance object and application service of
-- bo/bo-rows.sql), and a zone of portal CM_ORDERS (web/portal-rows.sql) without UI_MAP that shows it:
-- DISPLAY_OBJECT names the business object, XML_PARM1 puts the request's CURRENCY_CD into its key.
INSERT INTO F1_BUS_OBJ (BUS_OBJ_CD, VERSION, OWNER_FLG, INSTANCE_CTRL_FLG, MAINT_OBJ_CD, APP_SVC_ID)
  VALUES ('CM-CurrencyView', 1, 'CM', 'F1AL', 'CM-CURRENCY', 'CM-CURRENCY');
INSERT INTO F1_BUS_OBJ_L (BUS_OBJ_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('CM-CurrencyView', 'ENG', 1, 'Currency view', 'CM');
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN) VALUES ('CM-CurrencyView', 'F1BO', 1, 'CM',
  '<schema><currency mapField="CURRENCY_CD" label="Currency"/><symbol mapField="CUR_SYMBOL" label="Symbol"/></schema>');
INSERT INTO CI_ZONE (ZONE_CD, VERSION, OWNER_FLG, ZONE_HDL_CD) VALUES ('CM_CURMAP', 1, 'CM', 'CMMAP');
INSERT INTO CI_ZONE_L (ZONE_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('CM_CURMAP', 'ENG', 1, 'Currency', 'CM');
INSERT INTO CI_PORTAL_ZONE (ZONE_CD, PORTAL_CD, VERSION, SORT_SEQ, DISPLAY_SW, ZONE_COLLAPSED_SW, OWNER_FLG)
  VALUES ('CM_CURMAP', 'CM_ORDERS', 1, 3, 'Y', 'N', 'CM');
INSERT INTO CI_ZONE_PRM (ZONE_CD, ZONE_HDL_PRM_NAME, ZONE_PARM_VAL, OWNER_FLG) VALUES
  ('CM_CURMAP', 'DISPLAY_OBJECT', 'bo=''CM-CurrencyView''', 'CM'),
  ('CM_CURMAP', 'XML_PARM1', 'name=CURRENCY_CD targetpath=currency', 'CM');
