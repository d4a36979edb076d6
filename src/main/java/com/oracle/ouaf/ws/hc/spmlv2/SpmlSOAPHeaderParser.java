package com.oracle.ouaf.ws.hc.spmlv2;

import java.util.Locale;
import java.util.MissingResourceException;

import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.NodeList;

/**
 * Reads the SOAP header of an SPML v2 request. Identity managers send the language as a two letter
 * ISO 639 code in a header element {@code language}, in a namespace of their own.
 */
public final class SpmlSOAPHeaderParser {

    private SpmlSOAPHeaderParser() {
    }

    /**
     * @return the language code of the header's language, e.g. "ENG" for "en"; null when the
     *         header names no language or one without a code
     */
    public static String getLanguage(SOAPMessage soapMessage) throws SOAPException {
        SOAPHeader soapHeader = soapMessage.getSOAPPart().getEnvelope().getHeader();
        if (soapHeader == null) {
            return null;
        }
        NodeList nodeList = soapHeader.getElementsByTagNameNS("*", "language");
        if (nodeList.getLength() == 0) {
            return null;
        }
        String language = nodeList.item(0).getTextContent().trim();
        if (language.isEmpty()) {
            return null;
        }
        try {
            // the three letter ISO 639-2 code, as the application's language codes are
            return new Locale(language).getISO3Language().toUpperCase(Locale.ROOT);
        } catch (MissingResourceException e) {
            return null;
        }
    }
}
