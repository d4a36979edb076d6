/*
 * Adds transport credentials or WS-Security SOAP headers to an outgoing request, based on the
 * security type of the SoapSenderDescriptor given at construction. applySecurity is the single
 * entry point. It chooses one of four forms: HTTP basic credentials on the dispatch's request
 * context, a wsse:Security header holding a UsernameToken, a flat username/password header in the
 * lgs namespace, or a MultiSpeak message header. It then appends a wsu:Timestamp when the
 * descriptor asks for one. The private helpers each add one element to the message and read the
 * user name, password, expiry offset and security type from the shared descriptor, and every
 * password passes through Cryptography.decryptIfNeeded just before it is written.
 */
package com.norritec.base.messaging.impl.soap;

import com.norritec.base.messaging.impl.AbstractUrlBasedSenderDescriptor;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;

import org.apache.commons.codec.binary.Base64;

/**
 * A standard implementation of the {@link Behaviors} interface.
 */
public class StandardBehaviors implements Behaviors
{

    /**
     * A logger.
     */
    protected static Logger logger = LoggerFactory.getLogger(StandardBehaviors.class);

    /**
     * Namespace URI bound to the wsse prefix for the Security, UsernameToken, Username, Password
     * and Nonce elements.
     */
    private static String WSSE =
            "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

    /**
     * Base URI for the Nonce EncodingType attribute; "#Base64Binary" is appended to it.
     */
    private static String SECURITY =
            "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-soap-message-security-1.0";

    /**
     * Base URI for the Password Type attribute, suffixed with "#PasswordText" or
     * "#PasswordDigest".
     */
    private static String PROFILE =
            "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0";

    /**
     * Namespace URI bound to the wsu prefix for the Timestamp and Created elements.
     */
    private static String WSU =
            "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";

    /**
     * Namespace declared under the lgs prefix for the CIM security type's UserName and Password
     * elements.
     */
    private static String CIM = "http://www.landisgyr.com/iec61968/2010/03";

    /**
     * MultiSpeakMsgHeader namespace used for every MultiSpeak type other than MS_V41R.
     */
    private static String MS_V30 = "http://www.multispeak.org/Version_3.0";

    private static String MS_V41R = "http://www.multispeak.org/Version_4.1_Release";

    /**
     * Every setting is read through this descriptor's getters on each call rather than cached in
     * this class.
     */
    private SoapSenderDescriptor senderDescriptor;

    /**
     * Creates a new {@link StandardBehaviors} object.
     * @param senderDescriptor
     *            the sender descriptor.
     */
    public StandardBehaviors(SoapSenderDescriptor senderDescriptor) {
        this.senderDescriptor = senderDescriptor;
    }

    @Override
    public Service createService() {
        return Service.create(senderDescriptor.getServiceName());
    }

    @Override
    public void applySecurity(BindingProvider dispatch, SOAPMessage soapRequest) throws Exception {

        SOAPElement security = null;
        // Only TEXT, DIGEST and ITRON assign security here; the other branches write their own
        // header shapes or nothing, leaving it null.
        switch (senderDescriptor.getSecurityType()) {
        // For user name / password based security.
            case NOTSET:
            // NOTSET falls through to BASIC, so an unset type still sends HTTP basic credentials;
            // if StringUtilities.notEmptyOrBlank rejects the user name, nothing is added at all.
            case BASIC:
                if (StringUtilities.notEmptyOrBlank(senderDescriptor.getUserName())) {
                    Map<String, Object> context = dispatch.getRequestContext();
                    context.put(BindingProvider.USERNAME_PROPERTY, senderDescriptor.getUserName());
                    // The credentials go into the JAX-WS request context, not the SOAP envelope,
                    // so the transport sends them as HTTP authentication.
                    context.put(BindingProvider.PASSWORD_PROPERTY, Cryptography.decryptIfNeeded(senderDescriptor
                            .getPassword()));
                }
                break;

            // For username token based security.
            case TEXT:
            case DIGEST:
            case ITRON:
                security = addSecurityHeader(soapRequest);
                // username token
                addUsernameToken(security);
                break;
            // CIM and MultiSpeak put their credentials straight into the SOAP header, without a
            // wsse:Security wrapper.
            case CIM:
                addCIMSecurity(soapRequest);
                break;
            case MS_V30:
            case MS_V41R:
                // multispeak specific security
                addMultiSpeakSecurity(soapRequest);
                break;
            default:
                break;
        }

        // Reuses the Security element from the username-token branch so the message carries a
        // single wsse:Security header; for BASIC, CIM and MultiSpeak types a new one is created
        // just to hold the timestamp.
        if (senderDescriptor.isCreateTimestamp()) {
            if (security == null) {
                security = addSecurityHeader(soapRequest);
            }
            addTimeStampHeader(security);
        }
    }

