/*
 * Rebuilds SQL text from an ANTLR parse tree of the custom SQL grammar by visiting each rule and
 * appending upper-cased keywords, punctuation and spacing to a single StringBuilder that every
 * visit method shares. reformatSQL starts the walk from a statement node and returns what was
 * appended; the visit methods return null and pass nothing back, so the builder is the only
 * channel for output. Parent rules call the child-specific visit methods or the generic visit() in
 * source order, so the order of appends is the order of the output text. Identifiers, literals and
 * operator symbols are copied with getText, while multi-word keywords are written explicitly.
 * Sibling lists are joined with ", " by one private helper.
 */
package com.norritec.base.support.sql;

import com.norritec.base.support.sql.grammar.CustomSqlBaseVisitor;
import com.norritec.base.support.sql.grammar.CustomSqlParser.*;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * The base visitor is used as a raw type, so each override returns Object; reformatSQL ignores the
 * value returned by visit, and every override here returns null.
 */
public class CustomSQLReformatVisitor extends CustomSqlBaseVisitor {
	/**
	 * Never cleared, so one instance accumulates the text of every statement it visits; calling
	 * reformatSQL twice on the same instance returns both statements joined together.
	 */
	private StringBuilder builder = new StringBuilder();

	public String reformatSQL(Sql_stmtContext statement) {
		// The statement's text is built up in builder as a side effect of this walk; visit's
		// return value is not used.
		visit(statement);
		return builder.toString();
	}

	@Override
	public Object visitTable_name(Table_nameContext ctx) {
		builder.append(ctx.getText());
		return null;
	}

	@Override
	public Object visitTable_alias(Table_aliasContext ctx) {
		builder.append(ctx.getText());
		return null;
	}

	@Override
	public Object visitColumn_name(Column_nameContext ctx) {
		builder.append(ctx.getText());
		return null;
	}

	@Override
	public Object visitColumn_alias(Column_aliasContext ctx) {
		builder.append(ctx.getText());
		return null;
	}

	@Override
	public Object visitSelect_core(Select_coreContext ctx) {
		// Emits the clauses in a fixed order: SELECT, optional WITH HOLD, hints, columns, FROM,
		// WHERE, hierarchical query and GROUP BY. ORDER BY is not emitted here because
		// visitSelect_stmt appends it after all compound parts.
		builder.append("SELECT");

		// K_WITH alone selects the text; the HOLD keyword is written literally instead of being
		// read from the tree.
		if (ctx.K_WITH() != null)
			builder.append(" WITH HOLD");

		if (ctx.hints() != null) {
			builder.append(" ");
			visitHints(ctx.hints());
		}

		// The separator is appended unconditionally because select_clause and from_clause are read
		// as present; optional clauses below add their own space only when they exist.
		builder.append(" ");
		visitSelect_clause(ctx.select_clause());

		builder.append(" ");
		visitFrom_clause(ctx.from_clause());

		if (ctx.where_clause() != null) {
			builder.append(" ");
			visitWhere_clause(ctx.where_clause());
		}

		if (ctx.hierarchical_query_clause() != null) {
			builder.append(" ");
			visitHierarchical_query_clause(ctx.hierarchical_query_clause());
		}

		if (ctx.group_clause() != null) {
			builder.append(" ");
			visitGroup_clause(ctx.group_clause());
		}

		return null;
	}

	@Override
	public Object visitGroup_clause(Group_clauseContext ctx) {
		builder.append("GROUP BY ");

		List<ValueExprContext> valueExprs = ctx.valueExpr();
		// Produces, for example, "GROUP BY a, b"; HAVING follows only when the keyword token is
		// present in the tree.
		visitListWithCommaSeparator(valueExprs);

		if (ctx.K_HAVING() != null) {
			builder.append(" HAVING ");
			visit(ctx.logicalExpr());
		}

		return null;
	}

	@Override
	public Object visitOrder_by_clause(Order_by_clauseContext ctx) {
		builder.append("ORDER BY ");
		List<Ordering_termContext> orderingTerms =  ctx.ordering_term();
		visitListWithCommaSeparator(orderingTerms);
		return null;
	}

	@Override
	public Object visitCompound_operator(Compound_operatorContext ctx) {
		if (ctx.K_UNION() != null) {
			builder.append("UNION");
			if (ctx.K_ALL() != null)
				builder.append(" ALL");
		} else {
			builder.append(ctx.getText().toUpperCase());
		}
		return null;
	}

