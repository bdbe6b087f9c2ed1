/*
 * Doubly linked list of IntegerChainElement nodes with a running length. IntegerEvaluator appends
 * tokens, asks for the next operator to fold, and removes folded nodes until one remains.
 */
package cern.gcs.panelgenerator.variables.helper.integerevaluator;

public class IntegerExpressionChain {

    private IntegerChainElement firstElement;

    private int length;

    public IntegerChainElement getFirstElement() {
        return firstElement;
    }

    /**
     * Walks from the head to the tail on every call, so building a chain of n tokens costs
     * quadratic time.
     */
    public void append(IntegerChainElement newElement) {

        if (firstElement == null) {
            firstElement = newElement;
        } else {
            IntegerChainElement e = firstElement;
            while (e.getNext() != null) {
                e = e.getNext();
            }

            newElement.setPrev(e);
            e.setNext(newElement);
        }

        length++;
    }

    /**
     * Returns with operation with the highest precedence
     */
    public IntegerChainElement getOperation() {

        if (firstElement == null) {
            return null;
        }

        IntegerChainElement e = firstElement;
        IntegerChainElement result = null;

        // The loop stops before the tail, so an operator in last position is never chosen; in a
        // complete expression the tail is an operand.
        while (e.getNext() != null) {

            if (e.getState() == IntegerEvaluatorState.OPERATOR) {

                // The strict > keeps the earliest of equal-precedence operators, which gives
                // left-to-right evaluation.
                if (result == null) {
                    result = e;
                } else if (e.operatorPrecedence() > result.operatorPrecedence()) {
                    result = e;
                }

            }

            e = e.getNext();
        }

        // Null when the chain is empty or holds no operator before its tail.
        return result;
    }

    /**
     * Remove element from the chain and link previous and next element of the deleted element
     */
    public void remove(IntegerChainElement element) {

        // The removed node's own prev and next links are left as they were. Removing the head
        // moves firstElement to its successor.
        if (element.getPrev() != null) {
            element.getPrev().setNext(element.getNext());
        } else {
            // it means now I do not have first element
            this.firstElement = element.getNext();
        }

        if (element.getNext() != null) {
            element.getNext().setPrev(element.getPrev());
        }

        length--;
    }

    public int getLength() {
        return length;
    }

}
