/*
 * Rewrites SQL text by replacing @name@ tokens with database-specific text taken from a rule file.
 * Each rule line names a database, an @name@ pattern and a replacement. Only lines for the
 * database named by the DatabaseHelper are kept, in two static maps keyed by the bare name. The
 * maps are filled lazily under LOCK on the first call that needs them, and in development mode
 * they are rebuilt when the development file's modification time changes. applyChanges runs a
 * replacer over each piece from SQLStatementStringSplitter, while getReplacementString looks up
 * one replacement directly.
 */
package com.norritec.base.support.cobol;

import com.norritec.base.common.ClassUtils;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.sql.DatabaseHelper;
import com.norritec.base.support.sql.SQLStatementStringSplitter;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * Uses DB specific regular expressions (DBRegEx) to fix SQL differences between database platforms, so that
 * COBOL SQL is more portable.
 * 
 */
public final class DBRegEx {
  /**
   * Written in the token form that TO_REPLACE_PATTERN finds, so its lookup key is SPL_SYSDATE.
   */
  public final static String SYS_DATE_PATTERN = "@SPL_SYSDATE@";
  
  // lock guarding the shared replacement maps
  private static final Object LOCK = new Object();
  /**
   * Read through the class loader outside development mode or when the development file is absent;
   * it is also the name quoted in every parse and lookup error, even when the rules came from the
   * development file.
   */
  private final static String DBREGEX_RESOURCE_PATH = "com/norritec/dbregex.txt";
  /**
   * Compiled patterns, keyed by the name between the '@' characters
   */
  private static Map<String,Pattern> replacementPatterns;

  /**
   * Replacement strings, keyed by the name between the '@' characters
   */
  private static Map<String,String> replacements;
    
  private final static Pattern TO_REPLACE_PATTERN = Pattern.compile("@([\\w-]+)@");
  private static final Logger logger = LoggerFactory.getLogger(DBRegEx.class);
  
  /**
   * Finds a SEP=x marker whose single character x is the last non-blank character on the line;
   * without it getSeparator falls back to ':'.
   */
  private final static Pattern SEPARATOR_PATTERN = Pattern.compile("SEP=(.)\\s*$");
  /**
   * Modification time of the development file when it was last opened; stays 0 until one is read,
   * and shouldLoadPatterns compares against it.
   */
  private static long dbregexLoadedTimeStamp;
  
  /**
   * Apply the regular expressions found in the com/norritec/dbregex.txt resource to <code>in</code>.
   */
  public static String applyChanges(DatabaseHelper helper, String in) {
    DBRegEx newMe = new DBRegEx();
    return newMe.privateApplyChanges(helper, in);
  }
  
  private String privateApplyChanges(DatabaseHelper helper, String in) {
    Matcher m = TO_REPLACE_PATTERN.matcher(in);
    
    // Text with no @name@ token is returned as is, without loading the rule maps.
    if (!m.find()) {
      return in;
    }
    
    initializeReplacements(helper);
    // Each piece is scanned on its own and only the keys it contains are applied; because they go
    // into a HashSet, a key seen twice is applied once, and the order between keys is not fixed.
    SQLStatementStringSplitter.SQLPieceReplacer replacer = new SQLStatementStringSplitter.SQLPieceReplacer() {
      @Override
      public String replace(String sqlComponent) {
        Matcher m = TO_REPLACE_PATTERN.matcher(sqlComponent);
        Set<String> possibleKeys = new HashSet<String>();
        while(m.find()) {
          possibleKeys.add(m.group(1));
        }
        if (possibleKeys.isEmpty()) {
          return sqlComponent;
        }
        return performReplacementsForKeys(sqlComponent, possibleKeys);
      }
    };
    
    SQLStatementStringSplitter splitter = new SQLStatementStringSplitter(in);
    splitter.perform(replacer);
    return splitter.getUpdatedSQL();
 }
  
  /**
   * Transforms the string <code>orig</code> by performing the replacements described by the <code>keys</code>
   */
  private String performReplacementsForKeys(String orig, Set<String> keys) {
    String result = orig;
    // Each map field is read once, so a reload that assigns new maps mid-loop does not switch this
    // loop to other maps.
    Map<String,Pattern> localReplacementPatterns = replacementPatterns;
    Map<String,String> localReplacements = replacements;

    for(Iterator<String> iter = keys.iterator(); iter.hasNext(); ) {
      String key = iter.next();
      Pattern p = localReplacementPatterns.get(key);
      String replacement = localReplacements.get(key);
      
      // An unknown key fails the whole call rather than leaving the token in the SQL, including
      // keys defined only for other databases.
      if (p == null) {
        throw LoggedException.raised(logger, "There is no registered DB Regex pattern '"  + key + "' in file " + DBREGEX_RESOURCE_PATH);
      }
      
      // Matcher.replaceAll reads a '$' or '\' in the replacement as a group reference or escape,
      // not as a literal character.
      Matcher m = p.matcher(result);
      result = m.replaceAll(replacement);
    }
    
    return result;
  }
  
