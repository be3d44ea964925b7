/*
 * Holds a resident's demographic, identity, contact and location data, mapped from JSON by Gson or
 * built from a Details record. It also derives display text from that data: name, age, location
 * label, demographics line and photo URL. The Optional constructor hands work to a
 * ResidentUpdateConsumer when a record is present and to a ResidentResetTask when it is absent.
 * Those call updateFromRecord or clearLocation, and both write the same nine fields. The getters
 * near the end are aliases of these display methods under other names.
 */
package pe.selritix;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Instant;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.io.Serializable;
import java.util.List;

import filters.api2.ApiClient;
import pe.torvoza.ResidentManager;
import pe.stream.Optional;
import pe.synevia.Details;
import pe.calnovan.DateTimes;
import pe.view.ViewUtils2;

public class Resident implements Serializable {

    // Copies the record's fields when present, otherwise resets them to empty values.
    public Resident(Optional<Details> recordOpt) {
        // Both helpers hold this instance and write its fields directly. The two ifs test the same
        // value in opposite ways, so exactly one of them runs. A Details value copies its nine
        // fields, and an empty Optional sets them to sentinel values. Fields outside those nine
        // keep their initial null either way.
        ResidentUpdateConsumer updateFromRecord = new ResidentUpdateConsumer(this);
        if (recordOpt.value != null) {
            updateFromRecord.accept(recordOpt.value);
        }
        ResidentResetTask resetLocationFields = new ResidentResetTask(this);
        if (recordOpt.value == null) {
            resetLocationFields.run();
        }
    }
    /**
     * Wildcard lists, so element types are decided by Gson at parse time and are not fixed by this
     * class.
     */
    @Expose
    @SerializedName("patientRaces")
    private List<?> patientRaces = null;
    @Expose
    @SerializedName("patientContacts")
    private List<?> patientContacts = null;
    /**
     * ThreeTenBP date types, so Gson needs a type adapter for LocalDate and Instant to read these
     * fields.
     */
    @Expose
    @SerializedName("dischargeDate")
    private LocalDate dischargeDate;
    @Expose
    @SerializedName("deceased")
    private Boolean deceased;
    @Expose
    @SerializedName("deathDateTime")
    private Instant deathDateTime;
    @Expose
    @SerializedName("waitingList")
    private Boolean waitingList;
    /**
     * A boxed flag that can be null, and getPhotoUrl unboxes it, so it must be set before a photo
     * URL is asked for.
     */
    @Expose
    @SerializedName("hasPhoto")
    private Boolean hasPhoto;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("ethnicityDesc")
    private String ethnicityDesc;
    @Expose
    @SerializedName("languageCode")
    private String languageCode;
    @Expose
    @SerializedName("languageDesc")
    private String languageDesc;
    @Expose
    @SerializedName("smokingStatusCode")
    private String smokingStatusCode;
    @Expose
    @SerializedName("smokingStatusDesc")
    private String smokingStatusDesc;
    @Expose
    @SerializedName("socialBeneficiaryIdentifier")
    private String socialBeneficiaryIdentifier;
    @Expose
    @SerializedName("medicareBeneficiaryIdentifier")
    private String medicareBeneficiaryIdentifier;
    /**
     * The JSON key isOnLeave maps to the field onLeave, and isStatusVisible reports it directly.
     */
    @Expose
    @SerializedName("isOnLeave")
    private Boolean onLeave;
    @Expose
    @SerializedName("specialInstructions")
    private String specialInstructions;
    @Expose
    @SerializedName("religion")
    private String religion;
    @Expose
    @SerializedName("citizenship")
    private String citizenship;
    @Expose
    @SerializedName("maritalStatus")
    private String maritalStatus;
    /**
     * Nested Address object, parsed with that class's own key names.
     */
    @Expose
    @SerializedName("previousAddress")
    private Address previousAddress;
    @Expose
    @SerializedName("homePhone")
    private String homePhone;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("orgId")
    private Integer orgId;
    @Expose
    @SerializedName("orgUuid")
    private String orgUuid;
    @Expose
    @SerializedName("facId")
    private Integer facId;
    /**
     * Used both as the id alias and as the path segment in the photo URL. It is -1 after
     * clearLocation.
     */
    @Expose
    @SerializedName("patientId")
    private Integer patientId;
    @Expose
    @SerializedName("bedId")
    private Integer bedId;
    /**
     * The unit, room and bed descriptions together make up the location label. If any one is null
     * or empty, the whole label falls back to unknown.
     */
    @Expose
    @SerializedName("bedDesc")
    private String bedDesc;
    @Expose
    @SerializedName("roomId")
    private Integer roomId;
    @Expose
    @SerializedName("roomDesc")
    private String roomDesc;
    @Expose
    @SerializedName("unitId")
    private Integer unitId;
    @Expose
    @SerializedName("unitDesc")
    private String unitDesc;
    @Expose
    @SerializedName("medicalRecordNumber")
    private String medicalRecordNumber;
    @Expose
    @SerializedName("medicareNumber")
    private String medicareNumber;
    @Expose
    @SerializedName("medicaidNumber")
    private String medicaidNumber;
    @Expose
    @SerializedName("patientExternalId")
    private String patientExternalId;
    @Expose
    @SerializedName("patientStatus")
    private String patientStatus;
    @Expose
    @SerializedName("floorDesc")
    private String floorDesc;
    @Expose
    @SerializedName("floorId")
    private Integer floorId;
    /**
     * Only first and last name feed getDisplayName. Middle name, prefix, suffix and preferred name
     * are just stored.
     */
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("middleName")
    private String middleName;
    @Expose
    @SerializedName("suffix")
    private String suffix;
    @Expose
    @SerializedName("prefix")
    private String prefix;
    @Expose
    @SerializedName("preferredName")
    private String preferredName;
    @Expose
    @SerializedName("outpatient")
    private Boolean outpatient;

