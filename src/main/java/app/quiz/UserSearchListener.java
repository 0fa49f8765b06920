/*
 * Handles the result of a user search. When snapshot.b() is true, each child of the result sets
 * lastSearchName from d() and starts a read of that id under usersReference. That read fills the
 * found-player card with the username and picture and stores a PlayerInfo in foundPlayer. When b()
 * is false the not-found hints show; a failed search or a failed user read shows an error hint
 * with a connection note. Every path hides progressLayout.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.PlayWithFriendFragment;
import com.gardanor.cmrg.carquiz.R;

public final class UserSearchListener implements ba.v_2 {

    public final PlayWithFriendFragment friendsScreen;

    public UserSearchListener(PlayWithFriendFragment friendsScreen) {
        this.friendsScreen = friendsScreen;
    }

    public final void a(ba.b_2 snapshot) {
        if (snapshot.b()) {
            System.out.println("Username found");
            ba.a_2 allSnapshot = snapshot.c();

            while (allSnapshot.a.hasNext()) {
                oa.m_2 currentChild = (oa.m_2) allSnapshot.a.next();
                ba.g_2 usersRef = allSnapshot.b.b.f(currentChild.a.a);
                ba.b_2 player = new ba.b_2(usersRef, oa.i_2.b(currentChild.b));
                // The field is overwritten for every child, so after the loop it holds the last
                // child's value, and each inner callback reads the field as it stands when that
                // callback runs.
                friendsScreen.lastSearchName = player.d();

                this.friendsScreen.usersReference.f(this.friendsScreen.lastSearchName).a(new ba.v_2() {
                    @Override
                    public void a(ba.b_2 snapshot) {
                        // A missing username leaves the text unchanged, and foundPlayer then gets
                        // a null name.
                        String username = snapshot.a("username").e(String.class);
                        if (username != null) {
                            friendsScreen.foundUsernameText.setText(username);
                        }

                        // The picture name comes from the search result entry
                        String profilePic = player.a("picture").e(String.class);
                        if (profilePic != null && !profilePic.equals("null")) {
                            // getIdentifier returns 0 when no drawable in the package has that
                            // name.
                            int identifier = friendsScreen.r().getIdentifier(profilePic, "drawable", friendsScreen.q().getPackageName());
                            friendsScreen.foundProfilePic.setBackground(friendsScreen.r().getDrawable(identifier));
                            friendsScreen.foundProfilePic.setForeground(null);
                        } else {
                            friendsScreen.foundProfilePic.setBackground(friendsScreen.r().getDrawable(R.drawable.white_round_achievement));
                            friendsScreen.foundProfilePic.setForeground(friendsScreen.r().getDrawable(R.drawable.menu_profil));
                        }

                        friendsScreen.foundPlayButton.setVisibility(View.GONE);
                        friendsScreen.searchButton.setVisibility(View.GONE);
                        friendsScreen.progressLayout.setVisibility(View.GONE);
                        friendsScreen.foundPlayerLayout.setVisibility(View.VISIBLE);

                        friendsScreen.foundPlayer = new PlayerInfo(friendsScreen.lastSearchName, username, 0, profilePic, 0L);
                    }

                    @Override
                    public void b(ba.c_2 error) {
                        // error_search1 marks a failed user read, while the outer handler uses
                        // error_search2 for a failed search.
                        friendsScreen.searchHintText1.setText(friendsScreen.s(R.string.error_search1));
                        friendsScreen.searchHintText2.setText(friendsScreen.s(R.string.check_connection_tryagain));
                        friendsScreen.infoTextsLayout.setVisibility(View.VISIBLE);
                        friendsScreen.progressLayout.setVisibility(View.GONE);
                    }
                });
            }

        } else {
            friendsScreen.progressLayout.setVisibility(View.GONE);
            friendsScreen.searchHintText1.setText(friendsScreen.s(R.string.notfound1));
            friendsScreen.searchHintText2.setText(friendsScreen.s(R.string.notfound2));
            friendsScreen.infoTextsLayout.setVisibility(View.VISIBLE);
        }

    }

    public final void b(ba.c_2 error) {
        friendsScreen.searchHintText1.setText(friendsScreen.s(R.string.error_search2));
        friendsScreen.searchHintText2.setText(friendsScreen.s(R.string.check_connection_tryagain));
        friendsScreen.infoTextsLayout.setVisibility(View.VISIBLE);
        friendsScreen.progressLayout.setVisibility(View.GONE);
    }

}
