/*
 * Answers a read with four lists of labels for one language, each filled by one SQL query through
 * addRows. The language comes from the header, or from the active context language when the header
 * leaves it blank. Each list element holds the columns named by that list's fields, and null
 * column values are stored as empty strings.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * The label catalog of the web tier (service F1-FieldLabelRepo, read by the web's FieldLabelRepository)
 * in the header's language: the rows of the tables that the server's label catalog reads
 * (CI_MD_TBL_FLD_L, CI_MD_FLD_L, CI_MD_SO_L, CI_MD_SOCG_L), a list each.
 */
public class FieldLabelRepositoryService extends FieldLabelRepositoryService_Gen {

  @Override
  protected DataElement read(PageHeader header) {
    String language = header.get(STRUCTURE.HEADER.LANGUAGE_CD);
    if (StringUtilities.isBlankOrNull(language)) {
      // When no language is sent, the trimmed id of the active context's language is used.
      language = getActiveContextLanguage().getId().getTrimmedValue();
    }
    DataElement root = new DataElement();
    // Rows whose long label and override label both equal ' ' are left out; the basic field query
    // below filters the same way.
    addRows(root, STRUCTURE.list_TABLE_FIELD_LABELS_LIST.name,
        "select TBL_NAME, FLD_NAME, OVRD_LABEL, LABEL_LONG from CI_MD_TBL_FLD_L"
            + " where (LABEL_LONG <> ' ' or OVRD_LABEL <> ' ') and LANGUAGE_CD = :language", language,
        STRUCTURE.list_TABLE_FIELD_LABELS_LIST.TBL_NAME, STRUCTURE.list_TABLE_FIELD_LABELS_LIST.FLD_NAME,
        STRUCTURE.list_TABLE_FIELD_LABELS_LIST.OVRD_LABEL, STRUCTURE.list_TABLE_FIELD_LABELS_LIST.LABEL_LONG);
    addRows(root, STRUCTURE.list_BASIC_FIELD_LABELS_LIST.name,
        "select FLD_NAME, OVRD_LABEL, LABEL_LONG from CI_MD_FLD_L"
            + " where (LABEL_LONG <> ' ' or OVRD_LABEL <> ' ') and LANGUAGE_CD = :language", language,
        STRUCTURE.list_BASIC_FIELD_LABELS_LIST.FLD_NAME, STRUCTURE.list_BASIC_FIELD_LABELS_LIST.OVRD_LABEL,
        STRUCTURE.list_BASIC_FIELD_LABELS_LIST.LABEL_LONG);
    // The two search object queries have no blank-label filter, so every row in the language is
    // returned.
    addRows(root, STRUCTURE.list_SEARCH_OBJ_TITLES_LIST.name,
        "select SO_CD, TTL, OVRD_TTL from CI_MD_SO_L where LANGUAGE_CD = :language", language,
        STRUCTURE.list_SEARCH_OBJ_TITLES_LIST.SO_CD, STRUCTURE.list_SEARCH_OBJ_TITLES_LIST.TTL,
        STRUCTURE.list_SEARCH_OBJ_TITLES_LIST.OVRD_TTL);
    addRows(root, STRUCTURE.list_SEARCH_OBJ_GROUP_LABELS_LIST.name,
        "select SO_CD, SEARCH_TYPE_FLG, LABEL_LONG from CI_MD_SOCG_L where LANGUAGE_CD = :language", language,
        STRUCTURE.list_SEARCH_OBJ_GROUP_LABELS_LIST.SO_CD, STRUCTURE.list_SEARCH_OBJ_GROUP_LABELS_LIST.SEARCH_TYPE_FLG,
        STRUCTURE.list_SEARCH_OBJ_GROUP_LABELS_LIST.LABEL_LONG);
    return root;
  }

  /**
   * One element of the list for each row of the query, its fields the columns of the same names.
   */
  private void addRows(DataElement root, ServiceListConstant listName, String sql, String language,
      StringField... fields) {
    ItemList<DataElement> list = root.newList(listName);
    // The statement is named after this class's simple name.
    PreparedStatement statement = createPreparedStatement(sql, getClass().getSimpleName());
    try {
      // Binds the :language parameter that every query passed in uses.
      statement.bindString("language", language, "LANGUAGE_CD");
      for (SQLResultRow row : statement.list()) {
        DataElement element = list.newDataElement();
        for (StringField each : fields) {
          // Each field's name must match a selected column, since the column is read by that name;
          // for example, field TBL_NAME reads column TBL_NAME.
          String value = row.getString(each.getName());
          // Null becomes "", so every element has every field.
          element.put(each, value == null ? "" : value);
        }
      }
    } finally {
      // Closed in finally so the statement is released even when binding or the query throws.
      statement.close();
    }
  }
}
