/*
 * Mutable holder for one AssignmentState, so code can share and replace the state by reference.
 */
package pe.calsato;

import pe.valsarex.AssignmentState;

public class StateWrapper {

    public AssignmentState state;

    public StateWrapper(AssignmentState state) {
        this.state = state;
    }

}