  /**
   * Sets up the replacements for the given <code>helper</code>
   * 
   * If there are already replacements, then this method returns quickly.
   * 
   * @param helper the helper for the DBRegEx
   */
  private static void initializeReplacements(DatabaseHelper helper) {
    // Check and rebuild both run under LOCK, so concurrent callers load the file once; callers
    // finding the maps current return at once.
    synchronized (LOCK) {
      if (!shouldLoadPatterns()) {
        return;
      }

      if (replacementPatterns == null) {
        logger.info("Initially loading dbregex patterns");
      } else {
        logger.info("Reloading dbregex patterns");
      }

      // Fresh maps replace the old ones rather than being merged with them, so rules removed from
      // the file disappear on reload.
      replacementPatterns = new HashMap<String,Pattern>();
      replacements = new HashMap<String,String>();
      String dbName = helper.cobolDbRegexName();
      BufferedReader reader = getDbRegexReader();

      try {
        populateMaps(reader, dbName);
      } catch (IOException e) {
        throw LoggedException.wrap(logger, "Error reading db regex file '" + DBREGEX_RESOURCE_PATH + "'", e);
      }
    }
  }
  
  private static boolean shouldLoadPatterns() {
    // This is the first access, definitely need to load.
    if (replacementPatterns == null) {
      return true;
    }
    
    // Only need to reload if in development mode
    if (!ApplicationMode.isDevelopment()) {
      return false;
    }
    
    // Has the timestamp changed?
    File f = getDevDBRegexFile();
    // An unconfigured or missing development file never triggers a reload, even if the maps were
    // loaded from it earlier.
    if (f == null || !f.exists()) {
      return false;
    }
    
    // Any change in modification time, earlier or later, triggers a reload.
    return (dbregexLoadedTimeStamp != f.lastModified());
  }
  
  private final static File getDevDBRegexFile() {
    String fileName = ApplicationProperties.getNullableProperty("spl.development.cobol.dbregex");
    if (fileName == null) {
      return null;
    }
    File f = new File(fileName);
    
    return f;
  }
  
  private static InputStream getDevRegexStream() {
    File d = getDevDBRegexFile();
    if ((d != null) && d.exists()) {
      // Recorded here, as the file is opened, so that the next shouldLoadPatterns call compares
      // against the copy about to be read.
      dbregexLoadedTimeStamp = d.lastModified();
        
      try {
        return new FileInputStream(d);
      } catch (FileNotFoundException e) {
        throw LoggedException.raised(logger, "Unable to find development db regex file '" + d.getAbsolutePath() + "'");
      }
    }
    
    String fileInfo = (d == null) ? "" : "(" + d.getAbsolutePath() + ")";
    logger.warn("Development dbregex file " + fileInfo + " was not found, using resource " + DBREGEX_RESOURCE_PATH);
    return getResourceRegexStream();
  }
  
  private static InputStream getResourceRegexStream() {
    InputStream dbRegexStream = ClassUtils.getClassLoader().getResourceAsStream(DBREGEX_RESOURCE_PATH);
    if (dbRegexStream == null) {
      throw LoggedException.raised(logger, "Unable to find resource db regex '" + DBREGEX_RESOURCE_PATH + "'");
    }
    return dbRegexStream;
  }
  
  private static BufferedReader getDbRegexReader() {
    InputStream dbRegexStream = null;
    if (ApplicationMode.isDevelopment()) {
      dbRegexStream = getDevRegexStream();
    } else {
      dbRegexStream = getResourceRegexStream();
    }
    // InputStreamReader without a charset decodes with the platform default character set.
    BufferedReader reader = new BufferedReader(new InputStreamReader(dbRegexStream));
    
    return reader;
  }
  
