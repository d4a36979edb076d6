/*
 * Gives Hibernate field access to each part of a composite key, choosing per property between
 * plain field access and a getter and setter pair that keep an entity field and its id field in
 * step. buildPropertyAccess makes that choice once per property. EntityPartGetter and
 * EntityPartSetter then reuse their two Field handles and the shared read helper on every later
 * call. Reading never writes the cached entity field, so an owner holding only the id asks a
 * session for a reference on each read.
 */
package com.norritec.base.support.hibernate;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.PropertyAccessException;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.property.access.spi.Getter;
import org.hibernate.property.access.spi.GetterFieldImpl;
import org.hibernate.property.access.spi.PropertyAccess;
import org.hibernate.property.access.spi.PropertyAccessStrategy;
import org.hibernate.property.access.spi.Setter;
import org.hibernate.property.access.spi.SetterFieldImpl;
import org.hibernate.proxy.HibernateProxy;

/**
 * Reads and writes the parts of a composite key through their fields ("_part" or "part"). A part
 * referencing another entity keeps the referenced id ("_partId") beside a cached entity ("_part");
 * it is read as the cached entity or, when only the id is known, as a reference of the current
 * session, and writing it sets both fields.
 */
public class KeyPartAccessStrategy implements PropertyAccessStrategy {

  @Override
  public PropertyAccess buildPropertyAccess(Class containerJavaType, String propertyName) {
    Field valueField;
    Field idField = null;
    try {
      // The value field's type decides the access kind. Only a BusinessEntity part also needs an
      // id field: a property "customer" needs a "customerId" field too, and if that field is
      // missing the whole mapping fails here.
      valueField = EntityIdColumns.partField(containerJavaType, propertyName);
      if (BusinessEntity.class.isAssignableFrom(valueField.getType())) {
        idField = EntityIdColumns.partField(containerJavaType, propertyName + "Id");
      }
    } catch (NoSuchFieldException e) {
      throw new PropertyAccessException(e, "No field for key part", false, containerJavaType, propertyName);
    }
    final Getter getter;
    final Setter setter;
    // Parts of any other type have no id field, so both directions use direct field access.
    if (idField == null) {
      getter = new GetterFieldImpl(containerJavaType, propertyName, valueField);
      setter = new SetterFieldImpl(containerJavaType, propertyName, valueField);
    } else {
      getter = new EntityPartGetter(valueField, idField);
      setter = new EntityPartSetter(valueField, idField);
    }
    return new PropertyAccess() {
      @Override
      public PropertyAccessStrategy getPropertyAccessStrategy() {
        return KeyPartAccessStrategy.this;
      }

      @Override
      public Getter getGetter() {
        return getter;
      }

      @Override
      public Setter getSetter() {
        return setter;
      }
    };
  }

  private static final class EntityPartGetter implements Getter {
    private static final long serialVersionUID = 1L;
    /**
     * Field is not serializable, hence transient; both handles are set in the constructor and used
     * on every call.
     */
    private final transient Field valueField;
    private final transient Field idField;

    EntityPartGetter(Field valueField, Field idField) {
      this.valueField = valueField;
      this.idField = idField;
    }

    @Override
    public Object get(Object owner) {
      // A cached entity takes precedence over the id, so an owner whose entity was set through the
      // setter never needs a session.
      Object value = read(valueField, owner);
      if (value != null) {
        return value;
      }
      EntityId<?> id = (EntityId<?>) read(idField, owner);
      if (id == null) {
        return null;
      }
      // This signature passes no session, so the reference must come from the session bound to the
      // current context. Without an open framework session there is nothing to load through, and
      // the read fails instead of returning null.
      Session session = SessionHolder.getSession();
      if (!(session instanceof FrameworkSession) || !((FrameworkSession) session).isOpen()) {
        throw new HibernateException("No open session to reference " + id);
      }
      return reference(((FrameworkSession) session).getHibernateSession(), id);
    }

    @Override
    public Object getForInsert(Object owner, Map mergeMap, SharedSessionContractImplementor session) {
      // Same order as get, but the session arrives with the call, so no context lookup is needed.
      Object value = read(valueField, owner);
      if (value != null) {
        return value;
      }
      EntityId<?> id = (EntityId<?>) read(idField, owner);
      return id == null ? null : reference((org.hibernate.Session) session, id);
    }

    private static Object reference(org.hibernate.Session session, EntityId<?> id) {
      // Looks up by the entity class name that the id's meta info names, with the whole EntityId
      // as the key; Session.load may return an uninitialized proxy instead of querying.
      return session.load(id.metaInfo().getEntityClass().getName(), id);
    }

    @Override
    public Class getReturnType() {
      return valueField.getType();
    }

    @Override
    public Member getMember() {
      return valueField;
    }

    @Override
    public String getMethodName() {
      // Access is by field only, so there is no accessor method to report.
      return null;
    }

    @Override
    public Method getMethod() {
      return null;
    }
  }

  private static final class EntityPartSetter implements Setter {
    private static final long serialVersionUID = 1L;
    private final transient Field valueField;
    private final transient Field idField;

    EntityPartSetter(Field valueField, Field idField) {
      this.valueField = valueField;
      this.idField = idField;
    }

    @Override
    public void set(Object target, Object value, SessionFactoryImplementor factory) {
      try {
        // The entity is written before its id; setting null clears both fields, so get then
        // returns null.
        valueField.set(target, value);
        idField.set(target, value == null ? null : idOf(value));
      } catch (ReflectiveOperationException e) {
        // ReflectiveOperationException covers an inaccessible field as well as a missing or
        // throwing getId.
        throw new PropertyAccessException(e, "Unable to set key part", true, target.getClass(), valueField.getName());
      }
    }

    private static Object idOf(Object entity) throws ReflectiveOperationException {
      // A proxy's identifier is read from its lazy initializer, so the proxy is not initialized
      // just to get its key. Other entities are asked through a public getId found by reflection.
      if (entity instanceof HibernateProxy) {
        return ((HibernateProxy) entity).getHibernateLazyInitializer().getIdentifier();
      }
      return entity.getClass().getMethod("getId").invoke(entity);
    }

    @Override
    public String getMethodName() {
      return null;
    }

    @Override
    public Method getMethod() {
      return null;
    }
  }

  /**
   * Shared by both getter paths; an access failure is reported with the owner's class and the
   * field name.
   */
  private static Object read(Field field, Object owner) {
    try {
      return field.get(owner);
    } catch (IllegalAccessException e) {
      throw new PropertyAccessException(e, "Unable to read key part", false, owner.getClass(), field.getName());
    }
  }
}
