/*
 * Builds an Id for a row by reflection. It gathers the row's primary key values by trimmed column
 * name in key order, then calls a constructor of the table's id class. For a plain table that
 * constructor takes the map. For a language table the language column is held apart: the other
 * values build the parent entity's id, and the id class is then built from that parent id and a
 * Language_Id. A failed construction is logged and rethrown through LoggedException.
 */
package com.norritec.base.support.migration.md;

import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.migration.TableRowData;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the id of the entity a table row belongs to from the row's primary key values. An entity
 * id is built from its key values by column name; the id of a language row is built from the id of
 * its parent entity and the row's language.
 */
public final class TableRowIdCreator {

  private static final Logger logger = LoggerFactory.getLogger(TableRowIdCreator.class);

  /**
   * This is matched only on language tables; on any other table a column of this name stays in the
   * key map.
   */
  private static final Field_Id LANGUAGE_FIELD = new Field_Id("LANGUAGE_CD");

  private TableRowIdCreator() {
  }

  public static Id createId(TableMetaData tableMD, TableRowData rowData) {
    Map<String, Object> keyValues = new LinkedHashMap<String, Object>();
    Object language = null;
    for (AbstractTableFieldMetaData each : tableMD.getPKFields()) {
      Object value = rowData.get(each.getFieldId());
      if (tableMD.isLanguageTable() && LANGUAGE_FIELD.equals(each.getFieldId())) {
        language = value;
      }
      else {
        keyValues.put(each.getFieldId().getTrimmedValue(), value);
      }
    }
    if (!tableMD.isLanguageTable()) {
      return newId(tableMD.getIdClass(), new Class[] { Map.class }, new Object[] { keyValues });
    }
    Id parentId = newId(tableMD.getLanguageParentIdClass(), new Class[] { Map.class }, new Object[] { keyValues });
    // A value that is not already a Language_Id is converted from its text, and null is converted
    // as well rather than rejected.
    Language_Id languageId = language instanceof Language_Id ? (Language_Id) language
        : new Language_Id(language == null ? "" : language.toString());
    // The constructor is looked up by the runtime class of parentId, so the id class must declare
    // one taking exactly that class and Language_Id.
    return newId(tableMD.getIdClass(), new Class[] { parentId.getClass(), Language_Id.class },
        new Object[] { parentId, languageId });
  }

  private static Id newId(Class<? extends Id> idClass, Class<?>[] parameterTypes, Object[] arguments) {
    try {
      Constructor<? extends Id> constructor = idClass.getDeclaredConstructor(parameterTypes);
      // Lets the reflective call reach id constructors that are not public.
      constructor.setAccessible(true);
      return constructor.newInstance(arguments);
    }
    catch (InvocationTargetException e) {
      // The exception thrown by the constructor itself is unwrapped so its cause is logged.
      // arguments[0] is the key map or the parent id.
      throw LoggedException.wrap(logger, "Could not create an id of " + idClass.getName() + " from " + arguments[0],
          e.getCause());
    }
    catch (ReflectiveOperationException e) {
      throw LoggedException.wrap(logger, "Could not create an id of " + idClass.getName(), e);
    }
  }
}
