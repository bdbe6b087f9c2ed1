/*
 * Evaluates an integer expression with +, -, *, / and parentheses in two passes. A character scan
 * splits the text into an IntegerExpressionChain of operands, operators and bracketed
 * subexpressions. A fold loop then repeatedly takes the highest-precedence operator, computes it
 * with its two neighbours and collapses the three nodes into one, until a single value remains.
 * Bracketed text is kept raw and is passed back to evaluateStringExpression recursively only when
 * it becomes an operand.
 */
package cern.gcs.panelgenerator.variables.helper.integerevaluator;

import cern.gcs.panelgenerator.exception.InvalidExpressionFormatException;
import cern.gcs.panelgenerator.exception.NotSupportedOperationException;
import cern.gcs.panelgenerator.helper.LogHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Resolves simple integer expressions, e.g. 3+(3*3) it will return with 12
 */
public final class IntegerEvaluator {

    private static final Logger log = LoggerFactory.getLogger(IntegerEvaluator.class);

    private IntegerEvaluator() {
    }

    /**
     * Returns the value of the expression. Throws InvalidExpressionFormatException on unbalanced
     * brackets, on empty input or when an operator has no operand on one side, and
     * NotSupportedOperationException when an operand is not an integer.
     */
    public static int evaluateStringExpression(String expression) throws InvalidExpressionFormatException, NotSupportedOperationException {
        // Per-character logging runs only when both the logger and LogHelper report debug mode.
        if (log.isDebugEnabled() && LogHelper.getInstance().isDebug()) {
            log.debug(String.format("Processing %s integer expression", expression));
        }

        IntegerExpressionChain chain = new IntegerExpressionChain();
        // Scanning starts in ELEMENT so that characters before the first operator are collected as
        // an operand.
        IntegerEvaluatorState state = IntegerEvaluatorState.ELEMENT;
        int iterationCntr = 0;
        // Tracks the depth of open parentheses. Only the outermost pair is stripped; inner
        // brackets are copied into the buffer so the recursive call sees them, e.g. (1+(2*3))
        // stores 1+(2*3).
        int bracketCntr = 0;
        StringBuilder elementSb = new StringBuilder();

        // loop through chars
        for (int i = 0; i < expression.length(); i++) {

            char c = expression.charAt(i);

            if (log.isDebugEnabled() && LogHelper.getInstance().isDebug()) {
                log.debug(Character.toString(c));
            }

            // Simply jump over space characters
            if (c == ' ') {
            } else if (c == '(') {
                // check if subexpression
                bracketCntr++;
                state = IntegerEvaluatorState.SUBEXPRESSION;
                if (bracketCntr > 1) {
                    elementSb.append(c);
                }
            } else if (c == ')') {
                bracketCntr--;
                // More closing than opening brackets so far, as in 1)+(2, fails at once.
                if (bracketCntr < 0) {
                    log.error(String.format("%s Integer expression not well formed!", expression));
                    throw new InvalidExpressionFormatException(String.format("%s Integer expression not well formed!", expression));
                } else if (bracketCntr > 0) {
                    elementSb.append(c);
                } else {
                    // a valid subexpression is read completely
                    IntegerChainElement element = new IntegerChainElement(elementSb.toString(), IntegerEvaluatorState.SUBEXPRESSION);
                    elementSb = new StringBuilder();
                    chain.append(element);
                    // After a subexpression an operator is expected. This state also stops the
                    // next operator from flushing the now empty buffer as an operand.
                    state = IntegerEvaluatorState.OPERATOR;
                }
            } else if (state == IntegerEvaluatorState.SUBEXPRESSION) {
                // Inside brackets every character, operators included, is copied verbatim for the
                // later recursive evaluation.
                elementSb.append(c);
            } else if (!operator(c)) {
                // operator function defines operators
                state = IntegerEvaluatorState.ELEMENT;
                elementSb.append(c);
            } else if (operator(c)) {
                IntegerChainElement operatorElement = new IntegerChainElement(Character.toString(c), IntegerEvaluatorState.OPERATOR);

                // The pending operand is flushed only in ELEMENT state. After a closing bracket,
                // the subexpression node already stands before this operator.
                if (state == IntegerEvaluatorState.ELEMENT) {
                    IntegerChainElement element = new IntegerChainElement(elementSb.toString(), IntegerEvaluatorState.ELEMENT);
                    elementSb = new StringBuilder();
                    chain.append(element);
                }

                chain.append(operatorElement);
                state = IntegerEvaluatorState.OPERATOR;
            } else {
                log.error(String.format("%s is an illegal element in %s", c, expression));
            }
            iterationCntr++;

            // The last operand has no operator after it to flush it, so it is appended once the
            // final character is consumed; iterationCntr equals i + 1 here.
            if (iterationCntr == expression.length() && state == IntegerEvaluatorState.ELEMENT) {
                IntegerChainElement element = new IntegerChainElement(elementSb.toString(), IntegerEvaluatorState.ELEMENT);
                elementSb = new StringBuilder();
                chain.append(element);
            }

            if (iterationCntr == expression.length() && state == IntegerEvaluatorState.SUBEXPRESSION) {
                IntegerChainElement element = new IntegerChainElement(elementSb.toString(), IntegerEvaluatorState.SUBEXPRESSION);
                elementSb = new StringBuilder();
                chain.append(element);
            }

        }

        // is there a paranthesis problem
        if (bracketCntr != 0) {
            log.error(String.format("%s Integer expression not well formed!", expression));
            throw new InvalidExpressionFormatException(String.format("%s Integer expression not well formed!", expression));
        }

        IntegerChainElement operation;
        IntegerChainElement left;
        IntegerChainElement right;
        String result;

        // Each pass removes two nodes, the left operand and the operator, so a chain of 2n+1 nodes
        // reaches length 1 after n passes.
        if (chain.getLength() > 1) {
            while (chain.getLength() != 1) {
                // Example: 2+3*4 gives the chain [2,+,3,*,4]. The '*' is chosen, 12 is written
                // into the right node, and 3 and '*' are removed, giving [2,+,12], which folds to
                // 14. Ties go to the leftmost operator, so 8-3-2 becomes (8-3)-2 = 3.
                operation = chain.getOperation();
                left = operation.getPrev();
                right = operation.getNext();

                if (left != null && right != null) {
                    // Subexpression operands are evaluated only now. Marking them ELEMENT lets
                    // evaluate parse them as plain numbers.
                    if (left.getState() == IntegerEvaluatorState.SUBEXPRESSION) {
                        left.setValue(Integer.toString(evaluateStringExpression(left.getValue())));
                        left.setState(IntegerEvaluatorState.ELEMENT);
                    }

                    if (right.getState() == IntegerEvaluatorState.SUBEXPRESSION) {
                        right.setValue(Integer.toString(evaluateStringExpression(right.getValue())));
                        right.setState(IntegerEvaluatorState.ELEMENT);
                    }

                } else {
                    log.error("Invalid operation, expression not complete");
                    throw new InvalidExpressionFormatException("Invalid operation, expression not complete");
                }
                // evaluate operation
                result = Integer.toString(evaluate(operation, left, right));

                // Used right for result since really hard to say the order with the elements when we now only the operation
                right.setValue(result);
                // left is not used anymore, let remove from chain
                chain.remove(left);
                // and from chain removed then operation as well
                chain.remove(operation);
            }
        } else if (chain.getLength() == 1 && chain.getFirstElement().getState() == IntegerEvaluatorState.SUBEXPRESSION) {
        // there is no operation, just one subexpression, let's calculate that one
                chain.getFirstElement().setValue(Integer.toString(evaluateStringExpression(chain.getFirstElement().getValue())));
        } else if (chain.getLength() == 0) {
            // This is reached, for example, on empty input.
            throw new InvalidExpressionFormatException(String.format("%s Integer expression not well formed!", expression));
        }

        // A single plain operand is parsed directly. A non-numeric one such as abc makes parseInt
        // throw NumberFormatException rather than NotSupportedOperationException.
        return Integer.parseInt(chain.getFirstElement().getValue());
    }

