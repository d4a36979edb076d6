package com.norritec.base.messaging.impl.http;

import com.norritec.base.api.lookup.SenderContextTypeLookup;
import com.norritec.base.common.NullHelper;
import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.base.messaging.impl.AbstractUrlBasedSenderDescriptor;
import com.norritec.base.messaging.impl.IRealtimeSender;
import com.norritec.shared.common.ServerMessage;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Map;

/**
 * Concrete descriptor for the Realtime sending of HTTP messages
 */
public class RealtimeHttpSenderDescriptor extends AbstractUrlBasedSenderDescriptor
{


    @Deprecated
    private static String SOAP_SENDER_CLASS = "SOAPSNDR";

    private String httpMethod;

    protected String contentType;
    protected String outboundCharEncoding;
    private static final Logger logger = LoggerFactory.getLogger(RealtimeHttpSenderDescriptor.class);

    /**
     * A factory method to create a new RealtimeSender for this Descriptor
     */
    @Override
    public IRealtimeSender createSender()
    {
        // Obtain a new Sender
        IRealtimeSender result = new RealtimeHttpSender();
        // Confirm that the new Sender is prepared to use us
        result.intialize(this);

        // Now just give the new Sender back
        return result;
    }

    /**
     * This method is provide the Realtime Descriptor with the Context Type and Value for each entry in the context types
     * for the xaiSender
     * 
     * @param contextMap
     *            the map of the type and values
     */
    @Override
    public void initialize(Map<String, String> contextMap)
    {
        String securityTypeText = contextMap.get("STYP");
        // NOTSET is passed as the fallback for the security type text.
        securityType = AbstractUrlBasedSenderDescriptor.SecurityType.valueOf(securityTypeText,
                AbstractUrlBasedSenderDescriptor.SecurityType.NOTSET);

        // DIGEST and TEXT are treated as no security for this sender.
        if(securityType == SecurityType.DIGEST ||
           securityType == SecurityType.TEXT)
        {
        	securityType = SecurityType.NOTSET;
        }
        
        // Stays null when HTMT is absent, and the sender then sends as GET.
        httpMethod = contextMap.get("HTMT");
        outboundCharEncoding = contextMap.get("ENCO");
        contentType = contextMap.get("CNTY");

        // The HTFR form data entries are collected by the base class (see getHttpFormDataMap()).

        // SOAP_TIMESTAMP
        if (NullHelper.notNull(contextMap.get("TMSC")))
        {
            // Context type only valid for the SOAP Sender
            ServerMessage sm = MessageRepository.invalidContextTypeForXaiSenderClass(
                    SenderContextTypeLookup.constants.SOAP_TIMESTAMP.getLookupValue().fetchLanguageDescription(),
                    SOAP_SENDER_CLASS);

            // The SOAP-only context types are only logged, and initialization continues.
            logger.error(sm.getMessageText() + ",(" + sm.getCategory() + "," + sm.getNumber() + ")");
        }

        if (NullHelper.notNull(contextMap.get("TMSE")))
        {
            // Context type only valid for the SOAP Sender
            ServerMessage sm = MessageRepository.invalidContextTypeForXaiSenderClass(
                    SenderContextTypeLookup.constants.SOAP_EXPIRES_OFFSET.getLookupValue()
                            .fetchLanguageDescription(), SOAP_SENDER_CLASS);

            logger.error(sm.getMessageText() + ",(" + sm.getCategory() + "," + sm.getNumber() + ")");
        }

        // Defaults are applied after the context values, so configured values take precedence.
        initializeContentType();
    }

    /**
     * Sets the default values of contentType and out bound character encoding.
     */
    protected void initializeContentType()
    {
        // Without configuration the encoding is UTF-8 and the content type is text/xml.
        if (this.outboundCharEncoding == null)
            this.outboundCharEncoding = "UTF-8";

        if (contentType == null)
        {
            contentType = "text/xml";
        }

    }

    public String getHttpMethod()
    {
        return httpMethod;
    }

    public String getContentType()
    {
        return contentType;
    }

    public String getOutboundCharEncoding()
    {
        return outboundCharEncoding;
    }
}
