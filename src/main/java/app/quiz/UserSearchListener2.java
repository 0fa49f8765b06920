/*
 * Handles a user search result for the friends screen. If b() is true, each entry becomes a
 * snapshot whose d() id is stored as myEmail and used for a second lookup under usersRef. The
 * inner result fills the found-player card and sets selectedPlayer. Otherwise the not-found text
 * is shown, and errors show the search error text. The inner callbacks, the not-found branch and
 * the error branch each hide addFriendProgressLayout.
 */
package app.quiz;

import android.view.View;

import com.gardanor.cmrg.carquiz.ManageFriendsFragment;
import com.gardanor.cmrg.carquiz.R;

import java.util.Iterator;

public final class UserSearchListener2 implements ba.v_2 {
    public final ManageFriendsFragment fragment;
    public UserSearchListener2(ManageFriendsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void a(ba.b_2 dataSnapshot) {
        if (dataSnapshot.b()) {
            System.out.println("Username found");

            ba.a_2 children = dataSnapshot.c();
            Iterator iterator = children.a;
            while (iterator.hasNext()) {
                oa.m_2 node = (oa.m_2) iterator.next();
                final ba.b_2 snapshot = new ba.b_2(children.b.b.f(node.a.a), oa.i_2.b(node.b));
                // myEmail is a fragment field overwritten for each entry. With several entries the
                // last id wins, and every inner result builds selectedPlayer from that value.
                fragment.myEmail = snapshot.d();

                ba.v_2 listener = new ba.v_2() {
                    @Override
                    public final void a(ba.b_2 dataSnapshot) {
                        // A null username leaves the previous text in foundUsername.
                        String playerName = dataSnapshot.a("username").e(String.class);
                        if (playerName != null) {
                            fragment.foundUsername.setText(playerName);
                        }
                        // The picture comes from the outer entry's captured snapshot, while the
                        // username comes from the inner result.
                        String profileImage = snapshot.a("picture").e(String.class);
                        // A null picture, or the literal "null", falls back to the default round
                        // background with a profile icon in front. Otherwise the picture name is
                        // resolved as a drawable in the app's package.
                        if (!(profileImage == null || profileImage.equals("null"))) {
                            int resourceID = fragment.getResources().getIdentifier(profileImage, "drawable", fragment.getContext().getPackageName());
                            fragment.foundProfilePic.setBackground(fragment.getResources().getDrawable(resourceID));
                            // Clearing the foreground removes the default icon that an earlier
                            // fallback may have set.
                            fragment.foundProfilePic.setForeground(null);
                        } else {
                            fragment.foundProfilePic.setBackground(fragment.getResources().getDrawable(R.drawable.white_round_achievement));
                            fragment.foundProfilePic.setForeground(fragment.getResources().getDrawable(R.drawable.menu_profil));
                        }
                        fragment.friendLevelText.setVisibility(View.GONE);
                        fragment.searchButton.setVisibility(View.GONE);
                        fragment.addFriendProgressLayout.setVisibility(View.GONE);
                        fragment.foundPlayerLayout.setVisibility(View.VISIBLE);
                        // Level and the last value are stored as 0. playerName can be null here if
                        // the inner result had no username.
                        fragment.selectedPlayer = new PlayerInfo(fragment.myEmail, playerName, 0, profileImage, 0L);
                    }

                    @Override
                    public final void b(ba.c_2 error) {
                        // Failed to read value
                        fragment.addFriendsText.setText(fragment.getString(R.string.error_search1));
                        fragment.addFriendsText.setVisibility(View.VISIBLE);
                        fragment.addFriendProgressLayout.setVisibility(View.GONE);
                    }
                };
                // Each entry starts its own inner lookup with its own listener.
                fragment.usersRef.f(fragment.myEmail).a(listener);
            }
        }
        else {
            // username is not found
            fragment.addFriendProgressLayout.setVisibility(View.GONE);
            fragment.addFriendsText.setText(fragment.getString(R.string.notfound2));
            fragment.addFriendsText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void b(ba.c_2 error) {
        // Failed to read value
        fragment.addFriendsText.setText(fragment.getString(R.string.error_search1));
        fragment.addFriendsText.setVisibility(View.VISIBLE);
        fragment.addFriendProgressLayout.setVisibility(View.GONE);
    }
}
