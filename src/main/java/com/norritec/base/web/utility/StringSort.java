package com.norritec.base.web.utility;

import com.ibm.icu.text.CollationKey;
import com.ibm.icu.text.Collator;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Sorts a list of strings in the sort order of the given locale. The servlet input stream
 * should consist of the following name-value pairs:
 *
 * <UL>
 * <LI><B> locale </B> <i>(required)</i> - The locale code according to the JDK
 * <LI><B> strength </B> <i>(optional)</i> - The collation strength specified as the name of an
 * integer field of {@link java.text.Collator}.
 * <LI><B> v0,v1,...,vN </B> - The String values to sort. The sequential parameters are expected to
 * end as soon as a value is not received by the client.
 * </UL>
 *
 * The servlet output is a JavaScript statement assigning the original indices, in sorted order,
 * to the variable sortResult.
 *
 */
public class StringSort extends HttpServlet {

  /**
   * Position in the locale code where the variant starts
   */
  private static final int VARIANT_START_INDEX = 6;

  /**
   * Last position in the locale code where the country code ends
   */
  private static final int COUNTRY_END_INDEX = 5;

  /**
   * Position in the locale code where the country code starts
   */
  private static final int COUNTRY_START_INDEX = 3;

  /**
   * The length a locale code must exceed to include a variant
   */
  private static final int INCLUDES_VARIANT_LENGTH = 6;

  /**
   * The length a locale code must exceed to include a country code
   */
  private static final int INCLUDES_COUNTRY_LENGTH = 4;

  /**
   * Builds the collator for the requested locale, applies the optional strength, sorts the
   * submitted values and writes their original indices in sorted order. The strength is set before
   * any collation key is made, so every key reflects it.
   */
  public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    ServletHelper.disableBrowserCache(response);
    response.setContentType("application/json; charset=UTF-8");

    String localeCode = request.getParameter("locale");
    Locale locale = computeLocale(localeCode);
    Collator collator = buildCollator(locale);
    initializeCollationStrength(collator, request);

    List<CollationKeyHolder> keys = new ArrayList<>();
    Comparator<CollationKeyHolder> comparator = buildSimpleKeys(request, collator, keys);

    // Collections.sort is stable, so values with equal keys keep their request order.
    Collections.sort(keys, comparator);

    PrintWriter out = response.getWriter();

    // The result is written as a JavaScript variable assignment rather than plain JSON.
    out.print("var sortResult = [");
    // With no values the output is "var sortResult = []". With v0="b" and v1="a" it is "var
    // sortResult = [1,0]".
    Iterator iter = keys.iterator();
    while (iter.hasNext()) {
      int index = ((CollationKeyHolder) iter.next()).getIndex();
      out.print(index);
      if (iter.hasNext()) {
        out.print(",");
      }
    }

    out.print("]");
    out.close();
  }

  private Comparator<CollationKeyHolder> buildSimpleKeys(HttpServletRequest request, Collator collator,
      List<CollationKeyHolder> keys) {
    // Reads v0, v1, ... until the first missing name. A gap ends the list, so with v0, v1 and v3
    // present, v3 is ignored. Each holder keeps its parameter number as its index.
    int i = 0;
    boolean done = false;
    while (!done) {
      String parameterName = "v" + i;
      String value = request.getParameter(parameterName);
      done = (value == null);
      if (!done) {
        CollationKey key = collator.getCollationKey(value);
        keys.add(new CollationKeyHolder(key, i));
      }
      i++;
    }

    // Compares the precomputed collation keys, which gives the collator's order without collating
    // the strings again on every comparison.
    Comparator<CollationKeyHolder> comparator = new Comparator<CollationKeyHolder>() {

      public int compare(CollationKeyHolder arg1, CollationKeyHolder arg2) {
        CollationKey key1 = arg1.getKey();
        CollationKey key2 = arg2.getKey();
        return key1.compareTo(key2);
      }
    };
    return comparator;
  }

  private java.util.Locale computeLocale(String localeCode) {
    // A null or one-character code falls back to US English.
    if (localeCode == null || localeCode.length() < 2) {
      logger.warn("No locale specified for stringSort, using US");
      return Locale.US;
    }
    // The fixed positions assume a code like "ll_CC_variant". "fr_CA" gives language fr and
    // country CA, and "en_US_WIN" also gives variant WIN. A code of length 2 to 4 keeps only the
    // language.
    int length = localeCode.length();
    String isoLanguage = localeCode.substring(0, 2);
    String isoCountry = "";
    if (length > INCLUDES_COUNTRY_LENGTH) {
      isoCountry = localeCode.substring(COUNTRY_START_INDEX, COUNTRY_END_INDEX);
    }
    if (length > INCLUDES_VARIANT_LENGTH) {
      String variant = localeCode.substring(VARIANT_START_INDEX);
      return new Locale(isoLanguage, isoCountry, variant);
    }
    return new Locale(isoLanguage, isoCountry);
  }

  private static Logger logger = LoggerFactory.getLogger(StringSort.class);

  /**
   * A missing or empty strength leaves the locale's default strength.
   */
  private void initializeCollationStrength(Collator collator, HttpServletRequest request) {
    String strength = request.getParameter("strength");
    if (strength == null || strength.length() == 0) {
      return;
    }

    // Looks up a public field of java.text.Collator by name, such as "PRIMARY", and passes its int
    // unchanged to the ICU collator. An unknown name or a non-integer field throws, is logged, and
    // leaves the strength as it was.
    try {
      // The strength parameter names a constant field of java.text.Collator
      Class theClass = ClassUtils.loadClass("java.text.Collator");
      Field field = theClass.getField(strength);
      int value = (Integer) field.get(collator);
      collator.setStrength(value);
    } catch (Exception e) {
      // since strings drive this, anything wrong should be caught safely
      logger.error("Unable to set collator strength to: \"" + strength + "\"", e);
      // continue with the collator's default strength
    }
  }

  private Collator buildCollator(java.util.Locale locale) {

    Collator newInstance = Collator.getInstance(locale);

    return newInstance;
  }
}
