/*
 * Caches foreign key reference metadata in a map keyed by the trimmed FK_REF_CD. The data comes
 * from joining CI_FK_REF to CI_NAV_OPT on NAV_OPT_CD. The single instance registers itself as an
 * application cache when it is created. flush drops the map, and the next getForeignKeyReference
 * call reloads it under the instance lock; retrieveFKReferences forces a reload at any time.
 * Loading, lookup and flush all synchronize on the same instance, so a lookup waits while another
 * thread is rebuilding the map.
 */
package com.norritec.base.web.common;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ForeignKeyReferenceRepository implements ApplicationCache 
{
    
    /**
     * Created during class initialization, so the cache registration in the constructor runs the
     * first time the class is used.
     */
    private final static ForeignKeyReferenceRepository INSTANCE = new ForeignKeyReferenceRepository();
    
    private static Logger logger = LoggerFactory.getLogger(ForeignKeyReferenceRepository.class);
        
    /**
     * Null until the first load and again after each flush; a null value is what makes the next
     * lookup reload from the database.
     */
    private Map<String, CachedForeignKeyReference> globalForeignKeyCatalog;
    

    private ForeignKeyReferenceRepository()
    {
        // Registers the single instance as an application cache with the current context; this
        // runs once, when INSTANCE is built.
        ContextHolder.getContext().registerCache(this);
    }
    
  
    public String getName() 
    {
        return "ForeignKeyReferenceRepository";
    }
    
    
    public void flush() 
    {
        synchronized(this)
        {
            // Setting the field to null instead of emptying the map makes the next
            // getForeignKeyReference call rebuild it.
            globalForeignKeyCatalog = null;
        }
        logger.info("ForeignKeyReferenceRepository flushed");
    }    
    
    
    /**
     * Reloads even when the catalog is already populated, replacing the existing map; the flags
     * only configure tracing of the query.
     */
    public static void retrieveFKReferences(boolean debug, boolean traceTime)
    {
        synchronized (INSTANCE)
        {
            INSTANCE.privateRetrieveFKReferences(debug, traceTime);
        }
    }
    
  
    private void privateRetrieveFKReferences(boolean debug, boolean traceTime)
    {
        final String PORTAL_SCHEMA="";
        
        // The query runs under a system request context; debug turns on full tracing and traceTime
        // turns on time tracing for that context.
        RequestContext requestContext = RequestContext.buildSystemRequestContext();
        if (debug)
            requestContext.traceAll();
        requestContext.traceTime(traceTime);
        // The query runs read-only, in the current session if one is available, and all rows are
        // returned as a list before any caching starts.
        List<SQLResultRow> result = new SessionExecutable<List<SQLResultRow>>(){
            public List<SQLResultRow> execute() 
            {
                PreparedStatement statement = getSession().createPreparedStatement(
                    "select fk.SRCH_TOOLTIP_FLD, nav.GOTO_TOOLTIP_FLD, fk.CONTEXT_MENU_NAME, nav.TAB_PAGE_NAV_KEY, fk.SRCH_NAV_KEY, fk.SEARCH_TYPE_FLG, nav.NAV_OPT_CD, nav.TARGET_NAV_KEY, nav.NAV_MODE_FLG, fk.FK_REF_CD, fk.ZONE_CD " +
                    "from " + PORTAL_SCHEMA + "CI_FK_REF fk, " + PORTAL_SCHEMA + "CI_NAV_OPT nav " +
                    "where fk.NAV_OPT_CD = nav.NAV_OPT_CD ", 
                    getClass().getName());

                // The finally block closes the statement whether list returns or throws.
                try {
                    List<SQLResultRow> list = statement.list();
                    
                    return list;
                } finally {
                    if (statement != null)
                        statement.close();
                }                
           }

        }.doAsReadOnlyInCurrentSessionIfAvailable(ForeignKeyReferenceRepository.class.getSimpleName(), requestContext);
        
        try
        {
            // A fresh map is assigned before rows are added; both callers hold the instance lock,
            // so lookups cannot read it until it is filled.
            globalForeignKeyCatalog = new HashMap<String, CachedForeignKeyReference>();

            for (SQLResultRow each : result) 
            {
                String searchToolTip = each.getString("SRCH_TOOLTIP_FLD");
                String gotoToolTip = each.getString("GOTO_TOOLTIP_FLD");
                String contextMenu = each.getString("CONTEXT_MENU_NAME");
                String tabNavKey = each.getString("TAB_PAGE_NAV_KEY");
                String searchNavKey = each.getString("SRCH_NAV_KEY");
                String searchType = each.getString("SEARCH_TYPE_FLG");
                String navOptCode = each.getString("NAV_OPT_CD");
                String targetNavKey = each.getString("TARGET_NAV_KEY");
                // Navigation mode, zone and reference code are trimmed while the other columns are
                // kept as read; a padded code such as 'ACCT  ' is stored under 'ACCT', matching
                // the trim applied to lookups.
                String navMode = each.getString("NAV_MODE_FLG").trim();
                String zone = each.getString("ZONE_CD").trim();
                String fkRefCode = each.getString("FK_REF_CD").trim();

                CachedForeignKeyReference theFKReference = new CachedForeignKeyReference(
                		searchToolTip, 
	                	gotoToolTip, 
	                	contextMenu,
	                	tabNavKey,
	                	searchNavKey, 
	                	searchType,
	                	navOptCode,
	                	targetNavKey,
	                	navMode,
	                	fkRefCode,
                		zone);
                
                // Rows that share a trimmed FK_REF_CD overwrite one another, so the last row
                // returned wins.
                globalForeignKeyCatalog.put(fkRefCode, theFKReference);           
            }

        } catch (Exception e)
		{
            // Any failure while building entries is logged and rethrown wrapped by
            // LoggedException.
            throw LoggedException.wrap(logger, "Error caching FK metainfo", e);
		}
    }    
    
    
    /**
     * Lookup without tracing, with the same handling of null, empty and unknown references as the
     * three-argument overload.
     */
    public static CachedForeignKeyReference getForeignKeyReference(String fkReference)
    {
    	return getForeignKeyReference(fkReference, false, false);
    }
    
   
    /**
     * The debug and traceTime flags have an effect only when this call triggers a load.
     */
    public static CachedForeignKeyReference getForeignKeyReference(String fkReference, boolean debug, boolean traceTime)
    {
        return INSTANCE.privateGetForeignKeyReference(fkReference, debug, traceTime);
    }
    
    
    private CachedForeignKeyReference privateGetForeignKeyReference(String  fkReference, boolean debug, boolean traceTime)
    {
        // A null or empty reference returns null, whereas an unknown reference returns EMPTY.
        if (StringUtilities.isEmptyOrNull(fkReference))
            return null;
        
        CachedForeignKeyReference metaData = null;
        
        // lock it down
        synchronized (this)
        {
            // see if metainfo needs loading
            if (globalForeignKeyCatalog == null)
                privateRetrieveFKReferences(debug, traceTime);

            // The argument is trimmed to match the trimmed keys, so ' ACCT ' finds the entry
            // stored under 'ACCT'.
            metaData = globalForeignKeyCatalog.get(fkReference.trim());
        }
            
        // a missing reference is logged as a warning and yields the empty reference
        if (metaData == null) {
            logger.warn("Missing Foreign Key reference '" + fkReference + "'");
            return CachedForeignKeyReference.EMPTY;
        }
        return metaData;
    }    
}
