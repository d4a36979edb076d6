package com.norritec.base.domain.gdpr;

import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

import java.util.List;

/**
 * Provides convenience methods for accessing the ServerMessages of this package.
 */
public class MessageRepository extends StandardMessages {
  /**
   * Created on the first getInstance call and reused afterwards.
   */
  private static MessageRepository instance;

  public static MessageRepository getInstance() {

    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  /**
   * Builds message 4701 with three parameters in this order: maintenance object code, joined key
   * values, schedule id. pk must hold at least one value, because an empty list throws
   * IndexOutOfBoundsException.
   */
  public static ServerMessage objectAlreadySchdeuled( String mo, List <String> pk, ObjectErasureSchedule_Id erasureId ) {
  
     MessageRepository repo = getInstance();
    
     MessageParameters parms = new MessageParameters();
    parms.addRawString(mo);
    
   // Example: ["A", "B", "C"] gives "A, B, C". A single value is used as is.
   String pkStr = pk.get(0);
    // Concatenate all the primary keys so they can be displayed in the error message
    for (int i = 1; i < pk.size(); i++){
      pkStr = pkStr + ", "+ pk.get(i);
    }
    
    parms.addRawString(pkStr);
    parms.addEntityIdValues(erasureId);
    
    return repo.getMessage(4701, parms);
  }
  
}