    /*
     * <SOAP-ENV:Header> <mss:MultiSpeakMsgHeader xmlns="http://www.multispeak.org/Version_4.1_Release"
     * UserID="USERNAME" Pwd="PASSWORD" BuildString="Release"/> </SOAP-ENV:Header>
     */
    private void addMultiSpeakSecurity(SOAPMessage soapRequest) throws SOAPException {

        SOAPHeader header = soapRequest.getSOAPHeader();

        String uri;
        String nameSpacePrefix;
        // MS_V41R selects the 4.1 namespace; MS_V30, and any other type that reaches this method,
        // gets the 3.0 one.
        if (senderDescriptor.getSecurityType() == AbstractUrlBasedSenderDescriptor.SecurityType.MS_V41R) {
            uri = MS_V41R;
        } else {
            uri = MS_V30;
        }
        nameSpacePrefix = "mss";

        // BuildString is always the literal "Release", and the password is written as an attribute
        // value after decryptIfNeeded.
        header.addChildElement("MultiSpeakMsgHeader", nameSpacePrefix, uri)
        .addAttribute(new QName("UserID"), senderDescriptor.getUserName())
        .addAttribute(new QName("Pwd"), Cryptography.decryptIfNeeded((senderDescriptor.getPassword())))
        .addAttribute(new QName("BuildString"), "Release");
    }

    /*
     * <soapenv:Header> <lgs:UserName xmlns:lgs="http://www.landisgyr.com/iec61968/2010/03">USERNAME</lgs:UserName>
     * <lgs:Password>PASSWORD</lgs:Password> </soapenv:Header>
     */
    private void addCIMSecurity(SOAPMessage soapRequest) throws SOAPException {

        SOAPHeader header = soapRequest.getSOAPHeader();

        String nameSpacePrefix = "lgs";
        // The prefix is declared once on the header itself, so the child elements below can use
        // lgs without repeating the URI.
        header.addNamespaceDeclaration(nameSpacePrefix, CIM);

        // <lgs:UserName>USERNAME</lgs:UserName>
        header.addChildElement("UserName", nameSpacePrefix).addTextNode(senderDescriptor.getUserName());
        // <lgs:Password>PASSWORD</lgs:Password>
        header.addChildElement("Password", nameSpacePrefix).addTextNode(
                Cryptography.decryptIfNeeded((senderDescriptor.getPassword())));
    }

    /**
     * Each call appends a new Security element to the header, which is why applySecurity keeps and
     * reuses the one it creates.
     */
    private SOAPElement addSecurityHeader(SOAPMessage soapMessage) throws SOAPException {
        SOAPHeader header = soapMessage.getSOAPHeader();
        // <wsse:Security>
        return header.addChildElement("Security", "wsse", WSSE);
    }

    /**
     * Returns the Security element it received, not the new token.
     */
    private SOAPElement addUsernameToken(SOAPElement security) throws NoSuchAlgorithmException,
    UnsupportedEncodingException, SOAPException {
        // <wsse:UsernameToken>
        SOAPElement usernameToken = security.addChildElement("UsernameToken", "wsse");
        // <wsse:Username>USERNAME</wsse:Username>
        SOAPElement username = usernameToken.addChildElement("Username", "wsse");
        username.addTextNode(senderDescriptor.getUserName());
        addPassword(usernameToken);
        return security;
    }

    /**
     * The Password element is added before the switch, so for any type other than TEXT, DIGEST or
     * ITRON it stays empty.
     */
    private void addPassword(SOAPElement usernameToken) throws NoSuchAlgorithmException,
    UnsupportedEncodingException, SOAPException {
        // There are various kind of password based scenarios, deal with it by scenario.
        SOAPElement password = usernameToken.addChildElement("Password", "wsse");
        switch (senderDescriptor.getSecurityType()) {
            case TEXT:
                addTextPassword(password);
                break;
            case DIGEST:
            // for the itron scenario: a text password together with nonce and created.
            case ITRON:
                // One nonce and one timestamp are generated and used both in the digest and in the
                // Nonce and Created elements; a receiver recomputes the digest from those
                // elements, so the values must match exactly.
                String nonceText = buildNonce();

                String dateTime = getDateTime(System.currentTimeMillis());

                // ITRON sends the plain password yet still adds Nonce and Created, while TEXT adds
                // neither.
                if (senderDescriptor.getSecurityType() == AbstractUrlBasedSenderDescriptor.SecurityType.ITRON) {
                    addTextPassword(password);
                } else {
                    addDigestPassword(password, nonceText, dateTime);
                }

                // Nonce
                SOAPElement nonce = usernameToken.addChildElement("Nonce", "wsse");
                // the nonce needs to be base64 encoded.
                nonce.addTextNode(Base64.encodeBase64String(nonceText.getBytes()));
                // Declares the Nonce text as base64 binary by appending the fragment to the
                // SECURITY URI.
                nonce.setAttribute("EncodingType", SECURITY + "#Base64Binary");

                // <wsu:Created>${request.timestamp}</wsu:Created>
                SOAPElement created = usernameToken.addChildElement("Created", "wsu", WSU);
                created.addNamespaceDeclaration("wsu", WSU);
                created.addTextNode(dateTime);
                break;

            default:
                break;
        }
    }

