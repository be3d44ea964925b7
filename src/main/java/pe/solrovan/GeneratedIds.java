package pe.solrovan;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The constants take their values in declaration order when the interface is first initialized.
 * With no earlier calls, generatedId1 is 1002 and generatedId37 is 1038.
 */
public interface GeneratedIds {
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
         * Starts at 0x3E9, which is 1001, so the first id handed out is 1002.
         */
        public static AtomicInteger counter = new AtomicInteger(0x3E9);

        public static Integer nextId() {
            // Each call returns a distinct value, even across threads. Any call made before
            // GeneratedIds is initialized shifts every constant up.
            return counter.incrementAndGet();
        }
    }
}
