/*
 * Grammar of the custom SQL that users may enter (a select statement with the usual clauses,
 * joins, sub-queries, case and cast expressions, analytic functions, hierarchical queries and
 * XMLTABLE). CustomSQLCache parses the SQL with it, CustomSQLValidateVisitor checks the table and
 * function names, and CustomSQLReformatVisitor writes the statement again from the parse tree.
 *
 * CustomSqlLexer and CustomSqlParser in package com.norritec.base.support.sql.grammar are
 * generated from this file with the ANTLR 4.13.2 tool:
 *   java -cp antlr4-4.13.2-complete.jar org.antlr.v4.Tool -package com.norritec.base.support.sql.grammar -visitor CustomSql.g4
 * The listener and visitor interfaces kept beside them follow the rule and label names here.
 */
grammar CustomSql;

options { caseInsensitive = true; }

sql_stmt
 : subselect
 ;

subselect
 : select_stmt
 | xmltableFunction
 ;

with_clause
 : K_WITH table_expression ( COMMA table_expression )*
 ;

table_expression
 : table_name ( OPEN_PAR result_column ( COMMA result_column )* CLOSE_PAR )? K_AS OPEN_PAR sql_stmt CLOSE_PAR
 ;

select_stmt
 : with_clause? select_core ( compound_operator select_core )* order_by_clause?
 ;

select_core
 : K_SELECT ( K_WITH K_HOLD )? hints? select_clause from_clause where_clause? hierarchical_query_clause? group_clause?
 ;

hints
 : HINT_START IDENTIFIER ( OPEN_PAR valueExpr* CLOSE_PAR )? HINT_END
 ;

group_clause
 : K_GROUP K_BY valueExpr ( COMMA valueExpr )* ( K_HAVING logicalExpr )?
 ;

order_by_clause
 : K_ORDER K_BY ordering_term ( COMMA ordering_term )*
 ;

compound_operator
 : K_UNION K_ALL?
 | K_INTERSECT
 | K_EXCEPT
 | K_MINUS
 ;

select_columns
 : distinctColumn ( COMMA result_column )*
 | ( K_DISTINCT | K_ALL )? result_column ( COMMA result_column )*
 ;

distinctColumn
 : K_DISTINCT OPEN_PAR result_column CLOSE_PAR
 ;

result_column
 : STAR
 | table_alias DOT STAR
 | OPEN_PAR subselect CLOSE_PAR ( K_AS? column_alias )?
 | valueExpr atTimeZoneClause? ( K_AS? column_alias )?
 ;

select_clause
 : OPEN_PAR select_columns CLOSE_PAR
 | select_columns
 ;

ordering_term
 : valueExpr ( K_ASC | K_DESC )?
 ;

where_clause
 : K_WHERE logicalExpr
 ;

hierarchical_query_clause
 : ( K_START K_WITH logicalExpr )? K_CONNECT K_BY K_NOCYCLE? K_PRIOR? logicalExpr
 ;

from_clause
 : ( K_FROM ( join_clause | table_or_subquery ( COMMA table_or_subquery )* ) )?
 ;

valueExpr
 : IDENTIFIER? literal_value                                                    # ExprLiteral
 | BIND_PARAMETER                                                               # ExprBindParameter
 | K_CAST OPEN_PAR ( valueExpr | K_MULTISET OPEN_PAR subselect CLOSE_PAR ) K_AS sql_datatype CLOSE_PAR # ExprCast
 | K_CASE ( valueExpr simpleCaseExp+ | searchedCaseExp+ ) elseClause? K_END     # ExprCase
 | K_EXTRACT OPEN_PAR IDENTIFIER K_FROM valueExpr CLOSE_PAR                     # ExprExtract
 | K_XMLPARSE OPEN_PAR ( K_CONTENT | K_DOCUMENT ) valueExpr K_WELLFORMED? CLOSE_PAR # ExprXmlParse
 | function_name OPEN_PAR ( K_DISTINCT? function_parms ( COMMA function_parms )* | STAR )? CLOSE_PAR
   atTimeZoneClause? withinGroupClause? overClause?                             # ExprFunction
 | ( table_alias DOT )? column_name atTimeZoneClause?                           # ExprColumn
 | OPEN_PAR valueExpr CLOSE_PAR                                                 # ExprParen
 | unary_operator valueExpr                                                     # ExprUnary
 | valueExpr productOperator valueExpr                                          # ExprProduct
 | valueExpr sumOperator valueExpr                                              # ExprSum
 | valueExpr PIPE2 valueExpr                                                    # ExprAppend
 ;

function_parms
 : OPEN_PAR subselect CLOSE_PAR
 | valueExpr
 ;

atTimeZoneClause
 : K_AT valueExpr valueExpr?
 ;

overClause
 : K_OVER OPEN_PAR ( K_PARTITION K_BY valueExpr )? order_by_clause? CLOSE_PAR
 ;

withinGroupClause
 : K_WITHIN K_GROUP OPEN_PAR order_by_clause CLOSE_PAR
 ;

