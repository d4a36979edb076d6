/*
 * Checks whether a "category,number" string names an existing message: validate parses both parts
 * into BigIntegers, then validateMessageExists looks the message up by its composite id, turning
 * every failure into false.
 */
package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;

import org.apache.commons.lang3.StringUtils;

public class MessageValidator {

    private MessageValidator() {
    }

    // Expects "category,number"; non-numeric parts are treated as zero.
    public static boolean validate(String messageString) {

        if (StringUtilities.isBlankOrNull(messageString)) {
            return false;
        }

        // A trailing empty part is dropped by split, so "12," gives one part and is rejected,
        // while ",7" gives two.
        String[] comp = messageString.split("\\,");

        if (comp.length != 2) {
            return false;
        }

        BigInteger msgCat = BigInteger.ZERO;
        BigInteger msgNumber = BigInteger.ZERO;

        // A numeric part too long for an int makes parseInt throw, rejecting the input; a part
        // with a space, as in "12, 7", fails isNumeric and stays zero.
        try {
            if (StringUtils.isNumeric(comp[0])) {
                msgCat = BigInteger.valueOf(Integer.parseInt(comp[0]));
            }

            if (StringUtils.isNumeric(comp[1])) {
                msgNumber = BigInteger.valueOf(Integer.parseInt(comp[1]));
            }
        } catch (NumberFormatException e) {
            return false;
        }

        return validateMessageExists(msgCat, msgNumber);
    }

    /**
     * True only when the lookup returns an entity; a null result, or an ApplicationError while
     * building the ids or fetching, gives false.
     */
    private static boolean validateMessageExists(BigInteger msgCat, BigInteger msgNumber) {

        try {
            MessageCategory_Id msgCatId = new MessageCategory_Id(msgCat);
            Message_Id msgNumberId = new Message_Id(msgCatId, msgNumber);
            Message message = msgNumberId.getEntity();

            if (message != null) {
                return true;
            }

        } catch (ApplicationError err) {
            return false;
        }
        return false;
    }
}
