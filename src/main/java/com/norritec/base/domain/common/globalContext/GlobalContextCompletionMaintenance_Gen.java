/*
 * Declares the field names for a page maintenance that carries 25 numbered context slots, each
 * made of a name, a value and a previous value. The same 75 strings are declared twice: as
 * StringField constants directly in STRUCTURE and as StringHeaderField constants in its nested
 * HEADER interface. No methods are declared; everything here is constant data, fixed when the
 * interfaces are first initialized. GlobalContext_Impl.initializeFromHeader reads a header by
 * building these same strings from a prefix and a slot number, so the spellings here and in that
 * loop have to agree.
 */
package com.norritec.base.domain.common.globalContext;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Abstract and package-private, so it is never instantiated directly, and only classes in this
 * package can extend it or reach its nested interfaces. It adds no methods or instance state of
 * its own to AbstractPageMaintenance; a subclass inherits the member types DEFAULTS and STRUCTURE
 * and can name them without the outer class prefix.
 */
abstract class GlobalContextCompletionMaintenance_Gen extends AbstractPageMaintenance {

  
  /**
   * Declares no members, so referring to it or implementing it brings no constants into scope; as
   * a member interface it is implicitly static, like STRUCTURE.
   */
  public static interface DEFAULTS {
  }
  
    /**
     * Every field below is implicitly public, static and final because it is declared in an
     * interface, and each is built once when STRUCTURE is initialized. Each constructor argument
     * repeats the field's own identifier, so STRUCTURE.CONTEXT_VALUE7 carries the string
     * "CONTEXT_VALUE7". The 75 constants split into three groups of 25: names, values and previous
     * values.
     */
    public static interface STRUCTURE {
  
      /**
       * Within each group the fields are sorted as text rather than by number, so slot 1 is
       * followed by slots 10 to 19, then 2, 20 to 25, and 3 to 9. Nothing depends on this order
       * because every constant is reached by its identifier; when looking for a slot, search by
       * name rather than by position.
       */
      public static final StringField CONTEXT_NAME1 = new StringField("CONTEXT_NAME1");
  
      public static final StringField CONTEXT_NAME10 = new StringField("CONTEXT_NAME10");
  
      public static final StringField CONTEXT_NAME11 = new StringField("CONTEXT_NAME11");
  
      public static final StringField CONTEXT_NAME12 = new StringField("CONTEXT_NAME12");
  
      public static final StringField CONTEXT_NAME13 = new StringField("CONTEXT_NAME13");
  
      public static final StringField CONTEXT_NAME14 = new StringField("CONTEXT_NAME14");
  
      public static final StringField CONTEXT_NAME15 = new StringField("CONTEXT_NAME15");
  
      public static final StringField CONTEXT_NAME16 = new StringField("CONTEXT_NAME16");
  
      public static final StringField CONTEXT_NAME17 = new StringField("CONTEXT_NAME17");
  
      public static final StringField CONTEXT_NAME18 = new StringField("CONTEXT_NAME18");
  
      public static final StringField CONTEXT_NAME19 = new StringField("CONTEXT_NAME19");
  
      /**
       * Slot 2 sits after slot 19 only because of that text order. The slot numbers run from 1 to
       * 25 without gaps; initializeFromHeader counts contextNumber from 1 while it is below 26, so
       * it builds exactly these 25 names and would not read a 26th slot unless that bound changed
       * too.
       */
      public static final StringField CONTEXT_NAME2 = new StringField("CONTEXT_NAME2");
  
      public static final StringField CONTEXT_NAME20 = new StringField("CONTEXT_NAME20");
  
      public static final StringField CONTEXT_NAME21 = new StringField("CONTEXT_NAME21");
  
      public static final StringField CONTEXT_NAME22 = new StringField("CONTEXT_NAME22");
  
      public static final StringField CONTEXT_NAME23 = new StringField("CONTEXT_NAME23");
  
      public static final StringField CONTEXT_NAME24 = new StringField("CONTEXT_NAME24");
  
      public static final StringField CONTEXT_NAME25 = new StringField("CONTEXT_NAME25");
  
      public static final StringField CONTEXT_NAME3 = new StringField("CONTEXT_NAME3");
  