	@Override
	public Object visitSelect_columns(Select_columnsContext ctx) {

		// A leading DISTINCT(col) form returns early, so the ALL and DISTINCT keyword checks below
		// apply only when there is no such column. Example: DISTINCT(a) with the result columns b
		// and c gives "DISTINCT(a), b, c".
		if (ctx.distinctColumn() != null) {
			visitDistinctColumn(ctx.distinctColumn());

			List<Result_columnContext> columns = ctx.result_column();
			// The separator goes in only when more columns follow, so "DISTINCT(a)" on its own has
			// no trailing comma.
			if (!columns.isEmpty()) {
				builder.append(", ");
				visitListWithCommaSeparator(columns);
			}

			return null;
		}

		if (ctx.K_ALL() != null)
			builder.append("ALL ");

		if (ctx.K_DISTINCT() != null)
			builder.append("DISTINCT ");

		List<Result_columnContext> columns = ctx.result_column();
		visitListWithCommaSeparator(columns);
		return null;
	}

	@Override
	public Object visitDistinctColumn(DistinctColumnContext ctx) {
		builder.append("DISTINCT(");
		visitResult_column(ctx.result_column());
		builder.append(")");
		return null;
	}

	@Override
	public Object visitResult_column(Result_columnContext ctx) {

		if (ctx.table_alias() != null) {
			visitTable_alias(ctx.table_alias());
			builder.append(".");
		}

		// A star returns immediately, so "t.*" never gets an AS or alias even if the tree holds
		// one.
		if (ctx.STAR() != null) {
			builder.append("*");
			return null;
		}

		// A subselect and a value expression are checked independently; each one that is present
		// is written in that order.
		if (ctx.subselect() != null) {
			builder.append("(");
			visit(ctx.subselect());
			builder.append(")");
		}

		if (ctx.valueExpr() != null) {
			visit(ctx.valueExpr());
			if (ctx.atTimeZoneClause() != null)  {
				visitAtTimeZoneClause(ctx.atTimeZoneClause());
			}
		}

		if (ctx.K_AS() != null) {
			builder.append(" AS");
		}

		if (ctx.column_alias() != null) {
			builder.append(" ");
			visitColumn_alias(ctx.column_alias());
		}

		return null;
	}

	@Override
	public Object visitOrdering_term(Ordering_termContext ctx) {

		// ASC and DESC are each checked separately and get their own leading space, giving for
		// example "col DESC".
		visit(ctx.valueExpr());
		if (ctx.K_ASC() != null) {
			builder.append(" ");
			builder.append("ASC");
		}
		if (ctx.K_DESC() != null) {
			builder.append(" ");
			builder.append("DESC");
		}

		return null;
	}

	@Override
	public Object visitWhere_clause(Where_clauseContext ctx) {
		builder.append("WHERE ");
		visit(ctx.logicalExpr());
		return null;
	}

	@Override
	public Object visitHierarchical_query_clause(Hierarchical_query_clauseContext ctx) {
		// i indexes the logicalExpr children. With START WITH, child 0 is the start condition and
		// child 1 the CONNECT BY condition; without it, child 0 is the CONNECT BY condition.
		int i = 0;
		if (ctx.K_START() != null) {
			builder.append("START WITH ");

			// START WITH's condition
			visit(ctx.logicalExpr(i));
			// Moving past the start condition ensures the CONNECT BY below reads the second
			// condition and does not repeat the first.
			i++;
			builder.append(" ");
		}
		builder.append("CONNECT BY ");

		if (ctx.K_NOCYCLE() != null)
			builder.append("NOCYCLE ");

		if (ctx.K_PRIOR() != null)
			builder.append("PRIOR ");

		visit(ctx.logicalExpr(i));

		return null;
	}

	@Override
	public Object visitFrom_clause(From_clauseContext ctx) {
		// A from_clause without the FROM keyword contributes no text at all.
		if (ctx.K_FROM() == null)
			return null;

		builder.append("FROM ");

		// A join clause takes precedence over the plain table list. When it is present, the list
		// is not emitted.
		if (ctx.join_clause() != null) {
			visitJoin_clause(ctx.join_clause());
			return null;
		}

		visitListWithCommaSeparator(ctx.table_or_subquery());

		return null;
	}

	@Override
	public Object visitJoin_operator(Join_operatorContext ctx) {
		// With no JOIN keyword, the operator is a plain comma. visitJoin_clause adds no space
		// before it, so the output reads "a, b".
		if (ctx.K_JOIN() == null) {
			builder.append(",");
			return null;
		}

		// The modifier keywords are written in a fixed order, each followed by a space, and JOIN
		// comes last. Example: LEFT and OUTER give "LEFT OUTER JOIN".
		if (ctx.K_NATURAL() != null)
			builder.append("NATURAL ");

		if (ctx.K_LEFT() != null)
			builder.append("LEFT ");

		if (ctx.K_RIGHT() != null)
			builder.append("RIGHT ");

		if (ctx.K_FULL() != null)
			builder.append("FULL ");

		if (ctx.K_OUTER() != null)
			builder.append("OUTER ");

		if (ctx.K_INNER() != null)
			builder.append("INNER ");

		if (ctx.K_CROSS() != null)
			builder.append("CROSS ");

		builder.append("JOIN");

		return null;
	}

