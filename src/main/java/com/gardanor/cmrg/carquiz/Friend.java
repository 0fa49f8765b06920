/*
 * Holds one friend-list entry and loads a user's friends through a chain of nested database
 * listeners. fetchFriends registers a FriendsFetchListener, which starts a FriendStatusListener
 * per child; that starts a FriendProfileListener, which starts an ActiveGamesListener, which may
 * start a GameStatusListener. All stages share the list created in fetchFriends and report through
 * the callback field of the Friend on which fetchFriends was called. That field is read when each
 * result arrives, so it must be set before data comes back.
 */
package com.gardanor.cmrg.carquiz;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Friendlist data
public final class Friend {

    public int xp;
    public String username;

    public String picture;

    public String userId;
    /**
     * Receives the status string read in FriendStatusListener, passed on through
     * FriendProfileListener.friendKey.
     */
    public String friendKey;
    public String gameStatus;
    /**
     * Set from the constructor's gameRel argument, or by ActiveGamesListener when a shared game is
     * found; otherwise null.
     */
    public String activeGameId;

    /**
     * True only after ActiveGamesListener finds a matching game; gameStatus is filled in
     * afterwards by GameStatusListener.
     */
    public boolean hasActiveGame;
    /**
     * May be null, in which case friends still accumulate in the list but nobody is notified.
     */
    public OnFriendsLoadedListener callback;

    /**
     * Leaves all fields at their defaults; such an instance can still hold the callback and call
     * fetchFriends.
     */
    public Friend() {
    }

    public Friend(int xp, String userId, String username, String picture, String friendKey, String gameStatus, String gameRel, boolean hasActiveGame) {
        this.userId = userId;
        this.username = username;
        this.picture = picture;
        this.friendKey = friendKey;
        this.xp = xp;
        this.hasActiveGame = hasActiveGame;
        this.gameStatus = gameStatus;
        this.activeGameId = gameRel;
    }

    /**
     * Creates a fresh list per call, so two calls on the same Friend fill separate lists but
     * notify the same callback.
     */
    public final void fetchFriends(String uid) {
        ba.g_2 mFriendsDatabase = ba.j_2.a().b("friends");
        ba.g_2 mUsersDatabase = ba.j_2.a().b("users");
        ba.g_2 mGamesDatabase = ba.j_2.a().b("games");
        System.out.println("FetchingFriends 1");
        ArrayList<Friend> friendsList = new ArrayList<>();

        // Go through each friend
        mFriendsDatabase.f(uid).a(new FriendsFetchListener(this, mFriendsDatabase, uid, mUsersDatabase, mGamesDatabase, friendsList));
    }

    public interface OnFriendsLoadedListener {
        void onFriendsLoaded(List<Friend> friendsList);
    }

    /**
     * Root stage: keeps the references and list from fetchFriends so that deeper stages can reach
     * them through their enclosing instances.
     */
    public final class FriendsFetchListener implements ba.v_2 {
        public final Friend friend;
        public final ba.g_2 friendsRef;
        public final String userId;
        public final ba.g_2 usersRef;
        public final ba.g_2 gamesRef;
        public final List friends;

        public FriendsFetchListener(Friend friend, ba.g_2 friendsRef, String userId, ba.g_2 usersRef, ba.g_2 gamesRef, ArrayList friends) {
            this.friend = friend;
            this.friendsRef = friendsRef;
            this.userId = userId;
            this.usersRef = usersRef;
            this.gamesRef = gamesRef;
            this.friends = friends;
        }

        @Override
        public final void a(ba.b_2 dataSnapshot) {
            System.out.println("FetchingFriends 2");
            // With no data the callback receives the still empty list once; otherwise every
            // callback comes from the deeper stages.
            if (dataSnapshot.b()) {
                // Get each friend from database
                ba.a_2 children = dataSnapshot.c();
                Iterator it = children.a;

                // Each child gets its own FriendStatusListener; these lookups run independently,
                // so friends can finish in any order.
                while (it.hasNext()) {
                    oa.m_2 child = (oa.m_2) it.next();
                    ba.g_2 childRef = children.b.b.f(child.a.a);
                    oa.i_2.b(child.b);
                    String key = childRef.g();
                    friendsRef.f(userId).f(key).a(new FriendStatusListener(this, key));
                }
            } else {
                // Send to callback
                Friend.OnFriendsLoadedListener listener;
                listener = friend.callback;
                if (listener != null) {
                    listener.onFriendsLoaded(this.friends);
                }
            }
        }

        @Override
        public final void b(ba.c_2 databaseError) {
            System.out.println("FetchingFriends 5" + databaseError.b);
        }

        public final class FriendStatusListener implements ba.v_2 {
            public final FriendsFetchListener fetchListener;
            public final String friendId;

            public FriendStatusListener(FriendsFetchListener fetchListener, String friendId) {
                this.fetchListener = fetchListener;
                this.friendId = friendId;
            }

