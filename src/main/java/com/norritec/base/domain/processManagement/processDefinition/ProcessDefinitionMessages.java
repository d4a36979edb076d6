/*
 * Holds the numeric message category for process definitions and the message numbers within it
 * that identify individual validation errors. The protected constructor passes the category to the
 * shared message-repository base class. The constants are plain compile-time ints, so callers can
 * use them without creating an instance.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.domain.common.message.AbstractMessageRepository;

public class ProcessDefinitionMessages extends AbstractMessageRepository {

  /**
   * Protected, so instances can be created only from this package or from subclasses.
   */
  protected ProcessDefinitionMessages() {
    super(MESSAGE_CATEGORY);
  }

  /**
   * The constructor uses this before its declaration. That compiles because a static final int
   * initialised with a constant is inlined.
   */
  public static final int MESSAGE_CATEGORY = 11027;

  /**
   * Message numbers are meant to be read together with MESSAGE_CATEGORY; on their own they are
   * only offsets within this category.
   */
  public static final int ONLY_DA_MUST_BE_POPULATED = 10001;

  public static final int ONLY_UIMAP_MUST_BE_POPULATED = 10002;

  public static final int PANEL_SET_CANNOT_HAVE_DA_UIMAP_PARENT_PANEL_POPULATED = 10003;

  public static final int UIMAP_MUST_BE_A_FRAGMENT = 10004;

  public static final int PARENT_PANEL_MUST_HAVE_A_PANEL_TYPE_OF_PANEL_SET = 10005;

  public static final int PRE_PROCESSING_SCRIPT_MUST_BE_A_SERVICE_SCRIPT = 10006;

  public static final int POST_PROCESSING_SCRIPT_MUST_BE_A_SERVICE_SCRIPT = 10007;

  public static final int PANEL_AND_NEXT_PANEL_MUST_HAVE_SAME_PARENT_PANEL = 10008;

  public static final int ONE_PANEL_MUST_BE_MARKED_AS_INITIAL = 10009;

  public static final int NEXT_PANEL_MUST_BE_A_PANEL_ON_THE_PANEL_LIST = 10010;

  public static final int DA_IS_REQUIRED_WHEN_PANEL_TYPE_EQUALS_DA = 10013;

  public static final int UIMAP_IS_REQUIRED_WHEN_PANEL_TYPE_EQUALS_UIMAP = 10014;

  public static final int ONE_PANEL_IN_THE_PANEL_SET_MUST_BE_MARKED_AS_INITIAL = 10015;

  public static final int INITIAL_OR_FINAL_MUST_NOT_BE_MARKED_FOR_PANEL_TYPE_PANEL_SET = 10018;

  public static final int PROCESS_DEF_SS_MUST_BE_A_SERVICE_SCRIPT = 10019;

  public static final int PROCESS_DEF_BPA_MUST_BE_A_BPA_SCRIPT = 10020;

  public static final int PANEL_MUST_BE_MARKED_AS_INITIAL = 10021;

  public static final int PANEL_CANNOT_HAVE_NEXT_PANEL_EQUAL_TO_ITS_OWN_PANEL = 10022;
}
