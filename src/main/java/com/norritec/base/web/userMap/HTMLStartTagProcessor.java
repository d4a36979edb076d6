/*
 * Rewrites each <html> start tag in an HTML fragment so that it carries lang and dir attributes,
 * adding each one only when the tag does not already have it. Callers use the static
 * addDirAndLangAttributes, which builds a processor over the fragment and returns the result of
 * processMatches.
 */
package com.norritec.base.web.userMap;

import com.norritec.shared.common.StringUtilities;

import java.util.Map;
import java.util.regex.Pattern;

public class HTMLStartTagProcessor extends AbstractProcessor {
  private static final int ATTRIBUTE_GROUP = 2;
  private static final int ELEMENT_START_GROUP = 1;

  /**
   * Group 1 is the literal '<html' in its original case. Group 2 is the text after the whitespace
   * up to the first '>', or null for a bare <html>.
   */
  private static final Pattern HTML_TAG = Pattern.compile("(<html)(?:\\s+(.*?))?>", Pattern.DOTALL
      | Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
  private static final Pattern DIR_TAG = Pattern.compile("dir", Pattern.DOTALL
      | Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

  private static final Pattern LANG_TAG = Pattern.compile("lang", Pattern.DOTALL
      | Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

  private String locale;
  private String languageDir;

  public static String addDirAndLangAttributes(String fragment, String locale, String languageDir) {
    AbstractProcessor me = new HTMLStartTagProcessor(fragment, locale, languageDir);
    return me.processMatches();
  }

  private HTMLStartTagProcessor(String fragment, String locale, String languageDir) {
    super(HTML_TAG.matcher(fragment), fragment);
    this.locale = locale;
    this.languageDir = languageDir;
  }

  @Override
  protected boolean processMatch() {
    // Replaces the whole match with just '<html' so the old attributes, the added ones and '>' can
    // be appended after it. Example: '<html class="a">' with locale en and dir ltr becomes '<html
    // class="a" lang="en" dir="ltr">'.
    matcher.appendReplacement(buffer, matcher.group(ELEMENT_START_GROUP));

    boolean needsDir = true;
    boolean needsLang = true;
    String attrString = matcher.group(ATTRIBUTE_GROUP);
    if (attrString != null) {
      buffer.append(" ");
      buffer.append(attrString);
      Map attributes = StringUtilities.extractCustomZoneParameterAttributes(attrString, false, true);
      needsDir = !attributes.containsKey("dir");
      needsLang = !attributes.containsKey("lang");
    }
    if (needsLang)
      buffer.append(" lang=\"" + locale + "\"");
    if (needsDir)
      buffer.append(" dir=\"" + languageDir + "\"");
    buffer.append(">");
    return false;
  }

}
