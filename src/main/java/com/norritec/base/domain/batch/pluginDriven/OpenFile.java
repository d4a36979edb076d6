package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * Business component holding the name of the file currently advised by the batch job
 * and whether it should be closed.
 */
public interface OpenFile extends BusinessComponent {

  /**
   * Get the value of fileName.
   */
  public String getFileName();

  /**
   * Set the value of the fileName property.
   */
  public void setFileName(String fileName);

  /**
   * Get the value of closeFile.
   */
  public boolean isCloseFile();

  /**
   * Set the value of the closeFile property.
   */
  public void setCloseFile(boolean closeFile);

  public boolean equals(Object other);

  /**
   * Obtains the component from the session held by SessionHolder rather than through a
   * constructor.
   */
  public static class Factory {
    public static OpenFile newInstance() {
      return SessionHolder.getSession().getBusinessComponent(OpenFile.class);
    }
  }
}
