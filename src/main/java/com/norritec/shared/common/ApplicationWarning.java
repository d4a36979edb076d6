/*
 * Holds a set of warning messages raised together and renders them as text or as a list of message
 * ids. The constructor filters the incoming list once, so every later call works on a list in
 * which each message text appears only once, in first-seen order.
 */
package com.norritec.shared.common;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Used to communicate warnings when performing user transactions or backend batch processes.
 * <p>
 * Messages with the same text are kept only once.
 */
@javax.ejb.ApplicationException
public class ApplicationWarning extends OUAFApplicationWarning {

//  ----------------
//  Member Variables
//  ----------------

    private List<ServerMessage> warningMessages;

//  ---------------------------
//  Constructor and Finalize...
//  ---------------------------

    public ApplicationWarning(List<ServerMessage> warningMessages) {
        // A null list fails here with a NullPointerException, since its size is read first.
        this.warningMessages = copyWithoutDuplicates(warningMessages);
    }

    private List<ServerMessage> copyWithoutDuplicates(List<ServerMessage> messages) {
        List<ServerMessage> result = new ArrayList<>(messages.size());
        Set<String> strings = new HashSet<>(messages.size());
        // Keeps the first message for each text and drops later ones; given texts A, B, A, only
        // the first A and B remain. Messages with null text also collapse to the first one,
        // because HashSet accepts null.
        for (ServerMessage each : messages) {
            String text = each.getMessageText();
            if (strings.contains(text)) {
                continue;
            }
            strings.add(text);
            result.add(each);
        }

        return result;
    }


//  ----------------
//  Public Interface
//  ----------------

    @Override
    public List<ServerMessage> getWarningMessages() {
        return warningMessages;
    }

    @Override
    public String toString() {
        // Produces the class name, a colon and a newline, then each message text on its own line
        // indented by four spaces.
        StringBuilder builder = new StringBuilder(this.getClass().getName() + ": \n");
        for(ServerMessage message :warningMessages) {
            builder.append("    ");
            builder.append(message.getMessageText());
            builder.append("\n");
        }
        return builder.toString();
    }

    @Override
    public String getMessage() {
        return toString();
    }

    public String getMessageId() {
        boolean hasMore = false;
        StringBuilder builder = new StringBuilder();
        // Joins the ids of all kept messages as "(category,number)" pairs separated by commas, for
        // example "(10,5),(10,7)"; an empty list yields an empty string.
        for(ServerMessage message :warningMessages) {
            String msgCat = message.getMessageId().getMessageCategoryId().getIdValue().toString();
            String msgNbr = message.getMessageId().getMessageNumber().toString();
            if (hasMore) {
                builder.append(",");
            }
            builder.append("(");
            builder.append(msgCat);
            builder.append(",");
            builder.append(msgNbr);
            builder.append(")");
            hasMore = true;
        }
        return builder.toString();
    }
}