    @Expose
    @SerializedName("birthDate")
    private LocalDate birthDate;

    @Expose
    @SerializedName("admissionDate")
    private LocalDate admissionDate;

    /**
     * Returns null when there is no photo. Otherwise it builds openApiUrl, then ViewUtils2's
     * formatted segment of ResidentManager's timeoutSeconds, then "/patients/<id>/photo". A
     * resident with id 42 gets a URL ending in "/patients/42/photo". Calling this when hasPhoto is
     * null throws, because the Boolean is unboxed.
     */
    public String getPhotoUrl() {
        return hasPhoto() ? ApiClient.instance.openApiUrl + ViewUtils2.formatPathSegment(ResidentManager.INSTANCE.timeoutSeconds) + "/patients/" + getPatientId() + "/photo" : null;
    }

    /**
     * Counts whole years from birth date to today, truncating, so someone one day short of turning
     * 80 gets "79". Returns "" when there is no birth date.
     */
    public String getAge() {
        if (birthDate == null) {
            return "";
        }
        return Integer.toString((int) birthDate.until(LocalDate.now(), org.threeten.bp.temporal.ChronoUnit.YEARS));
     }

    /**
     * Copies only the facility, patient, location, name, photo and leave fields from the record.
     * Every other field keeps its current value.
     */
    public void updateFromRecord(Details details) {
        facId = details.getFacId();
        patientId = details.getPatientId();
        bedDesc = details.getBedDesc();
        roomDesc = details.getRoomDesc();
        unitDesc = details.getUnitDesc();
        firstName = details.getFirstName();
        lastName = details.getLastName();
        hasPhoto = details.hasPhoto();
        onLeave = details.isOnLeave();
    }

    /**
     * Sets ids to -1 and text to "". With those values getLocationLabel shows the unknown-location
     * string, getPhotoUrl returns null and getDisplayName returns ", ".
     */
    public void clearLocation() {
        facId = -1;
        patientId = -1;
        bedDesc = "";
        roomDesc = "";
        firstName = "";
        lastName = "";
        unitDesc = "";
        hasPhoto = false;
        onLeave = false;
    }

    /**
     * The fallback string is used if any one of unit, room or bed is null or empty. Otherwise the
     * label has the form "unit, room-bed", so "North", "12" and "B" give "North, 12-B".
     */
    public String getLocationLabel() {
        String location;
        if (TextUtils.isEmpty(getUnitDesc()) || TextUtils.isEmpty(getRoomDesc()) || TextUtils.isEmpty(getBedDesc())) {
            location = CEApplication.instance.getString(R.string.resident_profile_unknown_location);
        } else {
            location = getUnitDesc() + ", " + getRoomDesc() + "-" + getBedDesc();
        }
        return location;
    }

    /**
     * Leaves every field null. This is the constructor Gson uses when it builds an instance from
     * JSON.
     */
    public Resident() {
    }

