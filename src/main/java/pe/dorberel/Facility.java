/*
 * Gson model of one facility: identity, organization, address, contact, time zone and terms, plus
 * nested clinical, care plan, order administration, login and organization settings. It also
 * serves as a pick-list entry keyed by facId, with facilityName as its text and an empty label.
 * Nested settings objects start as empty instances, so their getters return non-null until a
 * setter or an explicit JSON null replaces them. The zone helpers build a DateFormatter from
 * timeZone and yield null when it is missing.
 */
package pe.dorberel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pe.pririvio.PickListItem;
import pe.calnovan.AppUtils;
import filters.listeners.BooleanFlagHolder;
import pe.time.DateFormatter;
import pe.time.DatePattern;

public class Facility extends BooleanFlagHolder implements PickListItem<Integer>, Serializable {

    /**
     * Used as the pick-list key through getSortKey and matchesKey, and it may be null before data
     * is loaded.
     */
    @SerializedName("facId")
    @Expose
    private Integer facId;

    @SerializedName("orgId")
    @Expose
    private Integer orgId;

    @SerializedName("orgName")
    @Expose
    private String orgName;

    @SerializedName("facilityName")
    @Expose
    private String facilityName;

    @SerializedName("facilityCode")
    @Expose
    private String facilityCode;

    @SerializedName("healthType")
    @Expose
    private String healthType;

    /**
     * Boxed flags like this stay null when JSON omits them, so unboxing a getter result without a
     * check can throw NullPointerException.
     */
    @SerializedName("headOffice")
    @Expose
    private Boolean headOffice;

    @SerializedName("active")
    @Expose
    private Boolean active;

    @SerializedName("bedCount")
    @Expose
    private Integer bedCount;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("fax")
    @Expose
    private String fax;

    /**
     * getZoneId passes this text to DatePattern.of, and a null value makes getZoneId,
     * getCurrentTime and getCurrentDay all return null.
     */
    @SerializedName("timeZone")
    @Expose
    private String timeZone;

    @SerializedName("lineOfBusiness")
    @Expose
    private LineOfBusiness lineOfBusiness;

    @SerializedName("postalCode")
    @Expose
    private String postalCode;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("addressLine1")
    @Expose
    private String addressLine1;

    @SerializedName("billingStyleCountry")
    @Expose
    private String billingStyleCountry;

    @SerializedName("country")
    @Expose
    private String country;

    @Expose
    @SerializedName("environment")
    private String environment;

    @Expose
    @SerializedName("facilityTerms")
    private FacilityTerms facilityTerms;

    @Expose
    @SerializedName("episodeOfCareEnabled")
    private Boolean episodeOfCareEnabled;

    @Expose
    @SerializedName("isTrackingHiePrivacyConsent")
    private Boolean isTrackingHiePrivacyConsent;

    /**
     * The empty default keeps getClinicalConfiguration non-null when JSON omits the key, and Gson
     * keeps field initializers because it constructs through the implicit no-argument constructor.
     */
    @Expose
    @SerializedName("clinicalConfiguration")
    private ClinicalSettings clinicalConfiguration = new ClinicalSettings();

    /**
     * Same defaulting as clinicalConfiguration, and getCarePlan returns this same object.
     */
    @Expose
    @SerializedName("serviceConfiguration")
    private CarePlanSettings serviceConfiguration = new CarePlanSettings();

    /**
     * Same defaulting, and getSettings returns this same object.
     */
    @Expose
    @SerializedName("orderAdministrationConfiguration")
    private OrderAdministrationConfiguration orderAdministrationConfiguration = new OrderAdministrationConfiguration();

    /**
     * The element type is open, so Gson fills the list with its generic values (maps, lists,
     * strings, doubles), and the list stays null when the key is absent.
     */
    @Expose
    @SerializedName("reportFilters")
    private List<?> reportFilters = null;

