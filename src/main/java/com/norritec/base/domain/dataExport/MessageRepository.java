/*
 * Builds numbered server messages for data export. Each static factory fills a MessageParameters
 * with its arguments and asks the one shared, lazily created instance for the message with that
 * number through the inherited getMessage.
 */
package com.norritec.base.domain.dataExport;

import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

public class MessageRepository extends CommonMessages {

    /**
     * Created on first use by getInstance and reused for every later message.
     */
    private static MessageRepository instance;

    /**
     * Creates the instance only while the field is still null; every later call returns that same
     * object.
     */
    private static MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository();
        }
        return instance;
    }

    /**
     * Adds batch code, run number and rerun number in that order, then builds message 23001 from
     * them.
     */
    public static ServerMessage invalidParam(String batchCd, BigInteger batchRunNbr,
            BigInteger batchRerunNbr) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(batchCd);
        msgParm.addBigInteger(batchRunNbr);
        msgParm.addBigInteger(batchRerunNbr);
        return getInstance().getMessage(23001, msgParm);
    }

    /**
     * Takes the same three parameters in the same order as invalidParam, for message 23002.
     */
    public static ServerMessage manifestNotFound(String batchCd, BigInteger batchRunNbr,
            BigInteger batchRerunNbr) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(batchCd);
        msgParm.addBigInteger(batchRunNbr);
        msgParm.addBigInteger(batchRerunNbr);
        return getInstance().getMessage(23002, msgParm);
    }

    /**** FILE ENCRYPTION ********/

    public static ServerMessage fileEncryptionKeyRingNotFound(String encryptionKeyring) {
        // The key ring name is the only parameter here; the other key ring messages below follow
        // the same pattern, each with its own number.
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(encryptionKeyring);
        return getInstance().getMessage(23020, msgParm);
    }

    /**
     * This message takes no values, so an empty MessageParameters is passed.
     */
    public static ServerMessage encryptionKeyRingParamsBothMustbePopulated() {
        MessageParameters msgParm = new MessageParameters();
        return getInstance().getMessage(23021, msgParm);
    }

    public static ServerMessage decryptionKeyRingParamsBothMustbePopulated() {
        MessageParameters msgParm = new MessageParameters();
        return getInstance().getMessage(23022, msgParm);
    }

    public static ServerMessage encryptionKeyRingNoActiveKeys(String encryptionKeyring) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(encryptionKeyring);
        return getInstance().getMessage(23023, msgParm);
    }

    public static ServerMessage encryptionKeyRingMustBeExternalCategory(String encryptionKeyring) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(encryptionKeyring);
        return getInstance().getMessage(23024, msgParm);
    }

    public static ServerMessage encryptionSignKeyRingMustBeInternalCategory(
            String encryptionKeyring) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(encryptionKeyring);
        return getInstance().getMessage(23025, msgParm);
    }

    /**
     * Message 23030, also built with no parameters.
     */
    public static ServerMessage encryptionSignKeyRingEmptyWhenManifestOptionIsSet() {
        MessageParameters msgParm = new MessageParameters();
        return getInstance().getMessage(23030, msgParm);
    }

    public static ServerMessage decryptionKeyRingMustBeInternalCategory(String encryptionKeyring) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(encryptionKeyring);
        return getInstance().getMessage(23026, msgParm);
    }

    public static ServerMessage decryptionSignKeyRingMustBeExternalCategory(
            String encryptionKeyring) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(encryptionKeyring);
        return getInstance().getMessage(23027, msgParm);
    }

    public static ServerMessage decryptionKeyRingNoActiveKeys(String encryptionKeyring) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(encryptionKeyring);
        return getInstance().getMessage(23028, msgParm);
    }

    /**
     * Message 23029, built with no parameters.
     */
    public static ServerMessage invalidPgpPublicKey() {
        MessageParameters msgParm = new MessageParameters();
        return getInstance().getMessage(23029, msgParm);
    }

}
