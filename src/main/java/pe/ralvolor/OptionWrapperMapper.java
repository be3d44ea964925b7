/*
 * Wraps each VitalSignType in a new VitalSignOptions.Item built through the owner, since Item is
 * an inner class that needs an enclosing instance.
 */
package pe.ralvolor;

import pe.garlania.VitalSignType;

public final class OptionWrapperMapper implements com.annimon.stream.function.Function<VitalSignType, VitalSignOptions.Item> {

    public final VitalSignOptions owner;


    public OptionWrapperMapper(VitalSignOptions owner) {
        this.owner = owner;
    }

    @Override
    public VitalSignOptions.Item apply(VitalSignType abbreviation) {
        return owner.new Item(abbreviation);
    }
}
