/*
 * Holds two static values for vetting user-entered names: a list of lowercase words to block and a
 * character pattern.
 */
package app.quiz;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public final class ContentFilter {
    public static final ArrayList BLOCKED_WORDS = new ArrayList(Arrays.asList(new String[]{"nigga", "bitch", "whore", "slut", "cunt", "fag", "dyke", "tranny", "retard", "murder", "rape", "terror", "sex", "porn", "fuck", "shit", "asshole", "bigdick", "smalldick", "nazi", "infidel", "cocaine", "heroin", "suicide", "hitler", "cocksucker", "milf", "gilf", "nigger", "dicksucker", "blowjob", "cumshot", "hurensohn", "bastard", "wichser", "schlampe", "neger", "wixxer"}));
    /**
     * Matches only a non-empty string containing none of the listed symbols and punctuation; an
     * empty string fails the + quantifier.
     */
    public static final Pattern SAFE_NAME_PATTERN = Pattern.compile("^[^§$%&\"'*=`/()|<>#;,.]+$");
}
