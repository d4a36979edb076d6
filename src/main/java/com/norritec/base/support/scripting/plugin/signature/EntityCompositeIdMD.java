package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import org.dom4j.Element;

/**
 * The binding of the key of an entity: its children are the registered name of the entity
 * ("entityName") and the key values by column ("key", such as key/USER_ID). A key read back is
 * made by the node's key class, or for a node of any entity's key by the key class registered for
 * the entity name.
 */
public class EntityCompositeIdMD extends NodeValueBinding {

  private static final Logger logger = LoggerFactory.getLogger(EntityCompositeIdMD.class);

  public static final String ENTITY_NAME = "entityName";

  public static final String KEY_NAME = "key";

  public EntityCompositeIdMD(Class<?> idClass) {
    super(idClass);
  }

  public static NodeMD create(SchemaMDContainer parent, String nodeName, Class<?> nodeClass, boolean isListElement) {
    return createNode(parent, nodeClass, new EntityCompositeIdMD(nodeClass), isListElement);
  }

  @Override
  protected void createChildNodes(SchemaMDContainer container, Map<String, NodeMD> children) {
    children.put(ENTITY_NAME, new StringMD(container, ENTITY_NAME));
    children.put(KEY_NAME, new SchemaRawInstanceMD(container, KEY_NAME));
  }

  @Override
  protected Map<String, Object> getChildValues(Object value) {
    return getIdValues((EntityId<?>) value);
  }

  @Override
  protected Object createValue(Map<String, Object> childValues, Object existingValue) {
    return createId(childValues);
  }

  /**
   * @return the entity name and the key of the id
   */
  protected final Map<String, Object> getIdValues(EntityId<?> id) {
    Element key = Dom4JHelper.createElement(KEY_NAME);
    for (Map.Entry<String, Object> each : id.toMap().entrySet()) {
      Object columnValue = each.getValue();
      if (columnValue instanceof SingleFieldId) {
        columnValue = ((SingleFieldId<?>) columnValue).getIdValue();
      }
      key.addElement(each.getKey()).setText(columnValue == null ? "" : columnValue.toString().trim());
    }
    Map<String, Object> result = new LinkedHashMap<String, Object>();
    result.put(ENTITY_NAME, id.getEntityName());
    result.put(KEY_NAME, key);
    return result;
  }

  /**
   * @return the id made of the entity name and key read back; null when there is no key
   */
  protected final EntityId<?> createId(Map<String, Object> childValues) {
    Element key = (Element) childValues.get(KEY_NAME);
    if (key == null) {
      return null;
    }
    Map<String, Object> keyValues = new LinkedHashMap<String, Object>();
    for (Element each : key.elements()) {
      keyValues.put(each.getName(), each.getText());
    }
    Class<?> idClass = getIdClass();
    if (idClass != null) {
      return IdHelper.createId(idClass, keyValues);
    }
    String entityName = (String) childValues.get(ENTITY_NAME);
    if (entityName == null || entityName.trim().length() == 0) {
      throw LoggedException.raised(logger, "The key " + keyValues + " returned by a plug-in script has no entity name");
    }
    return IdHelper.createId(entityName.trim(), keyValues);
  }

  /**
   * @return the class of the keys of this node; null when it holds the keys of any entity
   */
  protected Class<?> getIdClass() {
    return Modifier.isAbstract(getBoundClass().getModifiers()) ? null : getBoundClass();
  }
}
