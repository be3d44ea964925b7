/*
 * Singleton stream mapping function that casts each element to ServiceTask; getSubtasks applies it
 * only after IsSubtaskFilter.
 */
package pe.calsato;

import pe.synevia.ServiceTask;

public final class CastToSubtaskFunction implements com.annimon.stream.function.Function {

    public static final CastToSubtaskFunction INSTANCE = new CastToSubtaskFunction();

    private CastToSubtaskFunction() { }

    @Override
    public final Object apply(Object i) {
        return (ServiceTask) i;
    }

}
