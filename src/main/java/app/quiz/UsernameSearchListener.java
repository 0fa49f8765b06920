package app.quiz;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.gardanor.cmrg.carquiz.Friend;
import com.gardanor.cmrg.carquiz.ManageFriendsFragment;
import com.gardanor.cmrg.carquiz.R;

import java.util.ArrayList;
import java.util.List;

public final class UsernameSearchListener implements View.OnClickListener {
    public final ManageFriendsFragment fragment;

    public UsernameSearchListener(ManageFriendsFragment manageFriendsFragment) {
        this.fragment = manageFriendsFragment;
    }

    /**
     * Checks the typed name in this order: own name, existing friend or blocked user, local match,
     * then a database query.
     */
    @Override
    public final void onClick(View view) {
        String obj = this.fragment.searchEditText.getText().toString();
        this.fragment.searchEditText.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) this.fragment.q().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        System.out.println("Username finished typing");
        this.fragment.addFriendsText.setVisibility(View.INVISIBLE);
        this.fragment.addFriendProgressLayout.setVisibility(View.VISIBLE);
        String str = obj;
        // findFriend is called even when the search ends early below.
        Friend findFriend = this.fragment.findFriend(str);
        StringBuilder stringBuilder = new StringBuilder("Username ");
        stringBuilder.append(str);
        System.out.println(stringBuilder.toString());
        // The comparison is exact and case-sensitive, and an empty entry is still searched.
        if (obj.equals(this.fragment.myUsername)) {
            this.fragment.addFriendsText.setText(this.fragment.s(R.string.searchSelf));
            this.fragment.addFriendsText.setVisibility(View.VISIBLE);
            this.fragment.addFriendProgressLayout.setVisibility(View.GONE);
            return;
        }
        List<Friend> arrayList = new ArrayList<>();
        arrayList.addAll(this.fragment.otherFriendList);
        arrayList.addAll(this.fragment.blockedList);
        boolean z2 = false;
        // Names already in otherFriendList or blockedList are not offered again.
        for (Friend friend : arrayList) {
            if (friend.username.equals(str)) {
                z2 = true;
                break;
            }
        }
        if (z2) {
            this.fragment.addFriendsText.setText(this.fragment.s(R.string.notfound2));
            this.fragment.addFriendsText.setVisibility(View.VISIBLE);
            this.fragment.addFriendProgressLayout.setVisibility(View.GONE);
            return;
        } else if (findFriend != null) {
            System.out.println("Username not null");
            // Early exits hide the progress layout. On the database path below it stays visible.
            this.fragment.foundUsername.setText(findFriend.username);
            this.fragment.searchButton.setVisibility(View.GONE);
            this.fragment.addFriendProgressLayout.setVisibility(View.GONE);
            TextView textView = this.fragment.friendLevelText;
            StringBuilder stringBuilder2 = new StringBuilder("LVL ");
            int i = 0;
            int i2 = findFriend.xp;
            int i3 = 100;
            // Each level needs 100 XP more than the one before it.
            while (i2 >= i3) {
                i2 -= i3;
                i++;
                i3 = (i * 100) + 100;
            }
            stringBuilder2.append(i);
            textView.setText(stringBuilder2.toString());
            this.fragment.foundPlayerLayout.setVisibility(View.VISIBLE);
            String obj2 = findFriend.picture;
            // A missing picture or the literal string "null" marks a player without a picture. Any
            // other value is looked up as a drawable resource name.
            if (obj2 != null && !obj2.equals("null")) {
                int identifier = this.fragment.r().getIdentifier(obj2, "drawable", this.fragment.q().getPackageName());
                this.fragment.foundProfilePic.setBackground(this.fragment.r().getDrawable(identifier));
                this.fragment.foundProfilePic.setForeground(null);
            } else {
                this.fragment.foundProfilePic.setBackground(this.fragment.r().getDrawable(R.drawable.white_round_achievement));
                this.fragment.foundProfilePic.setForeground(this.fragment.r().getDrawable(R.drawable.menu_profil));
            }
            this.fragment.friendLevelText.setVisibility(View.VISIBLE);
            return;
        } else {
            StringBuilder stringBuilder3 = new StringBuilder("Username not found in friends list, searching in database: ");
            stringBuilder3.append(str);
            System.out.println(stringBuilder3.toString());
            // Queries users whose "username" child equals the entry exactly.
            this.fragment.usersRef.c("username").b(str).a(new UserSearchListener2(this.fragment));
            return;
        }
    }
}
