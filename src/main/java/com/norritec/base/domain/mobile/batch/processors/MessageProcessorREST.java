/*
 * Deploys message texts into a DeploymentJSONBean under keys of the form category^number. Keys
 * reach privateDeployMessageAsJSON in one of two ways: from getPartialKey through deployAsJSON, or
 * from every message of one category through deployMessageCategoryAsJSON. In both cases the key
 * lists category first and message number second. A message the bean already holds is not fetched
 * again.
 */
package com.norritec.base.domain.mobile.batch.processors;

import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.MessageCategory;
import com.norritec.base.domain.common.message.MessageCategoryMessages;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MessageProcessorREST extends EntityProcessorREST {
    
    private static final String MESSAGE_MO = "F1-MESSAGE";
    private static final Logger logger = LoggerFactory.getLogger(MessageProcessorREST.class);
    
    @Override
    public void deployAsJSON(String moId, String pkValue1, String pkValue2, String pkValue3, String pkValue4, String pkValue5,
            DeploymentJSONBean jSONBean) {
        if (!StringUtilities.isBlankOrNull(moId)) {
            Set<List<String>> determinedKeys = getPartialKey(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5);
            for (List<String> eachDeterminedEnitityKey : determinedKeys) {
                privateDeployMessageAsJSON(moId, eachDeterminedEnitityKey, jSONBean);
            }
        }
    }
    
    public void deployMessageCategoryAsJSON(String moId, String pkValue1, String pkValue2, String pkValue3, String pkValue4, 
            String pkValue5, DeploymentJSONBean jSONBean) {
        if (!StringUtilities.isBlankOrNull(moId)) {
            // pkValue1 must be a plain decimal category number, since new BigInteger parses it
            // here without trimming.
            MessageCategory messageCategory = new MessageCategory_Id(new BigInteger(pkValue1)).getEntity();
            MessageCategoryMessages messages = messageCategory.getMessages();
            for(Message msg : messages) {
                List<String> eachDeterminedEnitityKey = new ArrayList<>();
                // Each message gets a fresh two-element key, built as category id then message
                // number.
                eachDeterminedEnitityKey.add(messageCategory.getId().getIdValue().toString());
                eachDeterminedEnitityKey.add(msg.getId().getMessageNumber().toString());
                privateDeployMessageAsJSON(moId, eachDeterminedEnitityKey, jSONBean);
            }
        }
    }
    
    private void privateDeployMessageAsJSON(String moId, List<String> primeKeyList, DeploymentJSONBean deploymentJsonBean) {
        String msgCat = primeKeyList.get(PK_VAL1);
        String msgNum = primeKeyList.get(PK_VAL2);
        
        if(StringUtilities.isBlankOrNull(msgCat) || StringUtilities.isBlankOrNull(msgNum)) {
            return;
        }
        
        logger.info("Deploying the  Message (" + msgCat + ", " + msgNum + ") ");
        // Both parts are trimmed before joining, so category " 11001" and number "101 " give the
        // key "11001^101".
        String messageKey = msgCat.trim() + "^" + msgNum.trim();
        if (deploymentJsonBean.isMessageDeployed(messageKey)){
            logger.debug("Message (" + msgCat + ", " + msgNum + ") already deployed");
            return;
        }
        
        
        // The entity is fetched only after the dedupe check, and both parts must parse as decimal
        // integers.
        Message_Id msgId = new Message_Id(new MessageCategory_Id(new BigInteger(msgCat.trim())), new BigInteger(msgNum.trim()));
        Message message = msgId.getEntity();
        // Only the active message text is stored under the key.
        deploymentJsonBean.addMessage(messageKey, message.fetchActiveMessageText());
        logger.info("Deployed the message (" + msgCat + ", " + msgNum + ") ");
    }
}