      public static final StringField CONTEXT_NAME4 = new StringField("CONTEXT_NAME4");
  
      public static final StringField CONTEXT_NAME5 = new StringField("CONTEXT_NAME5");
  
      public static final StringField CONTEXT_NAME6 = new StringField("CONTEXT_NAME6");
  
      public static final StringField CONTEXT_NAME7 = new StringField("CONTEXT_NAME7");
  
      public static final StringField CONTEXT_NAME8 = new StringField("CONTEXT_NAME8");
  
      /**
       * Last of the 25 name fields. In initializeFromHeader the name decides whether the rest of
       * its slot is read at all: for slot 9, when isEmptyOrNull holds for CONTEXT_NAME9,
       * CONTEXT_VALUE9 and PREV_CONTEXT_VALUE9 are ignored even when filled.
       */
      public static final StringField CONTEXT_NAME9 = new StringField("CONTEXT_NAME9");
  
      /**
       * Value fields, one per slot, in the same text order as the names. initializeFromHeader
       * reads the value for slot n from "CONTEXT_VALUE" + n and stores it, trimmed, in the
       * current-value map only when its length is not zero; a slot name that no UI context field
       * lookup matches raises a logged exception instead.
       */
      public static final StringField CONTEXT_VALUE1 = new StringField("CONTEXT_VALUE1");
  
      public static final StringField CONTEXT_VALUE10 = new StringField("CONTEXT_VALUE10");
  
      public static final StringField CONTEXT_VALUE11 = new StringField("CONTEXT_VALUE11");
  
      public static final StringField CONTEXT_VALUE12 = new StringField("CONTEXT_VALUE12");
  
      public static final StringField CONTEXT_VALUE13 = new StringField("CONTEXT_VALUE13");
  
      public static final StringField CONTEXT_VALUE14 = new StringField("CONTEXT_VALUE14");
  
      public static final StringField CONTEXT_VALUE15 = new StringField("CONTEXT_VALUE15");
  
      public static final StringField CONTEXT_VALUE16 = new StringField("CONTEXT_VALUE16");
  
      public static final StringField CONTEXT_VALUE17 = new StringField("CONTEXT_VALUE17");
  
      public static final StringField CONTEXT_VALUE18 = new StringField("CONTEXT_VALUE18");
  
      public static final StringField CONTEXT_VALUE19 = new StringField("CONTEXT_VALUE19");
  
      public static final StringField CONTEXT_VALUE2 = new StringField("CONTEXT_VALUE2");
  
      public static final StringField CONTEXT_VALUE20 = new StringField("CONTEXT_VALUE20");
  
      public static final StringField CONTEXT_VALUE21 = new StringField("CONTEXT_VALUE21");
  
      public static final StringField CONTEXT_VALUE22 = new StringField("CONTEXT_VALUE22");
  
      public static final StringField CONTEXT_VALUE23 = new StringField("CONTEXT_VALUE23");
  
      public static final StringField CONTEXT_VALUE24 = new StringField("CONTEXT_VALUE24");
  
      public static final StringField CONTEXT_VALUE25 = new StringField("CONTEXT_VALUE25");
  
      public static final StringField CONTEXT_VALUE3 = new StringField("CONTEXT_VALUE3");
  
      public static final StringField CONTEXT_VALUE4 = new StringField("CONTEXT_VALUE4");
  
      public static final StringField CONTEXT_VALUE5 = new StringField("CONTEXT_VALUE5");
  
      public static final StringField CONTEXT_VALUE6 = new StringField("CONTEXT_VALUE6");
  
      public static final StringField CONTEXT_VALUE7 = new StringField("CONTEXT_VALUE7");
  
      public static final StringField CONTEXT_VALUE8 = new StringField("CONTEXT_VALUE8");
  
      public static final StringField CONTEXT_VALUE9 = new StringField("CONTEXT_VALUE9");
  
      /**
       * Previous-value fields, one per slot. These feed the separate previous-value map through
       * putPrevious: a null or empty previous value is skipped, and a non-empty one is kept
       * exactly as given, spaces included, whereas the current value is trimmed.
       */
      public static final StringField PREV_CONTEXT_VALUE1 = new StringField("PREV_CONTEXT_VALUE1");
  
