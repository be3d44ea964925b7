/*
 * Hands out distinct Integer request codes from one shared counter. Each constant is initialised
 * by IdCounter.nextId when the interface is initialised, in declaration order, so a field's value
 * depends on its position. Inserting, removing or reordering a field shifts the value of every
 * field after it. The values are boxed Integers above the 127 cache, so compare them with an int
 * or with equals, not with == between two Integer objects.
 */
package pe.solrovan;

import java.util.concurrent.atomic.AtomicInteger;

public interface GeneratedIds {
    /**
     * generatedId1 gets 1002 and each following field gets one more, so generatedId37 is 1038.
     */
    Integer generatedId1 = IdCounter.nextId();
    Integer generatedId2 = IdCounter.nextId();
    Integer generatedId3 = IdCounter.nextId();
    Integer generatedId4 = IdCounter.nextId();
    Integer generatedId5 = IdCounter.nextId();
    Integer generatedId6 = IdCounter.nextId();
    Integer generatedId7 = IdCounter.nextId();
    Integer generatedId8 = IdCounter.nextId();
    Integer generatedId9 = IdCounter.nextId();
    Integer generatedId10 = IdCounter.nextId();
    Integer generatedId11 = IdCounter.nextId();
    Integer generatedId12 = IdCounter.nextId();
    Integer generatedId13 = IdCounter.nextId();
    Integer generatedId14 = IdCounter.nextId();
    Integer generatedId15 = IdCounter.nextId();
    Integer generatedId16 = IdCounter.nextId();
    Integer generatedId17 = IdCounter.nextId();
    Integer generatedId18 = IdCounter.nextId();
    Integer generatedId19 = IdCounter.nextId();
    Integer generatedId20 = IdCounter.nextId();
    Integer generatedId21 = IdCounter.nextId();
    Integer generatedId22 = IdCounter.nextId();
    Integer generatedId23 = IdCounter.nextId();
    Integer generatedId24 = IdCounter.nextId();
    Integer generatedId25 = IdCounter.nextId();
    Integer generatedId26 = IdCounter.nextId();
    Integer generatedId27 = IdCounter.nextId();
    Integer generatedId28 = IdCounter.nextId();
    Integer generatedId29 = IdCounter.nextId();
    Integer generatedId30 = IdCounter.nextId();
    Integer generatedId31 = IdCounter.nextId();
    Integer generatedId32 = IdCounter.nextId();
    Integer generatedId33 = IdCounter.nextId();
    Integer generatedId34 = IdCounter.nextId();
    Integer generatedId35 = IdCounter.nextId();
    Integer generatedId36 = IdCounter.nextId();
    Integer generatedId37 = IdCounter.nextId();

    class IdCounter {

        /**
         * Starts at 0x3E9, and incrementAndGet increments before returning, so the first id handed
         * out is 0x3EA (1002) and the start value itself is never returned.
         */
        public static AtomicInteger counter = new AtomicInteger(0x3E9);

        /**
         * The atomic increment keeps ids distinct even across threads; every extra call consumes a
         * value, but ids already assigned do not change.
         */
        public static Integer nextId() {
            return counter.incrementAndGet();
        }
    }
    // Named keys the app uses; appended after the numbered ones so those keep their values.
    Integer ACT_AS_POSITION_REQUEST = IdCounter.nextId();
    Integer ASSIGNMENT_REQUEST = IdCounter.nextId();
    Integer ASSIGNMENT_UNIT_REQUEST = IdCounter.nextId();
    Integer CAMERA_PERMISSION_REQUEST = IdCounter.nextId();
    Integer DOCUMENTATION_REQUEST = IdCounter.nextId();
    Integer FACILITY_REQUEST = IdCounter.nextId();
    Integer FLOOR_REQUEST = IdCounter.nextId();
    Integer FOLLOWUP_REQUEST = IdCounter.nextId();
    Integer MED_PASS_REQUEST = IdCounter.nextId();
    Integer PIN_SETUP_REQUEST = IdCounter.nextId();
    Integer POSITION_REQUEST = IdCounter.nextId();
    Integer REQUEST_ALERT_TEMPLATES = IdCounter.nextId();
    Integer REQUEST_BARCODE_CART = IdCounter.nextId();
    Integer REQUEST_CUSTOM_ALERT = IdCounter.nextId();
    Integer REQUEST_GROUPED_TASKS = IdCounter.nextId();
    Integer REQUEST_MED_PASS = IdCounter.nextId();
    Integer REQUEST_MED_PASS_DETAIL = IdCounter.nextId();
    Integer REQUEST_MED_PASS_REVIEW = IdCounter.nextId();
    Integer REQUEST_REVIEW_DETAIL = IdCounter.nextId();
    Integer REQUEST_REVIEW_DOCUMENTED = IdCounter.nextId();
    Integer REQUEST_SCAN_TASK = IdCounter.nextId();
    Integer SELECT_FACILITY_REQUEST = IdCounter.nextId();
    Integer SERVICE_DOCUMENTATION_REQUEST = IdCounter.nextId();
    Integer SHIFT_REQUEST = IdCounter.nextId();
    Integer STRIKEOUT_REASONS_REQUEST = IdCounter.nextId();
    Integer STRIKEOUT_REQUEST_CODE = IdCounter.nextId();
    Integer TASK_FILTER_REQUEST_CODE = IdCounter.nextId();
    Integer UNIT_REQUEST = IdCounter.nextId();
    Integer calsaTiaRequest = IdCounter.nextId();
    Integer orderIntervalRequest = IdCounter.nextId();
    Integer orderTaskLookupRequest = IdCounter.nextId();
    Integer serviceDocumentationRequest = IdCounter.nextId();
    Integer serviceIntervalRequest = IdCounter.nextId();
    Integer todoTaskRequest = IdCounter.nextId();
    Integer unscheduledTaskRequest = IdCounter.nextId();
}
