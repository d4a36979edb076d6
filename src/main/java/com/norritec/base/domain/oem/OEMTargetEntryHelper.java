/*
 * Records and lists OEM targets kept as entries in the clustered "OEM" space. Adding a target
 * reads ENVIRON.INI properties from the SPLEBASE etc directory, derives an id from host and port
 * when none is given, deletes any stored entry with that id, then persists a new
 * PersistedOEMTargetEntry carrying the environment id, target name and JMX URL, each step in its
 * own new session. Lookups select every OEM target entry id from F1_TSPACE_ENTRY and read each
 * entry from the space, skipping ids with no readable entry. Failures while adding are logged, not
 * thrown to the caller.
 */
package com.norritec.base.domain.oem;

import com.norritec.base.api.oem.OEMTarget;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.cluster.ClusteredNode;
import com.norritec.base.support.cluster.ClusteredSpaceJDBC;
import com.norritec.base.support.cluster.TSpaceSessionExecutable;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.space.EntryHolder;
import com.norritec.base.support.grid.space.EntryId;
import com.norritec.base.support.grid.space.EntryType;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.EnvironIniHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public final class OEMTargetEntryHelper {

    private final static Logger logger = LoggerFactory.getLogger(OEMTargetEntryHelper.class);
    private final static String OEM_SPACE_NAME = "OEM";
    private final static String ENVID = "ENVID";
    private final static String WEB_PORT = "WEB_WLPORT";
    private final static String SERVICE_PORT = "BSN_RMIPORT";
    
    private OEMTargetEntryHelper() {
        
    }
    
    public static void addEntry(String id, String type, String splEbase) {
        privateAddEntry(id, type, splEbase, null);
    }
    
    /**
     * A null jmxUrl here behaves like the three-argument overload: the first configured JMX
     * connector URL is used.
     */
    public static void addEntry(String id, String type, String splEbase, String jmxUrl) {
        privateAddEntry(id, type, splEbase, jmxUrl);
    }
    
    private static void privateAddEntry(String id, String type, String splEbase, String jmxUrl) {
        try {
            String myId = id;
            String myEbaseDir = splEbase;
            String myJmxUrl = jmxUrl;
            
            // Without ENVIRON.INI properties nothing is added, and the caller gets no signal
            // beyond the warning logged by getEnvironIniProperties.
            Properties props = getEnvironIniProperties(myEbaseDir);
            if (props == null) {
                return;
            }
            ClusteredSpaceJDBC spaceJDBC = new ClusteredSpaceJDBC(OEM_SPACE_NAME);
            // A blank or null id is replaced by host name plus port, chosen by target type.
            if (StringUtilities.isBlankOrNull(myId)) {
                myId = getId(type, props);
            }
            
            // Any entry already stored under this id is deleted first, so re-adding a target
            // replaces it instead of leaving two entries with the same id.
            PersistedOEMTargetEntry entry = getEntry(myId, spaceJDBC);
            
            if (entry != null) {
                logger.debug("Deleting OEM target id " + myId + " from DB");
                TSpaceSessionExecutable tSpaceExecutable = new TSpaceSessionExecutable(entry, spaceJDBC, "delete");
                tSpaceExecutable.doInNewSession(ClusteredNode.class.getSimpleName(), new RequestContext());
            }
            String hostName = getHostName();
            String envId = props.getProperty(ENVID);
            // When ENVIRON.INI has no ENVID, the environment id falls back to host and environment
            // name, e.g. host "h1" and SPLENVIRON "DEV" give "h1_DEV".
            if (envId == null) {
                envId = hostName + "_" + props.getProperty("SPLENVIRON");
            }
            // The suffix is the type from its last underscore on, so type "oracle_ouaf_web" with
            // SPLENVIRON "DEV" on host "h1" gives "DEV_h1_web"; a type without an underscore makes
            // substring throw, and the catch below logs it.
            String targetName = props.getProperty("SPLENVIRON") + "_" + hostName + type.substring(type.lastIndexOf("_"));
            
            if (myJmxUrl == null) {
                myJmxUrl = getJMXUrl();
            }
            
            entry = new PersistedOEMTargetEntry(myId, type, props, envId, targetName, myJmxUrl);
            
            logger.debug("Adding OEM target id " + myId + " into the DB");
            TSpaceSessionExecutable tSpaceExecutable = new TSpaceSessionExecutable(entry, spaceJDBC, "add");
            tSpaceExecutable.doInNewSession(ClusteredNode.class.getSimpleName(), new RequestContext());
        } catch (Exception e) {
            logger.error("Error adding OEM entry into DB", e);
        }
    }

    /*
     * Returns the first configured JMX connector URL, or an empty string if none is configured.
     */
    private static String getJMXUrl() {
        // An empty connector array yields "", so the stored JMX URL is never null when it comes
        // from here.
        String[] jmxConnectorURLs = ApplicationProperties.getJMXConnectorURLs();
        if (jmxConnectorURLs.length > 0) {
            return jmxConnectorURLs[0];
        }
        return "";
    }
    
    /**
     * Returns all stored OEM targets in query order, read inside a read-only session; an empty
     * list means no readable entries were found.
     */
    public static List<OEMTarget> getTargets() {
        ClusteredSpaceJDBC spaceJDBC = new ClusteredSpaceJDBC(OEM_SPACE_NAME);
        SessionExecutable exec = new SessionExecutable() {
            @Override
            public Object execute() throws Exception {
                List<OEMTarget> targets = new ArrayList<OEMTarget>();
                PreparedStatement statement = getSelectStatement();
                Iterator<SQLResultRow> resultIterator = null;
                try {
                    resultIterator = statement.list().iterator();
                    while (resultIterator.hasNext()) {
                        SQLResultRow result = resultIterator.next();
                        EntryId entryId = new EntryId(result.getString("TSPACE_ENTRY_ID"));
                        EntryHolder entryHolder = spaceJDBC.readEntryHolder(entryId);
                        // A row whose entry can no longer be read from the space is skipped
                        // instead of failing the whole listing.
                        if (entryHolder == null) {
                            continue;
                        }
                        
                        PersistedOEMTargetEntry target = (PersistedOEMTargetEntry) entryHolder.getEntry();
                        String targetId = target.getId();
                        logger.debug("Found OEM target id " + targetId + " persisted in the DB");
                        targets.add(target);
                    }
                } finally {
                    // The statement is built with autoclose off, so it is closed here even if
                    // reading an entry throws.
                    statement.close();
                }
                return targets;
            }
        };
        return (List<OEMTarget>) exec.doInReadOnlySession("OEMTargetEntryHelper", new RequestContext());
    }
    
    /**
     * Only "oracle_ouaf_batch" takes its port from the application property; "oracle_ouaf_web"
     * uses WEB_WLPORT and every other type BSN_RMIPORT from ENVIRON.INI. For host "h1" and port
     * 6500 the id is "h1_6500"; a missing port gives "h1_null".
     */
    private static String getId(String type, Properties props) {
        String port = null;
        if (type.equals("oracle_ouaf_batch")) {
            port = ApplicationProperties.getProperty("spl.runtime.management.rmi.port");
        } else if (type.equals("oracle_ouaf_web")) {
            port = props.getProperty(WEB_PORT);
        } else {
            port = props.getProperty(SERVICE_PORT);
        }
        return getHostName() + "_" + port;
    }
    
    /**
     * Returns null when no SPLEBASE is given or configured, when its etc directory is missing, or
     * when ENVIRON.INI cannot be read; callers must check for null.
     */
    public static Properties getEnvironIniProperties(String splEbase) {
        if (StringUtilities.isBlankOrNull(splEbase)) {
            splEbase = ApplicationProperties.getNullableProperty("spl.runtime.environ.SPLEBASE");
        }
        if (splEbase == null) {
            logger.warn("The property spl.runtime.environ.SPLEBASE needs to be set to get the ENVIRON.INI file");
            return null;
        }
        File etcDir = new File(splEbase, "etc");
        if (!etcDir.exists()) {
            logger.warn("The etc directory " + etcDir.getAbsolutePath() + " does not exist");
            return null;
        }
        Properties props = null;
        try {
            EnvironIniHelper iniHelper = new EnvironIniHelper(etcDir.getAbsolutePath());
            props = iniHelper.getProperties();
        } catch (Exception e) {
            // properties stay null when the ENVIRON.INI file cannot be read
        }
        return props;
    }
    
    /**
     * Scans every stored OEM target and returns the first whose id equals the given id, or null
     * when none matches.
     */
    private static PersistedOEMTargetEntry getEntry(String id, ClusteredSpaceJDBC spaceJDBC) {
        SessionExecutable exec = new SessionExecutable() {
            @Override
            public Object execute() throws Exception {
                PreparedStatement statement = getSelectStatement();
                Iterator<SQLResultRow> resultIterator = null;
                try {
                    resultIterator = statement.list().iterator();
                } finally {
                    statement.close();
                }
                while (resultIterator.hasNext()) {
                    SQLResultRow result = resultIterator.next();
                    EntryId entryId = new EntryId(result.getString("TSPACE_ENTRY_ID"));
                    EntryHolder entryHolder = spaceJDBC.readEntryHolder(entryId);
                    if (entryHolder == null) {
                        continue;
                    }
                    
                    PersistedOEMTargetEntry target = (PersistedOEMTargetEntry) entryHolder.getEntry();
                    
                    String targetId = target.getId();
                    logger.debug("Found OEM target id " + targetId + " persisted in the DB");
                    // The comparison calls equals on the stored id, so a stored entry with a null
                    // id would throw here.
                    if (targetId.equals(id)) {
                        return target;
                    }
                }
                return null;
            }
        };
        return (PersistedOEMTargetEntry) exec.doInReadOnlySession("OEMTargetEntryHelper", new RequestContext());
    }
    
    /**
     * Selects ids of entries in the OEM space that have the OEM target entry type; it uses the
     * current session from SessionHolder, so it must run inside a session executable.
     */
    private static PreparedStatement getSelectStatement() {
        String sql = "SELECT TSPACE_ENTRY_ID FROM F1_TSPACE_ENTRY WHERE TSPACE_NAME =:spaceName AND TSPACE_ENTRY_TY = :entryType";
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        PreparedStatement statement = session.createPreparedStatement(sql, "OEMTargetEntryHelper");
        // Autoclose is off, so each caller owns the statement and closes it in a finally block.
        statement.setAutoclose(false);
        statement.bindString("spaceName", OEM_SPACE_NAME, "TSPACE_NAME");
        statement.bindString("entryType", EntryType.OEM_TARGET.getValue(), "TSPACE_ENTRY_TY");
        return statement;
    }

    /**
     * Uses the canonical (fully qualified when resolvable) local host name, falling back to
     * "unknownhost" so ids and target names are still built when the lookup fails.
     */
    private static String getHostName() {
        try {
            InetAddress inet = InetAddress.getLocalHost();
            return inet.getCanonicalHostName();
        } catch (UnknownHostException e) {
            // ignore
        }
        return "unknownhost";
    }

}
