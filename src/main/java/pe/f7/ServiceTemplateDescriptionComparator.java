/*
 * Orders ServiceTemplate objects by description ignoring case, so "alpha" precedes "Beta"; a null
 * description on either side throws NullPointerException from compareToIgnoreCase.
 */
package pe.f7;

import java.util.Comparator;

public final class ServiceTemplateDescriptionComparator implements Comparator {
    public static final ServiceTemplateDescriptionComparator INSTANCE = new ServiceTemplateDescriptionComparator();

    @Override
    public final int compare(Object o, Object o2) {
        ServiceTemplate serviceTemplate = (ServiceTemplate) o;
        ServiceTemplate serviceTemplate2 = (ServiceTemplate) o2;
        int defaultValue = ServiceTemplate.DefaultValues.DEFAULT_VALUE;

        return ServiceTemplate.descriptionOf(serviceTemplate).compareToIgnoreCase(ServiceTemplate.descriptionOf(serviceTemplate2));
    }
}
