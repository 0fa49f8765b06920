package com.gardanor.cmrg.carquiz;

/**
 * The six rounds of one multiplayer game as stored under games/&lt;id&gt;/R1..R6: category "cat",
 * questions "q1".."q3", answer orders "r" ("a_b_c") and the answers of the challenger "cer" and of
 * the challenged player "ced" ("1_0_3": 1 right, 2 to 4 the wrong answer chosen, 0 no answer).
 */
public final class RoundData {

    /** Told once the rounds have been read (RoundDataLoader). */
    public interface Listener {
    }

    public Listener listener;

    public int round1Category, round2Category, round3Category, round4Category, round5Category, round6Category;
    public String round1Question1 = "", round1Question2 = "", round1Question3 = "", round1Order = "";
    public String round2Question1 = "", round2Question2 = "", round2Question3 = "", round2Order = "";
    public String round3Question1 = "", round3Question2 = "", round3Question3 = "", round3Order = "";
    public String round4Question1 = "", round4Question2 = "", round4Question3 = "", round4Order = "";
    public String round5Question1 = "", round5Question2 = "", round5Question3 = "", round5Order = "";
    public String round6Question1 = "", round6Question2 = "", round6Question3 = "", round6Order = "";
    public String round1ChallengerResult = "", round2ChallengerResult = "", round3ChallengerResult = "";
    public String round4ChallengerResult = "", round5ChallengerResult = "", round6ChallengerResult = "";
    public String round1ChallengedResult = "", round2ChallengedResult = "", round3ChallengedResult = "";
    public String round4ChallengedResult = "", round5ChallengedResult = "", round6ChallengedResult = "";

    public RoundData() {
    }

    /** Every round starts in the given category (the callers pass 0). */
    public RoundData(int category) {
        round1Category = round2Category = round3Category = category;
        round4Category = round5Category = round6Category = category;
    }
}
