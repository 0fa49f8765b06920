/*
 * Fills the leaderboard header from one user record: the username goes into usernameText, and the
 * same picture is placed on both playerPicImage and playerNotPlayedPicImage.
 */
package com.gardanor.cmrg.carquiz;

public final class OpponentProfileBinder implements ba.v_2 {

    public final LeaderboardFragment fragment;

    public OpponentProfileBinder(LeaderboardFragment currentUserUsernameText) {
        this.fragment = currentUserUsernameText;
    }

    @Override
    public final void a(ba.b_2 userSnapshot) {
        String username = userSnapshot.a("username").e(String.class);

        fragment.usernameText.setText(username);

        String pictureResName = userSnapshot.a("picture").e(String.class);
        // The picture value is a drawable resource name resolved with getIdentifier in this app's
        // package. When it is null or the string "null", both images get the white round
        // background with the menu_profil icon as foreground.
        if (pictureResName != null && !pictureResName.equals("null")) {
            int resId = fragment.r().getIdentifier(pictureResName, "drawable", fragment.q().getPackageName());
            fragment.playerPicImage.setBackground(fragment.r().getDrawable(resId));
            fragment.playerNotPlayedPicImage.setBackground(fragment.r().getDrawable(resId));
        } else {
            fragment.playerPicImage.setBackground(fragment.r().getDrawable(R.drawable.white_round_achievement));
            fragment.playerPicImage.setForeground(fragment.r().getDrawable(R.drawable.menu_profil));
            fragment.playerNotPlayedPicImage.setBackground(fragment.r().getDrawable(R.drawable.white_round_achievement));
            fragment.playerNotPlayedPicImage.setForeground(fragment.r().getDrawable(R.drawable.menu_profil));
        }
    }

    @Override
    public final void b(ba.c_2 error) {
    }
}
