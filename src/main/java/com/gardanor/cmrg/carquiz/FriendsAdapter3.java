/*
 * Fills RecyclerView rows inflated from friend_item_manage with one Friend from the list passed
 * in. onCreateViewHolder inflates a row, and its ViewHolder looks up the five child views once.
 * onBindViewHolder then sets the name, the level, the status line, the button listener and the
 * picture each time a row is reused. The level comes from the friend's xp, and the picture comes
 * from a drawable resource name. ItemListener is only stored; it declares no methods.
 */
package com.gardanor.cmrg.carquiz;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class FriendsAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ItemListener listener;
    /**
     * Filled from a raw ArrayList, so each element must be a Friend, or onBindViewHolder fails
     * with ClassCastException at items.get.
     */
    private final List<Friend> items;

    /**
     * The list is kept, not copied, so later changes to arr show up in getItemCount() and
     * onBindViewHolder().
     */
    public FriendsAdapter3(ArrayList arr, ItemListener itemListener) {
        items = arr;
        listener = itemListener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final Friend item = items.get(i);
        String name = item.username;

        viewHolder.username.setText(name);
        // Each level needs 100 XP more than the one before it.
        int xp = item.xp;
        int lvl = 0;
        // With 350 xp: 100 is taken (250 left, level 1), then 200 (50 left, level 2), and 50 < 300
        // stops the loop, giving LVL 2. Less than 100 xp gives LVL 0.
        for (int needed = 100; xp >= needed; needed = lvl * 100 + 100) {
            xp -= needed;
            lvl++;
        }
        String level="LVL "+String.valueOf(lvl);
        viewHolder.level.setText(level);
        // Both branches set the visibility because rows are reused. friendKey must be non-null.
        if(item.friendKey.equals("rs")) { viewHolder.statusText.setVisibility(View.VISIBLE); } else { viewHolder.statusText.setVisibility(View.GONE); }
        viewHolder.openCardButton.setOnClickListener(new FriendRowClickListener2(FriendsAdapter3.this, item));

        View profileView = viewHolder.profilePic;
        String profilePic = item.picture;
        if (profilePic != null && !profilePic.equals("null")) {
              Drawable drawableDefault = null;
            // getIdentifier returns 0 for an unknown name, and getDrawable(0) throws, so picture
            // must name a drawable in this package.
            int resourceId = profileView.getResources().getIdentifier(profilePic, "drawable", profileView.getContext().getPackageName());

            profileView.setBackground(profileView.getResources().getDrawable(resourceId));
            // Clearing the foreground removes the default icon that a reused row may still carry.
            profileView.setForeground(drawableDefault);
        } else {
                profileView.setBackground(profileView.getResources().getDrawable(R.drawable.white_round_achievement));
                profileView.setForeground(profileView.getResources().getDrawable(R.drawable.menu_profil));
        }


    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.friend_item_manage, viewGroup, false);

        return new ViewHolder(view);
    }


    public static final class ViewHolder extends RecyclerView.ViewHolder {


        private final TextView username;

        private final TextView level;

        private final TextView statusText;

        private final ImageView profilePic;


        private final Button openCardButton;

        public ViewHolder(View view) {
            super(view);
            profilePic = (ImageView) view.findViewById(R.id.profile_pic_friend);
            username = (TextView) view.findViewById(R.id.username_friend);
            level = (TextView) view.findViewById(R.id.friendlevel);
            statusText = (TextView) view.findViewById(R.id.status_text);
            openCardButton = (Button) view.findViewById(R.id.open_playerCard);
        }
    }

    public interface ItemListener {
    }
}
