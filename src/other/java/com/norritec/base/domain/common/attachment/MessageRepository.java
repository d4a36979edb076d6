/*
 * Builds server messages for attachment validation from a lazily created shared instance, with
 * each static method filling in parameters and requesting its message number.
 */
package com.norritec.base.domain.common.attachment;

import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

public class MessageRepository extends CommonMessages {

    private static MessageRepository instance;
    
    /**
     * Creates the instance on first use and reuses it afterwards.
     */
    static MessageRepository getInstance() {
        if (instance == null) instance = new MessageRepository();
        return instance;
    }
    
    public static ServerMessage duplicateCommonAttachFileName(String attachmentFileName){
        
        MessageRepository repo = getInstance();
        MessageParameters messageParms = new MessageParameters();
        // The file name is added unformatted as the message's only parameter.
        messageParms.addRawString(attachmentFileName);
        return repo.getMessage(90015,messageParms);
        
    }
    
    public static ServerMessage specialCharacterValidation(){
        
        MessageRepository repo = getInstance();
        MessageParameters messageParms = new MessageParameters();
        return repo.getMessage(90016,messageParms);
        
    }

}
