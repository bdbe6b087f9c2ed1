/*
 * Node of a doubly linked list of integer-expression tokens. Each node holds its raw text and an
 * IntegerEvaluatorState kind. IntegerExpressionChain links the nodes, and IntegerEvaluator
 * rewrites value and state in place as operations are folded.
 */
package cern.gcs.panelgenerator.variables.helper.integerevaluator;

public class IntegerChainElement {

    private String value;
    /**
     * The constructor always replaces this UNDEFINED default with its argument.
     */
    private IntegerEvaluatorState state = IntegerEvaluatorState.UNDEFINED;

    private IntegerChainElement prev;
    private IntegerChainElement next;

    public IntegerChainElement(String value, IntegerEvaluatorState state) {
        this.state = state;
        this.value = value;
    }

    public IntegerChainElement getPrev() {
        return prev;
    }

    public void setPrev(IntegerChainElement prev) {
        this.prev = prev;
    }

    public IntegerChainElement getNext() {
        return next;
    }

    public void setNext(IntegerChainElement next) {
        this.next = next;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public IntegerEvaluatorState getState() {
        return state;
    }

    public void setState(IntegerEvaluatorState state) {
        this.state = state;
    }

    /**
     * Gives back operator's precedence, element specific
     * <p>
     * Returns
     * 10  +,-
     * 100  *,/
     * -1 - for invalid states
     */
    public int operatorPrecedence() {

        // Only OPERATOR nodes have a precedence; operands and subexpressions return -1.
        if (state != IntegerEvaluatorState.OPERATOR) {
            return -1;
        }

        // Multiplicative operators rank above additive ones, so in 2+3*4 the '*' is folded first.
        // Operators of equal rank share a value, and the strict comparison in
        // IntegerExpressionChain.getOperation then keeps the leftmost.
        switch (value) {
            case "+":
                return 10;
            case "-":
                return 10;
            case "*":
                return 100;
            case "/":
                return 100;
            default:
                return -1;

        }
    }

}
