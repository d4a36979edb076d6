package com.norritec.base.domain.common.utilities;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.support.context.FlushAllCachesHelper;
import com.norritec.base.web.mbeans.FlushBeanHelper;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.cache.CacheFlushManager;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Random;

public class FlushAllCachesService extends FlushAllCachesService_Gen {

  private static final Logger logger = LoggerFactory.getLogger(FlushAllCachesService.class);

  @Override
  protected DataElement read(PageHeader pageHeader) throws ApplicationError {

    // Start Prepare the output
    // Add uniquely identified elements (that is, those with IDs) to data element so that users of
    // this bean can use the IDs to subsequently access the values
    DataElement output = new DataElement();
    // The three flushes run in this order. An exception from any one of them skips the rest and
    // gives a false result rather than propagating.
    try {
      CacheFlushManager.requestFlush();
      FlushAllCachesHelper.flushAll();
      FlushBeanHelper.getInstance().flushAll();

      output.put(STRUCTURE.F1_FLUSH_ALL_SUCCEEDED, Boolean.TRUE.booleanValue());
    } catch (Exception ex) {
      // This random long, which may be negative, links the message text returned to the caller
      // with the logged stack trace. The exception itself is not returned.
      String logIdentifier = Long.toString(new Random().nextLong());
      logger.error("Error occurred while requesting flush all with log key {" + logIdentifier
          + "}", ex);
      output.put(STRUCTURE.F1_FLUSH_ALL_SUCCEEDED, Boolean.FALSE.booleanValue());
      output.put(STRUCTURE.F1_FLUSH_ALL_EXCEPTION,
          BatchMessages.exceptionWasThrown(logIdentifier).getMessageText());
    }

    // End Prepare the output

    return output;
  }
}
