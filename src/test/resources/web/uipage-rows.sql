-- Rows of a page that UIPage renders (README, "Pages, portal, files and XAI screens"), read when the application
-- starts: navigation key CM_ORDER opens program component CMORDPG, page cmOrder of location CMLOC (URL path /cm),
-- template UIXTP, whose file is /WEB-INF/uiXSL/tabPage2.xsl. The page's meta data is the file
-- /WEB-INF/uiXML/cm/cmOrder.xml of the web application (the test's: web/uipage/WEB-INF/uiXML/cm/cmOrder.xml).
INSERT INTO CI_MD_TMPL (TMPL_CD, OWNER_FLG, SRC_TYPE_CD, TMPL_SRC_FILE, VERSION) VALUES ('UIXTP', 'F1', 'XSL', 'tabPage2', 1);
INSERT INTO CI_MD_PRG_LOC (LOC_ID, URL_PATH, OWNER_FLG, VERSION) VALUES ('CMLOC', '/cm', 'CM', 1);
INSERT INTO CI_MD_PRG_COM (PROG_COM_ID, PROG_COM_NAME, TMPL_CD, LOC_ID, OWNER_FLG, VERSION)
  VALUES ('CMORDPG', 'cmOrder', 'UIXTP', 'CMLOC', 'CM', 1);
INSERT INTO CI_MD_NAV (NAVIGATION_KEY, URL_LOC_FLG, PROG_COM_ID, NAV_KEY_OVRD, OWNER_FLG, VERSION)
  VALUES ('CM_ORDER', 'SYST', 'CMORDPG', ' ', 'CM', 1);