      public static final StringField PREV_CONTEXT_VALUE10 = new StringField("PREV_CONTEXT_VALUE10");
  
      public static final StringField PREV_CONTEXT_VALUE11 = new StringField("PREV_CONTEXT_VALUE11");
  
      public static final StringField PREV_CONTEXT_VALUE12 = new StringField("PREV_CONTEXT_VALUE12");
  
      public static final StringField PREV_CONTEXT_VALUE13 = new StringField("PREV_CONTEXT_VALUE13");
  
      public static final StringField PREV_CONTEXT_VALUE14 = new StringField("PREV_CONTEXT_VALUE14");
  
      public static final StringField PREV_CONTEXT_VALUE15 = new StringField("PREV_CONTEXT_VALUE15");
  
      public static final StringField PREV_CONTEXT_VALUE16 = new StringField("PREV_CONTEXT_VALUE16");
  
      public static final StringField PREV_CONTEXT_VALUE17 = new StringField("PREV_CONTEXT_VALUE17");
  
      public static final StringField PREV_CONTEXT_VALUE18 = new StringField("PREV_CONTEXT_VALUE18");
  
      public static final StringField PREV_CONTEXT_VALUE19 = new StringField("PREV_CONTEXT_VALUE19");
  
      public static final StringField PREV_CONTEXT_VALUE2 = new StringField("PREV_CONTEXT_VALUE2");
  
      public static final StringField PREV_CONTEXT_VALUE20 = new StringField("PREV_CONTEXT_VALUE20");
  
      public static final StringField PREV_CONTEXT_VALUE21 = new StringField("PREV_CONTEXT_VALUE21");
  
      public static final StringField PREV_CONTEXT_VALUE22 = new StringField("PREV_CONTEXT_VALUE22");
  
      public static final StringField PREV_CONTEXT_VALUE23 = new StringField("PREV_CONTEXT_VALUE23");
  
      public static final StringField PREV_CONTEXT_VALUE24 = new StringField("PREV_CONTEXT_VALUE24");
  
      public static final StringField PREV_CONTEXT_VALUE25 = new StringField("PREV_CONTEXT_VALUE25");
  
      public static final StringField PREV_CONTEXT_VALUE3 = new StringField("PREV_CONTEXT_VALUE3");
  
      public static final StringField PREV_CONTEXT_VALUE4 = new StringField("PREV_CONTEXT_VALUE4");
  
      public static final StringField PREV_CONTEXT_VALUE5 = new StringField("PREV_CONTEXT_VALUE5");
  
      public static final StringField PREV_CONTEXT_VALUE6 = new StringField("PREV_CONTEXT_VALUE6");
  
      public static final StringField PREV_CONTEXT_VALUE7 = new StringField("PREV_CONTEXT_VALUE7");
  
      public static final StringField PREV_CONTEXT_VALUE8 = new StringField("PREV_CONTEXT_VALUE8");
  
      public static final StringField PREV_CONTEXT_VALUE9 = new StringField("PREV_CONTEXT_VALUE9");
  
      /**
       * Repeats the same 75 strings as StringHeaderField constants, listed slot by slot in numeric
       * order with name, value and previous value together. Because HEADER is nested in STRUCTURE,
       * inside HEADER a simple name such as CONTEXT_NAME1 refers to HEADER's own field and hides
       * the StringField of the same name; from outside, the two are told apart as
       * STRUCTURE.CONTEXT_NAME1 and STRUCTURE.HEADER.CONTEXT_NAME1.
       */
      public static interface HEADER {
  
        /**
         * Slot 1 as a triple. Example traced through initializeFromHeader: with CONTEXT_NAME1 set
         * to a known context field name, CONTEXT_VALUE1 set to " abc " and PREV_CONTEXT_VALUE1 set
         * to "x", the current map gets "abc" and the previous map gets "x" under the same lookup
         * key.
         */
        public static final StringHeaderField CONTEXT_NAME1 = new StringHeaderField("CONTEXT_NAME1");
  
        public static final StringHeaderField CONTEXT_VALUE1 = new StringHeaderField("CONTEXT_VALUE1");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE1 = new StringHeaderField("PREV_CONTEXT_VALUE1");
  
