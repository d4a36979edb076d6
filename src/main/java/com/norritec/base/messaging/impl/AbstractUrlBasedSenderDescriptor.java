/*
 * Builds the shared settings of a URL-based message sender from its configured context entries:
 * URL pieces, login and proxy credentials, timeouts, one-way mode, security type, OWSM policies,
 * HTTP headers, form data and OAuth values. initialize(XaiSender) drives the work in a fixed
 * order. buildContextMap sorts the contexts into headers, form data and a key/value map. The
 * common fields are read from that map, then the subclass's initialize(Map) runs, which may call
 * initializeOAuthParams. After that, initializePolicies resolves OWSM policies, and a proxy
 * authorization header is added last. Headers and form data are appended to instance maps and
 * never cleared, so initializing one instance twice adds the entries again.
 */
package com.norritec.base.messaging.impl;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.SimpleBOInfo;
import com.norritec.base.api.businessObject.SimpleExtendedLookupValueInfo;
import com.norritec.base.domain.cryptography.CryptographyKey;
import com.norritec.base.domain.cryptography.CryptographyKeyRing;
import com.norritec.base.domain.cryptography.CryptographyKeyRingKeys;
import com.norritec.base.domain.cryptography.CryptographyKeyRing_Id;
import com.norritec.base.domain.cryptography.CryptographyKeyStorageWrapper;
import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.base.domain.xai.xaiSender.SenderContext;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSenderContexts;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Base64Encoder;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.common.UnallowedURLException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.ws.rs.core.MultivaluedMap;

import org.dom4j.Document;
import org.dom4j.Element;
import org.glassfish.jersey.internal.util.collection.MultivaluedStringMap;

public abstract class AbstractUrlBasedSenderDescriptor implements IAbstractUrlBasedSenderDescriptor {
	  /**
	   * Only CLIENT_CREDENTIALS_GRANT_TYPE is read here, by isClientCredentialsGrantType; the
	   * other names are constants for code that builds OAuth requests.
	   */
	  public final static String CLIENT_CREDENTIALS_GRANT_TYPE = "client_credentials";
  	  public final static String OAUTH_GRANTY_TYPE = "grant_type";
  	  public final static String OAUTH_SCOPE = "scope";
  	  public final static String OAUTH_ACCESS_TOKEN = "access_token";
  	  public final static String CLIENT_ID = "client_id";
  	  public final static String CLIENT_SECRET = "client_secret";

  	  /**
  	   * Starting capacity of the getUrl buffer; a longer URL simply makes the buffer grow.
  	   */
  	  private static final int INITIAL_BUFFER_SIZE = 1028;
    /**
     * Matched case-insensitively against the transport method context to set oneWay.
     */
    private static final String SEND = "Send";
	
    public static enum SecurityType {NOTSET, OWSM, BASIC, TEXT, DIGEST, CIM, MS_V30, MS_V41R, ITRON, OAUTH;
    /**
     * Falls back to defaultVal when name is null (NullPointerException) or matches no constant
     * (IllegalArgumentException). The match is case-sensitive, so "BASIC" gives BASIC but "basic"
     * gives NOTSET.
     */
    public static <T extends Enum<T>> T valueOf(String name, T defaultVal) {
        try {
            return Enum.valueOf(defaultVal.getDeclaringClass(), name);
        }
        catch (IllegalArgumentException e) {
            return defaultVal;
        } 
        catch (NullPointerException e) {
            return defaultVal;
        }
    }   
};
    
    private static final Logger logger = LoggerFactory
    .getLogger(AbstractUrlBasedSenderDescriptor.class);

