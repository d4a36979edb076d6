/*
 * Turns a token stream of script statements into a tree in which each statement node carries an
 * Action object describing that statement. Parsing starts at entireScript, which calls
 * statementBlock; that loops over lines, reading an optional disabled marker and an optional
 * 'name:' line label before handing off to statement. statement picks one rule per keyword, and
 * each rule builds a small tree, constructs its action and calls registerAction before statement
 * matches the closing ';'. Blocks nested in edit, for and if call statementBlock again, which
 * saves the current ParseContext on a stack and installs one built from it, so labels inside a
 * block are registered in that block's context. Rules hand their trees back through the inherited
 * returnAST field, which each caller reads right after the call and before starting another rule.
 */
package com.norritec.base.support.scripting.parsers;

import antlr.ASTFactory;
import antlr.ASTPair;
import antlr.LLkParser;
import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.AST;
import antlr.collections.impl.ASTArray;
import antlr.collections.impl.BitSet;

import com.norritec.base.support.scripting.ParseContext;
import com.norritec.base.support.scripting.ScriptingAST;
import com.norritec.base.support.scripting.actions.Action;
import com.norritec.base.support.scripting.actions.ConditionalBranch;
import com.norritec.base.support.scripting.actions.DeclareBO;
import com.norritec.base.support.scripting.actions.DeclareBOWithBOGroup;
import com.norritec.base.support.scripting.actions.DeclareBS;
import com.norritec.base.support.scripting.actions.DeclareDA;
import com.norritec.base.support.scripting.actions.DeclareMap;
import com.norritec.base.support.scripting.actions.DeclareSS;
import com.norritec.base.support.scripting.actions.DefaultVariable;
import com.norritec.base.support.scripting.actions.EditData;
import com.norritec.base.support.scripting.actions.For;
import com.norritec.base.support.scripting.actions.GenerateMap;
import com.norritec.base.support.scripting.actions.GoTo;
import com.norritec.base.support.scripting.actions.GroovyImportsStep;
import com.norritec.base.support.scripting.actions.GroovyInterfaceStep;
import com.norritec.base.support.scripting.actions.GroovyMembersStep;
import com.norritec.base.support.scripting.actions.InvokeBO;
import com.norritec.base.support.scripting.actions.InvokeBS;
import com.norritec.base.support.scripting.actions.InvokeGroovyMethod;
import com.norritec.base.support.scripting.actions.InvokeMap;
import com.norritec.base.support.scripting.actions.InvokeSS;
import com.norritec.base.support.scripting.actions.Label;
import com.norritec.base.support.scripting.actions.Move;
import com.norritec.base.support.scripting.actions.Navigate;
import com.norritec.base.support.scripting.actions.NavigateAndRefreshDashboard;
import com.norritec.base.support.scripting.actions.PerformScript;
import com.norritec.base.support.scripting.actions.StructuredIf;
import com.norritec.base.support.scripting.actions.Terminate;
import com.norritec.base.support.scripting.actions.TerminateWithMap;
import com.norritec.base.support.scripting.actions.TransferControl;

import java.util.Stack;

/**
 * Every rule matches tokens by numeric type; _tokenNames below gives the text for each number,
 * e.g. type 7 is ';' and type 19 is TEMP_VAR.
 */
public class ScriptParser extends LLkParser       implements ScriptVocabularyTokenTypes
 {

	/**
	 * Current label scope. statementBlock swaps in a context built from this one for the length of
	 * each block and puts the saved one back when the block ends, so once entireScript returns
	 * this field again holds the instance created here.
	 */
	private ParseContext parseContext = new ParseContext();
	/**
	 * Saved enclosing contexts, one entry per block still open; every push in statementBlock has
	 * exactly one pop when that block's loop exits. Being a raw Stack, each pop must be cast back
	 * to ParseContext.
	 */
	private final Stack parseContextStack = new Stack();
	

	/**
	 * Returns whatever context is current when called. After a full parse that is the initial
	 * instance, while top-level statements registered their labels in the context the outermost
	 * statementBlock built from it.
	 */
	protected ParseContext getParseContext() {
		return parseContext;
	}
	
	
	/**
	 * Binds a newly built action to the statement's tree node and records its line label.
	 * currentAST.root is cast to ScriptingAST with no check, so the factory must produce that node
	 * class. When a rule makes a later token the root (goto in branch, target in the map rules),
	 * that later node is the one receiving the action. The label goes into parseContext as it
	 * stands now; for a statement that owns a nested block, the block has already restored the
	 * outer context by this point.
	 */
	private void registerAction(final ASTPair currentAST, final String currentLineLabel,
			final Action newAction, final boolean isStatementDisabled) {
		
		final ScriptingAST scriptingAST = (ScriptingAST) currentAST.root;

		newAction.setScriptingAST(scriptingAST);
		newAction.setStatementDisabled(isStatementDisabled);
		// The node and the action now refer to each other, and the node keeps the same context its
		// label, if any, is registered in.
		scriptingAST.setAction(newAction);
		scriptingAST.setParseContext(parseContext);
		
		// A null label means the line had no 'name:' prefix; nothing is registered and
		// setLineLabel is not called on the action.
		if (currentLineLabel != null) {
			parseContext.registerLineLabel(currentLineLabel, scriptingAST);
			newAction.setLineLabel(currentLineLabel);
		}
	
	}
	
	/**
	 * Carries a parsed move source from moveSource back to move: the source node plus flags for a
	 * temporary-variable or global-variable source. A string source leaves both flags false. Being
	 * an inner class, each instance is tied to this parser.
	 */
	private class MoveSource {
		
		private boolean fromGlobal = false;
		private boolean fromVar = false;
		
		/**
		 * Every branch of moveSource sets this, so it is non-null by the time move reads it.
		 */
		private AST fromAST = null;

		public void setFromGlobal(boolean isGlobal) {
			this.fromGlobal = isGlobal;
		}
		
		public void setFromVar(boolean isFromVar) {
			this.fromVar = isFromVar;
		}
		
		public void setFromAST(AST newFromAST) {
			this.fromAST = newFromAST;
		}

		public boolean getFromGlobal() {
			return this.fromGlobal;
		}
		
		public boolean getFromVar() {
			return this.fromVar;
		}
		
		public AST getFromAST() {
			return this.fromAST;
		}
		
	}
	
/**
 * k is the lookahead depth handed to LLkParser; rules here test LA(2), so k must be at least 2.
 * tokenNames is set so error messages can show token names instead of numbers.
 */
protected ScriptParser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  tokenNames = _tokenNames;
  buildTokenTypeASTClassMap();
  // The factory is given the map just built, which is null, so no per-token-type node class is
  // chosen.
  astFactory = new ASTFactory(getTokenTypeToASTClassMap());
}

public ScriptParser(TokenBuffer tokenBuf) {
  // The public constructors fix lookahead at six tokens.
  this(tokenBuf,6);
}

protected ScriptParser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
  buildTokenTypeASTClassMap();
  astFactory = new ASTFactory(getTokenTypeToASTClassMap());
}

public ScriptParser(TokenStream lexer) {
  this(lexer,6);
}

/**
 * Shares input state with another parser, again using six tokens of lookahead.
 */
