package com.norritec.base.domain.common.utilities;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Page service that reports whether the current session is an online connection, through the
 * single flag F1_IS_ONLINE_CON.
 */
public class CheckOnlineConnectionService extends CheckOnlineConnectionService_Gen {

  private static final Logger logger = LoggerFactory.getLogger(CheckOnlineConnectionService.class);

  @Override
  protected DataElement read(PageHeader pageHeader) throws ApplicationError {

    // Start Prepare the output
    // Add uniquely identified elements (that is, those with IDs) to data element so that users of
    // this bean can use the IDs to subsequently access the values

    DataElement output = new DataElement();

    // check online user connection
    if (SessionHolder.getSession().isOnlineConnection()){
    	// The flag is always written, true or false, so callers never find it missing.
    	output.put(STRUCTURE.F1_IS_ONLINE_CON, Boolean.TRUE.booleanValue());
    }else{
    	output.put(STRUCTURE.F1_IS_ONLINE_CON, Boolean.FALSE.booleanValue());
    }

    // End Prepare the output
    return output;
  }
}
