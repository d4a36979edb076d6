package com.norritec.base.support.sql;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.misc.ParseCancellationException;

/**
 * Stops the parse of custom SQL at its first syntax error, with the position of the error.
 */
public class CustomSQLParserErrorListener extends BaseErrorListener {

  public static final CustomSQLParserErrorListener INSTANCE = new CustomSQLParserErrorListener();

  @Override
  public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line, int charPositionInLine,
      String msg, RecognitionException e) {
    throw new ParseErrorCancellationException(line, charPositionInLine, msg);
  }

  /**
   * A syntax error of custom SQL: the line (from 1) and the position in that line (from 0) where
   * the parse failed.
   */
  public static class ParseErrorCancellationException extends ParseCancellationException {

    private static final long serialVersionUID = 1L;

    private final int line;

    private final int charPositionInLine;

    public ParseErrorCancellationException(int line, int charPositionInLine, String message) {
      super("line " + line + ":" + charPositionInLine + " " + message);
      this.line = line;
      this.charPositionInLine = charPositionInLine;
    }

    public int getLine() {
      return line;
    }

    public int getCharPositionInLine() {
      return charPositionInLine;
    }
  }
}