	@Override
	public Object visitJoin_constraint(Join_constraintContext ctx) {
		// Each constraint writes its own leading space so it can follow the joined table directly.
		// A constraint with neither ON nor USING appends nothing.
		if (ctx.K_ON() != null) {

			builder.append(" ON ");
			visit(ctx.logicalExpr());
			return null;
		}
		if (ctx.K_USING() != null) {
			// Example: the columns a and b give " USING (a, b)".
			builder.append(" USING (");

			visitListWithCommaSeparator(ctx.column_name());

			builder.append(")");
		}

		return null;
	}

	@Override
	public Object visitLiteral_value(Literal_valueContext ctx) {
		builder.append(ctx.getText());
		return null;
	}

	@Override
	public Object visitUnary_operator(Unary_operatorContext ctx) {
		builder.append(ctx.getText().toUpperCase());
		return null;
	}

	@Override
	public Object visitFunction_name(Function_nameContext ctx) {
		// In the DISTINCT form only the keyword is written, and function() is never read.
		if  (ctx.K_DISTINCT() != null) {
			builder.append("DISTINCT");
			return null;
		}
		builder.append(ctx.function().getText().toUpperCase());
		return null;
	}

	@Override
	public Object visitExprCast(ExprCastContext ctx) {
		// Example: CAST(x AS NUMBER(10, 2)). " AS" has no trailing space because visitSql_datatype
		// starts with its own space.
		builder.append("CAST(");

		// In the MULTISET form, the subselect is wrapped in its own parentheses inside CAST(...).
		if (ctx.K_MULTISET() != null) {
			builder.append("MULTISET(");
			visitSubselect(ctx.subselect());
			builder.append(")");
		} else {
			visit(ctx.valueExpr());
		}

		builder.append(" AS");
		visitSql_datatype(ctx.sql_datatype());

		builder.append(")");
		return null;
	}

	@Override
	public Object visitExprFunction(ExprFunctionContext ctx) {

		// Text is built as name, "(", optional DISTINCT, the parameters joined by ", ", an
		// optional "*", then ")". The optional AT, WITHIN GROUP and OVER clauses come after, and
		// each supplies its own leading space. Example: "COUNT(*) OVER (PARTITION BY d ORDER BY
		// s)".
		visitFunction_name(ctx.function_name());

		builder.append("(");

		if (ctx.K_DISTINCT() != null)
			builder.append("DISTINCT ");

		List<Function_parmsContext> functionParms = ctx.function_parms();
		// The null and empty checks let calls with no parameters, such as COUNT(*), produce
		// nothing between the parentheses.
		if (functionParms != null && !functionParms.isEmpty()) {
			visitListWithCommaSeparator(functionParms);
		}

		if (ctx.STAR() != null)
			builder.append("*");

		builder.append(")");

		if (ctx.atTimeZoneClause() != null) {
			visitAtTimeZoneClause(ctx.atTimeZoneClause());
		}

		if (ctx.withinGroupClause() != null) {
			visitWithinGroupClause(ctx.withinGroupClause());
		}

		if (ctx.overClause() != null) {
			visitOverClause(ctx.overClause());
		}

		return null;
	}

	@Override
	public Object visitFunction_parms(Function_parmsContext ctx) {
		// An opening parenthesis token marks a parenthesised subselect parameter; otherwise the
		// parameter is a single value expression.
		if (ctx.OPEN_PAR() != null) {
			builder.append("(");
			visitSubselect(ctx.subselect());
			builder.append(")");
		} else {
			visit(ctx.valueExpr());
		}
		return null;
	}

	@Override
	public Object visitAtTimeZoneClause(AtTimeZoneClauseContext ctx) {
		// Each value expression after AT is prefixed with a single space. When AT is absent,
		// nothing is appended.
		if (ctx.K_AT() != null) {
			builder.append(" AT");

			List<ValueExprContext>	anyNames = ctx.valueExpr();

			for (ValueExprContext each : anyNames)	{
				builder.append(" ");
				visit(each);
			}
		}
		return null;
	}

	@Override
	public Object visitExprParen(ExprParenContext ctx) {
		builder.append("(");
		visit(ctx.valueExpr());
		builder.append(")");
		return null;
	}

	@Override
	public Object visitExprBindParameter(ExprBindParameterContext ctx) {
		builder.append(ctx.BIND_PARAMETER().getText());
		return null;
	}

