package com.norritec.base.web.utility;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Strips block and line comments from javascript while leaving string literals intact.
 */

public final class JavascriptCommentStripper {

  /**
   * Static utility; it is not instantiated.
   */
  private JavascriptCommentStripper() {
	  // Private constructor
  }

  private static final Logger logger = LoggerFactory.getLogger(JavascriptCommentStripper.class);

  private final static Pattern SPECIAL_BEGIN_PATTERN = Pattern.compile("('|\"|(//)|(/\\*)|(/))");

  /**
   * Returns js itself when no token occurs, otherwise a buffered copy. For example, "a = 1; //
   * x\nb" becomes "a = 1; \nb", because the newline that ends a line comment is kept. After any
   * error the rest of the input is copied unchanged.
   */
  public static CharSequence strip(final String requestReference, final String js) {
    StringBuffer buffer = null;
    int index = 0;
    Matcher specialBeginMatcher = SPECIAL_BEGIN_PATTERN.matcher(js);
    final int max = js.length();
    while (index < max) {
      boolean hasStart = specialBeginMatcher.find(index); // find the next special token
      if (!hasStart) {
        if (buffer == null) {
          return js;//no processing was required - just SHORT CIRCUIT EXIT.
        }
        // there were no more of concern, so append what has been left
        buffer.append(js.substring(index));
        break;
      } else {
        if (buffer == null) {
          // The buffer is created only at the first token, so input without tokens is never
          // copied.
          buffer = new StringBuffer(js.length());
        } // time to move over to a buffer because we have some processing to do...
        final int startIndex = specialBeginMatcher.start();
        buffer.append(js.substring(index, startIndex));// from our previous index, push everything before the new candidate "start of interest" into the buffer.
        final String startSequence = specialBeginMatcher.group();
        if (startSequence.equals("'")) {
          index = appendJSLiteral(requestReference, js, buffer, startIndex, '\'', true);
        } else if (startSequence.equals("\"")) {
          index = appendJSLiteral(requestReference, js, buffer, startIndex, '"', true);
        } else if (startSequence.equals("//")) {
          index = skipTillEndOfCommentedLine(requestReference, js, buffer, startIndex);
        } else if (startSequence.equals("/*")) {
          index = skipTillEndOfComment(requestReference, js, buffer, startIndex);
        } else if (startSequence.equals("/")) {
          //this may be something like /[^ ]+/ if we want to support that later
          //but for now, just assume numeric division
          index = appendJSLiteral(requestReference, js, buffer, startIndex, '/', false);
        } else {
          error("Encountered unexpected input?! " + startSequence + " in " + requestReference +
              ", not stripping remaining javascipt comments");
          buffer.append(js.substring(startIndex));
          break;
        }
        // -1 means one of two things. Either the helper already copied the remaining input and
        // logged, or a line comment ran to the end. In both cases nothing is left to scan.
        if (index == -1) {
          break;//error already reported - not stripping - hailing from this place so we can exit the topmost while loop.
        }
      }
    }
    if (buffer == null) {
      return js;
    } else {
      return buffer;
    }
  }

  //index points to '/'
  private static int skipTillEndOfComment(String requestReference, String js, StringBuffer buffer,
      int startIndex) {
    final int endIndex = js.indexOf("*/", startIndex);
    if (endIndex == -1) {
      error("Unterminated Javscript block comment in " + requestReference +
          ", not stripping remaining javascript comments");
      buffer.append(js.substring(startIndex));
      return -1;
    }
    // a block comment.  we'll look for copyright to preserve.
    String comment = js.substring(startIndex, endIndex + 2);
    Matcher copyrightMatcher = HTMLCommentStripper.COPYRIGHT_PATTERN.matcher(comment);
    if (copyrightMatcher.matches()) {
      // we have javascript copyright to reformat
      String filteredCopyright = HTMLCommentStripper.removeFilepathFromCopyright(comment);
      buffer.append(filteredCopyright);
    } else {
      // keep only new lines
      int index = 0, max = comment.length();
      while (index < max && (index = comment.indexOf('\n', index + 1)) > 0) {
        buffer.append('\n');
      }
    }
    return endIndex + 2;
  }

  //index points to '/' in comment //
  //returns the index of the '\n' or -1 if no next '\n'
  private static int skipTillEndOfCommentedLine(String requestReference, String js, StringBuffer buffer,
      int startIndex) {
    int endIndex = js.indexOf("\n", startIndex);
    String lineComment;
    if (endIndex < 0) {
      lineComment = js.substring(startIndex);
    } else {
      // the final \n of the comment is kept, as the returned index points to it
      lineComment = js.substring(startIndex, endIndex);
    }
    //one exception to the line comment ignoring is the end of a hidden comment in some pages that looks like // -->
    //so we should add that to the buffer here.
    String trimmedLine = lineComment.trim();
    // A line such as "// -->" closes an HTML comment around the script, so it is kept as is.
    if (trimmedLine.matches("//[ ]*-->")) {
      buffer.append(lineComment);
    }
    return endIndex;
  }

  //index points to (', ") or (/ where it can't be a numeric division)
  private static int appendJSLiteral(String requestReference, String js, StringBuffer buffer,
      int startIndex, char endCh, boolean complainAboutUnterminated) {
    int max = js.length();
    int index = startIndex + 1;
    char prev = ' ';
    while (true) {
      char ch = index < max ? js.charAt(index) : '\0';
      // A newline ends the scan. For a quote it is an error; for '/' the text through the newline
      // is copied as ordinary code.
      if (ch == '\n') {
        if (complainAboutUnterminated) {
          buffer.append(js.substring(startIndex));
          error("Unterminated javscript literal (found end of line) in " + requestReference +
              ", not stripping remaining javascript comments");
          return -1;
        } else {
          //assumed numeric division - there is no error
          buffer.append(js.substring(startIndex, index + 1));
          return index + 1;
        }
      } else if (ch == endCh && prev != '\\') {
        //we're good - found literal - append
        buffer.append(js.substring(startIndex, index + 1));
        return index + 1;
      }
      index++;
      // Reaching the end without a closing character is an error for a quote. For '/' the rest is
      // copied and scanning ends at max.
      if (index >= max) {
        if (complainAboutUnterminated) {
          buffer.append(js.substring(startIndex));
          error("Unterminated javascript literal (found end of file) in " + requestReference +
              ", not stripping remaining javascript comments");
          return -1;
        } else {
          //there may not be a literal value to close this...
          buffer.append(js.substring(startIndex, max));
          return max;
        }
      }
      prev = (prev == '\\' && ch == '\\') ? ' ' : ch;
    }
  }

  private static void error(String error) {
    logger.error(error);
  }
}