        public static final StringHeaderField CONTEXT_NAME2 = new StringHeaderField("CONTEXT_NAME2");
  
        public static final StringHeaderField CONTEXT_VALUE2 = new StringHeaderField("CONTEXT_VALUE2");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE2 = new StringHeaderField("PREV_CONTEXT_VALUE2");
  
        public static final StringHeaderField CONTEXT_NAME3 = new StringHeaderField("CONTEXT_NAME3");
  
        public static final StringHeaderField CONTEXT_VALUE3 = new StringHeaderField("CONTEXT_VALUE3");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE3 = new StringHeaderField("PREV_CONTEXT_VALUE3");
  
        public static final StringHeaderField CONTEXT_NAME4 = new StringHeaderField("CONTEXT_NAME4");
  
        public static final StringHeaderField CONTEXT_VALUE4 = new StringHeaderField("CONTEXT_VALUE4");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE4 = new StringHeaderField("PREV_CONTEXT_VALUE4");
  
        public static final StringHeaderField CONTEXT_NAME5 = new StringHeaderField("CONTEXT_NAME5");
  
        public static final StringHeaderField CONTEXT_VALUE5 = new StringHeaderField("CONTEXT_VALUE5");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE5 = new StringHeaderField("PREV_CONTEXT_VALUE5");
  
        public static final StringHeaderField CONTEXT_NAME6 = new StringHeaderField("CONTEXT_NAME6");
  
        public static final StringHeaderField CONTEXT_VALUE6 = new StringHeaderField("CONTEXT_VALUE6");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE6 = new StringHeaderField("PREV_CONTEXT_VALUE6");
  
        public static final StringHeaderField CONTEXT_NAME7 = new StringHeaderField("CONTEXT_NAME7");
  
        public static final StringHeaderField CONTEXT_VALUE7 = new StringHeaderField("CONTEXT_VALUE7");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE7 = new StringHeaderField("PREV_CONTEXT_VALUE7");
  
        public static final StringHeaderField CONTEXT_NAME8 = new StringHeaderField("CONTEXT_NAME8");
  
        public static final StringHeaderField CONTEXT_VALUE8 = new StringHeaderField("CONTEXT_VALUE8");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE8 = new StringHeaderField("PREV_CONTEXT_VALUE8");
  
        public static final StringHeaderField CONTEXT_NAME9 = new StringHeaderField("CONTEXT_NAME9");
  
        public static final StringHeaderField CONTEXT_VALUE9 = new StringHeaderField("CONTEXT_VALUE9");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE9 = new StringHeaderField("PREV_CONTEXT_VALUE9");
  
        /**
         * From slot 10 on the suffix has two digits. The header loop builds names by plain string
         * concatenation, so slot 10 becomes "CONTEXT_NAME10" with no zero padding; a padded
         * spelling such as CONTEXT_NAME01 for slot 1 would not match what it reads.
         */
        public static final StringHeaderField CONTEXT_NAME10 = new StringHeaderField("CONTEXT_NAME10");
  
        public static final StringHeaderField CONTEXT_VALUE10 = new StringHeaderField("CONTEXT_VALUE10");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE10 = new StringHeaderField("PREV_CONTEXT_VALUE10");
  
        public static final StringHeaderField CONTEXT_NAME11 = new StringHeaderField("CONTEXT_NAME11");
  
        public static final StringHeaderField CONTEXT_VALUE11 = new StringHeaderField("CONTEXT_VALUE11");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE11 = new StringHeaderField("PREV_CONTEXT_VALUE11");
  
        public static final StringHeaderField CONTEXT_NAME12 = new StringHeaderField("CONTEXT_NAME12");
  
        public static final StringHeaderField CONTEXT_VALUE12 = new StringHeaderField("CONTEXT_VALUE12");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE12 = new StringHeaderField("PREV_CONTEXT_VALUE12");
  
        public static final StringHeaderField CONTEXT_NAME13 = new StringHeaderField("CONTEXT_NAME13");
  
        public static final StringHeaderField CONTEXT_VALUE13 = new StringHeaderField("CONTEXT_VALUE13");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE13 = new StringHeaderField("PREV_CONTEXT_VALUE13");
  
