package com.norritec.base.support.sql;

import com.norritec.base.support.sql.type.BindHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits an SQL string into string-literal and non-literal pieces, so that
 * replacements and bind casting only touch the SQL text outside of literals.
 */

public class SQLStatementStringSplitter {
  
  private static final Logger logger = 
    LoggerFactory.getLogger (SQLStatementStringSplitter.class);
  
  /**
   * Matches a colon and then everything up to ')', whitespace or ','. In "= :acctId)" it matches
   * ":acctId".
   */
  private static final Pattern NAMED_PATTERN = 
    Pattern.compile ("(:[^)\\s,]*)");
  
  private static final Pattern INDEXED_PATTERN = 
    Pattern.compile ("(\\?)");
  
  private static final Pattern CAST_PATTERN = Pattern.compile
    (".*cast\\s*\\(\\s*", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
  
  private final String originalSQL;    
  private List<SQLPiece> pieces;
  private boolean wasUpdated = false;
  private Map<Integer, SQLPiece> piecesByQueryStringIndex;

  private void pieceWasUpdated() {
    wasUpdated = true;
    piecesByQueryStringIndex = null;
  }
  
  /** if copying these bits of logic to look for unallowed things, you need to be able 
   * to reassign the sql string 
   */
  public void reassignQuery(String string) {
    // getUpdatedSQL returns originalSQL when nothing is marked updated, so the flag records
    // whether the new text differs from it.
    wasUpdated = !(string.equals(originalSQL));
    piecesByQueryStringIndex = null;
    pieces = populateSQLPieces(string);
  }
  /** 
   * This must be the original string. This is because otherwise it's too difficult
   * to get the accounting right for getUpdatedSQL ()
   */
  public SQLStatementStringSplitter(String sql) {
    originalSQL = sql;
    pieces = populateSQLPieces(originalSQL); 
  }
  
  /**
   * Returns the last piece whose start offset is not greater than index. For "a = 'x' and b" the
   * starts are 0, 4 and 7, so index 5 falls in the literal 'x'.
   */
  private SQLPiece getPieceByQueryStringIndex(int index) {
    SQLPiece previous = pieces.get(0);
    for (Map.Entry<Integer, SQLPiece> entry : getPiecesByQueryIndex().entrySet()) {
      if (index < entry.getKey()) {
        return previous;
      }
      previous = entry.getValue();
    }
    return previous;
  }
  
  


  /**
   * Offsets are computed from the current piece text, so this cache is cleared whenever a piece
   * changes length. When SQL starts with a quote, the empty piece and the literal both start at 0,
   * and the literal replaces it.
   */
  private Map<Integer, SQLPiece> getPiecesByQueryIndex() {
    if (piecesByQueryStringIndex != null) {
      return piecesByQueryStringIndex;
    }
    piecesByQueryStringIndex = new LinkedHashMap<Integer, SQLPiece>();
    int index = 0;
    for (SQLPiece each : pieces) {
      piecesByQueryStringIndex.put(index, each);
      index += each.getString().length();
    }
    return piecesByQueryStringIndex;
  }
  
  /**
   * Returns true if it's in the SQL. If it's not in the SQL, then it's probably in 
   * a SQL literal. The number you pass is the index of the quote mark
   */
  public boolean indexIsInSQL(int startIndex) {
    SQLPiece piece = getPieceByQueryStringIndex(startIndex);
    return !piece.isStringLiteral();
  }

  
  /**
   * Replaces named binds outside of string literals with the bind syntax of
   * their bind helper, where one is known and the bind is not already cast.
   */
  public void castAllNamedParameters(
      final DatabaseHelper replacer,
      final Map<String, BindHelper> paramHelpers) {
    BindHelperFinder helperFinder = new BindHelperFinder() {

      @Override
      Pattern getBindPattern() {
        return SQLStatementStringSplitter.NAMED_PATTERN;
      }

      @Override
      BindHelper getHelper(String bindName, int index) {
        // The leading colon is stripped before lookup, so ":acctId" is looked up as "acctId". A
        // null map means no bind is cast.
        BindHelper helper = paramHelpers == null? null :
          paramHelpers.get (bindName.substring(1));
        if (helper == null) {
          return null;
        } else {
          return helper;
        }
      }
    };
    castParameters(replacer, helperFinder);
  }
  
  /**
   * Replaces indexed (?) binds outside of string literals with the bind syntax
   * of their bind helper, where one is known and the bind is not already cast.
   */
  public void castAllIndexedParameters(
      final DatabaseHelper replacer,
      final List<BindHelper> paramHelpers) {
    BindHelperFinder helperFinder = new BindHelperFinder() {

      @Override
      Pattern getBindPattern() {
        return SQLStatementStringSplitter.INDEXED_PATTERN;
      }

      @Override
      BindHelper getHelper(String bindName, int bindIndex) {
        // Binds beyond the helper list are left as they are.
        if (bindIndex >= paramHelpers.size()) {
          return null;
        }
        return paramHelpers.get(bindIndex);
      }
    };
    castParameters(replacer, helperFinder);
  }

  /**
   * bindIndex counts every bind match in the non-literal pieces in order, including binds that are
   * already cast or have no helper, so the Nth ? stays paired with paramHelpers.get(N).
   */
  private void castParameters(final DatabaseHelper replacer, BindHelperFinder helperFinder) {
    int bindIndex = 0;
    for (SQLPiece each : getSQLPieces()) {
      boolean pieceWasUpdated = false;
      StringBuffer buffer = new StringBuffer();
      String sqlStringPiece = each.getString();
      Matcher matcher = helperFinder.getBindPattern().matcher(sqlStringPiece);
      while (matcher.find()) {
        String bindName = matcher.group(1);
        if (alreadyCast(sqlStringPiece, matcher, bindName)) {
          matcher.appendReplacement(buffer, bindName);
        } else {
          BindHelper helper = helperFinder.getHelper(bindName, bindIndex);
          if (helper == null) {
            matcher.appendReplacement(buffer, bindName);
          } else {
            // appendReplacement reads '$' and '\' in the replacement as group references and
            // escapes.
            matcher.appendReplacement(buffer, helper.getBindSyntax(replacer, bindName));
          }
        }
        // Any match marks the piece as changed, even when the text is put back unchanged, and this
        // makes getUpdatedSQL rebuild from the pieces.
        pieceWasUpdated = true;
        ++bindIndex;
      }
      if (pieceWasUpdated == true) {
        matcher.appendTail(buffer);
        each.replaceString(buffer.toString());
        pieceWasUpdated();
      }

    }
  }

  /**
   * Looks back at most 9 characters, the 5 of "cast(" plus 4 of whitespace. For example, "cast(
   * :id" counts as cast, but a bind starting before index 5 never does.
   */
  private boolean alreadyCast(String string, Matcher matcher, String bindName) {
    int indexOfBind = matcher.start();
    final int minimumCastCharacters = "cast(".length();
    if (indexOfBind < minimumCastCharacters) {
      return false;
    }
    // leave room for whitespace around the bracket
    int startLookingForCastIndex =
      Math.max(0, indexOfBind - (minimumCastCharacters + 4));
    String possibleCastString = string.substring(startLookingForCastIndex, indexOfBind);
    return CAST_PATTERN.matcher(possibleCastString).matches();
  }
  
  protected String getInput() {
    return originalSQL;
  }
  
  protected List<SQLPiece> getPieces(){
    return pieces;
  }
  
  private List<SQLPiece> getSQLPieces() {
    List<SQLPiece> result = new ArrayList<SQLPiece>(pieces.size());
    for (SQLPiece each : pieces) {
      if (each.isStringLiteral()) {
        continue;
      } else {
        result.add(each);
      }
    }
    return result;
  }
  
  /**
   * A miniature version of perform that just does a single replace all.
   */
  public void replaceSimple (final Pattern pattern,  final String replacement) {
      SQLPieceReplacer simpleReplacer = new SQLPieceReplacer() { 
        
        public String replace(String sqlComponent) {
          Matcher matcher = pattern.matcher(sqlComponent);
          return matcher.replaceAll(replacement);
        }
      };
      perform (simpleReplacer);
  }

  
  /**
   * A replacer only sees the SQL outside of string literals.
   */
  public interface SQLPieceReplacer {
    String replace (String sqlComponent);
  }
  
  
  /**
   * Applies the replacer to every piece that is not a string literal.
   */
  public void perform (SQLPieceReplacer replacer) {
    for (SQLPiece each : getSQLPieces()) {
      String result = replacer.replace (each.getString ());
      // Only a replacer that actually changes text marks the SQL as updated.
      if (result.equals(each.getString()))
    	  continue;

      pieceWasUpdated ();
      each.replaceString(result);
    }
  }
  
  public String getUpdatedSQL () {
    if (!wasUpdated) {
      return originalSQL;
    } else {
      StringBuilder builder = new StringBuilder();
      for (SQLPiece each : pieces) {
        builder.append(each.getString());
      }
      return builder.toString();
    }
  }
  
  /**
   * Both delimiting quotes stay inside the literal piece. A doubled quote such as 'a''b' becomes
   * two literals with an empty non-literal piece between them, so joining the pieces always
   * restores the input.
   */
  private List<SQLPiece> populateSQLPieces(String string) {
    List<SQLPiece> result = new ArrayList<SQLPiece>();
    int max = string.length();
    boolean isInQuote = false;
    StringBuilder builder = new StringBuilder();
    int startIndex = 0;
    for (int i = 0; i < max; i++) {
      char ch = string.charAt(i);
      if (isInQuote) {
        builder.append(ch);
        if (ch == '\'') {        
          SQLPiece piece = new SQLPiece (startIndex, builder.toString(),
              true);
          result.add (piece);
          startIndex = i + 1;
          builder = new StringBuilder();
          isInQuote = false;
        }
      } else {
        if (ch == '\'') {        
          SQLPiece piece = new SQLPiece (startIndex, builder.toString(), 
              false);
          result.add (piece);
          startIndex = i;
          builder = new StringBuilder();
          isInQuote = true;
        }
        builder.append(ch);
      }
    }
    if (builder.length() != 0) {
      if (isInQuote) {
        // An unclosed quote raises an error instead of producing a partial split.
        throw LoggedException.raised (logger, "unterminated SQL string literal " +
            builder.toString() + " in SQL " + string);
      } 
      SQLPiece piece = new SQLPiece (startIndex, builder.toString(), false);
      result.add (piece);
    }
    return Collections.unmodifiableList(result);
  }

  
  protected boolean containsSQLPattern (Pattern pattern) {
    for (SQLPiece each : getSQLPieces()) {
      if (pattern.matcher (each.getString ()).find() ) {
        return true;
      }
    }
    return false;
  }

  
static class SQLPiece {
    
    private final boolean isStringLiteral;

    private String string;
    
    SQLPiece (int index, String portion, boolean isStringLiteral) {
      this.string = portion;
      this.isStringLiteral = isStringLiteral;
    }

    public boolean isStringLiteral () {
      return isStringLiteral;
    }
    
    public String getString () {
      return string;
    }
    
    /**
     * replaces the string, only if it's not a string literal
     * @param newString
     */
    public void replaceString (String newString) {
      // Literal pieces are never rewritten, which keeps every replacement outside string literals.
      if (isStringLiteral) {
        throw LoggedException.raised(logger, "Cannot update an SQL string literal piece");
      }
      this.string = newString;
    }
    
  }

private static abstract class BindHelperFinder {

  abstract Pattern getBindPattern();

  abstract BindHelper getHelper(String bindName, int index);
}

  
}