    /**
     * Sends the password as readable text, marked by the PasswordText type.
     */
    private void addTextPassword(SOAPElement password) throws SOAPException {
        password.addTextNode(Cryptography.decryptIfNeeded((senderDescriptor.getPassword())));
        password.setAttribute("Type", PROFILE + "#PasswordText");

    }

    private void addDigestPassword(SOAPElement password, String nonceText, String date) throws NoSuchAlgorithmException,
    UnsupportedEncodingException, SOAPException {
        // The digest is computed from the decrypted password, so the receiver must hold the same
        // plaintext.
        String pass = Cryptography.decryptIfNeeded((senderDescriptor.getPassword()));
        password.addTextNode(generatePasswordDigest(pass, nonceText, date));
        password.setAttribute("Type", PROFILE + "#PasswordDigest");

    }

    /**
     * Nonce built from 16 random bytes, base64 encoded.
     */
    private String buildNonce() throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // A new generator is created on each call; if no provider offers SHA1PRNG,
        // NoSuchAlgorithmException propagates out through applySecurity.
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
        byte[] nonceBytes = new byte[16];
        random.nextBytes(nonceBytes);
        // Sixteen bytes form six base64 groups of four characters, giving a 24-character string
        // that ends in "==".
        String nonce = new String(Base64.encodeBase64(nonceBytes), "UTF-8");

        return nonce;
    }

    /**
     * Generate a Digest to be transmitted according to the steps below:
     * <ol>
     * <li>
     * Encode the Nonce to a byte array, rather than to base64, and prepend it(result)</li>
     * <li>
     * Encode the Created to a byte array and append it(result)</li>
     * <li>
     * Encode the Password to a byte array and append it(result)</li>
     * <li>
     * Call the SHA1(result) to generate a SHA1 hash digest of the result</li>
     * <li>
     * Base64 encode the result of the hash of the digest.</li>
     * </ol>
     */
    private String generatePasswordDigest(String pass, String nonce, String date) throws NoSuchAlgorithmException,
    UnsupportedEncodingException {
        MessageDigest md = null;

        // Hashes the nonce, then the created time, then the password, in that order; changing the
        // order changes the digest the receiver expects. SHA-1 yields 20 bytes, which encode to a
        // 28-character base64 string.
        md = MessageDigest.getInstance("SHA1");
        md.update(nonce.getBytes("UTF-8"));
        md.update(date.getBytes("UTF-8"));
        md.update(pass.getBytes("UTF-8"));

        // unchunked base64, so no newlines in the result.
        return new String(Base64.encodeBase64(md.digest()));
    }

    private void addTimeStampHeader(SOAPElement security) throws SOAPException {

        // A single clock reading feeds both Created and Expires, so the gap between them equals
        // the offset exactly.
        long currentDateTime = System.currentTimeMillis();
        // <wsu:Timestamp
        // xmlns:wsu="http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd">
        SOAPElement timestamp = security.addChildElement("Timestamp", "wsu", WSU);
        timestamp.addNamespaceDeclaration("wsu", WSU);

        // <wsu:Created>${request.timestamp}</wsu:Created>
        SOAPElement created = timestamp.addChildElement("Created", "wsu");
        created.addTextNode(getDateTime(currentDateTime));

        // <wsu:Expires>${request.expires}</wsu:Expires>
        // the configured offset applies just to expires.
        SOAPElement expires = timestamp.addChildElement("Expires", "wsu");
        // The offset is added to epoch milliseconds, so it is in milliseconds; for example, 300000
        // puts Expires five minutes after Created.
        expires.addTextNode(getDateTime(currentDateTime + senderDescriptor.getExpiresOffset()));

    }

    /**
     * Formats epoch milliseconds in UTC with a literal Z; for example, 0 becomes
     * "1970-01-01T00:00:00Z". Seconds are the finest unit, so milliseconds are dropped.
     */
    private String getDateTime(long currentDateTime) {
        // UTC, e.g. yyyy-MM-ddTHH:mm:ssZ

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // SimpleDateFormat is not thread-safe, so a new instance per call avoids sharing one
        // across concurrent requests.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(new Date(currentDateTime));

    }

}
