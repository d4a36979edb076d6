package com.norritec.base.support.scripting.parsers;

import antlr.CommonToken;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.TokenStreamIOException;
import antlr.TokenStreamRecognitionException;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * Splits the text of a script into the tokens ScriptParser reads.
 * <ul>
 * <li>Blanks, tabs and line ends separate tokens; "//" starts a comment that runs to the end of the
 * line (COMMENT).</li>
 * <li>"*DISABLED*" marks a disabled statement (DISABLED).</li>
 * <li>"$$name" is a global (context) variable and "$name" a temporary variable; the token text is
 * the name without the dollar signs.</li>
 * <li>'text' is a literal string, whose token text keeps the quotes; "text" is a quoted string
 * (usually an XPath expression), whose token text drops them. Inside both a backslash escapes the
 * next character; the escape is kept in the text.</li>
 * <li>A run of digits is an integer, such as a line label.</li>
 * <li>A word (letters, digits, "_" and "-", starting with a letter or "_") is a keyword when it is
 * one of the script's keywords, else an identifier.</li>
 * <li>"groovy members", "groovy imports" and "groovy interface" start a Groovy section that runs
 * up to and including "end-groovy-members", "end-groovy-imports" or "end-groovy-interface"; the
 * whole section is one token.</li>
 * <li>The characters : ; ( ) , = % are tokens of their own.</li>
 * </ul>
 * Lines and columns are counted from 1.
 */
public class ScriptLexer implements TokenStream, ScriptVocabularyTokenTypes {

	/** Token types of the script's keywords and punctuation, as ScriptParser names them. */
	private static final Map<String, Integer> LITERALS = new HashMap<String, Integer>();

	static {
		String[] tokenNames = ScriptParser._tokenNames;
		for (int type = 0; type < tokenNames.length; type++) {
			String name = tokenNames[type];
			if (name.length() > 2 && name.startsWith("\"") && name.endsWith("\"")) {
				LITERALS.put(name.substring(1, name.length() - 1), Integer.valueOf(type));
			}
		}
	}

	private static final String DISABLED_MARKER = "*DISABLED*";

	private final Reader reader;
	private String text;
	private int position;
	private int line = 1;
	private int column = 1;

	public ScriptLexer(Reader reader) {
		this.reader = reader;
	}

	@Override
	public Token nextToken() throws TokenStreamException {
		if (text == null) {
			readAll();
		}
		skipBlanks();
		int startLine = line;
		int startColumn = column;
		if (position >= text.length()) {
			return token(Token.EOF_TYPE, null, startLine, startColumn);
		}
		char c = text.charAt(position);
		if (c == '/' && peek(1) == '/') {
			int start = position;
			while (position < text.length() && text.charAt(position) != '\n' && text.charAt(position) != '\r') {
				advance();
			}
			return token(COMMENT, text.substring(start, position), startLine, startColumn);
		}
		if (text.startsWith(DISABLED_MARKER, position)) {
			advance(DISABLED_MARKER.length());
			return token(DISABLED, DISABLED_MARKER, startLine, startColumn);
		}
		if (c == '$') {
			int type = TEMP_VAR;
			advance();
			if (peek(0) == '$') {
				type = GLOBAL_VAR;
				advance();
			}
			int start = position;
			if (!isNameStart(peek(0))) {
				throw error("A variable name must follow '$'", startLine, startColumn);
			}
			while (isNamePart(peek(0))) {
				advance();
			}
			return token(type, text.substring(start, position), startLine, startColumn);
		}
		if (c == '\'') {
			int start = position;
			readQuoted('\'', startLine, startColumn);
			return token(LITERAL_STRING, text.substring(start, position), startLine, startColumn);
		}
		if (c == '"') {
			int start = position;
			readQuoted('"', startLine, startColumn);
			return token(QUOTED_STRING, text.substring(start + 1, position - 1), startLine, startColumn);
		}
		if (Character.isDigit(c)) {
			int start = position;
			while (Character.isDigit(peek(0))) {
				advance();
			}
			return token(INT, text.substring(start, position), startLine, startColumn);
		}
		if (isWordStart(c)) {
			int start = position;
			while (isWordPart(peek(0))) {
				advance();
			}
			String word = text.substring(start, position);
			if ("groovy".equals(word)) {
				Token section = groovySection(start, startLine, startColumn);
				if (section != null) {
					return section;
				}
			}
			Integer literalType = LITERALS.get(word);
			return token(literalType == null ? IDENT : literalType.intValue(), word, startLine, startColumn);
		}
		Integer punctuation = LITERALS.get(String.valueOf(c));
		if (punctuation != null) {
			advance();
			return token(punctuation.intValue(), String.valueOf(c), startLine, startColumn);
		}
		if (c == ':') {
			advance();
			return token(COLON, ":", startLine, startColumn);
		}
		throw error("Unexpected character '" + c + "'", startLine, startColumn);
	}