    /**
     * Returns the live nested object, so changes through it affect this facility.
     */
    public OrderAdministrationConfiguration getOrderAdministrationConfiguration() {
        return orderAdministrationConfiguration;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public List<?> getReportFilters() {
        return reportFilters;
    }

    public CarePlanSettings getServiceConfiguration() {
        return serviceConfiguration;
    }

    public String getState() {
        return state;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public Boolean getActive() {
        return active;
    }

    public Boolean getEpisodeOfCareEnabled() {
        return episodeOfCareEnabled;
    }

    public Boolean getHeadOffice() {
        return headOffice;
    }

    /**
     * Compares against facId via getSortKey, so matching by key and sorting use the same value.
     */
    @Override
    public boolean matchesKey(Integer key) {
        return AppUtils.integersEqual(key, getSortKey());
    }

    public Boolean getIsTrackingHiePrivacyConsent() {
        return isTrackingHiePrivacyConsent;
    }

    @Override
    public String getDisplayText() {
        // A null name shows as an empty string rather than "null" in list rows.
        return facilityName == null ? "" : facilityName;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setBedCount(Integer bedCount) {
        this.bedCount = bedCount;
    }

    public void setBillingStyleCountry(String billingStyleCountry) {
        this.billingStyleCountry = billingStyleCountry;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClinicalConfiguration(ClinicalSettings clinicalConfiguration) {
        this.clinicalConfiguration = clinicalConfiguration;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setEpisodeOfCareEnabled(Boolean episodeOfCareEnabled) {
        this.episodeOfCareEnabled = episodeOfCareEnabled;
    }

    public void setFacId(Integer facId) {
        this.facId = facId;
    }

    public void setFacilityCode(String facilityCode) {
        this.facilityCode = facilityCode;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setFacilityTerms(FacilityTerms facilityTerms) {
        this.facilityTerms = facilityTerms;
    }

    /**
     * The position is ignored, and every facility has an empty label.
     */
    @Override
    public String getLabel(int position) {
        return "";
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setHeadOffice(Boolean headOffice) {
        this.headOffice = headOffice;
    }

    public void setHealthType(String healthType) {
        this.healthType = healthType;
    }

    public void setLineOfBusiness(LineOfBusiness lineOfBusiness) {
        this.lineOfBusiness = lineOfBusiness;
    }

    public void setOrderAdministrationConfiguration(OrderAdministrationConfiguration orderAdministrationConfiguration) {
        this.orderAdministrationConfiguration = orderAdministrationConfiguration;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getBedCount() {
        return bedCount;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getBillingStyleCountry() {
        return billingStyleCountry;
    }

    public void setReportFilters(List<?> reportFilters) {
        this.reportFilters = reportFilters;
    }

    public String getCity() {
        return city;
    }

    public void setServiceConfiguration(CarePlanSettings serviceConfiguration) {
        this.serviceConfiguration = serviceConfiguration;
    }

    public ClinicalSettings getClinicalConfiguration() {
        return clinicalConfiguration;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getCountry() {
        return country;
    }

    public void setIsTrackingHiePrivacyConsent(Boolean isTrackingHiePrivacyConsent) {
        this.isTrackingHiePrivacyConsent = isTrackingHiePrivacyConsent;
    }

    public String getEnvironment() {
        return environment;
    }

    public Integer getFacId() {
        return facId;
    }

    public String getFacilityCode() {
        return facilityCode;
    }

    /**
     * A new DateFormatter is built on each call. A null timeZone gives null, while any other
     * string, even an empty one, goes through DatePattern.of.
     */
    public DateFormatter getZoneId() {
        String timeZone = this.timeZone;
        return timeZone == null ? null : DateFormatter.of(DatePattern.of(timeZone));
    }

    public String getFacilityName() {
        return facilityName;
    }

    public FacilityTerms getFacilityTerms() {
        return facilityTerms;
    }

    public String getFax() {
        return fax;
    }

    public String getHealthType() {
        return healthType;
    }

    public LineOfBusiness getLineOfBusiness() {
        return lineOfBusiness;
    }

    @Override
    public Integer getSortKey() {
        return facId;
    }

    /** The current date-time in the facility's zone (see getZoneId). */
    public DateFormatter getCurrentTime() {
        return getZoneId();
    }

    /**
     * Gives the same result as getZoneId and getCurrentTime, and null when timeZone is unset.
     */
    public DateFormatter getCurrentDay() {
        return getZoneId();
    }

    /** The service (care plan) settings. */
    public CarePlanSettings getCarePlan() {
        // Returns the same object as getServiceConfiguration, so edits through either are shared.
        return getServiceConfiguration();
    }

    /**
     * Alias of matchesKey, comparing id with facId.
     */
    public boolean hasId(Integer id) {
        return matchesKey(id);
    }

    /** The facility name, as the settings rows show it. */
    public String getName() { return getDisplayText(); }

    /** The facility's order administration settings (barcode scanning among them). */
    public OrderAdministrationConfiguration getSettings() { return getOrderAdministrationConfiguration(); }

    /** The facility's login settings and the organization's defaults (which sign-in type applies). */
    @Expose @SerializedName("loginSettings") private LoginSettings loginSettings = new LoginSettings();
    /**
     * The nested default keeps getOrgSettings().getAuthentication() non-null unless JSON sets
     * either level to null.
     */
    @Expose @SerializedName("orgSettings") private OrgSettings orgSettings = new OrgSettings();

    public LoginSettings getLoginSettings() { return loginSettings; }

    public OrgSettings getOrgSettings() { return orgSettings; }

    /**
     * authenticationType is free text with no enum behind it, and it is null when absent.
     */
    public static class LoginSettings implements Serializable {
        @Expose @SerializedName("authenticationType") private String authenticationType;

        public String getAuthenticationType() { return authenticationType; }
    }

    /**
     * Authentication starts as an empty instance, so reading its type needs no null check at this
     * level by default.
     */
    public static class OrgSettings implements Serializable {
        @Expose @SerializedName("authentication") private Authentication authentication = new Authentication();

        public Authentication getAuthentication() { return authentication; }

        public static class Authentication implements Serializable {
            @Expose @SerializedName("type") private String type;

            public String getType() { return type; }
        }
    }
}
