/*
 * Static accessors return server messages by fixed message number, delegating to the inherited
 * getMessage through one shared instance. Accessors that take strings pass them as raw parameters
 * in argument order.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

public class MessageRepository extends CommonMessages {

    // singleton class
    private static MessageRepository instance;
    /**
     * Created on first use and reused afterwards; the accessors reach it only through this method.
     */
    private static MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository();
        }
        return instance;
    }

    /**
     * Messages without parameters use the single-argument getMessage.
     */
    public static ServerMessage invalidNodeSequence() {
        return getInstance().getMessage(23101);
    }

    /**
     * The parent node name is the only parameter of message 23102.
     */
    public static ServerMessage invalidParentNode(String parentNode) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(parentNode);
        return getInstance().getMessage(23102, msgParm);
    }

    public static ServerMessage invalidCustomContextMenu() {
        return getInstance().getMessage(23103);
    }

    public static ServerMessage singlePopulateNodeAlgAllowed() {
        return getInstance().getMessage(23104);
    }

    /**
     * Tree code comes first, then node name; the next three accessors pass the same pair in the
     * same order, each with its own number.
     */
    public static ServerMessage treeNodeNotFound(String treeCode, String nodeName) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(treeCode);
        msgParm.addRawString(nodeName);
        return getInstance().getMessage(23105, msgParm);
    }

    public static ServerMessage populateAlgNotFound(String treeCode, String nodeName) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(treeCode);
        msgParm.addRawString(nodeName);
        return getInstance().getMessage(23106, msgParm);
    }

    public static ServerMessage invalidPkValues(String treeCode, String nodeName) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(treeCode);
        msgParm.addRawString(nodeName);
        return getInstance().getMessage(23107, msgParm);
    }

    public static ServerMessage invalidPkFieldNames(String treeCode, String nodeName) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(treeCode);
        msgParm.addRawString(nodeName);
        return getInstance().getMessage(23108, msgParm);
    }
}
