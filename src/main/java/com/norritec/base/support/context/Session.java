package com.norritec.base.support.context;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.PersistentEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.changehandling.Change;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.HQLFunctionReplacer;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLFunctionReplacer;
import com.norritec.base.support.service.ServiceExecutionStack;
import com.norritec.base.support.sql.DatabaseHelper;
import com.norritec.shared.common.ApplicationWarning;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;

import java.util.List;

/**
 * The unit of work of one request or batch thread: one user, one database connection and one
 * transaction. Entities are read, added, changed and deleted through it; messages raised while it
 * runs are collected in it.
 */
public interface Session {

  /**
   * Opens a new transaction; the previous one must have ended.
   */
  void initialize();

  boolean isOpen();

  RequestContext getRequestContext();

  /**
   * Validates and writes the changes and commits the transaction. Warnings collected during an
   * online request are raised as an ApplicationWarning.
   */
  void commit() throws ApplicationWarning;

  void rollback();

  /**
   * Rolls back and raises the exception, wrapped, through the given logger.
   */
  void rollbackAndWrapException(Logger logger, String message, Exception exception);

  /**
   * Raises a known database error (e.g. a constraint violation) as its application error;
   * anything else is wrapped.
   */
  void findAndRethrowKnownErrors(Logger logger, String message, Exception exception);

  long getSessionExpirationTime();

  void setSessionExpirationTime(long sessionExpirationTime);

  <E extends BusinessEntity<E>, D extends DataTransferObject<E>> D createDTO(Class<? extends E> entityClass);

  <E extends BusinessEntity<E>> E createBusinessEntity(DataTransferObject<E> dto);

  void addEntity(PersistentEntity entity);

  /**
   * The entity with the key, or null; an archived entity raises an error.
   */
  <E extends BusinessEntity<E>> E get(EntityId<E> id);

  <E extends BusinessEntity<E>> E get(EntityId<E> id, boolean throwExceptionIfArchived);

  LanguageBusinessObject get(LanguageObjectId languageId);

  /**
   * A reference to the entity, read from the database only when it is first used.
   */
  <E extends BusinessEntity> E load(EntityId<E> id);

  <E extends BusinessEntity<E>> void delete(EntityId<E> id);

  <T extends BusinessComponent> T getBusinessComponent(Class<T> componentInterface);

  <T> Query<T> createQuery(String queryString, String comment);

  @Deprecated
  <T> Query<T> createQuery(String queryString);

  PreparedStatement createPreparedStatement(String sql, String comment);

  @Deprecated
  PreparedStatement createPreparedStatement(String sql);

  void addOpenedQueryIterator(QueryIterator iterator);

  void removeOpenedQueryIterator(QueryIterator iterator);

  void assertNoOpenedQueryIterators();

  void registerChange(BusinessEntity businessEntity, Change change);

  /**
   * Starts a group of changes whose validation is deferred until saveChanges.
   */
  void startChanges();

  void saveChanges();

  boolean shouldBeSideEffectFree();

  boolean isOnlineConnection();

  ServiceExecutionStack getServiceStack();

  DatabaseHelper getDatabaseHelper();

  SQLFunctionReplacer getSQLReplacer();

  HQLFunctionReplacer getHQLReplacer();

  /**
   * The database's current date-time, advanced by the time elapsed in the session.
   */
  DateTime getSystemDateTime();

  /**
   * The system date-time in standard (not daylight saving) time.
   */
  DateTime getStandardSystemDateTime();

  /**
   * The date-time the session's work is done as of (a batch run's business date, for example).
   */
  DateTime getProcessDateTime();

  void addWarning(ServerMessage message);

  void addWarning(ServerMessage message, Property property);

  boolean hasWarnings();

  boolean areWarningsEnabled();

  List<ServerMessage> getWarnings();

  /**
   * Raises the message as an application error.
   */
  void addError(ServerMessage message);

  void addError(ServerMessage message, Property property);

  void addError(ServerMessage message, MessageSeverityLookup severity);

  void addError(ServerMessage message, Property property, MessageSeverityLookup severity);

  void logInfo(ServerMessage message);

  void logMessage(ServerMessage message, MessageSeverityLookup severity);

  /**
   * Reads entities from the database rather than from the second-level cache.
   */
  void ignoreL2Cache();
}