        public static final StringHeaderField CONTEXT_NAME14 = new StringHeaderField("CONTEXT_NAME14");
  
        public static final StringHeaderField CONTEXT_VALUE14 = new StringHeaderField("CONTEXT_VALUE14");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE14 = new StringHeaderField("PREV_CONTEXT_VALUE14");
  
        public static final StringHeaderField CONTEXT_NAME15 = new StringHeaderField("CONTEXT_NAME15");
  
        public static final StringHeaderField CONTEXT_VALUE15 = new StringHeaderField("CONTEXT_VALUE15");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE15 = new StringHeaderField("PREV_CONTEXT_VALUE15");
  
        public static final StringHeaderField CONTEXT_NAME16 = new StringHeaderField("CONTEXT_NAME16");
  
        public static final StringHeaderField CONTEXT_VALUE16 = new StringHeaderField("CONTEXT_VALUE16");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE16 = new StringHeaderField("PREV_CONTEXT_VALUE16");
  
        public static final StringHeaderField CONTEXT_NAME17 = new StringHeaderField("CONTEXT_NAME17");
  
        public static final StringHeaderField CONTEXT_VALUE17 = new StringHeaderField("CONTEXT_VALUE17");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE17 = new StringHeaderField("PREV_CONTEXT_VALUE17");
  
        public static final StringHeaderField CONTEXT_NAME18 = new StringHeaderField("CONTEXT_NAME18");
  
        public static final StringHeaderField CONTEXT_VALUE18 = new StringHeaderField("CONTEXT_VALUE18");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE18 = new StringHeaderField("PREV_CONTEXT_VALUE18");
  
        public static final StringHeaderField CONTEXT_NAME19 = new StringHeaderField("CONTEXT_NAME19");
  
        public static final StringHeaderField CONTEXT_VALUE19 = new StringHeaderField("CONTEXT_VALUE19");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE19 = new StringHeaderField("PREV_CONTEXT_VALUE19");
  
        public static final StringHeaderField CONTEXT_NAME20 = new StringHeaderField("CONTEXT_NAME20");
  
        public static final StringHeaderField CONTEXT_VALUE20 = new StringHeaderField("CONTEXT_VALUE20");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE20 = new StringHeaderField("PREV_CONTEXT_VALUE20");
  
        public static final StringHeaderField CONTEXT_NAME21 = new StringHeaderField("CONTEXT_NAME21");
  
        public static final StringHeaderField CONTEXT_VALUE21 = new StringHeaderField("CONTEXT_VALUE21");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE21 = new StringHeaderField("PREV_CONTEXT_VALUE21");
  
        public static final StringHeaderField CONTEXT_NAME22 = new StringHeaderField("CONTEXT_NAME22");
  
        public static final StringHeaderField CONTEXT_VALUE22 = new StringHeaderField("CONTEXT_VALUE22");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE22 = new StringHeaderField("PREV_CONTEXT_VALUE22");
  
        public static final StringHeaderField CONTEXT_NAME23 = new StringHeaderField("CONTEXT_NAME23");
  
        public static final StringHeaderField CONTEXT_VALUE23 = new StringHeaderField("CONTEXT_VALUE23");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE23 = new StringHeaderField("PREV_CONTEXT_VALUE23");
  
        public static final StringHeaderField CONTEXT_NAME24 = new StringHeaderField("CONTEXT_NAME24");
  
        public static final StringHeaderField CONTEXT_VALUE24 = new StringHeaderField("CONTEXT_VALUE24");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE24 = new StringHeaderField("PREV_CONTEXT_VALUE24");
  
        /**
         * Slot 25 closes the list. Adding a slot means declaring three constants in STRUCTURE,
         * three here, and raising the loop bound in initializeFromHeader above 26, since that loop
         * stops once contextNumber reaches 26.
         */
        public static final StringHeaderField CONTEXT_NAME25 = new StringHeaderField("CONTEXT_NAME25");
  
        public static final StringHeaderField CONTEXT_VALUE25 = new StringHeaderField("CONTEXT_VALUE25");
  
        public static final StringHeaderField PREV_CONTEXT_VALUE25 = new StringHeaderField("PREV_CONTEXT_VALUE25");
  
      }
    }
  
}
