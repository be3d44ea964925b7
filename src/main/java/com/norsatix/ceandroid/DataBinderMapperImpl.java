/*
 * Builds the generated data-binding object for a root view inflated from one of this module's 168
 * layouts. A static SparseIntArray turns each R.layout resource id into a dense local number from
 * 1 to 168. getDataBinder switches on that number and compares the view's tag with one exact
 * string before constructing the matching binding class. Numbers 1 to 100 are handled inline; 101
 * to 150 and 151 to 168 go to two helper methods picked by integer division. An id the table does
 * not hold yields null, and collectDependencies names two further mappers the data-binding library
 * can consult.
 */
package com.norsatix.ceandroid;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import pe.jalnenor.NoticeBinding;
import pe.zalnotor.ZalnoTorBinding;
import filters.medpass.BodyLocationListBinding;
import filters.medpass.OrderHeaderBinding;
import filters.medpass.AllergyListBinding;
import filters.medpass.BlackBoxBinding;
import filters.medpass.OrderDetailBinding;
import filters.medpass.MedPassOrderHistoryBinding;
import filters.medpass.OrderGeneralInfoBinding;
import filters.medpass.InteractionRecyclerBinding;
import filters.medpass.OverdoseListBinding;
import filters.medpass.EmptyScreenBinding;
import filters.medpass.MedPassDetailWarningsBinding;
import filters.medpass.LinkBehaviorHistoryBinding;
import filters.medpass.MedPassDocumentationBinding;
import filters.medpass.OrderDocumentationBinding;
import filters.medpass.MedPassDocumentationBinding2;
import filters.medpass.MedPassBarcodeBinding;
import filters.medpass.MedPassReferenceOrderBinding;
import filters.medpass.ReferenceOrderBinding;
import filters.more.ExternalLinksBindingImpl;
import app.databinding.WebViewBindingImpl;
import app.databinding.TaskHistoryItemBindingImpl;
import app.databinding.TabsBindingImpl;
import app.databinding.TaskDetailsItemBinding;
import app.databinding.ScannerDialogBinding;
import app.databinding.DocumentationCardBinding;
import app.databinding.BarcodeScannerBindingImpl;
import app.databinding.DocumentationCardBindingImpl;
import app.databinding.ImageTextScrollBinding;
import app.databinding.LinkedOrderAdministrationBinding;
import app.databinding.ExternalLinkItemBinding;
import app.databinding.ImageTwoTextScrollBinding;
import app.databinding.LinkedServiceDocumentationBinding;
import app.databinding.TextRowBinding;
import app.databinding.AssignmentUnitBinding;
import app.databinding.BehaviorDocumentedBindingImpl;
import app.databinding.AppBarFabBinding2;
import app.databinding.InputFieldBindingImpl;
import app.databinding.ResidentListBindingImpl;
import app.databinding.ResidentListBinding2;
import app.databinding.SetupReminderBinding;
import app.databinding.BehaviorCardLayoutBinding;
import app.databinding.KardexTabsBinding;
import app.databinding.RefreshListBinding;
import app.databinding.InstructionBinding;
import filters.listeners.ChipBinding;
import filters.listeners.ImageGalleryBinding;
import pe.solrovan.ChangeFiltersBinding;
import pe.solrovan.ChangePasswordBindingImpl;
import pe.solrovan.ResidentKardexBinding;
import pe.solrovan.UnscheduledTasksBinding;
import pe.solrovan.TaskDetailBinding;
import pe.solrovan.MedPassReviewBinding;
import pe.solrovan.CategoryFilterListBinding;
import pe.solrovan.AppBarFabBinding;
import pe.solrovan.ResidentServiceTaskListBinding;
import pe.solrovan.EventUpdatesBinding;
import pe.solrovan.EffectiveDateBinding;
import pe.solrovan.NumericPainLevelBinding;
import pe.solrovan.DocumentationContentBinding;
import pe.solrovan.ExpandableListBinding;
import pe.solrovan.FabRecyclerBinding;
import pe.solrovan.SettingsFragmentBinding;
import pe.solrovan.ResidentItemBinding;
import pe.solrovan.AssessmentTypeBinding;
import pe.solrovan.FabListBinding;
import pe.solrovan.PinCodeSetupBinding2;
import pe.solrovan.TaskListBinding;
import pe.solrovan.TaskItemBinding;
import pe.solrovan.LogoBinding;
import pe.solrovan.AssessmentTypeTabsBinding;
import pe.solrovan.TodoListBinding;
import pe.solrovan.BottomBarBinding2;
import pe.solrovan.ProfilePagerBinding;

