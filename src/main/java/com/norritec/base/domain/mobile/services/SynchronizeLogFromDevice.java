package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.base.support.context.SessionHolder;

/**
 * Business component that stores a log file sent by a device against that device's terminal.
 */
public interface SynchronizeLogFromDevice extends BusinessComponent {

  /**
   * Adds mobile device log data.
   *
   * @param mDTId MDT ID
   * @param fileName filename
   * @param logData logData
   *
   */
  public void addLog(F1MobileDataTerminal_Id mDTId, String fileName, String logData);

  public static class Factory {

    /**
     * Obtained through the current session rather than constructed directly.
     */
    public static SynchronizeLogFromDevice newInstance() {

      return
        SessionHolder.getSession().getBusinessComponent(
          SynchronizeLogFromDevice.class);
    }

  }
}
