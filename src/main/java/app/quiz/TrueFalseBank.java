/*
 * Builds a lookup table of 450 quiz entries, each stored under a string key such as "TF_a_f_1" and
 * holding an int flag and two texts read from the app's Android string resources. The constructor
 * does all the work. It creates an empty HashMap, then makes 450 put calls in three letter groups
 * ("a", "m", "e"), each group holding 75 entries flagged 0 and 75 flagged 1. Entries flagged 0
 * take their second text from their own resource with the same index, while entries flagged 1 take
 * it from the single shared tf_itistrue resource. The finished map is exposed through the public
 * items field, next to a public static instance field that nothing here assigns.
 */
package app.quiz;

import android.annotation.SuppressLint;
import android.content.Context;

import com.gardanor.cmrg.carquiz.R;

import java.util.HashMap;

/*
This is the List of True/False Questions
*/
public final class TrueFalseBank {

    /**
     * Starts as null, and no code in this class assigns it, so it stays null until some other code
     * stores a TrueFalseBank here. It is public, static and not final, so any code can replace or
     * clear it at any time. A read that comes before any assignment gets null, and dereferencing
     * it, as in instance.items, throws NullPointerException. Running the constructor does not set
     * this field, so building an object and reading instance are separate steps that callers must
     * order themselves.
     */
    public static TrueFalseBank instance = null;

    /**
     * Maps each entry key to its FriendRecord. The field is final, so the reference cannot be
     * reassigned after the constructor, but the HashMap stays public and mutable, and code holding
     * this object can put, remove or clear entries. HashMap keeps no iteration order, so walking
     * its keys or values does not follow the order of the put calls below. A get with a key that
     * was never put returns null rather than throwing, and that includes a key differing only in
     * letter case, such as "tf_a_f_1".
     */
    public final HashMap<String, FriendRecord> items;

