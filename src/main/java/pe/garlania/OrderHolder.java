/*
 * Mutable wrapper around a single service documentation record.
 */
package pe.garlania;

import app.documentation.ServiceDocumentation;

public class OrderHolder {
    public ServiceDocumentation order;

    public OrderHolder(ServiceDocumentation order) {
        this.order = order;
    }
}
