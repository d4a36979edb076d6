package com.norritec.base.messaging.impl;

/**
 * Context type codes read from sender context rows, plus shared messaging values.
 */
public final class Constants {
    public static final String NS_SOAP_ENCODING = 
            "http://schemas.xmlsoap.org/soap/encoding/";
    
    /**
     * The name of the HTTP form data context information type.  This type can
     * be used for HTTP form data to be included with the message.
     */
    public static final String HTTP_FORM_DATA = "HTFR"; //$NON-NLS-1$
    
    /**
     * The name of the HTTP header context information type.  No validation
     * is done on the header name/value pairs to ensure they are valid according to
     * RFC2616.
     */
    public static final String HTTP_HEADER = "HTHD"; //$NON-NLS-1$
    
    /**
     * A given context type is only meaningful to the classes that look it up. Other codes are kept
     * in the descriptor's context map without effect.
     */
    public static final String CONTENT_TYPE = "CNTY";
    
    /**
     * The name of the HTTP password context.
     */
    public static final String HTTP_LOGIN_PASSWORD = "HTLP"; //$NON-NLS-1$
    
    /**
     * The name of the HTTP user name context.
     */
    public static final String HTTP_LOGIN_USER = "HTLU"; //$NON-NLS-1$
    
    /**
     * The name of the HTTP method context.
     */
    public static final String HTTP_METHOD = "HTMT"; //$NON-NLS-1$
    
    /**
     * The name of the HTTP transport method context.
     */
    public static final String HTTP_TRANSPORT_METHOD = "HTTM"; //$NON-NLS-1$

    /**
     * The name of the HTTP timeout context.
     */
    public static final String HTTP_TIMEOUT = "HTTO"; //$NON-NLS-1$

    /**
     * The name of the HTTP URL1 context.
     */
    public static final String HTTP_URL1 = "HTU1"; //$NON-NLS-1$
    /**
     * The name of the HTTP URL2 context.
     */
    public static final String HTTP_URL2 = "HTU2"; //$NON-NLS-1$
    
    /**
     * The name of the HTTP URL3 context.
     */
    public static final String HTTP_URL3 = "HTU3"; //$NON-NLS-1$
    
    /**
     * The name of the HTTP URL4 context.
     */
    public static final String HTTP_URL4 = "HTU4"; //$NON-NLS-1$
    
    /**
     * The name of the HTTP URL5 context.
     */
    public static final String HTTP_URL5 = "HTU5"; //$NON-NLS-1$
    
    /**
     * The name of the HTTP URL6 context.
     */
    public static final String HTTP_URL6 = "HTU6"; //$NON-NLS-1$
    
    /**
     * The name of the HTTP URL7 context.
     */
    public static final String HTTP_URL7 = "HTU7"; //$NON-NLS-1$
    
    /**
     * The name of the HTTP URL8 context.
     */
    public static final String HTTP_URL8 = "HTU8"; //$NON-NLS-1$

    /**
     * The name of the HTTP URL9 context.
     */
    public static final String HTTP_URL9 = "HTU9"; //$NON-NLS-1$

    /**
     * The name of the character encoding context.
     */
    public static final String CHAR_ENCODING = "ENCO"; //$NON-NLS-1$
    /**
     * The XMLMSG marker for BO-based extendable lookup messages.
     */
    public static final String XMLMSG_MARKER = "@XMLMSG@"; //$NON-NLS-1$
    /**
     * The XMLMSG value for BO-based extendable lookup messages.
     */
    public static final String XMLMSG_CONSTANT = "XMLMSG"; //$NON-NLS-1$

    /**
     * The response timeout for sender contexts.
     */
    public static final String RESPONSE_TIMEOUT = "RSTO"; //$NON-NLS-1$
    
    /**
     * Buffer size to be used during HTTP response processing.
     */
    public static final int RESPONSE_BUFF_SIZE = 10000;
    
    /**
     * The JMS user name context.
     */
    public static final String JMS_USER_NAME = "JMSU"; //$NON-NLS-1$

    /**
     * The JMS user password context.
     */
    public static final String JMS_USER_PASSWORD = "JMSP"; //$NON-NLS-1$

    /**
     * The JMS type context.
     */
    public static final String JMS_MESSAGE_TYPE = "BMSG"; //$NON-NLS-1$
    
    /**
     * The JMS header context.
     */
    public static final String JMS_HEADER = "JMSH"; //$NON-NLS-1$

	/**
	 * The name of the SOAP Create timestamp context for the XAI sender.
	 */
	public static final String SOAP_CREATE_TIMESTAMP = "TMSC";

	/**
	 * The name of the SOAP Expires timestamp context for the XAI sender.
	 */
	public static final String SOAP_EXPIRES_TIMESTAMP = "TMSE";

	/**
	 * The name of the SOAP Action context for the XAI sender to be used
	 * with web services we submit.
	 */
	public static final String SOAP_ACTION = "SACT";

	/**
	 * The name of the SOAP Message Namespace URI context for the XAI
	 * sender to be used with web services we submit.
	 */
	public static final String SOAP_MESSAGE_NAMESPACE_URI = "SNSU";

    /**
     * The name of the sender security type context type.
     */
    public static final String SENDER_SECURITY_TYPE = "STYP"; //$NON-NLS-1$
    
   /**
    * The name of the OWSM sender context for the XAI sender.
    */
   public static final String OWSM_POLICY = "OPOL";
   
   /**
    * OACI and OACS are used only when both are present or no key ring is configured. When OACI is
    * absent and KRNG is set, both come from the key ring.
    */
   public static final String OAUTH_CLIENT_ID = "OACI";
   public static final String OAUTH_CLIENT_SECRET = "OACS";
   public static final String OAUTH_REST_API_SCOPE = "OARS";
   public static final String OAUTH_GRANT_TYPE = "OAGT";
   public static final String OAUTH_ACCESS_TOKEN_URL = "OATL";
   /**
    * Accepts only "Y", in any case. Any other non-empty value fails sender initialization.
    */
   public static final String OAUTH_TOKEN_IN_BODY = "OATB";

   /**
    * Code of the cryptography key ring. It must exist and hold at least one active key when used.
    */
   public static final String KEY_RING = "KRNG";
    /** 
     * Private and only constructor to avoid this class being instantiated.
     */
    private Constants() {
		super();
    }
}
