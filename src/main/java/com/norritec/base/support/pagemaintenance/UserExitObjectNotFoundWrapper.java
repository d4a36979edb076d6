package com.norritec.base.support.pagemaintenance;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.hibernate.ObjectNotFoundException;

/**
 * Runs a user exit of a page maintenance. When the exit fails because an entity it follows does
 * not exist, the failure is raised again naming the maintenance and the exit, so that the missing
 * row can be traced to its caller.
 */
public abstract class UserExitObjectNotFoundWrapper {
  private static final Logger logger = LoggerFactory.getLogger(UserExitObjectNotFoundWrapper.class);

  /**
   * The user exit to run.
   */
  public abstract void execute();

  public void doWrapped(Object maintenance, String description) {
    try {
      execute();
    } catch (ObjectNotFoundException e) {
      throw LoggedException.wrap(logger, "Object not found in " + description + " of "
          + maintenance.getClass().getName() + ": " + e.getEntityName() + " " + e.getIdentifier(), e);
    }
  }
}