	@Override
	public Object visitExprColumn(ExprColumnContext ctx) {
		// The qualifier is copied as raw text, while visitColumn_name handles the column itself.
		if (ctx.table_alias() != null) {
			builder.append(ctx.table_alias().getText());
			builder.append(".");
		}
		visitColumn_name(ctx.column_name());

		if (ctx.atTimeZoneClause() != null)  {
			visitAtTimeZoneClause(ctx.atTimeZoneClause());
		}

		return null;
	}

	@Override
	public Object visitExprAppend(ExprAppendContext ctx) {
		// valueExpr(0) and valueExpr(1) are the left and right operands, joined by " || ".
		visit(ctx.valueExpr(0));
		builder.append(" || ");
		visit(ctx.valueExpr(1));
		return null;
	}

	@Override
	public Object visitExprProduct(ExprProductContext ctx) {
		visit(ctx.valueExpr(0));
		builder.append(" ");
		// The operator symbol is copied as written and wrapped in single spaces, for example "a *
		// b".
		visitProductOperator(ctx.productOperator());
		builder.append(" ");
		visit(ctx.valueExpr(1));
		return null;
	}

	@Override
	public Object visitExprSum(ExprSumContext ctx) {
		visit(ctx.valueExpr(0));
		builder.append(" ");
		visitSumOperator(ctx.sumOperator());
		builder.append(" ");
		visit(ctx.valueExpr(1));
		return null;
	}

	@Override
	public Object visitExprCase(ExprCaseContext ctx) {
		builder.append("CASE");
		// An operand after CASE selects the simple form, with WHEN value THEN value pairs;
		// otherwise the searched form, with WHEN condition THEN value pairs, is used.
		if (ctx.valueExpr() != null) {
			builder.append(" ");
			visit(ctx.valueExpr());

			List<SimpleCaseExpContext>	whenThenPairs = ctx.simpleCaseExp();

			// Each WHEN pair, ELSE and END supplies its own leading space. Example: "CASE x WHEN 1
			// THEN 'a' ELSE 'b' END".
			for (SimpleCaseExpContext each : whenThenPairs)	{
				visit(each);
			}
		} else {
			List<SearchedCaseExpContext>	whenThenConditiional = ctx.searchedCaseExp();

			for (SearchedCaseExpContext each : whenThenConditiional)	{
				visit(each);
			}
		}

		if (ctx.elseClause() != null) {
			visitElseClause(ctx.elseClause());
		}
		builder.append(" END");
		return null;
	}

	@Override
	public Object visitSimpleCaseExp(SimpleCaseExpContext ctx) {
		builder.append(" WHEN ");
		visit(ctx.valueExpr(0));
		builder.append(" THEN ");
		visit(ctx.valueExpr(1));
		return null;
	}

	@Override
	public Object visitSearchedCaseExp(SearchedCaseExpContext ctx) {
		builder.append(" WHEN ");
		visit(ctx.logicalExpr());
		builder.append(" THEN ");
		visit(ctx.valueExpr());
		return null;
	}

	@Override
	public Object visitElseClause(ElseClauseContext ctx) {
		builder.append(" ELSE ");
		visit(ctx.valueExpr());
		return null;
	}

	@Override
	public Object visitExprExtract(ExprExtractContext ctx) {
		// Text is appended only when the EXTRACT keyword is present. The field name is copied from
		// the identifier token, giving for example "EXTRACT(YEAR FROM d)".
		if (ctx.K_EXTRACT() != null) {
			builder.append("EXTRACT(");
			builder.append(ctx.IDENTIFIER().getText());
			builder.append(" FROM ");
			visit(ctx.valueExpr());
			builder.append(")");
		}
		return null;
	}

	@Override
	public Object visitProductOperator(ProductOperatorContext ctx) {
		builder.append(ctx.getText());
		return null;
	}

	@Override
	public Object visitSumOperator(SumOperatorContext ctx) {
		builder.append(ctx.getText());
		return null;
	}

	@Override
	public Object visitLogicalExprParen(LogicalExprParenContext ctx) {
		builder.append("(");
		visit(ctx.logicalExpr());
		builder.append(")");
		return null;
	}

	@Override
	public Object visitLogicalExprUnary(LogicalExprUnaryContext ctx) {
		// NOT is written explicitly, and the negated condition follows after one space.
		builder.append("NOT ");
		visit(ctx.logicalExpr());
		return null;
	}

	@Override
	public Object visitLogicalExprBetween(LogicalExprBetweenContext ctx) {
		// valueExpr(0) is the tested value, and 1 and 2 are the bounds: "a NOT BETWEEN 1 AND 5".
		visit(ctx.valueExpr(0));
		if (ctx.K_NOT() != null) {
			builder.append(" NOT");
		}
		builder.append(" BETWEEN ");
		visit(ctx.valueExpr(1));
		builder.append(" AND ");
		visit(ctx.valueExpr(2));
		return null;
	}

