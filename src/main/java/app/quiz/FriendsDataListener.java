package app.quiz;

import com.gardanor.cmrg.carquiz.LeaderboardFragment;

/**
 * Reads friends/<uid>: caches the ids of accepted friends (status "a") in cachedEntries, so the
 * friends tab filters locally until reloadFriends, and shows the board of those friends.
 */
public final class FriendsDataListener implements ba.v_2 {
    public final LeaderboardFragment fragment;

    public FriendsDataListener(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(ba.b_2 snapshot) {
        fragment.cachedEntries.clear();
        for (ba.b_2 friend : snapshot.c()) {
            if ("a".equals(friend.a("status").e(String.class))) fragment.cachedEntries.add(friend.d());
        }
        fragment.friendsPending = true;
        LeaderboardFragment.filterFriends(fragment, fragment.cachedEntries);
    }

    @Override
    public final void b(ba.c_2 error) {
    }
}
