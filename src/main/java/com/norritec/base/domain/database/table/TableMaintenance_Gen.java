/*
 * Turns the framework's generic page-maintenance callbacks for the Table page into typed hooks
 * that a subclass can override. STRUCTURE and DEFAULTS hold the page's field constants, its nine
 * child-list definitions and five default-action codes. Root callbacks are final. They cast their
 * BusinessEntity, DataTransferObject and EntityId arguments to Table, Table_DTO and Table_Id, then
 * call a protected overload of the same name. List callbacks first choose a branch by comparing
 * the list name with fixed strings. They then pass through a per-list bridge, mostly private, that
 * casts to that list's row, DTO, id and entity-list types. The protected hooks are empty or
 * delegate to the inherited privateCopyList and privateCopyEntity. Behaviour therefore changes
 * only by overriding them and by implementing the six abstract default methods.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.AuditProgramTypeLookup;
import com.norritec.base.api.lookup.CachingStrategyLookup;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.api.lookup.ConstraintTypeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DataConversionRoleLookup;
import com.norritec.base.api.lookup.DateTimeDataTypeLookup;
import com.norritec.base.api.lookup.ExtractTranslationLookup;
import com.norritec.base.api.lookup.GenerationStatusLookup;
import com.norritec.base.api.lookup.KeyTypeLookup;
import com.norritec.base.api.lookup.KeyUniquenessValidationTypeLookup;
import com.norritec.base.api.lookup.ReferringConstraintOwnerLookup;
import com.norritec.base.api.lookup.StandardTimeTypeLookup;
import com.norritec.base.api.lookup.TableClassificationLookup;
import com.norritec.base.api.lookup.TableTypeLookup;
import com.norritec.base.api.lookup.TableVolumeLookup;
import com.norritec.base.api.lookup.UpgradeActionLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Base class for the maintenance implementation of the Table page. It is abstract so it
 * cannot be instantiated; subclasses provide the actual implementation.
 */
abstract class TableMaintenance_Gen extends EntityPageMaintenance<Table> {

  /**
   * Action codes that processDefault recognises. Matching uses String.equals, so an incoming code
   * must be exactly one of these five strings, case included. DEFAULTS.PROG_DESCR and
   * STRUCTURE.PROG_DESCR share a name but are unrelated constants of different types.
   */
  public interface DEFAULTS {

    /**
     * processDefault tests this code first and sends a match to defaultForTBL_TYPE_FLG.
     */
    public final static String TBL_TYPE_FLG = "TT";

    public final static String REF_CONST = "RC";

    /**
     * A match goes to defaultForADD, not to the abstract defaultForAdd. The two method names
     * differ only in letter case, and Java treats them as separate methods.
     */
    public final static String ADD = "AD";

    /**
     * A match goes to defaultForJAVA_FLD_NAME.
     */
    public final static String JAVA_FLD_NAME = "JFN";

    /**
     * This is the last code processDefault tests; anything after it that still fails to match is
     * handed to invalidDefaultAction.
     */
    public final static String PROG_DESCR = "PD";

  }

  /**
   * Field and list constants for the page, used as a namespace. Entries directly in STRUCTURE sit
   * outside any list. HEADER holds header fields, and each list_ interface holds one child list's
   * name plus its row and header fields. Each constant is built from a string equal to its own
   * Java name and is reached by path, for example STRUCTURE.list_CONST.HEADER.TBL_NAME. Interface
   * members are implicitly public, static and final, so the modifiers written here add nothing.
   */
  public interface STRUCTURE {

    public final static StringRowField AUDIT_PGM_NAME =
        new StringRowField("AUDIT_PGM_NAME");

    /**
     * Like every LookupRowField in this file, both type arguments name the same lookup class. The
     * string argument is the field name and matches the constant's own name.
     */
    public final static LookupRowField<AuditProgramTypeLookup, AuditProgramTypeLookup> AUDIT_PGM_TYPE_FLG =
        new LookupRowField<AuditProgramTypeLookup, AuditProgramTypeLookup>(
            "AUDIT_PGM_TYPE_FLG");

    public final static StringRowField AUDIT_TBL_NAME =
        new StringRowField("AUDIT_TBL_NAME");

    public final static LookupRowField<CachingStrategyLookup, CachingStrategyLookup> CACHE_FLG =
        new LookupRowField<CachingStrategyLookup, CachingStrategyLookup>(
            "CACHE_FLG");

    public final static LookupRowField<CharacteristicEntityLookup, CharacteristicEntityLookup> CHAR_ENTITY_FLG =
        new LookupRowField<CharacteristicEntityLookup, CharacteristicEntityLookup>(
            "CHAR_ENTITY_FLG");

    public final static LookupRowField<DataConversionRoleLookup, DataConversionRoleLookup> DATA_CNV_ROLE_FLG =
        new LookupRowField<DataConversionRoleLookup, DataConversionRoleLookup>(
            "DATA_CNV_ROLE_FLG");

    public final static StringRowField DATA_GRP_ID =
        new StringRowField("DATA_GRP_ID");

    public final static StringRowField DESCR =
        new StringRowField("DESCR");

    public final static StringRowField DESCRLONG =
        new StringRowField("DESCRLONG");

    public final static LookupRowField<DateTimeDataTypeLookup, DateTimeDataTypeLookup> DTTM_DATA_TY_FLG =
        new LookupRowField<DateTimeDataTypeLookup, DateTimeDataTypeLookup>(
            "DTTM_DATA_TY_FLG");

    /**
     * A row field. WRK_ENABLE_DD_SW further down is a plain BooleanField, so the two are different
     * field kinds and not aliases of one another.
     */
    public final static BooleanRowField ENABLE_DD_SW =
        new BooleanRowField("ENABLE_DD_SW");

    public final static BooleanRowField ENABLE_RI_SW =
        new BooleanRowField("ENABLE_RI_SW");

    public final static LookupRowField<ExtractTranslationLookup, ExtractTranslationLookup> F1_EXTRACT_TRANSLATION_FLG =
        new LookupRowField<ExtractTranslationLookup, ExtractTranslationLookup>(
            "F1_EXTRACT_TRANSLATION_FLG");

    public final static StringRowField F1_TRANSLATION_CONTEXT =
        new StringRowField("F1_TRANSLATION_CONTEXT");

    public final static StringRowField HELP_TEXT_URL =
        new StringRowField("HELP_TEXT_URL");

    public final static StringRowField KEY_PREFIX_FLD_NAME =
        new StringRowField("KEY_PREFIX_FLD_NAME");

    /**
     * A BigIntegerRowField whose name string is spelled exactly like the constant. Any code that
     * looks the field up by string must use that same spelling.
     */
    public final static BigIntegerRowField KEY_PREFIX_LENGH =
        new BigIntegerRowField("KEY_PREFIX_LENGH");

    public final static StringRowField KEY_TBL_NAME =
        new StringRowField("KEY_TBL_NAME");

    public final static LookupRowField<KeyTypeLookup, KeyTypeLookup> KEY_TYPE_FLG =
        new LookupRowField<KeyTypeLookup, KeyTypeLookup>(
            "KEY_TYPE_FLG");

    public final static LookupRowField<KeyUniquenessValidationTypeLookup, KeyUniquenessValidationTypeLookup> KEY_VALIDATION_FLG =
        new LookupRowField<KeyUniquenessValidationTypeLookup, KeyUniquenessValidationTypeLookup>(
            "KEY_VALIDATION_FLG");

    public final static StringRowField LANG_TBL_NAME =
        new StringRowField("LANG_TBL_NAME");

    public final static StringRowField MAINT_PROG_NAME =
        new StringRowField("MAINT_PROG_NAME");

    public final static StringRowField OBJ_ENTITY_NAME =
        new StringRowField("OBJ_ENTITY_NAME");

    public final static LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
        new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
            "OWNER_FLG");

    /**
     * A plain StringField rather than a row field like most entries here. It shares its name with
     * DEFAULTS.PROG_DESCR, but that one is a String action code and this is a field constant.
     */
    public final static StringField PROG_DESCR =
        new StringField("PROG_DESCR");

    public final static BooleanRowField SYSTEM_TBL_SW =
        new BooleanRowField("SYSTEM_TBL_SW");

    public final static LookupRowField<TableClassificationLookup, TableClassificationLookup> TBL_CLASSIFICATION_FLG =
        new LookupRowField<TableClassificationLookup, TableClassificationLookup>(
            "TBL_CLASSIFICATION_FLG");

    /**
     * Row field for the table name. STRUCTURE.HEADER.TBL_NAME carries the same string but is a
     * StringHeaderField, so the two constants are not interchangeable.
     */
    public final static StringRowField TBL_NAME =
        new StringRowField("TBL_NAME");

    public final static LookupRowField<TableTypeLookup, TableTypeLookup> TBL_TYPE_FLG =
        new LookupRowField<TableTypeLookup, TableTypeLookup>(
            "TBL_TYPE_FLG");

    public final static LookupRowField<TableVolumeLookup, TableVolumeLookup> TBL_VOLUME_FLG =
        new LookupRowField<TableVolumeLookup, TableVolumeLookup>(
            "TBL_VOLUME_FLG");

    /**
     * Like PROG_DESCR, declared as a plain StringField instead of a row field.
     */
    public final static StringField TRANSLATED_PROGRAM =
        new StringField("TRANSLATED_PROGRAM");

    public final static LookupRowField<UpgradeActionLookup, UpgradeActionLookup> UPGRADE_ACT_FLG =
        new LookupRowField<UpgradeActionLookup, UpgradeActionLookup>(
            "UPGRADE_ACT_FLG");

    /**
     * Each list interface below declares its own VERSION. Those are separate constant objects,
     * reached only through their own interface.
     */
    public final static BigIntegerRowField VERSION =
        new BigIntegerRowField("VERSION");

    /**
     * A plain BooleanField, unlike the ENABLE_DD_SW row field above.
     */
    public final static BooleanField WRK_ENABLE_DD_SW =
        new BooleanField("WRK_ENABLE_DD_SW");

    /**
     * Header fields of the page itself. Its TBL_NAME has the same name string as
     * STRUCTURE.TBL_NAME but a different field type.
     */
    public interface HEADER {

      public final static StringHeaderField TBL_NAME =
          new StringHeaderField("TBL_NAME");

    }

    /**
     * Child list "ATTR". The bridges below cast its rows to TableAdditionalAttribute, its entity
     * list to TableTableAdditionalAttributes and its parent to Table. It has no HEADER interface,
     * unlike most other lists here.
     */
    public interface list_ATTR {

      /**
       * This string must stay equal to the "ATTR" literal in the dispatch methods, because those
       * compare list names with their own copies of the text rather than with this constant.
       */
      public final static ServiceListConstant name = new ServiceListConstant(
          "ATTR");

      /**
       * OWNER_FLG is declared again in every list interface as a fresh LookupRowField. The copies
       * are distinct objects that carry the same name string.
       */
      public final static LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
          new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
              "OWNER_FLG");

      /**
       * Within STRUCTURE, only list_ATTR declares this generation-status lookup.
       */
      public final static LookupRowField<GenerationStatusLookup, GenerationStatusLookup> TBL_GEN_STATUS_FLG =
          new LookupRowField<GenerationStatusLookup, GenerationStatusLookup>(
              "TBL_GEN_STATUS_FLG");

      public final static StringRowField TBL_NAME =
          new StringRowField("TBL_NAME");

