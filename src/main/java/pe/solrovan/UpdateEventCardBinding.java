/*
 * Binds an update event card from three variables: an UpdateItem header, the owning
 * UpdateEventsFragment and TerminologyLabels. Each setter sets one dirty bit and requests a
 * rebind, and executeBindings turns the pending bits into texts, visibilities, colours and the
 * resident section. Bits 0x1, 0x2 and 0x4 stand for header, fragment and labels, and 0x8 for a
 * full rebind from invalidateAll. Each group of views is written only when one of its bits is set,
 * so every derived value is recomputed under the same mask that applies it. Clicks on the flagged
 * icon reach onPositionClick, which requests progress notes for the header's count.
 */
package pe.solrovan;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import pe.callanix.PositionClickListener;
import pe.calnovan.DateTimes;
import pe.obvara.EventType;
import pe.prirevex.ProgressNoteQueries;
import pe.synevia.Details;
import pe.valsarex.TerminologyLabels;
import filters.helpers.StringUtils;
import app.updates.UpdateItem;
import pe.view.ViewUtils2;

public class UpdateEventCardBinding extends UpdateEventsBindingBase implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 18 to 20 are views found by id; slots 0 to 17 are filled by mapBindings from the
        // layout's tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear_alert_divider, 18);
        sViewsWithIds.put(R.id.event_card_view, 19);
        sViewsWithIds.put(R.id.update_event_alert_clear_icon, 20);
    }

    @NonNull
    public final android.widget.LinearLayout cardLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    /**
     * The PositionClickListener built in the constructor with this binding as its callback.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x8 before any binding
     * runs.
     */
    public long dirtyFlags = -1L;

    public UpdateEventCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots are used, and no included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private UpdateEventCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[18]
                , (androidx.cardview.widget.CardView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (com.norsatix.android.ui.uicomponent.PccTextView) bindings[3]
                , (com.norsatix.ceandroid.ui.uicomponent.ResidentItemView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (com.norsatix.android.ui.uicomponent.PccTextView) bindings[11]
                , (com.norsatix.android.ui.uicomponent.PccTextView) bindings[16]
                , (com.norsatix.android.ui.uicomponent.PccTextView) bindings[15]
                , (com.norsatix.android.ui.uicomponent.PccTextView) bindings[2]
                , (com.norsatix.android.ui.uicomponent.PccTextView) bindings[7]
                , (com.norsatix.android.ui.uicomponent.PccTextView) bindings[13]
                , (com.norsatix.android.ui.uicomponent.PccTextView) bindings[10]
                , (com.norsatix.android.ui.uicomponent.PccTextView) bindings[12]
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (com.norsatix.android.ui.uicomponent.PccTextView) bindings[9]
        );
        this.clearAlertDivider.setTag(null);
        this.cardView.setTag(null);
        // The two LinearLayouts are kept here rather than in the superclass; slot 4 is the bottom
        // layout whose visibility follows the resident section.
        this.cardLayout = (android.widget.LinearLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[4];
        this.bottomLayout.setTag(null);
        this.alertLayout.setTag(null);
        this.residentItemView.setTag(null);
        this.flaggedIcon.setTag(null);
        this.headlineText.setTag(null);
        this.clearedText.setTag(null);
        this.noteText.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.effectiveDateText.setTag(null);
        this.expandView.setTag(null);
        this.statusText.setTag(null);
        this.banner.setTag(null);
        this.icon.setTag(null);
        this.descriptionView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built before invalidateAll, so the listener already exists when the first full rebind
        // attaches it.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. That is enough because 0x8 passes every mask tested in
            // executeBindings (0xf, 0x9, 0xb, 0xd and 0x8).
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6, 2 and 31 select header, fragment and labels. Any other id returns false and
        // changes nothing.
        if (6 == variableId) {
            setHeader((UpdateItem) variable);
        } else if (2 == variableId) {
            setFragment((UpdateEventsFragment) variable);
        } else if (31 == variableId) {
            setResident((TerminologyLabels) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable UpdateEventsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // On its own, 0x2 affects only the bottom layout's visibility through the 0xb mask.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setHeader(@Nullable UpdateItem Header) {
        this.updateItem = Header;
        synchronized (this) {
            // Almost every text and visibility on the card comes from the header, so 0x1 reaches
            // nearly all views through the 0x9 mask.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setResident(@Nullable TerminologyLabels Resident) {
        this.mResident = Resident;
        synchronized (this) {
            // On its own, 0x4 only refreshes the resident's display name, which is the one value
            // that depends on the labels.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits under the lock, so a setter called during the pass
        // queues a fresh rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fields are read once into locals so the whole pass works from one set of inputs.
        UpdateItem header = updateItem;
        UpdateEventsFragment fragment = mFragment;
        TerminologyLabels labels = mResident;
        int selectedVisibility;
        int clearVisibility;
        int flaggedVisibility;
        boolean residentSectionAllowed;
        String clearedStatusValue;
        Drawable iconDrawable;
        Details eventResident;
        int expandVisibility;
        int expiryVisibility;
        boolean onLeave;
        int maxLines;
        int countVisibility;
        String clearedByValue;
        String effectiveDateValue;
        int effectiveDateVisibility;
        String enteredByValue;
        String imageSrc;
        String titleValue;
        CharSequence expiryStatusValue;
        int bannerColor;
        String extraInfo;
        String dateValue;
        // 0xf means any of the four input bits is set; when none is, every value keeps its default
        // and no view is touched.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0x9 is header or full rebind, the condition for recomputing and applying all
            // header-derived values.
            long headerDirtyFlags = dirtyFlags & 0x9L;
            if (headerDirtyFlags != 0L) {
                Integer count;
                boolean hasClearInfo;
                boolean expandable;
                boolean hasEffectiveDate;
                boolean selected;
                boolean flagged;
                boolean hasExpiry;
                if (header != null) {
                    pe.time.DateTime expiryDate = header.endDate;
                    // With no end date the status text is empty; the view stays hidden anyway
                    // unless hasExpiry holds.
                    if (expiryDate == null) {
                        expiryStatusValue = "";
                    } else {
                        pe.time.DateFormatter expiryDateTime = pe.time.DateFormatter.ofInstant(expiryDate, DateTimes.defaultZone);
                        // If now is before endDate, the expiring text is used; if now is at or
                        // after it, the expired text is used.
                        if (DateTimes.now().toDateTime().compareTo(header.endDate) < 0) {
                            expiryStatusValue = CEApplication.instance.getString(R.string.update_event_card_expiring_status,
                                    DateTimes.dateTimeFormat.format(expiryDateTime));
                        } else {
                            // an expired date is shown in the critical colour
                            String expiredText = CEApplication.instance.getString(R.string.update_event_card_expired_status,
                                    DateTimes.dateTimeFormat.format(expiryDateTime));
                            expiryStatusValue = ViewUtils2.highlight(expiredText, expiredText,
                                    CEApplication.instance.getResources().getColor(R.color.critical));
                        }
                    }
                    // Example: a flagged header whose extra formats to a non-empty date gets the
                    // cleared-status string with that date, while an unflagged header gets an
                    // empty string.
                    clearedStatusValue = header.flagged && !TextUtils.isEmpty(DateTimes.formatDate(header.extra))
                            ? CEApplication.instance.getString(R.string.update_event_card_cleared_status,
                            DateTimes.formatDate(header.extra)) : "";
                    // The note is followed by the looked-up name in brackets only when that lookup
                    // is non-empty; for example, note N and name P give N (P).
                    clearedByValue = new StringBuilder().append(header.note)
                            .append(ViewUtils2.isNotEmpty(header.lookupName(header.sequence))
                                    ? StringUtils.builder(" (").append(header.lookupName(header.sequence)).append(")").toString()
                                    : "").toString();
                    StringBuilder enteredByBuilder = new StringBuilder(
                            CEApplication.instance.getString(R.string.update_event_card_entered_by, header.subtitle));
                    // The name looked up from sortKey is appended in brackets only when it is
                    // non-empty, in the same way as the note line.
                    String enteredByPosition = header.lookupName(header.sortKey);
                    if (ViewUtils2.isNotEmpty(enteredByPosition)) {
                        enteredByBuilder.append(" (");
                        enteredByBuilder.append(enteredByPosition);
                        enteredByBuilder.append(")");
                    }
                    enteredByValue = enteredByBuilder.toString();
                    selected = header.selected;
                    EventType type = header.type;
                    // The effective date applies only to ALERT and ADT events that have a
                    // secondary date.
                    hasEffectiveDate = (type == EventType.ALERT || type == EventType.ADT) && header.secondaryDate != null;
                    // A card is expandable while it is active and not yet expanded; this also
                    // limits the description to 4 lines instead of 99.
                    expandable = header.active && !header.expanded;
                    // Clear details exist only for ALERT events with a non-empty note and a
                    // non-null extra.
                    hasClearInfo = type == EventType.ALERT && ViewUtils2.isNotEmpty(header.note) && header.extra != null;
                    count = header.count;
                    titleValue = header.title;
                    // The icon drawable, and the banner colour further down, come from resource
                    // ids supplied by the event type.
                    iconDrawable = CEApplication.instance.getResources().getDrawable(header.type.getIcon());
                    EventType currentType = header.type;
                    // Expiry status applies only to BULLETIN and CLINICAL_COMMUNICATION events
                    // with an end date.
                    hasExpiry = (currentType == EventType.BULLETIN || currentType == EventType.CLINICAL_COMMUNICATION)
                            && header.endDate != null;
                    pe.time.DateTime effectiveDate = header.secondaryDate;
                    if (effectiveDate == null) {
                        effectiveDateValue = "";
                    } else {
                        pe.time.DateFormatter effectiveDateTime = pe.time.DateFormatter.ofInstant(effectiveDate, DateTimes.defaultZone);
                        // Date and time are formatted separately and joined through the
                        // date_at_time string, and that result is wrapped in the effective-date
                        // string.
                        String dateAtTime = CEApplication.instance.getString(R.string.date_at_time,
                                effectiveDateTime.format(DateTimes.dateFormat), effectiveDateTime.format(DateTimes.timeFormat));
                        effectiveDateValue = CEApplication.instance.getString(R.string.update_event_card_effective_date,
                                dateAtTime);
                    }
                    dateValue = DateTimes.formatDate(header.date);
                    bannerColor = CEApplication.instance.getResources().getColor(header.type.getBannerColor());
                    flagged = header.flagged;
                } else {
                    hasExpiry = false;
                    dateValue = null;
                    effectiveDateValue = null;
                    bannerColor = 0;
                    flagged = false;
                    hasClearInfo = false;
                    count = null;
                    clearedByValue = null;
                    enteredByValue = null;
                    expiryStatusValue = null;
                    clearedStatusValue = null;
                    hasEffectiveDate = false;
                    expandable = false;
                    iconDrawable = null;
                    titleValue = null;
                    selected = false;
                }
                if (headerDirtyFlags != 0L) {
                    // Bits 256 and above record which branch each condition took in the local
                    // copy. The one read back later is 0x800000, which is set when the resident
                    // section is allowed.
                    dirtyFlags |= selected ? 512L : 256L;
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    dirtyFlags |= hasEffectiveDate ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    if (expandable) {
                        dirtyFlags |= 0x8000L | 2097152L;
                    } else {
                        dirtyFlags |= 0x4000L | 1048576L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    dirtyFlags |= hasClearInfo ? 128L : 64L;
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    dirtyFlags |= hasExpiry ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    dirtyFlags |= flagged ? 32L : 16L;
                }
                // Visibilities use the View constants: 0 is visible and 8 is gone.
                selectedVisibility = selected ? 0 : 8;
                effectiveDateVisibility = hasEffectiveDate ? 0 : 8;
                expandVisibility = expandable ? 0 : 8;
                maxLines = expandable ? 4 : 99;
                clearVisibility = hasClearInfo ? 0 : 8;
                // safeUnbox turns a null count into 0, so a missing count is treated the same as
                // no count.
                int countValue = safeUnbox(count);
                expiryVisibility = hasExpiry ? 0 : 8;
                flaggedVisibility = flagged ? 0 : 8;
                boolean hasCount = countValue > 0;
                if ((dirtyFlags & 0x9L) != 0L) {
                    dirtyFlags |= hasCount ? 131072L : 65536L;
                }
                // hidden but still taking its space while there is no count
                countVisibility = hasCount ? 0 : 4;
            } else {
                expiryVisibility = 0;
                dateValue = null;
                effectiveDateValue = null;
                bannerColor = 0;
                titleValue = null;
                clearedByValue = null;
                enteredByValue = null;
                expiryStatusValue = null;
                selectedVisibility = 0;
                flaggedVisibility = 0;
                effectiveDateVisibility = 0;
                expandVisibility = 0;
                maxLines = 0;
                clearVisibility = 0;
                iconDrawable = null;
                clearedStatusValue = null;
                countVisibility = 0;
            }
            // 0xd is header, labels or full rebind. The details are needed for the display name as
            // well as for the resident view's other fields.
            if ((dirtyFlags & 0xdL) != 0L) {
                if (header != null) {
                    eventResident = header.details;
                } else {
                    eventResident = null;
                }
                // Extra info, image and leave state are re-read only on header or full changes. A
                // labels-only pass leaves them at defaults, which are not applied.
                if ((dirtyFlags & 0x9L) != 0L) {
                    Boolean onLeaveValue;
                    if (eventResident != null) {
                        extraInfo = eventResident.getExtraInfo();
                        onLeaveValue = eventResident.isOnLeave();
                        imageSrc = eventResident.getImageSrc();
                    } else {
                        extraInfo = null;
                        onLeaveValue = null;
                        imageSrc = null;
                    }
                    // A null leave value, or no details at all, counts as not on leave.
                    onLeave = safeUnbox(onLeaveValue);
                } else {
                    extraInfo = null;
                    onLeave = false;
                    imageSrc = null;
                }
            } else {
                eventResident = null;
                extraInfo = null;
                onLeave = false;
                imageSrc = null;
            }
            // 0xb is header, fragment or full rebind, the inputs to the resident section's
            // visibility.
            long typeDirtyFlags = dirtyFlags & 0xbL;
            if (typeDirtyFlags != 0L) {
                if (header != null) {
                    EventType type = header.type;
                    // The resident section is allowed only for ALERT, CLINICAL_COMMUNICATION and
                    // ADT events that carry details.
                    residentSectionAllowed = (type == EventType.ALERT || type == EventType.CLINICAL_COMMUNICATION
                            || type == EventType.ADT) && header.details != null;
                } else {
                    residentSectionAllowed = false;
                }
                if (typeDirtyFlags != 0L) {
                    dirtyFlags |= residentSectionAllowed ? 8388608L : 4194304L;
                }
            } else {
                residentSectionAllowed = false;
            }
        } else {
            residentSectionAllowed = false;
            flaggedVisibility = 0;
            selectedVisibility = 0;
            clearVisibility = 0;
            eventResident = null;
            clearedStatusValue = null;
            iconDrawable = null;
            clearedByValue = null;
            extraInfo = null;
            imageSrc = null;
            countVisibility = 0;
            maxLines = 0;
            expiryVisibility = 0;
            expandVisibility = 0;
            effectiveDateVisibility = 0;
            effectiveDateValue = null;
            dateValue = null;
            enteredByValue = null;
            onLeave = false;
            titleValue = null;
            expiryStatusValue = null;
            bannerColor = 0;
        }
        // The display name depends on the labels, which is why a labels-only change still
        // refreshes it.
        String residentName = (dirtyFlags & 0xdL) != 0L && eventResident != null ? eventResident.getDisplayName(labels) : null;
        boolean showResident;
        // Bit 0x800000 is set above only when the section is allowed, so the fragment's mode is
        // read only in that case.
        if ((dirtyFlags & 0x800000L) != 0L) {
            // the resident section is hidden on a resident's own updates (resident mode)
            showResident = !(fragment != null ? fragment.residentMode : false);
        } else {
            showResident = false;
        }
        // Example: setFragment alone leaves 0x2. The header views are skipped, but the section
        // test still runs, and when it passes, the fragment's mode chooses between visible and
        // gone.
        long residentDirtyFlags = dirtyFlags & 0xbL;
        int residentVisibility;
        if (residentDirtyFlags != 0L) {
            if (!residentSectionAllowed) {
                showResident = false;
            }
            if (residentDirtyFlags != 0L) {
                dirtyFlags |= showResident ? 8192L : 4096L;
            }
            // The bottom layout is shown only when the section is allowed and not in resident mode.
            residentVisibility = showResident ? 0 : 8;
        } else {
            residentVisibility = 0;
        }
        // Applies all header-derived values together, and only when the header changed or a full
        // rebind was requested.
        if ((dirtyFlags & 0x9L) != 0L) {
            clearAlertDivider.setVisibility(selectedVisibility);
            cardView.setVisibility(countVisibility);
            alertLayout.setVisibility(flaggedVisibility);
            residentItemView.setExtraInfo(extraInfo);
            residentItemView.setImageSrc(imageSrc);
            residentItemView.setOnLeave(onLeave);
            flaggedIcon.setVisibility(clearVisibility);
            pe.meldeto.BindingAdapters.setText(headlineText, enteredByValue);
            pe.meldeto.BindingAdapters.setText(clearedText, clearedStatusValue);
            pe.meldeto.BindingAdapters.setText(noteText, clearedByValue);
            pe.meldeto.BindingAdapters.setText(dateText, dateValue);
            pe.meldeto.BindingAdapters.setText(titleText, titleValue);
            pe.meldeto.BindingAdapters.setText(effectiveDateText, effectiveDateValue);
            effectiveDateText.setVisibility(effectiveDateVisibility);
            expandView.setVisibility(expandVisibility);
            pe.meldeto.BindingAdapters.setText(statusText, expiryStatusValue);
            statusText.setVisibility(expiryVisibility);
            // A new ColorDrawable is made on each header pass; a null header gives colour 0.
            banner.setBackground(new ColorDrawable(bannerColor));
            icon.setImageDrawable(iconDrawable);
            descriptionView.setMaxLines(maxLines);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            bottomLayout.setVisibility(residentVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // On a labels-only pass, only the name is set here, and the rest of the resident view
            // is left unchanged.
            residentItemView.setResidentName(residentName);
        }
        // Only a full rebind attaches the listener, so the constructor's pass wires it once.
        if ((dirtyFlags & 0x8L) != 0L) {
            ViewUtils2.setClickListener(flaggedIcon, clickListener);
        }
    }

    /**
     * Uses neither its position nor its view argument. It acts on the header and fragment bound at
     * the time and does nothing until both are set.
     */
    @Override
    public final void onPositionClick(int position, View view) {
        UpdateItem header = updateItem;
        UpdateEventsFragment fragment = mFragment;
        final boolean fragmentSet = (fragment) != (null);
        if (fragmentSet) {
            // This is the same count > 0 test that makes the count view visible; a null or zero
            // count makes the click do nothing.
            if (header != null && header.count != null && (header.count) > (0)) {
                // Shows progress and records the selected item on the fragment before sending the
                // request with the count and the owner's active id.
                fragment.activity.showProgress();
                fragment.selectedItem = header;
                new ProgressNoteQueries.ProgressNoteRequest(header.count)
                        .withActivity(fragment.getOwner().activeId)
                        .execute();
            }
        }
    }
}
