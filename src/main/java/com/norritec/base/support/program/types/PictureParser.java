/*
 * Expands the repeat counts of a picture string into the symbols they stand for.
 */
package com.norritec.base.support.program.types;

/**
 * Reads COBOL pictures.
 */
public final class PictureParser {

    private PictureParser() {
    }

    /**
     * The picture with its repeat counts written out: Z(4)9.99 gives ZZZZ9.99, and X(3)B(2)9
     * gives XXXBB9.
     */
    public static String getExpandedPicture(String picture) {
        StringBuilder result = new StringBuilder();
        // Upper-casing makes z(3) expand to ZZZ, like Z(3).
        String text = picture.trim().toUpperCase();
        int i = 0;
        while (i < text.length()) {
            char symbol = text.charAt(i);
            if (symbol == '(') {
                int close = text.indexOf(')', i);
                // A count must follow a symbol and be closed, so "(3)X" and "X(3" are refused.
                if (close < 0 || result.length() == 0) {
                    throw new IllegalArgumentException("Invalid picture " + picture);
                }
                int count = Integer.parseInt(text.substring(i + 1, close).trim());
                char repeated = result.charAt(result.length() - 1);
                // Starts at 1 because the symbol is already in the result once; a count of 0 or 1
                // adds nothing, so X(0) stays X.
                for (int j = 1; j < count; j++) {
                    result.append(repeated);
                }
                i = close + 1;
            } else {
                result.append(symbol);
                i++;
            }
        }
        return result.toString();
    }
}