	/**
	 * After the word "groovy": when "members", "imports" or "interface" follows, reads the section
	 * through its end marker and returns it as one token; otherwise returns null and leaves the
	 * position after "groovy".
	 */
	private Token groovySection(int start, int startLine, int startColumn) throws TokenStreamException {
		int afterGroovy = position;
		int savedLine = line;
		int savedColumn = column;
		skipBlanks();
		String[][] sections = { { "members", "end-groovy-members" }, { "imports", "end-groovy-imports" },
				{ "interface", "end-groovy-interface" } };
		int[] types = { GROOVY_MEMBERS, GROOVY_IMPORTS, GROOVY_INTERFACE };
		for (int i = 0; i < sections.length; i++) {
			String kind = sections[i][0];
			if (text.startsWith(kind, position) && !isWordPart(peek(kind.length()))) {
				String endMarker = sections[i][1];
				int end = text.indexOf(endMarker, position + kind.length());
				if (end < 0) {
					throw error("Missing " + endMarker, startLine, startColumn);
				}
				advance(end + endMarker.length() - position);
				return token(types[i], text.substring(start, position), startLine, startColumn);
			}
		}
		position = afterGroovy;
		line = savedLine;
		column = savedColumn;
		return null;
	}

	private void readQuoted(char quote, int startLine, int startColumn) throws TokenStreamException {
		advance();
		while (true) {
			if (position >= text.length()) {
				throw error("Unterminated string", startLine, startColumn);
			}
			char c = text.charAt(position);
			if (c == '\\' && position + 1 < text.length()) {
				advance(2);
			} else {
				advance();
				if (c == quote) {
					return;
				}
			}
		}
	}

	private void readAll() throws TokenStreamException {
		StringBuilder all = new StringBuilder();
		char[] buffer = new char[4096];
		try {
			for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
				all.append(buffer, 0, read);
			}
		} catch (IOException e) {
			throw new TokenStreamIOException(e);
		}
		text = all.toString();
	}

	private void skipBlanks() {
		while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
			advance();
		}
	}

	private char peek(int offset) {
		int index = position + offset;
		return index < text.length() ? text.charAt(index) : '\0';
	}

	private void advance() {
		char c = text.charAt(position++);
		if (c == '\n' || (c == '\r' && peek(0) != '\n')) {
			line++;
			column = 1;
		} else {
			column++;
		}
	}

	private void advance(int count) {
		for (int i = 0; i < count; i++) {
			advance();
		}
	}

	private static boolean isWordStart(char c) {
		return Character.isLetter(c) || c == '_';
	}

	private static boolean isWordPart(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '-';
	}

	private static boolean isNameStart(char c) {
		return Character.isLetter(c) || c == '_';
	}

	private static boolean isNamePart(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.';
	}

	private static Token token(int type, String text, int line, int column) {
		CommonToken token = new CommonToken(type, text);
		token.setLine(line);
		token.setColumn(column);
		return token;
	}

	private static TokenStreamRecognitionException error(String message, int line, int column) {
		return new TokenStreamRecognitionException(new RecognitionException(message, null, line, column));
	}
}
