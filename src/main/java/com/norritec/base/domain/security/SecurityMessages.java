/*
 * Holds the numeric message identifiers for the security area as public int constants that callers
 * pass when raising or looking up a message. The constructor hands MESSAGE_CATEGORY to
 * AbstractMessageRepository, which ties the repository instance to that one category number. The
 * other constants pick individual messages within it. Their values fall into bands by hundred:
 * 110xx for user, favorites, portal, bookmark and saved-search rules, 111xx for LDAP, 112xx for
 * user skills, 113xx for masking and access modes, 114xx for key rings and encryption, and 115xx
 * for data type and filter validation.
 */
package com.norritec.base.domain.security;

import com.norritec.base.domain.common.message.AbstractMessageRepository;

public class SecurityMessages extends AbstractMessageRepository {
  /**
   * Category number given to the superclass in the constructor; the constants below it are message
   * numbers within that category.
   */
  public static final int        MESSAGE_CATEGORY                                     = 11009;
  /**
   * Each of these is a compile-time constant, so Java copies its value into the calling classes;
   * renumbering one means recompiling every caller, or those callers keep the old number.
   */
  public static final int        NAVIGATION_OPTION_IS_NOT_USABLE_IN_FAVORITES         = 11001;
  public static final int        TODO_AGE2_IS_GREATER_THAN_TODO_AGE1                  = 11002;
  public static final int        ACCESS_GROUP_NOT_ALLOWED_IN_USER_DATA_ACCESS_ROLE    = 11003;
  public static final int        ACCESS_GROUP_IS_BLANK                                = 11004;
  public static final int        UPDATE_OWN_DATA_ACCESS_ROLE_NOT_ALLOWED              = 11006;
  public static final int        COUNT_ACCESS_LABEL                                   = 11007;
  public static final int        PORTAL_OVERRIDE_NOTE                                 = 11009;
  public static final int        FAVORITES_OVERRIDE_NOTE                              = 11010;  
  public static final int        FAVORITE_SCRIPTS_OVERRIDE_NOTE                       = 11011; 
  public static final int        DUPLICATE_SORT_SEQUENCE_NOT_ALLOWED                  = 11012;
  public static final int        PORTAL_OVERRIDE_USER_MUST_BE_VALID                   = 11013;
  public static final int        FAVORITES_OVERRIDE_USER_MUST_BE_VALID                = 11014;
  public static final int        TEMPLATE_USER_IN_USE                                 = 11015;
  public static final int        TODO_ENTRY_AGE_MUST_BE_GREATER_THAN_ZERO             = 11016;
  public static final int        USER_PORTAL_LABEL                                    = 11017; 
  
  public static final int        FAVORITE_SCRIPTS_NOT_INVOCABLE                       = 11018; 
  public static final int        DATA_ACCESS_ROLE_BLANK_WARNING                       = 11019;  
  public static final int        EXTERNAL_ID_ALREADY_EXIST                            = 11021;

  public static final int        UNABLE_TO_EDIT_DIFFERENT_USER                        = 11022;
  public static final int        UNABLE_TO_EDIT_READ_ONLY_FIELDS                      = 11023;

  public static final int        BOOKMARK_NAME_ALREADY_EXISTS                         = 11024;
  
  public static final int        SAVED_SEARCH_NAME_ALREADY_EXISTS                     = 11025;
  
  public static final int        SAVED_SEARCH_NAME_NOT_FOUND                          = 11026;

  public static final int DUPLICATE_GENERATED_KEY_FOUND = 11027;

  public static final int HOME_NAVIGATION_OPTION_MUST_BE_TRANSACTION = 11028;
  
  public static final int        LDAP_ENTRY_NOT_FOUND                                 = 11101;
  public static final int        USER_ID_MISSING                                      = 11102;
  public static final int        LDAP_GROUP_MISSING                                   = 11103;
  public static final int        LDAP_ENTITY_TYPE_MISSING                             = 11104;
  public static final int        WILDCARD_NOT_ALLOWED                                 = 11105;
  public static final int        LDAP_USER_MISSING                                    = 11106;
  public static final int        LDAP_PASSWORD_MISSING                                = 11107;
  
  /**
   * Skill (112xx) and masking (113xx) numbers follow in one block with no separator, so only the
   * hundreds digit tells the bands apart.
   */
  public static final int        ONE_CHAR_TYPE_ALLOWED_PER_SKILL                      = 11201;
  public static final int        INVALID_USER_SKILL_CHAR_TYPE                         = 11202;
  public static final int        USER_SKILL_CHAR_VALUE_NOT_NUMERIC                    = 11203;
  public static final int        MASKING_CHARACTER_NOT_SINGULAR_CHAR                  = 11301;
  public static final int        MASKING_INCONSISTENT_SECURITY_PARAMETERS             = 11302;
  public static final int        MASKING_SECURITY_AUTHORIZATION_DOES_NOT_EXIST        = 11303;
  public static final int        MASKING_APP_SVC_SECURITY_TYPE_DOES_NOT_EXIST         = 11304;
  public static final int        MASKING_NUM_UNMASKED_CHARS_CANNOT_BE_NEGATIVE        = 11305;
  public static final int        USR_GRP_SECURITY_MSG                                 = 11306;
  public static final int        ACCESS_MODE_INVALID                                  = 11307;
  public static final int        APP_SERVICE_PRODUCT_NOT_INSTALLED                    = 11308;    
  
  /**
   * Declaration order has no effect: 11403 sits after 11404 and 11405 here, yet each constant is
   * read by its own value.
   */
  public static final int        KEY_RING_CAN_HAVE_ATMOST_ONE_ACTIVE_KEY              = 11404;
  public static final int        ENCRYPTION_ALGORITHM_KEY_SIZE_VALIDATION_MSG         = 11405;
  public static final int        KEY_RING_DELETE_KEY_EXIST_ERROR                      = 11403;
  public static final int        DATATYPE_VALIDATION_FAILED                           = 11502;
  public static final int        XML_FIELD_DATATYPE_VALIDATION_FAILED                 = 11503;
  public static final int        ONE_RECORD_PER_FIELD_VALIDATION_FAILED               = 11504;
  public static final int        FILTER_EXPRESSION_VALIDATION_FAILED                  = 11505;

  
  /**
   * Textual name of the subsystem, kept beside the numeric category; the constructor passes only
   * the number to the superclass.
   */
  public static final String MESSAGE_CATEGORY_SUBSYSTEM = "security";

  /**
   * Binds the repository to MESSAGE_CATEGORY and sets no other state here, so resolving message
   * text rests entirely with AbstractMessageRepository.
   */
  public SecurityMessages() {
    super(MESSAGE_CATEGORY);
  }
}