    private void copyFromRecord(Details details) {
        facId = details.getFacId();
        patientId = details.getPatientId();
        bedDesc = details.getBedDesc();
        roomDesc = details.getRoomDesc();
        unitDesc = details.getUnitDesc();
        firstName = details.getFirstName();
        lastName = details.getLastName();
        hasPhoto = details.hasPhoto();
        onLeave = details.isOnLeave();
    }

    private void resetLocationFields() {
        facId = -1;
        patientId = -1;
        bedDesc = "";
        roomDesc = "";
        firstName = "";
        lastName = "";
        unitDesc = "";
        hasPhoto = false;
        onLeave = false;
    }


    public String getMedicaidNumber() {
        return medicaidNumber;
    }
    public void setOnLeave(Boolean onLeave) {
        this.onLeave = onLeave;
    }

    public String getMedicalRecordNumber() {
        return medicalRecordNumber;
    }
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getMedicareBeneficiaryIdentifier() {
        return medicareBeneficiaryIdentifier;
    }
    public void setLanguageDesc(String languageDesc) {
        this.languageDesc = languageDesc;
    }

    public String getMedicareNumber() {
        return medicareNumber;
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return middleName;
    }
    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public Integer getOrgId() {
        return orgId;
    }
    public void setMedicaidNumber(String medicaidNumber) {
        this.medicaidNumber = medicaidNumber;
    }

    public String getOrgUuid() {
        return orgUuid;
    }
    public void setMedicalRecordNumber(String medicalRecordNumber) {
        this.medicalRecordNumber = medicalRecordNumber;
    }

    public Boolean isOutpatient() {
        return outpatient;
    }
    public void setMedicareBeneficiaryIdentifier(String medicareBeneficiaryIdentifier) {
        this.medicareBeneficiaryIdentifier = medicareBeneficiaryIdentifier;
    }

    public List<?> getPatientContacts() {
        return patientContacts;
    }
    public void setMedicareNumber(String medicareNumber) {
        this.medicareNumber = medicareNumber;
    }

