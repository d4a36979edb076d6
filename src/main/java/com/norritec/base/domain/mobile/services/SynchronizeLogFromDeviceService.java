/*
 * Page-maintenance service that accepts a device log upload. change() stores the incoming data
 * element, reads the terminal ID, file name and log data from it, and passes them to a
 * SynchronizeLogFromDevice component's addLog. It then returns the same element as the change
 * result. The private getters read the stored element, so they are usable only after change() has
 * set it.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class SynchronizeLogFromDeviceService extends SynchronizeLogFromDeviceService_Gen {

  private static final Logger logger = LoggerFactory
    .getLogger(SynchronizeLogFromDeviceService.class);

  private DataElement dataItem = null;

  @Override
  protected void change(DataElement item) throws ApplicationError {
    setDataItem(item);
    SynchronizeLogFromDevice deviceLogProcessor = SynchronizeLogFromDevice.Factory.newInstance();
    deviceLogProcessor.addLog(getMdtId(), getFileName(), getLogData());
    // The request element itself is returned as the change result.
    setOverrideResultForChange(getDataItem());
  }

  private void setDataItem(DataElement theDataItem) {
    this.dataItem = theDataItem;
  }

  private DataElement getDataItem() {
    return this.dataItem;
  }

  private F1MobileDataTerminal_Id getMdtId() {
    return (F1MobileDataTerminal_Id) getDataItem().getId(STRUCTURE.F1_MDT_ID,
      F1MobileDataTerminal.class);
  }

  private String getFileName() {
    return getDataItem().get(STRUCTURE.FILENAME);
  }

  private String getLogData() {
    return getDataItem().get(STRUCTURE.F1_LOG_DATA);
  }
}
