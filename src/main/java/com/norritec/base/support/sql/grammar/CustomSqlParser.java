// Generated from CustomSql.g4 by ANTLR 4.13.2
package com.norritec.base.support.sql.grammar;
import org.antlr.v4.runtime.atn.*;
import org.antlr.v4.runtime.dfa.DFA;
import org.antlr.v4.runtime.*;
import org.antlr.v4.runtime.misc.*;
import org.antlr.v4.runtime.tree.*;
import java.util.List;
import java.util.Iterator;
import java.util.ArrayList;

@SuppressWarnings({"all", "warnings", "unchecked", "unused", "cast", "CheckReturnValue", "this-escape"})
public class CustomSqlParser extends Parser {
	static { RuntimeMetaData.checkVersion("4.13.2", RuntimeMetaData.VERSION); }

	protected static final DFA[] _decisionToDFA;
	protected static final PredictionContextCache _sharedContextCache =
		new PredictionContextCache();
	public static final int
		HINT_START=1, HINT_END=2, DOT=3, OPEN_PAR=4, CLOSE_PAR=5, COMMA=6, ASSIGN=7, 
		STAR=8, PLUS=9, MINUS=10, TILDE=11, PIPE2=12, DIV=13, MOD=14, LT=15, LT_EQ=16, 
		GT=17, GT_EQ=18, EQ=19, NOT_EQ1=20, NOT_EQ2=21, NOT_EQ3=22, K_ALL=23, 
		K_AND=24, K_AS=25, K_ASC=26, K_AT=27, K_BETWEEN=28, K_BY=29, K_CASE=30, 
		K_CAST=31, K_COLUMNS=32, K_CONNECT=33, K_CONTENT=34, K_CROSS=35, K_DEFAULT=36, 
		K_DESC=37, K_DISTINCT=38, K_DOCUMENT=39, K_ELSE=40, K_END=41, K_ESCAPE=42, 
		K_EXCEPT=43, K_EXISTS=44, K_EXTRACT=45, K_FOR=46, K_FROM=47, K_FULL=48, 
		K_GROUP=49, K_HAVING=50, K_HOLD=51, K_IN=52, K_INNER=53, K_INTERSECT=54, 
		K_IS=55, K_ISNULL=56, K_JOIN=57, K_LEFT=58, K_LIKE=59, K_MINUS=60, K_MULTISET=61, 
		K_NATURAL=62, K_NOCYCLE=63, K_NOT=64, K_NOTNULL=65, K_NULL=66, K_ON=67, 
		K_OR=68, K_ORDER=69, K_ORDINALITY=70, K_OUTER=71, K_OVER=72, K_PARTITION=73, 
		K_PASSING=74, K_PATH=75, K_PRIOR=76, K_RIGHT=77, K_SELECT=78, K_START=79, 
		K_THEN=80, K_UNION=81, K_USING=82, K_VALUE=83, K_WELLFORMED=84, K_WHEN=85, 
		K_WHERE=86, K_WITH=87, K_WITHIN=88, K_XMLNAMESPACES=89, K_XMLPARSE=90, 
		K_XMLTABLE=91, IDENTIFIER=92, NUMERIC_LITERAL=93, BIND_PARAMETER=94, STRING_LITERAL=95, 
		SINGLE_LINE_COMMENT=96, MULTILINE_COMMENT=97, SPACES=98, UNEXPECTED_CHAR=99;
	public static final int
		RULE_sql_stmt = 0, RULE_subselect = 1, RULE_with_clause = 2, RULE_table_expression = 3, 
		RULE_select_stmt = 4, RULE_select_core = 5, RULE_hints = 6, RULE_group_clause = 7, 
		RULE_order_by_clause = 8, RULE_compound_operator = 9, RULE_select_columns = 10, 
		RULE_distinctColumn = 11, RULE_result_column = 12, RULE_select_clause = 13, 
		RULE_ordering_term = 14, RULE_where_clause = 15, RULE_hierarchical_query_clause = 16, 
		RULE_from_clause = 17, RULE_valueExpr = 18, RULE_function_parms = 19, 
		RULE_atTimeZoneClause = 20, RULE_overClause = 21, RULE_withinGroupClause = 22, 
		RULE_simpleCaseExp = 23, RULE_searchedCaseExp = 24, RULE_elseClause = 25, 
		RULE_productOperator = 26, RULE_sumOperator = 27, RULE_logicalExpr = 28, 
		RULE_comparisonOperator = 29, RULE_likeEscapeOperator = 30, RULE_nullOperator = 31, 
		RULE_table_or_subquery = 32, RULE_xmltableFunction = 33, RULE_xml_tableColumn = 34, 
		RULE_sql_datatype = 35, RULE_xml_namespace_clause = 36, RULE_xml_passing_clause = 37, 
		RULE_xml_as_identifier_clause = 38, RULE_join_clause = 39, RULE_join_operator = 40, 
		RULE_join_constraint = 41, RULE_signed_numbers = 42, RULE_literal_value = 43, 
		RULE_unary_operator = 44, RULE_column_alias = 45, RULE_function_name = 46, 
		RULE_function = 47, RULE_keyword = 48, RULE_name = 49, RULE_table_name = 50, 
		RULE_column_name = 51, RULE_table_alias = 52, RULE_any_name = 53;
	private static String[] makeRuleNames() {
		return new String[] {
			"sql_stmt", "subselect", "with_clause", "table_expression", "select_stmt", 
			"select_core", "hints", "group_clause", "order_by_clause", "compound_operator", 
			"select_columns", "distinctColumn", "result_column", "select_clause", 
			"ordering_term", "where_clause", "hierarchical_query_clause", "from_clause", 
			"valueExpr", "function_parms", "atTimeZoneClause", "overClause", "withinGroupClause", 
			"simpleCaseExp", "searchedCaseExp", "elseClause", "productOperator", 
			"sumOperator", "logicalExpr", "comparisonOperator", "likeEscapeOperator", 
			"nullOperator", "table_or_subquery", "xmltableFunction", "xml_tableColumn", 
			"sql_datatype", "xml_namespace_clause", "xml_passing_clause", "xml_as_identifier_clause", 
			"join_clause", "join_operator", "join_constraint", "signed_numbers", 
			"literal_value", "unary_operator", "column_alias", "function_name", "function", 
			"keyword", "name", "table_name", "column_name", "table_alias", "any_name"
		};
	}
	public static final String[] ruleNames = makeRuleNames();

	private static String[] makeLiteralNames() {
		return new String[] {
			null, "'/*+'", "'*/'", "'.'", "'('", "')'", "','", "'='", "'*'", "'+'", 
			"'-'", "'~'", "'||'", "'/'", "'%'", "'<'", "'<='", "'>'", "'>='", "'=='", 
			"'!='", "'<>'", "'^='", "'ALL'", "'AND'", "'AS'", "'ASC'", "'AT'", "'BETWEEN'", 
			"'BY'", "'CASE'", "'CAST'", "'COLUMNS'", "'CONNECT'", "'CONTENT'", "'CROSS'", 
			"'DEFAULT'", "'DESC'", "'DISTINCT'", "'DOCUMENT'", "'ELSE'", "'END'", 
			"'ESCAPE'", "'EXCEPT'", "'EXISTS'", "'EXTRACT'", "'FOR'", "'FROM'", "'FULL'", 
			"'GROUP'", "'HAVING'", "'HOLD'", "'IN'", "'INNER'", "'INTERSECT'", "'IS'", 
			"'ISNULL'", "'JOIN'", "'LEFT'", "'LIKE'", "'MINUS'", "'MULTISET'", "'NATURAL'", 
			"'NOCYCLE'", "'NOT'", "'NOTNULL'", "'NULL'", "'ON'", "'OR'", "'ORDER'", 
			"'ORDINALITY'", "'OUTER'", "'OVER'", "'PARTITION'", "'PASSING'", "'PATH'", 
			"'PRIOR'", "'RIGHT'", "'SELECT'", "'START'", "'THEN'", "'UNION'", "'USING'", 
			"'VALUE'", "'WELLFORMED'", "'WHEN'", "'WHERE'", "'WITH'", "'WITHIN'", 
			"'XMLNAMESPACES'", "'XMLPARSE'", "'XMLTABLE'"
		};
	}
	private static final String[] _LITERAL_NAMES = makeLiteralNames();
	private static String[] makeSymbolicNames() {
		return new String[] {
			null, "HINT_START", "HINT_END", "DOT", "OPEN_PAR", "CLOSE_PAR", "COMMA", 
			"ASSIGN", "STAR", "PLUS", "MINUS", "TILDE", "PIPE2", "DIV", "MOD", "LT", 
			"LT_EQ", "GT", "GT_EQ", "EQ", "NOT_EQ1", "NOT_EQ2", "NOT_EQ3", "K_ALL", 
			"K_AND", "K_AS", "K_ASC", "K_AT", "K_BETWEEN", "K_BY", "K_CASE", "K_CAST", 
			"K_COLUMNS", "K_CONNECT", "K_CONTENT", "K_CROSS", "K_DEFAULT", "K_DESC", 
			"K_DISTINCT", "K_DOCUMENT", "K_ELSE", "K_END", "K_ESCAPE", "K_EXCEPT", 
			"K_EXISTS", "K_EXTRACT", "K_FOR", "K_FROM", "K_FULL", "K_GROUP", "K_HAVING", 
			"K_HOLD", "K_IN", "K_INNER", "K_INTERSECT", "K_IS", "K_ISNULL", "K_JOIN", 
			"K_LEFT", "K_LIKE", "K_MINUS", "K_MULTISET", "K_NATURAL", "K_NOCYCLE", 
			"K_NOT", "K_NOTNULL", "K_NULL", "K_ON", "K_OR", "K_ORDER", "K_ORDINALITY", 
			"K_OUTER", "K_OVER", "K_PARTITION", "K_PASSING", "K_PATH", "K_PRIOR", 
			"K_RIGHT", "K_SELECT", "K_START", "K_THEN", "K_UNION", "K_USING", "K_VALUE", 
			"K_WELLFORMED", "K_WHEN", "K_WHERE", "K_WITH", "K_WITHIN", "K_XMLNAMESPACES", 
			"K_XMLPARSE", "K_XMLTABLE", "IDENTIFIER", "NUMERIC_LITERAL", "BIND_PARAMETER", 
			"STRING_LITERAL", "SINGLE_LINE_COMMENT", "MULTILINE_COMMENT", "SPACES", 
			"UNEXPECTED_CHAR"
		};
	}
	private static final String[] _SYMBOLIC_NAMES = makeSymbolicNames();
	public static final Vocabulary VOCABULARY = new VocabularyImpl(_LITERAL_NAMES, _SYMBOLIC_NAMES);

	/**
	 * @deprecated Use {@link #VOCABULARY} instead.
	 */
	@Deprecated
	public static final String[] tokenNames;
	static {
		tokenNames = new String[_SYMBOLIC_NAMES.length];
		for (int i = 0; i < tokenNames.length; i++) {
			tokenNames[i] = VOCABULARY.getLiteralName(i);
			if (tokenNames[i] == null) {
				tokenNames[i] = VOCABULARY.getSymbolicName(i);
			}

			if (tokenNames[i] == null) {
				tokenNames[i] = "<INVALID>";
			}
		}
	}

	@Override
	@Deprecated
	public String[] getTokenNames() {
		return tokenNames;
	}

	@Override

	public Vocabulary getVocabulary() {
		return VOCABULARY;
	}

	@Override
	public String getGrammarFileName() { return "CustomSql.g4"; }

	@Override
	public String[] getRuleNames() { return ruleNames; }

	@Override
	public String getSerializedATN() { return _serializedATN; }

	@Override
	public ATN getATN() { return _ATN; }