	@Override
	public Object visitLogicalExprInSelect(LogicalExprInSelectContext ctx) {
		// valueExpr(0) is the tested value. Any later value expressions form the IN list.
		visit(ctx.valueExpr(0));
		if (ctx.K_NOT() != null) {
			builder.append(" NOT");
		}
		builder.append(" IN ");

		// The table-name form returns before any parenthesis is written, giving "a IN t".
		if (ctx.table_name() != null) {
			visitTable_name(ctx.table_name());
			return null;
		}

		builder.append("(");
		if (ctx.subselect() != null) {
			visitSubselect(ctx.subselect());
		} else {
			// The IN list skips the tested value at index 0. Example: the values a, 1 and 2 give
			// "a IN (1, 2)".
			List<ValueExprContext> inValueExprs = ctx.valueExpr().subList(1, ctx.valueExpr().size());
			visitListWithCommaSeparator(inValueExprs);
		}
		builder.append(")");

		return null;
	}

	@Override
	public Object visitLogicalExprComparison(LogicalExprComparisonContext ctx) {
		visit(ctx.valueExpr(0));
		builder.append(" ");
		visitComparisonOperator(ctx.comparisonOperator());
		builder.append(" ");
		visit(ctx.valueExpr(1));
		return null;
	}

	@Override
	public Object visitLogicalSubselectComparison(LogicalSubselectComparisonContext ctx) {
		// The subselect on the right is always wrapped in parentheses, for example "a = (SELECT
		// ...)".
		visit(ctx.valueExpr());
		builder.append(" ");
		visitComparisonOperator(ctx.comparisonOperator());
		builder.append(" (");
		visitSubselect(ctx.subselect());
		builder.append(")");
		return null;
	}

	@Override
	public Object visitLogicalExprAnd(LogicalExprAndContext ctx) {
		// Both operands are written as they appear, with no added grouping; parentheses in the
		// output come only from visitLogicalExprParen.
		visit(ctx.logicalExpr(0));
		builder.append(" AND ");
		visit(ctx.logicalExpr(1));
		return null;
	}

	@Override
	public Object visitLogicalExprOr(LogicalExprOrContext ctx) {
		visit(ctx.logicalExpr(0));
		builder.append(" OR ");
		visit(ctx.logicalExpr(1));
		return null;
	}

	@Override
	public Object visitLogicalExprEscape(LogicalExprEscapeContext ctx) {
		// Builds "value [NOT] operator pattern [ESCAPE char]". The operator comes from
		// visitLikeEscapeOperator in upper case, and index 2 is read only when ESCAPE is present.
		visit(ctx.valueExpr(0));

		if (ctx.K_NOT() != null) {
			builder.append(" NOT");
		}

		builder.append(" ");
		visitLikeEscapeOperator(ctx.likeEscapeOperator());
		builder.append(" ");
		visit(ctx.valueExpr(1));

		if (ctx.K_ESCAPE() != null) {
			builder.append(" ESCAPE ");
			visit(ctx.valueExpr(2));
		}

		return null;
	}

	@Override
	public Object visitLogicalExprNull(LogicalExprNullContext ctx) {
		visit(ctx.valueExpr());
		builder.append(" ");
		visitNullOperator(ctx.nullOperator());
		return null;
	}

	@Override
	public Object visitLogicalExprVectorIn(LogicalExprVectorInContext ctx) {
		// Example: a and b with NOT give "(a, b) NOT IN (SELECT ...)".
		builder.append("(");

		visitListWithCommaSeparator(ctx.valueExpr());
		builder.append(") ");

		if (ctx.K_NOT() != null) {
			builder.append("NOT ");
		}

		builder.append("IN ");

		builder.append("(");
		visitSubselect(ctx.subselect());
		builder.append(")");

		return null;
	}

	@Override
	public Object visitLogicalExprExists(LogicalExprExistsContext ctx) {

		// NOT and EXISTS are checked separately, and the subselect is always parenthesised.
		if (ctx.K_NOT() != null) {
			builder.append("NOT ");
		}

		if (ctx.K_EXISTS() != null) {
			builder.append("EXISTS ");
		}

		builder.append("(");
		visitSubselect(ctx.subselect());
		builder.append(")");

		return null;
	}

	@Override
	public Object visitComparisonOperator(ComparisonOperatorContext ctx) {
		// When NOT is present the text is fixed as "IS NOT", since getText would run the keywords
		// together. Otherwise the operator text is upper-cased.
		if (ctx.K_NOT() != null) {
			builder.append("IS NOT");
			return null;
		}
		builder.append(ctx.getText().toUpperCase());
		return null;
	}

	@Override
	public Object visitLikeEscapeOperator(LikeEscapeOperatorContext ctx) {
		builder.append(ctx.getText().toUpperCase());
		return null;
	}

