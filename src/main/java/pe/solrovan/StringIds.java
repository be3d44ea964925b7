package pe.solrovan;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds unique, sequentially generated IDs as strings.
 */
public interface StringIds {
    /**
     * These are initialised only when IdConstants is first used, so their numbers depend on how
     * many IDs were taken before that. They stay distinct from every other ID because all of them
     * draw from one counter.
     */
    interface IdConstants {
        String ID_1 = IdGenerator.next();
        String ID_2 = IdGenerator.next();
        String ID_3 = IdGenerator.next();
        String ID_4 = IdGenerator.next();
    }

    /**
     * Helper class to generate unique IDs
     */
    class IdGenerator {
        /**
         * Shared by every ID in both interfaces. The first next() gives "1" and each later call
         * gives one more. Resetting or replacing the counter would produce duplicate IDs.
         */
        public static AtomicInteger counter = new AtomicInteger(0);
        public static String next() {
            return String.valueOf(counter.incrementAndGet());
        }
    }

    /**
     * Fields initialise in textual order, so inserting or moving a line shifts every later value.
     * If StringIds initialises before IdConstants, ID_1 to ID_4 are "1" to "4".
     */
    String ID_1 = IdGenerator.next();
    String ID_2 = IdGenerator.next();
    String ID_3 = IdGenerator.next();
    String ID_4 = IdGenerator.next();
    /**
     * With ID_4 = "4", this skips "5" and returns "6", which makes ID_6 "7".
     */
    String ID_5 = initId5();

    // Consumes one extra ID before taking the next one
    static String initId5() {
        IdGenerator.next();
        return IdGenerator.next();
    }

    String ID_6 = IdGenerator.next();
    String ID_7 = IdGenerator.next();
    String ID_8 = IdGenerator.next();
    String ID_9 = IdGenerator.next();
    String ID_10 = initId10();

    // Consumes one extra ID before taking the next one
    static String initId10() {
        IdGenerator.next();
        return IdGenerator.next();
    }

    String ID_11 = IdGenerator.next();
    String ID_12 = IdGenerator.next();
    String ID_13 = IdGenerator.next();
    String ID_14 = IdGenerator.next();
    String ID_15 = IdGenerator.next();
    String ID_16 = IdGenerator.next();
    String ID_17 = IdGenerator.next();
    String ID_18 = IdGenerator.next();
    String ID_19 = IdGenerator.next();
    String ID_20 = IdGenerator.next();
    String ID_21 = IdGenerator.next();
    String ID_22 = IdGenerator.next();
    String ID_23 = IdGenerator.next();
    String ID_24 = IdGenerator.next();
    String ID_25 = IdGenerator.next();
    String ID_26 = initId26();

    // Consumes one extra ID before taking the next one
    static String initId26() {
        IdGenerator.next();
        return IdGenerator.next();
    }

    String ID_27 = IdGenerator.next();
    String ID_28 = IdGenerator.next();
    String ID_29 = IdGenerator.next();
    String ID_30 = IdGenerator.next();
    String ID_31 = initId31();

    // Consumes one extra ID before taking the next one
    static String initId31() {
        IdGenerator.next();
        return IdGenerator.next();
    }

    String ID_32 = IdGenerator.next();
    String ID_33 = IdGenerator.next();
    String ID_34 = IdGenerator.next();
    String ID_35 = IdGenerator.next();
    String ID_36 = IdGenerator.next();
    String ID_37 = IdGenerator.next();
    String ID_38 = IdGenerator.next();
    String ID_39 = initId39();

    // Consumes one extra ID before taking the next one
    static String initId39() {
        IdGenerator.next();
        return IdGenerator.next();
    }

    String ID_40 = IdGenerator.next();
    String ID_41 = initId41();

    // Consumes one extra ID before taking the next one
    static String initId41() {
        IdGenerator.next();
        return IdGenerator.next();
    }

    String ID_42 = IdGenerator.next();
    String ID_43 = IdGenerator.next();
    String ID_44 = IdGenerator.next();
    String ID_45 = IdGenerator.next();
    String ID_46 = IdGenerator.next();
    String ID_47 = IdGenerator.next();
    String ID_48 = IdGenerator.next();
    String ID_49 = IdGenerator.next();
    String ID_50 = IdGenerator.next();
    String ID_51 = IdGenerator.next();
    String ID_52 = IdGenerator.next();
    String ID_53 = IdGenerator.next();
    String ID_54 = IdGenerator.next();
    String ID_55 = IdGenerator.next();
    String ID_56 = IdGenerator.next();
    String ID_57 = IdGenerator.next();
    String ID_58 = IdGenerator.next();
    String ID_59 = IdGenerator.next();
    String ID_60 = IdGenerator.next();
    String ID_61 = IdGenerator.next();
    /**
     * With StringIds initialised first, this is "68": 62 IDs plus the six skipped values.
     */
    String ID_62 = IdGenerator.next();
}
