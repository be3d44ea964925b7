/*
 * Serializable user profile read from JSON through Gson, with each field bound to a JSON key by
 * @SerializedName. Boolean getters turn missing (null) flags into fixed defaults. The full
 * constructor and setPrivilegeScopes push the scopes into PermissionMap, but plain field
 * assignment, as Gson's reflective reading does, skips that step.
 */
package pe.pelrivio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pe.talvelor.PermissionMap;
import pe.view.ViewUtils2;

public class UserProfile implements Serializable {

  /**
   * Null counts as restricted, because isRestrictedAccess reads a missing value as true.
   */
  @SerializedName("restrictedAccess")
  @Expose
  private Boolean restrictedAccess;
  @SerializedName("orgId")
  @Expose
  private Integer orgId;
  /**
   * Both null and -1 mean no default facility, as hasDefaultFacility shows.
   */
  @SerializedName("defaultFacId")
  @Expose
  private Integer defaultFacId;
  @SerializedName("sub")
  @Expose
  private String sub;
  @SerializedName("username")
  @Expose
  private String username;
  @SerializedName("name")
  @Expose
  private String name;
  @SerializedName("userId")
  @Expose
  private Integer userId;
  @SerializedName("enabled")
  @Expose
  private Boolean enabled;
  /**
   * Null counts as not expired in isPasswordExpired.
   */
  @SerializedName("passwordExpired")
  @Expose
  private Boolean passwordExpired;
  /**
   * Starts as an empty list so a profile built without scopes still answers contains checks; the
   * full constructor or the setter can replace it with null.
   */
  @SerializedName("privilegeScopes")
  @Expose
  private List<String> privilegeScopes = new ArrayList<>();

  @SerializedName("positionId")
  @Expose
  private Integer positionId;

  @SerializedName("position")
  @Expose
  private String position;

  @SerializedName("initials")
  @Expose
  private String initials;

  /**
   * Null counts as false in getHasUnlockPin.
   */
  @SerializedName("hasUnlockPin")
  @Expose
  private Boolean hasUnlockPin;

  @Expose
  @SerializedName("usageAnalyticsUserId")
  public String usageAnalyticsUserId;

  public String getUsageAnalyticsUserId() {
    return usageAnalyticsUserId;
  }

  public void setUsageAnalyticsUserId(String usageAnalyticsUserId) {
    this.usageAnalyticsUserId = usageAnalyticsUserId;
  }

  /**
   * No-argument constructor, which Gson uses when one exists; it leaves the scope list empty and
   * loads no permissions.
   */
  public UserProfile() {
  }

  public UserProfile(Integer orgId, String username, String sub, String name, Integer defaultFacId,
      Boolean enabled, Integer userId, Boolean passwordExpired, List<String> privilegeScopes,
      Integer positionId, String position, Boolean restrictedAccess, String initials,
      Boolean hasUnlockPin, String usageAnalyticsUserId) {

    this.orgId = orgId;
    this.username = username;
    this.sub = sub;
    this.name = name;
    this.defaultFacId = defaultFacId;
    this.enabled = enabled;
    this.userId = userId;
    this.passwordExpired = passwordExpired;
    this.privilegeScopes = privilegeScopes;
    this.positionId = positionId;
    this.position = position;
    this.restrictedAccess = restrictedAccess;
    this.initials = initials;
    this.hasUnlockPin = hasUnlockPin;
    this.usageAnalyticsUserId = usageAnalyticsUserId;
    // Loads the given scopes into PermissionMap during construction, with the same call that
    // setPrivilegeScopes makes.
    PermissionMap.loadPermissions(privilegeScopes, false);
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOrgId(Integer orgId) {
    this.orgId = orgId;
  }

  public void setPasswordExpired(Boolean passwordExpired) {
    this.passwordExpired = passwordExpired;
  }

  public void setPosition(String position) {
    this.position = position;
  }

  public void setPositionId(Integer positionId) {
    this.positionId = positionId;
  }

  public void setPrivilegeScopes(List<String> privilegeScopes) {
    this.privilegeScopes = privilegeScopes;
    // Every call reloads PermissionMap, so the map follows the latest list set through here.
    PermissionMap.loadPermissions(privilegeScopes, false);
  }

  public void setRestrictedAccess(Boolean restrictedAccess) {
    this.restrictedAccess = restrictedAccess;
  }

  public void setSub(String sub) {
    this.sub = sub;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public Integer getDefaultFacId() {
    return defaultFacId;
  }

  public String getInitials() {
    return initials;
  }

  public String getName() {
    return name;
  }

  /** The name the login greeting says hello to. */
  public String getGreetingName() {
    // Delegates to getName, so the greeting always shows the stored name.
    return getName();
  }

  public Integer getOrgId() {
    return orgId;
  }

  public String getPosition() {
    return position;
  }

  public Integer getPositionId() {
    return positionId;
  }

  public List<String> getPrivilegeScopes() {
    return privilegeScopes;
  }

  public String getSub() {
    return sub;
  }

  public Integer getUserId() {
    return userId;
  }

  public String getUsername() {
    return username;
  }

  public boolean hasDefaultFacility() {
    // Example: null or -1 gives false; 0 or 12 gives true.
    return (this.defaultFacId != null && this.defaultFacId != -1);
  }

  public boolean hasInitials() {
    return !ViewUtils2.isEmpty(this.initials);
  }

  public boolean hasPositionId() {
    return this.positionId != null;
  }

  public Boolean getHasUnlockPin() {
    // Null gives false rather than throwing when unboxed.
    return this.hasUnlockPin != null && this.hasUnlockPin;
  }

  public boolean hasInitialsAndPosition() {
    // Needs non-empty initials and a positionId; the position text itself is not checked.
    return this.hasInitials() && hasPositionId();
  }

  public Boolean isEnabled() {
    return this.enabled == null || this.enabled; // default to true
  }

  public Boolean isPasswordExpired() {
    // Only an explicit true counts as expired.
    return this.passwordExpired != null && this.passwordExpired;
  }

  public Boolean isRestrictedAccess() {
    // Unlike isEnabled's default, a null here means restricted, so JSON without this key yields a
    // restricted user.
    return this.restrictedAccess == null || this.restrictedAccess;
  }

  public void setDefaultFacId(Integer defaultFacId) {
    this.defaultFacId = defaultFacId;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  public void setHasUnlockPin(Boolean hasUnlockPin) {
    this.hasUnlockPin = hasUnlockPin;
  }

  public void setInitials(String initials) {
    this.initials = initials;
  }

  /** The user may pass medications (privilege scope MEDICATION). */
  public boolean hasMedPassPermission() {
    // A null list gives false; the match is an exact, case-sensitive string comparison, because
    // List.contains uses equals.
    return privilegeScopes != null && privilegeScopes.contains("MEDICATION");
  }

  /** The most house tasks a list asks for; none set (null lets the server decide). */
  public Integer getLimit() {
    // This is a constant null; no field backs it.
    return null;
  }
}