	@Override
	public Object visitNullOperator(NullOperatorContext ctx) {
		// Same reason as visitComparisonOperator: "NOT NULL" is written explicitly rather than
		// read from the token-joined text.
		if (ctx.K_NOT() != null) {
			builder.append("NOT NULL");
			return null;
		}
		builder.append(ctx.getText().toUpperCase());
		return null;
	}

	@Override
	public Object visitTableSubQueryTable(TableSubQueryTableContext ctx) {
		// Example: a table t with alias x gives "t AS x"; AS and the alias are each optional.
		visitTable_name(ctx.table_name());

		if (ctx.K_AS() != null) {
			builder.append(" AS");
		}

		if (ctx.table_alias() != null) {
			builder.append(" ");
			visitTable_alias(ctx.table_alias());
		}

		return null;
	}

	@Override
	public Object visitTableSubQueryJoin(TableSubQueryJoinContext ctx) {
		// A parenthesised join takes precedence over a parenthesised table list, and the optional
		// alias follows the closing parenthesis.
		builder.append("(");

		if (ctx.join_clause() != null) {
			visitJoin_clause(ctx.join_clause());
		} else {
			visitListWithCommaSeparator(ctx.table_or_subquery());
		}

		builder.append(")");

		if (ctx.K_AS() != null)
			builder.append(" AS");

		if (ctx.table_alias() != null) {
			builder.append(" ");
			visitTable_alias(ctx.table_alias());
		}

		return null;
	}

	@Override
	public Object visitTableSubQuerySubQuery(TableSubQuerySubQueryContext ctx) {
		builder.append("(");
		visitSubselect(ctx.subselect());
		builder.append(")");

		if (ctx.K_AS() != null)
			builder.append(" AS");

		if (ctx.table_alias() != null) {
			builder.append(" ");
			visitTable_alias(ctx.table_alias());
		}

		return null;
	}

	@Override
	public Object visitXmltableFunction(XmltableFunctionContext ctx) {
		// The namespace clause writes its own leading space, so this yields "XMLTABLE (
		// XMLNAMESPACES (...), 'path'". The path string literal is copied as written.
		builder.append("XMLTABLE (");

		if (ctx.xml_namespace_clause() != null) {
			visitXml_namespace_clause(ctx.xml_namespace_clause());
			builder.append(", ");
		}

		builder.append(ctx.STRING_LITERAL().getText());

		if (ctx.xml_passing_clause() != null) {
			builder.append(" ");
			visitXml_passing_clause(ctx.xml_passing_clause());
		}

		if (ctx.K_COLUMNS() != null) {
			builder.append(" COLUMNS");

			List<Xml_tableColumnContext> xml_tableColumn = ctx.xml_tableColumn();
			// Each column begins with a space (see visitXml_tableColumn), which separates the
			// first column from "COLUMNS".
			visitListWithCommaSeparator(xml_tableColumn);
		}

		builder.append(") ");

		if (ctx.K_AS() != null)
			builder.append(" AS");

		if (ctx.table_alias() != null) {
			builder.append(" ");
			visitTable_alias(ctx.table_alias());
		}

		return null;
	}

	@Override
	public Object visitXml_tableColumn(Xml_tableColumnContext ctx) {
		builder.append(" ");
		visitColumn_name(ctx.column_name());

		// The FOR ORDINALITY form has no datatype, PATH or DEFAULT. The other form writes the
		// datatype (with its own leading space) and then optional PATH and DEFAULT literals.
		if (ctx.K_FOR() != null) {
			builder.append(" FOR ORDINALITY");
		} else {
			visit(ctx.sql_datatype());

			if (ctx.K_PATH() != null) {
				builder.append(" PATH ");
				builder.append(ctx.STRING_LITERAL().getText());
			}

			if (ctx.K_DEFAULT() != null) {
				builder.append(" DEFAULT ");
				builder.append(ctx.literal_value().getText());
			}

		}
		return null;
	}

	@Override
	public Object visitSigned_numbers(Signed_numbersContext ctx) {
		builder.append(ctx.getText());
		return null;
	}

	@Override
	public Object visitSql_datatype(Sql_datatypeContext ctx) {

		// IDENTIFIER(0) is the type name. In the WITH form, the remaining identifiers follow one
		// by one; otherwise an optional parenthesised number list follows. Examples: "TIMESTAMP
		// WITH TIME ZONE" and "NUMBER(10, 2)".
		builder.append(" ");
		builder.append(ctx.IDENTIFIER(0).getText());

		if  (ctx.K_WITH() != null) {
			builder.append(" WITH");

			// subList(1, size) skips the type name already written; the size is always at least
			// one because IDENTIFIER(0) was just read.
			List<TerminalNode> identifiers = ctx.IDENTIFIER().subList(1, ctx.IDENTIFIER().size());

			for (TerminalNode each : identifiers)	{
				builder.append(" " + each.getText());
			}

		} else if (ctx.OPEN_PAR() != null) {
			builder.append("(");

			List<Signed_numbersContext> signedNo = ctx.signed_numbers();
			visitListWithCommaSeparator(signedNo);

			builder.append(")");
		}

		return null;
	}

