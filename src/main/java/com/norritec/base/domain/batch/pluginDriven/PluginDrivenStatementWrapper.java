package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.batch.PluginDrivenSelectRecordsHelper;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.ExceptionHelper;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;

/**
 * This class wraps the framework PreparedStatement to send the SQL to
 * the database and fetch the results.
 */
public final class PluginDrivenStatementWrapper {

  /**
   * The select records helper.
   */
  private final PluginDrivenSelectRecordsHelper selectRecordsHelper;
  
  /**
   * The prepared statement.
   */
  private PreparedStatement preparedStatement = null;
  
  /**
   * @param selectRecordsHelper
   *                the select records helper.
   */
  public PluginDrivenStatementWrapper(PluginDrivenSelectRecordsHelper selectRecordsHelper) {
    this.selectRecordsHelper = selectRecordsHelper;
    // The SQL is prepared and every bind applied during construction, so an invalid bind throws
    // from the constructor.
    createPreparedStatement();
  }

  /**
   * Creates the prepared statement and binds the parameters.
   */
  private void createPreparedStatement() {
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    String sql = selectRecordsHelper.getSql();
    boolean isCustom = selectRecordsHelper.getIsCustom();
    
    // The batch control Id value is appended to the statement description.
    preparedStatement = session.createPreparedStatement(sql, isCustom, "Prepare SQL for " + selectRecordsHelper.getBatchControlId().getIdValue());

    // Binds are applied in the order the helper returns them, each with its field name.
    for (Bind bind : selectRecordsHelper.getBindVariables()) {
      bindVariable(bind.getName(), bind.getValue(), bind.getFieldName());

    }
  }
  
  /**
   * Binds a variable in the <code>sql</code> to a value.  If the
   * binding fails, a descriptive exception is thrown.
   * @param bindName The name of the bind variable in <code>sql</code>.
   * @param bindValue The value of the variable.
   * @param fieldName The name of the field being bound
   */
  private void bindVariable(String bindName, String bindValue, String fieldName) {
    try {
      preparedStatement.bindString(bindName, bindValue, fieldName);
      
    } catch (Exception e) {
      // Any binding failure becomes an ApplicationError naming the bind, its value and the root
      // cause message.
      throw new ApplicationError(MessageRepository.invalidBindVariable(bindName, bindValue, ExceptionHelper.getRootCause(e).getLocalizedMessage()));
      
    }
  }
  
  /**
   * Iterates the select statement.
   * 
   * @return the iterator
   */
  public QueryIterator<SQLResultRow> iterate() {
    // Fails with a NullPointerException if called after close, since close drops the statement
    // reference.
    return preparedStatement.iterate();
  }

  /**
   * Closes this wrapper and dereferences created objects.
   */
  public void close() {
    // Repeated calls do nothing, because the reference is cleared after the first close.
    if (preparedStatement != null) {
      preparedStatement.close();
      preparedStatement = null;
    }
  }
}