    /**
     * Applies one binary operator to the parsed values of its neighbours. The int arithmetic wraps
     * on overflow, / truncates toward zero (7/2 is 3, -7/2 is -3), and a zero divisor throws
     * ArithmeticException.
     */
    private static int evaluate(IntegerChainElement operation, IntegerChainElement left, IntegerChainElement right) throws NotSupportedOperationException {
        int leftValue;
        int rightValue;

        try {
            leftValue = Integer.parseInt(left.getValue());
            rightValue = Integer.parseInt(right.getValue());
        } catch (NumberFormatException e) {
            // Also reached for an empty operand, since parseInt rejects the empty string.
            throw new NotSupportedOperationException(String.format("%s or %s is not a number! operation not supported in IntegerEvaluator", left.getValue(), right.getValue()));
        }


        switch (operation.getValue()) {
            case "+":
                return leftValue + rightValue;
            case "-":
                return leftValue - rightValue;
            case "*":
                return leftValue * rightValue;
            case "/":
                return leftValue / rightValue;
            default:
                throw new NotSupportedOperationException(String.format("%s operation not supported in IntegerEvaluator", operation.getValue()));
        }
    }

    /**
     * Only these four characters separate operands; every other non-space character outside
     * brackets is accumulated into operand text.
     */
    private static boolean operator(char c) {

        switch (c) {
            case '*':
                return true;
            case '+':
                return true;
            case '-':
                return true;
            case '/':
                return true;
            default:
                return false;
        }

    }
}
