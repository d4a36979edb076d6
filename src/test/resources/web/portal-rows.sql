-- A portal with one zone and one UI map, as a user makes them (README, "Web application: portal, zone
-- and UI map rows"); the zone's rows are what DataExportServlet exports in PortalHandlersTest.
INSERT INTO CI_PORTAL (PORTAL_CD, VERSION, PORTAL_PAGE_TY_FLG, OWNER_FLG, USER_CONFIG_FLG)
  VALUES ('CM_ORDERS', 1, 'PRTL', 'CM', 'CONF');
INSERT INTO CI_PORTAL_L (PORTAL_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('CM_ORDERS', 'ENG', 1, 'Orders', 'CM');
INSERT INTO CI_ZONE (ZONE_CD, VERSION, OWNER_FLG) VALUES ('CM_OPENORD', 1, 'CM');
INSERT INTO CI_ZONE_L (ZONE_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('CM_OPENORD', 'ENG', 1, 'Open orders', 'CM');
INSERT INTO CI_PORTAL_ZONE (ZONE_CD, PORTAL_CD, VERSION, SORT_SEQ, DISPLAY_SW, ZONE_COLLAPSED_SW, OWNER_FLG)
  VALUES ('CM_OPENORD', 'CM_ORDERS', 1, 1, 'Y', 'N', 'CM');
-- an option of the portal: its related portal (type F1RP)
INSERT INTO CI_PORTAL_OPT (PORTAL_CD, PORTAL_OPT_FLG, SEQ_NUM, VERSION, PORTAL_OPT_VAL, OWNER_FLG)
  VALUES ('CM_ORDERS', 'F1RP', 1, 1, 'CI_ACCOUNT', 'CM');
INSERT INTO F1_MAP (MAP_CD, UI_MAP_TYPE_FLG, HTML_DEFN, OWNER_FLG, VERSION) VALUES ('CM-ORDER', 'F1FR',
  '<div oraField="orderId"></div><xml></xml>', 'CM', 1);
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN) VALUES ('CM-ORDER', 'F1MP', 1, 'CM',
  '<schema><orderId dataType="string" label="Order"/><status dataType="string" label="Status"/></schema>');
INSERT INTO F1_MAP_L (MAP_CD, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION) VALUES ('CM-ORDER', 'ENG', 'Order', 'CM', 1);
-- the UI map in which the CSV upload (CSVToXMLDataServlet) answers its XML
INSERT INTO F1_MAP (MAP_CD, UI_MAP_TYPE_FLG, HTML_DEFN, OWNER_FLG, VERSION) VALUES ('F1-FileUploadXMLDataContainer', 'F1FR',
  '<div oraField="f1FileUploadStatus"></div><xml></xml>', 'F1', 1);
-- an XAI inbound service with one parameter (XAI screens), and the table rows of its entities
INSERT INTO CI_MD_TBL (TBL_NAME, OBJ_ENTITY_NAME, TBL_TYPE_FLG, OWNER_FLG, CACHE_FLG, KEY_VALIDATION_FLG, ENABLE_DD_SW,
  SYSTEM_TBL_SW, ENABLE_RI_SW, VERSION)
  SELECT * FROM (VALUES ('CI_XAI_IN_SVC', 'xaiInService', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_XAI_SVC_PARM', 'xaiServiceParameter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1),
    ('CI_XAI_ADAPTER', 'xaiAdapter', 'TBL', 'F1', 'NONE', 'ALL', 'N', 'Y', 'N', 1)) T (A, B, C, D, E, F, G, H, I, J)
  WHERE NOT EXISTS (SELECT * FROM CI_MD_TBL WHERE TBL_NAME = T.A);
INSERT INTO CI_XAI_CLASS (XAI_CLASS_CD, VERSION, XAI_CLASS_DEF) VALUES ('CMORDADPT', 1, 'com.example.OrderAdapter');
INSERT INTO CI_XAI_ADAPTER (XAI_ADAPTER_ID, VERSION, OWNER_FLG, XAI_CLASS_CD) VALUES ('CMORDERS', 1, 'CM', 'CMORDADPT');
INSERT INTO CI_XAI_ADAPTER_L (XAI_ADAPTER_ID, LANGUAGE_CD, VERSION, DESCR) VALUES ('CMORDERS', 'ENG', 1, 'Order adapter');
INSERT INTO CI_XAI_IN_SVC (XAI_IN_SVC_ID, VERSION, XAI_IN_SVC_NAME, OWNER_FLG, ACTIVE_SW, TRACE_SW, DEBUG_SW, POST_ERROR_SW,
  REQUEST_SCHEMA, RESPONSE_SCHEMA, XAI_ADAPTER_ID) VALUES ('CMORDER', 1, 'CMOrderAdd', 'CM', 'Y', 'N', 'N', 'N', 'CMOrder.xsd',
  'CMOrder.xsd', 'CMORDERS');
INSERT INTO CI_XAI_IN_SVC_L (XAI_IN_SVC_ID, LANGUAGE_CD, VERSION, OWNER_FLG, DESCR, DESCRLONG)
  VALUES ('CMORDER', 'ENG', 1, 'CM', 'Add an order', 'Adds an order sent from outside');
INSERT INTO CI_XAI_SVC_PARM (XAI_IN_SVC_ID, XAI_SVC_PARM, VERSION, PARM_VAL, OWNER_FLG) VALUES ('CMORDER', 'timeout', 1, '30', 'CM');
-- an attachment viewed back through AttachmentView: a text file of a business object whose content type is text/plain
INSERT INTO F1_BUS_OBJ (BUS_OBJ_CD, VERSION, OWNER_FLG) VALUES ('CM-OrderNote', 1, 'CM');
INSERT INTO F1_BUS_OBJ_OPT (BUS_OBJ_CD, BUS_OBJ_OPT_FLG, SEQ_NUM, VERSION, OWNER_FLG, BUS_OBJ_OPT_VAL)
  VALUES ('CM-OrderNote', 'F1CT', 1, 1, 'CM', 'text/plain');
INSERT INTO F1_ATTACHMENT (ATTACHMENT_ID, VERSION, ATTACHMENT_DATA, ATTACHMENT_FILE_NAME, BUS_OBJ_CD)
  VALUES ('CMATT0000001', 1, 'Order O1 is late.', 'note.txt', 'CM-OrderNote');
