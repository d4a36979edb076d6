/*
 * Holds the integer message numbers for the security subsystem as named constants. The repository
 * registers them under category 11009. Callers refer to a message by its constant rather than by
 * its number.
 */
package com.norritec.base.domain.security;

import com.norritec.base.domain.common.message.AbstractMessageRepository;

public class SecurityMessages
  extends AbstractMessageRepository
{
  public static final String MESSAGE_CATEGORY_SUBSYSTEM = "security";
  /**
   * The constructor passes this same value to the superclass as a literal, so changing the
   * category means changing both places.
   */
  public static final int MESSAGE_CATEGORY = 11009;
  public static final int NAVIGATION_OPTION_IS_NOT_USABLE_IN_FAVORITES = 11001;
  public static final int TODO_AGE2_IS_GREATER_THAN_TODO_AGE1 = 11002;
  public static final int ACCESS_GROUP_NOT_ALLOWED_IN_USER_DATA_ACCESS_ROLE = 11003;
  public static final int ACCESS_GROUP_IS_BLANK = 11004;
  public static final int UPDATE_OWN_DATA_ACCESS_ROLE_NOT_ALLOWED = 11006;
  public static final int COUNT_ACCESS_LABEL = 11007;
  public static final int PORTAL_OVERRIDE_NOTE = 11009;
  public static final int FAVORITES_OVERRIDE_NOTE = 11010;
  public static final int FAVORITE_SCRIPTS_OVERRIDE_NOTE = 11011;
  public static final int DUPLICATE_SORT_SEQUENCE_NOT_ALLOWED = 11012;
  public static final int PORTAL_OVERRIDE_USER_MUST_BE_VALID = 11013;
  public static final int FAVORITES_OVERRIDE_USER_MUST_BE_VALID = 11014;
  public static final int TEMPLATE_USER_IN_USE = 11015;
  public static final int TODO_ENTRY_AGE_MUST_BE_GREATER_THAN_ZERO = 11016;
  public static final int USER_PORTAL_LABEL = 11017;
  public static final int FAVORITE_SCRIPTS_NOT_INVOCABLE = 11018;
  public static final int DATA_ACCESS_ROLE_BLANK_WARNING = 11019;
  public static final int EXTERNAL_ID_ALREADY_EXIST = 11021;
  public static final int UNABLE_TO_EDIT_DIFFERENT_USER = 11022;
  public static final int UNABLE_TO_EDIT_READ_ONLY_FIELDS = 11023;
  /**
   * The numbers fall into blocks by hundreds: 11001 to 11023, 11101 to 11107, 11201 to 11203 and
   * 11301 to 11307. Within the first block, 11005, 11008 and 11020 are not assigned.
   */
  public static final int LDAP_ENTRY_NOT_FOUND = 11101;
  public static final int USER_ID_MISSING = 11102;
  public static final int LDAP_GROUP_MISSING = 11103;
  public static final int LDAP_ENTITY_TYPE_MISSING = 11104;
  public static final int WILDCARD_NOT_ALLOWED = 11105;
  public static final int LDAP_USER_MISSING = 11106;
  public static final int LDAP_PASSWORD_MISSING = 11107;
  /**
   * Numbers in the 11200 block go up in order, with none skipped.
   */
  public static final int ONE_CHAR_TYPE_ALLOWED_PER_SKILL = 11201;
  public static final int INVALID_USER_SKILL_CHAR_TYPE = 11202;
  public static final int USER_SKILL_CHAR_VALUE_NOT_NUMERIC = 11203;
  /**
   * The 11300 block runs from 11301 to 11307 without gaps. A new number here would normally take
   * 11308.
   */
  public static final int MASKING_CHARACTER_NOT_SINGULAR_CHAR = 11301;
  public static final int MASKING_INCONSISTENT_SECURITY_PARAMETERS = 11302;
  public static final int MASKING_SECURITY_AUTHORIZATION_DOES_NOT_EXIST = 11303;
  public static final int MASKING_APP_SVC_SECURITY_TYPE_DOES_NOT_EXIST = 11304;
  public static final int MASKING_NUM_UNMASKED_CHARS_CANNOT_BE_NEGATIVE = 11305;
  public static final int USR_GRP_SECURITY_MSG = 11306;
  public static final int ACCESS_MODE_INVALID = 11307;
  
  public SecurityMessages()
  {
    // Only the category number reaches the superclass. The subsystem label string is not passed
    // here.
    super(11009);
  }
}