    public String getPatientExternalId() {
        return patientExternalId;
    }
    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public Integer getPatientId() {
        return patientId;
    }
    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }

    public List<?> getPatientRaces() {
        return patientRaces;
    }
    public void setOrgUuid(String orgUuid) {
        this.orgUuid = orgUuid;
    }

    public String getPatientStatus() {
        return patientStatus;
    }
    public void setOutpatient(Boolean outpatient) {
        this.outpatient = outpatient;
    }

    public Address getPreviousAddress() {
        return previousAddress;
    }
    public void setPatientContacts(List<?> patientContacts) {
        this.patientContacts = patientContacts;
    }

    public void setPatientExternalId(String patientExternalId) {
        this.patientExternalId = patientExternalId;
    }

    public String getPreferredName() {
        return preferredName;
    }
    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public String getPrefix() {
        return prefix;
    }
    public void setPatientRaces(List<?> patientRaces) {
        this.patientRaces = patientRaces;
    }

    public void setPatientStatus(String patientStatus) {
        this.patientStatus = patientStatus;
    }

    public String getReligion() {
        return religion;
    }
    public void setPreferredName(String preferredName) {
        this.preferredName = preferredName;
    }

    public String getRoomDesc() {
        return roomDesc;
    }
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public Integer getRoomId() {
        return roomId;
    }
    public void setPreviousAddress(Address previousAddress) {
        this.previousAddress = previousAddress;
    }

    public String getSmokingStatusCode() {
        return smokingStatusCode;
    }
    public void setReligion(String religion) {
        this.religion = religion;
    }


    public String getSmokingStatusDesc() {
        return smokingStatusDesc;
    }
    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public String getSocialBeneficiaryIdentifier() {
        return socialBeneficiaryIdentifier;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }
    public void setSmokingStatusCode(String smokingStatusCode) {
        this.smokingStatusCode = smokingStatusCode;
    }

    public String getSuffix() {
        return suffix;
    }
    public void setSmokingStatusDesc(String smokingStatusDesc) {
        this.smokingStatusDesc = smokingStatusDesc;
    }
    public LocalDate getAdmissionDate() {
        return admissionDate;
    }

    public String getUnitDesc() {
        return unitDesc;
    }

    public void setSocialBeneficiaryIdentifier(String socialBeneficiaryIdentifier) {
        this.socialBeneficiaryIdentifier = socialBeneficiaryIdentifier;
    }
    public Integer getUnitId() {
        return unitId;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }
    public String getBedDesc() {
        return bedDesc;
    }
    public Boolean isWaitingList() {
        return waitingList;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
    public Integer getFacId() {
        return facId;
    }

    public Integer getBedId() {
        return bedId;
    }

    public Boolean hasPhoto() {
        return hasPhoto;
    }

    public void setUnitDesc(String unitDesc) {
        this.unitDesc = unitDesc;
    }

    public LocalDate getBirthDate() {
        return birthDate;
    }

    public Boolean isOnLeave() {
        return onLeave;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public void setWaitingList(Boolean waitingList) {
        this.waitingList = waitingList;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public Instant getDeathDateTime() {
        return deathDateTime;
    }

    public Boolean isDeceased() {
        return deceased;
    }

    public LocalDate getDischargeDate() {
        return dischargeDate;
    }

    public void setAdmissionDate(LocalDate admissionDate) {
        this.admissionDate = admissionDate;
    }
    /**
     * Returns "" without a birth date. Otherwise it builds "<dob label>: <formatted date>   <age
     * label>: <years>", with three spaces between the two parts, where years comes from getAge.
     */
    public String getDemographicsText() {
        final StringBuilder retval = new StringBuilder();
        if (birthDate != null) {
            retval.append(CEApplication.instance.getString(R.string.resident_profile_header_dob));
            retval.append(": ");
            retval.append(birthDate.format(DateTimes.dateFormatterAlt.formatter()));

            retval.append("   ");
            retval.append(CEApplication.instance.getString(R.string.resident_profile_header_age));
            retval.append(": ");
            retval.append(getAge());
        }
        return retval.toString();
    }
    public void setBedDesc(String bedDesc) {
        this.bedDesc = bedDesc;
    }
    public String getEmail() {
        return email;
    }
    public void setBedId(Integer bedId) {
        this.bedId = bedId;
    }
    public String getEthnicityDesc() {
        return ethnicityDesc;
    }

    public void setBirthDate(LocalDate birthDate) {
        this.birthDate = birthDate;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }
    public void setDeathDateTime(Instant deathDateTime) {
        this.deathDateTime = deathDateTime;
    }

    public String getFirstName() {
        return firstName;
    }
    public void setDeceased(Boolean deceased) {
        this.deceased = deceased;
    }
    public String getFloorDesc() {
        return floorDesc;
    }

    public void setDischargeDate(LocalDate dischargeDate) {
        this.dischargeDate = dischargeDate;
    }

    public Integer getFloorId() {
        return floorId;
    }
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Always puts last name first with a comma, so last "B" and first "A" give "B, A". A missing
     * name appears as the text "null".
     */
    public String getDisplayName() {
        return getLastName() + ", " + getFirstName();
    }
    public void setEthnicityDesc(String ethnicityDesc) {
        this.ethnicityDesc = ethnicityDesc;
    }

    public String getGender() {
        return gender;
    }
    public void setFacId(Integer facId) {
        this.facId = facId;
    }

    public String getHomePhone() {
        return homePhone;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLanguageCode() {
        return languageCode;
    }
    public void setFloorDesc(String floorDesc) {
        this.floorDesc = floorDesc;
    }
    public String getLanguageDesc() {
        return languageDesc;
    }

    public void setFloorId(Integer floorId) {
        this.floorId = floorId;
    }
    public String getLastName() {
        return lastName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
    public void setHasPhoto(Boolean hasPhoto) {
        this.hasPhoto = hasPhoto;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    /**
     * getId, getName, getLocation and getPhoto just delegate to getPatientId, getDisplayName,
     * getLocationLabel and getPhotoUrl, so changing one of those changes its alias too.
     */
    public Integer getId() {
        return getPatientId();
    }

    public String getName() {
        return getDisplayName();
    }

    public String getLocation() {
        return getLocationLabel();
    }

    public String getPhoto() {
        return getPhotoUrl();
    }

    /** What the chart header shows: the leave badge, the photo, the demographics line and the location. */
    public Boolean isStatusVisible() { return isOnLeave(); }

    /**
     * getTitle returns the location label, not the name, and getDetails returns the demographics
     * line.
     */
    public String getImageSrc() { return getPhotoUrl(); }

    public String getDetails() { return getDemographicsText(); }

    public String getTitle() { return getLocationLabel(); }
}
