/*
 * Declares only names: one header field for the language code, and four lists, each with a name
 * constant and the string fields its elements carry. The field names equal the column names that
 * FieldLabelRepositoryService selects, because it reads each column by its field's name. DEFAULTS
 * is empty.
 */
package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Declares the page's field names: the language in the header; the labels of table fields and of
 * fields, the titles of search objects and the labels of their search groups in the lists.
 */
abstract class FieldLabelRepositoryService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField LANGUAGE_CD = new StringHeaderField("LANGUAGE_CD");
    }

    interface list_TABLE_FIELD_LABELS_LIST {
      /**
       * The list name under which the subclass adds this list's elements to the result.
       */
      ServiceListConstant name = new ServiceListConstant("TABLE_FIELD_LABELS_LIST");
      StringField TBL_NAME = new StringField("TBL_NAME");
      StringField FLD_NAME = new StringField("FLD_NAME");
      /**
       * Override label and long label; the subclass's query keeps only rows where at least one of
       * them is not ' '.
       */
      StringField OVRD_LABEL = new StringField("OVRD_LABEL");
      StringField LABEL_LONG = new StringField("LABEL_LONG");
    }

    interface list_BASIC_FIELD_LABELS_LIST {
      ServiceListConstant name = new ServiceListConstant("BASIC_FIELD_LABELS_LIST");
      StringField FLD_NAME = new StringField("FLD_NAME");
      StringField OVRD_LABEL = new StringField("OVRD_LABEL");
      StringField LABEL_LONG = new StringField("LABEL_LONG");
    }

    interface list_SEARCH_OBJ_TITLES_LIST {
      ServiceListConstant name = new ServiceListConstant("SEARCH_OBJ_TITLES_LIST");
      StringField SO_CD = new StringField("SO_CD");
      StringField TTL = new StringField("TTL");
      /**
       * Title and override title of a search object; no blank filter applies to these.
       */
      StringField OVRD_TTL = new StringField("OVRD_TTL");
    }

    interface list_SEARCH_OBJ_GROUP_LABELS_LIST {
      ServiceListConstant name = new ServiceListConstant("SEARCH_OBJ_GROUP_LABELS_LIST");
      StringField SO_CD = new StringField("SO_CD");
      /**
       * Filled from CI_MD_SOCG_L together with the search object code and long label, for the
       * requested language only.
       */
      StringField SEARCH_TYPE_FLG = new StringField("SEARCH_TYPE_FLG");
      StringField LABEL_LONG = new StringField("LABEL_LONG");
    }
  }
}
