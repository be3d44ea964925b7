/*
 * Wraps a ServiceTemplate so it can be listed through Describable.
 */
package pe.calsatia;

import pe.u5.Describable;
import pe.f7.ServiceTemplate;

public class ResidentSectionHeader implements Describable {
    public ServiceTemplate source;

    public ResidentSectionHeader(ServiceTemplate source) {
        this.source = source;
    }

    /**
     * Joins the template's description and library description directly, with no separator between
     * them.
     */
    @Override
    public String describe() {
        return source.getDescription() + source.getLibraryDescription();
    }
}
