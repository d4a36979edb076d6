package com.norritec.base.api;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.api.service.stack.IServiceStack;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.common.NullHelper;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.scripting.InvocableScript;
import com.norritec.base.support.scripting.groovy.MessageRepository;
import com.norritec.base.support.scripting.plugin.ScriptCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Base class for objects that work with the current session, obtained through
 * {@link GenericBusinessObject#getSession()}.
 */
public abstract class GenericBusinessObject {

  private static final Logger logger = LoggerFactory.getLogger(GenericBusinessObject.class);

  /**
   * Retrieves the session held for the current thread.
   */
  private Session getSession() {
    // Every helper below resolves the session on each call, so an instance always acts on the
    // session held by the calling thread.
    return SessionHolder.getSession();
  }

  /**
   * Returns the {@link BusinessComponent} of the specified <tt>Class</tt>.
   * <p>
   * Prefer the type-safe {@link #getDynamicComponent(Class)}.
   */
  @Deprecated
  protected final BusinessComponent getBusinessComponent(
      Class<? extends BusinessComponent> componentClass) {
    return getSession().getBusinessComponent(componentClass);
  }

  /**
   * Returns the {@link BusinessComponent} of the specified type <tt>&lt;T&gt;</tt>.
   */
  protected final <T extends BusinessComponent> T getDynamicComponent(Class<T> componentClass) {
    return getSession().getBusinessComponent(componentClass);
  }

  /**
   * Returns the <tt>BusinessComponent</tt> class for the given fully qualified class name.
   */
  @SuppressWarnings("unchecked")
  protected final Class<? extends BusinessComponent> getBusinessComponentClass(
      String fullyQualifiedClassName) {
    try {
      // The cast is unchecked, so a class that does not implement BusinessComponent is not
      // rejected here.
      return (Class<? extends BusinessComponent>) ClassUtils.loadClass(fullyQualifiedClassName);
    } catch (ClassNotFoundException e) {
      // A missing class surfaces as an unchecked logged exception instead of the checked
      // ClassNotFoundException.
      throw LoggedException.wrap(logger, "Error loading component class '" + fullyQualifiedClassName + "'", e);
    }
  }

  /**
   * Returns the {@link BusinessComponent} identified by the given fully qualified class name.
   * <p>
   * Prefer the type-safe {@link #getDynamicComponent(Class)}.
   */
  protected final BusinessComponent getDynamicComponent(String fullyQualifiedClassName) {
    return getDynamicComponent(getBusinessComponentClass(fullyQualifiedClassName));
  }

  /**
   * Creates a new instance of a data transfer object for the specified <tt>BusinessEntity</tt> class.
   * @see BusinessComponent
   * @see BusinessEntity
   */
  protected final <E extends BusinessEntity<E>, T extends DataTransferObject<E>> T createDTO(
      Class<? extends E> entityClass) {
    return getSession().createDTO(entityClass);
  }

  /**
   * Creates a query instance from the specified query string.
   */
  protected final <T> Query<T> createQuery(String queryString, String sqlQueryName) {
    final Session sess = getSession();
    return sess.createQuery(queryString, sqlQueryName);
  }

  /**
   * Creates a query instance from the specified query string.
   */
  @Deprecated
  protected final <T> Query<T> createQuery(String queryString) {
    final Session sess = getSession();
    return sess.createQuery(queryString);
  }

  /**
   * Finds the current context {@link Language} instance.
   */
  protected final Language getActiveContextLanguage() {
    final Session session = getSession();
    final String languageCd = session.getRequestContext().getLanguageCode();
    // The id is built straight from the request's language code, with no blank check, unlike the
    // user lookup below.
    final Language_Id id = new Language_Id(languageCd);
    return session.load(id);
  }

  /**
   * Finds the current context {@link User} instance, or null if there is no user.
   */
  protected final User getActiveContextUser() {
    final Session session = getSession();
    final String userId = session.getRequestContext().getUserId();
    // A blank or missing user id returns null instead of attempting a load.
    if (isBlankOrNull(userId)) {
      return null;
    }
    return session.load(new User_Id(userId));
  }

  /**
   * The lookup value's description in the context language, as shown to a user; blank for none.
   */
  protected final String getFormatted(final Lookup lookup) {
    if (lookup == null) {
      return "";
    }
    return lookup.getLookupValue().fetchLanguageDescription();
  }

  /**
   * The date and time in the display formats of the context's user; blank for none.
   */
  protected final String getFormatted(final DateTime dateTime) {
    if (dateTime == null) {
      return "";
    }
    final RequestContext context = getSession().getRequestContext();
    return context.getDateFormatter().format(dateTime.toDate()) + " "
        + context.getTimeFormatter().format(dateTime.getTime());
  }

  /**
   * Starts a set of changes in the session.
   */
  protected final void startChanges() {
    getSession().startChanges();
  }

  /**
   * Saves the changes made in the session.
   */
  protected final void saveChanges() {
    getSession().saveChanges();
  }

  /**
   * Checks to see if warnings have been added.
   */
  protected final boolean hasWarnings() {
    return getSession().hasWarnings();
  }

  /**
   * Checks to see if warnings have been enabled.
   */
  protected final boolean areWarningsEnabled() {
    return getSession().areWarningsEnabled();
  }

  /**
   * Adds a warning to the session.
   */
  protected void addWarning(final ServerMessage message) {
    // Unlike most helpers here, the message methods are not final, so subclasses may override
    // them.
    getSession().addWarning(message);
  }

  /**
   * Adds an error to the session.
   */
  protected void addError(final ServerMessage message) {
    getSession().addError(message);
  }

  /**
   * Adds an error for the given property to the session.
   */
  protected void addError(final ServerMessage message, final Property property) {
    getSession().addError(message, property);
  }

  /**
   * Adds an error with the given severity to the session.
   */
  protected void addError(final ServerMessage message, final MessageSeverityLookup severity) {
    getSession().addError(message, severity);
  }

  /**
   * Adds an error for the given property with the given severity to the session.
   */
  protected void addError(final ServerMessage message, final Property property,
      final MessageSeverityLookup severity) {
    getSession().addError(message, property, severity);
  }

  /**
   * Logs an informational message through the session.
   */
  protected void logInfo(final ServerMessage message) {
    getSession().logInfo(message);

  }

  /**
   * Returns the system date time of the session.
   */
  protected final DateTime getSystemDateTime() {
    return getSession().getSystemDateTime();
  }

  /**
   * Returns the system date and time in the standard time zone.
   */
  protected final DateTime getStandardSystemDateTime() {
    return getSession().getStandardSystemDateTime();
  }

  /**
   * Returns the process date time of the session.
   */
  protected final DateTime getProcessDateTime() {
    return getSession().getProcessDateTime();
  }

  /**
   * Returns the client's IP address.
   */
  protected final String getRequestingIPAddress() {
    return getSession().getRequestContext().getRequestingIPAddress();
  }

  /**
   * Returns the client's additional IP addresses.
   */
  protected final String getAdditionalIPInfo() {
    return getSession().getRequestContext().getAdditionalIPAddresses();
  }

  /**
   * Returns <code>true</code> if the object is null.
   */
  protected final boolean isNull(final Object object) {
    return NullHelper.isNull(object);
  }

  protected final boolean notNull(final Object object) {
    return NullHelper.notNull(object);
  }

  /**
   * Returns <code>true</code> if the passed string is an empty String(""), or null.
   */
  @Deprecated
  protected final boolean isNullOrBlank(final String string) {
    // Despite the name, a whitespace-only string returns false. Only null or "" return true.
    return StringUtilities.isEmptyOrNull(string);
  }

  /**
   * Returns <code>true</code> if the passed string is an empty String(""), or white space, or null.
   */
  @Deprecated
  protected final boolean isNullOrEmpty(final String string) {
    // Despite the name, whitespace-only strings also return true, the same as isBlankOrNull.
    return StringUtilities.isBlankOrNull(string);
  }

  /**
   * Returns <code>true</code> if the pass string is an empty String(""), or white space, or null.
   */
  protected final boolean isBlankOrNull(final String string) {
    return StringUtilities.isBlankOrNull(string);
  }

  /**
   * Returns <code>true</code> if the pass string is an empty String(""), or null
   */
  protected final boolean isEmptyOrNull(final String string) {
    return StringUtilities.isEmptyOrNull(string);
  }

  /**
   * Returns <code>true</code> if the pass string is not empty, not blank and not null.
   */
  protected final boolean notBlank(final String string) {
    return StringUtilities.notEmptyOrBlank(string);
  }

  /**
   * Creates a prepared statement for the given SQL query.
   * @see PreparedStatement
   */
  @Deprecated
  protected final PreparedStatement createPreparedStatement(final String sql) {
    return getSession().createPreparedStatement(sql);
  }

  /**
   * Creates a prepared statement for the given SQL query.
   * @see PreparedStatement
   */
  protected final PreparedStatement createPreparedStatement(final String sql, final String sqlQualifier) {
    return getSession().createPreparedStatement(sql, sqlQualifier);
  }

  /**
   * Checks to see if this connection is an online connection.
   */
  protected final boolean isOnlineConnection() {
    return getSession().isOnlineConnection();
  }

  /**
   * Returns the system customization owner.
   */
  protected final CustomizationOwnerLookup getSystemOwner() {
    // Unlike the other helpers, this reads from ContextHolder rather than from the session.
    return ContextHolder.getContext().getSystemOwner();
  }

  /**
   * Returns the value of the request context variable with the specified name.
   */
  protected final String getContextValue(String name) {
    return getSession().getRequestContext().getVariable(name);
  }

  /**
   * Sets the value of the request context variable with the specified name.
   */
  protected final String setContextValue(String name, String value) {
    return getSession().getRequestContext().setVariable(name, value);
  }

  /**
   * Returns the currently processing service stack.
   */
  protected final IServiceStack getServiceStack() {
    return getSession().getServiceStack();
  }

  /**
   * Creates a new {@link ScriptObject} instance from the class of the given script.
   * @param scriptIdString The {@link Script} identifer for the script to build a new instance from.
   * @return A new instance of the Script Object, from its class, and set to the Script Id.
   */
  protected ScriptObject createScriptComponent(final String scriptIdString) {
    Script_Id scriptId = new Script_Id(scriptIdString);

    final Script scriptEntity = scriptId.getEntity();

    if (scriptEntity == null) {
      addError(MessageRepository.noSuchScript(scriptId, null));
    }

    // The class comes from the script cache, while each call below builds a new instance from it.
    final InvocableScript script = ScriptCache.getInvocableScript(scriptId);

    try {
      // The cast throws ClassCastException if the script class does not extend ScriptObject.
      final ScriptObject componentScript = (ScriptObject) script.getGroovyScriptClass().newInstance();
      // The id is set so that method lookups on this instance report errors against this script.
      componentScript.setScriptId(scriptId);
      return componentScript;

    } catch (InstantiationException e) {
      // Creation failures are reported as session errors. If addError returns, the caller gets
      // null and must handle it.
      addError(MessageRepository.unexpectedScriptComponentCreationError(scriptId, null, e));
      return null;

    } catch (IllegalAccessException e) {
      addError(MessageRepository.unexpectedScriptComponentCreationError(scriptId, null, e));
      return null;
    }
  }
}
