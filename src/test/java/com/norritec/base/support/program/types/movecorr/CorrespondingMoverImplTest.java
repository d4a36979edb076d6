/*
 * Checks MOVE CORRESPONDING between records built by RecordFactory. moveCorresponding pairs source
 * and target fields by primary name and stores each value by the target field's own length and
 * precision. Fields named FILLER, redefining fields and arrays take no part. Groups matched by
 * name are moved field by field, and target fields without a partner keep their values. The record
 * class given for the source decides which of its fields are considered, so a parent interface
 * narrows the move.
 */
package com.norritec.base.support.program.types.movecorr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.program.types.RecordFactory;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/**
 * MOVE CORRESPONDING between two records of a program: the fields of the same names are moved.
 */
class CorrespondingMoverImplTest {

  /**
   * Holds only QTY; Source extends it, so passing SourcePart.class limits the move to QTY.
   */
  public interface SourcePart extends Record {
    @NumberFieldRef(seq = 2, primaryName = "QTY", precision = 3)
    NumberField refQty();
  }

  /**
   * The seq order here differs from Target's, so the pairing cannot rest on position.
   */
  public interface Source extends SourcePart {
    @StringFieldRef(seq = 1, primaryName = "NAME", length = 6)
    StringField refName();

    @StringFieldRef(seq = 3, primaryName = "FILLER", length = 2)
    StringField refFiller();

    @StringFieldRef(seq = 4, primaryName = "CD", length = 2)
    StringField refCd();

    /**
     * Redefines CD. Its name matches ALT in Target, yet the test expects that ALT stays untouched.
     */
    @StringFieldRef(seq = 5, primaryName = "ALT", length = 2, redefines = "CD")
    StringField refAlt();

    @GroupRef(seq = 6, primaryName = "GRP")
    Group refGrp();

    /**
     * Both records have an ARR array, and the test expects it not to be moved.
     */
    @GroupRef(seq = 7, primaryName = "ARR", occurs = 2)
    ArrayField<Entry> refArr();

    interface Group extends Record {
      @StringFieldRef(seq = 1, primaryName = "CODE", length = 2)
      StringField refCode();

      /**
       * This field has no counterpart in the target group, so it is simply left over.
       */
      @StringFieldRef(seq = 2, primaryName = "ONLY-SOURCE", length = 1)
      StringField refOnlySource();
    }

    interface Entry extends Record {
      @StringFieldRef(seq = 1, primaryName = "A", length = 1)
      StringField refA();
    }
  }

  public interface Target extends Record {
    /**
     * Precision 5 here against 3 in the source, and NAME length 4 against 6, show that the
     * target's own sizes apply.
     */
    @NumberFieldRef(seq = 1, primaryName = "QTY", precision = 5)
    NumberField refQty();

    @StringFieldRef(seq = 2, primaryName = "NAME", length = 4)
    StringField refName();

    @GroupRef(seq = 3, primaryName = "GRP")
    Group refGrp();

    @StringFieldRef(seq = 4, primaryName = "FILLER", length = 2)
    StringField refFiller();

    @StringFieldRef(seq = 5, primaryName = "ALT", length = 2)
    StringField refAlt();

    @GroupRef(seq = 6, primaryName = "ARR", occurs = 2)
    ArrayField<Entry> refArr();

    /**
     * Set before the move to show that a target field without a source partner keeps its value.
     */
    @StringFieldRef(seq = 7, primaryName = "ONLY-TARGET", length = 2)
    StringField refOnlyTarget();

    interface Group extends Record {
      @StringFieldRef(seq = 1, primaryName = "CODE", length = 3)
      StringField refCode();
    }

    interface Entry extends Record {
      @StringFieldRef(seq = 1, primaryName = "A", length = 1)
      StringField refA();
    }
  }

  private static Source source() {
    Source source = RecordFactory.getFactory(Source.class).newInstance();
    source.refName().setValue("ABCDEF");
    source.refQty().setValue(BigDecimal.valueOf(123));
    source.refFiller().setValue("ZZ");
    source.refCd().setValue("CD");
    source.refGrp().refCode().setValue("G1");
    // Gives an ARR element a value, so a moved array would show in the target.
    source.refArr().get(1).refA().setValue("Q");
    return source;
  }

  @Test
  void fieldsOfTheSameNamesAreMovedByTheirTargetsRules() {
    Target target = RecordFactory.getFactory(Target.class).newInstance();
    target.refOnlyTarget().setValue("KP");

    source().moveCorresponding(Source.class, target, Target.class);

    // ABCDEF is cut to the target's four characters.
    assertEquals("ABCD", target.refName().getStringDelimitedBySize());
    assertEquals(0, BigDecimal.valueOf(123).compareTo(target.refQty().getValue()));
    // a group is moved field by field
    assertEquals("G1 ", target.refGrp().refCode().getStringDelimitedBySize());
    assertEquals("KP", target.refOnlyTarget().getStringDelimitedBySize());
  }

  @Test
  void fillersRedefinitionsAndArraysTakeNoPart() {
    Target target = RecordFactory.getFactory(Target.class).newInstance();

    source().moveCorresponding(Source.class, target, Target.class);

    // These stay spaces, so nothing was moved into FILLER, ALT or the ARR element.
    assertEquals("  ", target.refFiller().getStringDelimitedBySize());
    assertEquals("  ", target.refAlt().getStringDelimitedBySize());
    assertEquals(" ", target.refArr().get(1).refA().getStringDelimitedBySize());
  }

  @Test
  void aRecordTypeGivenForTheSourceLimitsTheMoveToItsFields() {
    Target target = RecordFactory.getFactory(Target.class).newInstance();

    source().moveCorresponding(SourcePart.class, target, Target.class);

    assertEquals(0, BigDecimal.valueOf(123).compareTo(target.refQty().getValue()));
    // NAME lies outside SourcePart, so it stays as four spaces.
    assertEquals("    ", target.refName().getStringDelimitedBySize());
  }
}