/**
 * Both getDataBinder overrides begin with the same table lookup and answer null for an id that was
 * never put. A mapped id either produces a new binding, from the single-view override only, or
 * ends in an exception. The class keeps no per-instance state, so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers run densely from 1 to 168, one per layout, following the alphabetical order
   * of the layout file names. 0 is left unused because SparseIntArray.get returns 0 for a key it
   * does not hold, and getDataBinder treats any value not above 0 as unmapped. The names only
   * matter inside this class; each number links one put in the static block to one case in a
   * switch.
   */
  private static final int LAYOUT_ACTIVITYBOTTOMBAR = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYDEVOPTION = 3;

  private static final int LAYOUT_ACTIVITYPOPUP = 4;

  private static final int LAYOUT_BADGEVIEW = 5;

  private static final int LAYOUT_COMPNOTICEMSGVIEW = 6;

  private static final int LAYOUT_CUSTOMTIMEPICKERVIEW = 7;

  private static final int LAYOUT_DIALOGBARCODEDISPLAY = 8;

  private static final int LAYOUT_DIALOGBARCODESCANNER = 9;

  private static final int LAYOUT_EMPTYSCREEN = 10;

  private static final int LAYOUT_EMPTYSCREENWITHSUBMESSAGE = 11;

  private static final int LAYOUT_FRAGMENTACTIONSBOTTOMSHEET = 12;

  private static final int LAYOUT_FRAGMENTASSIGNMENTUNIT = 13;

  private static final int LAYOUT_FRAGMENTBEHAVIORSECONDARYNO = 14;

  private static final int LAYOUT_FRAGMENTBEHAVIORSECONDARYYES = 15;

  private static final int LAYOUT_FRAGMENTBYLOCATION = 16;

  private static final int LAYOUT_FRAGMENTBYNAME = 17;

  private static final int LAYOUT_FRAGMENTCHANGEFILTERS = 18;

  private static final int LAYOUT_FRAGMENTCUSTOMALERT = 19;

  private static final int LAYOUT_FRAGMENTDOCUMENTATIONAPPLYTOALL = 20;

  private static final int LAYOUT_FRAGMENTDOCUMENTATIONTASKDETAILS = 21;

  private static final int LAYOUT_FRAGMENTEXTERNALLINKSFRAGMENT = 22;

  private static final int LAYOUT_FRAGMENTGROUPEDTASKLIST = 23;

  private static final int LAYOUT_FRAGMENTIMAGECOLLECTIONGALLERY = 24;

  private static final int LAYOUT_FRAGMENTLINKBEHAVIORRECORDHISTORY = 25;

  private static final int LAYOUT_FRAGMENTLOGINGREETING = 26;

  private static final int LAYOUT_FRAGMENTMEDPASS = 27;

  private static final int LAYOUT_FRAGMENTMEDPASSACTIVETAB = 28;

  private static final int LAYOUT_FRAGMENTMEDPASSBARCODECART = 29;

  private static final int LAYOUT_FRAGMENTMEDPASSBODYLOCATION = 30;

  private static final int LAYOUT_FRAGMENTMEDPASSDETAIL = 31;

  private static final int LAYOUT_FRAGMENTMEDPASSDETAILHISTORY = 32;

  private static final int LAYOUT_FRAGMENTMEDPASSDETAILINFO = 33;

  private static final int LAYOUT_FRAGMENTMEDPASSDETAILWARNING = 34;

  private static final int LAYOUT_FRAGMENTMEDPASSDETAILWARNINGALLERGY = 35;

  private static final int LAYOUT_FRAGMENTMEDPASSDETAILWARNINGBLACKBOX = 36;

  private static final int LAYOUT_FRAGMENTMEDPASSDETAILWARNINGINTERACTION = 37;

  private static final int LAYOUT_FRAGMENTMEDPASSDETAILWARNINGOVERDOSE = 38;

  private static final int LAYOUT_FRAGMENTMEDPASSFOLLOWUPTAB = 39;

  private static final int LAYOUT_FRAGMENTMEDPASSLOOKUP = 40;

  private static final int LAYOUT_FRAGMENTMEDPASSOTHERTAB = 41;

  private static final int LAYOUT_FRAGMENTMEDPASSPENDINGTAB = 42;

  private static final int LAYOUT_FRAGMENTMEDPASSSECONDARY = 43;

  /**
   * The resource behind this number is spelled fragment_medpass_review_documented, without the
   * underscore the other med_pass fragments use. The tag checked for it in getDataBinder repeats
   * that spelling, so renaming the layout means changing the put and the tag string together.
   */
  private static final int LAYOUT_FRAGMENTMEDPASSREVIEWDOCUMENTED = 44;

  private static final int LAYOUT_FRAGMENTNUMERICPAINLEVEL = 45;

  private static final int LAYOUT_FRAGMENTPAINLEVELASSESSMENT = 46;

  /**
   * This number belongs to fragment_painad_pain_level, written as one word. The list item numbered
   * 112 spells the same term list_item_pain_ad, so the two tag strings differ in the underscore.
   */
  private static final int LAYOUT_FRAGMENTPAINADPAINLEVEL = 47;

  private static final int LAYOUT_FRAGMENTPINCODESETUP = 48;

  private static final int LAYOUT_FRAGMENTPREPARENEWENVIRONMENT = 49;

  /**
   * Number 50 sits on the boundary of the group formula in getDataBinder: (50 - 1) / 50 is 0,
   * while 51 gives 1. Both groups are handled by the main switch, which returns or throws for
   * every number up to 100, so this boundary never selects a helper.
   */
  private static final int LAYOUT_FRAGMENTPRNINTERMEDIATE = 50;

  private static final int LAYOUT_FRAGMENTRESIDENTALERTSLISTING = 51;

  private static final int LAYOUT_FRAGMENTRESIDENTKARDEXSERVICEPLAN = 52;

  private static final int LAYOUT_FRAGMENTRESIDENTPROFILE = 53;

  private static final int LAYOUT_FRAGMENTRESIDENTPROFILEINFO = 54;

  private static final int LAYOUT_FRAGMENTRESIDENTPROFILEKARDEX = 55;

  private static final int LAYOUT_FRAGMENTRESIDENTPROFILEPRN = 56;

  private static final int LAYOUT_FRAGMENTRESIDENTPROFILETODO = 57;

  private static final int LAYOUT_FRAGMENTRESIDENTSERVICEPLAN = 58;

  /**
   * fragment_residents differs from the fragment_resident_ layouts above only by the final s. It
   * is numbered after them because '_' sorts before 's'.
   */
  private static final int LAYOUT_FRAGMENTRESIDENTS = 59;

  private static final int LAYOUT_FRAGMENTREVIEWALERT = 60;

  private static final int LAYOUT_FRAGMENTSERVICEDOCUMENTATION = 61;

  private static final int LAYOUT_FRAGMENTSETTINGS = 62;

  private static final int LAYOUT_FRAGMENTSTANDARDRESPONSES = 63;

  private static final int LAYOUT_FRAGMENTSTRIKEOUTREASONS = 64;

  private static final int LAYOUT_FRAGMENTTASKDETAILSHISTORY = 65;

  private static final int LAYOUT_FRAGMENTTASKDETAILSINFO = 66;

  private static final int LAYOUT_FRAGMENTTODO = 67;

  private static final int LAYOUT_FRAGMENTUNSCHEDULEDTASK = 68;

  private static final int LAYOUT_FRAGMENTUPDATES = 69;

  private static final int LAYOUT_FRAGMENTUPDATESEVENTPROGRESSNOTE = 70;

  private static final int LAYOUT_HOURMINUTEPICKERVIEW = 71;

  private static final int LAYOUT_HOUSEITEMVIEW = 72;

  private static final int LAYOUT_LINKBEHAVIORRECORD = 73;

  private static final int LAYOUT_LINKEDORDERADMINISTRATION = 74;

  private static final int LAYOUT_LINKEDSERVICEDOCUMENTATION = 75;

  private static final int LAYOUT_LISTFOOTERLOADING = 76;

  private static final int LAYOUT_LISTGROUPINGSECTIONHEADER = 77;

  private static final int LAYOUT_LISTITEMACTIONSBOTTOMSHEET = 78;

  private static final int LAYOUT_LISTITEMADMINISTRATIONREMINDER = 79;

  private static final int LAYOUT_LISTITEMAPPLYTOALLCARD = 80;

  private static final int LAYOUT_LISTITEMBEHAVIORCARD = 81;

  private static final int LAYOUT_LISTITEMBEHAVIORINTERVENTIONS = 82;

  private static final int LAYOUT_LISTITEMBODYLOCATION = 83;

  private static final int LAYOUT_LISTITEMBODYLOCATIONCHIP = 84;

  private static final int LAYOUT_LISTITEMBUTTONPICKLIST = 85;

  private static final int LAYOUT_LISTITEMDOCUMENTATIONCARD = 86;

  private static final int LAYOUT_LISTITEMDOCUMENTATIONINSTRUCTION = 87;

  private static final int LAYOUT_LISTITEMDOCUMENTATIONTASKDETAILSHISTORY = 88;

  private static final int LAYOUT_LISTITEMDOCUMENTATIONTASKDETAILSINFO = 89;

  private static final int LAYOUT_LISTITEMDOUBLENUMERICINPUTVIEW = 90;

  private static final int LAYOUT_LISTITEMEDITNOTE = 91;

  private static final int LAYOUT_LISTITEMEFFECTIVEDATETIME = 92;

  private static final int LAYOUT_LISTITEMEXTERNALLINKS = 93;

  private static final int LAYOUT_LISTITEMGROUPEDRESIDENTITEM = 94;

  private static final int LAYOUT_LISTITEMGROUPEDTASKITEM = 95;

  private static final int LAYOUT_LISTITEMKARDEX = 96;

  private static final int LAYOUT_LISTITEMLINKBEHAVIOR = 97;

  private static final int LAYOUT_LISTITEMLINKEDBEHAVIORPN = 98;

  private static final int LAYOUT_LISTITEMLINKEDORDERADMINISTRATION = 99;

  /**
   * 100 is the highest number with a case in getDataBinder's own switch. A new layout numbered
   * above it needs its case in one of the two helper methods. Otherwise the table lookup succeeds,
   * no binding is built, and null comes back.
   */
  private static final int LAYOUT_LISTITEMLINKEDSERVICEDOCUMENTATION = 100;

  /**
   * 101 opens the range of getDataBinderForLayouts101To150: (101 - 1) / 50 = 2, the group
   * getDataBinder sends to that helper.
   */
  private static final int LAYOUT_LISTITEMMEALCONSUMPTION = 101;

  private static final int LAYOUT_LISTITEMMEDPASSBODYLOCATION = 102;

  private static final int LAYOUT_LISTITEMMEDPASSCARD = 103;

  private static final int LAYOUT_LISTITEMMEDPASSDOCUMENTATIONCARD = 104;

  private static final int LAYOUT_LISTITEMMEDPASSORDERDISPENSEDSUPPLY = 105;

  private static final int LAYOUT_LISTITEMMEDPASSORDERHEADER = 106;

  private static final int LAYOUT_LISTITEMMEDPASSORDERHISTORY = 107;

  private static final int LAYOUT_LISTITEMMEDPASSORDERINFOITEM = 108;

  private static final int LAYOUT_LISTITEMMULTIRESPONSESUBRESPONSE = 109;

  private static final int LAYOUT_LISTITEMMULTIRESPONSESGROUP = 110;

  private static final int LAYOUT_LISTITEMMULTISELECTIONPICKLIST = 111;

  private static final int LAYOUT_LISTITEMPAINAD = 112;

  private static final int LAYOUT_LISTITEMPAINLEVEL = 113;

  private static final int LAYOUT_LISTITEMPAINSCALE = 114;

  private static final int LAYOUT_LISTITEMPREVIEWDOCUMENTEDCARD = 115;

  private static final int LAYOUT_LISTITEMPRNINTERMEDIATE = 116;

  private static final int LAYOUT_LISTITEMPROGRESSNOTECONFIGURATIONS = 117;

  private static final int LAYOUT_LISTITEMQUESTIONOPTIONCHECKBOX = 118;

  private static final int LAYOUT_LISTITEMQUESTIONRECYCLERVIEW = 119;

  private static final int LAYOUT_LISTITEMQUESTIONSUBOPTIONCHECKBOX = 120;

  private static final int LAYOUT_LISTITEMRESIDENT = 121;

  private static final int LAYOUT_LISTITEMRESIDENTALERTSITEM = 122;

  private static final int LAYOUT_LISTITEMRESIDENTPROFILEINFO = 123;

  private static final int LAYOUT_LISTITEMRESPONSE = 124;

  private static final int LAYOUT_LISTITEMRESPONSEMEALCONSUMPTION = 125;

  private static final int LAYOUT_LISTITEMSECONDSIGNATUREINPUTVIEW = 126;

  private static final int LAYOUT_LISTITEMSIMPLEPICKLIST = 127;

  private static final int LAYOUT_LISTITEMTEXTINPUT = 128;

  private static final int LAYOUT_LISTITEMTIMETAKEN = 129;

  private static final int LAYOUT_LISTITEMTODOLISTITEM = 130;

  private static final int LAYOUT_LISTITEMUNSCHEDULEDTASK = 131;

  private static final int LAYOUT_LISTITEMWARNINGALLERGY = 132;

  private static final int LAYOUT_LISTITEMWARNINGBLACKBOX = 133;

  private static final int LAYOUT_LISTITEMWARNINGINTERACTION = 134;

  private static final int LAYOUT_LISTITEMWARNINGOVERDOSE = 135;

  private static final int LAYOUT_LISTITEMWARNINGTABALERTS = 136;

  private static final int LAYOUT_LISTITEMWARNINGTABWARNINGS = 137;

  private static final int LAYOUT_LISTSECTIONHEADERCATEGORY = 138;

  private static final int LAYOUT_LISTSECTIONHEADERDEFAULT = 139;

  private static final int LAYOUT_LISTSECTIONHEADERDEFAULTHORIZONTALBAR = 140;

  private static final int LAYOUT_LISTSECTIONHEADEREXPANDABLE = 141;

  private static final int LAYOUT_LISTSECTIONHEADEREXPANDABLEDARK = 142;

  private static final int LAYOUT_LISTSECTIONHEADERITEM = 143;

  private static final int LAYOUT_LISTSECTIONHEADERKARDEX = 144;

  private static final int LAYOUT_LISTSECTIONHEADERONEREVIEW = 145;

  private static final int LAYOUT_LISTSECTIONHEADERORDERDETAIL = 146;

  private static final int LAYOUT_LISTSECTIONHEADERPATIENT = 147;

  private static final int LAYOUT_LISTSECTIONHEADERPRNINTERMEDIATE = 148;

  private static final int LAYOUT_LISTSECTIONHEADERSUBSECTION = 149;

  /**
   * 150 is the last number in the first helper's range, since (150 - 1) / 50 is still 2. The next
   * number, 151, gives 150 / 50 = 3 and moves to the second helper.
   */
  private static final int LAYOUT_LOADINGEMPTYVIEW = 150;

  /**
   * 151 starts the range of getDataBinderForLayouts151To168. Under the group formula, group 3 runs
   * from 151 to 200. Numbers up to 200 could therefore get cases in that helper without changing
   * getDataBinder, while 201 would give group 4, which getDataBinder does not test.
   */
  private static final int LAYOUT_MENUITEMVIEW = 151;

  private static final int LAYOUT_RESIDENTITEMVIEW = 152;

  private static final int LAYOUT_TASKITEMVIEW = 153;

  private static final int LAYOUT_TIMEPICKERDIALOGFRAGMENT = 154;

  private static final int LAYOUT_TOOLBARHEADERRESIDENT = 155;

  private static final int LAYOUT_TOOLBARHEADERRESIDENTCOLLAPSED = 156;

  private static final int LAYOUT_TOOLBARHEADERRESIDENTDOCUMENTATION = 157;

  private static final int LAYOUT_TOOLBARHEADERTASK = 158;

  private static final int LAYOUT_VIEWBEHAVIORCARD = 159;

  private static final int LAYOUT_VIEWBODYLOCATIONCHIPSECTION = 160;

  private static final int LAYOUT_VIEWEVENTCARDLAYOUT = 161;

  private static final int LAYOUT_VIEWIMAGECARD = 162;

  private static final int LAYOUT_VIEWIMAGECOLLECTION = 163;

  private static final int LAYOUT_VIEWLOADINGITEMLAYOUT = 164;

  private static final int LAYOUT_VIEWNEWUPDATESLAYOUT = 165;

  /**
   * The constant name spells NONEMORE while the resource and its tag spell no_more. Only the int
   * value 166 ties the put to its case, so the constant's spelling has no effect on matching.
   */
  private static final int LAYOUT_VIEWNONEMOREUPDATESLAYOUT = 166;

  private static final int LAYOUT_VIEWNUMERICTEXTINPUT = 167;

  /**
   * 168 is both the highest number and the count of constants. It also matches the capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and the upper bound in the second helper's name, so adding a
   * layout means revisiting all three.
   */
  private static final int LAYOUT_WIDGETCOACHTOOLTIP = 168;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The capacity of 168
   * equals the number of put calls in the static block, so the backing arrays need not grow while
   * it runs. The field is public, static and final: the reference cannot change, but the entries
   * can still be replaced through put.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(168);

  static {
    // The block runs once, when the class is initialized, before any getDataBinder call can read
    // the table. It depends on the field initializer above having created the array, because
    // static initializers run in textual order. Each resource id must be put only once, since a
    // second put for the same key would replace the first number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottom_bar, LAYOUT_ACTIVITYBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_option, LAYOUT_ACTIVITYDEVOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_popup, LAYOUT_ACTIVITYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.badge_view, LAYOUT_BADGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comp_notice_msg_view, LAYOUT_COMPNOTICEMSGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_time_picker_view, LAYOUT_CUSTOMTIMEPICKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_barcode_display, LAYOUT_DIALOGBARCODEDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_barcode_scanner, LAYOUT_DIALOGBARCODESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_screen, LAYOUT_EMPTYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_screen_with_sub_message, LAYOUT_EMPTYSCREENWITHSUBMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_actions_bottom_sheet, LAYOUT_FRAGMENTACTIONSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assignment_unit, LAYOUT_FRAGMENTASSIGNMENTUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_behavior_secondary_no, LAYOUT_FRAGMENTBEHAVIORSECONDARYNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_behavior_secondary_yes, LAYOUT_FRAGMENTBEHAVIORSECONDARYYES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_by_location, LAYOUT_FRAGMENTBYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_by_name, LAYOUT_FRAGMENTBYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_filters, LAYOUT_FRAGMENTCHANGEFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_alert, LAYOUT_FRAGMENTCUSTOMALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_documentation_apply_to_all, LAYOUT_FRAGMENTDOCUMENTATIONAPPLYTOALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_documentation_task_details, LAYOUT_FRAGMENTDOCUMENTATIONTASKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_external_links_fragment, LAYOUT_FRAGMENTEXTERNALLINKSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grouped_task_list, LAYOUT_FRAGMENTGROUPEDTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_collection_gallery, LAYOUT_FRAGMENTIMAGECOLLECTIONGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_link_behavior_record_history, LAYOUT_FRAGMENTLINKBEHAVIORRECORDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_greeting, LAYOUT_FRAGMENTLOGINGREETING);
    // fragment_med_pass and its many fragment_med_pass_ variants are separate resources with
    // separate numbers, 27 to 43. Each one's tag string in getDataBinder carries its full suffix,
    // so a prefix match would not be enough.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_med_pass, LAYOUT_FRAGMENTMEDPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_med_pass_active_tab, LAYOUT_FRAGMENTMEDPASSACTIVETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_med_pass_barcode_cart, LAYOUT_FRAGMENTMEDPASSBARCODECART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_med_pass_body_location, LAYOUT_FRAGMENTMEDPASSBODYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_med_pass_detail, LAYOUT_FRAGMENTMEDPASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_med_pass_detail_history, LAYOUT_FRAGMENTMEDPASSDETAILHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_med_pass_detail_info, LAYOUT_FRAGMENTMEDPASSDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_med_pass_detail_warning, LAYOUT_FRAGMENTMEDPASSDETAILWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_med_pass_detail_warning_allergy, LAYOUT_FRAGMENTMEDPASSDETAILWARNINGALLERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_med_pass_detail_warning_blackbox, LAYOUT_FRAGMENTMEDPASSDETAILWARNINGBLACKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_med_pass_detail_warning_interaction, LAYOUT_FRAGMENTMEDPASSDETAILWARNINGINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_med_pass_detail_warning_overdose, LAYOUT_FRAGMENTMEDPASSDETAILWARNINGOVERDOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_med_pass_followup_tab, LAYOUT_FRAGMENTMEDPASSFOLLOWUPTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_med_pass_lookup, LAYOUT_FRAGMENTMEDPASSLOOKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_med_pass_other_tab, LAYOUT_FRAGMENTMEDPASSOTHERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_med_pass_pending_tab, LAYOUT_FRAGMENTMEDPASSPENDINGTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_med_pass_secondary, LAYOUT_FRAGMENTMEDPASSSECONDARY);
    // This resource name has no underscore between med and pass, unlike its neighbours. It still
    // sorts after fragment_med_pass_secondary because '_' comes before 'p'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medpass_review_documented, LAYOUT_FRAGMENTMEDPASSREVIEWDOCUMENTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_numeric_pain_level, LAYOUT_FRAGMENTNUMERICPAINLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pain_level_assessment, LAYOUT_FRAGMENTPAINLEVELASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_painad_pain_level, LAYOUT_FRAGMENTPAINADPAINLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_code_setup, LAYOUT_FRAGMENTPINCODESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prepare_new_environment, LAYOUT_FRAGMENTPREPARENEWENVIRONMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prn_intermediate, LAYOUT_FRAGMENTPRNINTERMEDIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resident_alerts_listing, LAYOUT_FRAGMENTRESIDENTALERTSLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resident_kardex_service_plan, LAYOUT_FRAGMENTRESIDENTKARDEXSERVICEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resident_profile, LAYOUT_FRAGMENTRESIDENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resident_profile_info, LAYOUT_FRAGMENTRESIDENTPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resident_profile_kardex, LAYOUT_FRAGMENTRESIDENTPROFILEKARDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resident_profile_prn, LAYOUT_FRAGMENTRESIDENTPROFILEPRN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resident_profile_todo, LAYOUT_FRAGMENTRESIDENTPROFILETODO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resident_service_plan, LAYOUT_FRAGMENTRESIDENTSERVICEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_residents, LAYOUT_FRAGMENTRESIDENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_alert, LAYOUT_FRAGMENTREVIEWALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_documentation, LAYOUT_FRAGMENTSERVICEDOCUMENTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_standard_responses, LAYOUT_FRAGMENTSTANDARDRESPONSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_strikeout_reasons, LAYOUT_FRAGMENTSTRIKEOUTREASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_details_history, LAYOUT_FRAGMENTTASKDETAILSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_details_info, LAYOUT_FRAGMENTTASKDETAILSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_todo, LAYOUT_FRAGMENTTODO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unscheduled_task, LAYOUT_FRAGMENTUNSCHEDULEDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_updates, LAYOUT_FRAGMENTUPDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_updates_event_progress_note, LAYOUT_FRAGMENTUPDATESEVENTPROGRESSNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hour_minute_picker_view, LAYOUT_HOURMINUTEPICKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.house_item_view, LAYOUT_HOUSEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_behavior_record, LAYOUT_LINKBEHAVIORRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.linked_order_administration, LAYOUT_LINKEDORDERADMINISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.linked_service_documentation, LAYOUT_LINKEDSERVICEDOCUMENTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_footer_loading, LAYOUT_LISTFOOTERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_grouping_section_header, LAYOUT_LISTGROUPINGSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_actions_bottom_sheet, LAYOUT_LISTITEMACTIONSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_administration_reminder, LAYOUT_LISTITEMADMINISTRATIONREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_apply_to_all_card, LAYOUT_LISTITEMAPPLYTOALLCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_behavior_card, LAYOUT_LISTITEMBEHAVIORCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_behavior_interventions, LAYOUT_LISTITEMBEHAVIORINTERVENTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_body_location, LAYOUT_LISTITEMBODYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_body_location_chip, LAYOUT_LISTITEMBODYLOCATIONCHIP);
    // list_item_button_pick_list writes pick_list with an underscore.
    // list_item_multi_selection_pick_list does the same, while list_item_simple_picklist does not.
    // The case for each number compares a tag that repeats its resource name character for
    // character.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_button_pick_list, LAYOUT_LISTITEMBUTTONPICKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_documentation_card, LAYOUT_LISTITEMDOCUMENTATIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_documentation_instruction, LAYOUT_LISTITEMDOCUMENTATIONINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_documentation_task_details_history, LAYOUT_LISTITEMDOCUMENTATIONTASKDETAILSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_documentation_task_details_info, LAYOUT_LISTITEMDOCUMENTATIONTASKDETAILSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_double_numeric_input_view, LAYOUT_LISTITEMDOUBLENUMERICINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_edit_note, LAYOUT_LISTITEMEDITNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_effective_date_time, LAYOUT_LISTITEMEFFECTIVEDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_external_links, LAYOUT_LISTITEMEXTERNALLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_grouped_resident_item, LAYOUT_LISTITEMGROUPEDRESIDENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_grouped_task_item, LAYOUT_LISTITEMGROUPEDTASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_kardex, LAYOUT_LISTITEMKARDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_link_behavior, LAYOUT_LISTITEMLINKBEHAVIOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_linked_behavior_pn, LAYOUT_LISTITEMLINKEDBEHAVIORPN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_linked_order_administration, LAYOUT_LISTITEMLINKEDORDERADMINISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_linked_service_documentation, LAYOUT_LISTITEMLINKEDSERVICEDOCUMENTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_meal_consumption, LAYOUT_LISTITEMMEALCONSUMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_med_pass_body_location, LAYOUT_LISTITEMMEDPASSBODYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_med_pass_card, LAYOUT_LISTITEMMEDPASSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_med_pass_documentation_card, LAYOUT_LISTITEMMEDPASSDOCUMENTATIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_med_pass_order_dispensed_supply, LAYOUT_LISTITEMMEDPASSORDERDISPENSEDSUPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_med_pass_order_header, LAYOUT_LISTITEMMEDPASSORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_med_pass_order_history, LAYOUT_LISTITEMMEDPASSORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_med_pass_order_info_item, LAYOUT_LISTITEMMEDPASSORDERINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_multi_response_sub_response, LAYOUT_LISTITEMMULTIRESPONSESUBRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_multi_responses_group, LAYOUT_LISTITEMMULTIRESPONSESGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_multi_selection_pick_list, LAYOUT_LISTITEMMULTISELECTIONPICKLIST);
    // The pain items are ordered pain_ad, pain_level, pain_scale, giving 112, 113 and 114. All
    // three are handled in getDataBinderForLayouts101To150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_pain_ad, LAYOUT_LISTITEMPAINAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_pain_level, LAYOUT_LISTITEMPAINLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_pain_scale, LAYOUT_LISTITEMPAINSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_preview_documented_card, LAYOUT_LISTITEMPREVIEWDOCUMENTEDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_prn_intermediate, LAYOUT_LISTITEMPRNINTERMEDIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_progress_note_configurations, LAYOUT_LISTITEMPROGRESSNOTECONFIGURATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_question_option_checkbox, LAYOUT_LISTITEMQUESTIONOPTIONCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_question_recycler_view, LAYOUT_LISTITEMQUESTIONRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_question_sub_option_checkbox, LAYOUT_LISTITEMQUESTIONSUBOPTIONCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_resident, LAYOUT_LISTITEMRESIDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_resident_alerts_item, LAYOUT_LISTITEMRESIDENTALERTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_resident_profile_info, LAYOUT_LISTITEMRESIDENTPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_response, LAYOUT_LISTITEMRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_response_meal_consumption, LAYOUT_LISTITEMRESPONSEMEALCONSUMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_second_signature_input_view, LAYOUT_LISTITEMSECONDSIGNATUREINPUTVIEW);
    // This is the one picklist resource written without an underscore. Its tag string in the first
    // helper, layout/list_item_simple_picklist_0, follows the same spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_simple_picklist, LAYOUT_LISTITEMSIMPLEPICKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_text_input, LAYOUT_LISTITEMTEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_time_taken, LAYOUT_LISTITEMTIMETAKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_todo_list_item, LAYOUT_LISTITEMTODOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_unscheduled_task, LAYOUT_LISTITEMUNSCHEDULEDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_warning_allergy, LAYOUT_LISTITEMWARNINGALLERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_warning_blackbox, LAYOUT_LISTITEMWARNINGBLACKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_warning_interaction, LAYOUT_LISTITEMWARNINGINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_warning_overdose, LAYOUT_LISTITEMWARNINGOVERDOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_warning_tab_alerts, LAYOUT_LISTITEMWARNINGTABALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_warning_tab_warnings, LAYOUT_LISTITEMWARNINGTABWARNINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_section_header_category, LAYOUT_LISTSECTIONHEADERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_section_header_default, LAYOUT_LISTSECTIONHEADERDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_section_header_default_horizontal_bar, LAYOUT_LISTSECTIONHEADERDEFAULTHORIZONTALBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_section_header_expandable, LAYOUT_LISTSECTIONHEADEREXPANDABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_section_header_expandable_dark, LAYOUT_LISTSECTIONHEADEREXPANDABLEDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_section_header_item, LAYOUT_LISTSECTIONHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_section_header_kardex, LAYOUT_LISTSECTIONHEADERKARDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_section_header_one_review, LAYOUT_LISTSECTIONHEADERONEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_section_header_order_detail, LAYOUT_LISTSECTIONHEADERORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_section_header_patient, LAYOUT_LISTSECTIONHEADERPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_section_header_prn_intermediate, LAYOUT_LISTSECTIONHEADERPRNINTERMEDIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_section_header_subsection, LAYOUT_LISTSECTIONHEADERSUBSECTION);
    // loading_empty_view is number 150, the last one given to getDataBinderForLayouts101To150.
    // menu_item_view, the next put, is the first for the second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_empty_view, LAYOUT_LOADINGEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_view, LAYOUT_MENUITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resident_item_view, LAYOUT_RESIDENTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_item_view, LAYOUT_TASKITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_picker_dialog_fragment, LAYOUT_TIMEPICKERDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_header_resident, LAYOUT_TOOLBARHEADERRESIDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_header_resident_collapsed, LAYOUT_TOOLBARHEADERRESIDENTCOLLAPSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_header_resident_documentation, LAYOUT_TOOLBARHEADERRESIDENTDOCUMENTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_header_task, LAYOUT_TOOLBARHEADERTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_behavior_card, LAYOUT_VIEWBEHAVIORCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_body_location_chip_section, LAYOUT_VIEWBODYLOCATIONCHIPSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_event_card_layout, LAYOUT_VIEWEVENTCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image_card, LAYOUT_VIEWIMAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image_collection, LAYOUT_VIEWIMAGECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_item_layout, LAYOUT_VIEWLOADINGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_new_updates_layout, LAYOUT_VIEWNEWUPDATESLAYOUT);
    // The no_more resource is paired with the NONEMORE constant. The case for that constant in
    // getDataBinderForLayouts151To168 checks the no_more tag, so the pair agrees where it counts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_more_updates_layout, LAYOUT_VIEWNONEMOREUPDATESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_numeric_text_input, LAYOUT_VIEWNUMERICTEXTINPUT);
    // This is the last of the 168 puts. A new layout needs a new constant, a put here and a case
    // in whichever switch covers its number. If any one is absent, getDataBinder returns null for
    // that layout instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_coach_tooltip, LAYOUT_WIDGETCOACHTOOLTIP);
  }

  /**
   * Resolves one root view inflated from layoutId. The table lookup comes first, so for an
   * unmapped id no tag is read and the method reaches the final return null. For a mapped id it
   * either returns a freshly constructed binding or throws. A missing tag raises RuntimeException,
   * and a tag that differs from the expected string raises IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, which is why the local numbers
    // start at 1. Any resource id never put in the static block therefore reads as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real entries. With 0 the whole block is skipped and the view is
    // never touched.
    if(localizedLayoutId > 0) {
      // The tag is read once and used by every case. Both helpers receive it as a parameter rather
      // than reading the view again.
      final Object tag = view.getTag();
      // A null tag stops every mapped layout before any case is tried. It raises a plain
      // RuntimeException, whereas a wrong non-null tag raises IllegalArgumentException, so the two
      // failures differ by exception type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has cases for 1 to 100 only, and each of them returns or throws. Control
      // leaves the switch only for 101 to 168, which the group arithmetic below hands to a helper.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOTTOMBAR: {
          // Every case puts the string literal on the left of equals, so a tag that is not a
          // String simply compares false. Such a tag then ends in the IllegalArgumentException,
          // with the tag's toString in the message.
          if ("layout/activity_bottom_bar_0".equals(tag)) {
            return new BottomBarBinding2(component, view);
          }
          // The message names the layout and echoes the received tag. For example, a view tagged
          // layout/activity_popup_0 passed with this id produces "The tag for activity_bottom_bar
          // is invalid. Received: layout/activity_popup_0", which shows the mismatch between
          // layoutId and the inflated view.
          throw new IllegalArgumentException("The tag for activity_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            // ChangePasswordBindingImpl is imported from pe.solrovan, the package that also
            // supplies most of the fragment bindings further down.
            return new ChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVOPTION: {
          if ("layout/activity_dev_option_0".equals(tag)) {
            // ZalnoTorBinding is the only class this file imports from pe.zalnotor, and this is
            // its only use.
            return new ZalnoTorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOPUP: {
          if ("layout/activity_popup_0".equals(tag)) {
            // app.databinding.FrameLayoutBindingImpl is not imported, so the package has to stay
            // on this line for the name to resolve.
            return new app.databinding.FrameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_BADGEVIEW: {
          if ("layout/badge_view_0".equals(tag)) {
            // Of the pe.jalnenor classes, only NoticeBinding is imported. This one and every other
            // pe.jalnenor binding in this file are written with the full package.
            return new pe.jalnenor.BadgeAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for badge_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPNOTICEMSGVIEW: {
          if ("layout/comp_notice_msg_view_0".equals(tag)) {
            return new NoticeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for comp_notice_msg_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTIMEPICKERVIEW: {
          if ("layout/custom_time_picker_view_0".equals(tag)) {
            // Three time-picker layouts map to three different classes. custom_time_picker_view
            // uses TimePickerBindingImpl, hour_minute_picker_view uses TimePickerDialogBinding,
            // and time_picker_dialog_fragment uses TimePickerBinding2. The class names do not
            // follow the layout names, so trace a layout through its tag string rather than by
            // class name.
            return new app.databinding.TimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_time_picker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBARCODEDISPLAY: {
          if ("layout/dialog_barcode_display_0".equals(tag)) {
            // The display dialog is bound by ScannerDialogBinding and the scanner dialog below by
            // BarcodeScannerBindingImpl. Only the tag strings, not the class names, tell the two
            // apart.
            return new ScannerDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_barcode_display is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBARCODESCANNER: {
          if ("layout/dialog_barcode_scanner_0".equals(tag)) {
            return new BarcodeScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_barcode_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYSCREEN: {
          if ("layout/empty_screen_0".equals(tag)) {
            // empty_screen is bound by ImageTextScrollBinding. The imported class named
            // EmptyScreenBinding serves fragment_med_pass_lookup instead, so that class name does
            // not identify this layout.
            return new ImageTextScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYSCREENWITHSUBMESSAGE: {
          if ("layout/empty_screen_with_sub_message_0".equals(tag)) {
            // The sub-message variant is a separate resource with its own class,
            // ImageTwoTextScrollBinding. A view from it passed with the empty_screen id would fail
            // that case's tag check.
            return new ImageTwoTextScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_screen_with_sub_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIONSBOTTOMSHEET: {
          if ("layout/fragment_actions_bottom_sheet_0".equals(tag)) {
            // pe.solrovan.BottomSheetBinding is written in full because it is not among the
            // imports. The list items shown inside that bottom sheet layout,
            // list_item_actions_bottom_sheet, are bound separately by
            // app.databinding.IconLabelBindingImpl.
            return new pe.solrovan.BottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_actions_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSIGNMENTUNIT: {
          if ("layout/fragment_assignment_unit_0".equals(tag)) {
            // AssignmentUnitBinding comes from app.databinding.
            return new AssignmentUnitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assignment_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBEHAVIORSECONDARYNO: {
          if ("layout/fragment_behavior_secondary_no_0".equals(tag)) {
            // AppBarFabBinding2 comes from app.databinding. fragment_documentation_apply_to_all uses
            // AppBarFabBinding from pe.solrovan, a distinct class for a distinct layout.
            return new AppBarFabBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_behavior_secondary_no is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBEHAVIORSECONDARYYES: {
          if ("layout/fragment_behavior_secondary_yes_0".equals(tag)) {
            // The yes and no variants are different layouts with different classes, from
            // pe.solrovan here and app.databinding for the no variant. A view inflated from one
            // cannot be passed with the other's id, because the tag check rejects it.
            return new pe.solrovan.InterventionSelectAllBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_behavior_secondary_yes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBYLOCATION: {
          if ("layout/fragment_by_location_0".equals(tag)) {
            // Both resident-list fragments take their class from app.databinding, but they are
            // distinct types. ResidentListBindingImpl serves fragment_by_location and
            // ResidentListBinding2 serves fragment_by_name.
            return new ResidentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_by_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBYNAME: {
          if ("layout/fragment_by_name_0".equals(tag)) {
            return new ResidentListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_by_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEFILTERS: {
          if ("layout/fragment_change_filters_0".equals(tag)) {
            // This constructs ChangeFiltersBindingImpl, written with its package. The imported
            // ChangeFiltersBinding differs only by the Impl suffix, so the two names are easy to
            // swap by mistake.
            return new pe.solrovan.ChangeFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMALERT: {
          if ("layout/fragment_custom_alert_0".equals(tag)) {
            // fragment_custom_alert binds to TaskDetailBinding from pe.solrovan.
            // fragment_updates_event_progress_note uses a different TaskDetailBinding from
            // pe.jalnenor, written out in full there.
            return new TaskDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTATIONAPPLYTOALL: {
          if ("layout/fragment_documentation_apply_to_all_0".equals(tag)) {
            return new AppBarFabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_documentation_apply_to_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTATIONTASKDETAILS: {
          if ("layout/fragment_documentation_task_details_0".equals(tag)) {
            // fragment_documentation_task_details uses AssessmentTypeTabsBinding. The similarly
            // named AssessmentTypeBinding belongs to fragment_pain_level_assessment, numbered 46.
            return new AssessmentTypeTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_documentation_task_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTERNALLINKSFRAGMENT: {
          if ("layout/fragment_external_links_fragment_0".equals(tag)) {
            // ExternalLinksBindingImpl, from filters.more, serves the fragment. Each row inside
            // it, list_item_external_links, uses the separate app.databinding class
            // ExternalLinkItemBinding.
            return new ExternalLinksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_external_links_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPEDTASKLIST: {
          if ("layout/fragment_grouped_task_list_0".equals(tag)) {
            return new TodoListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grouped_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGECOLLECTIONGALLERY: {
          if ("layout/fragment_image_collection_gallery_0".equals(tag)) {
            // ImageGalleryBinding comes from filters.listeners. The image card and image
            // collection views, numbered 162 and 163, use pe.solrovan classes in the second
            // helper.
            return new ImageGalleryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_collection_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINKBEHAVIORRECORDHISTORY: {
          if ("layout/fragment_link_behavior_record_history_0".equals(tag)) {
            return new LinkBehaviorHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_link_behavior_record_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINGREETING: {
          if ("layout/fragment_login_greeting_0".equals(tag)) {
            // pe.almetro appears only on this line, so its class is written with the full package.
            return new pe.almetro.LoginGreetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_greeting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDPASS: {
          if ("layout/fragment_med_pass_0".equals(tag)) {
            // fragment_med_pass itself uses OrderDocumentationBinding. Its tab fragments, numbered
            // 28, 39, 41 and 42, each have their own filters.medpass class.
            return new OrderDocumentationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_med_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDPASSACTIVETAB: {
          if ("layout/fragment_med_pass_active_tab_0".equals(tag)) {
            // The tabs pair up by class. The active and follow-up tabs use
            // MedPassDocumentationBinding2 and MedPassDocumentationBinding, and the other and
            // pending tabs use MedPassReferenceOrderBinding and ReferenceOrderBinding. Each pair
            // is two distinct imported types, so swapping a suffix binds the wrong layout.
            return new MedPassDocumentationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_med_pass_active_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDPASSBARCODECART: {
          if ("layout/fragment_med_pass_barcode_cart_0".equals(tag)) {
            return new MedPassBarcodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_med_pass_barcode_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDPASSBODYLOCATION: {
          if ("layout/fragment_med_pass_body_location_0".equals(tag)) {
            // The body-location layouts are spread over several classes. This fragment uses
            // BodyLocationListBinding, list_item_body_location uses
            // QuestionBodyLocationBindingImpl, list_item_body_location_chip uses ChipBinding,
            // view_body_location_chip_section uses ChipListBindingImpl, and
            // list_item_med_pass_body_location uses MedPassLocationBinding.
            return new BodyLocationListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_med_pass_body_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDPASSDETAIL: {
          if ("layout/fragment_med_pass_detail_0".equals(tag)) {
            // This OrderDetailBinding is the filters.medpass class.
            // list_section_header_order_detail is bound by the different
            // app.databinding.OrderDetailBindingImpl in the first helper.
            return new OrderDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_med_pass_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDPASSDETAILHISTORY: {
          if ("layout/fragment_med_pass_detail_history_0".equals(tag)) {
            // The history fragment uses MedPassOrderHistoryBinding. Its rows,
            // list_item_med_pass_order_history, use app.databinding.OrderHistoryBinding.
            return new MedPassOrderHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_med_pass_detail_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDPASSDETAILINFO: {
          if ("layout/fragment_med_pass_detail_info_0".equals(tag)) {
            return new OrderGeneralInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_med_pass_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDPASSDETAILWARNING: {
          if ("layout/fragment_med_pass_detail_warning_0".equals(tag)) {
            // The warnings fragment uses MedPassDetailWarningsBinding. Each warning kind (allergy,
            // blackbox, interaction, overdose) then has a fragment in this switch bound by a
            // filters.medpass class, and a list item in getDataBinderForLayouts101To150 bound by
            // an app.databinding class.
            return new MedPassDetailWarningsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_med_pass_detail_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDPASSDETAILWARNINGALLERGY: {
          if ("layout/fragment_med_pass_detail_warning_allergy_0".equals(tag)) {
            return new AllergyListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_med_pass_detail_warning_allergy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDPASSDETAILWARNINGBLACKBOX: {
          if ("layout/fragment_med_pass_detail_warning_blackbox_0".equals(tag)) {
            return new BlackBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_med_pass_detail_warning_blackbox is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDPASSDETAILWARNINGINTERACTION: {
          if ("layout/fragment_med_pass_detail_warning_interaction_0".equals(tag)) {
            return new InteractionRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_med_pass_detail_warning_interaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDPASSDETAILWARNINGOVERDOSE: {
          if ("layout/fragment_med_pass_detail_warning_overdose_0".equals(tag)) {
            return new OverdoseListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_med_pass_detail_warning_overdose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDPASSFOLLOWUPTAB: {
          if ("layout/fragment_med_pass_followup_tab_0".equals(tag)) {
            return new MedPassDocumentationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_med_pass_followup_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDPASSLOOKUP: {
          if ("layout/fragment_med_pass_lookup_0".equals(tag)) {
            // fragment_med_pass_lookup, not empty_screen, is the layout bound by the class named
            // EmptyScreenBinding.
            return new EmptyScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_med_pass_lookup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDPASSOTHERTAB: {
          if ("layout/fragment_med_pass_other_tab_0".equals(tag)) {
            return new MedPassReferenceOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_med_pass_other_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDPASSPENDINGTAB: {
          if ("layout/fragment_med_pass_pending_tab_0".equals(tag)) {
            return new ReferenceOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_med_pass_pending_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDPASSSECONDARY: {
          if ("layout/fragment_med_pass_secondary_0".equals(tag)) {
            // fragment_med_pass_secondary uses OrderHeaderBinding. The list item
            // list_item_med_pass_order_header uses app.databinding.ItemChevronBinding, so the
            // header class name and the header layout belong to different numbers.
            return new OrderHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_med_pass_secondary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDPASSREVIEWDOCUMENTED: {
          if ("layout/fragment_medpass_review_documented_0".equals(tag)) {
            // The tag string spells medpass without the underscore, matching the resource name put
            // for this number.
            return new MedPassReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medpass_review_documented is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUMERICPAINLEVEL: {
          if ("layout/fragment_numeric_pain_level_0".equals(tag)) {
            // fragment_numeric_pain_level uses NumericPainLevelBinding. The pain-level list item
            // numbered 113 uses pe.jalnenor.QuestionPainLevelBindingImpl.
            return new NumericPainLevelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_numeric_pain_level is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAINLEVELASSESSMENT: {
          if ("layout/fragment_pain_level_assessment_0".equals(tag)) {
            return new AssessmentTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pain_level_assessment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAINADPAINLEVEL: {
          if ("layout/fragment_painad_pain_level_0".equals(tag)) {
            // fragment_painad_pain_level is bound by FabRecyclerBinding. The related list item
            // list_item_pain_ad uses pe.jalnenor.NumberedRadioOptionBindingImpl in the first
            // helper.
            return new FabRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_painad_pain_level is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINCODESETUP: {
          if ("layout/fragment_pin_code_setup_0".equals(tag)) {
            return new PinCodeSetupBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_code_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREPARENEWENVIRONMENT: {
          if ("layout/fragment_prepare_new_environment_0".equals(tag)) {
            return new LogoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prepare_new_environment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRNINTERMEDIATE: {
          if ("layout/fragment_prn_intermediate_0".equals(tag)) {
            // The prn layouts are split across two switches. This fragment uses
            // app.databinding.PrnTaskListBinding here, while list_item_prn_intermediate and
            // list_section_header_prn_intermediate, numbered 116 and 148, are handled in
            // getDataBinderForLayouts101To150.
            return new app.databinding.PrnTaskListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prn_intermediate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESIDENTALERTSLISTING: {
          if ("layout/fragment_resident_alerts_listing_0".equals(tag)) {
            return new ExpandableListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resident_alerts_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESIDENTKARDEXSERVICEPLAN: {
          if ("layout/fragment_resident_kardex_service_plan_0".equals(tag)) {
            // fragment_resident_kardex_service_plan (52) and fragment_resident_service_plan (58)
            // are different layouts. They use KardexTabsBinding and WebViewBindingImpl
            // respectively.
            return new KardexTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resident_kardex_service_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESIDENTPROFILE: {
          if ("layout/fragment_resident_profile_0".equals(tag)) {
            return new ProfilePagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resident_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESIDENTPROFILEINFO: {
          if ("layout/fragment_resident_profile_info_0".equals(tag)) {
            return new RefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resident_profile_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESIDENTPROFILEKARDEX: {
          if ("layout/fragment_resident_profile_kardex_0".equals(tag)) {
            return new ResidentKardexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resident_profile_kardex is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESIDENTPROFILEPRN: {
          if ("layout/fragment_resident_profile_prn_0".equals(tag)) {
            return new CategoryFilterListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resident_profile_prn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESIDENTPROFILETODO: {
          if ("layout/fragment_resident_profile_todo_0".equals(tag)) {
            return new ResidentServiceTaskListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resident_profile_todo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESIDENTSERVICEPLAN: {
          if ("layout/fragment_resident_service_plan_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resident_service_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESIDENTS: {
          if ("layout/fragment_residents_0".equals(tag)) {
            // This layout's tag is layout/fragment_residents_0. The fragment_resident_ tags differ
            // from it by an underscore in place of the s, so a view from one of them passed with
            // this id fails the check.
            return new TabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_residents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVIEWALERT: {
          if ("layout/fragment_review_alert_0".equals(tag)) {
            return new EffectiveDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEDOCUMENTATION: {
          if ("layout/fragment_service_documentation_0".equals(tag)) {
            return new DocumentationContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_documentation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTANDARDRESPONSES: {
          if ("layout/fragment_standard_responses_0".equals(tag)) {
            return new FabListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_standard_responses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTRIKEOUTREASONS: {
          if ("layout/fragment_strikeout_reasons_0".equals(tag)) {
            // fragment_strikeout_reasons is bound by TaskListBinding, whose name does not refer to
            // the layout; the tag string is what identifies it.
            return new TaskListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_strikeout_reasons is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKDETAILSHISTORY: {
          if ("layout/fragment_task_details_history_0".equals(tag)) {
            // The two task-details fragments use pe.solrovan classes written in full. Their row
            // layouts, numbered 88 and 89, use the imported app.databinding classes
            // TaskHistoryItemBindingImpl and TaskDetailsItemBinding.
            return new pe.solrovan.TaskDetailsHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_details_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKDETAILSINFO: {
          if ("layout/fragment_task_details_info_0".equals(tag)) {
            return new pe.solrovan.TaskDetailsInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_details_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODO: {
          if ("layout/fragment_todo_0".equals(tag)) {
            return new pe.solrovan.TodoListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_todo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNSCHEDULEDTASK: {
          if ("layout/fragment_unscheduled_task_0".equals(tag)) {
            // UnscheduledTasksBinding serves the fragment. Its rows, list_item_unscheduled_task,
            // use app.databinding.IconLabelBinding2 in the first helper.
            return new UnscheduledTasksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unscheduled_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATES: {
          if ("layout/fragment_updates_0".equals(tag)) {
            return new EventUpdatesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_updates is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATESEVENTPROGRESSNOTE: {
          if ("layout/fragment_updates_event_progress_note_0".equals(tag)) {
            // This name is fully qualified because the simple name TaskDetailBinding is already
            // imported from pe.solrovan, where it serves fragment_custom_alert. Dropping the
            // package would still compile, but it would construct that other class for this
            // layout.
            return new pe.jalnenor.TaskDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_updates_event_progress_note is invalid. Received: " + tag);
        }
        case  LAYOUT_HOURMINUTEPICKERVIEW: {
          if ("layout/hour_minute_picker_view_0".equals(tag)) {
            // hour_minute_picker_view gets TimePickerDialogBinding, although a layout named
            // time_picker_dialog_fragment exists and uses TimePickerBinding2.
            return new app.databinding.TimePickerDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hour_minute_picker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOUSEITEMVIEW: {
          if ("layout/house_item_view_0".equals(tag)) {
            // house_item_view uses ResidentInfoBindingImpl, while resident_item_view in the second
            // helper uses ResidentInfoBinding. Only the Impl suffix separates the two classes.
            return new app.databinding.ResidentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for house_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LINKBEHAVIORRECORD: {
          if ("layout/link_behavior_record_0".equals(tag)) {
            // link_behavior_record is a separate layout from list_item_link_behavior (97) and
            // fragment_link_behavior_record_history (25). Each has its own tag and class.
            return new pe.a9.LinkBehaviorRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for link_behavior_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LINKEDORDERADMINISTRATION: {
          if ("layout/linked_order_administration_0".equals(tag)) {
            // This is the imported app.databinding class. list_item_linked_order_administration uses the
            // pe.jalnenor class with the same simple name.
            return new LinkedOrderAdministrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for linked_order_administration is invalid. Received: " + tag);
        }
        case  LAYOUT_LINKEDSERVICEDOCUMENTATION: {
          if ("layout/linked_service_documentation_0".equals(tag)) {
            return new LinkedServiceDocumentationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for linked_service_documentation is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTFOOTERLOADING: {
          if ("layout/list_footer_loading_0".equals(tag)) {
            // Three loading layouts use three classes. list_footer_loading uses
            // SimpleContainerBinding, loading_empty_view uses pe.solrovan.EmptyViewBinding, and
            // view_loading_item_layout uses pe.solrovan.LoadingSpinnerBinding.
            return new app.databinding.SimpleContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_footer_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTGROUPINGSECTIONHEADER: {
          if ("layout/list_grouping_section_header_0".equals(tag)) {
            // list_grouping_section_header is one of several header layouts. The
            // list_section_header_ family, numbered 138 to 149, is handled in the first helper
            // with its own classes.
            return new app.databinding.SectionTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_grouping_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMACTIONSBOTTOMSHEET: {
          if ("layout/list_item_actions_bottom_sheet_0".equals(tag)) {
            return new app.databinding.IconLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_actions_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMADMINISTRATIONREMINDER: {
          if ("layout/list_item_administration_reminder_0".equals(tag)) {
            return new SetupReminderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_administration_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMAPPLYTOALLCARD: {
          if ("layout/list_item_apply_to_all_card_0".equals(tag)) {
            // The apply-to-all card rows use pe.jalnenor.ApplyToAllCardBindingImpl. The fragment
            // that holds them, fragment_documentation_apply_to_all, uses AppBarFabBinding.
            return new pe.jalnenor.ApplyToAllCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_apply_to_all_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBEHAVIORCARD: {
          if ("layout/list_item_behavior_card_0".equals(tag)) {
            // list_item_behavior_card uses the imported BehaviorCardLayoutBinding.
            // view_behavior_card in the second helper uses app.databinding.BehaviorCardBinding, a
            // different class with a shorter name.
            return new BehaviorCardLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_behavior_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBEHAVIORINTERVENTIONS: {
          if ("layout/list_item_behavior_interventions_0".equals(tag)) {
            return new app.databinding.BehaviorOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_behavior_interventions is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBODYLOCATION: {
          if ("layout/list_item_body_location_0".equals(tag)) {
            return new pe.jalnenor.QuestionBodyLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_body_location is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBODYLOCATIONCHIP: {
          if ("layout/list_item_body_location_chip_0".equals(tag)) {
            return new ChipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_body_location_chip is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBUTTONPICKLIST: {
          if ("layout/list_item_button_pick_list_0".equals(tag)) {
            // The radio-style options use three classes. list_item_button_pick_list uses
            // RadioOptionBindingImpl, list_item_pain_scale uses IconRadioOptionBindingImpl, and
            // list_item_simple_picklist uses app.databinding.RadioItemBindingImpl.
            return new pe.jalnenor.RadioOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_button_pick_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDOCUMENTATIONCARD: {
          if ("layout/list_item_documentation_card_0".equals(tag)) {
            // This name is fully qualified because DocumentationCardBindingImpl is imported from
            // app.databinding, where it serves list_item_effective_date_time. Without the package this
            // case would compile and build that class instead.
            return new pe.jalnenor.DocumentationCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_documentation_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDOCUMENTATIONINSTRUCTION: {
          if ("layout/list_item_documentation_instruction_0".equals(tag)) {
            // InstructionBinding is imported from app.databinding.
            return new InstructionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_documentation_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDOCUMENTATIONTASKDETAILSHISTORY: {
          if ("layout/list_item_documentation_task_details_history_0".equals(tag)) {
            return new TaskHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_documentation_task_details_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDOCUMENTATIONTASKDETAILSINFO: {
          if ("layout/list_item_documentation_task_details_info_0".equals(tag)) {
            return new TaskDetailsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_documentation_task_details_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDOUBLENUMERICINPUTVIEW: {
          if ("layout/list_item_double_numeric_input_view_0".equals(tag)) {
            // The double numeric input row uses pe.jalnenor.QuestionDoubleNumericInputBindingImpl.
            // The single numeric view, view_numeric_text_input, uses
            // app.databinding.QuestionInputBindingImpl in the second helper.
            return new pe.jalnenor.QuestionDoubleNumericInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_double_numeric_input_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEDITNOTE: {
          if ("layout/list_item_edit_note_0".equals(tag)) {
            // Three similar classes serve three layouts. list_item_edit_note uses
            // app.databinding.DocumentationCardBinding, list_item_effective_date_time uses
            // app.databinding.DocumentationCardBindingImpl, and list_item_documentation_card uses the
            // pe.jalnenor class of that name.
            return new DocumentationCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_edit_note is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEFFECTIVEDATETIME: {
          if ("layout/list_item_effective_date_time_0".equals(tag)) {
            return new DocumentationCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_effective_date_time is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXTERNALLINKS: {
          if ("layout/list_item_external_links_0".equals(tag)) {
            // ExternalLinkItemBinding serves each external link row. The fragment that lists them
            // uses ExternalLinksBindingImpl, and the two names differ only in plural and suffix.
            return new ExternalLinkItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_external_links is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGROUPEDRESIDENTITEM: {
          if ("layout/list_item_grouped_resident_item_0".equals(tag)) {
            // This is the imported pe.solrovan.ResidentItemBinding, used for grouped resident
            // rows. Because it holds the simple name, list_item_resident in the first helper has
            // to write its app.databinding class in full.
            return new ResidentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_grouped_resident_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGROUPEDTASKITEM: {
          if ("layout/list_item_grouped_task_item_0".equals(tag)) {
            // The imported pe.solrovan.TaskItemBinding serves grouped task rows. task_item_view
            // uses the different app.databinding.TaskItemBindingImpl.
            return new TaskItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_grouped_task_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMKARDEX: {
          if ("layout/list_item_kardex_0".equals(tag)) {
            // list_item_kardex uses TextRowBinding, while list_section_header_default uses
            // app.databinding.TextRowBindingImpl. The Impl suffix separates the two.
            return new TextRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_kardex is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLINKBEHAVIOR: {
          if ("layout/list_item_link_behavior_0".equals(tag)) {
            // BehaviorDocumentedBindingImpl comes from app.databinding.
            return new BehaviorDocumentedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_link_behavior is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLINKEDBEHAVIORPN: {
          if ("layout/list_item_linked_behavior_pn_0".equals(tag)) {
            // InputFieldBindingImpl comes from app.databinding.
            return new InputFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_linked_behavior_pn is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLINKEDORDERADMINISTRATION: {
          if ("layout/list_item_linked_order_administration_0".equals(tag)) {
            // This name is fully qualified because LinkedOrderAdministrationBinding is imported
            // from app.databinding for linked_order_administration. Without the package, this case would
            // construct that class instead.
            return new pe.jalnenor.LinkedOrderAdministrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_linked_order_administration is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLINKEDSERVICEDOCUMENTATION: {
          if ("layout/list_item_linked_service_documentation_0".equals(tag)) {
            // This case has the same clash as the one above: LinkedServiceDocumentationBinding is
            // imported from app.databinding for linked_service_documentation, so only the package keeps
            // this case on the pe.jalnenor class.
            return new pe.jalnenor.LinkedServiceDocumentationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_linked_service_documentation is invalid. Received: " + tag);
        }
      }
      // layouts above 100 are resolved in groups of fifty
      int group = (localizedLayoutId - 1) / 50;
      // Worked numbers: 101 gives (101 - 1) / 50 = 2 and 150 gives 149 / 50 = 2, so group 2 is
      // exactly 101 to 150. 151 gives 150 / 50 = 3 and 168 gives 167 / 50 = 3. Subtracting 1 first
      // keeps the multiples of 50 on the lower side of each boundary. Groups 0 and 1 never occur
      // here, because the switch above returns or throws for every number up to 100.
      if (group == 2) {
        return getDataBinderForLayouts101To150(component, view, localizedLayoutId, tag);
      }
      // Group 3 would also hold 169 to 200, but the second helper has cases only up to 168, so
      // such a number would come back null from its default.
      if (group == 3) {
        return getDataBinderForLayouts151To168(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an id that is not in the table. It is also reached for a mapped number that has
    // no case in any switch, so a layout missing its case shows up as a null result rather than an
    // exception.
    return null;
  }

  /**
   * Handles layouts given as an array of root views. It returns null for every input. A mapped id
   * adds only a check that the first view has a tag, throwing when it does not; no binding is ever
   * constructed here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The null and empty checks must come before views[0] is read. A zero-length array would
    // otherwise throw ArrayIndexOutOfBoundsException instead of returning null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The tags of any further views in the array are never
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds a new list on each call with two mappers in a fixed order: the androidx base adapters
   * mapper first, then the DataBinderMapperImpl of com.norsatix.android.ui. The capacity of 2
   * matches the two add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norsatix.android.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Public and final, so it can be called directly, but it does no table lookup or null-tag check
   * of its own. Given a null tag, every equals is false, so any number from 101 to 150 throws
   * IllegalArgumentException ending in "Received: null". A number outside that range returns null
   * from the default.
   */
  public final ViewDataBinding getDataBinderForLayouts101To150(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_LISTITEMMEALCONSUMPTION: {
        if ("layout/list_item_meal_consumption_0".equals(tag)) {
          // The two meal-consumption rows use different pe.jalnenor classes.
          // list_item_meal_consumption uses ConstraintOptionBinding and
          // list_item_response_meal_consumption uses ConstraintOptionAltBinding.
          return new pe.jalnenor.ConstraintOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_meal_consumption is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMEDPASSBODYLOCATION: {
        if ("layout/list_item_med_pass_body_location_0".equals(tag)) {
          return new pe.jalnenor.MedPassLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_med_pass_body_location is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMEDPASSCARD: {
        if ("layout/list_item_med_pass_card_0".equals(tag)) {
          // The med pass card and the med pass documentation card are separate pe.jalnenor
          // classes. They also differ from the filters.medpass MedPassDocumentationBinding used by
          // the follow-up tab.
          return new pe.jalnenor.MedPassCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_med_pass_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMEDPASSDOCUMENTATIONCARD: {
        if ("layout/list_item_med_pass_documentation_card_0".equals(tag)) {
          return new pe.jalnenor.MedPassDocumentationCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_med_pass_documentation_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMEDPASSORDERDISPENSEDSUPPLY: {
        if ("layout/list_item_med_pass_order_dispensed_supply_0".equals(tag)) {
          // The dispensed-supply row is bound by app.databinding.MedPassDetailBinding, even though
          // fragment_med_pass_detail uses OrderDetailBinding; follow the tag rather than the class
          // name.
          return new app.databinding.MedPassDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_med_pass_order_dispensed_supply is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMEDPASSORDERHEADER: {
        if ("layout/list_item_med_pass_order_header_0".equals(tag)) {
          return new app.databinding.ItemChevronBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_med_pass_order_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMEDPASSORDERHISTORY: {
        if ("layout/list_item_med_pass_order_history_0".equals(tag)) {
          return new app.databinding.OrderHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_med_pass_order_history is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMEDPASSORDERINFOITEM: {
        if ("layout/list_item_med_pass_order_info_item_0".equals(tag)) {
          // The allergy layouts use three classes. The order info row uses AllergyReactionBinding,
          // the warning row uses AllergyDetailBinding, and the allergy warning fragment uses
          // AllergyListBinding.
          return new app.databinding.AllergyReactionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_med_pass_order_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMULTIRESPONSESUBRESPONSE: {
        if ("layout/list_item_multi_response_sub_response_0".equals(tag)) {
          // The sub-response row (109) and the group row (110) use separate pe.jalnenor classes,
          // ResponseTextBinding and MultiResponsesBinding. They are numbered in that order because
          // "response_" sorts before "responses".
          return new pe.jalnenor.ResponseTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_multi_response_sub_response is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMULTIRESPONSESGROUP: {
        if ("layout/list_item_multi_responses_group_0".equals(tag)) {
          return new pe.jalnenor.MultiResponsesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_multi_responses_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMULTISELECTIONPICKLIST: {
        if ("layout/list_item_multi_selection_pick_list_0".equals(tag)) {
          // The multi-selection pick list uses pe.jalnenor.OptionCheckBoxBindingImpl. The two
          // question checkbox rows below use app.databinding.CheckBoxItemBinding and
          // CheckBoxItemBindingImpl.
          return new pe.jalnenor.OptionCheckBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_multi_selection_pick_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPAINAD: {
        if ("layout/list_item_pain_ad_0".equals(tag)) {
          // list_item_pain_ad is bound by NumberedRadioOptionBindingImpl. Its tag spells pain_ad
          // with an underscore, unlike fragment_painad_pain_level.
          return new pe.jalnenor.NumberedRadioOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_pain_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPAINLEVEL: {
        if ("layout/list_item_pain_level_0".equals(tag)) {
          return new pe.jalnenor.QuestionPainLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_pain_level is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPAINSCALE: {
        if ("layout/list_item_pain_scale_0".equals(tag)) {
          return new pe.jalnenor.IconRadioOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_pain_scale is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPREVIEWDOCUMENTEDCARD: {
        if ("layout/list_item_preview_documented_card_0".equals(tag)) {
          // The preview documented card is bound by app.databinding.QuestionBinding; the class
          // name does not refer to the layout.
          return new app.databinding.QuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_preview_documented_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPRNINTERMEDIATE: {
        if ("layout/list_item_prn_intermediate_0".equals(tag)) {
          return new app.databinding.PrnCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_prn_intermediate is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPROGRESSNOTECONFIGURATIONS: {
        if ("layout/list_item_progress_note_configurations_0".equals(tag)) {
          // The progress note configuration rows use app.databinding.ReportOptionsBinding.
          return new app.databinding.ReportOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_progress_note_configurations is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMQUESTIONOPTIONCHECKBOX: {
        if ("layout/list_item_question_option_checkbox_0".equals(tag)) {
          // list_item_question_option_checkbox uses CheckBoxItemBinding, while
          // list_item_question_sub_option_checkbox uses CheckBoxItemBindingImpl. Only the suffix
          // separates them.
          return new app.databinding.CheckBoxItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_question_option_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMQUESTIONRECYCLERVIEW: {
        if ("layout/list_item_question_recycler_view_0".equals(tag)) {
          // The recycler-view question row uses pe.jalnenor.RecyclerOptionsBinding.
          return new pe.jalnenor.RecyclerOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_question_recycler_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMQUESTIONSUBOPTIONCHECKBOX: {
        if ("layout/list_item_question_sub_option_checkbox_0".equals(tag)) {
          return new app.databinding.CheckBoxItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_question_sub_option_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMRESIDENT: {
        if ("layout/list_item_resident_0".equals(tag)) {
          // This name is written with its package because the simple name ResidentItemBinding is
          // imported from pe.solrovan for list_item_grouped_resident_item. Without the package,
          // this case would construct that other class for list_item_resident.
          return new app.databinding.ResidentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_resident is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMRESIDENTALERTSITEM: {
        if ("layout/list_item_resident_alerts_item_0".equals(tag)) {
          // Resident alert rows are bound by app.databinding.QuestionOptionBinding, whose name
          // does not refer to alerts.
          return new app.databinding.QuestionOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_resident_alerts_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMRESIDENTPROFILEINFO: {
        if ("layout/list_item_resident_profile_info_0".equals(tag)) {
          // The profile info row uses ExpandableItemBindingImpl. The fragment it appears in,
          // fragment_resident_profile_info, uses RefreshListBinding.
          return new app.databinding.ExpandableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_resident_profile_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMRESPONSE: {
        if ("layout/list_item_response_0".equals(tag)) {
          // list_item_response uses pe.jalnenor.OptionItemBinding.
          return new pe.jalnenor.OptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_response is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMRESPONSEMEALCONSUMPTION: {
        if ("layout/list_item_response_meal_consumption_0".equals(tag)) {
          return new pe.jalnenor.ConstraintOptionAltBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_response_meal_consumption is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSECONDSIGNATUREINPUTVIEW: {
        if ("layout/list_item_second_signature_input_view_0".equals(tag)) {
          // The second-signature row uses pe.jalnenor.SignatureBinding.
          return new pe.jalnenor.SignatureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_second_signature_input_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSIMPLEPICKLIST: {
        if ("layout/list_item_simple_picklist_0".equals(tag)) {
          // The tag here spells picklist without an underscore, matching the resource name put for
          // number 127.
          return new app.databinding.RadioItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_simple_picklist is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTEXTINPUT: {
        if ("layout/list_item_text_input_0".equals(tag)) {
          // The text input row uses pe.jalnenor.QuestionTextInputBinding.
          return new pe.jalnenor.QuestionTextInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_text_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTIMETAKEN: {
        if ("layout/list_item_time_taken_0".equals(tag)) {
          // list_item_time_taken adds DocumentationCardBinding4, a fourth class in the
          // documentation-card family. Written in full, it does not collide with the imported
          // DocumentationCardBinding.
          return new app.databinding.DocumentationCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_time_taken is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTODOLISTITEM: {
        if ("layout/list_item_todo_list_item_0".equals(tag)) {
          return new pe.solrovan.HouseResidentTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_todo_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUNSCHEDULEDTASK: {
        if ("layout/list_item_unscheduled_task_0".equals(tag)) {
          // Unscheduled task rows use IconLabelBinding2, while list_item_actions_bottom_sheet uses
          // IconLabelBindingImpl. Both are app.databinding classes sharing the IconLabel stem.
          return new app.databinding.IconLabelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_unscheduled_task is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWARNINGALLERGY: {
        if ("layout/list_item_warning_allergy_0".equals(tag)) {
          // The four warning rows use app.databinding classes: AllergyDetailBinding,
          // BlackboxSourceBinding, InteractionBinding and OverdoseWarningBindingImpl. Their
          // fragments in getDataBinder use filters.medpass classes instead.
          return new app.databinding.AllergyDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_warning_allergy is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWARNINGBLACKBOX: {
        if ("layout/list_item_warning_blackbox_0".equals(tag)) {
          return new app.databinding.BlackboxSourceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_warning_blackbox is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWARNINGINTERACTION: {
        if ("layout/list_item_warning_interaction_0".equals(tag)) {
          return new app.databinding.InteractionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_warning_interaction is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWARNINGOVERDOSE: {
        if ("layout/list_item_warning_overdose_0".equals(tag)) {
          return new app.databinding.OverdoseWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_warning_overdose is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWARNINGTABALERTS: {
        if ("layout/list_item_warning_tab_alerts_0".equals(tag)) {
          // The two warning-tab rows differ. tab_alerts uses WarningTabAlertItemBinding, while
          // tab_warnings uses MedPassItemBinding, whose name does not refer to warnings.
          return new app.databinding.WarningTabAlertItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_warning_tab_alerts is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWARNINGTABWARNINGS: {
        if ("layout/list_item_warning_tab_warnings_0".equals(tag)) {
          return new app.databinding.MedPassItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_warning_tab_warnings is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSECTIONHEADERCATEGORY: {
        if ("layout/list_section_header_category_0".equals(tag)) {
          // The category section header uses app.databinding.InfoIconBinding.
          return new app.databinding.InfoIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_section_header_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSECTIONHEADERDEFAULT: {
        if ("layout/list_section_header_default_0".equals(tag)) {
          return new app.databinding.TextRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_section_header_default is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSECTIONHEADERDEFAULTHORIZONTALBAR: {
        if ("layout/list_section_header_default_horizontal_bar_0".equals(tag)) {
          // The horizontal-bar variant of the default header uses SeparatorBinding, not the
          // TextRowBindingImpl of the plain default header.
          return new app.databinding.SeparatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_section_header_default_horizontal_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSECTIONHEADEREXPANDABLE: {
        if ("layout/list_section_header_expandable_0".equals(tag)) {
          // The expandable header (141) and its dark variant (142) use different classes,
          // SectionHeaderBindingImpl and ExpandableHeaderBindingImpl.
          return new app.databinding.SectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_section_header_expandable is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSECTIONHEADEREXPANDABLEDARK: {
        if ("layout/list_section_header_expandable_dark_0".equals(tag)) {
          return new app.databinding.ExpandableHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_section_header_expandable_dark is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSECTIONHEADERITEM: {
        if ("layout/list_section_header_item_0".equals(tag)) {
          // The item section header uses app.databinding.ItemTextBinding2.
          return new app.databinding.ItemTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_section_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSECTIONHEADERKARDEX: {
        if ("layout/list_section_header_kardex_0".equals(tag)) {
          return new app.databinding.ExpandableHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_section_header_kardex is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSECTIONHEADERONEREVIEW: {
        if ("layout/list_section_header_one_review_0".equals(tag)) {
          // The one-review header uses app.databinding.NoteItemPrimaryBinding.
          return new app.databinding.NoteItemPrimaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_section_header_one_review is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSECTIONHEADERORDERDETAIL: {
        if ("layout/list_section_header_order_detail_0".equals(tag)) {
          return new app.databinding.OrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_section_header_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSECTIONHEADERPATIENT: {
        if ("layout/list_section_header_patient_0".equals(tag)) {
          // The patient section header uses app.databinding.InfoTextBinding.
          return new app.databinding.InfoTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_section_header_patient is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSECTIONHEADERPRNINTERMEDIATE: {
        if ("layout/list_section_header_prn_intermediate_0".equals(tag)) {
          // This prn header is the third prn layout. It sits in this helper beside the prn list
          // item (116), while the prn fragment (50) is in getDataBinder.
          return new app.databinding.SectionTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_section_header_prn_intermediate is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSECTIONHEADERSUBSECTION: {
        if ("layout/list_section_header_subsection_0".equals(tag)) {
          // The subsection header uses app.databinding.SubsectionItemBinding.
          return new app.databinding.SubsectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_section_header_subsection is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGEMPTYVIEW: {
        if ("layout/loading_empty_view_0".equals(tag)) {
          // Number 150 is the last case in this helper, and loading_empty_view is the last layout
          // whose number gives group 2.
          return new pe.solrovan.EmptyViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_empty_view is invalid. Received: " + tag);
      }
      // From getDataBinder only 101 to 150 arrive, and each has a case above, so this default is
      // reached only by direct calls with other numbers.
      default:
        return null;
    }
  }

  /**
   * Like the first helper, it can be called directly and does no table lookup or null-tag check. A
   * null tag makes every number from 151 to 168 throw IllegalArgumentException ending in
   * "Received: null", and any other number returns null.
   */
  public final ViewDataBinding getDataBinderForLayouts151To168(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_MENUITEMVIEW: {
        if ("layout/menu_item_view_0".equals(tag)) {
          // menu_item_view uses pe.jalnenor.ItemBadgeBindingImpl, while badge_view, number 5, uses
          // the separate pe.jalnenor.BadgeAlertBindingImpl.
          return new pe.jalnenor.ItemBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_RESIDENTITEMVIEW: {
        if ("layout/resident_item_view_0".equals(tag)) {
          // resident_item_view uses ResidentInfoBinding. house_item_view, number 72, uses
          // ResidentInfoBindingImpl, so the suffix decides which layout a class serves.
          return new app.databinding.ResidentInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for resident_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKITEMVIEW: {
        if ("layout/task_item_view_0".equals(tag)) {
          return new app.databinding.TaskItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMEPICKERDIALOGFRAGMENT: {
        if ("layout/time_picker_dialog_fragment_0".equals(tag)) {
          // time_picker_dialog_fragment is bound by TimePickerBinding2. The class named
          // TimePickerDialogBinding serves hour_minute_picker_view instead.
          return new app.databinding.TimePickerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for time_picker_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARHEADERRESIDENT: {
        if ("layout/toolbar_header_resident_0".equals(tag)) {
          // The four toolbar headers use pe.solrovan classes whose suffixes do not follow layout
          // order. toolbar_header_resident gets PatientChartHeaderBindingImpl, the collapsed
          // variant gets PatientChartHeaderBinding3, the documentation variant gets
          // PatientTaskBinding, and toolbar_header_task gets PatientChartHeaderBinding2.
          return new pe.solrovan.PatientChartHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_header_resident is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARHEADERRESIDENTCOLLAPSED: {
        if ("layout/toolbar_header_resident_collapsed_0".equals(tag)) {
          return new pe.solrovan.PatientChartHeaderBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_header_resident_collapsed is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARHEADERRESIDENTDOCUMENTATION: {
        if ("layout/toolbar_header_resident_documentation_0".equals(tag)) {
          return new pe.solrovan.PatientTaskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_header_resident_documentation is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARHEADERTASK: {
        if ("layout/toolbar_header_task_0".equals(tag)) {
          return new pe.solrovan.PatientChartHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_header_task is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBEHAVIORCARD: {
        if ("layout/view_behavior_card_0".equals(tag)) {
          // view_behavior_card uses BehaviorCardBinding. list_item_behavior_card, number 81, uses
          // BehaviorCardLayoutBinding.
          return new app.databinding.BehaviorCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_behavior_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBODYLOCATIONCHIPSECTION: {
        if ("layout/view_body_location_chip_section_0".equals(tag)) {
          // The chip section view uses ChipListBindingImpl, while each chip row,
          // list_item_body_location_chip, uses ChipBinding from filters.listeners.
          return new app.databinding.ChipListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_body_location_chip_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEVENTCARDLAYOUT: {
        if ("layout/view_event_card_layout_0".equals(tag)) {
          // Event cards use pe.solrovan.UpdateEventCardBinding. The fragment_updates screen they
          // appear on is bound by EventUpdatesBinding.
          return new pe.solrovan.UpdateEventCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_event_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWIMAGECARD: {
        if ("layout/view_image_card_0".equals(tag)) {
          // The single image card and the image collection view (163) use pe.solrovan.ImageBinding
          // and ImageRecyclerBinding. The gallery fragment uses ImageGalleryBinding.
          return new pe.solrovan.ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_image_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWIMAGECOLLECTION: {
        if ("layout/view_image_collection_0".equals(tag)) {
          return new pe.solrovan.ImageRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_image_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADINGITEMLAYOUT: {
        if ("layout/view_loading_item_layout_0".equals(tag)) {
          // view_loading_item_layout uses LoadingSpinnerBinding, separate from the
          // list_footer_loading and loading_empty_view classes.
          return new pe.solrovan.LoadingSpinnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNEWUPDATESLAYOUT: {
        if ("layout/view_new_updates_layout_0".equals(tag)) {
          // The new-updates and no-more-updates views (165 and 166) use LatestUpdatesBinding and
          // NoMoreUpdatesBinding, both from pe.solrovan.
          return new pe.solrovan.LatestUpdatesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_new_updates_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNONEMOREUPDATESLAYOUT: {
        if ("layout/view_no_more_updates_layout_0".equals(tag)) {
          return new pe.solrovan.NoMoreUpdatesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_more_updates_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNUMERICTEXTINPUT: {
        if ("layout/view_numeric_text_input_0".equals(tag)) {
          // view_numeric_text_input uses QuestionInputBindingImpl, unlike the double numeric input
          // row, which uses a pe.jalnenor class.
          return new app.databinding.QuestionInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_numeric_text_input is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCOACHTOOLTIP: {
        if ("layout/widget_coach_tooltip_0".equals(tag)) {
          // 168 is the highest number, so this is the last case any path can reach. A new layout
          // numbered 169 to 200 would need its case added in this switch.
          return new app.databinding.CoachMarkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_coach_tooltip is invalid. Received: " + tag);
      }
      // From getDataBinder only 151 to 168 arrive, and each has a case above, so this default is
      // reached only by direct calls with other numbers.
      default:
        return null;
    }
  }
}
