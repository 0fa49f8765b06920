/*
 * Reads the "picture" child from a database snapshot and stores it through MainActivity, using the
 * text "null" when it is absent. It then signals the loaded callback; a failed read signals it as
 * well, so the callback fires on success and on error alike.
 */
package com.gardanor.cmrg.carquiz;

public final class ProfilePictureListener implements ba.v_2 {
    public final MainActivity mainActivity;
    public final MainActivity.Marker callback;

    public ProfilePictureListener(MainActivity activity, MainActivity.ProfileLoadedCallback c) {
        this.mainActivity = activity;
        this.callback = c;
    }

    @Override
    public void a(ba.b_2 snapshot) {
        String p = snapshot.a("picture").e(String.class);
        mainActivity.saveProfilePicture(p != null ? p : "null");
        ((MainActivity.ProfileLoadedCallback) callback).a();
    }

    @Override
    public void b(ba.c_2 error) {
        ((MainActivity.ProfileLoadedCallback) callback).a();
    }
}
