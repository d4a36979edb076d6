-- The business object of the outbound message type CM-ORDER of outbound-rows.sql (run after it), which the real-time
-- send reads: business object CM-OrderMessage on the maintenance object of outbound messages CM-OUTMSG (primary table
-- F1_OUTMSG, page metadata services/CM-OUTMSG.xml), and the creation time field of F1_OUTMSG that the maintenance
-- object's information reads.
INSERT INTO CI_MD_MO (MAINT_OBJ_CD, VERSION, OWNER_FLG, SVC_NAME) VALUES ('CM-OUTMSG', 1, 'CM', 'CM-OUTMSG');
INSERT INTO CI_MD_MO_L (MAINT_OBJ_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('CM-OUTMSG', 'ENG', 1, 'Outbound message', 'CM');
INSERT INTO CI_MD_MO_TBL (MAINT_OBJ_CD, TBL_NAME, VERSION, TBL_ROLE_FLG, OWNER_FLG) VALUES ('CM-OUTMSG', 'F1_OUTMSG', 1, 'PRIM', 'CM');
INSERT INTO CI_MD_TBL_FLD (TBL_NAME, FLD_NAME, SEQ_NUM, REQUIRED_SW, NULLABLE_SW, OWNER_FLG, STD_TM_SRC_FLG, VERSION)
  VALUES ('F1_OUTMSG', 'CRE_DTTM', 1, 'N', 'Y', 'F1', ' ', 1);
INSERT INTO F1_BUS_OBJ (BUS_OBJ_CD, VERSION, OWNER_FLG, INSTANCE_CTRL_FLG, MAINT_OBJ_CD) VALUES ('CM-OrderMessage', 1, 'CM', 'F1AL', 'CM-OUTMSG');
INSERT INTO F1_BUS_OBJ_L (BUS_OBJ_CD, LANGUAGE_CD, VERSION, DESCR, OWNER_FLG) VALUES ('CM-OrderMessage', 'ENG', 1, 'Order message', 'CM');
INSERT INTO F1_SCHEMA (SCHEMA_NAME, SCHEMA_TYPE_FLG, VERSION, OWNER_FLG, SCHEMA_DEFN) VALUES ('CM-OrderMessage', 'F1BO', 1, 'CM', '<schema><order/></schema>');
UPDATE F1_OUTMSG_TYPE SET BUS_OBJ_CD = 'CM-OrderMessage' WHERE OUTMSG_TYPE_CD = 'CM-ORDER';
