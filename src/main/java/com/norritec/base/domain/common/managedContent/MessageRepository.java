/*
 * Builds server messages for managed content errors. Static methods fill a MessageParameters
 * object and look up a message number on one lazily created repository instance. Each method adds
 * its parameters (raw strings, entity id values and lookups) in a fixed order before calling
 * getMessage.
 */
package com.norritec.base.domain.common.managedContent;

import com.norritec.base.api.lookup.CustomStyleSheetFeatureOptionTypeLookup;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

public class MessageRepository extends CommonMessages {

    private static MessageRepository instance;

    /**
     * Creates the repository on the first call and returns that same instance on later calls.
     */
    private static MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository();
        }

        return instance;
    }

    public static ServerMessage managedContentNotFound(String managedContent,
    		CustomStyleSheetFeatureOptionTypeLookup customStylesheetFeatureOptionTypeLookup) {
        MessageParameters messageParameters = new MessageParameters();
        messageParameters.addRawString(managedContent);
        messageParameters.addLookup(customStylesheetFeatureOptionTypeLookup);

        return getInstance().getMessage(21500, messageParameters);
    }

    /**
     * Parameters are the content code, the id values of the feature configuration that refers to
     * it, then the style sheet option type lookup, with message 21501.
     */
    public static ServerMessage referencedManagedContentCannotBeDeleted(String managedContent, FeatureConfiguration_Id referringFeatureConfigurationId,
			CustomStyleSheetFeatureOptionTypeLookup customStylesheetFeatureOptionTypeLookup) {
    	MessageParameters messageParameters = new MessageParameters();
        messageParameters.addRawString(managedContent);
        messageParameters.addEntityIdValues(referringFeatureConfigurationId);
        messageParameters.addLookup(customStylesheetFeatureOptionTypeLookup);


        return getInstance().getMessage(21501, messageParameters);
	}

    /**
     * Takes the content as an id rather than a raw string and adds the field name after its id
     * values.
     */
    public static ServerMessage managedContentValueNotFound(ManagedContent_Id managedContentId, String field) {
    	MessageParameters messageParameters = new MessageParameters();
  		messageParameters.addEntityIdValues(managedContentId);
  		messageParameters.addRawString(field);
  		
        return getInstance().getMessage(21500, messageParameters);		
	}

    /**
     * Adds the id values, then the field, then the type, and uses message 21502.
     */
    public static ServerMessage managedContentIncorrectType(ManagedContent_Id managedContentId, String field, String type) {
    	MessageParameters messageParameters = new MessageParameters();
  		messageParameters.addEntityIdValues(managedContentId);
  		messageParameters.addRawString(field);
  		messageParameters.addRawString(type);
  		
        return getInstance().getMessage(21502, messageParameters);		
	}
}
