package com.norritec.base.web.userMap;

import com.norritec.shared.common.StringUtilities;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Similar to IncludePrefixProcessor, but accounts for tables that have oraList
 * attributes: the content of such tables gets no prefix. For example:
 * <table><col.../><col.../></table> is prefixed, but the content of
 * <table oraList="X">...</table> is not.
 */
public class ConditionalIncludePrefixProcessor extends AbstractProcessor {

	/**
	 * Matches opening, closing and self-closing table tags. Group 1 holds the attribute text and
	 * is null for a tag without attributes.
	 */
	private static final Pattern TABLE_TAGS = Pattern.compile("</?table(?:\\s*/?>|\\s(.*?)>)",
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL | Pattern.UNICODE_CASE);
	private String prefix;
	/**
	 * This is the nesting depth of tables at or inside an oraList table; zero means prefixing
	 * applies.
	 */
	private int tablesInOraListCount = 0;

	public static String addPrefix(String fragment, String prefix) {
		ConditionalIncludePrefixProcessor processor = new ConditionalIncludePrefixProcessor(
				fragment, prefix);
		return processor.processMatches();

	}

	private ConditionalIncludePrefixProcessor(String fragment, String prefix) {
		super(TABLE_TAGS.matcher(fragment), fragment);
		this.prefix = prefix;
	}

	/**
	 * Inside a table with an oraList attribute, just append the match to the
	 * buffer. Otherwise apply the prefix to the text up to and including the
	 * match.
	 */
	@Override
	protected boolean processMatch() {
		String tableTag = matcher.group();
		// A "/" right after "<" marks a closing tag.
		if (tableTag.charAt(1) == '/') {
			// Closing tag: leaves one level of table nesting inside an oraList.
			if (tablesInOraListCount > 0) {
				// Appended before decrementing, so the oraList table's own closing tag also gets
				// no prefix.
				appendWithoutPrefix();
				tablesInOraListCount--;
			} else {
				appendWithPrefix();
			}
			return true;
		} else {
			if (tablesInOraListCount > 0) {
				appendWithoutPrefix();
				// Nested tables inside an oraList are counted whatever their attributes, so their
				// closing tags keep the depth balanced.
				tablesInOraListCount++;
			} else {
				if (matcher.group(1) != null) {
					// The oraList table's own opening tag and the text before it are prefixed;
					// only what follows is left alone.
					appendWithPrefix();
					String attributeString = matcher.group(1);
					Map<String, String> attributes = StringUtilities
							.extractXMLAttributes(attributeString);
					if (attributes.containsKey("oraList")) {
						tablesInOraListCount++;
					}
				} else {
					// Default branch -- the table tag has no attributes in
					// which case we just need to add the prefix.
					appendWithPrefix();
				}
			}

			return true;
		}
	}

	/**
	 * Do nothing except sneak the match into the buffer.
	 */
	private void appendWithoutPrefix() {
		// "$0" re-inserts the matched tag, and the text since the previous match is copied
		// unchanged.
		matcher.appendReplacement(buffer, "$0");
	}

	/**
	 * Add a prefix -- basically re-purpose IncludePrefixProcessor.
	 */
	private void appendWithPrefix() {
		StringBuffer needsPrefix = new StringBuffer();
		// Collects the text since the previous match plus the tag, so both are prefixed as one
		// fragment.
		matcher.appendReplacement(needsPrefix, "$0");
		String resultWithPrefix = IncludePrefixProcessor.addPrefix(needsPrefix.toString(), prefix);
		buffer.append(resultWithPrefix);
	}

	@Override
	protected String processNoMatches() {
		// Default branch -- no tables in the target, delegate to
		// IncludePrefixProcessor.
		return IncludePrefixProcessor.addPrefix(target, prefix);
	}

	@Override
	protected void processTail() {
		// The tail gets no prefix while still inside an oraList table.
		if (tablesInOraListCount > 0) {
			// With an unclosed oraList table, the remaining text is copied without a prefix.
			super.processTail();
		} else {
			StringBuffer needsPrefix = new StringBuffer();
			matcher.appendTail(needsPrefix);
			String resultWithPrefix = IncludePrefixProcessor.addPrefix(needsPrefix.toString(), prefix);
			buffer.append(resultWithPrefix);
		}
	}
}
