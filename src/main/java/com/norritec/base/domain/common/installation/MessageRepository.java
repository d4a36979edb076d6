package com.norritec.base.domain.common.installation;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.api.lookup.InstallationAlgorithmEntityTypeLookup;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Repository for messages used by the Installation business component.
 * 
 */
public class MessageRepository extends CommonMessages {
   
    /**
     * A single shared instance, created on first use by getInstance.
     */
    private static MessageRepository instance;
    
    static MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository();
        }
        return instance;
    }
    
   /**
    * Message 12001: the algorithm is not valid for the installation algorithm entity type.
    */
   public static ServerMessageTemplate invalidAlgorithm() {
       // The parameters fill the message in this order: algorithm id first, then the entity type.
       MessageRepository repo = getInstance();
       ServerMessageParameter[] msgParm = {
              new ServerMessageParameter(InstallationAlgorithm.properties.algorithmId),
              new ServerMessageParameter(
                      InstallationAlgorithm.properties.installationAlgorithmEntityType)};
       return repo.getDeclarativeMessage(12001,msgParm);
   }

   /**
    * Message 12004: no algorithm component was found for the algorithm.
    */
   public static ServerMessage installationAlgorithmComponentNotFound(Algorithm algorithm){
       MessageRepository repo = getInstance();
      
       MessageParameters msgParm = new MessageParameters();
       // The algorithm must not be null, since its id is read here to fill the message.
       msgParm.addEntityIdValues(algorithm.getId());
       
       return repo.getMessage(12004,msgParm);
   }
   
   /**
    * Message 12006: no input sequence was found.
    */
   public static ServerMessage inputSequenceNotFound() {
       MessageRepository repo = getInstance();
       MessageParameters params = new MessageParameters();
       // Message 12006 is built with an empty parameter set.
       return  repo.getMessage(12006, params);
   }
   
   /**
    * Message 19401: no matching geocode was found.
    */
    public static ServerMessage geocodeNotFound(){
       // Message 19401 is built with no parameters.
       return getInstance().getMessage(19401);
    }
    
   /**
    * Message 12005: more than one algorithm exists for the entity type.
    */
    public static ServerMessage moreThanOneAlgorithmExists(InstallationAlgorithmEntityTypeLookup algEntity) {
        MessageRepository repo = getInstance();
        MessageParameters msgParms = new MessageParameters();
        // The only parameter is the entity-type lookup value that has several algorithms.
        msgParms.addLookup(algEntity);
        return repo.getMessage(12005, msgParms);
    }
}
