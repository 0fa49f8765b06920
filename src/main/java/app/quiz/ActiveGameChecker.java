/*
 * Scans the result's entries for the first whose value equals the fragment's currentUserId. It
 * then stores on the fragment a flag for whether one was found and an id taken from that entry.
 * When nothing matches, the id is "none". b only prints the error.
 */
package app.quiz;

import com.gardanor.cmrg.carquiz.PlayerCardFragment;

import java.util.Iterator;

public final class ActiveGameChecker implements ba.v_2 {
    public final PlayerCardFragment fragment;
    public ActiveGameChecker(PlayerCardFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void a(ba.b_2 dataSnapshot) {
        String gameId = null;
        boolean hasActiveGame = false;

        ba.a_2 children = dataSnapshot.c();
        Iterator iterator = children.a;
        while (iterator.hasNext()) {
            oa.m_2 node = (oa.m_2) iterator.next();
            ba.g_2 gameRef = children.b.b.f(node.a.a);
            oa.i_2 indexedNode = oa.i_2.b(node.b);
            String challengedPlayer = ka.a_2.b(indexedNode.a.getValue(), String.class);

            // A null entry value simply fails to match, and the break keeps the first match found.
            if (fragment.currentUserId.equals(challengedPlayer)) {
                hasActiveGame = true;
                gameId = gameRef.g();
                break;
            }
        }

        if (hasActiveGame) {
            fragment.activeGame = true;
        } else {
            fragment.activeGame = false;
            gameId = "none"; // No active game found
        }
        fragment.gameId = gameId;
    }

    @Override
    public final void b(ba.c_2 databaseError) {
        System.out.println("Error checking active games: " + databaseError.b);
    }
}