	@Override
	public Object visitXml_namespace_clause(Xml_namespace_clauseContext ctx) {
		builder.append(" XMLNAMESPACES (");

		List<Xml_as_identifier_clauseContext> xml_as_identifier = ctx.xml_as_identifier_clause();
		visitListWithCommaSeparator(xml_as_identifier);

		// The DEFAULT namespace is written after the listed entries, preceded by ", ".
		if (ctx.K_DEFAULT() != null) {
			builder.append(", DEFAULT ");
			builder.append(ctx.STRING_LITERAL().getText());
		}
		builder.append(")");
		return null;
	}

	@Override
	public Object visitXml_passing_clause(Xml_passing_clauseContext ctx) {
		builder.append("PASSING ");

		// Only the BY token is checked; "BY VALUE" is written as a unit.
		if (ctx.K_BY() != null)
			builder.append("BY VALUE ");

		List<Xml_as_identifier_clauseContext> xml_as_identifier = ctx.xml_as_identifier_clause();
		visitListWithCommaSeparator(xml_as_identifier);

		return null;
	}

	@Override
	public Object visitXml_as_identifier_clause(Xml_as_identifier_clauseContext ctx) {
		// The three shapes (literal AS identifier, parameter [AS identifier], column [AS
		// identifier]) are checked independently, so each shape present appends in that order.
		if (ctx.STRING_LITERAL() != null) {
			builder.append(ctx.STRING_LITERAL().getText());
			builder.append(" AS ");
			builder.append(ctx.IDENTIFIER().getText());
		}

		if (ctx.function_parms() != null) {
			visit(ctx.function_parms());

			if (ctx.K_AS() != null) {
				builder.append(" AS ");
				builder.append(ctx.IDENTIFIER().getText());
			}
		}

		if (ctx.column_name() != null) {
			visitColumn_name(ctx.column_name());

			if (ctx.K_AS() != null) {
				builder.append(" AS ");
				builder.append(ctx.IDENTIFIER().getText());
			}
		}
		return null;
	}

	@Override
	public Object visitSubselect(SubselectContext ctx) {
		// Output for a subselect comes only from the overridden methods that the base visitor
		// reaches from here; nothing is appended directly.
		return super.visitSubselect(ctx);
	}

	@Override
	public Object visitTable_expression(Table_expressionContext ctx) {
		visitTable_name(ctx.table_name());

		// The statement is always wrapped in one pair of parentheses, so a count above one means a
		// column list is also present. Example: "q(a, b) AS (SELECT ...) ".
		int numOfPar = ctx.OPEN_PAR().size();
		if (numOfPar > 1) {
			builder.append("(");
			List<Result_columnContext> columns =  ctx.result_column();
			visitListWithCommaSeparator(columns);
			builder.append(")");
		}

		builder.append(" AS (");

		visitSql_stmt(ctx.sql_stmt());

		// The trailing space separates the last WITH entry from the SELECT that visitSelect_stmt
		// writes right after the with clause.
		builder.append(") ");
		return null;
	}

	@Override
	public Object visitWith_clause(With_clauseContext ctx) {
		builder.append("WITH ");
		List<Table_expressionContext> subqueries = ctx.table_expression();
		visitListWithCommaSeparator(subqueries);

		return null;
	}

	@Override
	public Object visitHints(HintsContext ctx) {
		builder.append("/*+ ");
		builder.append(ctx.IDENTIFIER().getText().trim());

		if (ctx.OPEN_PAR() != null) {
			List<ValueExprContext> valEx = ctx.valueExpr();

			builder.append("(");
			for (ValueExprContext each : valEx)	{
				visit(each);
				builder.append(" ");
			}
			builder.append(")");

		}

		builder.append(" */");
		return null;
	}

	@Override
	public Object visitSelect_stmt(Select_stmtContext ctx) {
		if (ctx.with_clause() != null) {
			visitWith_clause(ctx.with_clause());
		}

		// select_core(0) comes first. Operator i sits between cores i and i+1, so "SELECT a UNION
		// ALL SELECT b" pairs the single operator with cores 0 and 1.
		visitSelect_core(ctx.select_core(0));

		List<Compound_operatorContext> compoundOps = ctx.compound_operator();

		if (!compoundOps.isEmpty()) {

			for (int i = 0; i < compoundOps.size(); i++) {
				builder.append(" ");
				visitCompound_operator(compoundOps.get(i));
				builder.append(" ");
				visitSelect_core(ctx.select_core(i + 1));
			}
		}

		// ORDER BY is emitted once, after every compound part, and applies to the whole statement.
		if (ctx.order_by_clause() != null) {
			builder.append(" ");
			visitOrder_by_clause(ctx.order_by_clause());
		}

		return null;
	}