            @Override
            public final void a(ba.b_2 dataSnapshot) {
                String status = dataSnapshot.a("status").e(String.class);
                // A friend with a null status is dropped: it never reaches the list and no
                // callback is made for it.
                if ( status!=null ){
                    // Get user friend from firebase
                    fetchListener.usersRef.f(friendId).a(new FriendProfileListener(this, status));
                }
            }

            @Override
            public final void b(ba.c_2 databaseError) {
                System.out.println("FetchingFriends 4" + databaseError.b);
            }
            
            /**
             * Its friendKey field receives the status string, not an id, and passes it into
             * Friend.friendKey.
             */
            public final class FriendProfileListener implements ba.v_2 {
                public final FriendStatusListener statusListener;
                public final String friendKey;

                public FriendProfileListener(FriendStatusListener statusListener, String friendKey) {
                    this.statusListener = statusListener;
                    this.friendKey = friendKey;
                }

                @Override
                public final void a(ba.b_2 dataSnapshot) {
                    String username = dataSnapshot.a("username").e(String.class);
                    String picture = dataSnapshot.a("picture").e(String.class);
                    Integer xp = dataSnapshot.a("xp").e(Integer.class);
                    
                    // A missing xp becomes 0; gameStatus and activeGameId start null and
                    // hasActiveGame false until the active-game check.
                    Friend friend = new Friend(xp != null ? xp : 0, statusListener.friendId, username, picture, friendKey, null, null, false);
                    
                    fetchListener.usersRef.f(statusListener.friendId).f("activeGames").a(new ActiveGamesListener(this, friend));
                }

                @Override
                public final void b(ba.c_2 databaseError) {
                    System.out.println("FetchingFriends 4" + databaseError.b);
                }

                /**
                 * Decides whether the friend has a game with the user id passed to fetchFriends.
                 */
                public final class ActiveGamesListener implements ba.v_2 {
                    public final FriendProfileListener profileListener;
                    public final Friend friend;

                    public ActiveGamesListener(FriendProfileListener profileListener, Friend friend) {
                        this.profileListener = profileListener;
                        this.friend = friend;
                    }

                    @Override
                    public final void a(ba.b_2 dataSnapshot) {
                        boolean hasActiveGame = false;
                        String activeGameId = null;

                        // Go through each active game
                        ba.a_2 children = dataSnapshot.c();
                        Iterator it = children.a;
                        // Stops at the first match, so with several shared games only the first
                        // one iterated is kept.
                        while (it.hasNext()) {
                            oa.m_2 child = (oa.m_2) it.next();
                            ba.g_2 gameRef = children.b.b.f(child.a.a);
                            oa.i_2 game = oa.i_2.b(child.b);
                            // Check if there is any active game between involved parties
                            if ( fetchListener.userId.equals(
                                    ka.a_2.b(game.a.getValue(), String.class))) {
                                hasActiveGame = true;
                                activeGameId = gameRef.g();
                                break;
                            }
                        }
                        // With a match, the friend is added only after its game status arrives;
                        // without one, it is added right away.
                        if ( hasActiveGame ){
                            // Update friend
                            friend.hasActiveGame = true;
                            friend.activeGameId = activeGameId;
                            // Go check the status of the ongoing games
                            this.profileListener.statusListener.fetchListener.gamesRef.f(activeGameId).f("status").a(new GameStatusListener(this));
                        }
                        else {
                            // The callback gets the whole shared list each time a friend finishes,
                            // so with three friends it is called three times, with sizes 1, 2 and
                            // 3, in completion order.
                            profileListener.statusListener.fetchListener.friends.add(friend);
                            // Friend fetched successfully, update view
                            Friend.OnFriendsLoadedListener callback_listener = profileListener.statusListener.fetchListener.friend.callback;
                            if (callback_listener != null) {
                                callback_listener.onFriendsLoaded(friends);
                            }
                        }
                    }

                    @Override
                    public final void b(ba.c_2 databaseError) {
                        System.out.println("Error checking active games: " + databaseError.b);
                    }

                    public final class GameStatusListener implements ba.v_2 {

                        public final ActiveGamesListener activeGamesListener;

                        public GameStatusListener(ActiveGamesListener activeGamesListener) {
                            this.activeGamesListener = activeGamesListener;
                        }

                        @Override
                        public final void a(ba.b_2 dataSnapshot) {
                            // The friend reaches the list only after gameStatus is assigned, and
                            // it is added only if this read succeeds.
                            activeGamesListener.friend.gameStatus = dataSnapshot.e(String.class);
                            profileListener.statusListener.fetchListener.friends.add(activeGamesListener.friend);
                            // Friend fetched successfully, update view
                            OnFriendsLoadedListener callback_listener = profileListener.statusListener.fetchListener.friend.callback;
                            if (callback_listener != null) {
                                callback_listener.onFriendsLoaded(friends);
                            }
                        }

                        @Override
                        public final void b(ba.c_2 databaseError) {
                            System.out.println("Error fetching game status: " + databaseError.b);
                        }
                    }
                }
            }
        }
    }
}
