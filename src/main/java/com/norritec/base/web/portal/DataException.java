package com.norritec.base.web.portal;

import org.dom4j.Document;

/**
 * Thrown when the data of a zone can not be read because its service reported an error; it
 * carries that error's server message, as XML, for the zone to show.
 */
public class DataException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final transient Document serverMessage;

    public DataException(Document serverMessage) {
        super("The zone's service reported an error");
        this.serverMessage = serverMessage;
    }

    public Document getServerMessage() {
        return serverMessage;
    }
}