      public final static BigIntegerRowField VERSION =
          new BigIntegerRowField("VERSION");

    }

    /**
     * Child list "CONST". Its rows are cast to Constraint, its DTOs to Constraint_DTO and its
     * entity list to TableConstraints, under a Table parent.
     */
    public interface list_CONST {

      public final static ServiceListConstant name = new ServiceListConstant(
          "CONST");

      /**
       * list_REF_BY_CONST repeats this field and most others of list_CONST, because both lists
       * hold Constraint rows.
       */
      public final static StringRowField ADD_COND_SQL_TXT =
          new StringRowField("ADD_COND_SQL_TXT");

      public final static StringRowField CONST_ID =
          new StringRowField("CONST_ID");

      public final static LookupRowField<ConstraintTypeLookup, ConstraintTypeLookup> CONST_TYPE_FLG =
          new LookupRowField<ConstraintTypeLookup, ConstraintTypeLookup>(
              "CONST_TYPE_FLG");

      public final static BooleanRowField ENABLE_RI_SW =
          new BooleanRowField("ENABLE_RI_SW");

      public final static LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
          new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
              "OWNER_FLG");

      public final static StringRowField REF_CONST_ID =
          new StringRowField("REF_CONST_ID");

      public final static LookupRowField<ReferringConstraintOwnerLookup, ReferringConstraintOwnerLookup> REF_CONST_OWNER =
          new LookupRowField<ReferringConstraintOwnerLookup, ReferringConstraintOwnerLookup>(
              "REF_CONST_OWNER");

      /**
       * A plain StringField. list_REF_BY_CONST, which otherwise mirrors this list, has no
       * counterpart for it.
       */
      public final static StringField REF_CONST_TBL_NAME =
          new StringField("REF_CONST_TBL_NAME");

      public final static StringRowField TBL_NAME =
          new StringRowField("TBL_NAME");

      public final static BigIntegerRowField VERSION =
          new BigIntegerRowField("VERSION");

      /**
       * Header field for list_CONST. Its name string matches the row-level TBL_NAME but its type
       * is StringHeaderField.
       */
      public interface HEADER {

        public final static StringHeaderField TBL_NAME =
            new StringHeaderField("TBL_NAME");

      }

    }

    /**
     * Child list "CONST_FLD". Rows are ConstraintField under a Constraint parent, and the entity
     * list is ConstraintFields.
     */
    public interface list_CONST_FLD {

      public final static ServiceListConstant name = new ServiceListConstant(
          "CONST_FLD");

      public final static StringRowField CONST_ID =
          new StringRowField("CONST_ID");

      public final static StringRowField FLD_NAME =
          new StringRowField("FLD_NAME");

      public final static LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
          new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
              "OWNER_FLG");

      public final static BigIntegerRowField SEQ_NUM =
          new BigIntegerRowField("SEQ_NUM");

      public final static BigIntegerRowField VERSION =
          new BigIntegerRowField("VERSION");

      /**
       * Header fields for list_CONST_FLD. This is the only header group in the file with a
       * BigInteger entry, and list_CONST_FLD2 and list_CONST_FLD3 repeat it.
       */
      public interface HEADER {

        public final static StringHeaderField CONST_ID =
            new StringHeaderField("CONST_ID");

        public final static LookupHeaderField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
            new LookupHeaderField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
                "OWNER_FLG");

        public final static BigIntegerHeaderField LAST_SEQ_NUM =
            new BigIntegerHeaderField("LAST_SEQ_NUM");

      }

    }

    /**
     * Declares the same fields as list_CONST_FLD under the name "CONST_FLD2". Its list hooks
     * receive a plain SimpleEntityList instead of ConstraintFields. It is one of the three lists
     * that createList and saveList handle and that afterSaveList does not.
     */
    public interface list_CONST_FLD2 {

      public final static ServiceListConstant name = new ServiceListConstant(
          "CONST_FLD2");

      public final static StringRowField CONST_ID =
          new StringRowField("CONST_ID");

      public final static StringRowField FLD_NAME =
          new StringRowField("FLD_NAME");

      public final static LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
          new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
              "OWNER_FLG");

      public final static BigIntegerRowField SEQ_NUM =
          new BigIntegerRowField("SEQ_NUM");

      public final static BigIntegerRowField VERSION =
          new BigIntegerRowField("VERSION");

      public interface HEADER {

        public final static StringHeaderField CONST_ID =
            new StringHeaderField("CONST_ID");

        public final static LookupHeaderField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
            new LookupHeaderField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
                "OWNER_FLG");

        public final static BigIntegerHeaderField LAST_SEQ_NUM =
            new BigIntegerHeaderField("LAST_SEQ_NUM");

      }

    }

    /**
     * A third copy of the CONST_FLD field set, named "CONST_FLD3". Dispatch treats it the same way
     * as CONST_FLD2: it gets createList and saveList hooks and no afterSaveList branch.
     */
    public interface list_CONST_FLD3 {

      public final static ServiceListConstant name = new ServiceListConstant(
          "CONST_FLD3");

      public final static StringRowField CONST_ID =
          new StringRowField("CONST_ID");

      public final static StringRowField FLD_NAME =
          new StringRowField("FLD_NAME");

      public final static LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
          new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
              "OWNER_FLG");

      public final static BigIntegerRowField SEQ_NUM =
          new BigIntegerRowField("SEQ_NUM");

      public final static BigIntegerRowField VERSION =
          new BigIntegerRowField("VERSION");

      public interface HEADER {

        public final static StringHeaderField CONST_ID =
            new StringHeaderField("CONST_ID");

        public final static LookupHeaderField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
            new LookupHeaderField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
                "OWNER_FLG");

        public final static BigIntegerHeaderField LAST_SEQ_NUM =
            new BigIntegerHeaderField("LAST_SEQ_NUM");

      }

    }

    /**
     * Child list "IDX". Rows are Index under a Table parent, and the entity list is TableIndexes.
     * It has no HEADER interface.
     */
    public interface list_IDX {

      public final static ServiceListConstant name = new ServiceListConstant(
          "IDX");

      public final static StringRowField IDX_CD =
          new StringRowField("IDX_CD");

      public final static LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
          new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
              "OWNER_FLG");

      public final static StringRowField TBL_NAME =
          new StringRowField("TBL_NAME");

      public final static BooleanRowField UNIQUE_SW =
          new BooleanRowField("UNIQUE_SW");

      public final static BigIntegerRowField VERSION =
          new BigIntegerRowField("VERSION");

    }

    /**
     * Child list "IDX_FLD". Rows are IndexField and the entity list is IndexFields, but the parent
     * is an Index, not the Table. It has no HEADER interface.
     */
    public interface list_IDX_FLD {

      public final static ServiceListConstant name = new ServiceListConstant(
          "IDX_FLD");

      public final static StringRowField FLD_NAME =
          new StringRowField("FLD_NAME");

      public final static StringRowField IDX_CD =
          new StringRowField("IDX_CD");

      public final static LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
          new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
              "OWNER_FLG");

      public final static BigIntegerRowField SEQ_NUM =
          new BigIntegerRowField("SEQ_NUM");

      public final static BigIntegerRowField VERSION =
          new BigIntegerRowField("VERSION");

    }

    /**
     * Child list "REF_BY_CONST". Its rows are cast to Constraint, as in list_CONST, but its hooks
     * are separate. It receives a plain SimpleEntityList and is built and saved through createList
     * and saveList.
     */
    public interface list_REF_BY_CONST {

      public final static ServiceListConstant name = new ServiceListConstant(
          "REF_BY_CONST");

      public final static StringRowField ADD_COND_SQL_TXT =
          new StringRowField("ADD_COND_SQL_TXT");

      public final static StringRowField CONST_ID =
          new StringRowField("CONST_ID");

      public final static LookupRowField<ConstraintTypeLookup, ConstraintTypeLookup> CONST_TYPE_FLG =
          new LookupRowField<ConstraintTypeLookup, ConstraintTypeLookup>(
              "CONST_TYPE_FLG");

      public final static BooleanRowField ENABLE_RI_SW =
          new BooleanRowField("ENABLE_RI_SW");

      public final static LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
          new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
              "OWNER_FLG");

      public final static StringRowField REF_CONST_ID =
          new StringRowField("REF_CONST_ID");

      public final static LookupRowField<ReferringConstraintOwnerLookup, ReferringConstraintOwnerLookup> REF_CONST_OWNER =
          new LookupRowField<ReferringConstraintOwnerLookup, ReferringConstraintOwnerLookup>(
              "REF_CONST_OWNER");

      public final static StringRowField TBL_NAME =
          new StringRowField("TBL_NAME");

      public final static BigIntegerRowField VERSION =
          new BigIntegerRowField("VERSION");

      public interface HEADER {

        public final static StringHeaderField TBL_NAME =
            new StringHeaderField("TBL_NAME");

        /**
         * The only header-level lookup field in list_REF_BY_CONST. list_CONST has no
         * CONST_TYPE_FLG header.
         */
        public final static LookupHeaderField<ConstraintTypeLookup, ConstraintTypeLookup> CONST_TYPE_FLG =
            new LookupHeaderField<ConstraintTypeLookup, ConstraintTypeLookup>(
                "CONST_TYPE_FLG");

      }

    }

    /**
     * Child list "TBF". Rows are TableField under a Table parent, and the entity list is
     * TableFields. It has the most fields of any list here.
     */
    public interface list_TBF {

      public final static ServiceListConstant name = new ServiceListConstant(
          "TBF");

      public final static BooleanRowField ALLOW_CUSTOM_SW =
          new BooleanRowField("ALLOW_CUSTOM_SW");

      public final static BooleanRowField AUDIT_DELETE_SW =
          new BooleanRowField("AUDIT_DELETE_SW");

      public final static BooleanRowField AUDIT_INSERT_SW =
          new BooleanRowField("AUDIT_INSERT_SW");

      public final static BooleanRowField AUDIT_UPDATE_SW =
          new BooleanRowField("AUDIT_UPDATE_SW");

      public final static StringRowField DESCRLONG =
          new StringRowField("DESCRLONG");

      public final static LookupRowField<ExtractTranslationLookup, ExtractTranslationLookup> F1_EXTRACT_TRANSLATION_FLG =
          new LookupRowField<ExtractTranslationLookup, ExtractTranslationLookup>(
              "F1_EXTRACT_TRANSLATION_FLG");

      public final static StringRowField F1_TRANSLATION_CONTEXT =
          new StringRowField("F1_TRANSLATION_CONTEXT");

      /**
       * A plain StringField. FLD_LABEL_LONG, LANG_AUDIT_SW, OBJ_ENTITY_NAME and PK_AUDIT_SW in
       * this list are also non-row fields; the other TBF entries are row fields.
       */
      public final static StringField FLD_BUS_DESCR =
          new StringField("FLD_BUS_DESCR");

      public final static StringField FLD_LABEL_LONG =
          new StringField("FLD_LABEL_LONG");

      public final static StringRowField FLD_NAME =
          new StringRowField("FLD_NAME");

      /**
       * LABEL_LONG is a row field, while FLD_LABEL_LONG above is a plain StringField. They are
       * separate constants with different types.
       */
      public final static StringRowField LABEL_LONG =
          new StringRowField("LABEL_LONG");

      public final static BooleanField LANG_AUDIT_SW =
          new BooleanField("LANG_AUDIT_SW");

      public final static BooleanRowField NULLABLE_SW =
          new BooleanRowField("NULLABLE_SW");

      public final static StringField OBJ_ENTITY_NAME =
          new StringField("OBJ_ENTITY_NAME");

      public final static StringRowField OVRD_LABEL =
          new StringRowField("OVRD_LABEL");

      public final static LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
          new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
              "OWNER_FLG");

      public final static BooleanField PK_AUDIT_SW =
          new BooleanField("PK_AUDIT_SW");

      public final static BooleanRowField REQUIRED_SW =
          new BooleanRowField("REQUIRED_SW");

      public final static BigIntegerRowField SEQ_NUM =
          new BigIntegerRowField("SEQ_NUM");

      public final static LookupRowField<StandardTimeTypeLookup, StandardTimeTypeLookup> STD_TM_SRC_FLG =
          new LookupRowField<StandardTimeTypeLookup, StandardTimeTypeLookup>(
              "STD_TM_SRC_FLG");

      public final static StringRowField TBL_NAME =
          new StringRowField("TBL_NAME");

      public final static BooleanRowField VALIDATE_SW =
          new BooleanRowField("VALIDATE_SW");

      public final static BigIntegerRowField VERSION =
          new BigIntegerRowField("VERSION");

      /**
       * Header field for list_TBF. It carries the TBL_NAME string like the row field in the same
       * list.
       */
      public interface HEADER {

        public final static StringHeaderField TBL_NAME =
            new StringHeaderField("TBL_NAME");

      }

    }

  }

  /**
   * Final, so a subclass cannot change the routing and supplies behaviour only through the five
   * abstract defaultFor methods. Codes are compared in the order TT, RC, AD, JFN, PD, and the
   * first match wins. Example: "JFN" fails the first three tests and reaches
   * defaultForJAVA_FLD_NAME.
   */
  @Override
  protected final void processDefault(String defaultAction, DataElement defaultElement) {
    // The constant is the receiver of equals, so a null defaultAction makes every test false and
    // reaches invalidDefaultAction instead of throwing NullPointerException here.
    if (DEFAULTS.TBL_TYPE_FLG.equals(defaultAction)) {
      defaultForTBL_TYPE_FLG(defaultElement);
    } else if (DEFAULTS.REF_CONST.equals(defaultAction)) {
      defaultForREF_CONST(defaultElement);
    } else if (DEFAULTS.ADD.equals(defaultAction)) {
      defaultForADD(defaultElement);
    } else if (DEFAULTS.JAVA_FLD_NAME.equals(defaultAction)) {
      defaultForJAVA_FLD_NAME(defaultElement);
    } else if (DEFAULTS.PROG_DESCR.equals(defaultAction)) {
      defaultForPROG_DESCR(defaultElement);
    } else {
      // Any code outside the five in DEFAULTS ends here, including a differently cased one such as
      // "jfn". Both the element and the code are passed on.
      invalidDefaultAction(defaultElement, defaultAction);
    }
  }

  /**
   * Abstract, so every concrete subclass must return the DataElement here. It is distinct from
   * defaultForADD, which processDefault calls for code "AD".
   */
  @Override
  protected abstract DataElement defaultForAdd(DataElement parentElement);

  /**
   * Package-private and abstract. A subclass can only override a package-private method from
   * inside the same package, so a concrete implementation must live in this package.
   */
  abstract void defaultForTBL_TYPE_FLG(DataElement defaultElement);

  /**
   * Reached from processDefault for code "RC"; the subclass decides what it writes into
   * defaultElement.
   */
  abstract void defaultForREF_CONST(DataElement defaultElement);

  /**
   * Reached for code "AD". It takes a DataElement and returns nothing, unlike defaultForAdd above,
   * which returns a new DataElement.
   */
  abstract void defaultForADD(DataElement defaultElement);

  /**
   * Reached for code "JFN".
   */
  abstract void defaultForJAVA_FLD_NAME(DataElement defaultElement);

  /**
   * Reached for code "PD". It has nothing to do with the STRUCTURE.PROG_DESCR field constant
   * except a shared name.
   */
  abstract void defaultForPROG_DESCR(DataElement defaultElement);

  /**
   * The framework calls this generic form. The cast picks the Table overload below, which
   * subclasses override. If sourceEntity is not a Table, the cast throws ClassCastException before
   * any hook runs.
   */
  @Override
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (Table) sourceEntity);
  }

  /**
   * Casts both the DTO and the original entity before calling the typed hook. A DTO that is not a
   * Table_DTO fails here.
   */
  @Override
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
      BusinessEntity originalBusinessEntity) {
    beforeChangeRoot(sourceElement, (Table_DTO) newDTO, (Table) originalBusinessEntity);
  }

  /**
   * Same pattern as afterReadRoot: cast to Table, then call the overridable overload.
   */
  @Override
  protected final void afterChangeRoot(DataElement sourceElement,
      BusinessEntity targetBusinessEntity) {
    afterChangeRoot(sourceElement, (Table) targetBusinessEntity);
  }

  /**
   * Only the DTO is cast. The parent DataElement is passed through unchanged.
   */
  @Override
  protected final void beforeAddRoot(DataElement parent, DataTransferObject newEntityDTO) {
    beforeAddRoot(parent, (Table_DTO) newEntityDTO);
  }

  /**
   * Casts the newly added entity to Table for the typed hook.
   */
  @Override
  protected final void afterAddRoot(DataElement parent, BusinessEntity newEntity) {
    afterAddRoot(parent, (Table) newEntity);
  }

  /**
   * The root delete hook receives the entity itself. List delete hooks further down receive only
   * an EntityId.
   */
  @Override
  protected final void aboutToDeleteRoot(DataElement targetElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(targetElement, (Table) targetEntity);
  }

  /**
   * Final, so subclasses customise copying through the Table_Id overload below rather than this
   * generic one.
   */
  @Override
  protected final Table copyEntityRoot(Table originalBusinessEntity,
      Map<String, Object> newForeignKeyValues, EntityId<? super Table> copyIntoEntityId,
      DataElementDefinition dataElementDef) {
    // Casting the id to Table_Id makes Java choose the typed overload, so this call does not
    // recurse into itself.
    return copyEntityRoot(originalBusinessEntity, newForeignKeyValues,
        (Table_Id) copyIntoEntityId, dataElementDef);
  }

  /**
   * Empty default. A subclass overrides it to adjust the element after the Table has been read
   * into it.
   */
  protected void afterReadRoot(DataElement targetElement, Table sourceTable) {
  }

  /**
   * Empty default. The changed values arrive in newDTO while originalTable still holds the entity
   * passed in by the caller.
   */
  protected void beforeChangeRoot(DataElement sourceElement, Table_DTO newDTO,
      Table originalTable) {
  }

  /**
   * Empty default, called after the root change with the target Table.
   */
  protected void afterChangeRoot(DataElement sourceElement, Table targetTable) {
  }

  /**
   * Empty default, called before the root add with the new Table_DTO.
   */
  protected void beforeAddRoot(DataElement parent, Table_DTO newEntityDTO) {
  }

  /**
   * Empty default, called after the root add with the new Table.
   */
  protected void afterAddRoot(DataElement parent, Table newEntity) {
  }

  /**
   * Empty default. Overriding code receives the element and the Table about to be deleted.
   */
  protected void aboutToDeleteRoot(DataElement targetElement, Table targetTable) {
  }

  /**
   * Default copy delegates to the inherited privateCopyEntity. A subclass that overrides this
   * replaces that default unless it calls super.copyEntityRoot.
   */
  protected Table copyEntityRoot(Table originalTable,
      Map<String, Object> newForeignKeyValues, Table_Id copyIntoEntityId,
      DataElementDefinition dataElementDef) {
    // The arguments go through unchanged, now with the Table_Id type.
    return privateCopyEntity(originalTable, newForeignKeyValues, copyIntoEntityId, dataElementDef);
  }

  /**
   * Dispatches by list name across all nine lists, testing them in the order they appear here.
   * Example: "IDX_FLD" fails the first six tests and reaches afterPopulateElement_IDX_FLD. The
   * literals repeat the strings of the STRUCTURE list_ name constants and must be changed together
   * with them.
   */
  @Override
  protected final void afterPopulateElement(DataElement element,
      String listName, BusinessEntity entity) {
    // The literal is the receiver of equals, so a null listName matches no branch and falls
    // through to invalidList.
    if ("ATTR".equals(listName)) {
      afterPopulateElement_ATTR(element, entity);
    } else if ("CONST".equals(listName)) {
      afterPopulateElement_CONST(element, entity);
    } else if ("CONST_FLD".equals(listName)) {
      afterPopulateElement_CONST_FLD(element, entity);
    } else if ("CONST_FLD2".equals(listName)) {
      afterPopulateElement_CONST_FLD2(element, entity);
    } else if ("CONST_FLD3".equals(listName)) {
      afterPopulateElement_CONST_FLD3(element, entity);
    } else if ("IDX".equals(listName)) {
      afterPopulateElement_IDX(element, entity);
    } else if ("IDX_FLD".equals(listName)) {
      afterPopulateElement_IDX_FLD(element, entity);
    } else if ("REF_BY_CONST".equals(listName)) {
      afterPopulateElement_REF_BY_CONST(element, entity);
    } else if ("TBF".equals(listName)) {
      afterPopulateElement_TBF(element, entity);

    } else {
      // An unrecognised or null list name ends here. The element and entity are not passed on.
      invalidList(listName);
    }
  }

  /**
   * Same nine-way dispatch as afterPopulateElement, for changes. The DTO and original entity are
   * forwarded untyped, and the bridge does the casting.
   */
  @Override
  protected final void beforeChangeElement(DataElement sourceElement, String listName,
      DataTransferObject newDTO, BusinessEntity originalBusinessEntity) {
    if ("ATTR".equals(listName)) {
      beforeChangeElement_ATTR(sourceElement, newDTO, originalBusinessEntity);
    } else if ("CONST".equals(listName)) {
      beforeChangeElement_CONST(sourceElement, newDTO, originalBusinessEntity);
    } else if ("CONST_FLD".equals(listName)) {
      beforeChangeElement_CONST_FLD(sourceElement, newDTO, originalBusinessEntity);
    } else if ("CONST_FLD2".equals(listName)) {
      beforeChangeElement_CONST_FLD2(sourceElement, newDTO, originalBusinessEntity);
    } else if ("CONST_FLD3".equals(listName)) {
      beforeChangeElement_CONST_FLD3(sourceElement, newDTO, originalBusinessEntity);
    } else if ("IDX".equals(listName)) {
      beforeChangeElement_IDX(sourceElement, newDTO, originalBusinessEntity);
    } else if ("IDX_FLD".equals(listName)) {
      beforeChangeElement_IDX_FLD(sourceElement, newDTO, originalBusinessEntity);
    } else if ("REF_BY_CONST".equals(listName)) {
      beforeChangeElement_REF_BY_CONST(sourceElement, newDTO, originalBusinessEntity);
    } else if ("TBF".equals(listName)) {
      beforeChangeElement_TBF(sourceElement, newDTO, originalBusinessEntity);

    } else {
      // Unknown list names reach invalidList with only the name.
      invalidList(listName);
    }
  }

  /**
   * Nine-way dispatch for adds, run before the row entity exists, so only the parent element and
   * the new DTO are available.
   */
  @Override
  protected final void beforeAddElement(DataElement parent, String listName,
      DataTransferObject newEntityDTO) {
    if ("ATTR".equals(listName)) {
      beforeAddElement_ATTR(parent, newEntityDTO);
    } else if ("CONST".equals(listName)) {
      beforeAddElement_CONST(parent, newEntityDTO);
    } else if ("CONST_FLD".equals(listName)) {
      beforeAddElement_CONST_FLD(parent, newEntityDTO);
    } else if ("CONST_FLD2".equals(listName)) {
      beforeAddElement_CONST_FLD2(parent, newEntityDTO);
    } else if ("CONST_FLD3".equals(listName)) {
      beforeAddElement_CONST_FLD3(parent, newEntityDTO);
    } else if ("IDX".equals(listName)) {
      beforeAddElement_IDX(parent, newEntityDTO);
    } else if ("IDX_FLD".equals(listName)) {
      beforeAddElement_IDX_FLD(parent, newEntityDTO);
    } else if ("REF_BY_CONST".equals(listName)) {
      beforeAddElement_REF_BY_CONST(parent, newEntityDTO);
    } else if ("TBF".equals(listName)) {
      beforeAddElement_TBF(parent, newEntityDTO);

    } else {
      // Unknown list names reach invalidList with only the name.
      invalidList(listName);
    }
  }

  /**
   * Nine-way dispatch after a row change. Each branch receives the changed entity.
   */
  @Override
  protected final void afterChangeElement(DataElement sourceElement, String listName,
      BusinessEntity targetBusinessEntity) {
    if ("ATTR".equals(listName)) {
      afterChangeElement_ATTR(sourceElement, targetBusinessEntity);
    } else if ("CONST".equals(listName)) {
      afterChangeElement_CONST(sourceElement, targetBusinessEntity);
    } else if ("CONST_FLD".equals(listName)) {
      afterChangeElement_CONST_FLD(sourceElement, targetBusinessEntity);
    } else if ("CONST_FLD2".equals(listName)) {
      afterChangeElement_CONST_FLD2(sourceElement, targetBusinessEntity);
    } else if ("CONST_FLD3".equals(listName)) {
      afterChangeElement_CONST_FLD3(sourceElement, targetBusinessEntity);
    } else if ("IDX".equals(listName)) {
      afterChangeElement_IDX(sourceElement, targetBusinessEntity);
    } else if ("IDX_FLD".equals(listName)) {
      afterChangeElement_IDX_FLD(sourceElement, targetBusinessEntity);
    } else if ("REF_BY_CONST".equals(listName)) {
      afterChangeElement_REF_BY_CONST(sourceElement, targetBusinessEntity);
    } else if ("TBF".equals(listName)) {
      afterChangeElement_TBF(sourceElement, targetBusinessEntity);

    } else {
      invalidList(listName);
    }
  }

  /**
   * Nine-way dispatch after a row add. Each branch receives the new entity.
   */
  @Override
  protected final void afterAddElement(DataElement parent, String listName,
      BusinessEntity newEntity) {
    if ("ATTR".equals(listName)) {
      afterAddElement_ATTR(parent, newEntity);
    } else if ("CONST".equals(listName)) {
      afterAddElement_CONST(parent, newEntity);
    } else if ("CONST_FLD".equals(listName)) {
      afterAddElement_CONST_FLD(parent, newEntity);
    } else if ("CONST_FLD2".equals(listName)) {
      afterAddElement_CONST_FLD2(parent, newEntity);
    } else if ("CONST_FLD3".equals(listName)) {
      afterAddElement_CONST_FLD3(parent, newEntity);
    } else if ("IDX".equals(listName)) {
      afterAddElement_IDX(parent, newEntity);
    } else if ("IDX_FLD".equals(listName)) {
      afterAddElement_IDX_FLD(parent, newEntity);
    } else if ("REF_BY_CONST".equals(listName)) {
      afterAddElement_REF_BY_CONST(parent, newEntity);
    } else if ("TBF".equals(listName)) {
      afterAddElement_TBF(parent, newEntity);

    } else {
      invalidList(listName);
    }
  }

  /**
   * Nine-way dispatch before a row delete. Each branch receives only the raw EntityId, which its
   * bridge casts to the list's own id type.
   */
  @Override
  protected final void aboutToDeleteElement(DataElement targetElement, String listName,
      EntityId targetId) {
    if ("ATTR".equals(listName)) {
      aboutToDeleteElement_ATTR(targetElement, targetId);
    } else if ("CONST".equals(listName)) {
      aboutToDeleteElement_CONST(targetElement, targetId);
    } else if ("CONST_FLD".equals(listName)) {
      aboutToDeleteElement_CONST_FLD(targetElement, targetId);
    } else if ("CONST_FLD2".equals(listName)) {
      aboutToDeleteElement_CONST_FLD2(targetElement, targetId);
    } else if ("CONST_FLD3".equals(listName)) {
      aboutToDeleteElement_CONST_FLD3(targetElement, targetId);
    } else if ("IDX".equals(listName)) {
      aboutToDeleteElement_IDX(targetElement, targetId);
    } else if ("IDX_FLD".equals(listName)) {
      aboutToDeleteElement_IDX_FLD(targetElement, targetId);
    } else if ("REF_BY_CONST".equals(listName)) {
      aboutToDeleteElement_REF_BY_CONST(targetElement, targetId);
    } else if ("TBF".equals(listName)) {
      aboutToDeleteElement_TBF(targetElement, targetId);

    } else {
      invalidList(listName);
    }
  }

  /**
   * Nine-way dispatch after a list is filled. The name comes first here, ahead of the list and
   * parent arguments.
   */
  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> theList,
      SimpleEntityList entityList, BusinessEntity parent) {
    if ("ATTR".equals(listName)) {
      afterPopulateList_ATTR(theList, entityList, parent);
    } else if ("CONST".equals(listName)) {
      afterPopulateList_CONST(theList, entityList, parent);
    } else if ("CONST_FLD".equals(listName)) {
      afterPopulateList_CONST_FLD(theList, entityList, parent);
    } else if ("CONST_FLD2".equals(listName)) {
      afterPopulateList_CONST_FLD2(theList, entityList, parent);
    } else if ("CONST_FLD3".equals(listName)) {
      afterPopulateList_CONST_FLD3(theList, entityList, parent);
    } else if ("IDX".equals(listName)) {
      afterPopulateList_IDX(theList, entityList, parent);
    } else if ("IDX_FLD".equals(listName)) {
      afterPopulateList_IDX_FLD(theList, entityList, parent);
    } else if ("REF_BY_CONST".equals(listName)) {
      afterPopulateList_REF_BY_CONST(theList, entityList, parent);
    } else if ("TBF".equals(listName)) {
      afterPopulateList_TBF(theList, entityList, parent);

    } else {
      invalidList(listName);
    }
  }

  /**
   * Nine-way dispatch that lets a subclass bind values into the query for a list. The source
   * entity is the list's parent, for example an Index for "IDX_FLD".
   */
  @Override
  protected final void bindListQuery(String listName, BindableQuery bindableQuery,
      BusinessEntity sourceEntity) {
    if ("ATTR".equals(listName)) {
      bindListQuery_ATTR(bindableQuery, sourceEntity);
    } else if ("CONST".equals(listName)) {
      bindListQuery_CONST(bindableQuery, sourceEntity);
    } else if ("CONST_FLD".equals(listName)) {
      bindListQuery_CONST_FLD(bindableQuery, sourceEntity);
    } else if ("CONST_FLD2".equals(listName)) {
      bindListQuery_CONST_FLD2(bindableQuery, sourceEntity);
    } else if ("CONST_FLD3".equals(listName)) {
      bindListQuery_CONST_FLD3(bindableQuery, sourceEntity);
    } else if ("IDX".equals(listName)) {
      bindListQuery_IDX(bindableQuery, sourceEntity);
    } else if ("IDX_FLD".equals(listName)) {
      bindListQuery_IDX_FLD(bindableQuery, sourceEntity);
    } else if ("REF_BY_CONST".equals(listName)) {
      bindListQuery_REF_BY_CONST(bindableQuery, sourceEntity);
    } else if ("TBF".equals(listName)) {
      bindListQuery_TBF(bindableQuery, sourceEntity);

    } else {
      invalidList(listName);
    }
  }

  /**
   * Nine-way dispatch for copying a child list from one parent to another. listName is the last
   * parameter here, and listToCopy goes to the bridge unchanged.
   */
  @Override
  protected final void copyList(BusinessEntity originalParent, BusinessEntity copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy, String listName) {
    if ("ATTR".equals(listName)) {
      copyList_ATTR(originalParent, copyIntoParent, foreignKeyValues, listToCopy);
    } else if ("CONST".equals(listName)) {
      copyList_CONST(originalParent, copyIntoParent, foreignKeyValues, listToCopy);
    } else if ("CONST_FLD".equals(listName)) {
      copyList_CONST_FLD(originalParent, copyIntoParent, foreignKeyValues, listToCopy);
    } else if ("CONST_FLD2".equals(listName)) {
      copyList_CONST_FLD2(originalParent, copyIntoParent, foreignKeyValues, listToCopy);
    } else if ("CONST_FLD3".equals(listName)) {
      copyList_CONST_FLD3(originalParent, copyIntoParent, foreignKeyValues, listToCopy);
    } else if ("IDX".equals(listName)) {
      copyList_IDX(originalParent, copyIntoParent, foreignKeyValues, listToCopy);
    } else if ("IDX_FLD".equals(listName)) {
      copyList_IDX_FLD(originalParent, copyIntoParent, foreignKeyValues, listToCopy);
    } else if ("REF_BY_CONST".equals(listName)) {
      copyList_REF_BY_CONST(originalParent, copyIntoParent, foreignKeyValues, listToCopy);
    } else if ("TBF".equals(listName)) {
      copyList_TBF(originalParent, copyIntoParent, foreignKeyValues, listToCopy);

    } else {
      invalidList(listName);
    }
  }

  /**
   * Generic dispatch for copying one row. Each branch returns whatever its bridge returns, cast
   * back to the caller's E.
   */
  @Override
  protected final <E extends BusinessEntity> E copyEntity(E originalEntity,
      Map<String, Object> newForeignKeyValues, EntityId<E> copyIntoEntityId,
      DataElementDefinition dataElementDefinition, String listName) {
    if ("ATTR".equals(listName)) {
      return copyEntity_ATTR(originalEntity, newForeignKeyValues, copyIntoEntityId,
          dataElementDefinition);
    } else if ("CONST".equals(listName)) {
      return copyEntity_CONST(originalEntity, newForeignKeyValues, copyIntoEntityId,
          dataElementDefinition);
    } else if ("CONST_FLD".equals(listName)) {
      return copyEntity_CONST_FLD(originalEntity, newForeignKeyValues, copyIntoEntityId,
          dataElementDefinition);
    } else if ("CONST_FLD2".equals(listName)) {
      return copyEntity_CONST_FLD2(originalEntity, newForeignKeyValues, copyIntoEntityId,
          dataElementDefinition);
    } else if ("CONST_FLD3".equals(listName)) {
      return copyEntity_CONST_FLD3(originalEntity, newForeignKeyValues, copyIntoEntityId,
          dataElementDefinition);
    } else if ("IDX".equals(listName)) {
      return copyEntity_IDX(originalEntity, newForeignKeyValues, copyIntoEntityId,
          dataElementDefinition);
    } else if ("IDX_FLD".equals(listName)) {
      return copyEntity_IDX_FLD(originalEntity, newForeignKeyValues, copyIntoEntityId,
          dataElementDefinition);
    } else if ("REF_BY_CONST".equals(listName)) {
      return copyEntity_REF_BY_CONST(originalEntity, newForeignKeyValues, copyIntoEntityId,
          dataElementDefinition);
    } else if ("TBF".equals(listName)) {
      return copyEntity_TBF(originalEntity, newForeignKeyValues, copyIntoEntityId,
          dataElementDefinition);

    } else {
      // Reached for an unknown list name.
      invalidList(listName);

      // If invalidList returns normally, the caller receives null as the copied entity.
      return null;
    }
  }

  /**
   * Covers only six lists: ATTR, CONST, CONST_FLD, IDX, IDX_FLD and TBF. A name such as
   * "CONST_FLD2", "CONST_FLD3" or "REF_BY_CONST" reaches invalidList from here.
   */
  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> theList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    if ("ATTR".equals(listName)) {
      afterSaveList_ATTR(theList, entityList, parentEntity);
    } else if ("CONST".equals(listName)) {
      afterSaveList_CONST(theList, entityList, parentEntity);
    } else if ("CONST_FLD".equals(listName)) {
      afterSaveList_CONST_FLD(theList, entityList, parentEntity);
    } else if ("IDX".equals(listName)) {
      afterSaveList_IDX(theList, entityList, parentEntity);
    } else if ("IDX_FLD".equals(listName)) {
      afterSaveList_IDX_FLD(theList, entityList, parentEntity);
    } else if ("TBF".equals(listName)) {
      afterSaveList_TBF(theList, entityList, parentEntity);

    } else {
      invalidList(listName);
    }
  }

  /**
   * Handles only the three lists that saveList also handles. For example, a list named "ATTR"
   * reaches invalidList here.
   */
  @Override
  protected final void createList(ItemList<DataElement> list, DataElement parentElement,
      BusinessEntity parentEntity, DataElementDefinition listDef,
      ListLastInfo listLastInfo) {
    // The list name is read from the ItemList itself, not passed in, so the dispatch depends on
    // the list object carrying the right name.
    String listName = list.getName();

    if ("CONST_FLD2".equals(listName)) {
      createList_CONST_FLD2(list, parentElement, parentEntity, listDef, listLastInfo);

    } else if ("CONST_FLD3".equals(listName)) {
      createList_CONST_FLD3(list, parentElement, parentEntity, listDef, listLastInfo);

    } else if ("REF_BY_CONST".equals(listName)) {
      createList_REF_BY_CONST(list, parentElement, parentEntity, listDef, listLastInfo);

    } else {
      // Any name other than CONST_FLD2, CONST_FLD3 or REF_BY_CONST ends here.
      invalidList(listName);

    }
  }

  /**
   * Mirrors createList for the same three lists. Here the name arrives as a parameter rather than
   * from the list.
   */
  @Override
  protected final void saveList(String listName, DataElement parentElement,
      BusinessEntity parentEntity, DataElementDefinition listDef, ItemList<DataElement> list) {
    if ("CONST_FLD2".equals(listName)) {
      saveList_CONST_FLD2(parentElement, parentEntity, listDef, list);

    } else if ("CONST_FLD3".equals(listName)) {
      saveList_CONST_FLD3(parentElement, parentEntity, listDef, list);

    } else if ("REF_BY_CONST".equals(listName)) {
      saveList_REF_BY_CONST(parentElement, parentEntity, listDef, list);

    } else {
      // Any other list name ends here.
      invalidList(listName);

    }
  }

  /**
   * Casts the generic entity list to TableTableAdditionalAttributes and the parent to Table.
   * Either cast fails with ClassCastException if the caller passes another type.
   */
  private void afterPopulateList_ATTR(ItemList<DataElement> targetList, SimpleEntityList entityList,
      BusinessEntity parent) {
    afterPopulateList_ATTR(targetList, (TableTableAdditionalAttributes) entityList, (Table) parent);
  }

  /**
   * Empty default, run after the ATTR list has been populated.
   */
  protected void afterPopulateList_ATTR(ItemList<DataElement> targetList,
      TableTableAdditionalAttributes entityList, Table parent) {
  }

  /**
   * Private bridge. It casts both parents to Table so that the overridable overload below is
   * chosen.
   */
  private void copyList_ATTR(BusinessEntity originalParent, BusinessEntity copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy) {
    copyList_ATTR((Table) originalParent, (Table) copyIntoParent, foreignKeyValues, listToCopy);
  }

  /**
   * Default copy for ATTR delegates to the inherited privateCopyList with the same arguments. An
   * override replaces it unless it calls super.
   */
  protected void copyList_ATTR(Table originalParent, Table copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy) {
    privateCopyList(originalParent, copyIntoParent, foreignKeyValues, listToCopy);
  }

  /**
   * Casts the row entity to TableAdditionalAttribute.
   */
  private void afterPopulateElement_ATTR(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_ATTR(targetElement, (TableAdditionalAttribute) sourceEntity);
  }

  /**
   * Casts the DTO and the original row to the ATTR types.
   */
  private void beforeChangeElement_ATTR(DataElement sourceElement, DataTransferObject newDTO,
      BusinessEntity originalBusinessEntity) {
    beforeChangeElement_ATTR(sourceElement, (TableAdditionalAttribute_DTO) newDTO,
        (TableAdditionalAttribute) originalBusinessEntity);
  }

  /**
   * Only the DTO is cast; the parent element passes through.
   */
  private void beforeAddElement_ATTR(DataElement parent, DataTransferObject newEntityDTO) {
    beforeAddElement_ATTR(parent, (TableAdditionalAttribute_DTO) newEntityDTO);
  }

  private void afterChangeElement_ATTR(DataElement sourceElement,
      BusinessEntity targetBusinessEntity) {
    afterChangeElement_ATTR(sourceElement, (TableAdditionalAttribute) targetBusinessEntity);
  }

  private void afterAddElement_ATTR(DataElement parent, BusinessEntity newEntity) {
    afterAddElement_ATTR(parent, (TableAdditionalAttribute) newEntity);
  }

  /**
   * The argument casts are checked at run time. The (E) cast on the result is not checked, because
   * E is erased, so a mismatch only shows where the caller uses the result.
   */
  private <E extends BusinessEntity> E copyEntity_ATTR(E originalEntity,
      Map<String, Object> newForeignKeyValues, EntityId<E> copyIntoEntityId,
      DataElementDefinition dataElementDefinition) {
    return (E) copyEntity_ATTR((TableAdditionalAttribute) originalEntity, newForeignKeyValues,
        (TableAdditionalAttribute_Id) copyIntoEntityId, dataElementDefinition);
  }

  /**
   * Empty default for each populated ATTR row.
   */
  protected void afterPopulateElement_ATTR(DataElement targetDataElement,
      TableAdditionalAttribute sourceTableAdditionalAttribute) {
  }

  /**
   * Empty default. changedDTO carries the new values and the original row is passed alongside it.
   */
  protected void beforeChangeElement_ATTR(DataElement sourceDataElement,
      TableAdditionalAttribute_DTO changedDTO,
      TableAdditionalAttribute originalTableAdditionalAttribute) {
  }

  /**
   * Empty default, before an ATTR row is added.
   */
  protected void beforeAddElement_ATTR(DataElement sourceDataElement,
      TableAdditionalAttribute_DTO newTableAdditionalAttributeDTO) {
  }

  /**
   * Empty default, after an ATTR row changes.
   */
  protected void afterChangeElement_ATTR(DataElement sourceDataElement,
      TableAdditionalAttribute targetTableAdditionalAttribute) {
  }

  /**
   * Empty default, after an ATTR row is added.
   */
  protected void afterAddElement_ATTR(DataElement sourceDataElement,
      TableAdditionalAttribute targetTableAdditionalAttribute) {
  }

  /**
   * Default row copy delegates to the inherited privateCopyEntity.
   */
  protected TableAdditionalAttribute copyEntity_ATTR(
      TableAdditionalAttribute originalTableAdditionalAttribute,
      Map<String, Object> newForeignKeyValues,
      TableAdditionalAttribute_Id copyIntoEntityId, DataElementDefinition dataElementDefinition) {
    return privateCopyEntity(originalTableAdditionalAttribute, newForeignKeyValues,
        copyIntoEntityId, dataElementDefinition);
  }

  /**
   * Casts the raw EntityId to TableAdditionalAttribute_Id.
   */
  private void aboutToDeleteElement_ATTR(DataElement targetElement, EntityId targetId) {
    aboutToDeleteElement_ATTR(targetElement, (TableAdditionalAttribute_Id) targetId);
  }

  /**
   * Empty default, before an ATTR row is deleted. Only the id is available here, not the row.
   */
  protected void aboutToDeleteElement_ATTR(DataElement targetElement,
      TableAdditionalAttribute_Id targetId) {
  }

  /**
   * Casts the query's source entity to Table, the ATTR parent.
   */
  private void bindListQuery_ATTR(BindableQuery bindableQuery, BusinessEntity sourceEntity) {
    bindListQuery_ATTR(bindableQuery, (Table) sourceEntity);
  }

  /**
   * Empty default, so the ATTR query gets no extra bindings unless overridden.
   */
  protected void bindListQuery_ATTR(BindableQuery bindableQuery, Table sourceEntity) {
  }

  /**
   * Casts the entity list and the parent to their ATTR types after a save.
   */
  private void afterSaveList_ATTR(ItemList<DataElement> theList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    afterSaveList_ATTR(theList, (TableTableAdditionalAttributes) entityList,
        (Table) parentEntity);
  }

  /**
   * Empty default, run after the ATTR list has been saved.
   */
  protected void afterSaveList_ATTR(ItemList<DataElement> theList,
      TableTableAdditionalAttributes entityList, Table parentEntity) {
  }

  /**
   * Casts the entity list to TableConstraints and the parent to Table.
   */
  private void afterPopulateList_CONST(ItemList<DataElement> targetList,
      SimpleEntityList entityList, BusinessEntity parent) {
    afterPopulateList_CONST(targetList, (TableConstraints) entityList, (Table) parent);
  }

  /**
   * Empty default after the CONST list has been populated.
   */
  protected void afterPopulateList_CONST(ItemList<DataElement> targetList,
      TableConstraints entityList, Table parent) {
  }

  /**
   * Private bridge that casts both parents to Table.
   */
  private void copyList_CONST(BusinessEntity originalParent, BusinessEntity copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy) {
    copyList_CONST((Table) originalParent, (Table) copyIntoParent, foreignKeyValues, listToCopy);
  }

  /**
   * Default delegates to privateCopyList. Constraint rows are copied the same way as the other
   * child lists.
   */
  protected void copyList_CONST(Table originalParent, Table copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy) {
    privateCopyList(originalParent, copyIntoParent, foreignKeyValues, listToCopy);
  }

  /**
   * Casts the row to Constraint. The REF_BY_CONST bridge uses the same cast but calls its own
   * hook.
   */
  private void afterPopulateElement_CONST(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_CONST(targetElement, (Constraint) sourceEntity);
  }

  /**
   * Casts to Constraint_DTO and Constraint.
   */
  private void beforeChangeElement_CONST(DataElement sourceElement, DataTransferObject newDTO,
      BusinessEntity originalBusinessEntity) {
    beforeChangeElement_CONST(sourceElement, (Constraint_DTO) newDTO,
        (Constraint) originalBusinessEntity);
  }

  private void beforeAddElement_CONST(DataElement parent, DataTransferObject newEntityDTO) {
    beforeAddElement_CONST(parent, (Constraint_DTO) newEntityDTO);
  }

  private void afterChangeElement_CONST(DataElement sourceElement,
      BusinessEntity targetBusinessEntity) {
    afterChangeElement_CONST(sourceElement, (Constraint) targetBusinessEntity);
  }

  private void afterAddElement_CONST(DataElement parent, BusinessEntity newEntity) {
    afterAddElement_CONST(parent, (Constraint) newEntity);
  }

  /**
   * The result cast to E is not checked at run time. Only the argument casts to Constraint and
   * Constraint_Id are checked.
   */
  private <E extends BusinessEntity> E copyEntity_CONST(E originalEntity,
      Map<String, Object> newForeignKeyValues, EntityId<E> copyIntoEntityId,
      DataElementDefinition dataElementDefinition) {
    return (E) copyEntity_CONST((Constraint) originalEntity, newForeignKeyValues,
        (Constraint_Id) copyIntoEntityId, dataElementDefinition);
  }

  /**
   * Empty default for each populated Constraint row.
   */
  protected void afterPopulateElement_CONST(DataElement targetDataElement,
      Constraint sourceConstraint) {
  }

  /**
   * Empty default before a Constraint row change.
   */
  protected void beforeChangeElement_CONST(DataElement sourceDataElement,
      Constraint_DTO changedDTO, Constraint originalConstraint) {
  }

  /**
   * Empty default before a Constraint row is added.
   */
  protected void beforeAddElement_CONST(DataElement sourceDataElement,
      Constraint_DTO newConstraintDTO) {
  }

  /**
   * Empty default after a Constraint row change.
   */
  protected void afterChangeElement_CONST(DataElement sourceDataElement,
      Constraint targetConstraint) {
  }

  /**
   * Empty default after a Constraint row is added.
   */
  protected void afterAddElement_CONST(DataElement sourceDataElement, Constraint targetConstraint) {
  }

  /**
   * Default row copy for CONST delegates to privateCopyEntity.
   */
  protected Constraint copyEntity_CONST(Constraint originalConstraint,
      Map<String, Object> newForeignKeyValues, Constraint_Id copyIntoEntityId,
      DataElementDefinition dataElementDefinition) {
    return privateCopyEntity(originalConstraint, newForeignKeyValues, copyIntoEntityId,
        dataElementDefinition);
  }

  /**
   * Casts the raw id to Constraint_Id.
   */
  private void aboutToDeleteElement_CONST(DataElement targetElement, EntityId targetId) {
    aboutToDeleteElement_CONST(targetElement, (Constraint_Id) targetId);
  }

  /**
   * Empty default before a Constraint row in the CONST list is deleted.
   */
  protected void aboutToDeleteElement_CONST(DataElement targetElement, Constraint_Id targetId) {
  }

  /**
   * The query source is cast to Table, the CONST parent.
   */
  private void bindListQuery_CONST(BindableQuery bindableQuery, BusinessEntity sourceEntity) {
    bindListQuery_CONST(bindableQuery, (Table) sourceEntity);
  }

  /**
   * Empty default, so there are no extra CONST query bindings.
   */
  protected void bindListQuery_CONST(BindableQuery bindableQuery, Table sourceEntity) {
  }

  /**
   * Casts to TableConstraints and Table after a save.
   */
  private void afterSaveList_CONST(ItemList<DataElement> theList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_CONST(theList, (TableConstraints) entityList, (Table) parentEntity);
  }

  /**
   * Empty default after the CONST list has been saved.
   */
  protected void afterSaveList_CONST(ItemList<DataElement> theList,
      TableConstraints entityList, Table parentEntity) {
  }

  /**
   * Here the parent is cast to Constraint, not Table. CONST_FLD rows hang under a constraint.
   */
  private void afterPopulateList_CONST_FLD(ItemList<DataElement> targetList,
      SimpleEntityList entityList, BusinessEntity parent) {
    afterPopulateList_CONST_FLD(targetList, (ConstraintFields) entityList, (Constraint) parent);
  }

  /**
   * Empty default after the CONST_FLD list has been populated.
   */
  protected void afterPopulateList_CONST_FLD(ItemList<DataElement> targetList,
      ConstraintFields entityList, Constraint parent) {
  }

  /**
   * Casts both parents to Constraint before copying.
   */
  private void copyList_CONST_FLD(BusinessEntity originalParent, BusinessEntity copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy) {
    copyList_CONST_FLD((Constraint) originalParent, (Constraint) copyIntoParent, foreignKeyValues,
        listToCopy);
  }

  /**
   * Default delegates to privateCopyList with Constraint parents.
   */
  protected void copyList_CONST_FLD(Constraint originalParent, Constraint copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy) {
    privateCopyList(originalParent, copyIntoParent, foreignKeyValues, listToCopy);
  }

  /**
   * Casts the row to ConstraintField.
   */
  private void afterPopulateElement_CONST_FLD(DataElement targetElement,
      BusinessEntity sourceEntity) {
    afterPopulateElement_CONST_FLD(targetElement, (ConstraintField) sourceEntity);
  }

  /**
   * Casts to ConstraintField_DTO and ConstraintField.
   */
  private void beforeChangeElement_CONST_FLD(DataElement sourceElement,
      DataTransferObject newDTO, BusinessEntity originalBusinessEntity) {
    beforeChangeElement_CONST_FLD(sourceElement, (ConstraintField_DTO) newDTO,
        (ConstraintField) originalBusinessEntity);
  }

  /**
   * Only the DTO is cast.
   */
  private void beforeAddElement_CONST_FLD(DataElement parent, DataTransferObject newEntityDTO) {
    beforeAddElement_CONST_FLD(parent, (ConstraintField_DTO) newEntityDTO);
  }

  private void afterChangeElement_CONST_FLD(DataElement sourceElement,
      BusinessEntity targetBusinessEntity) {
    afterChangeElement_CONST_FLD(sourceElement, (ConstraintField) targetBusinessEntity);
  }

  private void afterAddElement_CONST_FLD(DataElement parent, BusinessEntity newEntity) {
    afterAddElement_CONST_FLD(parent, (ConstraintField) newEntity);
  }

  /**
   * The argument casts are checked at run time; the (E) cast on the result is not.
   */
  private <E extends BusinessEntity> E copyEntity_CONST_FLD(E originalEntity,
      Map<String, Object> newForeignKeyValues, EntityId<E> copyIntoEntityId,
      DataElementDefinition dataElementDefinition) {
    return (E) copyEntity_CONST_FLD((ConstraintField) originalEntity, newForeignKeyValues,
        (ConstraintField_Id) copyIntoEntityId, dataElementDefinition);
  }

  /**
   * Empty default for each populated ConstraintField row.
   */
  protected void afterPopulateElement_CONST_FLD(DataElement targetDataElement,
      ConstraintField sourceConstraintField) {
  }

  /**
   * Empty default before a ConstraintField change.
   */
  protected void beforeChangeElement_CONST_FLD(DataElement sourceDataElement,
      ConstraintField_DTO changedDTO, ConstraintField originalConstraintField) {
  }

  /**
   * Empty default before a ConstraintField is added.
   */
  protected void beforeAddElement_CONST_FLD(DataElement sourceDataElement,
      ConstraintField_DTO newConstraintFieldDTO) {
  }

  /**
   * Empty default after a ConstraintField change.
   */
  protected void afterChangeElement_CONST_FLD(DataElement sourceDataElement,
      ConstraintField targetConstraintField) {
  }

  /**
   * Empty default after a ConstraintField is added.
   */
  protected void afterAddElement_CONST_FLD(DataElement sourceDataElement,
      ConstraintField targetConstraintField) {
  }

  /**
   * Default row copy delegates to privateCopyEntity.
   */
  protected ConstraintField copyEntity_CONST_FLD(ConstraintField originalConstraintField,
      Map<String, Object> newForeignKeyValues, ConstraintField_Id copyIntoEntityId,
      DataElementDefinition dataElementDefinition) {
    return privateCopyEntity(originalConstraintField, newForeignKeyValues, copyIntoEntityId,
        dataElementDefinition);
  }

  /**
   * Casts the id to ConstraintField_Id.
   */
  private void aboutToDeleteElement_CONST_FLD(DataElement targetElement,
      EntityId targetId) {
    aboutToDeleteElement_CONST_FLD(targetElement, (ConstraintField_Id) targetId);
  }

  /**
   * Empty default before a CONST_FLD row is deleted.
   */
  protected void aboutToDeleteElement_CONST_FLD(DataElement targetElement,
      ConstraintField_Id targetId) {
  }

  /**
   * The query source is the parent Constraint.
   */
  private void bindListQuery_CONST_FLD(BindableQuery bindableQuery,
      BusinessEntity sourceEntity) {
    bindListQuery_CONST_FLD(bindableQuery, (Constraint) sourceEntity);
  }

  /**
   * Empty default, so there are no extra CONST_FLD query bindings.
   */
  protected void bindListQuery_CONST_FLD(BindableQuery bindableQuery,
      Constraint sourceEntity) {
  }

  /**
   * Casts to ConstraintFields and Constraint after a save.
   */
  private void afterSaveList_CONST_FLD(ItemList<DataElement> theList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_CONST_FLD(theList, (ConstraintFields) entityList, (Constraint) parentEntity);
  }

  /**
   * Empty default after the CONST_FLD list has been saved.
   */
  protected void afterSaveList_CONST_FLD(ItemList<DataElement> theList,
      ConstraintFields entityList, Constraint parentEntity) {
  }

  /**
   * Only the parent is cast, to Constraint. The entity list stays a plain SimpleEntityList for
   * CONST_FLD2.
   */
  private void afterPopulateList_CONST_FLD2(ItemList<DataElement> targetList,
      SimpleEntityList entityList, BusinessEntity parent) {
    afterPopulateList_CONST_FLD2(targetList, entityList, (Constraint) parent);
  }

  /**
   * Empty default. The hook receives the untyped entity list.
   */
  protected void afterPopulateList_CONST_FLD2(ItemList<DataElement> targetList,
      SimpleEntityList entityList, Constraint parent) {
  }

  /**
   * Casts both parents to Constraint before copying.
   */
  private void copyList_CONST_FLD2(BusinessEntity originalParent, BusinessEntity copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy) {
    copyList_CONST_FLD2((Constraint) originalParent, (Constraint) copyIntoParent, foreignKeyValues,
        listToCopy);
  }

  /**
   * Default delegates to privateCopyList.
   */
  protected void copyList_CONST_FLD2(Constraint originalParent, Constraint copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy) {
    privateCopyList(originalParent, copyIntoParent, foreignKeyValues, listToCopy);
  }

  /**
   * Rows in CONST_FLD2 are cast to ConstraintField, the same type as in CONST_FLD.
   */
  private void afterPopulateElement_CONST_FLD2(DataElement targetElement,
      BusinessEntity sourceEntity) {
    afterPopulateElement_CONST_FLD2(targetElement, (ConstraintField) sourceEntity);
  }

  /**
   * Casts to ConstraintField_DTO and ConstraintField.
   */
  private void beforeChangeElement_CONST_FLD2(DataElement sourceElement,
      DataTransferObject newDTO, BusinessEntity originalBusinessEntity) {
    beforeChangeElement_CONST_FLD2(sourceElement, (ConstraintField_DTO) newDTO,
        (ConstraintField) originalBusinessEntity);
  }

  /**
   * Only the DTO is cast.
   */
  private void beforeAddElement_CONST_FLD2(DataElement parent,
      DataTransferObject newEntityDTO) {
    beforeAddElement_CONST_FLD2(parent, (ConstraintField_DTO) newEntityDTO);
  }

  private void afterChangeElement_CONST_FLD2(DataElement sourceElement,
      BusinessEntity targetBusinessEntity) {
    afterChangeElement_CONST_FLD2(sourceElement, (ConstraintField) targetBusinessEntity);
  }

  private void afterAddElement_CONST_FLD2(DataElement parent, BusinessEntity newEntity) {
    afterAddElement_CONST_FLD2(parent, (ConstraintField) newEntity);
  }

  /**
   * The (E) result cast is not checked at run time.
   */
  private <E extends BusinessEntity> E copyEntity_CONST_FLD2(E originalEntity,
      Map<String, Object> newForeignKeyValues, EntityId<E> copyIntoEntityId,
      DataElementDefinition dataElementDefinition) {
    return (E) copyEntity_CONST_FLD2((ConstraintField) originalEntity, newForeignKeyValues,
        (ConstraintField_Id) copyIntoEntityId, dataElementDefinition);
  }

  /**
   * Empty default for each populated CONST_FLD2 row.
   */
  protected void afterPopulateElement_CONST_FLD2(DataElement targetDataElement,
      ConstraintField sourceConstraintField) {
  }

  /**
   * Empty default before a CONST_FLD2 row change.
   */
  protected void beforeChangeElement_CONST_FLD2(DataElement sourceDataElement,
      ConstraintField_DTO changedDTO, ConstraintField originalConstraintField) {
  }

  /**
   * Empty default before a CONST_FLD2 row is added.
   */
  protected void beforeAddElement_CONST_FLD2(DataElement sourceDataElement,
      ConstraintField_DTO newConstraintFieldDTO) {
  }

  /**
   * Empty default after a CONST_FLD2 row change.
   */
  protected void afterChangeElement_CONST_FLD2(DataElement sourceDataElement,
      ConstraintField targetConstraintField) {
  }

  /**
   * Empty default after a CONST_FLD2 row is added.
   */
  protected void afterAddElement_CONST_FLD2(DataElement sourceDataElement,
      ConstraintField targetConstraintField) {
  }

  /**
   * Default row copy delegates to privateCopyEntity.
   */
  protected ConstraintField copyEntity_CONST_FLD2(ConstraintField originalConstraintField,
      Map<String, Object> newForeignKeyValues, ConstraintField_Id copyIntoEntityId,
      DataElementDefinition dataElementDefinition) {
    return privateCopyEntity(originalConstraintField, newForeignKeyValues, copyIntoEntityId,
        dataElementDefinition);
  }

  /**
   * Casts the id to ConstraintField_Id.
   */
  private void aboutToDeleteElement_CONST_FLD2(DataElement targetElement,
      EntityId targetId) {
    aboutToDeleteElement_CONST_FLD2(targetElement, (ConstraintField_Id) targetId);
  }

  /**
   * Empty default before a CONST_FLD2 row is deleted.
   */
  protected void aboutToDeleteElement_CONST_FLD2(DataElement targetElement,
      ConstraintField_Id targetId) {
  }

  /**
   * The query source is the parent Constraint.
   */
  private void bindListQuery_CONST_FLD2(BindableQuery bindableQuery,
      BusinessEntity sourceEntity) {
    bindListQuery_CONST_FLD2(bindableQuery, (Constraint) sourceEntity);
  }

  /**
   * Empty default, so there are no extra CONST_FLD2 query bindings.
   */
  protected void bindListQuery_CONST_FLD2(BindableQuery bindableQuery,
      Constraint sourceEntity) {
  }

  /**
   * Protected and final, unlike the private bridges. Subclasses can see it but cannot override it,
   * and the Constraint overload is chosen because of the cast.
   */
  protected final void createList_CONST_FLD2(ItemList<DataElement> list,
      DataElement parentElement, BusinessEntity parentEntity,
      DataElementDefinition listDef, ListLastInfo listLastInfo) {
    createList_CONST_FLD2(list, parentElement, (Constraint) parentEntity, listDef, listLastInfo);
  }

  /**
   * Private bridge that casts the parent to Constraint for saveList.
   */
  private void saveList_CONST_FLD2(DataElement parentElement, BusinessEntity parentEntity,
      DataElementDefinition listDef, ItemList<DataElement> list) {
    saveList_CONST_FLD2(parentElement, (Constraint) parentEntity, listDef, list);
  }

  /**
   * Final and empty, so it can neither be overridden nor do anything. List building for CONST_FLD2
   * belongs in the five-argument Constraint overload, which createList reaches.
   */
  @Deprecated
  protected final void createList_CONST_FLD2(ItemList<DataElement> list, DataElement parentElement,
      Constraint parentEntity, DataElementDefinition listDef) {
  }

  /**
   * Empty default. Unless a subclass overrides it, createList adds nothing to the CONST_FLD2 list
   * it is given.
   */
  protected void createList_CONST_FLD2(ItemList<DataElement> list, DataElement parentElement,
      Constraint parentEntity, DataElementDefinition listDef, ListLastInfo listLastInfo) {
  }

  /**
   * Empty default. Unless overridden, saveList does nothing for CONST_FLD2.
   */
  protected void saveList_CONST_FLD2(DataElement parentElement, Constraint parentEntity,
      DataElementDefinition listDef, ItemList<DataElement> list) {
  }

  /**
   * Only the parent is cast, to Constraint. The entity list stays untyped for CONST_FLD3.
   */
  private void afterPopulateList_CONST_FLD3(ItemList<DataElement> targetList,
      SimpleEntityList entityList, BusinessEntity parent) {
    afterPopulateList_CONST_FLD3(targetList, entityList, (Constraint) parent);
  }

  /**
   * Empty default after the CONST_FLD3 list has been populated.
   */
  protected void afterPopulateList_CONST_FLD3(ItemList<DataElement> targetList,
      SimpleEntityList entityList, Constraint parent) {
  }

  /**
   * Casts both parents to Constraint before copying.
   */
  private void copyList_CONST_FLD3(BusinessEntity originalParent, BusinessEntity copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy) {
    copyList_CONST_FLD3((Constraint) originalParent, (Constraint) copyIntoParent, foreignKeyValues,
        listToCopy);
  }

  /**
   * Default delegates to privateCopyList.
   */
  protected void copyList_CONST_FLD3(Constraint originalParent, Constraint copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy) {
    privateCopyList(originalParent, copyIntoParent, foreignKeyValues, listToCopy);
  }

  /**
   * Casts the row to ConstraintField.
   */
  private void afterPopulateElement_CONST_FLD3(DataElement targetElement,
      BusinessEntity sourceEntity) {
    afterPopulateElement_CONST_FLD3(targetElement, (ConstraintField) sourceEntity);
  }

  /**
   * Casts to ConstraintField_DTO and ConstraintField.
   */
  private void beforeChangeElement_CONST_FLD3(DataElement sourceElement,
      DataTransferObject newDTO, BusinessEntity originalBusinessEntity) {
    beforeChangeElement_CONST_FLD3(sourceElement, (ConstraintField_DTO) newDTO,
        (ConstraintField) originalBusinessEntity);
  }

  /**
   * Only the DTO is cast.
   */
  private void beforeAddElement_CONST_FLD3(DataElement parent,
      DataTransferObject newEntityDTO) {
    beforeAddElement_CONST_FLD3(parent, (ConstraintField_DTO) newEntityDTO);
  }

  private void afterChangeElement_CONST_FLD3(DataElement sourceElement,
      BusinessEntity targetBusinessEntity) {
    afterChangeElement_CONST_FLD3(sourceElement, (ConstraintField) targetBusinessEntity);
  }

  private void afterAddElement_CONST_FLD3(DataElement parent, BusinessEntity newEntity) {
    afterAddElement_CONST_FLD3(parent, (ConstraintField) newEntity);
  }

  /**
   * The (E) result cast is not checked at run time.
   */
  private <E extends BusinessEntity> E copyEntity_CONST_FLD3(E originalEntity,
      Map<String, Object> newForeignKeyValues, EntityId<E> copyIntoEntityId,
      DataElementDefinition dataElementDefinition) {
    return (E) copyEntity_CONST_FLD3((ConstraintField) originalEntity, newForeignKeyValues,
        (ConstraintField_Id) copyIntoEntityId, dataElementDefinition);
  }

  /**
   * Empty default for each populated CONST_FLD3 row.
   */
  protected void afterPopulateElement_CONST_FLD3(DataElement targetDataElement,
      ConstraintField sourceConstraintField) {
  }

  /**
   * Empty default before a CONST_FLD3 row change.
   */
  protected void beforeChangeElement_CONST_FLD3(DataElement sourceDataElement,
      ConstraintField_DTO changedDTO, ConstraintField originalConstraintField) {
  }

  /**
   * Empty default before a CONST_FLD3 row is added.
   */
  protected void beforeAddElement_CONST_FLD3(DataElement sourceDataElement,
      ConstraintField_DTO newConstraintFieldDTO) {
  }

  /**
   * Empty default after a CONST_FLD3 row change.
   */
  protected void afterChangeElement_CONST_FLD3(DataElement sourceDataElement,
      ConstraintField targetConstraintField) {
  }

  /**
   * Empty default after a CONST_FLD3 row is added.
   */
  protected void afterAddElement_CONST_FLD3(DataElement sourceDataElement,
      ConstraintField targetConstraintField) {
  }

  /**
   * Default row copy delegates to privateCopyEntity.
   */
  protected ConstraintField copyEntity_CONST_FLD3(ConstraintField originalConstraintField,
      Map<String, Object> newForeignKeyValues, ConstraintField_Id copyIntoEntityId,
      DataElementDefinition dataElementDefinition) {
    return privateCopyEntity(originalConstraintField, newForeignKeyValues, copyIntoEntityId,
        dataElementDefinition);
  }

  /**
   * Casts the id to ConstraintField_Id.
   */
  private void aboutToDeleteElement_CONST_FLD3(DataElement targetElement,
      EntityId targetId) {
    aboutToDeleteElement_CONST_FLD3(targetElement, (ConstraintField_Id) targetId);
  }

  /**
   * Empty default before a CONST_FLD3 row is deleted.
   */
  protected void aboutToDeleteElement_CONST_FLD3(DataElement targetElement,
      ConstraintField_Id targetId) {
  }

  /**
   * The query source is the parent Constraint.
   */
  private void bindListQuery_CONST_FLD3(BindableQuery bindableQuery,
      BusinessEntity sourceEntity) {
    bindListQuery_CONST_FLD3(bindableQuery, (Constraint) sourceEntity);
  }

  /**
   * Empty default, so there are no extra CONST_FLD3 query bindings.
   */
  protected void bindListQuery_CONST_FLD3(BindableQuery bindableQuery,
      Constraint sourceEntity) {
  }

  /**
   * Protected and final, like the CONST_FLD2 bridge. It casts the parent to Constraint and calls
   * the overridable five-argument overload.
   */
  protected final void createList_CONST_FLD3(ItemList<DataElement> list,
      DataElement parentElement, BusinessEntity parentEntity,
      DataElementDefinition listDef, ListLastInfo listLastInfo) {
    createList_CONST_FLD3(list, parentElement, (Constraint) parentEntity, listDef, listLastInfo);
  }

  /**
   * Private bridge that casts the parent to Constraint for saveList.
   */
  private void saveList_CONST_FLD3(DataElement parentElement, BusinessEntity parentEntity,
      DataElementDefinition listDef, ItemList<DataElement> list) {
    saveList_CONST_FLD3(parentElement, (Constraint) parentEntity, listDef, list);
  }

  /**
   * Final and empty. Put CONST_FLD3 list building in the five-argument overload below.
   */
  @Deprecated
  protected final void createList_CONST_FLD3(ItemList<DataElement> list, DataElement parentElement,
      Constraint parentEntity, DataElementDefinition listDef) {
  }

  /**
   * Empty default. Unless overridden, createList leaves the CONST_FLD3 list as given.
   */
  protected void createList_CONST_FLD3(ItemList<DataElement> list, DataElement parentElement,
      Constraint parentEntity, DataElementDefinition listDef, ListLastInfo listLastInfo) {
  }

  /**
   * Empty default. Unless overridden, saveList does nothing for CONST_FLD3.
   */
  protected void saveList_CONST_FLD3(DataElement parentElement, Constraint parentEntity,
      DataElementDefinition listDef, ItemList<DataElement> list) {
  }

  /**
   * Casts the entity list to TableIndexes and the parent to Table.
   */
  private void afterPopulateList_IDX(ItemList<DataElement> targetList,
      SimpleEntityList entityList, BusinessEntity parent) {
    afterPopulateList_IDX(targetList, (TableIndexes) entityList, (Table) parent);
  }

  /**
   * Empty default after the IDX list has been populated.
   */
  protected void afterPopulateList_IDX(ItemList<DataElement> targetList,
      TableIndexes entityList, Table parent) {
  }

  /**
   * Casts both parents to Table before copying.
   */
  private void copyList_IDX(BusinessEntity originalParent, BusinessEntity copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy) {
    copyList_IDX((Table) originalParent, (Table) copyIntoParent, foreignKeyValues, listToCopy);
  }

  /**
   * Default delegates to privateCopyList.
   */
  protected void copyList_IDX(Table originalParent, Table copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy) {
    privateCopyList(originalParent, copyIntoParent, foreignKeyValues, listToCopy);
  }

  /**
   * Casts the row to Index.
   */
  private void afterPopulateElement_IDX(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_IDX(targetElement, (Index) sourceEntity);
  }

  /**
   * Casts to Index_DTO and Index.
   */
  private void beforeChangeElement_IDX(DataElement sourceElement, DataTransferObject newDTO,
      BusinessEntity originalBusinessEntity) {
    beforeChangeElement_IDX(sourceElement, (Index_DTO) newDTO, (Index) originalBusinessEntity);
  }

  private void beforeAddElement_IDX(DataElement parent, DataTransferObject newEntityDTO) {
    beforeAddElement_IDX(parent, (Index_DTO) newEntityDTO);
  }

  private void afterChangeElement_IDX(DataElement sourceElement,
      BusinessEntity targetBusinessEntity) {
    afterChangeElement_IDX(sourceElement, (Index) targetBusinessEntity);
  }

  private void afterAddElement_IDX(DataElement parent, BusinessEntity newEntity) {
    afterAddElement_IDX(parent, (Index) newEntity);
  }

  /**
   * The (E) result cast is not checked at run time.
   */
  private <E extends BusinessEntity> E copyEntity_IDX(E originalEntity,
      Map<String, Object> newForeignKeyValues, EntityId<E> copyIntoEntityId,
      DataElementDefinition dataElementDefinition) {
    return (E) copyEntity_IDX((Index) originalEntity, newForeignKeyValues,
        (Index_Id) copyIntoEntityId, dataElementDefinition);
  }

  /**
   * Empty default for each populated Index row.
   */
  protected void afterPopulateElement_IDX(DataElement targetDataElement,
      Index sourceIndex) {
  }

  /**
   * Empty default before an Index change.
   */
  protected void beforeChangeElement_IDX(DataElement sourceDataElement,
      Index_DTO changedDTO, Index originalIndex) {
  }

  /**
   * Empty default before an Index is added.
   */
  protected void beforeAddElement_IDX(DataElement sourceDataElement,
      Index_DTO newIndexDTO) {
  }

  /**
   * Empty default after an Index change.
   */
  protected void afterChangeElement_IDX(DataElement sourceDataElement, Index targetIndex) {
  }

  /**
   * Empty default after an Index is added.
   */
  protected void afterAddElement_IDX(DataElement sourceDataElement, Index targetIndex) {
  }

  /**
   * Default row copy delegates to privateCopyEntity.
   */
  protected Index copyEntity_IDX(Index originalIndex, Map<String, Object> newForeignKeyValues,
      Index_Id copyIntoEntityId, DataElementDefinition dataElementDefinition) {
    return privateCopyEntity(originalIndex, newForeignKeyValues, copyIntoEntityId,
        dataElementDefinition);
  }

  /**
   * Casts the id to Index_Id.
   */
  private void aboutToDeleteElement_IDX(DataElement targetElement, EntityId targetId) {
    aboutToDeleteElement_IDX(targetElement, (Index_Id) targetId);
  }

  /**
   * Empty default before an Index row is deleted.
   */
  protected void aboutToDeleteElement_IDX(DataElement targetElement, Index_Id targetId) {
  }

  /**
   * The query source is the parent Table.
   */
  private void bindListQuery_IDX(BindableQuery bindableQuery, BusinessEntity sourceEntity) {
    bindListQuery_IDX(bindableQuery, (Table) sourceEntity);
  }

  /**
   * Empty default, so there are no extra IDX query bindings.
   */
  protected void bindListQuery_IDX(BindableQuery bindableQuery, Table sourceEntity) {
  }

  /**
   * Casts to TableIndexes and Table after a save.
   */
  private void afterSaveList_IDX(ItemList<DataElement> theList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_IDX(theList, (TableIndexes) entityList, (Table) parentEntity);
  }

  /**
   * Empty default after the IDX list has been saved.
   */
  protected void afterSaveList_IDX(ItemList<DataElement> theList,
      TableIndexes entityList, Table parentEntity) {
  }

  /**
   * The parent is cast to Index, because IDX_FLD rows hang under an index, not directly under the
   * Table.
   */
  private void afterPopulateList_IDX_FLD(ItemList<DataElement> targetList,
      SimpleEntityList entityList, BusinessEntity parent) {
    afterPopulateList_IDX_FLD(targetList, (IndexFields) entityList, (Index) parent);
  }

  /**
   * Empty default after the IDX_FLD list has been populated.
   */
  protected void afterPopulateList_IDX_FLD(ItemList<DataElement> targetList,
      IndexFields entityList, Index parent) {
  }

  /**
   * Casts both parents to Index before copying.
   */
  private void copyList_IDX_FLD(BusinessEntity originalParent, BusinessEntity copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy) {
    copyList_IDX_FLD((Index) originalParent, (Index) copyIntoParent, foreignKeyValues, listToCopy);
  }

  /**
   * Default delegates to privateCopyList with Index parents.
   */
  protected void copyList_IDX_FLD(Index originalParent, Index copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy) {
    privateCopyList(originalParent, copyIntoParent, foreignKeyValues, listToCopy);
  }

  /**
   * Casts the row to IndexField.
   */
  private void afterPopulateElement_IDX_FLD(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_IDX_FLD(targetElement, (IndexField) sourceEntity);
  }

  /**
   * Casts to IndexField_DTO and IndexField.
   */
  private void beforeChangeElement_IDX_FLD(DataElement sourceElement,
      DataTransferObject newDTO, BusinessEntity originalBusinessEntity) {
    beforeChangeElement_IDX_FLD(sourceElement, (IndexField_DTO) newDTO,
        (IndexField) originalBusinessEntity);
  }

  private void beforeAddElement_IDX_FLD(DataElement parent, DataTransferObject newEntityDTO) {
    beforeAddElement_IDX_FLD(parent, (IndexField_DTO) newEntityDTO);
  }

  private void afterChangeElement_IDX_FLD(DataElement sourceElement,
      BusinessEntity targetBusinessEntity) {
    afterChangeElement_IDX_FLD(sourceElement, (IndexField) targetBusinessEntity);
  }

  private void afterAddElement_IDX_FLD(DataElement parent, BusinessEntity newEntity) {
    afterAddElement_IDX_FLD(parent, (IndexField) newEntity);
  }

  /**
   * The (E) result cast is not checked at run time.
   */
  private <E extends BusinessEntity> E copyEntity_IDX_FLD(E originalEntity,
      Map<String, Object> newForeignKeyValues, EntityId<E> copyIntoEntityId,
      DataElementDefinition dataElementDefinition) {
    return (E) copyEntity_IDX_FLD((IndexField) originalEntity, newForeignKeyValues,
        (IndexField_Id) copyIntoEntityId, dataElementDefinition);
  }

  /**
   * Empty default for each populated IndexField row.
   */
  protected void afterPopulateElement_IDX_FLD(DataElement targetDataElement,
      IndexField sourceIndexField) {
  }

  /**
   * Empty default before an IndexField change.
   */
  protected void beforeChangeElement_IDX_FLD(DataElement sourceDataElement,
      IndexField_DTO changedDTO, IndexField originalIndexField) {
  }

  /**
   * Empty default before an IndexField is added.
   */
  protected void beforeAddElement_IDX_FLD(DataElement sourceDataElement,
      IndexField_DTO newIndexFieldDTO) {
  }

  /**
   * Empty default after an IndexField change.
   */
  protected void afterChangeElement_IDX_FLD(DataElement sourceDataElement,
      IndexField targetIndexField) {
  }

  /**
   * Empty default after an IndexField is added.
   */
  protected void afterAddElement_IDX_FLD(DataElement sourceDataElement,
      IndexField targetIndexField) {
  }

  /**
   * Default row copy delegates to privateCopyEntity.
   */
  protected IndexField copyEntity_IDX_FLD(IndexField originalIndexField,
      Map<String, Object> newForeignKeyValues, IndexField_Id copyIntoEntityId,
      DataElementDefinition dataElementDefinition) {
    return privateCopyEntity(originalIndexField, newForeignKeyValues, copyIntoEntityId,
        dataElementDefinition);
  }

  /**
   * Casts the id to IndexField_Id.
   */
  private void aboutToDeleteElement_IDX_FLD(DataElement targetElement, EntityId targetId) {
    aboutToDeleteElement_IDX_FLD(targetElement, (IndexField_Id) targetId);
  }

  /**
   * Empty default before an IndexField row is deleted.
   */
  protected void aboutToDeleteElement_IDX_FLD(DataElement targetElement, IndexField_Id targetId) {
  }

  /**
   * The query source is the parent Index.
   */
  private void bindListQuery_IDX_FLD(BindableQuery bindableQuery, BusinessEntity sourceEntity) {
    bindListQuery_IDX_FLD(bindableQuery, (Index) sourceEntity);
  }

  /**
   * Empty default, so there are no extra IDX_FLD query bindings.
   */
  protected void bindListQuery_IDX_FLD(BindableQuery bindableQuery, Index sourceEntity) {
  }

  /**
   * Casts to IndexFields and Index after a save.
   */
  private void afterSaveList_IDX_FLD(ItemList<DataElement> theList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_IDX_FLD(theList, (IndexFields) entityList, (Index) parentEntity);
  }

  /**
   * Empty default after the IDX_FLD list has been saved.
   */
  protected void afterSaveList_IDX_FLD(ItemList<DataElement> theList,
      IndexFields entityList, Index parentEntity) {
  }

  /**
   * Only the parent is cast, to Table. The entity list stays untyped for REF_BY_CONST.
   */
  private void afterPopulateList_REF_BY_CONST(ItemList<DataElement> targetList,
      SimpleEntityList entityList, BusinessEntity parent) {
    afterPopulateList_REF_BY_CONST(targetList, entityList, (Table) parent);
  }

  /**
   * Empty default after the REF_BY_CONST list has been populated.
   */
  protected void afterPopulateList_REF_BY_CONST(ItemList<DataElement> targetList,
      SimpleEntityList entityList, Table parent) {
  }

  /**
   * Casts both parents to Table before copying.
   */
  private void copyList_REF_BY_CONST(BusinessEntity originalParent, BusinessEntity copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy) {
    copyList_REF_BY_CONST((Table) originalParent, (Table) copyIntoParent, foreignKeyValues,
        listToCopy);
  }

  /**
   * Default delegates to privateCopyList.
   */
  protected void copyList_REF_BY_CONST(Table originalParent, Table copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy) {
    privateCopyList(originalParent, copyIntoParent, foreignKeyValues, listToCopy);
  }

  /**
   * Rows are cast to Constraint, as in CONST, but they reach the REF_BY_CONST hooks and not the
   * CONST ones.
   */
  private void afterPopulateElement_REF_BY_CONST(DataElement targetElement,
      BusinessEntity sourceEntity) {
    afterPopulateElement_REF_BY_CONST(targetElement, (Constraint) sourceEntity);
  }

  /**
   * Casts to Constraint_DTO and Constraint.
   */
  private void beforeChangeElement_REF_BY_CONST(DataElement sourceElement,
      DataTransferObject newDTO, BusinessEntity originalBusinessEntity) {
    beforeChangeElement_REF_BY_CONST(sourceElement, (Constraint_DTO) newDTO,
        (Constraint) originalBusinessEntity);
  }

  private void beforeAddElement_REF_BY_CONST(DataElement parent,
      DataTransferObject newEntityDTO) {
    beforeAddElement_REF_BY_CONST(parent, (Constraint_DTO) newEntityDTO);
  }

  private void afterChangeElement_REF_BY_CONST(DataElement sourceElement,
      BusinessEntity targetBusinessEntity) {
    afterChangeElement_REF_BY_CONST(sourceElement, (Constraint) targetBusinessEntity);
  }

  private void afterAddElement_REF_BY_CONST(DataElement parent, BusinessEntity newEntity) {
    afterAddElement_REF_BY_CONST(parent, (Constraint) newEntity);
  }

  /**
   * The (E) result cast is not checked at run time.
   */
  private <E extends BusinessEntity> E copyEntity_REF_BY_CONST(E originalEntity,
      Map<String, Object> newForeignKeyValues, EntityId<E> copyIntoEntityId,
      DataElementDefinition dataElementDefinition) {
    return (E) copyEntity_REF_BY_CONST((Constraint) originalEntity, newForeignKeyValues,
        (Constraint_Id) copyIntoEntityId, dataElementDefinition);
  }

  /**
   * Empty default for each populated REF_BY_CONST row.
   */
  protected void afterPopulateElement_REF_BY_CONST(DataElement targetDataElement,
      Constraint sourceConstraint) {
  }

  /**
   * Empty default before a REF_BY_CONST row change.
   */
  protected void beforeChangeElement_REF_BY_CONST(DataElement sourceDataElement,
      Constraint_DTO changedDTO, Constraint originalConstraint) {
  }

  /**
   * Empty default before a REF_BY_CONST row is added.
   */
  protected void beforeAddElement_REF_BY_CONST(DataElement sourceDataElement,
      Constraint_DTO newConstraintDTO) {
  }

  /**
   * Empty default after a REF_BY_CONST row change.
   */
  protected void afterChangeElement_REF_BY_CONST(DataElement sourceDataElement,
      Constraint targetConstraint) {
  }

  /**
   * Empty default after a REF_BY_CONST row is added.
   */
  protected void afterAddElement_REF_BY_CONST(DataElement sourceDataElement,
      Constraint targetConstraint) {
  }

  /**
   * Default row copy delegates to privateCopyEntity.
   */
  protected Constraint copyEntity_REF_BY_CONST(Constraint originalConstraint,
      Map<String, Object> newForeignKeyValues, Constraint_Id copyIntoEntityId,
      DataElementDefinition dataElementDefinition) {
    return privateCopyEntity(originalConstraint, newForeignKeyValues, copyIntoEntityId,
        dataElementDefinition);
  }

  /**
   * Casts the id to Constraint_Id.
   */
  private void aboutToDeleteElement_REF_BY_CONST(DataElement targetElement,
      EntityId targetId) {
    aboutToDeleteElement_REF_BY_CONST(targetElement, (Constraint_Id) targetId);
  }

  /**
   * Empty default before a REF_BY_CONST row is deleted.
   */
  protected void aboutToDeleteElement_REF_BY_CONST(DataElement targetElement,
      Constraint_Id targetId) {
  }

  /**
   * The query source is the parent Table.
   */
  private void bindListQuery_REF_BY_CONST(BindableQuery bindableQuery,
      BusinessEntity sourceEntity) {
    bindListQuery_REF_BY_CONST(bindableQuery, (Table) sourceEntity);
  }

  /**
   * Empty default, so there are no extra REF_BY_CONST query bindings.
   */
  protected void bindListQuery_REF_BY_CONST(BindableQuery bindableQuery,
      Table sourceEntity) {
  }

  /**
   * Protected and final. It casts the parent to Table and calls the overridable five-argument
   * overload.
   */
  protected final void createList_REF_BY_CONST(ItemList<DataElement> list,
      DataElement parentElement, BusinessEntity parentEntity,
      DataElementDefinition listDef, ListLastInfo listLastInfo) {
    createList_REF_BY_CONST(list, parentElement, (Table) parentEntity, listDef, listLastInfo);
  }

  /**
   * Private bridge that casts the parent to Table for saveList.
   */
  private void saveList_REF_BY_CONST(DataElement parentElement, BusinessEntity parentEntity,
      DataElementDefinition listDef, ItemList<DataElement> list) {
    saveList_REF_BY_CONST(parentElement, (Table) parentEntity, listDef, list);
  }

  /**
   * Final and empty. Put REF_BY_CONST list building in the five-argument overload below.
   */
  @Deprecated
  protected final void createList_REF_BY_CONST(ItemList<DataElement> list, DataElement parentElement,
      Table parentEntity, DataElementDefinition listDef) {
  }

  /**
   * Empty default. Unless overridden, createList leaves the REF_BY_CONST list as given.
   */
  protected void createList_REF_BY_CONST(ItemList<DataElement> list, DataElement parentElement,
      Table parentEntity, DataElementDefinition listDef, ListLastInfo listLastInfo) {
  }

  /**
   * Empty default. Unless overridden, saveList does nothing for REF_BY_CONST.
   */
  protected void saveList_REF_BY_CONST(DataElement parentElement, Table parentEntity,
      DataElementDefinition listDef, ItemList<DataElement> list) {
  }

  /**
   * Casts the entity list to TableFields and the parent to Table.
   */
  private void afterPopulateList_TBF(ItemList<DataElement> targetList,
      SimpleEntityList entityList, BusinessEntity parent) {
    afterPopulateList_TBF(targetList, (TableFields) entityList, (Table) parent);
  }

  /**
   * Empty default after the TBF list has been populated.
   */
  protected void afterPopulateList_TBF(ItemList<DataElement> targetList,
      TableFields entityList, Table parent) {
  }

  /**
   * Casts both parents to Table before copying.
   */
  private void copyList_TBF(BusinessEntity originalParent, BusinessEntity copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy) {
    copyList_TBF((Table) originalParent, (Table) copyIntoParent, foreignKeyValues, listToCopy);
  }

  /**
   * Default delegates to privateCopyList.
   */
  protected void copyList_TBF(Table originalParent, Table copyIntoParent,
      Map<String, Object> foreignKeyValues, ListDefinition listToCopy) {
    privateCopyList(originalParent, copyIntoParent, foreignKeyValues, listToCopy);
  }

  /**
   * Casts the row to TableField.
   */
  private void afterPopulateElement_TBF(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_TBF(targetElement, (TableField) sourceEntity);
  }

  /**
   * Casts to TableField_DTO and TableField.
   */
  private void beforeChangeElement_TBF(DataElement sourceElement, DataTransferObject newDTO,
      BusinessEntity originalBusinessEntity) {
    beforeChangeElement_TBF(sourceElement, (TableField_DTO) newDTO,
        (TableField) originalBusinessEntity);
  }

  private void beforeAddElement_TBF(DataElement parent, DataTransferObject newEntityDTO) {
    beforeAddElement_TBF(parent, (TableField_DTO) newEntityDTO);
  }

  private void afterChangeElement_TBF(DataElement sourceElement,
      BusinessEntity targetBusinessEntity) {
    afterChangeElement_TBF(sourceElement, (TableField) targetBusinessEntity);
  }

  private void afterAddElement_TBF(DataElement parent, BusinessEntity newEntity) {
    afterAddElement_TBF(parent, (TableField) newEntity);
  }

  /**
   * The (E) result cast is not checked at run time.
   */
  private <E extends BusinessEntity> E copyEntity_TBF(E originalEntity,
      Map<String, Object> newForeignKeyValues, EntityId<E> copyIntoEntityId,
      DataElementDefinition dataElementDefinition) {
    return (E) copyEntity_TBF((TableField) originalEntity, newForeignKeyValues,
        (TableField_Id) copyIntoEntityId, dataElementDefinition);
  }

  /**
   * Empty default for each populated TableField row.
   */
  protected void afterPopulateElement_TBF(DataElement targetDataElement,
      TableField sourceTableField) {
  }

  /**
   * Empty default before a TableField change.
   */
  protected void beforeChangeElement_TBF(DataElement sourceDataElement,
      TableField_DTO changedDTO, TableField originalTableField) {
  }

  /**
   * Empty default before a TableField is added.
   */
  protected void beforeAddElement_TBF(DataElement sourceDataElement,
      TableField_DTO newTableFieldDTO) {
  }

  /**
   * Empty default after a TableField change.
   */
  protected void afterChangeElement_TBF(DataElement sourceDataElement,
      TableField targetTableField) {
  }

  /**
   * Empty default after a TableField is added.
   */
  protected void afterAddElement_TBF(DataElement sourceDataElement,
      TableField targetTableField) {
  }

  /**
   * Default row copy delegates to privateCopyEntity.
   */
  protected TableField copyEntity_TBF(TableField originalTableField,
      Map<String, Object> newForeignKeyValues, TableField_Id copyIntoEntityId,
      DataElementDefinition dataElementDefinition) {
    return privateCopyEntity(originalTableField, newForeignKeyValues, copyIntoEntityId,
        dataElementDefinition);
  }

  /**
   * Casts the id to TableField_Id.
   */
  private void aboutToDeleteElement_TBF(DataElement targetElement, EntityId targetId) {
    aboutToDeleteElement_TBF(targetElement, (TableField_Id) targetId);
  }

  /**
   * Empty default before a TableField row is deleted.
   */
  protected void aboutToDeleteElement_TBF(DataElement targetElement, TableField_Id targetId) {
  }

  /**
   * The query source is the parent Table.
   */
  private void bindListQuery_TBF(BindableQuery bindableQuery, BusinessEntity sourceEntity) {
    bindListQuery_TBF(bindableQuery, (Table) sourceEntity);
  }

  /**
   * Empty default, so there are no extra TBF query bindings.
   */
  protected void bindListQuery_TBF(BindableQuery bindableQuery, Table sourceEntity) {
  }

  /**
   * Casts to TableFields and Table after a save.
   */
  private void afterSaveList_TBF(ItemList<DataElement> theList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_TBF(theList, (TableFields) entityList, (Table) parentEntity);
  }

  /**
   * Empty default after the TBF list has been saved, the last list that afterSaveList handles.
   */
  protected void afterSaveList_TBF(ItemList<DataElement> theList, TableFields entityList,
      Table parentEntity) {
  }

}
