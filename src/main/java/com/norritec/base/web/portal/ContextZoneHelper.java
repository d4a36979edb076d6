package com.norritec.base.web.portal;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Helper class for Context Zone request.
 */
public class ContextZoneHelper {

    private static Logger logger = LoggerFactory.getLogger(ContextZoneHelper.class);

    /**
     * Maximum length of a navigation key.
     */
    private static final int FIELD_SIZE = 30;

    /**
     * Obtains the full context zone prefs XML for the given nav key.
     * 
     * @param navigationKey
     *            the navigation key
     * @return the prefs XML
     */
    public static String retrieve(String navigationKey) {
        ContextZoneHelper newMe = new ContextZoneHelper();
        return newMe.privateRetrieve(navigationKey);
    }

    /**
     * A null key fails at length() with NullPointerException. Keys over 30 characters return null.
     * Any other key returns a JavaScript statement of the form var contextZoneXML='...' with no
     * trailing semicolon.
     */
    protected String privateRetrieve(final String navigationKey) {
        // Safety check: the navigation key comes from rendered page data and could be tampered with,
        // so only continue if it fits the length of a navigation key in the database
        if (navigationKey.length() > FIELD_SIZE) {
            return null;
        }

        SessionExecutable<String> executable = new SessionExecutable<String>() {

            public String execute() {
                // Returns the zones of every navigation key that shares the given key's
                // PROG_COM_ID, ordered by SORT_SEQ, not only the zones of the key itself.
                PreparedStatement statement = getSession()
                        .createPreparedStatement(
                                "select zone.ZONE_CD, zone.SORT_SEQ from CI_UI_ZONE zone, CI_MD_NAV nav where zone.NAVIGATION_KEY = nav.NAVIGATION_KEY and nav.PROG_COM_ID = (select t.PROG_COM_ID from CI_MD_NAV t where t.NAVIGATION_KEY= :navKeyId) order by zone.SORT_SEQ");

                Document doc = DocumentHelper.createDocument();
                Element root = doc.addElement("portal");

                List<SQLResultRow> list;
                try {
                    statement.bindString("navKeyId", navigationKey, "NAVIGATION_KEY");
                    list = statement.list();
                } finally {
                    if (statement != null) {
                        statement.close();
                    }
                }
                for (SQLResultRow each : list) {
                    // Trimmed so any padding in ZONE_CD does not reach the name attribute.
                    String name = each.getString("ZONE_CD").trim();
                    String sequenceNumber = each.getInteger("SORT_SEQ").toString();
                    root.addElement("zone").addAttribute("name", name).addAttribute("sequenceNumber", sequenceNumber);
                }

                // Escaped as a JavaScript literal because the XML is placed inside single quotes.
                String xmlString = WebStringUtilities.asJavaScriptLiteral(doc.asXML());
                return "var contextZoneXML='" + xmlString + "'";

            }
        };
        // Any failure, including SQL errors, is logged and rethrown wrapped with the key.
        try {
            return executable.doInReadOnlySession();
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Unable to retrieve context zone preferences for nav key: '"
                    + navigationKey + "'", e);
        }
    }
}