  private static void populateMaps(BufferedReader reader, String dbName) throws IOException {
    String line = null;
    
    while ((line = reader.readLine()) != null) {
      // Only lines whose very first character is '#' are comments; an indented '#' line is parsed
      // as a rule.
      if (line.startsWith("#") || 
          (line.trim().length() == 0)) {
        continue;
      }
    
      DBRegEx.Info i = getReplaceInfo(line);
      // The first part of each entry names the database it applies to
      if (!dbName.equals(i.getDb())) {
        continue;
      }
      
      // A pattern not wrapped in '@' is logged and dropped, so using its name later fails as an
      // unknown key.
      if (i.getToReplace().startsWith("@") && i.getToReplace().endsWith("@")) {
        // Key the maps by the name without the surrounding @ characters
        String strippedToReplace = i.getToReplace().substring(1, i.getToReplace().length()-1);
        
        String toReplaceRegexString = i.getToReplace();
        // The compiled pattern keeps the surrounding '@', so it matches the whole token; a later
        // line with the same key overwrites the earlier entry.
        replacementPatterns.put(strippedToReplace, Pattern.compile(toReplaceRegexString));

        String replacement = i.getReplaceWith();
        // Turns each two-character backslash-n sequence from the file into a real newline, giving
        // multi-line replacements.
        replacement = replacement.replaceAll("\\\\n", "\n");
        replacements.put(strippedToReplace, replacement);
      } else {
        logger.warn("DBRegex Line '" + line + "' contains pattern '" + i.getToReplace() + "' that is not bracketed by '@'");
      }
    }
  }
  
  /**
   * Gets the Info from <code>line</code>, a line from the resource file.
   * 
   * Handles the case that the regular expression has the required separator in it
   */
  private static Info getReplaceInfo(String line) {
    // Example: the quoted text "MYDB:@X@:NOW()" gives db MYDB, pattern @X@ and replacement NOW();
    // with SEP=| ending the line the parts are split at '|' instead, freeing ':' for use in the
    // pattern.
    String replaceInfo = getReplaceInfoString(line);
    String separator = getSeparator(line);
    String[] infoArray = replaceInfo.split(Pattern.quote(separator)); 
    // Apart from exactly three parts, text ending in the separator is accepted: String.split drops
    // the trailing empty part, so "MYDB:@X@:" yields two parts and an empty replacement.
    if (((infoArray.length != 3) && !(replaceInfo.endsWith(separator))) || ((infoArray.length == 2) && !(replaceInfo.endsWith(separator)))) {
      throw LoggedException.raised(logger, "Error parsing dbregex file '" + DBREGEX_RESOURCE_PATH + "', line '" + line 
                                 + "' does not contain three parts separated by '" + separator + "'");
    }
    Info info = new Info(infoArray[0], infoArray[1], (infoArray.length == 3) ? infoArray[2] : "");
    
    return info;
  }
  
  private static String getReplaceInfoString(String line) {
    // get everything contained within the quotes
    int firstColonIndex = line.indexOf('\"');
    int lastColonIndex = line.lastIndexOf('\"');
    
    if ((firstColonIndex == -1) || (lastColonIndex == -1)) {
      throw LoggedException.raised(logger, "Error parsing dbregex file '" + DBREGEX_RESOURCE_PATH + "', line '" + line 
          + "' does not contain properly quoted (') replacement text ");
    }
    String replaceInfo = line.substring(firstColonIndex+1, lastColonIndex);
    
    return replaceInfo;
  }
  
  private static String getSeparator(String line) {
    Matcher separatorMatcher = SEPARATOR_PATTERN.matcher(line);
    if (separatorMatcher.find()) {
      return separatorMatcher.group(1);
    } else {
      return ":";
    }
  }
  
  public static String getReplacementString(String pattern) {
    // Removes every '@', so "@SPL_SYSDATE@" and "SPL_SYSDATE" find the same key.
    String strippedPattern = pattern.replaceAll("@", "");
    
    synchronized (LOCK) {
      // Loads only when nothing has been loaded yet; unlike applyChanges, it never triggers a
      // development reload.
      if (replacements == null) {
        FrameworkSession f = (FrameworkSession) SessionHolder.getSession();
        DatabaseHelper h = f.getDatabaseHelper();
        initializeReplacements(h);
      }
    }
    
    // Gives null for a key with no rule for the current database, instead of failing as
    // applyChanges does.
    return replacements.get(strippedPattern);
  }

  private static class Info {
    private final String db;
    private final String toReplace;
    private final String replaceWith;
    
    Info(String db, String toReplace, String replaceWith) {
      this.db = db;
      this.toReplace = toReplace;
      this.replaceWith = replaceWith;
    }
    
    String getDb() { return db; }
    String getToReplace() { return toReplace; }
    String getReplaceWith() { return replaceWith; }
  }
}