    protected String policySet;
    protected Collection<Policy> securityPolicies;
    /**
     * Keys compare case-insensitively, so "Accept" and "accept" share one value list; each list
     * keeps values in the order they were added.
     */
    protected Map<String, List<String>> httpHeaders = new TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER);
    protected SecurityType securityType;
    protected String encryptedPassword;
    protected String userName;
    protected String httpURL1;
    protected String httpURL2;
    protected String httpURL3;
    protected String httpURL4;
    protected String httpURL5;
    protected String httpURL6;
    protected String httpURL7;
    protected String httpURL8;
    protected String httpURL9;
    /**
     * Both timeouts hold milliseconds and stay 0 when their context is absent or empty.
     */
    protected int httpTimeout = 0;
    protected int responseTimeout = 0;
    protected MultivaluedMap<String, String> httpFormDataMap = 
    	new MultivaluedStringMap();
    protected String senderId;
    /**
     * Set only by initialize(XaiSender), from the transport method context.
     */
    private boolean oneWay = false;
    protected String oAuthClientId;
    protected String encryptedOAuthClientSecret; 
    /**
     * Plain secret bytes, filled either from the decrypted context value or from the first active
     * key of the key ring.
     */
    protected byte[] oauthClientSecretBytes;
    protected String oAuthRestApiScope;
    protected String oAuthGrantType;
    protected String oAuthAccessTokenUrl;
    protected String keyRingCd;
    protected boolean oAuthTokenInBody = false;     
    /**
     * Initializes the sender based upon the configuration properties taken from
     * the contexts defined for the given sender.
     * @param contextMap
     */
    public abstract void initialize(Map<String, String> contextMap);
    
    /**
     * Initializes the common sender contexts using values obtained from the
     * provided xaiSender.  Child classes should call this method or provide
     * similar logic within a child-specific version of this method.
     * @param xaiSender
     * @throws UnallowedURLException
     */
    @Override
    public void initialize(XaiSender xaiSender) throws UnallowedURLException {
        // Read first because buildContextMap also fills httpHeaders and httpFormDataMap as a side
        // effect.
        senderId = xaiSender.getId().getTrimmedValue();
        Map<String, String> contextMap = buildContextMap(xaiSender);
        httpURL1 = contextMap.get(Constants.HTTP_URL1);
        httpURL2 = contextMap.get(Constants.HTTP_URL2);
        httpURL3 = contextMap.get(Constants.HTTP_URL3);
        httpURL4 = contextMap.get(Constants.HTTP_URL4);
        httpURL5 = contextMap.get(Constants.HTTP_URL5);
        httpURL6 = contextMap.get(Constants.HTTP_URL6);
        httpURL7 = contextMap.get(Constants.HTTP_URL7);
        httpURL8 = contextMap.get(Constants.HTTP_URL8);
        httpURL9 = contextMap.get(Constants.HTTP_URL9);
        userName = contextMap.get(Constants.HTTP_LOGIN_USER);
        encryptedPassword = contextMap.get(Constants.HTTP_LOGIN_PASSWORD);
    	// An absent password becomes the literal text "null", so getPassword returns that text
    	// rather than a null reference.
    	if (null == encryptedPassword) {
    		encryptedPassword = "null";
    	}
        String timeout = contextMap.get(Constants.RESPONSE_TIMEOUT);
        if ( (timeout != null) && (timeout.length() > 0) ) {
            // Context values are seconds and become milliseconds here, e.g. "30" gives 30000; a
            // non-numeric value throws NumberFormatException out of initialize.
            responseTimeout = (Integer.parseInt(timeout)) * 1000;
        }
        timeout = contextMap.get(Constants.HTTP_TIMEOUT);
        if ( (timeout != null) && (timeout.length() > 0) ) {
        	httpTimeout = (Integer.parseInt(timeout)) * 1000;
        }
       
        // A null or any other transport method gives false; only "Send", in any case, makes the
        // sender one-way.
        oneWay = SEND.equalsIgnoreCase(
                contextMap.get(Constants.HTTP_TRANSPORT_METHOD));

        policySet = contextMap.get(Constants.OWSM_POLICY);
    	String type = contextMap.get(Constants.SENDER_SECURITY_TYPE);
        // A missing or unrecognized type becomes NOTSET, so a misspelt type turns off all
        // type-specific handling without an error.
        securityType = SecurityType.valueOf(type, SecurityType.NOTSET);

        // The subclass hook runs after the common fields are set, so it can read securityType and
        // policySet. It runs before initializePolicies, so securityPolicies is still null while it
        // runs.
        initialize(contextMap);
        
        initializePolicies();
        
        StringBuffer httpProxyUser = new StringBuffer();
        StringBuffer httpProxyPassword = new StringBuffer();
          
        // StringBuffer.append of a null String appends the four characters null, so a missing
        // property leaves that text in the buffer.
        httpProxyUser.append(ApplicationProperties.getNullableProperty("com.oracle.ouaf.proxy.user"));
        httpProxyPassword.append(ApplicationProperties.getNullableProperty("com.oracle.ouaf.proxy.password"));
        		
    	if (StringUtilities.isNull(httpProxyUser)) {
    		httpProxyUser.delete(0, httpProxyUser.length());
    	}

    	// A blank password is replaced by the text "null", which is then decrypted if needed and
    	// used as the password part.
    	if (StringUtilities.isBlank(httpProxyPassword)) {
    		httpProxyPassword.delete(0, httpProxyPassword.length());
    		httpProxyPassword.append("null");
    	}
        
        // The proxy header is added only when a non-blank user remains after the checks above.
        if ( !(StringUtilities.isNullOrBlank(httpProxyUser)) 
        		&& !(StringUtilities.isBlank(httpProxyPassword)) ) {
            // Basic credentials are the Base64 form of user:password, with the password passed
            // through decryptIfNeeded first.
            final char[] encodedPassword = Base64Encoder.encode(
            		httpProxyUser + ":" 
            		+ Cryptography.decryptIfNeeded(httpProxyPassword.toString())).toCharArray();
            
            StringBuffer proxyAuthorization = new StringBuffer();
            proxyAuthorization.append("Proxy-Authorization:Basic "); //$NON-NLS-1$
            proxyAuthorization.append(encodedPassword);
            
            // The encoded chars are overwritten once they have been copied into the buffer; the
            // header string itself stays in httpHeaders.
            Arrays.fill(encodedPassword, ' ');
            // addHTTPHeader splits this at the first colon into the name Proxy-Authorization and
            // the value "Basic ...".
            addHTTPHeader(proxyAuthorization.toString());
            
            proxyAuthorization.delete(0, proxyAuthorization.length());
            proxyAuthorization = null;
        }
   
        // The credential buffers are emptied and released whether or not a header was built.
        httpProxyUser.delete(0, httpProxyUser.length());
        httpProxyUser = null;
        httpProxyPassword.delete(0, httpProxyPassword.length());
        httpProxyPassword = null;
    }
    
    /**
     * Returns the url associated with this sender by appending the non-empty 
     * url portions together.
     * @return
     */
    @Override
    public String getUrl() {
        StringBuffer url = new StringBuffer(INITIAL_BUFFER_SIZE);
        appendIfPopulated(url, httpURL1);
        appendIfPopulated(url, httpURL2);
        appendIfPopulated(url, httpURL3);
        appendIfPopulated(url, httpURL4);
        appendIfPopulated(url, httpURL5);
        appendIfPopulated(url, httpURL6);
        appendIfPopulated(url, httpURL7);
        appendIfPopulated(url, httpURL8);
        appendIfPopulated(url, httpURL9);
        return url.toString();
    }

    /**
     * Header and form-data contexts may repeat, and every one is kept. Any other type goes into
     * the returned map, where a later duplicate replaces the earlier value. All values are
     * trimmed.
     */
    private Map<String, String> buildContextMap(final XaiSender xSender) {
        XaiSenderContexts list = xSender.getContexts();
        Map<String, String> contextMap = new HashMap<String, String>();
        for (Iterator<?> iter = list.iterator(); iter.hasNext();) {
            SenderContext context = (SenderContext) iter.next();
            String currentContextType = context.getSenderContextType().trimmedValue();
            String currentValue = context.getContextValue().trim();
            if (Constants.HTTP_HEADER.equals(currentContextType)) {
                addHTTPHeader(currentValue);
            } else if (Constants.HTTP_FORM_DATA.equals(currentContextType)) {
                collectFormData(currentValue);
            } else {
                contextMap.put(currentContextType, currentValue);
            }
        }
        return contextMap;
    }

    /**
     * Only an OWSM sender builds policies; for any other type securityPolicies stays null, and
     * getSecurityPolicies then returns an empty list.
     */
    private void initializePolicies() throws UnallowedURLException {
        if (SecurityType.OWSM == securityType) {
            securityPolicies = new ArrayList<Policy>();
            
            // The policy set code is looked up as an extended lookup value of F1-SetOfPolicies; an
            // unknown code is logged and raised as ApplicationError.
            SimpleBOInfo boInfo = BusinessObjectDispatcher.getBOInfo(
                    "F1-SetOfPolicies");
            SimpleExtendedLookupValueInfo lookupVal
                = boInfo.getExtendedLookupValue(policySet);
            
            if (null == lookupVal) {
                ServerMessage errMessage = MessageRepository.problemsInvokingSender(
                        "Invalid policy set '" + policySet + "'");
                logger.error(errMessage);
                throw new ApplicationError(errMessage);
            }
            
            Document document = lookupVal.getXMLRepresentation();
            // The owner is lowercased here because it is used below as a case-insensitive prefix
            // for credential keys.
            String owner = document.selectSingleNode(
                    "/F1-SetOfPolicies/owner").getText().toLowerCase();
            List<?> policyList = document.selectNodes(
                    "/F1-SetOfPolicies/policies/policyList");
            // Each listed policy code is resolved through F1-ValidPolicies to get the policy name
            // that the Policy object carries.
            for (Iterator<?> iter = policyList.iterator(); iter.hasNext();) {
                Element el = (Element) iter.next();
                String policyCd = el.selectSingleNode(
                        "policyName").getText();

                boInfo = BusinessObjectDispatcher.getBOInfo(
                        "F1-ValidPolicies");
                lookupVal = boInfo.getExtendedLookupValue(policyCd);
                Document policyDocument = lookupVal.getXMLRepresentation();
                String policyName = policyDocument.selectSingleNode(
                        "/F1-ValidPolicies/policyName").getText();
                Policy policy = new Policy(policyName);
                List<?> overrideList = el.selectNodes(
                        "overrides/overrideList");
                
                // Overrides are copied into the policy properties; a repeated supportedOverride
                // keeps the last value.
                for (Iterator<?> it = overrideList.iterator(); it.hasNext();) {
                    Element overrides = (Element) it.next();
                    String key = overrides.selectSingleNode(
                            "supportedOverride").getText();
                    String value = overrides.selectSingleNode(
                            "overrideValue").getText();
                    
                    try {
						// Only token.uri values are expanded and validated, and the expanded form
						// replaces the raw value. A failure is logged and thrown as
						// UnallowedURLException.
						if ("token.uri".equals(key)) {
							value = URIHelper.getExpandedAndValidatedValue(
										value);
						}
					} catch (URIHelper.URIHelperException e) {
						  ServerMessage errMessage = MessageRepository.
							  invalidRequestContextURL(value);
                      logger.error(errMessage);
                      throw new UnallowedURLException(errMessage.toString());
					}
					// Credential-store keys must start with the set's owner, ignoring case. With
					// owner "abc", "ABC.key" passes, while "xyz.key" throws ApplicationError.
					if (		("csf-key".equals(key))
							|| ("oauth2.client.csf.key"
									.equals(key) )) {
                    if (!(value.toLowerCase().startsWith(owner))) {
						ServerMessage errMessage = MessageRepository
								.problemsInvokingSender("Not allowed to retrieve '"
										+ value + "'");
                        logger.error(errMessage);
                        throw new ApplicationError(errMessage);
                    }
                    }
                    policy.getProperties().put(key, value);
                }
                
                securityPolicies.add(policy);
            }
        }
    }

    private void appendIfPopulated(StringBuffer url, String urlPiece) {
        if (isPopulated(urlPiece))
            url.append(urlPiece);
    }

    /**
     * Null and empty count as unset; a string of spaces counts as populated and is appended.
     */
    private boolean isPopulated(String value) {
        return (value != null) && (value.length() > 0);
    }
    
    /**
     * Splits at the first colon with no trimming: "Accept:text/xml" adds "text/xml" under Accept,
     * and "X-A: b:c" adds " b:c" under X-A. A header with no colon, or whose only colon is last,
     * is dropped. The method is synchronized on the instance.
     */
    private synchronized void addHTTPHeader(String header) {
        int pos = header.indexOf(":");
        if (pos >= 0 && pos < header.length() - 1) {
            String name = header.substring(0, pos);
            String value = header.substring(pos + 1);
            List<String> there = httpHeaders.get(name);
            if (there == null) {
                there = new ArrayList<String>();
                httpHeaders.put(name, there);
            }
            there.add(value);
        }
    }
    
    /**
     * Splits at the first '=' and needs a key of at least one character. "a=b=c" adds ("a","b=c"),
     * "a=" adds ("a",""), and "=b" or text with no '=' is ignored.
     */
    private void collectFormData(String keyValuePair) {
        if (keyValuePair != null) {
            int firstEquals = keyValuePair.indexOf("=");
            if (firstEquals >= 1) {
                String key = keyValuePair.substring(0, firstEquals);
                String value = "";
                if (keyValuePair.length() > firstEquals + 1) {
                    value = keyValuePair.substring(firstEquals + 1);
                }
                httpFormDataMap.add(key, value);
            }
        }        
    }    
    
    /**
     * For non-OWSM senders a new empty list is returned on each call; otherwise the stored
     * collection itself is returned.
     */
    public Collection<Policy> getSecurityPolicies() {
		return (null == securityPolicies)
				? new ArrayList<Policy>()
						: securityPolicies;
    }

    @Override
    public Map<String, List<String>> getHttpHeaders() {
        // Returns the map itself, so changes by a caller change the headers every later user sees.
        return httpHeaders;
    }

    /**
     * Returns the security type of this request.
     * @return 
     */
    public SecurityType getSecurityType() {
        return securityType;
    }

    /**
     * Returns the user name used to authenticate this request.
     * @return
     */
    public String getUserName() {
        return userName;
    }
    
    /**
     * Returns the (encrypted) password used to authenticate this request.
     * @return
     */
    public String getPassword() {
        // Holds the text "null" when no password context was given.
        return encryptedPassword;
    }
    
    @Override
    public int getResponseTimeout() {
        // Milliseconds, converted from the seconds in the context.
        return responseTimeout;
    }
    
    @Override
    public int getHttpTimeout() {
        return httpTimeout;
    }
    
    @Override
    public String getSenderId() {
        return senderId;
    }

    public boolean isOneWay() {
        return oneWay;
    }

	public MultivaluedMap<String, String> getHttpFormDataMap() {
		return httpFormDataMap;
	}

    /**
     * The security policy assigned to a Message Sender if OWSM is the applied
     * security.
     *
     */
    public static class Policy {
        private String policyName;
        /**
         * Created lazily by getProperties, so it is null until the first call.
         */
        private Map<String, String> policyProperties;
        
        /**
         * Constructs policy.
         * @param name
         */
        public Policy(String name) {
            policyName = name;
        }

        /**
         * Returns the name of the policy.
         * @return
         */
        public String getName() {
            return policyName;
        }
        
        /**
         * Returns the properties assigned or overridden against the policy.
         * @return
         */
        public Map<String, String> getProperties() {
            if (null == policyProperties) {
                policyProperties = new HashMap<String, String>();
            }
            return policyProperties;
        }
    }

    @Override
    public String getOAuthClientId() {
        return oAuthClientId;
    }

    public String getOAuthClientSecret() {
        // Returns the stored context text, possibly the literal "null", not the decrypted bytes in
        // oauthClientSecretBytes.
        return encryptedOAuthClientSecret;
    }
    
    public String getOAuthClientGrantType(){
    	return oAuthGrantType;
    }
    @Override
    public String getOAuthRestApiScope() {
        return oAuthRestApiScope;
    }

    @Override
    public String getOAuthAccessTokenUrl() {
        return oAuthAccessTokenUrl;
    }	
    
    @Override
    public byte[] getOauthClientSecretBytes() {
    	// Returns the array itself, not a copy.
    	return oauthClientSecretBytes;
    }
    
    @Override
    public boolean isOAuthTokenInBody() {
        return oAuthTokenInBody;
    }    

    /**
     * Only client id, grant type, scope and token URL are checked; the secret is not. The
     * exception message includes all four values.
     */
    public void validateOAuthParams() {
        if (StringUtilities.isEmptyOrNull(oAuthClientId)
        		|| StringUtilities.isEmptyOrNull(oAuthGrantType)
        		|| StringUtilities.isEmptyOrNull(oAuthRestApiScope)
        		|| StringUtilities.isEmptyOrNull(oAuthAccessTokenUrl)) {
            throw new IllegalArgumentException(
                "Invalid OAuth Configuration: "
                + "(  ClientId: " + oAuthClientId 
                + "\n GrantType: " + oAuthGrantType
                + "\n RestApiScope: " + oAuthRestApiScope 
                + "\n AccessTokenUrl: " + oAuthAccessTokenUrl);
        }
    }

    /**
     * Meant to be called by a subclass from initialize(Map), which runs before OWSM policies are
     * set up.
     */
    protected void initializeOAuthParams(Map<String, String> contextMap) {
        oAuthClientId = contextMap.get(Constants.OAUTH_CLIENT_ID);
        keyRingCd = contextMap.get(Constants.KEY_RING);

        encryptedOAuthClientSecret = contextMap.get(Constants.OAUTH_CLIENT_SECRET);
    	// As with the password, an absent secret becomes the text "null".
    	if (null == encryptedOAuthClientSecret) {
    		encryptedOAuthClientSecret = "null";
    	}

    	//If no clientId && keyRing is not empty there should be atleast 1 active
        //key in key ring connection details
        
        if (null == oAuthClientId && null != keyRingCd) {
        	
        	// The key ring is used only when no client id is configured and a key ring code is
        	// present; it then supplies both client id and secret.
        	initializeOAuthParamsFromKeyRing();
        	
        } else {
        	
        	// getBytes uses the platform default charset. The copy that follows leaves the field
        	// holding a new array with the same bytes.
        	oauthClientSecretBytes = Cryptography.decryptIfNeeded
        			    (encryptedOAuthClientSecret).getBytes();
        	byte[] keyBytes = new byte[oauthClientSecretBytes.length];
            System.arraycopy(oauthClientSecretBytes,0, keyBytes, 0, oauthClientSecretBytes.length );
            oauthClientSecretBytes = keyBytes;
		}

        oAuthRestApiScope = contextMap.get(Constants.OAUTH_REST_API_SCOPE);
        oAuthGrantType = contextMap.get(Constants.OAUTH_GRANT_TYPE);
    	oAuthAccessTokenUrl = contextMap.get(Constants.OAUTH_ACCESS_TOKEN_URL);
        
    	// An absent flag leaves oAuthTokenInBody false. "Y" in any case sets it and requires a
    	// grant type, and any other value throws ApplicationError.
    	if (null != contextMap.get(Constants.OAUTH_TOKEN_IN_BODY)) {
    		if ( contextMap.get(Constants.OAUTH_TOKEN_IN_BODY).equalsIgnoreCase("Y"))
    		{
    			oAuthTokenInBody = true;
    			if (null == oAuthGrantType) {
    				throw new ApplicationError(MessageRepository
    						.problemsInvokingSender(
    								"OAuth grant type cannot be null if OAuth token in body specified."));
    			}
    		}
    		else
    		{
    			throw new ApplicationError(MessageRepository
						.problemsInvokingSender(
								"Only accepted value in the OAUTH TOKEN REQUEST DETAILS IN BODY is \"Y\""));
    		}
    	}
    }
    
	/**
	 * Uses the first active key the iterator returns: its public key becomes the client id, and
	 * the secret stored under its alias becomes the secret bytes. A missing ring, a ring with no
	 * keys, or one whose keys are all inactive each raise ApplicationError.
	 */
	protected void initializeOAuthParamsFromKeyRing() {

		boolean inActiveKeyRing = true;
		CryptographyKeyRing_Id keyRingId = new CryptographyKeyRing_Id(keyRingCd);
    	CryptographyKeyRing keyRing = keyRingId.getEntity();
    	if (null == keyRing) {
        	throw new ApplicationError(MessageRepository
        			.problemsInvokingSender(
        					"Key Ring " + keyRingCd + " not found"));
    	}
    	
    	CryptographyKeyRingKeys keys = keyRing.getKeys();
    	if (null != keys) {
    		Iterator<CryptographyKey> keyIterator = keys.iterator();
    		while(keyIterator.hasNext()) {
    			CryptographyKey key = keyIterator.next();
    		    // Inactive keys are skipped, and inActiveKeyRing stays true until an active key is
    		    // taken.
    		    if (!key.getKeyStatus().isActive()) {
    		        continue;
    		    }
    		    	oAuthClientId = key.getPublicKey();
    		    	oauthClientSecretBytes = CryptographyKeyStorageWrapper.getSecret(key.getKeyAliasId()).getBytes();
    		    	byte[] keyBytes = new byte[oauthClientSecretBytes.length];
    		        System.arraycopy(oauthClientSecretBytes,0, keyBytes, 0, oauthClientSecretBytes.length );
    		        oauthClientSecretBytes = keyBytes;
    		    	inActiveKeyRing = false;
    		    	break;
			}
    		if (inActiveKeyRing) {
            	throw new ApplicationError(MessageRepository
            			.problemsInvokingSender(
            					"Message Sender has a key ring context of "
            							+ keyRingCd + " that has no active keys"));
			}
		} else {
        	throw new ApplicationError(MessageRepository
        			.problemsInvokingSender(
        					"Message Sender has a key ring context of "
        							+ keyRingCd + " that has no keys"));
		}
	}

	public boolean isClientCredentialsGrantType() {

		// Exact, case-sensitive comparison; a null grant type gives false.
		return CLIENT_CREDENTIALS_GRANT_TYPE.equals(oAuthGrantType);
	}

}
