/*
 * Holds the shared Retrofit service for external links and two request classes built on
 * ErrorResponseHandler: one lists an organization's links, the other asks for a connection URL for
 * one link. Each constructor builds its Call from the service, with path and query values taken
 * from ResidentManager.INSTANCE, and hands it to setCall. The list response filters and sorts its
 * raw data before handing it out.
 */
package pe.f6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pe.network.BaseResponse;
import pe.seldario.Option;
import pe.stream.IteratorWrapper;
import pe.torvoza.ResidentManager;
import pe.evnovel.FilterIterator;
import pe.evnovel.SortedIterator;
import filters.api2.ApiClient;
import filters.api2.ErrorResponseHandler;

public class ExternalLinks implements Serializable {

    /**
     * Created once when the class is first loaded, from ApiClient.instance and
     * CEApplication.instance, and shared by every request built here.
     */
    private static ExternalLinkService service = ApiClient.instance.create(CEApplication.instance, ExternalLinkService.class);

    public static ExternalLinkService getService() {
        return service;
    }

    /**
     * Class for handling establish connection request
     */
    public static class EstablishConnection extends ErrorResponseHandler<EstablishConnection.EstablishConnectionResponse> {
        /**
         * Class for handling json response
         */

        public static class EstablishConnectionResponse extends BaseResponse {
            @SerializedName("url")
            @Expose
            public String url;
        }

        /**
         * The call is set in the constructor; it is sent when the request is executed, so creating
         * the object alone issues nothing.
         */
        public EstablishConnection(Integer externalLinkId) {
            super();
            setCall(
                    getService().establishConnection(
                            ResidentManager.INSTANCE.timeoutSeconds,
                            externalLinkId,
                            ResidentManager.INSTANCE.getLimit()
                    )
            );
        }
    }

    /**
     * Request listing the external links
     */
    public static class ListExternalLinks extends ErrorResponseHandler<ListExternalLinks.ExternalLinkListResponse> {
        public static class ExternalLinkListResponse extends BaseResponse {
            @Expose
            @SerializedName("data")
            private List<Option> links;

            /**
             * Same rule as ExternalLinkFilter: hidden, inactive or non-care-giver options are
             * rejected.
             */
            public static boolean isSelectable(Option option) {
                boolean z = true;
                if (option.isHidden() || !option.isActive()) {
                    z = false;
                } else if (!option.isApplicableToCareGivers()) {
                    z = false;
                }
                return z;
            }

            public static int compareByName(Option event, Option event2) {
                return event.getName().compareToIgnoreCase(event2.getName());
            }

            /**
             * Builds a new list on each call: the raw links pass through ExternalLinkFilter, then
             * SortedIterator orders them by case-insensitive name, so links "b", "A" and a hidden
             * "c" come out as "A", "b".
             */
            public List<Option> getLinks() {
                IteratorWrapper wrapper = IteratorWrapper.from(this.links);
                FilterIterator filtered = new FilterIterator<>(wrapper.iterator, ExternalLinkFilter.INSTANCE);
                Iterator iterator = new SortedIterator<>(filtered, ExternalLinkNameComparator.INSTANCE);
                ArrayList list = new ArrayList<>();
                while (iterator.hasNext()) {
                    list.add(iterator.next());
                }
                return list;
            }

            public void setLinks(List<Option> links) {
                this.links = links;
            }
        }

        public ListExternalLinks() {
            super();
            // The caller supplies nothing; both request arguments are read from
            // ResidentManager.INSTANCE at construction time.
            setCall(getService().listExternalLinks(ResidentManager.INSTANCE.timeoutSeconds, ResidentManager.INSTANCE.getLimit()));
        }
    }
}
