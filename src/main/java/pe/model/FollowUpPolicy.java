package pe.model;

import com.google.gson.annotations.SerializedName;

/** Whether an administration of an order task may or must get a follow-up (see filters.medication.Task2). */
public interface FollowUpPolicy {

    /** May, must (pending) or may not get a follow-up, or is only shown for reference. */
    enum FollowUpStatus {
        @SerializedName("NOT_ALLOWED") NOT_ALLOWED,
        @SerializedName("ALLOWED") ALLOWED,
        @SerializedName("PENDING_FOLLOW_UP") PENDING_FOLLOW_UP,
        @SerializedName("REFERENCE") REFERENCE
    }

    FollowUpStatus getFollowUpStatus();
}
