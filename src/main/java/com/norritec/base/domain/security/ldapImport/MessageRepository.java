/*
 * Looks up LDAP import message texts by fixed message numbers through a lazily created single
 * instance of this SecurityMessages subclass. Each static accessor gets that instance and calls
 * getMessage with its own number. xaiError works differently: it builds a ServerMessage straight
 * from the fault detail of an XAI SOAP response and gives it a fixed program name and call
 * sequence.
 */
package com.norritec.base.domain.security.ldapImport;

import com.norritec.base.domain.security.SecurityMessages;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Convenience class for retrieving LDAP import message texts.
 */
public class MessageRepository extends SecurityMessages {
    /**
     * Starts as null and is set on the first getInstance call.
     */
    private static MessageRepository instance;

    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    static MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository();
        }
        return instance;
    }

    public static ServerMessage ldapPasswordMissing() {
        MessageRepository repo = MessageRepository.getInstance();
        return repo.getMessage(11107);
    }

    public static ServerMessage ldapUserMissing() {
        MessageRepository repo = MessageRepository.getInstance();
        return repo.getMessage(11106);
    }

    public static ServerMessage ldapEntityTypeMissing() {
        MessageRepository repo = MessageRepository.getInstance();
        return repo.getMessage(11104);
    }

    public static ServerMessage userIdMissing() {
        MessageRepository repo = MessageRepository.getInstance();
        return repo.getMessage(11102);
    }

    public static ServerMessage ldapGroupMissing() {
        MessageRepository repo = MessageRepository.getInstance();
        return repo.getMessage(11103);
    }

    public static ServerMessage wildcardNotAllowed() {
        MessageRepository repo = MessageRepository.getInstance();
        return repo.getMessage(11105);
    }

    public static ServerMessage notInLdap() {
        MessageRepository repo = MessageRepository.getInstance();
        return repo.getMessage(11101);
    }

    public static ServerMessage xaiServerError() {
        return null;
    }

    /**
     * Builds a server message from the fault details of an XAI SOAP response.
     */
    public static ServerMessage xaiError(Document xaiResponse) {
        ServerMessage serverMessage = new ServerMessage();
        String text;

        Element response = (Element) xaiResponse
                .selectSingleNode("SOAP-ENV:Envelope/SOAP-ENV:Body/SOAP-ENV:Fault/detail/ResponseText");

        // When the fault has no ResponseText node, the text becomes empty, and that value fills
        // both the message text and the long description.
        if (response == null) {
            text = "";
        } else {
            text = response.getText();
        }

        serverMessage.setMessageText(text);
        serverMessage.setLongDescription(text);

        response = (Element) xaiResponse
                .selectSingleNode("SOAP-ENV:Envelope/SOAP-ENV:Body/SOAP-ENV:Fault/detail/ResponseData");

        String category;
        String number;

        // When ResponseData is missing, category and number are not set at all. A non-numeric
        // attribute falls back to zero; for example category="11" and number="abc" give category
        // 11 and number 0.
        if (response != null) {
            category = response.attributeValue("category");
            try {
                serverMessage.setCategory(new BigInteger(category));
            } catch (NumberFormatException e) {
                serverMessage.setCategory(BigInteger.ZERO);
            }
            number = response.attributeValue("number");
            try {
                serverMessage.setNumber(new BigInteger(number));
            } catch (NumberFormatException e) {
                serverMessage.setNumber(BigInteger.ZERO);
            }
        }

        // The message gets an empty prime-key map, a blank field and table name, and "XAI" as both
        // program name and call sequence.
        Map<String, String> pks = new HashMap<>();
        serverMessage.setPrimeKeys(pks);
        serverMessage.setFieldName("");
        serverMessage.setProgramName("XAI");
        serverMessage.setTableName("");
        serverMessage.setCallSequence("XAI");

        return serverMessage;
    }

    public static ServerMessage xaiResponseError() {
        return null;
    }

}
