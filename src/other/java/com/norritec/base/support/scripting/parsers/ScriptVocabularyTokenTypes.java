/*
 * Fixed integer token-type codes that parser AST nodes carry and that script actions compare
 * against node types. Terminate, for example, checks an element token against QUOTED_STRING and
 * LITERAL_STRING to decide whether to evaluate it or render it. The codes are not contiguous, and
 * each value must stay the same wherever nodes are created and compared.
 */
package com.norritec.base.support.scripting.parsers;

/**
 * Token types of the script vocabulary.
 */
public interface ScriptVocabularyTokenTypes {
    int EOF = 1;
    int NULL_TREE_LOOKAHEAD = 3;
    int STATEMENT_BLOCK = 4;
    int DISABLED = 5;
    int COLON = 6;
    int LITERAL_branch = 8;
    int LITERAL_goto = 9;
    int LITERAL_else = 10;
    int LITERAL_edit = 11;
    int LITERAL_data = 12;
    int COMMENT = 14;
    int LITERAL_label = 15;
    int TEMP_VAR = 16;
    int GLOBAL_VAR = 17;
    int LITERAL_move = 18;
    int LITERAL_null = 19;
    int LITERAL_evaluate = 20;
    int LITERAL_escape = 23;
    int LITERAL_to = 24;
    int IDENT = 25;
    int LITERAL_for = 26;
    int LITERAL_in = 27;
    int LITERAL_invokeBO = 29;
    int LITERAL_using = 30;
    int LITERAL_with = 31;
    int LITERAL_warn = 32;
    int LITERAL_invokeBS = 33;
    int LITERAL_invokeSS = 34;
    int LITERAL_invokeMap = 35;
    int LITERAL_target = 36;
    int LITERAL_generateBOEditMap = 37;
    int LITERAL_generateBSEditMap = 38;
    int LITERAL_generateSSEditMap = 39;
    int LITERAL_generateDAEditMap = 40;
    int LITERAL_if = 41;
    int LITERAL_performScript = 43;
    int LITERAL_transferControl = 44;
    int LITERAL_navigate = 45;
    int LITERAL_navigateAndReloadDashboard = 46;
    int LITERAL_default = 47;
    int LITERAL_as = 48;
    /**
     * Terminate's text rendering writes tokens of this type unquoted and wraps other tokens in
     * double quotes.
     */
    int LITERAL_STRING = 49;
    int LITERAL_declareBO = 50;
    int LITERAL_declareBOWithBOGroup = 51;
    int LITERAL_declareBS = 52;
    int LITERAL_declareSS = 53;
    int LITERAL_declareDA = 54;
    int LITERAL_declareMap = 55;
    int LITERAL_terminate = 56;
    int LITERAL_error = 57;
    int INT = 58;
    int LITERAL_element = 60;
    int LITERAL_map = 62;
    /**
     * When a script runs, Terminate compiles element tokens of this type as XPath; other token
     * types are used as text with single quotes removed.
     */
    int QUOTED_STRING = 64;
    int LITERAL_read = 65;
    int LITERAL_readWithoutVersion = 66;
    int LITERAL_add = 67;
    int LITERAL_fastAdd = 68;
    int LITERAL_update = 69;
    int LITERAL_fastUpdate = 70;
    int LITERAL_delete = 71;
    int LITERAL_replace = 72;
    int LITERAL_page = 73;
    int LITERAL_popup = 74;
    int LITERAL_bpa = 75;
    int LITERAL_suppress = 76;
    int LITERAL_asError = 77;
    int SEMI = 78;
    int PARENS = 79;
    int COMMA = 80;
    int PCT = 81;
    int EQUAL = 82;
    int ENDIF = 83;
    int ENDEDIT = 84;
    int ENDFOR = 85;
    int NEWLINE = 86;
    int WS = 87;
    int ESC = 88;
    int HEX_DIGIT = 89;
    int LETTER = 90;
    int NUMBER = 91;
}