	@Override
	public Object visitSelect_clause(Select_clauseContext ctx) {
		// The opening and closing parentheses are checked separately, each only when its token is
		// present.
		if (ctx.OPEN_PAR() != null ) {
			builder.append("(");
		}

		visitSelect_columns(ctx.select_columns());

		if (ctx.CLOSE_PAR() != null )
			builder.append(")");

		return null;
	}

	@Override
	public Object visitSql_stmt(Sql_stmtContext ctx) {
		// As with visitSubselect, any text comes from the overrides that the base visitor
		// dispatches to.
		return super.visitSql_stmt(ctx);
	}

	@Override
	public Object visitJoin_clause(Join_clauseContext ctx) {

		// Table i+1 is paired with join_operator(i) and join_constraint(i). Example: "a LEFT JOIN
		// b ON a.id = b.id, c".
		visit(ctx.table_or_subquery(0));

		List<Join_operatorContext> joinOperators = ctx.join_operator();

		if (!joinOperators.isEmpty()) {
			for (int i = 0; i < joinOperators.size(); i++) {
				Join_operatorContext operator = joinOperators.get(i);

				// No space is added before a comma operator so that the output reads "a, b" rather
				// than "a , b".
				if (operator.COMMA() == null) {
					builder.append(" ");
				}
				visitJoin_operator(operator);

				builder.append(" ");
				visit(ctx.table_or_subquery(i + 1));

				visitJoin_constraint(ctx.join_constraint(i));
			}
		}

		return null;
	}

	@Override
	public Object visitExprLiteral(ExprLiteralContext ctx) {
		// The optional identifier is written before the literal with a single space between them.
		// Both are copied as written.
		if (ctx.IDENTIFIER() != null) {
			builder.append(ctx.IDENTIFIER().getText() + " ");
		}
		builder.append(ctx.literal_value().getText());
		return null;
	}

	@Override
	public Object visitExprUnary(ExprUnaryContext ctx) {
		visitUnary_operator(ctx.unary_operator());

		// Only the NOT keyword needs a separating space; symbol operators attach directly, as in
		// "-x" versus "NOT x".
		if (ctx.unary_operator().K_NOT() != null)
			builder.append(" ");

		visit(ctx.valueExpr());
		return null;
	}

	@Override
	public Object visitExprXmlParse(ExprXmlParseContext ctx) {
		builder.append("XMLPARSE (");
		// CONTENT and DOCUMENT are mutually exclusive here, and if neither is present the value
		// follows "XMLPARSE (" directly.
		if (ctx.K_CONTENT() != null) {
			builder.append("CONTENT ");
		} else if (ctx.K_DOCUMENT() != null) {
			builder.append("DOCUMENT ");
		}

		visit(ctx.valueExpr());

		if (ctx. K_WELLFORMED() != null)
			builder.append(" WELLFORMED");

		builder.append(")");
		return null;
	}

	/**
	 * Joins the rules with ", " between them and none before the first or after the last. Each
	 * item is visited with visit(), which dispatches to its matching override. Example: [a, b, c]
	 * gives "a, b, c"; an empty list appends nothing.
	 */
	private void visitListWithCommaSeparator(List<? extends ParserRuleContext> list) {
		boolean useComma = false;
		for (ParserRuleContext each : list) {
			if (useComma)
				builder.append(", ");

			visit(each);
			useComma = true;
		}
	}

	@Override
	public Object visitOverClause(OverClauseContext ctx) {
		// The clause writes its own leading space so it can follow a function's closing
		// parenthesis. The PARTITION BY expression is followed by a space to separate it from
		// ORDER BY.
		builder.append(" OVER (");

		if (ctx.K_PARTITION() != null) {
			builder.append("PARTITION BY ");
			visit(ctx.valueExpr());
			builder.append(" ");
		}

		if (ctx.order_by_clause() != null)
			visitOrder_by_clause(ctx.order_by_clause());

		builder.append(")");
		return null;
	}

	@Override
	public Object visitWithinGroupClause(WithinGroupClauseContext ctx) {
		// Wraps the ordering in " WITHIN GROUP (...)", giving for example "LISTAGG(x, ',') WITHIN
		// GROUP (ORDER BY x)".
		builder.append(" WITHIN GROUP (");
		visitOrder_by_clause(ctx.order_by_clause());
		builder.append(")");
		return null;
	}
}
