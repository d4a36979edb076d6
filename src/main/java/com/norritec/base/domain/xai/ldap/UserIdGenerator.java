package com.norritec.base.domain.xai.ldap;

import com.norritec.base.domain.security.user.User_Id;

import java.util.Locale;

/**
 * Makes the user id of a user the LDAP import adds. The id is built from the letters and digits of
 * the user's external user id, upper case, cut to the size of a user id; when that id is taken, its
 * end is replaced by a number, counting up until a free id is found.
 */
public final class UserIdGenerator {

  private static final String FALLBACK = "USER";

  private UserIdGenerator() {
  }

  public static String generate(EntityImportInfo info) {
    String base = baseOf(info.getName());
    if (!exists(base)) {
      return base;
    }
    for (int counter = 1;; counter++) {
      String suffix = Integer.toString(counter);
      if (suffix.length() >= User_Id.FIELD_SIZE) {
        throw new IllegalStateException("No free user id is left for " + info.getName());
      }
      String candidate = base.substring(0, Math.min(base.length(), User_Id.FIELD_SIZE - suffix.length())) + suffix;
      if (!exists(candidate)) {
        return candidate;
      }
    }
  }

  /**
   * The letters and digits of the name, upper case, at most a user id long; a name without any
   * gives a fixed prefix.
   */
  static String baseOf(String name) {
    StringBuilder base = new StringBuilder();
    if (name != null) {
      for (char ch : name.toUpperCase(Locale.ROOT).toCharArray()) {
        if (base.length() == User_Id.FIELD_SIZE) {
          break;
        }
        if ((ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')) {
          base.append(ch);
        }
      }
    }
    return base.length() == 0 ? FALLBACK : base.toString();
  }

  private static boolean exists(String userId) {
    return new User_Id(userId).getEntity() != null;
  }
}