simpleCaseExp
 : K_WHEN valueExpr K_THEN valueExpr
 ;

searchedCaseExp
 : K_WHEN logicalExpr K_THEN valueExpr
 ;

elseClause
 : K_ELSE valueExpr
 ;

productOperator
 : STAR
 | DIV
 | MOD
 ;

sumOperator
 : PLUS
 | MINUS
 ;

logicalExpr
 : valueExpr K_NOT? likeEscapeOperator valueExpr ( K_ESCAPE valueExpr )?        # LogicalExprEscape
 | valueExpr comparisonOperator OPEN_PAR subselect CLOSE_PAR                     # LogicalSubselectComparison
 | valueExpr comparisonOperator valueExpr                                        # LogicalExprComparison
 | valueExpr K_NOT? K_BETWEEN valueExpr K_AND valueExpr                          # LogicalExprBetween
 | valueExpr K_NOT? K_IN ( OPEN_PAR ( subselect | valueExpr ( COMMA valueExpr )* ) CLOSE_PAR | table_name ) # LogicalExprInSelect
 | OPEN_PAR valueExpr ( COMMA valueExpr )+ CLOSE_PAR K_NOT? K_IN OPEN_PAR subselect CLOSE_PAR # LogicalExprVectorIn
 | valueExpr nullOperator                                                        # LogicalExprNull
 | K_NOT? K_EXISTS OPEN_PAR subselect CLOSE_PAR                                  # LogicalExprExists
 | OPEN_PAR logicalExpr CLOSE_PAR                                                # LogicalExprParen
 | K_NOT logicalExpr                                                             # LogicalExprUnary
 | logicalExpr K_AND logicalExpr                                                 # LogicalExprAnd
 | logicalExpr K_OR logicalExpr                                                  # LogicalExprOr
 ;

comparisonOperator
 : ASSIGN
 | EQ
 | NOT_EQ1
 | NOT_EQ2
 | NOT_EQ3
 | LT
 | LT_EQ
 | GT
 | GT_EQ
 | K_IS K_NOT?
 ;

likeEscapeOperator
 : K_LIKE
 ;

nullOperator
 : K_ISNULL
 | K_NOTNULL
 | K_NOT K_NULL
 ;

table_or_subquery
 : table_name ( K_AS? table_alias )?                                                          # TableSubQueryTable
 | OPEN_PAR ( table_or_subquery ( COMMA table_or_subquery )* | join_clause ) CLOSE_PAR ( K_AS? table_alias )? # TableSubQueryJoin
 | OPEN_PAR subselect CLOSE_PAR ( K_AS? table_alias )?                                         # TableSubQuerySubQuery
 ;

xmltableFunction
 : K_XMLTABLE OPEN_PAR ( xml_namespace_clause COMMA )? STRING_LITERAL xml_passing_clause?
   ( K_COLUMNS xml_tableColumn ( COMMA xml_tableColumn )* )? CLOSE_PAR ( K_AS? table_alias )?
 ;

xml_tableColumn
 : column_name ( K_FOR K_ORDINALITY | sql_datatype ( K_PATH STRING_LITERAL )? ( K_DEFAULT literal_value )? )
 ;

sql_datatype
 : IDENTIFIER ( OPEN_PAR signed_numbers ( COMMA signed_numbers )* CLOSE_PAR | K_WITH IDENTIFIER+ )?
 ;

xml_namespace_clause
 : K_XMLNAMESPACES OPEN_PAR xml_as_identifier_clause ( COMMA xml_as_identifier_clause )* ( COMMA K_DEFAULT STRING_LITERAL )? CLOSE_PAR
 ;

xml_passing_clause
 : K_PASSING ( K_BY K_VALUE )? xml_as_identifier_clause ( COMMA xml_as_identifier_clause )*
 ;

xml_as_identifier_clause
 : STRING_LITERAL K_AS IDENTIFIER
 | function_parms ( K_AS IDENTIFIER )?
 | column_name ( K_AS IDENTIFIER )?
 ;

join_clause
 : table_or_subquery ( join_operator table_or_subquery join_constraint )*
 ;

join_operator
 : COMMA
 | K_NATURAL? ( K_LEFT K_OUTER? | K_RIGHT K_OUTER? | K_FULL K_OUTER? | K_INNER | K_CROSS )? K_JOIN
 ;

join_constraint
 : ( K_ON logicalExpr | K_USING OPEN_PAR column_name ( COMMA column_name )* CLOSE_PAR )?
 ;

signed_numbers
 : ( PLUS | MINUS )? NUMERIC_LITERAL
 ;

literal_value
 : NUMERIC_LITERAL
 | STRING_LITERAL
 | K_NULL
 ;

unary_operator
 : MINUS
 | PLUS
 | TILDE
 | K_NOT
 ;

column_alias
 : IDENTIFIER
 | keyword
 | STRING_LITERAL
 ;

function_name
 : K_DISTINCT
 | function
 ;

