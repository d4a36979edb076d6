/*
 * Inserts the BO/MO information script block into map HTML right after the first closing script
 * tag, using the shared matching loop of AbstractProcessor.
 */
package com.norritec.base.web.userMap;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adds the BO/MO information script block to the html, after the first closing script tag.
 */
public class BoMoInfoProcessor extends AbstractProcessor {

  private String boMoInfo;

  private static final Pattern SCHEMA_INFO_DECLRATION = Pattern.compile("</script>", Pattern.CASE_INSENSITIVE
      | Pattern.DOTALL | Pattern.UNICODE_CASE);

  /**
   * @param html
   * @param boMoInfo
   */
  public BoMoInfoProcessor(String html, String boMoInfo) {
    super(SCHEMA_INFO_DECLRATION.matcher(html), html);
    this.boMoInfo = boMoInfo;

  }

  public static String addBoMoInfo(String html, StringBuilder boMoInfo) {
    // The replacement starts with "</script>" so the tag that was matched is put back before the
    // new deferred block.
    BoMoInfoProcessor processor = new BoMoInfoProcessor(html,
        "</script>\n<script type=\"text/javascript\" defer=\"true\">" + boMoInfo + "\n</script>");
    return processor.processMatches();
  }

  @Override
  protected boolean processMatch() {
    // quoteReplacement makes any $ or \ in the script literal text rather than group references.
    String info = Matcher.quoteReplacement(boMoInfo);
    matcher.appendReplacement(buffer, info);
    // Returning false means that only the first closing tag is replaced.
    return false;
  }

}
