/*
 * Fills one round's slot of a shared RoundData from one fetch result; each loader's roundIndex
 * picks one of six slots in the same rounds[0]. Callback a checks snapshot.b() and, for the
 * matching index, copies the category, three question strings, two result strings and the order
 * string into that round's fields. The loader with index 5 then passes rounds[0] to the
 * MultiplayerFragment behind owner.listener, which stores it, hides the progress layout and
 * redraws the scoreboard. Failures go to b, which only hands a message to ConsolePrinter.print.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import output.ConsolePrinter;

import java.io.PrintStream;

public final class RoundDataLoader implements ba.v_2 {
    private final com.gardanor.cmrg.carquiz.RoundData owner;
    /**
     * Selects which group of seven fields is written. Values outside 0 to 5 match no case and
     * write nothing, and only 5 triggers the listener.
     */
    private final int roundIndex;
    /**
     * Shared holder. Only element 0 is read or written, so every loader given the same array fills
     * the same object.
     */
    private final RoundData[] rounds;

    /**
     * rounds is a one-element array so all loaders write to the same RoundData. owner only
     * supplies listener.
     */
    public RoundDataLoader(com.gardanor.cmrg.carquiz.RoundData owner, int roundIndex, RoundData[] rounds) {
        this.owner = owner;
        this.roundIndex = roundIndex;
        this.rounds = rounds;
    }

    /**
     * Called with a fetch result. The switch writes only the slot picked by roundIndex and leaves
     * the other rounds' fields untouched.
     */
    @Override
    public final void a(ba.b_2 snapshot) {
        // When snapshot.b() is false nothing is copied, but the index 5 hand-off below still runs.
        if (snapshot.b()) {
            switch (roundIndex) {
                case 0:
                    // Each value is looked up twice, once for the null test and once to store it.
                    // A missing category becomes 0 and a missing string becomes the empty string,
                    // so the fields written here are never null.
                    rounds[0].round1Category = snapshot.a("cat").e(Integer.class) != null ? snapshot.a("cat").e(Integer.class) : 0;
                    rounds[0].round1Question1 = snapshot.a("q1").e(String.class) != null ? snapshot.a("q1").e(String.class) : "";
                    rounds[0].round1Question2 = snapshot.a("q2").e(String.class) != null ? snapshot.a("q2").e(String.class) : "";
                    rounds[0].round1Question3 = snapshot.a("q3").e(String.class) != null ? snapshot.a("q3").e(String.class) : "";
                    rounds[0].round1ChallengerResult = snapshot.a("cer").e(String.class) != null ? snapshot.a("cer").e(String.class) : "";
                    rounds[0].round1ChallengedResult = snapshot.a("ced").e(String.class) != null ? snapshot.a("ced").e(String.class) : "";
                    rounds[0].round1Order = snapshot.a("r").e(String.class) != null ? snapshot.a("r").e(String.class) : "";
                    break;
                // Cases 1 to 5 repeat the same seven keys (cat, q1, q2, q3, cer, ced and r) into
                // the round2 to round6 fields.
                case 1:
                    rounds[0].round2Category = snapshot.a("cat").e(Integer.class) != null ? snapshot.a("cat").e(Integer.class) : 0;
                    rounds[0].round2Question1 = snapshot.a("q1").e(String.class) != null ? snapshot.a("q1").e(String.class) : "";
                    rounds[0].round2Question2 = snapshot.a("q2").e(String.class) != null ? snapshot.a("q2").e(String.class) : "";
                    rounds[0].round2Question3 = snapshot.a("q3").e(String.class) != null ? snapshot.a("q3").e(String.class) : "";
                    rounds[0].round2ChallengerResult = snapshot.a("cer").e(String.class) != null ? snapshot.a("cer").e(String.class) : "";
                    rounds[0].round2ChallengedResult = snapshot.a("ced").e(String.class) != null ? snapshot.a("ced").e(String.class) : "";
                    rounds[0].round2Order = snapshot.a("r").e(String.class) != null ? snapshot.a("r").e(String.class) : "";
                    break;
                case 2:
                    rounds[0].round3Category = snapshot.a("cat").e(Integer.class) != null ? snapshot.a("cat").e(Integer.class) : 0;
                    rounds[0].round3Question1 = snapshot.a("q1").e(String.class) != null ? snapshot.a("q1").e(String.class) : "";
                    rounds[0].round3Question2 = snapshot.a("q2").e(String.class) != null ? snapshot.a("q2").e(String.class) : "";
                    rounds[0].round3Question3 = snapshot.a("q3").e(String.class) != null ? snapshot.a("q3").e(String.class) : "";
                    rounds[0].round3ChallengerResult = snapshot.a("cer").e(String.class) != null ? snapshot.a("cer").e(String.class) : "";
                    rounds[0].round3ChallengedResult = snapshot.a("ced").e(String.class) != null ? snapshot.a("ced").e(String.class) : "";
                    rounds[0].round3Order = snapshot.a("r").e(String.class) != null ? snapshot.a("r").e(String.class) : "";
                    break;
                case 3:
                    rounds[0].round4Category = snapshot.a("cat").e(Integer.class) != null ? snapshot.a("cat").e(Integer.class) : 0;
                    rounds[0].round4Question1 = snapshot.a("q1").e(String.class) != null ? snapshot.a("q1").e(String.class) : "";
                    rounds[0].round4Question2 = snapshot.a("q2").e(String.class) != null ? snapshot.a("q2").e(String.class) : "";
                    rounds[0].round4Question3 = snapshot.a("q3").e(String.class) != null ? snapshot.a("q3").e(String.class) : "";
                    rounds[0].round4ChallengerResult = snapshot.a("cer").e(String.class) != null ? snapshot.a("cer").e(String.class) : "";
                    rounds[0].round4ChallengedResult = snapshot.a("ced").e(String.class) != null ? snapshot.a("ced").e(String.class) : "";
                    rounds[0].round4Order = snapshot.a("r").e(String.class) != null ? snapshot.a("r").e(String.class) : "";
                    break;
                case 4:
                    rounds[0].round5Category = snapshot.a("cat").e(Integer.class) != null ? snapshot.a("cat").e(Integer.class) : 0;
                    rounds[0].round5Question1 = snapshot.a("q1").e(String.class) != null ? snapshot.a("q1").e(String.class) : "";
                    rounds[0].round5Question2 = snapshot.a("q2").e(String.class) != null ? snapshot.a("q2").e(String.class) : "";
                    rounds[0].round5Question3 = snapshot.a("q3").e(String.class) != null ? snapshot.a("q3").e(String.class) : "";
                    rounds[0].round5ChallengerResult = snapshot.a("cer").e(String.class) != null ? snapshot.a("cer").e(String.class) : "";
                    rounds[0].round5ChallengedResult = snapshot.a("ced").e(String.class) != null ? snapshot.a("ced").e(String.class) : "";
                    rounds[0].round5Order = snapshot.a("r").e(String.class) != null ? snapshot.a("r").e(String.class) : "";
                    break;
                case 5:
                    rounds[0].round6Category = snapshot.a("cat").e(Integer.class) != null ? snapshot.a("cat").e(Integer.class) : 0;
                    rounds[0].round6Question1 = snapshot.a("q1").e(String.class) != null ? snapshot.a("q1").e(String.class) : "";
                    rounds[0].round6Question2 = snapshot.a("q2").e(String.class) != null ? snapshot.a("q2").e(String.class) : "";
                    rounds[0].round6Question3 = snapshot.a("q3").e(String.class) != null ? snapshot.a("q3").e(String.class) : "";
                    rounds[0].round6ChallengerResult = snapshot.a("cer").e(String.class) != null ? snapshot.a("cer").e(String.class) : "";
                    rounds[0].round6ChallengedResult = snapshot.a("ced").e(String.class) != null ? snapshot.a("ced").e(String.class) : "";
                    rounds[0].round6Order = snapshot.a("r").e(String.class) != null ? snapshot.a("r").e(String.class) : "";
                    break;
            }
        }
        // The last round's data completes the set and is handed to the listener.
        if (roundIndex == 5) {
            // Nothing here waits for the loaders of indexes 0 to 4, so fields whose callbacks have
            // not yet arrived hold whatever rounds[0] held before.
            RoundData.Listener listener = owner.listener;
            if (listener != null) {
                RoundData cur = rounds[0];
                // The listener must be a MultiplayerFragment, or this cast throws
                // ClassCastException.
                MultiplayerFragment frag = (MultiplayerFragment) listener;
                // gameState is set and the loading view hidden before the scoreboard reads it.
                frag.gameState = cur;
                frag.progressBarLayout.setVisibility(View.GONE);
                frag.updateScoreboard();
            }
        }
    }

    @Override
    public final void b(ba.c_2 error) {
        // No listener call is made here, so if the index 5 fetch fails, the progress layout stays
        // visible and the scoreboard is not redrawn.
        PrintStream out = System.out;
        ConsolePrinter.print(new StringBuilder("Fetching round data failed: "), error.b, out);
    }
}
