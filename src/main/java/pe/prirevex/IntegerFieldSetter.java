/*
 * Consumer that stores the Integer it receives as the builder's patientId; a null input clears it
 * and any other type fails the cast.
 */
package pe.prirevex;

import com.annimon.stream.function.Consumer;

public final class IntegerFieldSetter implements Consumer {
    public final OrderQueries.OrderQueryBuilder builder;

    public IntegerFieldSetter(OrderQueries.OrderQueryBuilder orderQueryBuilder) {
        this.builder = orderQueryBuilder;
    }

    @Override
    public final void accept(Object obj) {
        this.builder.params.patientId = (Integer) obj;
    }
}
