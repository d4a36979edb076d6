/*
 * Reports whether redaction rules apply to the held lookup by comparing it with the two shared
 * option constants; a value matching neither makes both checks false.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class RedactionOptionLookup_Gen extends AbstractComponentLookup<RedactionOptionLookup> {

  @Override
  public String fieldName() {
    return "REDACT_OPT_FLG                ";
  }

  public boolean isDontApplyRedactionRules() {
    return getLookup().equals(RedactionOptionLookup.constants.DONT_APPLY_REDACTION_RULES);
  }

  public boolean isApplyRedactionRules() {
    return getLookup().equals(RedactionOptionLookup.constants.APPLY_REDACTION_RULES);
  }

}
