package com.norritec.base.api;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

/**
 * Runs a piece of work inside a database savepoint of the current session. When the work raises
 * an application error, the session is rolled back to the savepoint and the error message is
 * returned in the result instead of being thrown; the rest of the transaction is kept.
 *
 * <pre>
 * SavepointExecutable&lt;Void&gt; work = new SavepointExecutable&lt;Void&gt;() {
 *   protected void execute() { ... }
 * };
 * SavepointExecutable.SavepointResult&lt;Void&gt; result = work.doIt("MY_SAVEPOINT");
 * if (result.hasError()) { ... result.getMessage() ... }
 * </pre>
 *
 * @param <T> the type of the value the work hands back through its result
 */
public abstract class SavepointExecutable<T> {

  /**
   * The outcome of the work: the value it set, or the message of the error it raised.
   */
  public static class SavepointResult<T> {
    private T result;
    private ServerMessage message;

    public T getResult() {
      return result;
    }

    public void setResult(T result) {
      this.result = result;
    }

    public boolean hasError() {
      return message != null;
    }

    /**
     * The message of the error raised by the work, or null.
     */
    public ServerMessage getMessage() {
      return message;
    }

    void setMessage(ServerMessage message) {
      this.message = message;
    }
  }

  /**
   * The work, for work that hands a value back.
   */
  protected void execute(SavepointResult<T> result) {
    execute();
  }

  /**
   * The work, for work that hands nothing back.
   */
  protected void execute() {
  }

  /**
   * Reports an error of the work through the session, which raises it as an application error;
   * doIt then rolls back to the savepoint and returns the message in the result.
   */
  protected void addError(ServerMessage message) {
    SessionHolder.getSession().addError(message);
  }

  /**
   * Sets a savepoint (named after the given name, made unique), runs the work and releases the
   * savepoint. An application error rolls back to the savepoint and is returned in the result;
   * any other failure also rolls back and is then rethrown.
   */
  public SavepointResult<T> doIt(String savepointName) {
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    String name = session.getUniqueSavePointName(savepointName);
    SavepointResult<T> result = new SavepointResult<T>();
    session.setSavepoint(name);
    try {
      execute(result);
    } catch (ApplicationError error) {
      // the rollback also ends the savepoint
      session.rollbackToSavepoint(name);
      result.setResult(null);
      result.setMessage(error.getServerMessage());
      return result;
    } catch (RuntimeException e) {
      session.rollbackToSavepoint(name);
      throw e;
    }
    session.removeSavepoint(name);
    return result;
  }
}