    /**
     * Silences Android lint's ResourceType check for the whole constructor. The annotation only
     * changes what lint reports and has no effect on what the compiled code does when the
     * getString calls below run.
     */
    @SuppressLint("ResourceType")
    public TrueFalseBank(Context context) {
        // Created with HashMap's default capacity of 16 and load factor 0.75, so the table doubles
        // each time its size passes three quarters of its capacity. The 13th, 25th, 49th, 97th,
        // 193rd and 385th puts grow it to 32, 64, 128, 256, 512 and finally 1024 buckets, and it
        // ends holding 450 entries in 1024 buckets. Each of those six resizes rehashes every entry
        // present at that moment. The map's contents and lookups come out the same either way.
        items = new HashMap<>();

        // Every entry follows one pattern: a key string, then a FriendRecord built from an int
        // flag and two texts fetched right now through context.getString. Here the flag is 0, and
        // the two texts come from tf_a_f_1 and tf_a_s_1, which share the group letter a and the
        // index 1 with the key. The key begins with upper-case "TF_" while the resource names
        // begin with lower-case "tf_". The key is therefore its own literal and is not derived
        // from a resource name, so renaming a resource leaves the key unchanged, and the other way
        // round.
        items.put("TF_a_f_1", new FriendRecord(0, context.getString(R.string.tf_a_f_1), context.getString(R.string.tf_a_s_1)));
        // The index has to match in three places: the key, the first resource and the second
        // resource. On this line all three use 2, in "TF_a_f_2", tf_a_f_2 and tf_a_s_2. Nothing
        // checks this. A line pairing tf_a_f_2 with tf_a_s_3 would compile and run, and would
        // simply store another entry's text as the second text.
        items.put("TF_a_f_2", new FriendRecord(0, context.getString(R.string.tf_a_f_2), context.getString(R.string.tf_a_s_2)));
        items.put("TF_a_f_3", new FriendRecord(0, context.getString(R.string.tf_a_f_3), context.getString(R.string.tf_a_s_3)));
        // Java evaluates arguments left to right, so tf_a_f_4 is fetched before tf_a_s_4, and the
        // FriendRecord is built only after both strings exist. If either lookup throws, put never
        // runs for this key and the exception leaves the constructor. The new expression then
        // returns no object, so its caller never receives a partly filled TrueFalseBank.
        items.put("TF_a_f_4", new FriendRecord(0, context.getString(R.string.tf_a_f_4), context.getString(R.string.tf_a_s_4)));
        items.put("TF_a_f_5", new FriendRecord(0, context.getString(R.string.tf_a_f_5), context.getString(R.string.tf_a_s_5)));
        items.put("TF_a_f_6", new FriendRecord(0, context.getString(R.string.tf_a_f_6), context.getString(R.string.tf_a_s_6)));
        items.put("TF_a_f_7", new FriendRecord(0, context.getString(R.string.tf_a_f_7), context.getString(R.string.tf_a_s_7)));
        items.put("TF_a_f_8", new FriendRecord(0, context.getString(R.string.tf_a_f_8), context.getString(R.string.tf_a_s_8)));
        items.put("TF_a_f_9", new FriendRecord(0, context.getString(R.string.tf_a_f_9), context.getString(R.string.tf_a_s_9)));
        // Keys are compared as whole strings through equals, so "TF_a_f_10" and "TF_a_f_1" are
        // unrelated keys even though one begins with the other. The HashMap never matches on a
        // prefix. If two keys ever land in the same bucket, HashMap keeps both and tells them
        // apart with equals.
        items.put("TF_a_f_10", new FriendRecord(0, context.getString(R.string.tf_a_f_10), context.getString(R.string.tf_a_s_10)));
        items.put("TF_a_f_11", new FriendRecord(0, context.getString(R.string.tf_a_f_11), context.getString(R.string.tf_a_s_11)));
        items.put("TF_a_f_12", new FriendRecord(0, context.getString(R.string.tf_a_f_12), context.getString(R.string.tf_a_s_12)));
        items.put("TF_a_f_13", new FriendRecord(0, context.getString(R.string.tf_a_f_13), context.getString(R.string.tf_a_s_13)));
        items.put("TF_a_f_14", new FriendRecord(0, context.getString(R.string.tf_a_f_14), context.getString(R.string.tf_a_s_14)));
        // No line depends on an earlier one, since each reads its own resources and writes its own
        // key. The lines could therefore appear in any order without changing the finished map, as
        // long as no key is repeated.
        items.put("TF_a_f_15", new FriendRecord(0, context.getString(R.string.tf_a_f_15), context.getString(R.string.tf_a_s_15)));
        items.put("TF_a_f_16", new FriendRecord(0, context.getString(R.string.tf_a_f_16), context.getString(R.string.tf_a_s_16)));
        items.put("TF_a_f_17", new FriendRecord(0, context.getString(R.string.tf_a_f_17), context.getString(R.string.tf_a_s_17)));
        items.put("TF_a_f_18", new FriendRecord(0, context.getString(R.string.tf_a_f_18), context.getString(R.string.tf_a_s_18)));
        items.put("TF_a_f_19", new FriendRecord(0, context.getString(R.string.tf_a_f_19), context.getString(R.string.tf_a_s_19)));
        // The numbers in the keys are part of literal strings and are not computed, so the map has
        // no notion of order or range. Getting entry 20 of this block takes the exact string
        // "TF_a_f_20". Asking for "TF_a_f_76" returns null, because this block stops at 75.
        items.put("TF_a_f_20", new FriendRecord(0, context.getString(R.string.tf_a_f_20), context.getString(R.string.tf_a_s_20)));
        items.put("TF_a_f_21", new FriendRecord(0, context.getString(R.string.tf_a_f_21), context.getString(R.string.tf_a_s_21)));
        items.put("TF_a_f_22", new FriendRecord(0, context.getString(R.string.tf_a_f_22), context.getString(R.string.tf_a_s_22)));
        items.put("TF_a_f_23", new FriendRecord(0, context.getString(R.string.tf_a_f_23), context.getString(R.string.tf_a_s_23)));
        items.put("TF_a_f_24", new FriendRecord(0, context.getString(R.string.tf_a_f_24), context.getString(R.string.tf_a_s_24)));
        items.put("TF_a_f_25", new FriendRecord(0, context.getString(R.string.tf_a_f_25), context.getString(R.string.tf_a_s_25)));
        items.put("TF_a_f_26", new FriendRecord(0, context.getString(R.string.tf_a_f_26), context.getString(R.string.tf_a_s_26)));
        items.put("TF_a_f_27", new FriendRecord(0, context.getString(R.string.tf_a_f_27), context.getString(R.string.tf_a_s_27)));
        items.put("TF_a_f_28", new FriendRecord(0, context.getString(R.string.tf_a_f_28), context.getString(R.string.tf_a_s_28)));
        items.put("TF_a_f_29", new FriendRecord(0, context.getString(R.string.tf_a_f_29), context.getString(R.string.tf_a_s_29)));
        // Each line makes two resource lookups, so the 450 puts in this constructor make 900
        // getString calls on the thread that calls new. 225 of those calls read the shared
        // tf_itistrue, and the other 675 each read a different id, which makes 676 distinct ids in
        // all. The whole cost is paid once, up front, and later reads of the map touch no
        // resources.
        items.put("TF_a_f_30", new FriendRecord(0, context.getString(R.string.tf_a_f_30), context.getString(R.string.tf_a_s_30)));
        items.put("TF_a_f_31", new FriendRecord(0, context.getString(R.string.tf_a_f_31), context.getString(R.string.tf_a_s_31)));
        items.put("TF_a_f_32", new FriendRecord(0, context.getString(R.string.tf_a_f_32), context.getString(R.string.tf_a_s_32)));
        items.put("TF_a_f_33", new FriendRecord(0, context.getString(R.string.tf_a_f_33), context.getString(R.string.tf_a_s_33)));
        items.put("TF_a_f_34", new FriendRecord(0, context.getString(R.string.tf_a_f_34), context.getString(R.string.tf_a_s_34)));
        // The 75 in each block is fixed only by how many lines are written. No constant holds it
        // and nothing here checks it, so adding or removing a line changes the counts without any
        // other signal.
        items.put("TF_a_f_35", new FriendRecord(0, context.getString(R.string.tf_a_f_35), context.getString(R.string.tf_a_s_35)));
        items.put("TF_a_f_36", new FriendRecord(0, context.getString(R.string.tf_a_f_36), context.getString(R.string.tf_a_s_36)));
        items.put("TF_a_f_37", new FriendRecord(0, context.getString(R.string.tf_a_f_37), context.getString(R.string.tf_a_s_37)));
        items.put("TF_a_f_38", new FriendRecord(0, context.getString(R.string.tf_a_f_38), context.getString(R.string.tf_a_s_38)));
        items.put("TF_a_f_39", new FriendRecord(0, context.getString(R.string.tf_a_f_39), context.getString(R.string.tf_a_s_39)));
        // getString resolves each id against the configuration of the given Context at this
        // moment, such as its locale, so the stored texts belong to that configuration. If the
        // configuration changes later, the map keeps the old texts until a new TrueFalseBank is
        // built from a Context that has the new one.
        items.put("TF_a_f_40", new FriendRecord(0, context.getString(R.string.tf_a_f_40), context.getString(R.string.tf_a_s_40)));
        items.put("TF_a_f_41", new FriendRecord(0, context.getString(R.string.tf_a_f_41), context.getString(R.string.tf_a_s_41)));
        items.put("TF_a_f_42", new FriendRecord(0, context.getString(R.string.tf_a_f_42), context.getString(R.string.tf_a_s_42)));
        items.put("TF_a_f_43", new FriendRecord(0, context.getString(R.string.tf_a_f_43), context.getString(R.string.tf_a_s_43)));
        items.put("TF_a_f_44", new FriendRecord(0, context.getString(R.string.tf_a_f_44), context.getString(R.string.tf_a_s_44)));
        items.put("TF_a_f_45", new FriendRecord(0, context.getString(R.string.tf_a_f_45), context.getString(R.string.tf_a_s_45)));
        items.put("TF_a_f_46", new FriendRecord(0, context.getString(R.string.tf_a_f_46), context.getString(R.string.tf_a_s_46)));
        items.put("TF_a_f_47", new FriendRecord(0, context.getString(R.string.tf_a_f_47), context.getString(R.string.tf_a_s_47)));
        items.put("TF_a_f_48", new FriendRecord(0, context.getString(R.string.tf_a_f_48), context.getString(R.string.tf_a_s_48)));
        items.put("TF_a_f_49", new FriendRecord(0, context.getString(R.string.tf_a_f_49), context.getString(R.string.tf_a_s_49)));
        // The context parameter is used only inside this constructor and is stored in no field.
        // Only ints and Strings are passed on, so the finished object holds no reference to the
        // Context that supplied them. A null context makes the first getString call, at the first
        // put, throw NullPointerException before any entry is added.
        items.put("TF_a_f_50", new FriendRecord(0, context.getString(R.string.tf_a_f_50), context.getString(R.string.tf_a_s_50)));
        items.put("TF_a_f_51", new FriendRecord(0, context.getString(R.string.tf_a_f_51), context.getString(R.string.tf_a_s_51)));
        items.put("TF_a_f_52", new FriendRecord(0, context.getString(R.string.tf_a_f_52), context.getString(R.string.tf_a_s_52)));
        items.put("TF_a_f_53", new FriendRecord(0, context.getString(R.string.tf_a_f_53), context.getString(R.string.tf_a_s_53)));
        items.put("TF_a_f_54", new FriendRecord(0, context.getString(R.string.tf_a_f_54), context.getString(R.string.tf_a_s_54)));
        items.put("TF_a_f_55", new FriendRecord(0, context.getString(R.string.tf_a_f_55), context.getString(R.string.tf_a_s_55)));
        items.put("TF_a_f_56", new FriendRecord(0, context.getString(R.string.tf_a_f_56), context.getString(R.string.tf_a_s_56)));
        items.put("TF_a_f_57", new FriendRecord(0, context.getString(R.string.tf_a_f_57), context.getString(R.string.tf_a_s_57)));
        items.put("TF_a_f_58", new FriendRecord(0, context.getString(R.string.tf_a_f_58), context.getString(R.string.tf_a_s_58)));
        items.put("TF_a_f_59", new FriendRecord(0, context.getString(R.string.tf_a_f_59), context.getString(R.string.tf_a_s_59)));
        items.put("TF_a_f_60", new FriendRecord(0, context.getString(R.string.tf_a_f_60), context.getString(R.string.tf_a_s_60)));
        items.put("TF_a_f_61", new FriendRecord(0, context.getString(R.string.tf_a_f_61), context.getString(R.string.tf_a_s_61)));
        // Every key in this constructor appears exactly once, which is why the map ends with
        // exactly 450 entries. HashMap.put replaces the earlier value when a key repeats. A copied
        // line whose key was left unchanged would therefore overwrite an earlier entry and lower
        // the count instead of failing.
        items.put("TF_a_f_62", new FriendRecord(0, context.getString(R.string.tf_a_f_62), context.getString(R.string.tf_a_s_62)));
        items.put("TF_a_f_63", new FriendRecord(0, context.getString(R.string.tf_a_f_63), context.getString(R.string.tf_a_s_63)));
        items.put("TF_a_f_64", new FriendRecord(0, context.getString(R.string.tf_a_f_64), context.getString(R.string.tf_a_s_64)));
        items.put("TF_a_f_65", new FriendRecord(0, context.getString(R.string.tf_a_f_65), context.getString(R.string.tf_a_s_65)));
        items.put("TF_a_f_66", new FriendRecord(0, context.getString(R.string.tf_a_f_66), context.getString(R.string.tf_a_s_66)));
        items.put("TF_a_f_67", new FriendRecord(0, context.getString(R.string.tf_a_f_67), context.getString(R.string.tf_a_s_67)));
        items.put("TF_a_f_68", new FriendRecord(0, context.getString(R.string.tf_a_f_68), context.getString(R.string.tf_a_s_68)));
        items.put("TF_a_f_69", new FriendRecord(0, context.getString(R.string.tf_a_f_69), context.getString(R.string.tf_a_s_69)));
        items.put("TF_a_f_70", new FriendRecord(0, context.getString(R.string.tf_a_f_70), context.getString(R.string.tf_a_s_70)));
        items.put("TF_a_f_71", new FriendRecord(0, context.getString(R.string.tf_a_f_71), context.getString(R.string.tf_a_s_71)));
        items.put("TF_a_f_72", new FriendRecord(0, context.getString(R.string.tf_a_f_72), context.getString(R.string.tf_a_s_72)));
        items.put("TF_a_f_73", new FriendRecord(0, context.getString(R.string.tf_a_f_73), context.getString(R.string.tf_a_s_73)));
        items.put("TF_a_f_74", new FriendRecord(0, context.getString(R.string.tf_a_f_74), context.getString(R.string.tf_a_s_74)));
        // This is the last flag-0 entry of the a group. The block from TF_a_f_1 to TF_a_f_75 has
        // 75 lines, so after this put the map holds 75 entries. The value that put returns, the
        // previous mapping, is ignored on every line, and here it is always null because no key
        // repeats.
        items.put("TF_a_f_75", new FriendRecord(0, context.getString(R.string.tf_a_f_75), context.getString(R.string.tf_a_s_75)));
        // From here the a group switches to its second layout: key letter t, flag 1, and a second
        // text taken from the shared tf_itistrue resource rather than from a resource of the
        // entry's own. Flag-1 entries therefore differ from one another only in key and first
        // text. All 225 of them in the map carry equal second texts, and no tf_a_s resource is
        // read after this point in the group.
        items.put("TF_a_t_1", new FriendRecord(1, context.getString(R.string.tf_a_t_1), context.getString(R.string.tf_itistrue)));
        // The t index runs from 1 to 75 separately from the f index. "TF_a_t_2" and "TF_a_f_2" are
        // separate entries, with different flags and with first texts from tf_a_t_2 and tf_a_f_2.
        // The map does not link entries whose numbers match across the two letters.
        items.put("TF_a_t_2", new FriendRecord(1, context.getString(R.string.tf_a_t_2), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_3", new FriendRecord(1, context.getString(R.string.tf_a_t_3), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_4", new FriendRecord(1, context.getString(R.string.tf_a_t_4), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_5", new FriendRecord(1, context.getString(R.string.tf_a_t_5), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_6", new FriendRecord(1, context.getString(R.string.tf_a_t_6), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_7", new FriendRecord(1, context.getString(R.string.tf_a_t_7), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_8", new FriendRecord(1, context.getString(R.string.tf_a_t_8), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_9", new FriendRecord(1, context.getString(R.string.tf_a_t_9), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_10", new FriendRecord(1, context.getString(R.string.tf_a_t_10), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_11", new FriendRecord(1, context.getString(R.string.tf_a_t_11), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_12", new FriendRecord(1, context.getString(R.string.tf_a_t_12), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_13", new FriendRecord(1, context.getString(R.string.tf_a_t_13), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_14", new FriendRecord(1, context.getString(R.string.tf_a_t_14), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_15", new FriendRecord(1, context.getString(R.string.tf_a_t_15), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_16", new FriendRecord(1, context.getString(R.string.tf_a_t_16), context.getString(R.string.tf_itistrue)));
        // Every flag-1 line passes the same resource as its second argument. Changing the
        // tf_itistrue text therefore changes the second text of all 225 flag-1 entries in the
        // three groups at once, while each flag-0 entry's second text has to be edited in its own
        // resource.
        items.put("TF_a_t_17", new FriendRecord(1, context.getString(R.string.tf_a_t_17), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_18", new FriendRecord(1, context.getString(R.string.tf_a_t_18), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_19", new FriendRecord(1, context.getString(R.string.tf_a_t_19), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_20", new FriendRecord(1, context.getString(R.string.tf_a_t_20), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_21", new FriendRecord(1, context.getString(R.string.tf_a_t_21), context.getString(R.string.tf_itistrue)));
        // On a flag-1 entry, the first text, read from tf_a_t_n, is the only text that belongs to
        // that entry alone. If two tf_a_t resources held the same words, their entries could be
        // told apart only by their keys.
        items.put("TF_a_t_22", new FriendRecord(1, context.getString(R.string.tf_a_t_22), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_23", new FriendRecord(1, context.getString(R.string.tf_a_t_23), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_24", new FriendRecord(1, context.getString(R.string.tf_a_t_24), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_25", new FriendRecord(1, context.getString(R.string.tf_a_t_25), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_26", new FriendRecord(1, context.getString(R.string.tf_a_t_26), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_27", new FriendRecord(1, context.getString(R.string.tf_a_t_27), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_28", new FriendRecord(1, context.getString(R.string.tf_a_t_28), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_29", new FriendRecord(1, context.getString(R.string.tf_a_t_29), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_30", new FriendRecord(1, context.getString(R.string.tf_a_t_30), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_31", new FriendRecord(1, context.getString(R.string.tf_a_t_31), context.getString(R.string.tf_itistrue)));
        // The flag given to FriendRecord is a bare int literal, 0 or 1, with no named constant
        // behind it. Across the whole constructor, 0 appears only with keys containing "_f_" and 1
        // only with keys containing "_t_". Code reading the map can rely on that pairing only as
        // long as every new line keeps it.
        items.put("TF_a_t_32", new FriendRecord(1, context.getString(R.string.tf_a_t_32), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_33", new FriendRecord(1, context.getString(R.string.tf_a_t_33), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_34", new FriendRecord(1, context.getString(R.string.tf_a_t_34), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_35", new FriendRecord(1, context.getString(R.string.tf_a_t_35), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_36", new FriendRecord(1, context.getString(R.string.tf_a_t_36), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_37", new FriendRecord(1, context.getString(R.string.tf_a_t_37), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_38", new FriendRecord(1, context.getString(R.string.tf_a_t_38), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_39", new FriendRecord(1, context.getString(R.string.tf_a_t_39), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_40", new FriendRecord(1, context.getString(R.string.tf_a_t_40), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_41", new FriendRecord(1, context.getString(R.string.tf_a_t_41), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_42", new FriendRecord(1, context.getString(R.string.tf_a_t_42), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_43", new FriendRecord(1, context.getString(R.string.tf_a_t_43), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_44", new FriendRecord(1, context.getString(R.string.tf_a_t_44), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_45", new FriendRecord(1, context.getString(R.string.tf_a_t_45), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_46", new FriendRecord(1, context.getString(R.string.tf_a_t_46), context.getString(R.string.tf_itistrue)));
        // Inside the a group the puts run a_f 1 to 75, then a_t 1 to 75. At TF_a_t_47 the map
        // therefore holds 75 + 47 = 122 entries.
        items.put("TF_a_t_47", new FriendRecord(1, context.getString(R.string.tf_a_t_47), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_48", new FriendRecord(1, context.getString(R.string.tf_a_t_48), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_49", new FriendRecord(1, context.getString(R.string.tf_a_t_49), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_50", new FriendRecord(1, context.getString(R.string.tf_a_t_50), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_51", new FriendRecord(1, context.getString(R.string.tf_a_t_51), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_52", new FriendRecord(1, context.getString(R.string.tf_a_t_52), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_53", new FriendRecord(1, context.getString(R.string.tf_a_t_53), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_54", new FriendRecord(1, context.getString(R.string.tf_a_t_54), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_55", new FriendRecord(1, context.getString(R.string.tf_a_t_55), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_56", new FriendRecord(1, context.getString(R.string.tf_a_t_56), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_57", new FriendRecord(1, context.getString(R.string.tf_a_t_57), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_58", new FriendRecord(1, context.getString(R.string.tf_a_t_58), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_59", new FriendRecord(1, context.getString(R.string.tf_a_t_59), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_60", new FriendRecord(1, context.getString(R.string.tf_a_t_60), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_61", new FriendRecord(1, context.getString(R.string.tf_a_t_61), context.getString(R.string.tf_itistrue)));
        // A key splits on its underscores into the same four parts throughout this constructor.
        // "TF_a_t_62" has the prefix TF, group letter a, letter t and index 62, and its entry is
        // built from tf_a_t_62 and the shared tf_itistrue.
        items.put("TF_a_t_62", new FriendRecord(1, context.getString(R.string.tf_a_t_62), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_63", new FriendRecord(1, context.getString(R.string.tf_a_t_63), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_64", new FriendRecord(1, context.getString(R.string.tf_a_t_64), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_65", new FriendRecord(1, context.getString(R.string.tf_a_t_65), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_66", new FriendRecord(1, context.getString(R.string.tf_a_t_66), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_67", new FriendRecord(1, context.getString(R.string.tf_a_t_67), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_68", new FriendRecord(1, context.getString(R.string.tf_a_t_68), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_69", new FriendRecord(1, context.getString(R.string.tf_a_t_69), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_70", new FriendRecord(1, context.getString(R.string.tf_a_t_70), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_71", new FriendRecord(1, context.getString(R.string.tf_a_t_71), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_72", new FriendRecord(1, context.getString(R.string.tf_a_t_72), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_73", new FriendRecord(1, context.getString(R.string.tf_a_t_73), context.getString(R.string.tf_itistrue)));
        items.put("TF_a_t_74", new FriendRecord(1, context.getString(R.string.tf_a_t_74), context.getString(R.string.tf_itistrue)));
        // This closes the a group with TF_a_t_75, and the map now holds 150 entries: 75 with flag
        // 0 and 75 with flag 1. Only the blank line below separates the groups. The map records no
        // group beyond the letter inside each key string.
        items.put("TF_a_t_75", new FriendRecord(1, context.getString(R.string.tf_a_t_75), context.getString(R.string.tf_itistrue)));

        // The m group repeats the a group's layout line for line, with m in the keys and in both
        // resource names, tf_m_f_n and tf_m_s_n. Keys from different groups never collide because
        // the letter after "TF_" differs. "TF_m_f_1" therefore sits beside "TF_a_f_1" instead of
        // replacing it, and this put brings the map to 151 entries.
        items.put("TF_m_f_1", new FriendRecord(0, context.getString(R.string.tf_m_f_1), context.getString(R.string.tf_m_s_1)));
        items.put("TF_m_f_2", new FriendRecord(0, context.getString(R.string.tf_m_f_2), context.getString(R.string.tf_m_s_2)));
        items.put("TF_m_f_3", new FriendRecord(0, context.getString(R.string.tf_m_f_3), context.getString(R.string.tf_m_s_3)));
        items.put("TF_m_f_4", new FriendRecord(0, context.getString(R.string.tf_m_f_4), context.getString(R.string.tf_m_s_4)));
        items.put("TF_m_f_5", new FriendRecord(0, context.getString(R.string.tf_m_f_5), context.getString(R.string.tf_m_s_5)));
        items.put("TF_m_f_6", new FriendRecord(0, context.getString(R.string.tf_m_f_6), context.getString(R.string.tf_m_s_6)));
        items.put("TF_m_f_7", new FriendRecord(0, context.getString(R.string.tf_m_f_7), context.getString(R.string.tf_m_s_7)));
        items.put("TF_m_f_8", new FriendRecord(0, context.getString(R.string.tf_m_f_8), context.getString(R.string.tf_m_s_8)));
        items.put("TF_m_f_9", new FriendRecord(0, context.getString(R.string.tf_m_f_9), context.getString(R.string.tf_m_s_9)));
        items.put("TF_m_f_10", new FriendRecord(0, context.getString(R.string.tf_m_f_10), context.getString(R.string.tf_m_s_10)));
        items.put("TF_m_f_11", new FriendRecord(0, context.getString(R.string.tf_m_f_11), context.getString(R.string.tf_m_s_11)));
        items.put("TF_m_f_12", new FriendRecord(0, context.getString(R.string.tf_m_f_12), context.getString(R.string.tf_m_s_12)));
        items.put("TF_m_f_13", new FriendRecord(0, context.getString(R.string.tf_m_f_13), context.getString(R.string.tf_m_s_13)));
        items.put("TF_m_f_14", new FriendRecord(0, context.getString(R.string.tf_m_f_14), context.getString(R.string.tf_m_s_14)));
        items.put("TF_m_f_15", new FriendRecord(0, context.getString(R.string.tf_m_f_15), context.getString(R.string.tf_m_s_15)));
        // The map has no grouping of its own, so finding every entry of one group and flag means
        // matching key text, for example the prefix "TF_m_f_". With the keys written here, that
        // prefix selects exactly 75 entries. The prefix "TF_m_f_1" would also match 10 to 19,
        // which makes 11 keys.
        items.put("TF_m_f_16", new FriendRecord(0, context.getString(R.string.tf_m_f_16), context.getString(R.string.tf_m_s_16)));
        items.put("TF_m_f_17", new FriendRecord(0, context.getString(R.string.tf_m_f_17), context.getString(R.string.tf_m_s_17)));
        items.put("TF_m_f_18", new FriendRecord(0, context.getString(R.string.tf_m_f_18), context.getString(R.string.tf_m_s_18)));
        items.put("TF_m_f_19", new FriendRecord(0, context.getString(R.string.tf_m_f_19), context.getString(R.string.tf_m_s_19)));
        items.put("TF_m_f_20", new FriendRecord(0, context.getString(R.string.tf_m_f_20), context.getString(R.string.tf_m_s_20)));
        items.put("TF_m_f_21", new FriendRecord(0, context.getString(R.string.tf_m_f_21), context.getString(R.string.tf_m_s_21)));
        items.put("TF_m_f_22", new FriendRecord(0, context.getString(R.string.tf_m_f_22), context.getString(R.string.tf_m_s_22)));
        items.put("TF_m_f_23", new FriendRecord(0, context.getString(R.string.tf_m_f_23), context.getString(R.string.tf_m_s_23)));
        items.put("TF_m_f_24", new FriendRecord(0, context.getString(R.string.tf_m_f_24), context.getString(R.string.tf_m_s_24)));
        items.put("TF_m_f_25", new FriendRecord(0, context.getString(R.string.tf_m_f_25), context.getString(R.string.tf_m_s_25)));
        // This entry's key "TF_m_f_26" and its resources tf_m_f_26 and tf_m_s_26 share letter and
        // index. With 150 entries before its group, it is the 176th put.
        items.put("TF_m_f_26", new FriendRecord(0, context.getString(R.string.tf_m_f_26), context.getString(R.string.tf_m_s_26)));
        items.put("TF_m_f_27", new FriendRecord(0, context.getString(R.string.tf_m_f_27), context.getString(R.string.tf_m_s_27)));
        items.put("TF_m_f_28", new FriendRecord(0, context.getString(R.string.tf_m_f_28), context.getString(R.string.tf_m_s_28)));
        items.put("TF_m_f_29", new FriendRecord(0, context.getString(R.string.tf_m_f_29), context.getString(R.string.tf_m_s_29)));
        items.put("TF_m_f_30", new FriendRecord(0, context.getString(R.string.tf_m_f_30), context.getString(R.string.tf_m_s_30)));
        items.put("TF_m_f_31", new FriendRecord(0, context.getString(R.string.tf_m_f_31), context.getString(R.string.tf_m_s_31)));
        items.put("TF_m_f_32", new FriendRecord(0, context.getString(R.string.tf_m_f_32), context.getString(R.string.tf_m_s_32)));
        items.put("TF_m_f_33", new FriendRecord(0, context.getString(R.string.tf_m_f_33), context.getString(R.string.tf_m_s_33)));
        items.put("TF_m_f_34", new FriendRecord(0, context.getString(R.string.tf_m_f_34), context.getString(R.string.tf_m_s_34)));
        items.put("TF_m_f_35", new FriendRecord(0, context.getString(R.string.tf_m_f_35), context.getString(R.string.tf_m_s_35)));
        items.put("TF_m_f_36", new FriendRecord(0, context.getString(R.string.tf_m_f_36), context.getString(R.string.tf_m_s_36)));
        items.put("TF_m_f_37", new FriendRecord(0, context.getString(R.string.tf_m_f_37), context.getString(R.string.tf_m_s_37)));
        items.put("TF_m_f_38", new FriendRecord(0, context.getString(R.string.tf_m_f_38), context.getString(R.string.tf_m_s_38)));
        items.put("TF_m_f_39", new FriendRecord(0, context.getString(R.string.tf_m_f_39), context.getString(R.string.tf_m_s_39)));
        items.put("TF_m_f_40", new FriendRecord(0, context.getString(R.string.tf_m_f_40), context.getString(R.string.tf_m_s_40)));
        items.put("TF_m_f_41", new FriendRecord(0, context.getString(R.string.tf_m_f_41), context.getString(R.string.tf_m_s_41)));
        items.put("TF_m_f_42", new FriendRecord(0, context.getString(R.string.tf_m_f_42), context.getString(R.string.tf_m_s_42)));
        items.put("TF_m_f_43", new FriendRecord(0, context.getString(R.string.tf_m_f_43), context.getString(R.string.tf_m_s_43)));
        items.put("TF_m_f_44", new FriendRecord(0, context.getString(R.string.tf_m_f_44), context.getString(R.string.tf_m_s_44)));
        items.put("TF_m_f_45", new FriendRecord(0, context.getString(R.string.tf_m_f_45), context.getString(R.string.tf_m_s_45)));
        // As in the a group, each flag-0 m entry takes its two texts from two resources with the
        // same index, here tf_m_f_46 and tf_m_s_46, with no shared fallback. R.string only holds
        // ids for resources that exist, so each such line compiles only if both of its resources
        // are defined.
        items.put("TF_m_f_46", new FriendRecord(0, context.getString(R.string.tf_m_f_46), context.getString(R.string.tf_m_s_46)));
        items.put("TF_m_f_47", new FriendRecord(0, context.getString(R.string.tf_m_f_47), context.getString(R.string.tf_m_s_47)));
        items.put("TF_m_f_48", new FriendRecord(0, context.getString(R.string.tf_m_f_48), context.getString(R.string.tf_m_s_48)));
        items.put("TF_m_f_49", new FriendRecord(0, context.getString(R.string.tf_m_f_49), context.getString(R.string.tf_m_s_49)));
        items.put("TF_m_f_50", new FriendRecord(0, context.getString(R.string.tf_m_f_50), context.getString(R.string.tf_m_s_50)));
        items.put("TF_m_f_51", new FriendRecord(0, context.getString(R.string.tf_m_f_51), context.getString(R.string.tf_m_s_51)));
        items.put("TF_m_f_52", new FriendRecord(0, context.getString(R.string.tf_m_f_52), context.getString(R.string.tf_m_s_52)));
        items.put("TF_m_f_53", new FriendRecord(0, context.getString(R.string.tf_m_f_53), context.getString(R.string.tf_m_s_53)));
        items.put("TF_m_f_54", new FriendRecord(0, context.getString(R.string.tf_m_f_54), context.getString(R.string.tf_m_s_54)));
        items.put("TF_m_f_55", new FriendRecord(0, context.getString(R.string.tf_m_f_55), context.getString(R.string.tf_m_s_55)));
        items.put("TF_m_f_56", new FriendRecord(0, context.getString(R.string.tf_m_f_56), context.getString(R.string.tf_m_s_56)));
        items.put("TF_m_f_57", new FriendRecord(0, context.getString(R.string.tf_m_f_57), context.getString(R.string.tf_m_s_57)));
        items.put("TF_m_f_58", new FriendRecord(0, context.getString(R.string.tf_m_f_58), context.getString(R.string.tf_m_s_58)));
        items.put("TF_m_f_59", new FriendRecord(0, context.getString(R.string.tf_m_f_59), context.getString(R.string.tf_m_s_59)));
        items.put("TF_m_f_60", new FriendRecord(0, context.getString(R.string.tf_m_f_60), context.getString(R.string.tf_m_s_60)));
        items.put("TF_m_f_61", new FriendRecord(0, context.getString(R.string.tf_m_f_61), context.getString(R.string.tf_m_s_61)));
        items.put("TF_m_f_62", new FriendRecord(0, context.getString(R.string.tf_m_f_62), context.getString(R.string.tf_m_s_62)));
        items.put("TF_m_f_63", new FriendRecord(0, context.getString(R.string.tf_m_f_63), context.getString(R.string.tf_m_s_63)));
        items.put("TF_m_f_64", new FriendRecord(0, context.getString(R.string.tf_m_f_64), context.getString(R.string.tf_m_s_64)));
        items.put("TF_m_f_65", new FriendRecord(0, context.getString(R.string.tf_m_f_65), context.getString(R.string.tf_m_s_65)));
        items.put("TF_m_f_66", new FriendRecord(0, context.getString(R.string.tf_m_f_66), context.getString(R.string.tf_m_s_66)));
        items.put("TF_m_f_67", new FriendRecord(0, context.getString(R.string.tf_m_f_67), context.getString(R.string.tf_m_s_67)));
        items.put("TF_m_f_68", new FriendRecord(0, context.getString(R.string.tf_m_f_68), context.getString(R.string.tf_m_s_68)));
        items.put("TF_m_f_69", new FriendRecord(0, context.getString(R.string.tf_m_f_69), context.getString(R.string.tf_m_s_69)));
        items.put("TF_m_f_70", new FriendRecord(0, context.getString(R.string.tf_m_f_70), context.getString(R.string.tf_m_s_70)));
        items.put("TF_m_f_71", new FriendRecord(0, context.getString(R.string.tf_m_f_71), context.getString(R.string.tf_m_s_71)));
        items.put("TF_m_f_72", new FriendRecord(0, context.getString(R.string.tf_m_f_72), context.getString(R.string.tf_m_s_72)));
        items.put("TF_m_f_73", new FriendRecord(0, context.getString(R.string.tf_m_f_73), context.getString(R.string.tf_m_s_73)));
        items.put("TF_m_f_74", new FriendRecord(0, context.getString(R.string.tf_m_f_74), context.getString(R.string.tf_m_s_74)));
        // This is the last flag-0 m entry. The a group's 150 plus these 75 leave the map with 225
        // entries.
        items.put("TF_m_f_75", new FriendRecord(0, context.getString(R.string.tf_m_f_75), context.getString(R.string.tf_m_s_75)));
        // The m group's flag-1 entries start here and again use tf_itistrue for the second text.
        // This put brings the map to 226 entries.
        items.put("TF_m_t_1", new FriendRecord(1, context.getString(R.string.tf_m_t_1), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_2", new FriendRecord(1, context.getString(R.string.tf_m_t_2), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_3", new FriendRecord(1, context.getString(R.string.tf_m_t_3), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_4", new FriendRecord(1, context.getString(R.string.tf_m_t_4), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_5", new FriendRecord(1, context.getString(R.string.tf_m_t_5), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_6", new FriendRecord(1, context.getString(R.string.tf_m_t_6), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_7", new FriendRecord(1, context.getString(R.string.tf_m_t_7), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_8", new FriendRecord(1, context.getString(R.string.tf_m_t_8), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_9", new FriendRecord(1, context.getString(R.string.tf_m_t_9), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_10", new FriendRecord(1, context.getString(R.string.tf_m_t_10), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_11", new FriendRecord(1, context.getString(R.string.tf_m_t_11), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_12", new FriendRecord(1, context.getString(R.string.tf_m_t_12), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_13", new FriendRecord(1, context.getString(R.string.tf_m_t_13), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_14", new FriendRecord(1, context.getString(R.string.tf_m_t_14), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_15", new FriendRecord(1, context.getString(R.string.tf_m_t_15), context.getString(R.string.tf_itistrue)));
        // TF_m_t_16 is the 241st put: 150 from the a group, 75 flag-0 m entries, then 16 flag-1 m
        // entries.
        items.put("TF_m_t_16", new FriendRecord(1, context.getString(R.string.tf_m_t_16), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_17", new FriendRecord(1, context.getString(R.string.tf_m_t_17), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_18", new FriendRecord(1, context.getString(R.string.tf_m_t_18), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_19", new FriendRecord(1, context.getString(R.string.tf_m_t_19), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_20", new FriendRecord(1, context.getString(R.string.tf_m_t_20), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_21", new FriendRecord(1, context.getString(R.string.tf_m_t_21), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_22", new FriendRecord(1, context.getString(R.string.tf_m_t_22), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_23", new FriendRecord(1, context.getString(R.string.tf_m_t_23), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_24", new FriendRecord(1, context.getString(R.string.tf_m_t_24), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_25", new FriendRecord(1, context.getString(R.string.tf_m_t_25), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_26", new FriendRecord(1, context.getString(R.string.tf_m_t_26), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_27", new FriendRecord(1, context.getString(R.string.tf_m_t_27), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_28", new FriendRecord(1, context.getString(R.string.tf_m_t_28), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_29", new FriendRecord(1, context.getString(R.string.tf_m_t_29), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_30", new FriendRecord(1, context.getString(R.string.tf_m_t_30), context.getString(R.string.tf_itistrue)));
        // A lookup's cost does not depend on where its key was put in this list. get hashes the
        // key string and searches only the bucket it selects, and with 450 entries in 1024 buckets
        // most buckets hold few entries.
        items.put("TF_m_t_31", new FriendRecord(1, context.getString(R.string.tf_m_t_31), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_32", new FriendRecord(1, context.getString(R.string.tf_m_t_32), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_33", new FriendRecord(1, context.getString(R.string.tf_m_t_33), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_34", new FriendRecord(1, context.getString(R.string.tf_m_t_34), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_35", new FriendRecord(1, context.getString(R.string.tf_m_t_35), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_36", new FriendRecord(1, context.getString(R.string.tf_m_t_36), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_37", new FriendRecord(1, context.getString(R.string.tf_m_t_37), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_38", new FriendRecord(1, context.getString(R.string.tf_m_t_38), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_39", new FriendRecord(1, context.getString(R.string.tf_m_t_39), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_40", new FriendRecord(1, context.getString(R.string.tf_m_t_40), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_41", new FriendRecord(1, context.getString(R.string.tf_m_t_41), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_42", new FriendRecord(1, context.getString(R.string.tf_m_t_42), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_43", new FriendRecord(1, context.getString(R.string.tf_m_t_43), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_44", new FriendRecord(1, context.getString(R.string.tf_m_t_44), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_45", new FriendRecord(1, context.getString(R.string.tf_m_t_45), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_46", new FriendRecord(1, context.getString(R.string.tf_m_t_46), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_47", new FriendRecord(1, context.getString(R.string.tf_m_t_47), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_48", new FriendRecord(1, context.getString(R.string.tf_m_t_48), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_49", new FriendRecord(1, context.getString(R.string.tf_m_t_49), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_50", new FriendRecord(1, context.getString(R.string.tf_m_t_50), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_51", new FriendRecord(1, context.getString(R.string.tf_m_t_51), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_52", new FriendRecord(1, context.getString(R.string.tf_m_t_52), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_53", new FriendRecord(1, context.getString(R.string.tf_m_t_53), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_54", new FriendRecord(1, context.getString(R.string.tf_m_t_54), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_55", new FriendRecord(1, context.getString(R.string.tf_m_t_55), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_56", new FriendRecord(1, context.getString(R.string.tf_m_t_56), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_57", new FriendRecord(1, context.getString(R.string.tf_m_t_57), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_58", new FriendRecord(1, context.getString(R.string.tf_m_t_58), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_59", new FriendRecord(1, context.getString(R.string.tf_m_t_59), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_60", new FriendRecord(1, context.getString(R.string.tf_m_t_60), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_61", new FriendRecord(1, context.getString(R.string.tf_m_t_61), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_62", new FriendRecord(1, context.getString(R.string.tf_m_t_62), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_63", new FriendRecord(1, context.getString(R.string.tf_m_t_63), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_64", new FriendRecord(1, context.getString(R.string.tf_m_t_64), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_65", new FriendRecord(1, context.getString(R.string.tf_m_t_65), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_66", new FriendRecord(1, context.getString(R.string.tf_m_t_66), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_67", new FriendRecord(1, context.getString(R.string.tf_m_t_67), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_68", new FriendRecord(1, context.getString(R.string.tf_m_t_68), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_69", new FriendRecord(1, context.getString(R.string.tf_m_t_69), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_70", new FriendRecord(1, context.getString(R.string.tf_m_t_70), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_71", new FriendRecord(1, context.getString(R.string.tf_m_t_71), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_72", new FriendRecord(1, context.getString(R.string.tf_m_t_72), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_73", new FriendRecord(1, context.getString(R.string.tf_m_t_73), context.getString(R.string.tf_itistrue)));
        items.put("TF_m_t_74", new FriendRecord(1, context.getString(R.string.tf_m_t_74), context.getString(R.string.tf_itistrue)));
        // This closes the m group, and the map holds 300 entries, 150 for each finished group.
        items.put("TF_m_t_75", new FriendRecord(1, context.getString(R.string.tf_m_t_75), context.getString(R.string.tf_itistrue)));

        // The e group follows the same two layouts as a and m and adds 150 more entries, for 450
        // in total. Its flag-0 lines read tf_e_f_n and tf_e_s_n, and its flag-1 lines read
        // tf_e_t_n together with the shared tf_itistrue.
        items.put("TF_e_f_1", new FriendRecord(0, context.getString(R.string.tf_e_f_1), context.getString(R.string.tf_e_s_1)));
        items.put("TF_e_f_2", new FriendRecord(0, context.getString(R.string.tf_e_f_2), context.getString(R.string.tf_e_s_2)));
        items.put("TF_e_f_3", new FriendRecord(0, context.getString(R.string.tf_e_f_3), context.getString(R.string.tf_e_s_3)));
        items.put("TF_e_f_4", new FriendRecord(0, context.getString(R.string.tf_e_f_4), context.getString(R.string.tf_e_s_4)));
        items.put("TF_e_f_5", new FriendRecord(0, context.getString(R.string.tf_e_f_5), context.getString(R.string.tf_e_s_5)));
        items.put("TF_e_f_6", new FriendRecord(0, context.getString(R.string.tf_e_f_6), context.getString(R.string.tf_e_s_6)));
        items.put("TF_e_f_7", new FriendRecord(0, context.getString(R.string.tf_e_f_7), context.getString(R.string.tf_e_s_7)));
        items.put("TF_e_f_8", new FriendRecord(0, context.getString(R.string.tf_e_f_8), context.getString(R.string.tf_e_s_8)));
        items.put("TF_e_f_9", new FriendRecord(0, context.getString(R.string.tf_e_f_9), context.getString(R.string.tf_e_s_9)));
        items.put("TF_e_f_10", new FriendRecord(0, context.getString(R.string.tf_e_f_10), context.getString(R.string.tf_e_s_10)));
        items.put("TF_e_f_11", new FriendRecord(0, context.getString(R.string.tf_e_f_11), context.getString(R.string.tf_e_s_11)));
        items.put("TF_e_f_12", new FriendRecord(0, context.getString(R.string.tf_e_f_12), context.getString(R.string.tf_e_s_12)));
        items.put("TF_e_f_13", new FriendRecord(0, context.getString(R.string.tf_e_f_13), context.getString(R.string.tf_e_s_13)));
        items.put("TF_e_f_14", new FriendRecord(0, context.getString(R.string.tf_e_f_14), context.getString(R.string.tf_e_s_14)));
        items.put("TF_e_f_15", new FriendRecord(0, context.getString(R.string.tf_e_f_15), context.getString(R.string.tf_e_s_15)));
        items.put("TF_e_f_16", new FriendRecord(0, context.getString(R.string.tf_e_f_16), context.getString(R.string.tf_e_s_16)));
        items.put("TF_e_f_17", new FriendRecord(0, context.getString(R.string.tf_e_f_17), context.getString(R.string.tf_e_s_17)));
        items.put("TF_e_f_18", new FriendRecord(0, context.getString(R.string.tf_e_f_18), context.getString(R.string.tf_e_s_18)));
        items.put("TF_e_f_19", new FriendRecord(0, context.getString(R.string.tf_e_f_19), context.getString(R.string.tf_e_s_19)));
        // TF_e_f_20 is the 320th put, coming after the 300 entries of the a and m groups.
        items.put("TF_e_f_20", new FriendRecord(0, context.getString(R.string.tf_e_f_20), context.getString(R.string.tf_e_s_20)));
        items.put("TF_e_f_21", new FriendRecord(0, context.getString(R.string.tf_e_f_21), context.getString(R.string.tf_e_s_21)));
        items.put("TF_e_f_22", new FriendRecord(0, context.getString(R.string.tf_e_f_22), context.getString(R.string.tf_e_s_22)));
        items.put("TF_e_f_23", new FriendRecord(0, context.getString(R.string.tf_e_f_23), context.getString(R.string.tf_e_s_23)));
        items.put("TF_e_f_24", new FriendRecord(0, context.getString(R.string.tf_e_f_24), context.getString(R.string.tf_e_s_24)));
        items.put("TF_e_f_25", new FriendRecord(0, context.getString(R.string.tf_e_f_25), context.getString(R.string.tf_e_s_25)));
        items.put("TF_e_f_26", new FriendRecord(0, context.getString(R.string.tf_e_f_26), context.getString(R.string.tf_e_s_26)));
        items.put("TF_e_f_27", new FriendRecord(0, context.getString(R.string.tf_e_f_27), context.getString(R.string.tf_e_s_27)));
        items.put("TF_e_f_28", new FriendRecord(0, context.getString(R.string.tf_e_f_28), context.getString(R.string.tf_e_s_28)));
        items.put("TF_e_f_29", new FriendRecord(0, context.getString(R.string.tf_e_f_29), context.getString(R.string.tf_e_s_29)));
        items.put("TF_e_f_30", new FriendRecord(0, context.getString(R.string.tf_e_f_30), context.getString(R.string.tf_e_s_30)));
        items.put("TF_e_f_31", new FriendRecord(0, context.getString(R.string.tf_e_f_31), context.getString(R.string.tf_e_s_31)));
        items.put("TF_e_f_32", new FriendRecord(0, context.getString(R.string.tf_e_f_32), context.getString(R.string.tf_e_s_32)));
        items.put("TF_e_f_33", new FriendRecord(0, context.getString(R.string.tf_e_f_33), context.getString(R.string.tf_e_s_33)));
        items.put("TF_e_f_34", new FriendRecord(0, context.getString(R.string.tf_e_f_34), context.getString(R.string.tf_e_s_34)));
        items.put("TF_e_f_35", new FriendRecord(0, context.getString(R.string.tf_e_f_35), context.getString(R.string.tf_e_s_35)));
        items.put("TF_e_f_36", new FriendRecord(0, context.getString(R.string.tf_e_f_36), context.getString(R.string.tf_e_s_36)));
        items.put("TF_e_f_37", new FriendRecord(0, context.getString(R.string.tf_e_f_37), context.getString(R.string.tf_e_s_37)));
        items.put("TF_e_f_38", new FriendRecord(0, context.getString(R.string.tf_e_f_38), context.getString(R.string.tf_e_s_38)));
        items.put("TF_e_f_39", new FriendRecord(0, context.getString(R.string.tf_e_f_39), context.getString(R.string.tf_e_s_39)));
        items.put("TF_e_f_40", new FriendRecord(0, context.getString(R.string.tf_e_f_40), context.getString(R.string.tf_e_s_40)));
        items.put("TF_e_f_41", new FriendRecord(0, context.getString(R.string.tf_e_f_41), context.getString(R.string.tf_e_s_41)));
        items.put("TF_e_f_42", new FriendRecord(0, context.getString(R.string.tf_e_f_42), context.getString(R.string.tf_e_s_42)));
        items.put("TF_e_f_43", new FriendRecord(0, context.getString(R.string.tf_e_f_43), context.getString(R.string.tf_e_s_43)));
        items.put("TF_e_f_44", new FriendRecord(0, context.getString(R.string.tf_e_f_44), context.getString(R.string.tf_e_s_44)));
        items.put("TF_e_f_45", new FriendRecord(0, context.getString(R.string.tf_e_f_45), context.getString(R.string.tf_e_s_45)));
        items.put("TF_e_f_46", new FriendRecord(0, context.getString(R.string.tf_e_f_46), context.getString(R.string.tf_e_s_46)));
        items.put("TF_e_f_47", new FriendRecord(0, context.getString(R.string.tf_e_f_47), context.getString(R.string.tf_e_s_47)));
        items.put("TF_e_f_48", new FriendRecord(0, context.getString(R.string.tf_e_f_48), context.getString(R.string.tf_e_s_48)));
        items.put("TF_e_f_49", new FriendRecord(0, context.getString(R.string.tf_e_f_49), context.getString(R.string.tf_e_s_49)));
        items.put("TF_e_f_50", new FriendRecord(0, context.getString(R.string.tf_e_f_50), context.getString(R.string.tf_e_s_50)));
        items.put("TF_e_f_51", new FriendRecord(0, context.getString(R.string.tf_e_f_51), context.getString(R.string.tf_e_s_51)));
        items.put("TF_e_f_52", new FriendRecord(0, context.getString(R.string.tf_e_f_52), context.getString(R.string.tf_e_s_52)));
        items.put("TF_e_f_53", new FriendRecord(0, context.getString(R.string.tf_e_f_53), context.getString(R.string.tf_e_s_53)));
        items.put("TF_e_f_54", new FriendRecord(0, context.getString(R.string.tf_e_f_54), context.getString(R.string.tf_e_s_54)));
        // context.getString throws Resources.NotFoundException when an id has no value available
        // for the Context. Nothing in this constructor catches it, so such a failure on this line
        // or any other ends construction with that exception.
        items.put("TF_e_f_55", new FriendRecord(0, context.getString(R.string.tf_e_f_55), context.getString(R.string.tf_e_s_55)));
        items.put("TF_e_f_56", new FriendRecord(0, context.getString(R.string.tf_e_f_56), context.getString(R.string.tf_e_s_56)));
        items.put("TF_e_f_57", new FriendRecord(0, context.getString(R.string.tf_e_f_57), context.getString(R.string.tf_e_s_57)));
        items.put("TF_e_f_58", new FriendRecord(0, context.getString(R.string.tf_e_f_58), context.getString(R.string.tf_e_s_58)));
        items.put("TF_e_f_59", new FriendRecord(0, context.getString(R.string.tf_e_f_59), context.getString(R.string.tf_e_s_59)));
        items.put("TF_e_f_60", new FriendRecord(0, context.getString(R.string.tf_e_f_60), context.getString(R.string.tf_e_s_60)));
        items.put("TF_e_f_61", new FriendRecord(0, context.getString(R.string.tf_e_f_61), context.getString(R.string.tf_e_s_61)));
        items.put("TF_e_f_62", new FriendRecord(0, context.getString(R.string.tf_e_f_62), context.getString(R.string.tf_e_s_62)));
        items.put("TF_e_f_63", new FriendRecord(0, context.getString(R.string.tf_e_f_63), context.getString(R.string.tf_e_s_63)));
        items.put("TF_e_f_64", new FriendRecord(0, context.getString(R.string.tf_e_f_64), context.getString(R.string.tf_e_s_64)));
        items.put("TF_e_f_65", new FriendRecord(0, context.getString(R.string.tf_e_f_65), context.getString(R.string.tf_e_s_65)));
        items.put("TF_e_f_66", new FriendRecord(0, context.getString(R.string.tf_e_f_66), context.getString(R.string.tf_e_s_66)));
        items.put("TF_e_f_67", new FriendRecord(0, context.getString(R.string.tf_e_f_67), context.getString(R.string.tf_e_s_67)));
        items.put("TF_e_f_68", new FriendRecord(0, context.getString(R.string.tf_e_f_68), context.getString(R.string.tf_e_s_68)));
        items.put("TF_e_f_69", new FriendRecord(0, context.getString(R.string.tf_e_f_69), context.getString(R.string.tf_e_s_69)));
        items.put("TF_e_f_70", new FriendRecord(0, context.getString(R.string.tf_e_f_70), context.getString(R.string.tf_e_s_70)));
        items.put("TF_e_f_71", new FriendRecord(0, context.getString(R.string.tf_e_f_71), context.getString(R.string.tf_e_s_71)));
        items.put("TF_e_f_72", new FriendRecord(0, context.getString(R.string.tf_e_f_72), context.getString(R.string.tf_e_s_72)));
        items.put("TF_e_f_73", new FriendRecord(0, context.getString(R.string.tf_e_f_73), context.getString(R.string.tf_e_s_73)));
        items.put("TF_e_f_74", new FriendRecord(0, context.getString(R.string.tf_e_f_74), context.getString(R.string.tf_e_s_74)));
        // This is the last flag-0 entry in the constructor. After this put the map holds 375
        // entries, and every remaining line uses flag 1.
        items.put("TF_e_f_75", new FriendRecord(0, context.getString(R.string.tf_e_f_75), context.getString(R.string.tf_e_s_75)));
        // This is the first flag-1 e entry. After the 375 puts already made, 75 remain, all with
        // the shared second text.
        items.put("TF_e_t_1", new FriendRecord(1, context.getString(R.string.tf_e_t_1), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_2", new FriendRecord(1, context.getString(R.string.tf_e_t_2), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_3", new FriendRecord(1, context.getString(R.string.tf_e_t_3), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_4", new FriendRecord(1, context.getString(R.string.tf_e_t_4), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_5", new FriendRecord(1, context.getString(R.string.tf_e_t_5), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_6", new FriendRecord(1, context.getString(R.string.tf_e_t_6), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_7", new FriendRecord(1, context.getString(R.string.tf_e_t_7), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_8", new FriendRecord(1, context.getString(R.string.tf_e_t_8), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_9", new FriendRecord(1, context.getString(R.string.tf_e_t_9), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_10", new FriendRecord(1, context.getString(R.string.tf_e_t_10), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_11", new FriendRecord(1, context.getString(R.string.tf_e_t_11), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_12", new FriendRecord(1, context.getString(R.string.tf_e_t_12), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_13", new FriendRecord(1, context.getString(R.string.tf_e_t_13), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_14", new FriendRecord(1, context.getString(R.string.tf_e_t_14), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_15", new FriendRecord(1, context.getString(R.string.tf_e_t_15), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_16", new FriendRecord(1, context.getString(R.string.tf_e_t_16), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_17", new FriendRecord(1, context.getString(R.string.tf_e_t_17), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_18", new FriendRecord(1, context.getString(R.string.tf_e_t_18), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_19", new FriendRecord(1, context.getString(R.string.tf_e_t_19), context.getString(R.string.tf_itistrue)));
        // TF_e_t_20 is the 395th put: 375 earlier entries plus 20 in this block.
        items.put("TF_e_t_20", new FriendRecord(1, context.getString(R.string.tf_e_t_20), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_21", new FriendRecord(1, context.getString(R.string.tf_e_t_21), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_22", new FriendRecord(1, context.getString(R.string.tf_e_t_22), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_23", new FriendRecord(1, context.getString(R.string.tf_e_t_23), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_24", new FriendRecord(1, context.getString(R.string.tf_e_t_24), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_25", new FriendRecord(1, context.getString(R.string.tf_e_t_25), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_26", new FriendRecord(1, context.getString(R.string.tf_e_t_26), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_27", new FriendRecord(1, context.getString(R.string.tf_e_t_27), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_28", new FriendRecord(1, context.getString(R.string.tf_e_t_28), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_29", new FriendRecord(1, context.getString(R.string.tf_e_t_29), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_30", new FriendRecord(1, context.getString(R.string.tf_e_t_30), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_31", new FriendRecord(1, context.getString(R.string.tf_e_t_31), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_32", new FriendRecord(1, context.getString(R.string.tf_e_t_32), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_33", new FriendRecord(1, context.getString(R.string.tf_e_t_33), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_34", new FriendRecord(1, context.getString(R.string.tf_e_t_34), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_35", new FriendRecord(1, context.getString(R.string.tf_e_t_35), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_36", new FriendRecord(1, context.getString(R.string.tf_e_t_36), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_37", new FriendRecord(1, context.getString(R.string.tf_e_t_37), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_38", new FriendRecord(1, context.getString(R.string.tf_e_t_38), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_39", new FriendRecord(1, context.getString(R.string.tf_e_t_39), context.getString(R.string.tf_itistrue)));
        // The map is filled on the thread that calls new, with no locking. HashMap is not
        // synchronized, so if one thread changes items with put or remove while others read it,
        // HashMap's contract defines no result for them.
        items.put("TF_e_t_40", new FriendRecord(1, context.getString(R.string.tf_e_t_40), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_41", new FriendRecord(1, context.getString(R.string.tf_e_t_41), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_42", new FriendRecord(1, context.getString(R.string.tf_e_t_42), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_43", new FriendRecord(1, context.getString(R.string.tf_e_t_43), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_44", new FriendRecord(1, context.getString(R.string.tf_e_t_44), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_45", new FriendRecord(1, context.getString(R.string.tf_e_t_45), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_46", new FriendRecord(1, context.getString(R.string.tf_e_t_46), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_47", new FriendRecord(1, context.getString(R.string.tf_e_t_47), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_48", new FriendRecord(1, context.getString(R.string.tf_e_t_48), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_49", new FriendRecord(1, context.getString(R.string.tf_e_t_49), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_50", new FriendRecord(1, context.getString(R.string.tf_e_t_50), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_51", new FriendRecord(1, context.getString(R.string.tf_e_t_51), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_52", new FriendRecord(1, context.getString(R.string.tf_e_t_52), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_53", new FriendRecord(1, context.getString(R.string.tf_e_t_53), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_54", new FriendRecord(1, context.getString(R.string.tf_e_t_54), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_55", new FriendRecord(1, context.getString(R.string.tf_e_t_55), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_56", new FriendRecord(1, context.getString(R.string.tf_e_t_56), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_57", new FriendRecord(1, context.getString(R.string.tf_e_t_57), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_58", new FriendRecord(1, context.getString(R.string.tf_e_t_58), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_59", new FriendRecord(1, context.getString(R.string.tf_e_t_59), context.getString(R.string.tf_itistrue)));
        // TF_e_t_60 is the 435th put, and fifteen lines remain before the constructor ends.
        items.put("TF_e_t_60", new FriendRecord(1, context.getString(R.string.tf_e_t_60), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_61", new FriendRecord(1, context.getString(R.string.tf_e_t_61), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_62", new FriendRecord(1, context.getString(R.string.tf_e_t_62), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_63", new FriendRecord(1, context.getString(R.string.tf_e_t_63), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_64", new FriendRecord(1, context.getString(R.string.tf_e_t_64), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_65", new FriendRecord(1, context.getString(R.string.tf_e_t_65), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_66", new FriendRecord(1, context.getString(R.string.tf_e_t_66), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_67", new FriendRecord(1, context.getString(R.string.tf_e_t_67), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_68", new FriendRecord(1, context.getString(R.string.tf_e_t_68), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_69", new FriendRecord(1, context.getString(R.string.tf_e_t_69), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_70", new FriendRecord(1, context.getString(R.string.tf_e_t_70), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_71", new FriendRecord(1, context.getString(R.string.tf_e_t_71), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_72", new FriendRecord(1, context.getString(R.string.tf_e_t_72), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_73", new FriendRecord(1, context.getString(R.string.tf_e_t_73), context.getString(R.string.tf_itistrue)));
        items.put("TF_e_t_74", new FriendRecord(1, context.getString(R.string.tf_e_t_74), context.getString(R.string.tf_itistrue)));
        // This is the final put. The map ends with 450 entries, 150 per group and 225 for each
        // flag value. Because items is final, the Java memory model lets any thread that obtains
        // this object see the map as it was filled here, even without synchronization. That
        // guarantee covers only the state at the end of the constructor, not later changes made
        // through the public field.
        items.put("TF_e_t_75", new FriendRecord(1, context.getString(R.string.tf_e_t_75), context.getString(R.string.tf_itistrue)));

    }

}