	public CustomSqlParser(TokenStream input) {
		super(input);
		_interp = new ParserATNSimulator(this,_ATN,_decisionToDFA,_sharedContextCache);
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Sql_stmtContext extends ParserRuleContext {
		public SubselectContext subselect() {
			return getRuleContext(SubselectContext.class,0);
		}
		public Sql_stmtContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_sql_stmt; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterSql_stmt(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitSql_stmt(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitSql_stmt(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Sql_stmtContext sql_stmt() throws RecognitionException {
		Sql_stmtContext _localctx = new Sql_stmtContext(_ctx, getState());
		enterRule(_localctx, 0, RULE_sql_stmt);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(108);
			subselect();
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class SubselectContext extends ParserRuleContext {
		public Select_stmtContext select_stmt() {
			return getRuleContext(Select_stmtContext.class,0);
		}
		public XmltableFunctionContext xmltableFunction() {
			return getRuleContext(XmltableFunctionContext.class,0);
		}
		public SubselectContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_subselect; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterSubselect(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitSubselect(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitSubselect(this);
			else return visitor.visitChildren(this);
		}
	}

	public final SubselectContext subselect() throws RecognitionException {
		SubselectContext _localctx = new SubselectContext(_ctx, getState());
		enterRule(_localctx, 2, RULE_subselect);
		try {
			setState(112);
			_errHandler.sync(this);
			switch (_input.LA(1)) {
			case K_SELECT:
			case K_WITH:
				enterOuterAlt(_localctx, 1);
				{
				setState(110);
				select_stmt();
				}
				break;
			case K_XMLTABLE:
				enterOuterAlt(_localctx, 2);
				{
				setState(111);
				xmltableFunction();
				}
				break;
			default:
				throw new NoViableAltException(this);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class With_clauseContext extends ParserRuleContext {
		public TerminalNode K_WITH() { return getToken(CustomSqlParser.K_WITH, 0); }
		public List<Table_expressionContext> table_expression() {
			return getRuleContexts(Table_expressionContext.class);
		}
		public Table_expressionContext table_expression(int i) {
			return getRuleContext(Table_expressionContext.class,i);
		}
		public List<TerminalNode> COMMA() { return getTokens(CustomSqlParser.COMMA); }
		public TerminalNode COMMA(int i) {
			return getToken(CustomSqlParser.COMMA, i);
		}
		public With_clauseContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_with_clause; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterWith_clause(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitWith_clause(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitWith_clause(this);
			else return visitor.visitChildren(this);
		}
	}

	public final With_clauseContext with_clause() throws RecognitionException {
		With_clauseContext _localctx = new With_clauseContext(_ctx, getState());
		enterRule(_localctx, 4, RULE_with_clause);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(114);
			match(K_WITH);
			setState(115);
			table_expression();
			setState(120);
			_errHandler.sync(this);
			_la = _input.LA(1);
			while (_la==COMMA) {
				{
				{
				setState(116);
				match(COMMA);
				setState(117);
				table_expression();
				}
				}
				setState(122);
				_errHandler.sync(this);
				_la = _input.LA(1);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Table_expressionContext extends ParserRuleContext {
		public Table_nameContext table_name() {
			return getRuleContext(Table_nameContext.class,0);
		}
		public TerminalNode K_AS() { return getToken(CustomSqlParser.K_AS, 0); }
		public List<TerminalNode> OPEN_PAR() { return getTokens(CustomSqlParser.OPEN_PAR); }
		public TerminalNode OPEN_PAR(int i) {
			return getToken(CustomSqlParser.OPEN_PAR, i);
		}
		public Sql_stmtContext sql_stmt() {
			return getRuleContext(Sql_stmtContext.class,0);
		}
		public List<TerminalNode> CLOSE_PAR() { return getTokens(CustomSqlParser.CLOSE_PAR); }
		public TerminalNode CLOSE_PAR(int i) {
			return getToken(CustomSqlParser.CLOSE_PAR, i);
		}
		public List<Result_columnContext> result_column() {
			return getRuleContexts(Result_columnContext.class);
		}
		public Result_columnContext result_column(int i) {
			return getRuleContext(Result_columnContext.class,i);
		}
		public List<TerminalNode> COMMA() { return getTokens(CustomSqlParser.COMMA); }
		public TerminalNode COMMA(int i) {
			return getToken(CustomSqlParser.COMMA, i);
		}
		public Table_expressionContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_table_expression; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterTable_expression(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitTable_expression(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitTable_expression(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Table_expressionContext table_expression() throws RecognitionException {
		Table_expressionContext _localctx = new Table_expressionContext(_ctx, getState());
		enterRule(_localctx, 6, RULE_table_expression);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(123);
			table_name();
			setState(135);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==OPEN_PAR) {
				{
				setState(124);
				match(OPEN_PAR);
				setState(125);
				result_column();
				setState(130);
				_errHandler.sync(this);
				_la = _input.LA(1);
				while (_la==COMMA) {
					{
					{
					setState(126);
					match(COMMA);
					setState(127);
					result_column();
					}
					}
					setState(132);
					_errHandler.sync(this);
					_la = _input.LA(1);
				}
				setState(133);
				match(CLOSE_PAR);
				}
			}

			setState(137);
			match(K_AS);
			setState(138);
			match(OPEN_PAR);
			setState(139);
			sql_stmt();
			setState(140);
			match(CLOSE_PAR);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Select_stmtContext extends ParserRuleContext {
		public List<Select_coreContext> select_core() {
			return getRuleContexts(Select_coreContext.class);
		}
		public Select_coreContext select_core(int i) {
			return getRuleContext(Select_coreContext.class,i);
		}
		public With_clauseContext with_clause() {
			return getRuleContext(With_clauseContext.class,0);
		}
		public List<Compound_operatorContext> compound_operator() {
			return getRuleContexts(Compound_operatorContext.class);
		}
		public Compound_operatorContext compound_operator(int i) {
			return getRuleContext(Compound_operatorContext.class,i);
		}
		public Order_by_clauseContext order_by_clause() {
			return getRuleContext(Order_by_clauseContext.class,0);
		}
		public Select_stmtContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_select_stmt; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterSelect_stmt(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitSelect_stmt(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitSelect_stmt(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Select_stmtContext select_stmt() throws RecognitionException {
		Select_stmtContext _localctx = new Select_stmtContext(_ctx, getState());
		enterRule(_localctx, 8, RULE_select_stmt);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(143);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==K_WITH) {
				{
				setState(142);
				with_clause();
				}
			}

			setState(145);
			select_core();
			setState(151);
			_errHandler.sync(this);
			_la = _input.LA(1);
			while (((((_la - 43)) & ~0x3f) == 0 && ((1L << (_la - 43)) & 274878040065L) != 0)) {
				{
				{
				setState(146);
				compound_operator();
				setState(147);
				select_core();
				}
				}
				setState(153);
				_errHandler.sync(this);
				_la = _input.LA(1);
			}
			setState(155);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==K_ORDER) {
				{
				setState(154);
				order_by_clause();
				}
			}

			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Select_coreContext extends ParserRuleContext {
		public TerminalNode K_SELECT() { return getToken(CustomSqlParser.K_SELECT, 0); }
		public Select_clauseContext select_clause() {
			return getRuleContext(Select_clauseContext.class,0);
		}
		public From_clauseContext from_clause() {
			return getRuleContext(From_clauseContext.class,0);
		}
		public TerminalNode K_WITH() { return getToken(CustomSqlParser.K_WITH, 0); }
		public TerminalNode K_HOLD() { return getToken(CustomSqlParser.K_HOLD, 0); }
		public HintsContext hints() {
			return getRuleContext(HintsContext.class,0);
		}
		public Where_clauseContext where_clause() {
			return getRuleContext(Where_clauseContext.class,0);
		}
		public Hierarchical_query_clauseContext hierarchical_query_clause() {
			return getRuleContext(Hierarchical_query_clauseContext.class,0);
		}
		public Group_clauseContext group_clause() {
			return getRuleContext(Group_clauseContext.class,0);
		}
		public Select_coreContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_select_core; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterSelect_core(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitSelect_core(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitSelect_core(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Select_coreContext select_core() throws RecognitionException {
		Select_coreContext _localctx = new Select_coreContext(_ctx, getState());
		enterRule(_localctx, 10, RULE_select_core);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(157);
			match(K_SELECT);
			setState(160);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==K_WITH) {
				{
				setState(158);
				match(K_WITH);
				setState(159);
				match(K_HOLD);
				}
			}

			setState(163);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==HINT_START) {
				{
				setState(162);
				hints();
				}
			}

			setState(165);
			select_clause();
			setState(166);
			from_clause();
			setState(168);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==K_WHERE) {
				{
				setState(167);
				where_clause();
				}
			}

			setState(171);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==K_CONNECT || _la==K_START) {
				{
				setState(170);
				hierarchical_query_clause();
				}
			}

			setState(174);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==K_GROUP) {
				{
				setState(173);
				group_clause();
				}
			}

			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class HintsContext extends ParserRuleContext {
		public TerminalNode HINT_START() { return getToken(CustomSqlParser.HINT_START, 0); }
		public TerminalNode IDENTIFIER() { return getToken(CustomSqlParser.IDENTIFIER, 0); }
		public TerminalNode HINT_END() { return getToken(CustomSqlParser.HINT_END, 0); }
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public List<ValueExprContext> valueExpr() {
			return getRuleContexts(ValueExprContext.class);
		}
		public ValueExprContext valueExpr(int i) {
			return getRuleContext(ValueExprContext.class,i);
		}
		public HintsContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_hints; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterHints(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitHints(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitHints(this);
			else return visitor.visitChildren(this);
		}
	}

	public final HintsContext hints() throws RecognitionException {
		HintsContext _localctx = new HintsContext(_ctx, getState());
		enterRule(_localctx, 12, RULE_hints);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(176);
			match(HINT_START);
			setState(177);
			match(IDENTIFIER);
			setState(186);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==OPEN_PAR) {
				{
				setState(178);
				match(OPEN_PAR);
				setState(182);
				_errHandler.sync(this);
				_la = _input.LA(1);
				while ((((_la) & ~0x3f) == 0 && ((1L << _la) & -6627010817973809648L) != 0) || ((((_la - 64)) & ~0x3f) == 0 && ((1L << (_la - 64)) & 4095225413L) != 0)) {
					{
					{
					setState(179);
					valueExpr(0);
					}
					}
					setState(184);
					_errHandler.sync(this);
					_la = _input.LA(1);
				}
				setState(185);
				match(CLOSE_PAR);
				}
			}

			setState(188);
			match(HINT_END);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Group_clauseContext extends ParserRuleContext {
		public TerminalNode K_GROUP() { return getToken(CustomSqlParser.K_GROUP, 0); }
		public TerminalNode K_BY() { return getToken(CustomSqlParser.K_BY, 0); }
		public List<ValueExprContext> valueExpr() {
			return getRuleContexts(ValueExprContext.class);
		}
		public ValueExprContext valueExpr(int i) {
			return getRuleContext(ValueExprContext.class,i);
		}
		public List<TerminalNode> COMMA() { return getTokens(CustomSqlParser.COMMA); }
		public TerminalNode COMMA(int i) {
			return getToken(CustomSqlParser.COMMA, i);
		}
		public TerminalNode K_HAVING() { return getToken(CustomSqlParser.K_HAVING, 0); }
		public LogicalExprContext logicalExpr() {
			return getRuleContext(LogicalExprContext.class,0);
		}
		public Group_clauseContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_group_clause; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterGroup_clause(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitGroup_clause(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitGroup_clause(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Group_clauseContext group_clause() throws RecognitionException {
		Group_clauseContext _localctx = new Group_clauseContext(_ctx, getState());
		enterRule(_localctx, 14, RULE_group_clause);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(190);
			match(K_GROUP);
			setState(191);
			match(K_BY);
			setState(192);
			valueExpr(0);
			setState(197);
			_errHandler.sync(this);
			_la = _input.LA(1);
			while (_la==COMMA) {
				{
				{
				setState(193);
				match(COMMA);
				setState(194);
				valueExpr(0);
				}
				}
				setState(199);
				_errHandler.sync(this);
				_la = _input.LA(1);
			}
			setState(202);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==K_HAVING) {
				{
				setState(200);
				match(K_HAVING);
				setState(201);
				logicalExpr(0);
				}
			}

			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Order_by_clauseContext extends ParserRuleContext {
		public TerminalNode K_ORDER() { return getToken(CustomSqlParser.K_ORDER, 0); }
		public TerminalNode K_BY() { return getToken(CustomSqlParser.K_BY, 0); }
		public List<Ordering_termContext> ordering_term() {
			return getRuleContexts(Ordering_termContext.class);
		}
		public Ordering_termContext ordering_term(int i) {
			return getRuleContext(Ordering_termContext.class,i);
		}
		public List<TerminalNode> COMMA() { return getTokens(CustomSqlParser.COMMA); }
		public TerminalNode COMMA(int i) {
			return getToken(CustomSqlParser.COMMA, i);
		}
		public Order_by_clauseContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_order_by_clause; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterOrder_by_clause(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitOrder_by_clause(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitOrder_by_clause(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Order_by_clauseContext order_by_clause() throws RecognitionException {
		Order_by_clauseContext _localctx = new Order_by_clauseContext(_ctx, getState());
		enterRule(_localctx, 16, RULE_order_by_clause);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(204);
			match(K_ORDER);
			setState(205);
			match(K_BY);
			setState(206);
			ordering_term();
			setState(211);
			_errHandler.sync(this);
			_la = _input.LA(1);
			while (_la==COMMA) {
				{
				{
				setState(207);
				match(COMMA);
				setState(208);
				ordering_term();
				}
				}
				setState(213);
				_errHandler.sync(this);
				_la = _input.LA(1);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Compound_operatorContext extends ParserRuleContext {
		public TerminalNode K_UNION() { return getToken(CustomSqlParser.K_UNION, 0); }
		public TerminalNode K_ALL() { return getToken(CustomSqlParser.K_ALL, 0); }
		public TerminalNode K_INTERSECT() { return getToken(CustomSqlParser.K_INTERSECT, 0); }
		public TerminalNode K_EXCEPT() { return getToken(CustomSqlParser.K_EXCEPT, 0); }
		public TerminalNode K_MINUS() { return getToken(CustomSqlParser.K_MINUS, 0); }
		public Compound_operatorContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_compound_operator; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterCompound_operator(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitCompound_operator(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitCompound_operator(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Compound_operatorContext compound_operator() throws RecognitionException {
		Compound_operatorContext _localctx = new Compound_operatorContext(_ctx, getState());
		enterRule(_localctx, 18, RULE_compound_operator);
		int _la;
		try {
			setState(221);
			_errHandler.sync(this);
			switch (_input.LA(1)) {
			case K_UNION:
				enterOuterAlt(_localctx, 1);
				{
				setState(214);
				match(K_UNION);
				setState(216);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==K_ALL) {
					{
					setState(215);
					match(K_ALL);
					}
				}

				}
				break;
			case K_INTERSECT:
				enterOuterAlt(_localctx, 2);
				{
				setState(218);
				match(K_INTERSECT);
				}
				break;
			case K_EXCEPT:
				enterOuterAlt(_localctx, 3);
				{
				setState(219);
				match(K_EXCEPT);
				}
				break;
			case K_MINUS:
				enterOuterAlt(_localctx, 4);
				{
				setState(220);
				match(K_MINUS);
				}
				break;
			default:
				throw new NoViableAltException(this);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Select_columnsContext extends ParserRuleContext {
		public DistinctColumnContext distinctColumn() {
			return getRuleContext(DistinctColumnContext.class,0);
		}
		public List<TerminalNode> COMMA() { return getTokens(CustomSqlParser.COMMA); }
		public TerminalNode COMMA(int i) {
			return getToken(CustomSqlParser.COMMA, i);
		}
		public List<Result_columnContext> result_column() {
			return getRuleContexts(Result_columnContext.class);
		}
		public Result_columnContext result_column(int i) {
			return getRuleContext(Result_columnContext.class,i);
		}
		public TerminalNode K_DISTINCT() { return getToken(CustomSqlParser.K_DISTINCT, 0); }
		public TerminalNode K_ALL() { return getToken(CustomSqlParser.K_ALL, 0); }
		public Select_columnsContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_select_columns; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterSelect_columns(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitSelect_columns(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitSelect_columns(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Select_columnsContext select_columns() throws RecognitionException {
		Select_columnsContext _localctx = new Select_columnsContext(_ctx, getState());
		enterRule(_localctx, 20, RULE_select_columns);
		int _la;
		try {
			setState(242);
			_errHandler.sync(this);
			switch ( getInterpreter().adaptivePredict(_input,22,_ctx) ) {
			case 1:
				enterOuterAlt(_localctx, 1);
				{
				setState(223);
				distinctColumn();
				setState(228);
				_errHandler.sync(this);
				_la = _input.LA(1);
				while (_la==COMMA) {
					{
					{
					setState(224);
					match(COMMA);
					setState(225);
					result_column();
					}
					}
					setState(230);
					_errHandler.sync(this);
					_la = _input.LA(1);
				}
				}
				break;
			case 2:
				enterOuterAlt(_localctx, 2);
				{
				setState(232);
				_errHandler.sync(this);
				switch ( getInterpreter().adaptivePredict(_input,20,_ctx) ) {
				case 1:
					{
					setState(231);
					_la = _input.LA(1);
					if ( !(_la==K_ALL || _la==K_DISTINCT) ) {
					_errHandler.recoverInline(this);
					}
					else {
						if ( _input.LA(1)==Token.EOF ) matchedEOF = true;
						_errHandler.reportMatch(this);
						consume();
					}
					}
					break;
				}
				setState(234);
				result_column();
				setState(239);
				_errHandler.sync(this);
				_la = _input.LA(1);
				while (_la==COMMA) {
					{
					{
					setState(235);
					match(COMMA);
					setState(236);
					result_column();
					}
					}
					setState(241);
					_errHandler.sync(this);
					_la = _input.LA(1);
				}
				}
				break;
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class DistinctColumnContext extends ParserRuleContext {
		public TerminalNode K_DISTINCT() { return getToken(CustomSqlParser.K_DISTINCT, 0); }
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public Result_columnContext result_column() {
			return getRuleContext(Result_columnContext.class,0);
		}
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public DistinctColumnContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_distinctColumn; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterDistinctColumn(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitDistinctColumn(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitDistinctColumn(this);
			else return visitor.visitChildren(this);
		}
	}

	public final DistinctColumnContext distinctColumn() throws RecognitionException {
		DistinctColumnContext _localctx = new DistinctColumnContext(_ctx, getState());
		enterRule(_localctx, 22, RULE_distinctColumn);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(244);
			match(K_DISTINCT);
			setState(245);
			match(OPEN_PAR);
			setState(246);
			result_column();
			setState(247);
			match(CLOSE_PAR);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Result_columnContext extends ParserRuleContext {
		public TerminalNode STAR() { return getToken(CustomSqlParser.STAR, 0); }
		public Table_aliasContext table_alias() {
			return getRuleContext(Table_aliasContext.class,0);
		}
		public TerminalNode DOT() { return getToken(CustomSqlParser.DOT, 0); }
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public SubselectContext subselect() {
			return getRuleContext(SubselectContext.class,0);
		}
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public Column_aliasContext column_alias() {
			return getRuleContext(Column_aliasContext.class,0);
		}
		public TerminalNode K_AS() { return getToken(CustomSqlParser.K_AS, 0); }
		public ValueExprContext valueExpr() {
			return getRuleContext(ValueExprContext.class,0);
		}
		public AtTimeZoneClauseContext atTimeZoneClause() {
			return getRuleContext(AtTimeZoneClauseContext.class,0);
		}
		public Result_columnContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_result_column; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterResult_column(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitResult_column(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitResult_column(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Result_columnContext result_column() throws RecognitionException {
		Result_columnContext _localctx = new Result_columnContext(_ctx, getState());
		enterRule(_localctx, 24, RULE_result_column);
		int _la;
		try {
			setState(273);
			_errHandler.sync(this);
			switch ( getInterpreter().adaptivePredict(_input,28,_ctx) ) {
			case 1:
				enterOuterAlt(_localctx, 1);
				{
				setState(249);
				match(STAR);
				}
				break;
			case 2:
				enterOuterAlt(_localctx, 2);
				{
				setState(250);
				table_alias();
				setState(251);
				match(DOT);
				setState(252);
				match(STAR);
				}
				break;
			case 3:
				enterOuterAlt(_localctx, 3);
				{
				setState(254);
				match(OPEN_PAR);
				setState(255);
				subselect();
				setState(256);
				match(CLOSE_PAR);
				setState(261);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if ((((_la) & ~0x3f) == 0 && ((1L << _la) & -6915276656563191808L) != 0) || ((((_la - 70)) & ~0x3f) == 0 && ((1L << (_la - 70)) & 37773369L) != 0)) {
					{
					setState(258);
					_errHandler.sync(this);
					_la = _input.LA(1);
					if (_la==K_AS) {
						{
						setState(257);
						match(K_AS);
						}
					}

					setState(260);
					column_alias();
					}
				}

				}
				break;
			case 4:
				enterOuterAlt(_localctx, 4);
				{
				setState(263);
				valueExpr(0);
				setState(265);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==K_AT) {
					{
					setState(264);
					atTimeZoneClause();
					}
				}

				setState(271);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if ((((_la) & ~0x3f) == 0 && ((1L << _la) & -6915276656563191808L) != 0) || ((((_la - 70)) & ~0x3f) == 0 && ((1L << (_la - 70)) & 37773369L) != 0)) {
					{
					setState(268);
					_errHandler.sync(this);
					_la = _input.LA(1);
					if (_la==K_AS) {
						{
						setState(267);
						match(K_AS);
						}
					}

					setState(270);
					column_alias();
					}
				}

				}
				break;
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Select_clauseContext extends ParserRuleContext {
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public Select_columnsContext select_columns() {
			return getRuleContext(Select_columnsContext.class,0);
		}
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public Select_clauseContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_select_clause; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterSelect_clause(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitSelect_clause(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitSelect_clause(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Select_clauseContext select_clause() throws RecognitionException {
		Select_clauseContext _localctx = new Select_clauseContext(_ctx, getState());
		enterRule(_localctx, 26, RULE_select_clause);
		try {
			setState(280);
			_errHandler.sync(this);
			switch ( getInterpreter().adaptivePredict(_input,29,_ctx) ) {
			case 1:
				enterOuterAlt(_localctx, 1);
				{
				setState(275);
				match(OPEN_PAR);
				setState(276);
				select_columns();
				setState(277);
				match(CLOSE_PAR);
				}
				break;
			case 2:
				enterOuterAlt(_localctx, 2);
				{
				setState(279);
				select_columns();
				}
				break;
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Ordering_termContext extends ParserRuleContext {
		public ValueExprContext valueExpr() {
			return getRuleContext(ValueExprContext.class,0);
		}
		public TerminalNode K_ASC() { return getToken(CustomSqlParser.K_ASC, 0); }
		public TerminalNode K_DESC() { return getToken(CustomSqlParser.K_DESC, 0); }
		public Ordering_termContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_ordering_term; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterOrdering_term(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitOrdering_term(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitOrdering_term(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Ordering_termContext ordering_term() throws RecognitionException {
		Ordering_termContext _localctx = new Ordering_termContext(_ctx, getState());
		enterRule(_localctx, 28, RULE_ordering_term);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(282);
			valueExpr(0);
			setState(284);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==K_ASC || _la==K_DESC) {
				{
				setState(283);
				_la = _input.LA(1);
				if ( !(_la==K_ASC || _la==K_DESC) ) {
				_errHandler.recoverInline(this);
				}
				else {
					if ( _input.LA(1)==Token.EOF ) matchedEOF = true;
					_errHandler.reportMatch(this);
					consume();
				}
				}
			}

			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Where_clauseContext extends ParserRuleContext {
		public TerminalNode K_WHERE() { return getToken(CustomSqlParser.K_WHERE, 0); }
		public LogicalExprContext logicalExpr() {
			return getRuleContext(LogicalExprContext.class,0);
		}
		public Where_clauseContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_where_clause; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterWhere_clause(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitWhere_clause(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitWhere_clause(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Where_clauseContext where_clause() throws RecognitionException {
		Where_clauseContext _localctx = new Where_clauseContext(_ctx, getState());
		enterRule(_localctx, 30, RULE_where_clause);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(286);
			match(K_WHERE);
			setState(287);
			logicalExpr(0);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Hierarchical_query_clauseContext extends ParserRuleContext {
		public TerminalNode K_CONNECT() { return getToken(CustomSqlParser.K_CONNECT, 0); }
		public TerminalNode K_BY() { return getToken(CustomSqlParser.K_BY, 0); }
		public List<LogicalExprContext> logicalExpr() {
			return getRuleContexts(LogicalExprContext.class);
		}
		public LogicalExprContext logicalExpr(int i) {
			return getRuleContext(LogicalExprContext.class,i);
		}
		public TerminalNode K_START() { return getToken(CustomSqlParser.K_START, 0); }
		public TerminalNode K_WITH() { return getToken(CustomSqlParser.K_WITH, 0); }
		public TerminalNode K_NOCYCLE() { return getToken(CustomSqlParser.K_NOCYCLE, 0); }
		public TerminalNode K_PRIOR() { return getToken(CustomSqlParser.K_PRIOR, 0); }
		public Hierarchical_query_clauseContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_hierarchical_query_clause; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterHierarchical_query_clause(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitHierarchical_query_clause(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitHierarchical_query_clause(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Hierarchical_query_clauseContext hierarchical_query_clause() throws RecognitionException {
		Hierarchical_query_clauseContext _localctx = new Hierarchical_query_clauseContext(_ctx, getState());
		enterRule(_localctx, 32, RULE_hierarchical_query_clause);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(292);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==K_START) {
				{
				setState(289);
				match(K_START);
				setState(290);
				match(K_WITH);
				setState(291);
				logicalExpr(0);
				}
			}

			setState(294);
			match(K_CONNECT);
			setState(295);
			match(K_BY);
			setState(297);
			_errHandler.sync(this);
			switch ( getInterpreter().adaptivePredict(_input,32,_ctx) ) {
			case 1:
				{
				setState(296);
				match(K_NOCYCLE);
				}
				break;
			}
			setState(300);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==K_PRIOR) {
				{
				setState(299);
				match(K_PRIOR);
				}
			}

			setState(302);
			logicalExpr(0);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class From_clauseContext extends ParserRuleContext {
		public TerminalNode K_FROM() { return getToken(CustomSqlParser.K_FROM, 0); }
		public Join_clauseContext join_clause() {
			return getRuleContext(Join_clauseContext.class,0);
		}
		public List<Table_or_subqueryContext> table_or_subquery() {
			return getRuleContexts(Table_or_subqueryContext.class);
		}
		public Table_or_subqueryContext table_or_subquery(int i) {
			return getRuleContext(Table_or_subqueryContext.class,i);
		}
		public List<TerminalNode> COMMA() { return getTokens(CustomSqlParser.COMMA); }
		public TerminalNode COMMA(int i) {
			return getToken(CustomSqlParser.COMMA, i);
		}
		public From_clauseContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_from_clause; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterFrom_clause(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitFrom_clause(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitFrom_clause(this);
			else return visitor.visitChildren(this);
		}
	}

	public final From_clauseContext from_clause() throws RecognitionException {
		From_clauseContext _localctx = new From_clauseContext(_ctx, getState());
		enterRule(_localctx, 34, RULE_from_clause);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(316);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==K_FROM) {
				{
				setState(304);
				match(K_FROM);
				setState(314);
				_errHandler.sync(this);
				switch ( getInterpreter().adaptivePredict(_input,35,_ctx) ) {
				case 1:
					{
					setState(305);
					join_clause();
					}
					break;
				case 2:
					{
					setState(306);
					table_or_subquery();
					setState(311);
					_errHandler.sync(this);
					_la = _input.LA(1);
					while (_la==COMMA) {
						{
						{
						setState(307);
						match(COMMA);
						setState(308);
						table_or_subquery();
						}
						}
						setState(313);
						_errHandler.sync(this);
						_la = _input.LA(1);
					}
					}
					break;
				}
				}
			}

			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class ValueExprContext extends ParserRuleContext {
		public ValueExprContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_valueExpr; }
	 
		public ValueExprContext() { }
		public void copyFrom(ValueExprContext ctx) {
			super.copyFrom(ctx);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class ExprBindParameterContext extends ValueExprContext {
		public TerminalNode BIND_PARAMETER() { return getToken(CustomSqlParser.BIND_PARAMETER, 0); }
		public ExprBindParameterContext(ValueExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterExprBindParameter(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitExprBindParameter(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitExprBindParameter(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class ExprParenContext extends ValueExprContext {
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public ValueExprContext valueExpr() {
			return getRuleContext(ValueExprContext.class,0);
		}
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public ExprParenContext(ValueExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterExprParen(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitExprParen(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitExprParen(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class ExprSumContext extends ValueExprContext {
		public List<ValueExprContext> valueExpr() {
			return getRuleContexts(ValueExprContext.class);
		}
		public ValueExprContext valueExpr(int i) {
			return getRuleContext(ValueExprContext.class,i);
		}
		public SumOperatorContext sumOperator() {
			return getRuleContext(SumOperatorContext.class,0);
		}
		public ExprSumContext(ValueExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterExprSum(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitExprSum(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitExprSum(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class ExprColumnContext extends ValueExprContext {
		public Column_nameContext column_name() {
			return getRuleContext(Column_nameContext.class,0);
		}
		public Table_aliasContext table_alias() {
			return getRuleContext(Table_aliasContext.class,0);
		}
		public TerminalNode DOT() { return getToken(CustomSqlParser.DOT, 0); }
		public AtTimeZoneClauseContext atTimeZoneClause() {
			return getRuleContext(AtTimeZoneClauseContext.class,0);
		}
		public ExprColumnContext(ValueExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterExprColumn(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitExprColumn(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitExprColumn(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class ExprCaseContext extends ValueExprContext {
		public TerminalNode K_CASE() { return getToken(CustomSqlParser.K_CASE, 0); }
		public TerminalNode K_END() { return getToken(CustomSqlParser.K_END, 0); }
		public ValueExprContext valueExpr() {
			return getRuleContext(ValueExprContext.class,0);
		}
		public ElseClauseContext elseClause() {
			return getRuleContext(ElseClauseContext.class,0);
		}
		public List<SimpleCaseExpContext> simpleCaseExp() {
			return getRuleContexts(SimpleCaseExpContext.class);
		}
		public SimpleCaseExpContext simpleCaseExp(int i) {
			return getRuleContext(SimpleCaseExpContext.class,i);
		}
		public List<SearchedCaseExpContext> searchedCaseExp() {
			return getRuleContexts(SearchedCaseExpContext.class);
		}
		public SearchedCaseExpContext searchedCaseExp(int i) {
			return getRuleContext(SearchedCaseExpContext.class,i);
		}
		public ExprCaseContext(ValueExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterExprCase(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitExprCase(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitExprCase(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class ExprXmlParseContext extends ValueExprContext {
		public TerminalNode K_XMLPARSE() { return getToken(CustomSqlParser.K_XMLPARSE, 0); }
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public ValueExprContext valueExpr() {
			return getRuleContext(ValueExprContext.class,0);
		}
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public TerminalNode K_CONTENT() { return getToken(CustomSqlParser.K_CONTENT, 0); }
		public TerminalNode K_DOCUMENT() { return getToken(CustomSqlParser.K_DOCUMENT, 0); }
		public TerminalNode K_WELLFORMED() { return getToken(CustomSqlParser.K_WELLFORMED, 0); }
		public ExprXmlParseContext(ValueExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterExprXmlParse(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitExprXmlParse(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitExprXmlParse(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class ExprProductContext extends ValueExprContext {
		public List<ValueExprContext> valueExpr() {
			return getRuleContexts(ValueExprContext.class);
		}
		public ValueExprContext valueExpr(int i) {
			return getRuleContext(ValueExprContext.class,i);
		}
		public ProductOperatorContext productOperator() {
			return getRuleContext(ProductOperatorContext.class,0);
		}
		public ExprProductContext(ValueExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterExprProduct(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitExprProduct(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitExprProduct(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class ExprCastContext extends ValueExprContext {
		public TerminalNode K_CAST() { return getToken(CustomSqlParser.K_CAST, 0); }
		public List<TerminalNode> OPEN_PAR() { return getTokens(CustomSqlParser.OPEN_PAR); }
		public TerminalNode OPEN_PAR(int i) {
			return getToken(CustomSqlParser.OPEN_PAR, i);
		}
		public TerminalNode K_AS() { return getToken(CustomSqlParser.K_AS, 0); }
		public Sql_datatypeContext sql_datatype() {
			return getRuleContext(Sql_datatypeContext.class,0);
		}
		public List<TerminalNode> CLOSE_PAR() { return getTokens(CustomSqlParser.CLOSE_PAR); }
		public TerminalNode CLOSE_PAR(int i) {
			return getToken(CustomSqlParser.CLOSE_PAR, i);
		}
		public ValueExprContext valueExpr() {
			return getRuleContext(ValueExprContext.class,0);
		}
		public TerminalNode K_MULTISET() { return getToken(CustomSqlParser.K_MULTISET, 0); }
		public SubselectContext subselect() {
			return getRuleContext(SubselectContext.class,0);
		}
		public ExprCastContext(ValueExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterExprCast(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitExprCast(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitExprCast(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class ExprFunctionContext extends ValueExprContext {
		public Function_nameContext function_name() {
			return getRuleContext(Function_nameContext.class,0);
		}
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public List<Function_parmsContext> function_parms() {
			return getRuleContexts(Function_parmsContext.class);
		}
		public Function_parmsContext function_parms(int i) {
			return getRuleContext(Function_parmsContext.class,i);
		}
		public TerminalNode STAR() { return getToken(CustomSqlParser.STAR, 0); }
		public AtTimeZoneClauseContext atTimeZoneClause() {
			return getRuleContext(AtTimeZoneClauseContext.class,0);
		}
		public WithinGroupClauseContext withinGroupClause() {
			return getRuleContext(WithinGroupClauseContext.class,0);
		}
		public OverClauseContext overClause() {
			return getRuleContext(OverClauseContext.class,0);
		}
		public TerminalNode K_DISTINCT() { return getToken(CustomSqlParser.K_DISTINCT, 0); }
		public List<TerminalNode> COMMA() { return getTokens(CustomSqlParser.COMMA); }
		public TerminalNode COMMA(int i) {
			return getToken(CustomSqlParser.COMMA, i);
		}
		public ExprFunctionContext(ValueExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterExprFunction(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitExprFunction(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitExprFunction(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class ExprUnaryContext extends ValueExprContext {
		public Unary_operatorContext unary_operator() {
			return getRuleContext(Unary_operatorContext.class,0);
		}
		public ValueExprContext valueExpr() {
			return getRuleContext(ValueExprContext.class,0);
		}
		public ExprUnaryContext(ValueExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterExprUnary(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitExprUnary(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitExprUnary(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class ExprLiteralContext extends ValueExprContext {
		public Literal_valueContext literal_value() {
			return getRuleContext(Literal_valueContext.class,0);
		}
		public TerminalNode IDENTIFIER() { return getToken(CustomSqlParser.IDENTIFIER, 0); }
		public ExprLiteralContext(ValueExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterExprLiteral(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitExprLiteral(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitExprLiteral(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class ExprAppendContext extends ValueExprContext {
		public List<ValueExprContext> valueExpr() {
			return getRuleContexts(ValueExprContext.class);
		}
		public ValueExprContext valueExpr(int i) {
			return getRuleContext(ValueExprContext.class,i);
		}
		public TerminalNode PIPE2() { return getToken(CustomSqlParser.PIPE2, 0); }
		public ExprAppendContext(ValueExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterExprAppend(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitExprAppend(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitExprAppend(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class ExprExtractContext extends ValueExprContext {
		public TerminalNode K_EXTRACT() { return getToken(CustomSqlParser.K_EXTRACT, 0); }
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public TerminalNode IDENTIFIER() { return getToken(CustomSqlParser.IDENTIFIER, 0); }
		public TerminalNode K_FROM() { return getToken(CustomSqlParser.K_FROM, 0); }
		public ValueExprContext valueExpr() {
			return getRuleContext(ValueExprContext.class,0);
		}
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public ExprExtractContext(ValueExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterExprExtract(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitExprExtract(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitExprExtract(this);
			else return visitor.visitChildren(this);
		}
	}

	public final ValueExprContext valueExpr() throws RecognitionException {
		return valueExpr(0);
	}

	private ValueExprContext valueExpr(int _p) throws RecognitionException {
		ParserRuleContext _parentctx = _ctx;
		int _parentState = getState();
		ValueExprContext _localctx = new ValueExprContext(_ctx, _parentState);
		ValueExprContext _prevctx = _localctx;
		int _startState = 36;
		enterRecursionRule(_localctx, 36, RULE_valueExpr, _p);
		int _la;
		try {
			int _alt;
			enterOuterAlt(_localctx, 1);
			{
			setState(415);
			_errHandler.sync(this);
			switch ( getInterpreter().adaptivePredict(_input,52,_ctx) ) {
			case 1:
				{
				_localctx = new ExprLiteralContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;

				setState(320);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==IDENTIFIER) {
					{
					setState(319);
					match(IDENTIFIER);
					}
				}

				setState(322);
				literal_value();
				}
				break;
			case 2:
				{
				_localctx = new ExprBindParameterContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(323);
				match(BIND_PARAMETER);
				}
				break;
			case 3:
				{
				_localctx = new ExprCastContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(324);
				match(K_CAST);
				setState(325);
				match(OPEN_PAR);
				setState(332);
				_errHandler.sync(this);
				switch ( getInterpreter().adaptivePredict(_input,38,_ctx) ) {
				case 1:
					{
					setState(326);
					valueExpr(0);
					}
					break;
				case 2:
					{
					setState(327);
					match(K_MULTISET);
					setState(328);
					match(OPEN_PAR);
					setState(329);
					subselect();
					setState(330);
					match(CLOSE_PAR);
					}
					break;
				}
				setState(334);
				match(K_AS);
				setState(335);
				sql_datatype();
				setState(336);
				match(CLOSE_PAR);
				}
				break;
			case 4:
				{
				_localctx = new ExprCaseContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(338);
				match(K_CASE);
				setState(350);
				_errHandler.sync(this);
				switch (_input.LA(1)) {
				case OPEN_PAR:
				case PLUS:
				case MINUS:
				case TILDE:
				case K_CASE:
				case K_CAST:
				case K_COLUMNS:
				case K_CONTENT:
				case K_DISTINCT:
				case K_DOCUMENT:
				case K_EXTRACT:
				case K_HOLD:
				case K_LEFT:
				case K_MULTISET:
				case K_NOCYCLE:
				case K_NOT:
				case K_NULL:
				case K_ORDINALITY:
				case K_PARTITION:
				case K_PASSING:
				case K_PATH:
				case K_RIGHT:
				case K_VALUE:
				case K_WELLFORMED:
				case K_XMLPARSE:
				case IDENTIFIER:
				case NUMERIC_LITERAL:
				case BIND_PARAMETER:
				case STRING_LITERAL:
					{
					setState(339);
					valueExpr(0);
					setState(341); 
					_errHandler.sync(this);
					_la = _input.LA(1);
					do {
						{
						{
						setState(340);
						simpleCaseExp();
						}
						}
						setState(343); 
						_errHandler.sync(this);
						_la = _input.LA(1);
					} while ( _la==K_WHEN );
					}
					break;
				case K_WHEN:
					{
					setState(346); 
					_errHandler.sync(this);
					_la = _input.LA(1);
					do {
						{
						{
						setState(345);
						searchedCaseExp();
						}
						}
						setState(348); 
						_errHandler.sync(this);
						_la = _input.LA(1);
					} while ( _la==K_WHEN );
					}
					break;
				default:
					throw new NoViableAltException(this);
				}
				setState(353);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==K_ELSE) {
					{
					setState(352);
					elseClause();
					}
				}

				setState(355);
				match(K_END);
				}
				break;
			case 5:
				{
				_localctx = new ExprExtractContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(357);
				match(K_EXTRACT);
				setState(358);
				match(OPEN_PAR);
				setState(359);
				match(IDENTIFIER);
				setState(360);
				match(K_FROM);
				setState(361);
				valueExpr(0);
				setState(362);
				match(CLOSE_PAR);
				}
				break;
			case 6:
				{
				_localctx = new ExprXmlParseContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(364);
				match(K_XMLPARSE);
				setState(365);
				match(OPEN_PAR);
				setState(366);
				_la = _input.LA(1);
				if ( !(_la==K_CONTENT || _la==K_DOCUMENT) ) {
				_errHandler.recoverInline(this);
				}
				else {
					if ( _input.LA(1)==Token.EOF ) matchedEOF = true;
					_errHandler.reportMatch(this);
					consume();
				}
				setState(367);
				valueExpr(0);
				setState(369);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==K_WELLFORMED) {
					{
					setState(368);
					match(K_WELLFORMED);
					}
				}

				setState(371);
				match(CLOSE_PAR);
				}
				break;
			case 7:
				{
				_localctx = new ExprFunctionContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(373);
				function_name();
				setState(374);
				match(OPEN_PAR);
				setState(387);
				_errHandler.sync(this);
				switch (_input.LA(1)) {
				case OPEN_PAR:
				case PLUS:
				case MINUS:
				case TILDE:
				case K_CASE:
				case K_CAST:
				case K_COLUMNS:
				case K_CONTENT:
				case K_DISTINCT:
				case K_DOCUMENT:
				case K_EXTRACT:
				case K_HOLD:
				case K_LEFT:
				case K_MULTISET:
				case K_NOCYCLE:
				case K_NOT:
				case K_NULL:
				case K_ORDINALITY:
				case K_PARTITION:
				case K_PASSING:
				case K_PATH:
				case K_RIGHT:
				case K_VALUE:
				case K_WELLFORMED:
				case K_XMLPARSE:
				case IDENTIFIER:
				case NUMERIC_LITERAL:
				case BIND_PARAMETER:
				case STRING_LITERAL:
					{
					setState(376);
					_errHandler.sync(this);
					switch ( getInterpreter().adaptivePredict(_input,44,_ctx) ) {
					case 1:
						{
						setState(375);
						match(K_DISTINCT);
						}
						break;
					}
					setState(378);
					function_parms();
					setState(383);
					_errHandler.sync(this);
					_la = _input.LA(1);
					while (_la==COMMA) {
						{
						{
						setState(379);
						match(COMMA);
						setState(380);
						function_parms();
						}
						}
						setState(385);
						_errHandler.sync(this);
						_la = _input.LA(1);
					}
					}
					break;
				case STAR:
					{
					setState(386);
					match(STAR);
					}
					break;
				case CLOSE_PAR:
					break;
				default:
					break;
				}
				setState(389);
				match(CLOSE_PAR);
				setState(391);
				_errHandler.sync(this);
				switch ( getInterpreter().adaptivePredict(_input,47,_ctx) ) {
				case 1:
					{
					setState(390);
					atTimeZoneClause();
					}
					break;
				}
				setState(394);
				_errHandler.sync(this);
				switch ( getInterpreter().adaptivePredict(_input,48,_ctx) ) {
				case 1:
					{
					setState(393);
					withinGroupClause();
					}
					break;
				}
				setState(397);
				_errHandler.sync(this);
				switch ( getInterpreter().adaptivePredict(_input,49,_ctx) ) {
				case 1:
					{
					setState(396);
					overClause();
					}
					break;
				}
				}
				break;
			case 8:
				{
				_localctx = new ExprColumnContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(402);
				_errHandler.sync(this);
				switch ( getInterpreter().adaptivePredict(_input,50,_ctx) ) {
				case 1:
					{
					setState(399);
					table_alias();
					setState(400);
					match(DOT);
					}
					break;
				}
				setState(404);
				column_name();
				setState(406);
				_errHandler.sync(this);
				switch ( getInterpreter().adaptivePredict(_input,51,_ctx) ) {
				case 1:
					{
					setState(405);
					atTimeZoneClause();
					}
					break;
				}
				}
				break;
			case 9:
				{
				_localctx = new ExprParenContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(408);
				match(OPEN_PAR);
				setState(409);
				valueExpr(0);
				setState(410);
				match(CLOSE_PAR);
				}
				break;
			case 10:
				{
				_localctx = new ExprUnaryContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(412);
				unary_operator();
				setState(413);
				valueExpr(4);
				}
				break;
			}
			_ctx.stop = _input.LT(-1);
			setState(430);
			_errHandler.sync(this);
			_alt = getInterpreter().adaptivePredict(_input,54,_ctx);
			while ( _alt!=2 && _alt!=org.antlr.v4.runtime.atn.ATN.INVALID_ALT_NUMBER ) {
				if ( _alt==1 ) {
					if ( _parseListeners!=null ) triggerExitRuleEvent();
					_prevctx = _localctx;
					{
					setState(428);
					_errHandler.sync(this);
					switch ( getInterpreter().adaptivePredict(_input,53,_ctx) ) {
					case 1:
						{
						_localctx = new ExprProductContext(new ValueExprContext(_parentctx, _parentState));
						pushNewRecursionContext(_localctx, _startState, RULE_valueExpr);
						setState(417);
						if (!(precpred(_ctx, 3))) throw new FailedPredicateException(this, "precpred(_ctx, 3)");
						setState(418);
						productOperator();
						setState(419);
						valueExpr(4);
						}
						break;
					case 2:
						{
						_localctx = new ExprSumContext(new ValueExprContext(_parentctx, _parentState));
						pushNewRecursionContext(_localctx, _startState, RULE_valueExpr);
						setState(421);
						if (!(precpred(_ctx, 2))) throw new FailedPredicateException(this, "precpred(_ctx, 2)");
						setState(422);
						sumOperator();
						setState(423);
						valueExpr(3);
						}
						break;
					case 3:
						{
						_localctx = new ExprAppendContext(new ValueExprContext(_parentctx, _parentState));
						pushNewRecursionContext(_localctx, _startState, RULE_valueExpr);
						setState(425);
						if (!(precpred(_ctx, 1))) throw new FailedPredicateException(this, "precpred(_ctx, 1)");
						setState(426);
						match(PIPE2);
						setState(427);
						valueExpr(2);
						}
						break;
					}
					} 
				}
				setState(432);
				_errHandler.sync(this);
				_alt = getInterpreter().adaptivePredict(_input,54,_ctx);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			unrollRecursionContexts(_parentctx);
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Function_parmsContext extends ParserRuleContext {
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public SubselectContext subselect() {
			return getRuleContext(SubselectContext.class,0);
		}
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public ValueExprContext valueExpr() {
			return getRuleContext(ValueExprContext.class,0);
		}
		public Function_parmsContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_function_parms; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterFunction_parms(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitFunction_parms(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitFunction_parms(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Function_parmsContext function_parms() throws RecognitionException {
		Function_parmsContext _localctx = new Function_parmsContext(_ctx, getState());
		enterRule(_localctx, 38, RULE_function_parms);
		try {
			setState(438);
			_errHandler.sync(this);
			switch ( getInterpreter().adaptivePredict(_input,55,_ctx) ) {
			case 1:
				enterOuterAlt(_localctx, 1);
				{
				setState(433);
				match(OPEN_PAR);
				setState(434);
				subselect();
				setState(435);
				match(CLOSE_PAR);
				}
				break;
			case 2:
				enterOuterAlt(_localctx, 2);
				{
				setState(437);
				valueExpr(0);
				}
				break;
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class AtTimeZoneClauseContext extends ParserRuleContext {
		public TerminalNode K_AT() { return getToken(CustomSqlParser.K_AT, 0); }
		public List<ValueExprContext> valueExpr() {
			return getRuleContexts(ValueExprContext.class);
		}
		public ValueExprContext valueExpr(int i) {
			return getRuleContext(ValueExprContext.class,i);
		}
		public AtTimeZoneClauseContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_atTimeZoneClause; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterAtTimeZoneClause(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitAtTimeZoneClause(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitAtTimeZoneClause(this);
			else return visitor.visitChildren(this);
		}
	}

	public final AtTimeZoneClauseContext atTimeZoneClause() throws RecognitionException {
		AtTimeZoneClauseContext _localctx = new AtTimeZoneClauseContext(_ctx, getState());
		enterRule(_localctx, 40, RULE_atTimeZoneClause);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(440);
			match(K_AT);
			setState(441);
			valueExpr(0);
			setState(443);
			_errHandler.sync(this);
			switch ( getInterpreter().adaptivePredict(_input,56,_ctx) ) {
			case 1:
				{
				setState(442);
				valueExpr(0);
				}
				break;
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class OverClauseContext extends ParserRuleContext {
		public TerminalNode K_OVER() { return getToken(CustomSqlParser.K_OVER, 0); }
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public TerminalNode K_PARTITION() { return getToken(CustomSqlParser.K_PARTITION, 0); }
		public TerminalNode K_BY() { return getToken(CustomSqlParser.K_BY, 0); }
		public ValueExprContext valueExpr() {
			return getRuleContext(ValueExprContext.class,0);
		}
		public Order_by_clauseContext order_by_clause() {
			return getRuleContext(Order_by_clauseContext.class,0);
		}
		public OverClauseContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_overClause; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterOverClause(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitOverClause(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitOverClause(this);
			else return visitor.visitChildren(this);
		}
	}

	public final OverClauseContext overClause() throws RecognitionException {
		OverClauseContext _localctx = new OverClauseContext(_ctx, getState());
		enterRule(_localctx, 42, RULE_overClause);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(445);
			match(K_OVER);
			setState(446);
			match(OPEN_PAR);
			setState(450);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==K_PARTITION) {
				{
				setState(447);
				match(K_PARTITION);
				setState(448);
				match(K_BY);
				setState(449);
				valueExpr(0);
				}
			}

			setState(453);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==K_ORDER) {
				{
				setState(452);
				order_by_clause();
				}
			}

			setState(455);
			match(CLOSE_PAR);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class WithinGroupClauseContext extends ParserRuleContext {
		public TerminalNode K_WITHIN() { return getToken(CustomSqlParser.K_WITHIN, 0); }
		public TerminalNode K_GROUP() { return getToken(CustomSqlParser.K_GROUP, 0); }
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public Order_by_clauseContext order_by_clause() {
			return getRuleContext(Order_by_clauseContext.class,0);
		}
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public WithinGroupClauseContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_withinGroupClause; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterWithinGroupClause(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitWithinGroupClause(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitWithinGroupClause(this);
			else return visitor.visitChildren(this);
		}
	}

	public final WithinGroupClauseContext withinGroupClause() throws RecognitionException {
		WithinGroupClauseContext _localctx = new WithinGroupClauseContext(_ctx, getState());
		enterRule(_localctx, 44, RULE_withinGroupClause);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(457);
			match(K_WITHIN);
			setState(458);
			match(K_GROUP);
			setState(459);
			match(OPEN_PAR);
			setState(460);
			order_by_clause();
			setState(461);
			match(CLOSE_PAR);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class SimpleCaseExpContext extends ParserRuleContext {
		public TerminalNode K_WHEN() { return getToken(CustomSqlParser.K_WHEN, 0); }
		public List<ValueExprContext> valueExpr() {
			return getRuleContexts(ValueExprContext.class);
		}
		public ValueExprContext valueExpr(int i) {
			return getRuleContext(ValueExprContext.class,i);
		}
		public TerminalNode K_THEN() { return getToken(CustomSqlParser.K_THEN, 0); }
		public SimpleCaseExpContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_simpleCaseExp; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterSimpleCaseExp(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitSimpleCaseExp(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitSimpleCaseExp(this);
			else return visitor.visitChildren(this);
		}
	}

	public final SimpleCaseExpContext simpleCaseExp() throws RecognitionException {
		SimpleCaseExpContext _localctx = new SimpleCaseExpContext(_ctx, getState());
		enterRule(_localctx, 46, RULE_simpleCaseExp);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(463);
			match(K_WHEN);
			setState(464);
			valueExpr(0);
			setState(465);
			match(K_THEN);
			setState(466);
			valueExpr(0);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class SearchedCaseExpContext extends ParserRuleContext {
		public TerminalNode K_WHEN() { return getToken(CustomSqlParser.K_WHEN, 0); }
		public LogicalExprContext logicalExpr() {
			return getRuleContext(LogicalExprContext.class,0);
		}
		public TerminalNode K_THEN() { return getToken(CustomSqlParser.K_THEN, 0); }
		public ValueExprContext valueExpr() {
			return getRuleContext(ValueExprContext.class,0);
		}
		public SearchedCaseExpContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_searchedCaseExp; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterSearchedCaseExp(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitSearchedCaseExp(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitSearchedCaseExp(this);
			else return visitor.visitChildren(this);
		}
	}

	public final SearchedCaseExpContext searchedCaseExp() throws RecognitionException {
		SearchedCaseExpContext _localctx = new SearchedCaseExpContext(_ctx, getState());
		enterRule(_localctx, 48, RULE_searchedCaseExp);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(468);
			match(K_WHEN);
			setState(469);
			logicalExpr(0);
			setState(470);
			match(K_THEN);
			setState(471);
			valueExpr(0);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class ElseClauseContext extends ParserRuleContext {
		public TerminalNode K_ELSE() { return getToken(CustomSqlParser.K_ELSE, 0); }
		public ValueExprContext valueExpr() {
			return getRuleContext(ValueExprContext.class,0);
		}
		public ElseClauseContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_elseClause; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterElseClause(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitElseClause(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitElseClause(this);
			else return visitor.visitChildren(this);
		}
	}

	public final ElseClauseContext elseClause() throws RecognitionException {
		ElseClauseContext _localctx = new ElseClauseContext(_ctx, getState());
		enterRule(_localctx, 50, RULE_elseClause);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(473);
			match(K_ELSE);
			setState(474);
			valueExpr(0);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class ProductOperatorContext extends ParserRuleContext {
		public TerminalNode STAR() { return getToken(CustomSqlParser.STAR, 0); }
		public TerminalNode DIV() { return getToken(CustomSqlParser.DIV, 0); }
		public TerminalNode MOD() { return getToken(CustomSqlParser.MOD, 0); }
		public ProductOperatorContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_productOperator; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterProductOperator(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitProductOperator(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitProductOperator(this);
			else return visitor.visitChildren(this);
		}
	}

	public final ProductOperatorContext productOperator() throws RecognitionException {
		ProductOperatorContext _localctx = new ProductOperatorContext(_ctx, getState());
		enterRule(_localctx, 52, RULE_productOperator);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(476);
			_la = _input.LA(1);
			if ( !((((_la) & ~0x3f) == 0 && ((1L << _la) & 24832L) != 0)) ) {
			_errHandler.recoverInline(this);
			}
			else {
				if ( _input.LA(1)==Token.EOF ) matchedEOF = true;
				_errHandler.reportMatch(this);
				consume();
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class SumOperatorContext extends ParserRuleContext {
		public TerminalNode PLUS() { return getToken(CustomSqlParser.PLUS, 0); }
		public TerminalNode MINUS() { return getToken(CustomSqlParser.MINUS, 0); }
		public SumOperatorContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_sumOperator; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterSumOperator(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitSumOperator(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitSumOperator(this);
			else return visitor.visitChildren(this);
		}
	}

	public final SumOperatorContext sumOperator() throws RecognitionException {
		SumOperatorContext _localctx = new SumOperatorContext(_ctx, getState());
		enterRule(_localctx, 54, RULE_sumOperator);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(478);
			_la = _input.LA(1);
			if ( !(_la==PLUS || _la==MINUS) ) {
			_errHandler.recoverInline(this);
			}
			else {
				if ( _input.LA(1)==Token.EOF ) matchedEOF = true;
				_errHandler.reportMatch(this);
				consume();
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class LogicalExprContext extends ParserRuleContext {
		public LogicalExprContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_logicalExpr; }
	 
		public LogicalExprContext() { }
		public void copyFrom(LogicalExprContext ctx) {
			super.copyFrom(ctx);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class LogicalExprEscapeContext extends LogicalExprContext {
		public List<ValueExprContext> valueExpr() {
			return getRuleContexts(ValueExprContext.class);
		}
		public ValueExprContext valueExpr(int i) {
			return getRuleContext(ValueExprContext.class,i);
		}
		public LikeEscapeOperatorContext likeEscapeOperator() {
			return getRuleContext(LikeEscapeOperatorContext.class,0);
		}
		public TerminalNode K_NOT() { return getToken(CustomSqlParser.K_NOT, 0); }
		public TerminalNode K_ESCAPE() { return getToken(CustomSqlParser.K_ESCAPE, 0); }
		public LogicalExprEscapeContext(LogicalExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterLogicalExprEscape(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitLogicalExprEscape(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitLogicalExprEscape(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class LogicalSubselectComparisonContext extends LogicalExprContext {
		public ValueExprContext valueExpr() {
			return getRuleContext(ValueExprContext.class,0);
		}
		public ComparisonOperatorContext comparisonOperator() {
			return getRuleContext(ComparisonOperatorContext.class,0);
		}
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public SubselectContext subselect() {
			return getRuleContext(SubselectContext.class,0);
		}
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public LogicalSubselectComparisonContext(LogicalExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterLogicalSubselectComparison(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitLogicalSubselectComparison(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitLogicalSubselectComparison(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class LogicalExprBetweenContext extends LogicalExprContext {
		public List<ValueExprContext> valueExpr() {
			return getRuleContexts(ValueExprContext.class);
		}
		public ValueExprContext valueExpr(int i) {
			return getRuleContext(ValueExprContext.class,i);
		}
		public TerminalNode K_BETWEEN() { return getToken(CustomSqlParser.K_BETWEEN, 0); }
		public TerminalNode K_AND() { return getToken(CustomSqlParser.K_AND, 0); }
		public TerminalNode K_NOT() { return getToken(CustomSqlParser.K_NOT, 0); }
		public LogicalExprBetweenContext(LogicalExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterLogicalExprBetween(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitLogicalExprBetween(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitLogicalExprBetween(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class LogicalExprUnaryContext extends LogicalExprContext {
		public TerminalNode K_NOT() { return getToken(CustomSqlParser.K_NOT, 0); }
		public LogicalExprContext logicalExpr() {
			return getRuleContext(LogicalExprContext.class,0);
		}
		public LogicalExprUnaryContext(LogicalExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterLogicalExprUnary(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitLogicalExprUnary(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitLogicalExprUnary(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class LogicalExprOrContext extends LogicalExprContext {
		public List<LogicalExprContext> logicalExpr() {
			return getRuleContexts(LogicalExprContext.class);
		}
		public LogicalExprContext logicalExpr(int i) {
			return getRuleContext(LogicalExprContext.class,i);
		}
		public TerminalNode K_OR() { return getToken(CustomSqlParser.K_OR, 0); }
		public LogicalExprOrContext(LogicalExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterLogicalExprOr(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitLogicalExprOr(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitLogicalExprOr(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class LogicalExprNullContext extends LogicalExprContext {
		public ValueExprContext valueExpr() {
			return getRuleContext(ValueExprContext.class,0);
		}
		public NullOperatorContext nullOperator() {
			return getRuleContext(NullOperatorContext.class,0);
		}
		public LogicalExprNullContext(LogicalExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterLogicalExprNull(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitLogicalExprNull(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitLogicalExprNull(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class LogicalExprComparisonContext extends LogicalExprContext {
		public List<ValueExprContext> valueExpr() {
			return getRuleContexts(ValueExprContext.class);
		}
		public ValueExprContext valueExpr(int i) {
			return getRuleContext(ValueExprContext.class,i);
		}
		public ComparisonOperatorContext comparisonOperator() {
			return getRuleContext(ComparisonOperatorContext.class,0);
		}
		public LogicalExprComparisonContext(LogicalExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterLogicalExprComparison(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitLogicalExprComparison(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitLogicalExprComparison(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class LogicalExprInSelectContext extends LogicalExprContext {
		public List<ValueExprContext> valueExpr() {
			return getRuleContexts(ValueExprContext.class);
		}
		public ValueExprContext valueExpr(int i) {
			return getRuleContext(ValueExprContext.class,i);
		}
		public TerminalNode K_IN() { return getToken(CustomSqlParser.K_IN, 0); }
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public Table_nameContext table_name() {
			return getRuleContext(Table_nameContext.class,0);
		}
		public TerminalNode K_NOT() { return getToken(CustomSqlParser.K_NOT, 0); }
		public SubselectContext subselect() {
			return getRuleContext(SubselectContext.class,0);
		}
		public List<TerminalNode> COMMA() { return getTokens(CustomSqlParser.COMMA); }
		public TerminalNode COMMA(int i) {
			return getToken(CustomSqlParser.COMMA, i);
		}
		public LogicalExprInSelectContext(LogicalExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterLogicalExprInSelect(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitLogicalExprInSelect(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitLogicalExprInSelect(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class LogicalExprVectorInContext extends LogicalExprContext {
		public List<TerminalNode> OPEN_PAR() { return getTokens(CustomSqlParser.OPEN_PAR); }
		public TerminalNode OPEN_PAR(int i) {
			return getToken(CustomSqlParser.OPEN_PAR, i);
		}
		public List<ValueExprContext> valueExpr() {
			return getRuleContexts(ValueExprContext.class);
		}
		public ValueExprContext valueExpr(int i) {
			return getRuleContext(ValueExprContext.class,i);
		}
		public List<TerminalNode> CLOSE_PAR() { return getTokens(CustomSqlParser.CLOSE_PAR); }
		public TerminalNode CLOSE_PAR(int i) {
			return getToken(CustomSqlParser.CLOSE_PAR, i);
		}
		public TerminalNode K_IN() { return getToken(CustomSqlParser.K_IN, 0); }
		public SubselectContext subselect() {
			return getRuleContext(SubselectContext.class,0);
		}
		public List<TerminalNode> COMMA() { return getTokens(CustomSqlParser.COMMA); }
		public TerminalNode COMMA(int i) {
			return getToken(CustomSqlParser.COMMA, i);
		}
		public TerminalNode K_NOT() { return getToken(CustomSqlParser.K_NOT, 0); }
		public LogicalExprVectorInContext(LogicalExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterLogicalExprVectorIn(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitLogicalExprVectorIn(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitLogicalExprVectorIn(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class LogicalExprParenContext extends LogicalExprContext {
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public LogicalExprContext logicalExpr() {
			return getRuleContext(LogicalExprContext.class,0);
		}
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public LogicalExprParenContext(LogicalExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterLogicalExprParen(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitLogicalExprParen(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitLogicalExprParen(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class LogicalExprExistsContext extends LogicalExprContext {
		public TerminalNode K_EXISTS() { return getToken(CustomSqlParser.K_EXISTS, 0); }
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public SubselectContext subselect() {
			return getRuleContext(SubselectContext.class,0);
		}
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public TerminalNode K_NOT() { return getToken(CustomSqlParser.K_NOT, 0); }
		public LogicalExprExistsContext(LogicalExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterLogicalExprExists(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitLogicalExprExists(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitLogicalExprExists(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class LogicalExprAndContext extends LogicalExprContext {
		public List<LogicalExprContext> logicalExpr() {
			return getRuleContexts(LogicalExprContext.class);
		}
		public LogicalExprContext logicalExpr(int i) {
			return getRuleContext(LogicalExprContext.class,i);
		}
		public TerminalNode K_AND() { return getToken(CustomSqlParser.K_AND, 0); }
		public LogicalExprAndContext(LogicalExprContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterLogicalExprAnd(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitLogicalExprAnd(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitLogicalExprAnd(this);
			else return visitor.visitChildren(this);
		}
	}

	public final LogicalExprContext logicalExpr() throws RecognitionException {
		return logicalExpr(0);
	}

	private LogicalExprContext logicalExpr(int _p) throws RecognitionException {
		ParserRuleContext _parentctx = _ctx;
		int _parentState = getState();
		LogicalExprContext _localctx = new LogicalExprContext(_ctx, _parentState);
		LogicalExprContext _prevctx = _localctx;
		int _startState = 56;
		enterRecursionRule(_localctx, 56, RULE_logicalExpr, _p);
		int _la;
		try {
			int _alt;
			enterOuterAlt(_localctx, 1);
			{
			setState(566);
			_errHandler.sync(this);
			switch ( getInterpreter().adaptivePredict(_input,69,_ctx) ) {
			case 1:
				{
				_localctx = new LogicalExprEscapeContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;

				setState(481);
				valueExpr(0);
				setState(483);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==K_NOT) {
					{
					setState(482);
					match(K_NOT);
					}
				}

				setState(485);
				likeEscapeOperator();
				setState(486);
				valueExpr(0);
				setState(489);
				_errHandler.sync(this);
				switch ( getInterpreter().adaptivePredict(_input,60,_ctx) ) {
				case 1:
					{
					setState(487);
					match(K_ESCAPE);
					setState(488);
					valueExpr(0);
					}
					break;
				}
				}
				break;
			case 2:
				{
				_localctx = new LogicalSubselectComparisonContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(491);
				valueExpr(0);
				setState(492);
				comparisonOperator();
				setState(493);
				match(OPEN_PAR);
				setState(494);
				subselect();
				setState(495);
				match(CLOSE_PAR);
				}
				break;
			case 3:
				{
				_localctx = new LogicalExprComparisonContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(497);
				valueExpr(0);
				setState(498);
				comparisonOperator();
				setState(499);
				valueExpr(0);
				}
				break;
			case 4:
				{
				_localctx = new LogicalExprBetweenContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(501);
				valueExpr(0);
				setState(503);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==K_NOT) {
					{
					setState(502);
					match(K_NOT);
					}
				}

				setState(505);
				match(K_BETWEEN);
				setState(506);
				valueExpr(0);
				setState(507);
				match(K_AND);
				setState(508);
				valueExpr(0);
				}
				break;
			case 5:
				{
				_localctx = new LogicalExprInSelectContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(510);
				valueExpr(0);
				setState(512);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==K_NOT) {
					{
					setState(511);
					match(K_NOT);
					}
				}

				setState(514);
				match(K_IN);
				setState(530);
				_errHandler.sync(this);
				switch (_input.LA(1)) {
				case OPEN_PAR:
					{
					setState(515);
					match(OPEN_PAR);
					setState(525);
					_errHandler.sync(this);
					switch (_input.LA(1)) {
					case K_SELECT:
					case K_WITH:
					case K_XMLTABLE:
						{
						setState(516);
						subselect();
						}
						break;
					case OPEN_PAR:
					case PLUS:
					case MINUS:
					case TILDE:
					case K_CASE:
					case K_CAST:
					case K_COLUMNS:
					case K_CONTENT:
					case K_DISTINCT:
					case K_DOCUMENT:
					case K_EXTRACT:
					case K_HOLD:
					case K_LEFT:
					case K_MULTISET:
					case K_NOCYCLE:
					case K_NOT:
					case K_NULL:
					case K_ORDINALITY:
					case K_PARTITION:
					case K_PASSING:
					case K_PATH:
					case K_RIGHT:
					case K_VALUE:
					case K_WELLFORMED:
					case K_XMLPARSE:
					case IDENTIFIER:
					case NUMERIC_LITERAL:
					case BIND_PARAMETER:
					case STRING_LITERAL:
						{
						setState(517);
						valueExpr(0);
						setState(522);
						_errHandler.sync(this);
						_la = _input.LA(1);
						while (_la==COMMA) {
							{
							{
							setState(518);
							match(COMMA);
							setState(519);
							valueExpr(0);
							}
							}
							setState(524);
							_errHandler.sync(this);
							_la = _input.LA(1);
						}
						}
						break;
					default:
						throw new NoViableAltException(this);
					}
					setState(527);
					match(CLOSE_PAR);
					}
					break;
				case K_COLUMNS:
				case K_CONTENT:
				case K_DOCUMENT:
				case K_HOLD:
				case K_MULTISET:
				case K_NOCYCLE:
				case K_ORDINALITY:
				case K_PARTITION:
				case K_PASSING:
				case K_PATH:
				case K_VALUE:
				case K_WELLFORMED:
				case IDENTIFIER:
					{
					setState(529);
					table_name();
					}
					break;
				default:
					throw new NoViableAltException(this);
				}
				}
				break;
			case 6:
				{
				_localctx = new LogicalExprVectorInContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(532);
				match(OPEN_PAR);
				setState(533);
				valueExpr(0);
				setState(536); 
				_errHandler.sync(this);
				_la = _input.LA(1);
				do {
					{
					{
					setState(534);
					match(COMMA);
					setState(535);
					valueExpr(0);
					}
					}
					setState(538); 
					_errHandler.sync(this);
					_la = _input.LA(1);
				} while ( _la==COMMA );
				setState(540);
				match(CLOSE_PAR);
				setState(542);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==K_NOT) {
					{
					setState(541);
					match(K_NOT);
					}
				}

				setState(544);
				match(K_IN);
				setState(545);
				match(OPEN_PAR);
				setState(546);
				subselect();
				setState(547);
				match(CLOSE_PAR);
				}
				break;
			case 7:
				{
				_localctx = new LogicalExprNullContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(549);
				valueExpr(0);
				setState(550);
				nullOperator();
				}
				break;
			case 8:
				{
				_localctx = new LogicalExprExistsContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(553);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==K_NOT) {
					{
					setState(552);
					match(K_NOT);
					}
				}

				setState(555);
				match(K_EXISTS);
				setState(556);
				match(OPEN_PAR);
				setState(557);
				subselect();
				setState(558);
				match(CLOSE_PAR);
				}
				break;
			case 9:
				{
				_localctx = new LogicalExprParenContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(560);
				match(OPEN_PAR);
				setState(561);
				logicalExpr(0);
				setState(562);
				match(CLOSE_PAR);
				}
				break;
			case 10:
				{
				_localctx = new LogicalExprUnaryContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(564);
				match(K_NOT);
				setState(565);
				logicalExpr(3);
				}
				break;
			}
			_ctx.stop = _input.LT(-1);
			setState(576);
			_errHandler.sync(this);
			_alt = getInterpreter().adaptivePredict(_input,71,_ctx);
			while ( _alt!=2 && _alt!=org.antlr.v4.runtime.atn.ATN.INVALID_ALT_NUMBER ) {
				if ( _alt==1 ) {
					if ( _parseListeners!=null ) triggerExitRuleEvent();
					_prevctx = _localctx;
					{
					setState(574);
					_errHandler.sync(this);
					switch ( getInterpreter().adaptivePredict(_input,70,_ctx) ) {
					case 1:
						{
						_localctx = new LogicalExprAndContext(new LogicalExprContext(_parentctx, _parentState));
						pushNewRecursionContext(_localctx, _startState, RULE_logicalExpr);
						setState(568);
						if (!(precpred(_ctx, 2))) throw new FailedPredicateException(this, "precpred(_ctx, 2)");
						setState(569);
						match(K_AND);
						setState(570);
						logicalExpr(3);
						}
						break;
					case 2:
						{
						_localctx = new LogicalExprOrContext(new LogicalExprContext(_parentctx, _parentState));
						pushNewRecursionContext(_localctx, _startState, RULE_logicalExpr);
						setState(571);
						if (!(precpred(_ctx, 1))) throw new FailedPredicateException(this, "precpred(_ctx, 1)");
						setState(572);
						match(K_OR);
						setState(573);
						logicalExpr(2);
						}
						break;
					}
					} 
				}
				setState(578);
				_errHandler.sync(this);
				_alt = getInterpreter().adaptivePredict(_input,71,_ctx);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			unrollRecursionContexts(_parentctx);
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class ComparisonOperatorContext extends ParserRuleContext {
		public TerminalNode ASSIGN() { return getToken(CustomSqlParser.ASSIGN, 0); }
		public TerminalNode EQ() { return getToken(CustomSqlParser.EQ, 0); }
		public TerminalNode NOT_EQ1() { return getToken(CustomSqlParser.NOT_EQ1, 0); }
		public TerminalNode NOT_EQ2() { return getToken(CustomSqlParser.NOT_EQ2, 0); }
		public TerminalNode NOT_EQ3() { return getToken(CustomSqlParser.NOT_EQ3, 0); }
		public TerminalNode LT() { return getToken(CustomSqlParser.LT, 0); }
		public TerminalNode LT_EQ() { return getToken(CustomSqlParser.LT_EQ, 0); }
		public TerminalNode GT() { return getToken(CustomSqlParser.GT, 0); }
		public TerminalNode GT_EQ() { return getToken(CustomSqlParser.GT_EQ, 0); }
		public TerminalNode K_IS() { return getToken(CustomSqlParser.K_IS, 0); }
		public TerminalNode K_NOT() { return getToken(CustomSqlParser.K_NOT, 0); }
		public ComparisonOperatorContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_comparisonOperator; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterComparisonOperator(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitComparisonOperator(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitComparisonOperator(this);
			else return visitor.visitChildren(this);
		}
	}

	public final ComparisonOperatorContext comparisonOperator() throws RecognitionException {
		ComparisonOperatorContext _localctx = new ComparisonOperatorContext(_ctx, getState());
		enterRule(_localctx, 58, RULE_comparisonOperator);
		try {
			setState(592);
			_errHandler.sync(this);
			switch (_input.LA(1)) {
			case ASSIGN:
				enterOuterAlt(_localctx, 1);
				{
				setState(579);
				match(ASSIGN);
				}
				break;
			case EQ:
				enterOuterAlt(_localctx, 2);
				{
				setState(580);
				match(EQ);
				}
				break;
			case NOT_EQ1:
				enterOuterAlt(_localctx, 3);
				{
				setState(581);
				match(NOT_EQ1);
				}
				break;
			case NOT_EQ2:
				enterOuterAlt(_localctx, 4);
				{
				setState(582);
				match(NOT_EQ2);
				}
				break;
			case NOT_EQ3:
				enterOuterAlt(_localctx, 5);
				{
				setState(583);
				match(NOT_EQ3);
				}
				break;
			case LT:
				enterOuterAlt(_localctx, 6);
				{
				setState(584);
				match(LT);
				}
				break;
			case LT_EQ:
				enterOuterAlt(_localctx, 7);
				{
				setState(585);
				match(LT_EQ);
				}
				break;
			case GT:
				enterOuterAlt(_localctx, 8);
				{
				setState(586);
				match(GT);
				}
				break;
			case GT_EQ:
				enterOuterAlt(_localctx, 9);
				{
				setState(587);
				match(GT_EQ);
				}
				break;
			case K_IS:
				enterOuterAlt(_localctx, 10);
				{
				setState(588);
				match(K_IS);
				setState(590);
				_errHandler.sync(this);
				switch ( getInterpreter().adaptivePredict(_input,72,_ctx) ) {
				case 1:
					{
					setState(589);
					match(K_NOT);
					}
					break;
				}
				}
				break;
			default:
				throw new NoViableAltException(this);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class LikeEscapeOperatorContext extends ParserRuleContext {
		public TerminalNode K_LIKE() { return getToken(CustomSqlParser.K_LIKE, 0); }
		public LikeEscapeOperatorContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_likeEscapeOperator; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterLikeEscapeOperator(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitLikeEscapeOperator(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitLikeEscapeOperator(this);
			else return visitor.visitChildren(this);
		}
	}

	public final LikeEscapeOperatorContext likeEscapeOperator() throws RecognitionException {
		LikeEscapeOperatorContext _localctx = new LikeEscapeOperatorContext(_ctx, getState());
		enterRule(_localctx, 60, RULE_likeEscapeOperator);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(594);
			match(K_LIKE);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class NullOperatorContext extends ParserRuleContext {
		public TerminalNode K_ISNULL() { return getToken(CustomSqlParser.K_ISNULL, 0); }
		public TerminalNode K_NOTNULL() { return getToken(CustomSqlParser.K_NOTNULL, 0); }
		public TerminalNode K_NOT() { return getToken(CustomSqlParser.K_NOT, 0); }
		public TerminalNode K_NULL() { return getToken(CustomSqlParser.K_NULL, 0); }
		public NullOperatorContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_nullOperator; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterNullOperator(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitNullOperator(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitNullOperator(this);
			else return visitor.visitChildren(this);
		}
	}

	public final NullOperatorContext nullOperator() throws RecognitionException {
		NullOperatorContext _localctx = new NullOperatorContext(_ctx, getState());
		enterRule(_localctx, 62, RULE_nullOperator);
		try {
			setState(600);
			_errHandler.sync(this);
			switch (_input.LA(1)) {
			case K_ISNULL:
				enterOuterAlt(_localctx, 1);
				{
				setState(596);
				match(K_ISNULL);
				}
				break;
			case K_NOTNULL:
				enterOuterAlt(_localctx, 2);
				{
				setState(597);
				match(K_NOTNULL);
				}
				break;
			case K_NOT:
				enterOuterAlt(_localctx, 3);
				{
				setState(598);
				match(K_NOT);
				setState(599);
				match(K_NULL);
				}
				break;
			default:
				throw new NoViableAltException(this);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Table_or_subqueryContext extends ParserRuleContext {
		public Table_or_subqueryContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_table_or_subquery; }
	 
		public Table_or_subqueryContext() { }
		public void copyFrom(Table_or_subqueryContext ctx) {
			super.copyFrom(ctx);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class TableSubQueryJoinContext extends Table_or_subqueryContext {
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public List<Table_or_subqueryContext> table_or_subquery() {
			return getRuleContexts(Table_or_subqueryContext.class);
		}
		public Table_or_subqueryContext table_or_subquery(int i) {
			return getRuleContext(Table_or_subqueryContext.class,i);
		}
		public Join_clauseContext join_clause() {
			return getRuleContext(Join_clauseContext.class,0);
		}
		public Table_aliasContext table_alias() {
			return getRuleContext(Table_aliasContext.class,0);
		}
		public List<TerminalNode> COMMA() { return getTokens(CustomSqlParser.COMMA); }
		public TerminalNode COMMA(int i) {
			return getToken(CustomSqlParser.COMMA, i);
		}
		public TerminalNode K_AS() { return getToken(CustomSqlParser.K_AS, 0); }
		public TableSubQueryJoinContext(Table_or_subqueryContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterTableSubQueryJoin(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitTableSubQueryJoin(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitTableSubQueryJoin(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class TableSubQuerySubQueryContext extends Table_or_subqueryContext {
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public SubselectContext subselect() {
			return getRuleContext(SubselectContext.class,0);
		}
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public Table_aliasContext table_alias() {
			return getRuleContext(Table_aliasContext.class,0);
		}
		public TerminalNode K_AS() { return getToken(CustomSqlParser.K_AS, 0); }
		public TableSubQuerySubQueryContext(Table_or_subqueryContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterTableSubQuerySubQuery(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitTableSubQuerySubQuery(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitTableSubQuerySubQuery(this);
			else return visitor.visitChildren(this);
		}
	}
	@SuppressWarnings("CheckReturnValue")
	public static class TableSubQueryTableContext extends Table_or_subqueryContext {
		public Table_nameContext table_name() {
			return getRuleContext(Table_nameContext.class,0);
		}
		public Table_aliasContext table_alias() {
			return getRuleContext(Table_aliasContext.class,0);
		}
		public TerminalNode K_AS() { return getToken(CustomSqlParser.K_AS, 0); }
		public TableSubQueryTableContext(Table_or_subqueryContext ctx) { copyFrom(ctx); }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterTableSubQueryTable(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitTableSubQueryTable(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitTableSubQueryTable(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Table_or_subqueryContext table_or_subquery() throws RecognitionException {
		Table_or_subqueryContext _localctx = new Table_or_subqueryContext(_ctx, getState());
		enterRule(_localctx, 64, RULE_table_or_subquery);
		int _la;
		try {
			setState(637);
			_errHandler.sync(this);
			switch ( getInterpreter().adaptivePredict(_input,83,_ctx) ) {
			case 1:
				_localctx = new TableSubQueryTableContext(_localctx);
				enterOuterAlt(_localctx, 1);
				{
				setState(602);
				table_name();
				setState(607);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if ((((_la) & ~0x3f) == 0 && ((1L << _la) & -6915276656563191808L) != 0) || ((((_la - 70)) & ~0x3f) == 0 && ((1L << (_la - 70)) & 4218937L) != 0)) {
					{
					setState(604);
					_errHandler.sync(this);
					_la = _input.LA(1);
					if (_la==K_AS) {
						{
						setState(603);
						match(K_AS);
						}
					}

					setState(606);
					table_alias();
					}
				}

				}
				break;
			case 2:
				_localctx = new TableSubQueryJoinContext(_localctx);
				enterOuterAlt(_localctx, 2);
				{
				setState(609);
				match(OPEN_PAR);
				setState(619);
				_errHandler.sync(this);
				switch ( getInterpreter().adaptivePredict(_input,78,_ctx) ) {
				case 1:
					{
					setState(610);
					table_or_subquery();
					setState(615);
					_errHandler.sync(this);
					_la = _input.LA(1);
					while (_la==COMMA) {
						{
						{
						setState(611);
						match(COMMA);
						setState(612);
						table_or_subquery();
						}
						}
						setState(617);
						_errHandler.sync(this);
						_la = _input.LA(1);
					}
					}
					break;
				case 2:
					{
					setState(618);
					join_clause();
					}
					break;
				}
				setState(621);
				match(CLOSE_PAR);
				setState(626);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if ((((_la) & ~0x3f) == 0 && ((1L << _la) & -6915276656563191808L) != 0) || ((((_la - 70)) & ~0x3f) == 0 && ((1L << (_la - 70)) & 4218937L) != 0)) {
					{
					setState(623);
					_errHandler.sync(this);
					_la = _input.LA(1);
					if (_la==K_AS) {
						{
						setState(622);
						match(K_AS);
						}
					}

					setState(625);
					table_alias();
					}
				}

				}
				break;
			case 3:
				_localctx = new TableSubQuerySubQueryContext(_localctx);
				enterOuterAlt(_localctx, 3);
				{
				setState(628);
				match(OPEN_PAR);
				setState(629);
				subselect();
				setState(630);
				match(CLOSE_PAR);
				setState(635);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if ((((_la) & ~0x3f) == 0 && ((1L << _la) & -6915276656563191808L) != 0) || ((((_la - 70)) & ~0x3f) == 0 && ((1L << (_la - 70)) & 4218937L) != 0)) {
					{
					setState(632);
					_errHandler.sync(this);
					_la = _input.LA(1);
					if (_la==K_AS) {
						{
						setState(631);
						match(K_AS);
						}
					}

					setState(634);
					table_alias();
					}
				}

				}
				break;
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class XmltableFunctionContext extends ParserRuleContext {
		public TerminalNode K_XMLTABLE() { return getToken(CustomSqlParser.K_XMLTABLE, 0); }
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public TerminalNode STRING_LITERAL() { return getToken(CustomSqlParser.STRING_LITERAL, 0); }
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public Xml_namespace_clauseContext xml_namespace_clause() {
			return getRuleContext(Xml_namespace_clauseContext.class,0);
		}
		public List<TerminalNode> COMMA() { return getTokens(CustomSqlParser.COMMA); }
		public TerminalNode COMMA(int i) {
			return getToken(CustomSqlParser.COMMA, i);
		}
		public Xml_passing_clauseContext xml_passing_clause() {
			return getRuleContext(Xml_passing_clauseContext.class,0);
		}
		public TerminalNode K_COLUMNS() { return getToken(CustomSqlParser.K_COLUMNS, 0); }
		public List<Xml_tableColumnContext> xml_tableColumn() {
			return getRuleContexts(Xml_tableColumnContext.class);
		}
		public Xml_tableColumnContext xml_tableColumn(int i) {
			return getRuleContext(Xml_tableColumnContext.class,i);
		}
		public Table_aliasContext table_alias() {
			return getRuleContext(Table_aliasContext.class,0);
		}
		public TerminalNode K_AS() { return getToken(CustomSqlParser.K_AS, 0); }
		public XmltableFunctionContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_xmltableFunction; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterXmltableFunction(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitXmltableFunction(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitXmltableFunction(this);
			else return visitor.visitChildren(this);
		}
	}

	public final XmltableFunctionContext xmltableFunction() throws RecognitionException {
		XmltableFunctionContext _localctx = new XmltableFunctionContext(_ctx, getState());
		enterRule(_localctx, 66, RULE_xmltableFunction);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(639);
			match(K_XMLTABLE);
			setState(640);
			match(OPEN_PAR);
			setState(644);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==K_XMLNAMESPACES) {
				{
				setState(641);
				xml_namespace_clause();
				setState(642);
				match(COMMA);
				}
			}

			setState(646);
			match(STRING_LITERAL);
			setState(648);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==K_PASSING) {
				{
				setState(647);
				xml_passing_clause();
				}
			}

			setState(659);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==K_COLUMNS) {
				{
				setState(650);
				match(K_COLUMNS);
				setState(651);
				xml_tableColumn();
				setState(656);
				_errHandler.sync(this);
				_la = _input.LA(1);
				while (_la==COMMA) {
					{
					{
					setState(652);
					match(COMMA);
					setState(653);
					xml_tableColumn();
					}
					}
					setState(658);
					_errHandler.sync(this);
					_la = _input.LA(1);
				}
				}
			}

			setState(661);
			match(CLOSE_PAR);
			setState(666);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if ((((_la) & ~0x3f) == 0 && ((1L << _la) & -6915276656563191808L) != 0) || ((((_la - 70)) & ~0x3f) == 0 && ((1L << (_la - 70)) & 4218937L) != 0)) {
				{
				setState(663);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==K_AS) {
					{
					setState(662);
					match(K_AS);
					}
				}

				setState(665);
				table_alias();
				}
			}

			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Xml_tableColumnContext extends ParserRuleContext {
		public Column_nameContext column_name() {
			return getRuleContext(Column_nameContext.class,0);
		}
		public TerminalNode K_FOR() { return getToken(CustomSqlParser.K_FOR, 0); }
		public TerminalNode K_ORDINALITY() { return getToken(CustomSqlParser.K_ORDINALITY, 0); }
		public Sql_datatypeContext sql_datatype() {
			return getRuleContext(Sql_datatypeContext.class,0);
		}
		public TerminalNode K_PATH() { return getToken(CustomSqlParser.K_PATH, 0); }
		public TerminalNode STRING_LITERAL() { return getToken(CustomSqlParser.STRING_LITERAL, 0); }
		public TerminalNode K_DEFAULT() { return getToken(CustomSqlParser.K_DEFAULT, 0); }
		public Literal_valueContext literal_value() {
			return getRuleContext(Literal_valueContext.class,0);
		}
		public Xml_tableColumnContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_xml_tableColumn; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterXml_tableColumn(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitXml_tableColumn(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitXml_tableColumn(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Xml_tableColumnContext xml_tableColumn() throws RecognitionException {
		Xml_tableColumnContext _localctx = new Xml_tableColumnContext(_ctx, getState());
		enterRule(_localctx, 68, RULE_xml_tableColumn);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(668);
			column_name();
			setState(680);
			_errHandler.sync(this);
			switch (_input.LA(1)) {
			case K_FOR:
				{
				setState(669);
				match(K_FOR);
				setState(670);
				match(K_ORDINALITY);
				}
				break;
			case IDENTIFIER:
				{
				setState(671);
				sql_datatype();
				setState(674);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==K_PATH) {
					{
					setState(672);
					match(K_PATH);
					setState(673);
					match(STRING_LITERAL);
					}
				}

				setState(678);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==K_DEFAULT) {
					{
					setState(676);
					match(K_DEFAULT);
					setState(677);
					literal_value();
					}
				}

				}
				break;
			default:
				throw new NoViableAltException(this);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Sql_datatypeContext extends ParserRuleContext {
		public List<TerminalNode> IDENTIFIER() { return getTokens(CustomSqlParser.IDENTIFIER); }
		public TerminalNode IDENTIFIER(int i) {
			return getToken(CustomSqlParser.IDENTIFIER, i);
		}
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public List<Signed_numbersContext> signed_numbers() {
			return getRuleContexts(Signed_numbersContext.class);
		}
		public Signed_numbersContext signed_numbers(int i) {
			return getRuleContext(Signed_numbersContext.class,i);
		}
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public TerminalNode K_WITH() { return getToken(CustomSqlParser.K_WITH, 0); }
		public List<TerminalNode> COMMA() { return getTokens(CustomSqlParser.COMMA); }
		public TerminalNode COMMA(int i) {
			return getToken(CustomSqlParser.COMMA, i);
		}
		public Sql_datatypeContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_sql_datatype; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterSql_datatype(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitSql_datatype(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitSql_datatype(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Sql_datatypeContext sql_datatype() throws RecognitionException {
		Sql_datatypeContext _localctx = new Sql_datatypeContext(_ctx, getState());
		enterRule(_localctx, 70, RULE_sql_datatype);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(682);
			match(IDENTIFIER);
			setState(700);
			_errHandler.sync(this);
			switch (_input.LA(1)) {
			case OPEN_PAR:
				{
				setState(683);
				match(OPEN_PAR);
				setState(684);
				signed_numbers();
				setState(689);
				_errHandler.sync(this);
				_la = _input.LA(1);
				while (_la==COMMA) {
					{
					{
					setState(685);
					match(COMMA);
					setState(686);
					signed_numbers();
					}
					}
					setState(691);
					_errHandler.sync(this);
					_la = _input.LA(1);
				}
				setState(692);
				match(CLOSE_PAR);
				}
				break;
			case K_WITH:
				{
				setState(694);
				match(K_WITH);
				setState(696); 
				_errHandler.sync(this);
				_la = _input.LA(1);
				do {
					{
					{
					setState(695);
					match(IDENTIFIER);
					}
					}
					setState(698); 
					_errHandler.sync(this);
					_la = _input.LA(1);
				} while ( _la==IDENTIFIER );
				}
				break;
			case CLOSE_PAR:
			case COMMA:
			case K_DEFAULT:
			case K_PATH:
				break;
			default:
				break;
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Xml_namespace_clauseContext extends ParserRuleContext {
		public TerminalNode K_XMLNAMESPACES() { return getToken(CustomSqlParser.K_XMLNAMESPACES, 0); }
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public List<Xml_as_identifier_clauseContext> xml_as_identifier_clause() {
			return getRuleContexts(Xml_as_identifier_clauseContext.class);
		}
		public Xml_as_identifier_clauseContext xml_as_identifier_clause(int i) {
			return getRuleContext(Xml_as_identifier_clauseContext.class,i);
		}
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public List<TerminalNode> COMMA() { return getTokens(CustomSqlParser.COMMA); }
		public TerminalNode COMMA(int i) {
			return getToken(CustomSqlParser.COMMA, i);
		}
		public TerminalNode K_DEFAULT() { return getToken(CustomSqlParser.K_DEFAULT, 0); }
		public TerminalNode STRING_LITERAL() { return getToken(CustomSqlParser.STRING_LITERAL, 0); }
		public Xml_namespace_clauseContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_xml_namespace_clause; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterXml_namespace_clause(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitXml_namespace_clause(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitXml_namespace_clause(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Xml_namespace_clauseContext xml_namespace_clause() throws RecognitionException {
		Xml_namespace_clauseContext _localctx = new Xml_namespace_clauseContext(_ctx, getState());
		enterRule(_localctx, 72, RULE_xml_namespace_clause);
		int _la;
		try {
			int _alt;
			enterOuterAlt(_localctx, 1);
			{
			setState(702);
			match(K_XMLNAMESPACES);
			setState(703);
			match(OPEN_PAR);
			setState(704);
			xml_as_identifier_clause();
			setState(709);
			_errHandler.sync(this);
			_alt = getInterpreter().adaptivePredict(_input,96,_ctx);
			while ( _alt!=2 && _alt!=org.antlr.v4.runtime.atn.ATN.INVALID_ALT_NUMBER ) {
				if ( _alt==1 ) {
					{
					{
					setState(705);
					match(COMMA);
					setState(706);
					xml_as_identifier_clause();
					}
					} 
				}
				setState(711);
				_errHandler.sync(this);
				_alt = getInterpreter().adaptivePredict(_input,96,_ctx);
			}
			setState(715);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==COMMA) {
				{
				setState(712);
				match(COMMA);
				setState(713);
				match(K_DEFAULT);
				setState(714);
				match(STRING_LITERAL);
				}
			}

			setState(717);
			match(CLOSE_PAR);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Xml_passing_clauseContext extends ParserRuleContext {
		public TerminalNode K_PASSING() { return getToken(CustomSqlParser.K_PASSING, 0); }
		public List<Xml_as_identifier_clauseContext> xml_as_identifier_clause() {
			return getRuleContexts(Xml_as_identifier_clauseContext.class);
		}
		public Xml_as_identifier_clauseContext xml_as_identifier_clause(int i) {
			return getRuleContext(Xml_as_identifier_clauseContext.class,i);
		}
		public TerminalNode K_BY() { return getToken(CustomSqlParser.K_BY, 0); }
		public TerminalNode K_VALUE() { return getToken(CustomSqlParser.K_VALUE, 0); }
		public List<TerminalNode> COMMA() { return getTokens(CustomSqlParser.COMMA); }
		public TerminalNode COMMA(int i) {
			return getToken(CustomSqlParser.COMMA, i);
		}
		public Xml_passing_clauseContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_xml_passing_clause; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterXml_passing_clause(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitXml_passing_clause(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitXml_passing_clause(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Xml_passing_clauseContext xml_passing_clause() throws RecognitionException {
		Xml_passing_clauseContext _localctx = new Xml_passing_clauseContext(_ctx, getState());
		enterRule(_localctx, 74, RULE_xml_passing_clause);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(719);
			match(K_PASSING);
			setState(722);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==K_BY) {
				{
				setState(720);
				match(K_BY);
				setState(721);
				match(K_VALUE);
				}
			}

			setState(724);
			xml_as_identifier_clause();
			setState(729);
			_errHandler.sync(this);
			_la = _input.LA(1);
			while (_la==COMMA) {
				{
				{
				setState(725);
				match(COMMA);
				setState(726);
				xml_as_identifier_clause();
				}
				}
				setState(731);
				_errHandler.sync(this);
				_la = _input.LA(1);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Xml_as_identifier_clauseContext extends ParserRuleContext {
		public TerminalNode STRING_LITERAL() { return getToken(CustomSqlParser.STRING_LITERAL, 0); }
		public TerminalNode K_AS() { return getToken(CustomSqlParser.K_AS, 0); }
		public TerminalNode IDENTIFIER() { return getToken(CustomSqlParser.IDENTIFIER, 0); }
		public Function_parmsContext function_parms() {
			return getRuleContext(Function_parmsContext.class,0);
		}
		public Column_nameContext column_name() {
			return getRuleContext(Column_nameContext.class,0);
		}
		public Xml_as_identifier_clauseContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_xml_as_identifier_clause; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterXml_as_identifier_clause(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitXml_as_identifier_clause(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitXml_as_identifier_clause(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Xml_as_identifier_clauseContext xml_as_identifier_clause() throws RecognitionException {
		Xml_as_identifier_clauseContext _localctx = new Xml_as_identifier_clauseContext(_ctx, getState());
		enterRule(_localctx, 76, RULE_xml_as_identifier_clause);
		int _la;
		try {
			setState(745);
			_errHandler.sync(this);
			switch ( getInterpreter().adaptivePredict(_input,102,_ctx) ) {
			case 1:
				enterOuterAlt(_localctx, 1);
				{
				setState(732);
				match(STRING_LITERAL);
				setState(733);
				match(K_AS);
				setState(734);
				match(IDENTIFIER);
				}
				break;
			case 2:
				enterOuterAlt(_localctx, 2);
				{
				setState(735);
				function_parms();
				setState(738);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==K_AS) {
					{
					setState(736);
					match(K_AS);
					setState(737);
					match(IDENTIFIER);
					}
				}

				}
				break;
			case 3:
				enterOuterAlt(_localctx, 3);
				{
				setState(740);
				column_name();
				setState(743);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==K_AS) {
					{
					setState(741);
					match(K_AS);
					setState(742);
					match(IDENTIFIER);
					}
				}

				}
				break;
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Join_clauseContext extends ParserRuleContext {
		public List<Table_or_subqueryContext> table_or_subquery() {
			return getRuleContexts(Table_or_subqueryContext.class);
		}
		public Table_or_subqueryContext table_or_subquery(int i) {
			return getRuleContext(Table_or_subqueryContext.class,i);
		}
		public List<Join_operatorContext> join_operator() {
			return getRuleContexts(Join_operatorContext.class);
		}
		public Join_operatorContext join_operator(int i) {
			return getRuleContext(Join_operatorContext.class,i);
		}
		public List<Join_constraintContext> join_constraint() {
			return getRuleContexts(Join_constraintContext.class);
		}
		public Join_constraintContext join_constraint(int i) {
			return getRuleContext(Join_constraintContext.class,i);
		}
		public Join_clauseContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_join_clause; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterJoin_clause(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitJoin_clause(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitJoin_clause(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Join_clauseContext join_clause() throws RecognitionException {
		Join_clauseContext _localctx = new Join_clauseContext(_ctx, getState());
		enterRule(_localctx, 78, RULE_join_clause);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(747);
			table_or_subquery();
			setState(754);
			_errHandler.sync(this);
			_la = _input.LA(1);
			while ((((_la) & ~0x3f) == 0 && ((1L << _la) & 5053320291246145600L) != 0) || _la==K_RIGHT) {
				{
				{
				setState(748);
				join_operator();
				setState(749);
				table_or_subquery();
				setState(750);
				join_constraint();
				}
				}
				setState(756);
				_errHandler.sync(this);
				_la = _input.LA(1);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Join_operatorContext extends ParserRuleContext {
		public TerminalNode COMMA() { return getToken(CustomSqlParser.COMMA, 0); }
		public TerminalNode K_JOIN() { return getToken(CustomSqlParser.K_JOIN, 0); }
		public TerminalNode K_NATURAL() { return getToken(CustomSqlParser.K_NATURAL, 0); }
		public TerminalNode K_LEFT() { return getToken(CustomSqlParser.K_LEFT, 0); }
		public TerminalNode K_RIGHT() { return getToken(CustomSqlParser.K_RIGHT, 0); }
		public TerminalNode K_FULL() { return getToken(CustomSqlParser.K_FULL, 0); }
		public TerminalNode K_INNER() { return getToken(CustomSqlParser.K_INNER, 0); }
		public TerminalNode K_CROSS() { return getToken(CustomSqlParser.K_CROSS, 0); }
		public TerminalNode K_OUTER() { return getToken(CustomSqlParser.K_OUTER, 0); }
		public Join_operatorContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_join_operator; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterJoin_operator(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitJoin_operator(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitJoin_operator(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Join_operatorContext join_operator() throws RecognitionException {
		Join_operatorContext _localctx = new Join_operatorContext(_ctx, getState());
		enterRule(_localctx, 80, RULE_join_operator);
		int _la;
		try {
			setState(778);
			_errHandler.sync(this);
			switch (_input.LA(1)) {
			case COMMA:
				enterOuterAlt(_localctx, 1);
				{
				setState(757);
				match(COMMA);
				}
				break;
			case K_CROSS:
			case K_FULL:
			case K_INNER:
			case K_JOIN:
			case K_LEFT:
			case K_NATURAL:
			case K_RIGHT:
				enterOuterAlt(_localctx, 2);
				{
				setState(759);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==K_NATURAL) {
					{
					setState(758);
					match(K_NATURAL);
					}
				}

				setState(775);
				_errHandler.sync(this);
				switch (_input.LA(1)) {
				case K_LEFT:
					{
					setState(761);
					match(K_LEFT);
					setState(763);
					_errHandler.sync(this);
					_la = _input.LA(1);
					if (_la==K_OUTER) {
						{
						setState(762);
						match(K_OUTER);
						}
					}

					}
					break;
				case K_RIGHT:
					{
					setState(765);
					match(K_RIGHT);
					setState(767);
					_errHandler.sync(this);
					_la = _input.LA(1);
					if (_la==K_OUTER) {
						{
						setState(766);
						match(K_OUTER);
						}
					}

					}
					break;
				case K_FULL:
					{
					setState(769);
					match(K_FULL);
					setState(771);
					_errHandler.sync(this);
					_la = _input.LA(1);
					if (_la==K_OUTER) {
						{
						setState(770);
						match(K_OUTER);
						}
					}

					}
					break;
				case K_INNER:
					{
					setState(773);
					match(K_INNER);
					}
					break;
				case K_CROSS:
					{
					setState(774);
					match(K_CROSS);
					}
					break;
				case K_JOIN:
					break;
				default:
					break;
				}
				setState(777);
				match(K_JOIN);
				}
				break;
			default:
				throw new NoViableAltException(this);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Join_constraintContext extends ParserRuleContext {
		public TerminalNode K_ON() { return getToken(CustomSqlParser.K_ON, 0); }
		public LogicalExprContext logicalExpr() {
			return getRuleContext(LogicalExprContext.class,0);
		}
		public TerminalNode K_USING() { return getToken(CustomSqlParser.K_USING, 0); }
		public TerminalNode OPEN_PAR() { return getToken(CustomSqlParser.OPEN_PAR, 0); }
		public List<Column_nameContext> column_name() {
			return getRuleContexts(Column_nameContext.class);
		}
		public Column_nameContext column_name(int i) {
			return getRuleContext(Column_nameContext.class,i);
		}
		public TerminalNode CLOSE_PAR() { return getToken(CustomSqlParser.CLOSE_PAR, 0); }
		public List<TerminalNode> COMMA() { return getTokens(CustomSqlParser.COMMA); }
		public TerminalNode COMMA(int i) {
			return getToken(CustomSqlParser.COMMA, i);
		}
		public Join_constraintContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_join_constraint; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterJoin_constraint(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitJoin_constraint(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitJoin_constraint(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Join_constraintContext join_constraint() throws RecognitionException {
		Join_constraintContext _localctx = new Join_constraintContext(_ctx, getState());
		enterRule(_localctx, 82, RULE_join_constraint);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(794);
			_errHandler.sync(this);
			switch (_input.LA(1)) {
			case K_ON:
				{
				setState(780);
				match(K_ON);
				setState(781);
				logicalExpr(0);
				}
				break;
			case K_USING:
				{
				setState(782);
				match(K_USING);
				setState(783);
				match(OPEN_PAR);
				setState(784);
				column_name();
				setState(789);
				_errHandler.sync(this);
				_la = _input.LA(1);
				while (_la==COMMA) {
					{
					{
					setState(785);
					match(COMMA);
					setState(786);
					column_name();
					}
					}
					setState(791);
					_errHandler.sync(this);
					_la = _input.LA(1);
				}
				setState(792);
				match(CLOSE_PAR);
				}
				break;
			case CLOSE_PAR:
			case COMMA:
			case K_CONNECT:
			case K_CROSS:
			case K_EXCEPT:
			case K_FULL:
			case K_GROUP:
			case K_INNER:
			case K_INTERSECT:
			case K_JOIN:
			case K_LEFT:
			case K_MINUS:
			case K_NATURAL:
			case K_ORDER:
			case K_RIGHT:
			case K_START:
			case K_UNION:
			case K_WHERE:
				break;
			default:
				break;
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Signed_numbersContext extends ParserRuleContext {
		public TerminalNode NUMERIC_LITERAL() { return getToken(CustomSqlParser.NUMERIC_LITERAL, 0); }
		public TerminalNode PLUS() { return getToken(CustomSqlParser.PLUS, 0); }
		public TerminalNode MINUS() { return getToken(CustomSqlParser.MINUS, 0); }
		public Signed_numbersContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_signed_numbers; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterSigned_numbers(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitSigned_numbers(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitSigned_numbers(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Signed_numbersContext signed_numbers() throws RecognitionException {
		Signed_numbersContext _localctx = new Signed_numbersContext(_ctx, getState());
		enterRule(_localctx, 84, RULE_signed_numbers);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(797);
			_errHandler.sync(this);
			_la = _input.LA(1);
			if (_la==PLUS || _la==MINUS) {
				{
				setState(796);
				_la = _input.LA(1);
				if ( !(_la==PLUS || _la==MINUS) ) {
				_errHandler.recoverInline(this);
				}
				else {
					if ( _input.LA(1)==Token.EOF ) matchedEOF = true;
					_errHandler.reportMatch(this);
					consume();
				}
				}
			}

			setState(799);
			match(NUMERIC_LITERAL);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Literal_valueContext extends ParserRuleContext {
		public TerminalNode NUMERIC_LITERAL() { return getToken(CustomSqlParser.NUMERIC_LITERAL, 0); }
		public TerminalNode STRING_LITERAL() { return getToken(CustomSqlParser.STRING_LITERAL, 0); }
		public TerminalNode K_NULL() { return getToken(CustomSqlParser.K_NULL, 0); }
		public Literal_valueContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_literal_value; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterLiteral_value(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitLiteral_value(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitLiteral_value(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Literal_valueContext literal_value() throws RecognitionException {
		Literal_valueContext _localctx = new Literal_valueContext(_ctx, getState());
		enterRule(_localctx, 86, RULE_literal_value);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(801);
			_la = _input.LA(1);
			if ( !(((((_la - 66)) & ~0x3f) == 0 && ((1L << (_la - 66)) & 671088641L) != 0)) ) {
			_errHandler.recoverInline(this);
			}
			else {
				if ( _input.LA(1)==Token.EOF ) matchedEOF = true;
				_errHandler.reportMatch(this);
				consume();
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Unary_operatorContext extends ParserRuleContext {
		public TerminalNode MINUS() { return getToken(CustomSqlParser.MINUS, 0); }
		public TerminalNode PLUS() { return getToken(CustomSqlParser.PLUS, 0); }
		public TerminalNode TILDE() { return getToken(CustomSqlParser.TILDE, 0); }
		public TerminalNode K_NOT() { return getToken(CustomSqlParser.K_NOT, 0); }
		public Unary_operatorContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_unary_operator; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterUnary_operator(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitUnary_operator(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitUnary_operator(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Unary_operatorContext unary_operator() throws RecognitionException {
		Unary_operatorContext _localctx = new Unary_operatorContext(_ctx, getState());
		enterRule(_localctx, 88, RULE_unary_operator);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(803);
			_la = _input.LA(1);
			if ( !(((((_la - 9)) & ~0x3f) == 0 && ((1L << (_la - 9)) & 36028797018963975L) != 0)) ) {
			_errHandler.recoverInline(this);
			}
			else {
				if ( _input.LA(1)==Token.EOF ) matchedEOF = true;
				_errHandler.reportMatch(this);
				consume();
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Column_aliasContext extends ParserRuleContext {
		public TerminalNode IDENTIFIER() { return getToken(CustomSqlParser.IDENTIFIER, 0); }
		public KeywordContext keyword() {
			return getRuleContext(KeywordContext.class,0);
		}
		public TerminalNode STRING_LITERAL() { return getToken(CustomSqlParser.STRING_LITERAL, 0); }
		public Column_aliasContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_column_alias; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterColumn_alias(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitColumn_alias(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitColumn_alias(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Column_aliasContext column_alias() throws RecognitionException {
		Column_aliasContext _localctx = new Column_aliasContext(_ctx, getState());
		enterRule(_localctx, 90, RULE_column_alias);
		try {
			setState(808);
			_errHandler.sync(this);
			switch (_input.LA(1)) {
			case IDENTIFIER:
				enterOuterAlt(_localctx, 1);
				{
				setState(805);
				match(IDENTIFIER);
				}
				break;
			case K_COLUMNS:
			case K_CONTENT:
			case K_DOCUMENT:
			case K_HOLD:
			case K_MULTISET:
			case K_NOCYCLE:
			case K_ORDINALITY:
			case K_PARTITION:
			case K_PASSING:
			case K_PATH:
			case K_VALUE:
			case K_WELLFORMED:
				enterOuterAlt(_localctx, 2);
				{
				setState(806);
				keyword();
				}
				break;
			case STRING_LITERAL:
				enterOuterAlt(_localctx, 3);
				{
				setState(807);
				match(STRING_LITERAL);
				}
				break;
			default:
				throw new NoViableAltException(this);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Function_nameContext extends ParserRuleContext {
		public TerminalNode K_DISTINCT() { return getToken(CustomSqlParser.K_DISTINCT, 0); }
		public FunctionContext function() {
			return getRuleContext(FunctionContext.class,0);
		}
		public Function_nameContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_function_name; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterFunction_name(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitFunction_name(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitFunction_name(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Function_nameContext function_name() throws RecognitionException {
		Function_nameContext _localctx = new Function_nameContext(_ctx, getState());
		enterRule(_localctx, 92, RULE_function_name);
		try {
			setState(812);
			_errHandler.sync(this);
			switch (_input.LA(1)) {
			case K_DISTINCT:
				enterOuterAlt(_localctx, 1);
				{
				setState(810);
				match(K_DISTINCT);
				}
				break;
			case K_COLUMNS:
			case K_CONTENT:
			case K_DOCUMENT:
			case K_HOLD:
			case K_LEFT:
			case K_MULTISET:
			case K_NOCYCLE:
			case K_ORDINALITY:
			case K_PARTITION:
			case K_PASSING:
			case K_PATH:
			case K_RIGHT:
			case K_VALUE:
			case K_WELLFORMED:
			case IDENTIFIER:
				enterOuterAlt(_localctx, 2);
				{
				setState(811);
				function();
				}
				break;
			default:
				throw new NoViableAltException(this);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class FunctionContext extends ParserRuleContext {
		public List<Any_nameContext> any_name() {
			return getRuleContexts(Any_nameContext.class);
		}
		public Any_nameContext any_name(int i) {
			return getRuleContext(Any_nameContext.class,i);
		}
		public List<TerminalNode> DOT() { return getTokens(CustomSqlParser.DOT); }
		public TerminalNode DOT(int i) {
			return getToken(CustomSqlParser.DOT, i);
		}
		public TerminalNode K_LEFT() { return getToken(CustomSqlParser.K_LEFT, 0); }
		public TerminalNode K_RIGHT() { return getToken(CustomSqlParser.K_RIGHT, 0); }
		public FunctionContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_function; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterFunction(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitFunction(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitFunction(this);
			else return visitor.visitChildren(this);
		}
	}

	public final FunctionContext function() throws RecognitionException {
		FunctionContext _localctx = new FunctionContext(_ctx, getState());
		enterRule(_localctx, 94, RULE_function);
		int _la;
		try {
			setState(824);
			_errHandler.sync(this);
			switch (_input.LA(1)) {
			case K_COLUMNS:
			case K_CONTENT:
			case K_DOCUMENT:
			case K_HOLD:
			case K_MULTISET:
			case K_NOCYCLE:
			case K_ORDINALITY:
			case K_PARTITION:
			case K_PASSING:
			case K_PATH:
			case K_VALUE:
			case K_WELLFORMED:
			case IDENTIFIER:
				enterOuterAlt(_localctx, 1);
				{
				setState(814);
				any_name();
				setState(819);
				_errHandler.sync(this);
				_la = _input.LA(1);
				while (_la==DOT) {
					{
					{
					setState(815);
					match(DOT);
					setState(816);
					any_name();
					}
					}
					setState(821);
					_errHandler.sync(this);
					_la = _input.LA(1);
				}
				}
				break;
			case K_LEFT:
				enterOuterAlt(_localctx, 2);
				{
				setState(822);
				match(K_LEFT);
				}
				break;
			case K_RIGHT:
				enterOuterAlt(_localctx, 3);
				{
				setState(823);
				match(K_RIGHT);
				}
				break;
			default:
				throw new NoViableAltException(this);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class KeywordContext extends ParserRuleContext {
		public TerminalNode K_COLUMNS() { return getToken(CustomSqlParser.K_COLUMNS, 0); }
		public TerminalNode K_CONTENT() { return getToken(CustomSqlParser.K_CONTENT, 0); }
		public TerminalNode K_DOCUMENT() { return getToken(CustomSqlParser.K_DOCUMENT, 0); }
		public TerminalNode K_HOLD() { return getToken(CustomSqlParser.K_HOLD, 0); }
		public TerminalNode K_MULTISET() { return getToken(CustomSqlParser.K_MULTISET, 0); }
		public TerminalNode K_NOCYCLE() { return getToken(CustomSqlParser.K_NOCYCLE, 0); }
		public TerminalNode K_ORDINALITY() { return getToken(CustomSqlParser.K_ORDINALITY, 0); }
		public TerminalNode K_PARTITION() { return getToken(CustomSqlParser.K_PARTITION, 0); }
		public TerminalNode K_PASSING() { return getToken(CustomSqlParser.K_PASSING, 0); }
		public TerminalNode K_PATH() { return getToken(CustomSqlParser.K_PATH, 0); }
		public TerminalNode K_VALUE() { return getToken(CustomSqlParser.K_VALUE, 0); }
		public TerminalNode K_WELLFORMED() { return getToken(CustomSqlParser.K_WELLFORMED, 0); }
		public KeywordContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_keyword; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterKeyword(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitKeyword(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitKeyword(this);
			else return visitor.visitChildren(this);
		}
	}

	public final KeywordContext keyword() throws RecognitionException {
		KeywordContext _localctx = new KeywordContext(_ctx, getState());
		enterRule(_localctx, 96, RULE_keyword);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(826);
			_la = _input.LA(1);
			if ( !(((((_la - 32)) & ~0x3f) == 0 && ((1L << (_la - 32)) & 6771070166630533L) != 0)) ) {
			_errHandler.recoverInline(this);
			}
			else {
				if ( _input.LA(1)==Token.EOF ) matchedEOF = true;
				_errHandler.reportMatch(this);
				consume();
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class NameContext extends ParserRuleContext {
		public Any_nameContext any_name() {
			return getRuleContext(Any_nameContext.class,0);
		}
		public NameContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_name; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterName(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitName(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitName(this);
			else return visitor.visitChildren(this);
		}
	}

	public final NameContext name() throws RecognitionException {
		NameContext _localctx = new NameContext(_ctx, getState());
		enterRule(_localctx, 98, RULE_name);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(828);
			any_name();
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Table_nameContext extends ParserRuleContext {
		public List<Any_nameContext> any_name() {
			return getRuleContexts(Any_nameContext.class);
		}
		public Any_nameContext any_name(int i) {
			return getRuleContext(Any_nameContext.class,i);
		}
		public TerminalNode DOT() { return getToken(CustomSqlParser.DOT, 0); }
		public Table_nameContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_table_name; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterTable_name(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitTable_name(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitTable_name(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Table_nameContext table_name() throws RecognitionException {
		Table_nameContext _localctx = new Table_nameContext(_ctx, getState());
		enterRule(_localctx, 100, RULE_table_name);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(830);
			any_name();
			setState(833);
			_errHandler.sync(this);
			switch ( getInterpreter().adaptivePredict(_input,117,_ctx) ) {
			case 1:
				{
				setState(831);
				match(DOT);
				setState(832);
				any_name();
				}
				break;
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Column_nameContext extends ParserRuleContext {
		public NameContext name() {
			return getRuleContext(NameContext.class,0);
		}
		public Column_nameContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_column_name; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterColumn_name(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitColumn_name(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitColumn_name(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Column_nameContext column_name() throws RecognitionException {
		Column_nameContext _localctx = new Column_nameContext(_ctx, getState());
		enterRule(_localctx, 102, RULE_column_name);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(835);
			name();
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Table_aliasContext extends ParserRuleContext {
		public Any_nameContext any_name() {
			return getRuleContext(Any_nameContext.class,0);
		}
		public Table_aliasContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_table_alias; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterTable_alias(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitTable_alias(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitTable_alias(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Table_aliasContext table_alias() throws RecognitionException {
		Table_aliasContext _localctx = new Table_aliasContext(_ctx, getState());
		enterRule(_localctx, 104, RULE_table_alias);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(837);
			any_name();
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static class Any_nameContext extends ParserRuleContext {
		public TerminalNode IDENTIFIER() { return getToken(CustomSqlParser.IDENTIFIER, 0); }
		public KeywordContext keyword() {
			return getRuleContext(KeywordContext.class,0);
		}
		public Any_nameContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_any_name; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).enterAny_name(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof CustomSqlListener ) ((CustomSqlListener)listener).exitAny_name(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof CustomSqlVisitor ) return ((CustomSqlVisitor<? extends T>)visitor).visitAny_name(this);
			else return visitor.visitChildren(this);
		}
	}

	public final Any_nameContext any_name() throws RecognitionException {
		Any_nameContext _localctx = new Any_nameContext(_ctx, getState());
		enterRule(_localctx, 106, RULE_any_name);
		try {
			setState(841);
			_errHandler.sync(this);
			switch (_input.LA(1)) {
			case IDENTIFIER:
				enterOuterAlt(_localctx, 1);
				{
				setState(839);
				match(IDENTIFIER);
				}
				break;
			case K_COLUMNS:
			case K_CONTENT:
			case K_DOCUMENT:
			case K_HOLD:
			case K_MULTISET:
			case K_NOCYCLE:
			case K_ORDINALITY:
			case K_PARTITION:
			case K_PASSING:
			case K_PATH:
			case K_VALUE:
			case K_WELLFORMED:
				enterOuterAlt(_localctx, 2);
				{
				setState(840);
				keyword();
				}
				break;
			default:
				throw new NoViableAltException(this);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	public boolean sempred(RuleContext _localctx, int ruleIndex, int predIndex) {
		switch (ruleIndex) {
		case 18:
			return valueExpr_sempred((ValueExprContext)_localctx, predIndex);
		case 28:
			return logicalExpr_sempred((LogicalExprContext)_localctx, predIndex);
		}
		return true;
	}
	private boolean valueExpr_sempred(ValueExprContext _localctx, int predIndex) {
		switch (predIndex) {
		case 0:
			return precpred(_ctx, 3);
		case 1:
			return precpred(_ctx, 2);
		case 2:
			return precpred(_ctx, 1);
		}
		return true;
	}
	private boolean logicalExpr_sempred(LogicalExprContext _localctx, int predIndex) {
		switch (predIndex) {
		case 3:
			return precpred(_ctx, 2);
		case 4:
			return precpred(_ctx, 1);
		}
		return true;
	}

	public static final String _serializedATN =
		"\u0004\u0001c\u034c\u0002\u0000\u0007\u0000\u0002\u0001\u0007\u0001\u0002"+
		"\u0002\u0007\u0002\u0002\u0003\u0007\u0003\u0002\u0004\u0007\u0004\u0002"+
		"\u0005\u0007\u0005\u0002\u0006\u0007\u0006\u0002\u0007\u0007\u0007\u0002"+
		"\b\u0007\b\u0002\t\u0007\t\u0002\n\u0007\n\u0002\u000b\u0007\u000b\u0002"+
		"\f\u0007\f\u0002\r\u0007\r\u0002\u000e\u0007\u000e\u0002\u000f\u0007\u000f"+
		"\u0002\u0010\u0007\u0010\u0002\u0011\u0007\u0011\u0002\u0012\u0007\u0012"+
		"\u0002\u0013\u0007\u0013\u0002\u0014\u0007\u0014\u0002\u0015\u0007\u0015"+
		"\u0002\u0016\u0007\u0016\u0002\u0017\u0007\u0017\u0002\u0018\u0007\u0018"+
		"\u0002\u0019\u0007\u0019\u0002\u001a\u0007\u001a\u0002\u001b\u0007\u001b"+
		"\u0002\u001c\u0007\u001c\u0002\u001d\u0007\u001d\u0002\u001e\u0007\u001e"+
		"\u0002\u001f\u0007\u001f\u0002 \u0007 \u0002!\u0007!\u0002\"\u0007\"\u0002"+
		"#\u0007#\u0002$\u0007$\u0002%\u0007%\u0002&\u0007&\u0002\'\u0007\'\u0002"+
		"(\u0007(\u0002)\u0007)\u0002*\u0007*\u0002+\u0007+\u0002,\u0007,\u0002"+
		"-\u0007-\u0002.\u0007.\u0002/\u0007/\u00020\u00070\u00021\u00071\u0002"+
		"2\u00072\u00023\u00073\u00024\u00074\u00025\u00075\u0001\u0000\u0001\u0000"+
		"\u0001\u0001\u0001\u0001\u0003\u0001q\b\u0001\u0001\u0002\u0001\u0002"+
		"\u0001\u0002\u0001\u0002\u0005\u0002w\b\u0002\n\u0002\f\u0002z\t\u0002"+
		"\u0001\u0003\u0001\u0003\u0001\u0003\u0001\u0003\u0001\u0003\u0005\u0003"+
		"\u0081\b\u0003\n\u0003\f\u0003\u0084\t\u0003\u0001\u0003\u0001\u0003\u0003"+
		"\u0003\u0088\b\u0003\u0001\u0003\u0001\u0003\u0001\u0003\u0001\u0003\u0001"+
		"\u0003\u0001\u0004\u0003\u0004\u0090\b\u0004\u0001\u0004\u0001\u0004\u0001"+
		"\u0004\u0001\u0004\u0005\u0004\u0096\b\u0004\n\u0004\f\u0004\u0099\t\u0004"+
		"\u0001\u0004\u0003\u0004\u009c\b\u0004\u0001\u0005\u0001\u0005\u0001\u0005"+
		"\u0003\u0005\u00a1\b\u0005\u0001\u0005\u0003\u0005\u00a4\b\u0005\u0001"+
		"\u0005\u0001\u0005\u0001\u0005\u0003\u0005\u00a9\b\u0005\u0001\u0005\u0003"+
		"\u0005\u00ac\b\u0005\u0001\u0005\u0003\u0005\u00af\b\u0005\u0001\u0006"+
		"\u0001\u0006\u0001\u0006\u0001\u0006\u0005\u0006\u00b5\b\u0006\n\u0006"+
		"\f\u0006\u00b8\t\u0006\u0001\u0006\u0003\u0006\u00bb\b\u0006\u0001\u0006"+
		"\u0001\u0006\u0001\u0007\u0001\u0007\u0001\u0007\u0001\u0007\u0001\u0007"+
		"\u0005\u0007\u00c4\b\u0007\n\u0007\f\u0007\u00c7\t\u0007\u0001\u0007\u0001"+
		"\u0007\u0003\u0007\u00cb\b\u0007\u0001\b\u0001\b\u0001\b\u0001\b\u0001"+
		"\b\u0005\b\u00d2\b\b\n\b\f\b\u00d5\t\b\u0001\t\u0001\t\u0003\t\u00d9\b"+
		"\t\u0001\t\u0001\t\u0001\t\u0003\t\u00de\b\t\u0001\n\u0001\n\u0001\n\u0005"+
		"\n\u00e3\b\n\n\n\f\n\u00e6\t\n\u0001\n\u0003\n\u00e9\b\n\u0001\n\u0001"+
		"\n\u0001\n\u0005\n\u00ee\b\n\n\n\f\n\u00f1\t\n\u0003\n\u00f3\b\n\u0001"+
		"\u000b\u0001\u000b\u0001\u000b\u0001\u000b\u0001\u000b\u0001\f\u0001\f"+
		"\u0001\f\u0001\f\u0001\f\u0001\f\u0001\f\u0001\f\u0001\f\u0003\f\u0103"+
		"\b\f\u0001\f\u0003\f\u0106\b\f\u0001\f\u0001\f\u0003\f\u010a\b\f\u0001"+
		"\f\u0003\f\u010d\b\f\u0001\f\u0003\f\u0110\b\f\u0003\f\u0112\b\f\u0001"+
		"\r\u0001\r\u0001\r\u0001\r\u0001\r\u0003\r\u0119\b\r\u0001\u000e\u0001"+
		"\u000e\u0003\u000e\u011d\b\u000e\u0001\u000f\u0001\u000f\u0001\u000f\u0001"+
		"\u0010\u0001\u0010\u0001\u0010\u0003\u0010\u0125\b\u0010\u0001\u0010\u0001"+
		"\u0010\u0001\u0010\u0003\u0010\u012a\b\u0010\u0001\u0010\u0003\u0010\u012d"+
		"\b\u0010\u0001\u0010\u0001\u0010\u0001\u0011\u0001\u0011\u0001\u0011\u0001"+
		"\u0011\u0001\u0011\u0005\u0011\u0136\b\u0011\n\u0011\f\u0011\u0139\t\u0011"+
		"\u0003\u0011\u013b\b\u0011\u0003\u0011\u013d\b\u0011\u0001\u0012\u0001"+
		"\u0012\u0003\u0012\u0141\b\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0001"+
		"\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0001"+
		"\u0012\u0003\u0012\u014d\b\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0001"+
		"\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0004\u0012\u0156\b\u0012\u000b"+
		"\u0012\f\u0012\u0157\u0001\u0012\u0004\u0012\u015b\b\u0012\u000b\u0012"+
		"\f\u0012\u015c\u0003\u0012\u015f\b\u0012\u0001\u0012\u0003\u0012\u0162"+
		"\b\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0001"+
		"\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0001"+
		"\u0012\u0001\u0012\u0001\u0012\u0003\u0012\u0172\b\u0012\u0001\u0012\u0001"+
		"\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0003\u0012\u0179\b\u0012\u0001"+
		"\u0012\u0001\u0012\u0001\u0012\u0005\u0012\u017e\b\u0012\n\u0012\f\u0012"+
		"\u0181\t\u0012\u0001\u0012\u0003\u0012\u0184\b\u0012\u0001\u0012\u0001"+
		"\u0012\u0003\u0012\u0188\b\u0012\u0001\u0012\u0003\u0012\u018b\b\u0012"+
		"\u0001\u0012\u0003\u0012\u018e\b\u0012\u0001\u0012\u0001\u0012\u0001\u0012"+
		"\u0003\u0012\u0193\b\u0012\u0001\u0012\u0001\u0012\u0003\u0012\u0197\b"+
		"\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0001"+
		"\u0012\u0001\u0012\u0003\u0012\u01a0\b\u0012\u0001\u0012\u0001\u0012\u0001"+
		"\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0001\u0012\u0001"+
		"\u0012\u0001\u0012\u0001\u0012\u0005\u0012\u01ad\b\u0012\n\u0012\f\u0012"+
		"\u01b0\t\u0012\u0001\u0013\u0001\u0013\u0001\u0013\u0001\u0013\u0001\u0013"+
		"\u0003\u0013\u01b7\b\u0013\u0001\u0014\u0001\u0014\u0001\u0014\u0003\u0014"+
		"\u01bc\b\u0014\u0001\u0015\u0001\u0015\u0001\u0015\u0001\u0015\u0001\u0015"+
		"\u0003\u0015\u01c3\b\u0015\u0001\u0015\u0003\u0015\u01c6\b\u0015\u0001"+
		"\u0015\u0001\u0015\u0001\u0016\u0001\u0016\u0001\u0016\u0001\u0016\u0001"+
		"\u0016\u0001\u0016\u0001\u0017\u0001\u0017\u0001\u0017\u0001\u0017\u0001"+
		"\u0017\u0001\u0018\u0001\u0018\u0001\u0018\u0001\u0018\u0001\u0018\u0001"+
		"\u0019\u0001\u0019\u0001\u0019\u0001\u001a\u0001\u001a\u0001\u001b\u0001"+
		"\u001b\u0001\u001c\u0001\u001c\u0001\u001c\u0003\u001c\u01e4\b\u001c\u0001"+
		"\u001c\u0001\u001c\u0001\u001c\u0001\u001c\u0003\u001c\u01ea\b\u001c\u0001"+
		"\u001c\u0001\u001c\u0001\u001c\u0001\u001c\u0001\u001c\u0001\u001c\u0001"+
		"\u001c\u0001\u001c\u0001\u001c\u0001\u001c\u0001\u001c\u0001\u001c\u0003"+
		"\u001c\u01f8\b\u001c\u0001\u001c\u0001\u001c\u0001\u001c\u0001\u001c\u0001"+
		"\u001c\u0001\u001c\u0001\u001c\u0003\u001c\u0201\b\u001c\u0001\u001c\u0001"+
		"\u001c\u0001\u001c\u0001\u001c\u0001\u001c\u0001\u001c\u0005\u001c\u0209"+
		"\b\u001c\n\u001c\f\u001c\u020c\t\u001c\u0003\u001c\u020e\b\u001c\u0001"+
		"\u001c\u0001\u001c\u0001\u001c\u0003\u001c\u0213\b\u001c\u0001\u001c\u0001"+
		"\u001c\u0001\u001c\u0001\u001c\u0004\u001c\u0219\b\u001c\u000b\u001c\f"+
		"\u001c\u021a\u0001\u001c\u0001\u001c\u0003\u001c\u021f\b\u001c\u0001\u001c"+
		"\u0001\u001c\u0001\u001c\u0001\u001c\u0001\u001c\u0001\u001c\u0001\u001c"+
		"\u0001\u001c\u0001\u001c\u0003\u001c\u022a\b\u001c\u0001\u001c\u0001\u001c"+
		"\u0001\u001c\u0001\u001c\u0001\u001c\u0001\u001c\u0001\u001c\u0001\u001c"+
		"\u0001\u001c\u0001\u001c\u0001\u001c\u0003\u001c\u0237\b\u001c\u0001\u001c"+
		"\u0001\u001c\u0001\u001c\u0001\u001c\u0001\u001c\u0001\u001c\u0005\u001c"+
		"\u023f\b\u001c\n\u001c\f\u001c\u0242\t\u001c\u0001\u001d\u0001\u001d\u0001"+
		"\u001d\u0001\u001d\u0001\u001d\u0001\u001d\u0001\u001d\u0001\u001d\u0001"+
		"\u001d\u0001\u001d\u0001\u001d\u0003\u001d\u024f\b\u001d\u0003\u001d\u0251"+
		"\b\u001d\u0001\u001e\u0001\u001e\u0001\u001f\u0001\u001f\u0001\u001f\u0001"+
		"\u001f\u0003\u001f\u0259\b\u001f\u0001 \u0001 \u0003 \u025d\b \u0001 "+
		"\u0003 \u0260\b \u0001 \u0001 \u0001 \u0001 \u0005 \u0266\b \n \f \u0269"+
		"\t \u0001 \u0003 \u026c\b \u0001 \u0001 \u0003 \u0270\b \u0001 \u0003"+
		" \u0273\b \u0001 \u0001 \u0001 \u0001 \u0003 \u0279\b \u0001 \u0003 \u027c"+
		"\b \u0003 \u027e\b \u0001!\u0001!\u0001!\u0001!\u0001!\u0003!\u0285\b"+
		"!\u0001!\u0001!\u0003!\u0289\b!\u0001!\u0001!\u0001!\u0001!\u0005!\u028f"+
		"\b!\n!\f!\u0292\t!\u0003!\u0294\b!\u0001!\u0001!\u0003!\u0298\b!\u0001"+
		"!\u0003!\u029b\b!\u0001\"\u0001\"\u0001\"\u0001\"\u0001\"\u0001\"\u0003"+
		"\"\u02a3\b\"\u0001\"\u0001\"\u0003\"\u02a7\b\"\u0003\"\u02a9\b\"\u0001"+
		"#\u0001#\u0001#\u0001#\u0001#\u0005#\u02b0\b#\n#\f#\u02b3\t#\u0001#\u0001"+
		"#\u0001#\u0001#\u0004#\u02b9\b#\u000b#\f#\u02ba\u0003#\u02bd\b#\u0001"+
		"$\u0001$\u0001$\u0001$\u0001$\u0005$\u02c4\b$\n$\f$\u02c7\t$\u0001$\u0001"+
		"$\u0001$\u0003$\u02cc\b$\u0001$\u0001$\u0001%\u0001%\u0001%\u0003%\u02d3"+
		"\b%\u0001%\u0001%\u0001%\u0005%\u02d8\b%\n%\f%\u02db\t%\u0001&\u0001&"+
		"\u0001&\u0001&\u0001&\u0001&\u0003&\u02e3\b&\u0001&\u0001&\u0001&\u0003"+
		"&\u02e8\b&\u0003&\u02ea\b&\u0001\'\u0001\'\u0001\'\u0001\'\u0001\'\u0005"+
		"\'\u02f1\b\'\n\'\f\'\u02f4\t\'\u0001(\u0001(\u0003(\u02f8\b(\u0001(\u0001"+
		"(\u0003(\u02fc\b(\u0001(\u0001(\u0003(\u0300\b(\u0001(\u0001(\u0003(\u0304"+
		"\b(\u0001(\u0001(\u0003(\u0308\b(\u0001(\u0003(\u030b\b(\u0001)\u0001"+
		")\u0001)\u0001)\u0001)\u0001)\u0001)\u0005)\u0314\b)\n)\f)\u0317\t)\u0001"+
		")\u0001)\u0003)\u031b\b)\u0001*\u0003*\u031e\b*\u0001*\u0001*\u0001+\u0001"+
		"+\u0001,\u0001,\u0001-\u0001-\u0001-\u0003-\u0329\b-\u0001.\u0001.\u0003"+
		".\u032d\b.\u0001/\u0001/\u0001/\u0005/\u0332\b/\n/\f/\u0335\t/\u0001/"+
		"\u0001/\u0003/\u0339\b/\u00010\u00010\u00011\u00011\u00012\u00012\u0001"+
		"2\u00032\u0342\b2\u00013\u00013\u00014\u00014\u00015\u00015\u00035\u034a"+
		"\b5\u00015\u0000\u0002$86\u0000\u0002\u0004\u0006\b\n\f\u000e\u0010\u0012"+
		"\u0014\u0016\u0018\u001a\u001c\u001e \"$&(*,.02468:<>@BDFHJLNPRTVXZ\\"+
		"^`bdfhj\u0000\b\u0002\u0000\u0017\u0017&&\u0002\u0000\u001a\u001a%%\u0002"+
		"\u0000\"\"\'\'\u0002\u0000\b\b\r\u000e\u0001\u0000\t\n\u0003\u0000BB]"+
		"]__\u0002\u0000\t\u000b@@\t\u0000  \"\"\'\'33==??FFIKST\u03b5\u0000l\u0001"+
		"\u0000\u0000\u0000\u0002p\u0001\u0000\u0000\u0000\u0004r\u0001\u0000\u0000"+
		"\u0000\u0006{\u0001\u0000\u0000\u0000\b\u008f\u0001\u0000\u0000\u0000"+
		"\n\u009d\u0001\u0000\u0000\u0000\f\u00b0\u0001\u0000\u0000\u0000\u000e"+
		"\u00be\u0001\u0000\u0000\u0000\u0010\u00cc\u0001\u0000\u0000\u0000\u0012"+
		"\u00dd\u0001\u0000\u0000\u0000\u0014\u00f2\u0001\u0000\u0000\u0000\u0016"+
		"\u00f4\u0001\u0000\u0000\u0000\u0018\u0111\u0001\u0000\u0000\u0000\u001a"+
		"\u0118\u0001\u0000\u0000\u0000\u001c\u011a\u0001\u0000\u0000\u0000\u001e"+
		"\u011e\u0001\u0000\u0000\u0000 \u0124\u0001\u0000\u0000\u0000\"\u013c"+
		"\u0001\u0000\u0000\u0000$\u019f\u0001\u0000\u0000\u0000&\u01b6\u0001\u0000"+
		"\u0000\u0000(\u01b8\u0001\u0000\u0000\u0000*\u01bd\u0001\u0000\u0000\u0000"+
		",\u01c9\u0001\u0000\u0000\u0000.\u01cf\u0001\u0000\u0000\u00000\u01d4"+
		"\u0001\u0000\u0000\u00002\u01d9\u0001\u0000\u0000\u00004\u01dc\u0001\u0000"+
		"\u0000\u00006\u01de\u0001\u0000\u0000\u00008\u0236\u0001\u0000\u0000\u0000"+
		":\u0250\u0001\u0000\u0000\u0000<\u0252\u0001\u0000\u0000\u0000>\u0258"+
		"\u0001\u0000\u0000\u0000@\u027d\u0001\u0000\u0000\u0000B\u027f\u0001\u0000"+
		"\u0000\u0000D\u029c\u0001\u0000\u0000\u0000F\u02aa\u0001\u0000\u0000\u0000"+
		"H\u02be\u0001\u0000\u0000\u0000J\u02cf\u0001\u0000\u0000\u0000L\u02e9"+
		"\u0001\u0000\u0000\u0000N\u02eb\u0001\u0000\u0000\u0000P\u030a\u0001\u0000"+
		"\u0000\u0000R\u031a\u0001\u0000\u0000\u0000T\u031d\u0001\u0000\u0000\u0000"+
		"V\u0321\u0001\u0000\u0000\u0000X\u0323\u0001\u0000\u0000\u0000Z\u0328"+
		"\u0001\u0000\u0000\u0000\\\u032c\u0001\u0000\u0000\u0000^\u0338\u0001"+
		"\u0000\u0000\u0000`\u033a\u0001\u0000\u0000\u0000b\u033c\u0001\u0000\u0000"+
		"\u0000d\u033e\u0001\u0000\u0000\u0000f\u0343\u0001\u0000\u0000\u0000h"+
		"\u0345\u0001\u0000\u0000\u0000j\u0349\u0001\u0000\u0000\u0000lm\u0003"+
		"\u0002\u0001\u0000m\u0001\u0001\u0000\u0000\u0000nq\u0003\b\u0004\u0000"+
		"oq\u0003B!\u0000pn\u0001\u0000\u0000\u0000po\u0001\u0000\u0000\u0000q"+
		"\u0003\u0001\u0000\u0000\u0000rs\u0005W\u0000\u0000sx\u0003\u0006\u0003"+
		"\u0000tu\u0005\u0006\u0000\u0000uw\u0003\u0006\u0003\u0000vt\u0001\u0000"+
		"\u0000\u0000wz\u0001\u0000\u0000\u0000xv\u0001\u0000\u0000\u0000xy\u0001"+
		"\u0000\u0000\u0000y\u0005\u0001\u0000\u0000\u0000zx\u0001\u0000\u0000"+
		"\u0000{\u0087\u0003d2\u0000|}\u0005\u0004\u0000\u0000}\u0082\u0003\u0018"+
		"\f\u0000~\u007f\u0005\u0006\u0000\u0000\u007f\u0081\u0003\u0018\f\u0000"+
		"\u0080~\u0001\u0000\u0000\u0000\u0081\u0084\u0001\u0000\u0000\u0000\u0082"+
		"\u0080\u0001\u0000\u0000\u0000\u0082\u0083\u0001\u0000\u0000\u0000\u0083"+
		"\u0085\u0001\u0000\u0000\u0000\u0084\u0082\u0001\u0000\u0000\u0000\u0085"+
		"\u0086\u0005\u0005\u0000\u0000\u0086\u0088\u0001\u0000\u0000\u0000\u0087"+
		"|\u0001\u0000\u0000\u0000\u0087\u0088\u0001\u0000\u0000\u0000\u0088\u0089"+
		"\u0001\u0000\u0000\u0000\u0089\u008a\u0005\u0019\u0000\u0000\u008a\u008b"+
		"\u0005\u0004\u0000\u0000\u008b\u008c\u0003\u0000\u0000\u0000\u008c\u008d"+
		"\u0005\u0005\u0000\u0000\u008d\u0007\u0001\u0000\u0000\u0000\u008e\u0090"+
		"\u0003\u0004\u0002\u0000\u008f\u008e\u0001\u0000\u0000\u0000\u008f\u0090"+
		"\u0001\u0000\u0000\u0000\u0090\u0091\u0001\u0000\u0000\u0000\u0091\u0097"+
		"\u0003\n\u0005\u0000\u0092\u0093\u0003\u0012\t\u0000\u0093\u0094\u0003"+
		"\n\u0005\u0000\u0094\u0096\u0001\u0000\u0000\u0000\u0095\u0092\u0001\u0000"+
		"\u0000\u0000\u0096\u0099\u0001\u0000\u0000\u0000\u0097\u0095\u0001\u0000"+
		"\u0000\u0000\u0097\u0098\u0001\u0000\u0000\u0000\u0098\u009b\u0001\u0000"+
		"\u0000\u0000\u0099\u0097\u0001\u0000\u0000\u0000\u009a\u009c\u0003\u0010"+
		"\b\u0000\u009b\u009a\u0001\u0000\u0000\u0000\u009b\u009c\u0001\u0000\u0000"+
		"\u0000\u009c\t\u0001\u0000\u0000\u0000\u009d\u00a0\u0005N\u0000\u0000"+
		"\u009e\u009f\u0005W\u0000\u0000\u009f\u00a1\u00053\u0000\u0000\u00a0\u009e"+
		"\u0001\u0000\u0000\u0000\u00a0\u00a1\u0001\u0000\u0000\u0000\u00a1\u00a3"+
		"\u0001\u0000\u0000\u0000\u00a2\u00a4\u0003\f\u0006\u0000\u00a3\u00a2\u0001"+
		"\u0000\u0000\u0000\u00a3\u00a4\u0001\u0000\u0000\u0000\u00a4\u00a5\u0001"+
		"\u0000\u0000\u0000\u00a5\u00a6\u0003\u001a\r\u0000\u00a6\u00a8\u0003\""+
		"\u0011\u0000\u00a7\u00a9\u0003\u001e\u000f\u0000\u00a8\u00a7\u0001\u0000"+
		"\u0000\u0000\u00a8\u00a9\u0001\u0000\u0000\u0000\u00a9\u00ab\u0001\u0000"+
		"\u0000\u0000\u00aa\u00ac\u0003 \u0010\u0000\u00ab\u00aa\u0001\u0000\u0000"+
		"\u0000\u00ab\u00ac\u0001\u0000\u0000\u0000\u00ac\u00ae\u0001\u0000\u0000"+
		"\u0000\u00ad\u00af\u0003\u000e\u0007\u0000\u00ae\u00ad\u0001\u0000\u0000"+
		"\u0000\u00ae\u00af\u0001\u0000\u0000\u0000\u00af\u000b\u0001\u0000\u0000"+
		"\u0000\u00b0\u00b1\u0005\u0001\u0000\u0000\u00b1\u00ba\u0005\\\u0000\u0000"+
		"\u00b2\u00b6\u0005\u0004\u0000\u0000\u00b3\u00b5\u0003$\u0012\u0000\u00b4"+
		"\u00b3\u0001\u0000\u0000\u0000\u00b5\u00b8\u0001\u0000\u0000\u0000\u00b6"+
		"\u00b4\u0001\u0000\u0000\u0000\u00b6\u00b7\u0001\u0000\u0000\u0000\u00b7"+
		"\u00b9\u0001\u0000\u0000\u0000\u00b8\u00b6\u0001\u0000\u0000\u0000\u00b9"+
		"\u00bb\u0005\u0005\u0000\u0000\u00ba\u00b2\u0001\u0000\u0000\u0000\u00ba"+
		"\u00bb\u0001\u0000\u0000\u0000\u00bb\u00bc\u0001\u0000\u0000\u0000\u00bc"+
		"\u00bd\u0005\u0002\u0000\u0000\u00bd\r\u0001\u0000\u0000\u0000\u00be\u00bf"+
		"\u00051\u0000\u0000\u00bf\u00c0\u0005\u001d\u0000\u0000\u00c0\u00c5\u0003"+
		"$\u0012\u0000\u00c1\u00c2\u0005\u0006\u0000\u0000\u00c2\u00c4\u0003$\u0012"+
		"\u0000\u00c3\u00c1\u0001\u0000\u0000\u0000\u00c4\u00c7\u0001\u0000\u0000"+
		"\u0000\u00c5\u00c3\u0001\u0000\u0000\u0000\u00c5\u00c6\u0001\u0000\u0000"+
		"\u0000\u00c6\u00ca\u0001\u0000\u0000\u0000\u00c7\u00c5\u0001\u0000\u0000"+
		"\u0000\u00c8\u00c9\u00052\u0000\u0000\u00c9\u00cb\u00038\u001c\u0000\u00ca"+
		"\u00c8\u0001\u0000\u0000\u0000\u00ca\u00cb\u0001\u0000\u0000\u0000\u00cb"+
		"\u000f\u0001\u0000\u0000\u0000\u00cc\u00cd\u0005E\u0000\u0000\u00cd\u00ce"+
		"\u0005\u001d\u0000\u0000\u00ce\u00d3\u0003\u001c\u000e\u0000\u00cf\u00d0"+
		"\u0005\u0006\u0000\u0000\u00d0\u00d2\u0003\u001c\u000e\u0000\u00d1\u00cf"+
		"\u0001\u0000\u0000\u0000\u00d2\u00d5\u0001\u0000\u0000\u0000\u00d3\u00d1"+
		"\u0001\u0000\u0000\u0000\u00d3\u00d4\u0001\u0000\u0000\u0000\u00d4\u0011"+
		"\u0001\u0000\u0000\u0000\u00d5\u00d3\u0001\u0000\u0000\u0000\u00d6\u00d8"+
		"\u0005Q\u0000\u0000\u00d7\u00d9\u0005\u0017\u0000\u0000\u00d8\u00d7\u0001"+
		"\u0000\u0000\u0000\u00d8\u00d9\u0001\u0000\u0000\u0000\u00d9\u00de\u0001"+
		"\u0000\u0000\u0000\u00da\u00de\u00056\u0000\u0000\u00db\u00de\u0005+\u0000"+
		"\u0000\u00dc\u00de\u0005<\u0000\u0000\u00dd\u00d6\u0001\u0000\u0000\u0000"+
		"\u00dd\u00da\u0001\u0000\u0000\u0000\u00dd\u00db\u0001\u0000\u0000\u0000"+
		"\u00dd\u00dc\u0001\u0000\u0000\u0000\u00de\u0013\u0001\u0000\u0000\u0000"+
		"\u00df\u00e4\u0003\u0016\u000b\u0000\u00e0\u00e1\u0005\u0006\u0000\u0000"+
		"\u00e1\u00e3\u0003\u0018\f\u0000\u00e2\u00e0\u0001\u0000\u0000\u0000\u00e3"+
		"\u00e6\u0001\u0000\u0000\u0000\u00e4\u00e2\u0001\u0000\u0000\u0000\u00e4"+
		"\u00e5\u0001\u0000\u0000\u0000\u00e5\u00f3\u0001\u0000\u0000\u0000\u00e6"+
		"\u00e4\u0001\u0000\u0000\u0000\u00e7\u00e9\u0007\u0000\u0000\u0000\u00e8"+
		"\u00e7\u0001\u0000\u0000\u0000\u00e8\u00e9\u0001\u0000\u0000\u0000\u00e9"+
		"\u00ea\u0001\u0000\u0000\u0000\u00ea\u00ef\u0003\u0018\f\u0000\u00eb\u00ec"+
		"\u0005\u0006\u0000\u0000\u00ec\u00ee\u0003\u0018\f\u0000\u00ed\u00eb\u0001"+
		"\u0000\u0000\u0000\u00ee\u00f1\u0001\u0000\u0000\u0000\u00ef\u00ed\u0001"+
		"\u0000\u0000\u0000\u00ef\u00f0\u0001\u0000\u0000\u0000\u00f0\u00f3\u0001"+
		"\u0000\u0000\u0000\u00f1\u00ef\u0001\u0000\u0000\u0000\u00f2\u00df\u0001"+
		"\u0000\u0000\u0000\u00f2\u00e8\u0001\u0000\u0000\u0000\u00f3\u0015\u0001"+
		"\u0000\u0000\u0000\u00f4\u00f5\u0005&\u0000\u0000\u00f5\u00f6\u0005\u0004"+
		"\u0000\u0000\u00f6\u00f7\u0003\u0018\f\u0000\u00f7\u00f8\u0005\u0005\u0000"+
		"\u0000\u00f8\u0017\u0001\u0000\u0000\u0000\u00f9\u0112\u0005\b\u0000\u0000"+
		"\u00fa\u00fb\u0003h4\u0000\u00fb\u00fc\u0005\u0003\u0000\u0000\u00fc\u00fd"+
		"\u0005\b\u0000\u0000\u00fd\u0112\u0001\u0000\u0000\u0000\u00fe\u00ff\u0005"+
		"\u0004\u0000\u0000\u00ff\u0100\u0003\u0002\u0001\u0000\u0100\u0105\u0005"+
		"\u0005\u0000\u0000\u0101\u0103\u0005\u0019\u0000\u0000\u0102\u0101\u0001"+
		"\u0000\u0000\u0000\u0102\u0103\u0001\u0000\u0000\u0000\u0103\u0104\u0001"+
		"\u0000\u0000\u0000\u0104\u0106\u0003Z-\u0000\u0105\u0102\u0001\u0000\u0000"+
		"\u0000\u0105\u0106\u0001\u0000\u0000\u0000\u0106\u0112\u0001\u0000\u0000"+
		"\u0000\u0107\u0109\u0003$\u0012\u0000\u0108\u010a\u0003(\u0014\u0000\u0109"+
		"\u0108\u0001\u0000\u0000\u0000\u0109\u010a\u0001\u0000\u0000\u0000\u010a"+
		"\u010f\u0001\u0000\u0000\u0000\u010b\u010d\u0005\u0019\u0000\u0000\u010c"+
		"\u010b\u0001\u0000\u0000\u0000\u010c\u010d\u0001\u0000\u0000\u0000\u010d"+
		"\u010e\u0001\u0000\u0000\u0000\u010e\u0110\u0003Z-\u0000\u010f\u010c\u0001"+
		"\u0000\u0000\u0000\u010f\u0110\u0001\u0000\u0000\u0000\u0110\u0112\u0001"+
		"\u0000\u0000\u0000\u0111\u00f9\u0001\u0000\u0000\u0000\u0111\u00fa\u0001"+
		"\u0000\u0000\u0000\u0111\u00fe\u0001\u0000\u0000\u0000\u0111\u0107\u0001"+
		"\u0000\u0000\u0000\u0112\u0019\u0001\u0000\u0000\u0000\u0113\u0114\u0005"+
		"\u0004\u0000\u0000\u0114\u0115\u0003\u0014\n\u0000\u0115\u0116\u0005\u0005"+
		"\u0000\u0000\u0116\u0119\u0001\u0000\u0000\u0000\u0117\u0119\u0003\u0014"+
		"\n\u0000\u0118\u0113\u0001\u0000\u0000\u0000\u0118\u0117\u0001\u0000\u0000"+
		"\u0000\u0119\u001b\u0001\u0000\u0000\u0000\u011a\u011c\u0003$\u0012\u0000"+
		"\u011b\u011d\u0007\u0001\u0000\u0000\u011c\u011b\u0001\u0000\u0000\u0000"+
		"\u011c\u011d\u0001\u0000\u0000\u0000\u011d\u001d\u0001\u0000\u0000\u0000"+
		"\u011e\u011f\u0005V\u0000\u0000\u011f\u0120\u00038\u001c\u0000\u0120\u001f"+
		"\u0001\u0000\u0000\u0000\u0121\u0122\u0005O\u0000\u0000\u0122\u0123\u0005"+
		"W\u0000\u0000\u0123\u0125\u00038\u001c\u0000\u0124\u0121\u0001\u0000\u0000"+
		"\u0000\u0124\u0125\u0001\u0000\u0000\u0000\u0125\u0126\u0001\u0000\u0000"+
		"\u0000\u0126\u0127\u0005!\u0000\u0000\u0127\u0129\u0005\u001d\u0000\u0000"+
		"\u0128\u012a\u0005?\u0000\u0000\u0129\u0128\u0001\u0000\u0000\u0000\u0129"+
		"\u012a\u0001\u0000\u0000\u0000\u012a\u012c\u0001\u0000\u0000\u0000\u012b"+
		"\u012d\u0005L\u0000\u0000\u012c\u012b\u0001\u0000\u0000\u0000\u012c\u012d"+
		"\u0001\u0000\u0000\u0000\u012d\u012e\u0001\u0000\u0000\u0000\u012e\u012f"+
		"\u00038\u001c\u0000\u012f!\u0001\u0000\u0000\u0000\u0130\u013a\u0005/"+
		"\u0000\u0000\u0131\u013b\u0003N\'\u0000\u0132\u0137\u0003@ \u0000\u0133"+
		"\u0134\u0005\u0006\u0000\u0000\u0134\u0136\u0003@ \u0000\u0135\u0133\u0001"+
		"\u0000\u0000\u0000\u0136\u0139\u0001\u0000\u0000\u0000\u0137\u0135\u0001"+
		"\u0000\u0000\u0000\u0137\u0138\u0001\u0000\u0000\u0000\u0138\u013b\u0001"+
		"\u0000\u0000\u0000\u0139\u0137\u0001\u0000\u0000\u0000\u013a\u0131\u0001"+
		"\u0000\u0000\u0000\u013a\u0132\u0001\u0000\u0000\u0000\u013b\u013d\u0001"+
		"\u0000\u0000\u0000\u013c\u0130\u0001\u0000\u0000\u0000\u013c\u013d\u0001"+
		"\u0000\u0000\u0000\u013d#\u0001\u0000\u0000\u0000\u013e\u0140\u0006\u0012"+
		"\uffff\uffff\u0000\u013f\u0141\u0005\\\u0000\u0000\u0140\u013f\u0001\u0000"+
		"\u0000\u0000\u0140\u0141\u0001\u0000\u0000\u0000\u0141\u0142\u0001\u0000"+
		"\u0000\u0000\u0142\u01a0\u0003V+\u0000\u0143\u01a0\u0005^\u0000\u0000"+
		"\u0144\u0145\u0005\u001f\u0000\u0000\u0145\u014c\u0005\u0004\u0000\u0000"+
		"\u0146\u014d\u0003$\u0012\u0000\u0147\u0148\u0005=\u0000\u0000\u0148\u0149"+
		"\u0005\u0004\u0000\u0000\u0149\u014a\u0003\u0002\u0001\u0000\u014a\u014b"+
		"\u0005\u0005\u0000\u0000\u014b\u014d\u0001\u0000\u0000\u0000\u014c\u0146"+
		"\u0001\u0000\u0000\u0000\u014c\u0147\u0001\u0000\u0000\u0000\u014d\u014e"+
		"\u0001\u0000\u0000\u0000\u014e\u014f\u0005\u0019\u0000\u0000\u014f\u0150"+
		"\u0003F#\u0000\u0150\u0151\u0005\u0005\u0000\u0000\u0151\u01a0\u0001\u0000"+
		"\u0000\u0000\u0152\u015e\u0005\u001e\u0000\u0000\u0153\u0155\u0003$\u0012"+
		"\u0000\u0154\u0156\u0003.\u0017\u0000\u0155\u0154\u0001\u0000\u0000\u0000"+
		"\u0156\u0157\u0001\u0000\u0000\u0000\u0157\u0155\u0001\u0000\u0000\u0000"+
		"\u0157\u0158\u0001\u0000\u0000\u0000\u0158\u015f\u0001\u0000\u0000\u0000"+
		"\u0159\u015b\u00030\u0018\u0000\u015a\u0159\u0001\u0000\u0000\u0000\u015b"+
		"\u015c\u0001\u0000\u0000\u0000\u015c\u015a\u0001\u0000\u0000\u0000\u015c"+
		"\u015d\u0001\u0000\u0000\u0000\u015d\u015f\u0001\u0000\u0000\u0000\u015e"+
		"\u0153\u0001\u0000\u0000\u0000\u015e\u015a\u0001\u0000\u0000\u0000\u015f"+
		"\u0161\u0001\u0000\u0000\u0000\u0160\u0162\u00032\u0019\u0000\u0161\u0160"+
		"\u0001\u0000\u0000\u0000\u0161\u0162\u0001\u0000\u0000\u0000\u0162\u0163"+
		"\u0001\u0000\u0000\u0000\u0163\u0164\u0005)\u0000\u0000\u0164\u01a0\u0001"+
		"\u0000\u0000\u0000\u0165\u0166\u0005-\u0000\u0000\u0166\u0167\u0005\u0004"+
		"\u0000\u0000\u0167\u0168\u0005\\\u0000\u0000\u0168\u0169\u0005/\u0000"+
		"\u0000\u0169\u016a\u0003$\u0012\u0000\u016a\u016b\u0005\u0005\u0000\u0000"+
		"\u016b\u01a0\u0001\u0000\u0000\u0000\u016c\u016d\u0005Z\u0000\u0000\u016d"+
		"\u016e\u0005\u0004\u0000\u0000\u016e\u016f\u0007\u0002\u0000\u0000\u016f"+
		"\u0171\u0003$\u0012\u0000\u0170\u0172\u0005T\u0000\u0000\u0171\u0170\u0001"+
		"\u0000\u0000\u0000\u0171\u0172\u0001\u0000\u0000\u0000\u0172\u0173\u0001"+
		"\u0000\u0000\u0000\u0173\u0174\u0005\u0005\u0000\u0000\u0174\u01a0\u0001"+
		"\u0000\u0000\u0000\u0175\u0176\u0003\\.\u0000\u0176\u0183\u0005\u0004"+
		"\u0000\u0000\u0177\u0179\u0005&\u0000\u0000\u0178\u0177\u0001\u0000\u0000"+
		"\u0000\u0178\u0179\u0001\u0000\u0000\u0000\u0179\u017a\u0001\u0000\u0000"+
		"\u0000\u017a\u017f\u0003&\u0013\u0000\u017b\u017c\u0005\u0006\u0000\u0000"+
		"\u017c\u017e\u0003&\u0013\u0000\u017d\u017b\u0001\u0000\u0000\u0000\u017e"+
		"\u0181\u0001\u0000\u0000\u0000\u017f\u017d\u0001\u0000\u0000\u0000\u017f"+
		"\u0180\u0001\u0000\u0000\u0000\u0180\u0184\u0001\u0000\u0000\u0000\u0181"+
		"\u017f\u0001\u0000\u0000\u0000\u0182\u0184\u0005\b\u0000\u0000\u0183\u0178"+
		"\u0001\u0000\u0000\u0000\u0183\u0182\u0001\u0000\u0000\u0000\u0183\u0184"+
		"\u0001\u0000\u0000\u0000\u0184\u0185\u0001\u0000\u0000\u0000\u0185\u0187"+
		"\u0005\u0005\u0000\u0000\u0186\u0188\u0003(\u0014\u0000\u0187\u0186\u0001"+
		"\u0000\u0000\u0000\u0187\u0188\u0001\u0000\u0000\u0000\u0188\u018a\u0001"+
		"\u0000\u0000\u0000\u0189\u018b\u0003,\u0016\u0000\u018a\u0189\u0001\u0000"+
		"\u0000\u0000\u018a\u018b\u0001\u0000\u0000\u0000\u018b\u018d\u0001\u0000"+
		"\u0000\u0000\u018c\u018e\u0003*\u0015\u0000\u018d\u018c\u0001\u0000\u0000"+
		"\u0000\u018d\u018e\u0001\u0000\u0000\u0000\u018e\u01a0\u0001\u0000\u0000"+
		"\u0000\u018f\u0190\u0003h4\u0000\u0190\u0191\u0005\u0003\u0000\u0000\u0191"+
		"\u0193\u0001\u0000\u0000\u0000\u0192\u018f\u0001\u0000\u0000\u0000\u0192"+
		"\u0193\u0001\u0000\u0000\u0000\u0193\u0194\u0001\u0000\u0000\u0000\u0194"+
		"\u0196\u0003f3\u0000\u0195\u0197\u0003(\u0014\u0000\u0196\u0195\u0001"+
		"\u0000\u0000\u0000\u0196\u0197\u0001\u0000\u0000\u0000\u0197\u01a0\u0001"+
		"\u0000\u0000\u0000\u0198\u0199\u0005\u0004\u0000\u0000\u0199\u019a\u0003"+
		"$\u0012\u0000\u019a\u019b\u0005\u0005\u0000\u0000\u019b\u01a0\u0001\u0000"+
		"\u0000\u0000\u019c\u019d\u0003X,\u0000\u019d\u019e\u0003$\u0012\u0004"+
		"\u019e\u01a0\u0001\u0000\u0000\u0000\u019f\u013e\u0001\u0000\u0000\u0000"+
		"\u019f\u0143\u0001\u0000\u0000\u0000\u019f\u0144\u0001\u0000\u0000\u0000"+
		"\u019f\u0152\u0001\u0000\u0000\u0000\u019f\u0165\u0001\u0000\u0000\u0000"+
		"\u019f\u016c\u0001\u0000\u0000\u0000\u019f\u0175\u0001\u0000\u0000\u0000"+
		"\u019f\u0192\u0001\u0000\u0000\u0000\u019f\u0198\u0001\u0000\u0000\u0000"+
		"\u019f\u019c\u0001\u0000\u0000\u0000\u01a0\u01ae\u0001\u0000\u0000\u0000"+
		"\u01a1\u01a2\n\u0003\u0000\u0000\u01a2\u01a3\u00034\u001a\u0000\u01a3"+
		"\u01a4\u0003$\u0012\u0004\u01a4\u01ad\u0001\u0000\u0000\u0000\u01a5\u01a6"+
		"\n\u0002\u0000\u0000\u01a6\u01a7\u00036\u001b\u0000\u01a7\u01a8\u0003"+
		"$\u0012\u0003\u01a8\u01ad\u0001\u0000\u0000\u0000\u01a9\u01aa\n\u0001"+
		"\u0000\u0000\u01aa\u01ab\u0005\f\u0000\u0000\u01ab\u01ad\u0003$\u0012"+
		"\u0002\u01ac\u01a1\u0001\u0000\u0000\u0000\u01ac\u01a5\u0001\u0000\u0000"+
		"\u0000\u01ac\u01a9\u0001\u0000\u0000\u0000\u01ad\u01b0\u0001\u0000\u0000"+
		"\u0000\u01ae\u01ac\u0001\u0000\u0000\u0000\u01ae\u01af\u0001\u0000\u0000"+
		"\u0000\u01af%\u0001\u0000\u0000\u0000\u01b0\u01ae\u0001\u0000\u0000\u0000"+
		"\u01b1\u01b2\u0005\u0004\u0000\u0000\u01b2\u01b3\u0003\u0002\u0001\u0000"+
		"\u01b3\u01b4\u0005\u0005\u0000\u0000\u01b4\u01b7\u0001\u0000\u0000\u0000"+
		"\u01b5\u01b7\u0003$\u0012\u0000\u01b6\u01b1\u0001\u0000\u0000\u0000\u01b6"+
		"\u01b5\u0001\u0000\u0000\u0000\u01b7\'\u0001\u0000\u0000\u0000\u01b8\u01b9"+
		"\u0005\u001b\u0000\u0000\u01b9\u01bb\u0003$\u0012\u0000\u01ba\u01bc\u0003"+
		"$\u0012\u0000\u01bb\u01ba\u0001\u0000\u0000\u0000\u01bb\u01bc\u0001\u0000"+
		"\u0000\u0000\u01bc)\u0001\u0000\u0000\u0000\u01bd\u01be\u0005H\u0000\u0000"+
		"\u01be\u01c2\u0005\u0004\u0000\u0000\u01bf\u01c0\u0005I\u0000\u0000\u01c0"+
		"\u01c1\u0005\u001d\u0000\u0000\u01c1\u01c3\u0003$\u0012\u0000\u01c2\u01bf"+
		"\u0001\u0000\u0000\u0000\u01c2\u01c3\u0001\u0000\u0000\u0000\u01c3\u01c5"+
		"\u0001\u0000\u0000\u0000\u01c4\u01c6\u0003\u0010\b\u0000\u01c5\u01c4\u0001"+
		"\u0000\u0000\u0000\u01c5\u01c6\u0001\u0000\u0000\u0000\u01c6\u01c7\u0001"+
		"\u0000\u0000\u0000\u01c7\u01c8\u0005\u0005\u0000\u0000\u01c8+\u0001\u0000"+
		"\u0000\u0000\u01c9\u01ca\u0005X\u0000\u0000\u01ca\u01cb\u00051\u0000\u0000"+
		"\u01cb\u01cc\u0005\u0004\u0000\u0000\u01cc\u01cd\u0003\u0010\b\u0000\u01cd"+
		"\u01ce\u0005\u0005\u0000\u0000\u01ce-\u0001\u0000\u0000\u0000\u01cf\u01d0"+
		"\u0005U\u0000\u0000\u01d0\u01d1\u0003$\u0012\u0000\u01d1\u01d2\u0005P"+
		"\u0000\u0000\u01d2\u01d3\u0003$\u0012\u0000\u01d3/\u0001\u0000\u0000\u0000"+
		"\u01d4\u01d5\u0005U\u0000\u0000\u01d5\u01d6\u00038\u001c\u0000\u01d6\u01d7"+
		"\u0005P\u0000\u0000\u01d7\u01d8\u0003$\u0012\u0000\u01d81\u0001\u0000"+
		"\u0000\u0000\u01d9\u01da\u0005(\u0000\u0000\u01da\u01db\u0003$\u0012\u0000"+
		"\u01db3\u0001\u0000\u0000\u0000\u01dc\u01dd\u0007\u0003\u0000\u0000\u01dd"+
		"5\u0001\u0000\u0000\u0000\u01de\u01df\u0007\u0004\u0000\u0000\u01df7\u0001"+
		"\u0000\u0000\u0000\u01e0\u01e1\u0006\u001c\uffff\uffff\u0000\u01e1\u01e3"+
		"\u0003$\u0012\u0000\u01e2\u01e4\u0005@\u0000\u0000\u01e3\u01e2\u0001\u0000"+
		"\u0000\u0000\u01e3\u01e4\u0001\u0000\u0000\u0000\u01e4\u01e5\u0001\u0000"+
		"\u0000\u0000\u01e5\u01e6\u0003<\u001e\u0000\u01e6\u01e9\u0003$\u0012\u0000"+
		"\u01e7\u01e8\u0005*\u0000\u0000\u01e8\u01ea\u0003$\u0012\u0000\u01e9\u01e7"+
		"\u0001\u0000\u0000\u0000\u01e9\u01ea\u0001\u0000\u0000\u0000\u01ea\u0237"+
		"\u0001\u0000\u0000\u0000\u01eb\u01ec\u0003$\u0012\u0000\u01ec\u01ed\u0003"+
		":\u001d\u0000\u01ed\u01ee\u0005\u0004\u0000\u0000\u01ee\u01ef\u0003\u0002"+
		"\u0001\u0000\u01ef\u01f0\u0005\u0005\u0000\u0000\u01f0\u0237\u0001\u0000"+
		"\u0000\u0000\u01f1\u01f2\u0003$\u0012\u0000\u01f2\u01f3\u0003:\u001d\u0000"+
		"\u01f3\u01f4\u0003$\u0012\u0000\u01f4\u0237\u0001\u0000\u0000\u0000\u01f5"+
		"\u01f7\u0003$\u0012\u0000\u01f6\u01f8\u0005@\u0000\u0000\u01f7\u01f6\u0001"+
		"\u0000\u0000\u0000\u01f7\u01f8\u0001\u0000\u0000\u0000\u01f8\u01f9\u0001"+
		"\u0000\u0000\u0000\u01f9\u01fa\u0005\u001c\u0000\u0000\u01fa\u01fb\u0003"+
		"$\u0012\u0000\u01fb\u01fc\u0005\u0018\u0000\u0000\u01fc\u01fd\u0003$\u0012"+
		"\u0000\u01fd\u0237\u0001\u0000\u0000\u0000\u01fe\u0200\u0003$\u0012\u0000"+
		"\u01ff\u0201\u0005@\u0000\u0000\u0200\u01ff\u0001\u0000\u0000\u0000\u0200"+
		"\u0201\u0001\u0000\u0000\u0000\u0201\u0202\u0001\u0000\u0000\u0000\u0202"+
		"\u0212\u00054\u0000\u0000\u0203\u020d\u0005\u0004\u0000\u0000\u0204\u020e"+
		"\u0003\u0002\u0001\u0000\u0205\u020a\u0003$\u0012\u0000\u0206\u0207\u0005"+
		"\u0006\u0000\u0000\u0207\u0209\u0003$\u0012\u0000\u0208\u0206\u0001\u0000"+
		"\u0000\u0000\u0209\u020c\u0001\u0000\u0000\u0000\u020a\u0208\u0001\u0000"+
		"\u0000\u0000\u020a\u020b\u0001\u0000\u0000\u0000\u020b\u020e\u0001\u0000"+
		"\u0000\u0000\u020c\u020a\u0001\u0000\u0000\u0000\u020d\u0204\u0001\u0000"+
		"\u0000\u0000\u020d\u0205\u0001\u0000\u0000\u0000\u020e\u020f\u0001\u0000"+
		"\u0000\u0000\u020f\u0210\u0005\u0005\u0000\u0000\u0210\u0213\u0001\u0000"+
		"\u0000\u0000\u0211\u0213\u0003d2\u0000\u0212\u0203\u0001\u0000\u0000\u0000"+
		"\u0212\u0211\u0001\u0000\u0000\u0000\u0213\u0237\u0001\u0000\u0000\u0000"+
		"\u0214\u0215\u0005\u0004\u0000\u0000\u0215\u0218\u0003$\u0012\u0000\u0216"+
		"\u0217\u0005\u0006\u0000\u0000\u0217\u0219\u0003$\u0012\u0000\u0218\u0216"+
		"\u0001\u0000\u0000\u0000\u0219\u021a\u0001\u0000\u0000\u0000\u021a\u0218"+
		"\u0001\u0000\u0000\u0000\u021a\u021b\u0001\u0000\u0000\u0000\u021b\u021c"+
		"\u0001\u0000\u0000\u0000\u021c\u021e\u0005\u0005\u0000\u0000\u021d\u021f"+
		"\u0005@\u0000\u0000\u021e\u021d\u0001\u0000\u0000\u0000\u021e\u021f\u0001"+
		"\u0000\u0000\u0000\u021f\u0220\u0001\u0000\u0000\u0000\u0220\u0221\u0005"+
		"4\u0000\u0000\u0221\u0222\u0005\u0004\u0000\u0000\u0222\u0223\u0003\u0002"+
		"\u0001\u0000\u0223\u0224\u0005\u0005\u0000\u0000\u0224\u0237\u0001\u0000"+
		"\u0000\u0000\u0225\u0226\u0003$\u0012\u0000\u0226\u0227\u0003>\u001f\u0000"+
		"\u0227\u0237\u0001\u0000\u0000\u0000\u0228\u022a\u0005@\u0000\u0000\u0229"+
		"\u0228\u0001\u0000\u0000\u0000\u0229\u022a\u0001\u0000\u0000\u0000\u022a"+
		"\u022b\u0001\u0000\u0000\u0000\u022b\u022c\u0005,\u0000\u0000\u022c\u022d"+
		"\u0005\u0004\u0000\u0000\u022d\u022e\u0003\u0002\u0001\u0000\u022e\u022f"+
		"\u0005\u0005\u0000\u0000\u022f\u0237\u0001\u0000\u0000\u0000\u0230\u0231"+
		"\u0005\u0004\u0000\u0000\u0231\u0232\u00038\u001c\u0000\u0232\u0233\u0005"+
		"\u0005\u0000\u0000\u0233\u0237\u0001\u0000\u0000\u0000\u0234\u0235\u0005"+
		"@\u0000\u0000\u0235\u0237\u00038\u001c\u0003\u0236\u01e0\u0001\u0000\u0000"+
		"\u0000\u0236\u01eb\u0001\u0000\u0000\u0000\u0236\u01f1\u0001\u0000\u0000"+
		"\u0000\u0236\u01f5\u0001\u0000\u0000\u0000\u0236\u01fe\u0001\u0000\u0000"+
		"\u0000\u0236\u0214\u0001\u0000\u0000\u0000\u0236\u0225\u0001\u0000\u0000"+
		"\u0000\u0236\u0229\u0001\u0000\u0000\u0000\u0236\u0230\u0001\u0000\u0000"+
		"\u0000\u0236\u0234\u0001\u0000\u0000\u0000\u0237\u0240\u0001\u0000\u0000"+
		"\u0000\u0238\u0239\n\u0002\u0000\u0000\u0239\u023a\u0005\u0018\u0000\u0000"+
		"\u023a\u023f\u00038\u001c\u0003\u023b\u023c\n\u0001\u0000\u0000\u023c"+
		"\u023d\u0005D\u0000\u0000\u023d\u023f\u00038\u001c\u0002\u023e\u0238\u0001"+
		"\u0000\u0000\u0000\u023e\u023b\u0001\u0000\u0000\u0000\u023f\u0242\u0001"+
		"\u0000\u0000\u0000\u0240\u023e\u0001\u0000\u0000\u0000\u0240\u0241\u0001"+
		"\u0000\u0000\u0000\u02419\u0001\u0000\u0000\u0000\u0242\u0240\u0001\u0000"+
		"\u0000\u0000\u0243\u0251\u0005\u0007\u0000\u0000\u0244\u0251\u0005\u0013"+
		"\u0000\u0000\u0245\u0251\u0005\u0014\u0000\u0000\u0246\u0251\u0005\u0015"+
		"\u0000\u0000\u0247\u0251\u0005\u0016\u0000\u0000\u0248\u0251\u0005\u000f"+
		"\u0000\u0000\u0249\u0251\u0005\u0010\u0000\u0000\u024a\u0251\u0005\u0011"+
		"\u0000\u0000\u024b\u0251\u0005\u0012\u0000\u0000\u024c\u024e\u00057\u0000"+
		"\u0000\u024d\u024f\u0005@\u0000\u0000\u024e\u024d\u0001\u0000\u0000\u0000"+
		"\u024e\u024f\u0001\u0000\u0000\u0000\u024f\u0251\u0001\u0000\u0000\u0000"+
		"\u0250\u0243\u0001\u0000\u0000\u0000\u0250\u0244\u0001\u0000\u0000\u0000"+
		"\u0250\u0245\u0001\u0000\u0000\u0000\u0250\u0246\u0001\u0000\u0000\u0000"+
		"\u0250\u0247\u0001\u0000\u0000\u0000\u0250\u0248\u0001\u0000\u0000\u0000"+
		"\u0250\u0249\u0001\u0000\u0000\u0000\u0250\u024a\u0001\u0000\u0000\u0000"+
		"\u0250\u024b\u0001\u0000\u0000\u0000\u0250\u024c\u0001\u0000\u0000\u0000"+
		"\u0251;\u0001\u0000\u0000\u0000\u0252\u0253\u0005;\u0000\u0000\u0253="+
		"\u0001\u0000\u0000\u0000\u0254\u0259\u00058\u0000\u0000\u0255\u0259\u0005"+
		"A\u0000\u0000\u0256\u0257\u0005@\u0000\u0000\u0257\u0259\u0005B\u0000"+
		"\u0000\u0258\u0254\u0001\u0000\u0000\u0000\u0258\u0255\u0001\u0000\u0000"+
		"\u0000\u0258\u0256\u0001\u0000\u0000\u0000\u0259?\u0001\u0000\u0000\u0000"+
		"\u025a\u025f\u0003d2\u0000\u025b\u025d\u0005\u0019\u0000\u0000\u025c\u025b"+
		"\u0001\u0000\u0000\u0000\u025c\u025d\u0001\u0000\u0000\u0000\u025d\u025e"+
		"\u0001\u0000\u0000\u0000\u025e\u0260\u0003h4\u0000\u025f\u025c\u0001\u0000"+
		"\u0000\u0000\u025f\u0260\u0001\u0000\u0000\u0000\u0260\u027e\u0001\u0000"+
		"\u0000\u0000\u0261\u026b\u0005\u0004\u0000\u0000\u0262\u0267\u0003@ \u0000"+
		"\u0263\u0264\u0005\u0006\u0000\u0000\u0264\u0266\u0003@ \u0000\u0265\u0263"+
		"\u0001\u0000\u0000\u0000\u0266\u0269\u0001\u0000\u0000\u0000\u0267\u0265"+
		"\u0001\u0000\u0000\u0000\u0267\u0268\u0001\u0000\u0000\u0000\u0268\u026c"+
		"\u0001\u0000\u0000\u0000\u0269\u0267\u0001\u0000\u0000\u0000\u026a\u026c"+
		"\u0003N\'\u0000\u026b\u0262\u0001\u0000\u0000\u0000\u026b\u026a\u0001"+
		"\u0000\u0000\u0000\u026c\u026d\u0001\u0000\u0000\u0000\u026d\u0272\u0005"+
		"\u0005\u0000\u0000\u026e\u0270\u0005\u0019\u0000\u0000\u026f\u026e\u0001"+
		"\u0000\u0000\u0000\u026f\u0270\u0001\u0000\u0000\u0000\u0270\u0271\u0001"+
		"\u0000\u0000\u0000\u0271\u0273\u0003h4\u0000\u0272\u026f\u0001\u0000\u0000"+
		"\u0000\u0272\u0273\u0001\u0000\u0000\u0000\u0273\u027e\u0001\u0000\u0000"+
		"\u0000\u0274\u0275\u0005\u0004\u0000\u0000\u0275\u0276\u0003\u0002\u0001"+
		"\u0000\u0276\u027b\u0005\u0005\u0000\u0000\u0277\u0279\u0005\u0019\u0000"+
		"\u0000\u0278\u0277\u0001\u0000\u0000\u0000\u0278\u0279\u0001\u0000\u0000"+
		"\u0000\u0279\u027a\u0001\u0000\u0000\u0000\u027a\u027c\u0003h4\u0000\u027b"+
		"\u0278\u0001\u0000\u0000\u0000\u027b\u027c\u0001\u0000\u0000\u0000\u027c"+
		"\u027e\u0001\u0000\u0000\u0000\u027d\u025a\u0001\u0000\u0000\u0000\u027d"+
		"\u0261\u0001\u0000\u0000\u0000\u027d\u0274\u0001\u0000\u0000\u0000\u027e"+
		"A\u0001\u0000\u0000\u0000\u027f\u0280\u0005[\u0000\u0000\u0280\u0284\u0005"+
		"\u0004\u0000\u0000\u0281\u0282\u0003H$\u0000\u0282\u0283\u0005\u0006\u0000"+
		"\u0000\u0283\u0285\u0001\u0000\u0000\u0000\u0284\u0281\u0001\u0000\u0000"+
		"\u0000\u0284\u0285\u0001\u0000\u0000\u0000\u0285\u0286\u0001\u0000\u0000"+
		"\u0000\u0286\u0288\u0005_\u0000\u0000\u0287\u0289\u0003J%\u0000\u0288"+
		"\u0287\u0001\u0000\u0000\u0000\u0288\u0289\u0001\u0000\u0000\u0000\u0289"+
		"\u0293\u0001\u0000\u0000\u0000\u028a\u028b\u0005 \u0000\u0000\u028b\u0290"+
		"\u0003D\"\u0000\u028c\u028d\u0005\u0006\u0000\u0000\u028d\u028f\u0003"+
		"D\"\u0000\u028e\u028c\u0001\u0000\u0000\u0000\u028f\u0292\u0001\u0000"+
		"\u0000\u0000\u0290\u028e\u0001\u0000\u0000\u0000\u0290\u0291\u0001\u0000"+
		"\u0000\u0000\u0291\u0294\u0001\u0000\u0000\u0000\u0292\u0290\u0001\u0000"+
		"\u0000\u0000\u0293\u028a\u0001\u0000\u0000\u0000\u0293\u0294\u0001\u0000"+
		"\u0000\u0000\u0294\u0295\u0001\u0000\u0000\u0000\u0295\u029a\u0005\u0005"+
		"\u0000\u0000\u0296\u0298\u0005\u0019\u0000\u0000\u0297\u0296\u0001\u0000"+
		"\u0000\u0000\u0297\u0298\u0001\u0000\u0000\u0000\u0298\u0299\u0001\u0000"+
		"\u0000\u0000\u0299\u029b\u0003h4\u0000\u029a\u0297\u0001\u0000\u0000\u0000"+
		"\u029a\u029b\u0001\u0000\u0000\u0000\u029bC\u0001\u0000\u0000\u0000\u029c"+
		"\u02a8\u0003f3\u0000\u029d\u029e\u0005.\u0000\u0000\u029e\u02a9\u0005"+
		"F\u0000\u0000\u029f\u02a2\u0003F#\u0000\u02a0\u02a1\u0005K\u0000\u0000"+
		"\u02a1\u02a3\u0005_\u0000\u0000\u02a2\u02a0\u0001\u0000\u0000\u0000\u02a2"+
		"\u02a3\u0001\u0000\u0000\u0000\u02a3\u02a6\u0001\u0000\u0000\u0000\u02a4"+
		"\u02a5\u0005$\u0000\u0000\u02a5\u02a7\u0003V+\u0000\u02a6\u02a4\u0001"+
		"\u0000\u0000\u0000\u02a6\u02a7\u0001\u0000\u0000\u0000\u02a7\u02a9\u0001"+
		"\u0000\u0000\u0000\u02a8\u029d\u0001\u0000\u0000\u0000\u02a8\u029f\u0001"+
		"\u0000\u0000\u0000\u02a9E\u0001\u0000\u0000\u0000\u02aa\u02bc\u0005\\"+
		"\u0000\u0000\u02ab\u02ac\u0005\u0004\u0000\u0000\u02ac\u02b1\u0003T*\u0000"+
		"\u02ad\u02ae\u0005\u0006\u0000\u0000\u02ae\u02b0\u0003T*\u0000\u02af\u02ad"+
		"\u0001\u0000\u0000\u0000\u02b0\u02b3\u0001\u0000\u0000\u0000\u02b1\u02af"+
		"\u0001\u0000\u0000\u0000\u02b1\u02b2\u0001\u0000\u0000\u0000\u02b2\u02b4"+
		"\u0001\u0000\u0000\u0000\u02b3\u02b1\u0001\u0000\u0000\u0000\u02b4\u02b5"+
		"\u0005\u0005\u0000\u0000\u02b5\u02bd\u0001\u0000\u0000\u0000\u02b6\u02b8"+
		"\u0005W\u0000\u0000\u02b7\u02b9\u0005\\\u0000\u0000\u02b8\u02b7\u0001"+
		"\u0000\u0000\u0000\u02b9\u02ba\u0001\u0000\u0000\u0000\u02ba\u02b8\u0001"+
		"\u0000\u0000\u0000\u02ba\u02bb\u0001\u0000\u0000\u0000\u02bb\u02bd\u0001"+
		"\u0000\u0000\u0000\u02bc\u02ab\u0001\u0000\u0000\u0000\u02bc\u02b6\u0001"+
		"\u0000\u0000\u0000\u02bc\u02bd\u0001\u0000\u0000\u0000\u02bdG\u0001\u0000"+
		"\u0000\u0000\u02be\u02bf\u0005Y\u0000\u0000\u02bf\u02c0\u0005\u0004\u0000"+
		"\u0000\u02c0\u02c5\u0003L&\u0000\u02c1\u02c2\u0005\u0006\u0000\u0000\u02c2"+
		"\u02c4\u0003L&\u0000\u02c3\u02c1\u0001\u0000\u0000\u0000\u02c4\u02c7\u0001"+
		"\u0000\u0000\u0000\u02c5\u02c3\u0001\u0000\u0000\u0000\u02c5\u02c6\u0001"+
		"\u0000\u0000\u0000\u02c6\u02cb\u0001\u0000\u0000\u0000\u02c7\u02c5\u0001"+
		"\u0000\u0000\u0000\u02c8\u02c9\u0005\u0006\u0000\u0000\u02c9\u02ca\u0005"+
		"$\u0000\u0000\u02ca\u02cc\u0005_\u0000\u0000\u02cb\u02c8\u0001\u0000\u0000"+
		"\u0000\u02cb\u02cc\u0001\u0000\u0000\u0000\u02cc\u02cd\u0001\u0000\u0000"+
		"\u0000\u02cd\u02ce\u0005\u0005\u0000\u0000\u02ceI\u0001\u0000\u0000\u0000"+
		"\u02cf\u02d2\u0005J\u0000\u0000\u02d0\u02d1\u0005\u001d\u0000\u0000\u02d1"+
		"\u02d3\u0005S\u0000\u0000\u02d2\u02d0\u0001\u0000\u0000\u0000\u02d2\u02d3"+
		"\u0001\u0000\u0000\u0000\u02d3\u02d4\u0001\u0000\u0000\u0000\u02d4\u02d9"+
		"\u0003L&\u0000\u02d5\u02d6\u0005\u0006\u0000\u0000\u02d6\u02d8\u0003L"+
		"&\u0000\u02d7\u02d5\u0001\u0000\u0000\u0000\u02d8\u02db\u0001\u0000\u0000"+
		"\u0000\u02d9\u02d7\u0001\u0000\u0000\u0000\u02d9\u02da\u0001\u0000\u0000"+
		"\u0000\u02daK\u0001\u0000\u0000\u0000\u02db\u02d9\u0001\u0000\u0000\u0000"+
		"\u02dc\u02dd\u0005_\u0000\u0000\u02dd\u02de\u0005\u0019\u0000\u0000\u02de"+
		"\u02ea\u0005\\\u0000\u0000\u02df\u02e2\u0003&\u0013\u0000\u02e0\u02e1"+
		"\u0005\u0019\u0000\u0000\u02e1\u02e3\u0005\\\u0000\u0000\u02e2\u02e0\u0001"+
		"\u0000\u0000\u0000\u02e2\u02e3\u0001\u0000\u0000\u0000\u02e3\u02ea\u0001"+
		"\u0000\u0000\u0000\u02e4\u02e7\u0003f3\u0000\u02e5\u02e6\u0005\u0019\u0000"+
		"\u0000\u02e6\u02e8\u0005\\\u0000\u0000\u02e7\u02e5\u0001\u0000\u0000\u0000"+
		"\u02e7\u02e8\u0001\u0000\u0000\u0000\u02e8\u02ea\u0001\u0000\u0000\u0000"+
		"\u02e9\u02dc\u0001\u0000\u0000\u0000\u02e9\u02df\u0001\u0000\u0000\u0000"+
		"\u02e9\u02e4\u0001\u0000\u0000\u0000\u02eaM\u0001\u0000\u0000\u0000\u02eb"+
		"\u02f2\u0003@ \u0000\u02ec\u02ed\u0003P(\u0000\u02ed\u02ee\u0003@ \u0000"+
		"\u02ee\u02ef\u0003R)\u0000\u02ef\u02f1\u0001\u0000\u0000\u0000\u02f0\u02ec"+
		"\u0001\u0000\u0000\u0000\u02f1\u02f4\u0001\u0000\u0000\u0000\u02f2\u02f0"+
		"\u0001\u0000\u0000\u0000\u02f2\u02f3\u0001\u0000\u0000\u0000\u02f3O\u0001"+
		"\u0000\u0000\u0000\u02f4\u02f2\u0001\u0000\u0000\u0000\u02f5\u030b\u0005"+
		"\u0006\u0000\u0000\u02f6\u02f8\u0005>\u0000\u0000\u02f7\u02f6\u0001\u0000"+
		"\u0000\u0000\u02f7\u02f8\u0001\u0000\u0000\u0000\u02f8\u0307\u0001\u0000"+
		"\u0000\u0000\u02f9\u02fb\u0005:\u0000\u0000\u02fa\u02fc\u0005G\u0000\u0000"+
		"\u02fb\u02fa\u0001\u0000\u0000\u0000\u02fb\u02fc\u0001\u0000\u0000\u0000"+
		"\u02fc\u0308\u0001\u0000\u0000\u0000\u02fd\u02ff\u0005M\u0000\u0000\u02fe"+
		"\u0300\u0005G\u0000\u0000\u02ff\u02fe\u0001\u0000\u0000\u0000\u02ff\u0300"+
		"\u0001\u0000\u0000\u0000\u0300\u0308\u0001\u0000\u0000\u0000\u0301\u0303"+
		"\u00050\u0000\u0000\u0302\u0304\u0005G\u0000\u0000\u0303\u0302\u0001\u0000"+
		"\u0000\u0000\u0303\u0304\u0001\u0000\u0000\u0000\u0304\u0308\u0001\u0000"+
		"\u0000\u0000\u0305\u0308\u00055\u0000\u0000\u0306\u0308\u0005#\u0000\u0000"+
		"\u0307\u02f9\u0001\u0000\u0000\u0000\u0307\u02fd\u0001\u0000\u0000\u0000"+
		"\u0307\u0301\u0001\u0000\u0000\u0000\u0307\u0305\u0001\u0000\u0000\u0000"+
		"\u0307\u0306\u0001\u0000\u0000\u0000\u0307\u0308\u0001\u0000\u0000\u0000"+
		"\u0308\u0309\u0001\u0000\u0000\u0000\u0309\u030b\u00059\u0000\u0000\u030a"+
		"\u02f5\u0001\u0000\u0000\u0000\u030a\u02f7\u0001\u0000\u0000\u0000\u030b"+
		"Q\u0001\u0000\u0000\u0000\u030c\u030d\u0005C\u0000\u0000\u030d\u031b\u0003"+
		"8\u001c\u0000\u030e\u030f\u0005R\u0000\u0000\u030f\u0310\u0005\u0004\u0000"+
		"\u0000\u0310\u0315\u0003f3\u0000\u0311\u0312\u0005\u0006\u0000\u0000\u0312"+
		"\u0314\u0003f3\u0000\u0313\u0311\u0001\u0000\u0000\u0000\u0314\u0317\u0001"+
		"\u0000\u0000\u0000\u0315\u0313\u0001\u0000\u0000\u0000\u0315\u0316\u0001"+
		"\u0000\u0000\u0000\u0316\u0318\u0001\u0000\u0000\u0000\u0317\u0315\u0001"+
		"\u0000\u0000\u0000\u0318\u0319\u0005\u0005\u0000\u0000\u0319\u031b\u0001"+
		"\u0000\u0000\u0000\u031a\u030c\u0001\u0000\u0000\u0000\u031a\u030e\u0001"+
		"\u0000\u0000\u0000\u031a\u031b\u0001\u0000\u0000\u0000\u031bS\u0001\u0000"+
		"\u0000\u0000\u031c\u031e\u0007\u0004\u0000\u0000\u031d\u031c\u0001\u0000"+
		"\u0000\u0000\u031d\u031e\u0001\u0000\u0000\u0000\u031e\u031f\u0001\u0000"+
		"\u0000\u0000\u031f\u0320\u0005]\u0000\u0000\u0320U\u0001\u0000\u0000\u0000"+
		"\u0321\u0322\u0007\u0005\u0000\u0000\u0322W\u0001\u0000\u0000\u0000\u0323"+
		"\u0324\u0007\u0006\u0000\u0000\u0324Y\u0001\u0000\u0000\u0000\u0325\u0329"+
		"\u0005\\\u0000\u0000\u0326\u0329\u0003`0\u0000\u0327\u0329\u0005_\u0000"+
		"\u0000\u0328\u0325\u0001\u0000\u0000\u0000\u0328\u0326\u0001\u0000\u0000"+
		"\u0000\u0328\u0327\u0001\u0000\u0000\u0000\u0329[\u0001\u0000\u0000\u0000"+
		"\u032a\u032d\u0005&\u0000\u0000\u032b\u032d\u0003^/\u0000\u032c\u032a"+
		"\u0001\u0000\u0000\u0000\u032c\u032b\u0001\u0000\u0000\u0000\u032d]\u0001"+
		"\u0000\u0000\u0000\u032e\u0333\u0003j5\u0000\u032f\u0330\u0005\u0003\u0000"+
		"\u0000\u0330\u0332\u0003j5\u0000\u0331\u032f\u0001\u0000\u0000\u0000\u0332"+
		"\u0335\u0001\u0000\u0000\u0000\u0333\u0331\u0001\u0000\u0000\u0000\u0333"+
		"\u0334\u0001\u0000\u0000\u0000\u0334\u0339\u0001\u0000\u0000\u0000\u0335"+
		"\u0333\u0001\u0000\u0000\u0000\u0336\u0339\u0005:\u0000\u0000\u0337\u0339"+
		"\u0005M\u0000\u0000\u0338\u032e\u0001\u0000\u0000\u0000\u0338\u0336\u0001"+
		"\u0000\u0000\u0000\u0338\u0337\u0001\u0000\u0000\u0000\u0339_\u0001\u0000"+
		"\u0000\u0000\u033a\u033b\u0007\u0007\u0000\u0000\u033ba\u0001\u0000\u0000"+
		"\u0000\u033c\u033d\u0003j5\u0000\u033dc\u0001\u0000\u0000\u0000\u033e"+
		"\u0341\u0003j5\u0000\u033f\u0340\u0005\u0003\u0000\u0000\u0340\u0342\u0003"+
		"j5\u0000\u0341\u033f\u0001\u0000\u0000\u0000\u0341\u0342\u0001\u0000\u0000"+
		"\u0000\u0342e\u0001\u0000\u0000\u0000\u0343\u0344\u0003b1\u0000\u0344"+
		"g\u0001\u0000\u0000\u0000\u0345\u0346\u0003j5\u0000\u0346i\u0001\u0000"+
		"\u0000\u0000\u0347\u034a\u0005\\\u0000\u0000\u0348\u034a\u0003`0\u0000"+
		"\u0349\u0347\u0001\u0000\u0000\u0000\u0349\u0348\u0001\u0000\u0000\u0000"+
		"\u034ak\u0001\u0000\u0000\u0000wpx\u0082\u0087\u008f\u0097\u009b\u00a0"+
		"\u00a3\u00a8\u00ab\u00ae\u00b6\u00ba\u00c5\u00ca\u00d3\u00d8\u00dd\u00e4"+
		"\u00e8\u00ef\u00f2\u0102\u0105\u0109\u010c\u010f\u0111\u0118\u011c\u0124"+
		"\u0129\u012c\u0137\u013a\u013c\u0140\u014c\u0157\u015c\u015e\u0161\u0171"+
		"\u0178\u017f\u0183\u0187\u018a\u018d\u0192\u0196\u019f\u01ac\u01ae\u01b6"+
		"\u01bb\u01c2\u01c5\u01e3\u01e9\u01f7\u0200\u020a\u020d\u0212\u021a\u021e"+
		"\u0229\u0236\u023e\u0240\u024e\u0250\u0258\u025c\u025f\u0267\u026b\u026f"+
		"\u0272\u0278\u027b\u027d\u0284\u0288\u0290\u0293\u0297\u029a\u02a2\u02a6"+
		"\u02a8\u02b1\u02ba\u02bc\u02c5\u02cb\u02d2\u02d9\u02e2\u02e7\u02e9\u02f2"+
		"\u02f7\u02fb\u02ff\u0303\u0307\u030a\u0315\u031a\u031d\u0328\u032c\u0333"+
		"\u0338\u0341\u0349";
	public static final ATN _ATN =
		new ATNDeserializer().deserialize(_serializedATN.toCharArray());
	static {
		_decisionToDFA = new DFA[_ATN.getNumberOfDecisions()];
		for (int i = 0; i < _ATN.getNumberOfDecisions(); i++) {
			_decisionToDFA[i] = new DFA(_ATN.getDecisionState(i), i);
		}
	}
}