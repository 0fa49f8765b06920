/*
 * Holds true-or-false question keys in three lists of 150 strings each. The constructor appends
 * all three in a fixed order to allQuestions, giving 450 keys. One shared instance is built when
 * the class is initialised. Field initialisers run before the constructor body, so the three lists
 * are already filled when they are copied.
 */
package app.quiz;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Question pool for true or false.
 */
public final class TrueFalseQuestions {
    /**
     * Built once at class initialisation and shared by all callers. The ArrayLists are mutable, so
     * a removal or shuffle made through one caller is seen by every other.
     */
    public static final TrueFalseQuestions instance = new TrueFalseQuestions();
    /**
     * TF_a_f_1 to TF_a_f_75 come first, then TF_a_t_1 to TF_a_t_75. So index i below 75 holds _f_
     * number i + 1, and index 75 + j holds _t_ number j + 1; for example, index 80 is TF_a_t_6.
     * This is a raw ArrayList, so elements come back as Object and must be cast to String.
     */
    public final ArrayList aFacts = new ArrayList(Arrays.asList("TF_a_f_1", "TF_a_f_2", "TF_a_f_3", "TF_a_f_4", "TF_a_f_5", "TF_a_f_6", "TF_a_f_7", "TF_a_f_8", "TF_a_f_9", "TF_a_f_10", "TF_a_f_11", "TF_a_f_12", "TF_a_f_13", "TF_a_f_14", "TF_a_f_15", "TF_a_f_16", "TF_a_f_17", "TF_a_f_18", "TF_a_f_19", "TF_a_f_20", "TF_a_f_21", "TF_a_f_22", "TF_a_f_23", "TF_a_f_24", "TF_a_f_25", "TF_a_f_26", "TF_a_f_27", "TF_a_f_28", "TF_a_f_29", "TF_a_f_30", "TF_a_f_31", "TF_a_f_32", "TF_a_f_33", "TF_a_f_34", "TF_a_f_35", "TF_a_f_36", "TF_a_f_37", "TF_a_f_38", "TF_a_f_39", "TF_a_f_40", "TF_a_f_41", "TF_a_f_42", "TF_a_f_43", "TF_a_f_44", "TF_a_f_45", "TF_a_f_46", "TF_a_f_47", "TF_a_f_48", "TF_a_f_49", "TF_a_f_50", "TF_a_f_51", "TF_a_f_52", "TF_a_f_53", "TF_a_f_54", "TF_a_f_55", "TF_a_f_56", "TF_a_f_57", "TF_a_f_58", "TF_a_f_59", "TF_a_f_60", "TF_a_f_61", "TF_a_f_62", "TF_a_f_63", "TF_a_f_64", "TF_a_f_65", "TF_a_f_66", "TF_a_f_67", "TF_a_f_68", "TF_a_f_69", "TF_a_f_70", "TF_a_f_71", "TF_a_f_72", "TF_a_f_73", "TF_a_f_74", "TF_a_f_75", "TF_a_t_1", "TF_a_t_2", "TF_a_t_3", "TF_a_t_4", "TF_a_t_5", "TF_a_t_6", "TF_a_t_7", "TF_a_t_8", "TF_a_t_9", "TF_a_t_10", "TF_a_t_11", "TF_a_t_12", "TF_a_t_13", "TF_a_t_14", "TF_a_t_15", "TF_a_t_16", "TF_a_t_17", "TF_a_t_18", "TF_a_t_19", "TF_a_t_20", "TF_a_t_21", "TF_a_t_22", "TF_a_t_23", "TF_a_t_24", "TF_a_t_25", "TF_a_t_26", "TF_a_t_27", "TF_a_t_28", "TF_a_t_29", "TF_a_t_30", "TF_a_t_31", "TF_a_t_32", "TF_a_t_33", "TF_a_t_34", "TF_a_t_35", "TF_a_t_36", "TF_a_t_37", "TF_a_t_38", "TF_a_t_39", "TF_a_t_40", "TF_a_t_41", "TF_a_t_42", "TF_a_t_43", "TF_a_t_44", "TF_a_t_45", "TF_a_t_46", "TF_a_t_47", "TF_a_t_48", "TF_a_t_49", "TF_a_t_50", "TF_a_t_51", "TF_a_t_52", "TF_a_t_53", "TF_a_t_54", "TF_a_t_55", "TF_a_t_56", "TF_a_t_57", "TF_a_t_58", "TF_a_t_59", "TF_a_t_60", "TF_a_t_61", "TF_a_t_62", "TF_a_t_63", "TF_a_t_64", "TF_a_t_65", "TF_a_t_66", "TF_a_t_67", "TF_a_t_68", "TF_a_t_69", "TF_a_t_70", "TF_a_t_71", "TF_a_t_72", "TF_a_t_73", "TF_a_t_74", "TF_a_t_75"));
    /**
     * Same layout as aFacts under the m prefix: 75 _f_ keys, then 75 _t_ keys. Wrapping
     * Arrays.asList in a new ArrayList gives a list that can grow and shrink, which the fixed-size
     * view from asList cannot.
     */
    public final ArrayList mFacts = new ArrayList(Arrays.asList("TF_m_f_1", "TF_m_f_2", "TF_m_f_3", "TF_m_f_4", "TF_m_f_5", "TF_m_f_6", "TF_m_f_7", "TF_m_f_8", "TF_m_f_9", "TF_m_f_10", "TF_m_f_11", "TF_m_f_12", "TF_m_f_13", "TF_m_f_14", "TF_m_f_15", "TF_m_f_16", "TF_m_f_17", "TF_m_f_18", "TF_m_f_19", "TF_m_f_20", "TF_m_f_21", "TF_m_f_22", "TF_m_f_23", "TF_m_f_24", "TF_m_f_25", "TF_m_f_26", "TF_m_f_27", "TF_m_f_28", "TF_m_f_29", "TF_m_f_30", "TF_m_f_31", "TF_m_f_32", "TF_m_f_33", "TF_m_f_34", "TF_m_f_35", "TF_m_f_36", "TF_m_f_37", "TF_m_f_38", "TF_m_f_39", "TF_m_f_40", "TF_m_f_41", "TF_m_f_42", "TF_m_f_43", "TF_m_f_44", "TF_m_f_45", "TF_m_f_46", "TF_m_f_47", "TF_m_f_48", "TF_m_f_49", "TF_m_f_50", "TF_m_f_51", "TF_m_f_52", "TF_m_f_53", "TF_m_f_54", "TF_m_f_55", "TF_m_f_56", "TF_m_f_57", "TF_m_f_58", "TF_m_f_59", "TF_m_f_60", "TF_m_f_61", "TF_m_f_62", "TF_m_f_63", "TF_m_f_64", "TF_m_f_65", "TF_m_f_66", "TF_m_f_67", "TF_m_f_68", "TF_m_f_69", "TF_m_f_70", "TF_m_f_71", "TF_m_f_72", "TF_m_f_73", "TF_m_f_74", "TF_m_f_75", "TF_m_t_1", "TF_m_t_2", "TF_m_t_3", "TF_m_t_4", "TF_m_t_5", "TF_m_t_6", "TF_m_t_7", "TF_m_t_8", "TF_m_t_9", "TF_m_t_10", "TF_m_t_11", "TF_m_t_12", "TF_m_t_13", "TF_m_t_14", "TF_m_t_15", "TF_m_t_16", "TF_m_t_17", "TF_m_t_18", "TF_m_t_19", "TF_m_t_20", "TF_m_t_21", "TF_m_t_22", "TF_m_t_23", "TF_m_t_24", "TF_m_t_25", "TF_m_t_26", "TF_m_t_27", "TF_m_t_28", "TF_m_t_29", "TF_m_t_30", "TF_m_t_31", "TF_m_t_32", "TF_m_t_33", "TF_m_t_34", "TF_m_t_35", "TF_m_t_36", "TF_m_t_37", "TF_m_t_38", "TF_m_t_39", "TF_m_t_40", "TF_m_t_41", "TF_m_t_42", "TF_m_t_43", "TF_m_t_44", "TF_m_t_45", "TF_m_t_46", "TF_m_t_47", "TF_m_t_48", "TF_m_t_49", "TF_m_t_50", "TF_m_t_51", "TF_m_t_52", "TF_m_t_53", "TF_m_t_54", "TF_m_t_55", "TF_m_t_56", "TF_m_t_57", "TF_m_t_58", "TF_m_t_59", "TF_m_t_60", "TF_m_t_61", "TF_m_t_62", "TF_m_t_63", "TF_m_t_64", "TF_m_t_65", "TF_m_t_66", "TF_m_t_67", "TF_m_t_68", "TF_m_t_69", "TF_m_t_70", "TF_m_t_71", "TF_m_t_72", "TF_m_t_73", "TF_m_t_74", "TF_m_t_75"));
    /**
     * Same layout again under the e prefix; these become the last 150 entries of allQuestions.
     */
    public final ArrayList eFacts = new ArrayList(Arrays.asList("TF_e_f_1", "TF_e_f_2", "TF_e_f_3", "TF_e_f_4", "TF_e_f_5", "TF_e_f_6", "TF_e_f_7", "TF_e_f_8", "TF_e_f_9", "TF_e_f_10", "TF_e_f_11", "TF_e_f_12", "TF_e_f_13", "TF_e_f_14", "TF_e_f_15", "TF_e_f_16", "TF_e_f_17", "TF_e_f_18", "TF_e_f_19", "TF_e_f_20", "TF_e_f_21", "TF_e_f_22", "TF_e_f_23", "TF_e_f_24", "TF_e_f_25", "TF_e_f_26", "TF_e_f_27", "TF_e_f_28", "TF_e_f_29", "TF_e_f_30", "TF_e_f_31", "TF_e_f_32", "TF_e_f_33", "TF_e_f_34", "TF_e_f_35", "TF_e_f_36", "TF_e_f_37", "TF_e_f_38", "TF_e_f_39", "TF_e_f_40", "TF_e_f_41", "TF_e_f_42", "TF_e_f_43", "TF_e_f_44", "TF_e_f_45", "TF_e_f_46", "TF_e_f_47", "TF_e_f_48", "TF_e_f_49", "TF_e_f_50", "TF_e_f_51", "TF_e_f_52", "TF_e_f_53", "TF_e_f_54", "TF_e_f_55", "TF_e_f_56", "TF_e_f_57", "TF_e_f_58", "TF_e_f_59", "TF_e_f_60", "TF_e_f_61", "TF_e_f_62", "TF_e_f_63", "TF_e_f_64", "TF_e_f_65", "TF_e_f_66", "TF_e_f_67", "TF_e_f_68", "TF_e_f_69", "TF_e_f_70", "TF_e_f_71", "TF_e_f_72", "TF_e_f_73", "TF_e_f_74", "TF_e_f_75", "TF_e_t_1", "TF_e_t_2", "TF_e_t_3", "TF_e_t_4", "TF_e_t_5", "TF_e_t_6", "TF_e_t_7", "TF_e_t_8", "TF_e_t_9", "TF_e_t_10", "TF_e_t_11", "TF_e_t_12", "TF_e_t_13", "TF_e_t_14", "TF_e_t_15", "TF_e_t_16", "TF_e_t_17", "TF_e_t_18", "TF_e_t_19", "TF_e_t_20", "TF_e_t_21", "TF_e_t_22", "TF_e_t_23", "TF_e_t_24", "TF_e_t_25", "TF_e_t_26", "TF_e_t_27", "TF_e_t_28", "TF_e_t_29", "TF_e_t_30", "TF_e_t_31", "TF_e_t_32", "TF_e_t_33", "TF_e_t_34", "TF_e_t_35", "TF_e_t_36", "TF_e_t_37", "TF_e_t_38", "TF_e_t_39", "TF_e_t_40", "TF_e_t_41", "TF_e_t_42", "TF_e_t_43", "TF_e_t_44", "TF_e_t_45", "TF_e_t_46", "TF_e_t_47", "TF_e_t_48", "TF_e_t_49", "TF_e_t_50", "TF_e_t_51", "TF_e_t_52", "TF_e_t_53", "TF_e_t_54", "TF_e_t_55", "TF_e_t_56", "TF_e_t_57", "TF_e_t_58", "TF_e_t_59", "TF_e_t_60", "TF_e_t_61", "TF_e_t_62", "TF_e_t_63", "TF_e_t_64", "TF_e_t_65", "TF_e_t_66", "TF_e_t_67", "TF_e_t_68", "TF_e_t_69", "TF_e_t_70", "TF_e_t_71", "TF_e_t_72", "TF_e_t_73", "TF_e_t_74", "TF_e_t_75"));
    /**
     * Shares the same String references as the three lists but is a separate list. Removing a key
     * here leaves aFacts, mFacts and eFacts unchanged, and the reverse also holds.
     */
    public final ArrayList allQuestions = new ArrayList();
    /**
     * Each new instance builds its own four lists; only instance is shared.
     */
    public TrueFalseQuestions(){
        // The order fixes the indexes: 0 to 149 come from aFacts, 150 to 299 from mFacts, and 300
        // to 449 from eFacts. For example, index 226 is mFacts index 76, TF_m_t_2.
        allQuestions.addAll(aFacts);
        allQuestions.addAll(mFacts);
        allQuestions.addAll(eFacts);
    }
}
