/*
 * Expands <oraInclude .../> tags in UI map HTML by splicing in the HTML of the referenced fragment
 * map. Each tag's map attribute names a map of type F1FR. That map's HTML is itself expanded
 * recursively, optionally given a prefix through ConditionalIncludePrefixProcessor, and then
 * replaces the tag. A fragment that cannot be found is logged and its tag removed; a tag with no
 * map attribute stops the whole expansion with an exception.
 */
package com.norritec.base.web.userMap;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IncludeProcessor extends AbstractProcessor {

  /**
   * Matches <oraInclude>, <oraInclude/> (group 1 null) or the tag with attributes, where group 1
   * is the attribute text without the closing '/'. Example: <oraInclude map="X"/> gives group 1
   * 'map="X"'.
   */
  private static final Pattern ORA_INCLUDE_TAG = Pattern.compile("<oraInclude(?:\\s*/?>|\\s(.*?)/?>)", Pattern.DOTALL
      | Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
  private static final Logger logger                  = LoggerFactory.getLogger(IncludeProcessor.class);

  private static final int ORA_INCLUDE_ATTRIBUTES_GROUP = 1;

  /**
   * Used only in messages, to name the map being expanded.
   */
  private String schemaType;
  private String schemaName;

  public IncludeProcessor(String target, String schemaType, String schemaName) {
    super(ORA_INCLUDE_TAG.matcher(target), target);
    this.schemaType = schemaType;
    this.schemaName = schemaName;
  }

  private String retrieveUIMapFragment(final String mapId) {
    // This is an optional lookup: a missing map of type F1FR yields null rather than an exception.
    UiMapDescriptor descriptor = UIMapRetrieverHelper.fetchUIMap(mapId, "F1FR", true);
    if (descriptor == null) {
      return null;
    }
    return descriptor.getHtmlDefn();
  }

  public static String expandIncludes(String target, String schemaType, String schemaName) {
    IncludeProcessor processor = new IncludeProcessor(target, schemaType, schemaName);
    return processor.processMatches();
  }

  @Override
  protected boolean processMatch() {
    String contents = this.matcher.group(ORA_INCLUDE_ATTRIBUTES_GROUP);
    // A tag with no attributes cannot name a map, so it fails the same way as one with no map
    // attribute.
    if (contents == null) {
      throw LoggedException.raised(logger, "Missing oraInclude \"map\" value in UI Map " + this.schemaType + " "
          + this.schemaName + ".  Include string is: \"" + this.matcher.group() + "\".");
    }
    Map<String, String> attributes = StringUtilities.extractXMLAttributes(contents);
    String mapId = (String) attributes.get("map");
    if (mapId == null) {
      throw LoggedException.raised(logger, "Missing oraInclude \"map\" value in UI Map " + this.schemaType + " "
          + this.schemaName + ".  Include string is: \"" + this.matcher.group() + "\".");
    }
    String fragment = retrieveUIMapFragment(mapId);
    if (fragment == null) {
      logger.warn("UI Map fragment \"" + mapId + "\" not found when processing include in " + this.schemaType + " "
          + this.schemaName + ".  Include string is: \"" + this.matcher.group() + "\".");

      // Replaces the tag with nothing so the rest of the page still renders.
      this.matcher.appendReplacement(this.buffer, "");
      return true;
    }

    // Nested includes are expanded first, with the fragment's own id used in any messages. The
    // recursion ends only when a fragment has no oraInclude tags.
    String expandedFragment = expandIncludes(fragment, "F1MP", mapId);

    String prefix = (String) attributes.get("prefixPath");
    if (prefix != null) {
      expandedFragment = ConditionalIncludePrefixProcessor.addPrefix(expandedFragment, prefix);
    }

    // quoteReplacement keeps any $ or \ in the HTML literal, instead of letting them be read as
    // group references.
    this.matcher.appendReplacement(this.buffer, Matcher.quoteReplacement(expandedFragment));
    return true;
  }
}
