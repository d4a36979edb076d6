package com.norritec.base.domain.mobile.batch;

import java.util.StringTokenizer;

/**
 * Class that contains static methods to perform common utility associated with Strings
 *
 */
public abstract class StringUtilities {

    /**
     * To prevent instantiation of utility class
     */
    protected StringUtilities(){
    }

    /**
     * Helper method to check if a string is null or empty string is passed
     * @param String
     * @return boolean
     */
    public static boolean isEmptyOrNull(String string) {
        // A whitespace-only string returns false here, unlike isBlankOrNull.
        return ((string == null) || (string.length() == 0));
    }

    /**
     * Helper method to check if a string is null or blank space(s) is/are passed
     * @param String
     * @return boolean
     */
    public static boolean isBlankOrNull(String string) {
        // trim removes every char up to U+0020, so tabs and newlines alone also count as blank.
        return ((string == null) || (string.trim().length() == 0));
    }


    /**
     * Method to get String array on the basis of the string to be splitted and delimeter string passed
     * @param String
     * @return String[]
     */
    public static String[] split(String stringToSplit, String delimiterString) {
        String[] tokens = null;
        // A null input or delimiter returns a one-element array holding the input unchanged,
        // possibly null.
        if ((stringToSplit == null) || (delimiterString == null)) {
            // we need both to do anything...
            tokens = new String[1];  // zero-length not allowed for this method
            tokens[0] = stringToSplit; // null is allowed
        } 
        else {
            // Each character of the delimiter string is a separate delimiter and empty tokens are
            // dropped. "a,,b" with "," gives {"a","b"}, and input made only of delimiters gives an
            // empty array.
            StringTokenizer tokenizer = new StringTokenizer(stringToSplit, delimiterString);
            tokens = new String[tokenizer.countTokens()];

            int count = 0;
            while (tokenizer.hasMoreTokens()) {
                tokens[count++] = tokenizer.nextToken();
            }
        }
        return tokens;
    }
}
