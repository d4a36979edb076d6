-- an F1XL map (a whole page, one display extension of group extra) and an F1XR map (a fragment), each with its
-- schema; a data area whose schema declares the UI hint namespace
INSERT INTO F1_MAP (MAP_CD, UI_MAP_TYPE_FLG, HTML_DEFN, OWNER_FLG, VERSION) VALUES ('CM-ORDXL', 'F1XL',
  '<html><head><title>Order</title></head><body><div oraField="orderId"></div><div oraDisplayExtensionUI="extra"></div><xml></xml></body></html>', 'CM', 1);
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN) VALUES ('CM-ORDXL', 'F1MP', 1, 'CM',
  '<schema><orderId dataType="string" label="Order"/><extra type="group"><status dataType="string" label="Status"/></extra></schema>');
INSERT INTO F1_MAP_L (MAP_CD, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION) VALUES ('CM-ORDXL', 'ENG', 'Order page', 'CM', 1);
INSERT INTO F1_MAP (MAP_CD, UI_MAP_TYPE_FLG, HTML_DEFN, OWNER_FLG, VERSION) VALUES ('CM-ORDXR', 'F1XR',
  '<div oraField="orderId"></div><xml></xml>', 'CM', 1);
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN) VALUES ('CM-ORDXR', 'F1MP', 1, 'CM',
  '<schema><orderId dataType="string" label="Order"/><status dataType="string" label="Status"/></schema>');
INSERT INTO F1_MAP_L (MAP_CD, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION) VALUES ('CM-ORDXR', 'ENG', 'Order fragment', 'CM', 1);
-- (SchemaTransform reads the map of the schema's name for every schema: the data area is named as map CM-ORDER)
INSERT INTO F1_DATA_AREA (DATA_AREA_CD, VERSION, OWNER_FLG) VALUES ('CM-ORDER', 1, 'CM');
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN) VALUES ('CM-ORDER', 'F1DA', 1, 'CM',
  '<schema xmlns:uiHint="urn:cm:uiHint"><orderId dataType="string" label="Order" uiHint:width="10"/></schema>');