public ScriptParser(ParserSharedInputState state) {
  super(state,6);
  tokenNames = _tokenNames;
  buildTokenTypeASTClassMap();
  astFactory = new ASTFactory(getTokenTypeToASTClassMap());
}

	/**
	 * Matches only type 4, STATEMENT_BLOCK, the type statementBlock gives the synthetic root of
	 * each block, and returns a one-node tree for it.
	 */
	public final void imaginaryTokenDefinitions() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST imaginaryTokenDefinitions_AST = null;
		AST tmp1_AST = null;
		tmp1_AST = astFactory.create(LT(1));
		astFactory.addASTChild(currentAST, tmp1_AST);
		match(4);
		imaginaryTokenDefinitions_AST = currentAST.root;
		returnAST = imaginaryTokenDefinitions_AST;
	}
	
	/**
	 * Top rule: parses one statement block and returns it as is. It does not match EOF, so it
	 * returns at the first token that cannot begin a statement or comment and leaves that token
	 * unread.
	 */
	public final void entireScript() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST entireScript_AST = null;
		
		statementBlock();
		// The root is still null here, so addASTChild makes the STATEMENT_BLOCK node itself the
		// root that this rule returns.
		astFactory.addASTChild(currentAST, returnAST);
		entireScript_AST = currentAST.root;
		returnAST = entireScript_AST;
	}
	
	/**
	 * Parses statements and comments until a token that cannot start one, such as else, end-if,
	 * end-for or end-edit, and returns them as children of a STATEMENT_BLOCK node. It does not
	 * check which token stopped it; the calling rule matches the expected terminator. An empty
	 * block, as in 'if (s) end-if', gives a STATEMENT_BLOCK node with no children.
	 */
	public final void statementBlock() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST statementBlock_AST = null;
		AST stmt_AST = null;
		
					// Opens a new label scope: the outer context is saved and a context built from
					// it becomes current, so registerAction for each statement directly in this
					// block registers its label there.
					parseContextStack.push(parseContext);
					parseContext = new ParseContext(parseContext);
					
					
		
		while (true) {
			switch ( LA(1)) {
			// Tokens that may open a line: DISABLED (5), each statement keyword, and every token
			// lineLabelValue accepts as a label, including IDENT (28) and INT (62), which can only
			// be labels.
			case 5:  case 8:  case 9:  case 11:  case 12:  case 13:  case 14:  case 15:  case 18:  case 21:  case 22:  case 23:  case 26:  case 27:  case 28:  case 29:  case 30:  case 32:  case 33:  case 34:  case 35:  case 36:  case 37:  case 38:  case 39:  case 40:  case 41:  case 42:  case 43:  case 44:  case 45:  case 47:  case 48:  case 49:  case 50:  case 51:  case 52:  case 54:  case 55:  case 56:  case 57:  case 58:  case 59:  case 60:  case 61:  case 62:  case 64:  case 66:  case 69:  case 70:  case 71:  case 72:  case 73:  case 74:  case 75:  case 76:  case 77:  case 78:  case 79:  case 80:  case 81:
			{
				AST lineLabelAST = null;
				boolean isStatementDisabled = false;
				{
				switch ( LA(1)) {
				case 5:
				{
					// The disabled marker must come before any label; the flag is passed through
					// statement() to registerAction, and the statement is still parsed and built
					// in full.
					match(5);
					isStatementDisabled = true ;
					break;
				}
				case 8:  case 9:  case 11:  case 12:  case 13:  case 14:  case 15:  case 18:  case 21:  case 22:  case 23:  case 26:  case 27:  case 28:  case 29:  case 30:  case 32:  case 33:  case 34:  case 35:  case 36:  case 37:  case 38:  case 39:  case 40:  case 41:  case 42:  case 43:  case 44:  case 45:  case 47:  case 48:  case 49:  case 50:  case 51:  case 52:  case 54:  case 55:  case 56:  case 57:  case 58:  case 59:  case 60:  case 61:  case 62:  case 64:  case 66:  case 69:  case 70:  case 71:  case 72:  case 73:  case 74:  case 75:  case 76:  case 77:  case 78:  case 79:  case 80:  case 81:
				{
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				{
				// A label is read only when the second token is the colon (type 6) and the first
				// is in _tokenSet_0. In '10: goto 20;' the colon follows 10, so 10 becomes the
				// label; in 'goto 20;' the second token is INT, not a colon, so this branch is
				// skipped.
				if ((_tokenSet_0.member(LA(1))) && (LA(2)==6)) {
					lineLabelAST=lineLabelValue();
					// lineLabelValue leaves returnAST null, so this adds no node; the label
					// survives only through lineLabelAST.
					astFactory.addASTChild(currentAST, returnAST);
					match(6);
				}
				else if ((_tokenSet_1.member(LA(1))) && (_tokenSet_2.member(LA(2)))) {
				}
				else {
					throw new NoViableAltException(LT(1), getFilename());
				}
				
				}
				// The label node's text is what gets registered; for '10: goto 20;' the string 10
				// is passed, and null when the line has no label.
				statement(lineLabelAST == null ? null : lineLabelAST.toString(), isStatementDisabled);
				// stmt_AST is set but only the addASTChild on the next line puts the statement
				// into the block.
				stmt_AST = returnAST;
				astFactory.addASTChild(currentAST, returnAST);
				break;
			}
			// A COMMENT token (17) is kept as a leaf among the statements; it gets no action and
			// cannot take a label or the disabled marker.
			case 17:
			{
				comment();
				astFactory.addASTChild(currentAST, returnAST);
				break;
			}
			default:
			{
				// Loop exit: any token outside both cases ends the block without being consumed.
				statementBlock_AST = currentAST.root;
				 
				        // Restores the enclosing context before the result is built, so the
				        // statement owning this block registers its own label in the outer scope.
				        parseContext = (ParseContext) parseContextStack.pop();
					   // Wraps the collected siblings under a new STATEMENT_BLOCK node of type 4;
					   // the first statement becomes its first child and the rest follow as
					   // siblings. With no statements the child is null and the node stands alone.
					   statementBlock_AST = (AST)astFactory.make( (new ASTArray(2)).add(astFactory.create(4,"STATEMENT_BLOCK")).add(statementBlock_AST));
						currentAST.root = statementBlock_AST;
					
		// Points currentAST.child at the block's last child, or at the STATEMENT_BLOCK node when
		// the block is empty, so the pair matches the rebuilt tree.
		currentAST.child = statementBlock_AST!=null &&statementBlock_AST.getFirstChild()!=null ?
			statementBlock_AST.getFirstChild() : statementBlock_AST;
		currentAST.advanceChildToEnd();
				statementBlock_AST = currentAST.root;
				returnAST = statementBlock_AST;
				return ;
			}
			}
		}
	}
	
	/**
	 * Reads one label token and returns its node as the method result. A label may be any keyword,
	 * an IDENT or an INT. No node is added to currentAST, so returnAST ends up null and callers
	 * that add returnAST add nothing; they must keep the returned node.
	 */
	public final AST  lineLabelValue() throws RecognitionException, TokenStreamException {
		AST valueAST;
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST lineLabelValue_AST = null;
		Token identLineLbl = null;
		AST identLineLbl_AST = null;
		Token intLineLbl = null;
		AST intLineLbl_AST = null;
		AST labelKey_AST = null;
		
		switch ( LA(1)) {
		case 8:  case 9:  case 14:  case 15:  case 18:  case 21:  case 22:  case 23:  case 26:  case 27:  case 29:  case 30:  case 32:  case 33:  case 34:  case 35:  case 36:  case 37:  case 38:  case 39:  case 40:  case 41:  case 42:  case 43:  case 44:  case 45:  case 47:  case 48:  case 49:  case 50:  case 51:  case 52:  case 54:  case 55:  case 56:  case 57:  case 58:  case 59:  case 60:  case 61:  case 64:  case 66:  case 69:  case 70:  case 71:  case 72:  case 73:  case 74:  case 75:  case 76:  case 77:  case 78:  case 79:  case 80:  case 81:
		{
			// Any keyword is accepted, so a line can be labelled read or page; the node comes back
			// through allKeywords' returnAST.
			allKeywords();
			labelKey_AST = returnAST;
			valueAST = labelKey_AST;
			lineLabelValue_AST = currentAST.root;
			break;
		}
		case 28:
		{
			// IDENT (28) labels are only possible here; no statement starts with IDENT.
			identLineLbl = LT(1);
			identLineLbl_AST = astFactory.create(identLineLbl);
			match(28);
			valueAST = identLineLbl_AST;
			lineLabelValue_AST = currentAST.root;
			break;
		}
		case 62:
		{
			// INT (62) labels such as 10 are accepted too; the label is later registered as the
			// node's text.
			intLineLbl = LT(1);
			intLineLbl_AST = astFactory.create(intLineLbl);
			match(62);
			valueAST = intLineLbl_AST;
			lineLabelValue_AST = currentAST.root;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		returnAST = lineLabelValue_AST;
		return valueAST;
	}
	
	/**
	 * Passes the label text and disabled flag to the one rule for the first token; that rule
	 * registers its own action. The ';' is matched here after the rule returns, so every
	 * statement, including those holding nested blocks, must end with it.
	 */
	public final void statement(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST statement_AST = null;
		
		// Case numbers are indexes into _tokenNames: 8 branch, 29 for, 9 goto, 48 transferControl,
		// 14 edit, 11 to 13 the three Groovy tokens, and so on down to 60 terminate.
		switch ( LA(1)) {
		case 8:
		{
			conditionalBranch(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 29:
		{
			forLoop(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 9:
		{
			goTo(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 48:
		{
			transferControl(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 14:
		{
			editData(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 11:
		{
			groovyInterface(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 12:
		{
			groovyImports(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 13:
		{
			groovyMembers(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 32:
		{
			invokeGroovy(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 33:
		{
			invokeBO(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 37:
		{
			invokeBS(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 38:
		{
			invokeSS(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 39:
		{
			invokeMap(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 41:
		{
			generateBOEditMap(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 42:
		{
			generateBSEditMap(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 43:
		{
			generateSSEditMap(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 44:
		{
			generateDAEditMap(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 45:
		{
			structuredIf(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 47:
		{
			performScript(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 49:
		{
			navigate(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 50:
		{
			navigateAndRefreshDashboard(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 21:
		{
			move(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 51:
		{
			defaultVariable(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 18:
		{
			label(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 54:
		{
			declareBO(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 55:
		{
			declareBOWithBOGroup(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 56:
		{
			declareBS(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 57:
		{
			declareSS(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 58:
		{
			declareDA(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 59:
		{
			declareMap(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 60:
		{
			terminate(lineLabel, isStatementDisabled);
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		// Type 7 is ';'; rules stop just before it and leave it to be matched here.
		match(7);
		statement_AST = currentAST.root;
		returnAST = statement_AST;
	}
	
	/**
	 * One COMMENT token (type 17) becomes one leaf node with no action.
	 */
	public final void comment() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST comment_AST = null;
		AST tmp5_AST = null;
		tmp5_AST = astFactory.create(LT(1));
		astFactory.addASTChild(currentAST, tmp5_AST);
		match(17);
		comment_AST = currentAST.root;
		returnAST = comment_AST;
	}
	
	/**
	 * Parses 'branch (condition) goto label [else label]'. The goto token is made root over the
	 * branch subtree, so the tree is goto over branch over the condition, and that goto node is
	 * the one registerAction binds the ConditionalBranch to. Both target labels reach the action
	 * only as returned nodes.
	 */
	public final void conditionalBranch(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST conditionalBranch_AST = null;
		AST condition_AST = null;
		
		AST tmp6_AST = null;
		tmp6_AST = astFactory.create(LT(1));
		// At this point branch is the root; the makeASTRoot for goto below pushes it down one
		// level.
		astFactory.makeASTRoot(currentAST, tmp6_AST);
		match(8);
		
		AST falseLineLblAST = null;
		
		
		condition();
		condition_AST = returnAST;
		astFactory.addASTChild(currentAST, returnAST);
		AST tmp7_AST = null;
		tmp7_AST = astFactory.create(LT(1));
		// Making goto the root here means currentAST.root, used by registerAction, is the goto
		// node, not the branch node.
		astFactory.makeASTRoot(currentAST, tmp7_AST);
		match(9);
		
		AST trueLineLblAST = null;
		
		
		trueLineLblAST = lineLabelValue();
		astFactory.addASTChild(currentAST, returnAST);
		
		// Built before the optional else so the false target can be set on it afterwards; without
		// else, setFalseLineLblAST is never called.
		ConditionalBranch conditionalBranch = new ConditionalBranch(condition_AST, trueLineLblAST);
		
		
		{
		// After the true label only else (10) or the statement's ';' (7) may follow; the ';' is
		// left for statement().
		switch ( LA(1)) {
		case 10:
		{
			match(10);
			
			
			
			falseLineLblAST = lineLabelValue();
			astFactory.addASTChild(currentAST, returnAST);
			conditionalBranch.setFalseLineLblAST(falseLineLblAST);
			break;
		}
		case 7:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		registerAction(currentAST, lineLabel, conditionalBranch,
										isStatementDisabled);
		
		
		
		conditionalBranch_AST = currentAST.root;
		returnAST = conditionalBranch_AST;
	}
	
	/**
	 * Parses 'declareBO schema as name'. The schema is a temporary variable (19), marked with
	 * isSchemaNameVariable, or a string via xpath. The name after 'as' must be a LITERAL_STRING
	 * (53), so a QUOTED_STRING there is a syntax error. Neither operand is added to the tree,
	 * which is just the keyword node; the action holds both.
	 */
	public final void declareBO(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST declareBO_AST = null;
		AST pathToSchemaName_AST = null;
		Token nameInVariable = null;
		AST nameInVariable_AST = null;
		Token dataAreaName = null;
		AST dataAreaName_AST = null;
		
		AST tmp9_AST = null;
		tmp9_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp9_AST);
		match(54);
		
		boolean isSchemaNameVariable = false;
		AST schemaAst;
		
		
		{
		switch ( LA(1)) {
		case 19:
		{
			nameInVariable = LT(1);
			nameInVariable_AST = astFactory.create(nameInVariable);
			match(19);
			schemaAst = nameInVariable_AST;
			isSchemaNameVariable = true;
			break;
		}
		case 53:
		case 68:
		{
			// The schema string's node comes back in returnAST but is not added to currentAST;
			// only DeclareBO keeps it.
			xpath();
			pathToSchemaName_AST = returnAST;
			schemaAst = pathToSchemaName_AST;
			isSchemaNameVariable = false;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		// Type 52 is 'as', separating the schema from the data area name.
		match(52);
		dataAreaName = LT(1);
		dataAreaName_AST = astFactory.create(dataAreaName);
		match(53);
		
		DeclareBO declareBO = new DeclareBO(dataAreaName_AST, schemaAst, isSchemaNameVariable);
		
		registerAction(currentAST, lineLabel, declareBO, isStatementDisabled);
		
		declareBO_AST = currentAST.root;
		returnAST = declareBO_AST;
	}
	
	/**
	 * Same grammar and tree shape as declareBO, under keyword 55 and with its own action class.
	 */
	public final void declareBOWithBOGroup(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST declareBOWithBOGroup_AST = null;
		AST pathToSchemaName_AST = null;
		Token nameInVariable = null;
		AST nameInVariable_AST = null;
		Token dataAreaName = null;
		AST dataAreaName_AST = null;
		
		AST tmp11_AST = null;
		tmp11_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp11_AST);
		match(55);
		
		boolean isSchemaNameVariable = false;
		AST schemaAst;
		
		
		{
		switch ( LA(1)) {
		case 19:
		{
			nameInVariable = LT(1);
			nameInVariable_AST = astFactory.create(nameInVariable);
			match(19);
			schemaAst = nameInVariable_AST;
			isSchemaNameVariable = true;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			pathToSchemaName_AST = returnAST;
			schemaAst = pathToSchemaName_AST;
			isSchemaNameVariable = false;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(52);
		dataAreaName = LT(1);
		dataAreaName_AST = astFactory.create(dataAreaName);
		match(53);
		
                DeclareBOWithBOGroup declareBOWithBOGroup = new DeclareBOWithBOGroup(dataAreaName_AST, schemaAst, isSchemaNameVariable);
		
                registerAction(currentAST, lineLabel, declareBOWithBOGroup, isStatementDisabled);
		
		declareBOWithBOGroup_AST = currentAST.root;
		returnAST = declareBOWithBOGroup_AST;
	}
	
	/**
	 * Same grammar and tree shape as declareBO, under keyword 56.
	 */
	public final void declareBS(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST declareBS_AST = null;
		AST pathToSchemaName_AST = null;
		Token nameInVariable = null;
		AST nameInVariable_AST = null;
		Token dataAreaName = null;
		AST dataAreaName_AST = null;
		
		AST tmp13_AST = null;
		tmp13_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp13_AST);
		match(56);
		
		boolean isSchemaNameVariable = false;
		AST schemaAst;
		
		
		{
		switch ( LA(1)) {
		case 19:
		{
			nameInVariable = LT(1);
			nameInVariable_AST = astFactory.create(nameInVariable);
			match(19);
			schemaAst = nameInVariable_AST;
			isSchemaNameVariable = true;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			pathToSchemaName_AST = returnAST;
			schemaAst = pathToSchemaName_AST;
			isSchemaNameVariable = false;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(52);
		dataAreaName = LT(1);
		dataAreaName_AST = astFactory.create(dataAreaName);
		match(53);
		
                DeclareBS declareBS = new DeclareBS(dataAreaName_AST, schemaAst, isSchemaNameVariable);
		
                registerAction(currentAST, lineLabel, declareBS, isStatementDisabled);
		
		declareBS_AST = currentAST.root;
		returnAST = declareBS_AST;
	}
	
	/**
	 * Same grammar and tree shape as declareBO, under keyword 57; the action built is a DeclareSS.
	 */
	public final void declareSS(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST declareSS_AST = null;
		AST pathToSchemaName_AST = null;
		Token nameInVariable = null;
		AST nameInVariable_AST = null;
		Token dataAreaName = null;
		AST dataAreaName_AST = null;
		
		AST tmp15_AST = null;
		tmp15_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp15_AST);
		match(57);
		
		boolean isSchemaNameVariable = false;
		AST schemaAst;
		
		
		{
		switch ( LA(1)) {
		case 19:
		{
			nameInVariable = LT(1);
			nameInVariable_AST = astFactory.create(nameInVariable);
			match(19);
			schemaAst = nameInVariable_AST;
			isSchemaNameVariable = true;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			pathToSchemaName_AST = returnAST;
			schemaAst = pathToSchemaName_AST;
			isSchemaNameVariable = false;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(52);
		dataAreaName = LT(1);
		dataAreaName_AST = astFactory.create(dataAreaName);
		match(53);
		
                DeclareSS declareBS = new DeclareSS(dataAreaName_AST, schemaAst, isSchemaNameVariable);
		
                registerAction(currentAST, lineLabel, declareBS, isStatementDisabled);
		
		declareSS_AST = currentAST.root;
		returnAST = declareSS_AST;
	}
	
	/**
	 * Same grammar and tree shape as declareBO, under keyword 58.
	 */
	public final void declareDA(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST declareDA_AST = null;
		AST pathToSchemaName_AST = null;
		Token nameInVariable = null;
		AST nameInVariable_AST = null;
		Token dataAreaName = null;
		AST dataAreaName_AST = null;
		
		AST tmp17_AST = null;
		tmp17_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp17_AST);
		match(58);
		
		boolean isSchemaNameVariable = false;
		AST schemaAst;
		
		
		{
		switch ( LA(1)) {
		case 19:
		{
			nameInVariable = LT(1);
			nameInVariable_AST = astFactory.create(nameInVariable);
			match(19);
			schemaAst = nameInVariable_AST;
			isSchemaNameVariable = true;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			pathToSchemaName_AST = returnAST;
			schemaAst = pathToSchemaName_AST;
			isSchemaNameVariable = false;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(52);
		dataAreaName = LT(1);
		dataAreaName_AST = astFactory.create(dataAreaName);
		match(53);
		
                DeclareDA declareDA = new DeclareDA(dataAreaName_AST, schemaAst, isSchemaNameVariable);
		
                registerAction(currentAST, lineLabel, declareDA, isStatementDisabled);
		
		declareDA_AST = currentAST.root;
		returnAST = declareDA_AST;
	}
	
	/**
	 * Same grammar and tree shape as declareBO, under keyword 59.
	 */
	public final void declareMap(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST declareMap_AST = null;
		AST pathToSchemaName_AST = null;
		Token nameInVariable = null;
		AST nameInVariable_AST = null;
		Token dataAreaName = null;
		AST dataAreaName_AST = null;
		
		AST tmp19_AST = null;
		tmp19_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp19_AST);
		match(59);
		
		boolean isSchemaNameVariable = false;
		AST schemaAst;
		
		
		{
		switch ( LA(1)) {
		case 19:
		{
			nameInVariable = LT(1);
			nameInVariable_AST = astFactory.create(nameInVariable);
			match(19);
			schemaAst = nameInVariable_AST;
			isSchemaNameVariable = true;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			pathToSchemaName_AST = returnAST;
			schemaAst = pathToSchemaName_AST;
			isSchemaNameVariable = false;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(52);
		dataAreaName = LT(1);
		dataAreaName_AST = astFactory.create(dataAreaName);
		match(53);
		
                DeclareMap declareMap = new DeclareMap(dataAreaName_AST, schemaAst, isSchemaNameVariable);
		
                registerAction(currentAST, lineLabel, declareMap, isStatementDisabled);
		
		declareMap_AST = currentAST.root;
		returnAST = declareMap_AST;
	}
	
	/**
	 * Parses 'default var [as value]'. The variable must be a temporary-variable token and is not
	 * put in the tree; the optional value must be a LITERAL_STRING and becomes the keyword's
	 * child. Without 'as' the action receives a null value node.
	 */
	public final void defaultVariable(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST defaultVariable_AST = null;
		Token varName = null;
		AST varName_AST = null;
		Token varValue = null;
		AST varValue_AST = null;
		
		AST tmp21_AST = null;
		tmp21_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp21_AST);
		match(51);
		varName = LT(1);
		varName_AST = astFactory.create(varName);
		match(19);
		{
		// Only ';' (no value) or 'as' may follow the variable name.
		switch ( LA(1)) {
		case 7:
		{
			break;
		}
		case 52:
		{
			match(52);
			varValue = LT(1);
			varValue_AST = astFactory.create(varValue);
			astFactory.addASTChild(currentAST, varValue_AST);
			match(53);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		DefaultVariable defaultVariable = new DefaultVariable(varName_AST,varValue_AST);
		
		registerAction(currentAST, lineLabel, defaultVariable, isStatementDisabled);
		
		
		defaultVariable_AST = currentAST.root;
		returnAST = defaultVariable_AST;
	}
	
	/**
	 * The whole statement is a single GROOVY_MEMBERS token (13); the step is built from that one
	 * node, which is also the node it is bound to.
	 */
	public final void groovyMembers(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST groovyMembers_AST = null;
		
		AST tmp23_AST = null;
		tmp23_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp23_AST);
		match(13);
		
		// currentAST.root at this point is the GROOVY_MEMBERS node just made root.
		GroovyMembersStep editData = new GroovyMembersStep(currentAST.root);
		registerAction(currentAST, lineLabel, editData, isStatementDisabled);
		
		groovyMembers_AST = currentAST.root;
		returnAST = groovyMembers_AST;
	}
	
	/**
	 * Single GROOVY_INTERFACE token (11); the step is built from and bound to that node.
	 */
	public final void groovyInterface(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST groovyInterface_AST = null;
		
		AST tmp24_AST = null;
		tmp24_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp24_AST);
		match(11);
		
		GroovyInterfaceStep editData = new GroovyInterfaceStep(currentAST.root);
		registerAction(currentAST, lineLabel, editData, isStatementDisabled);
		
		groovyInterface_AST = currentAST.root;
		returnAST = groovyInterface_AST;
	}
	
	/**
	 * Single GROOVY_IMPORTS token (12); the step is built from and bound to that node.
	 */
	public final void groovyImports(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST groovyImports_AST = null;
		
		AST tmp25_AST = null;
		tmp25_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp25_AST);
		match(12);
		
		GroovyImportsStep editData = new GroovyImportsStep(currentAST.root);
		registerAction(currentAST, lineLabel, editData, isStatementDisabled);
		
		groovyImports_AST = currentAST.root;
		returnAST = groovyImports_AST;
	}
	
	/**
	 * Parses 'edit data <block> end-edit'. The nested block gets its own label scope through
	 * statementBlock and is the keyword node's only child. A label on the edit line itself goes to
	 * the outer scope, since statementBlock restored it before registerAction runs.
	 */
	public final void editData(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST editData_AST = null;
		AST editBlock_AST = null;
		
		AST tmp26_AST = null;
		tmp26_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp26_AST);
		match(14);
		match(15);
		
		// Inner statements register their labels in the context statementBlock creates, not in the
		// one current when this rule started.
		statementBlock();
		editBlock_AST = returnAST;
		astFactory.addASTChild(currentAST, returnAST);
		
		EditData editData = new EditData(editBlock_AST);
		
		match(16);
		
		registerAction(currentAST, lineLabel, editData, isStatementDisabled);
		
		editData_AST = currentAST.root;
		returnAST = editData_AST;
	}
	
	/**
	 * Parses 'for (var in [evaluate(] string [)]) <block> end-for'. Only the body block is added
	 * to the tree; the loop variable, which must be a temporary-variable token, and the string go
	 * straight to the For action.
	 */
	public final void forLoop(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST forLoop_AST = null;
		Token hostVariable = null;
		AST hostVariable_AST = null;
		AST loopExp_AST = null;
		AST statementBlock_AST = null;
		
		AST tmp29_AST = null;
		tmp29_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp29_AST);
		match(29);
		match(24);
		hostVariable = LT(1);
		hostVariable_AST = astFactory.create(hostVariable);
		match(19);
		match(30);
		
		boolean isEvaluate = false;
		
		{
		// evaluate( before the string sets isEvaluate; its closing parenthesis is dealt with by
		// the lookahead test after the string.
		switch ( LA(1)) {
		case 23:
		{
			match(23);
			match(24);
			isEvaluate = true;
			break;
		}
		case 53:
		case 68:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		xpath();
		loopExp_AST = returnAST;
		{
		// Two ')' in a row means the first closes evaluate(; it is consumed here and the ')'
		// matched next closes the header. For 'for (v in evaluate(s))' this branch runs; for 'for
		// (v in s)' the ')' is followed by a token in _tokenSet_3 and only one ')' is read.
		if ((LA(1)==25) && (LA(2)==25)) {
			match(25);
		}
		else if ((LA(1)==25) && (_tokenSet_3.member(LA(2)))) {
		}
		else {
			throw new NoViableAltException(LT(1), getFilename());
		}
		
		}
		// This ')' always closes the for header, whichever branch ran above.
		match(25);
		statementBlock();
		statementBlock_AST = returnAST;
		astFactory.addASTChild(currentAST, returnAST);
		
		// Built after the body so it can hold the finished block tree; setEvaluate records the
		// evaluate( form.
		For newFor = new For(hostVariable_AST,loopExp_AST,statementBlock_AST);
		newFor.setEvaluate(isEvaluate);
		
		// Type 31 is end-for; the ';' after it is matched by statement().
		match(31);
		
		registerAction(currentAST, lineLabel, newFor, isStatementDisabled);
		
		forLoop_AST = currentAST.root;
		returnAST = forLoop_AST;
	}
	
	/**
	 * Parses 'goto label'; the target goes to GoTo as the returned node, and since lineLabelValue
	 * adds nothing the tree is the bare keyword.
	 */
	public final void goTo(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST goTo_AST = null;
		
		AST tmp37_AST = null;
		tmp37_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp37_AST);
		match(9);
		
		AST targetLineLblAST = null;
		
		targetLineLblAST = lineLabelValue();
		astFactory.addASTChild(currentAST, returnAST);
		registerAction(currentAST, lineLabel, new GoTo(targetLineLblAST),
										isStatementDisabled);
		
		goTo_AST = currentAST.root;
		returnAST = goTo_AST;
	}
	
	/**
	 * The method name is either a temporary variable, passed to the action but kept out of the
	 * tree, or a string that becomes the keyword's child; InvokeGroovyMethod gets whichever node
	 * was read.
	 */
	public final void invokeGroovy(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST invokeGroovy_AST = null;
		Token methodName = null;
		AST methodName_AST = null;
		AST methodNameXpath_AST = null;
		
		AST tmp38_AST = null;
		tmp38_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp38_AST);
		match(32);
		
		AST methodNameAst = null;
		
		{
		switch ( LA(1)) {
		case 19:
		{
			methodName = LT(1);
			methodName_AST = astFactory.create(methodName);
			match(19);
			methodNameAst = methodName_AST;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			methodNameXpath_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			methodNameAst = methodNameXpath_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		registerAction(currentAST, lineLabel, new InvokeGroovyMethod(methodNameAst),
										isStatementDisabled);
		
		invokeGroovy_AST = currentAST.root;
		returnAST = invokeGroovy_AST;
	}
	
	/**
	 * Parses 'invokeBO name using string for action [with warn] [level]'. A variable name is kept
	 * out of the tree while a string name becomes a child; the using string, the action keyword
	 * and any level are always children, in that order.
	 */
	public final void invokeBO(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST invokeBO_AST = null;
		Token boName = null;
		AST boName_AST = null;
		AST boXpath_AST = null;
		AST using_AST = null;
		AST action_AST = null;
		AST warnLevel_AST = null;
		
		AST tmp39_AST = null;
		tmp39_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp39_AST);
		match(33);
		
		AST boNameAst = null;
		// isEvaluate is never changed in this rule, so InvokeBO always receives false for it.
		boolean isEvaluate = false;
		boolean isWarningEnabled = false;
		
		
		{
		switch ( LA(1)) {
		case 19:
		{
			boName = LT(1);
			boName_AST = astFactory.create(boName);
			match(19);
			boNameAst = boName_AST;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			boXpath_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			boNameAst = boXpath_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(34);
		xpath();
		using_AST = returnAST;
		astFactory.addASTChild(currentAST, returnAST);
		
		// Type 29 is the for keyword, reused here to introduce the action (read, add, delete and
		// so on).
		match(29);
		boAction();
		action_AST = returnAST;
		astFactory.addASTChild(currentAST, returnAST);
		
		{
		// Without 'with warn' the next token must already be ';' or a level keyword: popup 78,
		// suppress 80 or asError 81.
		switch ( LA(1)) {
		case 7:  case 78:  case 80:  case 81:
		{
			break;
		}
		case 35:
		{
			match(35);
			match(36);
			isWarningEnabled = true;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		{
		// A level may appear with or without 'with warn'. 'with warn popup' gives setWarningLevel
		// true and the popup node; 'popup' alone gives false and the popup node; 'with warn' alone
		// gives true and null.
		switch ( LA(1)) {
		case 7:
		{
			break;
		}
		case 78:  case 80:  case 81:
		{
			warningLevel();
			warnLevel_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		InvokeBO invokeBO = new InvokeBO(boNameAst, using_AST, action_AST, isEvaluate);
		invokeBO.setWarningLevel(isWarningEnabled, warnLevel_AST);
		
		registerAction(currentAST, lineLabel, invokeBO, isStatementDisabled);
		
		invokeBO_AST = currentAST.root;
		returnAST = invokeBO_AST;
	}
	
	/**
	 * Same as invokeBO without the 'for action' part: the name, 'using' and a string, then the
	 * optional warning parts. isEvaluate again stays false.
	 */
	public final void invokeBS(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST invokeBS_AST = null;
		Token bsName = null;
		AST bsName_AST = null;
		AST bsXpath_AST = null;
		AST using_AST = null;
		AST warnLevel_AST = null;
		
		AST tmp44_AST = null;
		tmp44_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp44_AST);
		match(37);
		
		AST bsNameAst = null;
		boolean isEvaluate = false;
		boolean isWarningEnabled = false;
		
		
		{
		switch ( LA(1)) {
		case 19:
		{
			bsName = LT(1);
			bsName_AST = astFactory.create(bsName);
			match(19);
			bsNameAst = bsName_AST;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			bsXpath_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			bsNameAst = bsXpath_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		match(34);
		xpath();
		using_AST = returnAST;
		astFactory.addASTChild(currentAST, returnAST);
		
		{
		switch ( LA(1)) {
		case 7:  case 78:  case 80:  case 81:
		{
			break;
		}
		case 35:
		{
			match(35);
			match(36);
			isWarningEnabled = true;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		{
		switch ( LA(1)) {
		case 7:
		{
			break;
		}
		case 78:  case 80:  case 81:
		{
			warningLevel();
			warnLevel_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		// The using node is always non-null here because 'using' is required in this rule.
		InvokeBS invokeBS = new InvokeBS(bsNameAst, using_AST, isEvaluate);
		invokeBS.setWarningLevel(isWarningEnabled, warnLevel_AST);
		
		registerAction(currentAST, lineLabel, invokeBS, isStatementDisabled);
		
		invokeBS_AST = currentAST.root;
		returnAST = invokeBS_AST;
	}
	
	/**
	 * Same grammar as invokeBS, under keyword 38, building an InvokeSS.
	 */
	public final void invokeSS(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST invokeSS_AST = null;
		Token ssName = null;
		AST ssName_AST = null;
		AST ssXpath_AST = null;
		AST using_AST = null;
		AST warnLevel_AST = null;
		
		AST tmp63_AST = null;
		tmp63_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp63_AST);
		match(38);
		
		AST ssNameAst = null;
		boolean isEvaluate = false;
		boolean isWarningEnabled = false;
		
		
		{
		switch ( LA(1)) {
		case 19:
		{
			ssName = LT(1);
			ssName_AST = astFactory.create(ssName);
			match(19);
			ssNameAst = ssName_AST;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			ssXpath_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			ssNameAst = ssXpath_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(34);
		xpath();
		using_AST = returnAST;
		astFactory.addASTChild(currentAST, returnAST);
		
		{
		switch ( LA(1)) {
		case 7:  case 78:  case 80:  case 81:
		{
			break;
		}
		case 35:
		{
			match(35);
			match(36);
			isWarningEnabled = true;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		{
		switch ( LA(1)) {
		case 7:
		{
			break;
		}
		case 78:  case 80:  case 81:
		{
			warningLevel();
			warnLevel_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		InvokeSS invokeSS = new InvokeSS(ssNameAst, using_AST, isEvaluate);
		invokeSS.setWarningLevel(isWarningEnabled, warnLevel_AST);
		
		registerAction(currentAST, lineLabel, invokeSS, isStatementDisabled);
		
		invokeSS_AST = currentAST.root;
		returnAST = invokeSS_AST;
	}
	
	/**
	 * Parses 'invokeMap name [using string] [target area]'. hasUsingClause tells the action
	 * whether using_AST was read, since it stays null otherwise.
	 */
	public final void invokeMap(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST invokeMap_AST = null;
		Token mapName = null;
		AST mapName_AST = null;
		AST mapXpath_AST = null;
		AST using_AST = null;
		AST targetArea_AST = null;
		
		AST tmp48_AST = null;
		tmp48_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp48_AST);
		match(39);
		
		AST mapAst = null;
		boolean hasUsingClause = false;
		
		
		{
		switch ( LA(1)) {
		case 19:
		{
			mapName = LT(1);
			mapName_AST = astFactory.create(mapName);
			match(19);
			mapAst = mapName_AST;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			mapXpath_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			mapAst = mapXpath_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		// After the name only 'using' (34), 'target' (40) or ';' may follow, so a using clause
		// must come before target.
		switch ( LA(1)) {
		case 7:
		case 40:
		{
			break;
		}
		case 34:
		{
			match(34);
			hasUsingClause = true;
			xpath();
			using_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 7:
		{
			break;
		}
		case 40:
		{
			{
			AST tmp50_AST = null;
			tmp50_AST = astFactory.create(LT(1));
			// target becomes the new root over the whole invokeMap subtree, so registerAction
			// binds the action to the target node; the area keyword (page, popup or bpa) is added
			// as its child.
			astFactory.makeASTRoot(currentAST, tmp50_AST);
			match(40);
			mapTargetArea();
			targetArea_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		// targetArea_AST is null when no target clause was given.
		InvokeMap invokeMap = new InvokeMap(mapAst, using_AST, hasUsingClause, targetArea_AST);
		registerAction(currentAST, lineLabel, invokeMap, isStatementDisabled);
		
		invokeMap_AST = currentAST.root;
		returnAST = invokeMap_AST;
	}
	
	/**
	 * Same grammar and tree shape as invokeMap under its own keyword; the fixed schemaType string
	 * is what sets the four generate rules apart, as all of them build a GenerateMap.
	 */
	public final void generateBOEditMap(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST generateBOEditMap_AST = null;
		Token boName = null;
		AST boName_AST = null;
		AST boXpath_AST = null;
		AST using_AST = null;
		AST targetArea_AST = null;
		
		AST tmp51_AST = null;
		tmp51_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp51_AST);
		match(41);
		
		AST boAst = null;
		boolean hasUsingClause = false;
		// Passed to GenerateMap as is; the BS, SS and DA rules pass their own constants in this
		// position.
		String schemaType = "F1BO";
		
		
		{
		switch ( LA(1)) {
		case 19:
		{
			boName = LT(1);
			boName_AST = astFactory.create(boName);
			match(19);
			boAst = boName_AST;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			boXpath_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			boAst = boXpath_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 7:
		case 40:
		{
			break;
		}
		case 34:
		{
			match(34);
			hasUsingClause = true;
			xpath();
			using_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 7:
		{
			break;
		}
		case 40:
		{
			{
			AST tmp53_AST = null;
			tmp53_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp53_AST);
			match(40);
			mapTargetArea();
			targetArea_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		GenerateMap generateMap = new GenerateMap(boAst,using_AST,hasUsingClause, schemaType, 
													targetArea_AST);
		registerAction(currentAST, lineLabel, generateMap, isStatementDisabled);
		
		generateBOEditMap_AST = currentAST.root;
		returnAST = generateBOEditMap_AST;
	}
	
	/**
	 * Same as generateBOEditMap under keyword 42, with its own schemaType constant.
	 */
	public final void generateBSEditMap(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST generateBSEditMap_AST = null;
		Token bsName = null;
		AST bsName_AST = null;
		AST bsXpath_AST = null;
		AST using_AST = null;
		AST targetArea_AST = null;
		
		AST tmp54_AST = null;
		tmp54_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp54_AST);
		match(42);
		
		AST bsAst = null;
		boolean hasUsingClause = false;
		String schemaType = "F1BS";
		
		
		{
		switch ( LA(1)) {
		case 19:
		{
			bsName = LT(1);
			bsName_AST = astFactory.create(bsName);
			match(19);
			bsAst = bsName_AST;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			bsXpath_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			bsAst = bsXpath_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 7:
		case 40:
		{
			break;
		}
		case 34:
		{
			match(34);
			hasUsingClause = true;
			xpath();
			using_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 7:
		{
			break;
		}
		case 40:
		{
			{
			AST tmp56_AST = null;
			tmp56_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp56_AST);
			match(40);
			mapTargetArea();
			targetArea_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		GenerateMap generateMap = new GenerateMap(bsAst,using_AST,hasUsingClause, schemaType,
                                                        targetArea_AST);
		registerAction(currentAST, lineLabel, generateMap, isStatementDisabled);
		
		generateBSEditMap_AST = currentAST.root;
		returnAST = generateBSEditMap_AST;
	}
	
	/**
	 * Same as generateBOEditMap under keyword 43, with its own schemaType constant.
	 */
	public final void generateSSEditMap(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST generateSSEditMap_AST = null;
		Token ssName = null;
		AST ssName_AST = null;
		AST ssXpath_AST = null;
		AST using_AST = null;
		AST targetArea_AST = null;
		
		AST tmp57_AST = null;
		tmp57_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp57_AST);
		match(43);
		
		AST ssAst = null;
		boolean hasUsingClause = false;
		String schemaType = "F1SC";
		
		
		{
		switch ( LA(1)) {
		case 19:
		{
			ssName = LT(1);
			ssName_AST = astFactory.create(ssName);
			match(19);
			ssAst = ssName_AST;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			ssXpath_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			ssAst = ssXpath_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 7:
		case 40:
		{
			break;
		}
		case 34:
		{
			match(34);
			hasUsingClause = true;
			xpath();
			using_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 7:
		{
			break;
		}
		case 40:
		{
			{
			AST tmp59_AST = null;
			tmp59_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp59_AST);
			match(40);
			mapTargetArea();
			targetArea_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		GenerateMap generateMap = new GenerateMap(ssAst,using_AST,hasUsingClause, schemaType,
                                                            targetArea_AST);
		registerAction(currentAST, lineLabel, generateMap, isStatementDisabled);
		
		generateSSEditMap_AST = currentAST.root;
		returnAST = generateSSEditMap_AST;
	}
	
	/**
	 * Same as generateBOEditMap under keyword 44, with its own schemaType constant.
	 */
	public final void generateDAEditMap(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST generateDAEditMap_AST = null;
		Token daName = null;
		AST daName_AST = null;
		AST daXpath_AST = null;
		AST using_AST = null;
		AST targetArea_AST = null;
		
		AST tmp60_AST = null;
		tmp60_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp60_AST);
		match(44);
		
		AST daAst = null;
		boolean hasUsingClause = false;
		String schemaType = "F1DA";
		
		
		{
		switch ( LA(1)) {
		case 19:
		{
			daName = LT(1);
			daName_AST = astFactory.create(daName);
			match(19);
			daAst = daName_AST;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			daXpath_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			daAst = daXpath_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 7:
		case 40:
		{
			break;
		}
		case 34:
		{
			match(34);
			hasUsingClause = true;
			xpath();
			using_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		{
		switch ( LA(1)) {
		case 7:
		{
			break;
		}
		case 40:
		{
			{
			AST tmp62_AST = null;
			tmp62_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp62_AST);
			match(40);
			mapTargetArea();
			targetArea_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		GenerateMap generateMap = new GenerateMap(daAst,using_AST,hasUsingClause, schemaType,
                                                            targetArea_AST);
		registerAction(currentAST, lineLabel, generateMap, isStatementDisabled);
		
		generateDAEditMap_AST = currentAST.root;
		returnAST = generateDAEditMap_AST;
	}
	
	/**
	 * Parses 'label [value]'. The value may be a string or any keyword and becomes the keyword's
	 * child; a bare 'label;' gives Label a null value. This statement is separate from the 'name:'
	 * line labels that statementBlock reads and registerAction records.
	 */
	public final void label(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST label_AST = null;
		AST labelValue_AST = null;
		AST labelKey_AST = null;
		
		AST tmp67_AST = null;
		tmp67_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp67_AST);
		match(18);
		
		AST value = null;
		
		
		{
		switch ( LA(1)) {
		case 7:
		{
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			labelValue_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			value = labelValue_AST;
			break;
		}
		// Keyword values use the same set of types as lineLabelValue's keyword case.
		case 8:  case 9:  case 14:  case 15:  case 18:  case 21:  case 22:  case 23:  case 26:  case 27:  case 29:  case 30:  case 32:  case 33:  case 34:  case 35:  case 36:  case 37:  case 38:  case 39:  case 40:  case 41:  case 42:  case 43:  case 44:  case 45:  case 47:  case 48:  case 49:  case 50:  case 51:  case 52:  case 54:  case 55:  case 56:  case 57:  case 58:  case 59:  case 60:  case 61:  case 64:  case 66:  case 69:  case 70:  case 71:  case 72:  case 73:  case 74:  case 75:  case 76:  case 77:  case 78:  case 79:  case 80:  case 81:
		{
			allKeywords();
			labelKey_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			value = labelKey_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		Label label = new Label(value);
		
		registerAction(currentAST, lineLabel, label, isStatementDisabled);
		
		label_AST = currentAST.root;
		returnAST = label_AST;
	}
	
	/**
	 * Parses 'move source to target'. The source is null, a plain source, or one wrapped in
	 * evaluate(...) or escape(...); the target is a temporary variable or string, optionally in
	 * evaluate(, or a global variable. Sources and targets live in the Move action, not the tree,
	 * since moveSource and the target branches add no nodes.
	 */
	public final void move(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST move_AST = null;
		Token varValue = null;
		AST varValue_AST = null;
		AST stringValue_AST = null;
		Token toGlobal = null;
		AST toGlobal_AST = null;
		
		AST tmp68_AST = null;
		tmp68_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp68_AST);
		match(21);
		
		Move move = null;
		boolean isMovingNull = false;
		MoveSource moveFrom = null;
		boolean isEvaluateTo = false;
		boolean isEvaluateFrom = false;
		boolean isFromGlobal = false;
		boolean isToGlobal = false;
		boolean isEscaped = false;
		
		
		{
		// Source forms: null (22); a string, temporary variable (19) or global variable (20);
		// evaluate(source) (23); escape(source) (26). The wrapped forms match their own ')'.
		switch ( LA(1)) {
		case 22:
		{
			match(22);
			isMovingNull = true;
			break;
		}
		case 53:
		case 68:
		case 19:
		case 20:
		{
			moveFrom=moveSource();
			astFactory.addASTChild(currentAST, returnAST);
			break;
		}
		case 23:
		{
			match(23);
			match(24);
			moveFrom=moveSource();
			astFactory.addASTChild(currentAST, returnAST);
			match(25);
			isEvaluateFrom = true;
			break;
		}
		case 26:
		{
			match(26);
			match(24);
			moveFrom=moveSource();
			astFactory.addASTChild(currentAST, returnAST);
			match(25);
			isEscaped = true;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		// Type 27 is 'to', separating source from target.
		match(27);
		
		{
		switch ( LA(1)) {
		case 53:
		case 68:
		case 23:
		case 19:
		{
			{
			// An optional evaluate( before a variable or string target sets isEvaluateTo.
			switch ( LA(1)) {
			case 53:
			case 68:
			case 19:
			{
				break;
			}
			case 23:
			{
				match(23);
				match(24);
				isEvaluateTo = true;
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			
			{
			switch ( LA(1)) {
			case 19:
			{
				varValue = LT(1);
				varValue_AST = astFactory.create(varValue);
				match(19);
				// Move is only built in the target branches, around the target node; the source
				// settings are applied after the switch, so every path that reaches them has a
				// non-null move.
				move = new Move(varValue_AST);
				move.setToVariable(true);
				break;
			}
			case 53:
			case 68:
			{
				xpath();
				stringValue_AST = returnAST;
				move = new Move(stringValue_AST);
				move.setToVariable(false);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			  
			{
			// An optional ')' after the target closes evaluate(; ';' is left for statement().
			switch ( LA(1)) {
			case 7:
			{
				break;
			}
			case 25:
			{
				match(25);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			break;
		}
		// A global-variable target cannot be wrapped in evaluate( and sets toGlobal instead of
		// toVariable.
		case 20:
		{
			toGlobal = LT(1);
			toGlobal_AST = astFactory.create(toGlobal);
			match(20);
			move = new Move(toGlobal_AST);
			move.setToGlobal(true);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		// For 'move null to x', moveFrom is null, so fromGlobal and fromVariable become false and
		// the source expression null. With temporary variables on both sides, fromVariable and
		// toVariable are both true and fromGlobal stays false.
		move.setMovingNull(isMovingNull);
		move.setFromGlobal(moveFrom==null ? false: moveFrom.getFromGlobal());
		move.setFromExp(moveFrom==null ? null: moveFrom.getFromAST());
		move.setEvaluate(isEvaluateTo);
		move.setEvaluateFrom(isEvaluateFrom);
		move.setEscape(isEscaped);
		move.setFromVariable(moveFrom==null? false: moveFrom.getFromVar());
		
		registerAction(currentAST, lineLabel, move, isStatementDisabled);
		
		move_AST = currentAST.root;
		returnAST = move_AST;
	}
	
	/**
	 * Parses 'navigate arg', where arg is a temporary variable or a string; the argument goes to
	 * Navigate and stays out of the tree.
	 */
	public final void navigate(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST navigate_AST = null;
		AST pathArg_AST = null;
		Token variableArg = null;
		AST variableArg_AST = null;
		
		AST tmp80_AST = null;
		tmp80_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp80_AST);
		match(49);
		
		AST variableArgAst;
		
		
		{
		switch ( LA(1)) {
		case 19:
		{
			variableArg = LT(1);
			variableArg_AST = astFactory.create(variableArg);
			match(19);
			variableArgAst = variableArg_AST;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			pathArg_AST = returnAST;
			variableArgAst = pathArg_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		Navigate navigate = new Navigate(variableArgAst);
		
		registerAction(currentAST, lineLabel, navigate, isStatementDisabled);
		
		navigate_AST = currentAST.root;
		returnAST = navigate_AST;
	}
	
	/**
	 * Same form as navigate under keyword 50, building a NavigateAndRefreshDashboard from the
	 * single argument.
	 */
	public final void navigateAndRefreshDashboard(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST navigateAndRefreshDashboard_AST = null;
		AST pathArg_AST = null;
		Token variableArg = null;
		AST variableArg_AST = null;
		
		AST tmp81_AST = null;
		tmp81_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp81_AST);
		match(50);
		
		AST variableArgAst;
		
		
		{
		switch ( LA(1)) {
		case 19:
		{
			variableArg = LT(1);
			variableArg_AST = astFactory.create(variableArg);
			match(19);
			variableArgAst = variableArg_AST;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			pathArg_AST = returnAST;
			variableArgAst = pathArg_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		NavigateAndRefreshDashboard navigateAndRefreshDashboard = new NavigateAndRefreshDashboard(variableArgAst);
		
		registerAction(currentAST, lineLabel, navigateAndRefreshDashboard, isStatementDisabled);
		
		navigateAndRefreshDashboard_AST = currentAST.root;
		returnAST = navigateAndRefreshDashboard_AST;
	}
	
	/**
	 * Parses 'performScript arg' with a variable or string argument, kept only in the action.
	 */
	public final void performScript(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST performScript_AST = null;
		Token varValue = null;
		AST varValue_AST = null;
		AST stringValue_AST = null;
		
		AST tmp82_AST = null;
		tmp82_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp82_AST);
		match(47);
		
		AST variableArgAst;
		
		
		{
		switch ( LA(1)) {
		case 19:
		{
			varValue = LT(1);
			varValue_AST = astFactory.create(varValue);
			match(19);
			variableArgAst = varValue_AST;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			stringValue_AST = returnAST;
			variableArgAst = stringValue_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		PerformScript performScript = new PerformScript(variableArgAst);
		
		registerAction(currentAST, lineLabel, performScript, isStatementDisabled);
		
		performScript_AST = currentAST.root;
		returnAST = performScript_AST;
	}
	
	/**
	 * Parses 'if (condition) <block> [else <block>] end-if'. The condition and both blocks are
	 * children of the if node, each block with its own label scope. The true block stops at the
	 * first token that cannot start a statement, which must then be else (10) or end-if (46).
	 */
	public final void structuredIf(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST structuredIf_AST = null;
		AST condition_AST = null;
		AST trueBlock_AST = null;
		AST falseBlock_AST = null;
		
		AST tmp83_AST = null;
		tmp83_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp83_AST);
		match(45);
		condition();
		condition_AST = returnAST;
		astFactory.addASTChild(currentAST, returnAST);
		statementBlock();
		trueBlock_AST = returnAST;
		astFactory.addASTChild(currentAST, returnAST);
		
		// Built before the optional else so the false block can be attached afterwards.
		StructuredIf structuredIf = new StructuredIf(condition_AST, trueBlock_AST);
		
		
		{
		switch ( LA(1)) {
		case 10:
		{
			match(10);
			statementBlock();
			falseBlock_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			
			// Set only when else was present; otherwise the action holds the true block alone.
			structuredIf.setFalseBlock(falseBlock_AST);
			
			break;
		}
		case 46:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		// Type 46 is end-if; the ';' after it is matched by statement().
		match(46);
		
		registerAction(currentAST, lineLabel, structuredIf, isStatementDisabled);
		
		structuredIf_AST = currentAST.root;
		returnAST = structuredIf_AST;
	}
	
	/**
	 * Parses three forms: bare 'terminate'; 'terminate with error (cat, nbr [%n = s]* [element =
	 * name])'; or 'terminate with map name using arg'. The token after 'with', error (61) or map
	 * (66), picks the form. In the map form the default Terminate is replaced by a
	 * TerminateWithMap.
	 */
	public final void terminate(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST terminate_AST = null;
		Token errorCat = null;
		AST errorCat_AST = null;
		Token errorNbr = null;
		AST errorNbr_AST = null;
		Token varValue3 = null;
		AST varValue3_AST = null;
		AST elementName_AST = null;
		Token varValue = null;
		AST varValue_AST = null;
		AST stringValue_AST = null;
		Token varValue2 = null;
		AST varValue2_AST = null;
		AST stringValue2_AST = null;
		
		AST tmp86_AST = null;
		tmp86_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp86_AST);
		match(60);
		
		AST elementNameAST = null;
		Terminate terminateAction = new Terminate();
		
		
		{
		// Error form: category and number must both be INT tokens and become children. 'terminate
		// with error (10, 20 %1 = s)' gives category 10, number 20, one parameter pair and no
		// element name.
		if ((LA(1)==35) && (LA(2)==61)) {
			match(35);
			match(61);
			match(24);
			errorCat = LT(1);
			errorCat_AST = astFactory.create(errorCat);
			astFactory.addASTChild(currentAST, errorCat_AST);
			match(62);
			match(63);
			errorNbr = LT(1);
			errorNbr_AST = astFactory.create(errorNbr);
			astFactory.addASTChild(currentAST, errorNbr_AST);
			match(62);
			// errorParams adds its pairs to terminateAction before setErrorInfo runs below.
			errorParams(terminateAction);
			astFactory.addASTChild(currentAST, returnAST);
			{
			switch ( LA(1)) {
			case 25:
			{
				break;
			}
			// Optional 'element =' followed by a variable or string; without it elementNameAST
			// stays null when passed to setErrorInfo.
			case 64:
			{
				match(64);
				match(65);
				{
				switch ( LA(1)) {
				case 19:
				{
					varValue3 = LT(1);
					varValue3_AST = astFactory.create(varValue3);
					match(19);
					elementNameAST = varValue3_AST;
					break;
				}
				case 53:
				case 68:
				{
					xpath();
					elementName_AST = returnAST;
					astFactory.addASTChild(currentAST, returnAST);
					elementNameAST = elementName_AST;
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			
			terminateAction.setErrorInfo(errorCat_AST, errorNbr_AST, elementNameAST);
			
			match(25);
		}
		else if ((LA(1)==35) && (LA(2)==66)) {
			match(35);
			match(66);
			
			boolean isMapVariable = false;
			AST mapArgAst;
			
			
			{
			switch ( LA(1)) {
			case 19:
			{
				varValue = LT(1);
				varValue_AST = astFactory.create(varValue);
				match(19);
				mapArgAst = varValue_AST;
				isMapVariable = true;
				break;
			}
			case 53:
			case 68:
			{
				xpath();
				stringValue_AST = returnAST;
				mapArgAst = stringValue_AST;
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			match(34);
			
			AST usingArgAst;
			
			
			{
			switch ( LA(1)) {
			case 19:
			{
				varValue2 = LT(1);
				varValue2_AST = astFactory.create(varValue2);
				match(19);
				usingArgAst = varValue2_AST;
				break;
			}
			case 53:
			case 68:
			{
				xpath();
				stringValue2_AST = returnAST;
				usingArgAst = stringValue2_AST;
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			
			terminateAction = new TerminateWithMap(mapArgAst,isMapVariable,usingArgAst);
			
		}
		else if (LA(1)!=7) {
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		
		registerAction(currentAST, lineLabel, terminateAction, isStatementDisabled);
		
		terminate_AST = currentAST.root;
		returnAST = terminate_AST;
	}
	
	/**
	 * Parses 'transferControl arg' with a variable or string argument, which goes to
	 * TransferControl and stays out of the tree.
	 */
	public final void transferControl(
		String lineLabel, boolean isStatementDisabled
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST transferControl_AST = null;
		Token varValue = null;
		AST varValue_AST = null;
		AST stringValue_AST = null;
		
		AST tmp97_AST = null;
		tmp97_AST = astFactory.create(LT(1));
		astFactory.makeASTRoot(currentAST, tmp97_AST);
		match(48);
		
		AST variableArgAst;
		
		
		{
		switch ( LA(1)) {
		case 19:
		{
			varValue = LT(1);
			varValue_AST = astFactory.create(varValue);
			match(19);
			variableArgAst = varValue_AST;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			stringValue_AST = returnAST;
			variableArgAst = stringValue_AST;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		
		TransferControl transferControl = new TransferControl(variableArgAst);
		
		registerAction(currentAST, lineLabel, transferControl, isStatementDisabled);
		
		transferControl_AST = currentAST.root;
		returnAST = transferControl_AST;
	}
	
	/**
	 * Matches '( string )' and returns the string node alone, as there is no root token;
	 * conditionalBranch and structuredIf use it as their condition.
	 */
	public final void condition() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST condition_AST = null;
		AST cond_AST = null;
		
		match(24);
		xpath();
		cond_AST = returnAST;
		astFactory.addASTChild(currentAST, returnAST);
		match(25);
		condition_AST = currentAST.root;
		returnAST = condition_AST;
	}
	
	/**
	 * Takes any one keyword token and returns it as a single-node tree, for places where a keyword
	 * serves as a line label or label value. The types accepted are the same as the keyword cases
	 * in lineLabelValue and label, so adding a keyword means changing all three.
	 */
	public final void allKeywords() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST allKeywords_AST = null;
		
		switch ( LA(1)) {
		case 8:
		{
			AST tmp101_AST = null;
			tmp101_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp101_AST);
			match(8);
			break;
		}
		case 9:
		{
			AST tmp102_AST = null;
			tmp102_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp102_AST);
			match(9);
			break;
		}
		case 14:
		{
			AST tmp103_AST = null;
			tmp103_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp103_AST);
			match(14);
			break;
		}
		case 15:
		{
			AST tmp152_AST = null;
			tmp152_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp152_AST);
			match(15);
			break;
		}
		case 18:
		{
			AST tmp100_AST = null;
			tmp100_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp100_AST);
			match(18);
			break;
		}
		case 21:
		{
			AST tmp104_AST = null;
			tmp104_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp104_AST);
			match(21);
			break;
		}
		case 22:
		{
			AST tmp153_AST = null;
			tmp153_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp153_AST);
			match(22);
			break;
		}
		case 23:
		{
			AST tmp141_AST = null;
			tmp141_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp141_AST);
			match(23);
			break;
		}
		case 26:
		{
			AST tmp140_AST = null;
			tmp140_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp140_AST);
			match(26);
			break;
		}
		case 27:
		{
			AST tmp154_AST = null;
			tmp154_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp154_AST);
			match(27);
			break;
		}
		case 29:
		{
			AST tmp105_AST = null;
			tmp105_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp105_AST);
			match(29);
			break;
		}
		case 30:
		{
			AST tmp149_AST = null;
			tmp149_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp149_AST);
			match(30);
			break;
		}
		case 32:
		{
			AST tmp107_AST = null;
			tmp107_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp107_AST);
			match(32);
			break;
		}
		case 33:
		{
			AST tmp106_AST = null;
			tmp106_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp106_AST);
			match(33);
			break;
		}
		case 34:
		{
			AST tmp150_AST = null;
			tmp150_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp150_AST);
			match(34);
			break;
		}
		case 35:
		{
			AST tmp151_AST = null;
			tmp151_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp151_AST);
			match(35);
			break;
		}
		case 36:
		{
			AST tmp146_AST = null;
			tmp146_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp146_AST);
			match(36);
			break;
		}
		case 37:
		{
			AST tmp108_AST = null;
			tmp108_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp108_AST);
			match(37);
			break;
		}
		case 38:
		{
			AST tmp109_AST = null;
			tmp109_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp109_AST);
			match(38);
			break;
		}
		case 39:
		{
			AST tmp110_AST = null;
			tmp110_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp110_AST);
			match(39);
			break;
		}
		case 40:
		{
			AST tmp147_AST = null;
			tmp147_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp147_AST);
			match(40);
			break;
		}
		case 41:
		{
			AST tmp111_AST = null;
			tmp111_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp111_AST);
			match(41);
			break;
		}
		case 42:
		{
			AST tmp112_AST = null;
			tmp112_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp112_AST);
			match(42);
			break;
		}
		case 43:
		{
			AST tmp113_AST = null;
			tmp113_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp113_AST);
			match(43);
			break;
		}
		case 44:
		{
			AST tmp114_AST = null;
			tmp114_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp114_AST);
			match(44);
			break;
		}
		case 45:
		{
			AST tmp115_AST = null;
			tmp115_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp115_AST);
			match(45);
			break;
		}
		case 47:
		{
			AST tmp116_AST = null;
			tmp116_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp116_AST);
			match(47);
			break;
		}
		case 48:
		{
			AST tmp117_AST = null;
			tmp117_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp117_AST);
			match(48);
			break;
		}
		case 49:
		{
			AST tmp118_AST = null;
			tmp118_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp118_AST);
			match(49);
			break;
		}
		case 50:
		{
			AST tmp119_AST = null;
			tmp119_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp119_AST);
			match(50);
			break;
		}
		case 51:
		{
			AST tmp126_AST = null;
			tmp126_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp126_AST);
			match(51);
			break;
		}
		case 52:
		{
			AST tmp148_AST = null;
			tmp148_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp148_AST);
			match(52);
			break;
		}
		case 54:
		{
			AST tmp120_AST = null;
			tmp120_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp120_AST);
			match(54);
			break;
		}
		case 55:
		{
			AST tmp121_AST = null;
			tmp121_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp121_AST);
			match(55);
			break;
		}
		case 56:
		{
			AST tmp122_AST = null;
			tmp122_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp122_AST);
			match(56);
			break;
		}
		case 57:
		{
			AST tmp123_AST = null;
			tmp123_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp123_AST);
			match(57);
			break;
		}
		case 58:
		{
			AST tmp124_AST = null;
			tmp124_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp124_AST);
			match(58);
			break;
		}
		case 59:
		{
			AST tmp125_AST = null;
			tmp125_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp125_AST);
			match(59);
			break;
		}
		case 60:
		{
			AST tmp127_AST = null;
			tmp127_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp127_AST);
			match(60);
			break;
		}
		case 61:
		{
			AST tmp143_AST = null;
			tmp143_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp143_AST);
			match(61);
			break;
		}
		case 64:
		{
			AST tmp144_AST = null;
			tmp144_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp144_AST);
			match(64);
			break;
		}
		case 66:
		{
			AST tmp142_AST = null;
			tmp142_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp142_AST);
			match(66);
			break;
		}
		case 69:
		{
			AST tmp128_AST = null;
			tmp128_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp128_AST);
			match(69);
			break;
		}
		case 70:
		{
			AST tmp145_AST = null;
			tmp145_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp145_AST);
			match(70);
			break;
		}
		case 71:
		{
			AST tmp129_AST = null;
			tmp129_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp129_AST);
			match(71);
			break;
		}
		case 72:
		{
			AST tmp130_AST = null;
			tmp130_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp130_AST);
			match(72);
			break;
		}
		case 73:
		{
			AST tmp131_AST = null;
			tmp131_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp131_AST);
			match(73);
			break;
		}
		case 74:
		{
			AST tmp132_AST = null;
			tmp132_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp132_AST);
			match(74);
			break;
		}
		case 75:
		{
			AST tmp133_AST = null;
			tmp133_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp133_AST);
			match(75);
			break;
		}
		case 76:
		{
			AST tmp134_AST = null;
			tmp134_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp134_AST);
			match(76);
			break;
		}
		case 77:
		{
			AST tmp135_AST = null;
			tmp135_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp135_AST);
			match(77);
			break;
		}
		case 78:
		{
			AST tmp136_AST = null;
			tmp136_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp136_AST);
			match(78);
			break;
		}
		case 79:
		{
			AST tmp137_AST = null;
			tmp137_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp137_AST);
			match(79);
			break;
		}
		case 80:
		{
			AST tmp138_AST = null;
			tmp138_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp138_AST);
			match(80);
			break;
		}
		case 81:
		{
			AST tmp139_AST = null;
			tmp139_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp139_AST);
			match(81);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		allKeywords_AST = currentAST.root;
		returnAST = allKeywords_AST;
	}
	
	/**
	 * Accepts a LITERAL_STRING (53) or QUOTED_STRING (68) as one node added to this rule's tree,
	 * so callers find it in returnAST. The string's contents are not parsed further here.
	 */
	public final void xpath() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST xpath_AST = null;
		Token str = null;
		AST str_AST = null;
		Token lit = null;
		AST lit_AST = null;
		
		switch ( LA(1)) {
		case 53:
		{
			lit = LT(1);
			lit_AST = astFactory.create(lit);
			astFactory.addASTChild(currentAST, lit_AST);
			match(53);
			// setType writes the matched token type onto the node: 53 here, 68 in the other
			// branch.
			lit_AST.setType(53);
			break;
		}
		case 68:
		{
			str = LT(1);
			str_AST = astFactory.create(str);
			astFactory.addASTChild(currentAST, str_AST);
			match(68);
			str_AST.setType(68);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		xpath_AST = currentAST.root;
		returnAST = xpath_AST;
	}
	
	/**
	 * Reads one move source and returns it packed in a MoveSource: a string (both flags false), a
	 * temporary variable (fromVar) or a global variable (fromGlobal). No node is added here, so
	 * returnAST ends up null and move's addASTChild of it adds nothing.
	 */
	public final MoveSource  moveSource() throws RecognitionException, TokenStreamException {
		MoveSource moveFrom;
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST moveSource_AST = null;
		Token fromVar = null;
		AST fromVar_AST = null;
		AST fromExp_AST = null;
		Token fromGlobal = null;
		AST fromGlobal_AST = null;
		
		switch ( LA(1)) {
		case 53:
		case 68:
		{
			xpath();
			fromExp_AST = returnAST;
			moveFrom = new MoveSource(); 
			moveFrom.setFromAST(fromExp_AST);
			
			moveSource_AST = currentAST.root;
			break;
		}
		case 19:
		{
			fromVar = LT(1);
			fromVar_AST = astFactory.create(fromVar);
			match(19);
			moveFrom = new MoveSource();
			moveFrom.setFromAST(fromVar_AST);
			moveFrom.setFromVar(true);
			moveSource_AST = currentAST.root;
			break;
		}
		case 20:
		{
			fromGlobal = LT(1);
			fromGlobal_AST = astFactory.create(fromGlobal);
			match(20);
			moveFrom = new MoveSource();
			moveFrom.setFromAST(fromGlobal_AST);
			moveFrom.setFromGlobal(true);
			moveSource_AST = currentAST.root;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		returnAST = moveSource_AST;
		return moveFrom;
	}
	
	/**
	 * Reads an IDENT or a string and returns its node; like lineLabelValue it leaves returnAST
	 * null.
	 */
	public final AST  moveTargetValue() throws RecognitionException, TokenStreamException {
		AST valueAST;
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST moveTargetValue_AST = null;
		Token identValue = null;
		AST identValue_AST = null;
		AST stringValue_AST = null;
		
		switch ( LA(1)) {
		case 28:
		{
			identValue = LT(1);
			identValue_AST = astFactory.create(identValue);
			match(28);
			valueAST = identValue_AST;
			moveTargetValue_AST = currentAST.root;
			break;
		}
		case 53:
		case 68:
		{
			xpath();
			stringValue_AST = returnAST;
			valueAST = stringValue_AST;
			moveTargetValue_AST = currentAST.root;
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		returnAST = moveTargetValue_AST;
		return valueAST;
	}
	
	/**
	 * One of the eight action keywords, read through replace (types 69 to 76), as a single-node
	 * tree; invokeBO adds it as a child and passes it to InvokeBO.
	 */
	public final void boAction() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST boAction_AST = null;
		
		switch ( LA(1)) {
		case 69:
		{
			AST tmp155_AST = null;
			tmp155_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp155_AST);
			match(69);
			break;
		}
		case 70:
		{
			AST tmp156_AST = null;
			tmp156_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp156_AST);
			match(70);
			break;
		}
		case 71:
		{
			AST tmp157_AST = null;
			tmp157_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp157_AST);
			match(71);
			break;
		}
		case 72:
		{
			AST tmp158_AST = null;
			tmp158_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp158_AST);
			match(72);
			break;
		}
		case 73:
		{
			AST tmp159_AST = null;
			tmp159_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp159_AST);
			match(73);
			break;
		}
		case 74:
		{
			AST tmp160_AST = null;
			tmp160_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp160_AST);
			match(74);
			break;
		}
		case 75:
		{
			AST tmp161_AST = null;
			tmp161_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp161_AST);
			match(75);
			break;
		}
		case 76:
		{
			AST tmp162_AST = null;
			tmp162_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp162_AST);
			match(76);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		boAction_AST = currentAST.root;
		returnAST = boAction_AST;
	}
	
	/**
	 * popup, suppress or asError (78, 80, 81), the same three types invokeBO, invokeBS and
	 * invokeSS check before calling this.
	 */
	public final void warningLevel() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST warningLevel_AST = null;
		
		switch ( LA(1)) {
		case 78:
		{
			AST tmp164_AST = null;
			tmp164_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp164_AST);
			match(78);
			break;
		}
		case 80:
		{
			AST tmp163_AST = null;
			tmp163_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp163_AST);
			match(80);
			break;
		}
		case 81:
		{
			AST tmp165_AST = null;
			tmp165_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp165_AST);
			match(81);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		warningLevel_AST = currentAST.root;
		returnAST = warningLevel_AST;
	}
	
	/**
	 * page, popup or bpa (77 to 79), added as the child of the target node in invokeMap and the
	 * generate rules.
	 */
	public final void mapTargetArea() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST mapTargetArea_AST = null;
		
		switch ( LA(1)) {
		case 77:
		{
			AST tmp166_AST = null;
			tmp166_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp166_AST);
			match(77);
			break;
		}
		case 78:
		{
			AST tmp167_AST = null;
			tmp167_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp167_AST);
			match(78);
			break;
		}
		case 79:
		{
			AST tmp168_AST = null;
			tmp168_AST = astFactory.create(LT(1));
			astFactory.makeASTRoot(currentAST, tmp168_AST);
			match(79);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		mapTargetArea_AST = currentAST.root;
		returnAST = mapTargetArea_AST;
	}
	
	/**
	 * Zero or more '%n = string' pairs. Each pair's INT and string nodes become children here and
	 * are passed to terminateAction.addParameter in source order. The loop stops at the first
	 * token that is not '%' (67), so having no pairs is valid.
	 */
	public final void errorParams(
		Terminate terminateAction
	) throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST errorParams_AST = null;
		Token parmNbr = null;
		AST parmNbr_AST = null;
		AST parmExp_AST = null;
		
		while (((LA(1)==67))&&(true)) {
			match(67);
			parmNbr = LT(1);
			parmNbr_AST = astFactory.create(parmNbr);
			astFactory.addASTChild(currentAST, parmNbr_AST);
			match(62);
			match(65);
			xpath();
			parmExp_AST = returnAST;
			astFactory.addASTChild(currentAST, returnAST);
			
			terminateAction.addParameter(parmNbr_AST,parmExp_AST);
			
		}
		errorParams_AST = currentAST.root;
		returnAST = errorParams_AST;
	}
	
	/**
	 * Display names indexed by token type: index 4 is STATEMENT_BLOCK, used for block roots, and
	 * index 7 is the ';' that ends every statement. Quoted entries are keywords as written. The
	 * index must equal the type number, so moving an entry puts the wrong names in error messages.
	 */
	public static final String[] _tokenNames = {
		"<0>",
		"EOF",
		"<2>",
		"NULL_TREE_LOOKAHEAD",
		"STATEMENT_BLOCK",
		"DISABLED",
		"COLON",
		"\";\"",
		"\"branch\"",
		"\"goto\"",
		"\"else\"",
		"GROOVY_INTERFACE",
		"GROOVY_IMPORTS",
		"GROOVY_MEMBERS",
		"\"edit\"",
		"\"data\"",
		"\"end-edit\"",
		"COMMENT",
		"\"label\"",
		"TEMP_VAR",
		"GLOBAL_VAR",
		"\"move\"",
		"\"null\"",
		"\"evaluate\"",
		"\"(\"",
		"\")\"",
		"\"escape\"",
		"\"to\"",
		"IDENT",
		"\"for\"",
		"\"in\"",
		"\"end-for\"",
		"\"invokeGroovy\"",
		"\"invokeBO\"",
		"\"using\"",
		"\"with\"",
		"\"warn\"",
		"\"invokeBS\"",
		"\"invokeSS\"",
		"\"invokeMap\"",
		"\"target\"",
		"\"generateBOEditMap\"",
		"\"generateBSEditMap\"",
		"\"generateSSEditMap\"",
		"\"generateDAEditMap\"",
		"\"if\"",
		"\"end-if\"",
		"\"performScript\"",
		"\"transferControl\"",
		"\"navigate\"",
		"\"navigateAndReloadDashboard\"",
		"\"default\"",
		"\"as\"",
		"LITERAL_STRING",
		"\"declareBO\"",
		"\"declareBOWithBOGroup\"",
		"\"declareBS\"",
		"\"declareSS\"",
		"\"declareDA\"",
		"\"declareMap\"",
		"\"terminate\"",
		"\"error\"",
		"INT",
		"\",\"",
		"\"element\"",
		"\"=\"",
		"\"map\"",
		"\"%\"",
		"QUOTED_STRING",
		"\"read\"",
		"\"readWithoutVersion\"",
		"\"add\"",
		"\"fastAdd\"",
		"\"update\"",
		"\"fastUpdate\"",
		"\"delete\"",
		"\"replace\"",
		"\"page\"",
		"\"popup\"",
		"\"bpa\"",
		"\"suppress\"",
		"\"asError\"",
		"SEMI",
		"PARENS",
		"COMMA",
		"PCT",
		"EQUAL",
		"ENDIF",
		"ENDEDIT",
		"ENDFOR",
		"NEWLINE",
		"WS",
		"ESC",
		"HEX_DIGIT",
		"LETTER",
		"NUMBER"
	};
	
	/**
	 * A null map leaves the factory's default node class in force for every token type.
	 */
	protected void buildTokenTypeASTClassMap() {
		tokenTypeToASTClassMap=null;
	};
	
	/**
	 * Lookahead bit sets, each long holding 64 token types. statementBlock tests _tokenSet_0
	 * through _tokenSet_2 on LA(1) and LA(2) to decide whether a line label is present.
	 */
	private static final long[] mk_tokenSet_0() {
		long[] data = { 9214294466656256768L, 262117L, 0L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());
	/**
	 * Tested on LA(1) together with _tokenSet_2 on LA(2) for statementBlock's no-label path.
	 */
	private static final long[] mk_tokenSet_1() {
		long[] data = { 2292260618060987136L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());
	private static final long[] mk_tokenSet_2() {
		long[] data = { 9223301665929347968L, 262133L, 0L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_2 = new BitSet(mk_tokenSet_2());
	/**
	 * Used by forLoop to accept a single ')' ending the header when the token after it is in this
	 * set.
	 */
	private static final long[] mk_tokenSet_3() {
		long[] data = { 9214294468803885856L, 262117L, 0L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_3 = new BitSet(mk_tokenSet_3());
	
}
