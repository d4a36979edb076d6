/*
 * Extends the realtime descriptor contract for URL-based senders: target URL, multi-valued
 * headers, sender id, two timeouts and OAuth client settings, with the secret given as bytes.
 */
package com.norritec.base.messaging.impl;

import java.util.List;
import java.util.Map;

public interface IAbstractUrlBasedSenderDescriptor extends IRealtimeSenderDescriptor {
    
    public String getUrl();

    public Map<String, List<String>> getHttpHeaders();

    public String getSenderId();

    public int getResponseTimeout();

    public int getHttpTimeout();

    public String getOAuthAccessTokenUrl();

    public String getOAuthRestApiScope();

    public boolean isOAuthTokenInBody();

    public String getOAuthClientId();

    public byte[] getOauthClientSecretBytes();

}