function
 : any_name ( DOT any_name )*
 | K_LEFT
 | K_RIGHT
 ;

// Words with a meaning in some clause that are still allowed as names.
keyword
 : K_COLUMNS
 | K_CONTENT
 | K_DOCUMENT
 | K_HOLD
 | K_MULTISET
 | K_NOCYCLE
 | K_ORDINALITY
 | K_PARTITION
 | K_PASSING
 | K_PATH
 | K_VALUE
 | K_WELLFORMED
 ;

name
 : any_name
 ;

table_name
 : any_name ( DOT any_name )?
 ;

column_name
 : name
 ;

table_alias
 : any_name
 ;

any_name
 : IDENTIFIER
 | keyword
 ;

HINT_START : '/*+';
HINT_END : '*/';
DOT : '.';
OPEN_PAR : '(';
CLOSE_PAR : ')';
COMMA : ',';
ASSIGN : '=';
STAR : '*';
PLUS : '+';
MINUS : '-';
TILDE : '~';
PIPE2 : '||';
DIV : '/';
MOD : '%';
LT : '<';
LT_EQ : '<=';
GT : '>';
GT_EQ : '>=';
EQ : '==';
NOT_EQ1 : '!=';
NOT_EQ2 : '<>';
NOT_EQ3 : '^=';

K_ALL : 'ALL';
K_AND : 'AND';
K_AS : 'AS';
K_ASC : 'ASC';
K_AT : 'AT';
K_BETWEEN : 'BETWEEN';
K_BY : 'BY';
K_CASE : 'CASE';
K_CAST : 'CAST';
K_COLUMNS : 'COLUMNS';
K_CONNECT : 'CONNECT';
K_CONTENT : 'CONTENT';
K_CROSS : 'CROSS';
K_DEFAULT : 'DEFAULT';
K_DESC : 'DESC';
K_DISTINCT : 'DISTINCT';
K_DOCUMENT : 'DOCUMENT';
K_ELSE : 'ELSE';
K_END : 'END';
K_ESCAPE : 'ESCAPE';
K_EXCEPT : 'EXCEPT';
K_EXISTS : 'EXISTS';
K_EXTRACT : 'EXTRACT';
K_FOR : 'FOR';
K_FROM : 'FROM';
K_FULL : 'FULL';
K_GROUP : 'GROUP';
K_HAVING : 'HAVING';
K_HOLD : 'HOLD';
K_IN : 'IN';
K_INNER : 'INNER';
K_INTERSECT : 'INTERSECT';
K_IS : 'IS';
K_ISNULL : 'ISNULL';
K_JOIN : 'JOIN';
K_LEFT : 'LEFT';
K_LIKE : 'LIKE';
K_MINUS : 'MINUS';
K_MULTISET : 'MULTISET';
K_NATURAL : 'NATURAL';
K_NOCYCLE : 'NOCYCLE';
K_NOT : 'NOT';
K_NOTNULL : 'NOTNULL';
K_NULL : 'NULL';
K_ON : 'ON';
K_OR : 'OR';
K_ORDER : 'ORDER';
K_ORDINALITY : 'ORDINALITY';
K_OUTER : 'OUTER';
K_OVER : 'OVER';
K_PARTITION : 'PARTITION';
K_PASSING : 'PASSING';
K_PATH : 'PATH';
K_PRIOR : 'PRIOR';
K_RIGHT : 'RIGHT';
K_SELECT : 'SELECT';
K_START : 'START';
K_THEN : 'THEN';
K_UNION : 'UNION';
K_USING : 'USING';
K_VALUE : 'VALUE';
K_WELLFORMED : 'WELLFORMED';
K_WHEN : 'WHEN';
K_WHERE : 'WHERE';
K_WITH : 'WITH';
K_WITHIN : 'WITHIN';
K_XMLNAMESPACES : 'XMLNAMESPACES';
K_XMLPARSE : 'XMLPARSE';
K_XMLTABLE : 'XMLTABLE';

IDENTIFIER
 : '"' ( ~'"' | '""' )* '"'
 | [A-Z_] [A-Z_0-9$#]*
 ;

NUMERIC_LITERAL
 : DIGIT+ ( '.' DIGIT* )? ( 'E' [-+]? DIGIT+ )?
 | '.' DIGIT+ ( 'E' [-+]? DIGIT+ )?
 ;

BIND_PARAMETER
 : '?'
 | ':' [A-Z_0-9.\-]+
 ;

STRING_LITERAL
 : '\'' ( ~'\'' | '\'\'' )* '\''
 ;

SINGLE_LINE_COMMENT
 : '--' ~[\r\n]* -> channel(HIDDEN)
 ;

MULTILINE_COMMENT
 : '/*' ( ~'+' .*? )? '*/' -> channel(HIDDEN)
 ;

SPACES
 : [ \u000B\t\r\n] -> channel(HIDDEN)
 ;

UNEXPECTED_CHAR
 : .
 ;

fragment DIGIT : [0-9];
