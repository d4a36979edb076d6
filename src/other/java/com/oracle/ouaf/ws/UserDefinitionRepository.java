/*
 * Caches two lookups made through the F1-GetUserSecProfile system service. One maps an external
 * user id to an internal user id, accepted only when the stored security hash matches. The other
 * maps an internal user id to its language code. The static getters delegate to a single instance,
 * which registers itself with the web service context as an application cache so that flush clears
 * both maps. A miss calls the service, and null results are never stored, so a failed or ambiguous
 * lookup goes back to the service on every call.
 */
package com.oracle.ouaf.ws;

import com.oracle.ouaf.ws.context.WSContextHolder;
import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.web.RetrieveUserProfileService_Gen;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;

final public class UserDefinitionRepository implements ApplicationCache {
	private static  Logger logger = LoggerFactory.getLogger(UserDefinitionRepository.class);
	private static final String USER_ID = 				
		RetrieveUserProfileService_Gen.STRUCTURE.list_USR_PROFILE_DETAILS.USER_ID.getName();
    private static final String F1_SECURITY_HASH = 
    	RetrieveUserProfileService_Gen.STRUCTURE.list_USR_PROFILE_DETAILS.F1_SECURITY_HASH.getName();
	private static final String LANGUAGE_CODE = 		
		RetrieveUserProfileService_Gen.STRUCTURE.list_USR_PROFILE_DETAILS.LANGUAGE_CODE.getName();
	private static final String F1_IS_EXTUSER_SW = 
        RetrieveUserProfileService_Gen.STRUCTURE.HEADER.F1_IS_EXTUSER_SW.getName();
	private static final String LIST_USR_PROFILE_DETAILS= 		
			RetrieveUserProfileService_Gen.STRUCTURE.list_USR_PROFILE_DETAILS.name.getName();
	
	private static final String F1_RETRIEVE_USER_PROFILE = 			
			"F1-GetUserSecProfile";
    private static final UserDefinitionRepository INSTANCE= 
        new UserDefinitionRepository();
    /**
     * users maps external id to internal id. details maps internal id to language code.
     */
    private final ConcurrentHashMap< String, String> users= new ConcurrentHashMap();
    private final ConcurrentHashMap< String, String> details= new ConcurrentHashMap();

    private UserDefinitionRepository() {
        // Runs while INSTANCE is created during class initialisation, so the cache is registered
        // before the first static lookup returns.
        WSContextHolder.getContext().registerCache( this);
    }

    public static String getUserId( String externalUserId) {
        return INSTANCE.privateGetUserId( externalUserId);
    }

    public static String getUserLanguage( String userId) {
        return INSTANCE.privateGetUserLanguage( userId);
    }

    private String privateGetUserLanguage( String userId) {
        // Two threads can miss at once and both call the service. putIfAbsent keeps whichever
        // value was stored first, and both callers then return that same value.
        String language= (String)this.details.get( userId);
        if (language == null) {
            language= initializeUserLanguage( userId);
            if (language == null) {
                return null;
            }
            String oldValue= (String)this.details.putIfAbsent( userId, language);
            if (oldValue != null) {
                language= oldValue;
            }
        }
        return language;
    }

    private String privateGetUserId( String externalUserId) {
        String userId= (String)this.users.get( externalUserId);
        if (userId == null) {
            // A null result covers three cases: no matching profile, several matches, or a hash
            // mismatch. None of them is cached.
            userId= initializeUserId( externalUserId);
            if (userId == null) {
                return null;
            }
            String oldValue= (String)this.users.putIfAbsent( externalUserId, userId);
            if (oldValue != null) {
                userId= oldValue;
            }
        }
        return userId;
    }

    private String initializeUserId( String externalUserId) {
        String[] data= getUserString( externalUserId);
        if (data == null) {
            return null;
        }
        String user= data[0];
        String securityHash= data[1];
        // The hash check ties the returned internal id to the external id that was asked for.
        // Without it, any single profile row would be accepted as is.
        if (!isUserSecurityHashValid( user, externalUserId, securityHash)) {
            logger.error("User security hash doesn't match for userid '" + user + "'" + ", external userid '"
                            + externalUserId + "'");
            return null;
        }
        return user;
    }

    private boolean isUserSecurityHashValid( String userId, String externalUserId, String saltedHash) {
        // An empty hash is accepted only when the internal and external ids are equal, and
        // String.equals makes that case-sensitive. Otherwise the plaintext is built as internal
        // id, '#', external id. For example, USER1 and ext1 give "USER1#ext1", which is checked
        // against the stored salted hash.
        if ((userId.equals( externalUserId)) && (saltedHash.length() == 0)) {
            return true;
        }
        String plaintext= userId + "#" + externalUserId;
        return Cryptography.isAuthentic( plaintext, saltedHash);
    }

    private String[] getUserString( String extUser) {
        IRequestContext context= new RequestContext();
        
        IPageHeader header= new PageHeader();
        header.put( USER_ID, extUser);
        // The external-user switch is true here, while the language lookup below always sends
        // false.
        header.put( F1_IS_EXTUSER_SW, Boolean.valueOf( true));

        IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        logger.info(" Service call F1-GetUserSecProfile start from getUserString method ");
        IPageBody pageBody = serviceDispatcher.readSystem( F1_RETRIEVE_USER_PROFILE, header, context);
        IItemList<? extends IListBody> itemList = pageBody.getList( "USR_PROFILE_DETAILS");
        // Only exactly one row yields a result: the array {internal user id, security hash}, both
        // trimmed. Zero rows or more than one row give null.
        if (itemList.size() == 0) return null;
        if (itemList.size() > 1) {
            logger.warn( "More than 1 user with external User Id '" + extUser + "'");
            return null;
        }

        IListBody userDetails = (IListBody)itemList.getListBodies().get( 0);
        return new String[]{userDetails.getString( USER_ID).trim(), userDetails.getString( F1_SECURITY_HASH).trim()}; 
    }
    private String initializeUserLanguage( String user) {
        IRequestContext context= new RequestContext();

        IPageHeader header= new PageHeader();
        header.put( USER_ID, user);
        header.put( F1_IS_EXTUSER_SW, Boolean.valueOf( false));       // always false

        IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        logger.info(" Service call F1-GetUserSecProfile start from initializeUserLanguage method ");
        IPageBody pageBody = serviceDispatcher.readSystem(F1_RETRIEVE_USER_PROFILE, header, context);
        IItemList<? extends IListBody> itemList = pageBody.getList( LIST_USR_PROFILE_DETAILS);

        // More than one row logs a warning and gives null. No rows logs the user as not found and
        // also gives null.
        if( itemList.size() > 1) {
          logger.warn("More than 1 user with User Id '" + user + "'");
          return null;
        }
        else if ( itemList.size() > 0) {
          IListBody userDetails = itemList.getListBodies().get( 0);
          return userDetails.getString( LANGUAGE_CODE).trim();
        }
        logger.info("User " + user + " not found");
        return null;
  }

    public void flush() {
        synchronized( this) {
            // Clearing both maps makes the next lookup of every user go back to the service.
            this.users.clear();
            this.details.clear();
        }
    }

    public String getName() {
        // The name this cache reports through ApplicationCache.
        return "UserDefinitionRepository";
    }
}
