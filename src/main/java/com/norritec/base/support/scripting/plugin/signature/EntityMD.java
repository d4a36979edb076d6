package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.PersistentEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

import java.util.Map;

/**
 * The binding of an entity held by a spot property: it is written as its key (see
 * {@link EntityCompositeIdMD}), and an entity read back is the one with the key read back (null
 * when it does not exist).
 */
public class EntityMD extends EntityCompositeIdMD {

  public EntityMD(Class<?> entityClass) {
    super(entityClass);
  }

  public static NodeMD create(SchemaMDContainer parent, String nodeName, Class<?> nodeClass, boolean isListElement) {
    return createNode(parent, nodeClass, new EntityMD(nodeClass), isListElement);
  }

  @Override
  protected Map<String, Object> getChildValues(Object value) {
    return getIdValues(IdHelper.getEntityIdFrom((PersistentEntity) value));
  }

  @Override
  protected Object createValue(Map<String, Object> childValues, Object existingValue) {
    EntityId<?> id = createId(childValues);
    return id == null ? null : id.getEntity();
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override
  protected Class<?> getIdClass() {
    if (BusinessEntity.class.equals(getBoundClass())) {
      return null;
    }
    return IdHelper.getIdClassForEntityClass((Class) getBoundClass());
  }
}
